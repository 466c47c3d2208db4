/*
 * Binds and releases the eight view fields of XyOtherGoodsItemViewProvider.ViewHolder through
 * ButterKnife's Unbinder contract. The constructor looks up each view by id inside the source view
 * and stores it on the target holder. unbind then sets those same fields to null and drops the
 * holder reference. A binding can be cleared only once.
 */
package com.obdenix.uubaoku.module.group.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.view.SquareImageView;

public class XyOtherGoodsItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs. From then on it is null, which marks the bindings as
   * cleared.
   */
  private XyOtherGoodsItemViewProvider.ViewHolder target;

  @UiThread
  public XyOtherGoodsItemViewProvider$ViewHolder_ViewBinding(
      XyOtherGoodsItemViewProvider.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the quoted field if the id is absent from
    // the source view or its view is not of the given class.
    target.goods_type = Utils.findRequiredViewAsType(source, R.id.tv_goodsType, "field 'goods_type'", TextView.class);
    target.goods_img = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goods_img'", SquareImageView.class);
    target.goods_name = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goods_name'", TextView.class);
    target.goods_title = Utils.findRequiredViewAsType(source, R.id.goods_title, "field 'goods_title'", TextView.class);
    target.pt_num = Utils.findRequiredViewAsType(source, R.id.pt_num, "field 'pt_num'", TextView.class);
    target.pt_price_z = Utils.findRequiredViewAsType(source, R.id.pt_price_z, "field 'pt_price_z'", TextView.class);
    target.pt_price_x = Utils.findRequiredViewAsType(source, R.id.pt_price_x, "field 'pt_price_x'", TextView.class);
    target.sc_price = Utils.findRequiredViewAsType(source, R.id.sc_price, "field 'sc_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XyOtherGoodsItemViewProvider.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws here, so it cannot clear the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goods_type = null;
    target.goods_img = null;
    target.goods_name = null;
    target.goods_title = null;
    target.pt_num = null;
    target.pt_price_z = null;
    target.pt_price_x = null;
    target.sc_price = null;
  }
}
