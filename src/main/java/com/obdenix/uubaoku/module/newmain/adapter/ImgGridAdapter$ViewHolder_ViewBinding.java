/*
 * Looks up the grid image view in a row's layout and stores it on the ImgGridAdapter holder, then
 * clears that field on unbind so the holder no longer references the view.
 */
package com.obdenix.uubaoku.module.newmain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class ImgGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImgGridAdapter.ViewHolder target;

  @UiThread
  public ImgGridAdapter$ViewHolder_ViewBinding(ImgGridAdapter.ViewHolder target, View source) {
    this.target = target;

    target.grid_img = Utils.findRequiredViewAsType(source, R.id.grid_img, "field 'grid_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImgGridAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.grid_img = null;
  }
}
