/*
 * Gives typed access to the views of one inflated layout and keeps an included layout's binding in
 * step with it. The constructor has mapBindings fill a four-slot array from the static include and
 * id tables, casts each slot into a field, then marks everything dirty. mDirtyFlags is guarded by
 * the instance lock and uses bit 2 for a full rebind and bit 1 for a change in the included
 * binding. executeBindings clears the flags and forwards the pass to that binding.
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

import com.obdenix.uubaoku.R;

public class AcceptFriendBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout searchLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    public final ShareDialogBinding includeRob2;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Begins as -1, with every bit set; the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    public AcceptFriendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observed local fields: the included binding, tracked as local
        // field id 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.searchLayout = (LinearLayout)bindings[2];
        this.recyclerView = (RecyclerView)bindings[3];
        this.includeRob2 = (ShareDialogBinding)bindings[1];
        setContainedBinding(this.includeRob2);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.includeRob2.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if(this.includeRob2.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeIncludeRob2((ShareDialogBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIncludeRob2(ShareDialogBinding binding, int fieldId) {
        // Only field id 0, meaning all of the child's properties changed, marks this binding
        // dirty; other ids return false and request nothing.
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
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        executeBindingsOn(this.includeRob2);

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // value is not stored, and true is returned for every variableId.
        return true;
    }

    static {
        sIncludes = new IncludedLayouts(4);
        // The root in slot 0 holds one include tag, whose binding is placed in slot 1.
        sIncludes.setIncludes(0, new String[]{"include_capacity_rob2"}, new int[]{1}, new int[]{R.layout.include_capacity_rob2});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.acceptfriend_llsearch, 2);
        sViewsWithIds.put(R.id.acceptfriend_rexyxler, 3);
    }
}
