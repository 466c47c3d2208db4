/*
 * Wraps a ShowkerPanelAdapter in a Runnable whose run calls notifyDataSetChanged, so the refresh
 * can be handed off as a task; the private constructor leaves create as the only way to build one.
 */
package com.obdenix.uubaoku.module.newmain.activity;

import com.obdenix.uubaoku.module.xiukeshop.adapter.ShowkerPanelAdapter;

final class AdapterNotifier implements Runnable {
    private final ShowkerPanelAdapter adapter;

    private AdapterNotifier(ShowkerPanelAdapter adapter) {
        this.adapter = adapter;
    }

    static Runnable create(ShowkerPanelAdapter adapter) {
        return new AdapterNotifier(adapter);
    }

    @Override
    public void run() {
        adapter.notifyDataSetChanged();
    }
}
