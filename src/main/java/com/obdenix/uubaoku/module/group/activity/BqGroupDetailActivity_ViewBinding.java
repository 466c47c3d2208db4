/*
 * Binds BqGroupDetailActivity's contentRv list through ButterKnife: the constructor lets the base
 * class bind first, then finds the required RecyclerView in the root view, and unbind clears it
 * before the base bindings.
 */
package com.obdenix.uubaoku.module.group.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class BqGroupDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BqGroupDetailActivity target;

  @UiThread
  public BqGroupDetailActivity_ViewBinding(BqGroupDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.contentRv = Utils.findRequiredViewAsType(source, R.id.contentRv, "field 'contentRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BqGroupDetailActivity target = this.target;
    // A second unbind call fails here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRv = null;

    super.unbind();
  }
}
