/*
 * Wraps a three-slot row layout, a background LinearLayout and a name TextView, for callers to
 * fill themselves. Nothing is bound, so each pass just clears the mDirtyFlags that construction or
 * invalidateAll() set.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;

public class NameItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final LinearLayout layBg;

    /**
     * Public, so callers can reach the root LinearLayout without casting the binding's root view.
     */
    public final LinearLayout rootLayout;

    public final TextView nameText;
    /**
     * Starts at -1 so the binding is pending before the constructor's invalidateAll() runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.lay_bg, 1);
        sViewsWithIds.put(R.id.tet_name, 2);
    }

    public NameItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root and 1 and 2 come from the id table, so the casts below depend
        // on those ids naming a LinearLayout and a TextView.
        Object[] bindings = mapBindings(bindingComponent, root, 3, includes, sViewsWithIds);
        layBg = (LinearLayout) bindings[1];
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        nameText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Set to 1 so that hasPendingBindings() reports pending work until executeBindings() clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        // With no layout variables, every id is answered true without storing anything.
        return true;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


}
