/*
 * Looks up a row's four text views inside a given root view and stores them into the matching
 * fields of a ViewHolder, then nulls those fields again on unbind. The constructor must run before
 * unbind. Unbind may run only once, because it throws when the held target is already null.
 */
package com.obdenix.uubaoku.module.newmain.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class WelfareFundTiXianDetailItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
    private WelfareFundTiXianDetailItemViewProvider.ViewHolder target;

    @UiThread
    public WelfareFundTiXianDetailItemViewProvider$ViewHolder_ViewBinding(WelfareFundTiXianDetailItemViewProvider.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the id is missing or the view is not a
        // TextView, so a layout without any of these four ids fails at row creation.
        target.tixianMoney = Utils.findRequiredViewAsType(source, R.id.tixianMoney, "field 'tixianMoney'", TextView.class);
        target.tixianTime = Utils.findRequiredViewAsType(source, R.id.tixianTime, "field 'tixianTime'", TextView.class);
        target.tixianType = Utils.findRequiredViewAsType(source, R.id.tixianType, "field 'tixianType'", TextView.class);
        target.tixianStatus = Utils.findRequiredViewAsType(source, R.id.tixianStatus, "field 'tixianStatus'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WelfareFundTiXianDetailItemViewProvider.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before nulling the fields makes a second unbind call fail at the
        // check above.
        this.target = null;

        target.tixianMoney = null;
        target.tixianTime = null;
        target.tixianType = null;
        target.tixianStatus = null;
    }
}
