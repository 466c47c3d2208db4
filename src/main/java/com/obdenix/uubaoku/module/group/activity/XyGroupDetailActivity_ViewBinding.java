/*
 * Sets XyGroupDetailActivity's contentRv from the view with the matching id under the given root,
 * and clears it on unbind.
 */
package com.obdenix.uubaoku.module.group.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class XyGroupDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null once unbind has run.
   */
  private XyGroupDetailActivity target;

  @UiThread
  public XyGroupDetailActivity_ViewBinding(XyGroupDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails when the contentRv id is absent from the layout or is not a RecyclerView.
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.contentRv, "field 'contentRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    XyGroupDetailActivity target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRv = null;

    // The base fields are released after this class's own field.
    super.unbind();
  }
}
