/*
 * Generated view binding for InterestActivity: looks up its grid, save button, close area and
 * title by id in the given root view and stores them in its fields. The base binding runs first,
 * and unbind later clears these fields before handing off to the base.
 */
package com.obdenix.uubaoku.module.my.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class InterestActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InterestActivity target;

  @UiThread
  public InterestActivity_ViewBinding(InterestActivity target, View source) {
    super(target, source);

    this.target = target;

    // ButterKnife's required lookup throws if the id is absent or the view has a different type,
    // so a layout mismatch fails at bind time.
    target.interestsGv = Utils.findRequiredViewAsType(source, R.id.interestsGv, "field 'interestsGv'", GridView.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.saveBtn, "field 'saveBtn'", Button.class);
    target.ll_close = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'll_close'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    InterestActivity target = this.target;
    // Clearing target makes unbind one-shot, so a second call throws instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.interestsGv = null;
    target.saveBtn = null;
    target.ll_close = null;
    target.tv_title = null;

    // This class's fields are cleared before the parent releases its own bindings.
    super.unbind();
  }
}
