/*
 * Looks up the ten views of a coupon row by id in the given root view and stores them in the
 * matching AvailableCouponDCProvider.ViewHolder fields, then clears them again on unbind. Each
 * lookup is required and typed, so a missing id or a view of the wrong class fails during binding
 * with the field name in the message. unbind can succeed only once: it drops the holder reference
 * first, and a second call throws IllegalStateException.
 */
package com.obdenix.uubaoku.module.newmain.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class AvailableCouponDCProvider$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private AvailableCouponDCProvider.ViewHolder target;

  @UiThread
  public AvailableCouponDCProvider$ViewHolder_ViewBinding(AvailableCouponDCProvider.ViewHolder target, View source) {
    this.target = target;

    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvCouponType = Utils.findRequiredViewAsType(source, R.id.tv_coupon_type, "field 'mTvCouponType'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'mTvLimit'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mIvState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'mIvState'", ImageView.class);
    target.mTvDisableReason = Utils.findRequiredViewAsType(source, R.id.tv_disable_reason, "field 'mTvDisableReason'", TextView.class);
    target.mLLDisableReasonContainer = Utils.findRequiredViewAsType(source, R.id.ll_disable_reason_container, "field 'mLLDisableReasonContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AvailableCouponDCProvider.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling every field leaves the holder with no references to the row's views.
    target.mIvPic = null;
    target.mTvName = null;
    target.mTvCouponType = null;
    target.mTvDate = null;
    target.mTvPrice = null;
    target.mTvLimit = null;
    target.mTvDesc = null;
    target.mIvState = null;
    target.mTvDisableReason = null;
    target.mLLDisableReasonContainer = null;
  }
}
