package com.obdenix.uubaoku.image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.obdenix.uubaoku.loader.GlideImageLoader;
import com.obdenix.uubaoku.loader.ImageRequest;

/**
 * Binding adapter for image views: loads url with optional placeholder/error drawables, corner
 * radius, circle crop and blur radius.
 */
public class ImageLoader {

    public static void loadImage(ImageView view, String url, Drawable placeholder, Drawable error,
                                 int radius, boolean circle, int blur) {
        ImageRequest request = ImageRequest.Companion.create(url, 0, null, null, 0, placeholder, 0,
                error, false, false, 0, 0, blur, radius, circle, view);
        new GlideImageLoader().render(view.getContext(), request);
    }
}
