/*
 * Looks up the ten view fields of PhoneXiugaiFragment by id in the inflated source view when it is
 * constructed, and nulls them in unbind; the base class binding runs first on construction and
 * last on unbind.
 */
package com.obdenix.uubaoku.module.settingmanger.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment_ViewBinding;
import com.obdenix.uubaoku.module.my.view.CodeButton;

public class PhoneXiugaiFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set on construction and cleared in unbind, where null marks a binding already released.
   */
  private PhoneXiugaiFragment target;

  @UiThread
  public PhoneXiugaiFragment_ViewBinding(PhoneXiugaiFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, so
    // a layout change that drops any of these ids fails here.
    target.verifyBtn = Utils.findRequiredViewAsType(source, R.id.verifyBtn_phonexiugai_can, "field 'verifyBtn'", Button.class);
    target.realNameEdt = Utils.findRequiredViewAsType(source, R.id.realNameEdt_phonexiugai_can, "field 'realNameEdt'", EditText.class);
    target.cardEdt = Utils.findRequiredViewAsType(source, R.id.cardEdt_phonexiugai_can, "field 'cardEdt'", EditText.class);
    target.mobileTv = Utils.findRequiredViewAsType(source, R.id.mobileTv_phonexiugai_can, "field 'mobileTv'", TextView.class);
    target.codeEdt = Utils.findRequiredViewAsType(source, R.id.codeEdt_phonexiugai_can, "field 'codeEdt'", EditText.class);
    target.codeBtn = Utils.findRequiredViewAsType(source, R.id.codeBtn_phonexiugai_can, "field 'codeBtn'", CodeButton.class);
    target.tetWangjimima = Utils.findRequiredViewAsType(source, R.id.tet_wangji_phonexiugai_can, "field 'tetWangjimima'", TextView.class);
    target.pswEdt = Utils.findRequiredViewAsType(source, R.id.pswEdt_phonexiugai_can, "field 'pswEdt'", EditText.class);
    target.lay = Utils.findRequiredViewAsType(source, R.id.lay, "field 'lay'", LinearLayout.class);
    // Bound as a plain View, without a type check.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    PhoneXiugaiFragment target = this.target;
    // Calling unbind twice throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verifyBtn = null;
    target.realNameEdt = null;
    target.cardEdt = null;
    target.mobileTv = null;
    target.codeEdt = null;
    target.codeBtn = null;
    target.tetWangjimima = null;
    target.pswEdt = null;
    target.lay = null;
    target.view = null;

    // The base binding is released after this class's own fields.
    super.unbind();
  }
}
