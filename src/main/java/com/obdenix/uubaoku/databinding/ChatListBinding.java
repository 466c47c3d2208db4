/*
 * Maps a screen made of a root LinearLayout, an included title bar bound as
 * CommonYellowTitleBarBinding and a RecyclerView into fields, using a three-slot mapBindings pass.
 * Dirty flags guarded by synchronized(this) record invalidation and title-bar changes, and
 * executeBindings clears them and only runs the title bar's pending bindings.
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

public class ChatListBinding extends ViewDataBinding {
    
    @Nullable
    private static final IncludedLayouts sIncludes;
    
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // 0x1: included layout changed, 0x2: full rebind requested
    private long dirtyFlags = -1;
    
    @NonNull
    public final RecyclerView chatList;
    @NonNull
    public final LinearLayout rootLayout;
    @Nullable
    public final CommonYellowTitleBarBinding titleBar;

    static {
        // Three slots: root 0, title bar 1 and list 2, matching the casts in the constructor.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"common_yellow_title_bar"}, new int[] {1}, new int[] {R.layout.common_yellow_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rec_oldchatmessagelist, 2);
    }
    public ChatListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, index 0, stands for the title bar in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, ChatListBinding.sIncludes, ChatListBinding.sViewsWithIds);
        this.chatList = (RecyclerView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (CommonYellowTitleBarBinding) bindings[1];
        // Links the title bar to this binding as its container before the first invalidateAll.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Overwrites the starting -1 with 2, invalidates the title bar and schedules a pass.
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }
    /**
     * True when the local flags are nonzero or the title bar reports its own pending work.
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
     * fieldId 0 ORs in 0x1 and returns true; any other id returns false and leaves the flags
     * untouched.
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
     * Snapshot and reset happen under the lock so a concurrent onChildChanged is not lost.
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
