/*
 * Binds a layout with a title bar include, a TabLayout and a ViewPager under a LinearLayout root.
 * The constructor maps four slots, casts each one, registers the title bar binding as contained,
 * and starts with invalidateAll. mDirtyFlags is the shared state: invalidateAll and
 * onChangeCommonTitleBar set it, hasPendingBindings reads it, and executeBindings clears it and
 * then forwards to the nested title bar binding.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obdenix.uubaoku.R;

public class TabPagerBinding2 extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits set, so the binding is dirty until invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final TabLayout tabTop;
    @Nullable
    public final CommonWhiteTitleBarBinding includeCommonTitleBar;

    static {
        // Four slots: 0 is the root, 1 is the include, 2 is tabTop and 3 is pager.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The title bar layout sits in the root view (slot 0) and is bound into slot 1.
        sIncludes.setIncludes(0, new String[]{"common_white_title_bar"}, new int[]{1}, new int[]{R.layout.common_white_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabTop, 2);
        sViewsWithIds.put(R.id.pager, 3);
    }

    public TabPagerBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // One observed local field, matching case 0 below.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pager = (ViewPager) bindings[3];
        this.tabTop = (TabLayout) bindings[2];
        this.includeCommonTitleBar = (CommonWhiteTitleBarBinding) bindings[1];
        // Registering the title bar binding lets its rebind requests reach this parent.
        this.setContainedBinding(this.includeCommonTitleBar);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR, so the full-invalidation bit replaces any 0x1.
            this.mDirtyFlags = 2L;
        }
        this.includeCommonTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Reports pending work that exists only in the title bar binding.
        if (this.includeCommonTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeCommonTitleBar((CommonWhiteTitleBarBinding) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeCommonTitleBar(final CommonWhiteTitleBarBinding commonTitleBar, final int fieldId) {
        // A whole-object change, field id 0, sets 0x1; flags 0 become 1. Any other field id
        // returns false.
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
            final long dirtyFlags = this.mDirtyFlags;
            // Cleared inside the lock so a change during the pass is kept for the next one.
            this.mDirtyFlags = 0L;
        }
        this.executeBindingsOn(this.includeCommonTitleBar);
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Stores nothing; every variable id is reported as accepted.
        return true;
    }
}
