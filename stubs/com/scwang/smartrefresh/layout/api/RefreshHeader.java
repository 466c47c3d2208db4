// Stand-in for SmartRefreshLayout 1.x (api.RefreshHeader): a header view that shows the refresh state.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnStateChangedListener;

public interface RefreshHeader extends OnStateChangedListener {
    android.view.View getView();
}
