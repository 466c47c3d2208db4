/*
 * Binds a rebate detail layout: a root LinearLayout that includes one capacity layout, plus views
 * found by id, namely a SwipeRefreshLayout, two RecyclerViews, a NestedScrollView, a no-data
 * LinearLayout and a text. The constructor casts the eight slots and registers the include as
 * contained before calling invalidateAll(). mDirtyFlags uses bit 2 for a full invalidation and bit
 * 1 for a field-0 change reported by the include. hasPendingBindings() and executeBindings() both
 * continue into capacityRob1, so its state counts as part of this binding.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;

public class RebateDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView contentRecycler;
    @Nullable
    public final IncludeCapacityRob1Binding capacityRob1;
    @NonNull
    public final LinearLayout noDataLayout;
    @NonNull
    public final RecyclerView noDataRecycler;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView okText;
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    static {
        // The 8 matches the slot count passed to mapBindings(...) in the constructor, which covers slots 0
        // through 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Slot 0, the root, contains include_capacity_rob1, whose binding fills slot 1.
        sIncludes.setIncludes(0, new String[]{"include_capacity_rob1"},
                new int[]{1},
                new int[]{R.layout.include_capacity_rob1});
        // Slots 2 to 7 come from ids. For example, contentRv lands in slot 3 and is cast to
        // contentRecycler.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.contentRv, 3);
        sViewsWithIds.put(R.id.scroll_rebatemingxi, 4);
        sViewsWithIds.put(R.id.lay_no_data_rebatemingxi, 5);
        sViewsWithIds.put(R.id.tet_toufang_ok, 6);
        sViewsWithIds.put(R.id.rec_nodata_rebatemingxi, 7);
    }

    public RebateDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 matches the single local field id, 0, dispatched in onFieldChange(int, Object, int).
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mDirtyFlags = -1L;
        this.contentRecycler = ((RecyclerView) bindings[3]);
        this.capacityRob1 = ((IncludeCapacityRob1Binding) bindings[1]);
        // Registering the include as contained lets its rebind requests pass to this binding.
        setContainedBinding(this.capacityRob1);
        this.noDataLayout = ((LinearLayout) bindings[5]);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.noDataRecycler = ((RecyclerView) bindings[7]);
        this.refreshLayout = ((SwipeRefreshLayout) bindings[2]);
        this.scrollView = ((NestedScrollView) bindings[4]);
        this.okText = ((TextView) bindings[6]);
        setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 2 is the bit above the include's bit 1, and assigning it drops any bit 1 already
            // set.
            this.mDirtyFlags = 2L;
        }
        // The include is invalidated as well, so hasPendingBindings() stays true until both have
        // executed.
        this.capacityRob1.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Own flags are checked first, and when they are zero the answer comes from the include.
        return this.capacityRob1.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeCapacityRob1((IncludeCapacityRob1Binding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 sets bit 1, so after invalidateAll() the value 2 becomes 3. Other ids return
     * false.
     */
    private boolean onChangeCapacityRob1(IncludeCapacityRob1Binding capacityRob1, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing happen in one locked step, so a change that arrives afterwards sets
        // a bit again and hasPendingBindings() reports true.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // executeBindingsOn runs the include's pending bindings in this same pass.
        executeBindingsOn(this.capacityRob1);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted, and nothing is stored.
        return true;
    }
}
