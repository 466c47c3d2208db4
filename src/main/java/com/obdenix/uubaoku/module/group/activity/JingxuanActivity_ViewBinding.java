/*
 * Connects the selection page's view fields to the views in a layout, and releases them again. The
 * constructor first lets BaseActivity_ViewBinding bind its own views. It then looks up each of the
 * nineteen ids in source, checks the view's type and assigns it to the matching field of target.
 * unbind works in reverse: it drops target, nulls every field, then calls the superclass unbind.
 */
package com.obdenix.uubaoku.module.group.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class JingxuanActivity_ViewBinding extends BaseActivity_ViewBinding {
    private JingxuanActivity target;

    @UiThread
    public JingxuanActivity_ViewBinding(JingxuanActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws when the id is missing from source or the view has another
        // type; the quoted field name is used in that error.
        target.ll_close = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'll_close'", LinearLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
        target.rec_jingxuan = Utils.findRequiredViewAsType(source, R.id.rec_jingxuan, "field 'rec_jingxuan'", RecyclerView.class);
        target.rec_zhuanti = Utils.findRequiredViewAsType(source, R.id.rec_zhuanti, "field 'rec_zhuanti'", RecyclerView.class);
        target.lay_riyong = Utils.findRequiredViewAsType(source, R.id.lay_riyong, "field 'lay_riyong'", LinearLayout.class);
        target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
        target.tet1 = Utils.findRequiredViewAsType(source, R.id.tet1, "field 'tet1'", TextView.class);
        target.lay_jiayong = Utils.findRequiredViewAsType(source, R.id.lay_jiayong, "field 'lay_jiayong'", LinearLayout.class);
        target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
        target.tet2 = Utils.findRequiredViewAsType(source, R.id.tet2, "field 'tet2'", TextView.class);
        target.lay_meizhuang = Utils.findRequiredViewAsType(source, R.id.lay_meizhuang, "field 'lay_meizhuang'", LinearLayout.class);
        target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
        target.tet3 = Utils.findRequiredViewAsType(source, R.id.tet3, "field 'tet3'", TextView.class);
        target.lay_shipin = Utils.findRequiredViewAsType(source, R.id.lay_shipin, "field 'lay_shipin'", LinearLayout.class);
        target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", ImageView.class);
        target.tet4 = Utils.findRequiredViewAsType(source, R.id.tet4, "field 'tet4'", TextView.class);
        target.lay_zhuanti = Utils.findRequiredViewAsType(source, R.id.lay_zhuanti, "field 'lay_zhuanti'", LinearLayout.class);
        target.img_jingxuan_banner = Utils.findRequiredViewAsType(source, R.id.img_jingxuan_banner, "field 'img_jingxuan_banner'", ImageView.class);
    }

    @Override
    public void unbind() {
        JingxuanActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field bound in the constructor is nulled here, in the same order, before the base
        // class clears its own views.
        target.ll_close = null;
        target.tv_title = null;
        target.smartrefreshlayout = null;
        target.rec_jingxuan = null;
        target.rec_zhuanti = null;
        target.lay_riyong = null;
        target.img1 = null;
        target.tet1 = null;
        target.lay_jiayong = null;
        target.img2 = null;
        target.tet2 = null;
        target.lay_meizhuang = null;
        target.img3 = null;
        target.tet3 = null;
        target.lay_shipin = null;
        target.img4 = null;
        target.tet4 = null;
        target.lay_zhuanti = null;
        target.img_jingxuan_banner = null;

        super.unbind();
    }
}
