/*
 * Binds a small layout made of a container with one text view found by id; it declares no
 * variables or includes. Its dirty state is one bit: invalidateAll sets it and requests a rebind,
 * executeBindings clears it without writing to any view, and hasPendingBindings reports whether
 * the bit is still set.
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

public class CxjzTextBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The text view takes slot 1, and the container root is slot 0.
        sViewsWithIds.put(R.id.text_cxjz, 1);
    }
    // views
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView cxjzText;

    // runtime
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock is the whole pass, since no view here depends on data.
            mDirtyFlags = 0;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x1 is enough to make hasPendingBindings return true until the next
                // pass.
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
        // No variables exist, so every call is ignored and still returns true.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public CxjzTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // With zero local fields nothing is observed, and onFieldChange returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        // Clearing the root's tag removes the marker that mapBindings used to find it.
        this.container.setTag(null);
        this.cxjzText = (TextView) bindings[1];
        setRootTag(root);
        // This replaces the all-ones initial flags with 0x1 and queues the first rebind.
        invalidateAll();
    }
// dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
