/*
 * Binds the group management layout, which includes one layout at slot 1 plus a toggle button and
 * a linear layout found by id. After mapping the views, the constructor registers the include as a
 * contained binding and calls invalidateAll(), marking both levels dirty. hasPendingBindings() and
 * executeBindings() consult this binding's dirtyFlags first and then the include, so the include's
 * work runs within this class's pass. A field 0 change in the include ORs bit 1 into the flags.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.zcw.togglebutton.ToggleButton;
import com.obdenix.uubaoku.R;

public class GroupManageBinding extends ViewDataBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;


    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1;
    @Nullable
    public final ShareDialogBinding capacityInclude;
    @NonNull
    public final LinearLayout manageLayout;
    @NonNull
    public final ToggleButton manageSwitch;
    @NonNull
    private final LinearLayout rootLayout;

    // Included layout at binding index 1, then the views with ids mapped to their binding indices
    static {
        // 4 slots: the root at 0, the include at 1 and two ids at 2 and 3. Keep this equal to the
        // count passed to mapBindings().
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include under the root goes into slot 1 and is inflated from
        // R.layout.include_capacity_rob2.
        sIncludes.setIncludes(0, new String[]{"include_capacity_rob2"}, new int[]{1}, new int[]{R.layout.include_capacity_rob2});

        sViewsWithIds = new SparseIntArray();
        // Slot 2 is cast to ToggleButton and slot 3 to LinearLayout in the constructor.
        sViewsWithIds.put(R.id.groupsmanage_switch, 2);
        sViewsWithIds.put(R.id.groupsmanage_llzr, 3);
    }

    public GroupManageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One tracked local field, id 0, stands for the include.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);

        this.manageLayout = (LinearLayout) bindings[3];
        this.manageSwitch = (ToggleButton) bindings[2];
        // invalidateAll() and hasPendingBindings() use this without a null check, so slot 1 must hold the include.
        this.capacityInclude = (ShareDialogBinding) bindings[1];
        setContainedBinding(this.capacityInclude);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag the root carried for the lookup.
        this.rootLayout.setTag(null);
        // Associates this binding with the root view.
        setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Marks this binding with 2, invalidates the include, and requests a rebind, in that order.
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
        // Own flags decide first. At 0, the include's pending state gives the answer.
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
             // Copy and reset under the lock. The copy is not read afterwards.
             dirtyFlags = this.dirtyFlags;
             this.dirtyFlags = 0L;
         }

         // Runs the include's pending bindings within this pass.
         executeBindingsOn(this.capacityInclude);
     }

     @Override
     protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
         // Only local id 0 is routed, to onCapacityChanged(). Others return false.
         switch (localFieldId) {
             case 0: {
                 return onCapacityChanged((ShareDialogBinding) object, fieldId);
             }
         }

         return false;
     }

    private boolean onCapacityChanged(ShareDialogBinding capacityBinding, int fieldId) {
        switch (fieldId) {
            case 0: {

                synchronized (this) {
                    // ORs bit 1 into the flags, so 2 becomes 3. Returning true asks for a rebind.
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
