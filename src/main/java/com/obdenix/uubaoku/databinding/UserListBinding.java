/*
 * Wraps the views of a refreshable list with a side index bar and an empty-data panel, found once
 * by id when built. No expressions are bound, so each rebind pass only resets the dirty flag.
 * Filling the list, the index bar and the empty panel is left to callers through the public
 * fields.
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
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.chat.view.WaveSideBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the friend list: a refresh layout, the list, its index bar and the empty view.
 */
public class UserListBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Four ids take slots 1 to 4 in this order, and the constructor's casts follow the same
        // order.
        sViewsWithIds.put(R.id.smartRefreshLayout, 1);
        sViewsWithIds.put(R.id.rec_userlist, 2);
        sViewsWithIds.put(R.id.main_side_bar, 3);
        sViewsWithIds.put(R.id.lay_nodata, 4);
    }

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final RecyclerView recUserlist;
    @NonNull
    public final WaveSideBarView mainSideBar;
    @NonNull
    public final LinearLayout layNodata;
    /**
     * -1 sets every bit, so hasPendingBindings is true from the start.
     */
    private long mDirtyFlags = -1L;

    public UserListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root plus the four ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag served mapBindings and is reset to null once lookup is done.
        this.rootLayout.setTag(null);
        this.smartRefreshLayout = (SmartRefreshLayout) bindings[1];
        this.recUserlist = (RecyclerView) bindings[2];
        this.mainSideBar = (WaveSideBarView) bindings[3];
        this.layNodata = (LinearLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules the pass that clears the flag set above.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
