/*
 * The ButterKnife binding for Invite_ProbationFragment. The constructor finds contentRv and
 * refreshLayout in the source view and assigns them, failing if either is missing or of the wrong
 * type. unbind sets both back to null and then unbinds the base fields.
 */
package com.obdenix.uubaoku.module.freeprobation.fragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment_ViewBinding;

public class Invite_ProbationFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Kept until unbind; null afterwards means the binding is already cleared.
   */
  private Invite_ProbationFragment target;

  @UiThread
  public Invite_ProbationFragment_ViewBinding(Invite_ProbationFragment target, View source) {
    super(target, source);
    this.target = target;

    target.contentRv = Utils.findRequiredViewAsType(source, R.id.contentRv, "field 'contentRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Invite_ProbationFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once cleared, fragment code still running sees these views as null.
    target.contentRv = null;
    target.refreshLayout = null;

    super.unbind();
  }
}
