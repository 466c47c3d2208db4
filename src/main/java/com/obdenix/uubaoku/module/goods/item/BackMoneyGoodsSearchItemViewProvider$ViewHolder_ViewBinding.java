/*
 * Wires the views of one BackMoneyGoodsSearchItemViewProvider.ViewHolder. The constructor looks up
 * each required view under source by id and stores it in the holder's matching field. unbind()
 * later nulls those same fields, so the holder no longer references the view tree. The constructor
 * must run before unbind, and unbind may succeed only once.
 */
package com.obdenix.uubaoku.module.goods.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class BackMoneyGoodsSearchItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private BackMoneyGoodsSearchItemViewProvider.ViewHolder target;

  @UiThread
  public BackMoneyGoodsSearchItemViewProvider$ViewHolder_ViewBinding(
      BackMoneyGoodsSearchItemViewProvider.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class;
    // the quoted field name appears only in that error message.
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLayout'", LinearLayout.class);
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goodsImg, "field 'goodsImg'", ImageView.class);
    target.rel_app = Utils.findRequiredViewAsType(source, R.id.rel_app, "field 'rel_app'", RelativeLayout.class);
    target.lay_taobao_guesslike = Utils.findRequiredViewAsType(source, R.id.lay_taobao_guesslike, "field 'lay_taobao_guesslike'", LinearLayout.class);
    target.lay_item_rec_quan = Utils.findRequiredViewAsType(source, R.id.lay_item_rec_quan, "field 'lay_item_rec_quan'", LinearLayout.class);
    target.tet_item_rec_taobaoName = Utils.findRequiredViewAsType(source, R.id.tet_item_rec_taobaoName, "field 'tet_item_rec_taobaoName'", TextView.class);
    target.tet_item_rec_quan_price = Utils.findRequiredViewAsType(source, R.id.tet_item_rec_quan_price, "field 'tet_item_rec_quan_price'", TextView.class);
    target.tet_item_rec_taobaofan_price = Utils.findRequiredViewAsType(source, R.id.tet_item_rec_taobaofan_price, "field 'tet_item_rec_taobaofan_price'", TextView.class);
    target.tet_item_rec_taobao_ds_price = Utils.findRequiredViewAsType(source, R.id.tet_item_rec_taobao_ds_price, "field 'tet_item_rec_taobao_ds_price'", TextView.class);
    target.tet_item_rec_taobao_price = Utils.findRequiredViewAsType(source, R.id.tet_item_rec_taobao_price, "field 'tet_item_rec_taobao_price'", TextView.class);
    target.tet_item_rec_taobao_salenum = Utils.findRequiredViewAsType(source, R.id.tet_item_rec_taobao_salenum, "field 'tet_item_rec_taobao_salenum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BackMoneyGoodsSearchItemViewProvider.ViewHolder target = this.target;
    // A second unbind call stops here with an exception instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer holds the holder even though the fields
    // are released afterwards.
    this.target = null;

    // Releases the same eleven views the constructor assigned, in the same order.
    target.mLayout = null;
    target.goodsImg = null;
    target.rel_app = null;
    target.lay_taobao_guesslike = null;
    target.lay_item_rec_quan = null;
    target.tet_item_rec_taobaoName = null;
    target.tet_item_rec_quan_price = null;
    target.tet_item_rec_taobaofan_price = null;
    target.tet_item_rec_taobao_ds_price = null;
    target.tet_item_rec_taobao_price = null;
    target.tet_item_rec_taobao_salenum = null;
  }
}
