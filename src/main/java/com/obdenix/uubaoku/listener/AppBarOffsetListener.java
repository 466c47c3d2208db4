/*
 * Maps AppBarLayout offsets to three states: expanded at offset 0, collapsed once the absolute
 * offset reaches the total scroll range, and idle in between. Subclasses get every callback, even
 * when the state has not changed, and receive the raw offset as the percentage.
 */
package com.obdenix.uubaoku.listener;

import android.support.design.widget.AppBarLayout;

public abstract class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    private AppBarState currentState = AppBarState.IDLE;

    public abstract void onStateChanged(AppBarLayout appBarLayout, AppBarState state, int percentage);

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == 0) {
            onStateChanged(appBarLayout, AppBarState.EXPANDED, verticalOffset);
            currentState = AppBarState.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            onStateChanged(appBarLayout, AppBarState.COLLAPSED, verticalOffset);
            currentState = AppBarState.COLLAPSED;
        } else {
            onStateChanged(appBarLayout, AppBarState.IDLE, verticalOffset);
            currentState = AppBarState.IDLE;
        }


    }

    public enum AppBarState {
        EXPANDED, COLLAPSED, IDLE
    }
}
