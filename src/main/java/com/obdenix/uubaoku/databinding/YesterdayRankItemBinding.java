/*
 * Binds one list row from a YesterDayTopListBean. setItem() records the item with bit 0x1,
 * invalidateAll() records 0x2, and each schedules a rebind. executeBindings() snapshots and clears
 * the flags under the lock, then fills the avatar, nickname and amount from the item. rankText in
 * slot 4 is mapped by id only and is never written by this binding, so its content is up to the
 * caller.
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
import com.obdenix.uubaoku.image.ImageLoader;
import com.obdenix.uubaoku.module.newmain.item.FuLiMoneyItem;

public class YesterdayRankItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final ImageView avatarImage;

    public final TextView amountText;

    public final TextView nickNameText;

    public final TextView rankText;

    private final LinearLayout rootLayout;
    private FuLiMoneyItem.YesterDayTopListBean item;
    /**
     * Bit 0x1 means the item changed and bit 0x2 means a full rebind; executeBindings() acts when either is set.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.tet_paiming, 4);
    }

    public YesterdayRankItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Set before mapBindings() so the binding reads as pending throughout construction;
        // invalidateAll() then leaves 0x2.
        this.mDirtyFlags = -1L;
        // Five slots: 0 is the root, 1 to 3 are the bound avatar, nickname and amount, and 4 is
        // the rank text from the id table.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includes, sViewsWithIds);
        avatarImage = (ImageView) bindings[1];
        avatarImage.setTag(null);
        // Not tag-cleared, unlike the three bound views, since no expression writes it.
        rankText = (TextView) bindings[4];
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        amountText = (TextView) bindings[3];
        amountText.setTag(null);
        nickNameText = (TextView) bindings[2];
        nickNameText.setTag(null);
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
        // Only variable id 3 maps to a setter. A wrong object type throws on the cast, and other
        // ids return false.
        switch (variableId) {
            case 3:
                setItem((FuLiMoneyItem.YesterDayTopListBean) object);
                return true;
        }
        return false;
    }

    public void setItem(@Nullable FuLiMoneyItem.YesterDayTopListBean item) {
        // Stored outside the lock; executeBindings() reads this.item once into a local, so one
        // pass sees one item.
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
        String itemNickName = null;
        String itemAmountStr = null;
        String itemFaceImg = null;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FuLiMoneyItem.YesterDayTopListBean item = this.item;

        // Either bit triggers the same full recompute; no field is tracked separately.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null item all three strings stay null, so the texts are blanked and
            // loadImage() gets a null URL.
            if (item != null) {
                // read item.nickName
                itemNickName = item.getNickName();
                // read item.amountStr
                itemAmountStr = item.getAmountStr();
                // read item.faceImg
                itemFaceImg = item.getFaceImg();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            ImageLoader.loadImage(this.avatarImage, itemFaceImg,null,null,15,false, 0);
            this.amountText.setText(itemAmountStr);
            this.nickNameText.setText(itemNickName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


}
