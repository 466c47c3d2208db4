/*
 * Holds the views of a password login form: a focus container, phone and password inputs, a delete
 * area and two image views. The constructor maps seven slots, assigns each typed field from its
 * slot, clears the root's tag, stores the binding on the root and calls invalidateAll. No data is
 * bound, so a binding pass only zeroes mDirtyFlags, which ends the pending state reported by
 * hasPendingBindings.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obdenix.uubaoku.R;

public class PassLoginBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final LinearLayout layJiaodian;

    @NonNull
    public final LinearLayout layRoot;
    /**
     * The field names differ from the resource ids: etPassNum comes from tv_pass_num, etPhoneNum
     * from tv_phone_num, and the two image views from passImgYes and passImgNo.
     */
    @NonNull
    public final EditText etPassNum;
    @NonNull
    public final EditText etPhoneNum;

    @NonNull
    public final ImageView ivPassNo;

    @NonNull
    public final ImageView ivPassYes;

    @NonNull
    public final RelativeLayout relDelete;

    private long mDirtyFlags = -1;

    static {
        // Maps each resource id to its slot, 1 to 6; slot 0, the root, is not listed.
        sViewsWithIds.put(R.id.lay_jiaodian, 1);
        sViewsWithIds.put(R.id.tv_phone_num, 2);
        sViewsWithIds.put(R.id.rel_delete, 3);
        sViewsWithIds.put(R.id.tv_pass_num, 4);
        sViewsWithIds.put(R.id.passImgYes, 5);
        sViewsWithIds.put(R.id.passImgNo, 6);
    }

    public PassLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root in 0 and the six views mapped by id in 1 to 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.layJiaodian = (LinearLayout) bindings[1];
        this.layRoot = (LinearLayout) bindings[0];
        this.layRoot.setTag(null);
        // Each cast must match the view type at its slot, otherwise it throws ClassCastException;
        // for example, slot 4 must be an EditText and slot 3 a RelativeLayout.
        this.ivPassNo = (ImageView) bindings[6];
        this.ivPassYes = (ImageView) bindings[5];
        this.relDelete = (RelativeLayout) bindings[3];
        this.etPassNum = (EditText) bindings[4];
        this.etPhoneNum = (EditText) bindings[2];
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
     * Returns false for any change, so no observed field can trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts any variable id while storing nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        // Zeroing under the lock is what turns hasPendingBindings false after a pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // batch finished
    }

}
