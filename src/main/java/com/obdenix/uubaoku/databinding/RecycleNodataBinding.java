/*
 * Holds typed references to a layout whose root is the SmartRefreshLayout itself, wrapping a
 * RecyclerView and an empty-state LinearLayout. The constructor has mapBindings fill 3 slots and
 * casts them into the fields. With no variables or observables, dirtyFlags only marks a pending
 * rebind: invalidateAll sets it and executeBindings clears it.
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

public class RecycleNodataBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    @NonNull
    public final LinearLayout layNodata;

    @NonNull
    public final RecyclerView recycleView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Starts at -1, with all bits set, until the constructor's invalidateAll replaces it with 1.
     */
    private long dirtyFlags = -1L;

    public RecycleNodataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 3 slots: the root in slot 0, plus R.id.recycle_view in slot 1 and R.id.lay_nodata in
        // slot 2 from VIEWS_WITH_IDS.
        Object[] bindings = mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS);
        this.layNodata = (LinearLayout) bindings[2];
        this.recycleView = (RecyclerView) bindings[1];
        // Slot 0 is the root, so refreshLayout and the root view are the same object here.
        this.refreshLayout = (SmartRefreshLayout) bindings[0];
        // The root has no id entry; after it is held, its tag is set to null.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock makes hasPendingBindings return false until the next
            // invalidateAll.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variableId without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.recycle_view, 1);
        VIEWS_WITH_IDS.put(R.id.lay_nodata, 2);
    }
}
