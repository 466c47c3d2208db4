/*
 * Draws a pie from a list of PopupStyle slices. Each slice's angle is its x over the sum of all x
 * values, and its colour is its type taken as a colour int. Drawing starts at twelve o'clock and
 * goes clockwise.
 */
package com.obdenix.uubaoku.module.newmain.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Pie chart: each PopupStyle is one slice, its x the percentage and its type the colour.
 */
public class PieChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private List<PopupStyle> slices = new ArrayList<>();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPieData(List<PopupStyle> data) {
        // Passing null clears the chart.
        slices = data == null ? new ArrayList<PopupStyle>() : data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = 0;
        for (PopupStyle s : slices) total += s.getX();
        // Nothing is drawn when the values sum to zero or less, which also avoids dividing by
        // zero.
        if (total <= 0) return;
        // The pie is a circle as wide as the shorter padded side, centred in the content area.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        oval.set(left, top, left + size, top + size);
        float start = -90;
        for (PopupStyle s : slices) {
            // Example: values 1, 1 and 2 give sweeps of 90, 90 and 180 degrees.
            float sweep = 360f * s.getX() / total;
            paint.setColor(s.getType());
            canvas.drawArc(oval, start, sweep, true, paint);
            start += sweep;
        }
    }
}
