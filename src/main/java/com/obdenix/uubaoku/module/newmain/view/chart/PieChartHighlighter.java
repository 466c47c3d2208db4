/*
 * Builds highlights for MyPieChart: for a touched slice index it reads that entry's value from the
 * chart's single pie data set and returns it with the touch point as a Highlight.
 */
package com.obdenix.uubaoku.module.newmain.view.chart;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.highlight.PieRadarHighlighter;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

public class PieChartHighlighter extends PieRadarHighlighter<MyPieChart> {
    public PieChartHighlighter(MyPieChart chart) {
        super(chart);
    }

    @Override
    protected Highlight getClosestHighlight(int index, float x, float y) {
        IPieDataSet dataSet = mChart.getData().getDataSet();
        Entry cE = dataSet.getEntryForIndex(index);
        // The entry index becomes the highlight's x and its value the y, while x and y here are
        // the touch coordinates; the data set index is 0 because pie data holds one set.
        return new Highlight(index, cE.getY(), x, y, 0, dataSet.getAxisDependency());
    }
}
