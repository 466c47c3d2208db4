/*
 * Finds the five views of an assistant goods row and stores them in the ViewHolder's fields.
 * unbind sets each field back to null. The constructor must run before the fields are read, and
 * unbind may run only once per binding.
 */
package com.obdenix.uubaoku.module.recommend.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class AssitantShowGoodsItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private AssitantShowGoodsItemViewProvider.ViewHolder target;

  @UiThread
  public AssitantShowGoodsItemViewProvider$ViewHolder_ViewBinding(
      AssitantShowGoodsItemViewProvider.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another class. The
    // quoted field name names the failing field in the error.
    target.goods_img = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goods_img'", ImageView.class);
    target.goods_name = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goods_name'", TextView.class);
    target.goods_price = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goods_price'", TextView.class);
    target.buy_num = Utils.findRequiredViewAsType(source, R.id.buy_num, "field 'buy_num'", TextView.class);
    target.img_addcart = Utils.findRequiredViewAsType(source, R.id.img_addcart, "field 'img_addcart'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssitantShowGoodsItemViewProvider.ViewHolder target = this.target;
    // target is null after the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goods_img = null;
    target.goods_name = null;
    target.goods_price = null;
    target.buy_num = null;
    target.img_addcart = null;
  }
}
