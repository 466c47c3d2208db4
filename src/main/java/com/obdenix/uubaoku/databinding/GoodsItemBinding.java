/*
 * Binds one goods entry to a grid or list cell showing its image, a selection icon, a discount
 * tag, its name, member and market prices, a buyer count and a reduced price. setGoods stores the
 * entry and sets bit 0; invalidateAll sets bit 1. executeBindings takes and clears both bits under
 * the lock. If either was set, it reads the entry, picks the selection drawable and the tag and
 * bottom-row visibilities, then writes all of them to the views. Four extra views are found by
 * resource id and exposed without being bound here.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.image.ImageLoader;
import com.obdenix.uubaoku.module.group.model.GuanzuAndZujiBean;

public class GoodsItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout bottomLayout;
    // Bit 0: goods changed, bit 1: full rebind requested
    private long mDirtyFlags = -1;
    @Nullable
    private GuanzuAndZujiBean.ListBean goods;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView reduceTag;
    @NonNull
    public final TextView buyPeopleText;
    @NonNull
    public final ImageView cartImage;
    @NonNull
    public final RelativeLayout imageLayout;
    @NonNull
    public final ImageView goodsImage;
    @NonNull
    public final TextView marketPriceText;
    @NonNull
    public final TextView memberPriceText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView selectedIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView sameText;
    @NonNull
    public final TextView reducePriceText;
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.rel_img, 10);
        sViewsWithIds.put(R.id.tet_title, 11);
        sViewsWithIds.put(R.id.img_gouwuche, 12);
        sViewsWithIds.put(R.id.text_same, 13);
    }

    public GoodsItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fourteen slots are filled: 0 to 9 from binding tags and 10 to 13 from the id table
        // above.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        // Views in slots 10 to 13 were found by id, not by tag, so they have no tag to clear and
        // are not bound by this class.
        this.cartImage = (ImageView) bindings[12];
        this.goodsImage = (ImageView) bindings[2];
        this.goodsImage.setTag(null);
        this.selectedIcon = (ImageView) bindings[1];
        this.selectedIcon.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[8];
        this.bottomLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.reduceTag = (TextView) bindings[3];
        this.reduceTag.setTag(null);
        this.nameText = (TextView) bindings[4];
        this.nameText.setTag(null);
        this.memberPriceText = (TextView) bindings[5];
        this.memberPriceText.setTag(null);
        this.marketPriceText = (TextView) bindings[6];
        this.marketPriceText.setTag(null);
        this.imageLayout = (RelativeLayout) bindings[10];
        this.buyPeopleText = (TextView) bindings[7];
        this.buyPeopleText.setTag(null);
        this.reducePriceText = (TextView) bindings[9];
        this.reducePriceText.setTag(null);
        this.titleText = (TextView) bindings[11];
        this.sameText = (TextView) bindings[13];
        setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        // Overwrites the flags with bit 1 only, so the next pass reads every field from the stored
        // goods again.
        synchronized (this) {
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
        // Only id 3 is accepted and stored through setGoods; other ids return false and leave the
        // binding unchanged.
        if (3 == variableId) {
            this.setGoods((GuanzuAndZujiBean.ListBean) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setGoods(@Nullable GuanzuAndZujiBean.ListBean goods) {
        this.goods = goods;
        synchronized (this) {
            // Setting the bit under the lock keeps it from being lost to a concurrent
            // executeBindings that is reading and clearing the flags.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed in one locked step, so any bit set after this point
            // schedules another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        GuanzuAndZujiBean.ListBean goods = this.goods;
        String goodsName = null;
        String imageUrl = null;
        String marketPriceStr = null;
        String memberPriceStr = null;
        String buyPeopleStr = null;
        double reducePrice = 0.0D;
        Drawable selectedImgSeletedNimgSeletedY = null;
        int goodsStatu = 0;
        // These VISIBLE defaults only survive if neither dirty bit is set, and then the write
        // block below is skipped as well.
        int reduceTagVisibility = View.VISIBLE;
        int bottomVisibility = View.VISIBLE;
        String reducePriceStr = null;
        boolean selected = false;
        if ((dirtyFlags & 3L) != 0L) {
            // With null goods, selected stays false, the status stays 0 and the reduction stays
            // 0.0. The unselected icon and the discount tag then show, and the bottom row is
            // hidden.
            if (goods != null) {
                imageUrl = goods.getImageUrl();
                marketPriceStr = goods.getMarketPriceStr();
                memberPriceStr = goods.getMemberPriceStr();
                buyPeopleStr = goods.getBuyPeopleStr();
                selected = goods.isSelected();
                reducePriceStr = goods.getReducePriceStr();
                goodsName = goods.getGoodsName();
                goodsStatu = goods.getGoodsStatu();
                reducePrice = goods.getReducePrice();
            }

            // The drawable comes from the selection icon's own resources, so it is chosen afresh
            // on every binding pass rather than cached.
            selectedImgSeletedNimgSeletedY = selected ? getDrawableFromResource(this.selectedIcon, R.drawable.img_seleted_y) : getDrawableFromResource(this.selectedIcon, R.drawable.img_seleted_n);
            // Example: status 0 shows the discount tag, while status 1 or any other non-zero value
            // hides it.
            reduceTagVisibility = goodsStatu == 0 ? View.VISIBLE : View.GONE;
            // The bottom row is hidden when there is no price reduction
            bottomVisibility = reducePrice == 0.0D ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 3L) != 0L) {
            // The goods image is passed 12 where the other item bindings in this package pass 0 in
            // the same argument position.
            ImageLoader.loadImage(this.goodsImage, imageUrl, (Drawable) null, (Drawable) null, 12, false, 0);
            this.selectedIcon.setImageDrawable(selectedImgSeletedNimgSeletedY);
            this.bottomLayout.setVisibility(bottomVisibility);
            this.reduceTag.setVisibility(reduceTagVisibility);
            this.nameText.setText(goodsName);
            this.memberPriceText.setText(memberPriceStr);
            this.marketPriceText.setText(marketPriceStr);
            this.buyPeopleText.setText(buyPeopleStr);
            this.reducePriceText.setText(reducePriceStr);
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
