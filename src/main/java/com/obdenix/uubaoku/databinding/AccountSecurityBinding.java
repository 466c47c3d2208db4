/*
 * Holds typed references to the views of one inflated layout and to a single nested binding for
 * its included layout, and keeps the two in step when a rebind is requested. The constructor maps
 * the view tree into a 13-slot array using the two static tables, takes each view from its slot,
 * registers the nested binding as contained, and queues a first pass through invalidateAll.
 * mDirtyFlags is the state the methods share: invalidateAll and onChangeCapacityRob1 set bits,
 * hasPendingBindings reads them, and executeBindings clears them. Each pass binds no data of its
 * own and only forwards to the nested binding.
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

public class AccountSecurityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so the object counts as dirty until the constructor's
     * invalidateAll narrows it to 2. Bit 0x1 marks a change reported by the nested binding, and
     * bit 0x2 marks a full invalidation.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    public final IncludeCapacityRob1Binding includeCapacityRob1;
    @NonNull
    public final LinearLayout layHandPsw;
    @NonNull
    public final LinearLayout layLoginPsw;
    @NonNull
    public final LinearLayout layPswProduct;
    @NonNull
    public final LinearLayout laySmrz;
    @NonNull
    public final LinearLayout layUpdatePhone;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tetAccountCancel;
    @NonNull
    public final TextView tetHandPsw;
    @NonNull
    public final TextView tetLoginPsw;
    @NonNull
    public final TextView tetPhone;
    @NonNull
    public final TextView tetPswProduct;
    @NonNull
    public final TextView tetRealUsername;

    static {
        // The 13 slots match the count passed to mapBindings: slot 0 is the root, slot 1 is the
        // include, and slots 2 to 12 are the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The include named include_capacity_rob1 sits inside the view in slot 0, and its binding
        // is stored in slot 1.
        sIncludes.setIncludes(0, new String[]{"include_capacity_rob1"}, new int[]{1}, new int[]{R.layout.include_capacity_rob1});
        // Each slot number here must match the slot that the constructor casts to the same view,
        // or the casts get the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lay_smrz, 2);
        sViewsWithIds.put(R.id.tet_real_username, 3);
        sViewsWithIds.put(R.id.lay_update_phone, 4);
        sViewsWithIds.put(R.id.tet_phone, 5);
        sViewsWithIds.put(R.id.lay_login_psw, 6);
        sViewsWithIds.put(R.id.tet_login_psw, 7);
        sViewsWithIds.put(R.id.lay_hand_psw, 8);
        sViewsWithIds.put(R.id.tet_hand_psw, 9);
        sViewsWithIds.put(R.id.lay_psw_product, 10);
        sViewsWithIds.put(R.id.tet_psw_product, 11);
        sViewsWithIds.put(R.id.tet_account_cancel, 12);
    }

    public AccountSecurityBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The final 1 is the number of observed local fields; onFieldChange handles only local
        // field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.includeCapacityRob1 = (IncludeCapacityRob1Binding) bindings[1];
        // Registering the nested binding as contained means its rebind requests are routed through
        // this binding.
        this.setContainedBinding(this.includeCapacityRob1);
        this.layHandPsw = (LinearLayout) bindings[8];
        this.layLoginPsw = (LinearLayout) bindings[6];
        this.layPswProduct = (LinearLayout) bindings[10];
        this.laySmrz = (LinearLayout) bindings[2];
        this.layUpdatePhone = (LinearLayout) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, so it does not stay on the view.
        this.rootLayout.setTag(null);
        this.tetAccountCancel = (TextView) bindings[12];
        this.tetHandPsw = (TextView) bindings[9];
        this.tetLoginPsw = (TextView) bindings[7];
        this.tetPhone = (TextView) bindings[5];
        this.tetPswProduct = (TextView) bindings[11];
        this.tetRealUsername = (TextView) bindings[3];
        // Stores this binding on the root view, so it can be looked up from that view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: any pending 0x1 bit is replaced by the full-invalidation
            // bit 2.
            this.mDirtyFlags = 2L;
        }
        // The nested binding is invalidated first, so the next pass redraws it as well.
        this.includeCapacityRob1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Bindings are pending if this object is clean but the nested binding still has work, for
        // example after it was invalidated on its own.
        if (this.includeCapacityRob1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Local field 0 is the nested binding. Any other id is not observed here and
                // returns false, so it causes no rebind.
                return this.onChangeCapacityRob1((IncludeCapacityRob1Binding) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeCapacityRob1(final IncludeCapacityRob1Binding capacityRob1, final int fieldId) {
        // Only field id 0, a change of the whole object, marks this binding dirty. For example,
        // flags of 0 become 0x1 and true is returned. Other field ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Taking the flags and resetting them inside the lock means a change that arrives
            // during the pass sets a bit again and asks for another pass, so it is not lost.
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Runs the nested binding's pass outside the lock.
        this.executeBindingsOn(this.includeCapacityRob1);
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Stores nothing and reports every variable id as accepted, since this class holds no
        // variable fields.
        return true;
    }
}
