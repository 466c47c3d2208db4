/*
 * Attaches the views of one classify row to a CaterClassifyAdapter.ViewHolder and detaches them
 * again. The constructor finds both views by id inside source and stores them in the holder;
 * unbind nulls those fields and may run only once.
 */
package com.obdenix.uubaoku.module.catering.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class CaterClassifyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CaterClassifyAdapter.ViewHolder target;

  @UiThread
  public CaterClassifyAdapter$ViewHolder_ViewBinding(CaterClassifyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source has no view with this id or the view is of another class; the
    // quoted text names the field in that error.
    target.tvItemClassifyName = Utils.findRequiredViewAsType(source, R.id.tv_item_classify_name, "field 'tvItemClassifyName'", TextView.class);
    target.rlItemClassify = Utils.findRequiredViewAsType(source, R.id.rl_item_classify, "field 'rlItemClassify'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaterClassifyAdapter.ViewHolder target = this.target;
    // Clearing this.target first means a repeated unbind fails here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemClassifyName = null;
    target.rlItemClassify = null;
  }
}
