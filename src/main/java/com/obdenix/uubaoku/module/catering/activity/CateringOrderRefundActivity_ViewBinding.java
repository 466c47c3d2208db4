/*
 * Looks up the refund screen's views under a given root view and stores them in a
 * CateringOrderRefundActivity's fields, then clears those fields again on unbind. The constructor
 * first hands target and source to the superclass binding, then finds each view by resource id and
 * casts it to the field's declared type. unbind reverses this: it nulls this class's fields before
 * calling the superclass. It can run only once per instance, because the first call drops the
 * stored target.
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

public class CateringOrderRefundActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept only so unbind can reach the activity. Set to null on the first unbind, which is how a
   * second call is detected.
   */
  private CateringOrderRefundActivity target;

  @UiThread
  public CateringOrderRefundActivity_ViewBinding(CateringOrderRefundActivity target, View source) {
    // Runs before any field here is assigned, so the superclass binding is set up before this
    // subclass adds its own views.
    super(target, source);

    this.target = target;

    // Each lookup searches under source for the id and casts the view to the given class. The
    // quoted field name appears in the error thrown when the view is missing or has another type,
    // so one bad layout stops the whole binding.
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
    target.tvCateringRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_catering_refund_money, "field 'tvCateringRefundMoney'", TextView.class);
    target.tvCateringRefundTunhuo = Utils.findRequiredViewAsType(source, R.id.tv_catering_refund_tunhuo, "field 'tvCateringRefundTunhuo'", TextView.class);
    target.tvCateringRefundYoudian = Utils.findRequiredViewAsType(source, R.id.tv_catering_refund_youdian, "field 'tvCateringRefundYoudian'", TextView.class);
    // Bound as a LinearLayout despite its rl prefix. The layout element for this id must really be
    // a LinearLayout, or the cast check fails.
    target.rlCateringRefundMonry = Utils.findRequiredViewAsType(source, R.id.rl_catering_refund_monry, "field 'rlCateringRefundMonry'", LinearLayout.class);
    target.rlCateringRefundWay = Utils.findRequiredViewAsType(source, R.id.rl_catering_refund_way, "field 'rlCateringRefundWay'", LinearLayout.class);
    target.rvCateringRefundReason = Utils.findRequiredViewAsType(source, R.id.rv_catering_refund_reason, "field 'rvCateringRefundReason'", RecyclerView.class);
    target.etCateringApply = Utils.findRequiredViewAsType(source, R.id.et_catering_apply, "field 'etCateringApply'", EditText.class);
    target.btnCateringRefund = Utils.findRequiredViewAsType(source, R.id.btn_catering_refund, "field 'btnCateringRefund'", Button.class);
    target.rlCateringRefundReason = Utils.findRequiredViewAsType(source, R.id.rl_catering_refund_reason, "field 'rlCateringRefundReason'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CateringOrderRefundActivity target = this.target;
    // A second unbind, or one after the target was cleared, fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the instance counts as unbound even if a later step throws.
    this.target = null;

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
    target.tvCateringRefundMoney = null;
    target.tvCateringRefundTunhuo = null;
    target.tvCateringRefundYoudian = null;
    target.rlCateringRefundMonry = null;
    target.rlCateringRefundWay = null;
    target.rvCateringRefundReason = null;
    target.etCateringApply = null;
    target.btnCateringRefund = null;
    target.rlCateringRefundReason = null;

    // Called last, after this class's fields are nulled, so the superclass teardown follows the
    // subclass's.
    super.unbind();
  }
}
