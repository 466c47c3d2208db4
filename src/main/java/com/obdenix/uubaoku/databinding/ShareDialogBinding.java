/*
 * Binds a share-dialog layout: the constructor reads twelve views and the root LinearLayout from
 * the mapBindings array and exposes the root as a public field. Each slot comes from
 * sViewsWithIds, and the root is at slot 0. dirtyFlags is guarded by the instance lock.
 * invalidateAll sets it to 1, executeBindings clears it, and hasPendingBindings reports whether it
 * is non-zero. When this binding is contained in a parent, the parent drives these methods through
 * its own invalidate, pending and execute calls.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;

/**
 * Binding for a share dialog layout. HelpCenterBinding casts its included slot to this type and
 * calls invalidateAll and hasPendingBindings() on it.
 */
public class ShareDialogBinding extends ViewDataBinding {

    /**
     * Null because this layout has no includes of its own.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView imgRight;
    @NonNull
    public final ImageView imgRight1;
    @NonNull
    public final LinearLayout llCancel;
    @NonNull
    public final LinearLayout llClose;
    @NonNull
    public final LinearLayout llSet;
    @NonNull
    public final LinearLayout llShare;
    @NonNull
    public final LinearLayout llShare1;
    @NonNull
    public final RelativeLayout relShareZanwei;
    @NonNull
    public final TextView textCancel;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTitle;
    private long dirtyFlags;
    /**
     * Public, so callers can reach the root through this field as well as through the binding's
     * root view.
     */
    @NonNull
    public final LinearLayout rootLayout;

    static {
        sIncludes = null;
        // R.id.ll_cancel maps to 4, so bindings[4] becomes llCancel; the ids fill slots 1 to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rel_share_zanwei, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.ll_close, 3);
        sViewsWithIds.put(R.id.ll_cancel, 4);
        sViewsWithIds.put(R.id.text_cancel, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.ll_share, 7);
        sViewsWithIds.put(R.id.iv_right, 8);
        sViewsWithIds.put(R.id.ll_share1, 9);
        sViewsWithIds.put(R.id.iv_right1, 10);
        sViewsWithIds.put(R.id.ll_set, 11);
        sViewsWithIds.put(R.id.tv_confirm, 12);
    }

    public ShareDialogBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // No observable local fields are registered.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // 13 slots: the root plus twelve mapped ids.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 13, ShareDialogBinding.sIncludes, ShareDialogBinding.sViewsWithIds);
        this.imgRight = (ImageView) bindings[8];
        this.imgRight1 = (ImageView) bindings[10];
        // The root sits in slot 0 and has its tag cleared after mapping.
        this.rootLayout = (LinearLayout) bindings[0];
        (this.rootLayout).setTag((Object) null);
        this.llCancel = (LinearLayout) bindings[4];
        this.llClose = (LinearLayout) bindings[3];
        this.llSet = (LinearLayout) bindings[11];
        this.llShare = (LinearLayout) bindings[7];
        this.llShare1 = (LinearLayout) bindings[9];
        this.relShareZanwei = (RelativeLayout) bindings[1];
        this.textCancel = (TextView) bindings[5];
        this.tvConfirm = (TextView) bindings[12];
        this.tvName = (TextView) bindings[6];
        this.tvTitle = (TextView) bindings[2];
        this.setRootTag(root);
        // Leaves flag 1 set. A parent binding's hasPendingBindings() then reports pending through this one until
        // executeBindings() runs.
        this.invalidateAll();
    }

    /**
     * Sets flag 1 under the lock before requesting the rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checked under the same lock that invalidateAll and executeBindings() use.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Resets the flag under the lock and sets no view values, so the next hasPendingBindings call
     * returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    /**
     * Returns true for any id without storing anything.
     */
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    /**
     * Returns false for every field, so nothing here marks the binding dirty.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
