/*
 * Fills in and later clears the eleven view fields of FavoriteAdapter.ViewHolder. The constructor
 * looks up each view by resource id in the given row view and stores it on the holder, cast to its
 * type. unbind drops the holder reference and sets each of those fields back to null. The binding
 * can be cleared once only, and a second unbind throws.
 */
package com.obdenix.uubaoku.module.my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class FavoriteAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it becomes null after unbind, which is how a repeated unbind is detected.
   */
  private FavoriteAdapter.ViewHolder target;

  @UiThread public FavoriteAdapter$ViewHolder_ViewBinding(FavoriteAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from source or the
    // view has another type, so the row layout must contain every id used here.
    target.imgIv = Utils.findRequiredViewAsType(source, R.id.imgIv, "field 'imgIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.price1Tv = Utils.findRequiredViewAsType(source, R.id.price1Tv, "field 'price1Tv'", TextView.class);
    target.price2Tv = Utils.findRequiredViewAsType(source, R.id.price2Tv, "field 'price2Tv'", TextView.class);
    target.mImgGouwuche = Utils.findRequiredViewAsType(source, R.id.img_gouwuche, "field 'mImgGouwuche'", ImageView.class);
    target.mTetTitle = Utils.findRequiredViewAsType(source, R.id.tet_title, "field 'mTetTitle'", TextView.class);
    target.mTetBuyNum = Utils.findRequiredViewAsType(source, R.id.tet_buyNum, "field 'mTetBuyNum'", TextView.class);
    target.img_seleted = Utils.findRequiredViewAsType(source, R.id.img_seleted, "field 'img_seleted'", ImageView.class);
    target.img_shixiao = Utils.findRequiredViewAsType(source, R.id.img_shixiao, "field 'img_shixiao'", ImageView.class);
    target.lay_jiangjia = Utils.findRequiredViewAsType(source, R.id.lay_jiangjia, "field 'lay_jiangjia'", LinearLayout.class);
    target.tet_jiangjia = Utils.findRequiredViewAsType(source, R.id.tet_jiangjia, "field 'tet_jiangjia'", TextView.class);
  }

  @Override @CallSuper public void unbind() {
    FavoriteAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above fails on any later call.
    this.target = null;

    // Nulling each field stops the holder from keeping references to the row's views.
    target.imgIv = null;
    target.nameTv = null;
    target.price1Tv = null;
    target.price2Tv = null;
    target.mImgGouwuche = null;
    target.mTetTitle = null;
    target.mTetBuyNum = null;
    target.img_seleted = null;
    target.img_shixiao = null;
    target.lay_jiangjia = null;
    target.tet_jiangjia = null;
  }
}
