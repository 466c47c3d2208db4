/*
 * Looks up the seventeen views of one team-buy detail card in its inflated layout and stores each
 * in the matching field of the card's holder, then clears them all on unbind. The constructor does
 * every lookup at once through findRequiredViewAsType, so a missing id or a view of the wrong
 * class fails when the holder is built. Unbind drops the holder reference before clearing the
 * fields, so that a second call throws instead of quietly doing nothing.
 */
package com.obdenix.uubaoku.module.group.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.view.SquareImageView;

public class BqGroupDetailItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this binding fills; it is set once in the constructor and becomes null
     * after unbind, which is how a repeated unbind is detected.
     */
    private BqGroupDetailItemViewProvider.ViewHolder target;

    @UiThread
    public BqGroupDetailItemViewProvider$ViewHolder_ViewBinding(BqGroupDetailItemViewProvider.ViewHolder target,
            View source) {
        this.target = target;

        // The quoted field name goes into the exception that ButterKnife raises when the id is
        // missing or the view is not a TextView. A layout change therefore shows up when the
        // holder is built, not at the first setText.
        target.top_goods_name = Utils.findRequiredViewAsType(source, R.id.top_goods_name, "field 'top_goods_name'", TextView.class);
        target.but_qiang = Utils.findRequiredViewAsType(source, R.id.but_qiang, "field 'but_qiang'", Button.class);
        target.img_pt_type = Utils.findRequiredViewAsType(source, R.id.img_pt_type, "field 'img_pt_type'", ImageView.class);
        // goods_img is looked up as SquareImageView, so the layout must use that class for this
        // id, not a plain ImageView.
        target.goods_img = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goods_img'", SquareImageView.class);
        target.goods_name = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goods_name'", TextView.class);
        target.goods_title = Utils.findRequiredViewAsType(source, R.id.goods_title, "field 'goods_title'", TextView.class);
        target.ct_num = Utils.findRequiredViewAsType(source, R.id.ct_num, "field 'ct_num'", TextView.class);
        target.ct_price = Utils.findRequiredViewAsType(source, R.id.ct_price, "field 'ct_price'", TextView.class);
        target.sc_price = Utils.findRequiredViewAsType(source, R.id.sc_price, "field 'sc_price'", TextView.class);
        target.tv_tuan_title = Utils.findRequiredViewAsType(source, R.id.tv_tuan_title, "field 'tv_tuan_title'", TextView.class);
        target.lin_time = Utils.findRequiredViewAsType(source, R.id.lin_time, "field 'lin_time'", LinearLayout.class);
        target.countdown_time = Utils.findRequiredViewAsType(source, R.id.countdown_time, "field 'countdown_time'", CountdownView.class);
        target.userList = Utils.findRequiredViewAsType(source, R.id.userList, "field 'userList'", RecyclerView.class);
        target.butLookGroup = Utils.findRequiredViewAsType(source, R.id.butLookGroup, "field 'butLookGroup'", TextView.class);
        target.butJoinGroup = Utils.findRequiredViewAsType(source, R.id.butJoinGroup, "field 'butJoinGroup'", TextView.class);
        target.butWanFa = Utils.findRequiredViewAsType(source, R.id.butWanFa, "field 'butWanFa'", TextView.class);
        target.lay_guizhe = Utils.findRequiredViewAsType(source, R.id.lay_guizhe, "field 'lay_guizhe'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local first, so the field can be cleared before the views are
        // released and the check below sees null on any later call.
        BqGroupDetailItemViewProvider.ViewHolder target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each view field lets the inflated views be freed even while the holder object
        // itself is still referenced.
        target.top_goods_name = null;
        target.but_qiang = null;
        target.img_pt_type = null;
        target.goods_img = null;
        target.goods_name = null;
        target.goods_title = null;
        target.ct_num = null;
        target.ct_price = null;
        target.sc_price = null;
        target.tv_tuan_title = null;
        target.lin_time = null;
        target.countdown_time = null;
        target.userList = null;
        target.butLookGroup = null;
        target.butJoinGroup = null;
        target.butWanFa = null;
        target.lay_guizhe = null;
    }
}
