/*
 * Extends WebView so that scrolling can be observed through two optional listeners, each set by
 * its own setter and replaced by a later call. On each scroll change, WebView does its own
 * handling first. Then the offsets go to the change listener, and the vertical direction alone
 * decides whether the scroll listener gets onHide or onShow.
 */
package com.obdenix.uubaoku.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that reports its scrolling: every scroll change (with the vertical offset as a float),
 * and onHide/onShow when the page is scrolled down or back up.
 */
public class ObservableWebView1 extends WebView {

    public interface OnScrollChangedListener {
        void onScrollChange(int l, int t, int oldl, int oldt, float y);
    }

    public interface OnScrollListener {
        void onHide();

        void onShow();
    }

    private OnScrollChangedListener scrollChangedListener;
    private OnScrollListener scrollListener;

    public ObservableWebView1(Context context) {
        super(context);
    }

    public ObservableWebView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableWebView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChangeListener(OnScrollChangedListener listener) {
        this.scrollChangedListener = listener;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The last argument repeats the new vertical offset t, widened to a float.
        if (scrollChangedListener != null) scrollChangedListener.onScrollChange(l, t, oldl, oldt, t);
        if (scrollListener != null) {
            // Only vertical movement counts: going from t 100 to 140 calls onHide and from 140 to
            // 100 calls onShow, while an unchanged t (a purely horizontal scroll) calls neither.
            if (t > oldt) scrollListener.onHide();
            else if (t < oldt) scrollListener.onShow();
        }
    }
}
