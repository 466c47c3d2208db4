/*
 * Binds the ten views of the spec-selection screen to the fields of BqGroupSpecActivity through
 * ButterKnife. The constructor runs the base binding first, then looks up each id in the root
 * view. unbind nulls the same ten fields and the stored target, then unbinds the base, so the
 * activity holds none of these views after teardown.
 */
package com.obdenix.uubaoku.module.group.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class BqGroupSpecActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BqGroupSpecActivity target;

  @UiThread
  public BqGroupSpecActivity_ViewBinding(BqGroupSpecActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required: if an id is missing from the layout or its view has another type,
    // findRequiredViewAsType throws, naming the field in its message.
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.contentRv, "field 'contentRv'", RecyclerView.class);
    target.img_goods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'img_goods'", ImageView.class);
    target.goods_price = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goods_price'", TextView.class);
    target.goods_stockNum = Utils.findRequiredViewAsType(source, R.id.goods_stockNum, "field 'goods_stockNum'", TextView.class);
    target.goods_spec = Utils.findRequiredViewAsType(source, R.id.goods_spec, "field 'goods_spec'", TextView.class);
    target.img_reduce = Utils.findRequiredViewAsType(source, R.id.img_reduce, "field 'img_reduce'", ImageView.class);
    target.img_add = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'img_add'", ImageView.class);
    target.goods_num = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'goods_num'", TextView.class);
    target.but_sure = Utils.findRequiredViewAsType(source, R.id.but_sure, "field 'but_sure'", Button.class);
    target.rel_close = Utils.findRequiredViewAsType(source, R.id.rel_close, "field 'rel_close'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BqGroupSpecActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw above instead of clearing the fields
    // twice.
    this.target = null;

    target.contentRv = null;
    target.img_goods = null;
    target.goods_price = null;
    target.goods_stockNum = null;
    target.goods_spec = null;
    target.img_reduce = null;
    target.img_add = null;
    target.goods_num = null;
    target.but_sure = null;
    target.rel_close = null;

    // The base unbind runs last, the reverse of the constructor's order.
    super.unbind();
  }
}
