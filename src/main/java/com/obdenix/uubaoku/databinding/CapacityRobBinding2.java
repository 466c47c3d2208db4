/*
 * Binds a layout whose root LinearLayout holds a refresh container, a list, an empty-state panel,
 * a confirm text and one included layout, and exposes those views as final fields. The constructor
 * maps the view tree into six slots and registers the include as a contained child. Dirty bits are
 * shared under the object's lock: bit 0x1 marks an include change and 0x2 is the bit
 * invalidateAll() sets. executeBindings() writes no view of its own; it clears the bits and runs
 * the include's pending bindings.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;

public class CapacityRobBinding2 extends android.databinding.ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(6);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include sits under root index 0 and takes binding slot 1. Slots 2 to 5 come from the
        // id table below, so the 6 given here and to mapBindings() must cover indices 0 to 5.
        sIncludes.setIncludes(0, new String[]{"include_capacity_rob1"},
                new int[]{1},
                new int[]{R.layout.include_capacity_rob1});
        // Each id maps to the slot mapBindings() fills with the matching view, so these numbers
        // must agree with the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fresh, 2);
        sViewsWithIds.put(R.id.rv_content, 3);
        sViewsWithIds.put(R.id.lay_nodata, 4);
        sViewsWithIds.put(R.id.tv_confirm, 5);
    }

    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final LinearLayout noDataLayout;
    @NonNull
    public final LinearLayout rootLayout;
    @Nullable
    public final IncludeCapacityRob1Binding includeCapacityRob;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView confirmText;

    /**
     * -1 sets every bit. The constructor's invalidateAll() call then replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public CapacityRobBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field is declared; its id 0 is the include, routed by
        // onFieldChange(int, Object, int).
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.refreshLayout = (SmartRefreshLayout) bindings[2];
        this.noDataLayout = (LinearLayout) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.includeCapacityRob = (IncludeCapacityRob1Binding) bindings[1];
        // Marks the include binding as contained by this one.
        setContainedBinding(this.includeCapacityRob);
        this.confirmText = (TextView) bindings[5];
        setRootTag(root);
        // Runs last because invalidateAll() dereferences includeCapacityRob, which is only
        // assigned a few lines above.
        invalidateAll();
    }

    /**
     * This assigns rather than ORs, so a pending 0x1 include bit becomes 0x2. Own flags are set
     * before the include is reset, so hasPendingBindings() already reports pending work.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        includeCapacityRob.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock; the include is asked only when they are zero.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeCapacityRob.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onIncludeChanged((IncludeCapacityRob1Binding) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 sets bit 0x1 and returns true, which lets the base class schedule a rebind; any
     * other fieldId is ignored and returns false.
     */
    private boolean onIncludeChanged(IncludeCapacityRob1Binding Binding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means a bit set after the clear survives for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The include's pending bindings are the only work done in a pass.
        executeBindingsOn(this.includeCapacityRob);
    }
}
