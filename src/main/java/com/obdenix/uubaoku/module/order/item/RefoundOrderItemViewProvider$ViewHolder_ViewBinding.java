/*
 * Connects a RefoundOrderItemViewProvider.ViewHolder to the seven views inside its row layout and
 * later releases them. The constructor looks up each id under the given root view and stores the
 * cast view in the holder's field of the same name; unbind then nulls those same fields and drops
 * its reference to the holder.
 */
package com.obdenix.uubaoku.module.order.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class RefoundOrderItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind, so null here means the bindings were
   * already cleared.
   */
  private RefoundOrderItemViewProvider.ViewHolder target;

  @UiThread
  public RefoundOrderItemViewProvider$ViewHolder_ViewBinding(RefoundOrderItemViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent under source or the view is not of
    // the requested class, so the row layout must contain all seven ids with these view types.
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.orderNum, "field 'orderNum'", TextView.class);
    target.orderType = Utils.findRequiredViewAsType(source, R.id.orderType, "field 'orderType'", TextView.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.contentRv, "field 'contentRv'", RecyclerView.class);
    target.orderMoney = Utils.findRequiredViewAsType(source, R.id.orderMoney, "field 'orderMoney'", TextView.class);
    target.returnMoney = Utils.findRequiredViewAsType(source, R.id.returnMoney, "field 'returnMoney'", TextView.class);
    target.tet_tuikuan_detail = Utils.findRequiredViewAsType(source, R.id.tet_tuikuan_detail, "field 'tet_tuikuan_detail'", TextView.class);
    target.tet_cexiao_or_also = Utils.findRequiredViewAsType(source, R.id.tet_cexiao_or_also, "field 'tet_cexiao_or_also'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefoundOrderItemViewProvider.ViewHolder target = this.target;
    // A second unbind call reaches this check and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above trips on any later call even if the
    // clearing below is cut short.
    this.target = null;

    target.orderNum = null;
    target.orderType = null;
    target.contentRv = null;
    target.orderMoney = null;
    target.returnMoney = null;
    target.tet_tuikuan_detail = null;
    target.tet_cexiao_or_also = null;
  }
}
