/*
 * Connects the content list of LogisticsServiceActivity to its contentRv field by id and clears it
 * on unbind, with the base binding handled through super.
 */
package com.obdenix.uubaoku.module.order.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class LogisticsServiceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LogisticsServiceActivity target;

  @UiThread
  public LogisticsServiceActivity_ViewBinding(LogisticsServiceActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if contentRv is missing from the layout or is not a RecyclerView.
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.contentRv, "field 'contentRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LogisticsServiceActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRv = null;

    super.unbind();
  }
}
