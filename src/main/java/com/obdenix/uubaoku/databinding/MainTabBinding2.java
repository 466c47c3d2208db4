/*
 * Gives typed access to a RelativeLayout root holding a status-bar row, a NoScrollViewPager and an
 * add-tab row. The constructor fills four slots from one tree walk and starts dirty. With no
 * includes, no variables and no observed fields, a binding pass only clears the flag.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obdenix.uubaoku.module.merchant.view.NoScrollViewPager;

public class MainTabBinding2 extends ViewDataBinding  {

    /**
     * Null, so mapBindings places views from the id table alone.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts = null;;
    @Nullable
    private static final SparseIntArray viewsWithIds;;


    static {
        viewsWithIds = new SparseIntArray();
        // Slots 1 to 3 go to the status bar, view pager and add-tab row; slot 0 is the root.
        viewsWithIds.put(com.obdenix.uubaoku.R.id.lay_topstatusbar, 1);
        viewsWithIds.put(com.obdenix.uubaoku.R.id.viewpager, 2);
        viewsWithIds.put(com.obdenix.uubaoku.R.id.lay_tab_add, 3);
;
    }

    @NonNull
    public final LinearLayout addTabLayout;
    @NonNull
    public final LinearLayout statusBarLayout;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final NoScrollViewPager viewPager;

    public MainTabBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local observable fields, so onFieldChange has nothing to dispatch and returns
        // false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds);
        this.addTabLayout = (LinearLayout) bindings[3];
        this.statusBarLayout = (LinearLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root was matched by its binding tag; clearing it lets setRootTag attach this binding
        // to the root view.
        this.rootLayout.setTag(null);
        this.viewPager = (NoScrollViewPager) bindings[2];
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Only bit 0x1 is used, meaning a full invalidation is pending.
     */
    private long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Schedules a pass that, with nothing to bind, just resets the flag.
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flag is the whole pass; hasPendingBindings reports false afterwards.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
