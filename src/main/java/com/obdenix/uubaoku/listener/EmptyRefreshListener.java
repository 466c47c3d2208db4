/*
 * Implements every SmartRefreshLayout multi-purpose callback with an empty body. A subclass can
 * override only the events it needs, and the rest do nothing.
 */
package com.obdenix.uubaoku.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;

/**
 * Description:空的刷新状态监听
 */
public class EmptyRefreshListener implements OnMultiPurposeListener {

    /**
     * A released header is ignored, whatever its offset and maximum are.
     */
    @Override
    public void onHeaderReleased(RefreshHeader header, int offset, int max) {

    }

    @Override
    public void onHeaderFinish(RefreshHeader header, boolean success) {

    }

    /**
     * Receives drag progress as a percent, along with offsets and heights, while the header moves;
     * nothing is done with them.
     */
    @Override
    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {

    }

    @Override
    public void onFooterReleased(RefreshFooter headerOrFooter, int headerOffset, int headerHeight) {

    }

    @Override
    public void onFooterFinish(RefreshFooter headerOrFooter, boolean success) {

    }

    /**
     * Footer movement is ignored in the same way as header movement.
     */
    @Override
    public void onFooterMoving(RefreshFooter headerOrFooter, boolean isDragging, float dragRate, int footerOffset, int footerHeight, int maxDragHeight) {

    }

    /**
     * A pull-to-refresh reaches this empty body, so no reload starts unless a subclass overrides
     * it.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    /**
     * Transitions from oldState to newState are not tracked here.
     */
    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @Override
    public void onHeaderStartAnimator(RefreshHeader header, int offset, int headerHeight) {

    }

    @Override
    public void onFooterStartAnimator(RefreshFooter headerOrFooter, int headerOffset, int headerHeight) {

    }

    /**
     * Load-more requests also end here unless overridden, so no further page is fetched.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }
}
