/*
 * Binds one goods row. setItem() stores the item and marks bit 0x1, invalidateAll() marks 0x2, and
 * both schedule a rebind. On the next pass executeBindings() takes and clears the flags under the
 * lock and reads the item's image URL, texts, checked flag, status and reduce price. It derives
 * the check drawable and two visibilities and writes them to the eight views in slots 1 to 8. A
 * null item leaves every value at its default: the texts are emptied, the unchecked drawable
 * shows, the status image is visible and the reduce-price row is gone. Views in slots 9 to 13 are
 * only exposed for callers.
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

/**
 * Binds one row from a GuanzuAndZujiBean.ListBean item; every value shown is read from the item in
 * executeBindings().
 */
public class GuanzuZujiItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only slots 9–13 are found by view id. Slots 1–8 are the views executeBindings() writes to, and slot 0 is
     * the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final ImageView checkImage;

    public final TextView goodsNameText;

    public final ImageView goodsImage;

    public final RelativeLayout imageLayout;

    public final ImageView moreButton;

    public final TextView memberPriceText;

    public final ImageView statusImage;

    public final LinearLayout reducePriceLayout;

    public final TextView reducePriceText;

    public final TextView timeText;

    public final LinearLayout timeLayout;

    public final TextView goodsTitleText;

    private final LinearLayout rootLayout;

    public final View dividerView;
    /**
     * Last value passed to setItem(); until then it is null and a pass binds the defaults.
     */
    private GuanzuAndZujiBean.ListBean item;
    /**
     * Bit 0x1 means the item changed and bit 0x2 means every view must be rewritten; executeBindings() acts when
     * either is set (mask 0x3).
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.lay_time, 9);
        sViewsWithIds.put(R.id.view, 10);
        sViewsWithIds.put(R.id.tet_time, 11);
        sViewsWithIds.put(R.id.rel_img, 12);
        sViewsWithIds.put(R.id.btn_more, 13);
    }

    public GuanzuZujiItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Set before mapBindings() so the binding reads as pending during construction;
        // invalidateAll() below narrows it to 0x2.
        this.mDirtyFlags = -1L;
        // Fourteen slots; the array index in each cast below must match the slot the layout or the
        // id table gives that view.
        Object[] bindings = mapBindings(bindingComponent, root, 14, includes, sViewsWithIds);
        moreButton = (ImageView) bindings[13];
        goodsImage = (ImageView) bindings[1];
        // Views written by executeBindings() have their binding marker tag cleared once mapped;
        // the id-only views in slots 9 to 13 are left as they are.
        goodsImage.setTag(null);
        checkImage = (ImageView) bindings[3];
        checkImage.setTag(null);
        statusImage = (ImageView) bindings[2];
        statusImage.setTag(null);
        reducePriceLayout = (LinearLayout) bindings[7];
        reducePriceLayout.setTag(null);
        timeLayout = (LinearLayout) bindings[9];
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        goodsNameText = (TextView) bindings[4];
        goodsNameText.setTag(null);
        memberPriceText = (TextView) bindings[6];
        memberPriceText.setTag(null);
        imageLayout = (RelativeLayout) bindings[12];
        reducePriceText = (TextView) bindings[8];
        reducePriceText.setTag(null);
        timeText = (TextView) bindings[11];
        goodsTitleText = (TextView) bindings[5];
        goodsTitleText.setTag(null);
        dividerView = (View) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 bit is replaced; 0x2 alone still passes
            // the 0x3 test in executeBindings().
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
        // Variable id 3 is the only one this layout takes. An object of another type there throws
        // ClassCastException, and any other id returns false.
        switch (variableId) {
            case 3:
                setItem((GuanzuAndZujiBean.ListBean) object);
                return true;
        }
        return false;
    }

    public void setItem(@Nullable GuanzuAndZujiBean.ListBean item) {
        // The field is written outside the lock; executeBindings() copies it into a local once, so a single pass
        // reads a single item.
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding of property 3, the same id setVariable() routes here,
        // before the rebind is scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String itemImageUrl = null;
        boolean itemIsItemChecked = false;
        int statusImageVisibility = 0;
        String itemReducePriceStr = null;
        String itemMemberPriceStr = null;
        String itemGoodsName = null;
        int reducePriceLayoutVisibility = 0;
        String itemGoodsTitle = null;
        // Defaults to 0, so a null item counts as status 0 and leaves the status image visible.
        int itemGoodsStatu = 0;
        Drawable checkImageDrawable = null;
        // Defaults to 0.0, so a null item hides the reduce-price row.
        double itemReducePrice = 0.0;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GuanzuAndZujiBean.ListBean item = this.item;

        // Either bit 0x1 or 0x2 triggers the same full recompute. No field is tracked on its own,
        // so any change rewrites all eight views.
        if ((dirtyFlags & 0x3L) != 0) {


            if (item != null) {
                // read item.imageUrl
                itemImageUrl = item.getImageUrl();
                // read item.memberPriceStr
                itemMemberPriceStr = item.getMemberPriceStr();
                // read item.isItemChecked
                itemIsItemChecked = item.isItemChecked;
                // read item.reducePriceStr
                itemReducePriceStr = item.getReducePriceStr();
                // read item.goodsName
                itemGoodsName = item.getGoodsName();
                // read item.goodsTitle
                itemGoodsTitle = item.getGoodsTitle();
                // read item.goodsStatu
                itemGoodsStatu = item.getGoodsStatu();
                // read item.reducePrice
                itemReducePrice = item.getReducePrice();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemIsItemChecked) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            // read item.isItemChecked ? @drawable/img_seleted_y : @drawable/img_seleted_n
            checkImageDrawable = itemIsItemChecked ?
                    getDrawableFromResource(checkImage, R.drawable.img_seleted_y)
                    : getDrawableFromResource(checkImage, R.drawable.img_seleted_n);
            // read item.goodsStatu==0
            boolean itemGoodsStatuEq0 = (itemGoodsStatu) == (0);
            // read item.reducePrice==0.0
            boolean itemReducePriceEq0 = (itemReducePrice) == (0.0);
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemGoodsStatuEq0) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }


            // read (item.goodsStatu==0) ? View.VISIBLE : View.GONE
            statusImageVisibility = (itemGoodsStatuEq0) ? View.VISIBLE : View.GONE;
            // read (item.reducePrice==0.0) ? View.GONE : View.VISIBLE
            reducePriceLayoutVisibility = (itemReducePriceEq0) ? View.GONE : View.VISIBLE;

            if ((dirtyFlags & 0x3L) != 0) {
                if (itemReducePriceEq0) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The image load runs on every pass, with a null URL when the item is null; its other
            // arguments are the same each time.
            ImageLoader.loadImage(this.goodsImage, itemImageUrl,null,null,15,false, 0);
            // The drawable was resolved against checkImage, img_seleted_y when isItemChecked is
            // true and img_seleted_n otherwise.
            this.checkImage.setImageDrawable(checkImageDrawable);
            // For an item with goodsStatu 2 and reducePrice 5.5, statusImage gets GONE and
            // reducePriceLayout VISIBLE. With goodsStatu 0 and reducePrice 0.0 it is the reverse.
            this.statusImage.setVisibility(statusImageVisibility);
            // The price test is exact: only 0.0 or -0.0 hides the row, so 0.001 shows it, and so
            // does NaN.
            this.reducePriceLayout.setVisibility(reducePriceLayoutVisibility);
            // setText(null) shows an empty string, so a null item or field blanks these four texts
            // instead of leaving a previous row's values.
            this.goodsNameText.setText(itemGoodsName);
            this.memberPriceText.setText(itemMemberPriceStr);
            this.reducePriceText.setText(itemReducePriceStr);
            this.goodsTitleText.setText(itemGoodsTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes 0 to super), so there is
        // never a field change to handle.
        return false;
    }


}
