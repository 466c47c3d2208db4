/*
 * Gives typed access to a layout with an included title bar, a refresh container, two lists, a
 * linear layout and two text views. The constructor fills eight slots through mapBindings, casts
 * each into its field, registers the title bar as a child and invalidates everything. mDirtyFlags
 * holds bit 1 for a title bar change and bit 2 for a full rebind. executeBindings clears the flags
 * under the lock and runs only the title bar's pass, since nothing else here is bound from code.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;

public class WithdrawBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView withdrawButton;
    @NonNull
    public final LinearLayout llTotal;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView recommendRecyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView amountText;
    @Nullable
    public final CommonWhiteTitleBarBinding includeTitleBar;
    private long mDirtyFlags = -1L;

    public WithdrawBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 observed local field: the title bar binding, id 0.
        super(bindingComponent, root, 1);
        // 8 must match the IncludedLayouts size below: the root at 0, the title bar at 1, and
        // views at 2 to 7.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.withdrawButton = (TextView)bindings[4];
        this.llTotal = (LinearLayout)bindings[2];
        this.recyclerView = (RecyclerView)bindings[6];
        this.recommendRecyclerView = (RecyclerView)bindings[7];
        this.refreshLayout = (SmartRefreshLayout)bindings[5];
        this.rootLayout = (RelativeLayout)bindings[0];
        // The root's own tag is cleared after mapping, then setRootTag links the root view back to
        // this binding.
        this.rootLayout.setTag((Object)null);
        this.amountText = (TextView)bindings[3];
        this.includeTitleBar = (CommonWhiteTitleBarBinding)bindings[1];
        setContainedBinding(this.includeTitleBar);
        setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigned, so a pending bit 1 is replaced by 2.
            this.mDirtyFlags = 2L;
        }

        this.includeTitleBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if(this.includeTitleBar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                // Only local field 0 exists; any other id returns false without marking anything.
                return this.onChangeTitleBar((CommonWhiteTitleBarBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleBar(CommonWhiteTitleBarBinding Binding, int fieldId) {
        // Example: with flags at 0, a catch-all change (field id 0) makes them 1 and returns true,
        // while field id 3 leaves them at 0 and returns false.
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;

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

        executeBindingsOn(this.includeTitleBar);

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    static {
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"common_white_title_bar"}, new int[]{1}, new int[]{R.layout.common_white_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_total, 2);
        sViewsWithIds.put(R.id.text_amount, 3);
        // The view with id btn_withdraw goes to slot 4 and is read as withdrawButton, a TextView.
        sViewsWithIds.put(R.id.btn_withdraw, 4);
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.recycler_view_recommend, 7);
    }
}
