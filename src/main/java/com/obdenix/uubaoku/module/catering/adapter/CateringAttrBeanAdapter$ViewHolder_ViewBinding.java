/*
 * Binds the single text view of a spec chip into a CateringAttrBeanAdapter.ViewHolder and clears
 * it on unbind, which throws if the binding has already been released.
 */
package com.obdenix.uubaoku.module.catering.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class CateringAttrBeanAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CateringAttrBeanAdapter.ViewHolder target;

  @UiThread
  public CateringAttrBeanAdapter$ViewHolder_ViewBinding(CateringAttrBeanAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws during construction if the chip layout has no TextView with this id.
    target.tvItemCateringspecItem = Utils.findRequiredViewAsType(source, R.id.tv_item_cateringspec_item, "field 'tvItemCateringspecItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CateringAttrBeanAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemCateringspecItem = null;
  }
}
