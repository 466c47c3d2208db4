/*
 * Connects the eight view fields of MyXyJoinItemViewProvider.ViewHolder to the views of one
 * inflated row, and later releases them. The constructor looks up each id under source and stores
 * the view on the holder; unbind nulls the same fields. ButterKnife.bind finds this class by the
 * holder's binary class name plus _ViewBinding, which is why the name contains the $.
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

public class MyXyJoinItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private MyXyJoinItemViewProvider.ViewHolder target;

  @UiThread
  public MyXyJoinItemViewProvider$ViewHolder_ViewBinding(MyXyJoinItemViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // missing or the view has another class, so the layout must contain every id listed here.
    target.order_num = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'order_num'", TextView.class);
    target.order_start = Utils.findRequiredViewAsType(source, R.id.order_start, "field 'order_start'", TextView.class);
    target.goods_img = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goods_img'", SquareImageView.class);
    target.goods_name = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goods_name'", TextView.class);
    target.order_ct_num = Utils.findRequiredViewAsType(source, R.id.order_ct_num, "field 'order_ct_num'", TextView.class);
    target.order_cha_num = Utils.findRequiredViewAsType(source, R.id.order_cha_num, "field 'order_cha_num'", TextView.class);
    target.order_join_num = Utils.findRequiredViewAsType(source, R.id.order_join_num, "field 'order_join_num'", TextView.class);
    target.but_join_group = Utils.findRequiredViewAsType(source, R.id.but_join_group, "field 'but_join_group'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyXyJoinItemViewProvider.ViewHolder target = this.target;
    // A second call finds target already null and throws, because the first call cleared it before
    // releasing the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_num = null;
    target.order_start = null;
    target.goods_img = null;
    target.goods_name = null;
    target.order_ct_num = null;
    target.order_cha_num = null;
    target.order_join_num = null;
    target.but_join_group = null;
  }
}
