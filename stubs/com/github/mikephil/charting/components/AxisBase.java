// Stand-in for MPAndroidChart's AxisBase: what an axis draws (line, grid, labels) and how its labels read.
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;
import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class AxisBase {
    public boolean enabled = true, drawLabels = true, drawAxisLine = true, drawGridLines = true, forceLabels;
    public int labelCount = 6, axisLineColor = 0xFF888888, gridColor = 0xFFDDDDDD;
    public DashPathEffect axisDash, gridDash;
    public Typeface typeface;
    public IAxisValueFormatter formatter;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setDrawLabels(boolean draw) {
        drawLabels = draw;
    }

    public void setDrawAxisLine(boolean draw) {
        drawAxisLine = draw;
    }

    public void setDrawGridLines(boolean draw) {
        drawGridLines = draw;
    }

    /**
     * Stores the count as given; MPAndroidChart clamps it to 2–25.
     */
    public void setLabelCount(int count, boolean force) {
        labelCount = count;
        forceLabels = force;
    }

    public void setAxisLineDashedLine(DashPathEffect effect) {
        axisDash = effect;
    }

    public void setGridDashedLine(DashPathEffect effect) {
        gridDash = effect;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public void setTypeface(Typeface tf) {
        typeface = tf;
    }

    public void setValueFormatter(IAxisValueFormatter f) {
        formatter = f;
    }

    /** The label text for an axis value. */
    public String label(float value) {
        // With no formatter this prints the bare number (3.0 gives "3"); MPAndroidChart uses a
        // default formatter instead.
        return formatter != null ? formatter.getFormattedValue(value, this)
                : value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }
}
