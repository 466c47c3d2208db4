/*
 * Butter Knife binding for TjGroupSpecActivity. After the base binding runs, the constructor looks
 * up each of the twelve annotated views by id in the source view and stores it in the matching
 * activity field. findRequiredViewAsType takes the field name for its error text when a view is
 * missing or of another type. unbind() nulls every field and then lets the base class finish.
 */
package com.obdenix.uubaoku.module.group.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class TjGroupSpecActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TjGroupSpecActivity target;

  @UiThread
  public TjGroupSpecActivity_ViewBinding(TjGroupSpecActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup must succeed before the activity's initView runs, since initView uses these
    // fields right away.
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.contentRv, "field 'contentRv'", RecyclerView.class);
    target.img_goods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'img_goods'", ImageView.class);
    target.goods_price = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goods_price'", TextView.class);
    target.goods_stockNum = Utils.findRequiredViewAsType(source, R.id.goods_stockNum, "field 'goods_stockNum'", TextView.class);
    target.goods_spec = Utils.findRequiredViewAsType(source, R.id.goods_spec, "field 'goods_spec'", TextView.class);
    target.lay_num = Utils.findRequiredViewAsType(source, R.id.lay_num, "field 'lay_num'", LinearLayout.class);
    target.tet_litnum = Utils.findRequiredViewAsType(source, R.id.tet_litnum, "field 'tet_litnum'", TextView.class);
    target.img_reduce = Utils.findRequiredViewAsType(source, R.id.img_reduce, "field 'img_reduce'", ImageView.class);
    target.img_add = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'img_add'", ImageView.class);
    target.goods_num = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'goods_num'", TextView.class);
    target.but_sure = Utils.findRequiredViewAsType(source, R.id.but_sure, "field 'but_sure'", Button.class);
    target.rel_close = Utils.findRequiredViewAsType(source, R.id.rel_close, "field 'rel_close'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TjGroupSpecActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled in the same order they were bound, and the base unbind runs last.
    target.contentRv = null;
    target.img_goods = null;
    target.goods_price = null;
    target.goods_stockNum = null;
    target.goods_spec = null;
    target.lay_num = null;
    target.tet_litnum = null;
    target.img_reduce = null;
    target.img_add = null;
    target.goods_num = null;
    target.but_sure = null;
    target.rel_close = null;

    super.unbind();
  }
}
