// Stand-in for MPAndroidChart's LineData: the data sets of a line chart and settings applied to all of them.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LineData {
    public final List<ILineDataSet> dataSets;
    public int valueTextColor = 0xFF000000;
    public float valueTextSize = 9f;
    public boolean highlightEnabled = true;

    public LineData(ILineDataSet... sets) {
        dataSets = new ArrayList<>(Arrays.asList(sets));
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public ILineDataSet getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    /** The entries may have changed; nothing is cached here, so this does nothing more. */
    public void notifyDataChanged() {
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void setDrawValues(boolean draw) {
        for (ILineDataSet s : dataSets) if (s instanceof LineDataSet) ((LineDataSet) s).setDrawValues(draw);
    }

    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }

    public void setValueFormatter(IValueFormatter f) {
        for (ILineDataSet s : dataSets) if (s instanceof LineDataSet) ((LineDataSet) s).setValueFormatter(f);
    }
}
