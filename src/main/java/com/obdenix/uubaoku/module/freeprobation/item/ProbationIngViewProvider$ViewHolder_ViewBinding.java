/*
 * Connects the in-progress row holder's eight view fields to the views of its inflated layout, and
 * clears them in unbind. Among them is a CountdownView in place of a plain end-time text. Each
 * lookup searches below the source view by id and casts to the field's class. A binding instance
 * can be unbound once; a second unbind finds target null and throws.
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

public class ProbationIngViewProvider$ViewHolder_ViewBinding implements Unbinder {
    private ProbationIngViewProvider.ViewHolder target;

    @UiThread
    public ProbationIngViewProvider$ViewHolder_ViewBinding(ProbationIngViewProvider.ViewHolder target, View source) {
        this.target = target;

        // The image is looked up by R.id.goodsImg here, not by img_goods_applying as in the failed
        // row, so a layout must carry this exact id.
        target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goodsImg, "field 'goodsImg'", ImageView.class);
        target.goodsName = Utils.findRequiredViewAsType(source, R.id.tet_name_applying, "field 'goodsName'", TextView.class);
        target.tryPrice = Utils.findRequiredViewAsType(source, R.id.tet_price_applying, "field 'tryPrice'", TextView.class);
        target.scPrice = Utils.findRequiredViewAsType(source, R.id.tet_yuanprice_applying, "field 'scPrice'", TextView.class);
        target.joinNum = Utils.findRequiredViewAsType(source, R.id.tet_needNum_applying, "field 'joinNum'", TextView.class);
        target.successJoinNum = Utils.findRequiredViewAsType(source, R.id.tet_sNum_applying, "field 'successJoinNum'", TextView.class);
        // The view under countdownTime must be a cn.iwgang CountdownView; any other view class
        // under this id makes the required lookup throw.
        target.countdownTime = Utils.findRequiredViewAsType(source, R.id.countdownTime, "field 'countdownTime'", CountdownView.class);
        target.butApply = Utils.findRequiredViewAsType(source, R.id.tet_zhuangtai_applying, "field 'butApply'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProbationIngViewProvider.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goodsImg = null;
        target.goodsName = null;
        target.tryPrice = null;
        target.scPrice = null;
        target.joinNum = null;
        target.successJoinNum = null;
        target.countdownTime = null;
        target.butApply = null;
    }
}
