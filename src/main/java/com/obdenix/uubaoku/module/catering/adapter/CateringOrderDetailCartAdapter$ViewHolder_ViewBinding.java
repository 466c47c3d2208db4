/*
 * Fills the five view fields of the order-detail row holder by id from the row view, and clears
 * them again on unbind. The ids match those bound for the order-cart row, since both adapters
 * inflate the same layout. The constructor must run first, and a second unbind throws
 * IllegalStateException because the stored holder is already null.
 */
package com.obdenix.uubaoku.module.catering.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.view.SquareImageView;

public class CateringOrderDetailCartAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CateringOrderDetailCartAdapter.ViewHolder target;

  @UiThread
  public CateringOrderDetailCartAdapter$ViewHolder_ViewBinding(CateringOrderDetailCartAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has another type, and names
    // the field in the message.
    target.imgCateringOrderCartGood = Utils.findRequiredViewAsType(source, R.id.img_catering_order_cart_good, "field 'imgCateringOrderCartGood'", SquareImageView.class);
    target.tvCateringOrderCartGoodname = Utils.findRequiredViewAsType(source, R.id.tv_catering_order_cart_goodname, "field 'tvCateringOrderCartGoodname'", TextView.class);
    target.tvCateringOrderCartGoodprice = Utils.findRequiredViewAsType(source, R.id.tv_catering_order_cart_goodprice, "field 'tvCateringOrderCartGoodprice'", TextView.class);
    target.tvCateringOrderCartGoodnum = Utils.findRequiredViewAsType(source, R.id.tv_catering_order_cart_goodnum, "field 'tvCateringOrderCartGoodnum'", TextView.class);
    target.tvItemCateringOrderCartSpec = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_order_cart_spec, "field 'tvItemCateringOrderCartSpec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CateringOrderDetailCartAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored holder before the fields marks the binding as released for any later
    // unbind call.
    this.target = null;

    target.imgCateringOrderCartGood = null;
    target.tvCateringOrderCartGoodname = null;
    target.tvCateringOrderCartGoodprice = null;
    target.tvCateringOrderCartGoodnum = null;
    target.tvItemCateringOrderCartSpec = null;
  }
}
