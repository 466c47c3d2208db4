/*
 * Binds the order-detail screen's views to fields of a FightGroupOrderDetailActivity, and later
 * releases those references. The constructor first lets BaseActivity_ViewBinding bind from the
 * same root view. It then looks up each layout id under that root and stores the result, checked
 * against the stated class, in the matching activity field. unbind() later sets every one of those
 * fields to null and then defers to the base class. The activity is kept in a single field, which
 * must be non-null for unbind() to succeed, so one binding can be unbound only once.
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
 * Holds no views of its own; every view reference lives in the activity's fields, and this class
 * only writes them. Each id assigned in the constructor is cleared again in unbind(), so a view
 * added to one method must be added to the other.
 */
public class FightGroupOrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until the first unbind(); a null value is how a second unbind() is
   * recognized.
   */
  private FightGroupOrderDetailActivity target;

  /**
   * Must run on the UI thread because it reads the view hierarchy. Source is the root to search
   * under; every lookup below fails if its id is not inside it.
   */
  @UiThread
  public FightGroupOrderDetailActivity_ViewBinding(FightGroupOrderDetailActivity target,
      View source) {
    // Runs before any lookup here, so fields the base class binds are already set by the time this
    // constructor assigns its own.
    super(target, source);

    // Saved only so unbind() can reach the same activity later; lookups below use the parameter
    // directly.
    this.target = target;

    // findRequiredViewAsType finds the id under source and casts it to the given class. A missing
    // id or a view of another class throws, with the quoted field text naming the field in the
    // message, so a layout change surfaces here at bind time rather than as a null later.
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
    // The name is used as it stands; the lookup behaves like every other required lookup above.
    target.relShareZanwei = Utils.findRequiredViewAsType(source, R.id.rel_share_zanwei, "field 'relShareZanwei'", RelativeLayout.class);
    target.layInclude2 = Utils.findRequiredViewAsType(source, R.id.lay_include2, "field 'layInclude2'", LinearLayout.class);
    // Only the reference is stored. No MapView lifecycle calls are made in this class, so the
    // activity has to forward those itself.
    target.mapCateringOrdetailWaimai = Utils.findRequiredViewAsType(source, R.id.map_catering_ordetail_waimai, "field 'mapCateringOrdetailWaimai'", MapView.class);
    target.tvCateringOrderdetailWaimaiOrderstatus = Utils.findRequiredViewAsType(source, R.id.tv_catering_orderdetail_waimai_orderstatus, "field 'tvCateringOrderdetailWaimaiOrderstatus'", TextView.class);
    target.tvCateringOrderdetailWaimaiOrdersTime = Utils.findRequiredViewAsType(source, R.id.tv_catering_orderdetail_waimai_orders_time, "field 'tvCateringOrderdetailWaimaiOrdersTime'", TextView.class);
    target.llCateringOrderdetailWaimaiTime = Utils.findRequiredViewAsType(source, R.id.ll_catering_orderdetail_waimai_time, "field 'llCateringOrderdetailWaimaiTime'", LinearLayout.class);
    target.tvCateringOrderdetailWaimaiTag = Utils.findRequiredViewAsType(source, R.id.tv_catering_orderdetail_waimai_tag, "field 'tvCateringOrderdetailWaimaiTag'", TextView.class);
    // The button-named fields are checked as TextView, so the layout may hold a TextView or any
    // subclass of it, such as Button. Changing the field's type in the activity means changing
    // this class argument too.
    target.btnCateringOrderdetailWaimai1 = Utils.findRequiredViewAsType(source, R.id.btn_catering_orderdetail_waimai_1, "field 'btnCateringOrderdetailWaimai1'", TextView.class);
    target.btnCateringOrderdetailWaimai2 = Utils.findRequiredViewAsType(source, R.id.btn_catering_orderdetail_waimai_2, "field 'btnCateringOrderdetailWaimai2'", TextView.class);
    // The field name and the id differ here: ll_catering_orderdetail_waimai_button fills
    // llCateringOrderdetail. Renaming either one does not rename the other, and both must stay in
    // step with unbind().
    target.llCateringOrderdetail = Utils.findRequiredViewAsType(source, R.id.ll_catering_orderdetail_waimai_button, "field 'llCateringOrderdetail'", LinearLayout.class);
    target.tvCateringOrderdetailWaimaiRefundstatus = Utils.findRequiredViewAsType(source, R.id.tv_catering_orderdetail_waimai_refundstatus, "field 'tvCateringOrderdetailWaimaiRefundstatus'", TextView.class);
    target.llCateringOrderdetailWaimaiRefund = Utils.findRequiredViewAsType(source, R.id.ll_catering_orderdetail_waimai_refund, "field 'llCateringOrderdetailWaimaiRefund'", LinearLayout.class);
    // The rl prefix matches RelativeLayout here, but the cast follows the class argument, not the
    // prefix.
    target.rlCateringWaimaiRefundprogress = Utils.findRequiredViewAsType(source, R.id.rl_catering_waimai_refundprogress, "field 'rlCateringWaimaiRefundprogress'", RelativeLayout.class);
    target.rlCateringOrderdetailWaimaiTop = Utils.findRequiredViewAsType(source, R.id.rl_catering_orderdetail_waimai_top, "field 'rlCateringOrderdetailWaimaiTop'", RelativeLayout.class);
    target.tvCateringOrderdetailDiancanSeatno = Utils.findRequiredViewAsType(source, R.id.tv_catering_orderdetail_diancan_seatno, "field 'tvCateringOrderdetailDiancanSeatno'", TextView.class);
    target.tvCateringOrderdetailDiancanStatus = Utils.findRequiredViewAsType(source, R.id.tv_catering_orderdetail_diancan_status, "field 'tvCateringOrderdetailDiancanStatus'", TextView.class);
    target.rlCateringOrderdetailDiancanSeatno = Utils.findRequiredViewAsType(source, R.id.rl_catering_orderdetail_diancan_seatno, "field 'rlCateringOrderdetailDiancanSeatno'", RelativeLayout.class);
    target.tvCateringOrderdetailDianpuname = Utils.findRequiredViewAsType(source, R.id.tv_catering_orderdetail_dianpuname, "field 'tvCateringOrderdetailDianpuname'", TextView.class);
    // Only the RecyclerView is bound; no adapter or layout manager is attached in this class.
    target.rvCateringOrderdetailGoodinfo = Utils.findRequiredViewAsType(source, R.id.rv_catering_orderdetail_goodinfo, "field 'rvCateringOrderdetailGoodinfo'", RecyclerView.class);
    target.rlCateringOrderdetailGoodinfo = Utils.findRequiredViewAsType(source, R.id.rl_catering_orderdetail_goodinfo, "field 'rlCateringOrderdetailGoodinfo'", RelativeLayout.class);
    target.tvCateringOrderdetailOrdertotalwithoutreduce = Utils.findRequiredViewAsType(source, R.id.tv_catering_orderdetail_ordertotalwithoutreduce, "field 'tvCateringOrderdetailOrdertotalwithoutreduce'", TextView.class);
    target.tvCateringOrderdetailReduce = Utils.findRequiredViewAsType(source, R.id.tv_catering_orderdetail_reduce, "field 'tvCateringOrderdetailReduce'", TextView.class);
    target.tvCateringOrderdetailOrdertotalwithreduce = Utils.findRequiredViewAsType(source, R.id.tv_catering_orderdetail_ordertotalwithreduce, "field 'tvCateringOrderdetailOrdertotalwithreduce'", TextView.class);
    // Despite the rl prefix, this and the next field are checked as LinearLayout, so the layout
    // must use LinearLayout (or a subclass) for these ids.
    target.rlCateringOrderdetailMoneytotal = Utils.findRequiredViewAsType(source, R.id.rl_catering_orderdetail_moneytotal, "field 'rlCateringOrderdetailMoneytotal'", LinearLayout.class);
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
    // Bound with findRequiredView and no class, so it is stored as a plain View with no cast. A
    // missing id still throws, though.
    target.orderdetailzhanwei = Utils.findRequiredView(source, R.id.orderdetailzhanwei, "field 'orderdetailzhanwei'");
    target.tvCateringOrderdetailOrdernotag = Utils.findRequiredViewAsType(source, R.id.tv_catering_orderdetail_ordernotag, "field 'tvCateringOrderdetailOrdernotag'", TextView.class);
    target.tvCateringOrderdetailOrderno = Utils.findRequiredViewAsType(source, R.id.tv_catering_orderdetail_orderno, "field 'tvCateringOrderdetailOrderno'", TextView.class);
    // Bound as a TextView like its neighbours; no click handling is set up in this class.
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
    // The only field checked as Button, so a plain TextView at this id would fail the cast and
    // throw.
    target.btnCateringOrderdetail = Utils.findRequiredViewAsType(source, R.id.btn_catering_orderdetail, "field 'btnCateringOrderdetail'", Button.class);
  }

  /**
   * Clears, in the same order as the constructor, every field the constructor set, then lets the
   * base class do its part.
   */
  @Override
  public void unbind() {
    // Read into a local first so the field can be nulled before the activity's fields are cleared.
    FightGroupOrderDetailActivity target = this.target;
    // A second call finds the field already null and throws instead of silently clearing nothing.
    // Callers must call this once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling here, before the clearing below, marks the binding as cleared even if a later step
    // fails, so a retry throws instead of running twice.
    this.target = null;

    // Dropping each reference keeps the activity from holding on to the view tree once bindings
    // end. Reading any of these fields after unbind() yields null.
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
    // Only the field is cleared; the MapView itself is not destroyed here.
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
    // The untyped View from findRequiredView is cleared like the typed ones.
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
    // Last of the fields bound in the constructor; every assignment there has a matching null
    // here.
    target.btnCateringOrderdetail = null;

    // Called after this class's fields are cleared, the reverse of the constructor, where super
    // ran first.
    super.unbind();
  }
}
