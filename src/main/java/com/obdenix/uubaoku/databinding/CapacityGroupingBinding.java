/*
 * Gives typed access to a LinearLayout screen made of one included capacity layout, an
 * add-grouping row and a RecyclerView. The constructor has the base class walk the inflated tree
 * once into a four-slot array, casts each slot into a final field and ties the include to this
 * binding as its parent. One long of dirty bits, guarded by this object's lock, links the rest:
 * invalidateAll sets it, the include's change handler ORs in its bit, and executeBindings clears
 * it before running the include's own bindings.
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

public class CapacityGroupingBinding extends ViewDataBinding  {

    @Nullable
    private static final IncludedLayouts includedLayouts;;

    static {
        // Four slots: 0 is the root, 1 the include, 2 and 3 the id-mapped views; the include sits
        // under slot 0 and fills slot 1.
        includedLayouts = new IncludedLayouts(4);
        includedLayouts.setIncludes(0, new String[] {"include_capacity_rob1"}, new int[] {1}, new int[] {com.obdenix.uubaoku.R.layout.include_capacity_rob1});
;
    }
    @Nullable
    private static final SparseIntArray viewsWithIds;;

    static {
        viewsWithIds = new SparseIntArray();
        // These slot numbers must agree with the casts in the constructor, or a view lands in the
        // wrong field.
        viewsWithIds.put(com.obdenix.uubaoku.R.id.ll_add_grouping, 2);
        viewsWithIds.put(com.obdenix.uubaoku.R.id.rv_grouping, 3);
;
    }

    @NonNull
    public final LinearLayout addGroupingLayout;
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView groupingList;
    @Nullable
    public final IncludeCapacityRob1Binding capacityRob;

    public CapacityGroupingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one local observable field id, which onFieldChange maps to the include.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds);
        this.capacityRob = (IncludeCapacityRob1Binding) bindings[1];
        setContainedBinding(this.capacityRob);
        this.addGroupingLayout = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.groupingList = (RecyclerView) bindings[3];
        setRootTag(root);
        // Starts dirty so the first frame after inflation runs a binding pass for parent and
        // include.
        invalidateAll();
    }
    /**
     * Bit 0x1 marks a whole-object change from the include and 0x2 a full invalidation; -1 lasts
     * only until the constructor's invalidateAll sets 0x2.
     */
    private long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        capacityRob.invalidateAll();
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The parent stays pending while the include has work, because executeBindings here is
        // what runs it.
        if (capacityRob.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCapacityRob((IncludeCapacityRob1Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCapacityRob(IncludeCapacityRob1Binding CapacityRob, int fieldId) {
        // Only field id 0 marks the parent; any other property id returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a change that arrives mid-pass sets bits for the
        // next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(capacityRob);
    }

}
