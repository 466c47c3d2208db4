/*
 * Binds a tab row of three text views and a divider view, all found by id, under a private root,
 * with no variables or includes. A single dirty bit covers its state: invalidateAll sets it and
 * requests a rebind, executeBindings clears it without writing to any view, and hasPendingBindings
 * reports whether the bit is still set.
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

public class SelectTabBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers decide which field gets which view: tet_s_all is slot 1, tet_s_d is slot 2,
        // tet_s_3 is slot 3 and view is slot 4.
        sViewsWithIds.put(R.id.tet_s_all, 1);
        sViewsWithIds.put(R.id.tet_s_d, 2);
        sViewsWithIds.put(R.id.tet_s_3, 3);
        sViewsWithIds.put(R.id.view, 4);
    }
    // views
    @NonNull
    public final TextView allText;
    @NonNull
    public final TextView dText;
    @NonNull
    public final View divider;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView threeText;

    // runtime
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock is the entire pass, since no view depends on data.
            mDirtyFlags = 0;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing else is tracked.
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
        // No variables are declared, so every id is ignored and true is returned.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public SelectTabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields: nothing is observed, and onFieldChange returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // allText takes slot 3 (tet_s_3), dText takes slot 1 (tet_s_all) and threeText takes slot
        // 2 (tet_s_d), as paired by sViewsWithIds.
        this.allText = (TextView) bindings[3];
        this.dText = (TextView) bindings[1];
        this.threeText = (TextView) bindings[2];
        // Slot 4 is the view with id view, kept as the plain View field divider.
        this.divider = (View) bindings[4];
        setRootTag(root);
        // This resets the all-ones initial flags to 0x1 and queues the first rebind.
        invalidateAll();
    }
// dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
