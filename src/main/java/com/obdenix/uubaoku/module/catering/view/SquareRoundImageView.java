/*
 * Forces the ImageView's height to equal its measured width and clips the drawn picture to a
 * rounded rectangle the size of the view, with the corner radius scaled by density.
 */
package com.obdenix.uubaoku.module.catering.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A square ImageView (height = width) whose picture is clipped to rounded corners of 5 dp.
 */
public class SquareRoundImageView extends ImageView {

    private final Path clip = new Path();

    public SquareRoundImageView(Context context) {
        super(context);
    }

    public SquareRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed for both dimensions, and the measured width is then set as the
        // height too. A width of 300 px therefore gives a 300 × 300 view whatever height the
        // parent offered.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = 5 * getResources().getDisplayMetrics().density;
        clip.reset();
        clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        // save and restore bracket the clip, so it applies only to the image drawn by super.onDraw
        // and not to anything drawn on the canvas later.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
