/*
 * Binds the views of an inflated layout to the fields of CateringTakeOutActivity, and later
 * releases them, using ButterKnife's Utils helpers. The constructor first lets
 * BaseActivity_ViewBinding bind the base class's fields against the same root view. It then looks
 * up each id under that root, checks the view's type and assigns it to the matching activity
 * field. The target field links the two phases: it is non-null from construction until unbind,
 * which nulls every field bound here and then hands over to the base class's unbind.
 */
package com.obdenix.uubaoku.module.catering.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

/**
 * One instance serves one activity instance for one bind and unbind cycle. The layout ids and view
 * types requested here must agree with the layout the activity inflates, or construction throws.
 */
public class CateringTakeOutActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set by the constructor and reset to null by unbind. Null means the bindings have already
     * been cleared, and unbind uses it to reject a second call.
     */
    private CateringTakeOutActivity target;

    /**
     * The annotation marks the constructor for the main thread, where Android views are meant to
     * be read and assigned.
     */
    @UiThread
    public CateringTakeOutActivity_ViewBinding(CateringTakeOutActivity target, View source) {
        // The base binding runs before any field of this class is set, so fields declared in the
        // base class are filled against the same source view first.
        super(target, source);

        // Kept only so that unbind can reach the same activity later; binding itself works through
        // the parameter.
        this.target = target;

        // findRequiredViewAsType searches source for the id and casts the view to the given class.
        // If the id is missing or the view is of another type, it throws IllegalStateException,
        // and the quoted field text appears in the message. Lookups run in order, so one failure
        // leaves earlier fields assigned and later ones untouched.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llClose = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'llClose'", LinearLayout.class);
        target.textCancel = Utils.findRequiredViewAsType(source, R.id.text_cancel, "field 'textCancel'", TextView.class);
        target.llCancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
        // The second right image and share container are bound under separate ids, ivRight1 and
        // llShare1. Both views must be present in the layout alongside iv_right and ll_share.
        target.ivRight1 = Utils.findRequiredViewAsType(source, R.id.iv_right1, "field 'ivRight1'", ImageView.class);
        target.llShare1 = Utils.findRequiredViewAsType(source, R.id.ll_share1, "field 'llShare1'", LinearLayout.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        target.llSet = Utils.findRequiredViewAsType(source, R.id.ll_set, "field 'llSet'", LinearLayout.class);
        // Requested as RelativeLayout, so the layout element with this id must be a RelativeLayout
        // or a subclass of it.
        target.relShareZanwei = Utils.findRequiredViewAsType(source, R.id.rel_share_zanwei, "field 'relShareZanwei'", RelativeLayout.class);
        target.layInclude2 = Utils.findRequiredViewAsType(source, R.id.lay_include2, "field 'layInclude2'", LinearLayout.class);
        // From here on the ids carry the catering_takeout or catering_locale prefix. Every one of
        // them is still required, so each must exist somewhere under source.
        target.llCateringTakeoutToolbar = Utils.findRequiredViewAsType(source, R.id.ll_catering_takeout_toolbar, "field 'llCateringTakeoutToolbar'", LinearLayout.class);
        target.tvCateringTakeoutAlreadyreduce = Utils.findRequiredViewAsType(source, R.id.tv_catering_takeout_alreadyreduce, "field 'tvCateringTakeoutAlreadyreduce'", TextView.class);
        target.tvCateringTakeoutTotalfront = Utils.findRequiredViewAsType(source, R.id.tv_catering_takeout_totalfront, "field 'tvCateringTakeoutTotalfront'", TextView.class);
        target.tvCateringTakeoutTotalback = Utils.findRequiredViewAsType(source, R.id.tv_catering_takeout_totalback, "field 'tvCateringTakeoutTotalback'", TextView.class);
        target.tvCateringTakeoutSubmit = Utils.findRequiredViewAsType(source, R.id.tv_catering_takeout_submit, "field 'tvCateringTakeoutSubmit'", TextView.class);
        target.llCateringLocaleGopay = Utils.findRequiredViewAsType(source, R.id.ll_catering_locale_gopay, "field 'llCateringLocaleGopay'", LinearLayout.class);
        target.tvCateringTakeoutAddress = Utils.findRequiredViewAsType(source, R.id.tv_catering_takeout_address, "field 'tvCateringTakeoutAddress'", TextView.class);
        target.tvCateringTakeoutNameandphone = Utils.findRequiredViewAsType(source, R.id.tv_catering_takeout_nameandphone, "field 'tvCateringTakeoutNameandphone'", TextView.class);
        target.imgCateringTakeoutAddress = Utils.findRequiredViewAsType(source, R.id.img_catering_takeout_address, "field 'imgCateringTakeoutAddress'", ImageView.class);
        target.tvCateringTakeoutNoaddress = Utils.findRequiredViewAsType(source, R.id.tv_catering_takeout_noaddress, "field 'tvCateringTakeoutNoaddress'", TextView.class);
        target.rlCateringTakeoutAddress = Utils.findRequiredViewAsType(source, R.id.rl_catering_takeout_address, "field 'rlCateringTakeoutAddress'", RelativeLayout.class);
        target.imgCateringTakeoutReachtimetag = Utils.findRequiredViewAsType(source, R.id.img_catering_takeout_reachtimetag, "field 'imgCateringTakeoutReachtimetag'", ImageView.class);
        target.tvCateringTakeoutReachtime = Utils.findRequiredViewAsType(source, R.id.tv_catering_takeout_reachtime, "field 'tvCateringTakeoutReachtime'", TextView.class);
        // The field name starts with ll, but the view is requested as RelativeLayout. Changing the
        // element in the layout to a LinearLayout would make this lookup throw. The field's
        // declared type must also accept a RelativeLayout for the assignment to compile.
        target.llCateringTakeoutReachtime = Utils.findRequiredViewAsType(source, R.id.ll_catering_takeout_reachtime, "field 'llCateringTakeoutReachtime'", RelativeLayout.class);
        target.llCateringLocaleUserinfo = Utils.findRequiredViewAsType(source, R.id.ll_catering_locale_userinfo, "field 'llCateringLocaleUserinfo'", LinearLayout.class);
        target.tvCateringTakeoutDianpuname = Utils.findRequiredViewAsType(source, R.id.tv_catering_takeout_dianpuname, "field 'tvCateringTakeoutDianpuname'", TextView.class);
        // The class here is the support library RecyclerView imported above. A layout element from
        // a different RecyclerView package would fail the type check.
        target.rvCateringTakeoutGoodinfo = Utils.findRequiredViewAsType(source, R.id.rv_catering_takeout_goodinfo, "field 'rvCateringTakeoutGoodinfo'", RecyclerView.class);
        // Resource id names are case sensitive, so the mixed case lunchboxFee here must match the
        // layout exactly. The same holds for distributionFee below.
        target.tvCateringTakeoutLunchboxFee = Utils.findRequiredViewAsType(source, R.id.tv_catering_takeout_lunchboxFee, "field 'tvCateringTakeoutLunchboxFee'", TextView.class);
        target.tvCateringTakeoutLunchboxFeetotal = Utils.findRequiredViewAsType(source, R.id.tv_catering_takeout_lunchboxFeetotal, "field 'tvCateringTakeoutLunchboxFeetotal'", TextView.class);
        target.llCateringTakeoutLunchboxFee = Utils.findRequiredViewAsType(source, R.id.ll_catering_takeout_lunchboxFee, "field 'llCateringTakeoutLunchboxFee'", LinearLayout.class);
        target.tvCateringTakeoutDistributionFee = Utils.findRequiredViewAsType(source, R.id.tv_catering_takeout_distributionFee, "field 'tvCateringTakeoutDistributionFee'", TextView.class);
        target.tvCateringTakeoutDistributionFeetotal = Utils.findRequiredViewAsType(source, R.id.tv_catering_takeout_distributionFeetotal, "field 'tvCateringTakeoutDistributionFeetotal'", TextView.class);
        target.llCateringTakeoutDistributionFee = Utils.findRequiredViewAsType(source, R.id.ll_catering_takeout_distributionFee, "field 'llCateringTakeoutDistributionFee'", LinearLayout.class);
        target.tvCateringTakeoutReducetag = Utils.findRequiredViewAsType(source, R.id.tv_catering_takeout_reducetag, "field 'tvCateringTakeoutReducetag'", TextView.class);
        target.tvCateringTakeoutReducetotal = Utils.findRequiredViewAsType(source, R.id.tv_catering_takeout_reducetotal, "field 'tvCateringTakeoutReducetotal'", TextView.class);
        target.rlCateringTakeoutReduce = Utils.findRequiredViewAsType(source, R.id.rl_catering_takeout_reduce, "field 'rlCateringTakeoutReduce'", RelativeLayout.class);
        target.tvCateringTakeoutReduceresult = Utils.findRequiredViewAsType(source, R.id.tv_catering_takeout_reduceresult, "field 'tvCateringTakeoutReduceresult'", TextView.class);
        target.llCateringTakeoutGoodinfo = Utils.findRequiredViewAsType(source, R.id.ll_catering_takeout_goodinfo, "field 'llCateringTakeoutGoodinfo'", LinearLayout.class);
        target.imgCateringTakeoutCovertag = Utils.findRequiredViewAsType(source, R.id.img_catering_takeout_covertag, "field 'imgCateringTakeoutCovertag'", ImageView.class);
        target.tvCateringTakeoutCovernum = Utils.findRequiredViewAsType(source, R.id.tv_catering_takeout_covernum, "field 'tvCateringTakeoutCovernum'", TextView.class);
        target.rlCateringTakeoutCover = Utils.findRequiredViewAsType(source, R.id.rl_catering_takeout_cover, "field 'rlCateringTakeoutCover'", RelativeLayout.class);
        target.imgCateringTakeoutRemarktag = Utils.findRequiredViewAsType(source, R.id.img_catering_takeout_remarktag, "field 'imgCateringTakeoutRemarktag'", ImageView.class);
        target.rlCateringTakeoutRemark = Utils.findRequiredViewAsType(source, R.id.rl_catering_takeout_remark, "field 'rlCateringTakeoutRemark'", RelativeLayout.class);
        // Each balance group binds a balance text, an available text, a check image and a
        // container. Both groups must exist in the layout even if the activity hides one of them.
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
        target.tvCateringTakeoutRemarkcontent = Utils.findRequiredViewAsType(source, R.id.tv_catering_takeout_remarkcontent, "field 'tvCateringTakeoutRemarkcontent'", TextView.class);
        // The platform and shop rows are each bound as a label, an arrow image, a price text and a
        // RelativeLayout container. Every one of these views must be present.
        target.tvPlatform = Utils.findRequiredViewAsType(source, R.id.tv_platform, "field 'tvPlatform'", TextView.class);
        target.ivPlatformCouponArrow = Utils.findRequiredViewAsType(source, R.id.iv_platform_coupon_arrow, "field 'ivPlatformCouponArrow'", ImageView.class);
        target.tvPlatformPrice = Utils.findRequiredViewAsType(source, R.id.tv_platform_price, "field 'tvPlatformPrice'", TextView.class);
        target.rlPlatform = Utils.findRequiredViewAsType(source, R.id.rl_platform, "field 'rlPlatform'", RelativeLayout.class);
        target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
        target.ivMerchantCouponArrow = Utils.findRequiredViewAsType(source, R.id.iv_merchant_coupon_arrow, "field 'ivMerchantCouponArrow'", ImageView.class);
        target.tvMerchantPrice = Utils.findRequiredViewAsType(source, R.id.tv_merchant_price, "field 'tvMerchantPrice'", TextView.class);
        target.rlShop = Utils.findRequiredViewAsType(source, R.id.rl_shop, "field 'rlShop'", RelativeLayout.class);
        target.llCateringLocalePayway = Utils.findRequiredViewAsType(source, R.id.ll_catering_locale_payway, "field 'llCateringLocalePayway'", LinearLayout.class);
        // Last binding. A field added to the activity must be bound here and also nulled in
        // unbind, or it would keep its view after unbinding.
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    }

    /**
     * Releases the views bound by the constructor. Calling it a second time fails.
     */
    @Override
    public void unbind() {
        // Reads the reference into a local so this.target can be cleared first while the fields
        // are still reachable for nulling.
        CateringTakeOutActivity target = this.target;
        // A null reference means unbind already ran. Throwing here stops the field clearing and
        // the super.unbind call from running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before nulling the fields means that once this method returns,
        // the binding no longer points at the activity.
        this.target = null;

        // Each field bound by the constructor is set back to null, in the same order. After this,
        // activity code that reads any of these fields gets null instead of a view.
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
        target.llCateringTakeoutToolbar = null;
        target.tvCateringTakeoutAlreadyreduce = null;
        target.tvCateringTakeoutTotalfront = null;
        target.tvCateringTakeoutTotalback = null;
        target.tvCateringTakeoutSubmit = null;
        target.llCateringLocaleGopay = null;
        target.tvCateringTakeoutAddress = null;
        target.tvCateringTakeoutNameandphone = null;
        target.imgCateringTakeoutAddress = null;
        target.tvCateringTakeoutNoaddress = null;
        target.rlCateringTakeoutAddress = null;
        target.imgCateringTakeoutReachtimetag = null;
        target.tvCateringTakeoutReachtime = null;
        target.llCateringTakeoutReachtime = null;
        target.llCateringLocaleUserinfo = null;
        target.tvCateringTakeoutDianpuname = null;
        // Only the field reference is cleared here. Whatever is attached to the RecyclerView
        // itself is not touched by this method.
        target.rvCateringTakeoutGoodinfo = null;
        target.tvCateringTakeoutLunchboxFee = null;
        target.tvCateringTakeoutLunchboxFeetotal = null;
        target.llCateringTakeoutLunchboxFee = null;
        target.tvCateringTakeoutDistributionFee = null;
        target.tvCateringTakeoutDistributionFeetotal = null;
        target.llCateringTakeoutDistributionFee = null;
        target.tvCateringTakeoutReducetag = null;
        target.tvCateringTakeoutReducetotal = null;
        target.rlCateringTakeoutReduce = null;
        target.tvCateringTakeoutReduceresult = null;
        target.llCateringTakeoutGoodinfo = null;
        target.imgCateringTakeoutCovertag = null;
        target.tvCateringTakeoutCovernum = null;
        target.rlCateringTakeoutCover = null;
        target.imgCateringTakeoutRemarktag = null;
        target.rlCateringTakeoutRemark = null;
        target.tvCateringTakeoutTunhuobalance = null;
        target.tvCateringTakeoutTunhuobalanceAvailable = null;
        target.imgCateringTakeoutChecktunhuo = null;
        // Both balance groups are cleared together with their containers, matching the four fields
        // per group bound in the constructor.
        target.llCateringLocaleTunhuojin = null;
        target.tvCateringTakeoutYoudianbalance = null;
        target.tvCateringTakeoutYoudianbalanceAvailable = null;
        target.imgCateringTakeoutCheckyoudian = null;
        target.llCateringLocaleYoudian = null;
        target.tvCateringTakeoutYoudianPercent = null;
        target.tvCateringTakeoutUppayscale = null;
        target.tvCateringTakeoutRemarkcontent = null;
        target.tvPlatform = null;
        target.ivPlatformCouponArrow = null;
        target.tvPlatformPrice = null;
        target.rlPlatform = null;
        target.tvShop = null;
        target.ivMerchantCouponArrow = null;
        target.tvMerchantPrice = null;
        target.rlShop = null;
        target.llCateringLocalePayway = null;
        // Last field bound by this class. Its clearing ends the subclass part of unbind.
        target.tvDiscount = null;

        // The base class is released after this class's fields, the reverse of construction, where
        // the base bound its fields first.
        super.unbind();
    }
}
