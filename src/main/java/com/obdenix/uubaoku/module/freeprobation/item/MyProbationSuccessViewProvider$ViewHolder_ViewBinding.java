/*
 * Connects a MyProbationSuccessViewProvider.ViewHolder to the image view and six text views of one
 * row, and clears those links on unbind. ButterKnife.bind in the holder's constructor finds this
 * class by name and runs this constructor with the row's root view.
 */
package com.obdenix.uubaoku.module.freeprobation.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.view.SquareImageView;

public class MyProbationSuccessViewProvider$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null means the binding was already cleared.
   */
  private MyProbationSuccessViewProvider.ViewHolder target;

  @UiThread
  public MyProbationSuccessViewProvider$ViewHolder_ViewBinding(MyProbationSuccessViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    // goods_img must be a SquareImageView or a subclass of it; a type mismatch or a missing id
    // throws IllegalStateException naming the field.
    target.goods_img = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goods_img'", SquareImageView.class);
    target.goods_name = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goods_name'", TextView.class);
    target.goods_sprice = Utils.findRequiredViewAsType(source, R.id.goods_sprice, "field 'goods_sprice'", TextView.class);
    target.goods_sc_sprice = Utils.findRequiredViewAsType(source, R.id.goods_sc_sprice, "field 'goods_sc_sprice'", TextView.class);
    target.orderDetail = Utils.findRequiredViewAsType(source, R.id.orderDetail, "field 'orderDetail'", TextView.class);
    target.but_faqi = Utils.findRequiredViewAsType(source, R.id.but_faqi, "field 'but_faqi'", TextView.class);
    target.but_submit = Utils.findRequiredViewAsType(source, R.id.but_submit, "field 'but_submit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProbationSuccessViewProvider.ViewHolder target = this.target;
    // A second call throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goods_img = null;
    target.goods_name = null;
    target.goods_sprice = null;
    target.goods_sc_sprice = null;
    target.orderDetail = null;
    target.but_faqi = null;
    target.but_submit = null;
  }
}
