/*
 * Attaches 50 views of a CateringLocaleFoodActivity layout to the activity's fields and detaches
 * them again. The constructor lets the base activity binding run first, stores the activity in
 * target, then does one required lookup per field inside source, each checked against a class:
 * TextView, ImageView, EditText, LinearLayout, RelativeLayout or, for one list, RecyclerView.
 * unbind checks and clears target, nulls all 50 fields in the order they were set and then calls
 * the base unbind. target is the only state the two methods share, and null there means the
 * binding has been spent.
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

public class CateringLocaleFoodActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Activity being bound; non-null from construction until the first unbind, which uses its null
     * value to refuse a second call.
     */
    private CateringLocaleFoodActivity target;

    /**
     * Runs on the UI thread against the inflated tree in source. The lookups run top to bottom,
     * and each throws IllegalStateException naming its field text if the id is missing or the view
     * has another class, so a layout without, say, tv_discount fails only after the 49 fields
     * above it have already been written into the activity.
     */
    @UiThread
    public CateringLocaleFoodActivity_ViewBinding(CateringLocaleFoodActivity target, View source) {
        // The base binding gets the same target and source before any field of this class is
        // touched.
        super(target, source);

        this.target = target;

        // Only source is searched, so an id name that other screens also use, such as ll_close or
        // rel_share_zanwei, resolves to the view inside this activity's own layout; if the tree
        // held the same id twice, the first match found by findViewById would be taken.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llClose = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'llClose'", LinearLayout.class);
        target.textCancel = Utils.findRequiredViewAsType(source, R.id.text_cancel, "field 'textCancel'", TextView.class);
        target.llCancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
        // A second pair next to ivRight and llShare, with ids iv_right1 and ll_share1; the two
        // pairs are looked up independently and a missing id in either fails the bind.
        target.ivRight1 = Utils.findRequiredViewAsType(source, R.id.iv_right1, "field 'ivRight1'", ImageView.class);
        target.llShare1 = Utils.findRequiredViewAsType(source, R.id.ll_share1, "field 'llShare1'", LinearLayout.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        target.llSet = Utils.findRequiredViewAsType(source, R.id.ll_set, "field 'llSet'", LinearLayout.class);
        target.relShareZanwei = Utils.findRequiredViewAsType(source, R.id.rel_share_zanwei, "field 'relShareZanwei'", RelativeLayout.class);
        target.layInclude2 = Utils.findRequiredViewAsType(source, R.id.lay_include2, "field 'layInclude2'", LinearLayout.class);
        target.llCateringLocalefoodToolbar = Utils.findRequiredViewAsType(source, R.id.ll_catering_localefood_toolbar, "field 'llCateringLocalefoodToolbar'",
                LinearLayout.class);
        target.tvCateringLocalefoodAlreadyreduce = Utils.findRequiredViewAsType(source, R.id.tv_catering_localefood_alreadyreduce,
                "field 'tvCateringLocalefoodAlreadyreduce'", TextView.class);
        target.tvCateringLocalefoodTotalfront = Utils.findRequiredViewAsType(source, R.id.tv_catering_localefood_totalfront,
                "field 'tvCateringLocalefoodTotalfront'", TextView.class);
        target.tvCateringLocalefoodTotalback = Utils.findRequiredViewAsType(source, R.id.tv_catering_localefood_totalback,
                "field 'tvCateringLocalefoodTotalback'", TextView.class);
        target.tvCateringLocalefoodSubmit = Utils.findRequiredViewAsType(source, R.id.tv_catering_localefood_submit, "field 'tvCateringLocalefoodSubmit'",
                TextView.class);
        target.llCateringLocaleGopay = Utils.findRequiredViewAsType(source, R.id.ll_catering_locale_gopay, "field 'llCateringLocaleGopay'",
                LinearLayout.class);
        // The binding only locates views and sets no text, visibility or listeners on any of them,
        // so right after binding each view shows whatever the layout declares.
        target.tvCateringLocalefoodSeatnum = Utils.findRequiredViewAsType(source, R.id.tv_catering_localefood_seatnum, "field 'tvCateringLocalefoodSeatnum'",
                TextView.class);
        target.tvCateringLocalefoodDianpu = Utils.findRequiredViewAsType(source, R.id.tv_catering_localefood_dianpu, "field 'tvCateringLocalefoodDianpu'",
                TextView.class);
        target.imgCateringLocaleFoodJian = Utils.findRequiredViewAsType(source, R.id.img_catering_locale_food_jian, "field 'imgCateringLocaleFoodJian'",
                ImageView.class);
        target.tvCateringLocalefoodMannum = Utils.findRequiredViewAsType(source, R.id.tv_catering_localefood_mannum, "field 'tvCateringLocalefoodMannum'",
                TextView.class);
        target.imgCateringHotgoodAddcart = Utils.findRequiredViewAsType(source, R.id.img_catering_hotgood_addcart, "field 'imgCateringHotgoodAddcart'",
                ImageView.class);
        // Both EditText fields use typed lookups, so a layout with a plain TextView at either id
        // would fail here instead of at first use.
        target.etCateringLocaleFoodPhone = Utils.findRequiredViewAsType(source, R.id.et_catering_locale_food_phone, "field 'etCateringLocaleFoodPhone'",
                EditText.class);
        target.etCateringLocaleUserName = Utils.findRequiredViewAsType(source, R.id.et_catering_locale_user_name, "field 'etCateringLocaleUserName'",
                EditText.class);
        target.llCateringLocaleUserinfo = Utils.findRequiredViewAsType(source, R.id.ll_catering_locale_userinfo, "field 'llCateringLocaleUserinfo'",
                LinearLayout.class);
        target.tvCateringLocalefoodDianpuname = Utils.findRequiredViewAsType(source, R.id.tv_catering_localefood_dianpuname,
                "field 'tvCateringLocalefoodDianpuname'", TextView.class);
        // The only RecyclerView in this binding; the field receives the list view itself, and no
        // adapter or layout manager is set here.
        target.rvCateringLocalefoodGoodinfo = Utils.findRequiredViewAsType(source, R.id.rv_catering_localefood_goodinfo, "field 'rvCateringLocalefoodGoodinfo'",
                RecyclerView.class);
        target.tvCateringLocalefoodReduceresult = Utils.findRequiredViewAsType(source, R.id.tv_catering_localefood_reduceresult,
                "field 'tvCateringLocalefoodReduceresult'", TextView.class);
        target.llCateringLocalefoodGoodinfo = Utils.findRequiredViewAsType(source, R.id.ll_catering_localefood_goodinfo, "field 'llCateringLocalefoodGoodinfo'",
                LinearLayout.class);
        target.tvCateringLocalefoodTunhuobalance = Utils.findRequiredViewAsType(source, R.id.tv_catering_localefood_tunhuobalance,
                "field 'tvCateringLocalefoodTunhuobalance'", TextView.class);
        target.tvCateringLocalefoodTunhuobalanceAvailable = Utils.findRequiredViewAsType(source, R.id.tv_catering_localefood_tunhuobalance_available,
                "field 'tvCateringLocalefoodTunhuobalanceAvailable'", TextView.class);
        // The check images for the two balance rows, this one and
        // imgCateringLocalefoodCheckyoudian below, are bound as ImageView only; nothing in this
        // binding attaches click handling to them or to any other view.
        target.imgCateringLocalefoodChecktunhuo = Utils.findRequiredViewAsType(source, R.id.img_catering_localefood_checktunhuo,
                "field 'imgCateringLocalefoodChecktunhuo'", ImageView.class);
        target.llCateringLocaleTunhuojin = Utils.findRequiredViewAsType(source, R.id.ll_catering_locale_tunhuojin, "field 'llCateringLocaleTunhuojin'",
                LinearLayout.class);
        target.tvCateringLocalefoodYoudianbalance = Utils.findRequiredViewAsType(source, R.id.tv_catering_localefood_youdianbalance,
                "field 'tvCateringLocalefoodYoudianbalance'", TextView.class);
        target.tvCateringLocalefoodYoudianbalanceAvailable = Utils.findRequiredViewAsType(source, R.id.tv_catering_localefood_youdianbalance_available,
                "field 'tvCateringLocalefoodYoudianbalanceAvailable'", TextView.class);
        target.imgCateringLocalefoodCheckyoudian = Utils.findRequiredViewAsType(source, R.id.img_catering_localefood_checkyoudian,
                "field 'imgCateringLocalefoodCheckyoudian'", ImageView.class);
        target.llCateringLocaleYoudian = Utils.findRequiredViewAsType(source, R.id.ll_catering_locale_youdian, "field 'llCateringLocaleYoudian'",
                LinearLayout.class);
        target.tvCateringLocalefoodYoudianpercent = Utils.findRequiredViewAsType(source, R.id.tv_catering_localefood_youdianpercent,
                "field 'tvCateringLocalefoodYoudianpercent'", TextView.class);
        // The description is split with +, which yields the same text field
        // 'tvCateringLocalefoodUppayscale' used in the error message.
        target.tvCateringLocalefoodUppayscale = Utils.findRequiredViewAsType(source, R.id.tv_catering_localefood_uppayscale, "field " +
                "'tvCateringLocalefoodUppayscale'", TextView.class);
        target.tvPlatform = Utils.findRequiredViewAsType(source, R.id.tv_platform, "field 'tvPlatform'", TextView.class);
        // From here the fields come in row groups of a label, an arrow image, a price text and the
        // enclosing RelativeLayout, first for the platform ids and then for the shop and merchant
        // ids.
        target.ivPlatformCouponArrow = Utils.findRequiredViewAsType(source, R.id.iv_platform_coupon_arrow, "field 'ivPlatformCouponArrow'",
                ImageView.class);
        target.tvPlatformPrice = Utils.findRequiredViewAsType(source, R.id.tv_platform_price, "field 'tvPlatformPrice'", TextView.class);
        target.rlPlatform = Utils.findRequiredViewAsType(source, R.id.rl_platform, "field 'rlPlatform'", RelativeLayout.class);
        target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
        target.ivMerchantCouponArrow = Utils.findRequiredViewAsType(source, R.id.iv_merchant_coupon_arrow, "field 'ivMerchantCouponArrow'", ImageView.class);
        target.tvMerchantPrice = Utils.findRequiredViewAsType(source, R.id.tv_merchant_price, "field 'tvMerchantPrice'", TextView.class);
        target.rlShop = Utils.findRequiredViewAsType(source, R.id.rl_shop, "field 'rlShop'", RelativeLayout.class);
        // Last lookup; it runs only if all 49 before it succeeded.
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the clears below still reach the activity after the field is reset;
        // a second call sees null and throws IllegalStateException with the message Bindings
        // already cleared.
        CateringLocaleFoodActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the same 50 fields the constructor set, in the same order, so the activity keeps
        // no view references after unbind; a field added to the constructor needs its own line
        // here.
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
        target.llCateringLocalefoodToolbar = null;
        target.tvCateringLocalefoodAlreadyreduce = null;
        target.tvCateringLocalefoodTotalfront = null;
        target.tvCateringLocalefoodTotalback = null;
        target.tvCateringLocalefoodSubmit = null;
        target.llCateringLocaleGopay = null;
        target.tvCateringLocalefoodSeatnum = null;
        target.tvCateringLocalefoodDianpu = null;
        target.imgCateringLocaleFoodJian = null;
        target.tvCateringLocalefoodMannum = null;
        target.imgCateringHotgoodAddcart = null;
        target.etCateringLocaleFoodPhone = null;
        target.etCateringLocaleUserName = null;
        target.llCateringLocaleUserinfo = null;
        target.tvCateringLocalefoodDianpuname = null;
        target.rvCateringLocalefoodGoodinfo = null;
        target.tvCateringLocalefoodReduceresult = null;
        target.llCateringLocalefoodGoodinfo = null;
        target.tvCateringLocalefoodTunhuobalance = null;
        target.tvCateringLocalefoodTunhuobalanceAvailable = null;
        target.imgCateringLocalefoodChecktunhuo = null;
        target.llCateringLocaleTunhuojin = null;
        target.tvCateringLocalefoodYoudianbalance = null;
        target.tvCateringLocalefoodYoudianbalanceAvailable = null;
        target.imgCateringLocalefoodCheckyoudian = null;
        target.llCateringLocaleYoudian = null;
        target.tvCateringLocalefoodYoudianpercent = null;
        target.tvCateringLocalefoodUppayscale = null;
        target.tvPlatform = null;
        target.ivPlatformCouponArrow = null;
        target.tvPlatformPrice = null;
        target.rlPlatform = null;
        target.tvShop = null;
        target.ivMerchantCouponArrow = null;
        target.tvMerchantPrice = null;
        target.rlShop = null;
        target.tvDiscount = null;

        // Base unbind is called after this class's fields are released, the reverse of the
        // constructor's order.
        super.unbind();
    }
}
