/*
 * Connects a CateringVerifSettleActivity instance to the views of an inflated layout, using
 * ButterKnife's Utils helpers. The constructor first passes the target and source to
 * BaseActivity_ViewBinding, then looks up each remaining view in the source hierarchy by its R.id
 * and stores it directly in the activity's matching field, so those fields must be reachable from
 * this package. unbind reverses this by nulling every field set here and then calling the
 * superclass, and it may be called only once per binding.
 */
package com.obdenix.uubaoku.module.catering.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

/**
 * Holds no view references of its own; every view it finds is stored in the target activity's
 * fields, and this class keeps only the target so that unbind can reach it later.
 */
public class CateringVerifSettleActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set by the constructor and set to null by the first unbind call; that null is what makes a
   * second unbind throw instead of clearing the fields again.
   */
  private CateringVerifSettleActivity target;

  /**
   * Must run on the UI thread, as the annotation declares, because it reads from the view
   * hierarchy. Each lookup is required: if an id is absent from source, or the view found is not
   * of the requested class, findRequiredViewAsType throws an IllegalStateException that names the
   * field. A layout edit that drops or retypes a view therefore fails here when the activity is
   * bound, rather than later as a null or cast error inside the activity.
   */
  @UiThread
  public CateringVerifSettleActivity_ViewBinding(CateringVerifSettleActivity target, View source) {
    // Runs before any of this class's lookups, so the base class's bindings are already in place
    // when the fields below are assigned.
    super(target, source);

    // Kept so that unbind can later find the activity whose fields it must clear.
    this.target = target;

    // The quoted string is used only in the error message when the lookup fails, so it should
    // match the field name. The class argument sets the type the found view is cast to, which must
    // match the field's declared type.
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
    target.relShareZanwei = Utils.findRequiredViewAsType(source, R.id.rel_share_zanwei, "field 'relShareZanwei'", RelativeLayout.class);
    target.layInclude2 = Utils.findRequiredViewAsType(source, R.id.lay_include2, "field 'layInclude2'", LinearLayout.class);
    target.llCateringVerifsettleToolbar = Utils.findRequiredViewAsType(source, R.id.ll_catering_verifsettle_toolbar, "field 'llCateringVerifsettleToolbar'", LinearLayout.class);
    target.tvCateringVerifsettleAlreadyreduce = Utils.findRequiredViewAsType(source, R.id.tv_catering_verifsettle_alreadyreduce, "field 'tvCateringVerifsettleAlreadyreduce'", TextView.class);
    target.tvCateringVerifsettleTotalfront = Utils.findRequiredViewAsType(source, R.id.tv_catering_verifsettle_totalfront, "field 'tvCateringVerifsettleTotalfront'", TextView.class);
    target.tvCateringVerifsettleTotalback = Utils.findRequiredViewAsType(source, R.id.tv_catering_verifsettle_totalback, "field 'tvCateringVerifsettleTotalback'", TextView.class);
    target.tvCateringVerifsettleSubmit = Utils.findRequiredViewAsType(source, R.id.tv_catering_verifsettle_submit, "field 'tvCateringVerifsettleSubmit'", TextView.class);
    target.llCateringLocaleGopay = Utils.findRequiredViewAsType(source, R.id.ll_catering_locale_gopay, "field 'llCateringLocaleGopay'", LinearLayout.class);
    target.tvCateringVerifsettleDianpu = Utils.findRequiredViewAsType(source, R.id.tv_catering_verifsettle_dianpu, "field 'tvCateringVerifsettleDianpu'", TextView.class);
    target.imgCateringLocaleFoodJian = Utils.findRequiredViewAsType(source, R.id.img_catering_locale_food_jian, "field 'imgCateringLocaleFoodJian'", ImageView.class);
    target.tvCateringVerifsettleMannum = Utils.findRequiredViewAsType(source, R.id.tv_catering_verifsettle_mannum, "field 'tvCateringVerifsettleMannum'", TextView.class);
    target.imgCateringHotgoodAddcart = Utils.findRequiredViewAsType(source, R.id.img_catering_hotgood_addcart, "field 'imgCateringHotgoodAddcart'", ImageView.class);
    // This lookup and the next bind the only EditText fields in this binding. Binding them does
    // not read or change their text.
    target.etCateringLocaleFoodPhone = Utils.findRequiredViewAsType(source, R.id.et_catering_locale_food_phone, "field 'etCateringLocaleFoodPhone'", EditText.class);
    target.etCateringLocaleUserName = Utils.findRequiredViewAsType(source, R.id.et_catering_locale_user_name, "field 'etCateringLocaleUserName'", EditText.class);
    target.llCateringLocaleUserinfo = Utils.findRequiredViewAsType(source, R.id.ll_catering_locale_userinfo, "field 'llCateringLocaleUserinfo'", LinearLayout.class);
    target.tvCateringVerifsettleDianpuname = Utils.findRequiredViewAsType(source, R.id.tv_catering_verifsettle_dianpuname, "field 'tvCateringVerifsettleDianpuname'", TextView.class);
    // The RecyclerView is only located here; nothing in this binding sets its adapter or layout
    // manager.
    target.rvCateringVerifsettleGoodinfo = Utils.findRequiredViewAsType(source, R.id.rv_catering_verifsettle_goodinfo, "field 'rvCateringVerifsettleGoodinfo'", RecyclerView.class);
    target.tvPlatform = Utils.findRequiredViewAsType(source, R.id.tv_platform, "field 'tvPlatform'", TextView.class);
    target.ivPlatformCouponArrow = Utils.findRequiredViewAsType(source, R.id.iv_platform_coupon_arrow, "field 'ivPlatformCouponArrow'", ImageView.class);
    target.tvPlatformPrice = Utils.findRequiredViewAsType(source, R.id.tv_platform_price, "field 'tvPlatformPrice'", TextView.class);
    target.rlPlatform = Utils.findRequiredViewAsType(source, R.id.rl_platform, "field 'rlPlatform'", RelativeLayout.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
    target.ivMerchantCouponArrow = Utils.findRequiredViewAsType(source, R.id.iv_merchant_coupon_arrow, "field 'ivMerchantCouponArrow'", ImageView.class);
    target.tvMerchantPrice = Utils.findRequiredViewAsType(source, R.id.tv_merchant_price, "field 'tvMerchantPrice'", TextView.class);
    target.rlShop = Utils.findRequiredViewAsType(source, R.id.rl_shop, "field 'rlShop'", RelativeLayout.class);
    target.tvCateringVerifsettleReduceresult = Utils.findRequiredViewAsType(source, R.id.tv_catering_verifsettle_reduceresult, "field 'tvCateringVerifsettleReduceresult'", TextView.class);
    target.llCateringVerifsettleGoodinfo = Utils.findRequiredViewAsType(source, R.id.ll_catering_verifsettle_goodinfo, "field 'llCateringVerifsettleGoodinfo'", LinearLayout.class);
    target.tvCateringVerifsettleRemark = Utils.findRequiredViewAsType(source, R.id.tv_catering_verifsettle_remark, "field 'tvCateringVerifsettleRemark'", TextView.class);
    target.llCateringVerifsettleRemark = Utils.findRequiredViewAsType(source, R.id.ll_catering_verifsettle_remark, "field 'llCateringVerifsettleRemark'", LinearLayout.class);
    // The next eight lookups bind two parallel groups, tunhuo and youdian. Each group has a
    // balance TextView, an available TextView, a check ImageView and a LinearLayout container, and
    // unbind clears them in the same order.
    target.tvCateringVerifsettleTunhuobalance = Utils.findRequiredViewAsType(source, R.id.tv_catering_verifsettle_tunhuobalance, "field 'tvCateringVerifsettleTunhuobalance'", TextView.class);
    target.tvCateringVerifsettleTunhuobalanceAvailable = Utils.findRequiredViewAsType(source, R.id.tv_catering_verifsettle_tunhuobalance_available, "field 'tvCateringVerifsettleTunhuobalanceAvailable'", TextView.class);
    target.imgCateringVerifsettleChecktunhuo = Utils.findRequiredViewAsType(source, R.id.img_catering_verifsettle_checktunhuo, "field 'imgCateringVerifsettleChecktunhuo'", ImageView.class);
    target.llCateringLocaleTunhuojin = Utils.findRequiredViewAsType(source, R.id.ll_catering_locale_tunhuojin, "field 'llCateringLocaleTunhuojin'", LinearLayout.class);
    target.tvCateringVerifsettleYoudianbalance = Utils.findRequiredViewAsType(source, R.id.tv_catering_verifsettle_youdianbalance, "field 'tvCateringVerifsettleYoudianbalance'", TextView.class);
    target.tvCateringVerifsettleYoudianbalanceAvailable = Utils.findRequiredViewAsType(source, R.id.tv_catering_verifsettle_youdianbalance_available, "field 'tvCateringVerifsettleYoudianbalanceAvailable'", TextView.class);
    target.imgCateringVerifsettleCheckyoudian = Utils.findRequiredViewAsType(source, R.id.img_catering_verifsettle_checkyoudian, "field 'imgCateringVerifsettleCheckyoudian'", ImageView.class);
    target.llCateringLocaleYoudian = Utils.findRequiredViewAsType(source, R.id.ll_catering_locale_youdian, "field 'llCateringLocaleYoudian'", LinearLayout.class);
    target.tvCateringVerifsettleYoudianpercent = Utils.findRequiredViewAsType(source, R.id.tv_catering_verifsettle_youdianpercent, "field 'tvCateringVerifsettleYoudianpercent'", TextView.class);
    target.tvCateringVerifsettleUppayscale = Utils.findRequiredViewAsType(source, R.id.tv_catering_verifsettle_uppayscale, "field 'tvCateringVerifsettleUppayscale'", TextView.class);
    // This is the last required lookup. A new view field needs both a lookup here and a matching
    // null assignment in unbind. Without the lookup, this binding never sets the field; without
    // the null, the activity keeps the view after unbind.
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
  }

  /**
   * Clears each view reference that the constructor set, in the same order, so the activity no
   * longer holds these views once it is unbound.
   */
  @Override
  public void unbind() {
    CateringVerifSettleActivity target = this.target;
    // Without this check, a second call would fail with a NullPointerException on the first field
    // assignment. The explicit message identifies the repeated unbind instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding drops its own reference to the activity. The
    // local variable keeps the target available for the rest of this method.
    this.target = null;

    // These assignments only drop the activity's references. The views themselves, along with
    // their text, state and listeners, are left as they were.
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
    target.llCateringVerifsettleToolbar = null;
    target.tvCateringVerifsettleAlreadyreduce = null;
    target.tvCateringVerifsettleTotalfront = null;
    target.tvCateringVerifsettleTotalback = null;
    target.tvCateringVerifsettleSubmit = null;
    target.llCateringLocaleGopay = null;
    target.tvCateringVerifsettleDianpu = null;
    target.imgCateringLocaleFoodJian = null;
    target.tvCateringVerifsettleMannum = null;
    target.imgCateringHotgoodAddcart = null;
    target.etCateringLocaleFoodPhone = null;
    target.etCateringLocaleUserName = null;
    target.llCateringLocaleUserinfo = null;
    target.tvCateringVerifsettleDianpuname = null;
    target.rvCateringVerifsettleGoodinfo = null;
    target.tvPlatform = null;
    target.ivPlatformCouponArrow = null;
    target.tvPlatformPrice = null;
    target.rlPlatform = null;
    target.tvShop = null;
    target.ivMerchantCouponArrow = null;
    target.tvMerchantPrice = null;
    target.rlShop = null;
    target.tvCateringVerifsettleReduceresult = null;
    target.llCateringVerifsettleGoodinfo = null;
    target.tvCateringVerifsettleRemark = null;
    target.llCateringVerifsettleRemark = null;
    target.tvCateringVerifsettleTunhuobalance = null;
    target.tvCateringVerifsettleTunhuobalanceAvailable = null;
    target.imgCateringVerifsettleChecktunhuo = null;
    target.llCateringLocaleTunhuojin = null;
    target.tvCateringVerifsettleYoudianbalance = null;
    target.tvCateringVerifsettleYoudianbalanceAvailable = null;
    target.imgCateringVerifsettleCheckyoudian = null;
    target.llCateringLocaleYoudian = null;
    target.tvCateringVerifsettleYoudianpercent = null;
    target.tvCateringVerifsettleUppayscale = null;
    target.tvDiscount = null;

    // Called last, the reverse of the constructor, which bound the base class before this class's
    // own views.
    super.unbind();
  }
}
