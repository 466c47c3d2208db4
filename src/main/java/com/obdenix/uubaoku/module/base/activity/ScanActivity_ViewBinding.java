/*
 * Adds the scanner view to the title-bar bindings of its parent; unbind clears that field before
 * it calls the parent's unbind.
 */
package com.obdenix.uubaoku.module.base.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.obdenix.uubaoku.R;

public class ScanActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ScanActivity target;

  @UiThread
  public ScanActivity_ViewBinding(ScanActivity target, View source) {
    super(target, source);

    this.target = target;

    // This lookup is required, so a layout without zxingView makes the binding throw.
    target.zxingView = Utils.findRequiredViewAsType(source, R.id.zxingView, "field 'zxingView'", ZXingView.class);
  }

  @Override
  public void unbind() {
    ScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zxingView = null;

    super.unbind();
  }
}
