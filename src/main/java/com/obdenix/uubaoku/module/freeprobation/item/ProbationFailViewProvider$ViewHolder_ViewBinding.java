/*
 * Connects the failed-application row holder's eight view fields to the views of its inflated
 * layout, and later disconnects them. The constructor looks up each id under the source view and
 * casts it to the field's type, and unbind sets the same eight fields back to null. One binding
 * instance supports a single unbind, because the first call drops the target reference that a
 * second call checks.
 */
package com.obdenix.uubaoku.module.freeprobation.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class ProbationFailViewProvider$ViewHolder_ViewBinding implements Unbinder {
    private ProbationFailViewProvider.ViewHolder target;

    @UiThread
    public ProbationFailViewProvider$ViewHolder_ViewBinding(ProbationFailViewProvider.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the quoted field if the id is missing
        // under source or the view has another class. A layout edit that renames one of these ids
        // therefore fails here on the first bind.
        target.goodsImg = Utils.findRequiredViewAsType(source, R.id.img_goods_applying, "field 'goodsImg'", ImageView.class);
        target.goodsName = Utils.findRequiredViewAsType(source, R.id.tet_name_applying, "field 'goodsName'", TextView.class);
        target.tryPrice = Utils.findRequiredViewAsType(source, R.id.tet_price_applying, "field 'tryPrice'", TextView.class);
        target.scPrice = Utils.findRequiredViewAsType(source, R.id.tet_yuanprice_applying, "field 'scPrice'", TextView.class);
        target.joinNum = Utils.findRequiredViewAsType(source, R.id.tet_needNum_applying, "field 'joinNum'", TextView.class);
        target.successJoinNum = Utils.findRequiredViewAsType(source, R.id.tet_sNum_applying, "field 'successJoinNum'", TextView.class);
        target.endTime = Utils.findRequiredViewAsType(source, R.id.tet_time_applying, "field 'endTime'", TextView.class);
        target.butApply = Utils.findRequiredViewAsType(source, R.id.tet_zhuangtai_applying, "field 'butApply'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProbationFailViewProvider.ViewHolder target = this.target;
        // Nulling target right after this check makes any repeated unbind fail fast instead of
        // touching the holder again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goodsImg = null;
        target.goodsName = null;
        target.tryPrice = null;
        target.scPrice = null;
        target.joinNum = null;
        target.successJoinNum = null;
        target.endTime = null;
        target.butApply = null;
    }
}
