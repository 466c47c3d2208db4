/*
 * Connects the three TextViews of a prize row to a PrizeCalculateItemViewProvider.ViewHolder. The
 * constructor finds each view by id and stores it in the holder. unbind sets those fields back to
 * null and drops the holder, so a second unbind throws IllegalStateException.
 */
package com.obdenix.uubaoku.module.group.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class PrizeCalculateItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
    private PrizeCalculateItemViewProvider.ViewHolder target;

    @UiThread
    public PrizeCalculateItemViewProvider$ViewHolder_ViewBinding(PrizeCalculateItemViewProvider.ViewHolder target, View source) {
        this.target = target;

        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvTimeData = Utils.findRequiredViewAsType(source, R.id.tvTimeData, "field 'tvTimeData'", TextView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PrizeCalculateItemViewProvider.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes the null check above catch any repeated call.
        this.target = null;

        target.tvTime = null;
        target.tvTimeData = null;
        target.userName = null;
    }
}
