/*
 * Binds a layout that has two included layouts, a title bar and a search header, alongside a
 * refresh container, two lists, a relative layout and two text views. The constructor fills nine
 * slots through mapBindings, registers both includes as children and invalidates everything.
 * mDirtyFlags uses bit 1 for a title bar change, bit 2 for a search change and bit 4 for a full
 * rebind. executeBindings sets the search hint from a string resource only when bit 4 was set,
 * then runs both included bindings' passes in order.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;

public class MonthDetailBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout monthDetailLayout;
    @Nullable
    public final CommonWhiteTitleBarBinding includeTitleBar;
    @NonNull
    public final TextView amountFlowText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RecyclerView recommendRecyclerView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @Nullable
    public final ChooseInputBinding includeSearch;
    private long mDirtyFlags = -1L;

    public MonthDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed local fields: id 0 is the title bar binding and id 1 is the search binding.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.recyclerView = (RecyclerView) bindings[7];
        this.recommendRecyclerView = (RecyclerView) bindings[8];
        this.refreshLayout = (SmartRefreshLayout) bindings[6];
        this.monthDetailLayout = (RelativeLayout) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.includeSearch = (ChooseInputBinding) bindings[2];
        setContainedBinding(this.includeSearch);
        this.amountFlowText = (TextView) bindings[5];
        this.dateText = (TextView) bindings[4];
        this.includeTitleBar = (CommonWhiteTitleBarBinding) bindings[1];
        setContainedBinding(this.includeTitleBar);
        setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 4 is the full-rebind bit, one past the two per-include bits, and it is the only bit
            // executeBindings reads.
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

        // Checks the title bar first and the search second; either one pending is enough to return
        // true.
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
                return this.onChangeTitleBar((CommonWhiteTitleBarBinding) object, fieldId);
            // Local field 1 routes to onChangeSearch, which sets bit 2 rather than bit 1.
            case 1:
                return this.onChangeSearch((ChooseInputBinding) object, fieldId);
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

        // Example: after invalidateAll the flags are 4, 4 & 4 is nonzero and the hint is set.
        // After only a search change the flags are 2, 2 & 4 is 0 and the hint is left as it is.
        if((dirtyFlags & 4L) != 0L) {
            // The string is looked up through the root view's resources each time this branch
            // runs.
            this.includeSearch.setHint(this.getRoot().getResources().getString(R.string.amount_type_and_order_number));
        }

        executeBindingsOn(this.includeTitleBar);
        executeBindingsOn(this.includeSearch);

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    static {
        sIncludes = new IncludedLayouts(9);
        // Two includes in the root: the title bar binding goes into slot 1 and the search header
        // into slot 2, each paired with its layout resource.
        sIncludes.setIncludes(0, new String[]{"common_white_title_bar", "order_list_header_search_view"}, new int[]{1, 2}, new int[]{R.layout.common_white_title_bar, R.layout.order_list_header_search_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_month_detail, 3);
        sViewsWithIds.put(R.id.text_date, 4);
        sViewsWithIds.put(R.id.text_amount_flow, 5);
        sViewsWithIds.put(R.id.refreshLayout, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.recycler_view_recommend, 8);
    }
}
