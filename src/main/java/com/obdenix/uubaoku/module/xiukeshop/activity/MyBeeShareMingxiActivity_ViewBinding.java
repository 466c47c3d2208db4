/*
 * Binds the share-details screen's views to fields of MyBeeShareMingxiActivity and clears them
 * again. The constructor runs the base binding, then looks up each view in source by ID; unbind
 * nulls the same fields, calls the base unbind, and throws if called a second time.
 */
package com.obdenix.uubaoku.module.xiukeshop.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class MyBeeShareMingxiActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null from construction until unbind; null marks the binding as cleared.
     */
    private MyBeeShareMingxiActivity target;

    @UiThread
    public MyBeeShareMingxiActivity_ViewBinding(MyBeeShareMingxiActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each typed lookup throws an IllegalStateException naming the field if the ID is missing
        // or the view has a different type.
        target.rel_share_zanwei = Utils.findRequiredViewAsType(source, R.id.rel_share_zanwei, "field 'rel_share_zanwei'", RelativeLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.ll_close = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'll_close'", LinearLayout.class);
        target.ll_set = Utils.findRequiredViewAsType(source, R.id.ll_set, "field 'll_set'", LinearLayout.class);
        target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
        target.tableLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tableLayout'", TabLayout.class);
        target.businessViewPager = Utils.findRequiredViewAsType(source, R.id.businessViewpager, "field 'businessViewPager'", ViewPager.class);
        // view1 and view2 are bound as plain View, so no type check applies beyond the view being
        // present.
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    }

    @Override
    public void unbind() {
        MyBeeShareMingxiActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing this first makes any later unbind call throw at the check above.
        this.target = null;

        // The fields nulled here are exactly the nine bound in the constructor.
        target.rel_share_zanwei = null;
        target.tv_title = null;
        target.ll_close = null;
        target.ll_set = null;
        target.tv_confirm = null;
        target.tableLayout = null;
        target.businessViewPager = null;
        target.view1 = null;
        target.view2 = null;

        // The base binding clears its own fields last.
        super.unbind();
    }
}
