// Stand-in for MPAndroidChart's PieRadarHighlighter: finds the highlight of a pie slice.
package com.github.mikephil.charting.highlight;

import com.github.mikephil.charting.charts.PieChart;

public abstract class PieRadarHighlighter<T extends PieChart> {
    protected T mChart;

    public PieRadarHighlighter(T chart) {
        mChart = chart;
    }

    protected abstract Highlight getClosestHighlight(int index, float x, float y);
}
