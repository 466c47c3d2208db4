/*
 * Looks up the goods image, name and spec views inside an inflated row and stores them in the
 * matching holder fields, then clears those fields on unbind. Each lookup fails with an exception
 * naming the field if the id is absent or the view has another type, so a layout change shows up
 * as soon as a row is bound.
 */
package com.obdenix.uubaoku.module.order.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.view.SquareImageView;

public class RefoundOrderGoodsItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private RefoundOrderGoodsItemViewProvider.ViewHolder target;

  @UiThread
  public RefoundOrderGoodsItemViewProvider$ViewHolder_ViewBinding(
      RefoundOrderGoodsItemViewProvider.ViewHolder target, View source) {
    this.target = target;

    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goodsImg, "field 'goodsImg'", SquareImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsName'", TextView.class);
    target.goodsSpec = Utils.findRequiredViewAsType(source, R.id.goodsSpec, "field 'goodsSpec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefoundOrderGoodsItemViewProvider.ViewHolder target = this.target;
    // Unbinding works only once: the target is nulled on the next line, so a second call reaches
    // this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsImg = null;
    target.goodsName = null;
    target.goodsSpec = null;
  }
}
