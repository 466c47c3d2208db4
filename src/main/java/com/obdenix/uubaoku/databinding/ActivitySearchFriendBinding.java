/*
 * Holds the views of the friend-search screen as fields and keeps one included title layout in
 * step with it as a child binding. The constructor fills a views array through mapBindings using
 * the two static tables, casts each slot into its field, links the child, and calls invalidateAll.
 * mDirtyFlags is read and written under the instance lock. invalidateAll and onFieldChange set it,
 * hasPendingBindings checks it, and executeBindings clears it before running the child's pending
 * work. Bit 1 (value 2) marks a full refresh and bit 0 (value 1) a change reported by the title.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;

public class ActivitySearchFriendBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final LinearLayout layUserSearch;
    @NonNull
    public final RecyclerView recSelectUser;
    @NonNull
    public final RecyclerView recUserSearchlist;
    @NonNull
    public final LinearLayout rootLayout;
    @Nullable
    public final SearchTitleBinding searchTitle;
    @NonNull
    public final TextView tetMoreuser;
    @NonNull
    public final TextView tetNodata;
    @NonNull
    public final TextView tetSubmit;
    @NonNull
    public final TextView tetTopContent;

    static {
        // Ten slots: slot 0 is the root, slot 1 is the included title attached under the root, and
        // slots 2 to 9 come from the id table below.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"common_white_search_title1"}, new int[]{1}, new int[]{R.layout.common_white_search_title1});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tet_top_content, 2);
        sViewsWithIds.put(R.id.tet_moreuser, 3);
        sViewsWithIds.put(R.id.rec_select_user, 4);
        sViewsWithIds.put(R.id.fragmentContainer_fl_addorselectfriend, 5);
        sViewsWithIds.put(R.id.tet_submit, 6);
        sViewsWithIds.put(R.id.lay_user_search, 7);
        sViewsWithIds.put(R.id.rec_user_searchlist, 8);
        sViewsWithIds.put(R.id.tet_nodata, 9);
    }

    public ActivitySearchFriendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // One observed local field, number 0, which is the included title binding that
        // onFieldChange listens to.
        super(bindingComponent, view, 1);
        Object[] views = mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds);
        fragmentContainer = (FrameLayout) views[5];
        layUserSearch = (LinearLayout) views[7];
        recSelectUser = (RecyclerView) views[4];
        recUserSearchlist = (RecyclerView) views[8];
        rootLayout = (LinearLayout) views[0];
        rootLayout.setTag(null);
        tetMoreuser = (TextView) views[3];
        tetNodata = (TextView) views[9];
        tetSubmit = (TextView) views[6];
        tetTopContent = (TextView) views[2];
        searchTitle = (SearchTitleBinding) views[1];
        // Ties the title binding to this one so its rebind requests go through the parent.
        setContainedBinding(searchTitle);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        searchTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent with a dirty title still reports pending work.
        if (searchTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSearchTitle((SearchTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeSearchTitle(SearchTitleBinding SearchTitle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // OR keeps the earlier bits, so after invalidateAll's 2 this gives 3;
                    // returning true asks the framework for a rebind.
                    mDirtyFlags = mDirtyFlags | 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Reading and clearing under one lock means a flag set after this point starts a new
            // pass instead of being lost.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(searchTitle);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
