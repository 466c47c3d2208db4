/*
 * Binds the rel_finish field of RedPickTixianActivity to its view after the base binding, and on
 * unbind clears that field before the base class unbinds.
 */
package com.obdenix.uubaoku.module.capitalaccount.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class RedPickTixianActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RedPickTixianActivity target;

  @UiThread
  public RedPickTixianActivity_ViewBinding(RedPickTixianActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rel_finish = Utils.findRequiredViewAsType(source, R.id.rel_finish, "field 'rel_finish'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RedPickTixianActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rel_finish = null;

    super.unbind();
  }
}
