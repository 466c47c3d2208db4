/*
 * Looks up the tab bar and two web views under source and stores them in the holder. unbind()
 * nulls those three fields and the stored holder, and it refuses to run twice.
 */
package com.obdenix.uubaoku.module.goods.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.view.WebView;

public class GoodsDetailInfoItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private GoodsDetailInfoItemViewProvider.ViewHolder target;

  @UiThread
  public GoodsDetailInfoItemViewProvider$ViewHolder_ViewBinding(
      GoodsDetailInfoItemViewProvider.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has another type; both web views must be the
    // app's own WebView class.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.webView1 = Utils.findRequiredViewAsType(source, R.id.webView1, "field 'webView1'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailInfoItemViewProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so a repeated unbind reaches the exception above.
    this.target = null;

    target.tabLayout = null;
    target.webView = null;
    target.webView1 = null;
  }
}
