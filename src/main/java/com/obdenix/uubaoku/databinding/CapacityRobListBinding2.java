/*
 * Wraps an inflated layout whose root holds an included binding, a refresh container, a list and a
 * text view, each reached through a typed field. mapBindings walks the view tree once in the
 * constructor and places views into a five-slot array, using the indexes from sViewsWithIds and
 * the include table. The fields are cast from those slots. A change in the included binding sets
 * bit 1 of mDirtyFlags and a full invalidation sets bit 2. Each executeBindings pass clears both
 * bits before running the included binding's own pass.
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

public class CapacityRobListBinding2 extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final IncludeCapacityRob1Binding includeCapacity;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recycleView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView pinlinText;
    private long mDirtyFlags = -1L;

    public CapacityRobListBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // 5 is the slot count: the root at 0, the include at 1, and ids mapped to 2 through 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.includeCapacity = (IncludeCapacityRob1Binding)bindings[1];
        setContainedBinding(this.includeCapacity);
        this.rootLayout = (LinearLayout)bindings[0];
        // The root's tag is cleared once mapping has used it; setRootTag then links root to this
        // binding.
        this.rootLayout.setTag((Object)null);
        this.recycleView = (RecyclerView)bindings[3];
        this.refreshLayout = (SmartRefreshLayout)bindings[2];
        this.pinlinText = (TextView)bindings[4];
        setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        // The included binding is invalidated as well, so the rebind refreshes both layouts and
        // not only this one.
        this.includeCapacity.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the child also counts, even when this binding's own flags are clear.
        if(this.includeCapacity.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeIncludeCapacity((IncludeCapacityRob1Binding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIncludeCapacity(IncludeCapacityRob1Binding Binding, int fieldId) {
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
            // The flags are read and cleared in one locked block, so a change that arrives
            // mid-pass sets fresh bits for a later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        executeBindingsOn(this.includeCapacity);

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    static {
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"include_capacity_rob1"}, new int[]{1}, new int[]{R.layout.include_capacity_rob1});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshlayout, 2);
        sViewsWithIds.put(R.id.recycle_view, 3);
        sViewsWithIds.put(R.id.tet_pinlin, 4);
    }
}
