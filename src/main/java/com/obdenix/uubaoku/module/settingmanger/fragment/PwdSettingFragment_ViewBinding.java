/*
 * Wires the password-setting fragment's save button and two password fields to views found in the
 * inflated root view, and clears them again on unbind. The constructor must run with that layout
 * before the fragment reads those fields, and unbind may run only once.
 */
package com.obdenix.uubaoku.module.settingmanger.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment_ViewBinding;

public class PwdSettingFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PwdSettingFragment target;

  @UiThread
  public PwdSettingFragment_ViewBinding(PwdSettingFragment target, View source) {
    super(target, source);

    this.target = target;

    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.saveBtn, "field 'saveBtn'", Button.class);
    target.pwdEdt = Utils.findRequiredViewAsType(source, R.id.pwdEdt, "field 'pwdEdt'", EditText.class);
    target.pwdConfirmEdt = Utils.findRequiredViewAsType(source, R.id.pwdConfirmEdt, "field 'pwdConfirmEdt'", EditText.class);
  }

  @Override
  public void unbind() {
    PwdSettingFragment target = this.target;
    // Clearing target first makes a second unbind call throw here instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveBtn = null;
    target.pwdEdt = null;
    target.pwdConfirmEdt = null;

    super.unbind();
  }
}
