/*
 * Links a SendMapPoliAdapter.ViewHolder's four view fields to the views with matching ids inside a
 * row, and clears them again on unbind. Utils.findRequiredViewAsType fails in the constructor if a
 * required view is missing or has the wrong type, and the field description passed with each
 * lookup names that field in the error.
 */
package com.obdenix.uubaoku.module.chat.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class SendMapPoliAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SendMapPoliAdapter.ViewHolder holder;

  @UiThread
  public SendMapPoliAdapter$ViewHolder_ViewBinding(SendMapPoliAdapter.ViewHolder holder,
                                                   View source) {
    this.holder = holder;

    holder.imgItemCateringMap = Utils.findRequiredViewAsType(source, R.id.img_item_catering_map, "field 'imgItemCateringMap'", ImageView.class);
    holder.tvItemCateringMapPolitem = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_map_politem, "field 'tvItemCateringMapPolitem'", TextView.class);
    holder.tvItemCateringMapAddress = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_map_address, "field 'tvItemCateringMapAddress'", TextView.class);
    holder.img_select = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'img_select'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendMapPoliAdapter.ViewHolder holder = this.holder;
    // Unbinding works once: a second call finds the holder reference already cleared and throws
    // IllegalStateException.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped first, so any later unbind call hits the check above before
    // touching the fields.
    this.holder = null;

    holder.imgItemCateringMap = null;
    holder.tvItemCateringMapPolitem = null;
    holder.tvItemCateringMapAddress = null;
    holder.img_select = null;
  }
}
