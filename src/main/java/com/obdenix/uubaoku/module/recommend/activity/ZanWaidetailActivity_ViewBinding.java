/*
 * Connects the WebView and the back image of ZanWaidetailActivity to views found by id, after the
 * base class binds its own views, and clears both fields on unbind.
 */
package com.obdenix.uubaoku.module.recommend.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class ZanWaidetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ZanWaidetailActivity target;

  @UiThread
  public ZanWaidetailActivity_ViewBinding(ZanWaidetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.yxWebView = Utils.findRequiredViewAsType(source, R.id.yxWebView, "field 'yxWebView'", WebView.class);
    // Throws if img_backapp is missing from the layout or is not an ImageView.
    target.img_backapp = Utils.findRequiredViewAsType(source, R.id.img_backapp, "field 'img_backapp'", ImageView.class);
  }

  @Override
  public void unbind() {
    ZanWaidetailActivity target = this.target;
    // A second unbind call throws here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yxWebView = null;
    target.img_backapp = null;

    super.unbind();
  }
}
