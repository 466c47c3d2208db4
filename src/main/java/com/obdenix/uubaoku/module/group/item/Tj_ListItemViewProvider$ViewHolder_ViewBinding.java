/*
 * Connects the six views of the list-row holder to their layout ids when the holder is created,
 * and clears them on unbind. Each lookup is required and typed, so a missing id or a view of the
 * wrong class throws when the row is inflated rather than later at bind time.
 */
package com.obdenix.uubaoku.module.group.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.view.SquareImageView;

public class Tj_ListItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private Tj_ListItemViewProvider.ViewHolder target;

  @UiThread
  public Tj_ListItemViewProvider$ViewHolder_ViewBinding(Tj_ListItemViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    // The image view must be a SquareImageView in the layout. Any other view class under
    // tj_goods_img fails this cast check at holder creation.
    target.img_goods = Utils.findRequiredViewAsType(source, R.id.tj_goods_img, "field 'img_goods'", SquareImageView.class);
    target.goods_name = Utils.findRequiredViewAsType(source, R.id.tj_goods_name, "field 'goods_name'", TextView.class);
    target.pt_num = Utils.findRequiredViewAsType(source, R.id.tj_pt_num, "field 'pt_num'", TextView.class);
    target.pt_price = Utils.findRequiredViewAsType(source, R.id.tj_pt_price, "field 'pt_price'", TextView.class);
    target.ct_num = Utils.findRequiredViewAsType(source, R.id.tj_ct_num, "field 'ct_num'", TextView.class);
    target.but_kt = Utils.findRequiredViewAsType(source, R.id.but_kt, "field 'but_kt'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Tj_ListItemViewProvider.ViewHolder target = this.target;
    // Unbinding a second time throws instead of doing nothing, because target was set to null by
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder's fields become null after unbind. Code that touches them afterwards gets a
    // NullPointerException.
    target.img_goods = null;
    target.goods_name = null;
    target.pt_num = null;
    target.pt_price = null;
    target.ct_num = null;
    target.but_kt = null;
  }
}
