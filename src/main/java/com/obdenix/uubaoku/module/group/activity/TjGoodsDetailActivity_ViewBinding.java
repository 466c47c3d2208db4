/*
 * Assigns 24 view fields of TjGoodsDetailActivity from the source view in the constructor, after
 * the base binding, and sets the same 24 fields back to null in unbind before the base class
 * unbinds. Each lookup uses Utils.findRequiredViewAsType, which throws an exception naming the
 * field when the id is absent or the view has another type. A few field names differ from their
 * ids, such as customer_service, follow and the three price and count text views, so the id, not
 * the field name, decides which view is bound.
 */
package com.obdenix.uubaoku.module.group.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class TjGoodsDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TjGoodsDetailActivity target;

  /**
   * super(target, source) runs first, so the base class's bindings are in place before these
   * fields are assigned.
   */
  @UiThread
  public TjGoodsDetailActivity_ViewBinding(TjGoodsDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.lay_detail_top = Utils.findRequiredViewAsType(source, R.id.lay_detail_top, "field 'lay_detail_top'", LinearLayout.class);
    target.rel_fcs = Utils.findRequiredViewAsType(source, R.id.rel_fcs, "field 'rel_fcs'", RelativeLayout.class);
    target.rel_finish = Utils.findRequiredViewAsType(source, R.id.rel_finish, "field 'rel_finish'", RelativeLayout.class);
    target.rel_car = Utils.findRequiredViewAsType(source, R.id.rel_car, "field 'rel_car'", RelativeLayout.class);
    target.rel_fenxiang = Utils.findRequiredViewAsType(source, R.id.rel_fenxiang, "field 'rel_fenxiang'", RelativeLayout.class);
    target.rel_share_zanwei = Utils.findRequiredViewAsType(source, R.id.rel_share_zanwei, "field 'rel_share_zanwei'", RelativeLayout.class);
    target.img_back_finish = Utils.findRequiredViewAsType(source, R.id.img_back_finish, "field 'img_back_finish'", ImageView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.view_baobei = Utils.findRequiredViewAsType(source, R.id.view_baobei, "field 'view_baobei'", TextView.class);
    target.view_pingjia = Utils.findRequiredViewAsType(source, R.id.view_pingjia, "field 'view_pingjia'", TextView.class);
    target.view_xiangqing = Utils.findRequiredViewAsType(source, R.id.view_xiangqing, "field 'view_xiangqing'", TextView.class);
    target.img_cart = Utils.findRequiredViewAsType(source, R.id.img_cart, "field 'img_cart'", ImageView.class);
    target.img_share_top_black = Utils.findRequiredViewAsType(source, R.id.img_share_top_black, "field 'img_share_top_black'", ImageView.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.contentRv, "field 'contentRv'", RecyclerView.class);
    target.lin_jiyoudian = Utils.findRequiredViewAsType(source, R.id.lin_jiyoudian, "field 'lin_jiyoudian'", LinearLayout.class);
    // Field customer_service is bound from id lin_customer_service, and follow from lin_follow.
    target.customer_service = Utils.findRequiredViewAsType(source, R.id.lin_customer_service, "field 'customer_service'", LinearLayout.class);
    target.follow = Utils.findRequiredViewAsType(source, R.id.lin_follow, "field 'follow'", LinearLayout.class);
    target.imgFollow = Utils.findRequiredViewAsType(source, R.id.imgFollow, "field 'imgFollow'", ImageView.class);
    target.lin_only_buy = Utils.findRequiredViewAsType(source, R.id.lin_only_buy, "field 'lin_only_buy'", LinearLayout.class);
    target.lin_group_buy = Utils.findRequiredViewAsType(source, R.id.lin_group_buy, "field 'lin_group_buy'", LinearLayout.class);
    // These three text fields come from ids with a tv_ prefix, e.g. only_buy_price from
    // tv_only_buy_price.
    target.only_buy_price = Utils.findRequiredViewAsType(source, R.id.tv_only_buy_price, "field 'only_buy_price'", TextView.class);
    target.group_buy_price = Utils.findRequiredViewAsType(source, R.id.tv_group_buy_price, "field 'group_buy_price'", TextView.class);
    target.group_buy_num = Utils.findRequiredViewAsType(source, R.id.tv_group_buy_num, "field 'group_buy_num'", TextView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    TjGoodsDetailActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here; a field added to one list has to be
    // added to the other.
    target.lay_detail_top = null;
    target.rel_fcs = null;
    target.rel_finish = null;
    target.rel_car = null;
    target.rel_fenxiang = null;
    target.rel_share_zanwei = null;
    target.img_back_finish = null;
    target.radioGroup = null;
    target.view_baobei = null;
    target.view_pingjia = null;
    target.view_xiangqing = null;
    target.img_cart = null;
    target.img_share_top_black = null;
    target.contentRv = null;
    target.lin_jiyoudian = null;
    target.customer_service = null;
    target.follow = null;
    target.imgFollow = null;
    target.lin_only_buy = null;
    target.lin_group_buy = null;
    target.only_buy_price = null;
    target.group_buy_price = null;
    target.group_buy_num = null;
    target.scroll = null;

    // The base unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
