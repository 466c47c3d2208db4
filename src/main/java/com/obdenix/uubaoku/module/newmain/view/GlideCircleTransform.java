/*
 * Glide transformation that crops a bitmap to the centred square of its shorter side and paints it
 * as a circle through a bitmap shader. It can also stroke a border ring inside the edge. The
 * border colour and width (turned from dp into pixels) are part of getId, so cached results with
 * different borders are kept apart.
 */
package com.obdenix.uubaoku.module.newmain.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide 圆形裁剪，可带一圈边框。
 */
public class GlideCircleTransform extends BitmapTransformation {
    private final int borderColor;
    private final float borderWidth;

    public GlideCircleTransform(Context context) {
        this(context, 0, 0);
    }

    /** borderWidth 以 dp 计 */
    public GlideCircleTransform(Context context, int borderColor, int borderWidth) {
        super(context);
        this.borderColor = borderColor;
        // Width in dp times density: 2 dp at density 3 gives 6 px.
        this.borderWidth = borderWidth * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        int size = Math.min(source.getWidth(), source.getHeight());
        // Centres the crop: a 200x300 source gives size 200, x offset 0 and y offset 50.
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
        // Reuses a pooled bitmap of the right size when Glide has one, and creates a new one
        // otherwise.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The clamp edges never show, because the circle stays within the square.
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        if (borderWidth > 0) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setColor(borderColor);
            border.setStrokeWidth(borderWidth);
            // A stroke is centred on its path, so shrinking the radius by half the width keeps the
            // whole ring inside the bitmap.
            canvas.drawCircle(r, r, r - borderWidth / 2, border);
        }
        return result;
    }

    @Override
    public String getId() {
        return getClass().getName() + borderColor + "_" + borderWidth;
    }
}
