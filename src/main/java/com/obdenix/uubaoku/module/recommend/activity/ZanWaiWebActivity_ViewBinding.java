/*
 * Connects ZanWaiWebActivity's six annotated fields to views found by id in the inflated layout
 * after the base class binds its own views, and clears those fields again on unbind.
 */
package com.obdenix.uubaoku.module.recommend.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class ZanWaiWebActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ZanWaiWebActivity target;

  @UiThread
  public ZanWaiWebActivity_ViewBinding(ZanWaiWebActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name is used in that error.
    target.yxWebView = Utils.findRequiredViewAsType(source, R.id.yxWebView, "field 'yxWebView'", WebView.class);
    target.ll_close = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'll_close'", LinearLayout.class);
    target.ll_close_right = Utils.findRequiredViewAsType(source, R.id.ll_close_right, "field 'll_close_right'", LinearLayout.class);
    target.tet_copy = Utils.findRequiredViewAsType(source, R.id.tet_copy, "field 'tet_copy'", TextView.class);
    target.img_left = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'img_left'", ImageView.class);
    target.img_right = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'img_right'", ImageView.class);
  }

  @Override
  public void unbind() {
    ZanWaiWebActivity target = this.target;
    // target is nulled just below, so a second unbind call always reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yxWebView = null;
    target.ll_close = null;
    target.ll_close_right = null;
    target.tet_copy = null;
    target.img_left = null;
    target.img_right = null;

    // The base class is unbound only after this class's fields are cleared, which reverses the
    // order used in the constructor.
    super.unbind();
  }
}
