/*
 * Connects a MyRechargeDetailItemViewProvider.ViewHolder to its row views. The constructor finds
 * six required ids under source and stores each cast view in its field. unbind sets those fields
 * to null and releases the holder, and it works only once.
 */
package com.obdenix.uubaoku.module.my.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class MyRechargeDetailItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, so a second unbind throws IllegalStateException.
   */
  private MyRechargeDetailItemViewProvider.ViewHolder target;

  @UiThread
  public MyRechargeDetailItemViewProvider$ViewHolder_ViewBinding(
      MyRechargeDetailItemViewProvider.ViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another type, stops binding with an exception that names the
    // field.
    target.RechargeTime = Utils.findRequiredViewAsType(source, R.id.RechargeTime, "field 'RechargeTime'", TextView.class);
    target.RechargeMoney = Utils.findRequiredViewAsType(source, R.id.RechargeMoney, "field 'RechargeMoney'", TextView.class);
    target.RechargeType = Utils.findRequiredViewAsType(source, R.id.RechargeType, "field 'RechargeType'", TextView.class);
    target.RechargeStatu = Utils.findRequiredViewAsType(source, R.id.RechargeStatu, "field 'RechargeStatu'", TextView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.ll_month = Utils.findRequiredViewAsType(source, R.id.ll_month, "field 'll_month'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRechargeDetailItemViewProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RechargeTime = null;
    target.RechargeMoney = null;
    target.RechargeType = null;
    target.RechargeStatu = null;
    target.tv_month = null;
    target.ll_month = null;
  }
}
