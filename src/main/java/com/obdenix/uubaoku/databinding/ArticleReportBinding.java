/*
 * Binds the article report layout, which has no variables and no includes: it exposes three views
 * found by id plus the root, and its dirty state is one bit. invalidateAll sets that bit and
 * requests a rebind, executeBindings only clears it because no view depends on data, and
 * hasPendingBindings reports whether it is still set.
 */
package com.obdenix.uubaoku.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;

import com.obdenix.uubaoku.R;

public class ArticleReportBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lay_closearticle, 1);
        sViewsWithIds.put(R.id.tet_nolove_user, 2);
        sViewsWithIds.put(R.id.lay_reportarticle, 3);
    }
    // views
    @NonNull
    public final LinearLayout closeArticleLayout;
    @NonNull
    public final TextView noLoveUserText;
    @NonNull
    public final LinearLayout reportArticleLayout;
    @NonNull
    public final LinearLayout rootLayout;

    // runtime
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags under the lock is the whole pass; nothing is written to the
            // views.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so the id and value are ignored and true is returned for
        // every call.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ArticleReportBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields means nothing is observed, which is why onFieldChange returns false.
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 and the three id views at 1 to 3, as listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.closeArticleLayout = (LinearLayout) bindings[1];
        // Only the untagged root has its tag cleared; the id views are matched by id and keep
        // theirs.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.reportArticleLayout = (LinearLayout) bindings[3];
        this.noLoveUserText = (TextView) bindings[2];
        setRootTag(root);
        // This replaces the all-ones initial flags with 0x1 and queues the first rebind.
        invalidateAll();
    }
// dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
