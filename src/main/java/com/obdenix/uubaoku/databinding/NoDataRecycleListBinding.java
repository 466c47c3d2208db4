/*
 * Gives typed access to a SmartRefreshLayout root, the RecyclerView inside it and a linear layout,
 * with no data variables. invalidateAll sets mDirtyFlags to 1 and schedules a rebind, and
 * executeBindings resets it to 0. hasPendingBindings tells which of these states holds.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;

public class NoDataRecycleListBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 sets every bit, so the binding is pending from the start until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout layNodata;
    @NonNull
    public final RecyclerView recycleView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycle_view, 1);
        sViewsWithIds.put(R.id.lay_nodata, 2);
    }

    public NoDataRecycleListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Zero local fields are observed; the views array has three slots, with the root first.
        super(bindingComponent, view, 0);
        Object[] views = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        layNodata = (LinearLayout) views[2];
        recycleView = (RecyclerView) views[1];
        refreshLayout = (SmartRefreshLayout) views[0];
        // Clears the root's lookup tag; setRootTag below records this binding on the root view
        // instead.
        refreshLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Holds no variables, so the id is ignored and true is returned.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
