/*
 * Holds references to seven views of a layout rooted in a LinearLayout: a notice row with text and
 * a close image, a SmartRefreshLayout and two RecyclerViews. mapBindings finds them once at
 * construction, and no variables or expressions are bound. invalidateAll sets the dirty flag and
 * requests a rebind, and executeBindings just clears it, so hasPendingBindings is true only
 * between those two calls.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.obdenix.uubaoku.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds a coupon list: the notice bar with its close button, the refresh layout and the coupon and recommendation lists.
 */
public class AlarmBinding extends ViewDataBinding {

    /**
     * Null because the layout has no include tags to resolve.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers 1 to 6 decide which bindings entry each field reads; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.alarm_view, 1);
        sViewsWithIds.put(R.id.alarm_textview, 2);
        sViewsWithIds.put(R.id.close_view, 3);
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.recycle_view, 5);
        sViewsWithIds.put(R.id.recycler_view_recommend, 6);
    }

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout alarmView;
    @NonNull
    public final TextView alarmTextview;
    @NonNull
    public final ImageView closeView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recycleView;
    @NonNull
    public final RecyclerView recyclerViewRecommend;
    /**
     * All bits set at start so the binding counts as pending before its first run.
     */
    private long mDirtyFlags = -1L;

    public AlarmBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 is the root plus the six id views; the casts below must match the view types declared
        // in the layout or construction fails.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout tag from the root; setRootTag then links this binding to it.
        this.rootLayout.setTag(null);
        this.alarmView = (LinearLayout) bindings[1];
        this.alarmTextview = (TextView) bindings[2];
        this.closeView = (ImageView) bindings[3];
        this.refreshLayout = (SmartRefreshLayout) bindings[4];
        this.recycleView = (RecyclerView) bindings[5];
        this.recyclerViewRecommend = (RecyclerView) bindings[6];
        setRootTag(root);
        // Forces one initial rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Lock guards the flag against the clear in executeBindings.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag, including the initial -1, means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and keeps nothing, as the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so nothing triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag; no view values are set.
            mDirtyFlags = 0;
        }
    }
}
