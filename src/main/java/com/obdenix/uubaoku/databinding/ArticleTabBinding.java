/*
 * Binds one layout made of a text input, a tab indicator, a ViewPager and one included layout, and
 * keeps the nested binding in step with this one. The constructor splits the inflated tree into
 * five slots, casts each slot to its view, registers the nested binding as contained, and calls
 * invalidateAll for the first pass. The shared mDirtyFlags is set by invalidateAll and
 * onChangeCapacityRob2, read by hasPendingBindings, and cleared by executeBindings, which only
 * forwards to the nested binding.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.obdenix.uubaoku.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ArticleTabBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Set to all bits so the object reads as dirty; the constructor's invalidateAll then replaces
     * it with 2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final EditText editArticleCommend;
    @Nullable
    public final ShareDialogBinding includeCapacityRob2;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final ViewPager viewPager;

    static {
        // Layout include_capacity_rob2 is nested directly in the slot-0 view, and its binding is
        // placed in slot 1 as a ShareDialogBinding.
        sIncludes.setIncludes(0, new String[]{"include_capacity_rob2"}, new int[]{1}, new int[]{R.layout.include_capacity_rob2});
        sViewsWithIds = new SparseIntArray();
        // The id edit_aricle_commend feeds editArticleCommend, and R.id.tab feeds magicIndicator,
        // so a change to either id must be made here too.
        sViewsWithIds.put(R.id.edit_aricle_commend, 2);
        sViewsWithIds.put(R.id.tab, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }

    public ArticleTabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, which matches the single case in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.editArticleCommend = (EditText) bindings[2];
        this.includeCapacityRob2 = (ShareDialogBinding) bindings[1];
        // Routes the nested binding's rebind requests through this binding.
        this.setContainedBinding(this.includeCapacityRob2);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.magicIndicator = (MagicIndicator) bindings[3];
        this.viewPager = (ViewPager) bindings[4];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so any earlier 0x1 bit is dropped in favour of the
            // full-invalidation bit.
            this.mDirtyFlags = 2L;
        }
        this.includeCapacityRob2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the nested binding counts even when this binding's own flags are zero.
        if (this.includeCapacityRob2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeCapacityRob2((ShareDialogBinding) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeCapacityRob2(final ShareDialogBinding capacityRob2, final int fieldId) {
        // Only field id 0, a whole-object change, sets bit 0x1; for example flags 0 become 1. Any
        // other field id leaves the flags unchanged and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.mDirtyFlags;
            // The reset happens under the same lock as the writers, so a later change sets a bit
            // that the next check still sees.
            this.mDirtyFlags = 0L;
        }
        this.executeBindingsOn(this.includeCapacityRob2);
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // No variables are held, yet every id is reported as set.
        return true;
    }
}
