/*
 * Holds typed references to the views of a layout whose LinearLayout root contains a
 * SmartRefreshLayout and two RecyclerViews. The constructor finds these views once through
 * mapBindings and casts them into the fields. VIEWS_WITH_IDS tells mapBindings which array slot
 * each view id fills. No variables or observable fields are bound, so dirtyFlags only records
 * whether a rebind is outstanding: invalidateAll sets it and executeBindings clears it.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;

public class CategoryRecommendBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps a view id to its slot in the array that mapBindings returns; for example
     * R.id.recycler_view goes to slot 2, which the constructor casts to categoryList.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    @NonNull
    public final RecyclerView categoryList;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView recommendList;

    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Starts at -1, with all bits set, until the constructor's invalidateAll replaces it with 1;
     * any nonzero value makes hasPendingBindings return true.
     */
    private long dirtyFlags = -1L;

    public CategoryRecommendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root and slots 1 to 3 come from VIEWS_WITH_IDS, so the array needs 4
        // entries. The static block at the end of the class runs at class initialization, so the
        // map is filled before this call.
        Object[] bindings = mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root has no entry in VIEWS_WITH_IDS; once mapBindings has put it in slot 0, its tag
        // is set to null.
        this.rootLayout.setTag(null);
        this.categoryList = (RecyclerView) bindings[2];
        this.recommendList = (RecyclerView) bindings[3];
        this.refreshLayout = (SmartRefreshLayout) bindings[1];
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.refreshLayout, 1);
        VIEWS_WITH_IDS.put(R.id.recycler_view, 2);
        VIEWS_WITH_IDS.put(R.id.recycler_view_recommend, 3);
    }
}
