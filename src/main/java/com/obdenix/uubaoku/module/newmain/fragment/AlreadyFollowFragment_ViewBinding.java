/*
 * Binds AlreadyFollowFragment's list, refresh layout and empty-data layout fields to views found
 * by id in the source view, after the base binding is done. unbind drops the target reference,
 * sets the three fields to null and then calls the base unbind.
 */
package com.obdenix.uubaoku.module.newmain.fragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment_ViewBinding;

public class AlreadyFollowFragment_ViewBinding extends BaseFragment_ViewBinding {
    private AlreadyFollowFragment target;

    @UiThread
    public AlreadyFollowFragment_ViewBinding(AlreadyFollowFragment target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup is required and checked against the given view class, so a missing or
        // wrongly typed view fails at bind time.
        target.contentRv = Utils.findRequiredViewAsType(source, R.id.contentRv, "field 'contentRv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.lay_no_data = Utils.findRequiredViewAsType(source, R.id.lay_no_data, "field 'lay_no_data'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AlreadyFollowFragment target = this.target;
        // A second unbind throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentRv = null;
        target.refreshLayout = null;
        target.lay_no_data = null;

        super.unbind();
    }
}
