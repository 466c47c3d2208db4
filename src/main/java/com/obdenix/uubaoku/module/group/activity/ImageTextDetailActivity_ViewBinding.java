/*
 * Binds the web view of the image-text detail screen to its activity field, and clears it again on
 * unbind; the base binding handles the shared views first.
 */
package com.obdenix.uubaoku.module.group.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;
import com.obdenix.uubaoku.module.base.view.WebView;

public class ImageTextDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ImageTextDetailActivity target;

    @UiThread
    public ImageTextDetailActivity_ViewBinding(ImageTextDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        ImageTextDetailActivity target = this.target;
        // Calling unbind twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;

        super.unbind();
    }
}
