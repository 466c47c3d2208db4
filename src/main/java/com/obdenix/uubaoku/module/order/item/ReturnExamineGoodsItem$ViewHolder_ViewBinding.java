/*
 * Fills the five view fields of a ReturnExamineGoodsItem.ViewHolder (image, name, spec, price and
 * count) from one goods row, and clears them again in unbind. The holder reference doubles as the
 * bound flag. Null means the fields were already cleared, so a second unbind throws instead of
 * running twice.
 */
package com.obdenix.uubaoku.module.order.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.view.SquareImageView;

public class ReturnExamineGoodsItem$ViewHolder_ViewBinding implements Unbinder {
  private ReturnExamineGoodsItem.ViewHolder target;

  @UiThread
  public ReturnExamineGoodsItem$ViewHolder_ViewBinding(ReturnExamineGoodsItem.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another class, so
    // goodsImg must be a SquareImageView in the layout.
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goodsImg, "field 'goodsImg'", SquareImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsName'", TextView.class);
    target.goodsSpec = Utils.findRequiredViewAsType(source, R.id.goodsSpec, "field 'goodsSpec'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goodsPrice, "field 'goodsPrice'", TextView.class);
    target.goodsNum = Utils.findRequiredViewAsType(source, R.id.goodsNum, "field 'goodsNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnExamineGoodsItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, any later bind to the same holder throws when it touches a view.
    target.goodsImg = null;
    target.goodsName = null;
    target.goodsSpec = null;
    target.goodsPrice = null;
    target.goodsNum = null;
  }
}
