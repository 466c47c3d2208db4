/*
 * Holds the article-list layout's views as fields, with no variables and no included layouts. The
 * constructor maps views by id, clears the root's tag, records itself on the root and calls
 * invalidateAll. After that, mDirtyFlags only flips between 1 after invalidateAll and 0 after
 * executeBindings, which is all hasPendingBindings reports.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;

public class ArticleListBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    public final RecyclerView contentRv;
    @NonNull
    public final ImageView imgPublishArticle;
    @NonNull
    public final ImageView imgToTopJian;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final SmartRefreshLayout smartRefresh;
    @NonNull
    public final TextView tet;

    static {
        sViewsWithIds = new SparseIntArray();
        // Id-to-slot table. Slot 0 is the root, so the ids take slots 1 to 5, and the constructor
        // reads the same numbers back, e.g. img_toTop_jian from views[5].
        sViewsWithIds.put(R.id.contentRv, 1);
        sViewsWithIds.put(R.id.smartrefesh, 2);
        sViewsWithIds.put(R.id.tet, 3);
        sViewsWithIds.put(R.id.img_publish_article, 4);
        sViewsWithIds.put(R.id.img_toTop_jian, 5);
    }

    public ArticleListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Zero observed local fields, so onFieldChange has nothing to handle and returns false.
        super(bindingComponent, view, 0);
        Object[] views = mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds);
        contentRv = (RecyclerView) views[1];
        imgPublishArticle = (ImageView) views[4];
        imgToTopJian = (ImageView) views[5];
        rootLayout = (RelativeLayout) views[0];
        // Clears the root's lookup tag now that the view is held in a field; setRootTag then
        // stores this binding on the view.
        rootLayout.setTag(null);
        smartRefresh = (SmartRefreshLayout) views[2];
        tet = (TextView) views[3];
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, the pass only resets the flag to 0, so
            // hasPendingBindings turns false.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
