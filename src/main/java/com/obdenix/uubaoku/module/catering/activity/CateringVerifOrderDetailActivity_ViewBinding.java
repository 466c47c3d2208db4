/*
 * Connects a catering order-detail activity to the views in its layout, using ButterKnife's lookup
 * helpers. The constructor first lets the base binding fill the base activity's fields. It then
 * finds each view in `source` by resource id, casts it to the expected widget class and stores it
 * in a field of `target`. `unbind` reverses this: it sets every one of those fields to null, then
 * hands over to the base binding. Bind is meant to be called once and unbind at most once after
 * it, because the stored `target` reference works as the "still bound" flag.
 */
package com.obdenix.uubaoku.module.catering.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

/**
 * Extends the base activity binding, so the base activity's views and this activity's views are
 * bound and cleared together, one after the other.
 */
public class CateringVerifOrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set by the constructor and set back to null by `unbind`. While it is non-null the bindings are
   * live. After `unbind` a second call finds it null and fails.
   */
  private CateringVerifOrderDetailActivity target;

  @UiThread
  public CateringVerifOrderDetailActivity_ViewBinding(CateringVerifOrderDetailActivity target,
      View source) {
    // The base binding runs first, so any fields declared in the base activity are filled before
    // this class adds its own.
    super(target, source);

    // Kept only so `unbind` can reach the same activity later. The lookups below use the `target`
    // parameter directly.
    this.target = target;

    // Each lookup searches `source` for the id and casts the result to the given class. If the id
    // is absent, or the view is of another class, ButterKnife throws `IllegalStateException`. The
    // quoted text, such as "field 'tvTitle'", names the field in that message. Every id here is
    // therefore required, and the layout must contain all of them.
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
    target.tvCateringVeriforderdetailShopname = Utils.findRequiredViewAsType(source, R.id.tv_catering_veriforderdetail_shopname, "field 'tvCateringVeriforderdetailShopname'", TextView.class);
    target.tvCateringVeriforderdetailStatus = Utils.findRequiredViewAsType(source, R.id.tv_catering_veriforderdetail_status, "field 'tvCateringVeriforderdetailStatus'", TextView.class);
    // The only RecyclerView bound here. The activity still has to give it a layout manager and an
    // adapter itself, because binding only stores the reference.
    target.rvCateringVeriforderdetailGoods = Utils.findRequiredViewAsType(source, R.id.rv_catering_veriforderdetail_goods, "field 'rvCateringVeriforderdetailGoods'", RecyclerView.class);
    target.tvCateringVeriforderdetailOrdertotalwithoutreduce = Utils.findRequiredViewAsType(source, R.id.tv_catering_veriforderdetail_ordertotalwithoutreduce, "field 'tvCateringVeriforderdetailOrdertotalwithoutreduce'", TextView.class);
    target.tvCateringVeriforderdetailReduce = Utils.findRequiredViewAsType(source, R.id.tv_catering_veriforderdetail_reduce, "field 'tvCateringVeriforderdetailReduce'", TextView.class);
    target.tvCateringVeriforderdetailOrdertotalwithreduce = Utils.findRequiredViewAsType(source, R.id.tv_catering_veriforderdetail_ordertotalwithreduce, "field 'tvCateringVeriforderdetailOrdertotalwithreduce'", TextView.class);
    // Bound as `LinearLayout`, so the view with this id must be a `LinearLayout` or a subclass of
    // it. Otherwise the cast inside the lookup fails and the constructor throws.
    target.rlCateringVeriforderdetailMoneytotal = Utils.findRequiredViewAsType(source, R.id.rl_catering_veriforderdetail_moneytotal, "field 'rlCateringVeriforderdetailMoneytotal'", LinearLayout.class);
    target.imgCateringVeriforderdetailBarcode = Utils.findRequiredViewAsType(source, R.id.img_catering_veriforderdetail_barcode, "field 'imgCateringVeriforderdetailBarcode'", ImageView.class);
    target.imgCateringVeriforderdetailQrcode = Utils.findRequiredViewAsType(source, R.id.img_catering_veriforderdetail_qrcode, "field 'imgCateringVeriforderdetailQrcode'", ImageView.class);
    target.tvCateringVeriforderdetailTag = Utils.findRequiredViewAsType(source, R.id.tv_catering_veriforderdetail_tag, "field 'tvCateringVeriforderdetailTag'", TextView.class);
    target.tvCateringOrderdetailOrdernotag = Utils.findRequiredViewAsType(source, R.id.tv_catering_orderdetail_ordernotag, "field 'tvCateringOrderdetailOrdernotag'", TextView.class);
    target.tvCateringOrderdetailOrderno = Utils.findRequiredViewAsType(source, R.id.tv_catering_orderdetail_orderno, "field 'tvCateringOrderdetailOrderno'", TextView.class);
    target.tvCateringOrderdetailOrdercopy = Utils.findRequiredViewAsType(source, R.id.tv_catering_orderdetail_ordercopy, "field 'tvCateringOrderdetailOrdercopy'", TextView.class);
    target.llCateringOrderdetailOrderno = Utils.findRequiredViewAsType(source, R.id.ll_catering_orderdetail_orderno, "field 'llCateringOrderdetailOrderno'", LinearLayout.class);
    target.tvCateringVeriforderdetailOrdertimetag = Utils.findRequiredViewAsType(source, R.id.tv_catering_veriforderdetail_ordertimetag, "field 'tvCateringVeriforderdetailOrdertimetag'", TextView.class);
    target.tvCateringVeriforderdetailOrdertime = Utils.findRequiredViewAsType(source, R.id.tv_catering_veriforderdetail_ordertime, "field 'tvCateringVeriforderdetailOrdertime'", TextView.class);
    target.llCateringOrderdetailOrdertime = Utils.findRequiredViewAsType(source, R.id.ll_catering_orderdetail_ordertime, "field 'llCateringOrderdetailOrdertime'", LinearLayout.class);
    target.tvCateringVeriforderdetailOrderpaytypetag = Utils.findRequiredViewAsType(source, R.id.tv_catering_veriforderdetail_orderpaytypetag, "field 'tvCateringVeriforderdetailOrderpaytypetag'", TextView.class);
    target.tvCateringVeriforderdetailOrderpaytype = Utils.findRequiredViewAsType(source, R.id.tv_catering_veriforderdetail_orderpaytype, "field 'tvCateringVeriforderdetailOrderpaytype'", TextView.class);
    target.llCateringVeriforderdetailOrderpaytype = Utils.findRequiredViewAsType(source, R.id.ll_catering_veriforderdetail_orderpaytype, "field 'llCateringVeriforderdetailOrderpaytype'", LinearLayout.class);
    target.tvCateringVeriforderdetailCode = Utils.findRequiredViewAsType(source, R.id.tv_catering_veriforderdetail_code, "field 'tvCateringVeriforderdetailCode'", TextView.class);
    target.llCateringVeriforderdetailCode = Utils.findRequiredViewAsType(source, R.id.ll_catering_veriforderdetail_code, "field 'llCateringVeriforderdetailCode'", LinearLayout.class);
    target.imgCateringVeriforderdetailZhanwei = Utils.findRequiredViewAsType(source, R.id.img_catering_veriforderdetail_zhanwei, "field 'imgCateringVeriforderdetailZhanwei'", ImageView.class);
    target.tvCateringVeriforderdetailButton = Utils.findRequiredViewAsType(source, R.id.tv_catering_veriforderdetail_button, "field 'tvCateringVeriforderdetailButton'", TextView.class);
    target.tvCateringVeriforderdetailZhanwei = Utils.findRequiredViewAsType(source, R.id.tv_catering_veriforderdetail_zhanwei, "field 'tvCateringVeriforderdetailZhanwei'", TextView.class);
    target.tvCateringVeriforderdetailRefundstatus = Utils.findRequiredViewAsType(source, R.id.tv_catering_veriforderdetail_refundstatus, "field 'tvCateringVeriforderdetailRefundstatus'", TextView.class);
    // The lookups do not depend on each other. If one throws, the constructor stops there, and the
    // fields assigned before it stay set on `target`.
    target.tvCateringVeriforderdetailButton2 = Utils.findRequiredViewAsType(source, R.id.tv_catering_veriforderdetail_button2, "field 'tvCateringVeriforderdetailButton2'", TextView.class);
  }

  /**
   * Clears every reference the constructor stored, so the activity no longer points at its views
   * once it is done with them. It is usually called when the activity is destroyed.
   */
  @Override
  public void unbind() {
    CateringVerifOrderDetailActivity target = this.target;
    // A second `unbind`, or an `unbind` after the fields were already cleared, ends here with an
    // exception rather than being silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The flag is cleared before the fields are nulled. Even if a later step fails, a repeated
    // call will still be refused.
    this.target = null;

    // The fields nulled here must be exactly the set filled in the constructor. A view added there
    // but left out here would keep its reference after `unbind`.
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
    target.tvCateringVeriforderdetailShopname = null;
    target.tvCateringVeriforderdetailStatus = null;
    target.rvCateringVeriforderdetailGoods = null;
    target.tvCateringVeriforderdetailOrdertotalwithoutreduce = null;
    target.tvCateringVeriforderdetailReduce = null;
    target.tvCateringVeriforderdetailOrdertotalwithreduce = null;
    target.rlCateringVeriforderdetailMoneytotal = null;
    target.imgCateringVeriforderdetailBarcode = null;
    target.imgCateringVeriforderdetailQrcode = null;
    target.tvCateringVeriforderdetailTag = null;
    target.tvCateringOrderdetailOrdernotag = null;
    target.tvCateringOrderdetailOrderno = null;
    target.tvCateringOrderdetailOrdercopy = null;
    target.llCateringOrderdetailOrderno = null;
    target.tvCateringVeriforderdetailOrdertimetag = null;
    target.tvCateringVeriforderdetailOrdertime = null;
    target.llCateringOrderdetailOrdertime = null;
    target.tvCateringVeriforderdetailOrderpaytypetag = null;
    target.tvCateringVeriforderdetailOrderpaytype = null;
    target.llCateringVeriforderdetailOrderpaytype = null;
    target.tvCateringVeriforderdetailCode = null;
    target.llCateringVeriforderdetailCode = null;
    target.imgCateringVeriforderdetailZhanwei = null;
    target.tvCateringVeriforderdetailButton = null;
    target.tvCateringVeriforderdetailZhanwei = null;
    target.tvCateringVeriforderdetailRefundstatus = null;
    target.tvCateringVeriforderdetailButton2 = null;

    // The base binding is cleared last, the reverse of the constructor, where it was bound first.
    // It performs its own already-cleared check for the base activity's fields.
    super.unbind();
  }
}
