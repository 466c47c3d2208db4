/*
 * Connects the two LinearLayout rows of RefundAndReturnActivity to its fields from a source view,
 * and clears them again on unbind. Both methods call the base binding, which handles the views
 * that belong to the base activity.
 */
package com.obdenix.uubaoku.module.newmain.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class RefundAndReturnActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RefundAndReturnActivity target;

  @UiThread
  public RefundAndReturnActivity_ViewBinding(RefundAndReturnActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a LinearLayout; the
    // quoted field name appears in that error.
    target.lin_refundandreturn = Utils.findRequiredViewAsType(source, R.id.lin_refundandreturn, "field 'lin_refundandreturn'", LinearLayout.class);
    target.lin_return = Utils.findRequiredViewAsType(source, R.id.lin_return, "field 'lin_return'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RefundAndReturnActivity target = this.target;
    // Unbinding is allowed once, and a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_refundandreturn = null;
    target.lin_return = null;

    super.unbind();
  }
}
