/*
 * Binds a share header layout: the constructor fills eleven public view fields and the public root
 * LinearLayout from the array that mapBindings returns. It finds each slot through sViewsWithIds
 * and uses slot 0 for the root. The id-to-slot table and the set of fields match
 * ShareHeaderAltBinding. dirtyFlags is the only mutable state, and each method uses it under the
 * instance lock. invalidateAll sets it to 1 and schedules a rebind, hasPendingBindings tests it,
 * and executeBindings sets it to zero.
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

public class ShareHeaderBinding extends ViewDataBinding {

    /**
     * Null because nothing is included.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView imgRight;
    @NonNull
    public final ImageView imgRight1;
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
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTitle;
    /**
     * Public root view, set from slot 0.
     */
    @NonNull
    public final LinearLayout rootLayout;
    private long dirtyFlags;

    static {
        sIncludes = null;
        // The ids fill slots 1 to 11; R.id.tv_confirm maps to 11, the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rel_share_zanwei, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.ll_close, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.ll_share, 6);
        sViewsWithIds.put(R.id.iv_right, 7);
        sViewsWithIds.put(R.id.ll_share1, 8);
        sViewsWithIds.put(R.id.iv_right1, 9);
        sViewsWithIds.put(R.id.ll_set, 10);
        sViewsWithIds.put(R.id.tv_confirm, 11);
    }

    public ShareHeaderBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // No observable local fields.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // 12 slots cover the root and the eleven ids, so the count is one more than the highest
        // slot, 11.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, ShareHeaderBinding.sIncludes, ShareHeaderBinding.sViewsWithIds);
        this.imgBack = (ImageView) bindings[4];
        this.imgRight = (ImageView) bindings[7];
        this.imgRight1 = (ImageView) bindings[9];
        // The root is at slot 0; its tag is cleared after mapBindings reads it.
        this.rootLayout = (LinearLayout) bindings[0];
        (this.rootLayout).setTag((Object) null);
        this.llClose = (LinearLayout) bindings[3];
        this.llSet = (LinearLayout) bindings[10];
        this.llShare = (LinearLayout) bindings[6];
        this.llShare1 = (LinearLayout) bindings[8];
        this.relShareZanwei = (RelativeLayout) bindings[1];
        this.tvConfirm = (TextView) bindings[11];
        this.tvName = (TextView) bindings[5];
        this.tvTitle = (TextView) bindings[2];
        // Attaches the binding to the root view.
        this.setRootTag(root);
        // Leaves flag 1 set, so the first hasPendingBindings() call reports pending work.
        this.invalidateAll();
    }

    /**
     * Sets the flag under the lock; the rebind request is made after the lock is released.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks under the lock shared with invalidateAll and executeBindings().
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the flag to zero under the lock, with no view updates.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    /**
     * Returns true for any id and keeps nothing.
     */
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    /**
     * False for every field, so field changes never trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
