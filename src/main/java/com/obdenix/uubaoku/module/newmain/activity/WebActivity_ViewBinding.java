/*
 * Binds WebActivity's yxWebView field to the layout view with id yxWebView when constructed, and
 * throws if that view is missing or is not a WebView. unbind clears the field and can succeed only
 * once.
 */
package com.obdenix.uubaoku.module.newmain.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class WebActivity_ViewBinding extends BaseActivity_ViewBinding {
    private WebActivity target;

    @UiThread
    public WebActivity_ViewBinding(WebActivity target, View source) {
        super(target, source);
        this.target = target;
        target.yxWebView = Utils.findRequiredViewAsType(source, R.id.yxWebView, "field 'yxWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        WebActivity target = this.target;
        // A second unbind throws here, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.yxWebView = null;
        super.unbind();
    }
}
