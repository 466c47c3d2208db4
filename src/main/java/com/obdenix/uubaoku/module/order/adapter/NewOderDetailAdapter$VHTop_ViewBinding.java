/*
 * Binds the 50 views of a NewOderDetailAdapter.VHTop header holder, which onBindViewHolder later
 * fills from a single Order, and clears them again. The constructor resolves each id under the
 * inflated header view and writes it into the holder field of the same name. unbind nulls every
 * one of those fields. Because the holder's fields are only usable after this constructor has run,
 * every id must exist in the header layout with a compatible view class.
 */
package com.obdenix.uubaoku.module.order.adapter;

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
import com.obdenix.uubaoku.module.newmain.view.CircleImageView;

public class NewOderDetailAdapter$VHTop_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind reads it back and nulls it, so a null value marks the bindings
   * as already released, and a second unbind then throws.
   */
  private NewOderDetailAdapter.VHTop target;

  /**
   * Runs once for each header holder, when VHTop's constructor calls ButterKnife.bind. If an id is
   * missing from source, or its view is of another class, findRequiredViewAsType throws
   * IllegalStateException with the quoted field name. The header layout must therefore carry all
   * 50 ids.
   */
  @UiThread
  public NewOderDetailAdapter$VHTop_ViewBinding(NewOderDetailAdapter.VHTop target, View source) {
    this.target = target;

    // tet_jiaoyi_type, tet_daifukuan_time and img_jiaoyi_type are the three views that
    // onBindViewHolder rewrites in every order-status branch.
    target.tet_jiaoyi_type = Utils.findRequiredViewAsType(source, R.id.tet_jiaoyi_type, "field 'tet_jiaoyi_type'", TextView.class);
    target.tet_daifukuan_time = Utils.findRequiredViewAsType(source, R.id.tet_daifukuan_time, "field 'tet_daifukuan_time'", TextView.class);
    target.img_jiaoyi_type = Utils.findRequiredViewAsType(source, R.id.img_jiaoyi_type, "field 'img_jiaoyi_type'", ImageView.class);
    // lay_wuliu and view_wuliu are hidden at the start of each header bind. Only the states that
    // need them make them visible again.
    target.lay_wuliu = Utils.findRequiredViewAsType(source, R.id.lay_wuliu, "field 'lay_wuliu'", LinearLayout.class);
    target.tet_wuliuxinxi = Utils.findRequiredViewAsType(source, R.id.tet_wuliuxinxi, "field 'tet_wuliuxinxi'", TextView.class);
    target.tet_wuliu_time = Utils.findRequiredViewAsType(source, R.id.tet_wuliu_time, "field 'tet_wuliu_time'", TextView.class);
    // view_wuliu is looked up with findRequiredView, without a class check, because its field is
    // declared as a plain View.
    target.view_wuliu = Utils.findRequiredView(source, R.id.view_wuliu, "field 'view_wuliu'");
    target.tet_user_name = Utils.findRequiredViewAsType(source, R.id.tet_user_name, "field 'tet_user_name'", TextView.class);
    target.tet_user_qiansouren = Utils.findRequiredViewAsType(source, R.id.tet_user_qiansouren, "field 'tet_user_qiansouren'", TextView.class);
    target.tet_user_phone = Utils.findRequiredViewAsType(source, R.id.tet_user_phone, "field 'tet_user_phone'", TextView.class);
    target.tet_user_address = Utils.findRequiredViewAsType(source, R.id.tet_user_address, "field 'tet_user_address'", TextView.class);
    // lay_goods is the container that addGoodsView appends one inflated row to for each order
    // item. The adapter empties it before each rebuild.
    target.lay_goods = Utils.findRequiredViewAsType(source, R.id.lay_goods, "field 'lay_goods'", LinearLayout.class);
    target.tet_zhifufangshi = Utils.findRequiredViewAsType(source, R.id.tet_zhifufangshi, "field 'tet_zhifufangshi'", TextView.class);
    target.tet_goodsprice = Utils.findRequiredViewAsType(source, R.id.tet_goodsprice, "field 'tet_goodsprice'", TextView.class);
    target.tet_fengmangjijin = Utils.findRequiredViewAsType(source, R.id.tet_fengmangjijin, "field 'tet_fengmangjijin'", TextView.class);
    target.tet_kuaidifei = Utils.findRequiredViewAsType(source, R.id.tet_kuaidifei, "field 'tet_kuaidifei'", TextView.class);
    target.tet_zhongliang = Utils.findRequiredViewAsType(source, R.id.tet_zhongliang, "field 'tet_zhongliang'", TextView.class);
    target.tet_tunhuojin = Utils.findRequiredViewAsType(source, R.id.tet_tunhuojin, "field 'tet_tunhuojin'", TextView.class);
    target.tet_youhuijuan = Utils.findRequiredViewAsType(source, R.id.tet_youhuijuan, "field 'tet_youhuijuan'", TextView.class);
    target.tet_youdian = Utils.findRequiredViewAsType(source, R.id.tet_youdian, "field 'tet_youdian'", TextView.class);
    target.tet_shiji_money = Utils.findRequiredViewAsType(source, R.id.tet_shiji_money, "field 'tet_shiji_money'", TextView.class);
    target.tet_zaixian = Utils.findRequiredViewAsType(source, R.id.tet_zaixian, "field 'tet_zaixian'", TextView.class);
    target.tet_tgj = Utils.findRequiredViewAsType(source, R.id.tet_tgj, "field 'tet_tgj'", TextView.class);
    // rel_kefu and rel_call are bound as RelativeLayout, so the layout must use that class or a
    // subclass for both ids. The adapter only attaches click listeners to them.
    target.rel_kefu = Utils.findRequiredViewAsType(source, R.id.rel_kefu, "field 'rel_kefu'", RelativeLayout.class);
    target.rel_call = Utils.findRequiredViewAsType(source, R.id.rel_call, "field 'rel_call'", RelativeLayout.class);
    target.tet_orderno = Utils.findRequiredViewAsType(source, R.id.tet_orderno, "field 'tet_orderno'", TextView.class);
    target.tet_fuzhi = Utils.findRequiredViewAsType(source, R.id.tet_fuzhi, "field 'tet_fuzhi'", TextView.class);
    target.tet_xiadan_time = Utils.findRequiredViewAsType(source, R.id.tet_xiadan_time, "field 'tet_xiadan_time'", TextView.class);
    target.lay_zhifu_time = Utils.findRequiredViewAsType(source, R.id.lay_zhifu_time, "field 'lay_zhifu_time'", LinearLayout.class);
    target.tet_zhifu_time = Utils.findRequiredViewAsType(source, R.id.tet_zhifu_time, "field 'tet_zhifu_time'", TextView.class);
    target.lay_fahuo_time = Utils.findRequiredViewAsType(source, R.id.lay_fahuo_time, "field 'lay_fahuo_time'", LinearLayout.class);
    target.tet_fahuo_time = Utils.findRequiredViewAsType(source, R.id.tet_fahuo_time, "field 'tet_fahuo_time'", TextView.class);
    target.lay_chengjiao_time = Utils.findRequiredViewAsType(source, R.id.lay_chengjiao_time, "field 'lay_chengjiao_time'", LinearLayout.class);
    target.tet_chengjiao_time = Utils.findRequiredViewAsType(source, R.id.tet_chengjiao_time, "field 'tet_chengjiao_time'", TextView.class);
    // img_shopicon, and img_toux1 and img_toux2 further down, are bound as CircleImageView. Glide
    // loads the shop icon and the member images into them.
    target.img_shopicon = Utils.findRequiredViewAsType(source, R.id.img_shopicon, "field 'img_shopicon'", CircleImageView.class);
    target.tet_shopname = Utils.findRequiredViewAsType(source, R.id.tet_shopname, "field 'tet_shopname'", TextView.class);
    target.lay_online = Utils.findRequiredViewAsType(source, R.id.lay_online, "field 'lay_online'", LinearLayout.class);
    target.lay_tunhuojin = Utils.findRequiredViewAsType(source, R.id.lay_tunhuojin, "field 'lay_tunhuojin'", LinearLayout.class);
    target.lay_youhuiquan = Utils.findRequiredViewAsType(source, R.id.lay_youhuiquan, "field 'lay_youhuiquan'", LinearLayout.class);
    target.lay_youdian = Utils.findRequiredViewAsType(source, R.id.lay_youdian, "field 'lay_youdian'", LinearLayout.class);
    target.lay_tgj = Utils.findRequiredViewAsType(source, R.id.lay_tgj, "field 'lay_tgj'", LinearLayout.class);
    target.lay_tuan = Utils.findRequiredViewAsType(source, R.id.lay_tuan, "field 'lay_tuan'", LinearLayout.class);
    target.tet_tuan_type = Utils.findRequiredViewAsType(source, R.id.tet_tuan_type, "field 'tet_tuan_type'", TextView.class);
    // countdown_time must be a CountdownView. The adapter calls start on it with the milliseconds
    // left until the order's TeamEndTime.
    target.countdown_time = Utils.findRequiredViewAsType(source, R.id.countdown_time, "field 'countdown_time'", CountdownView.class);
    target.img_toux1 = Utils.findRequiredViewAsType(source, R.id.img_toux1, "field 'img_toux1'", CircleImageView.class);
    target.img_toux2 = Utils.findRequiredViewAsType(source, R.id.img_toux2, "field 'img_toux2'", CircleImageView.class);
    target.lay_jkjf = Utils.findRequiredViewAsType(source, R.id.lay_jkjf, "field 'lay_jkjf'", LinearLayout.class);
    target.tet_jkjf = Utils.findRequiredViewAsType(source, R.id.tet_jkjf, "field 'tet_jkjf'", TextView.class);
    target.lay_xsjf = Utils.findRequiredViewAsType(source, R.id.lay_xsjf, "field 'lay_xsjf'", LinearLayout.class);
    target.tet_xsjf = Utils.findRequiredViewAsType(source, R.id.tet_xsjf, "field 'tet_xsjf'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewOderDetailAdapter.VHTop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same 50 fields that the constructor set, in the same order, so the holder no
    // longer references its views. Any field added to the constructor needs a matching line here.
    target.tet_jiaoyi_type = null;
    target.tet_daifukuan_time = null;
    target.img_jiaoyi_type = null;
    target.lay_wuliu = null;
    target.tet_wuliuxinxi = null;
    target.tet_wuliu_time = null;
    target.view_wuliu = null;
    target.tet_user_name = null;
    target.tet_user_qiansouren = null;
    target.tet_user_phone = null;
    target.tet_user_address = null;
    target.lay_goods = null;
    target.tet_zhifufangshi = null;
    target.tet_goodsprice = null;
    target.tet_fengmangjijin = null;
    target.tet_kuaidifei = null;
    target.tet_zhongliang = null;
    target.tet_tunhuojin = null;
    target.tet_youhuijuan = null;
    target.tet_youdian = null;
    target.tet_shiji_money = null;
    target.tet_zaixian = null;
    target.tet_tgj = null;
    target.rel_kefu = null;
    target.rel_call = null;
    target.tet_orderno = null;
    target.tet_fuzhi = null;
    target.tet_xiadan_time = null;
    target.lay_zhifu_time = null;
    target.tet_zhifu_time = null;
    target.lay_fahuo_time = null;
    target.tet_fahuo_time = null;
    target.lay_chengjiao_time = null;
    target.tet_chengjiao_time = null;
    target.img_shopicon = null;
    target.tet_shopname = null;
    target.lay_online = null;
    target.lay_tunhuojin = null;
    target.lay_youhuiquan = null;
    target.lay_youdian = null;
    target.lay_tgj = null;
    target.lay_tuan = null;
    target.tet_tuan_type = null;
    target.countdown_time = null;
    target.img_toux1 = null;
    target.img_toux2 = null;
    target.lay_jkjf = null;
    target.tet_jkjf = null;
    target.lay_xsjf = null;
    target.tet_xsjf = null;
  }
}
