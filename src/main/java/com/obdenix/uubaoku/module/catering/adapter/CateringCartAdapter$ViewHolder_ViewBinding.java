/*
 * Fills and clears the six view fields of a cart row holder: three text labels, the quantity text
 * and the two image controls that step the quantity. The constructor finds each id in the row
 * view. unbind nulls every field and the stored target, and may run only once.
 */
package com.obdenix.uubaoku.module.catering.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class CateringCartAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private CateringCartAdapter.ViewHolder target;

  @UiThread
  public CateringCartAdapter$ViewHolder_ViewBinding(CateringCartAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvItemCarteringCartName = Utils.findRequiredViewAsType(source, R.id.tv_item_cartering_cart_name, "field 'tvItemCarteringCartName'", TextView.class);
    target.tvItemCateringCartSpec = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_cart_spec, "field 'tvItemCateringCartSpec'", TextView.class);
    target.tvItemCateringCartPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_cart_price, "field 'tvItemCateringCartPrice'", TextView.class);
    // The minus and plus controls are ImageViews despite their tv prefix. The class passed here
    // must match the holder's field type, or the lookup throws.
    target.tvItemCarteringCartJian = Utils.findRequiredViewAsType(source, R.id.tv_item_cartering_cart_jian, "field 'tvItemCarteringCartJian'", ImageView.class);
    target.tvItemCarteringCartNum = Utils.findRequiredViewAsType(source, R.id.tv_item_cartering_cart_num, "field 'tvItemCarteringCartNum'", TextView.class);
    target.tvItemCarteringCartJia = Utils.findRequiredViewAsType(source, R.id.tv_item_cartering_cart_jia, "field 'tvItemCarteringCartJia'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CateringCartAdapter.ViewHolder target = this.target;
    // A second unbind throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemCarteringCartName = null;
    target.tvItemCateringCartSpec = null;
    target.tvItemCateringCartPrice = null;
    target.tvItemCarteringCartJian = null;
    target.tvItemCarteringCartNum = null;
    target.tvItemCarteringCartJia = null;
  }
}
