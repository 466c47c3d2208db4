/*
 * Gives typed access to a RelativeLayout screen with an included white title bar, a
 * SmartRefreshLayout and two RecyclerViews, one of them for recommendations. Five slots come from
 * one tree walk and are cast into final fields, and the title bar is tied to this binding as its
 * child. Dirty state is one lock-guarded long: bit 0x1 is set when the title bar reports a
 * whole-object change and 0x2 after invalidateAll. executeBindings clears it and then runs the
 * title bar's bindings.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecyclerRefreshBinding extends ViewDataBinding  {

    @Nullable
    private static final IncludedLayouts includedLayouts;;

    static {
        // Five slots: root 0, title bar 1, refresh layout 2, the two lists 3 and 4; the title bar
        // include sits under the root.
        includedLayouts = new IncludedLayouts(5);
        includedLayouts.setIncludes(0, new String[] {"common_white_title_bar"}, new int[] {1}, new int[] {com.obdenix.uubaoku.R.layout.common_white_title_bar});
;
    }
    @Nullable
    private static final SparseIntArray viewsWithIds;;

    static {
        viewsWithIds = new SparseIntArray();
        // Each id goes to the slot cast in the constructor, e.g. the recommend list to 4.
        viewsWithIds.put(com.obdenix.uubaoku.R.id.refreshLayout, 2);
        viewsWithIds.put(com.obdenix.uubaoku.R.id.recycler_view, 3);
        viewsWithIds.put(com.obdenix.uubaoku.R.id.recycler_view_recommend, 4);
;
    }

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView recommendRecyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout rootLayout;

    @Nullable
    public final CommonWhiteTitleBarBinding titleBar;

    public RecyclerRefreshBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field id, mapped to the title bar in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recommendRecyclerView = (RecyclerView) bindings[4];
        this.refreshLayout = (SmartRefreshLayout) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (CommonWhiteTitleBarBinding) bindings[1];
        // Ties the title bar to this parent; invalidateAll and executeBindings below also reach it
        // directly.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }
    private long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Starts from 0x2 alone, dropping any earlier title-bar bit, since a full pass covers
            // it.
            dirtyFlags = 0x2L;
        }
        // Invalidates the title bar too, so one call leaves both bindings pending.
        titleBar.invalidateAll();
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The parent stays pending while the title bar has work, since executeBindings here is
        // what runs it.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((CommonWhiteTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(CommonWhiteTitleBarBinding TitleBar, int fieldId) {
        // Only field id 0 sets bit 0x1; other ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reset under the lock so a change during the pass keeps its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }

}
