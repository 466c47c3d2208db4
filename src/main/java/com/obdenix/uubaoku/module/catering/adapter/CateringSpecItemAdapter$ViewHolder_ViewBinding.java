/*
 * Binds the single TextView of a CateringSpecItemAdapter.ViewHolder to the view with its id in the
 * item layout, and clears it on unbind. The target reference is nulled before the field, and a
 * repeated unbind throws IllegalStateException.
 */
package com.obdenix.uubaoku.module.catering.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class CateringSpecItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CateringSpecItemAdapter.ViewHolder target;

  @UiThread
  public CateringSpecItemAdapter$ViewHolder_ViewBinding(CateringSpecItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if source has no view with this id or that view is not a TextView.
    target.tvItemCateringspecItem = Utils.findRequiredViewAsType(source, R.id.tv_item_cateringspec_item, "field 'tvItemCateringspecItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CateringSpecItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemCateringspecItem = null;
  }
}
