/*
 * Finds the six views of a GoodsSearchItemViewProvider1 row by id and assigns them to its
 * ViewHolder fields, then sets them back to null in unbind. unbind clears the stored target first,
 * so a second call throws IllegalStateException.
 */
package com.obdenix.uubaoku.module.goods.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class GoodsSearchItemViewProvider1$ViewHolder_ViewBinding implements Unbinder {
  private GoodsSearchItemViewProvider1.ViewHolder target;

  @UiThread
  public GoodsSearchItemViewProvider1$ViewHolder_ViewBinding(GoodsSearchItemViewProvider1.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, with the field name in the
    // message.
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLayout'", LinearLayout.class);
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goodsImg, "field 'goodsImg'", ImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsName'", TextView.class);
    target.vipPrice = Utils.findRequiredViewAsType(source, R.id.vipPrice, "field 'vipPrice'", TextView.class);
    target.goodsNum = Utils.findRequiredViewAsType(source, R.id.goodsNum, "field 'goodsNum'", TextView.class);
    target.tet_xiuke_name = Utils.findRequiredViewAsType(source, R.id.tet_xiuke_name, "field 'tet_xiuke_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSearchItemViewProvider1.ViewHolder target = this.target;
    // A null target means the bindings were already cleared, so the call fails instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout = null;
    target.goodsImg = null;
    target.goodsName = null;
    target.vipPrice = null;
    target.goodsNum = null;
    target.tet_xiuke_name = null;
  }
}
