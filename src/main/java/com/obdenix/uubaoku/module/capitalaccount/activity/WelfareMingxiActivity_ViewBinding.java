/*
 * Binds eight views of the detail activity from the inflated layout into its fields, after the
 * superclass binding has run. Seven are looked up with their field's declared type, and view is
 * looked up as a plain View. unbind clears all eight fields and then delegates to the superclass,
 * so the activity holds no view references afterward. The ids must all exist in
 * activity_welfare_mingxi.
 */
package com.obdenix.uubaoku.module.capitalaccount.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class WelfareMingxiActivity_ViewBinding extends BaseActivity_ViewBinding {
    private WelfareMingxiActivity target;

    @UiThread
    public WelfareMingxiActivity_ViewBinding(WelfareMingxiActivity target, View source) {
        super(target, source);
        this.target = target;

        target.img_back_left_finish = Utils.findRequiredViewAsType(source, R.id.img_back_left_finish, "field 'img_back_left_finish'", ImageView.class);
        target.tet_money_shouyi = Utils.findRequiredViewAsType(source, R.id.tet_money_shouyi, "field 'tet_money_shouyi'", TextView.class);
        target.tet_saixuan = Utils.findRequiredViewAsType(source, R.id.tet_saixuan, "field 'tet_saixuan'", TextView.class);
        target.rec_welfare_mingxi = Utils.findRequiredViewAsType(source, R.id.rec_welfare_mingxi, "field 'rec_welfare_mingxi'", RecyclerView.class);
        target.rel_nodata = Utils.findRequiredViewAsType(source, R.id.rel_nodata, "field 'rel_nodata'", RelativeLayout.class);
        // A plain View lookup, since the field needs no narrower type; it still throws if the id
        // is missing.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.rel_zanwei = Utils.findRequiredViewAsType(source, R.id.rel_zanwei, "field 'rel_zanwei'", RelativeLayout.class);
        target.rel_finish = Utils.findRequiredViewAsType(source, R.id.rel_finish, "field 'rel_finish'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        WelfareMingxiActivity target = this.target;
        // A second unbind throws. The target is nulled before its fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_back_left_finish = null;
        target.tet_money_shouyi = null;
        target.tet_saixuan = null;
        target.rec_welfare_mingxi = null;
        target.rel_nodata = null;
        target.view = null;
        target.rel_zanwei = null;
        target.rel_finish = null;

        // The superclass unbinds only after this class's own fields are nulled.
        super.unbind();
    }
}
