/*
 * Sets Xy_jiexiaoListActivity's four view fields from the views with matching ids under the given
 * root, and clears them again on unbind.
 */
package com.obdenix.uubaoku.module.group.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class Xy_jiexiaoListActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held so that unbind can clear the fields; it is null once unbind has run.
   */
  private Xy_jiexiaoListActivity target;

  @UiThread
  public Xy_jiexiaoListActivity_ViewBinding(Xy_jiexiaoListActivity target, View source) {
    // The base class binds its own fields before this class binds the subclass fields.
    super(target, source);

    this.target = target;

    // Each lookup fails when its id is absent or the view is not of the given class; the quoted
    // field name goes into that failure message.
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.contentRv, "field 'contentRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.ll_close = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'll_close'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    Xy_jiexiaoListActivity target = this.target;
    // A second unbind throws, because the first one set target to null before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRv = null;
    target.refreshLayout = null;
    target.ll_close = null;
    target.tv_title = null;

    // The base fields are released last, the reverse of the order in the constructor.
    super.unbind();
  }
}
