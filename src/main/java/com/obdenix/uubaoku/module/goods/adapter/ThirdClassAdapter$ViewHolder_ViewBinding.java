/*
 * Finds the image and name views of a ThirdClassAdapter cell by id and stores them in the holder.
 * The lookup fails with an error naming the field if either view is missing or has the wrong type.
 * unbind clears both fields again.
 */
package com.obdenix.uubaoku.module.goods.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.view.SquareImageView;

public class ThirdClassAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ThirdClassAdapter.ViewHolder target;

  @UiThread
  public ThirdClassAdapter$ViewHolder_ViewBinding(ThirdClassAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgIv = Utils.findRequiredViewAsType(source, R.id.imgIv, "field 'imgIv'", SquareImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThirdClassAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIv = null;
    target.nameTv = null;
  }
}
