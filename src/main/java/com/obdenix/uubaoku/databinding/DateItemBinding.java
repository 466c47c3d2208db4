/*
 * Gives typed access to a four-slot row layout with a checkbox and two text views. No data is
 * bound, so callers set the views themselves and each rebind pass only resets mDirtyFlags.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;

public class DateItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final CheckBox checkbox;

    private final RelativeLayout rootLayout;

    public final TextView textDate;

    public final TextView textEdit;
    /**
     * Starts at -1 so every bit is set until invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.checkbox, 1);
        sViewsWithIds.put(R.id.text_date, 2);
        sViewsWithIds.put(R.id.text_edit, 3);
    }

    public DateItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root and slots 1 to 3 come from the id table, matching the array size 4. A
        // view of another type at one of those ids would fail on the casts below.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, sViewsWithIds);
        checkbox = (CheckBox) bindings[1];
        rootLayout = (RelativeLayout) bindings[0];
        // Clears only the root's layout marker tag; the child views keep theirs.
        rootLayout.setTag(null);
        textDate = (TextView) bindings[2];
        textEdit = (TextView) bindings[3];
        setRootTag(root);
        // Turns the all-bits -1 into 1 and schedules a pass, so hasPendingBindings() is true until
        // the first executeBindings().
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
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
        // No variables exist in this layout, so any id returns true with nothing stored.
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
