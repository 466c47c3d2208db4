/*
 * Connects the seven views of a GoodsItemViewProviderAllPeopleBuy row to the fields of its
 * ViewHolder, and later releases them. The constructor finds each view by id under the row's root
 * and stores it in the holder. unbind() clears those fields and this object's own reference, so it
 * can succeed only once.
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

public class GoodsItemViewProviderAllPeopleBuy$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It becomes null after unbind(), and that is how a second
   * unbind() is detected.
   */
  private GoodsItemViewProviderAllPeopleBuy.ViewHolder target;

  @UiThread
  public GoodsItemViewProviderAllPeopleBuy$ViewHolder_ViewBinding(
      GoodsItemViewProviderAllPeopleBuy.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches under source for the id and casts the view to the given class. A
    // missing view or a wrong type throws, and the quoted field name goes into that error message.
    target.imgIv = Utils.findRequiredViewAsType(source, R.id.imgIv, "field 'imgIv'", SquareImageView.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goodsNameTv, "field 'goodsNameTv'", TextView.class);
    target.originalPriceTv = Utils.findRequiredViewAsType(source, R.id.originalPriceTv, "field 'originalPriceTv'", TextView.class);
    target.buyPriceTv = Utils.findRequiredViewAsType(source, R.id.buyPriceTv, "field 'buyPriceTv'", TextView.class);
    target.GoodsSaleNumTv = Utils.findRequiredViewAsType(source, R.id.GoodsSaleNumTv, "field 'GoodsSaleNumTv'", TextView.class);
    target.memberPriceTv = Utils.findRequiredViewAsType(source, R.id.memberPriceTv, "field 'memberPriceTv'", TextView.class);
    target.goodsTitleTv = Utils.findRequiredViewAsType(source, R.id.goodsTitleTv, "field 'goodsTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsItemViewProviderAllPeopleBuy.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before the fields, so any later unbind() fails at the check above instead of
    // clearing again.
    this.target = null;

    target.imgIv = null;
    target.goodsNameTv = null;
    target.originalPriceTv = null;
    target.buyPriceTv = null;
    target.GoodsSaleNumTv = null;
    target.memberPriceTv = null;
    target.goodsTitleTv = null;
  }
}
