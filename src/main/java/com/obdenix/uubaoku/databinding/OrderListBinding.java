/*
 * Binds a layout holding a title bar include, a search header include, a refresh container and two
 * lists, with typed fields filled from a six-slot mapBindings array. Both includes are registered
 * as children, so invalidation, pending checks and binding passes reach them too. mDirtyFlags
 * holds bit 1 for title bar changes, bit 2 for search changes and bit 4 for a full rebind. Only
 * bit 4 makes executeBindings write the search header's hint, which it reads from a string
 * resource.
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

public class OrderListBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout rootLayout;
    @Nullable
    public final CommonWhiteTitleBarBinding includeTitleBar;
    @NonNull
    public final RecyclerView recommendRecyclerView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @Nullable
    public final ChooseInputBinding includeSearch;
    private long mDirtyFlags = -1L;

    public OrderListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two local fields are observed, the two included bindings, as ids 0 and 1.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.recyclerView = (RecyclerView)bindings[4];
        this.recommendRecyclerView = (RecyclerView)bindings[5];
        this.refreshLayout = (SmartRefreshLayout)bindings[3];
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.includeSearch = (ChooseInputBinding)bindings[2];
        setContainedBinding(this.includeSearch);
        this.includeTitleBar = (CommonWhiteTitleBarBinding)bindings[1];
        setContainedBinding(this.includeTitleBar);
        setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Overwrites, so any pending bit 1 or 2 is dropped; 4 alone makes the next pass set
            // the hint again.
            this.mDirtyFlags = 4L;
        }

        this.includeTitleBar.invalidateAll();
        this.includeSearch.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Reached only when this binding's flags are 0; either child with work pending makes the
        // result true.
        if(this.includeTitleBar.hasPendingBindings()) {
            return true;
        } else if(this.includeSearch.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeTitleBar((CommonWhiteTitleBarBinding)object, fieldId);
            case 1:
                // Field 1 maps to bit 2. Keep this in step with the mask tested in executeBindings().
                return this.onChangeSearch((ChooseInputBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleBar(CommonWhiteTitleBarBinding Binding, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;

                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeSearch(ChooseInputBinding Binding, int fieldId) {
        // Same rule as onChangeTitleBar but with bit 2. For example, flags 0 become 2 and flags 4
        // become 6.
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;

                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Bits 1 and 2 alone leave the hint untouched. Flags of 6 still pass, because 6 & 4 is 4.
        if((dirtyFlags & 4L) != 0L) {
            this.includeSearch.setHint(this.getRoot().getResources().getString(R.string.order_number_search));
        }

        executeBindingsOn(this.includeTitleBar);
        // The title bar's pass runs before the search header's, after the hint has been set on the
        // search header.
        executeBindingsOn(this.includeSearch);

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    static {
        sIncludes = new IncludedLayouts(6);
        // Slot 0 holds both include tags; their bindings go to slots 1 and 2, in the same order as
        // the names and layout ids.
        sIncludes.setIncludes(0, new String[]{"common_white_title_bar", "order_list_header_search_view"}, new int[]{1, 2}, new int[]{R.layout.common_white_title_bar, R.layout.order_list_header_search_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.recycler_view_recommend, 5);
    }
}
