/*
 * A view binder for the return-order row holder. The constructor looks up each required child view
 * by id in the inflated row and stores it into the holder's fields. unbind() later nulls those
 * fields and its own target reference. The constructor must run first; a second unbind() call
 * fails.
 */
package com.obdenix.uubaoku.module.order.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class OrderViewProviderReturn$ViewHolder_ViewBinding implements Unbinder {


    /**
     * This is non-null from construction until unbind(); null is the marker that the bindings were
     * already cleared.
     */
    private OrderViewProviderReturn.ViewHolder target;

    @UiThread
    public OrderViewProviderReturn$ViewHolder_ViewBinding(OrderViewProviderReturn.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field if the id is missing
        // from source or the view is not of the given class, so a layout change that drops or
        // retypes one of these ids breaks holder creation.
        target.orderNoTv = Utils.findRequiredViewAsType(source, R.id.orderNoTv, "field 'orderNoTv'", TextView.class);
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.statusTv, "field 'statusTv'", TextView.class);
        target.imgIv = Utils.findRequiredViewAsType(source, R.id.imgIv, "field 'imgIv'", ImageView.class);
        target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goodsNameTv, "field 'goodsNameTv'", TextView.class);
        target.specNameTv = Utils.findRequiredViewAsType(source, R.id.specNameTv, "field 'specNameTv'", TextView.class);
        target.reasonTv = Utils.findRequiredViewAsType(source, R.id.reasonTv, "field 'reasonTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
        target.refundPriceTv = Utils.findRequiredViewAsType(source, R.id.refundPriceTv, "field 'refundPriceTv'", TextView.class);
        target.leftBtn = Utils.findRequiredViewAsType(source, R.id.leftBtn, "field 'leftBtn'", Button.class);
        target.rightBtn = Utils.findRequiredViewAsType(source, R.id.rightBtn, "field 'rightBtn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and this.target is nulled before the fields are cleared,
        // so a repeated call hits the null check and throws instead of clearing twice.
        OrderViewProviderReturn.ViewHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Nulling every field drops the holder's references to the views, so it no longer keeps
        // them reachable through this binding.
        target.orderNoTv = null;
        target.statusTv = null;
        target.imgIv = null;
        target.goodsNameTv = null;
        target.specNameTv = null;
        target.reasonTv = null;
        target.priceTv = null;
        target.refundPriceTv = null;
        target.leftBtn = null;
        target.rightBtn = null;
    }
}
