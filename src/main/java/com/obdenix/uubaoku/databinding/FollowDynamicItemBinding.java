/*
 * Binds one follow-feed entry to a row with a cover image, video and photo tags, an avatar, a name
 * and a browse count. setItem stores the entry, sets bit 0 and requests a rebind; invalidateAll
 * sets bit 1 instead. executeBindings takes and clears the bits under the lock and, if either was
 * set, reads the entry's fields. It derives the two tag visibilities from the file type, then
 * pushes every value into its view. A null entry clears the texts and images and shows the photo
 * tag.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.image.ImageLoader;
import com.obdenix.uubaoku.module.base.view.RoundImageView;
import com.obdenix.uubaoku.module.livestream.model.GetFollowDynamicListBean;
import com.obdenix.uubaoku.module.newmain.view.CircleImageView;

public class FollowDynamicItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView browseText;
    @NonNull
    public final RoundImageView coverImage;
    // Bit 0: item changed, bit 1: full rebind requested
    private long mDirtyFlags = -1;
    @Nullable
    private GetFollowDynamicListBean.DataListBean item;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView videoTag;
    @NonNull
    private final TextView photoTag;
    @NonNull
    private final CircleImageView avatarImage;
    @NonNull
    private final TextView nameText;
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public FollowDynamicItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven tagged views are found by slot, 0 being the root; their tags are cleared once
        // found because none of them is looked up again.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.coverImage = (RoundImageView) bindings[1];
        this.coverImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.videoTag = (TextView) bindings[2];
        this.videoTag.setTag(null);
        this.photoTag = (TextView) bindings[3];
        this.photoTag.setTag(null);
        this.avatarImage = (CircleImageView) bindings[5];
        this.avatarImage.setTag(null);
        this.nameText = (TextView) bindings[6];
        this.nameText.setTag(null);
        this.browseText = (TextView) bindings[4];
        this.browseText.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Setting the flags to exactly 2 forces the next pass to rebind everything from the
            // stored item, even if no item was ever set.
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
        // Id 3 is the only variable this binding accepts; any other id returns false.
        if (3 == variableId) {
            this.setItem((GetFollowDynamicListBean.DataListBean) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * The item reference is written outside the lock, but its dirty bit is set inside it, so
     * executeBindings, which takes the bits under the same lock, sees the flag and rebinds.
     */
    public void setItem(@Nullable GetFollowDynamicListBean.DataListBean item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        GetFollowDynamicListBean.DataListBean item = this.item;
        String xiukeName = null;
        String cover = null;
        String browseNumber = null;
        String xiukeLogo = null;
        // Defaults used when the item is null: the file type stays 0, which later makes the photo
        // tag visible.
        int fileType = 0;
        int isVideo = View.GONE;
        int isPhoto = View.GONE;

        if ((dirtyFlags & 3L) != 0L) {
            if (item != null) {
                xiukeName = item.getXiukeName();
                cover = item.getCover();
                browseNumber = item.getBrowseNumber();
                xiukeLogo = item.getXiukeLogo();
                fileType = item.getFileType();
            }

            // Example: file type 1 shows only the video tag, 0 shows only the photo tag, and any
            // other value such as 2 hides both.
            isVideo = fileType == 1 ? View.VISIBLE : View.GONE;
            isPhoto = 0 == fileType ? View.VISIBLE : View.GONE;
        }

        // Same test as above, so the values computed there are always the ones written here; the
        // visibilities are never left at their GONE defaults when this block runs.
        if ((dirtyFlags & 3L) != 0L) {
            ImageLoader.loadImage(this.coverImage, cover, (Drawable) null, (Drawable) null, 0, false, 0);
            this.videoTag.setVisibility(isVideo);
            this.photoTag.setVisibility(isPhoto);
            ImageLoader.loadImage(this.avatarImage, xiukeLogo, (Drawable) null, (Drawable) null, 0, false, 0);
            this.nameText.setText(xiukeName);
            this.browseText.setText(browseNumber);
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered zero observed fields, so no field-change callback can arrive
        // and false is returned.
        return false;
    }
}
