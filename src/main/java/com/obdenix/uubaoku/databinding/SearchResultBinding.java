/*
 * Binds a search result screen with a search title include as a nested binding, two recycler
 * views, a no-data scroll view and a title text. The include is observed as local field 0; a
 * whole-binding change from it sets bit 0x1, and invalidateAll sets 0x2 and also invalidates the
 * include. executeBindings clears the flags and runs the nested binding, and hasPendingBindings
 * checks the local flags and then the include.
 */
package com.obdenix.uubaoku.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;

import com.obdenix.uubaoku.R;

public class SearchResultBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: the title include is a child of the root (slot 0) and fills slot 1, and the
        // four id views take slots 2 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"common_white_search_title1"}, new int[] {1}, new int[] {R.layout.common_white_search_title1});
        sViewsWithIds = new SparseIntArray();
        // rec_searchlist is slot 2 (searchList) and rec_searchlist_uknow is slot 5
        // (searchListUnknow).
        sViewsWithIds.put(R.id.rec_searchlist, 2);
        sViewsWithIds.put(R.id.scroll_nodata, 3);
        sViewsWithIds.put(R.id.tet_uknow_toptitle, 4);
        sViewsWithIds.put(R.id.rec_searchlist_uknow, 5);
    }
    // views
    @NonNull
    public final RecyclerView searchList;
    @NonNull
    public final RecyclerView searchListUnknow;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final NestedScrollView noDataScroll;
    @NonNull
    public final TextView topTitleText;
    @Nullable
    public final SearchTitleBinding searchTitle;

    // runtime
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so any change that arrives
            // mid-pass sets new bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The include runs on every pass, regardless of the snapshot.
        executeBindingsOn(searchTitle);
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation, separate from 0x1, which the include sets.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, or its views would keep stale values after a full
        // rebind.
        searchTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include makes the parent report pending work too.
        if (searchTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The search title is the only observed field, so any other localFieldId returns false.
        switch (localFieldId) {
        case 0 :
            return onChangeSearchTitle((SearchTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1 and returns true; any other field id leaves the flags
     * unchanged.
     */
    private boolean onChangeSearchTitle(SearchTitleBinding SearchTitle, int fieldId) {
        // field id 0 stands for the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public SearchResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of local fields, namely the single include handled in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.searchList = (RecyclerView) bindings[2];
        this.searchListUnknow = (RecyclerView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // The tag is cleared once mapBindings has used it to find the root.
        this.rootLayout.setTag(null);
        this.noDataScroll = (NestedScrollView) bindings[3];
        this.topTitleText = (TextView) bindings[4];
        this.searchTitle = (SearchTitleBinding) bindings[1];
        // Registering the include as contained ties it to this parent binding.
        setContainedBinding(this.searchTitle);
        setRootTag(root);
        // The field initializer has set the flags to all ones; this call resets them to 0x2 and
        // queues the first rebind.
        invalidateAll();
    }
// dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
