/*
 * Binds a row made of a root layout and one text view found by id, with no variables or includes.
 * A single dirty bit drives its state: invalidateAll sets it and asks for a rebind,
 * executeBindings clears it without touching the views, and hasPendingBindings reports whether it
 * is set.
 */
package com.obdenix.uubaoku.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;

import com.obdenix.uubaoku.R;

public class DeleteItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The text view takes slot 1; slot 0 is the untagged root, which stays private.
        sViewsWithIds.put(R.id.text_delete, 1);
    }
    // views
    @NonNull
    public final TextView deleteText;
    @NonNull
    private final LinearLayout rootLayout;

    // runtime
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The pass consists only of this clearing, done under the lock that guards every
            // access to the flags.
            mDirtyFlags = 0;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices because there is no variable or include to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // No variables are declared, so the id and value are ignored and true is returned.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public DeleteItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields: nothing is observed, and onFieldChange returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The tag is cleared once mapBindings has used it to locate the root.
        this.rootLayout.setTag(null);
        this.deleteText = (TextView) bindings[1];
        setRootTag(root);
        // This overwrites the all-ones initial flags with 0x1 and requests the first rebind.
        invalidateAll();
    }
// dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
