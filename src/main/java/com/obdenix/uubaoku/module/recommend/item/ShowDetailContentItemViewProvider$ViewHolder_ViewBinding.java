/*
 * Wires every field of the detail-content ViewHolder to the view with the matching id in an
 * inflated item layout, and unwires them again. The constructor runs each lookup through
 * ButterKnife's Utils.findRequiredViewAsType, which fails at bind time when a view is absent or of
 * another type, so the layout must contain all 28 ids. unbind nulls the same 28 fields and drops
 * the target, after which the binding cannot be used again.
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

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.view.SquareImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ButterKnife's Unbinder, so the caller can release all of the holder's view references
 * through one object.
 */
public class ShowDetailContentItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is non-null from construction until the first unbind, and its null
   * value serves as the "already cleared" marker.
   */
  private ShowDetailContentItemViewProvider.ViewHolder target;

  /**
   * Must run on the UI thread. Source is the item's root view; each lookup searches its subtree by
   * id and casts the result to the declared class.
   */
  @UiThread
  public ShowDetailContentItemViewProvider$ViewHolder_ViewBinding(ShowDetailContentItemViewProvider.ViewHolder target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is missing or the type
    // differs, so it should match the field name.
    target.goods_title = Utils.findRequiredViewAsType(source, R.id.goods_title, "field 'goods_title'", TextView.class);
    target.img1One = Utils.findRequiredViewAsType(source, R.id.img1One, "field 'img1One'", ImageView.class);
    target.linTwoImg = Utils.findRequiredViewAsType(source, R.id.linTwoImg, "field 'linTwoImg'", LinearLayout.class);
    target.linThreeImg = Utils.findRequiredViewAsType(source, R.id.linThreeImg, "field 'linThreeImg'", LinearLayout.class);
    target.linFourImg = Utils.findRequiredViewAsType(source, R.id.linFourImg, "field 'linFourImg'", LinearLayout.class);
    target.img2One = Utils.findRequiredViewAsType(source, R.id.img2One, "field 'img2One'", ImageView.class);
    target.img2Two = Utils.findRequiredViewAsType(source, R.id.img2Two, "field 'img2Two'", ImageView.class);
    target.img3One = Utils.findRequiredViewAsType(source, R.id.img3One, "field 'img3One'", ImageView.class);
    target.img3Two = Utils.findRequiredViewAsType(source, R.id.img3Two, "field 'img3Two'", ImageView.class);
    target.img3Three = Utils.findRequiredViewAsType(source, R.id.img3Three, "field 'img3Three'", ImageView.class);
    target.img4One = Utils.findRequiredViewAsType(source, R.id.img4One, "field 'img4One'", ImageView.class);
    target.img4Two = Utils.findRequiredViewAsType(source, R.id.img4Two, "field 'img4Two'", ImageView.class);
    target.img4Three = Utils.findRequiredViewAsType(source, R.id.img4Three, "field 'img4Three'", ImageView.class);
    target.img4Four = Utils.findRequiredViewAsType(source, R.id.img4Four, "field 'img4Four'", ImageView.class);
    target.tj_goods_name = Utils.findRequiredViewAsType(source, R.id.tj_goods_name, "field 'tj_goods_name'", TextView.class);
    target.tj_goods_sprice = Utils.findRequiredViewAsType(source, R.id.tj_goods_sprice, "field 'tj_goods_sprice'", TextView.class);
    target.butBuy = Utils.findRequiredViewAsType(source, R.id.butBuy, "field 'butBuy'", TextView.class);
    // Library and app view types are checked the same way, so a plain ImageView under this id
    // would fail the type check.
    target.tj_goods_img = Utils.findRequiredViewAsType(source, R.id.tj_goods_img, "field 'tj_goods_img'", SquareImageView.class);
    target.goodsLin = Utils.findRequiredViewAsType(source, R.id.goodsLin, "field 'goodsLin'", LinearLayout.class);
    target.baner = Utils.findRequiredViewAsType(source, R.id.baner, "field 'baner'", ConvenientBanner.class);
    target.tet_img_num = Utils.findRequiredViewAsType(source, R.id.tet_img_num, "field 'tet_img_num'", TextView.class);
    target.lay_one = Utils.findRequiredViewAsType(source, R.id.lay_one, "field 'lay_one'", LinearLayout.class);
    target.userImg = Utils.findRequiredViewAsType(source, R.id.userImg, "field 'userImg'", CircleImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", TextView.class);
    target.releaseType = Utils.findRequiredViewAsType(source, R.id.releaseType, "field 'releaseType'", TextView.class);
    target.releaseTime = Utils.findRequiredViewAsType(source, R.id.releaseTime, "field 'releaseTime'", TextView.class);
    target.tet_guanzu = Utils.findRequiredViewAsType(source, R.id.tet_guanzu, "field 'tet_guanzu'", TextView.class);
    target.tet_biaoti = Utils.findRequiredViewAsType(source, R.id.tet_biaoti, "field 'tet_biaoti'", TextView.class);
  }

  /**
   * Marked CallSuper so that an overriding subclass must still call this to clear the fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShowDetailContentItemViewProvider.ViewHolder target = this.target;
    // A second call throws instead of doing nothing, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, so the holder stops referencing the item's views.
    target.goods_title = null;
    target.img1One = null;
    target.linTwoImg = null;
    target.linThreeImg = null;
    target.linFourImg = null;
    target.img2One = null;
    target.img2Two = null;
    target.img3One = null;
    target.img3Two = null;
    target.img3Three = null;
    target.img4One = null;
    target.img4Two = null;
    target.img4Three = null;
    target.img4Four = null;
    target.tj_goods_name = null;
    target.tj_goods_sprice = null;
    target.butBuy = null;
    target.tj_goods_img = null;
    target.goodsLin = null;
    target.baner = null;
    target.tet_img_num = null;
    target.lay_one = null;
    target.userImg = null;
    target.nickName = null;
    target.releaseType = null;
    target.releaseTime = null;
    target.tet_guanzu = null;
    target.tet_biaoti = null;
  }
}
