/*
 * Binds the list, title text and close row of BqOtherGroupActivity to its fields through
 * ButterKnife, after the base binding runs. unbind clears these three fields and the target, then
 * runs the base unbind.
 */
package com.obdenix.uubaoku.module.group.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class BqOtherGroupActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BqOtherGroupActivity target;

  @UiThread
  public BqOtherGroupActivity_ViewBinding(BqOtherGroupActivity target, View source) {
    super(target, source);

    this.target = target;

    // All three lookups are required, so a layout without one of these ids, or with a view of
    // another type, fails at bind time.
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.contentRv, "field 'contentRv'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_close = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'll_close'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BqOtherGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRv = null;
    target.tv_title = null;
    target.ll_close = null;

    super.unbind();
  }
}
