/*
 * Binds the three views of PrimaryClassAdapter.ViewHolder by ID when constructed and clears them
 * again in unbind. The binding keeps a reference to its holder until unbind. A second unbind
 * throws IllegalStateException.
 */
package com.obdenix.uubaoku.module.goods.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class PrimaryClassAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PrimaryClassAdapter.ViewHolder target;

    @UiThread
    public PrimaryClassAdapter$ViewHolder_ViewBinding(PrimaryClassAdapter.ViewHolder target, View source) {
        this.target = target;

        // ButterKnife's required lookups throw if the ID is absent from source, naming the field
        // in the message. nameTv and itemView are also cast to their declared types.
        target.checkView = Utils.findRequiredView(source, R.id.checkView, "field 'checkView'");
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
        target.itemView = Utils.findRequiredViewAsType(source, R.id.itemView, "field 'itemView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PrimaryClassAdapter.ViewHolder target = this.target;
        // A cleared target means unbind already ran, so a repeated call fails here instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.checkView = null;
        target.nameTv = null;
        target.itemView = null;
    }
}
