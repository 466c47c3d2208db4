/*
 * Binds the fragment's order list, refresh layout and recommendation grid to their views by id
 * when constructed. unbind releases them again, after the base class has done its own binding.
 */
package com.obdenix.uubaoku.module.order.fragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment_ViewBinding;

public class ReturnInFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ReturnInFragment target;

  @UiThread
  public ReturnInFragment_ViewBinding(ReturnInFragment target, View source) {
    super(target, source);

    this.target = target;

    // Looks up the view by id and casts it to the given class; a missing view throws, naming the
    // field in the message.
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.contentRv, "field 'contentRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rec_cainiLike_in = Utils.findRequiredViewAsType(source, R.id.rec_cainiLike_in, "field 'rec_cainiLike_in'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReturnInFragment target = this.target;
    // target is cleared before the fields, so a second unbind fails here instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRv = null;
    target.refreshLayout = null;
    target.rec_cainiLike_in = null;

    // The base class releases its own bindings after this fragment's fields are cleared.
    super.unbind();
  }
}
