/*
 * Connects MyGradeActivity's annotated fields to the views of its layout and releases them again.
 * The constructor first lets the base binding set up its own fields. It then looks up each of the
 * eleven views by id and assigns it with the expected type. unbind reverses this, clearing this
 * class's fields before the base class's.
 */
package com.obdenix.uubaoku.module.merchant.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;
import com.obdenix.uubaoku.module.merchant.view.NoScrollViewPager;
import com.obdenix.uubaoku.module.newmain.view.CircleImageView;

public class MyGradeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private MyGradeActivity target;

  @UiThread
  public MyGradeActivity_ViewBinding(MyGradeActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required: ButterKnife's findRequiredViewAsType throws when source has no view
    // with the id or the view is of another type, and the quoted field name goes into that error
    // message.
    target.ll_close = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'll_close'", LinearLayout.class);
    target.userFace = Utils.findRequiredViewAsType(source, R.id.userFace, "field 'userFace'", CircleImageView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.userPhone, "field 'userPhone'", TextView.class);
    target.fmsGrade = Utils.findRequiredViewAsType(source, R.id.fmsGrade, "field 'fmsGrade'", ImageView.class);
    target.ghsGrade = Utils.findRequiredViewAsType(source, R.id.ghsGrade, "field 'ghsGrade'", ImageView.class);
    target.radio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radio'", RadioGroup.class);
    target.but1 = Utils.findRequiredViewAsType(source, R.id.but1, "field 'but1'", RadioButton.class);
    target.but2 = Utils.findRequiredViewAsType(source, R.id.but2, "field 'but2'", RadioButton.class);
    target.but3 = Utils.findRequiredViewAsType(source, R.id.but3, "field 'but3'", RadioButton.class);
    target.but4 = Utils.findRequiredViewAsType(source, R.id.but4, "field 'but4'", RadioButton.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    MyGradeActivity target = this.target;
    // A second unbind call fails here instead of nulling fields on an activity that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_close = null;
    target.userFace = null;
    target.userPhone = null;
    target.fmsGrade = null;
    target.ghsGrade = null;
    target.radio = null;
    target.but1 = null;
    target.but2 = null;
    target.but3 = null;
    target.but4 = null;
    target.viewpager = null;

    // The base class is unbound last, after this class's fields are cleared.
    super.unbind();
  }
}
