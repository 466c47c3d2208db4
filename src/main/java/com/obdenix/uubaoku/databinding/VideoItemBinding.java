/*
 * Binds one video-file entry to a cell showing its cover image and a video or photo tag. setItem
 * stores the entry, sets bit 0 and requests a rebind; invalidateAll sets bit 1. executeBindings
 * takes and clears the bits under the lock and, if either was set, loads the cover and sets the
 * two tag visibilities from the file type. A name text is found by id and exposed, but no value is
 * bound to it here.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.image.ImageLoader;
import com.obdenix.uubaoku.module.base.view.RoundImageView;
import com.obdenix.uubaoku.module.livestream.model.GetXiuKeVideoFileBean;

public class VideoItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView nameText;
    // Bit 0: item changed, bit 1: full rebind requested
    private long mDirtyFlags = -1;
    @Nullable
    private GetXiuKeVideoFileBean.DataListBean item;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView videoTag;
    @NonNull
    private final TextView photoTag;
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.nameTv, 4);
    }

    @NonNull
    public final RoundImageView coverImage;

    public VideoItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 to 3 come from binding tags and 4 comes from the id table.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.coverImage = (RoundImageView) bindings[1];
        this.coverImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.videoTag = (TextView) bindings[2];
        this.videoTag.setTag(null);
        this.photoTag = (TextView) bindings[3];
        this.photoTag.setTag(null);
        // Slot 4 was found by id and has no binding tag, so unlike the views above its tag is not
        // cleared.
        this.nameText = (TextView) bindings[4];
        setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Forcing exactly bit 1 makes the next pass rebind the cover and tags even when no
            // item has been set.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 3 is accepted and routed to setItem; other ids return false.
        if (3 == variableId) {
            this.setItem((GetXiuKeVideoFileBean.DataListBean) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setItem(@Nullable GetXiuKeVideoFileBean.DataListBean item) {
        this.item = item;
        synchronized (this) {
            // OR-ing keeps a pending bit 1 from invalidateAll, so both requests are served by one
            // pass.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and reset happen together under the lock, so a setItem during the pass
            // leaves its bit for a later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        GetXiuKeVideoFileBean.DataListBean item = this.item;
        String cover = null;
        int fileType = 0;
        int isVideo = View.GONE;
        int isPhoto = View.GONE;

        if ((dirtyFlags & 3L) != 0L) {
            // A null item leaves cover null and file type 0, so the loader gets a null URL and the
            // photo tag shows.
            if (item != null) {
                cover = item.getCover();
                fileType = item.getFileType();
            }

            // Example: file type 1 shows only the video tag, 0 shows only the photo tag, and any
            // other value such as 3 hides both.
            isVideo = fileType == 1 ? View.VISIBLE : View.GONE;
            isPhoto = 0 == fileType ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 3L) != 0L) {
            ImageLoader.loadImage(this.coverImage, cover, (Drawable) null, (Drawable) null, 0, false, 0);
            this.videoTag.setVisibility(isVideo);
            this.photoTag.setVisibility(isPhoto);
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were registered in the super call, so there is never a field change
        // to handle.
        return false;
    }
}
