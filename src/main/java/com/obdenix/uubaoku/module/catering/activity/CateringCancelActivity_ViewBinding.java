/*
 * Connects CateringCancelActivity's annotated view fields to the views of an inflated layout, and
 * later disconnects them. The constructor first lets the base binding fill the fields it owns. It
 * then looks up each id in source and assigns the view to the matching field, cast to the field's
 * declared type. unbind reverses this: it nulls every field bound here, then calls the base
 * unbind. The target reference also serves as a state flag, so binding must come before unbind,
 * and unbind may run only once.
 */
package com.obdenix.uubaoku.module.catering.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class CateringCancelActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields are filled; it is set to null on unbind to mark the bindings as cleared.
   */
  private CateringCancelActivity target;

  @UiThread
  public CateringCancelActivity_ViewBinding(CateringCancelActivity target, View source) {
    // Base-class fields are bound before this class's own fields, and unbind releases them in the
    // reverse order.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, with the quoted field description in
    // its message, when the id is missing from source or the view is not of the given class. Every
    // lookup below follows the same rule, so a layout that lacks any of these ids fails at bind
    // time.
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
    target.tvCateringPayresultDianpuname = Utils.findRequiredViewAsType(source, R.id.tv_catering_payresult_dianpuname, "field 'tvCateringPayresultDianpuname'", TextView.class);
    target.tvCateringPayresultTag1 = Utils.findRequiredViewAsType(source, R.id.tv_catering_payresult_tag1, "field 'tvCateringPayresultTag1'", TextView.class);
    target.tvCateringPayresultTagresult1 = Utils.findRequiredViewAsType(source, R.id.tv_catering_payresult_tagresult1, "field 'tvCateringPayresultTagresult1'", TextView.class);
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
    target.llCateringPayresultContent = Utils.findRequiredViewAsType(source, R.id.ll_catering_payresult_content, "field 'llCateringPayresultContent'", LinearLayout.class);
    target.rvCateringRefundReason = Utils.findRequiredViewAsType(source, R.id.rv_catering_refund_reason, "field 'rvCateringRefundReason'", RecyclerView.class);
    target.etCateringApply = Utils.findRequiredViewAsType(source, R.id.et_catering_apply, "field 'etCateringApply'", EditText.class);
    target.btnCateringRefund = Utils.findRequiredViewAsType(source, R.id.btn_catering_refund, "field 'btnCateringRefund'", Button.class);
    // The cast uses the field's declared class, LinearLayout, so the view in the layout must be of
    // that type.
    target.rlCateringRefundReason = Utils.findRequiredViewAsType(source, R.id.rl_catering_refund_reason, "field 'rlCateringRefundReason'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CateringCancelActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above trips on any later call.
    this.target = null;

    // Nulling each view field stops the activity holding references to the layout's views after
    // unbind; the list matches the fields bound in the constructor.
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
    target.tvCateringPayresultDianpuname = null;
    target.tvCateringPayresultTag1 = null;
    target.tvCateringPayresultTagresult1 = null;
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
    target.llCateringPayresultContent = null;
    target.rvCateringRefundReason = null;
    target.etCateringApply = null;
    target.btnCateringRefund = null;
    target.rlCateringRefundReason = null;

    // Base fields are released last, mirroring the constructor, where they were bound first.
    super.unbind();
  }
}
