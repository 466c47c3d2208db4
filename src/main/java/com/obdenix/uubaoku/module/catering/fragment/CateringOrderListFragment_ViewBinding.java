/*
 * Binds the order list layout's recycler view, pull-to-refresh container and empty-state view onto
 * a CateringOrderListFragment, and clears them on unbind. Base bindings come first on creation and
 * last on release. A second unbind() throws.
 */
package com.obdenix.uubaoku.module.catering.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment_ViewBinding;

public class CateringOrderListFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Set by the constructor and nulled by unbind(); a null value marks the binding as already
     * cleared.
     */
    private CateringOrderListFragment target;

    @UiThread
    public CateringOrderListFragment_ViewBinding(CateringOrderListFragment target, View source) {
        // The base view fields are bound before the three list views below.
        super(target, source);
        this.target = target;

        // Required lookups: a missing id or a view of the wrong type throws at bind time, naming
        // the field.
        target.rvCateringOrderlist = Utils.findRequiredViewAsType(source, R.id.rv_catering_orderlist, "field 'rvCateringOrderlist'", RecyclerView.class);
        target.srlOrderlist = Utils.findRequiredViewAsType(source, R.id.srl_orderlist, "field 'srlOrderlist'", SmartRefreshLayout.class);
        target.layNoDataNoset = Utils.findRequiredViewAsType(source, R.id.lay_no_data_noset, "field 'layNoDataNoset'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CateringOrderListFragment target = this.target;
        // Rejects a repeated unbind, since target is null after the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCateringOrderlist = null;
        target.srlOrderlist = null;
        target.layNoDataNoset = null;

        // Base fields are cleared after this class's own, the reverse of the binding order.
        super.unbind();
    }
}
