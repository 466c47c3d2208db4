/*
 * Looks up each view of one search-result row by id and stores it in the matching field of a
 * GoodsSearchItemViewProvider.ViewHolder. unbind later sets those fields back to null. The
 * constructor must run once for each holder before any field is read. unbind can run only once,
 * because it drops the target reference and a second call finds it null.
 */
package com.obdenix.uubaoku.module.goods.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class GoodsSearchItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private GoodsSearchItemViewProvider.ViewHolder target;

  @UiThread
  public GoodsSearchItemViewProvider$ViewHolder_ViewBinding(GoodsSearchItemViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is not under source or the view is not of the given class; the
    // quoted field name only labels that error.
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLayout'", LinearLayout.class);
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goodsImg, "field 'goodsImg'", ImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsName'", TextView.class);
    target.vipPrice = Utils.findRequiredViewAsType(source, R.id.vipPrice, "field 'vipPrice'", TextView.class);
    target.scPrice = Utils.findRequiredViewAsType(source, R.id.scPrice, "field 'scPrice'", TextView.class);
    target.goodsNum = Utils.findRequiredViewAsType(source, R.id.goodsNum, "field 'goodsNum'", TextView.class);
    target.btnGrab = Utils.findRequiredViewAsType(source, R.id.btn_grab, "field 'btnGrab'", Button.class);
    target.btnCart = Utils.findRequiredViewAsType(source, R.id.btn_cart, "field 'btnCart'", ImageView.class);
    target.tet_xiuke_name = Utils.findRequiredViewAsType(source, R.id.tet_xiuke_name, "field 'tet_xiuke_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSearchItemViewProvider.ViewHolder target = this.target;
    // A null target means unbind already ran, so a repeat call fails at once instead of nulling
    // the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the holder is no longer reachable from this
    // binding even though its fields are nulled afterwards.
    this.target = null;

    target.mLayout = null;
    target.goodsImg = null;
    target.goodsName = null;
    target.vipPrice = null;
    target.scPrice = null;
    target.goodsNum = null;
    target.btnGrab = null;
    target.btnCart = null;
    target.tet_xiuke_name = null;
  }
}
