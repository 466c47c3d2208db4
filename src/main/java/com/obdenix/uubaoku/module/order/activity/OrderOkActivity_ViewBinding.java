/*
 * Binds OrderOkActivity's six @BindView text fields to the views with the same resource IDs, and
 * clears them on unbind. The constructor lets the base binding run first, then fills each field
 * from the source view hierarchy; unbind nulls those fields, marks the binding cleared so a second
 * call throws, and then releases the base bindings.
 */
package com.obdenix.uubaoku.module.order.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class OrderOkActivity_ViewBinding extends BaseActivity_ViewBinding {
    private OrderOkActivity target;

    @UiThread
    public OrderOkActivity_ViewBinding(OrderOkActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the ID is missing under source or the view is not a TextView.
        target.tipTv = Utils.findRequiredViewAsType(source, R.id.tipTv, "field 'tipTv'", TextView.class);
        target.orderNoTv = Utils.findRequiredViewAsType(source, R.id.orderNoTv, "field 'orderNoTv'", TextView.class);
        target.consigneeTv = Utils.findRequiredViewAsType(source, R.id.consigneeTv, "field 'consigneeTv'", TextView.class);
        target.shipAddressTv = Utils.findRequiredViewAsType(source, R.id.shipAddressTv, "field 'shipAddressTv'", TextView.class);
        target.orderAmountTv = Utils.findRequiredViewAsType(source, R.id.orderAmountTv, "field 'orderAmountTv'", TextView.class);
        target.waitTv = Utils.findRequiredViewAsType(source, R.id.waitTv, "field 'waitTv'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderOkActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tipTv = null;
        target.orderNoTv = null;
        target.consigneeTv = null;
        target.shipAddressTv = null;
        target.orderAmountTv = null;
        target.waitTv = null;

        super.unbind();
    }
}
