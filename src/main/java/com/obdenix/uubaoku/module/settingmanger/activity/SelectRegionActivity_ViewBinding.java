/*
 * Binds the activity's tabLayout and regionsLv from the source view, and clears them again on
 * unbind. findRequiredViewAsType fails when either view is missing or has another type.
 */
package com.obdenix.uubaoku.module.settingmanger.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class SelectRegionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectRegionActivity target;

  @UiThread
  public SelectRegionActivity_ViewBinding(SelectRegionActivity target, View source) {
    // The base binding handles the base activity's views first.
    super(target, source);

    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.regionsLv = Utils.findRequiredViewAsType(source, R.id.regionsLv, "field 'regionsLv'", ListView.class);
  }

  @Override
  public void unbind() {
    SelectRegionActivity target = this.target;
    // target is nulled below, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.regionsLv = null;

    super.unbind();
  }
}
