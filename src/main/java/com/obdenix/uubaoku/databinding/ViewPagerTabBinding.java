/*
 * Holds the views of a tabbed pager page plus the binding of a layout included at the top. Unlike
 * the other bindings in this package, it passes invalidation, the pending check and each rebind
 * pass on to that included binding. This keeps the child in step with its parent.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import com.obdenix.uubaoku.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the recommended-articles page: the search header include, the tab indicator and the pager.
 */
public class ViewPagerTabBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots in total: the include fills slot 1 with its own binding, while slots 2 and 3
        // come from ids.
        sIncludes = new IncludedLayouts(4);
        // Index 0 means the include sits inside the root view in slot 0; the name, slot and layout
        // arrays line up element by element.
        sIncludes.setIncludes(0, new String[] {"include_articlecommend_search"}, new int[] {1}, new int[] {R.layout.include_articlecommend_search});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }

    @NonNull
    public final LinearLayout rootLayout;
    @Nullable
    public final ArticleSearchBinding includedLayout;
    @NonNull
    public final MagicIndicator tab;
    @NonNull
    public final ViewPager viewPager;
    private long mDirtyFlags = -1L;

    public ViewPagerTabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.includedLayout = (ArticleSearchBinding) bindings[1];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.includedLayout);
        this.tab = (MagicIndicator) bindings[2];
        this.viewPager = (ViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The child is invalidated too, so a full rebind refreshes the included layout as well.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending while the child still has work, even if its own flag is
        // clear.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending pass after the parent's flags are cleared.
        executeBindingsOn(includedLayout);
    }
}
