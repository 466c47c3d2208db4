/*
 * Connects the views of the catering map screen's layout to fields of a CateringMapActivity and
 * later disconnects them. The constructor first runs the base binding, then finds each view by id
 * under source and stores it in the matching field of target. unbind nulls those same fields and
 * only then runs the base unbind. A binding must be constructed before unbind, and unbind works
 * once per instance.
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

import com.amap.api.maps2d.MapView;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class CateringMapActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The activity whose fields are filled. It is set to null by unbind, which is how a repeated
     * unbind is detected.
     */
    private CateringMapActivity target;


    /**
     * Must run on the UI thread. Each findRequiredViewAsType call fails with an error naming the
     * field when source lacks the id or the view has another type. The layout must therefore
     * contain every id below, including the AMap 2D MapView and the RecyclerView.
     */
    @UiThread
    public CateringMapActivity_ViewBinding(CateringMapActivity target, View source) {
        // The base binding gets the same target and source before any field of this class is set.
        super(target, source);

        this.target = target;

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

        target.llCateringTooblar = Utils.findRequiredViewAsType(source, R.id.ll_catering_tooblar, "field 'llCateringTooblar'", LinearLayout.class);
        target.tvCateringMapCity = Utils.findRequiredViewAsType(source, R.id.tv_catering_map_city, "field 'tvCateringMapCity'", TextView.class);
        target.llCateringCitychoose = Utils.findRequiredViewAsType(source, R.id.ll_catering_citychoose, "field 'llCateringCitychoose'", LinearLayout.class);
        target.etCateringMapSearch = Utils.findRequiredViewAsType(source, R.id.et_catering_map_search, "field 'etCateringMapSearch'",EditText.class);
        target .rlCateringAddressmap=Utils.findRequiredViewAsType(source, R.id.rl_catering_addressmap, "field 'rlCateringAddressmap'", RelativeLayout.class);

        target.mvCateringMap = Utils.findRequiredViewAsType(source, R.id.mv_catering_map, "field 'mvCateringMap'", MapView.class);
        target.rvCateringMapPoli = Utils.findRequiredViewAsType(source, R.id.rv_catering_map_poli, "field 'rvCateringMapPoli'", RecyclerView.class);
        target.tvCateringMapSearch = Utils.findRequiredViewAsType(source, R.id.tv_catering_map_search, "field 'tvCateringMapSearch'", TextView .class);
    }

    /**
     * Releases the view references so the activity no longer holds them through these fields. It
     * works at most once per instance.
     */
    @Override
    public void unbind() {
        CateringMapActivity target = this.target;
        // A second call finds target already cleared and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the guard above trips on any later call, even
        // though the local copy is still used below.
        this.target = null;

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

        target.llCateringTooblar =null;
        target. tvCateringMapCity=null;
        target.llCateringCitychoose = null;
        target.etCateringMapSearch = null;
        target.rlCateringAddressmap=null;

        target.mvCateringMap = null;
        target.rvCateringMapPoli=null;
        target.tvCateringMapSearch =null;
        // The base unbind runs last, the reverse of the constructor, where the base binding ran
        // first.
        super.unbind();
    }

}
