/*
 * Maps the views of a list screen (a SmartRefreshLayout, a RecyclerView, an empty-state text and
 * an included bar bound as ShareDialogBinding) into fields in one mapBindings pass over five
 * slots. Dirty flags under synchronized(this) are set by invalidateAll and by changes in the bar.
 * hasPendingBindings checks them, and executeBindings clears them and only runs the bar's
 * bindings.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;

public class CapacityRobListBinding extends ViewDataBinding {
    
    @Nullable
    private static final IncludedLayouts sIncludes;
    
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // 0x1: included layout changed, 0x2: full rebind requested
    private long dirtyFlags = -1;
    
    @Nullable
    public final ShareDialogBinding capacityRobBar;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView noDataText;
    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final SmartRefreshLayout smartRefresh;

    static {
        // Five slots: 0 is the root, 1 the included bar, and 2 to 4 the id views below; the
        // constructor's casts use the same numbers.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"include_capacity_rob2"}, new int[] {1}, new int[] {R.layout.include_capacity_rob2});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smartrefresh, 2);
        sViewsWithIds.put(R.id.recyclerview_list, 3);
        sViewsWithIds.put(R.id.tet_nodata, 4);
    }
    public CapacityRobListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observed local fields; field 0 is the bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.capacityRobBar = (ShareDialogBinding) bindings[1];
        // Makes this binding the bar's container, so rebinds the bar requests are passed up here.
        setContainedBinding(this.capacityRobBar);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root.
        this.rootLayout.setTag(null);
        this.recyclerList = (RecyclerView) bindings[3];
        this.smartRefresh = (SmartRefreshLayout) bindings[2];
        this.noDataText = (TextView) bindings[4];
        setRootTag(root);
        // Replaces the starting -1 flags with 2 and schedules the first pass.
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 2;
        }
        this.capacityRobBar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.capacityRobBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChildChanged((ShareDialogBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true so a rebind follows; after invalidateAll's 2
     * this gives 2 | 1 = 3.
     */
    private boolean onChildChanged(ShareDialogBinding CapacityRobBar, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        dirtyFlags |= 0x1;
                }
                return true;
        }
        return false;
    }

    /**
     * Reads and zeroes the flags in one locked step, so bits set during the pass wait for the next
     * one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.capacityRobBar);

    }
    /**
     * Accepts every id but stores nothing, so no flags change.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
