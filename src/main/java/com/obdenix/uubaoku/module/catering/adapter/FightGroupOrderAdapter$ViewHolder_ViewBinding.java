/*
 * Connects each field of a FightGroupOrderAdapter.ViewHolder to its view in an order row, and
 * clears those fields again. The constructor looks up each of the twelve views by resource id
 * under the given root view and casts it to the field's type. unbind sets the same fields back to
 * null. This class must run on the UI thread, and unbind may be called only once per binding.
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

/**
 * Holds the bound holder until unbind. A null target means the bindings have already been cleared.
 */
public class FightGroupOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FightGroupOrderAdapter.ViewHolder target;

  /**
   * ButterKnife.bind calls this with the holder and its row view. Any id lookup that fails stops
   * binding with an error.
   */
  @UiThread
  public FightGroupOrderAdapter$ViewHolder_ViewBinding(FightGroupOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when no view with this id exists under source or when the view
    // has another type. The quoted field name is used in that error message.
    target.tvItemCateringOrderlistOrderid = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_orderlist_orderid, "field 'tvItemCateringOrderlistOrderid'", TextView.class);
    target.tvItemCateringOrderlistType = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_orderlist_type, "field 'tvItemCateringOrderlistType'", TextView.class);
    target.llItemCateringOrderlistIdandtype = Utils.findRequiredViewAsType(source, R.id.ll_item_catering_orderlist_idandtype, "field 'llItemCateringOrderlistIdandtype'", LinearLayout.class);
    target.imgItemCateringOrderlist = Utils.findRequiredViewAsType(source, R.id.img_item_catering_orderlist, "field 'imgItemCateringOrderlist'", ImageView.class);
    target.tvItemCateringOrderlistShopname = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_orderlist_shopname, "field 'tvItemCateringOrderlistShopname'", TextView.class);
    target.tvItemCateringOrderlistTime = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_orderlist_time, "field 'tvItemCateringOrderlistTime'", TextView.class);
    target.tvItemCateringOrderlistDesc = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_orderlist_desc, "field 'tvItemCateringOrderlistDesc'", TextView.class);
    target.tvItemCateringOrderlistMoney = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_orderlist_money, "field 'tvItemCateringOrderlistMoney'", TextView.class);
    target.tvItemCateringOrderlistYellow = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_orderlist_yellow, "field 'tvItemCateringOrderlistYellow'", TextView.class);
    target.tvItemCateringOrderlistBlack = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_orderlist_black, "field 'tvItemCateringOrderlistBlack'", TextView.class);
    target.llItemCateringOrderlistTime = Utils.findRequiredViewAsType(source, R.id.ll_item_catering_orderlist_time, "field 'llItemCateringOrderlistTime'", LinearLayout.class);
    // The countdown view must be a CountdownView from the countdownview library, or the cast
    // fails.
    target.cvItemCateringOrderlist = Utils.findRequiredViewAsType(source, R.id.cv_item_catering_orderlist, "field 'cvItemCateringOrderlist'", CountdownView.class);
  }

  /**
   * Subclasses that override this must call super so the fields are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    FightGroupOrderAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a call made during clearing also
    // sees the bindings as gone.
    this.target = null;

    // Nulling every field drops the holder's references to the row's views once the row is
    // released.
    target.tvItemCateringOrderlistOrderid = null;
    target.tvItemCateringOrderlistType = null;
    target.llItemCateringOrderlistIdandtype = null;
    target.imgItemCateringOrderlist = null;
    target.tvItemCateringOrderlistShopname = null;
    target.tvItemCateringOrderlistTime = null;
    target.tvItemCateringOrderlistDesc = null;
    target.tvItemCateringOrderlistMoney = null;
    target.tvItemCateringOrderlistYellow = null;
    target.tvItemCateringOrderlistBlack = null;
    target.llItemCateringOrderlistTime = null;
    target.cvItemCateringOrderlist = null;
  }
}
