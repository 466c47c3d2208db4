/*
 * Finds the three views bound in FrozeMeritDetailActivity inside the source view and stores them
 * on the activity, then clears them again on unbind before the base binding releases its own
 * fields.
 */
package com.obdenix.uubaoku.module.my.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class FrozeMeritDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FrozeMeritDetailActivity target;

  @UiThread
  public FrozeMeritDetailActivity_ViewBinding(FrozeMeritDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type, so the layout
    // must contain all three views.
    target.scroll_nodata = Utils.findRequiredViewAsType(source, R.id.scroll_nodata, "field 'scroll_nodata'", NestedScrollView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_close = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'll_close'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FrozeMeritDetailActivity target = this.target;
    // A second unbind finds target already null and throws, so unbind may run at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scroll_nodata = null;
    target.tv_title = null;
    target.ll_close = null;

    super.unbind();
  }
}
