/*
 * Binds the fragment's three view fields by id after the base class's bindings, and unbind clears
 * those fields before the base class does its own unbinding. After unbind runs, the target is
 * dropped, so a second call throws IllegalStateException.
 */
package com.obdenix.uubaoku.module.order.fragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment_ViewBinding;

public class ReturnFailFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ReturnFailFragment target;

    @UiThread
    public ReturnFailFragment_ViewBinding(ReturnFailFragment target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup fails with an exception if the layout lacks the id or the view has another
        // type, so the layout must contain all three views.
        target.contentRv = Utils.findRequiredViewAsType(source, R.id.contentRv, "field 'contentRv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.rec_cainiLike_fail = Utils.findRequiredViewAsType(source, R.id.rec_cainiLike_fail, "field 'rec_cainiLike_fail'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ReturnFailFragment target = this.target;
        // Guards against a second unbind call, because target is nulled just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the view references so the fragment no longer holds views from a destroyed layout.
        target.contentRv = null;
        target.refreshLayout = null;
        target.rec_cainiLike_fail = null;

        super.unbind();
    }
}
