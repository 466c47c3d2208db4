/*
 * Binds a layout of eleven views under a private root LinearLayout. The constructor copies each
 * view from the mapBindings array into a field, using the slot that sViewsWithIds gives it, and
 * slot 0 holds the root. This layout's table differs from the header bindings: tv_name sits at
 * slot 4, and lay_submit takes slot 11. dirtyFlags is guarded by the instance lock. invalidateAll
 * sets it to 1 and requests a rebind, and executeBindings clears it.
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

public class ShareSubmitBinding extends ViewDataBinding {

    /**
     * Null because the layout has no includes.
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
    public final LinearLayout laySubmit;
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
    private long dirtyFlags;
    /**
     * Private; callers reach the root through the base class's root view instead.
     */
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Declared after the root field but assigned from slot 3.
     */
    @NonNull
    public final LinearLayout llClose;

    static {
        sIncludes = null;
        // R.id.lay_submit is last at 11, so laySubmit reads bindings[11].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rel_share_zanwei, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.ll_close, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.ll_share, 5);
        sViewsWithIds.put(R.id.iv_right, 6);
        sViewsWithIds.put(R.id.ll_share1, 7);
        sViewsWithIds.put(R.id.iv_right1, 8);
        sViewsWithIds.put(R.id.ll_set, 9);
        sViewsWithIds.put(R.id.tv_confirm, 10);
        sViewsWithIds.put(R.id.lay_submit, 11);
    }

    public ShareSubmitBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // No observable local fields.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // 12 slots: the root plus eleven ids.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, ShareSubmitBinding.sIncludes, ShareSubmitBinding.sViewsWithIds);
        this.imgRight = (ImageView) bindings[6];
        this.imgRight1 = (ImageView) bindings[8];
        this.laySubmit = (LinearLayout) bindings[11];
        this.llClose = (LinearLayout) bindings[3];
        this.llSet = (LinearLayout) bindings[9];
        this.llShare = (LinearLayout) bindings[5];
        this.llShare1 = (LinearLayout) bindings[7];
        // The root is in slot 0; its tag is cleared after mapping.
        this.rootLayout = (LinearLayout) bindings[0];
        (this.rootLayout).setTag((Object) null);
        this.relShareZanwei = (RelativeLayout) bindings[1];
        this.tvConfirm = (TextView) bindings[10];
        this.tvName = (TextView) bindings[4];
        this.tvTitle = (TextView) bindings[2];
        this.setRootTag(root);
        // Leaves flag 1 set, so the first hasPendingBindings() call returns true.
        this.invalidateAll();
    }

    /**
     * Sets flag 1 under the lock, then requests a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    /**
     * Non-zero flags mean pending, and the check holds the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clears the flag under the lock; the views are not touched.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    /**
     * Returns true for any id without storing the value.
     */
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    /**
     * Always false, so no field change marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
