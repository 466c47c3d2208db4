/*
 * Connects a ProductItemViewProvider.ViewHolder to its layout. The constructor finds the square
 * image, the name, the two price views and the sale count by id and stores them in the holder, and
 * unbind nulls them. ButterKnife.bind in the holder's constructor reaches this class.
 */
package com.obdenix.uubaoku.module.newmain.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.view.SquareImageView;

public class ProductItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private ProductItemViewProvider.ViewHolder target;

  @UiThread
  public ProductItemViewProvider$ViewHolder_ViewBinding(ProductItemViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    // goodsImg must be a SquareImageView, and the other lookups expect a TextView. A missing id or
    // a wrong type throws with the quoted field name.
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goodsImg, "field 'goodsImg'", SquareImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsName'", TextView.class);
    target.vipPrice = Utils.findRequiredViewAsType(source, R.id.vipPrice, "field 'vipPrice'", TextView.class);
    target.scPrice = Utils.findRequiredViewAsType(source, R.id.scPrice, "field 'scPrice'", TextView.class);
    target.goodsNum = Utils.findRequiredViewAsType(source, R.id.goodsNum, "field 'goodsNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductItemViewProvider.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsImg = null;
    target.goodsName = null;
    target.vipPrice = null;
    target.scPrice = null;
    target.goodsNum = null;
  }
}
