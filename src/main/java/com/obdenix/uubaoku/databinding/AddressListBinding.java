/*
 * Binds the address list layout: a static table assigns seven view slots, two of which hold nested
 * bindings for included layouts, and the constructor casts each slot into a field. The two nested
 * bindings are tracked as local fields 0 and 1. A change reported by either one sets its own bit
 * in mDirtyFlags, and invalidateAll sets bit 0x4. executeBindings clears the flags and runs both
 * nested bindings, while hasPendingBindings checks the local flags and then each nested binding.
 */
package com.obdenix.uubaoku.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;

public class AddressListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The first argument of each setIncludes is the slot of the parent view: the capacity
        // include sits under the root (slot 0) and fills slot 2, and the no-data include sits
        // under slot 1, the frame, and fills slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"include_capacity_rob2"}, new int[] {2}, new int[] {R.layout.include_capacity_rob2});
        sIncludes.setIncludes(1, new String[] {"nodata_layout"}, new int[] {3}, new int[] {R.layout.nodata_layout});
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 4 to 6, after the root, the frame and the two includes.
        sViewsWithIds.put(R.id.address_llsousuo, 4);
        sViewsWithIds.put(R.id.address_smartrefresh, 5);
        sViewsWithIds.put(R.id.address_recycle_y, 6);
    }
    // views
    @NonNull
    public final RecyclerView addressRecycler;
    @Nullable
    public final ShareDialogBinding capacityRob;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    public final LinearLayout rootLayout;
    @Nullable
    public final CxjzTextBinding nodata;
    @NonNull
    private final LinearLayout searchLayout;

    // runtime
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a change that arrives during this
            // pass sets a fresh bit and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both nested bindings run on every pass, whatever the snapshot holds.
        executeBindingsOn(capacityRob);
        executeBindingsOn(nodata);
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full invalidation and leaves bits 0x1 and 0x2 for changes coming
                // from the two includes.
                mDirtyFlags = 0x4L;
        }
        // The includes are invalidated as well, so a full rebind reaches their views too.
        capacityRob.invalidateAll();
        nodata.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (capacityRob.hasPendingBindings()) {
            return true;
        }
        if (nodata.hasPendingBindings()) {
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
        // localFieldId follows the registration order, 0 for capacityRob and 1 for nodata; any
        // other id reports no change.
        switch (localFieldId) {
        case 0 :
            return onChangeCapacity((ShareDialogBinding) object, fieldId);
        case 1 :
            return onChangeNoData((CxjzTextBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the parent dirty, with bit 0x1; any other id returns false and leaves
     * the flags unchanged.
     */
    private boolean onChangeCapacity(ShareDialogBinding Capacity, int fieldId) {
        // field id 0 stands for the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoData(CxjzTextBinding NoData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public AddressListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the count of local fields and matches the two cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.addressRecycler = (RecyclerView) bindings[6];
        this.capacityRob = (ShareDialogBinding) bindings[2];
        setContainedBinding(this.capacityRob);
        this.nodata = (CxjzTextBinding) bindings[3];
        setContainedBinding(this.nodata);
        this.refreshLayout = (SmartRefreshLayout) bindings[5];
        // The root is slot 0 and is kept as searchLayout, while rootLayout holds slot 4, the view
        // with id address_llsousuo.
        this.searchLayout = (LinearLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to locate this view.
        this.searchLayout.setTag(null);
        this.frameLayout = (FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[4];
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones by now; invalidateAll
        // replaces that with 0x4 and requests the first rebind.
        invalidateAll();
    }
// dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
