/*
 * Holds typed references to a purchase-list layout. It has a top list, four texts, a refresh
 * layout wrapping a second list, an empty-state layout, and a bottom bar with content and total
 * texts and a cart entry. The constructor has mapBindings fill 13 slots and casts them into the
 * fields. Slot 0 is the LinearLayout root and slots 1 to 12 come from VIEWS_WITH_IDS. With no
 * variables or observables, dirtyFlags only marks a pending rebind: invalidateAll sets it and
 * executeBindings clears it.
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
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;

public class NyuanBuyBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    @NonNull
    public final TextView jiageText;

    @NonNull
    public final LinearLayout cartLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final TextView xinpinText;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final TextView renqiText;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView nyuanRecycler;

    @NonNull
    public final TextView xiaoNumText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView nyuanTotalText;

    @NonNull
    public final TextView nyuanContentText;
    /**
     * Starts at -1, with all bits set, until the constructor's invalidateAll replaces it with 1.
     */
    private long dirtyFlags = -1L;

    static {
        // Gives each resource id the slot the constructor reads. R.id.smartrefesh maps to 6, read
        // as refreshLayout, and R.id.rec_nyuanbuy maps to 7, read as nyuanRecycler.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.recycler_view, 1);
        VIEWS_WITH_IDS.put(R.id.tet_renqi, 2);
        VIEWS_WITH_IDS.put(R.id.tet_xiaoNum, 3);
        VIEWS_WITH_IDS.put(R.id.tet_xinpin, 4);
        VIEWS_WITH_IDS.put(R.id.tet_jiage, 5);
        VIEWS_WITH_IDS.put(R.id.smartrefesh, 6);
        VIEWS_WITH_IDS.put(R.id.rec_nyuanbuy, 7);
        VIEWS_WITH_IDS.put(R.id.lay_nodata, 8);
        VIEWS_WITH_IDS.put(R.id.lay_nybottom, 9);
        VIEWS_WITH_IDS.put(R.id.tet_nyuan_content, 10);
        VIEWS_WITH_IDS.put(R.id.lay_tocart, 11);
        VIEWS_WITH_IDS.put(R.id.tet_nyuan_totle, 12);
    }

    public NyuanBuyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observed local fields, so onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0);
        // 13 slots: the root in slot 0 plus the 12 slots registered in VIEWS_WITH_IDS.
        Object[] bindings = mapBindings(bindingComponent, root, 13, INCLUDES, VIEWS_WITH_IDS);
        this.jiageText = (TextView) bindings[5];
        this.cartLayout = (LinearLayout) bindings[11];
        this.bottomLayout = (LinearLayout) bindings[9];
        this.xinpinText = (TextView) bindings[4];
        this.refreshLayout = (SmartRefreshLayout) bindings[6];
        this.emptyLayout = (LinearLayout) bindings[8];
        this.renqiText = (TextView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root has no id entry; once it is held from slot 0, its tag is set to null.
        this.rootLayout.setTag(null);
        this.nyuanRecycler = (RecyclerView) bindings[7];
        this.xiaoNumText = (TextView) bindings[3];
        this.recyclerView = (RecyclerView) bindings[1];
        this.nyuanTotalText = (TextView) bindings[12];
        this.nyuanContentText = (TextView) bindings[10];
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
        // Any nonzero value counts as pending; only executeBindings sets it back to 0.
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
            // Taking and zeroing the flags under the lock keeps this in step with
            // hasPendingBindings and invalidateAll.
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
        // Returns false for every field, so no change here marks the binding dirty.
        return false;
    }
}
