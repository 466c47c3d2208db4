/*
 * Wires the rule row holder's single text view, tv_wanfa, from the inflated layout. The text view
 * is cleared again on unbind, and a second unbind throws.
 */
package com.obdenix.uubaoku.module.group.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class Bq_ruleItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
    private Bq_ruleItemViewProvider.ViewHolder target;

    @UiThread
    public Bq_ruleItemViewProvider$ViewHolder_ViewBinding(Bq_ruleItemViewProvider.ViewHolder target,
                                                          View source) {
        this.target = target;

        target.tv_wanfa = Utils.findRequiredViewAsType(source, R.id.tv_wanfa, "field 'tv_wanfa'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Bq_ruleItemViewProvider.ViewHolder target = this.target;
        // The target is cleared before the view field, so a repeat unbind throws instead of
        // nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_wanfa = null;
    }
}
