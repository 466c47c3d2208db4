/*
 * Binds the widgets of a catering screen's layout to view fields on a CateringActivity, then
 * releases them again. The constructor first lets BaseActivity_ViewBinding bind its own fields,
 * then looks up each layout id in the given source view and stores the result on the activity. The
 * unbind method nulls those same fields and then hands off to the parent, so teardown runs in the
 * reverse order of setup. The activity and this binding share the field state, and unbind works
 * only once per binding.
 */
package com.obdenix.uubaoku.module.catering.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;
import com.obdenix.uubaoku.module.catering.view.SquareRoundImageView;

/**
 * Holds the activity it filled so that unbind can find the same fields later, without the caller
 * passing the activity again.
 */
public class CateringActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until the first unbind call, which sets it to null. That null value
   * is what marks the binding as already cleared.
   */
  private CateringActivity target;

  /**
   * Must run on the UI thread, because it reads views from a live hierarchy. Every id below must
   * resolve under source, or construction stops at the first missing or wrongly typed view.
   */
  @UiThread
  public CateringActivity_ViewBinding(CateringActivity target, View source) {
    // The parent binds first, so the base activity's own fields are set before any catering field
    // is touched.
    super(target, source);
    this.target = target;

    // findRequiredViewAsType looks up the id under source and casts it to the given class. If the
    // view is absent, or the cast fails, it throws an IllegalStateException whose message uses the
    // quoted field description. The layout therefore has to contain every id in this list, with a
    // compatible widget type.
    target.tvCateringOrderfoodTotaltag = Utils.findRequiredViewAsType(source, R.id.tv_catering_orderfood_totaltag, "field 'tvCateringOrderfoodTotaltag'", TextView.class);
    target.tvCateringOrderfoodTotal = Utils.findRequiredViewAsType(source, R.id.tv_catering_orderfood_total, "field 'tvCateringOrderfoodTotal'", TextView.class);
    target.tvCateringOrderfoodOldprice = Utils.findRequiredViewAsType(source, R.id.tv_catering_orderfood_oldprice, "field 'tvCateringOrderfoodOldprice'", TextView.class);
    target.tvCateringOrderfoodExpresscost = Utils.findRequiredViewAsType(source, R.id.tv_catering_orderfood_expresscost, "field 'tvCateringOrderfoodExpresscost'", TextView.class);
    target.llCateringOrderfoodTotal = Utils.findRequiredViewAsType(source, R.id.ll_catering_orderfood_total, "field 'llCateringOrderfoodTotal'", LinearLayout.class);
    target.tvFragmentOrderfoodGopay = Utils.findRequiredViewAsType(source, R.id.tv_fragment_orderfood_gopay, "field 'tvFragmentOrderfoodGopay'", TextView.class);
    // The cast here is to LinearLayout, so the view behind this id must be a LinearLayout or a
    // subclass of it, whatever the field's prefix suggests. A RelativeLayout at this id would make
    // binding throw.
    target.rlCateringOrderfoodTotalinfo = Utils.findRequiredViewAsType(source, R.id.rl_catering_orderfood_totalinfo, "field 'rlCateringOrderfoodTotalinfo'", LinearLayout.class);
    // The required type is the project's own SquareRoundImageView, so a plain ImageView at this id
    // would fail the cast.
    target.imgCateringDianpu = Utils.findRequiredViewAsType(source, R.id.img_catering_dianpu, "field 'imgCateringDianpu'", SquareRoundImageView.class);
    target.tvCateringDianpuName = Utils.findRequiredViewAsType(source, R.id.tv_catering_dianpu_name, "field 'tvCateringDianpuName'", TextView.class);
    target.tvCateringDianpuDesc = Utils.findRequiredViewAsType(source, R.id.tv_catering_dianpu_desc, "field 'tvCateringDianpuDesc'", TextView.class);
    target.llCateringDesc = Utils.findRequiredViewAsType(source, R.id.ll_catering_desc, "field 'llCateringDesc'", LinearLayout.class);
    target.tvCateringDianpuCredit = Utils.findRequiredViewAsType(source, R.id.tv_catering_dianpu_credit, "field 'tvCateringDianpuCredit'", TextView.class);
    target.tvCateringDianpuCommunication = Utils.findRequiredViewAsType(source, R.id.tv_catering_dianpu_communication, "field 'tvCateringDianpuCommunication'", TextView.class);
    target.llCateringDianpuScore = Utils.findRequiredViewAsType(source, R.id.ll_catering_dianpu_score, "field 'llCateringDianpuScore'", LinearLayout.class);
    target.rlCateringShopInfo = Utils.findRequiredViewAsType(source, R.id.rl_catering_shop_info, "field 'rlCateringShopInfo'", RelativeLayout.class);
    // Only the RecyclerView reference is stored here. Its adapter and layout manager are not set
    // by this binding.
    target.rvCateringGroupCoupon = Utils.findRequiredViewAsType(source, R.id.rv_catering_group_coupon, "field 'rvCateringGroupCoupon'", RecyclerView.class);
    target.tvCateringCouponTag = Utils.findRequiredViewAsType(source, R.id.tv_catering_coupon_tag, "field 'tvCateringCouponTag'", TextView.class);
    target.tvCateringGroupPlatformcoupon = Utils.findRequiredViewAsType(source, R.id.tv_catering_group_platformcoupon, "field 'tvCateringGroupPlatformcoupon'", TextView.class);
    target.tvCateringGroupCouponsize = Utils.findRequiredViewAsType(source, R.id.tv_catering_group_couponsize, "field 'tvCateringGroupCouponsize'", TextView.class);
    target.llCateringGroupPlatformcoupon = Utils.findRequiredViewAsType(source, R.id.ll_catering_group_platformcoupon, "field 'llCateringGroupPlatformcoupon'", LinearLayout.class);
    target.llCateringCoupon = Utils.findRequiredViewAsType(source, R.id.ll_catering_coupon, "field 'llCateringCoupon'", LinearLayout.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.llClose = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'llClose'", LinearLayout.class);
    target.tvCateringTitle = Utils.findRequiredViewAsType(source, R.id.tv_catering_title, "field 'tvCateringTitle'", TextView.class);
    target.shareText = Utils.findRequiredViewAsType(source, R.id.share_text, "field 'shareText'", TextView.class);
    target.imgSaoLocation = Utils.findRequiredViewAsType(source, R.id.img_sao_location, "field 'imgSaoLocation'", ImageView.class);
    target.llSaoLocation = Utils.findRequiredViewAsType(source, R.id.ll_sao_location, "field 'llSaoLocation'", LinearLayout.class);
    target.imgSaoWhite = Utils.findRequiredViewAsType(source, R.id.img_sao_white, "field 'imgSaoWhite'", ImageView.class);
    target.llSaoWhite = Utils.findRequiredViewAsType(source, R.id.ll_sao_white, "field 'llSaoWhite'", LinearLayout.class);
    target.imgSousuoWhite1 = Utils.findRequiredViewAsType(source, R.id.img_sousuo_white1, "field 'imgSousuoWhite1'", ImageView.class);
    target.llSousuoWhite1 = Utils.findRequiredViewAsType(source, R.id.ll_sousuo_white1, "field 'llSousuoWhite1'", LinearLayout.class);
    // Toolbar, TabLayout, AppBarLayout, ViewPager and CoordinatorLayout are all looked up in the
    // same source tree, so the coordinated app bar and pager must sit in one hierarchy along with
    // the order widgets.
    target.tlCatering = Utils.findRequiredViewAsType(source, R.id.tl_catering, "field 'tlCatering'", Toolbar.class);
    target.tblCatering = Utils.findRequiredViewAsType(source, R.id.tbl_catering, "field 'tblCatering'", TabLayout.class);
    target.ablCatering = Utils.findRequiredViewAsType(source, R.id.abl_catering, "field 'ablCatering'", AppBarLayout.class);
    target.vpCatering = Utils.findRequiredViewAsType(source, R.id.vp_catering, "field 'vpCatering'", ViewPager.class);
    target.clCatering = Utils.findRequiredViewAsType(source, R.id.cl_catering, "field 'clCatering'", CoordinatorLayout.class);
    target.imgCateringShoppingcar = Utils.findRequiredViewAsType(source, R.id.img_catering_shoppingcar, "field 'imgCateringShoppingcar'", ImageView.class);
    target.tvCateringOrderfoodCartsize = Utils.findRequiredViewAsType(source, R.id.tv_catering_orderfood_cartsize, "field 'tvCateringOrderfoodCartsize'", TextView.class);
    // findRequiredView does no cast and stores a plain View. Any widget type is accepted at these
    // two ids, and only a missing view makes it throw.
    target.viewCateringOrderfoodZhanwei2 = Utils.findRequiredView(source, R.id.view_catering_orderfood_zhanwei2, "field 'viewCateringOrderfoodZhanwei2'");
    target.viewCateringOrderfoodZhanwei5 = Utils.findRequiredView(source, R.id.view_catering_orderfood_zhanwei5, "field 'viewCateringOrderfoodZhanwei5'");
    // This run of ids, from tv_title to rel_share_zanwei, carries no catering prefix. Each one is
    // still required, so whatever layout supplies them has to be inflated into source before the
    // binding is created.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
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
    target.llCateringNodiancan = Utils.findRequiredViewAsType(source, R.id.ll_catering_nodiancan, "field 'llCateringNodiancan'", LinearLayout.class);
    target.imgCateringNodiancan = Utils.findRequiredViewAsType(source, R.id.img_catering_nodiancan, "field 'imgCateringNodiancan'", ImageView.class);
    target.tvCateringTag1 = Utils.findRequiredViewAsType(source, R.id.tv_catering_tag1, "field 'tvCateringTag1'", TextView.class);
    target.tvCateringGoshowkervessel = Utils.findRequiredViewAsType(source, R.id.tv_catering_goshowkervessel, "field 'tvCateringGoshowkervessel'", TextView.class);
    target.llCateringLoading = Utils.findRequiredViewAsType(source, R.id.ll_catering_loading, "field 'llCateringLoading'", LinearLayout.class);
    // This is the last lookup. If any earlier lookup throws, the fields after it stay unset, and
    // the partly built binding is never returned to the caller.
    target.rlCateringRoot = Utils.findRequiredViewAsType(source, R.id.rl_catering_root, "field 'rlCateringRoot'", RelativeLayout.class);
  }

  /**
   * Detaches the activity from every view this class bound, so that after the call the activity
   * holds no references to those widgets.
   */
  @Override
  public void unbind() {
    // Copies the target into a local variable so the fields can still be nulled after this.target
    // is cleared on the next step.
    CateringActivity target = this.target;
    // A second call finds the target already null and throws here, instead of nulling the fields
    // twice or unbinding the parent twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field writes, so even if something below fails, a repeated
    // unbind is still rejected by the guard.
    this.target = null;

    // Each field set in the constructor is nulled here, one for one. A field added to the
    // constructor but not to this list would keep its view reachable from the activity after
    // unbind.
    target.tvCateringOrderfoodTotaltag = null;
    target.tvCateringOrderfoodTotal = null;
    target.tvCateringOrderfoodOldprice = null;
    target.tvCateringOrderfoodExpresscost = null;
    target.llCateringOrderfoodTotal = null;
    target.tvFragmentOrderfoodGopay = null;
    target.rlCateringOrderfoodTotalinfo = null;
    target.imgCateringDianpu = null;
    target.tvCateringDianpuName = null;
    target.tvCateringDianpuDesc = null;
    target.llCateringDesc = null;
    target.tvCateringDianpuCredit = null;
    target.tvCateringDianpuCommunication = null;
    target.llCateringDianpuScore = null;
    target.rlCateringShopInfo = null;
    target.rvCateringGroupCoupon = null;
    target.tvCateringCouponTag = null;
    target.tvCateringGroupPlatformcoupon = null;
    target.tvCateringGroupCouponsize = null;
    target.llCateringGroupPlatformcoupon = null;
    target.llCateringCoupon = null;
    target.imgClose = null;
    target.llClose = null;
    target.tvCateringTitle = null;
    target.shareText = null;
    target.imgSaoLocation = null;
    target.llSaoLocation = null;
    target.imgSaoWhite = null;
    target.llSaoWhite = null;
    target.imgSousuoWhite1 = null;
    target.llSousuoWhite1 = null;
    target.tlCatering = null;
    target.tblCatering = null;
    target.ablCatering = null;
    target.vpCatering = null;
    target.clCatering = null;
    target.imgCateringShoppingcar = null;
    target.tvCateringOrderfoodCartsize = null;
    target.viewCateringOrderfoodZhanwei2 = null;
    target.viewCateringOrderfoodZhanwei5 = null;
    target.tvTitle = null;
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
    target.llCateringNodiancan = null;
    target.imgCateringNodiancan = null;
    target.tvCateringTag1 = null;
    target.tvCateringGoshowkervessel = null;
    target.llCateringLoading = null;
    target.rlCateringRoot = null;

    // The parent unbinds last, mirroring the constructor where it bound first. This releases the
    // base activity's fields once the catering fields are gone.
    super.unbind();
  }
}
