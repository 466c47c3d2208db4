/*
 * Binds the fragment's two views from the inflated layout on top of the base fragment binding, and
 * releases them again. The constructor looks up contentRv and refreshLayout by id and type. unbind
 * clears both fields and then calls the base unbind.
 */
package com.obdenix.uubaoku.module.freeprobation.fragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment_ViewBinding;

public class Applying_ProbationFragment_ViewBinding extends BaseFragment_ViewBinding {
  private Applying_ProbationFragment target;

  @UiThread
  public Applying_ProbationFragment_ViewBinding(Applying_ProbationFragment target, View source) {
    super(target, source);

    this.target = target;

    target.contentRv = Utils.findRequiredViewAsType(source, R.id.contentRv, "field 'contentRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Applying_ProbationFragment target = this.target;
    // A second unbind call throws, since the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRv = null;
    target.refreshLayout = null;

    super.unbind();
  }
}
