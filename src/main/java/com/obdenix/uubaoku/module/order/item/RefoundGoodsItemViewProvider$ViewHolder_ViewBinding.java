/*
 * Links RefoundGoodsItemViewProvider.ViewHolder to its row. The constructor finds five views by
 * id, checks their types and stores them in the holder, and unbind clears the same fields once.
 * ButterKnife.bind creates it from the ViewHolder constructor.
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

public class RefoundGoodsItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private RefoundGoodsItemViewProvider.ViewHolder target;

  @UiThread
  public RefoundGoodsItemViewProvider$ViewHolder_ViewBinding(
      RefoundGoodsItemViewProvider.ViewHolder target, View source) {
    this.target = target;

    // goodsImg must be a SquareImageView; a missing id or any other view type throws
    // IllegalStateException naming the quoted field.
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goodsImg, "field 'goodsImg'", SquareImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsName'", TextView.class);
    target.goodsSpec = Utils.findRequiredViewAsType(source, R.id.goodsSpec, "field 'goodsSpec'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goodsPrice, "field 'goodsPrice'", TextView.class);
    target.goodsNum = Utils.findRequiredViewAsType(source, R.id.goodsNum, "field 'goodsNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefoundGoodsItemViewProvider.ViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsImg = null;
    target.goodsName = null;
    target.goodsSpec = null;
    target.goodsPrice = null;
    target.goodsNum = null;
  }
}
