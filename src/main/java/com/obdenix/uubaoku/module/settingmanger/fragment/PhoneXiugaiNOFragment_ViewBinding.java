/*
 * Connects the fragment's view fields to the views of its inflated layout and clears them again.
 * The constructor looks up each view by ID and expected type. unbind nulls those fields and may
 * run only once per binding.
 */
package com.obdenix.uubaoku.module.settingmanger.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment_ViewBinding;

public class PhoneXiugaiNOFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PhoneXiugaiNOFragment target;

  @UiThread
  public PhoneXiugaiNOFragment_ViewBinding(PhoneXiugaiNOFragment target, View source) {
    super(target, source);

    this.target = target;

    // The quoted field name is used in the error raised when the ID is absent or the view has
    // another type.
    target.realNameEdt = Utils.findRequiredViewAsType(source, R.id.realNameEdt_phone_no, "field 'realNameEdt'", EditText.class);
    target.cardEdt = Utils.findRequiredViewAsType(source, R.id.cardEdt_phone_no, "field 'cardEdt'", EditText.class);
    target.yinghang = Utils.findRequiredViewAsType(source, R.id.bankSpinner_phone_no, "field 'yinghang'", Spinner.class);
    target.verifyBtn = Utils.findRequiredViewAsType(source, R.id.verifyBtn_phone_no, "field 'verifyBtn'", Button.class);
  }

  @Override
  public void unbind() {
    PhoneXiugaiNOFragment target = this.target;
    // target is cleared by the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.realNameEdt = null;
    target.cardEdt = null;
    target.yinghang = null;
    target.verifyBtn = null;

    super.unbind();
  }
}
