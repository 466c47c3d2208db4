/*
 * Butter Knife binding for NearbyActivity that fills tv_confirm and ll_set on construction and
 * clears them on unbind, delegating the base views to the parent binding.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class NearbyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NearbyActivity target;

  @UiThread
  public NearbyActivity_ViewBinding(NearbyActivity target, View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType fails when the view is missing or of the wrong type, so the layout
    // must contain both ids.
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    target.ll_set = Utils.findRequiredViewAsType(source, R.id.ll_set, "field 'll_set'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NearbyActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_confirm = null;
    target.ll_set = null;

    super.unbind();
  }
}
