/*
 * Binds the RecyclerView and SwipeRefreshLayout of BeforeRecordActivity after the base binding's
 * views. On unbind it nulls both before releasing the base views; if either id is missing from the
 * layout, the constructor throws.
 */
package com.obdenix.uubaoku.module.group.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class BeforeRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BeforeRecordActivity target;

  @UiThread
  public BeforeRecordActivity_ViewBinding(BeforeRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    target.contentRv = Utils.findRequiredViewAsType(source, R.id.contentRv, "field 'contentRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BeforeRecordActivity target = this.target;
    // A repeated unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRv = null;
    target.refreshLayout = null;

    super.unbind();
  }
}
