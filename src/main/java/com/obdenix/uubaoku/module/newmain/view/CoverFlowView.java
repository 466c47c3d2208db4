/*
 * Draws the adapter's bitmaps as a cover flow. onDraw paints the images before and after
 * topPosition, shrunk, at the sides, then the top image at full height in the centre, so it covers
 * them. onTouchEvent compares the down and up x: a short move inside topRect reports a click, and
 * a longer one steps topPosition by one with wrap-around, redraws and reports the change. topRect
 * is set in onDraw and read by the touch code, so a click is only recognised after a draw.
 * setAdapter resets to the first image.
 */
package com.obdenix.uubaoku.module.newmain.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.obdenix.uubaoku.module.newmain.adapter.BitmapAdapter;

/**
 * Cover flow of the adapter's bitmaps: the top image in the middle, its neighbours smaller on
 * each side. A swipe moves to the next or previous image, a tap on the middle one clicks it.
 */
public class CoverFlowView<T extends BitmapAdapter> extends View {

    public interface CoverFlowListener<V extends BitmapAdapter> {
        void onTopImageChanged(CoverFlowView<V> coverFlow, int position, float left, float scale, float right, float top);

        void onTopImageClicked(CoverFlowView<V> coverFlow, int position);

        void onRefreshFinished();
    }

    /**
     * Side images are drawn at 70% of the top image's width and height.
     */
    private static final float SIDE_SCALE = 0.7f;
    private T adapter;
    private CoverFlowListener<T> listener;
    /**
     * Index of the centred image, moved only by modular steps so it wraps instead of running past
     * either end.
     */
    private int topPosition;
    private float downX;
    private final RectF topRect = new RectF();
    private final RectF rect = new RectF();

    public CoverFlowView(Context context) {
        super(context);
    }

    public CoverFlowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(T adapter) {
        this.adapter = adapter;
        topPosition = 0;
        invalidate();
    }

    public void setCoverFlowListener(CoverFlowListener<T> listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = adapter == null ? 0 : adapter.getCount();
        if (count == 0) return;
        float h = getHeight();
        // The top image takes the full height, and three quarters of that as its width, whatever
        // the bitmap's own aspect ratio.
        float w = h * 0.75f;
        float cx = getWidth() / 2f;
        for (int offset = -1; offset <= 1; offset += 2) {
            // Adding count before the modulo wraps -1 to the last index: with 5 images and
            // topPosition 0, the left side shows 4 and the right side shows 1. With a single
            // image, both sides show it too.
            int p = (topPosition + offset + count) % count;
            float sw = w * SIDE_SCALE, sh = h * SIDE_SCALE;
            // Side centres sit 0.6 top widths from the middle. A side image then spans 0.25w to
            // 0.95w from the centre, so it reaches under the top image, whose half-width is 0.5w.
            float x = cx + offset * w * 0.6f;
            rect.set(x - sw / 2, (h - sh) / 2, x + sw / 2, (h + sh) / 2);
            draw(canvas, adapter.getBitmap(p), rect);
        }
        // Drawn last so it lies over both sides; topRect is also the hit area for clicks.
        topRect.set(cx - w / 2, 0, cx + w / 2, h);
        draw(canvas, adapter.getBitmap(topPosition), topRect);
    }

    private void draw(Canvas canvas, Bitmap bitmap, RectF dst) {
        if (bitmap != null) canvas.drawBitmap(bitmap, null, dst, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no images every event is declined, so it passes on to the parent.
        if (adapter == null || adapter.getCount() == 0) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                // A move below the platform's touch slop counts as a tap; anything longer counts
                // as a swipe.
                if (Math.abs(dx) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    if (listener != null && topRect.contains(event.getX(), event.getY())) {
                        listener.onTopImageClicked(this, topPosition);
                    }
                } else {
                    int count = adapter.getCount();
                    // A left swipe (dx < 0) brings in the next image and a right swipe the
                    // previous one. With 5 images, a left swipe from index 4 wraps to 0.
                    topPosition = (topPosition + (dx < 0 ? 1 : -1) + count) % count;
                    invalidate();
                    if (listener != null) {
                        // Scale is passed as 1, and the edges come from topRect as of the last
                        // draw.
                        listener.onTopImageChanged(this, topPosition, topRect.left, 1f, topRect.right, topRect.top);
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
