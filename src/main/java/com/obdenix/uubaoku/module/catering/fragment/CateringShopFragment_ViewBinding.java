/*
 * Attaches the shop screen's views to fields of a CateringShopFragment and detaches them again.
 * The constructor first lets BaseFragment_ViewBinding bind its own fields. It then looks up each
 * view by id under the source view and stores it, checked against its declared type, in a field of
 * the fragment. unbind reverses this: it drops the target, nulls the same fields and only then
 * hands over to the base class. The binding holds the fragment between those two calls, and unbind
 * succeeds once per binding.
 */
package com.obdenix.uubaoku.module.catering.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment_ViewBinding;
import com.obdenix.uubaoku.module.catering.view.ScaleImageView;

public class CateringShopFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Fragment whose fields this binding fills; it stays set from construction until unbind, and
   * null afterwards marks the bindings as cleared.
   */
  private CateringShopFragment target;

  /**
   * Must run on the main thread, since it reads the view hierarchy of source.
   */
  @UiThread
  public CateringShopFragment_ViewBinding(CateringShopFragment target, View source) {
    // Base bindings run first, so fields declared for the base fragment type are set before the
    // shop-specific ones below.
    super(target, source);

    this.target = target;

    // Utils.findRequiredViewAsType throws if no view with this id exists under source or if it is
    // not of the given class. The quoted text names the field in that error, so a layout that
    // drops an id fails here at bind time rather than later as a null field.
    target.tvCateringShopLocation = Utils.findRequiredViewAsType(source, R.id.tv_catering_shop_location, "field 'tvCateringShopLocation'", TextView.class);
    target.llCateringShopSafe = Utils.findRequiredViewAsType(source, R.id.ll_catering_shop_safe, "field 'llCateringShopSafe'", LinearLayout.class);
    target.tvCateringShopPeisong = Utils.findRequiredViewAsType(source, R.id.tv_catering_shop_peisong, "field 'tvCateringShopPeisong'", TextView.class);
    target.llCateringShopPeisong = Utils.findRequiredViewAsType(source, R.id.ll_catering_shop_peisong, "field 'llCateringShopPeisong'", LinearLayout.class);
    target.tvCateringShopTime = Utils.findRequiredViewAsType(source, R.id.tv_catering_shop_time, "field 'tvCateringShopTime'", TextView.class);
    target.llCateringShopTime = Utils.findRequiredViewAsType(source, R.id.ll_catering_shop_time, "field 'llCateringShopTime'", LinearLayout.class);
    target.llCateringShopYuding = Utils.findRequiredViewAsType(source, R.id.ll_catering_shop_yuding, "field 'llCateringShopYuding'", LinearLayout.class);
    target.llCateringShopWaimai = Utils.findRequiredViewAsType(source, R.id.ll_catering_shop_waimai, "field 'llCateringShopWaimai'", LinearLayout.class);
    target.llCateringShopTangshi = Utils.findRequiredViewAsType(source, R.id.ll_catering_shop_tangshi, "field 'llCateringShopTangshi'", LinearLayout.class);
    target.llCateringShopServer = Utils.findRequiredViewAsType(source, R.id.ll_catering_shop_server, "field 'llCateringShopServer'", LinearLayout.class);
    target.tvCateringShopManjian = Utils.findRequiredViewAsType(source, R.id.tv_catering_shop_manjian, "field 'tvCateringShopManjian'", TextView.class);
    target.llCateringShopManjian = Utils.findRequiredViewAsType(source, R.id.ll_catering_shop_manjian, "field 'llCateringShopManjian'", LinearLayout.class);
    // These six image fields expect ScaleImageView, so the layout must declare that class or a
    // subclass at each of these ids or the type check throws.
    target.imgCateringShopImg1 = Utils.findRequiredViewAsType(source, R.id.img_catering_shop_img1, "field 'imgCateringShopImg1'", ScaleImageView.class);
    target.imgCateringShopImg2 = Utils.findRequiredViewAsType(source, R.id.img_catering_shop_img2, "field 'imgCateringShopImg2'", ScaleImageView.class);
    target.imgCateringShopImg3 = Utils.findRequiredViewAsType(source, R.id.img_catering_shop_img3, "field 'imgCateringShopImg3'", ScaleImageView.class);
    target.llCateringShopImg1 = Utils.findRequiredViewAsType(source, R.id.ll_catering_shop_img1, "field 'llCateringShopImg1'", LinearLayout.class);
    target.imgCateringShopImg4 = Utils.findRequiredViewAsType(source, R.id.img_catering_shop_img4, "field 'imgCateringShopImg4'", ScaleImageView.class);
    target.imgCateringShopImg5 = Utils.findRequiredViewAsType(source, R.id.img_catering_shop_img5, "field 'imgCateringShopImg5'", ScaleImageView.class);
    target.imgCateringShopImg6 = Utils.findRequiredViewAsType(source, R.id.img_catering_shop_img6, "field 'imgCateringShopImg6'", ScaleImageView.class);
    target.llCateringShopImg2 = Utils.findRequiredViewAsType(source, R.id.ll_catering_shop_img2, "field 'llCateringShopImg2'", LinearLayout.class);
    target.imgCateringShopPhone = Utils.findRequiredViewAsType(source, R.id.img_catering_shop_phone, "field 'imgCateringShopPhone'", ImageView.class);
    target.tvCateringShopTimetag = Utils.findRequiredViewAsType(source, R.id.tv_catering_shop_timetag, "field 'tvCateringShopTimetag'", TextView.class);
  }

  /**
   * Clears every field set in the constructor, so the fragment keeps no reference to the old view
   * tree.
   */
  @Override
  public void unbind() {
    CateringShopFragment target = this.target;
    // A second unbind on the same binding finds null here and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are nulled, so the binding no longer points at the fragment once
    // this method runs.
    this.target = null;

    target.tvCateringShopLocation = null;
    target.llCateringShopSafe = null;
    target.tvCateringShopPeisong = null;
    target.llCateringShopPeisong = null;
    target.tvCateringShopTime = null;
    target.llCateringShopTime = null;
    target.llCateringShopYuding = null;
    target.llCateringShopWaimai = null;
    target.llCateringShopTangshi = null;
    target.llCateringShopServer = null;
    target.tvCateringShopManjian = null;
    target.llCateringShopManjian = null;
    target.imgCateringShopImg1 = null;
    target.imgCateringShopImg2 = null;
    target.imgCateringShopImg3 = null;
    target.llCateringShopImg1 = null;
    target.imgCateringShopImg4 = null;
    target.imgCateringShopImg5 = null;
    target.imgCateringShopImg6 = null;
    target.llCateringShopImg2 = null;
    target.imgCateringShopPhone = null;
    target.tvCateringShopTimetag = null;

    // The base class clears its own fields last, the reverse of the constructor, which bound them
    // first.
    super.unbind();
  }
}
