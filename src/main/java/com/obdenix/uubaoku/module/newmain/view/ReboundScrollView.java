/*
 * ScrollView that checks the position on every scroll change. It tells its listener when the
 * offset reaches the top, or when the bottom of the view reaches the bottom of its child.
 */
package com.obdenix.uubaoku.module.newmain.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that tells its listener when the content reaches the top or the bottom.
 */
public class ReboundScrollView extends ScrollView {

    public interface ScrollListener {
        void onScrollTop();

        void onScrollBottom();
    }

    private ScrollListener scrollListener;

    public ReboundScrollView(Context context) {
        super(context);
    }

    public ReboundScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener == null) return;
        View child = getChildAt(0);
        // Fires on every scroll change while at the top, not just once on arrival; the same holds
        // at the bottom.
        if (t <= 0) {
            scrollListener.onScrollTop();
        } else if (child != null && t + getHeight() >= child.getHeight()) {
            scrollListener.onScrollBottom();
        }
    }
}
