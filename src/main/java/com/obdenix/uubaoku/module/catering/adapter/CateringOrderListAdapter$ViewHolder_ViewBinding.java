/*
 * Connects each field of a catering order row holder to its view in the inflated row layout, and
 * later detaches them. The constructor looks up eleven views by resource id and casts each one to
 * its field's declared type. unbind nulls the same eleven fields, so the holder no longer refers
 * to the row's views. ButterKnife.bind in the holder's constructor creates this object, and each
 * instance can be unbound only once.
 */
package com.obdenix.uubaoku.module.catering.adapter;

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

public class CateringOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set in the constructor and cleared by unbind, which also treats it
   * as the sign that the bindings are still live.
   */
  private CateringOrderListAdapter.ViewHolder target;

  @UiThread
  public CateringOrderListAdapter$ViewHolder_ViewBinding(CateringOrderListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: if the layout lacks the id, or the view has a different type,
    // ButterKnife throws and names the field in its message. Renaming an id in the row layout
    // therefore has to be matched here and in the holder's @BindView annotations.
    target.tvItemCateringOrderlistOrderid = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_orderlist_orderid, "field 'tvItemCateringOrderlistOrderid'", TextView.class);
    target.tvItemCateringOrderlistType = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_orderlist_type, "field 'tvItemCateringOrderlistType'", TextView.class);
    target.llItemCateringOrderlistIdandtype = Utils.findRequiredViewAsType(source, R.id.ll_item_catering_orderlist_idandtype, "field 'llItemCateringOrderlistIdandtype'", LinearLayout.class);
    target.imgItemCateringOrderlist = Utils.findRequiredViewAsType(source, R.id.img_item_catering_orderlist, "field 'imgItemCateringOrderlist'", ImageView.class);
    target.tvItemCateringOrderlistShopname = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_orderlist_shopname, "field 'tvItemCateringOrderlistShopname'", TextView.class);
    target.tvItemCateringOrderlistTime = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_orderlist_time, "field 'tvItemCateringOrderlistTime'", TextView.class);
    target.tvItemCateringOrderlistMoney = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_orderlist_money, "field 'tvItemCateringOrderlistMoney'", TextView.class);
    target.tvItemCateringOrderlistYellow = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_orderlist_yellow, "field 'tvItemCateringOrderlistYellow'", TextView.class);
    target.tvItemCateringOrderlistBlack = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_orderlist_black, "field 'tvItemCateringOrderlistBlack'", TextView.class);
    target.llItemCateringOrderlistTime = Utils.findRequiredViewAsType(source, R.id.ll_item_catering_orderlist_time, "field 'llItemCateringOrderlistTime'", LinearLayout.class);
    target.cvItemCateringOrderlist = Utils.findRequiredViewAsType(source, R.id.cv_item_catering_orderlist, "field 'cvItemCateringOrderlist'", CountdownView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CateringOrderListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, rather than quietly succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the check above trips on any later call.
    this.target = null;

    // Dropping these references lets the row's views be released even if the holder object itself
    // stays reachable.
    target.tvItemCateringOrderlistOrderid = null;
    target.tvItemCateringOrderlistType = null;
    target.llItemCateringOrderlistIdandtype = null;
    target.imgItemCateringOrderlist = null;
    target.tvItemCateringOrderlistShopname = null;
    target.tvItemCateringOrderlistTime = null;
    target.tvItemCateringOrderlistMoney = null;
    target.tvItemCateringOrderlistYellow = null;
    target.tvItemCateringOrderlistBlack = null;
    target.llItemCateringOrderlistTime = null;
    target.cvItemCateringOrderlist = null;
  }
}
