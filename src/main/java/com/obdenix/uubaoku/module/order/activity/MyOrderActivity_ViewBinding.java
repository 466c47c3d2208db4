/*
 * Butter Knife view binding for MyOrderActivity. After the base binding runs, the constructor
 * finds the three @BindView views in source and assigns them to the activity's fields. unbind
 * clears them again and allows only one unbind.
 */
package com.obdenix.uubaoku.module.order.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class MyOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MyOrderActivity target;

    @UiThread
    public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given type.
        target.tabLayout1 = Utils.findRequiredViewAsType(source, R.id.tab1, "field 'tabLayout1'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.butInYouXian = Utils.findRequiredViewAsType(source, R.id.butInYouXian, "field 'butInYouXian'", TextView.class);
    }

    @Override
    public void unbind() {
        MyOrderActivity target = this.target;
        // A second unbind throws, because target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout1 = null;
        target.viewPager = null;
        target.butInYouXian = null;

        // The base binding is released last, after this class has cleared its own fields.
        super.unbind();
    }
}
