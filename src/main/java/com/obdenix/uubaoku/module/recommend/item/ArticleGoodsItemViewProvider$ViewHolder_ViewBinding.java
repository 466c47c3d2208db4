/*
 * Finds the five row views of an article-goods ViewHolder in the row's view tree and stores them
 * in the holder's fields. unbind sets those fields back to null. The constructor must run before
 * the holder's fields are read, and unbind may run only once per binding.
 */
package com.obdenix.uubaoku.module.recommend.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class ArticleGoodsItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private ArticleGoodsItemViewProvider.ViewHolder target;

  @UiThread
  public ArticleGoodsItemViewProvider$ViewHolder_ViewBinding(
      ArticleGoodsItemViewProvider.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or the view is not of the given
    // class. The quoted field name goes into that error message.
    target.goods_img = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goods_img'", ImageView.class);
    target.goods_name = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goods_name'", TextView.class);
    target.goods_price = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goods_price'", TextView.class);
    target.goods_num = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'goods_num'", TextView.class);
    target.goods_check = Utils.findRequiredViewAsType(source, R.id.goods_check, "field 'goods_check'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleGoodsItemViewProvider.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so the same binding must never be
    // released twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goods_img = null;
    target.goods_name = null;
    target.goods_price = null;
    target.goods_num = null;
    target.goods_check = null;
  }
}
