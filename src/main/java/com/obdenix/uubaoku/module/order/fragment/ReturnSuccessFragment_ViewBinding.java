/*
 * Binds contentRv, refreshLayout and rec_cainiLike of ReturnSuccessFragment by id after the parent
 * binding has run. unbind nulls the same three fields before calling the parent's unbind, so they
 * are valid only between these two calls.
 */
package com.obdenix.uubaoku.module.order.fragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment_ViewBinding;

public class ReturnSuccessFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ReturnSuccessFragment target;

  @UiThread
  public ReturnSuccessFragment_ViewBinding(ReturnSuccessFragment target, View source) {
    super(target, source);
    this.target = target;

    target.contentRv = Utils.findRequiredViewAsType(source, R.id.contentRv, "field 'contentRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rec_cainiLike = Utils.findRequiredViewAsType(source, R.id.rec_cainiLike, "field 'rec_cainiLike'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReturnSuccessFragment target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRv = null;
    target.refreshLayout = null;
    target.rec_cainiLike = null;

    super.unbind();
  }
}
