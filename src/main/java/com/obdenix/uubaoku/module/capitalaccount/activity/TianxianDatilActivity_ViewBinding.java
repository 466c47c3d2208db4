/*
 * ButterKnife binding for the activity: the constructor finds rel_finish in the source view,
 * requires it to be a RelativeLayout and stores it on the target. unbind clears that field and
 * then the base class's bindings.
 */
package com.obdenix.uubaoku.module.capitalaccount.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class TianxianDatilActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TianxianDatilActivity target;

  @UiThread
  public TianxianDatilActivity_ViewBinding(TianxianDatilActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rel_finish = Utils.findRequiredViewAsType(source, R.id.rel_finish, "field 'rel_finish'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TianxianDatilActivity target = this.target;
    // The first unbind sets target to null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rel_finish = null;

    super.unbind();
  }
}
