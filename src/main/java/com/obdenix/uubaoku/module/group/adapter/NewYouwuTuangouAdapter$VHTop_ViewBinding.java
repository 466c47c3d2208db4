/*
 * Connects the three @BindView fields of NewYouwuTuangouAdapter.VHTop to views in the header
 * layout, and clears them again. The constructor is reached through ButterKnife.bind and looks up
 * each id with findRequiredViewAsType, which throws if the view is missing or of another type.
 * unbind nulls the fields and drops the target, so calling it a second time throws
 * IllegalStateException.
 */
package com.obdenix.uubaoku.module.group.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class NewYouwuTuangouAdapter$VHTop_ViewBinding implements Unbinder {
  private NewYouwuTuangouAdapter.VHTop target;

  @UiThread
  public NewYouwuTuangouAdapter$VHTop_ViewBinding(NewYouwuTuangouAdapter.VHTop target,
      View source) {
    this.target = target;

    target.lay_no_data_rebatemingxi = Utils.findRequiredViewAsType(source, R.id.lay_no_data_rebatemingxi, "field 'lay_no_data_rebatemingxi'", LinearLayout.class);
    target.tet_toufang_ok = Utils.findRequiredViewAsType(source, R.id.tet_toufang_ok, "field 'tet_toufang_ok'", TextView.class);
    target.tet_type = Utils.findRequiredViewAsType(source, R.id.tet_type, "field 'tet_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewYouwuTuangouAdapter.VHTop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lay_no_data_rebatemingxi = null;
    target.tet_toufang_ok = null;
    target.tet_type = null;
  }
}
