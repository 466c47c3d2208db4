/*
 * Binds the guide layout's root relative layout, a view pager, a plain view and a text view, with
 * no included layouts and no tracked fields. The constructor maps the tree into four slots and
 * calls invalidateAll(), which sets dirtyFlags to 1. A rebinding pass only zeroes the flags, since
 * there is nothing to evaluate.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;

/**
 * Holds the views of one layout with no includes. dirtyFlags depends on nothing but invalidateAll().
 */
public class GuideBinding extends ViewDataBinding {


    /**
     * Null because the layout has no includes, so mapBindings() resolves only tagged views and the
     * ids below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;
    @NonNull
    public final TextView jumpText;
    @NonNull
    public final View guideOkView;
    @NonNull
    public final ViewPager guideViewPager;
    @NonNull
    private final RelativeLayout rootLayout;

    // Views with ids mapped to their binding indices
    static {

        // Slots 1 to 3 are read back as ViewPager, View and TextView in the constructor. Slot 0 is
        // the root.
        sViewsWithIds.put(R.id.viewpager_guideing, 1);
        sViewsWithIds.put(R.id.view_guide_ok, 2);
        sViewsWithIds.put(R.id.tet_jump, 3);
    }

    public GuideBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields are tracked, which matches onFieldChange() returning false.
        super(bindingComponent, root, 0);
        // Four slots: the root plus the three ids.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.jumpText = (TextView) bindings[3];
        this.guideOkView = (View) bindings[2];
        this.guideViewPager = (ViewPager) bindings[1];
        setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Sets the flags to 1 and schedules a rebind. There is no included binding to reset.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True only while the flags are non-zero, that is, between invalidateAll() and the next
        // executeBindings().
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

     @Override
     protected void executeBindings() {
         long dirtyFlags;
         synchronized (this) {
             // Zeroing the flags under the lock is the whole of the pass.
             dirtyFlags = this.dirtyFlags;
             this.dirtyFlags = 0L;
         }

     }

     @Override
     protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
         return false;
     }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

}
