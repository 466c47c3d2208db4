/*
 * Looks up the image, name, price, stock line and check box of a goods row inside the given row
 * view, stores them cast to their widget types in the holder, and nulls them on unbind. A missing
 * id or a view of another class makes the constructor throw. A second unbind call throws
 * IllegalStateException because the target is cleared first.
 */
package com.obdenix.uubaoku.module.newmain.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class ShopGoodsItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private ShopGoodsItemViewProvider.ViewHolder target;

  @UiThread
  public ShopGoodsItemViewProvider$ViewHolder_ViewBinding(
      ShopGoodsItemViewProvider.ViewHolder target, View source) {
    this.target = target;

    target.goods_img = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goods_img'", ImageView.class);
    target.goods_name = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goods_name'", TextView.class);
    target.goods_price = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goods_price'", TextView.class);
    target.goods_num = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'goods_num'", TextView.class);
    // The view with this id must be a CheckBox in the layout, or the lookup fails.
    target.goods_check = Utils.findRequiredViewAsType(source, R.id.goods_check, "field 'goods_check'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopGoodsItemViewProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goods_img = null;
    target.goods_name = null;
    target.goods_price = null;
    target.goods_num = null;
    target.goods_check = null;
  }
}
