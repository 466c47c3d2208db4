/*
 * Binds FragmentStock_gupiao's refresh layout, list and empty-view fields to views in its inflated
 * layout, and clears them again, on top of the base fragment binding.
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

public class FragmentStock_gupiao_ViewBinding extends BaseFragment_ViewBinding {
  private FragmentStock_gupiao target;

  @UiThread
  public FragmentStock_gupiao_ViewBinding(FragmentStock_gupiao target, View source) {
    super(target, source);

    this.target = target;

    target.smartrefresh_gupiao = Utils.findRequiredViewAsType(source, R.id.smartrefresh_gupiao, "field 'smartrefresh_gupiao'", SmartRefreshLayout.class);
    target.rec_gupiao = Utils.findRequiredViewAsType(source, R.id.rec_gupiao, "field 'rec_gupiao'", RecyclerView.class);
    target.scroll_gupiao = Utils.findRequiredViewAsType(source, R.id.scroll_gupiao, "field 'scroll_gupiao'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    FragmentStock_gupiao target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartrefresh_gupiao = null;
    target.rec_gupiao = null;
    target.scroll_gupiao = null;

    super.unbind();
  }
}
