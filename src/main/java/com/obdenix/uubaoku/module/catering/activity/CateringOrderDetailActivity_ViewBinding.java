/*
 * Connects a CateringOrderDetailActivity to the views of its layout, and later lets them go. The
 * constructor first lets BaseActivity_ViewBinding bind its own views. It then looks up each layout
 * id under source with Butter Knife's Utils and writes the typed view straight into a field of the
 * activity. unbind undoes this: it clears the stored target so it can succeed only once, nulls
 * every field the constructor set, and then calls the parent. The two methods must stay in step,
 * so each field set in the constructor needs a matching null in unbind.
 */
package com.obdenix.uubaoku.module.catering.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

/**
 * The constructor writes fields such as target.tvTitle directly from this package, so those fields
 * on CateringOrderDetailActivity cannot be private. Renaming or retyping one here means changing
 * the activity as well.
 */
public class CateringOrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity whose fields are filled. It stays non-null from construction until the first
   * unbind, and unbind uses it to detect a second call.
   */
  private CateringOrderDetailActivity target;

  /**
   * Must run on the main thread, because it reads the view hierarchy of the activity.
   */
  @UiThread
  public CateringOrderDetailActivity_ViewBinding(CateringOrderDetailActivity target, View source) {
    // The parent binding runs first, so any views it binds are already in place before this class
    // adds the order-detail views.
    super(target, source);

    // Stored so that unbind can reach the activity later and can tell whether it has already run.
    this.target = target;

    // findRequiredViewAsType looks up the id under source and casts the view to the given class.
    // If the id is missing, or the view is of another type, it throws IllegalStateException, and
    // the quoted field description goes into that message. So every id below must exist in the
    // inflated layout, or the activity fails at creation.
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
    // The AMap 2D MapView is only bound here. Any lifecycle calls it needs must come from the
    // activity.
    target.mapCateringOrdetailWaimai = Utils.findRequiredViewAsType(source, R.id.map_catering_ordetail_waimai, "field 'mapCateringOrdetailWaimai'", MapView.class);
    target.tvCateringOrderdetailWaimaiOrderstatus = Utils.findRequiredViewAsType(source, R.id.tv_catering_orderdetail_waimai_orderstatus, "field 'tvCateringOrderdetailWaimaiOrderstatus'", TextView.class);
    target.tvCateringOrderdetailWaimaiOrdersTime = Utils.findRequiredViewAsType(source, R.id.tv_catering_orderdetail_waimai_orders_time, "field 'tvCateringOrderdetailWaimaiOrdersTime'", TextView.class);
    target.llCateringOrderdetailWaimaiTime = Utils.findRequiredViewAsType(source, R.id.ll_catering_orderdetail_waimai_time, "field 'llCateringOrderdetailWaimaiTime'", LinearLayout.class);
    target.tvCateringOrderdetailWaimaiTag = Utils.findRequiredViewAsType(source, R.id.tv_catering_orderdetail_waimai_tag, "field 'tvCateringOrderdetailWaimaiTag'", TextView.class);
    // The fields named btn...Waimai1, 2 and 3 are bound as TextView, not Button. Calls on them are
    // limited to the TextView API.
    target.btnCateringOrderdetailWaimai1 = Utils.findRequiredViewAsType(source, R.id.btn_catering_orderdetail_waimai_1, "field 'btnCateringOrderdetailWaimai1'", TextView.class);
    target.btnCateringOrderdetailWaimai2 = Utils.findRequiredViewAsType(source, R.id.btn_catering_orderdetail_waimai_2, "field 'btnCateringOrderdetailWaimai2'", TextView.class);
    // The field name llCateringOrderdetail does not match its id,
    // ll_catering_orderdetail_waimai_button. Searching the layout for the field name will not find
    // this view.
    target.llCateringOrderdetail = Utils.findRequiredViewAsType(source, R.id.ll_catering_orderdetail_waimai_button, "field 'llCateringOrderdetail'", LinearLayout.class);
    target.tvCateringOrderdetailWaimaiRefundstatus = Utils.findRequiredViewAsType(source, R.id.tv_catering_orderdetail_waimai_refundstatus, "field 'tvCateringOrderdetailWaimaiRefundstatus'", TextView.class);
    target.llCateringOrderdetailWaimaiRefund = Utils.findRequiredViewAsType(source, R.id.ll_catering_orderdetail_waimai_refund, "field 'llCateringOrderdetailWaimaiRefund'", LinearLayout.class);
    target.rlCateringWaimaiRefundprogress = Utils.findRequiredViewAsType(source, R.id.rl_catering_waimai_refundprogress, "field 'rlCateringWaimaiRefundprogress'", RelativeLayout.class);
    target.rlCateringOrderdetailWaimaiTop = Utils.findRequiredViewAsType(source, R.id.rl_catering_orderdetail_waimai_top, "field 'rlCateringOrderdetailWaimaiTop'", RelativeLayout.class);
    target.tvCateringOrderdetailDiancanSeatno = Utils.findRequiredViewAsType(source, R.id.tv_catering_orderdetail_diancan_seatno, "field 'tvCateringOrderdetailDiancanSeatno'", TextView.class);
    target.tvCateringOrderdetailDiancanStatus = Utils.findRequiredViewAsType(source, R.id.tv_catering_orderdetail_diancan_status, "field 'tvCateringOrderdetailDiancanStatus'", TextView.class);
    target.rlCateringOrderdetailDiancanSeatno = Utils.findRequiredViewAsType(source, R.id.rl_catering_orderdetail_diancan_seatno, "field 'rlCateringOrderdetailDiancanSeatno'", RelativeLayout.class);
    target.tvCateringOrderdetailDianpuname = Utils.findRequiredViewAsType(source, R.id.tv_catering_orderdetail_dianpuname, "field 'tvCateringOrderdetailDianpuname'", TextView.class);
    // Only the RecyclerView itself is bound here. Its adapter and layout manager are not set in
    // this class.
    target.rvCateringOrderdetailGoodinfo = Utils.findRequiredViewAsType(source, R.id.rv_catering_orderdetail_goodinfo, "field 'rvCateringOrderdetailGoodinfo'", RecyclerView.class);
    target.rlCateringOrderdetailGoodinfo = Utils.findRequiredViewAsType(source, R.id.rl_catering_orderdetail_goodinfo, "field 'rlCateringOrderdetailGoodinfo'", RelativeLayout.class);
    target.tvCateringOrderdetailOrdertotalwithoutreduce = Utils.findRequiredViewAsType(source, R.id.tv_catering_orderdetail_ordertotalwithoutreduce, "field 'tvCateringOrderdetailOrdertotalwithoutreduce'", TextView.class);
    target.tvCateringOrderdetailReduce = Utils.findRequiredViewAsType(source, R.id.tv_catering_orderdetail_reduce, "field 'tvCateringOrderdetailReduce'", TextView.class);
    target.tvCateringOrderdetailOrdertotalwithreduce = Utils.findRequiredViewAsType(source, R.id.tv_catering_orderdetail_ordertotalwithreduce, "field 'tvCateringOrderdetailOrdertotalwithreduce'", TextView.class);
    // The field has an rl prefix, but the view is requested as a LinearLayout. The layout must
    // declare a LinearLayout under this id, or the cast check throws.
    target.rlCateringOrderdetailMoneytotal = Utils.findRequiredViewAsType(source, R.id.rl_catering_orderdetail_moneytotal, "field 'rlCateringOrderdetailMoneytotal'", LinearLayout.class);
    // Same as above: this rl-prefixed field is also checked against LinearLayout.
    target.rlCateringOrderdetailTopandgoodinfo = Utils.findRequiredViewAsType(source, R.id.rl_catering_orderdetail_topandgoodinfo, "field 'rlCateringOrderdetailTopandgoodinfo'", LinearLayout.class);
    target.tvCateringOrderdetailWaimaiPeisongtag = Utils.findRequiredViewAsType(source, R.id.tv_catering_orderdetail_waimai_peisongtag, "field 'tvCateringOrderdetailWaimaiPeisongtag'", TextView.class);
    target.tvCateringOrderdetailWaimaiPeisongcompany = Utils.findRequiredViewAsType(source, R.id.tv_catering_orderdetail_waimai_peisongcompany, "field 'tvCateringOrderdetailWaimaiPeisongcompany'", TextView.class);
    target.tvCateringOrderdetailWaimaiPeisonginfo = Utils.findRequiredViewAsType(source, R.id.tv_catering_orderdetail_waimai_peisonginfo, "field 'tvCateringOrderdetailWaimaiPeisonginfo'", TextView.class);
    target.llCateringOrderdetailWaimaiServer = Utils.findRequiredViewAsType(source, R.id.ll_catering_orderdetail_waimai_server, "field 'llCateringOrderdetailWaimaiServer'", LinearLayout.class);
    target.tvCateringOrderdetailWaimaiWanttime = Utils.findRequiredViewAsType(source, R.id.tv_catering_orderdetail_waimai_wanttime, "field 'tvCateringOrderdetailWaimaiWanttime'", TextView.class);
    target.llCateringOrderdetailWaimaiWanttime = Utils.findRequiredViewAsType(source, R.id.ll_catering_orderdetail_waimai_wanttime, "field 'llCateringOrderdetailWaimaiWanttime'", LinearLayout.class);
    target.tvCateringOrderdetailWaimaiNameandphone = Utils.findRequiredViewAsType(source, R.id.tv_catering_orderdetail_waimai_nameandphone, "field 'tvCateringOrderdetailWaimaiNameandphone'", TextView.class);
    target.tvCateringOrderdetailWaimaiAddress = Utils.findRequiredViewAsType(source, R.id.tv_catering_orderdetail_waimai_address, "field 'tvCateringOrderdetailWaimaiAddress'", TextView.class);
    target.llCateringOrderdetailWaimaiAddress = Utils.findRequiredViewAsType(source, R.id.ll_catering_orderdetail_waimai_address, "field 'llCateringOrderdetailWaimaiAddress'", LinearLayout.class);
    target.rlCateringOrderdetailPeisong = Utils.findRequiredViewAsType(source, R.id.rl_catering_orderdetail_peisong, "field 'rlCateringOrderdetailPeisong'", RelativeLayout.class);
    target.tvCateringOrderdetailOrderdetailtag = Utils.findRequiredViewAsType(source, R.id.tv_catering_orderdetail_orderdetailtag, "field 'tvCateringOrderdetailOrderdetailtag'", TextView.class);
    // Uses findRequiredView with no target class. The id must still exist, but any View subclass
    // is accepted and no cast check takes place.
    target.orderdetailzhanwei = Utils.findRequiredView(source, R.id.orderdetailzhanwei, "field 'orderdetailzhanwei'");
    target.tvCateringOrderdetailOrdernotag = Utils.findRequiredViewAsType(source, R.id.tv_catering_orderdetail_ordernotag, "field 'tvCateringOrderdetailOrdernotag'", TextView.class);
    target.tvCateringOrderdetailOrderno = Utils.findRequiredViewAsType(source, R.id.tv_catering_orderdetail_orderno, "field 'tvCateringOrderdetailOrderno'", TextView.class);
    target.tvCateringOrderdetailOrdercopy = Utils.findRequiredViewAsType(source, R.id.tv_catering_orderdetail_ordercopy, "field 'tvCateringOrderdetailOrdercopy'", TextView.class);
    target.llCateringOrderdetailOrderno = Utils.findRequiredViewAsType(source, R.id.ll_catering_orderdetail_orderno, "field 'llCateringOrderdetailOrderno'", LinearLayout.class);
    target.tvCateringOrderdetailOrdertimetag = Utils.findRequiredViewAsType(source, R.id.tv_catering_orderdetail_ordertimetag, "field 'tvCateringOrderdetailOrdertimetag'", TextView.class);
    target.tvCateringOrderdetailOrdertime = Utils.findRequiredViewAsType(source, R.id.tv_catering_orderdetail_ordertime, "field 'tvCateringOrderdetailOrdertime'", TextView.class);
    target.llCateringOrderdetailOrdertime = Utils.findRequiredViewAsType(source, R.id.ll_catering_orderdetail_ordertime, "field 'llCateringOrderdetailOrdertime'", LinearLayout.class);
    target.tvCateringOrderdetailOrderpaytypetag = Utils.findRequiredViewAsType(source, R.id.tv_catering_orderdetail_orderpaytypetag, "field 'tvCateringOrderdetailOrderpaytypetag'", TextView.class);
    target.tvCateringOrderdetailOrderpaytype = Utils.findRequiredViewAsType(source, R.id.tv_catering_orderdetail_orderpaytype, "field 'tvCateringOrderdetailOrderpaytype'", TextView.class);
    target.llCateringOrderdetailOrderpaytype = Utils.findRequiredViewAsType(source, R.id.ll_catering_orderdetail_orderpaytype, "field 'llCateringOrderdetailOrderpaytype'", LinearLayout.class);
    target.tvCateringOrderdetailOrderremarktag = Utils.findRequiredViewAsType(source, R.id.tv_catering_orderdetail_orderremarktag, "field 'tvCateringOrderdetailOrderremarktag'", TextView.class);
    target.tvCateringOrderdetailOrderremark = Utils.findRequiredViewAsType(source, R.id.tv_catering_orderdetail_orderremark, "field 'tvCateringOrderdetailOrderremark'", TextView.class);
    target.llCateringOrderdetailOrderremark = Utils.findRequiredViewAsType(source, R.id.ll_catering_orderdetail_orderremark, "field 'llCateringOrderdetailOrderremark'", LinearLayout.class);
    target.tvCateringRefund = Utils.findRequiredViewAsType(source, R.id.tv_catering_refund, "field 'tvCateringRefund'", TextView.class);
    target.rlCateringOrderdetailOrderdetail = Utils.findRequiredViewAsType(source, R.id.rl_catering_orderdetail_orderdetail, "field 'rlCateringOrderdetailOrderdetail'", RelativeLayout.class);
    // btnCateringOrderdetail and btnCateringOrderdetail2 are the only two views requested as
    // Button. The layout must supply a Button or a subclass for them.
    target.btnCateringOrderdetail = Utils.findRequiredViewAsType(source, R.id.btn_catering_orderdetail, "field 'btnCateringOrderdetail'", Button.class);
    target.btnCateringOrderdetailWaimai3 = Utils.findRequiredViewAsType(source, R.id.btn_catering_orderdetail_waimai_3, "field 'btnCateringOrderdetailWaimai3'", TextView.class);
    // Last lookup. If any earlier lookup throws, the constructor stops there, and the fields after
    // that point keep their previous values.
    target.btnCateringOrderdetail2 = Utils.findRequiredViewAsType(source, R.id.btn_catering_orderdetail2, "field 'btnCateringOrderdetail2'", Button.class);
  }

  /**
   * Releases the views held by the activity, so it no longer keeps its view hierarchy through
   * these fields.
   */
  @Override
  public void unbind() {
    // Copies the field into a local first, because this.target is cleared before the fields are
    // nulled.
    CateringOrderDetailActivity target = this.target;
    // A second call finds target already null and throws. Callers must unbind exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even this first call leaves the binding marked as
    // released.
    this.target = null;

    // Nulls the fields in the same order the constructor assigned them, so a missing pair is easy
    // to spot.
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
    // Only the reference to the MapView is dropped here. Nothing in this method calls into the map
    // itself.
    target.mapCateringOrdetailWaimai = null;
    target.tvCateringOrderdetailWaimaiOrderstatus = null;
    target.tvCateringOrderdetailWaimaiOrdersTime = null;
    target.llCateringOrderdetailWaimaiTime = null;
    target.tvCateringOrderdetailWaimaiTag = null;
    target.btnCateringOrderdetailWaimai1 = null;
    target.btnCateringOrderdetailWaimai2 = null;
    target.llCateringOrderdetail = null;
    target.tvCateringOrderdetailWaimaiRefundstatus = null;
    target.llCateringOrderdetailWaimaiRefund = null;
    target.rlCateringWaimaiRefundprogress = null;
    target.rlCateringOrderdetailWaimaiTop = null;
    target.tvCateringOrderdetailDiancanSeatno = null;
    target.tvCateringOrderdetailDiancanStatus = null;
    target.rlCateringOrderdetailDiancanSeatno = null;
    target.tvCateringOrderdetailDianpuname = null;
    target.rvCateringOrderdetailGoodinfo = null;
    target.rlCateringOrderdetailGoodinfo = null;
    target.tvCateringOrderdetailOrdertotalwithoutreduce = null;
    target.tvCateringOrderdetailReduce = null;
    target.tvCateringOrderdetailOrdertotalwithreduce = null;
    target.rlCateringOrderdetailMoneytotal = null;
    target.rlCateringOrderdetailTopandgoodinfo = null;
    target.tvCateringOrderdetailWaimaiPeisongtag = null;
    target.tvCateringOrderdetailWaimaiPeisongcompany = null;
    target.tvCateringOrderdetailWaimaiPeisonginfo = null;
    target.llCateringOrderdetailWaimaiServer = null;
    target.tvCateringOrderdetailWaimaiWanttime = null;
    target.llCateringOrderdetailWaimaiWanttime = null;
    target.tvCateringOrderdetailWaimaiNameandphone = null;
    target.tvCateringOrderdetailWaimaiAddress = null;
    target.llCateringOrderdetailWaimaiAddress = null;
    target.rlCateringOrderdetailPeisong = null;
    target.tvCateringOrderdetailOrderdetailtag = null;
    // The plain-View field is also nulled, matching its untyped lookup in the constructor.
    target.orderdetailzhanwei = null;
    target.tvCateringOrderdetailOrdernotag = null;
    target.tvCateringOrderdetailOrderno = null;
    target.tvCateringOrderdetailOrdercopy = null;
    target.llCateringOrderdetailOrderno = null;
    target.tvCateringOrderdetailOrdertimetag = null;
    target.tvCateringOrderdetailOrdertime = null;
    target.llCateringOrderdetailOrdertime = null;
    target.tvCateringOrderdetailOrderpaytypetag = null;
    target.tvCateringOrderdetailOrderpaytype = null;
    target.llCateringOrderdetailOrderpaytype = null;
    target.tvCateringOrderdetailOrderremarktag = null;
    target.tvCateringOrderdetailOrderremark = null;
    target.llCateringOrderdetailOrderremark = null;
    target.tvCateringRefund = null;
    target.rlCateringOrderdetailOrderdetail = null;
    target.btnCateringOrderdetail = null;
    target.btnCateringOrderdetailWaimai3 = null;
    // Last field nulled. A field added to the constructor but left out of this list would keep its
    // view after unbind.
    target.btnCateringOrderdetail2 = null;

    // The parent's unbind runs last, the reverse of the constructor, which let the parent bind
    // first.
    super.unbind();
  }
}
