/*
 * Butter Knife view binding for MyXy_JoinFragment. It fills contentRv and refreshLayout from the
 * layout after the base binding runs, and on unbind it nulls both fields before the base class
 * unbinds its own.
 */
package com.obdenix.uubaoku.module.group.fragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment_ViewBinding;

public class MyXy_JoinFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MyXy_JoinFragment target;

  @UiThread
  public MyXy_JoinFragment_ViewBinding(MyXy_JoinFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the view is missing or has another type, so these fields are never
    // left null by the constructor.
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.contentRv, "field 'contentRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyXy_JoinFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRv = null;
    target.refreshLayout = null;

    super.unbind();
  }
}
