/*
 * Looks up the single cover text view in a CateringCoverAdapter row and stores it in the holder,
 * and unbind clears that field again. unbind throws if called a second time, since the first call
 * has already set target to null.
 */
package com.obdenix.uubaoku.module.catering.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class CateringCoverAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CateringCoverAdapter.ViewHolder target;

  @UiThread
  public CateringCoverAdapter$ViewHolder_ViewBinding(CateringCoverAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws with the field name in the message if the id is absent or is not a TextView.
    target.tvItemCateringCover = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_cover, "field 'tvItemCateringCover'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CateringCoverAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemCateringCover = null;
  }
}
