/*
 * Holds the hot-discount screen's views as fields (a tab indicator, a pager and a plain view) and
 * embeds one included layout as a child binding. Construction maps five slots, links the child and
 * calls invalidateAll. After that, mDirtyFlags carries bit 1 for a full refresh and bit 0 when the
 * child reports field 0. executeBindings clears both bits before forwarding the pass to the child.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obdenix.uubaoku.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HotDiscountBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final View shapeViewHotdiscount;
    @NonNull
    public final MagicIndicator tabHotdiscount;
    @NonNull
    public final ViewPager viewHotdiscount;
    @Nullable
    public final ShareDialogBinding robLayout;

    static {
        // Five slots: the root at 0, the included layout's binding at 1 under the root, and the
        // three ids from the table at 2 to 4.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"include_capacity_rob2"}, new int[]{1}, new int[]{R.layout.include_capacity_rob2});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_hotdiscount, 2);
        sViewsWithIds.put(R.id.shape_view_hotdiscount, 3);
        sViewsWithIds.put(R.id.view_pager_hotdiscount, 4);
    }

    public HotDiscountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 1);
        Object[] views = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout) views[0];
        rootLayout.setTag(null);
        shapeViewHotdiscount = (View) views[3];
        tabHotdiscount = (MagicIndicator) views[2];
        robLayout = (ShareDialogBinding) views[1];
        // Registers this binding as the child's container so the child's rebinds are driven from
        // here.
        setContainedBinding(robLayout);
        viewHotdiscount = (ViewPager) views[4];
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 0 is dropped; the child is invalidated on
            // the next line anyway.
            mDirtyFlags = 2L;
        }
        robLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's own flags, so the method returns true if either binding has
        // work.
        if (robLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRobLayout((ShareDialogBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeRobLayout(ShareDialogBinding RobLayout, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags = this.mDirtyFlags | 1L;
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
            this.mDirtyFlags = 0L;
        }
        // Forwards the pass so the included layout's bindings run too.
        executeBindingsOn(robLayout);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
