/*
 * Binds GroupPanicBuyActivity's single web view for ButterKnife after the base binding, and clears
 * it on unbind().
 */
package com.obdenix.uubaoku.module.group.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;
import com.obdenix.uubaoku.module.base.view.WebView;

public class GroupPanicBuyActivity_ViewBinding extends BaseActivity_ViewBinding {
    private GroupPanicBuyActivity target;

    @UiThread
    public GroupPanicBuyActivity_ViewBinding(GroupPanicBuyActivity target, View source) {
        super(target, source);
        this.target = target;

        // The layout must declare the app's own WebView class under this id, or the typed lookup
        // fails at bind time.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        GroupPanicBuyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulled before super.unbind(), so the activity no longer holds the view once the bindings
        // are released.
        target.webView = null;

        super.unbind();
    }
}
