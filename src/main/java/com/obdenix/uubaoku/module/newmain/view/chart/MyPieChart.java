/*
 * The library's PieChart with only pass-through constructors; nothing in its drawing or
 * highlighting is changed here.
 */
package com.obdenix.uubaoku.module.newmain.view.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.PieChart;

/**
 * Pie chart whose highlights are picked by PieChartHighlighter.
 */
public class MyPieChart extends PieChart {

    public MyPieChart(Context context) {
        super(context);
    }

    public MyPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
