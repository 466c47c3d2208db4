/*
 * Looks up the tab layout and view pager in the source view and assigns them to the activity's
 * fields, failing if either is missing or of another type. unbind sets them back to null and then
 * runs the parent's unbind.
 */
package com.obdenix.uubaoku.module.merchant.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class FengMangShiActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FengMangShiActivity target;

  @UiThread
  public FengMangShiActivity_ViewBinding(FengMangShiActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tableLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tableLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);

    }

  @Override
  public void unbind() {
    FengMangShiActivity target = this.target;
    // A second unbind throws, because the first one already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tableLayout = null;
    target.viewPager = null;

    super.unbind();
  }
}
