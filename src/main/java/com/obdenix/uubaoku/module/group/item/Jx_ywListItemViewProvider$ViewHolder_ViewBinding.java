/*
 * Connects the eight view fields of Jx_ywListItemViewProvider.ViewHolder to views in the goods row
 * by layout id; goods_name maps to jx_name_goods, and the title, price and count fields map to ids
 * with the jx_ prefix. unbind drops every reference so the holder no longer points at the views.
 */
package com.obdenix.uubaoku.module.group.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.view.SquareImageView;

public class Jx_ywListItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private Jx_ywListItemViewProvider.ViewHolder target;

  @UiThread
  public Jx_ywListItemViewProvider$ViewHolder_ViewBinding(Jx_ywListItemViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class makes construction throw,
    // with the field named in the message.
    target.img_goods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'img_goods'", SquareImageView.class);
    target.goods_name = Utils.findRequiredViewAsType(source, R.id.jx_name_goods, "field 'goods_name'", TextView.class);
    target.goods_title = Utils.findRequiredViewAsType(source, R.id.jx_goods_title, "field 'goods_title'", TextView.class);
    target.pt_price = Utils.findRequiredViewAsType(source, R.id.jx_pt_price, "field 'pt_price'", TextView.class);
    target.sc_price = Utils.findRequiredViewAsType(source, R.id.jx_sc_price, "field 'sc_price'", TextView.class);
    target.pt_num = Utils.findRequiredViewAsType(source, R.id.jx_pt_num, "field 'pt_num'", TextView.class);
    target.ct_num = Utils.findRequiredViewAsType(source, R.id.jx_ct_num, "field 'ct_num'", TextView.class);
    target.but_kt = Utils.findRequiredViewAsType(source, R.id.but_kt, "field 'but_kt'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Jx_ywListItemViewProvider.ViewHolder target = this.target;
    // Because target is cleared right after this check, calling unbind twice fails here rather
    // than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_goods = null;
    target.goods_name = null;
    target.goods_title = null;
    target.pt_price = null;
    target.sc_price = null;
    target.pt_num = null;
    target.ct_num = null;
    target.but_kt = null;
  }
}
