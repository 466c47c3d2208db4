/*
 * Looks up the address and postage TextViews under source and stores them in the holder. unbind()
 * clears both fields and the stored holder, and it throws if called a second time.
 */
package com.obdenix.uubaoku.module.goods.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class GoodsDetailAddressItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private GoodsDetailAddressItemViewProvider.ViewHolder target;

  @UiThread
  public GoodsDetailAddressItemViewProvider$ViewHolder_ViewBinding(
      GoodsDetailAddressItemViewProvider.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or is not a TextView.
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    target.postageTv = Utils.findRequiredViewAsType(source, R.id.postageTv, "field 'postageTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailAddressItemViewProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the null check above catches any repeated call.
    this.target = null;

    target.addressTv = null;
    target.postageTv = null;
  }
}
