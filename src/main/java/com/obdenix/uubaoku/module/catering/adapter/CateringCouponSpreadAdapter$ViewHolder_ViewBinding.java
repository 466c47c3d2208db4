/*
 * Wires the views of one coupon list row into the fields of CateringCouponSpreadAdapter.ViewHolder
 * and later releases them. The constructor looks up six views by resource id in the inflated row
 * and stores each one in its holder field. unbind clears the stored target first and then every
 * one of those fields, so each instance is bound once and unbound once.
 */
package com.obdenix.uubaoku.module.catering.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class CateringCouponSpreadAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CateringCouponSpreadAdapter.ViewHolder target;

  @UiThread
  public CateringCouponSpreadAdapter$ViewHolder_ViewBinding(CateringCouponSpreadAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row layout lacks the id or holds a
    // different view type, so the layout and the holder have to change together.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.tvItemCateringCouponSpreadPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_coupon_spread_price, "field 'tvItemCateringCouponSpreadPrice'", TextView.class);
    target.tvItemCateringCouponSpreadRule = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_coupon_spread_rule, "field 'tvItemCateringCouponSpreadRule'", TextView.class);
    target.tvItemCateringCouponSpreadDate = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_coupon_spread_date, "field 'tvItemCateringCouponSpreadDate'", TextView.class);
    target.llItemCateringCouponSpread = Utils.findRequiredViewAsType(source, R.id.ll_item_catering_coupon_spread, "field 'llItemCateringCouponSpread'", LinearLayout.class);
    target.tvItemCateringCouponSpreadCheck = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_coupon_spread_check, "field 'tvItemCateringCouponSpreadCheck'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CateringCouponSpreadAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the holder no longer keeps the row's views reachable after
    // unbinding.
    target.llContainer = null;
    target.tvItemCateringCouponSpreadPrice = null;
    target.tvItemCateringCouponSpreadRule = null;
    target.tvItemCateringCouponSpreadDate = null;
    target.llItemCateringCouponSpread = null;
    target.tvItemCateringCouponSpreadCheck = null;
  }
}
