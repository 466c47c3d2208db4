/*
 * Assigns, and later clears, the three view fields of Xy_jxListItemViewProvider.ViewHolder for
 * ButterKnife: the goods image and two text views. Some field names differ from their ids, such as
 * goods_name bound from tv_name_goods, and lookup errors name the field.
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

public class Xy_jxListItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private Xy_jxListItemViewProvider.ViewHolder target;

  @UiThread
  public Xy_jxListItemViewProvider$ViewHolder_ViewBinding(Xy_jxListItemViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    target.jx_img_goods = Utils.findRequiredViewAsType(source, R.id.jx_img_goods, "field 'jx_img_goods'", SquareImageView.class);
    target.goods_name = Utils.findRequiredViewAsType(source, R.id.tv_name_goods, "field 'goods_name'", TextView.class);
    target.win_name = Utils.findRequiredViewAsType(source, R.id.tv_win_name, "field 'win_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Xy_jxListItemViewProvider.ViewHolder target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jx_img_goods = null;
    target.goods_name = null;
    target.win_name = null;
  }
}
