// Stand-in for MPAndroidChart's Description: the chart's caption text (drawn when enabled).
package com.github.mikephil.charting.components;

public class Description {
    public boolean enabled = true;
    public String text = "Description Label";

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
