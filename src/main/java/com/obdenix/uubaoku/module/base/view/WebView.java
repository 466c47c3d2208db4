package com.obdenix.uubaoku.module.base.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's web view for HTML goods descriptions and rich-text pages; a plain android.webkit.WebView.
 */
public class WebView extends android.webkit.WebView {
    /** Set by goods pages while the page is scrolled to its bottom. */
    public boolean isBottom;

    public WebView(Context context) {
        super(context);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
