/*
 * Links each view field of an order-list row holder to its view in the row layout, and later
 * clears those fields again. The constructor looks up every id in the source view and stores the
 * typed view on the holder, remembering the holder as its target. unbind nulls the same fields and
 * drops the target, so it can succeed only once per binding.
 */
package com.obdenix.uubaoku.module.order.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.newmain.view.CircleImageView;

/**
 * Implements Unbinder, so one instance owns one holder's view references from construction until
 * unbind is called.
 */
public class OrderListItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields were filled; set to null by unbind, and that null is how a repeated
     * unbind is detected.
     */
    private OrderListItemViewProvider.ViewHolder target;

    @UiThread
    public OrderListItemViewProvider$ViewHolder_ViewBinding(OrderListItemViewProvider.ViewHolder target, View source) {
        // Kept so unbind can reach the same holder later without being passed it again.
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the quoted field in its
        // message, when the id is missing from source or the view is not of the given class; a
        // layout lacking any of these ids therefore fails here, when the holder is built, rather
        // than on first use.
        target.orderType = Utils.findRequiredViewAsType(source, R.id.orderType, "field 'orderType'", TextView.class);
        target.orderNum = Utils.findRequiredViewAsType(source, R.id.orderNum, "field 'orderNum'", TextView.class);
        target.orderStatus = Utils.findRequiredViewAsType(source, R.id.orderStatus, "field 'orderStatus'", TextView.class);
        target.goodsNum = Utils.findRequiredViewAsType(source, R.id.goodsNum, "field 'goodsNum'", TextView.class);
        target.totalPrice = Utils.findRequiredViewAsType(source, R.id.totalPrice, "field 'totalPrice'", TextView.class);
        target.yunPrice = Utils.findRequiredViewAsType(source, R.id.yunPrice, "field 'yunPrice'", TextView.class);
        target.lin_sure = Utils.findRequiredViewAsType(source, R.id.lin_sure, "field 'lin_sure'", LinearLayout.class);
        target.butLookWuLiu = Utils.findRequiredViewAsType(source, R.id.butLookWuLiu, "field 'butLookWuLiu'", TextView.class);
        target.butSureGoods = Utils.findRequiredViewAsType(source, R.id.butSureGoods, "field 'butSureGoods'", TextView.class);
        target.tet_more1 = Utils.findRequiredViewAsType(source, R.id.tet_more1, "field 'tet_more1'", TextView.class);
        target.tet_yanchang = Utils.findRequiredViewAsType(source, R.id.tet_yanchang, "field 'tet_yanchang'", TextView.class);
        target.lin_evaluate = Utils.findRequiredViewAsType(source, R.id.lin_evaluate, "field 'lin_evaluate'", LinearLayout.class);
        target.butLookOrder = Utils.findRequiredViewAsType(source, R.id.butLookOrder, "field 'butLookOrder'", TextView.class);
        target.butEvaluate = Utils.findRequiredViewAsType(source, R.id.butEvaluate, "field 'butEvaluate'", TextView.class);
        target.tet_more = Utils.findRequiredViewAsType(source, R.id.tet_more, "field 'tet_more'", TextView.class);
        target.tet_buynew = Utils.findRequiredViewAsType(source, R.id.tet_buynew, "field 'tet_buynew'", TextView.class);
        target.tet_maile = Utils.findRequiredViewAsType(source, R.id.tet_maile, "field 'tet_maile'", TextView.class);
        target.lin_pay = Utils.findRequiredViewAsType(source, R.id.lin_pay, "field 'lin_pay'", LinearLayout.class);
        target.tet_gokefu = Utils.findRequiredViewAsType(source, R.id.tet_gokefu, "field 'tet_gokefu'", TextView.class);
        target.butCancelOrder = Utils.findRequiredViewAsType(source, R.id.butCancelOrder, "field 'butCancelOrder'", TextView.class);
        target.butPayMoney = Utils.findRequiredViewAsType(source, R.id.butPayMoney, "field 'butPayMoney'", TextView.class);
        // The goods area is itself a RecyclerView nested inside the row, so the view at this id
        // must be a RecyclerView or a subclass.
        target.goodsList = Utils.findRequiredViewAsType(source, R.id.goodsList, "field 'goodsList'", RecyclerView.class);
        target.lay_t_m_l = Utils.findRequiredViewAsType(source, R.id.lay_t_m_l, "field 'lay_t_m_l'", LinearLayout.class);
        target.tet_gokefu1 = Utils.findRequiredViewAsType(source, R.id.tet_gokefu1, "field 'tet_gokefu1'", TextView.class);
        target.tet_maile1 = Utils.findRequiredViewAsType(source, R.id.tet_maile1, "field 'tet_maile1'", TextView.class);
        target.tet_tixing = Utils.findRequiredViewAsType(source, R.id.tet_tixing, "field 'tet_tixing'", TextView.class);
        target.lay_delete_oder = Utils.findRequiredViewAsType(source, R.id.lay_delete_oder, "field 'lay_delete_oder'", LinearLayout.class);
        target.tet_delete_oder = Utils.findRequiredViewAsType(source, R.id.tet_delete_oder, "field 'tet_delete_oder'", TextView.class);
        target.lay_tuan_yq = Utils.findRequiredViewAsType(source, R.id.lay_tuan_yq, "field 'lay_tuan_yq'", LinearLayout.class);
        target.tet_tuan_yq = Utils.findRequiredViewAsType(source, R.id.tet_tuan_yq, "field 'tet_tuan_yq'", TextView.class);
        // The shop icon must be a CircleImageView or a subclass of it, or the lookup throws.
        target.img_shopicon = Utils.findRequiredViewAsType(source, R.id.img_shopicon, "field 'img_shopicon'", CircleImageView.class);
        target.tet_shopname = Utils.findRequiredViewAsType(source, R.id.tet_shopname, "field 'tet_shopname'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local before the field is cleared, so the nulling below still has a holder
        // to work on.
        OrderListItemViewProvider.ViewHolder target = this.target;
        // A second call finds target already null and throws, so each binding can be released only
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the view fields, so any later call fails the check above.
        this.target = null;

        // After this, a bind that reads one of these holder fields gets null.
        target.orderType = null;
        target.orderNum = null;
        target.orderStatus = null;
        target.goodsNum = null;
        target.totalPrice = null;
        target.yunPrice = null;
        target.lin_sure = null;
        target.butLookWuLiu = null;
        target.butSureGoods = null;
        target.tet_more1 = null;
        target.tet_yanchang = null;
        target.lin_evaluate = null;
        target.butLookOrder = null;
        target.butEvaluate = null;
        target.tet_more = null;
        target.tet_buynew = null;
        target.tet_maile = null;
        target.lin_pay = null;
        target.tet_gokefu = null;
        target.butCancelOrder = null;
        target.butPayMoney = null;
        target.goodsList = null;
        target.lay_t_m_l = null;
        target.tet_gokefu1 = null;
        target.tet_maile1 = null;
        target.tet_tixing = null;
        target.lay_delete_oder = null;
        target.tet_delete_oder = null;
        target.lay_tuan_yq = null;
        target.tet_tuan_yq = null;
        target.img_shopicon = null;
        target.tet_shopname = null;
    }
}
