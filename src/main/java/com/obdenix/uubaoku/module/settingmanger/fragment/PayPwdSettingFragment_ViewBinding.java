/*
 * Binds PayPwdSettingFragment's saveBtn, pwdEdt and pwdConfirmEdt to views found in the given
 * source view after the base binding has run, and clears those fields again on unbind.
 */
package com.obdenix.uubaoku.module.settingmanger.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment_ViewBinding;

public class PayPwdSettingFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PayPwdSettingFragment target;

  @UiThread
  public PayPwdSettingFragment_ViewBinding(PayPwdSettingFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class;
    // the quoted field name is used in that error message.
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.saveBtn, "field 'saveBtn'", Button.class);
    target.pwdEdt = Utils.findRequiredViewAsType(source, R.id.pwdEdt, "field 'pwdEdt'", EditText.class);
    target.pwdConfirmEdt = Utils.findRequiredViewAsType(source, R.id.pwdConfirmEdt, "field 'pwdConfirmEdt'", EditText.class);
  }

  @Override
  public void unbind() {
    PayPwdSettingFragment target = this.target;
    // A second unbind throws, since the first call sets target to null before it resets the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveBtn = null;
    target.pwdEdt = null;
    target.pwdConfirmEdt = null;

    // The base binding is released last, after this class's own fields are cleared.
    super.unbind();
  }
}
