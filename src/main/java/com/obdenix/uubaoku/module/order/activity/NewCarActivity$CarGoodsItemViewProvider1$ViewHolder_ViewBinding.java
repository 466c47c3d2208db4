/*
 * Binds the five view fields of the promotion-group view holder in NewCarActivity, including its
 * swipeable goods list, to views found by id under a source view, and clears them again.
 * ButterKnife.bind in the holder's constructor reaches this constructor. unbind may run once,
 * since a second call finds the holder reference null and throws IllegalStateException.
 */
package com.obdenix.uubaoku.module.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.obdenix.uubaoku.R;

public class NewCarActivity$CarGoodsItemViewProvider1$ViewHolder_ViewBinding implements Unbinder {
    private NewCarActivity.CarGoodsItemViewProvider1.ViewHolder target;

    @UiThread
    public NewCarActivity$CarGoodsItemViewProvider1$ViewHolder_ViewBinding(NewCarActivity.CarGoodsItemViewProvider1.ViewHolder target, View source) {
        this.target = target;
        target.lay_fenlei = Utils.findRequiredViewAsType(source, R.id.lay_fenlei, "field 'lay_fenlei'", LinearLayout.class);
        // Two fields use ids with a tv_ prefix that differ from the field names. An error about a
        // missing view reports the quoted field name, not the id.
        target.promotion_type = Utils.findRequiredViewAsType(source, R.id.tv_promotion_type, "field 'promotion_type'", TextView.class);
        target.promotion_content = Utils.findRequiredViewAsType(source, R.id.tv_promotion_content, "field 'promotion_content'", TextView.class);
        target.tet_gg_or_cd = Utils.findRequiredViewAsType(source, R.id.tet_gg_or_cd, "field 'tet_gg_or_cd'", TextView.class);
        target.goodsList = Utils.findRequiredViewAsType(source, R.id.goodsList, "field 'goodsList'", SwipeMenuRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewCarActivity.CarGoodsItemViewProvider1.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.lay_fenlei = null;
        target.promotion_type = null;
        target.promotion_content = null;
        target.tet_gg_or_cd = null;
        target.goodsList = null;
    }
}
