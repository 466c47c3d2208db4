/*
 * Fills the tab strip and pager fields of MyBqListFragment from the inflated view by id, and
 * clears them again on unbind.
 */
package com.obdenix.uubaoku.module.group.fragment;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment_ViewBinding;

public class MyBqListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MyBqListFragment target;

  @UiThread
  public MyBqListFragment_ViewBinding(MyBqListFragment target, View source) {
    // The base binding binds the inherited fields first, and unbind() releases them last through
    // super.unbind().
    super(target, source);

    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab1, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyBqListFragment target = this.target;
    // target is nulled on the first unbind, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    super.unbind();
  }
}
