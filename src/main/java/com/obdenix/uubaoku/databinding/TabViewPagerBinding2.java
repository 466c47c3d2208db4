/*
 * Binds a layout with a root LinearLayout, a TabLayout and a ViewPager, with no includes,
 * variables or observed fields. The constructor maps three slots, casts them, tags the root and
 * calls invalidateAll(). mDirtyFlags, kept under the object lock, then stays 1 until
 * executeBindings() clears it.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obdenix.uubaoku.R;

public class TabViewPagerBinding2 extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    static {
        // Slot 0 is the root, and tablayout and viewpager take slots 1 and 2, which gives the 3
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tablayout, 1);
        sViewsWithIds.put(R.id.viewpager, 2);
    }

    public TabViewPagerBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 matches the default-only switch in onFieldChange(int, Object, int).
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // This -1 is replaced with 1 by the invalidateAll() call at the end of the constructor.
        this.mDirtyFlags = -1L;
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.tabLayout = ((TabLayout) bindings[1]);
        this.viewPager = ((ViewPager) bindings[2]);
        setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit used, so plain assignment serves as well as OR.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true between invalidateAll() and the next executeBindings().
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id returns true without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
