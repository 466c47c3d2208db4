/*
 * Maps a root LinearLayout, an included CommonYellowTitleBarBinding title bar, a top text view and
 * a RecyclerView into fields through a four-slot mapBindings call. A synchronized long of dirty
 * flags tracks invalidation and title-bar changes. hasPendingBindings also consults the title bar,
 * and executeBindings clears the flags and runs only the title bar's bindings.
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

public class ChatMessageListAltBinding extends ViewDataBinding {
    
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
        // Four slots: 0 root, 1 title bar, 2 top text and 3 list; the constructor reads
        // bindings[2] and bindings[3] by these numbers.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"common_yellow_title_bar"}, new int[] {1}, new int[] {R.layout.common_yellow_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tet_topcontent, 2);
        sViewsWithIds.put(R.id.rec_oldchatmessagelist, 3);
    }
    public ChatMessageListAltBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A local field count of 1 reserves id 0 for the title bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.chatMessageList = (RecyclerView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the tag that let mapBindings recognise the root as slot 0.
        this.rootLayout.setTag(null);
        this.topContentText = (TextView) bindings[2];
        this.titleBar = (CommonYellowTitleBarBinding) bindings[1];
        // The title bar now hands its rebind requests to this binding.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Sets the flags to exactly 2, so a pending 0x1 is dropped in favour of the full-rebind bit.
     */
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }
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
     * For example, flags of 0 plus a fieldId 0 change give 0x1 and return true, while fieldId 5
     * returns false and the flags stay 0.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.titleBar);

    }
    /**
     * Every id returns true, yet nothing is stored or scheduled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
