/*
 * Attaches the seven views of one address row to a CateringAddressAdapter.ViewHolder and detaches
 * them. The constructor resolves each view by id inside source and stores it in the holder field
 * of the same name; unbind nulls the same seven fields. The constructor is annotated to run on the
 * UI thread. unbind may be called once, after which the holder no longer references the row's
 * views.
 */
package com.obdenix.uubaoku.module.catering.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class CateringAddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CateringAddressAdapter.ViewHolder target;

  @UiThread
  public CateringAddressAdapter$ViewHolder_ViewBinding(CateringAddressAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws during
    // construction, and the quoted field name appears in that error message.
    target.imgItemCateringAddressTag = Utils.findRequiredViewAsType(source, R.id.img_item_catering_address_tag, "field 'imgItemCateringAddressTag'", ImageView.class);
    target.tvItemCateringAddressOut = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_address_out, "field 'tvItemCateringAddressOut'", TextView.class);
    target.tvItemCateringAddressNameandphone = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_address_nameandphone, "field 'tvItemCateringAddressNameandphone'", TextView.class);
    target.tvItemCateringAddressIsdefault = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_address_isdefault, "field 'tvItemCateringAddressIsdefault'", TextView.class);
    target.llItemCateringAddressNameandphone = Utils.findRequiredViewAsType(source, R.id.ll_item_catering_address_nameandphone, "field 'llItemCateringAddressNameandphone'", LinearLayout.class);
    target.tvItemCateringAddressContent = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_address_content, "field 'tvItemCateringAddressContent'", TextView.class);
    target.imgItemCateringAddressSelect = Utils.findRequiredViewAsType(source, R.id.img_item_catering_address_select, "field 'imgItemCateringAddressSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CateringAddressAdapter.ViewHolder target = this.target;
    // Nulling this.target before the fields makes a second unbind fail fast with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The same seven fields bound in the constructor are cleared here, so after this the holder
    // holds no view of the row.
    target.imgItemCateringAddressTag = null;
    target.tvItemCateringAddressOut = null;
    target.tvItemCateringAddressNameandphone = null;
    target.tvItemCateringAddressIsdefault = null;
    target.llItemCateringAddressNameandphone = null;
    target.tvItemCateringAddressContent = null;
    target.imgItemCateringAddressSelect = null;
  }
}
