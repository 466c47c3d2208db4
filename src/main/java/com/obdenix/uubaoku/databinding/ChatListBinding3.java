/*
 * Holds the views of the chat list layout for data binding, with one included search-title
 * binding. The constructor maps twelve view slots into public fields. Dirty state is a long
 * guarded by the instance lock, and invalidateAll, hasPendingBindings, onTitleChanged and
 * executeBindings all use it under that lock. executeBindings only clears the dirty bits and hands
 * the rest to the included binding.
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
import android.widget.TextView;

import com.obdenix.uubaoku.R;

public class ChatListBinding3 extends ViewDataBinding {
    /**
     * Describes one include: layout common_white_search_title1 goes into bindings slot 1, nested
     * inside the root at slot 0.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps the remaining view ids to bindings slots 2 through 11.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    /**
     * Bit 0x1 marks a title field change and 0x2 a full invalidation. It starts with all bits set
     * until the constructor's invalidateAll replaces it with 2.
     */
    private long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout layGroupList;
    @NonNull
    public final LinearLayout layNoData;
    @NonNull
    public final LinearLayout layOldChatMessageList;
    @NonNull
    public final LinearLayout layTitle;
    @NonNull
    public final LinearLayout layUserList;
    @NonNull
    public final RecyclerView recGroupList;
    @NonNull
    public final RecyclerView recOldChatMessageList;
    @NonNull
    public final RecyclerView recUserList;
    @NonNull
    public final TextView tetGroupListMore;
    @NonNull
    public final TextView tetOldChatMessageListMore;
    @NonNull
    public final TextView tetUserListMore;
    @Nullable
    public final SearchTitleBinding titleInclude;

    static {
        (includedLayouts = new ViewDataBinding.IncludedLayouts(12)).setIncludes(0, new String[]{"common_white_search_title1"}, new int[]{1}, new int[]{R.layout.common_white_search_title1});
        (viewIdMap = new SparseIntArray()).put(R.id.lay_nodata, 2);
        // Each put pairs a view id with its slot in the 12-entry bindings array. Slots 0 and 1 are
        // taken by the root and the include, so ids start at 2.
        ChatListBinding3.viewIdMap.put(R.id.lay_userlist, 3);
        ChatListBinding3.viewIdMap.put(R.id.tet_userlist_more, 4);
        ChatListBinding3.viewIdMap.put(R.id.rec_userlist, 5);
        ChatListBinding3.viewIdMap.put(R.id.lay_grouplist, 6);
        ChatListBinding3.viewIdMap.put(R.id.tet_grouplist_more, 7);
        ChatListBinding3.viewIdMap.put(R.id.rec_grouplistt, 8);
        ChatListBinding3.viewIdMap.put(R.id.lay_oldchatmessagelist, 9);
        ChatListBinding3.viewIdMap.put(R.id.tet_oldchatmessagelist_more, 10);
        ChatListBinding3.viewIdMap.put(R.id.rec_oldchatmessagelist, 11);
    }

    public ChatListBinding3(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 1 reserves one local observable field, and onFieldChange routes its id 0 to
        // onTitleChanged.
        super(bindingComponent, root, 1);
        // Walks the view tree once and fills the array by slot; the include arrives at slot 1 as
        // its own binding object.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, ChatListBinding3.includedLayouts, ChatListBinding3.viewIdMap);
        this.layGroupList = (LinearLayout) bindings[6];
        this.layNoData = (LinearLayout) bindings[2];
        this.layOldChatMessageList = (LinearLayout) bindings[9];
        this.layUserList = (LinearLayout) bindings[3];
        this.recGroupList = (RecyclerView) bindings[8];
        this.recOldChatMessageList = (RecyclerView) bindings[11];
        this.recUserList = (RecyclerView) bindings[5];
        this.layTitle = (LinearLayout) bindings[0];
        // Clears the root's tag after the mapping above has used it.
        this.layTitle.setTag(null);
        this.tetGroupListMore = (TextView) bindings[7];
        this.tetOldChatMessageListMore = (TextView) bindings[10];
        this.tetUserListMore = (TextView) bindings[4];
        this.titleInclude = (SearchTitleBinding) bindings[1];
        // Registers the include as contained, so its rebind requests are forwarded to this
        // binding.
        setContainedBinding(this.titleInclude);
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending title bit is replaced by the full-invalidation
            // bit.
            this.dirtyFlags = 2L;
        }
        // The include is invalidated as well, because executeBindings only runs its pending work.
        this.titleInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the include counts too, even when this binding's own flags are zero.
        if (this.titleInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returning true makes the base class schedule a rebind; unknown ids return false.
        switch (localFieldId) {
            case 0: {
                return this.onTitleChanged((SearchTitleBinding) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onTitleChanged(final SearchTitleBinding Title, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Records the change for the next pass. Other field ids are ignored.
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Snapshots and clears under the lock, so changes that arrive during the pass set
            // fresh bits instead of being lost.
            final long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Runs the include's pending bindings as part of this pass.
        executeBindingsOn(this.titleInclude);
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object object) {
        // Accepts any variable id and stores nothing.
        return true;
    }
}
