/*
 * Binds the ten view fields of a booking-order row holder by finding each id in the row view, and
 * clears them again on unbind. The constructor runs once per holder with the inflated row as
 * source. unbind then nulls every field and the stored target, so calling it a second time throws.
 */
package com.obdenix.uubaoku.module.catering.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.view.SquareImageView;

public class CateringBookingOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private CateringBookingOrderListAdapter.ViewHolder target;

  @UiThread
  public CateringBookingOrderListAdapter$ViewHolder_ViewBinding(CateringBookingOrderListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // row layout or the view is not of the given class. So a layout edit that drops or retypes one
    // of these views fails at holder creation instead of leaving a null field.
    target.tvItemCateringBookingorderlistTime = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_bookingorderlist_time, "field 'tvItemCateringBookingorderlistTime'", TextView.class);
    target.tvItemCateringBookingorderlistStatus = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_bookingorderlist_status, "field 'tvItemCateringBookingorderlistStatus'", TextView.class);
    target.llItemCateringBookingorderlistTop = Utils.findRequiredViewAsType(source, R.id.ll_item_catering_bookingorderlist_top, "field 'llItemCateringBookingorderlistTop'", LinearLayout.class);
    target.imgItemCateringBookingorderlist = Utils.findRequiredViewAsType(source, R.id.img_item_catering_bookingorderlist, "field 'imgItemCateringBookingorderlist'", SquareImageView.class);
    target.tvItemCateringBookingorderlistDianpuname = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_bookingorderlist_dianpuname, "field 'tvItemCateringBookingorderlistDianpuname'", TextView.class);
    target.tvItemCateringBookingorderlistAddress = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_bookingorderlist_address, "field 'tvItemCateringBookingorderlistAddress'", TextView.class);
    target.tvItemCateringBookingorderlistDinnernum = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_bookingorderlist_dinnernum, "field 'tvItemCateringBookingorderlistDinnernum'", TextView.class);
    target.llItemCateringBookingorderlistContent = Utils.findRequiredViewAsType(source, R.id.ll_item_catering_bookingorderlist_content, "field 'llItemCateringBookingorderlistContent'", LinearLayout.class);
    target.btnItemBookinglist1 = Utils.findRequiredViewAsType(source, R.id.btn_item_bookinglist_1, "field 'btnItemBookinglist1'", Button.class);
    target.btnItemBookinglist2 = Utils.findRequiredViewAsType(source, R.id.btn_item_bookinglist_2, "field 'btnItemBookinglist2'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CateringBookingOrderListAdapter.ViewHolder target = this.target;
    // unbind may run only once. The target is copied to a local and cleared before the fields, so
    // the holder reference is released while the fields are still nulled through the local.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list mirrors the constructor: a field added there needs a matching null here.
    target.tvItemCateringBookingorderlistTime = null;
    target.tvItemCateringBookingorderlistStatus = null;
    target.llItemCateringBookingorderlistTop = null;
    target.imgItemCateringBookingorderlist = null;
    target.tvItemCateringBookingorderlistDianpuname = null;
    target.tvItemCateringBookingorderlistAddress = null;
    target.tvItemCateringBookingorderlistDinnernum = null;
    target.llItemCateringBookingorderlistContent = null;
    target.btnItemBookinglist1 = null;
    target.btnItemBookinglist2 = null;
  }
}
