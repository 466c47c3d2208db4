/*
 * Binds a refresh layout wrapping an expandable grouped list, handing both out as final fields
 * found by id at construction. The layout carries no bound data. The dirty flag only records
 * whether the first pass, or a later requested one, has run.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import com.obdenix.uubaoku.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the group-chat list: a refresh layout over an expandable list.
 */
public class SmartRefreshExpandableBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The refresh layout fills slot 1 and the list fills slot 2; slot 0 is the root.
        sViewsWithIds.put(R.id.smartRefreshLayout, 1);
        sViewsWithIds.put(R.id.expandable_list_view, 2);
    }

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final com.obdenix.uubaoku.module.chat.view.PinnedHeaderExpandableListView expandableListView;
    private long mDirtyFlags = -1L;

    public SmartRefreshExpandableBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // An array size of 3 covers the root and both ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.smartRefreshLayout = (SmartRefreshLayout) bindings[1];
        this.expandableListView = (com.obdenix.uubaoku.module.chat.view.PinnedHeaderExpandableListView) bindings[2];
        // Attaches this binding to the root view so it can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings pass, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout has no variable; any id is accepted and the value is dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; after it, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
