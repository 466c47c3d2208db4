/*
 * Declares a callback that receives the selected chart Entry.
 */
package com.obdenix.uubaoku.listener;

import com.github.mikephil.charting.data.Entry;

public interface EntryCallback {

    void onEntrySelected(Entry e);
}
