/*
 * Binds FragmentStock_guquan's three view fields to the inflated layout and later clears them,
 * extending the base fragment binding.
 */
package com.obdenix.uubaoku.module.xiukeshop.fragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment_ViewBinding;

public class FragmentStock_guquan_ViewBinding extends BaseFragment_ViewBinding {
  private FragmentStock_guquan target;

  @UiThread
  public FragmentStock_guquan_ViewBinding(FragmentStock_guquan target, View source) {
    super(target, source);

    this.target = target;

    target.smartrefresh_guquan = Utils.findRequiredViewAsType(source, R.id.smartrefresh_guquan, "field 'smartrefresh_guquan'", SmartRefreshLayout.class);
    target.rec_guquan = Utils.findRequiredViewAsType(source, R.id.rec_guquan, "field 'rec_guquan'", RecyclerView.class);
    target.scroll_guquan = Utils.findRequiredViewAsType(source, R.id.scroll_guquan, "field 'scroll_guquan'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    FragmentStock_guquan target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartrefresh_guquan = null;
    target.rec_guquan = null;
    target.scroll_guquan = null;

    super.unbind();
  }
}
