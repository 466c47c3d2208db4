/*
 * Connects the views of an activity's layout to that activity's fields, and later disconnects
 * them. The constructor first lets the base binding attach its own views. It then looks up each
 * view by resource id inside the given root view and writes it, cast to the declared widget type,
 * into a field of the target. unbind walks the same fields in the same order, sets each back to
 * null and then hands over to the base binding. The two methods share only the target reference,
 * which is non-null from construction until the first unbind.
 */
package com.obdenix.uubaoku.module.catering.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

/**
 * Extends the base binding, so the base activity's fields are bound and released by the superclass
 * within the same constructor and unbind calls.
 */
public class CateringConfirmActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields are filled. It is kept so unbind can reach them, and set to null there
   * so a second unbind is detected instead of silently repeating.
   */
  private CateringConfirmActivity target;

  /**
   * Marked for the UI thread because it reads views from the hierarchy. Every lookup is required,
   * so one missing id or mismatched widget type throws during construction and leaves the fields
   * after it unset.
   */
  @UiThread
  public CateringConfirmActivity_ViewBinding(CateringConfirmActivity target, View source) {
    // The base binding runs before any field here is set, so if it throws for one of its own
    // views, none of this class's fields are touched.
    super(target, source);
    this.target = target;

    // findRequiredViewAsType searches source for the id and casts the result to the given class.
    // The quoted field text goes into the exception message, so keep it matching the field name
    // when renaming; for example, if tv_title is absent from the layout, the error names field
    // 'tvTitle'.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llClose = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'llClose'", LinearLayout.class);
    target.textCancel = Utils.findRequiredViewAsType(source, R.id.text_cancel, "field 'textCancel'", TextView.class);
    target.llCancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.ivRight1 = Utils.findRequiredViewAsType(source, R.id.iv_right1, "field 'ivRight1'", ImageView.class);
    target.llShare1 = Utils.findRequiredViewAsType(source, R.id.ll_share1, "field 'llShare1'", LinearLayout.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.llSet = Utils.findRequiredViewAsType(source, R.id.ll_set, "field 'llSet'", LinearLayout.class);
    // The declared class must match the layout: this id is read as a RelativeLayout, so changing
    // it to another container type in the XML makes the typed lookup throw here.
    target.relShareZanwei = Utils.findRequiredViewAsType(source, R.id.rel_share_zanwei, "field 'relShareZanwei'", RelativeLayout.class);
    target.layInclude2 = Utils.findRequiredViewAsType(source, R.id.lay_include2, "field 'layInclude2'", LinearLayout.class);
    target.tvCateringTakeoutAlreadyreduce = Utils.findRequiredViewAsType(source, R.id.tv_catering_takeout_alreadyreduce, "field 'tvCateringTakeoutAlreadyreduce'", TextView.class);
    target.tvCateringTakeoutTotalfront = Utils.findRequiredViewAsType(source, R.id.tv_catering_takeout_totalfront, "field 'tvCateringTakeoutTotalfront'", TextView.class);
    target.tvCateringTakeoutTotalback = Utils.findRequiredViewAsType(source, R.id.tv_catering_takeout_totalback, "field 'tvCateringTakeoutTotalback'", TextView.class);
    target.tvCateringTakeoutSubmit = Utils.findRequiredViewAsType(source, R.id.tv_catering_takeout_submit, "field 'tvCateringTakeoutSubmit'", TextView.class);
    target.llCateringLocaleGopay = Utils.findRequiredViewAsType(source, R.id.ll_catering_locale_gopay, "field 'llCateringLocaleGopay'", LinearLayout.class);
    target.tvCateringTakeoutAddress = Utils.findRequiredViewAsType(source, R.id.tv_catering_takeout_address, "field 'tvCateringTakeoutAddress'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.tvCateringTakeoutTunhuobalance = Utils.findRequiredViewAsType(source, R.id.tv_catering_takeout_tunhuobalance, "field 'tvCateringTakeoutTunhuobalance'", TextView.class);
    target.tvCateringTakeoutTunhuobalanceAvailable = Utils.findRequiredViewAsType(source, R.id.tv_catering_takeout_tunhuobalance_available, "field 'tvCateringTakeoutTunhuobalanceAvailable'", TextView.class);
    target.imgCateringTakeoutChecktunhuo = Utils.findRequiredViewAsType(source, R.id.img_catering_takeout_checktunhuo, "field 'imgCateringTakeoutChecktunhuo'", ImageView.class);
    target.llCateringLocaleTunhuojin = Utils.findRequiredViewAsType(source, R.id.ll_catering_locale_tunhuojin, "field 'llCateringLocaleTunhuojin'", LinearLayout.class);
    target.tvCateringTakeoutYoudianbalance = Utils.findRequiredViewAsType(source, R.id.tv_catering_takeout_youdianbalance, "field 'tvCateringTakeoutYoudianbalance'", TextView.class);
    target.tvCateringTakeoutYoudianbalanceAvailable = Utils.findRequiredViewAsType(source, R.id.tv_catering_takeout_youdianbalance_available, "field 'tvCateringTakeoutYoudianbalanceAvailable'", TextView.class);
    target.imgCateringTakeoutCheckyoudian = Utils.findRequiredViewAsType(source, R.id.img_catering_takeout_checkyoudian, "field 'imgCateringTakeoutCheckyoudian'", ImageView.class);
    target.llCateringLocaleYoudian = Utils.findRequiredViewAsType(source, R.id.ll_catering_locale_youdian, "field 'llCateringLocaleYoudian'", LinearLayout.class);
    target.tvCateringTakeoutYoudianPercent = Utils.findRequiredViewAsType(source, R.id.tv_catering_takeout_youdian_percent, "field 'tvCateringTakeoutYoudianPercent'", TextView.class);
    target.tvCateringTakeoutUppayscale = Utils.findRequiredViewAsType(source, R.id.tv_catering_takeout_uppayscale, "field 'tvCateringTakeoutUppayscale'", TextView.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvPrice_x = Utils.findRequiredViewAsType(source, R.id.tv_price_x, "field 'mTvPrice_x'", TextView.class);
    target.mLlPriceContainer = Utils.findRequiredViewAsType(source, R.id.ll_price_container, "field 'mLlPriceContainer'", LinearLayout.class);
    target.mTvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'mTvOriginPrice'", TextView.class);
    // mTvItemCarteringCartJian and mTvItemCarteringCartJia are bound as ImageView, not TextView.
    // The layout must hold an ImageView or subclass at both ids, while the count view between them
    // is a TextView.
    target.mTvItemCarteringCartJian = Utils.findRequiredViewAsType(source, R.id.tv_item_cartering_cart_jian, "field 'mTvItemCarteringCartJian'", ImageView.class);
    target.mTvItemCarteringCartNum = Utils.findRequiredViewAsType(source, R.id.tv_item_cartering_cart_num, "field 'mTvItemCarteringCartNum'", TextView.class);
    target.mTvItemCarteringCartJia = Utils.findRequiredViewAsType(source, R.id.tv_item_cartering_cart_jia, "field 'mTvItemCarteringCartJia'", ImageView.class);
    target.mIvPlatformCouponArrow = Utils.findRequiredViewAsType(source, R.id.iv_platform_coupon_arrow, "field 'mIvPlatformCouponArrow'", ImageView.class);
    target.mTvPlatformPrice = Utils.findRequiredViewAsType(source, R.id.tv_platform_price, "field 'mTvPlatformPrice'", TextView.class);
    target.mIvMerchantCouponArrow = Utils.findRequiredViewAsType(source, R.id.iv_merchant_coupon_arrow, "field 'mIvMerchantCouponArrow'", ImageView.class);
    target.mTvMerchantPrice = Utils.findRequiredViewAsType(source, R.id.tv_merchant_price, "field 'mTvMerchantPrice'", TextView.class);
    target.mTvPlatform = Utils.findRequiredViewAsType(source, R.id.tv_platform, "field 'mTvPlatform'", TextView.class);
    target.mTvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'mTvShop'", TextView.class);
    target.mTvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'mTvDiscount'", TextView.class);
    target.mTvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'mTvDiscountPrice'", TextView.class);
    target.mLlCateringTakeoutToolbar = Utils.findRequiredViewAsType(source, R.id.ll_catering_takeout_toolbar, "field 'mLlCateringTakeoutToolbar'", LinearLayout.class);
    target.mRlPlatform = Utils.findRequiredViewAsType(source, R.id.rl_platform, "field 'mRlPlatform'", RelativeLayout.class);
    // Last lookup. Since lookups run in order, a failure earlier in the list leaves this and every
    // later field unassigned on the target.
    target.mRlShop = Utils.findRequiredViewAsType(source, R.id.rl_shop, "field 'mRlShop'", RelativeLayout.class);
  }

  /**
   * Releases the view references so the activity no longer holds them through these fields. It
   * must be called at most once per binding, after which the target fields read as null.
   */
  @Override
  public void unbind() {
    // Copied into a local so the field can be cleared first while the local is still used to reach
    // the views.
    CateringConfirmActivity target = this.target;
    // A second call finds target already null and throws, rather than nulling fields again or
    // calling the base unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were bound; any activity code that touches them
    // after this point sees null.
    target.tvTitle = null;
    target.llClose = null;
    target.textCancel = null;
    target.llCancel = null;
    target.tvName = null;
    target.ivRight = null;
    target.llShare = null;
    target.ivRight1 = null;
    target.llShare1 = null;
    target.tvConfirm = null;
    target.llSet = null;
    target.relShareZanwei = null;
    target.layInclude2 = null;
    target.tvCateringTakeoutAlreadyreduce = null;
    target.tvCateringTakeoutTotalfront = null;
    target.tvCateringTakeoutTotalback = null;
    target.tvCateringTakeoutSubmit = null;
    target.llCateringLocaleGopay = null;
    target.tvCateringTakeoutAddress = null;
    target.mTvDesc = null;
    target.tvCateringTakeoutTunhuobalance = null;
    target.tvCateringTakeoutTunhuobalanceAvailable = null;
    target.imgCateringTakeoutChecktunhuo = null;
    target.llCateringLocaleTunhuojin = null;
    target.tvCateringTakeoutYoudianbalance = null;
    target.tvCateringTakeoutYoudianbalanceAvailable = null;
    target.imgCateringTakeoutCheckyoudian = null;
    target.llCateringLocaleYoudian = null;
    target.tvCateringTakeoutYoudianPercent = null;
    target.tvCateringTakeoutUppayscale = null;
    target.ivGoods = null;
    target.mTvGoodsName = null;
    target.mTvPrice = null;
    target.mTvPrice_x = null;
    target.mLlPriceContainer = null;
    target.mTvOriginPrice = null;
    target.mTvItemCarteringCartJian = null;
    target.mTvItemCarteringCartNum = null;
    target.mTvItemCarteringCartJia = null;
    target.mIvPlatformCouponArrow = null;
    target.mTvPlatformPrice = null;
    target.mIvMerchantCouponArrow = null;
    target.mTvMerchantPrice = null;
    target.mTvPlatform = null;
    target.mTvShop = null;
    target.mTvDiscount = null;
    target.mTvDiscountPrice = null;
    target.mLlCateringTakeoutToolbar = null;
    target.mRlPlatform = null;
    target.mRlShop = null;

    // The base class is released last, after this class's fields, the reverse of the constructor,
    // which bound the base first.
    super.unbind();
  }
}
