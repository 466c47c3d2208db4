/*
 * Exposes a root LinearLayout, an included title bar bound as CommonYellowTitleBarBinding, a top
 * text view and a RecyclerView as fields, taken from a four-slot array filled by mapBindings.
 * Invalidation and title-bar changes set bits in a dirty-flag long guarded by synchronized(this).
 * executeBindings takes and clears those bits and runs only the title bar's pending bindings.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;

public class ChatMessageListBinding extends ViewDataBinding {
    
    @Nullable
    private static final IncludedLayouts sIncludes;
    
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // 0x1: included layout changed, 0x2: full rebind requested
    private long dirtyFlags = -1;
    
    @NonNull
    public final RecyclerView chatMessageList;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView topContentText;
    @Nullable
    public final CommonYellowTitleBarBinding titleBar;

    static {
        // An array size of 4 equals the slot count passed to mapBindings below.
        sIncludes = new IncludedLayouts(4);
        // The include at the root, slot 0, yields the binding stored in slot 1.
        sIncludes.setIncludes(0, new String[] {"common_yellow_title_bar"}, new int[] {1}, new int[] {R.layout.common_yellow_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tet_topcontent, 2);
        sViewsWithIds.put(R.id.rec_oldchatmessagelist, 3);
    }
    public ChatMessageListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.chatMessageList = (RecyclerView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topContentText = (TextView) bindings[2];
        this.titleBar = (CommonYellowTitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        // Stores this binding on the root view so the view can be mapped back to it.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Invalidates this binding and the title bar together, then asks for one rebind.
     */
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }
    /**
     * Checks its own flags first under the lock, then the title bar outside it.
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
     * Only fieldId 0 counts: it sets 0x1 and returns true so a rebind is requested.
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
     * Any bit set after the reset, such as 0x1 from the title bar, survives for the next pass.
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
