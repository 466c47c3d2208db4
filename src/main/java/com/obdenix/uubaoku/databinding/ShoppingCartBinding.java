/*
 * Holds typed references to a shopping-cart layout with a RelativeLayout root. It has a top bar
 * with a reduce section and an edit text, a refresh layout with the cart list and a recommendation
 * list, and a bottom bar with a check box and a delete text. The constructor has mapBindings fill
 * 11 slots and casts them into the fields. Slot 0 is the root and slots 1 to 10 come from
 * VIEWS_WITH_IDS. Nothing is bound to variables or observables, so dirtyFlags only records a
 * pending rebind: invalidateAll sets it and executeBindings clears it.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;

public class ShoppingCartBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    @NonNull
    public final LinearLayout reduceLayout;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView reduceNumText;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView editText;

    @NonNull
    public final RecyclerView recommendRecycler;

    @NonNull
    public final TextView deleteText;
    /**
     * Starts at -1, with all bits set, until the constructor's invalidateAll replaces it with 1.
     */
    private long dirtyFlags = -1L;

    public ShoppingCartBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observed local fields, matching onFieldChange returning false.
        super(bindingComponent, root, 0);
        // 11 slots, one more than the highest slot 10 in VIEWS_WITH_IDS; a smaller count would put
        // bindings[10] out of range.
        Object[] bindings = mapBindings(bindingComponent, root, 11, INCLUDES, VIEWS_WITH_IDS);
        // R.id.check_box maps to slot 9, so the check box is read from there.
        this.checkBox = (CheckBox) bindings[9];
        this.reduceLayout = (LinearLayout) bindings[2];
        this.topLayout = (LinearLayout) bindings[1];
        this.recyclerView = (RecyclerView) bindings[6];
        this.recommendRecycler = (RecyclerView) bindings[7];
        this.refreshLayout = (SmartRefreshLayout) bindings[5];
        this.bottomLayout = (RelativeLayout) bindings[8];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root has no id entry; after it is held from slot 0, its tag is set to null.
        this.rootLayout.setTag(null);
        this.deleteText = (TextView) bindings[10];
        this.editText = (TextView) bindings[4];
        this.reduceNumText = (TextView) bindings[3];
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
        // Reads the flags under the same lock that executeBindings and invalidateAll use.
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
            // Clearing under the lock makes hasPendingBindings return false until the next
            // invalidateAll.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variableId without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        // Runs at class initialization, so the map is ready before the constructor passes it to
        // mapBindings, even though the block is placed last.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.ll_top, 1);
        VIEWS_WITH_IDS.put(R.id.ll_reduce, 2);
        VIEWS_WITH_IDS.put(R.id.text_reduce_num, 3);
        VIEWS_WITH_IDS.put(R.id.text_edit, 4);
        VIEWS_WITH_IDS.put(R.id.refreshLayout, 5);
        VIEWS_WITH_IDS.put(R.id.recycler_view, 6);
        VIEWS_WITH_IDS.put(R.id.recycler_view_recommend, 7);
        VIEWS_WITH_IDS.put(R.id.rl_bottom, 8);
        VIEWS_WITH_IDS.put(R.id.check_box, 9);
        VIEWS_WITH_IDS.put(R.id.text_delete, 10);
    }
}
