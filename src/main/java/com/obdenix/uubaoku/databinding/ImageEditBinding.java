/*
 * Binds an image edit screen whose root LinearLayout holds back, ratio, rotate and confirm images,
 * a GPUImageView, a photo layout with a RoundImageView, two texts and a RecyclerView, with no
 * includes or variables. The constructor fills eleven slots through mapBindings, casts slots 1 to
 * 10 into public fields, keeps slot 0 as the private root, tags the root and calls
 * invalidateAll(). A single flag word, mDirtyFlags, guarded by the object lock, records whether a
 * rebind is pending, and no expressions are bound to any view.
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

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.view.RoundImageView;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class ImageEditBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView cameraOkImage;
    @NonNull
    public final GPUImageView gpuImageView;
    @NonNull
    public final RoundImageView photoImage;
    @NonNull
    public final ImageView ratioImage;
    @NonNull
    public final ImageView rotateImage;
    @NonNull
    public final LinearLayout photoLayout;
    @NonNull
    public final RecyclerView typeRecycler;
    @NonNull
    public final TextView gpuImgText;
    @NonNull
    public final TextView titleText;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Zero means nothing is pending, and the constructed binding holds 1 until the first
     * executeBindings().
     */
    private long mDirtyFlags;

    static {
        // Each R.id maps to the bindings slot its field is cast from. The slots are distinct and
        // run 1 to 10, below the 11 passed to mapBindings(...).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.tet_title, 2);
        sViewsWithIds.put(R.id.img_ratio, 3);
        sViewsWithIds.put(R.id.img_rotate, 4);
        sViewsWithIds.put(R.id.img_gpuimage, 5);
        sViewsWithIds.put(R.id.lay_photo, 6);
        sViewsWithIds.put(R.id.img_photo, 7);
        sViewsWithIds.put(R.id.img_camera_ok, 8);
        sViewsWithIds.put(R.id.tet_gpuimg, 9);
        sViewsWithIds.put(R.id.rec_gpuimg_type, 10);
    }

    public ImageEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 matches onFieldChange(int, Object, int), whose switch has only a default branch, so no local
        // field ids are handled.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        // This -1 is overwritten by invalidateAll() at the end of the constructor, so the
        // constructed binding starts at 1.
        this.mDirtyFlags = -1L;
        this.backImage = ((ImageView) bindings[1]);
        this.cameraOkImage = ((ImageView) bindings[8]);
        this.gpuImageView = ((GPUImageView) bindings[5]);
        this.photoImage = ((RoundImageView) bindings[7]);
        this.ratioImage = ((ImageView) bindings[3]);
        this.rotateImage = ((ImageView) bindings[4]);
        this.photoLayout = ((LinearLayout) bindings[6]);
        this.rootLayout = ((LinearLayout) bindings[0]);
        // The root keeps slot 0 and has its tag cleared once assigned.
        this.rootLayout.setTag(null);
        this.typeRecycler = ((RecyclerView) bindings[10]);
        this.gpuImgText = ((TextView) bindings[9]);
        this.titleText = ((TextView) bindings[2]);
        setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 1 rather than OR-ing is enough, because 1 is the only bit used.
            this.mDirtyFlags = 1L;
        }
        // requestRebind() schedules a later pass that ends in executeBindings().
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true from invalidateAll() until executeBindings() clears the flags.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Clearing under the lock is the whole effect of this method. hasPendingBindings() then returns false until
        // the next invalidateAll().
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id returns true, and the value is ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change report returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
