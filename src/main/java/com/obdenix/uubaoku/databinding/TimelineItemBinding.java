/*
 * Holds the views of a timeline row: a root layout, a time text, a round timeline marker and a
 * status text. It has no bound variables, so callers fill the public views themselves. The dirty
 * flag only tracks whether the single invalidation has been consumed: invalidateAll sets it, and
 * executeBindings clears it without touching any view.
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

import com.alorma.timeline.RoundTimelineView;
import com.obdenix.uubaoku.R;

public class TimelineItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView statusText;
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final RoundTimelineView timeline;
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.time, 1);
        sViewsWithIds.put(R.id.timeline, 2);
        sViewsWithIds.put(R.id.status, 3);
    }

    public TimelineItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Only the root's tag is cleared, since the other three views were found by id and carry
        // no binding tag.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText = (TextView) bindings[3];
        this.timeText = (TextView) bindings[1];
        this.timeline = (RoundTimelineView) bindings[2];
        setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag used; it keeps hasPendingBindings true until the next binding
            // pass clears it.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Clearing under the lock is the whole pass; no values are read or written to views.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing the value, because no variable exists here to
        // receive it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
