/*
 * Assigns the coupon row's three views to a CateringCouponAdapter.ViewHolder by id and clears them
 * on unbind. The constructor throws if a view is missing or has a different type. unbind throws if
 * it is called a second time.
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

public class CateringCouponAdapter$ViewHolder_ViewBinding
  implements Unbinder
{
  private CateringCouponAdapter.ViewHolder target;
  
  @UiThread
  public CateringCouponAdapter$ViewHolder_ViewBinding(CateringCouponAdapter.ViewHolder target, View source)
  {
    // Kept so unbind can reach the holder. It is null once unbind has run.
    this.target = target;
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.tvItemCateringCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_coupon_price, "field 'tvItemCateringCouponPrice'", TextView.class);
    target.tvItemCateringCouponCheck = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_coupon_check, "field 'tvItemCateringCouponCheck'", TextView.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    CateringCouponAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run, which counts as an error.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    // These must stay in step with the three fields the constructor assigns.
    target.llContainer = null;
    target.tvItemCateringCouponPrice = null;
    target.tvItemCateringCouponCheck = null;
  }
}
