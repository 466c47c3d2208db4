/*
 * Binds a help-center layout that holds one included binding in slot 1, eleven views, and a
 * LinearLayout root. The constructor registers the included binding with setContainedBinding, so
 * the include's changes reach this binding through onFieldChange as local field 0. invalidateAll,
 * hasPendingBindings and executeBindings each act on this binding's dirtyFlags first and then
 * forward to shareDialog, so pending state and rebinds cover both layouts. The flags are changed
 * under the instance lock: invalidateAll writes 2, onChangeShareDialog ORs in 1, and
 * executeBindings resets them to 0.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;

public class HelpCenterBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView helpcenterButton;
    @NonNull
    public final EditText helpcenterEdit;
    @NonNull
    public final ImageView imgDelete;
    @NonNull
    public final LinearLayout llGyyx;
    @NonNull
    public final LinearLayout llPfswt;
    @NonNull
    public final LinearLayout llShfw;
    @NonNull
    public final LinearLayout llXswt;
    @NonNull
    public final LinearLayout llYhwt;
    @NonNull
    public final LinearLayout llZxkf;
    @NonNull
    public final RecyclerView helpcenterRv;
    @NonNull
    public final ImageView imgSearch;
    @Nullable
    public final ShareDialogBinding shareDialog;
    // bit 0: the included layout changed; bit 1: everything is invalid
    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    public HelpCenterBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 1 reserves one observable local field, which the included binding uses as id 0.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        // 13 slots: the root at 0, the include at 1, and ids 2 to 12 from sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 13, HelpCenterBinding.sIncludes, HelpCenterBinding.sViewsWithIds);
        this.helpcenterButton = (TextView) bindings[12];
        this.helpcenterEdit = (EditText) bindings[3];
        this.imgDelete = (ImageView) bindings[4];
        this.llGyyx = (LinearLayout) bindings[5];
        this.llPfswt = (LinearLayout) bindings[7];
        this.llShfw = (LinearLayout) bindings[9];
        this.llXswt = (LinearLayout) bindings[8];
        this.llYhwt = (LinearLayout) bindings[6];
        this.llZxkf = (LinearLayout) bindings[10];
        this.helpcenterRv = (RecyclerView) bindings[11];
        this.imgSearch = (ImageView) bindings[2];
        this.shareDialog = (ShareDialogBinding) bindings[1];
        // Makes this binding the parent of the included one, so the include's pending work is
        // driven through this binding.
        setContainedBinding(this.shareDialog);
        this.rootLayout = (LinearLayout) bindings[0];
        (this.rootLayout).setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // Invalidates the include too, so a full rebind refreshes both layouts.
        this.shareDialog.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // This binding's own flags are clear at this point, so pending work can still come from
        // the include.
        if (this.shareDialog.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field 0 is the included binding; other ids are ignored.
        switch (localFieldId) {
            case 0:
                return this.onChangeShareDialog((ShareDialogBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeShareDialog(final ShareDialogBinding ShareDialog, final int fieldId) {
        // Only field id 0 sets bit 0 and returns true, which leads the base class to schedule a
        // rebind; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Runs the include's pending bindings after clearing this binding's flags.
        executeBindingsOn(this.shareDialog);
    }

    /**
     * Returns true for any id without storing the variable.
     */
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    static {
        // Sized 13 like the bindings array.
        sIncludes = new IncludedLayouts(13);
        sViewsWithIds = new SparseIntArray();
        // The root at index 0 holds one include, matched by the given layout name and id, and its
        // binding goes into slot 1.
        sIncludes.setIncludes(0, new String[]{"include_capacity_rob2"}, new int[]{1}, new int[]{R.layout.include_capacity_rob2});
        // The remaining ids start at slot 2 because the include takes slot 1.
        sViewsWithIds.put(R.id.img_search, 2);
        sViewsWithIds.put(R.id.helpcenter_edit, 3);
        sViewsWithIds.put(R.id.helpcenter_imgdelete, 4);
        sViewsWithIds.put(R.id.helpcenter_llgyyx, 5);
        sViewsWithIds.put(R.id.helpcenter_llyhwt, 6);
        sViewsWithIds.put(R.id.helpcenter_llpfswt, 7);
        sViewsWithIds.put(R.id.helpcenter_llxswt, 8);
        sViewsWithIds.put(R.id.helpcenter_llshfw, 9);
        sViewsWithIds.put(R.id.helpcenter_llzxkf, 10);
        sViewsWithIds.put(R.id.helpcenter_rv, 11);
        sViewsWithIds.put(R.id.helpcenter_button, 12);
    }
}
