/*
 * Connects each view field of RecommendGoodsItemViewProvider.ViewHolder to its view in the
 * inflated row and later releases those references. The constructor looks up each view by id under
 * the given source view and casts it to the field's type. unbind sets every field back to null.
 * ButterKnife.bind in the holder's constructor creates this binding, so the fields are filled
 * before that constructor goes on to read the star drawables.
 */
package com.obdenix.uubaoku.module.recommend.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.obdenix.uubaoku.R;

public class RecommendGoodsItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private RecommendGoodsItemViewProvider.ViewHolder target;

  @UiThread
  public RecommendGoodsItemViewProvider$ViewHolder_ViewBinding(
      RecommendGoodsItemViewProvider.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view has another type,
    // and the quoted field name is used in that error message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.recommend_user_recommendDgreeType = Utils.findRequiredViewAsType(source, R.id.recommend_user_recommendDgreeType, "field 'recommend_user_recommendDgreeType'", TextView.class);
    target.img_star1 = Utils.findRequiredViewAsType(source, R.id.img_star1, "field 'img_star1'", ImageView.class);
    target.img_star2 = Utils.findRequiredViewAsType(source, R.id.img_star2, "field 'img_star2'", ImageView.class);
    target.img_star3 = Utils.findRequiredViewAsType(source, R.id.img_star3, "field 'img_star3'", ImageView.class);
    target.img_star4 = Utils.findRequiredViewAsType(source, R.id.img_star4, "field 'img_star4'", ImageView.class);
    target.img_star5 = Utils.findRequiredViewAsType(source, R.id.img_star5, "field 'img_star5'", ImageView.class);
    target.recommend_goods_name = Utils.findRequiredViewAsType(source, R.id.recommend_goods_name, "field 'recommend_goods_name'", TextView.class);
    target.recommend_goods_time = Utils.findRequiredViewAsType(source, R.id.recommend_goods_time, "field 'recommend_goods_time'", TextView.class);
    target.img_msg = Utils.findRequiredViewAsType(source, R.id.img_msg, "field 'img_msg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendGoodsItemViewProvider.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding no longer refers to the holder.
    this.target = null;

    target.banner = null;
    target.recommend_user_recommendDgreeType = null;
    target.img_star1 = null;
    target.img_star2 = null;
    target.img_star3 = null;
    target.img_star4 = null;
    target.img_star5 = null;
    target.recommend_goods_name = null;
    target.recommend_goods_time = null;
    target.img_msg = null;
  }
}
