/*
 * ButterKnife binding that, after the base class binds its own views, looks up lay_nodata in the
 * source view and clears it again on unbind.
 */
package com.obdenix.uubaoku.module.group.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class BandTListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BandTListActivity target;

  @UiThread
  public BandTListActivity_ViewBinding(BandTListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the view with this id is missing or is not a LinearLayout.
    target.lay_nodata = Utils.findRequiredViewAsType(source, R.id.lay_nodata, "field 'lay_nodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BandTListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lay_nodata = null;

    super.unbind();
  }
}
