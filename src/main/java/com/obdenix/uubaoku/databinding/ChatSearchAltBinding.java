/*
 * Maps a search screen into fields from a five-slot mapBindings result: a root LinearLayout, an
 * included search title held as SearchAddBinding, a SmartRefreshLayout, a RecyclerView and a
 * no-message text. Dirty flags under synchronized(this) are set by invalidateAll and by
 * search-title changes. executeBindings clears them and only runs the search title's bindings.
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

public class ChatSearchAltBinding extends ViewDataBinding {
    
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
    public final SearchAddBinding searchTitleBar;
    @NonNull
    public final SmartRefreshLayout smartRefresh;

    static {
        // Five slots: root 0, search title 1, refresh layout 2, list 3 and text 4.
        sIncludes = new IncludedLayouts(5);
        // The constructor casts this include's binding to SearchAddBinding, so the binding created
        // for this layout must be a SearchAddBinding or the cast fails.
        sIncludes.setIncludes(0, new String[] {"common_white_search_title2"}, new int[] {1}, new int[] {R.layout.common_white_search_title2});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smartrefresh, 2);
        sViewsWithIds.put(R.id.recyclerview_chatlist, 3);
        sViewsWithIds.put(R.id.tet_chat_nomessage, 4);
    }
    public ChatSearchAltBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field: id 0, the search title.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.chatRecyclerView = (RecyclerView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.smartRefresh = (SmartRefreshLayout) bindings[2];
        this.noMessageText = (TextView) bindings[4];
        this.searchTitleBar = (SearchAddBinding) bindings[1];
        // Rebind requests from the search title are now routed to this binding.
        setContainedBinding(this.searchTitleBar);
        setRootTag(root);
        // Starts from flags of -1 and sets them to 2 before scheduling the first pass.
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 2;
        }
        this.searchTitleBar.invalidateAll();
        requestRebind();
    }
    /**
     * Returns true if this binding or the search title has bindings waiting.
     */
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChildChanged((SearchAddBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 adds bit 0x1, so flags of 2 become 3 and the true result triggers a rebind; other
     * ids return false.
     */
    private boolean onChildChanged(SearchAddBinding SearchTitle, int fieldId) {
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
        executeBindingsOn(this.searchTitleBar);

    }
    /**
     * No variable is stored for any id, though each call reports success.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
