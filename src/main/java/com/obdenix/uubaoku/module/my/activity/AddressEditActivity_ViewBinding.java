/*
 * Connects the address edit activity's view fields to the views in its layout through ButterKnife
 * and clears them on unbind. The constructor lets the parent binding run first and then looks up
 * each view by id and type, so any missing or mistyped view fails at construction.
 */
package com.obdenix.uubaoku.module.my.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zcw.togglebutton.ToggleButton;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class AddressEditActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields are bound; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private AddressEditActivity target;

  @UiThread public AddressEditActivity_ViewBinding(AddressEditActivity target, View source) {
    super(target, source);
    this.target = target;

    // The quoted field name is placed in the exception message when the lookup fails.
    target.nameEdt = Utils.findRequiredViewAsType(source, R.id.nameEdt, "field 'nameEdt'", EditText.class);
    target.mobileEdt = Utils.findRequiredViewAsType(source, R.id.mobileEdt, "field 'mobileEdt'", EditText.class);
    target.zipCodeEdt = Utils.findRequiredViewAsType(source, R.id.zipCodeEdt, "field 'zipCodeEdt'", EditText.class);
    target.regionTv = Utils.findRequiredViewAsType(source, R.id.regionTv, "field 'regionTv'", TextView.class);
    target.streetEdt = Utils.findRequiredViewAsType(source, R.id.streetEdt, "field 'streetEdt'", EditText.class);
    target.defaultToggle = Utils.findRequiredViewAsType(source, R.id.defaultToggle, "field 'defaultToggle'", ToggleButton.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.saveBtn, "field 'saveBtn'", Button.class);
    target.delBtn = Utils.findRequiredViewAsType(source, R.id.delBtn, "field 'delBtn'", Button.class);
    target.ll_close = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'll_close'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.radio_group = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radio_group'", RadioGroup.class);
    target.but_ty = Utils.findRequiredViewAsType(source, R.id.but_ty, "field 'but_ty'", RadioButton.class);
    target.but_gj = Utils.findRequiredViewAsType(source, R.id.but_gj, "field 'but_gj'", RadioButton.class);
    target.img_dui1 = Utils.findRequiredViewAsType(source, R.id.img_dui1, "field 'img_dui1'", ImageView.class);
    target.img_dui2 = Utils.findRequiredViewAsType(source, R.id.img_dui2, "field 'img_dui2'", ImageView.class);
  }

  @Override public void unbind() {
    AddressEditActivity target = this.target;
    // A second unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEdt = null;
    target.mobileEdt = null;
    target.zipCodeEdt = null;
    target.regionTv = null;
    target.streetEdt = null;
    target.defaultToggle = null;
    target.saveBtn = null;
    target.delBtn = null;
    target.ll_close = null;
    target.tv_title = null;
    target.radio_group = null;
    target.but_ty = null;
    target.but_gj = null;
    target.img_dui1 = null;
    target.img_dui2 = null;

    // The parent's bindings are released last, after the activity's own fields.
    super.unbind();
  }
}
