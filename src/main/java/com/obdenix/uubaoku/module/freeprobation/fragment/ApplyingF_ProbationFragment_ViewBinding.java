/*
 * Connects ApplyingF_ProbationFragment's list and refresh views: after the base binding, the
 * constructor finds both required views in the source view and stores them in the target's fields,
 * and unbind sets those fields back to null before delegating to the base class.
 */
package com.obdenix.uubaoku.module.freeprobation.fragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment_ViewBinding;

public class ApplyingF_ProbationFragment_ViewBinding extends BaseFragment_ViewBinding{
  private ApplyingF_ProbationFragment target;

  @UiThread
  public ApplyingF_ProbationFragment_ViewBinding(ApplyingF_ProbationFragment target, View source) {
    super(target, source);
    this.target = target;

    // Fails if the id is missing or has another view type; the field string names the field in
    // that error.
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.contentRv, "field 'contentRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ApplyingF_ProbationFragment target = this.target;
    // A second unbind call fails, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRv = null;
    target.refreshLayout = null;

    super.unbind();
  }
}
