/*
 * Connects a MyTjListItemViewProvider.ViewHolder to the views inside one inflated list row, and
 * later releases them. The constructor looks up each child of the source view by resource id and
 * stores it in the matching holder field, so the holder is ready to use once construction returns.
 * unbind clears those same fields and drops the holder reference. The two methods work as a pair
 * on one shared target: unbind may run once after the constructor, and a second call fails.
 */
package com.obdenix.uubaoku.module.group.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.view.SquareImageView;

public class MyTjListItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled and later cleared. The constructor sets it and unbind nulls it,
   * which is how a repeated unbind is detected.
   */
  private MyTjListItemViewProvider.ViewHolder target;

  @UiThread
  public MyTjListItemViewProvider$ViewHolder_ViewBinding(MyTjListItemViewProvider.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches the source view tree for the id and casts the result to the given
    // class. ButterKnife's required lookup throws IllegalStateException, naming the quoted field,
    // when the id is absent or the view has another type. A layout missing any of these ids
    // therefore fails here rather than later when data is bound.
    target.tuan_img = Utils.findRequiredViewAsType(source, R.id.tuan_img, "field 'tuan_img'", ImageView.class);
    target.order_num = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'order_num'", TextView.class);
    target.order_start = Utils.findRequiredViewAsType(source, R.id.order_start, "field 'order_start'", TextView.class);
    target.tuan_goods_img = Utils.findRequiredViewAsType(source, R.id.tuan_goods_img, "field 'tuan_goods_img'", SquareImageView.class);
    target.tuan_goods_name = Utils.findRequiredViewAsType(source, R.id.tuan_goods_name, "field 'tuan_goods_name'", TextView.class);
    target.tuan_goods_title = Utils.findRequiredViewAsType(source, R.id.tuan_goods_title, "field 'tuan_goods_title'", TextView.class);
    target.tuan_num = Utils.findRequiredViewAsType(source, R.id.tuan_num, "field 'tuan_num'", TextView.class);
    target.tuan_user_phone = Utils.findRequiredViewAsType(source, R.id.tuan_user_phone, "field 'tuan_user_phone'", TextView.class);
    target.butJoinGroup = Utils.findRequiredViewAsType(source, R.id.butJoinGroup, "field 'butJoinGroup'", TextView.class);
    target.tuan_look_wl = Utils.findRequiredViewAsType(source, R.id.tuan_look_wl, "field 'tuan_look_wl'", TextView.class);
    target.lin_but = Utils.findRequiredViewAsType(source, R.id.lin_but, "field 'lin_but'", LinearLayout.class);
    target.but_sure = Utils.findRequiredViewAsType(source, R.id.but_sure, "field 'but_sure'", TextView.class);
    target.but_evaluate = Utils.findRequiredViewAsType(source, R.id.but_evaluate, "field 'but_evaluate'", TextView.class);
    // The field name and the id differ here: but_detail1 takes the view with id tuan_look_detail,
    // and the next line maps but_look_detail2 to tuan_look_detail2.
    target.but_detail1 = Utils.findRequiredViewAsType(source, R.id.tuan_look_detail, "field 'but_detail1'", TextView.class);
    target.but_look_detail2 = Utils.findRequiredViewAsType(source, R.id.tuan_look_detail2, "field 'but_look_detail2'", TextView.class);
    target.butJoinGroup2 = Utils.findRequiredViewAsType(source, R.id.butJoinGroup2, "field 'butJoinGroup2'", TextView.class);
    target.lin_tj_group_price = Utils.findRequiredViewAsType(source, R.id.lin_tj_group_price, "field 'lin_tj_group_price'", RelativeLayout.class);
    target.lin_tj_sc_price = Utils.findRequiredViewAsType(source, R.id.lin_tj_sc_price, "field 'lin_tj_sc_price'", RelativeLayout.class);
    target.tuan_tj_price = Utils.findRequiredViewAsType(source, R.id.tuan_tj_price, "field 'tuan_tj_price'", TextView.class);
    target.tuan_tj_num = Utils.findRequiredViewAsType(source, R.id.tuan_tj_num, "field 'tuan_tj_num'", TextView.class);
    target.lin_jx_group_price = Utils.findRequiredViewAsType(source, R.id.lin_jx_group_price, "field 'lin_jx_group_price'", RelativeLayout.class);
    target.lin_jx_sc_price = Utils.findRequiredViewAsType(source, R.id.lin_jx_sc_price, "field 'lin_jx_sc_price'", RelativeLayout.class);
    target.tuan_jx_price = Utils.findRequiredViewAsType(source, R.id.tuan_jx_price, "field 'tuan_jx_price'", TextView.class);
    target.tuan_old_price = Utils.findRequiredViewAsType(source, R.id.tuan_old_price, "field 'tuan_old_price'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.linTime = Utils.findRequiredViewAsType(source, R.id.linTime, "field 'linTime'", LinearLayout.class);
    // CountdownView comes from the countdownview library, so the layout must declare that widget
    // type under this id or the type check in the lookup rejects it.
    target.countdownTime = Utils.findRequiredViewAsType(source, R.id.countdownTime, "field 'countdownTime'", CountdownView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTjListItemViewProvider.ViewHolder target = this.target;
    // A null target means unbind already ran, and the exception makes a second call fail loudly
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the guard above trips on any
    // later call even though the local copy is still used below.
    this.target = null;

    // Clearing every field lets the row's views be collected while the holder object itself may
    // still be referenced. Any code that reads these fields after unbind sees null.
    target.tuan_img = null;
    target.order_num = null;
    target.order_start = null;
    target.tuan_goods_img = null;
    target.tuan_goods_name = null;
    target.tuan_goods_title = null;
    target.tuan_num = null;
    target.tuan_user_phone = null;
    target.butJoinGroup = null;
    target.tuan_look_wl = null;
    target.lin_but = null;
    target.but_sure = null;
    target.but_evaluate = null;
    target.but_detail1 = null;
    target.but_look_detail2 = null;
    target.butJoinGroup2 = null;
    target.lin_tj_group_price = null;
    target.lin_tj_sc_price = null;
    target.tuan_tj_price = null;
    target.tuan_tj_num = null;
    target.lin_jx_group_price = null;
    target.lin_jx_sc_price = null;
    target.tuan_jx_price = null;
    target.tuan_old_price = null;
    target.tv1 = null;
    target.linTime = null;
    target.countdownTime = null;
  }
}
