/*
 * Binds a layout made of a title bar include, a refresh container and a recycler under a
 * LinearLayout root. The constructor maps four slots, keeps the root public, and registers the
 * title bar binding as contained before queuing the first pass with invalidateAll. The methods
 * share mDirtyFlags: invalidateAll and onChangeCommonTitleBar set it, hasPendingBindings reads it,
 * and executeBindings clears it and then runs only the title bar binding's pass.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;

public class RefreshRecyclerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set; bit 0x1 is a title bar change and bit 0x2 is full invalidation.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final LinearLayout rootLayout;
    @Nullable
    public final CommonWhiteTitleBarBinding includeCommonTitleBar;

    static {
        // Four slots: 0 is the root, 1 is the title bar include, 2 is refreshLayout and 3 is
        // recyclerView.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // common_white_title_bar is nested directly in the root (slot 0), and its binding is
        // stored in slot 1.
        sIncludes.setIncludes(0, new String[]{"common_white_title_bar"}, new int[]{1}, new int[]{R.layout.common_white_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    public RefreshRecyclerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // A single observed local field, handled as case 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.recyclerView = (RecyclerView) bindings[3];
        this.refreshLayout = (SmartRefreshLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings relied on; the root tag is set again just below through
        // setRootTag.
        this.rootLayout.setTag(null);
        this.includeCommonTitleBar = (CommonWhiteTitleBarBinding) bindings[1];
        // From here on, rebind requests from the title bar pass through this binding.
        this.setContainedBinding(this.includeCommonTitleBar);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to exactly 2, dropping any earlier 0x1.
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
        // Work that is queued only in the title bar still counts as pending here.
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
        // Only field id 0 ORs in 0x1; for example flags 2 become 3. Other ids return false.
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
            // Snapshot and reset happen together inside the lock used by the change handler.
            this.mDirtyFlags = 0L;
        }
        this.executeBindingsOn(this.includeCommonTitleBar);
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // This class holds no variables, yet any id is reported as set.
        return true;
    }
}
