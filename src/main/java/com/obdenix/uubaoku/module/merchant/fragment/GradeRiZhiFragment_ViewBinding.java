/*
 * Binds lay_nodata, contentRv and refreshLayout of GradeRiZhiFragment from the inflated layout
 * after the base binding runs, and nulls them in unbind before the base unbinds. The fragment's
 * list setup, refresh listener and response handling dereference these fields, so they hold views
 * only between construction of this binding and unbind. A second unbind throws because target is
 * already cleared.
 */
package com.obdenix.uubaoku.module.merchant.fragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment_ViewBinding;

/**
 * Auto-generated file. Do not modify!
 */
public class GradeRiZhiFragment_ViewBinding extends BaseFragment_ViewBinding {
  private GradeRiZhiFragment target;

  @UiThread
  public GradeRiZhiFragment_ViewBinding(GradeRiZhiFragment target, View source) {
    super(target, source);

    this.target = target;

    target.lay_nodata = Utils.findRequiredViewAsType(source, R.id.lay_nodata, "field 'lay_nodata'", LinearLayout.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.contentRv, "field 'contentRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GradeRiZhiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lay_nodata = null;
    target.contentRv = null;
    target.refreshLayout = null;

    super.unbind();
  }
}
