/*
 * Looks up the three LinearLayout sections of a detail row and stores them on the row's holder,
 * then nulls them again in unbind. The constructor needs the inflated row view as its source.
 */
package com.obdenix.uubaoku.module.group.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class Xy_listDetailItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
    private Xy_listDetailItemViewProvider.ViewHolder target;

    @UiThread
    public Xy_listDetailItemViewProvider$ViewHolder_ViewBinding(Xy_listDetailItemViewProvider.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not a LinearLayout; the
        // quoted field name appears in that error.
        target.lin_img_tv_detail = Utils.findRequiredViewAsType(source, R.id.lin_img_tv_detail, "field 'lin_img_tv_detail'", LinearLayout.class);
        target.lin_before_record = Utils.findRequiredViewAsType(source, R.id.lin_before_record, "field 'lin_before_record'", LinearLayout.class);
        target.lin_order_share = Utils.findRequiredViewAsType(source, R.id.lin_order_share, "field 'lin_order_share'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Xy_listDetailItemViewProvider.ViewHolder target = this.target;
        // unbind works once: target is cleared below, so any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lin_img_tv_detail = null;
        target.lin_before_record = null;
        target.lin_order_share = null;
    }
}
