/*
 * Attaches the label and check-mark TextViews of a CateringRefundApplyAdapter.ViewHolder to views
 * found by id in an item layout, and clears them on unbind. unbind nulls the holder reference
 * before the fields, so a repeated call finds null and throws IllegalStateException.
 */
package com.obdenix.uubaoku.module.catering.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class CateringRefundApplyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CateringRefundApplyAdapter.ViewHolder target;

  @UiThread
  public CateringRefundApplyAdapter$ViewHolder_ViewBinding(CateringRefundApplyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails with an exception naming the field if the id is absent from source or the view is not
    // a TextView.
    target.tvItemCateringApplyrefund = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_applyrefund, "field 'tvItemCateringApplyrefund'", TextView.class);
    target.tvItemCateringChoose = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_choose, "field 'tvItemCateringChoose'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CateringRefundApplyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemCateringApplyrefund = null;
    target.tvItemCateringChoose = null;
  }
}
