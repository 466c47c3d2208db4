/*
 * Binds a tab layout: a tab indicator, a plain view and a view pager found by id, plus one
 * included layout at slot 1, all under a public root linear layout. The constructor fills the
 * fields from a five-slot mapBindings() result, registers the include as contained, and calls
 * invalidateAll(). dirtyFlags is the only mutable state, guarded by the instance lock. A rebinding
 * pass clears it and then runs the include's pending bindings.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obdenix.uubaoku.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TabViewPagerBinding extends ViewDataBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;


    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * All bits are set until the invalidateAll() call at the end of the constructor replaces them with 2.
     */
    private long dirtyFlags = -1L;
    @NonNull
    public final MagicIndicator tabIndicator;
    @NonNull
    public final ViewPager viewPager;
    @Nullable
    public final ShareDialogBinding capacityInclude;
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final View shapeView;

    // Included layout at binding index 1, then the views with ids mapped to their binding indices
    static {
        // 5 slots: the root at 0, the include at 1 and three ids at 2 to 4. Keep this equal to the
        // count passed to mapBindings().
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include under the root fills slot 1 and is inflated from
        // R.layout.include_capacity_rob2.
        sIncludes.setIncludes(0, new String[]{"include_capacity_rob2"}, new int[]{1}, new int[]{R.layout.include_capacity_rob2});

        sViewsWithIds = new SparseIntArray();
        // Slot 2 is cast to MagicIndicator, slot 3 to View and slot 4 to ViewPager in the
        // constructor.
        sViewsWithIds.put(R.id.tab, 2);
        sViewsWithIds.put(R.id.shape_view, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }

    public TabViewPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field, id 0, is tracked for the include.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);

        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag after the lookup.
        this.rootLayout.setTag(null);

        this.shapeView = (View) bindings[3];

        this.tabIndicator = (MagicIndicator) bindings[2];
        // invalidateAll() and hasPendingBindings() use this without a null check, so slot 1 must hold the include.
        this.capacityInclude = (ShareDialogBinding) bindings[1];
        setContainedBinding(this.capacityInclude);
        this.viewPager = (ViewPager) bindings[4];
        // Registers this binding on the root view.
        setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Sets own flags to 2, invalidates the include, then requests a rebind.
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
        // True while own flags are non-zero. Otherwise the include's pending state decides.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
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
             // Reads and zeroes in one locked step. The read value is not used afterwards.
             dirtyFlags = this.dirtyFlags;
             this.dirtyFlags = 0L;
         }

         // Runs the include's pending bindings in this pass.
         executeBindingsOn(this.capacityInclude);

     }

     @Override
     protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
         // Local id 0 goes to onCapacityChanged(). Other ids return false.
         switch (localFieldId) {
             case 0: {
                 return this.onCapacityChanged((ShareDialogBinding) object, fieldId);
             }
         }
         return false;
     }

    private boolean onCapacityChanged(ShareDialogBinding capacityBinding, int fieldId) {
        switch (fieldId) {
            case 0: {

                synchronized (this) {
                    // ORs in bit 1, turning 2 into 3, and returns true so a rebind follows.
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
