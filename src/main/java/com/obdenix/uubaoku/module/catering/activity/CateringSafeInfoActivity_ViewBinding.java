/*
 * Binds CateringSafeInfoActivity's annotated view fields to views inside a given root view, and
 * releases them again. The constructor lets the base binding handle the base class fields first,
 * then finds each id in the source, checks its type and assigns it to the matching field. unbind
 * clears every field and then lets the base binding clear its own. It may be called only once per
 * binding.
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
import com.obdenix.uubaoku.module.catering.view.ScaleImageView;

public class CateringSafeInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The bound activity; unbind sets it to null, and that null is how a second unbind is detected.
   */
  private CateringSafeInfoActivity target;

  @UiThread
  public CateringSafeInfoActivity_ViewBinding(CateringSafeInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when the id is absent from
    // source or the view has another type, so the layout must contain every one of these ids.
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
    target.llCateringSafeinfoToolbar = Utils.findRequiredViewAsType(source, R.id.ll_catering_safeinfo_toolbar, "field 'llCateringSafeinfoToolbar'", LinearLayout.class);
    target.tvCateringSafeinfoTag = Utils.findRequiredViewAsType(source, R.id.tv_catering_safeinfo_tag, "field 'tvCateringSafeinfoTag'", TextView.class);
    // Both safety images are bound as ScaleImageView, so the layout must declare that class for
    // these two ids.
    target.imgCateringSafeinfo1 = Utils.findRequiredViewAsType(source, R.id.img_catering_safeinfo_1, "field 'imgCateringSafeinfo1'", ScaleImageView.class);
    target.imgCateringSafeinfo2 = Utils.findRequiredViewAsType(source, R.id.img_catering_safeinfo_2, "field 'imgCateringSafeinfo2'", ScaleImageView.class);
    target.llCateringSafeinfoImgs = Utils.findRequiredViewAsType(source, R.id.ll_catering_safeinfo_imgs, "field 'llCateringSafeinfoImgs'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CateringSafeInfoActivity target = this.target;
    // A second call finds target null and fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is dropped before the views are cleared; the clearing works through the local
    // copy.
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
    target.llCateringSafeinfoToolbar = null;
    target.tvCateringSafeinfoTag = null;
    target.imgCateringSafeinfo1 = null;
    target.imgCateringSafeinfo2 = null;
    target.llCateringSafeinfoImgs = null;

    // The base binding is released last, the reverse of the constructor, which bound it first.
    super.unbind();
  }
}
