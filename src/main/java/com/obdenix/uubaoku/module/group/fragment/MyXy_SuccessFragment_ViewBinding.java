/*
 * Connects the two views of MyXy_SuccessFragment to a layout root and later disconnects them. The
 * constructor first runs the base binding, then looks up contentRv and refreshLayout by id,
 * failing if either is absent or of another type. unbind nulls both fields before unbinding the
 * base.
 */
package com.obdenix.uubaoku.module.group.fragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment_ViewBinding;

public class MyXy_SuccessFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MyXy_SuccessFragment fragment;

  @UiThread
  public MyXy_SuccessFragment_ViewBinding(MyXy_SuccessFragment fragment, View source) {
    super(fragment, source);

    this.fragment = fragment;

    fragment.contentRv = Utils.findRequiredViewAsType(source, R.id.contentRv, "field 'contentRv'", RecyclerView.class);
    fragment.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyXy_SuccessFragment fragment = this.fragment;
    // A second unbind call throws, because the first one sets this.fragment to null.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.contentRv = null;
    fragment.refreshLayout = null;

    super.unbind();
  }
}
