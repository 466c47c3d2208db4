/*
 * Connects ShareEmptyActivity's eight annotated fields to views in its layout and clears them on
 * unbind. The constructor runs the base binding first, then looks up each view by id with its
 * expected type and fails if any is absent. unbind checks that it has not run before and drops the
 * activity reference. It then nulls the fields and unbinds the base.
 */
package com.obdenix.uubaoku.module.merchant.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class ShareEmptyActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null only between construction and the first unbind call.
   */
  private ShareEmptyActivity target;

  @UiThread
  public ShareEmptyActivity_ViewBinding(ShareEmptyActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both card layouts and both QR views are bound even though the activity shows only one card,
    // because it switches their visibility at run time.
    target.lay_share0 = Utils.findRequiredViewAsType(source, R.id.lay_share0, "field 'lay_share0'", LinearLayout.class);
    target.img_code = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'img_code'", ImageView.class);
    target.lay_share1 = Utils.findRequiredViewAsType(source, R.id.lay_share1, "field 'lay_share1'", LinearLayout.class);
    target.tet_content1 = Utils.findRequiredViewAsType(source, R.id.tet_content1, "field 'tet_content1'", TextView.class);
    target.tet_content2 = Utils.findRequiredViewAsType(source, R.id.tet_content2, "field 'tet_content2'", TextView.class);
    target.img_code1 = Utils.findRequiredViewAsType(source, R.id.img_code1, "field 'img_code1'", ImageView.class);
    target.tet_wechat = Utils.findRequiredViewAsType(source, R.id.tet_wechat, "field 'tet_wechat'", TextView.class);
    target.tet_wechatquan = Utils.findRequiredViewAsType(source, R.id.tet_wechatquan, "field 'tet_wechatquan'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareEmptyActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lay_share0 = null;
    target.img_code = null;
    target.lay_share1 = null;
    target.tet_content1 = null;
    target.tet_content2 = null;
    target.img_code1 = null;
    target.tet_wechat = null;
    target.tet_wechatquan = null;

    super.unbind();
  }
}
