/*
 * Binds a layout whose only mapped view is its RelativeLayout root, exposed as rootLayout. Both
 * lookup tables are null, so the tree walk fills a single slot. The dirty flag is set on
 * construction and cleared by a pass that has nothing else to do.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

public class RelativeLayoutBinding extends ViewDataBinding  {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;;
;

    @Nullable
    private static final SparseIntArray viewsWithIds = null;;
;
    @NonNull
    public final RelativeLayout rootLayout;

    public RelativeLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One slot, index 0, the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's tag served the tree walk; it is cleared so setRootTag can attach this binding
        // to the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local observable fields were reserved in the super call, so there is nothing to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
