/*
 * Binds the two lay_yinhang layouts of BalanceTixianDetailActivity after the base binding and
 * clears them on unbind; every other view on that screen is looked up by the activity itself in
 * initViews.
 */
package com.obdenix.uubaoku.module.capitalaccount.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class BalanceTixianDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  private BalanceTixianDetailActivity target;

  @UiThread
  public BalanceTixianDetailActivity_ViewBinding(BalanceTixianDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if either id is missing from source or is not a LinearLayout.
    target.lay_yinhang_xian = Utils.findRequiredViewAsType(source, R.id.lay_yinhang_xian, "field 'lay_yinhang_xian'", LinearLayout.class);
    target.lay_yinhang = Utils.findRequiredViewAsType(source, R.id.lay_yinhang, "field 'lay_yinhang'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BalanceTixianDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lay_yinhang_xian = null;
    target.lay_yinhang = null;

    super.unbind();
  }
}
