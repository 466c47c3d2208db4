/*
 * Binds the SmartRefreshLayout with id smartrefesh from the source view to the activity's field,
 * after the superclass bindings run. The view is required, so the lookup fails if it is missing.
 * unbind clears the field before the superclass unbinds, and a second call throws
 * IllegalStateException because target is already null.
 */
package com.obdenix.uubaoku.module.capitalaccount.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class RedPickQiandaoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RedPickQiandaoActivity target;

  @UiThread
  public RedPickQiandaoActivity_ViewBinding(RedPickQiandaoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.smartrefesh = Utils.findRequiredViewAsType(source, R.id.smartrefesh, "field 'smartrefesh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RedPickQiandaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartrefesh = null;

    super.unbind();
  }
}
