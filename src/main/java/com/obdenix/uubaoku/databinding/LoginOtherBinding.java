/*
 * Holds the views of an alternative-login bar: a container and three login text views. The
 * constructor maps five slots, assigns the fields, clears the root's tag, stores the binding on
 * the root and calls invalidateAll. No data is bound, so a binding pass only resets mDirtyFlags to
 * zero, and hasPendingBindings reports whether that has happened.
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

public class LoginOtherBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final LinearLayout layOther;

    /**
     * Private root, reachable only through getRoot().
     */
    @NonNull
    private final LinearLayout layRoot;
    @NonNull
    public final TextView qqLoginTv;
    @NonNull
    public final TextView sinaLoginTv;
    @NonNull
    public final TextView wechatLoginTv;

    private long mDirtyFlags = -1;

    static {
        // Maps each resource id to its slot, 1 to 4; slot 0, the root, is not listed.
        sViewsWithIds.put(R.id.lay_other, 1);
        sViewsWithIds.put(R.id.wechatLoginTv, 2);
        sViewsWithIds.put(R.id.qqLoginTv, 3);
        sViewsWithIds.put(R.id.sinaLoginTv, 4);
    }
    public LoginOtherBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root in 0 and the four views mapped by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.layOther = (LinearLayout) bindings[1];
        this.layRoot = (LinearLayout) bindings[0];
        this.layRoot.setTag(null);
        this.qqLoginTv = (TextView) bindings[3];
        this.sinaLoginTv = (TextView) bindings[4];
        this.wechatLoginTv = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single bit 0x1 under the lock, then schedules a pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns false for any change, so nothing observed can trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reports every variable as set while storing nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        // Read and reset under one lock, so an invalidateAll racing with this pass is either
        // cleared or left pending, never half-applied.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // batch finished
    }

}
