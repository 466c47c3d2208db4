/*
 * Connects the views in XyGroupDetailItemViewProvider's row layout to the fields of its ViewHolder
 * and later detaches them. The constructor fills each field from the inflated row by id. unbind
 * nulls the same fields and can run only once.
 */
package com.obdenix.uubaoku.module.group.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.view.SquareImageView;

public class XyGroupDetailItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private XyGroupDetailItemViewProvider.ViewHolder target;

  /**
   * Must run on the UI thread. Each lookup is required and checked against the declared class, so
   * a missing id or a view of another type, such as a goods_img that is not a SquareImageView,
   * fails here and names the field.
   */
  @UiThread
  public XyGroupDetailItemViewProvider$ViewHolder_ViewBinding(XyGroupDetailItemViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_sy_num = Utils.findRequiredViewAsType(source, R.id.tv_sy_num, "field 'tv_sy_num'", TextView.class);
    target.goods_img = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goods_img'", SquareImageView.class);
    target.goods_name = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goods_name'", TextView.class);
    target.goods_title = Utils.findRequiredViewAsType(source, R.id.goods_title, "field 'goods_title'", TextView.class);
    target.ct_price = Utils.findRequiredViewAsType(source, R.id.ct_price, "field 'ct_price'", TextView.class);
    target.sc_price = Utils.findRequiredViewAsType(source, R.id.sc_price, "field 'sc_price'", TextView.class);
    target.userList = Utils.findRequiredViewAsType(source, R.id.userList, "field 'userList'", RecyclerView.class);
  }

  /**
   * Clearing target first makes a second call throw "Bindings already cleared." instead of nulling
   * a holder it no longer owns.
   */
  @Override
  @CallSuper
  public void unbind() {
    XyGroupDetailItemViewProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sy_num = null;
    target.goods_img = null;
    target.goods_name = null;
    target.goods_title = null;
    target.ct_price = null;
    target.sc_price = null;
    target.userList = null;
  }
}
