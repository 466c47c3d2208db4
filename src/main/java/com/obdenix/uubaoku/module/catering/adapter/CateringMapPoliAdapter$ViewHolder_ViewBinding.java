/*
 * Connects a CateringMapPoliAdapter.ViewHolder to the icon, title and address views of one map
 * place row. unbind clears them and may run only once.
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

public class CateringMapPoliAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CateringMapPoliAdapter.ViewHolder target;

  @UiThread
  public CateringMapPoliAdapter$ViewHolder_ViewBinding(CateringMapPoliAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Any id missing from source, or a view of another type, throws IllegalStateException naming
    // the quoted field.
    target.imgItemCateringMap = Utils.findRequiredViewAsType(source, R.id.img_item_catering_map, "field 'imgItemCateringMap'", ImageView.class);
    target.tvItemCateringMapPolitem = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_map_politem, "field 'tvItemCateringMapPolitem'", TextView.class);
    target.tvItemCateringMapAddress = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_map_address, "field 'tvItemCateringMapAddress'", TextView.class);
  }

  /**
   * Subclasses that override this must call it, so the three fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    CateringMapPoliAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so a repeat unbind fails the check above.
    this.target = null;

    target.imgItemCateringMap = null;
    target.tvItemCateringMapPolitem = null;
    target.tvItemCateringMapAddress = null;
  }
}
