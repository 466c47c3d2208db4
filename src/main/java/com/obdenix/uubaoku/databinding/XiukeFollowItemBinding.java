/*
 * Binds one followed-account row. setItem() stores the item and sets bit 0x1, invalidateAll() sets
 * 0x2, and either schedules a rebind. executeBindings() snapshots and clears the flags under the
 * lock, reads the name and logo from the item, loads the logo into avatarImage and writes the
 * name. The edit and delete text views in slots 3 and 4 are mapped by id for callers and are never
 * written here.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.image.ImageLoader;
import com.obdenix.uubaoku.module.livestream.model.GetMyXiukeFollowBean;
import com.obdenix.uubaoku.module.newmain.view.CircleImageView;

public class XiukeFollowItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final CircleImageView avatarImage;

    public final TextView nameText;

    private final LinearLayout rootLayout;

    public final TextView deleteText;

    public final TextView editText;
    private GetMyXiukeFollowBean.DataListBean item;
    /**
     * Bit 0x1 means the item changed and bit 0x2 means a full rebind; executeBindings() acts on either through
     * mask 0x3.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.tet_edit, 3);
        sViewsWithIds.put(R.id.tet_delete, 4);
    }

    public XiukeFollowItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // -1 keeps every bit pending while the views are mapped; invalidateAll() at the end sets
        // it to 0x2.
        this.mDirtyFlags = -1L;
        // Five slots: 0 is the root, 1 and 2 are the bound avatar and name, and 3 and 4 come from
        // the id table.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includes, sViewsWithIds);
        avatarImage = (CircleImageView) bindings[1];
        // Bound views lose their layout marker tag once mapped; editText and deleteText keep
        // theirs.
        avatarImage.setTag(null);
        deleteText = (TextView) bindings[4];
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        nameText = (TextView) bindings[2];
        nameText.setTag(null);
        editText = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        // Variable id 3 is the only one taken. A non-DataListBean object fails the cast, and any
        // other id returns false.
        switch (variableId) {
            case 3:
                setItem((GetMyXiukeFollowBean.DataListBean) object);
                return true;
        }
        return false;
    }

    public void setItem(@Nullable GetMyXiukeFollowBean.DataListBean item) {
        // Written outside the lock; the pass copies it to a local once, so each pass binds a
        // single item.
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String itemXiukeName = null;
        String itemXiukeLogo = null;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GetMyXiukeFollowBean.DataListBean item = this.item;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null item leaves the name and logo null, so the name text is blanked and the image
            // load gets a null URL.
            if (item != null) {
                // read item.xiukeName
                itemXiukeName = item.getXiukeName();
                // read item.xiukeLogo
                itemXiukeLogo = item.getXiukeLogo();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            ImageLoader.loadImage(this.avatarImage, itemXiukeLogo,null,null,12,false, 0);
            this.nameText.setText(itemXiukeName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


}
