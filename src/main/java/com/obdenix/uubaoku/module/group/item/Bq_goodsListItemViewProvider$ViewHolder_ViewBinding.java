/*
 * Fills the eight view fields of the group-buy product row holder: the image, name, title, team
 * size, team price and joined-count views, and the two button layouts. It also clears them again.
 * Each view is a required lookup by id, so a layout missing any of them fails when the binding is
 * built, not later on first use. unbind() nulls the target before clearing the fields, so a second
 * call throws.
 */
package com.obdenix.uubaoku.module.group.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class Bq_goodsListItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private Bq_goodsListItemViewProvider.ViewHolder target;

  @UiThread
  public Bq_goodsListItemViewProvider$ViewHolder_ViewBinding(
      Bq_goodsListItemViewProvider.ViewHolder target, View source) {
    this.target = target;

    target.goods_img = Utils.findRequiredViewAsType(source, R.id.bq_goods_img, "field 'goods_img'", ImageView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.bq_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_goods_title = Utils.findRequiredViewAsType(source, R.id.bq_goods_title, "field 'tv_goods_title'", TextView.class);
    target.tv_pt_num = Utils.findRequiredViewAsType(source, R.id.bq_goods_pt_num, "field 'tv_pt_num'", TextView.class);
    target.tv_pt_price = Utils.findRequiredViewAsType(source, R.id.bq_goods_pt_price, "field 'tv_pt_price'", TextView.class);
    target.tv_ct_num = Utils.findRequiredViewAsType(source, R.id.bq_goods_ct_num, "field 'tv_ct_num'", TextView.class);
    target.but_kt = Utils.findRequiredViewAsType(source, R.id.but_kt, "field 'but_kt'", LinearLayout.class);
    target.but_jyd = Utils.findRequiredViewAsType(source, R.id.but_jyd, "field 'but_jyd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Bq_goodsListItemViewProvider.ViewHolder target = this.target;
    // The target is checked and dropped before its fields are cleared, so a repeated unbind fails
    // at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goods_img = null;
    target.tv_goods_name = null;
    target.tv_goods_title = null;
    target.tv_pt_num = null;
    target.tv_pt_price = null;
    target.tv_ct_num = null;
    target.but_kt = null;
    target.but_jyd = null;
  }
}
