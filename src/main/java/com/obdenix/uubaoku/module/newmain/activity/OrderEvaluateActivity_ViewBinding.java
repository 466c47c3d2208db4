/*
 * ButterKnife binding that, after the base binding runs, assigns the activity's contentRv (a
 * NoScrollRecycleView) and lay (a LinearLayout) from the source view and clears them again in
 * unbind. A second unbind throws IllegalStateException, because the first call sets the target
 * reference to null.
 */
package com.obdenix.uubaoku.module.newmain.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;
import com.obdenix.uubaoku.module.newmain.view.NoScrollRecycleView;

public class OrderEvaluateActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderEvaluateActivity target;

  @UiThread
  public OrderEvaluateActivity_ViewBinding(OrderEvaluateActivity target, View source) {
    super(target, source);

    this.target = target;

    target.contentRv = Utils.findRequiredViewAsType(source, com.obdenix.uubaoku.R.id.contentRv, "field 'contentRv'", NoScrollRecycleView.class);
    target.lay = Utils.findRequiredViewAsType(source, com.obdenix.uubaoku.R.id.lay, "field 'lay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderEvaluateActivity target = this.target;
    if(target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRv = null;
    target.lay = null;

    super.unbind();
  }
}
