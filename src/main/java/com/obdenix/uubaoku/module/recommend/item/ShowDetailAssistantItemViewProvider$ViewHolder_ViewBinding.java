/*
 * Binds the five views of an assistant goods row to the matching fields of
 * ShowDetailAssistantItemViewProvider.ViewHolder, and clears them again. The constructor looks
 * each view up in source by resource id and type. unbind nulls every field and drops the stored
 * holder, so the binding lets go of the views.
 */
package com.obdenix.uubaoku.module.recommend.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class ShowDetailAssistantItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private ShowDetailAssistantItemViewProvider.ViewHolder target;

  @UiThread
  public ShowDetailAssistantItemViewProvider$ViewHolder_ViewBinding(
      ShowDetailAssistantItemViewProvider.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the layout lacks this id or the view is not of the
    // requested class.
    target.goods_img = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goods_img'", ImageView.class);
    target.goods_name = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goods_name'", TextView.class);
    target.goods_price = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goods_price'", TextView.class);
    target.buy_num = Utils.findRequiredViewAsType(source, R.id.buy_num, "field 'buy_num'", TextView.class);
    target.img_addcart = Utils.findRequiredViewAsType(source, R.id.img_addcart, "field 'img_addcart'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowDetailAssistantItemViewProvider.ViewHolder target = this.target;
    // unbind works once: the holder reference is cleared right after this check, so a second call
    // reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goods_img = null;
    target.goods_name = null;
    target.goods_price = null;
    target.buy_num = null;
    target.img_addcart = null;
  }
}
