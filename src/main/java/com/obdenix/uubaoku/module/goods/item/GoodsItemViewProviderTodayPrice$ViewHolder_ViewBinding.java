/*
 * Connects the eight views of a today-price goods row to the fields of its ViewHolder, and later
 * disconnects them. The constructor looks each view up by ID in the inflated row and casts it to
 * the field's type. unbind then nulls the same fields and may run only once per binding.
 */
package com.obdenix.uubaoku.module.goods.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.view.SquareImageView;

public class GoodsItemViewProviderTodayPrice$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the holder. It is set to null on unbind, which also marks the binding
   * as cleared.
   */
  private GoodsItemViewProviderTodayPrice.ViewHolder target;

  @UiThread
  public GoodsItemViewProviderTodayPrice$ViewHolder_ViewBinding(GoodsItemViewProviderTodayPrice.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. findRequiredViewAsType throws if the ID is not found under source
    // or the view is not of the given class, and the quoted field name appears in that error.
    target.imgIv = Utils.findRequiredViewAsType(source, R.id.imgIv, "field 'imgIv'", SquareImageView.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goodsNameTv, "field 'goodsNameTv'", TextView.class);
    target.goodsTitleTv = Utils.findRequiredViewAsType(source, R.id.goodsTitleTv, "field 'goodsTitleTv'", TextView.class);
    target.promotionPriceTv = Utils.findRequiredViewAsType(source, R.id.promotionPriceTv, "field 'promotionPriceTv'", TextView.class);
    target.originalPriceTv = Utils.findRequiredViewAsType(source, R.id.originalPriceTv, "field 'originalPriceTv'", TextView.class);
    target.helpBargainInfoTv = Utils.findRequiredViewAsType(source, R.id.helpBargainInfoTv, "field 'helpBargainInfoTv'", TextView.class);
    target.helpBargainBtn = Utils.findRequiredViewAsType(source, R.id.helpBargainBtn, "field 'helpBargainBtn'", Button.class);
    target.orderBtn = Utils.findRequiredViewAsType(source, R.id.orderBtn, "field 'orderBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsItemViewProviderTodayPrice.ViewHolder target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.imgIv = null;
    target.goodsNameTv = null;
    target.goodsTitleTv = null;
    target.promotionPriceTv = null;
    target.originalPriceTv = null;
    target.helpBargainInfoTv = null;
    target.helpBargainBtn = null;
    target.orderBtn = null;
  }
}
