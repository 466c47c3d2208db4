/*
 * Draws 27 index labels, A to Z and then #, in equal rows down the view and turns touches into
 * label picks. Each down or move event maps its y position to a row, highlights that row and hands
 * its label to the listener once per change of row. Lifting or cancelling the touch clears the
 * highlight. The selected field is written by onTouchEvent and read by onDraw on each redraw.
 */
package com.obdenix.uubaoku.module.chat.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The A to Z index bar beside a contact list: touching a letter reports it to the listener.
 */
public class WaveSideBarView extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSelectIndexItemListener listener;
    /**
     * -1 means no row is highlighted; any other value is an index into LETTERS.
     */
    private int selected = -1;

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }

    public WaveSideBarView(Context context) {
        this(context, null);
    }

    public WaveSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each row gets an equal share of the height, so a 540 px view has 20 px rows. The text
        // size is the smaller of 80% of the row and 80% of the width, so labels also fit a narrow
        // bar.
        float cell = (float) getHeight() / LETTERS.length;
        paint.setTextSize(Math.min(cell * 0.8f, getWidth() * 0.8f));
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == selected ? Color.parseColor("#FF9800") : Color.DKGRAY);
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * (i + 0.8f), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            selected = -1;
            invalidate();
            return true;
        }
        // Scales y to a row. At 540 px tall, y = 105 gives 105 / 540 * 27 = 5.25, which truncates
        // to 5, or F. A drag to or past the bottom edge gives 27 or more, which the bounds check
        // ignores.
        int i = (int) (event.getY() / getHeight() * LETTERS.length);
        // The i != selected test makes a drag within one row report once, not on every move event.
        if (i >= 0 && i < LETTERS.length && i != selected) {
            selected = i;
            invalidate();
            if (listener != null) {
                listener.onSelectIndexItem(LETTERS[i]);
            }
        }
        // Returning true for every event keeps this view receiving the rest of the gesture after
        // the down event.
        return true;
    }
}
