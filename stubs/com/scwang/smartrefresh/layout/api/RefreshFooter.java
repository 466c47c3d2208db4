// Stand-in for SmartRefreshLayout 1.x (api.RefreshFooter): a footer view that shows the load-more state.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnStateChangedListener;

public interface RefreshFooter extends OnStateChangedListener {
    android.view.View getView();
}
