/*
 * Binds the single clickable view of the add-image tile, and clears it on unbind. The view is
 * looked up by id, with no type check beyond View. unbind clears the stored holder before the
 * field, so calling it twice throws.
 */
package com.obdenix.uubaoku.module.catering.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class CateringSubmitImgAdapter$NoImgViewHolder_ViewBinding implements Unbinder {
  private CateringSubmitImgAdapter.NoImgViewHolder target;

  @UiThread
  public CateringSubmitImgAdapter$NoImgViewHolder_ViewBinding(CateringSubmitImgAdapter.NoImgViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws if the tile layout has no view with this id.
    target.viewItemCateringSubmitcommentNoimg = Utils.findRequiredView(source, R.id.view_item_catering_submitcomment_noimg, "field 'viewItemCateringSubmitcommentNoimg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CateringSubmitImgAdapter.NoImgViewHolder target = this.target;
    // Reached when unbind is called a second time on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewItemCateringSubmitcommentNoimg = null;
  }
}
