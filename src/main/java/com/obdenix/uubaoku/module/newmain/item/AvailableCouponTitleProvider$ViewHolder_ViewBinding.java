/*
 * Wires an AvailableCouponTitleProvider.ViewHolder to the two text views of its row and later
 * clears those references. The constructor must run first, and unbind can succeed only once.
 */
package com.obdenix.uubaoku.module.newmain.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class AvailableCouponTitleProvider$ViewHolder_ViewBinding implements Unbinder {
  private AvailableCouponTitleProvider.ViewHolder target;

  @UiThread
  public AvailableCouponTitleProvider$ViewHolder_ViewBinding(
      AvailableCouponTitleProvider.ViewHolder target, View source) {
    this.target = target;

    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvCouponDesc = Utils.findRequiredViewAsType(source, R.id.tv_coupon_desc, "field 'mTvCouponDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AvailableCouponTitleProvider.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws, rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDesc = null;
    target.mTvCouponDesc = null;
  }
}
