/*
 * Wires the views of one MyBqListItemViewProvider row into its ViewHolder: the constructor looks
 * up each view by id under the row root and stores it in the holder's matching field. unbind does
 * the reverse, setting every one of those fields back to null. The ViewHolder constructor triggers
 * this through ButterKnife.bind, so all fields are filled before onBindViewHolder first reads
 * them.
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

import cn.iwgang.countdownview.CountdownView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.view.SquareImageView;

public class MyBqListItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to mark the binding as already
   * released.
   */
  private MyBqListItemViewProvider.ViewHolder target;

  @UiThread
  public MyBqListItemViewProvider$ViewHolder_ViewBinding(MyBqListItemViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view has another type,
    // and the "field '…'" string names the field in that error. The item_my_bqlist layout inflated
    // by the provider must therefore contain every id below with a matching view class.
    target.img_tuan = Utils.findRequiredViewAsType(source, R.id.img_tuan, "field 'img_tuan'", ImageView.class);
    target.img_tuan_start = Utils.findRequiredViewAsType(source, R.id.img_tuan_start, "field 'img_tuan_start'", ImageView.class);
    target.order_num = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'order_num'", TextView.class);
    target.tuan_prize = Utils.findRequiredViewAsType(source, R.id.tuan_prize, "field 'tuan_prize'", TextView.class);
    // The view found under img_goods must be a SquareImageView, not just any ImageView, or this
    // lookup fails.
    target.img_goods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'img_goods'", SquareImageView.class);
    target.goods_name = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goods_name'", TextView.class);
    target.goods_title = Utils.findRequiredViewAsType(source, R.id.goods_title, "field 'goods_title'", TextView.class);
    target.tuan_user_name = Utils.findRequiredViewAsType(source, R.id.tuan_user_name, "field 'tuan_user_name'", TextView.class);
    target.tuan_start = Utils.findRequiredViewAsType(source, R.id.tuan_start, "field 'tuan_start'", TextView.class);
    target.tuan_num = Utils.findRequiredViewAsType(source, R.id.tuan_num, "field 'tuan_num'", TextView.class);
    target.tuan_lucky_num = Utils.findRequiredViewAsType(source, R.id.tuan_lucky_num, "field 'tuan_lucky_num'", TextView.class);
    target.goods_sprice = Utils.findRequiredViewAsType(source, R.id.goods_sprice, "field 'goods_sprice'", TextView.class);
    target.tuan_lucky_detail = Utils.findRequiredViewAsType(source, R.id.tuan_lucky_detail, "field 'tuan_lucky_detail'", TextView.class);
    target.lin_time = Utils.findRequiredViewAsType(source, R.id.lin_time, "field 'lin_time'", LinearLayout.class);
    // The view for countdown_time must be a CountdownView, because the provider calls start, stop
    // and updateShow on it.
    target.countdown_time = Utils.findRequiredViewAsType(source, R.id.countdown_time, "field 'countdown_time'", CountdownView.class);
    target.tuan_request_ct = Utils.findRequiredViewAsType(source, R.id.tuan_request_ct, "field 'tuan_request_ct'", TextView.class);
    target.lin_lucky_num = Utils.findRequiredViewAsType(source, R.id.lin_lucky_num, "field 'lin_lucky_num'", LinearLayout.class);
    target.lin_cha_num = Utils.findRequiredViewAsType(source, R.id.lin_cha_num, "field 'lin_cha_num'", LinearLayout.class);
    target.order_cha_num = Utils.findRequiredViewAsType(source, R.id.order_cha_num, "field 'order_cha_num'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
  }

  /**
   * Fails on a second call rather than nulling fields twice. The target reference is dropped
   * before the holder's fields are cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyBqListItemViewProvider.ViewHolder target = this.target;
    // A null target means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_tuan = null;
    target.img_tuan_start = null;
    target.order_num = null;
    target.tuan_prize = null;
    target.img_goods = null;
    target.goods_name = null;
    target.goods_title = null;
    target.tuan_user_name = null;
    target.tuan_start = null;
    target.tuan_num = null;
    target.tuan_lucky_num = null;
    target.goods_sprice = null;
    target.tuan_lucky_detail = null;
    target.lin_time = null;
    target.countdown_time = null;
    target.tuan_request_ct = null;
    target.lin_lucky_num = null;
    target.lin_cha_num = null;
    target.order_cha_num = null;
    target.tv4 = null;
  }
}
