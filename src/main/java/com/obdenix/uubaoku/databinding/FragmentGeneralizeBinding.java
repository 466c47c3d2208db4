/*
 * Keeps the views of the generalize fragment layout as fields: a recycler view, three linear
 * layouts including the root, and two text views. It binds no data, so its only state is
 * mDirtyFlags. invalidateAll sets that flag to 1, executeBindings sets it back to 0, and
 * hasPendingBindings reports whether it is nonzero.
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

import com.obdenix.uubaoku.R;

public class FragmentGeneralizeBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 (every bit set), so the binding counts as pending before the constructor's
     * invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final TextView generalizeCj;
    @NonNull
    public final LinearLayout nodataLayout;
    @NonNull
    public final LinearLayout llNo;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recycleView;
    @NonNull
    public final TextView tetToBao;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycle_view, 1);
        sViewsWithIds.put(R.id.ll_no, 2);
        sViewsWithIds.put(R.id.tet_toBao, 3);
        sViewsWithIds.put(R.id.fragment_generalize_nodata, 4);
        sViewsWithIds.put(R.id.fragment_generalize_cj, 5);
    }

    public FragmentGeneralizeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Six slots: the root at 0 and the five ids from the table at 1 to 5. A mismatch between
        // the table and the casts below would throw ClassCastException.
        Object[] views = mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds);
        this.generalizeCj = (TextView) views[5];
        this.nodataLayout = (LinearLayout) views[4];
        this.llNo = (LinearLayout) views[2];
        this.recycleView = (RecyclerView) views[1];
        this.rootLayout = (LinearLayout) views[0];
        this.rootLayout.setTag(null);
        this.tetToBao = (TextView) views[3];
        setRootTag(view);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The lock pairs with the ones in hasPendingBindings and executeBindings, so readers
            // on any thread see a consistent value.
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so nothing is stored and every id gets true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
