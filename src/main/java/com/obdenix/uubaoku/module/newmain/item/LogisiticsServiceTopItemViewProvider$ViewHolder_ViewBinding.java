/*
 * Binds the eleven view fields of the logistics service header holder to views found by resource
 * id in the inflated header, and clears them on unbind. Each lookup is required and typed, so a
 * layout missing any of these ids fails when the holder is created. The six problem rows, the
 * customer-service row and the banner are bound the same way as the goods image and the two texts.
 * unbind nulls exactly the fields the constructor set. It may run once per binding, because a
 * second call finds the target already cleared and throws.
 */
package com.obdenix.uubaoku.module.newmain.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.view.SquareImageView;

public class LogisiticsServiceTopItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means already unbound.
     */
    private LogisiticsServiceTopItemViewProvider.ViewHolder target;

    @UiThread
    public LogisiticsServiceTopItemViewProvider$ViewHolder_ViewBinding(LogisiticsServiceTopItemViewProvider.ViewHolder target, View source) {
        this.target = target;

        target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goodsImg, "field 'goodsImg'", SquareImageView.class);
        target.wuliuName = Utils.findRequiredViewAsType(source, R.id.wuliuName, "field 'wuliuName'", TextView.class);
        target.wuliuNum = Utils.findRequiredViewAsType(source, R.id.wuliuNum, "field 'wuliuNum'", TextView.class);
        target.linProblem1 = Utils.findRequiredViewAsType(source, R.id.linProblem1, "field 'linProblem1'", LinearLayout.class);
        target.linProblem2 = Utils.findRequiredViewAsType(source, R.id.linProblem2, "field 'linProblem2'", LinearLayout.class);
        target.linProblem3 = Utils.findRequiredViewAsType(source, R.id.linProblem3, "field 'linProblem3'", LinearLayout.class);
        target.linProblem4 = Utils.findRequiredViewAsType(source, R.id.linProblem4, "field 'linProblem4'", LinearLayout.class);
        target.linProblem5 = Utils.findRequiredViewAsType(source, R.id.linProblem5, "field 'linProblem5'", LinearLayout.class);
        target.linProblem6 = Utils.findRequiredViewAsType(source, R.id.linProblem6, "field 'linProblem6'", LinearLayout.class);
        target.lay_kefu = Utils.findRequiredViewAsType(source, R.id.lay_kefu, "field 'lay_kefu'", LinearLayout.class);
        target.img_wuliu_banner = Utils.findRequiredViewAsType(source, R.id.img_wuliu_banner, "field 'img_wuliu_banner'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LogisiticsServiceTopItemViewProvider.ViewHolder target = this.target;
        // Guards against clearing twice; the holder's fields were nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goodsImg = null;
        target.wuliuName = null;
        target.wuliuNum = null;
        target.linProblem1 = null;
        target.linProblem2 = null;
        target.linProblem3 = null;
        target.linProblem4 = null;
        target.linProblem5 = null;
        target.linProblem6 = null;
        target.lay_kefu = null;
        target.img_wuliu_banner = null;
    }
}
