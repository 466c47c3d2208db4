/*
 * Builds an image request step by step. Each setter stores one value and returns the same object,
 * and into(view) turns everything gathered so far into an ImageRequest that a new GlideImageLoader
 * renders.
 */
package com.obdenix.uubaoku.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * One image request being built: getInstance gives a fresh builder, into(view) renders it through
 * GlideImageLoader.
 */
public class GlobalConfig {
    private final Context context;
    private String url;
    private int resId;
    private int placeholderResId;
    private int errorResId;
    private int radius;
    private boolean circle;
    private int width;
    private int height;

    private GlobalConfig(Context context) {
        this.context = context;
    }

    /**
     * Returns a new object per call, so values set for one image never carry over to the next.
     */
    public static GlobalConfig getInstance(Context context) {
        return new GlobalConfig(context);
    }

    public GlobalConfig load(String url) {
        this.url = url;
        return this;
    }

    public GlobalConfig load(int resId) {
        this.resId = resId;
        return this;
    }

    public GlobalConfig placeholder(int resId) {
        this.placeholderResId = resId;
        return this;
    }

    public GlobalConfig error(int resId) {
        this.errorResId = resId;
        return this;
    }

    public GlobalConfig radius(int radius) {
        this.radius = radius;
        return this;
    }

    /**
     * Only sets the flag; nothing on this builder clears it again.
     */
    public GlobalConfig circle() {
        this.circle = true;
        return this;
    }

    public GlobalConfig override(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public void into(ImageView view) {
        // Unset values go in as 0, false or null. Blur is fixed at 0 and the drawable placeholder
        // and error are passed as null, so only their resource ids reach the request.
        ImageRequest request = ImageRequest.Companion.create(url, resId, null, null, placeholderResId,
                null, errorResId, null, false, false, width, height, 0, radius, circle, view);
        new GlideImageLoader().render(context, request);
    }
}
