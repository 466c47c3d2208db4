/*
 * Connects the contentRv field of AllPeopleBuyItemViewProvider's holder to the RecyclerView with
 * that id under the inflated view, and clears it on unbind. If the view is missing or has the
 * wrong type, the constructor throws IllegalStateException.
 */
package com.obdenix.uubaoku.module.order.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class AllPeopleBuyItemViewProvider$ViewHolder_ViewBinding
        implements Unbinder {

    private AllPeopleBuyItemViewProvider.ViewHolder target;

    @UiThread
    public AllPeopleBuyItemViewProvider$ViewHolder_ViewBinding(AllPeopleBuyItemViewProvider.ViewHolder target,
            View source) {
        this.target = target;

        target.contentRv = Utils.findRequiredViewAsType(source, R.id.contentRv, "field 'contentRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllPeopleBuyItemViewProvider.ViewHolder target = this.target;
        // Calling unbind twice throws here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentRv = null;
    }
}
