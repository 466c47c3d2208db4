/*
 * Butter Knife binding for TjGroupDetailActivity. After the base binding runs, the constructor
 * finds R.id.contentRv in the source view and stores it in the activity. unbind() clears that
 * field and then calls the base unbind.
 */
package com.obdenix.uubaoku.module.group.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class TjGroupDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TjGroupDetailActivity target;

  @UiThread
  public TjGroupDetailActivity_ViewBinding(TjGroupDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.contentRv = Utils.findRequiredViewAsType(source, R.id.contentRv, "field 'contentRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TjGroupDetailActivity target = this.target;
    // Only one unbind per binding is allowed. A second call throws because target was nulled by
    // the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRv = null;

    super.unbind();
  }
}
