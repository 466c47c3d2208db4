/*
 * Maps an info screen layout into fields: a root LinearLayout, an included layout bound as
 * IncludeCapacityRob1Binding, two LinearLayout rows and four text views, all cast from the
 * eight-slot array mapBindings returns. A synchronized dirty-flag long records invalidation and
 * changes from the included binding. hasPendingBindings also asks that binding, and
 * executeBindings clears the flags and only runs its bindings.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;

public class CompanyIntroBinding extends ViewDataBinding {
    
    @Nullable
    private static final IncludedLayouts sIncludes;
    
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // 0x1: included layout changed, 0x2: full rebind requested
    private long dirtyFlags = -1;
    
    @Nullable
    public final IncludeCapacityRob1Binding includedCapacityRob;
    @NonNull
    public final LinearLayout servicePhoneLayout;
    @NonNull
    public final LinearLayout visitionLayout;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView companyIntroText;
    @NonNull
    public final TextView noNewVisitionText;
    @NonNull
    public final TextView privacyText;
    @NonNull
    public final TextView updateVisitionText;

    static {
        // Eight slots: root 0, the include 1, and the ids listed below in slots 2 to 7.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"include_capacity_rob1"}, new int[] {1}, new int[] {R.layout.include_capacity_rob1});
        sViewsWithIds = new SparseIntArray();
        // Each slot number here is the array index the constructor casts; changing one without the
        // other puts a view in the wrong field or fails the cast.
        sViewsWithIds.put(R.id.lay_visition, 2);
        sViewsWithIds.put(R.id.tet_update_visition, 3);
        sViewsWithIds.put(R.id.tet_nonew_visition, 4);
        sViewsWithIds.put(R.id.tet_company_introduce, 5);
        sViewsWithIds.put(R.id.lay_service_phone, 6);
        sViewsWithIds.put(R.id.tet_provacy, 7);
    }
    public CompanyIntroBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A local field count of 1 covers the included binding as field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.includedCapacityRob = (IncludeCapacityRob1Binding) bindings[1];
        // Makes this binding the container, so the included one defers its rebinds here.
        setContainedBinding(this.includedCapacityRob);
        this.servicePhoneLayout = (LinearLayout) bindings[6];
        this.visitionLayout = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings matched to place the root in slot 0.
        this.rootLayout.setTag(null);
        this.companyIntroText = (TextView) bindings[5];
        this.noNewVisitionText = (TextView) bindings[4];
        this.privacyText = (TextView) bindings[7];
        this.updateVisitionText = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Resets the flags to 2, invalidates the included binding and requests one pass.
     */
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 2;
        }
        this.includedCapacityRob.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedCapacityRob.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChildChanged((IncludeCapacityRob1Binding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 ORs 0x1 into the flags and returns true; starting from 0 this gives 1, and from 2
     * it gives 3.
     */
    private boolean onChildChanged(IncludeCapacityRob1Binding IncludedCapacityRob, int fieldId) {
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
     * Taking and zeroing the flags in one locked block keeps a later change from being erased.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.includedCapacityRob);

    }
    /**
     * Returns true for every id but keeps no value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
