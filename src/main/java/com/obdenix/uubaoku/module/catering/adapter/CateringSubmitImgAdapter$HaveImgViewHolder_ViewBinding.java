/*
 * Binds the image thumbnail and its delete button in a photo row of the comment image list, and
 * clears both on unbind. Each lookup throws if the row has no view with that id or the view is not
 * the required type. unbind clears the stored holder first, so a second call throws.
 */
package com.obdenix.uubaoku.module.catering.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.view.SquareImageView;

public class CateringSubmitImgAdapter$HaveImgViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as already cleared.
   */
  private CateringSubmitImgAdapter.HaveImgViewHolder target;

  @UiThread
  public CateringSubmitImgAdapter$HaveImgViewHolder_ViewBinding(CateringSubmitImgAdapter.HaveImgViewHolder target, View source) {
    this.target = target;

    target.imgItemCateringSubmitcomment = Utils.findRequiredViewAsType(source, R.id.img_item_catering_submitcomment, "field 'imgItemCateringSubmitcomment'", SquareImageView.class);
    // The delete button whose taps the adapter forwards to its delete listener.
    target.imgItemCateringSubmitCommentDelete = Utils.findRequiredViewAsType(source, R.id.img_item_catering_submitcomment_delete, "field 'imgItemCateringSubmitCommentDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CateringSubmitImgAdapter.HaveImgViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgItemCateringSubmitcomment = null;
    target.imgItemCateringSubmitCommentDelete = null;
  }
}
