/*
 * Finds the order number, time and amount text views of the header row by id and stores them in
 * the holder. unbind() clears them again and may run only once.
 */
package com.obdenix.uubaoku.module.order.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class OrderEvaluateTopViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private OrderEvaluateTopViewProvider.ViewHolder target;

  @UiThread
  public OrderEvaluateTopViewProvider$ViewHolder_ViewBinding(
      OrderEvaluateTopViewProvider.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view found is not a TextView.
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.orderNum, "field 'orderNum'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.orderTime, "field 'orderTime'", TextView.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.orderPrice, "field 'orderPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderEvaluateTopViewProvider.ViewHolder target = this.target;
    // Because target is cleared first, a second unbind throws IllegalStateException instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderNum = null;
    target.orderTime = null;
    target.orderPrice = null;
  }
}
