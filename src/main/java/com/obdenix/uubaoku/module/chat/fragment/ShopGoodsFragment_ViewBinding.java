/*
 * Binds the three fields that ShopGoodsFragment marks with @BindView to views found by id under
 * the given root view. Binding fails if any view is missing or has another type. unbind releases
 * the views again.
 */
package com.obdenix.uubaoku.module.chat.fragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment_ViewBinding;

public class ShopGoodsFragment_ViewBinding extends BaseFragment_ViewBinding
{
    private ShopGoodsFragment target;
    @UiThread
    public ShopGoodsFragment_ViewBinding(ShopGoodsFragment target, View source)
    {
        super(target,source);
        this.target = target;
        target.contentRv = Utils.findRequiredViewAsType(source, R.id.contentRv, "field 'contentRv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.lay_no_data = Utils.findRequiredViewAsType(source, R.id.lay_no_data, "field 'lay_no_data'", LinearLayout.class);

    }
    @Override
    public void unbind()
    {
        ShopGoodsFragment target = this.target;
        // A second unbind throws, because the target is cleared by the first one.
        if(target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The fields are cleared before the superclass unbind runs.
        this.target=null;
        target.contentRv = null;
        target.refreshLayout = null;
        target.lay_no_data = null;
        super.unbind();
    }
}
