/*
 * Connects ReturnOrderDetailActivity to its layout by finding the stepView view in source and
 * storing it in the activity's field. On unbind it clears that field so the activity no longer
 * holds the view.
 */
package com.obdenix.uubaoku.module.order.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;
import com.obdenix.uubaoku.module.base.view.HorizontalStepView;

public class ReturnOrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReturnOrderDetailActivity target;

  @UiThread
  public ReturnOrderDetailActivity_ViewBinding(ReturnOrderDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.stepView = Utils.findRequiredViewAsType(source, R.id.stepView, "field 'stepView'", HorizontalStepView.class);
  }

  @Override
  public void unbind() {
    ReturnOrderDetailActivity target = this.target;
    // Nulling target before the fields makes a second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stepView = null;

    super.unbind();
  }
}
