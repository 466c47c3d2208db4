/*
 * Looks up the seven views of a Jx_ListItemViewProvider.ViewHolder, the square goods image and six
 * text views, under the root inflated from item_group_jxlist, and stores them in the holder.
 * unbind sets them to null and refuses a second call.
 */
package com.obdenix.uubaoku.module.group.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.view.SquareImageView;

public class Jx_ListItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private Jx_ListItemViewProvider.ViewHolder target;

  @UiThread
  public Jx_ListItemViewProvider$ViewHolder_ViewBinding(Jx_ListItemViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    // img_goods must be a SquareImageView; findRequiredViewAsType fails when the holder is created
    // if the view with this id is missing or of another type.
    target.img_goods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'img_goods'", SquareImageView.class);
    target.tv_name_goods = Utils.findRequiredViewAsType(source, R.id.tv_name_goods, "field 'tv_name_goods'", TextView.class);
    target.tv_md_goods = Utils.findRequiredViewAsType(source, R.id.tv_md_goods, "field 'tv_md_goods'", TextView.class);
    target.tv_pt_num = Utils.findRequiredViewAsType(source, R.id.tv_pt_num, "field 'tv_pt_num'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_sc_price = Utils.findRequiredViewAsType(source, R.id.tv_sc_price, "field 'tv_sc_price'", TextView.class);
    target.tv_ct_num = Utils.findRequiredViewAsType(source, R.id.tv_ct_num, "field 'tv_ct_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Jx_ListItemViewProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_goods = null;
    target.tv_name_goods = null;
    target.tv_md_goods = null;
    target.tv_pt_num = null;
    target.tv_price = null;
    target.tv_sc_price = null;
    target.tv_ct_num = null;
  }
}
