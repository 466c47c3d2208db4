/*
 * Chart marker view that runs each time the chart refreshes it for a highlighted entry. It first
 * hands that entry to the registered callback, then lets the library fill the marker.
 */
package com.obdenix.uubaoku.module.newmain.view;

import android.content.Context;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.obdenix.uubaoku.listener.EntryCallback;

/**
 * Chart marker that hands the highlighted entry to its listener.
 */
public class MyMarkerView extends MarkerView {
    private EntryCallback onDataUpdateListener;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
    }

    public void setOnDataUpdateListener(EntryCallback listener) {
        this.onDataUpdateListener = listener;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // With no callback set, the marker behaves like the library's default one.
        if (onDataUpdateListener != null) {
            onDataUpdateListener.onEntrySelected(e);
        }
        super.refreshContent(e, highlight);
    }
}
