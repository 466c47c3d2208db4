/*
 * Links the two text views of a platform coupon row to the holder's fields, and clears them again
 * later. The constructor finds the tag view and the description view by id, and throws if either
 * is missing or has another type. unbind nulls both fields and the target, and throws if it is
 * called a second time.
 */
package com.obdenix.uubaoku.module.catering.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class CateringPlatformCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CateringPlatformCouponAdapter.ViewHolder target;

  @UiThread
  public CateringPlatformCouponAdapter$ViewHolder_ViewBinding(
      CateringPlatformCouponAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvItemCateringGroupPlatformcoupontag = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_group_platformcoupontag, "field 'tvItemCateringGroupPlatformcoupontag'", TextView.class);
    target.tvItemCateringGroupPlatformcoupon = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_group_platformcoupon, "field 'tvItemCateringGroupPlatformcoupon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CateringPlatformCouponAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, which marks this binding as released for the check above.
    this.target = null;

    target.tvItemCateringGroupPlatformcoupontag = null;
    target.tvItemCateringGroupPlatformcoupon = null;
  }
}
