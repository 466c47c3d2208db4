/*
 * Binds the pattern lock layout: a name text view and a pattern locker view found by id, plus one
 * included layout at slot 1. The constructor maps the tree once, links the include as a contained
 * binding, and calls invalidateAll(). That sets dirtyFlags to 2 and invalidates the include.
 * executeBindings() zeroes the flags and runs the include's pending bindings. The include's field
 * 0 change is the only event that adds dirty bits later.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.ihsg.patternlocker.PatternLockerView;
import com.obdenix.uubaoku.R;

public class PatternLockBinding extends ViewDataBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;


    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set until the invalidateAll() call at the end of the constructor replaces them with 2.
     */
    private long dirtyFlags = -1L;
    @Nullable
    public final IncludeCapacityRob1Binding capacityInclude;
    @NonNull
    public final PatternLockerView patternLockerView;
    @NonNull
    public final TextView nameText;
    @NonNull
    private final LinearLayout rootLayout;


    // Included layout at binding index 1, then the views with ids mapped to their binding indices
    static {
        // 4 slots: the root at 0, the include at 1 and two ids at 2 and 3. This must equal the
        // count passed to mapBindings() in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include found under the root fills slot 1, inflated from
        // R.layout.include_capacity_rob1.
        sIncludes.setIncludes(0, new String[]{"include_capacity_rob1"}, new int[]{1}, new int[]{R.layout.include_capacity_rob1});

        sViewsWithIds = new SparseIntArray();
        // Slot 2 is cast to TextView and slot 3 to PatternLockerView, so these indices must match
        // the constructor.
        sViewsWithIds.put(R.id.tet_name, 2);
        sViewsWithIds.put(R.id.pattern_lock_view, 3);
    }

    public PatternLockBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One tracked local field, id 0, which onFieldChange() maps to the include.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);

        // invalidateAll() and hasPendingBindings() call into this without a null check, so slot 1 must hold the include.
        this.capacityInclude = (IncludeCapacityRob1Binding) bindings[1];
        // Registers the include as contained in this binding.
        setContainedBinding(this.capacityInclude);
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the root tag the view lookup relied on.
        this.rootLayout.setTag(null);
        this.patternLockerView = (PatternLockerView) bindings[3];
        this.nameText = (TextView) bindings[2];
        // Records this binding on the root view for later lookup.
        setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Own flags become 2, the include is invalidated, and a rebind is scheduled.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.capacityInclude.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks own flags first. If they are 0, any pending work in the include still yields
        // true.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        if (this.capacityInclude.hasPendingBindings()) {
            return true;
        }

        return false;
    }

     @Override
     protected void executeBindings() {
         long dirtyFlags;
         synchronized (this) {
             // Snapshot and reset in one locked step. The snapshot is unused afterwards.
             dirtyFlags = this.dirtyFlags;
             this.dirtyFlags = 0L;
         }
         // Delegates the remaining work to the include's pending bindings.
         executeBindingsOn(this.capacityInclude);

     }

     @Override
     protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
         // Local id 0 is cast to IncludeCapacityRob1Binding. Other ids return false.
         switch (localFieldId) {
             case 0: {
                 return onCapacityChanged((IncludeCapacityRob1Binding) object, fieldId);
             }
         }
         return false;
     }

    private boolean onCapacityChanged(IncludeCapacityRob1Binding capacityBinding, int fieldId) {
        switch (fieldId) {
            case 0: {

                synchronized (this) {
                    // Adds bit 1, for example 2 to 3. Returning true tells the caller to rebind.
                    this.dirtyFlags |= 1L;
                    return true;
                }
            }
            default: {
                return false;
            }

        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }


}
