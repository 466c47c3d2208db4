/*
 * Binds a layout whose root LinearLayout holds an edit field, a delete image inside a
 * RelativeLayout, and one included layout exposed as a ShareDialogBinding. The static tables tell
 * mapBindings which bindings slot each view and the include land in. The constructor casts those
 * slots into fields and then calls invalidateAll(). Dirty state lives in mDirtyFlags under the
 * object lock: bit 2 marks a full invalidation and bit 1 a change reported by the include. Pending
 * checks and execution both carry on into capacityRob2, so its pending work keeps
 * hasPendingBindings() true even when this binding's own flags are zero.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obdenix.uubaoku.R;

public class AlterNameBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText alterNameEdit;
    @NonNull
    public final ImageView deleteImage;
    @NonNull
    public final RelativeLayout deleteLayout;
    @Nullable
    public final ShareDialogBinding capacityRob2;
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    static {
        // The 5 matches the slot count handed to mapBindings(...) in the constructor, which covers slots 0
        // through 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Slot 0, the root LinearLayout, contains the include_capacity_rob2 layout, whose binding
        // is stored in slot 1.
        sIncludes.setIncludes(0, new String[]{"include_capacity_rob2"},
                new int[]{1},
                new int[]{R.layout.include_capacity_rob2});
        // Each id maps to the slot read in the constructor: 2 for the edit field, 3 for the delete
        // layout and 4 for the delete image.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.altername_edit, 2);
        sViewsWithIds.put(R.id.altername_rldelete, 3);
        sViewsWithIds.put(R.id.altername_imgdelete, 4);
    }

    public AlterNameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 matches the one local field id, 0, dispatched in onFieldChange(int, Object, int).
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mDirtyFlags = -1L;
        this.alterNameEdit = ((EditText) bindings[2]);
        this.deleteImage = ((ImageView) bindings[4]);
        this.deleteLayout = ((RelativeLayout) bindings[3]);
        this.capacityRob2 = ((ShareDialogBinding) bindings[1]);
        // Registering the include as contained lets its rebind requests pass up to this binding.
        setContainedBinding(this.capacityRob2);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces any earlier bits, including the -1 set in the constructor and a
            // bit 1 left by the include.
            this.mDirtyFlags = 2L;
        }
        this.capacityRob2.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.capacityRob2.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeCapacityRob2((ShareDialogBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0 on the include sets bit 1, so after invalidateAll() the value 2 becomes 3.
     * Any other id returns false, reporting no change.
     */
    private boolean onChangeCapacityRob2(ShareDialogBinding capacityRob2, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.capacityRob2);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
