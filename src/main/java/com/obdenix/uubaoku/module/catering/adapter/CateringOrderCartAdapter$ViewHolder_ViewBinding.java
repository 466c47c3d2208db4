/*
 * Fills the five view fields of the order-cart row holder from the row view by id, and later
 * clears them. The constructor stores the holder and looks up each view, throwing if one is
 * missing or has another type. unbind nulls the fields and the stored holder, so calling it twice
 * throws IllegalStateException.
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

public class CateringOrderCartAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CateringOrderCartAdapter.ViewHolder target;

  @UiThread
  public CateringOrderCartAdapter$ViewHolder_ViewBinding(CateringOrderCartAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The image is looked up as SquareImageView, so the layout must use that view class for this
    // id.
    target.imgCateringOrderCartGood = Utils.findRequiredViewAsType(source, R.id.img_catering_order_cart_good, "field 'imgCateringOrderCartGood'", SquareImageView.class);
    target.tvCateringOrderCartGoodname = Utils.findRequiredViewAsType(source, R.id.tv_catering_order_cart_goodname, "field 'tvCateringOrderCartGoodname'", TextView.class);
    target.tvCateringOrderCartGoodprice = Utils.findRequiredViewAsType(source, R.id.tv_catering_order_cart_goodprice, "field 'tvCateringOrderCartGoodprice'", TextView.class);
    target.tvCateringOrderCartGoodnum = Utils.findRequiredViewAsType(source, R.id.tv_catering_order_cart_goodnum, "field 'tvCateringOrderCartGoodnum'", TextView.class);
    // The field name ends in Goodspec while the id ends in spec. The description string uses the
    // field name in any error.
    target.tvItemCateringOrderCartGoodspec = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_order_cart_spec, "field 'tvItemCateringOrderCartGoodspec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CateringOrderCartAdapter.ViewHolder target = this.target;
    // A null holder here means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCateringOrderCartGood = null;
    target.tvCateringOrderCartGoodname = null;
    target.tvCateringOrderCartGoodprice = null;
    target.tvCateringOrderCartGoodnum = null;
    target.tvItemCateringOrderCartGoodspec = null;
  }
}
