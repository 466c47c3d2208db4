/*
 * Binds the detail activity's list, back button and no-data view from the inflated layout into its
 * fields, then clears them on unbind so the activity no longer holds them.
 */
package com.obdenix.uubaoku.module.capitalaccount.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class WelfareFundTiXianDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    private WelfareFundTiXianDetailActivity target;

    @UiThread
    public WelfareFundTiXianDetailActivity_ViewBinding(WelfareFundTiXianDetailActivity target, View source) {
        super(target, source);
        this.target = target;

        // Butter Knife's findRequiredViewAsType throws if the id is absent or the view has another
        // type, so the layout must contain all three.
        target.contentRv = Utils.findRequiredViewAsType(source, R.id.contentRv, "field 'contentRv'", RecyclerView.class);
        target.img_back_left_finish = Utils.findRequiredViewAsType(source, R.id.img_back_left_finish, "field 'img_back_left_finish'", RelativeLayout.class);
        target.rel_nodata = Utils.findRequiredViewAsType(source, R.id.rel_nodata, "field 'rel_nodata'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        WelfareFundTiXianDetailActivity target = this.target;
        // A second unbind throws. The target is nulled before its fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentRv = null;
        target.img_back_left_finish = null;
        target.rel_nodata = null;

        // The superclass unbinds after this class's own fields are cleared.
        super.unbind();
    }
}
