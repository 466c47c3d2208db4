/*
 * Connects the fields of a CateringGroupActivity to the views of its inflated layout and later
 * disconnects them. The constructor lets the base activity binding handle its part first, keeps
 * the activity in target, then looks up each of 26 views by resource id inside source and stores
 * it in the matching activity field. unbind reverses this: it drops target, nulls the same 26
 * fields and then calls the base unbind. target is the only state the two methods share, and its
 * null value marks a binding already cleared, so each instance can be unbound once.
 */
package com.obdenix.uubaoku.module.catering.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;
import com.obdenix.uubaoku.module.catering.view.SquareRoundImageView;

public class CateringGroupActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Activity whose view fields this binding fills; set in the constructor and reset to null by
     * unbind, which treats that null as its already-unbound flag.
     */
    private CateringGroupActivity target;

    /**
     * Marked for the UI thread, where view lookups belong. Every lookup is required: if an id is
     * absent from source, or the view found is not of the given class, Butter Knife throws
     * IllegalStateException quoting the field text passed in, such as field 'tvCateringTitle', and
     * the constructor stops partway with the earlier fields already written into the activity.
     */
    @UiThread
    public CateringGroupActivity_ViewBinding(CateringGroupActivity target, View source) {
        // Runs first so the base activity binding gets the same target and source before any field
        // of this class is assigned.
        super(target, source);

        this.target = target;

        target.imgCateringDianpu = Utils.findRequiredViewAsType(source, R.id.img_catering_dianpu, "field 'imgCateringDianpu'", SquareRoundImageView.class);
        target.tvCateringDianpuName = Utils.findRequiredViewAsType(source, R.id.tv_catering_dianpu_name, "field 'tvCateringDianpuName'", TextView.class);
        // Bound with the untyped lookup, so the field gets a plain View with no class check; the
        // same holds for viewCateringGroupZhanwei further down.
        target.viewCateringZhanwei = Utils.findRequiredView(source, R.id.view_catering_zhanwei, "field 'viewCateringZhanwei'");
        target.tvCateringDianpuDesc = Utils.findRequiredViewAsType(source, R.id.tv_catering_dianpu_desc, "field 'tvCateringDianpuDesc'", TextView.class);
        target.rlCateringShopInfo = Utils.findRequiredViewAsType(source, R.id.rl_catering_shop_info, "field 'rlCateringShopInfo'", RelativeLayout.class);
        target.imgCloseWhite = Utils.findRequiredViewAsType(source, R.id.img_close_white, "field 'imgCloseWhite'", ImageView.class);
        target.imgSousuoWhite = Utils.findRequiredViewAsType(source, R.id.img_sousuo_white, "field 'imgSousuoWhite'", ImageView.class);
        target.edittextWhite = Utils.findRequiredViewAsType(source, R.id.edittext_white, "field 'edittextWhite'", EditText.class);
        target.tetWrite = Utils.findRequiredViewAsType(source, R.id.tet_write, "field 'tetWrite'", TextView.class);
        target.linearlayoutInputWhite = Utils.findRequiredViewAsType(source, R.id.linearlayout_input_white, "field 'linearlayoutInputWhite'", LinearLayout.class);
        target.shareText = Utils.findRequiredViewAsType(source, R.id.share_text, "field 'shareText'", TextView.class);
        target.llshare = Utils.findRequiredViewAsType(source, R.id.llshare, "field 'llshare'", LinearLayout.class);
        target.tlCatering = Utils.findRequiredViewAsType(source, R.id.tl_catering, "field 'tlCatering'", Toolbar.class);
        target.ablCateringGroup = Utils.findRequiredViewAsType(source, R.id.abl_catering_group, "field 'ablCateringGroup'", AppBarLayout.class);
        target.rvCateringGroup = Utils.findRequiredViewAsType(source, R.id.rv_catering_group, "field 'rvCateringGroup'", RecyclerView.class);
        target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
        target.llClose = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'llClose'", LinearLayout.class);
        target.tvCateringTitle = Utils.findRequiredViewAsType(source, R.id.tv_catering_title, "field 'tvCateringTitle'", TextView.class);
        target.rlCateringGroupBack = Utils.findRequiredViewAsType(source, R.id.rl_catering_group_back, "field 'rlCateringGroupBack'",
                RelativeLayout.class);
        target.ctlCateringGroup = Utils.findRequiredViewAsType(source, R.id.ctl_catering_group, "field 'ctlCateringGroup'",
                CollapsingToolbarLayout.class);
        target.rvCateringGroupCoupon = Utils.findRequiredViewAsType(source, R.id.rv_catering_group_coupon, "field 'rvCateringGroupCoupon'",
                RecyclerView.class);
        target.tvCateringGroupPlatformcoupon = Utils.findRequiredViewAsType(source, R.id.tv_catering_group_platformcoupon,
                "field 'tvCateringGroupPlatformcoupon'", TextView.class);
        target.tvCateringGroupCouponsize = Utils.findRequiredViewAsType(source, R.id.tv_catering_group_couponsize,
                "field 'tvCateringGroupCouponsize'", TextView.class);
        target.llCateringGroupPlatformcoupon = Utils.findRequiredViewAsType(source, R.id.ll_catering_group_platformcoupon,
                "field 'llCateringGroupPlatformcoupon'", LinearLayout.class);
        target.viewCateringGroupZhanwei = Utils.findRequiredView(source, R.id.view_catering_group_zhanwei, "field 'viewCateringGroupZhanwei'");
        target.llCateringGroupDesc = Utils.findRequiredViewAsType(source, R.id.ll_catering_group_desc, "field 'llCateringGroupDesc'",
                LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copies target to a local before clearing the field, so the nulling below still reaches
        // the activity. A second call finds target null and throws, so bind, unbind, unbind ends
        // in IllegalStateException.
        CateringGroupActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field set in the constructor, all 26, so the activity holds no view
        // references after unbinding; a field added to the constructor needs a matching line here.
        target.imgCateringDianpu = null;
        target.tvCateringDianpuName = null;
        target.viewCateringZhanwei = null;
        target.tvCateringDianpuDesc = null;
        target.rlCateringShopInfo = null;
        target.imgCloseWhite = null;
        target.imgSousuoWhite = null;
        target.edittextWhite = null;
        target.tetWrite = null;
        target.linearlayoutInputWhite = null;
        target.shareText = null;
        target.llshare = null;
        target.tlCatering = null;
        target.ablCateringGroup = null;
        target.rvCateringGroup = null;
        target.imgClose = null;
        target.llClose = null;
        target.tvCateringTitle = null;
        target.rlCateringGroupBack = null;
        target.ctlCateringGroup = null;
        target.rvCateringGroupCoupon = null;
        target.tvCateringGroupPlatformcoupon = null;
        target.tvCateringGroupCouponsize = null;
        target.llCateringGroupPlatformcoupon = null;
        target.viewCateringGroupZhanwei = null;
        target.llCateringGroupDesc = null;

        // Base unbind runs last, after this class has released its fields, the reverse of the
        // constructor where the base binding ran first.
        super.unbind();
    }
}
