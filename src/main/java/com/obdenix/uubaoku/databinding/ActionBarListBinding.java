/*
 * Holds direct references to the views of a layout rooted in a LinearLayout, found once by data
 * binding's mapBindings, and declares no variables or binding expressions. The dirty flag follows
 * the ViewDataBinding cycle: invalidateAll sets it and requests a rebind, hasPendingBindings reads
 * it, and executeBindings only clears it because there is nothing to apply.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ListView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import com.obdenix.uubaoku.R;

/**
 * Binds the goods-category screen: the search bar, the primary category list and the secondary content list.
 */
public class ActionBarListBinding extends ViewDataBinding {

    /**
     * No included layouts, so only views inside this layout are resolved.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slot 0 is the root, so these start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionbar_container, 1);
        sViewsWithIds.put(R.id.ll_search, 2);
        sViewsWithIds.put(R.id.primary_content_lv, 3);
        sViewsWithIds.put(R.id.second_content_rv, 4);
    }

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RelativeLayout actionbarContainer;
    @NonNull
    public final LinearLayout llSearch;
    @NonNull
    public final ListView primaryContentLv;
    @NonNull
    public final ListView secondContentRv;
    /**
     * Starts with every bit set, so a binding is pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public ActionBarListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 5 covers the root plus the four views with ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag attaches this binding to the root view.
        this.rootLayout.setTag(null);
        this.actionbarContainer = (RelativeLayout) bindings[1];
        this.llSearch = (LinearLayout) bindings[2];
        this.primaryContentLv = (ListView) bindings[3];
        this.secondContentRv = (ListView) bindings[4];
        setRootTag(root);
        // Marks the binding dirty so the first rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the instance lock because rebinds can be requested while
            // executeBindings clears the flag.
            mDirtyFlags = 1L;
        }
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
        // No variables are declared; every id is answered true and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so a change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all the work; hasPendingBindings then reports false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
