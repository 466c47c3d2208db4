/*
 * Holds typed references to the views of one layout: an edit field, two text views, three linear
 * layouts, a tag flow layout, a refresh container and a list. There are no includes and no
 * observed fields, so mDirtyFlags only ever holds the full-rebind bit 1 or 0. The constructor maps
 * nine slots, ties the root to this binding and invalidates it. That keeps hasPendingBindings true
 * until an executeBindings pass clears the flag.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.obdenix.uubaoku.R;

public class SearchHistoryBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText searchEdit;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final LinearLayout searchHistoryLayout;
    @NonNull
    public final RecyclerView recycleView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TagFlowLayout tagLayout;
    @NonNull
    public final TextView clearText;
    @NonNull
    public final TextView searchText;
    private long mDirtyFlags = -1L;

    public SearchHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed local fields, which is why onFieldChange below always returns false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.searchEdit = (EditText)bindings[1];
        this.emptyLayout = (LinearLayout)bindings[8];
        this.searchHistoryLayout = (LinearLayout)bindings[3];
        this.recycleView = (RecyclerView)bindings[7];
        this.refreshLayout = (SmartRefreshLayout)bindings[6];
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.tagLayout = (TagFlowLayout)bindings[5];
        this.clearText = (TextView)bindings[4];
        this.searchText = (TextView)bindings[2];
        setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 1 is the only flag bit this binding uses.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no child bindings to ask, the answer is the flag test alone.
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing is all this pass does. hasPendingBindings() then reports false until the next invalidateAll.
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so there is no change to react to; returns false regardless of
        // the arguments.
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Views are placed in slots 1 to 8 by id, and slot 0 is the root. For example, the view
        // with id ll_nodata_layout lands in slot 8 and becomes emptyLayout.
        sViewsWithIds.put(R.id.edit_search, 1);
        sViewsWithIds.put(R.id.text_search, 2);
        sViewsWithIds.put(R.id.ll_search_history_container, 3);
        sViewsWithIds.put(R.id.text_clear, 4);
        sViewsWithIds.put(R.id.tag_layout, 5);
        sViewsWithIds.put(R.id.refreshLayout, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.ll_nodata_layout, 8);
    }
}
