/*
 * Connects the view fields of a RecOrderListGoodsAdapter.ViewHolder to the views of one inflated
 * row, and later releases them. The constructor looks up each of the twenty ids under the given
 * source view and assigns the typed result to the holder field of the same name. unbind sets all
 * of those fields back to null and drops the held target, so a binding can be cleared only once.
 */
package com.obdenix.uubaoku.module.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class RecOrderListGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound. It is non-null from construction until unbind, and its null value is
     * what marks the binding as already cleared.
     */
    private RecOrderListGoodsAdapter.ViewHolder target;

    /**
     * Runs on the main thread. Every lookup is required, so a row layout that lacks any of these
     * ids, or holds a view of another type, makes the constructor throw instead of leaving a field
     * null.
     */
    @UiThread
    public RecOrderListGoodsAdapter$ViewHolder_ViewBinding(RecOrderListGoodsAdapter.ViewHolder target, View source) {
        this.target = target;

        // The quoted text names the field in the exception message when the id is missing or the
        // view cannot be cast to ImageView.
        target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goodsImg, "field 'goodsImg'", ImageView.class);
        target.goodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsName'", TextView.class);
        target.goodsOldPrice = Utils.findRequiredViewAsType(source, R.id.goodsOldPrice, "field 'goodsOldPrice'", TextView.class);
        target.goodsNum = Utils.findRequiredViewAsType(source, R.id.goodsNum, "field 'goodsNum'", TextView.class);
        target.goodsTitle = Utils.findRequiredViewAsType(source, R.id.goodsTitle, "field 'goodsTitle'", TextView.class);
        target.priceName = Utils.findRequiredViewAsType(source, R.id.priceName, "field 'priceName'", TextView.class);
        target.goodsNewPrice = Utils.findRequiredViewAsType(source, R.id.goodsNewPrice, "field 'goodsNewPrice'", TextView.class);
        // The twelve after-sale buttons from here to butWriteInfo are all typed as TextView, so
        // the layout may use TextView or any subclass of it for them.
        target.butApplyMoneyRefuse = Utils.findRequiredViewAsType(source, R.id.butApplyMoneyRefuse, "field 'butApplyMoneyRefuse'", TextView.class);
        target.butApplyGoodsRefuse = Utils.findRequiredViewAsType(source, R.id.butApplyGoodsRefuse, "field 'butApplyGoodsRefuse'", TextView.class);
        target.butApplyRemove = Utils.findRequiredViewAsType(source, R.id.butApplyRemove, "field 'butApplyRemove'", TextView.class);
        target.butReturnMoney = Utils.findRequiredViewAsType(source, R.id.butReturnMoney, "field 'butReturnMoney'", TextView.class);
        target.butReturnGoods = Utils.findRequiredViewAsType(source, R.id.butReturnGoods, "field 'butReturnGoods'", TextView.class);
        target.butReturnMoneyApplyIng = Utils.findRequiredViewAsType(source, R.id.butReturnMoneyApplyIng, "field 'butReturnMoneyApplyIng'", TextView.class);
        target.butReturnGoodsApplyIng = Utils.findRequiredViewAsType(source, R.id.butReturnGoodsApplyIng, "field 'butReturnGoodsApplyIng'", TextView.class);
        target.butReturnMoneyHandleIng = Utils.findRequiredViewAsType(source, R.id.butReturnMoneyHandleIng, "field 'butReturnMoneyHandleIng'", TextView.class);
        target.butReturnGoodsHandleIng = Utils.findRequiredViewAsType(source, R.id.butReturnGoodsHandleIng, "field 'butReturnGoodsHandleIng'", TextView.class);
        target.butReturnApply = Utils.findRequiredViewAsType(source, R.id.butReturnApply, "field 'butReturnApply'", TextView.class);
        target.butReturnGoodsIng = Utils.findRequiredViewAsType(source, R.id.butReturnGoodsIng, "field 'butReturnGoodsIng'", TextView.class);
        target.butWriteInfo = Utils.findRequiredViewAsType(source, R.id.butWriteInfo, "field 'butWriteInfo'", TextView.class);
        target.del_img = Utils.findRequiredViewAsType(source, R.id.del_img, "field 'del_img'", ImageView.class);
    }

    /**
     * Any subclass that overrides unbind must call this version.
     */
    @Override
    @CallSuper
    public void unbind() {
        RecOrderListGoodsAdapter.ViewHolder target = this.target;
        // A second call finds target already null and fails here, so callers must unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the views are, so the local copy still reaches the holder
        // while any later call sees null.
        this.target = null;

        // After these assignments the holder no longer refers to any of the twenty row views.
        target.goodsImg = null;
        target.goodsName = null;
        target.goodsOldPrice = null;
        target.goodsNum = null;
        target.goodsTitle = null;
        target.priceName = null;
        target.goodsNewPrice = null;
        target.butApplyMoneyRefuse = null;
        target.butApplyGoodsRefuse = null;
        target.butApplyRemove = null;
        target.butReturnMoney = null;
        target.butReturnGoods = null;
        target.butReturnMoneyApplyIng = null;
        target.butReturnGoodsApplyIng = null;
        target.butReturnMoneyHandleIng = null;
        target.butReturnGoodsHandleIng = null;
        target.butReturnApply = null;
        target.butReturnGoodsIng = null;
        target.butWriteInfo = null;
        target.del_img = null;
    }
}
