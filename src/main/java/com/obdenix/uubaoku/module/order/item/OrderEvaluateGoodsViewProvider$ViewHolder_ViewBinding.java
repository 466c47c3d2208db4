/*
 * Looks up each view of a goods-evaluation row by resource id and stores it in the matching field
 * of the holder, then clears those fields again in unbind(). The constructor runs once per holder.
 * unbind() may run only once after that, because it drops its reference to the holder and a second
 * call throws.
 */
package com.obdenix.uubaoku.module.order.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.view.InnerGridView;
import com.obdenix.uubaoku.module.base.view.SquareImageView;

public class OrderEvaluateGoodsViewProvider$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind() sets it to null, which is how a repeated unbind is
   * detected.
   */
  private OrderEvaluateGoodsViewProvider.ViewHolder target;

  /**
   * findRequiredViewAsType throws if the id is absent under source or the view is not of the
   * requested class, and the quoted field name appears in that error message. Each lookup is
   * independent, so their order does not matter.
   */
  @UiThread
  public OrderEvaluateGoodsViewProvider$ViewHolder_ViewBinding(
      OrderEvaluateGoodsViewProvider.ViewHolder target, View source) {
    this.target = target;

    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goodsImg, "field 'goodsImg'", SquareImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsName'", TextView.class);
    target.goodsSpec = Utils.findRequiredViewAsType(source, R.id.goodsSpec, "field 'goodsSpec'", TextView.class);
    target.goodsPriceName = Utils.findRequiredViewAsType(source, R.id.goodsPriceName, "field 'goodsPriceName'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goodsPrice, "field 'goodsPrice'", TextView.class);
    target.goodsScPrice = Utils.findRequiredViewAsType(source, R.id.goodsScPrice, "field 'goodsScPrice'", TextView.class);
    target.starsBar = Utils.findRequiredViewAsType(source, R.id.starsBar, "field 'starsBar'", RatingBar.class);
    target.contentEdt = Utils.findRequiredViewAsType(source, R.id.contentEdt, "field 'contentEdt'", EditText.class);
    target.linCameraOne = Utils.findRequiredViewAsType(source, R.id.linCameraOne, "field 'linCameraOne'", LinearLayout.class);
    target.linCameraTwo = Utils.findRequiredViewAsType(source, R.id.linCameraTwo, "field 'linCameraTwo'", LinearLayout.class);
    // Resource ids with underscores, such as linearLayout_hp, map to fields without them. A rename
    // on either side must therefore be matched on this line and on its bind annotation.
    target.linearLayouthp = Utils.findRequiredViewAsType(source, R.id.linearLayout_hp, "field 'linearLayouthp'", LinearLayout.class);
    target.linearLayoutzp = Utils.findRequiredViewAsType(source, R.id.linearLayout_zp, "field 'linearLayoutzp'", LinearLayout.class);
    target.linearLayoutcp = Utils.findRequiredViewAsType(source, R.id.linearLayout_cp, "field 'linearLayoutcp'", LinearLayout.class);
    target.imgOne = Utils.findRequiredViewAsType(source, R.id.imgOne, "field 'imgOne'", ImageView.class);
    target.imgTwo = Utils.findRequiredViewAsType(source, R.id.imgTwo, "field 'imgTwo'", ImageView.class);
    target.imgThree = Utils.findRequiredViewAsType(source, R.id.imgThree, "field 'imgThree'", ImageView.class);
    target.imgFour = Utils.findRequiredViewAsType(source, R.id.imgFour, "field 'imgFour'", ImageView.class);
    target.imgFive = Utils.findRequiredViewAsType(source, R.id.imgFive, "field 'imgFive'", ImageView.class);
    target.imgSix = Utils.findRequiredViewAsType(source, R.id.imgSix, "field 'imgSix'", ImageView.class);
    target.img_haoping = Utils.findRequiredViewAsType(source, R.id.img_haoping, "field 'img_haoping'", ImageView.class);
    target.img_zhongping = Utils.findRequiredViewAsType(source, R.id.img_zhongping, "field 'img_zhongping'", ImageView.class);
    target.img_chaping = Utils.findRequiredViewAsType(source, R.id.img_chaping, "field 'img_chaping'", ImageView.class);
    target.imageListGv = Utils.findRequiredViewAsType(source, R.id.imageListGv, "field 'imageListGv'", InnerGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderEvaluateGoodsViewProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views, so those views are no
    // longer reachable through this holder.
    target.goodsImg = null;
    target.goodsName = null;
    target.goodsSpec = null;
    target.goodsPriceName = null;
    target.goodsPrice = null;
    target.goodsScPrice = null;
    target.starsBar = null;
    target.contentEdt = null;
    target.linCameraOne = null;
    target.linCameraTwo = null;
    target.linearLayouthp = null;
    target.linearLayoutzp = null;
    target.linearLayoutcp = null;
    target.imgOne = null;
    target.imgTwo = null;
    target.imgThree = null;
    target.imgFour = null;
    target.imgFive = null;
    target.imgSix = null;
    target.img_haoping = null;
    target.img_zhongping = null;
    target.img_chaping = null;
    target.imageListGv = null;
  }
}
