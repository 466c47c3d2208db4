/*
 * Binds an article-search layout under a RelativeLayout root. The constructor pulls six views (an
 * edit field, an image, two linear layouts and two text views) out of the array that mapBindings
 * builds and keeps them in public final fields. Each view's slot follows sViewsWithIds, with slot
 * 0 for the root. dirtyFlags, guarded by the instance lock, tracks pending work: invalidateAll
 * sets it to 1 and calls requestRebind, and executeBindings resets it to 0. This class has no
 * variables or observed fields, so no other code in it sets the flag.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;

public class ArticleSearchBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText edtAricleCommend;
    @NonNull
    public final ImageView imgFinish;
    @NonNull
    public final LinearLayout layPublish;
    @NonNull
    public final LinearLayout laySearchAricleCommend;
    @NonNull
    public final TextView tetAricleCommend;
    @NonNull
    public final TextView tetSearch;
    private long dirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        sIncludes = null;
        // Ids are keys and slot numbers are values; R.id.edit_aricle_commend maps to 3, so
        // edtAricleCommend is read from bindings[3].
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.img_finish, 1);
        sViewsWithIds.put(R.id.lay_search_ariclecommend, 2);
        sViewsWithIds.put(R.id.edit_aricle_commend, 3);
        sViewsWithIds.put(R.id.tet_aricle_commend, 4);
        sViewsWithIds.put(R.id.tet_search, 5);
        sViewsWithIds.put(R.id.lay_publish, 6);
    }

    public ArticleSearchBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 0 passed as the local field count means no observable fields are tracked, which
        // matches onFieldChange.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // 7 slots: the root at 0 plus ids 1 to 6.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, ArticleSearchBinding.sIncludes, ArticleSearchBinding.sViewsWithIds);
        this.edtAricleCommend = (EditText) bindings[3];
        this.imgFinish = (ImageView) bindings[1];
        this.layPublish = (LinearLayout) bindings[6];
        this.laySearchAricleCommend = (LinearLayout) bindings[2];
        // The root is slot 0; its tag is cleared after mapping.
        this.rootLayout = (RelativeLayout) bindings[0];
        (this.rootLayout).setTag((Object) null);
        this.tetAricleCommend = (TextView) bindings[4];
        this.tetSearch = (TextView) bindings[5];
        this.setRootTag(root);
        // Marks the binding pending, so the first hasPendingBindings() call returns true.
        this.invalidateAll();
    }

    /**
     * Sets the flag under the lock, then asks the base class to schedule a rebind outside it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means pending. The check holds the lock used by invalidateAll and executeBindings().
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Resets the flag to 0 under the lock; no view properties are written.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    /**
     * Accepts any variable id and returns true without keeping the value.
     */
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    /**
     * Returns false for every field, so no field change triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
