/*
 * Connects the six section views of LogisticsProblemActivity to its fields by id and clears them
 * again on unbind. The base binding is handled first in the constructor and last in unbind through
 * super.
 */
package com.obdenix.uubaoku.module.order.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class LogisticsProblemActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LogisticsProblemActivity target;

  @UiThread
  public LogisticsProblemActivity_ViewBinding(LogisticsProblemActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing or the view is not a LinearLayout; the quoted field name appears
    // in that error message.
    target.linOne = Utils.findRequiredViewAsType(source, R.id.linOne, "field 'linOne'", LinearLayout.class);
    target.linTwo = Utils.findRequiredViewAsType(source, R.id.linTwo, "field 'linTwo'", LinearLayout.class);
    target.linThree = Utils.findRequiredViewAsType(source, R.id.linThree, "field 'linThree'", LinearLayout.class);
    target.linFour = Utils.findRequiredViewAsType(source, R.id.linFour, "field 'linFour'", LinearLayout.class);
    target.linFive = Utils.findRequiredViewAsType(source, R.id.linFive, "field 'linFive'", LinearLayout.class);
    target.linSix = Utils.findRequiredViewAsType(source, R.id.linSix, "field 'linSix'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LogisticsProblemActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linOne = null;
    target.linTwo = null;
    target.linThree = null;
    target.linFour = null;
    target.linFive = null;
    target.linSix = null;

    // Own fields are cleared before the base class releases its bindings.
    super.unbind();
  }
}
