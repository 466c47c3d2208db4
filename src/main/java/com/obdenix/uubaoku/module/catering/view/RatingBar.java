/*
 * Draws five star shapes across its width with a reused Path, colouring them by the current
 * rating, and turns touches into a whole-number rating. setStar clamps the value and redraws.
 * Touch handling works out which star is under the finger, stores it through setStar and calls the
 * listener only when the value changes. The default size is 18 dp per star plus padding.
 */
package com.obdenix.uubaoku.module.catering.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars in a row; the first {@code star} are filled. A tap or drag sets the rating to the
 * star under the finger (1 to 5) and tells the listener.
 */
public class RatingBar extends View {

    private static final int COUNT = 5;
    /**
     * Kept between 0 and 5 by setStar. A fractional value can only come from setStar, and it is
     * drawn rounded up.
     */
    private float star;
    private OnRatingChangeListener onRatingChangeListener;
    /**
     * The Paint and Path are reused on every onDraw call, so drawing allocates no new objects.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public RatingBar(Context context) {
        super(context);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStar(float star) {
        // Clamping example: -1 becomes 0 and 7 becomes 5.
        this.star = Math.max(0, Math.min(COUNT, star));
        invalidate();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2 each star cell is 36 px, so the wanted width is 180 px plus horizontal
        // padding; resolveSize still lets an exact parent spec win.
        int size = (int) (18 * getResources().getDisplayMetrics().density);
        int width = resolveSize(size * COUNT + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each star gets one fifth of the inner width and is centred in its cell. The radius is
        // 90% of half the smaller of the cell width and the inner height, which leaves a small gap
        // between stars.
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) COUNT;
        float radius = Math.min(cell, getHeight() - getPaddingTop() - getPaddingBottom()) / 2f * 0.9f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < COUNT; i++) {
            float cx = getPaddingLeft() + cell * i + cell / 2f;
            path.reset();
            // Ten points alternate between the outer radius and 45% of it, every 36 degrees,
            // starting straight up at -90 degrees. Together they trace a five-pointed star.
            for (int p = 0; p < 10; p++) {
                double angle = Math.PI / 5 * p - Math.PI / 2;
                float r = p % 2 == 0 ? radius : radius * 0.45f;
                float x = cx + (float) (r * Math.cos(angle));
                float y = cy + (float) (r * Math.sin(angle));
                if (p == 0) path.moveTo(x, y); else path.lineTo(x, y);
            }
            path.close();
            // ceil makes a partial rating fill the next star: 3.2 fills four stars and 0 fills
            // none.
            paint.setColor(i < Math.ceil(star) ? Color.parseColor("#FFC600") : Color.parseColor("#DDDDDD"));
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches fall back to View's default handling when the view is disabled, or when nobody
        // listens and it is not clickable; the && is evaluated before the ||.
        if (!isEnabled() || onRatingChangeListener == null && !isClickable()) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_UP) {
            float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) COUNT;
            // Maps the x position to a star. With 36 px cells and no padding, x = 40 gives
            // ceil(1.11) = 2. A touch at or left of the padding gives 0, which is clamped to 1, so
            // any touch rates at least one star.
            int rating = (int) Math.ceil((event.getX() - getPaddingLeft()) / cell);
            rating = Math.max(1, Math.min(COUNT, rating));
            // Comparing with the stored value means a drag within one star fires the listener
            // once, not on every move.
            if (rating != star) {
                setStar(rating);
                if (onRatingChangeListener != null) {
                    onRatingChangeListener.onRatingChange(rating);
                }
            }
        }
        // Consumes the whole gesture, so MOVE and UP events keep arriving after DOWN.
        return true;
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float RatingCount);
    }
}
