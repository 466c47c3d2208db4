/*
 * Connects the fragment's contentRv and refreshLayout fields to views found by id in the inflated
 * layout, after the base binding has run, and clears them again on unbind.
 */
package com.obdenix.uubaoku.module.freeprobation.fragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment_ViewBinding;

public class ApplyingS_ProbationFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ApplyingS_ProbationFragment target;

  @UiThread
  public ApplyingS_ProbationFragment_ViewBinding(ApplyingS_ProbationFragment target,
      View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType raises an error naming the field if the id is missing or belongs to
    // another view type.
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.contentRv, "field 'contentRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ApplyingS_ProbationFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRv = null;
    target.refreshLayout = null;

    super.unbind();
  }
}
