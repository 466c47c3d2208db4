/*
 * Binds an error layout that holds a container and two text views, and holds no data variables.
 * The constructor maps four slots, clears the root's tag, stores the binding on the root and calls
 * invalidateAll. The dirty flag then stays nonzero until executeBindings zeroes it, and clearing
 * it is all a binding pass does here.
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

import com.obdenix.uubaoku.R;

public class ErrorBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings only fills the root slot and the views listed by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each resource id to its slot, 1 to 3; slot 0, the root, is not listed.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final LinearLayout layError;

    @NonNull
    public final LinearLayout layRoot;
    @NonNull
    public final TextView tetAgainError;
    @NonNull
    public final TextView tetContentError;

    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.lay_error, 1);
        sViewsWithIds.put(R.id.tet_content_error, 2);
        sViewsWithIds.put(R.id.tet_again_error, 3);
    }
    public ErrorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local observable fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // Four slots: the root in 0 and the three views mapped by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.layError = (LinearLayout) bindings[1];
        this.layRoot = (LinearLayout) bindings[0];
        this.layRoot.setTag(null);
        this.tetAgainError = (TextView) bindings[3];
        this.tetContentError = (TextView) bindings[2];
        // Stores this binding on the root view for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the starting value -1 with the single bit 0x1, then schedules a pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }

        requestRebind();
    }

    /**
     * Pending work is tracked only through mDirtyFlags, which is nonzero from construction until
     * executeBindings() zeroes it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reports every variable as set while storing nothing, since the layout binds no data.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing happen in one synchronized block, so a concurrent invalidateAll
        // lands either before the reset, and is cleared, or after it, and leaves the binding
        // pending.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // batch finished
    }

}
