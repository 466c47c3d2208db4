/*
 * Fills a GoodsSquareAdapter.ViewHolder's view fields from an inflated row and later clears them.
 * The constructor needs a row containing every listed id, and unbind may run only once per
 * binding.
 */
package com.obdenix.uubaoku.module.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.view.SquareImageView;

public class GoodsSquareAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsSquareAdapter.ViewHolder target;

  @UiThread
  public GoodsSquareAdapter$ViewHolder_ViewBinding(GoodsSquareAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: Utils.findRequiredViewAsType fails, naming the quoted field, when
    // the id is missing or the view has another type.
    target.imgIv = Utils.findRequiredViewAsType(source, R.id.imgIv, "field 'imgIv'", SquareImageView.class);
    target.marketPriceTv = Utils.findRequiredViewAsType(source, R.id.marketPriceTv, "field 'marketPriceTv'", TextView.class);
    target.salesTv = Utils.findRequiredViewAsType(source, R.id.salesTv, "field 'salesTv'", TextView.class);
    target.goodsTitleTv = Utils.findRequiredViewAsType(source, R.id.goodsTitleTv, "field 'goodsTitleTv'", TextView.class);
    target.buyPriceTv = Utils.findRequiredViewAsType(source, R.id.buyPriceTv, "field 'buyPriceTv'", TextView.class);
    target.memberPriceTv = Utils.findRequiredViewAsType(source, R.id.memberPriceTv, "field 'memberPriceTv'", TextView.class);
    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.shareBtn, "field 'shareBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSquareAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first marks the binding as spent; nulling the fields then stops the
    // holder from keeping the views.
    this.target = null;

    target.imgIv = null;
    target.marketPriceTv = null;
    target.salesTv = null;
    target.goodsTitleTv = null;
    target.buyPriceTv = null;
    target.memberPriceTv = null;
    target.shareBtn = null;
  }
}
