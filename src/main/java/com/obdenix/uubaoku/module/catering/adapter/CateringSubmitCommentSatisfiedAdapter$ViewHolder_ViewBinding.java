/*
 * Attaches the tag TextView of a CateringSubmitCommentSatisfiedAdapter.ViewHolder to the view
 * found by id in an item layout, and clears it on unbind. The holder reference is dropped first,
 * so calling unbind a second time throws IllegalStateException.
 */
package com.obdenix.uubaoku.module.catering.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class CateringSubmitCommentSatisfiedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CateringSubmitCommentSatisfiedAdapter.ViewHolder target;

  @UiThread
  public CateringSubmitCommentSatisfiedAdapter$ViewHolder_ViewBinding(
      CateringSubmitCommentSatisfiedAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws an exception naming the field if the id is missing from source or the view is not a
    // TextView.
    target.tvItemCateringSatisfiedtag = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_satisfiedtag, "field 'tvItemCateringSatisfiedtag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CateringSubmitCommentSatisfiedAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemCateringSatisfiedtag = null;
  }
}
