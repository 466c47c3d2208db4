/*
 * Binds the eight view fields of the shop-row view holder in NewCarActivity to views found by id
 * under a source view, and clears them again. ButterKnife.bind in the holder's constructor reaches
 * this constructor. unbind may run once: a second call finds the stored holder reference already
 * null and throws IllegalStateException.
 */
package com.obdenix.uubaoku.module.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class NewCarActivity$CarGoodsItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
    private NewCarActivity.CarGoodsItemViewProvider.ViewHolder target;

    @UiThread
    public NewCarActivity$CarGoodsItemViewProvider$ViewHolder_ViewBinding(NewCarActivity.CarGoodsItemViewProvider.ViewHolder target, View source) {
        this.target = target;
        // Each lookup throws when the id is not found under source or the view is not of the given
        // class. The quoted field name is what that error reports.
        target.rel_cartshop = Utils.findRequiredViewAsType(source, R.id.rel_cartshop, "field 'rel_cartshop'", RelativeLayout.class);
        target.tet_cartshopname = Utils.findRequiredViewAsType(source, R.id.tet_cartshopname, "field 'tet_cartshopname'", TextView.class);
        target.tet_cart_getshopquan = Utils.findRequiredViewAsType(source, R.id.tet_cart_getshopquan, "field 'tet_cart_getshopquan'", TextView.class);
        target.lay_cartshixiao = Utils.findRequiredViewAsType(source, R.id.lay_cartshixiao, "field 'lay_cartshixiao'", LinearLayout.class);
        target.tet_cartshixiao_num = Utils.findRequiredViewAsType(source, R.id.tet_cartshixiao_num, "field 'tet_cartshixiao_num'", TextView.class);
        target.tet_to_addsave = Utils.findRequiredViewAsType(source, R.id.tet_to_addsave, "field 'tet_to_addsave'", TextView.class);
        target.tet_removegoods = Utils.findRequiredViewAsType(source, R.id.tet_removegoods, "field 'tet_removegoods'", TextView.class);
        target.reccartlist = Utils.findRequiredViewAsType(source, R.id.reccartlist, "field 'reccartlist'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewCarActivity.CarGoodsItemViewProvider.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this.target before the fields is what makes a repeated unbind fail the check
        // above rather than null the fields a second time.
        this.target = null;
        target.rel_cartshop = null;
        target.tet_cartshopname = null;
        target.tet_cart_getshopquan = null;
        target.lay_cartshixiao = null;
        target.tet_cartshixiao_num = null;
        target.tet_to_addsave = null;
        target.tet_removegoods = null;
        target.reccartlist = null;
    }
}
