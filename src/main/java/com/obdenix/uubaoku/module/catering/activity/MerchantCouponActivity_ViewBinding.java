/*
 * Connects each view field of MerchantCouponActivity to the view with the matching id inside the
 * given root, and clears those references again on unbind. The base binding is set up before these
 * fields and torn down after them, so the order in both methods mirrors the class hierarchy. Each
 * field name is passed as text so that a failed lookup can name the field in its error.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class MerchantCouponActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only until unbind(); a null value afterwards marks the bindings as cleared.
   */
  private MerchantCouponActivity target;

  /**
   * Must run on the UI thread, as the annotation states, because it reads views from the layout.
   */
  @UiThread
  public MerchantCouponActivity_ViewBinding(MerchantCouponActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required: a missing id or a view of another class throws right away, so the
    // layout must contain every one of these ids with a matching view class.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLlClose = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'mLlClose'", LinearLayout.class);
    target.mTextCancel = Utils.findRequiredViewAsType(source, R.id.text_cancel, "field 'mTextCancel'", TextView.class);
    target.mLlCancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'mLlCancel'", LinearLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mLlShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'mLlShare'", LinearLayout.class);
    target.mIvRight1 = Utils.findRequiredViewAsType(source, R.id.iv_right1, "field 'mIvRight1'", ImageView.class);
    target.mLlShare1 = Utils.findRequiredViewAsType(source, R.id.ll_share1, "field 'mLlShare1'", LinearLayout.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    target.mLlSet = Utils.findRequiredViewAsType(source, R.id.ll_set, "field 'mLlSet'", LinearLayout.class);
    target.mRelShareZanwei = Utils.findRequiredViewAsType(source, R.id.rel_share_zanwei, "field 'mRelShareZanwei'", RelativeLayout.class);
    target.mLayInclude2 = Utils.findRequiredViewAsType(source, R.id.lay_include2, "field 'mLayInclude2'", LinearLayout.class);
    target.mLlCateringTakeoutToolbar = Utils.findRequiredViewAsType(source, R.id.ll_catering_takeout_toolbar, "field 'mLlCateringTakeoutToolbar'", LinearLayout.class);
    target.mContentRv = Utils.findRequiredViewAsType(source, R.id.contentRv, "field 'mContentRv'", RecyclerView.class);
    target.mSmartrefesh = Utils.findRequiredViewAsType(source, R.id.smartrefesh, "field 'mSmartrefesh'", SmartRefreshLayout.class);
    target.mTvCheckedCoupon = Utils.findRequiredViewAsType(source, R.id.tv_checked_coupon, "field 'mTvCheckedCoupon'", TextView.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    MerchantCouponActivity target = this.target;
    // A second unbind() fails here instead of clearing an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference means the activity no longer holds on to the view tree after
    // unbind.
    target.mTvTitle = null;
    target.mLlClose = null;
    target.mTextCancel = null;
    target.mLlCancel = null;
    target.mTvName = null;
    target.mIvRight = null;
    target.mLlShare = null;
    target.mIvRight1 = null;
    target.mLlShare1 = null;
    target.mTvConfirm = null;
    target.mLlSet = null;
    target.mRelShareZanwei = null;
    target.mLayInclude2 = null;
    target.mLlCateringTakeoutToolbar = null;
    target.mContentRv = null;
    target.mSmartrefesh = null;
    target.mTvCheckedCoupon = null;
    target.mBtnConfirm = null;

    // Called last so the base class clears its own bindings after the subclass fields.
    super.unbind();
  }
}
