/*
 * Binds a screen with an icon, five texts, a list inside a refresh container and one included
 * layout, mapped from the tree into ten slots by the constructor. No data is bound: a pass clears
 * the dirty bits and runs the include's pending bindings. Bits are shared under the object's lock,
 * 0x1 for an include change and 0x2 as the bit invalidateAll() sets.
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
import com.obdenix.uubaoku.module.newmain.view.CircleImageView;

public class XiukeItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts  sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final CircleImageView xiukeIcon;
    /**
     * Private, unlike the other view fields, so callers outside the class reach the root through
     * getRoot() instead.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView feeNumText;
    @NonNull
    public final TextView xiukeNameText;
    @NonNull
    public final TextView xiukeSaveText;
    @NonNull
    public final TextView xiukeSaveHasedText;
    @Nullable
    public final IncludeCapacityRob1Binding includeCapacityRob;

    private long mDirtyFlags;

    static {
        // The size 10 must match the 10 passed to mapBindings() in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"include_capacity_rob1"},
                new int[]{1},
                new int[]{R.layout.include_capacity_rob1});

        // Ids take slots 2 to 9; slot 0 is the root and slot 1 the include, so every slot below 10
        // is used.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.img_xiuke_icon, 3);
        sViewsWithIds.put(R.id.tet_xiuke_name, 4);
        sViewsWithIds.put(R.id.tet_fee_num, 5);
        sViewsWithIds.put(R.id.tet_xiuke_save, 6);
        sViewsWithIds.put(R.id.tet_xiuke_save_hased, 7);
        sViewsWithIds.put(R.id.tet_content, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
    }

    public XiukeItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // One observed local field, the include, seen as localFieldId 0.
        super(bindingComponent, root, 1);
        // All bits stay set until the invalidateAll() call at the end of the constructor assigns 2.
        mDirtyFlags = -1;
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.xiukeIcon = (CircleImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[9];
        this.refreshLayout = (SmartRefreshLayout) bindings[2];
        this.contentText = (TextView) bindings[8];
        this.feeNumText = (TextView) bindings[5];
        this.xiukeNameText = (TextView) bindings[4];
        this.xiukeSaveText = (TextView) bindings[6];
        this.xiukeSaveHasedText = (TextView) bindings[7];
        includeCapacityRob = (IncludeCapacityRob1Binding) bindings[1];
        // Marks the include as contained by this binding.
        setContainedBinding(includeCapacityRob);
        setRootTag(root);
        this.invalidateAll();


    }

    /**
     * Assigns 2 so any pending 0x1 is dropped, resets the include and then schedules a pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        includeCapacityRob.invalidateAll();
        this.requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        // Own bits first, under the lock; the include is consulted only when they are all zero.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (includeCapacityRob.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variable belongs to this layout; the arguments go unread and the result is true for every
     * id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes localFieldId 0 to the include handler; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onIncludeChanged((IncludeCapacityRob1Binding) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 ORs in 0x1 and returns true, which asks the base class to rebind; other fieldIds
     * return false.
     */
    private boolean onIncludeChanged(IncludeCapacityRob1Binding Binding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
                return false;
        }
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed in one locked step, so a bit set after it waits for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The include's pending bindings are the only work done in a pass.
        executeBindingsOn(this.includeCapacityRob);
    }

}
