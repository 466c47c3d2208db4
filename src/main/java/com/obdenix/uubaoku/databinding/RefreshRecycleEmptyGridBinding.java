/*
 * Provides four views from a refresh-plus-list layout: a private LinearLayout root, a
 * SmartRefreshLayout, a RecyclerView and the llEmptyView LinearLayout. Nothing is bound to data.
 * mDirtyFlags holds 1 from invalidateAll until executeBindings sets it to 0, and
 * hasPendingBindings returns whether it is nonzero.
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

public class RefreshRecycleEmptyGridBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The initial -1 means every bit is set; the constructor's invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout llEmptyView;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recycleView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.recycle_view, 2);
        sViewsWithIds.put(R.id.ll_empty_view, 3);
    }

    public RefreshRecycleEmptyGridBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Four slots: root 0, refreshLayout 1, recycle_view 2, ll_empty_view 3. Each cast below
        // must match its slot.
        Object[] views = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        llEmptyView = (LinearLayout) views[3];
        rootLayout = (LinearLayout) views[0];
        rootLayout.setTag(null);
        recycleView = (RecyclerView) views[2];
        refreshLayout = (SmartRefreshLayout) views[1];
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // requestRebind queues a pass rather than running it, so the flag stays 1 until then.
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
        // Returns true for any id while storing nothing, since no variables exist.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
