/*
 * Holds direct references to the views of a list layout, looked up once when the binding is built.
 * The layout binds no variables or expressions, so the dirty-flag cycle only marks and clears a
 * pending state. invalidateAll sets the flag, requestRebind schedules executeBindings, and that
 * pass clears it.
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
import com.obdenix.uubaoku.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the article list: the refresh layout, the list and the top divider view.
 */
public class RecycleViewRefreshBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so
        // these slots start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shape_view_hotdiscount, 1);
        sViewsWithIds.put(R.id.smartRefreshLayout, 2);
        sViewsWithIds.put(R.id.recycle_view, 3);
    }

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final View shapeViewHotdiscount;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final RecyclerView recycleView;
    /**
     * Starts as -1, with every bit set, so a fresh binding reports pending work before its first
     * pass.
     */
    private long mDirtyFlags = -1L;

    public RecycleViewRefreshBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 4 must be one more than the highest slot registered in sViewsWithIds, which is
        // 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shapeViewHotdiscount = (View) bindings[1];
        this.smartRefreshLayout = (SmartRefreshLayout) bindings[2];
        this.recycleView = (RecyclerView) bindings[3];
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
