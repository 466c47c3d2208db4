/*
 * Binds PhoneSettingFragment's saveBtn, mobileEdt, codeEdt and codeBtn to views found in the given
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
import com.obdenix.uubaoku.module.my.view.CodeButton;

public class PhoneSettingFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PhoneSettingFragment target;

  @UiThread
  public PhoneSettingFragment_ViewBinding(PhoneSettingFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class, so
    // codeBtn must be a CodeButton in the layout; the quoted field name is used in that error
    // message.
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.saveBtn, "field 'saveBtn'", Button.class);
    target.mobileEdt = Utils.findRequiredViewAsType(source, R.id.mobileEdt, "field 'mobileEdt'", EditText.class);
    target.codeEdt = Utils.findRequiredViewAsType(source, R.id.codeEdt, "field 'codeEdt'", EditText.class);
    target.codeBtn = Utils.findRequiredViewAsType(source, R.id.codeBtn, "field 'codeBtn'", CodeButton.class);
  }

  @Override
  public void unbind() {
    PhoneSettingFragment target = this.target;
    // A second unbind throws, since the first call sets target to null before it resets the four
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveBtn = null;
    target.mobileEdt = null;
    target.codeEdt = null;
    target.codeBtn = null;

    // The base binding is released last, after this class's own fields are cleared.
    super.unbind();
  }
}
