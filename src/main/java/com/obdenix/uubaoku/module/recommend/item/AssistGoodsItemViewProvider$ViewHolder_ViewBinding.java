/*
 * Finds the six views of an assist-goods row, including the like area, its icon and its count, and
 * stores them in the ViewHolder's fields. unbind sets each field back to null. The constructor
 * must run before the fields are used, and unbind may run only once per binding.
 */
package com.obdenix.uubaoku.module.recommend.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class AssistGoodsItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private AssistGoodsItemViewProvider.ViewHolder target;

  @UiThread
  public AssistGoodsItemViewProvider$ViewHolder_ViewBinding(
      AssistGoodsItemViewProvider.ViewHolder target, View source) {
    this.target = target;

    // A lookup throws if its id is not found under source or the view is not the expected class.
    // The quoted field name goes into the error message.
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goodsImg, "field 'goodsImg'", ImageView.class);
    target.releaseType = Utils.findRequiredViewAsType(source, R.id.releaseType, "field 'releaseType'", TextView.class);
    target.linZan = Utils.findRequiredViewAsType(source, R.id.linZan, "field 'linZan'", LinearLayout.class);
    target.zanImg = Utils.findRequiredViewAsType(source, R.id.zanImg, "field 'zanImg'", ImageView.class);
    target.zanNum = Utils.findRequiredViewAsType(source, R.id.zanNum, "field 'zanNum'", TextView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssistGoodsItemViewProvider.ViewHolder target = this.target;
    // A repeated unbind throws because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsImg = null;
    target.releaseType = null;
    target.linZan = null;
    target.zanImg = null;
    target.zanNum = null;
    target.goodsName = null;
  }
}
