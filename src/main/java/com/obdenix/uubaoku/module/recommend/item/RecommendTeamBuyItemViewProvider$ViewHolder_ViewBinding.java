/*
 * Links the eight view fields of RecommendTeamBuyItemViewProvider.ViewHolder to views found by id
 * in the inflated row, and clears them again on unbind. goodsImg is cast to SquareImageView and
 * the rest to TextView, so the layout must hold views of those types under those ids.
 */
package com.obdenix.uubaoku.module.recommend.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.view.SquareImageView;

public class RecommendTeamBuyItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private RecommendTeamBuyItemViewProvider.ViewHolder target;

  @UiThread
  public RecommendTeamBuyItemViewProvider$ViewHolder_ViewBinding(
      RecommendTeamBuyItemViewProvider.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when its id is absent or the view has another type, and the quoted field
    // name appears in that error.
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goodsImg, "field 'goodsImg'", SquareImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsName'", TextView.class);
    target.goodsTitle = Utils.findRequiredViewAsType(source, R.id.goodsTitle, "field 'goodsTitle'", TextView.class);
    target.goodsBuyGroup = Utils.findRequiredViewAsType(source, R.id.goodsBuyGroup, "field 'goodsBuyGroup'", TextView.class);
    target.goodsBuyPrice = Utils.findRequiredViewAsType(source, R.id.goodsBuyPrice, "field 'goodsBuyPrice'", TextView.class);
    target.goodsMarketPrice = Utils.findRequiredViewAsType(source, R.id.goodsMarketPrice, "field 'goodsMarketPrice'", TextView.class);
    target.goodsJoinGroup = Utils.findRequiredViewAsType(source, R.id.goodsJoinGroup, "field 'goodsJoinGroup'", TextView.class);
    target.butKaiTuan = Utils.findRequiredViewAsType(source, R.id.butKaiTuan, "field 'butKaiTuan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendTeamBuyItemViewProvider.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call sets target to null before it clears the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsImg = null;
    target.goodsName = null;
    target.goodsTitle = null;
    target.goodsBuyGroup = null;
    target.goodsBuyPrice = null;
    target.goodsMarketPrice = null;
    target.goodsJoinGroup = null;
    target.butKaiTuan = null;
  }
}
