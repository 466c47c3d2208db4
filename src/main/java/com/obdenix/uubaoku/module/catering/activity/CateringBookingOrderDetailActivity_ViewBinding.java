/*
 * Connects the activity's view fields to the inflated layout and later disconnects them. The
 * constructor first lets the base binding handle its part, then finds each view by its id under
 * source, checks it against the field's declared type and assigns it to target.
 * Utils.findRequiredViewAsType throws, naming the field, if a view is missing or has another type.
 * unbind reverses this: it drops the stored target, sets each of the same fields back to null,
 * then lets the base binding clear its part. An instance can be unbound once; a second call
 * throws.
 */
package com.obdenix.uubaoku.module.catering.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;
import com.obdenix.uubaoku.module.base.view.SquareImageView;

public class CateringBookingOrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity being bound. It is set in the constructor and cleared at the start of unbind, and
   * a null value is how a repeated unbind is detected.
   */
  private CateringBookingOrderDetailActivity target;

  @UiThread
  public CateringBookingOrderDetailActivity_ViewBinding(CateringBookingOrderDetailActivity target,
      View source) {
    // The base binding runs first, so views bound by the base class are set before this class
    // binds its own.
    super(target, source);

    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. The quoted
    // text names the field in the error raised on failure, so a layout change that drops or
    // retypes one of these views fails here, when the binding is created.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llClose = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'llClose'", LinearLayout.class);
    target.textCancel = Utils.findRequiredViewAsType(source, R.id.text_cancel, "field 'textCancel'", TextView.class);
    target.llCancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.ivRight1 = Utils.findRequiredViewAsType(source, R.id.iv_right1, "field 'ivRight1'", ImageView.class);
    target.llShare1 = Utils.findRequiredViewAsType(source, R.id.ll_share1, "field 'llShare1'", LinearLayout.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.llSet = Utils.findRequiredViewAsType(source, R.id.ll_set, "field 'llSet'", LinearLayout.class);
    target.relShareZanwei = Utils.findRequiredViewAsType(source, R.id.rel_share_zanwei, "field 'relShareZanwei'", RelativeLayout.class);
    target.layInclude2 = Utils.findRequiredViewAsType(source, R.id.lay_include2, "field 'layInclude2'", LinearLayout.class);
    // The layout, id and field type must agree: each class argument must be the view's real class
    // or a superclass of it.
    target.llCateringBookorderdetailToolbar = Utils.findRequiredViewAsType(source, R.id.ll_catering_bookorderdetail_toolbar, "field 'llCateringBookorderdetailToolbar'", LinearLayout.class);
    target.tvItemCateringBookingorderlistTime = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_bookingorderlist_time, "field 'tvItemCateringBookingorderlistTime'", TextView.class);
    target.tvItemCateringBookingorderlistStatus = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_bookingorderlist_status, "field 'tvItemCateringBookingorderlistStatus'", TextView.class);
    target.llItemCateringBookingorderlistTop = Utils.findRequiredViewAsType(source, R.id.ll_item_catering_bookingorderlist_top, "field 'llItemCateringBookingorderlistTop'", LinearLayout.class);
    // The cover image needs a SquareImageView in the layout, not a plain ImageView.
    target.imgItemCateringBookingorderlist = Utils.findRequiredViewAsType(source, R.id.img_item_catering_bookingorderlist, "field 'imgItemCateringBookingorderlist'", SquareImageView.class);
    target.tvItemCateringBookingorderlistDianpuname = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_bookingorderlist_dianpuname, "field 'tvItemCateringBookingorderlistDianpuname'", TextView.class);
    target.tvItemCateringBookingorderlistAddress = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_bookingorderlist_address, "field 'tvItemCateringBookingorderlistAddress'", TextView.class);
    target.tvItemCateringBookingorderlistDinnernum = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_bookingorderlist_dinnernum, "field 'tvItemCateringBookingorderlistDinnernum'", TextView.class);
    target.llItemCateringBookingorderlistContent = Utils.findRequiredViewAsType(source, R.id.ll_item_catering_bookingorderlist_content, "field 'llItemCateringBookingorderlistContent'", LinearLayout.class);
    // Despite the rl prefix, this field is declared and bound as LinearLayout, so the view under
    // this id must be a LinearLayout or a subclass.
    target.rlCateringBookorderdetailShopinfo = Utils.findRequiredViewAsType(source, R.id.rl_catering_bookorderdetail_shopinfo, "field 'rlCateringBookorderdetailShopinfo'", LinearLayout.class);
    target.tvCateringPayresultTag2 = Utils.findRequiredViewAsType(source, R.id.tv_catering_payresult_tag2, "field 'tvCateringPayresultTag2'", TextView.class);
    target.tvCateringPayresultTagresult2 = Utils.findRequiredViewAsType(source, R.id.tv_catering_payresult_tagresult2, "field 'tvCateringPayresultTagresult2'", TextView.class);
    target.tvCateringPayresultTag3 = Utils.findRequiredViewAsType(source, R.id.tv_catering_payresult_tag3, "field 'tvCateringPayresultTag3'", TextView.class);
    target.tvCateringPayresultTagresult3 = Utils.findRequiredViewAsType(source, R.id.tv_catering_payresult_tagresult3, "field 'tvCateringPayresultTagresult3'", TextView.class);
    target.tvCateringPayresultTag4 = Utils.findRequiredViewAsType(source, R.id.tv_catering_payresult_tag4, "field 'tvCateringPayresultTag4'", TextView.class);
    target.tvCateringPayresultTagresult4 = Utils.findRequiredViewAsType(source, R.id.tv_catering_payresult_tagresult4, "field 'tvCateringPayresultTagresult4'", TextView.class);
    target.tvCateringPayresultTag5 = Utils.findRequiredViewAsType(source, R.id.tv_catering_payresult_tag5, "field 'tvCateringPayresultTag5'", TextView.class);
    target.tvCateringPayresultTagresult5 = Utils.findRequiredViewAsType(source, R.id.tv_catering_payresult_tagresult5, "field 'tvCateringPayresultTagresult5'", TextView.class);
    target.tvCateringPayresultTag6 = Utils.findRequiredViewAsType(source, R.id.tv_catering_payresult_tag6, "field 'tvCateringPayresultTag6'", TextView.class);
    target.tvCateringPayresultTagresult6 = Utils.findRequiredViewAsType(source, R.id.tv_catering_payresult_tagresult6, "field 'tvCateringPayresultTagresult6'", TextView.class);
    target.tvCateringPayresultTag7 = Utils.findRequiredViewAsType(source, R.id.tv_catering_payresult_tag7, "field 'tvCateringPayresultTag7'", TextView.class);
    target.tvCateringPayresultTagresult7 = Utils.findRequiredViewAsType(source, R.id.tv_catering_payresult_tagresult7, "field 'tvCateringPayresultTagresult7'", TextView.class);
    // The reason row whose visibility handleOrderResponse switches by status.
    target.llCateringPayresultTag7 = Utils.findRequiredViewAsType(source, R.id.ll_catering_payresult_tag7, "field 'llCateringPayresultTag7'", LinearLayout.class);
    target.llCateringBookingorderdetailInfo = Utils.findRequiredViewAsType(source, R.id.ll_catering_bookingorderdetail_info, "field 'llCateringBookingorderdetailInfo'", LinearLayout.class);
    // The two action buttons; the click listeners the activity sets on them read orderDetail.
    target.btnCateringBookdetailBtn1 = Utils.findRequiredViewAsType(source, R.id.btn_catering_bookdetail_btn1, "field 'btnCateringBookdetailBtn1'", Button.class);
    target.btnCateringBookdetailBtn2 = Utils.findRequiredViewAsType(source, R.id.btn_catering_bookdetail_btn2, "field 'btnCateringBookdetailBtn2'", Button.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the views are released.
    CateringBookingOrderDetailActivity target = this.target;
    // A second unbind finds target already null from the first call and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be collected even if the activity object lives on; any
    // later use of these fields in the activity meets null.
    target.tvTitle = null;
    target.llClose = null;
    target.textCancel = null;
    target.llCancel = null;
    target.tvName = null;
    target.ivRight = null;
    target.llShare = null;
    target.ivRight1 = null;
    target.llShare1 = null;
    target.tvConfirm = null;
    target.llSet = null;
    target.relShareZanwei = null;
    target.layInclude2 = null;
    target.llCateringBookorderdetailToolbar = null;
    target.tvItemCateringBookingorderlistTime = null;
    target.tvItemCateringBookingorderlistStatus = null;
    target.llItemCateringBookingorderlistTop = null;
    target.imgItemCateringBookingorderlist = null;
    target.tvItemCateringBookingorderlistDianpuname = null;
    target.tvItemCateringBookingorderlistAddress = null;
    target.tvItemCateringBookingorderlistDinnernum = null;
    target.llItemCateringBookingorderlistContent = null;
    target.rlCateringBookorderdetailShopinfo = null;
    target.tvCateringPayresultTag2 = null;
    target.tvCateringPayresultTagresult2 = null;
    target.tvCateringPayresultTag3 = null;
    target.tvCateringPayresultTagresult3 = null;
    target.tvCateringPayresultTag4 = null;
    target.tvCateringPayresultTagresult4 = null;
    target.tvCateringPayresultTag5 = null;
    target.tvCateringPayresultTagresult5 = null;
    target.tvCateringPayresultTag6 = null;
    target.tvCateringPayresultTagresult6 = null;
    target.tvCateringPayresultTag7 = null;
    target.tvCateringPayresultTagresult7 = null;
    target.llCateringPayresultTag7 = null;
    target.llCateringBookingorderdetailInfo = null;
    target.btnCateringBookdetailBtn1 = null;
    target.btnCateringBookdetailBtn2 = null;

    // The base binding clears its own fields last, reversing the order used in the constructor.
    super.unbind();
  }
}
