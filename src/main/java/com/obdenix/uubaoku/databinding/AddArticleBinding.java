/*
 * Binds an add-article layout: the constructor takes six views and the root LinearLayout from the
 * array that mapBindings builds, and stores them in fields. mapBindings puts the root in slot 0
 * and fills slots 1 to 6 as sViewsWithIds directs. The constructor then casts each slot to its
 * field type. invalidateAll, hasPendingBindings and executeBindings share dirtyFlags under the
 * instance lock. invalidateAll sets it and requests a rebind, and executeBindings resets it to
 * zero.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.newmain.view.CircleImageView;

public class AddArticleBinding extends ViewDataBinding {
    /**
     * Null because this layout has no includes, and mapBindings accepts that.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CircleImageView imgUserIcon;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final LinearLayout layUser;
    @NonNull
    public final TextView tetAddArticle;
    @NonNull
    public final TextView tetUsername;
    @NonNull
    public final TextView tvConfirm;
    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; R.id.iv_back goes to slot 1, so
        // bindings[1] becomes imgBack.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.lay_user, 2);
        sViewsWithIds.put(R.id.img_usericon, 3);
        sViewsWithIds.put(R.id.tet_username, 4);
        sViewsWithIds.put(R.id.tet_addarticle, 5);
        sViewsWithIds.put(R.id.tv_confirm, 6);
    }

    public AddArticleBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Array size 7 covers slot 0 for the root plus the six mapped ids.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, AddArticleBinding.sIncludes, AddArticleBinding.sViewsWithIds);
        this.imgUserIcon = (CircleImageView) bindings[3];
        this.imgBack = (ImageView) bindings[1];
        this.layUser = (LinearLayout) bindings[2];
        // Slot 0 is the root, whose tag is cleared once mapBindings has read it.
        this.rootLayout = (LinearLayout) bindings[0];
        (this.rootLayout).setTag((Object) null);
        this.tetAddArticle = (TextView) bindings[5];
        this.tetUsername = (TextView) bindings[4];
        this.tvConfirm = (TextView) bindings[6];
        // Attaches this binding to the root view.
        this.setRootTag(root);
        // Leaves flag 1 set, so hasPendingBindings() reports pending until executeBindings() runs.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Flag 1 is the only bit this binding uses; any non-zero value means pending.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clears the flags under the lock and sets no view values, so afterwards hasPendingBindings
     * returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    /**
     * Returns true for every variable id and stores nothing.
     */
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    /**
     * Reports no change for any field, so field events never mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
