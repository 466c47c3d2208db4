/*
 * Attaches the two TextView fields of a CateringReachAdapter.ViewHolder to views found by id in an
 * item layout, and detaches them again. The constructor looks up and casts each view from source.
 * unbind drops the holder reference and then nulls both fields, so a second unbind throws instead
 * of clearing twice.
 */
package com.obdenix.uubaoku.module.catering.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class CateringReachAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CateringReachAdapter.ViewHolder target;

  @UiThread
  public CateringReachAdapter$ViewHolder_ViewBinding(CateringReachAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws an exception naming this field if the id is missing from
    // source or the view is not a TextView.
    target.tvItemCateringReachtime = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_reachtime, "field 'tvItemCateringReachtime'", TextView.class);
    target.tvItemCateringReachtimeMoney = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_reachtime_money, "field 'tvItemCateringReachtimeMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CateringReachAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemCateringReachtime = null;
    target.tvItemCateringReachtimeMoney = null;
  }
}
