// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshLayout): the members this app calls.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public interface RefreshLayout {
    RefreshLayout finishRefresh();
    RefreshLayout finishRefresh(int delayed);
    RefreshLayout finishRefresh(boolean success);
    RefreshLayout finishRefresh(int delayed, boolean success);
    RefreshLayout finishLoadMore();
    RefreshLayout finishLoadMore(int delayed);
    RefreshLayout finishLoadMore(boolean success);
    RefreshLayout finishLoadMore(int delayed, boolean success, boolean noMoreData);
    RefreshLayout finishLoadMoreWithNoMoreData();
    RefreshLayout resetNoMoreData();
    boolean autoRefresh();
    boolean autoLoadMore();
    RefreshLayout setEnableRefresh(boolean enabled);
    RefreshLayout setEnableLoadMore(boolean enabled);
    RefreshLayout setEnableAutoLoadMore(boolean enabled);
    RefreshLayout setEnableOverScrollBounce(boolean enabled);
    RefreshLayout setDragRate(float rate);
    RefreshLayout setHeaderMaxDragRate(float rate);
    RefreshLayout setFooterMaxDragRate(float rate);
    RefreshLayout setHeaderTriggerRate(float rate);
    RefreshLayout setFooterTriggerRate(float rate);
    RefreshLayout setOnRefreshListener(OnRefreshListener listener);
    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);
    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);
    RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener);
    RefreshLayout setScrollBoundaryDecider(ScrollBoundaryDecider decider);
}
