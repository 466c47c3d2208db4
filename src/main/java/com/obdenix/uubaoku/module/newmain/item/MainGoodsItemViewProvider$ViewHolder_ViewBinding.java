/*
 * Looks up each view that the goods-list row holder needs, by its id under the given root view,
 * and stores it in the holder's matching field. The constructor does all the lookups once, when
 * the holder is bound. unbind() clears the stored holder and then every field, so the row's views
 * are no longer referenced. It must be called at most once per binding, because a second call
 * finds target already null and throws.
 */
package com.obdenix.uubaoku.module.newmain.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.view.SquareImageView;

public class MainGoodsItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; it stays set until unbind(), and null means the
   * bindings were cleared.
   */
  private MainGoodsItemViewProvider.ViewHolder target;

  @UiThread
  public MainGoodsItemViewProvider$ViewHolder_ViewBinding(MainGoodsItemViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup needs a view with this id under source, of the stated class; if it is missing,
    // the quoted field name goes into the error message.
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsName'", TextView.class);
    target.releaseTime = Utils.findRequiredViewAsType(source, R.id.releaseTime, "field 'releaseTime'", TextView.class);
    target.releaseType = Utils.findRequiredViewAsType(source, R.id.releaseType, "field 'releaseType'", TextView.class);
    target.followNum = Utils.findRequiredViewAsType(source, R.id.followNum, "field 'followNum'", TextView.class);
    // The image slot must be a SquareImageView, so the layout has to declare that class and not a
    // plain ImageView.
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goodsImg, "field 'goodsImg'", SquareImageView.class);
    target.linZan = Utils.findRequiredViewAsType(source, R.id.linZan, "field 'linZan'", LinearLayout.class);
    target.zanImg = Utils.findRequiredViewAsType(source, R.id.zanImg, "field 'zanImg'", ImageView.class);
    target.linSave = Utils.findRequiredViewAsType(source, R.id.linSave, "field 'linSave'", LinearLayout.class);
    target.saveImg = Utils.findRequiredViewAsType(source, R.id.saveImg, "field 'saveImg'", ImageView.class);
    target.saveNum = Utils.findRequiredViewAsType(source, R.id.saveNum, "field 'saveNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainGoodsItemViewProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so a repeated unbind() is caught by
    // the check above even if clearing the fields is cut short.
    this.target = null;

    target.goodsName = null;
    target.releaseTime = null;
    target.releaseType = null;
    target.followNum = null;
    target.goodsImg = null;
    target.linZan = null;
    target.zanImg = null;
    target.linSave = null;
    target.saveImg = null;
    target.saveNum = null;
  }
}
