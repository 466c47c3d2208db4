/*
 * Generated view binding that, after the base binding runs, fills the activity's lay_close field
 * with the required view R.id.lay_close and clears it again on unbind.
 */
package com.obdenix.uubaoku.module.newmain.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class DiscountCouponGoodsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DiscountCouponGoodsActivity activity;

  @UiThread
  public DiscountCouponGoodsActivity_ViewBinding(DiscountCouponGoodsActivity target, View source) {
    super(target, source);

    activity = target;

    target.lay_close = Utils.findRequiredViewAsType(source, R.id.lay_close, "field 'lay_close'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DiscountCouponGoodsActivity target = activity;
    // The target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.lay_close = null;

    super.unbind();
  }
}
