/*
 * A ButterKnife view binding for ReportImgGridAdapter.ViewHolder. The constructor finds the
 * grid_img view in the source view and assigns it to the holder, and unbind clears that field. A
 * second unbind call throws.
 */
package com.obdenix.uubaoku.module.freeprobation.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class ReportImgGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReportImgGridAdapter.ViewHolder target;

  @UiThread
  public ReportImgGridAdapter$ViewHolder_ViewBinding(ReportImgGridAdapter.ViewHolder target, View source) {
    this.target = target;

    target.grid_img = Utils.findRequiredViewAsType(source, R.id.grid_img, "field 'grid_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportImgGridAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run, so a repeated call fails instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.grid_img = null;
  }
}
