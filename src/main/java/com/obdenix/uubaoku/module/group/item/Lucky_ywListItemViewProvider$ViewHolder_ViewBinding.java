/*
 * Wires the six view fields of Lucky_ywListItemViewProvider.ViewHolder to their children in an
 * inflated item layout, and later clears them. The constructor looks up each id under source and
 * casts it, throwing if a view is missing or has another type, so the layout must hold all six
 * ids. unbind drops the reference to the holder and nulls its fields, and a second call throws
 * IllegalStateException.
 */
package com.obdenix.uubaoku.module.group.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.view.SquareImageView;

public class Lucky_ywListItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null, which is also how a repeated unbind is
   * detected.
   */
  private Lucky_ywListItemViewProvider.ViewHolder target;

  @UiThread
  public Lucky_ywListItemViewProvider$ViewHolder_ViewBinding(Lucky_ywListItemViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    target.img_goods = Utils.findRequiredViewAsType(source, R.id.xy_goods_img, "field 'img_goods'", SquareImageView.class);
    target.goods_name = Utils.findRequiredViewAsType(source, R.id.xy_goods_name, "field 'goods_name'", TextView.class);
    target.pt_price = Utils.findRequiredViewAsType(source, R.id.xy_pt_price, "field 'pt_price'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.xy_progress, "field 'progress'", TextView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.xy_bar, "field 'bar'", ProgressBar.class);
    target.submit_cantuan = Utils.findRequiredViewAsType(source, R.id.but_kt, "field 'submit_cantuan'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Lucky_ywListItemViewProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_goods = null;
    target.goods_name = null;
    target.pt_price = null;
    target.progress = null;
    target.bar = null;
    target.submit_cantuan = null;
  }
}
