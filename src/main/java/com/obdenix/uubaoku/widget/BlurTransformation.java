/*
 * Blurs each image Glide loads by copying it into a mutable ARGB_8888 bitmap and passing that to
 * BitmapBlur with a radius fixed at construction.
 */
package com.obdenix.uubaoku.widget;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.obdenix.uubaoku.util.BitmapBlur;

/**
 * Glide transformation that blurs the image with the given radius (1-25).
 */
public class BlurTransformation extends BitmapTransformation {
    private final Context context;
    private final int radius;

    public BlurTransformation(Context context, int radius) {
        super(context);
        this.context = context.getApplicationContext();
        // Radii out of range are clamped instead of rejected: 40 becomes 25 and 0 becomes 1.
        this.radius = Math.max(1, Math.min(25, radius));
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The blur works on a copy, so the bitmap Glide passed in is left untouched.
        Bitmap copy = toTransform.copy(Bitmap.Config.ARGB_8888, true);
        return BitmapBlur.blur(context, copy, radius);
    }

    @Override
    public String getId() {
        // Glide caches transformed images under this id, so including the radius keeps results for
        // different radii apart.
        return "BlurTransformation(radius=" + radius + ")";
    }
}
