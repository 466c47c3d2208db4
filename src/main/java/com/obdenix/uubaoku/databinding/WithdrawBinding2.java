/*
 * Binds a withdraw layout whose root LinearLayout includes one capacity layout, exposed as a
 * ShareDialogBinding, and holds five TextViews found by id. The constructor casts the seven slots
 * and registers the include as contained before invalidateAll(). mDirtyFlags uses bit 2 for a full
 * invalidation and bit 1 when the include reports field 0. Pending checks and execution both carry
 * on into capacityRob2.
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

public class WithdrawBinding2 extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final ShareDialogBinding capacityRob2;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView alinumText;
    @NonNull
    public final TextView alinumBindText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView submitText;
    @NonNull
    public final TextView withdrawText;
    private long mDirtyFlags;

    static {
        // The 7 matches the slot count given to mapBindings(...) in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Slot 0, the root, contains include_capacity_rob2, whose binding fills slot 1.
        sIncludes.setIncludes(0, new String[]{"include_capacity_rob2"},
                new int[]{1},
                new int[]{R.layout.include_capacity_rob2});
        // Ids fill slots 2 to 6. For example, tet_withdraw_jl is slot 4, cast to withdrawText, and
        // tet_price is slot 5, cast to priceText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tet_alinum, 2);
        sViewsWithIds.put(R.id.tet_alinum_bind, 3);
        sViewsWithIds.put(R.id.tet_withdraw_jl, 4);
        sViewsWithIds.put(R.id.tet_price, 5);
        sViewsWithIds.put(R.id.tet_submit, 6);
    }

    public WithdrawBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 matches the one local field id, 0, handled in onFieldChange(int, Object, int).
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mDirtyFlags = -1L;
        this.capacityRob2 = ((ShareDialogBinding) bindings[1]);
        // Registering the include as contained routes its rebind requests through this binding.
        setContainedBinding(this.capacityRob2);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.alinumText = ((TextView) bindings[2]);
        this.alinumBindText = ((TextView) bindings[3]);
        this.priceText = ((TextView) bindings[5]);
        this.submitText = ((TextView) bindings[6]);
        this.withdrawText = ((TextView) bindings[4]);
        setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 drops any bit 1 left from an earlier include change.
            this.mDirtyFlags = 2L;
        }
        // The cascade into capacityRob2 runs only after the own bit is set, and before requestRebind().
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
        // Own flags are checked first, and when they are clear the include decides.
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
     * Field id 0 ORs in bit 1, so after invalidateAll() the value 2 becomes 3. Any other field id
     * returns false.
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
        // The include's pending bindings run in this same pass, after the own flags are cleared.
        executeBindingsOn(this.capacityRob2);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is accepted, and nothing is stored.
        return true;
    }
}
