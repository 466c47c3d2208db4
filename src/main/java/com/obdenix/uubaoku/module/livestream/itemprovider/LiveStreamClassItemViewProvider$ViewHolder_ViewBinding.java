/*
 * Connects the class-item view holder's single RecyclerView field to the view with id recycle_view
 * when it is constructed, and clears that field again on unbind so the holder no longer points at
 * the view.
 */
package com.obdenix.uubaoku.module.livestream.itemprovider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class LiveStreamClassItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
    private LiveStreamClassItemViewProvider.ViewHolder target;

    @UiThread
    public LiveStreamClassItemViewProvider$ViewHolder_ViewBinding(LiveStreamClassItemViewProvider.ViewHolder target, View source) {
        this.target = target;

        // Throws if the layout has no recycle_view or that view is not a RecyclerView, and names
        // the field in the message.
        target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LiveStreamClassItemViewProvider.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recycle_view = null;

        this.target = null;
    }
}
