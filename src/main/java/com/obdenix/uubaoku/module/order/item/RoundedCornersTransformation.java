/*
 * Glide bitmap transformation that repaints the source through a clamped shader into a rounded
 * rectangle inset by margin on every side, and draws nothing outside that rectangle. The TOP type
 * paints a plain rectangle over the lower part so only the upper corners stay round. The output
 * keeps the source size, and getId gives Glide a key that differs whenever radius, margin or
 * corner type differ.
 */
package com.obdenix.uubaoku.module.order.item;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide transformation that draws the image with rounded corners of the given radius, inset by
 * margin, on all four corners or only the top two.
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    public enum CornerType {
        ALL, TOP
    }

    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    public RoundedCornersTransformation(Context context, int radius, int margin, CornerType cornerType) {
        super(context);
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        int width = source.getWidth();
        int height = source.getHeight();
        // Reuses a pooled bitmap of the source size when Glide has one; outWidth and outHeight are
        // not used, so the result is never resized.
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Edges of the inset rectangle, e.g. a 200-pixel-wide source with margin 10 spans x from
        // 10 to 190.
        float right = width - margin;
        float bottom = height - margin;
        canvas.drawRoundRect(new RectF(margin, margin, right, bottom), radius, radius, paint);
        if (cornerType == CornerType.TOP) {
            // square off the bottom corners again
            canvas.drawRect(new RectF(margin, margin + radius, right, bottom), paint);
        }
        return bitmap;
    }

    @Override
    public String getId() {
        return "RoundedCornersTransformation(radius=" + radius + ", margin=" + margin + ", cornerType=" + cornerType + ")";
    }
}
