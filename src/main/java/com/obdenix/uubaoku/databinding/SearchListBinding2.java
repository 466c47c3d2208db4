/*
 * Looks up the views of a screen once, at construction, and exposes them as final fields: two
 * lists, a refresh layout and two text views. No variables or expressions are bound. The binding's
 * own work is only to flag and clear a pending rebind under its lock.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.obdenix.uubaoku.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the new-friends list: friend requests, the "people you may know" title and list, and the show-or-fold switch.
 */
public class SearchListBinding2 extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 5, in the order registered here, match the casts in the constructor; the root
        // takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smartRefreshLayout, 1);
        sViewsWithIds.put(R.id.recyclerview_acceptlist, 2);
        sViewsWithIds.put(R.id.tet_show_close, 3);
        sViewsWithIds.put(R.id.tet_uknow_toptitle, 4);
        sViewsWithIds.put(R.id.rec_searchlist_uknow, 5);
    }

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final RecyclerView recyclerviewAcceptlist;
    @NonNull
    public final TextView tetShowClose;
    @NonNull
    public final TextView tetUknowToptitle;
    @NonNull
    public final RecyclerView recSearchlistUknow;
    private long mDirtyFlags = -1L;

    public SearchListBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root plus the five ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag only served as a marker for mapBindings; it is cleared once the views are
        // found.
        this.rootLayout.setTag(null);
        this.smartRefreshLayout = (SmartRefreshLayout) bindings[1];
        this.recyclerviewAcceptlist = (RecyclerView) bindings[2];
        this.tetShowClose = (TextView) bindings[3];
        this.tetUknowToptitle = (TextView) bindings[4];
        this.recSearchlistUknow = (RecyclerView) bindings[5];
        // Stores this binding on the root view, so the binding can be fetched back from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables; the value is not stored, and true is returned for any
        // id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
