/*
 * Wires the phone-verification fragment's views to its fields and releases them again. The
 * constructor lets the base binding run first, then resolves each view by id from the given root
 * view. unbind clears this class's fields before handing off to the base unbind, so teardown runs
 * in the reverse order of setup.
 */
package com.obdenix.uubaoku.module.settingmanger.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment_ViewBinding;
import com.obdenix.uubaoku.module.my.view.CodeButton;

public class VerifyPhoneFragment_ViewBinding extends BaseFragment_ViewBinding {
  private VerifyPhoneFragment target;

  @UiThread
  public VerifyPhoneFragment_ViewBinding(VerifyPhoneFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing from the layout or
    // the view has another type, so the layout and the field types must stay in step.
    target.codeBtn = Utils.findRequiredViewAsType(source, R.id.codeBtn, "field 'codeBtn'", CodeButton.class);
    target.verifyBtn = Utils.findRequiredViewAsType(source, R.id.verifyBtn, "field 'verifyBtn'", Button.class);
    target.mobileTv = Utils.findRequiredViewAsType(source, R.id.mobileTv, "field 'mobileTv'", TextView.class);
    target.codeEdt = Utils.findRequiredViewAsType(source, R.id.codeEdt, "field 'codeEdt'", EditText.class);
    target.realNameEdt = Utils.findRequiredViewAsType(source, R.id.realNameEdt, "field 'realNameEdt'", EditText.class);
    target.cardEdt = Utils.findRequiredViewAsType(source, R.id.cardEdt, "field 'cardEdt'", EditText.class);
  }

  @Override
  public void unbind() {
    VerifyPhoneFragment target = this.target;
    // Setting target to null before the fields are cleared makes a second unbind call throw here
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeBtn = null;
    target.verifyBtn = null;
    target.mobileTv = null;
    target.codeEdt = null;
    target.realNameEdt = null;
    target.cardEdt = null;

    super.unbind();
  }
}
