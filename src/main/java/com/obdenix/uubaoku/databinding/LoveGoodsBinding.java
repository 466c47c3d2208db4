/*
 * Wraps a layout whose root LinearLayout holds a RecyclerView, and keeps both as public fields.
 * The constructor maps two slots, clears the root's tag, stores the binding on the root and calls
 * invalidateAll. That call sets mDirtyFlags to 0x1 and schedules a pass, and hasPendingBindings
 * reports the flag until executeBindings zeroes it.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obdenix.uubaoku.R;

/**
 * Binding for a root LinearLayout holding one RecyclerView. Nothing is bound, so executeBindings() only clears
 * the flags.
 */
public class LoveGoodsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only the RecyclerView is mapped by id, to slot 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final LinearLayout layRoot;
    @NonNull
    public final RecyclerView recLovegoods;

    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.rec_lovegoods, 1);
    }
    public LoveGoodsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root in 0 and the RecyclerView in 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.layRoot = (LinearLayout) bindings[0];
        this.layRoot.setTag(null);
        this.recLovegoods = (RecyclerView) bindings[1];
        // Stores this binding on the root view for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }

        requestRebind();
    }

    /**
     * Pending only while mDirtyFlags is nonzero; there are no child bindings.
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
     * Accepts any variable id without storing it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Clearing under the lock keeps a concurrent invalidateAll from being lost between the read and
     * the reset.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // batch finished
    }

}
