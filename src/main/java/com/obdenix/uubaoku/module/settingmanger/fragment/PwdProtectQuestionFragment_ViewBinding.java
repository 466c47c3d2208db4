/*
 * Connects the seven view fields of the security-question fragment to the views of its inflated
 * layout and clears them again. The constructor looks up each view by ID and expected type. unbind
 * nulls all seven fields and then delegates to the base binding.
 */
package com.obdenix.uubaoku.module.settingmanger.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment_ViewBinding;

public class PwdProtectQuestionFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PwdProtectQuestionFragment target;

  @UiThread
  public PwdProtectQuestionFragment_ViewBinding(PwdProtectQuestionFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each call takes the field's description, which is used in the error raised when the view is
    // missing or is not the expected type.
    target.question1Spinner = Utils.findRequiredViewAsType(source, R.id.question1Spinner, "field 'question1Spinner'", AppCompatSpinner.class);
    target.question2Spinner = Utils.findRequiredViewAsType(source, R.id.question2Spinner, "field 'question2Spinner'", AppCompatSpinner.class);
    target.question3Spinner = Utils.findRequiredViewAsType(source, R.id.question3Spinner, "field 'question3Spinner'", AppCompatSpinner.class);
    target.answer1Edt = Utils.findRequiredViewAsType(source, R.id.answer1Edt, "field 'answer1Edt'", EditText.class);
    target.answer2Edt = Utils.findRequiredViewAsType(source, R.id.answer2Edt, "field 'answer2Edt'", EditText.class);
    target.answer3Edt = Utils.findRequiredViewAsType(source, R.id.answer3Edt, "field 'answer3Edt'", EditText.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submitBtn, "field 'submitBtn'", Button.class);
  }

  @Override
  public void unbind() {
    PwdProtectQuestionFragment target = this.target;
    // The first unbind clears target, so any further call throws rather than nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.question1Spinner = null;
    target.question2Spinner = null;
    target.question3Spinner = null;
    target.answer1Edt = null;
    target.answer2Edt = null;
    target.answer3Edt = null;
    target.submitBtn = null;

    // Called after this class's fields are cleared, so the base binding releases its own views
    // last.
    super.unbind();
  }
}
