/*
 * Collects the views of a screen with a refreshable grouped list above a bottom bar of two text
 * actions, found once by id at construction. The binding evaluates no expressions. Its lifecycle
 * is just invalidateAll raising the dirty flag and scheduling a pass, and executeBindings lowering
 * it again. Callers work with the view fields directly.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import com.obdenix.uubaoku.module.chat.view.PinnedHeaderExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.obdenix.uubaoku.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the friends-by-group list and its bottom bar for moving friends between groups.
 */
public class ShiftFriendBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Six ids fill slots 1 to 6. The constructor casts each slot to a fixed type, so the
        // layout's view for each id must be of that type or the cast throws ClassCastException.
        sViewsWithIds.put(R.id.smartRefreshLayout, 1);
        sViewsWithIds.put(R.id.expandable_list_view, 2);
        sViewsWithIds.put(R.id.lay_shift_bottom, 3);
        sViewsWithIds.put(R.id.lay_shift_friend, 4);
        sViewsWithIds.put(R.id.tet_shift_friend, 5);
        sViewsWithIds.put(R.id.tet_shift_over, 6);
    }

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final PinnedHeaderExpandableListView expandableListView;
    @NonNull
    public final LinearLayout layShiftBottom;
    @NonNull
    public final LinearLayout layShiftFriend;
    @NonNull
    public final TextView tetShiftFriend;
    @NonNull
    public final TextView tetShiftOver;
    /**
     * All bits are set at first; invalidateAll narrows this to 1 and executeBindings to 0.
     */
    private long mDirtyFlags = -1L;

    public ShiftFriendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: one for the root plus the six ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.smartRefreshLayout = (SmartRefreshLayout) bindings[1];
        this.expandableListView = (PinnedHeaderExpandableListView) bindings[2];
        this.layShiftBottom = (LinearLayout) bindings[3];
        this.layShiftFriend = (LinearLayout) bindings[4];
        this.tetShiftFriend = (TextView) bindings[5];
        this.tetShiftOver = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the binding's own lock, the same lock that hasPendingBindings and
            // executeBindings take.
            mDirtyFlags = 1L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so false is returned and no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
