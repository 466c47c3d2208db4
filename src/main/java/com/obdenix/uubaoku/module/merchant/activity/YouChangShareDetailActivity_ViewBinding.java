/*
 * Binds the detail screen's title, close button and two image views to the activity's fields, and
 * unbind sets them back to null. The base binding is created first and released last. A missing id
 * or a wrong view type makes the constructor throw.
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

public class YouChangShareDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private YouChangShareDetailActivity target;

  @UiThread
  public YouChangShareDetailActivity_ViewBinding(YouChangShareDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_close = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'll_close'", LinearLayout.class);
    target.img_share_top = Utils.findRequiredViewAsType(source, R.id.img_share_top, "field 'img_share_top'", ImageView.class);
    target.img_guanggao_detail = Utils.findRequiredViewAsType(source, R.id.img_guanggao_detail, "field 'img_guanggao_detail'", ImageView.class);
  }

  @Override
  public void unbind() {
    YouChangShareDetailActivity target = this.target;
    // target is nulled before the fields are cleared, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.ll_close = null;
    target.img_share_top = null;
    target.img_guanggao_detail = null;

    super.unbind();
  }
}
