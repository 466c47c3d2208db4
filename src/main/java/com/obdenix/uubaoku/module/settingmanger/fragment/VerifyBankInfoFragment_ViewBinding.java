/*
 * Looks up the bank-verification fragment's two text fields, bank grid and verify button in the
 * inflated root view and stores them in its fields, then clears them on unbind. The base binding
 * runs first, and each lookup fails at once if its id is absent or the view has a different type.
 */
package com.obdenix.uubaoku.module.settingmanger.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment_ViewBinding;

public class VerifyBankInfoFragment_ViewBinding extends BaseFragment_ViewBinding {
  private VerifyBankInfoFragment target;

  @UiThread
  public VerifyBankInfoFragment_ViewBinding(VerifyBankInfoFragment target, View source) {
    super(target, source);

    this.target = target;

    target.cardEdt = Utils.findRequiredViewAsType(source, R.id.cardEdt, "field 'cardEdt'", EditText.class);
    target.ownerEdt = Utils.findRequiredViewAsType(source, R.id.ownerEdt, "field 'ownerEdt'", EditText.class);
    target.bankRv = Utils.findRequiredViewAsType(source, R.id.bankRv, "field 'bankRv'", GridView.class);
    target.verifyBtn = Utils.findRequiredViewAsType(source, R.id.verifyBtn, "field 'verifyBtn'", Button.class);
  }

  @Override
  public void unbind() {
    VerifyBankInfoFragment target = this.target;
    // A null target means unbind already ran, so a repeat call throws rather than clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardEdt = null;
    target.ownerEdt = null;
    target.bankRv = null;
    target.verifyBtn = null;

    super.unbind();
  }
}
