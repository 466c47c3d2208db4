/*
 * Maps a list screen into fields: a root LinearLayout, an included title bar bound as
 * CommonYellowTitleBarBinding, an empty-state LinearLayout and a RecyclerView, all cast from a
 * four-slot mapBindings array. A dirty-flag long under synchronized(this) is raised by
 * invalidateAll and by title-bar changes. executeBindings clears it and runs only the title bar's
 * bindings.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obdenix.uubaoku.R;

public class NoDataListBinding extends ViewDataBinding {
    
    @Nullable
    private static final IncludedLayouts sIncludes;
    
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // 0x1: included layout changed, 0x2: full rebind requested
    private long dirtyFlags = -1;
    
    @NonNull
    public final LinearLayout noDataLayout;
    @NonNull
    public final RecyclerView chatList;
    @NonNull
    public final LinearLayout rootLayout;
    @Nullable
    public final CommonYellowTitleBarBinding titleBar;

    static {
        // Four slots: root 0, title bar 1, empty-state layout 2 and list 3.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"common_yellow_title_bar"}, new int[] {1}, new int[] {R.layout.common_yellow_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lay_nodata, 2);
        sViewsWithIds.put(R.id.rec_oldchatmessagelist, 3);
    }
    public NoDataListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // The slot indices here come from the id map above.
        this.noDataLayout = (LinearLayout) bindings[2];
        this.chatList = (RecyclerView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (CommonYellowTitleBarBinding) bindings[1];
        // The title bar now defers its rebind requests to this binding.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Any pending 0x1 is replaced by 2, the title bar is invalidated and a rebind is requested.
     */
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }
    /**
     * The child is queried only when the local flags are zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChildChanged((CommonYellowTitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change: the flags gain 0x1, so 2 becomes 3, and true is returned.
     */
    private boolean onChildChanged(CommonYellowTitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        dirtyFlags |= 0x1;
                }
                return true;
        }
        return false;
    }

    /**
     * Resetting inside the lock means a change arriving mid-pass sets a bit for the next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.titleBar);

    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
