/*
 * Binds the six views of the phone-and-ID verification fragment, including the custom code button,
 * from the inflated root view into the fragment's fields, and releases them on unbind. The lookups
 * run after the base binding, and a missing id or a mismatched view type stops construction, so
 * the layout must hold every id.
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

public class VerifyPhoneAndIdFragment_ViewBinding extends BaseFragment_ViewBinding {
  private VerifyPhoneAndIdFragment target;

  @UiThread
  public VerifyPhoneAndIdFragment_ViewBinding(VerifyPhoneAndIdFragment target, View source) {
    super(target, source);

    this.target = target;

    target.verifyBtn = Utils.findRequiredViewAsType(source, R.id.verifyBtn, "field 'verifyBtn'", Button.class);
    target.realNameEdt = Utils.findRequiredViewAsType(source, R.id.realNameEdt, "field 'realNameEdt'", EditText.class);
    target.cardEdt = Utils.findRequiredViewAsType(source, R.id.cardEdt, "field 'cardEdt'", EditText.class);
    target.mobileTv = Utils.findRequiredViewAsType(source, R.id.mobileTv, "field 'mobileTv'", TextView.class);
    target.codeEdt = Utils.findRequiredViewAsType(source, R.id.codeEdt, "field 'codeEdt'", EditText.class);
    target.codeBtn = Utils.findRequiredViewAsType(source, R.id.codeBtn, "field 'codeBtn'", CodeButton.class);
  }

  @Override
  public void unbind() {
    VerifyPhoneAndIdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind hit the check above and throw.
    this.target = null;

    target.verifyBtn = null;
    target.realNameEdt = null;
    target.cardEdt = null;
    target.mobileTv = null;
    target.codeEdt = null;
    target.codeBtn = null;

    // The base binding is released last, after this class has dropped its own view references.
    super.unbind();
  }
}
