/*
 * Connects the invite-record row holder's seven view fields to views of its inflated layout, and
 * clears them on unbind. Each required lookup finds the id under the source view and casts it to
 * the field type, and unbind nulls the same seven fields. A second unbind on one instance throws
 * because target was already dropped.
 */
package com.obdenix.uubaoku.module.freeprobation.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.obdenix.uubaoku.R;

public class ProbationViewProvider$ViewHolder_ViewBinding implements Unbinder {
    private ProbationViewProvider.ViewHolder target;

    @UiThread
    public ProbationViewProvider$ViewHolder_ViewBinding(ProbationViewProvider.ViewHolder target, View source) {
        this.target = target;

        target.goodsImg = Utils.findRequiredViewAsType(source, R.id.img_goods_applying, "field 'goodsImg'", ImageView.class);
        target.goodsName = Utils.findRequiredViewAsType(source, R.id.tet_name_applying, "field 'goodsName'", TextView.class);
        target.countdownTime = Utils.findRequiredViewAsType(source, R.id.countdownTime, "field 'countdownTime'", CountdownView.class);
        target.joinNum = Utils.findRequiredViewAsType(source, R.id.tet_needNum_applying, "field 'joinNum'", TextView.class);
        // applyStatu reads the view with id tet_sNum_applying, the id the other rows use for the
        // success count, so the field name and the id name differ here.
        target.applyStatu = Utils.findRequiredViewAsType(source, R.id.tet_sNum_applying, "field 'applyStatu'", TextView.class);
        target.tv_look = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tv_look'", TextView.class);
        // tv1 is a required view even though the row shows it only after the countdown has ended.
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProbationViewProvider.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goodsImg = null;
        target.goodsName = null;
        target.countdownTime = null;
        target.joinNum = null;
        target.applyStatu = null;
        target.tv_look = null;
        target.tv1 = null;
    }
}
