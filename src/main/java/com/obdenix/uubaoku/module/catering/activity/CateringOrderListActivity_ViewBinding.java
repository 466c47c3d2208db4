/*
 * Connects CateringOrderListActivity's view fields to the views in its layout and later
 * disconnects them. The constructor first lets BaseActivity_ViewBinding bind the inherited fields,
 * then looks up each view of this screen by id in source and assigns it to the matching field.
 * unbind reverses this, clearing this screen's fields before handing over to the base class. The
 * binding holds the activity only between construction and unbind, and a second unbind is
 * rejected.
 */
package com.obdenix.uubaoku.module.catering.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class CateringOrderListActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect that it already
     * ran.
     */
    private CateringOrderListActivity activity;

    @UiThread
    public CateringOrderListActivity_ViewBinding(CateringOrderListActivity target, View source) {
        // Runs before the lookups below so the base class's bindings exist first.
        super(target, source);
        this.activity = target;

        // Each lookup fails with an exception naming the field if the id is absent from source or
        // the view has another type, so a layout change that drops or retypes one of these views
        // shows up at bind time rather than as a later null.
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
        target.llCateringOrderlistTooblar = Utils.findRequiredViewAsType(source, R.id.ll_catering_orderlist_tooblar, "field 'llCateringOrderlistTooblar'", LinearLayout.class);
        target.tlCateringOrderlist = Utils.findRequiredViewAsType(source, R.id.tl_catering_orderlist, "field 'tlCateringOrderlist'", TabLayout.class);
        target.vpCateringOrderlist = Utils.findRequiredViewAsType(source, R.id.vp_catering_orderlist, "field 'vpCateringOrderlist'", ViewPager.class);
        target.imgCateringOrderlistSearch = Utils.findRequiredViewAsType(source, R.id.img_catering_orderlist_search, "field 'imgCateringOrderlistSearch'", ImageView.class);
        target.etCateringOrderlistSearch = Utils.findRequiredViewAsType(source, R.id.et_catering_orderlist_search, "field 'etCateringOrderlistSearch'", EditText.class);
        target.tvCateringOrderlistSearch = Utils.findRequiredViewAsType(source, R.id.tv_catering_orderlist_search, "field 'tvCateringOrderlistSearch'", TextView.class);
        target.llCateringOrderlistSearch = Utils.findRequiredViewAsType(source, R.id.ll_catering_orderlist_search, "field 'llCateringOrderlistSearch'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CateringOrderListActivity target = this.activity;
        // Calling unbind twice throws instead of silently doing nothing, because the first call
        // clears the activity reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so this binding no longer keeps the activity reachable.
        this.activity = null;

        // Nulling the fields drops the activity's references to its views; any code touching them
        // after unbind sees null.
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
        target.llCateringOrderlistTooblar = null;
        target.tlCateringOrderlist = null;
        target.vpCateringOrderlist = null;
        target.imgCateringOrderlistSearch = null;
        target.etCateringOrderlistSearch = null;
        target.tvCateringOrderlistSearch = null;
        target.llCateringOrderlistSearch = null;

        // The base class clears its own bindings last, the reverse of the constructor's order.
        super.unbind();
    }
}
