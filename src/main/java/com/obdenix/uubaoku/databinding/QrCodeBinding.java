/*
 * Binds a small layout made of a root, one included layout and an image view, filling three slots
 * through mapBindings when it is constructed. The included binding is registered as a child, so
 * this binding's invalidation and binding passes carry over to it. Bit 1 of mDirtyFlags records a
 * change reported by the include and bit 2 records a full rebind. executeBindings clears both and
 * runs the include's pass.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obdenix.uubaoku.R;

public class QrCodeBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final IncludeCapacityRob1Binding includeCapacity;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ImageView qrCodeImage;
    private long mDirtyFlags = -1L;

    public QrCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // 3 slots: the root at 0, the include at 1, and the view with id qrCodeIv at 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.includeCapacity = (IncludeCapacityRob1Binding)bindings[1];
        setContainedBinding(this.includeCapacity);
        this.rootLayout = (LinearLayout)bindings[0];
        // The root's tag is cleared after mapping; setRootTag then ties root to this binding.
        this.rootLayout.setTag((Object)null);
        this.qrCodeImage = (ImageView)bindings[2];
        setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigned, not OR-ed, so a pending bit 1 is dropped and 2 stands for the whole
            // layout.
            this.mDirtyFlags = 2L;
        }

        this.includeCapacity.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Only consulted when this binding's own flags are already 0.
        if(this.includeCapacity.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeIncludeCapacity((IncludeCapacityRob1Binding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIncludeCapacity(IncludeCapacityRob1Binding Binding, int fieldId) {
        // Only the child's all-fields change (id 0) is tracked. It sets bit 1 and returns true so
        // that a rebind is requested.
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;

                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        executeBindingsOn(this.includeCapacity);

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Ignores value and reports true whatever variableId is given.
        return true;
    }

    static {
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"include_capacity_rob1"}, new int[]{1}, new int[]{R.layout.include_capacity_rob1});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.qrCodeIv, 2);
    }
}
