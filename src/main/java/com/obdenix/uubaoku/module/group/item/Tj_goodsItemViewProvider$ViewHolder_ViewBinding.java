/*
 * Binds the eight views of one goods row onto Tj_goodsItemViewProvider.ViewHolder and clears them
 * again. The constructor looks up each id under source and casts it. Utils.findRequiredViewAsType
 * throws if a view is missing or has another type, so the row layout must hold all eight ids. The
 * held target is the state the two methods share: unbind reads it, sets it to null and then nulls
 * every view field.
 */
package com.obdenix.uubaoku.module.group.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class Tj_goodsItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private Tj_goodsItemViewProvider.ViewHolder target;

  @UiThread
  public Tj_goodsItemViewProvider$ViewHolder_ViewBinding(Tj_goodsItemViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted "field 'img_goods'" text is used only to name the field in the exception message
    // when the lookup fails.
    target.img_goods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'img_goods'", ImageView.class);
    target.tv_name_goods = Utils.findRequiredViewAsType(source, R.id.tv_name_goods, "field 'tv_name_goods'", TextView.class);
    target.tv_md_goods = Utils.findRequiredViewAsType(source, R.id.tv_md_goods, "field 'tv_md_goods'", TextView.class);
    target.tv_pt_num = Utils.findRequiredViewAsType(source, R.id.tv_pt_num, "field 'tv_pt_num'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_ct_num = Utils.findRequiredViewAsType(source, R.id.tv_ct_num, "field 'tv_ct_num'", TextView.class);
    target.but_jyd = Utils.findRequiredViewAsType(source, R.id.but_jyd, "field 'but_jyd'", LinearLayout.class);
    target.but_kt = Utils.findRequiredViewAsType(source, R.id.but_kt, "field 'but_kt'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Tj_goodsItemViewProvider.ViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_goods = null;
    target.tv_name_goods = null;
    target.tv_md_goods = null;
    target.tv_pt_num = null;
    target.tv_price = null;
    target.tv_ct_num = null;
    target.but_jyd = null;
    target.but_kt = null;
  }
}
