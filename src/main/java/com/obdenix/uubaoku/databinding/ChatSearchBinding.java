/*
 * Binds a search screen layout to fields: a root LinearLayout, an included search title as
 * SearchTitleBinding, a SmartRefreshLayout, a RecyclerView and an empty-result text, all cast from
 * the five-slot array mapBindings returns. A dirty-flag long guarded by synchronized(this) is
 * raised by invalidateAll and by title changes. hasPendingBindings reports it together with the
 * title's own state, and executeBindings resets it before the title's bindings run.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;

public class ChatSearchBinding extends ViewDataBinding {
    
    @Nullable
    private static final IncludedLayouts sIncludes;
    
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // 0x1: included layout changed, 0x2: full rebind requested
    private long dirtyFlags = -1;
    
    @NonNull
    public final RecyclerView chatRecyclerView;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView noMessageText;
    @Nullable
    public final SearchTitleBinding searchTitleBar;
    @NonNull
    public final SmartRefreshLayout smartRefresh;

    static {
        // Slots 0 to 4 must line up with the casts in the constructor.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"common_white_search_title1"}, new int[] {1}, new int[] {R.layout.common_white_search_title1});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smartrefresh, 2);
        sViewsWithIds.put(R.id.recyclerview_chatlist, 3);
        sViewsWithIds.put(R.id.tet_chat_nomessage, 4);
    }
    public ChatSearchBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // bindings[1] holds the SearchTitleBinding created for the included layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.chatRecyclerView = (RecyclerView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the tag the root carried for mapBindings.
        this.rootLayout.setTag(null);
        this.smartRefresh = (SmartRefreshLayout) bindings[2];
        this.noMessageText = (TextView) bindings[4];
        this.searchTitleBar = (SearchTitleBinding) bindings[1];
        setContainedBinding(this.searchTitleBar);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * The flags become 2 whatever they held, then the title is invalidated and a rebind is
     * requested.
     */
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 2;
        }
        this.searchTitleBar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.searchTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Local field ids other than 0 are ignored and return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChildChanged((SearchTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * With fieldId 0 the flags gain 0x1 and true is returned; 0x1 combined with 2 reads as 3.
     */
    private boolean onChildChanged(SearchTitleBinding SearchTitle, int fieldId) {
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
     * The lock makes the read and reset atomic; the search title's pending bindings then run.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.searchTitleBar);

    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
