/*
 * Connects each view field of CateringPayResultActivity to the view with the matching resource id
 * under the given source view, and clears those fields again on unbind. The constructor lets the
 * base binding run first, then looks up every field as a required view cast to its declared type,
 * so a layout that lacks any of these ids, or holds one under a different view type, fails while
 * the binding is being built. unbind must follow construction and may run only once: it clears the
 * stored target before touching the fields, so a second call throws, and it hands off to the base
 * class last.
 */
package com.obdenix.uubaoku.module.catering.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;
import com.obdenix.uubaoku.module.newmain.view.PagerSlidingTabStrip;

/**
 * Generated-style binder for the payment result screen; it owns the activity's view references
 * from construction until unbind and is the only code shown that assigns or clears them.
 */
public class CateringPayResultActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Activity whose fields this binder fills; a null value marks that unbind has already run and
     * is the guard checked there.
     */
    private CateringPayResultActivity target;

    /**
     * Must run on the UI thread, after the source view hierarchy holding all these ids exists,
     * because every lookup below is required and fails with an exception naming the field string
     * passed alongside it.
     */
    @UiThread
    public CateringPayResultActivity_ViewBinding(CateringPayResultActivity target, View source) {
        // The base binding goes first so the fields it manages are bound before this subclass adds
        // its own; the matching unbind reverses that order.
        super(target, source);

        // Stored only so unbind can find the activity again and detect a repeated call.
        this.target = target;

        // The first block of ids binds the shared toolbar views that
        // CateringReamrkActivity_ViewBinding also binds, so both layouts must provide all of them.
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
        // Each lookup casts to the given class; if the view under this id is a different widget
        // type the binding fails rather than leaving the field null.
        target.relShareZanwei = Utils.findRequiredViewAsType(source, R.id.rel_share_zanwei, "field 'relShareZanwei'", RelativeLayout.class);
        target.layInclude2 = Utils.findRequiredViewAsType(source, R.id.lay_include2, "field 'layInclude2'", LinearLayout.class);
        // From here on the ids belong to this screen's own layout: toolbar container, result icon
        // and text, then shop name and numbered tag and result label pairs.
        target.llCateringPayresultToolbar = Utils.findRequiredViewAsType(source, R.id.ll_catering_payresult_toolbar, "field 'llCateringPayresultToolbar'", LinearLayout.class);
        target.imgCateringPayresultResult = Utils.findRequiredViewAsType(source, R.id.img_catering_payresult_result, "field 'imgCateringPayresultResult'", ImageView.class);
        target.tvCateringPayresultResult = Utils.findRequiredViewAsType(source, R.id.tv_catering_payresult_result, "field 'tvCateringPayresultResult'", TextView.class);
        target.llCateringPayresultResult = Utils.findRequiredViewAsType(source, R.id.ll_catering_payresult_result, "field 'llCateringPayresultResult'", LinearLayout.class);
        target.tvCateringPayresultDianpuname = Utils.findRequiredViewAsType(source, R.id.tv_catering_payresult_dianpuname, "field 'tvCateringPayresultDianpuname'", TextView.class);
        target.tvCateringPayresultTag1 = Utils.findRequiredViewAsType(source, R.id.tv_catering_payresult_tag1, "field 'tvCateringPayresultTag1'", TextView.class);
        target.tvCateringPayresultTagresult1 = Utils.findRequiredViewAsType(source, R.id.tv_catering_payresult_tagresult1, "field 'tvCateringPayresultTagresult1'", TextView.class);
        target.tvCateringPayresultTag2 = Utils.findRequiredViewAsType(source, R.id.tv_catering_payresult_tag2, "field 'tvCateringPayresultTag2'", TextView.class);
        target.tvCateringPayresultTagresult2 = Utils.findRequiredViewAsType(source, R.id.tv_catering_payresult_tagresult2, "field 'tvCateringPayresultTagresult2'", TextView.class);
        target.tvCateringPayresultTag3 = Utils.findRequiredViewAsType(source, R.id.tv_catering_payresult_tag3, "field 'tvCateringPayresultTag3'", TextView.class);
        target.tvCateringPayresultTagresult3 = Utils.findRequiredViewAsType(source, R.id.tv_catering_payresult_tagresult3, "field 'tvCateringPayresultTagresult3'", TextView.class);
        target.tvCateringPayresultTag4 = Utils.findRequiredViewAsType(source, R.id.tv_catering_payresult_tag4, "field 'tvCateringPayresultTag4'", TextView.class);
        target.tvCateringPayresultTagresult4 = Utils.findRequiredViewAsType(source, R.id.tv_catering_payresult_tagresult4, "field 'tvCateringPayresultTagresult4'", TextView.class);
        target.tvCateringPayresultTag5 = Utils.findRequiredViewAsType(source, R.id.tv_catering_payresult_tag5, "field 'tvCateringPayresultTag5'", TextView.class);
        target.tvCateringPayresultTagresult5 = Utils.findRequiredViewAsType(source, R.id.tv_catering_payresult_tagresult5, "field 'tvCateringPayresultTagresult5'", TextView.class);
        target.tvCateringPayresultTag6 = Utils.findRequiredViewAsType(source, R.id.tv_catering_payresult_tag6, "field 'tvCateringPayresultTag6'", TextView.class);
        target.tvCateringPayresultTagresult6 = Utils.findRequiredViewAsType(source, R.id.tv_catering_payresult_tagresult6, "field 'tvCateringPayresultTagresult6'", TextView.class);
        // The two buttons are bound as fields only; this binder sets no click listeners, so any
        // button handling lives in the activity.
        target.btnCateringPayresultFinish = Utils.findRequiredViewAsType(source, R.id.btn_catering_payresult_finish, "field 'btnCateringPayresultFinish'", Button.class);
        target.btnCateringPayresultMyorder = Utils.findRequiredViewAsType(source, R.id.btn_catering_payresult_myorder, "field 'btnCateringPayresultMyorder'", Button.class);
        target.llCateringPayresultContent = Utils.findRequiredViewAsType(source, R.id.ll_catering_payresult_content, "field 'llCateringPayresultContent'", LinearLayout.class);
        target.myLinearBaner = Utils.findRequiredViewAsType(source, R.id.my_linear_baner, "field 'myLinearBaner'", LinearLayout.class);
        // Field and id names differ here: the my_pagerslidingtabstrip view is assigned to
        // pagerSlidingTabStrip and must be a PagerSlidingTabStrip.
        target.pagerSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.my_pagerslidingtabstrip, "field 'pagerSlidingTabStrip'", PagerSlidingTabStrip.class);
        // The view under relative_sousuo_my is cast to LinearLayout, so the layout must declare it
        // as a LinearLayout or a subclass despite the field's name.
        target.relativeSousuoMy = Utils.findRequiredViewAsType(source, R.id.relative_sousuo_my, "field 'relativeSousuoMy'", LinearLayout.class);
        target.myAppbarlayout = Utils.findRequiredViewAsType(source, R.id.my_appbarlayout, "field 'myAppbarlayout'", AppBarLayout.class);
        target.myViewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'myViewpager'", ViewPager.class);
        target.myCoordinatorlayout = Utils.findRequiredViewAsType(source, R.id.my_coordinatorlayout, "field 'myCoordinatorlayout'", CoordinatorLayout.class);
        target.imgToTop = Utils.findRequiredViewAsType(source, R.id.img_toTop, "field 'imgToTop'", ImageView.class);
        target.tvCateringPayresultTag7 = Utils.findRequiredViewAsType(source, R.id.tv_catering_payresult_tag7, "field 'tvCateringPayresultTag7'", TextView.class);
        // Ids containing an underscore and digit, such as tv_catering_payresult_tag7_1, map to
        // fields with the underscore dropped, so tag7_1 and tag7_2 become tvCateringPayresultTag71
        // and tvCateringPayresultTag72.
        target.tvCateringPayresultTag71 = Utils.findRequiredViewAsType(source, R.id.tv_catering_payresult_tag7_1, "field 'tvCateringPayresultTag71'", TextView.class);
        target.tvCateringPayresultTag72 = Utils.findRequiredViewAsType(source, R.id.tv_catering_payresult_tag7_2, "field 'tvCateringPayresultTag72'", TextView.class);
        target.llCateringPayresultTag7 = Utils.findRequiredViewAsType(source, R.id.ll_catering_payresult_tag7, "field 'llCateringPayresultTag7'", LinearLayout.class);
        target.tvCateringPayresultTag8 = Utils.findRequiredViewAsType(source, R.id.tv_catering_payresult_tag8, "field 'tvCateringPayresultTag8'", TextView.class);
        target.tvCateringPayresultTagresult8 = Utils.findRequiredViewAsType(source, R.id.tv_catering_payresult_tagresult8, "field 'tvCateringPayresultTagresult8'", TextView.class);
        target.llCateringPayresultTag8 = Utils.findRequiredViewAsType(source, R.id.ll_catering_payresult_tag8, "field 'llCateringPayresultTag8'", LinearLayout.class);
        // The field keeps its underscored name lay_youdain5, identical to its id, unlike the
        // camel-case fields above.
        target.lay_youdain5 = Utils.findRequiredViewAsType(source, R.id.lay_youdain5, "field 'lay_youdain5'", LinearLayout.class);
    }

    /**
     * Releases the activity's view references so the views can be collected after the screen is
     * torn down; reading a field of the activity after this gives null.
     */
    @Override
    public void unbind() {
        // Copied into a local so the stored reference can be cleared first while the fields are
        // still reachable through the copy.
        CateringPayResultActivity target = this.target;
        // A second unbind, or one on a binder whose target was null, stops here with an exception
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields means a failure partway through still leaves the
        // binder marked as unbound.
        this.target = null;

        // Fields are cleared in the same order they were bound; each field set in the constructor
        // must also be nulled here, or that view stays referenced.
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
        target.llCateringPayresultToolbar = null;
        target.imgCateringPayresultResult = null;
        target.tvCateringPayresultResult = null;
        target.llCateringPayresultResult = null;
        target.tvCateringPayresultDianpuname = null;
        target.tvCateringPayresultTag1 = null;
        target.tvCateringPayresultTagresult1 = null;
        target.tvCateringPayresultTag2 = null;
        target.tvCateringPayresultTagresult2 = null;
        target.tvCateringPayresultTag3 = null;
        target.tvCateringPayresultTagresult3 = null;
        target.tvCateringPayresultTag4 = null;
        target.tvCateringPayresultTagresult4 = null;
        target.tvCateringPayresultTag5 = null;
        target.tvCateringPayresultTagresult5 = null;
        target.tvCateringPayresultTag6 = null;
        target.tvCateringPayresultTagresult6 = null;
        target.btnCateringPayresultFinish = null;
        target.btnCateringPayresultMyorder = null;
        target.llCateringPayresultContent = null;
        target.myLinearBaner = null;
        target.pagerSlidingTabStrip = null;
        target.relativeSousuoMy = null;
        target.myAppbarlayout = null;
        target.myViewpager = null;
        target.myCoordinatorlayout = null;
        target.imgToTop = null;
        target.tvCateringPayresultTag7 = null;
        target.tvCateringPayresultTag71 = null;
        target.tvCateringPayresultTag72 = null;
        target.llCateringPayresultTag7 = null;
        target.tvCateringPayresultTag8 = null;
        target.tvCateringPayresultTagresult8 = null;
        target.llCateringPayresultTag8 = null;
        target.lay_youdain5 = null;

        // The base class unbinds last, reversing the constructor where it bound first.
        super.unbind();
    }
}
