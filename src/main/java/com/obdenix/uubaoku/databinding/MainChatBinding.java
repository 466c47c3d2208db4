/*
 * Holds typed references to a chat layout with a RelativeLayout root. Besides a refresh layout,
 * two recycler views, an error frame and a new-message label, the root contains two included
 * layouts, each with its own child binding. INCLUDES tells mapBindings to inflate
 * include_chatlist_toptitle under slot 0 as slot 2, and item_chatlist_rec_top under slot 1 as slot
 * 3. VIEWS_WITH_IDS places the views that have ids in slots 4 to 8. In dirtyFlags, bit 1 marks a
 * change in the title child, bit 2 a change in the top-item child and bit 4 a full invalidation.
 * invalidateAll, hasPendingBindings and executeBindings each pass the call on to both child
 * bindings.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.chat.view.NoScrollChatRecycleView;

public class MainChatBinding extends ViewDataBinding {

    /**
     * Sized for 9 binding slots, the same count passed to mapBindings; the static block records
     * which parent slot receives which included layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(9);

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    @NonNull
    public final NoScrollChatRecycleView chatRecycler;

    @Nullable
    public final AddFriendItemBinding itemChatlistRecTop;

    @Nullable
    public final MainChatBinding2 includeChatlistTopTitle;

    @NonNull
    public final SwipeMenuRecyclerView topRecycler;

    @NonNull
    public final TextView newMessageText;

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    private final LinearLayout bottomLayout;

    @NonNull
    public final FrameLayout errorLayout;

    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Starts at -1, with all bits set, until the constructor's invalidateAll replaces it with 4.
     */
    private long dirtyFlags = -1L;

    static {
        // Slot 1 is bottomLayout, so the top-item layout is placed under it and its binding is
        // delivered in slot 3.
        INCLUDES.setIncludes(1, new String[]{"item_chatlist_rec_top"}, new int[]{3}, new int[]{R.layout.item_chatlist_rec_top});
        INCLUDES.setIncludes(0, new String[]{"include_chatlist_toptitle"}, new int[]{2}, new int[]{R.layout.include_chatlist_toptitle});
        // Slots 4 to 8 follow the two include slots; for example R.id.recyclerview_chatlist maps
        // to 5, which the constructor casts to chatRecycler.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.smartrefresh, 4);
        VIEWS_WITH_IDS.put(R.id.recyclerview_chatlist, 5);
        VIEWS_WITH_IDS.put(R.id.mainchatfrag_recycler_top, 6);
        VIEWS_WITH_IDS.put(R.id.fl_error_item, 7);
        VIEWS_WITH_IDS.put(R.id.mainchatfrag_text_newmesage, 8);
    }

    public MainChatBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of local observed fields, matching the two cases that onFieldChange
        // handles.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_WITH_IDS);
        this.errorLayout = (FrameLayout) bindings[7];
        this.itemChatlistRecTop = (AddFriendItemBinding) bindings[3];
        // Registers the included binding as contained by this one. This is done for both children
        // before invalidateAll below calls into them.
        setContainedBinding(this.itemChatlistRecTop);
        this.includeChatlistTopTitle = (MainChatBinding2) bindings[2];
        setContainedBinding(this.includeChatlistTopTitle);
        this.topRecycler = (SwipeMenuRecyclerView) bindings[6];
        this.newMessageText = (TextView) bindings[8];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root and bottomLayout have no ids in VIEWS_WITH_IDS; after mapBindings places them
        // in slots 0 and 1, their tags are set to null.
        this.rootLayout.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[1];
        this.bottomLayout.setTag(null);
        this.chatRecycler = (NoScrollChatRecycleView) bindings[5];
        this.refreshLayout = (SmartRefreshLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops any pending child bits: with flags at 3 (both
            // children changed), the result is 4.
            this.dirtyFlags = 4L;
        }
        // Both included bindings are used here and in hasPendingBindings without a null check, so
        // construction must have filled slots 2 and 3.
        this.itemChatlistRecTop.invalidateAll();
        this.includeChatlistTopTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in either included layout counts as pending for this binding, even when
        // its own flags are 0.
        if (this.itemChatlistRecTop.hasPendingBindings()) {
            return true;
        }
        if (this.includeChatlistTopTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title child and local field 1 is the top-item child; any other id
        // reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeIncludeChatlistTopTitle((MainChatBinding2) object, fieldId);
            case 1:
                return onChangeItemChatlistRecTop((AddFriendItemBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludeChatlistTopTitle(MainChatBinding2 IncludeChatlistTopTitle, int fieldId) {
        switch (fieldId) {
            // Only field id 0 from the child marks this binding dirty. For example, flags of 0
            // become 1, or 3 if bit 2 was already set.
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeItemChatlistRecTop(AddFriendItemBinding ItemChatlistRecTop, int fieldId) {
        switch (fieldId) {
            // Same pattern as the title child, using bit 2: flags of 1 become 3.
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are cleared first. Then both included bindings are rebound in turn,
            // whatever bits were set.
            this.dirtyFlags = 0L;
        }
        executeBindingsOn(this.itemChatlistRecTop);
        executeBindingsOn(this.includeChatlistTopTitle);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variableId without storing anything.
        return true;
    }
}
