/*
 * Calls onLoadMore when a RecyclerView scroll stops with the last item fully visible, but only if
 * the latest scroll step moved down. The layout manager is cast unchecked, so it must be a
 * LinearLayoutManager.
 */
package com.obdenix.uubaoku.listener;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    private boolean scrolledDown = false;

    public abstract void onLoadMore();

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // For example, with 20 items this fires only when position 19 is completely visible.
            if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                if (scrolledDown) {
                    onLoadMore();
                }
            }
        }

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Only the most recent onScrolled call counts; a dy of zero or an upward dy clears the
        // flag.
        scrolledDown = dy > 0;
    }
}
