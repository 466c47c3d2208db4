/*
 * Binds a GoodsDetailInfoItemViewProvider.ViewHolder's tab layout and two WebViews to views found
 * by id under a source view, and nulls them on unbind. A lookup through findRequiredViewAsType
 * fails if the id is missing or the view has another type. unbind works once: afterwards target is
 * null, and another call throws IllegalStateException.
 */
package com.obdenix.uubaoku.module.group.item;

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
  public GoodsDetailInfoItemViewProvider$ViewHolder_ViewBinding(GoodsDetailInfoItemViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // Both web views are of the WebView class from module.base.view, so the layout must declare
    // that type.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.webView1 = Utils.findRequiredViewAsType(source, R.id.webView1, "field 'webView1'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailInfoItemViewProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.webView = null;
    target.webView1 = null;
  }
}
