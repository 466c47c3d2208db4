/*
 * Binds a layout whose root LinearLayout holds back, ratio and next images, a title text, a
 * ConvenientBanner, a GPUImageView and a RecyclerView, with no includes and no variables. The
 * constructor maps the eight slots, casts each into a public field, tags the root and calls
 * invalidateAll(). mDirtyFlags is the only state: invalidateAll() sets it to 1, executeBindings()
 * clears it, and hasPendingBindings() reports whether it is nonzero.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.obdenix.uubaoku.R;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class BannerGpuImageBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConvenientBanner banner;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final GPUImageView gpuImageView;
    @NonNull
    public final ImageView okNextImage;
    @NonNull
    public final ImageView ratioImage;
    @NonNull
    public final RecyclerView typeRecycler;
    @NonNull
    public final TextView titleText;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts as -1, all bits set, and the constructor writes -1 again before invalidateAll()
     * replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is left for the root layout, and the seven ids fill slots 1 to 7, one per view
        // field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.tet_title, 2);
        sViewsWithIds.put(R.id.img_ratio, 3);
        sViewsWithIds.put(R.id.img_ok_next, 4);
        sViewsWithIds.put(R.id.banner, 5);
        sViewsWithIds.put(R.id.img_gpuimage, 6);
        sViewsWithIds.put(R.id.rec_gpuimg_type, 7);
    }

    public BannerGpuImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 matches onFieldChange(int, Object, int), which handles no local field ids.
        super(bindingComponent, root, 0);
        // The 8 slots cover the root at 0 plus the seven ids.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mDirtyFlags = -1L;
        this.banner = ((ConvenientBanner) bindings[5]);
        this.backImage = ((ImageView) bindings[1]);
        this.gpuImageView = ((GPUImageView) bindings[6]);
        this.okNextImage = ((ImageView) bindings[4]);
        this.ratioImage = ((ImageView) bindings[3]);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.typeRecycler = ((RecyclerView) bindings[7]);
        this.titleText = ((TextView) bindings[2]);
        setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit this binding uses, so any nonzero value means a rebind is pending.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This read uses the same lock that invalidateAll() and executeBindings() write under.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // After this clear, hasPendingBindings() stays false until invalidateAll() runs again.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is accepted and returns true, and the argument is not stored.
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
