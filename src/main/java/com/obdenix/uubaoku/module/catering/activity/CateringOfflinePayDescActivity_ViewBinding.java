/*
 * Binds the views of CateringOfflinePayDescActivity's layout to that activity's fields and
 * releases them again. The constructor lets the superclass bind first, then fetches each id from
 * source and assigns it to the target. unbind nulls the same fields and then hands off to the
 * superclass. The target field is the only state, and a null value marks the binding as cleared.
 */
package com.obdenix.uubaoku.module.catering.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class CateringOfflinePayDescActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held for unbind, which nulls it so a repeated unbind throws instead of clearing twice.
   */
  private CateringOfflinePayDescActivity target;

  @UiThread
  public CateringOfflinePayDescActivity_ViewBinding(CateringOfflinePayDescActivity target, View source) {
    super(target, source);

    this.target = target;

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
    // These ids match the @BindView annotations on the activity's fields; changing one side
    // without the other breaks the lookup.
    target.tvCateringOfflinepaydescDiscount = Utils.findRequiredViewAsType(source, R.id.tv_catering_offlinepaydesc_discount, "field 'tvCateringOfflinepaydescDiscount'", TextView.class);
    target.tvCateringOfflinepaydescTime = Utils.findRequiredViewAsType(source, R.id.tv_catering_offlinepaydesc_time, "field 'tvCateringOfflinepaydescTime'", TextView.class);
    target.tvCateringOfflinepaydescDesc = Utils.findRequiredViewAsType(source, R.id.tv_catering_offlinepaydesc_desc, "field 'tvCateringOfflinepaydescDesc'", TextView.class);
    target.tvCateringOfflinepaydescDate = Utils.findRequiredViewAsType(source, R.id.tv_catering_offlinepaydesc_date, "field 'tvCateringOfflinepaydescDate'", TextView.class);
    // viewZhanwei is declared as a plain View, so the untyped lookup is used and no class check is
    // applied.
    target.viewZhanwei = Utils.findRequiredView(source, R.id.view_zhanwei, "field 'viewZhanwei'");
  }

  @Override
  public void unbind() {
    CateringOfflinePayDescActivity target = this.target;
    // Set to null by the first unbind, so a second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.tvCateringOfflinepaydescDiscount = null;
    target.tvCateringOfflinepaydescTime = null;
    target.tvCateringOfflinepaydescDesc = null;
    target.tvCateringOfflinepaydescDate = null;
    target.viewZhanwei = null;

    // The superclass is released after this class's fields, the reverse of the binding order.
    super.unbind();
  }
}
