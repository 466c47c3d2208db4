/*
 * Binds the views of CateringOfflinePayActivity's layout to that activity's fields and later
 * releases them. The constructor calls the superclass first, then looks up each view by id in
 * source and stores it, typed, on the target. unbind reverses this by nulling every field it set
 * and then delegating to the superclass. The target reference is the only state, and a null value
 * marks a binding already cleared, so unbind may run once per constructed binding.
 */
package com.obdenix.uubaoku.module.catering.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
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
 * Subclasses BaseActivity_ViewBinding, so the superclass binds its own part of the activity and
 * this class handles the fields listed below.
 */
public class CateringOfflinePayActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields are filled; kept so unbind can reach them, and set to null by unbind so
   * that a second call is detected.
   */
  private CateringOfflinePayActivity target;

  /**
   * Must run on the UI thread, with source holding the inflated layout. A lookup throws when the
   * id is absent or the view is not of the requested class, and the error names the field from its
   * description string. A layout change that drops or retypes one of these views therefore breaks
   * construction instead of leaving a null field.
   */
  @UiThread
  public CateringOfflinePayActivity_ViewBinding(CateringOfflinePayActivity target, View source) {
    // The superclass binds first, so its fields are already set before any of this class's lookups
    // can throw.
    super(target, source);

    this.target = target;

    // These thirteen ids, tv_title through lay_include2, are the same set that
    // CateringOfflinePayDescActivity_ViewBinding looks up, so both layouts must provide them.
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
    // The remaining ids all carry the catering_offlinepay prefix and belong to this screen's own
    // form.
    target.llCateringOfflinepayToolbar = Utils.findRequiredViewAsType(source, R.id.ll_catering_offlinepay_toolbar, "field 'llCateringOfflinepayToolbar'", LinearLayout.class);
    target.tvCateringOfflinepayShopname = Utils.findRequiredViewAsType(source, R.id.tv_catering_offlinepay_shopname, "field 'tvCateringOfflinepayShopname'", TextView.class);
    target.tvCateringOfflinepayFavourableexplain = Utils.findRequiredViewAsType(source, R.id.tv_catering_offlinepay_favourableexplain, "field 'tvCateringOfflinepayFavourableexplain'", TextView.class);
    // Typed as EditText, so the view with this id must be an EditText or a subclass; a plain
    // TextView here would fail the lookup.
    target.etCateringOfflinepayOrderamount = Utils.findRequiredViewAsType(source, R.id.et_catering_offlinepay_orderamount, "field 'etCateringOfflinepayOrderamount'", EditText.class);
    target.tvCateringOfflinepayDiscountpercent = Utils.findRequiredViewAsType(source, R.id.tv_catering_offlinepay_discountpercent, "field 'tvCateringOfflinepayDiscountpercent'", TextView.class);
    target.tvCateringOfflinepayDiscountmoney = Utils.findRequiredViewAsType(source, R.id.tv_catering_offlinepay_discountmoney, "field 'tvCateringOfflinepayDiscountmoney'", TextView.class);
    target.tvCateringofflinepayTunhuobalance = Utils.findRequiredViewAsType(source, R.id.tv_catering_offlinepay_tunhuobalance, "field 'tvCateringofflinepayTunhuobalance'", TextView.class);
    target.tvCateringofflinepayTunhuobalanceAvailable = Utils.findRequiredViewAsType(source, R.id.tv_catering_offlinepay_tunhuobalance_available, "field 'tvCateringofflinepayTunhuobalanceAvailable'", TextView.class);
    target.imgCateringOfflinepayChecktunhuo = Utils.findRequiredViewAsType(source, R.id.img_catering_offlinepay_checktunhuo, "field 'imgCateringOfflinepayChecktunhuo'", ImageView.class);
    target.llCateringOfflinepayTunhuojin = Utils.findRequiredViewAsType(source, R.id.ll_catering_offlinepay_tunhuojin, "field 'llCateringOfflinepayTunhuojin'", LinearLayout.class);
    target.tvCateringOfflinepayYoudianbalance = Utils.findRequiredViewAsType(source, R.id.tv_catering_offlinepay_youdianbalance, "field 'tvCateringOfflinepayYoudianbalance'", TextView.class);
    target.tvCateringOfflinepayYoudianbalanceAvailable = Utils.findRequiredViewAsType(source, R.id.tv_catering_offlinepay_youdianbalance_available, "field 'tvCateringOfflinepayYoudianbalanceAvailable'", TextView.class);
    target.imgCateringOfflinepayCheckyoudian = Utils.findRequiredViewAsType(source, R.id.img_catering_offlinepay_checkyoudian, "field 'imgCateringOfflinepayCheckyoudian'", ImageView.class);
    target.llCateringOfflinepayYoudian = Utils.findRequiredViewAsType(source, R.id.ll_catering_offlinepay_youdian, "field 'llCateringOfflinepayYoudian'", LinearLayout.class);
    // The scroll container is requested as the support-library NestedScrollView, matching the
    // import, so the layout must use that class and not the platform ScrollView.
    target.nsvCateringOfflinepayContent = Utils.findRequiredViewAsType(source, R.id.nsv_catering_offlinepay_content, "field 'nsvCateringOfflinepayContent'", NestedScrollView.class);
    target.etCateringOfflinepayWithoutfavourable = Utils.findRequiredViewAsType(source, R.id.et_catering_offlinepay_withoutfavourable, "field 'etCateringOfflinepayWithoutfavourable'", EditText.class);
    target.tvCateringOfflinepayYoudianpercent = Utils.findRequiredViewAsType(source, R.id.tv_catering_offlinepay_youdianpercent, "field 'tvCateringOfflinepayYoudianpercent'", TextView.class);
    target.tvCateringOfflinepayUppayscale = Utils.findRequiredViewAsType(source, R.id.tv_catering_offlinepay_uppayscale, "field 'tvCateringOfflinepayUppayscale'", TextView.class);
    target.tvCateringOfflinepayOnpaymoney = Utils.findRequiredViewAsType(source, R.id.tv_catering_offlinepay_onpaymoney, "field 'tvCateringOfflinepayOnpaymoney'", TextView.class);
    target.tvCateringOfflinepaySubmit = Utils.findRequiredViewAsType(source, R.id.tv_catering_offlinepay_submit, "field 'tvCateringOfflinepaySubmit'", TextView.class);
    target.llCateringOfflinepaySubmit = Utils.findRequiredViewAsType(source, R.id.ll_catering_offlinepay_submit, "field 'llCateringOfflinepaySubmit'", LinearLayout.class);
    target.tvCateringOfflinepayTag1 = Utils.findRequiredViewAsType(source, R.id.tv_catering_offlinepay_tag1, "field 'tvCateringOfflinepayTag1'", TextView.class);
    target.tvCateringOfflinepayTag2 = Utils.findRequiredViewAsType(source, R.id.tv_catering_offlinepay_tag2, "field 'tvCateringOfflinepayTag2'", TextView.class);
    target.llCateringOfflinepayDiscount = Utils.findRequiredViewAsType(source, R.id.ll_catering_offlinepay_discount, "field 'llCateringOfflinepayDiscount'", LinearLayout.class);
  }

  /**
   * Clears the references taken by the constructor so the activity no longer holds its views after
   * teardown; a second call throws.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled first while the activity's fields are still
    // cleared through the local.
    CateringOfflinePayActivity target = this.target;
    // Guards against repeated calls: the first call leaves this.target null, so any later call
    // ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is nulled here in the same order; a field added to
    // the constructor needs a matching line here.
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
    target.llCateringOfflinepayToolbar = null;
    target.tvCateringOfflinepayShopname = null;
    target.tvCateringOfflinepayFavourableexplain = null;
    target.etCateringOfflinepayOrderamount = null;
    target.tvCateringOfflinepayDiscountpercent = null;
    target.tvCateringOfflinepayDiscountmoney = null;
    target.tvCateringofflinepayTunhuobalance = null;
    target.tvCateringofflinepayTunhuobalanceAvailable = null;
    target.imgCateringOfflinepayChecktunhuo = null;
    target.llCateringOfflinepayTunhuojin = null;
    target.tvCateringOfflinepayYoudianbalance = null;
    target.tvCateringOfflinepayYoudianbalanceAvailable = null;
    target.imgCateringOfflinepayCheckyoudian = null;
    target.llCateringOfflinepayYoudian = null;
    target.nsvCateringOfflinepayContent = null;
    target.etCateringOfflinepayWithoutfavourable = null;
    target.tvCateringOfflinepayYoudianpercent = null;
    target.tvCateringOfflinepayUppayscale = null;
    target.tvCateringOfflinepayOnpaymoney = null;
    target.tvCateringOfflinepaySubmit = null;
    target.llCateringOfflinepaySubmit = null;
    target.tvCateringOfflinepayTag1 = null;
    target.tvCateringOfflinepayTag2 = null;
    target.llCateringOfflinepayDiscount = null;

    // The superclass is released last, the reverse of the constructor, which bound it first.
    super.unbind();
  }
}
