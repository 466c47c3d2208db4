/*
 * Attaches the tag TextView of a CateringSubmitCommentShopTagAdapter.ViewHolder to the view found
 * by id in an item layout, and clears it on unbind. The holder reference is nulled before the
 * field, and a second unbind throws IllegalStateException.
 */
package com.obdenix.uubaoku.module.catering.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class CateringSubmitCommentShopTagAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CateringSubmitCommentShopTagAdapter.ViewHolder target;

  @UiThread
  public CateringSubmitCommentShopTagAdapter$ViewHolder_ViewBinding(
      CateringSubmitCommentShopTagAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws an exception naming the field if the id is absent from source or the view is not a
    // TextView.
    target.tvItemCateringShoptag = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_shoptag, "field 'tvItemCateringShoptag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CateringSubmitCommentShopTagAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemCateringShoptag = null;
  }
}
