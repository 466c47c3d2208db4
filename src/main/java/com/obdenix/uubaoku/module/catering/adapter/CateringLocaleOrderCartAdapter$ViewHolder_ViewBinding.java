/*
 * Connects a CateringLocaleOrderCartAdapter.ViewHolder to the five views of one order cart row,
 * and unbind releases them. Each binding object can be unbound only once.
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

public class CateringLocaleOrderCartAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null here means the bindings were already
   * cleared.
   */
  private CateringLocaleOrderCartAdapter.ViewHolder target;

  @UiThread
  public CateringLocaleOrderCartAdapter$ViewHolder_ViewBinding(
      CateringLocaleOrderCartAdapter.ViewHolder target, View source) {
    this.target = target;

    // The image is looked up as a SquareImageView, so the view at this id in the layout must be
    // that type. A missing or mismatched view throws IllegalStateException naming the quoted
    // field.
    target.imgCateringOrderCartGood = Utils.findRequiredViewAsType(source, R.id.img_catering_order_cart_good, "field 'imgCateringOrderCartGood'", SquareImageView.class);
    target.tvCateringOrderCartGoodname = Utils.findRequiredViewAsType(source, R.id.tv_catering_order_cart_goodname, "field 'tvCateringOrderCartGoodname'", TextView.class);
    target.tvCateringOrderCartGoodprice = Utils.findRequiredViewAsType(source, R.id.tv_catering_order_cart_goodprice, "field 'tvCateringOrderCartGoodprice'", TextView.class);
    target.tvCateringOrderCartGoodnum = Utils.findRequiredViewAsType(source, R.id.tv_catering_order_cart_goodnum, "field 'tvCateringOrderCartGoodnum'", TextView.class);
    target.tvItemCateringOrderCartSpec = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_order_cart_spec, "field 'tvItemCateringOrderCartSpec'", TextView.class);
  }

  /**
   * Overriding subclasses must call this method, so the five fields are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    CateringLocaleOrderCartAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first makes a second unbind fail at the check above instead of
    // running again.
    this.target = null;

    target.imgCateringOrderCartGood = null;
    target.tvCateringOrderCartGoodname = null;
    target.tvCateringOrderCartGoodprice = null;
    target.tvCateringOrderCartGoodnum = null;
    target.tvItemCateringOrderCartSpec = null;
  }
}
