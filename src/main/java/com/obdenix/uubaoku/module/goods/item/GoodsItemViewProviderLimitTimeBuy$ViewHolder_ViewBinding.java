/*
 * Connects the five views of a GoodsItemViewProviderLimitTimeBuy row to the fields of its
 * ViewHolder, and clears them on unbind. The constructor finds each view by id under the row's
 * root and checks its type. unbind() nulls the fields and this object's target, so it can succeed
 * only once.
 */
package com.obdenix.uubaoku.module.goods.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.view.SquareImageView;

public class GoodsItemViewProviderLimitTimeBuy$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder that receives the views. It is null once unbind() has run.
   */
  private GoodsItemViewProviderLimitTimeBuy.ViewHolder target;

  @UiThread
  public GoodsItemViewProviderLimitTimeBuy$ViewHolder_ViewBinding(
      GoodsItemViewProviderLimitTimeBuy.ViewHolder target, View source) {
    this.target = target;

    // The lookup throws if the id is absent under source or the view is not the given class, and
    // names the quoted field in the message.
    target.imgIv = Utils.findRequiredViewAsType(source, R.id.imgIv, "field 'imgIv'", SquareImageView.class);
    target.promotionPriceTv = Utils.findRequiredViewAsType(source, R.id.promotionPriceTv, "field 'promotionPriceTv'", TextView.class);
    target.originalPriceTv = Utils.findRequiredViewAsType(source, R.id.originalPriceTv, "field 'originalPriceTv'", TextView.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goodsNameTv, "field 'goodsNameTv'", TextView.class);
    target.goodsTitleTv = Utils.findRequiredViewAsType(source, R.id.goodsTitleTv, "field 'goodsTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsItemViewProviderLimitTimeBuy.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared ahead of the fields, so any second unbind() fails at the null check above.
    this.target = null;

    target.imgIv = null;
    target.promotionPriceTv = null;
    target.originalPriceTv = null;
    target.goodsNameTv = null;
    target.goodsTitleTv = null;
  }
}
