/*
 * Wires the verification-choice fragment's two containers and its hint text view to its fields,
 * and clears them on unbind. The base binding runs first in the constructor and last in unbind, so
 * this class's fields are set after the base's fields and cleared before them.
 */
package com.obdenix.uubaoku.module.settingmanger.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment_ViewBinding;

public class VerifyWayFragment_ViewBinding extends BaseFragment_ViewBinding {
  private VerifyWayFragment target;

  @UiThread
  public VerifyWayFragment_ViewBinding(VerifyWayFragment target, View source) {
    super(target, source);

    this.target = target;

    target.verifyOldMobileContainerLL = Utils.findRequiredViewAsType(source, R.id.verifyOldMobileContainerLL, "field 'verifyOldMobileContainerLL'", LinearLayout.class);
    target.verifyOthersContainerLL = Utils.findRequiredViewAsType(source, R.id.verifyOthersContainerLL, "field 'verifyOthersContainerLL'", LinearLayout.class);
    target.serviceTv = Utils.findRequiredViewAsType(source, R.id.serviceTv, "field 'serviceTv'", TextView.class);
  }

  @Override
  public void unbind() {
    VerifyWayFragment target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verifyOldMobileContainerLL = null;
    target.verifyOthersContainerLL = null;
    target.serviceTv = null;

    super.unbind();
  }
}
