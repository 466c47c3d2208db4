/*
 * Binds three views of GeneralizeExtractActivity by id, on top of whatever
 * BaseActivity_ViewBinding binds. Butter Knife's Utils.findRequiredViewAsType makes the
 * constructor fail when a view is missing or has the wrong type. unbind clears the three fields
 * before delegating to the superclass.
 */
package com.obdenix.uubaoku.module.my.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class GeneralizeExtractActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GeneralizeExtractActivity target;

  @UiThread
  public GeneralizeExtractActivity_ViewBinding(GeneralizeExtractActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tet_name_actionbar, "field 'tvTitle'", TextView.class);
    target.tet_typeName = Utils.findRequiredViewAsType(source, R.id.tet_typeName, "field 'tet_typeName'", TextView.class);
    target.img_back_left_finish = Utils.findRequiredViewAsType(source, R.id.img_back_left_finish, "field 'img_back_left_finish'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GeneralizeExtractActivity target = this.target;
    // target is nulled just below, so a second unbind call throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tet_typeName = null;
    target.img_back_left_finish = null;

    super.unbind();
  }
}
