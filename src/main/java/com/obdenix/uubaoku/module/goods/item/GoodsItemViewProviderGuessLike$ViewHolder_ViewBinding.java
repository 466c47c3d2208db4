/*
 * Connects the five views of a GoodsItemViewProviderGuessLike row to its ViewHolder's fields, and
 * releases them again. The constructor finds and type-checks each view by id under the row's root.
 * unbind() nulls every field and its own target, so it can succeed only once.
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

public class GoodsItemViewProviderGuessLike$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. A null value marks the bindings as already cleared.
   */
  private GoodsItemViewProviderGuessLike.ViewHolder target;

  @UiThread
  public GoodsItemViewProviderGuessLike$ViewHolder_ViewBinding(
      GoodsItemViewProviderGuessLike.ViewHolder target, View source) {
    this.target = target;

    // A view that is missing under source, or that is not the requested class, makes the lookup
    // throw, and the quoted field name goes into that error message.
    target.imgIv = Utils.findRequiredViewAsType(source, R.id.imgIv, "field 'imgIv'", SquareImageView.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goodsNameTv, "field 'goodsNameTv'", TextView.class);
    target.memberPriceTv_z = Utils.findRequiredViewAsType(source, R.id.memberPriceTv_z, "field 'memberPriceTv_z'", TextView.class);
    target.memberPriceTv_x = Utils.findRequiredViewAsType(source, R.id.memberPriceTv_x, "field 'memberPriceTv_x'", TextView.class);
    target.memberRenshu = Utils.findRequiredViewAsType(source, R.id.memberRenshu, "field 'memberRenshu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsItemViewProviderGuessLike.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first, so a repeated unbind() hits the check above rather than clearing an already
    // cleared holder.
    this.target = null;

    target.imgIv = null;
    target.goodsNameTv = null;
    target.memberPriceTv_z = null;
    target.memberPriceTv_x = null;
    target.memberRenshu = null;
  }
}
