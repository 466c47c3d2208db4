// Stand-in for MPAndroidChart's LineDataSet: the entries of one line and how it is drawn.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements ILineDataSet {
    public List<Entry> values;
    public final String label;
    public int color = 0xFF8CEAFF, circleColor = 0xFF8CEAFF, highlightColor = 0xFFBB7373, fillColor = 0xFF8CEAFF, fillAlpha = 85;
    public float lineWidth = 1f, circleRadius = 4f, valueTextSize = 0f;
    public boolean drawValues = true, drawCircleHole = true, drawFilled, highlightEnabled = true, drawHorizontalHighlight = true;
    public IValueFormatter valueFormatter;

    public LineDataSet(List<Entry> yVals, String label) {
        values = yVals == null ? new ArrayList<Entry>() : yVals;
        this.label = label;
    }

    public void setValues(List<Entry> values) {
        this.values = values;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public void setHighLightColor(int color) {
        highlightColor = color;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    public void setFillAlpha(int alpha) {
        fillAlpha = alpha;
    }

    /**
     * Stores the width unchanged; MPAndroidChart caps it at 10 and converts it from dp to pixels.
     */
    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public void setCircleRadius(float radius) {
        circleRadius = radius;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void setDrawValues(boolean draw) {
        drawValues = draw;
    }

    public void setDrawCircleHole(boolean draw) {
        drawCircleHole = draw;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }

    public void setDrawHorizontalHighlightIndicator(boolean draw) {
        drawHorizontalHighlight = draw;
    }

    public void setValueFormatter(IValueFormatter f) {
        valueFormatter = f;
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        // Always LEFT here; MPAndroidChart returns the dependency set through setAxisDependency,
        // LEFT by default.
        return YAxis.AxisDependency.LEFT;
    }
}
