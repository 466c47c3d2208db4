// Stand-in for MPAndroidChart's IPieDataSet.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

public interface IPieDataSet {
    Entry getEntryForIndex(int index);

    YAxis.AxisDependency getAxisDependency();
}
