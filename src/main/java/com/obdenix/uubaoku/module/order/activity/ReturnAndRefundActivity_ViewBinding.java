/*
 * Binds the TabLayout and ViewPager of ReturnAndRefundActivity from the root view after the base
 * class has done its own binding, and clears both fields again in unbind.
 */
package com.obdenix.uubaoku.module.order.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class ReturnAndRefundActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ReturnAndRefundActivity target;

    @UiThread
    public ReturnAndRefundActivity_ViewBinding(ReturnAndRefundActivity target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredViewAsType throws when the id is missing or the view has another type,
        // naming the field in the exception message.
        target.tableLayout = Utils.findRequiredViewAsType(source, R.id.tablayout,
                "field 'tableLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'",
                ViewPager.class);
    }

    @Override
    public void unbind() {
        // Only one unbind is allowed: target is nulled on the first call, so a second call throws.
        ReturnAndRefundActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tableLayout = null;
        target.viewPager = null;
        super.unbind();
    }
}
