/*
 * Binds the banner image of a holder. The constructor finds img_banner in the row by id and stores
 * it in the img_bannner field, and unbind clears it.
 */
package com.obdenix.uubaoku.module.group.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class TjBannerItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private TjBannerItemViewProvider.ViewHolder target;

  @UiThread
  public TjBannerItemViewProvider$ViewHolder_ViewBinding(
      TjBannerItemViewProvider.ViewHolder target, View source) {
    this.target = target;

    target.img_bannner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'img_bannner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TjBannerItemViewProvider.ViewHolder target = this.target;
    // Calling unbind again throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_bannner = null;
  }
}
