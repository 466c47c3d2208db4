/*
 * setListBean stores a bean, sets dirty bit 0x1 and requests a rebind. executeBindings then
 * snapshots and clears the flags and, when bit 0x1 or 0x2 is set, reads four properties from the
 * bean. It writes them to the avatar image and three text views. The other views are only exposed
 * as fields for outside code to use. hasPendingBindings is true from construction until the first
 * pass, and again after each setListBean.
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
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.image.ImageLoader;
import com.obdenix.uubaoku.module.newmain.model.InviteShareBean;

/**
 * Binds one InviteShareBean.ListBean to an item row. Slots 1 to 4 are left out of sViewsWithIds,
 * and they are exactly the views executeBindings() writes: tetGoodsName, ivAvatarFirst, tetGoodsTitle and
 * tetSalesNum.
 */
public class InviteShareItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Private root, reachable only through getRoot().
     */
    @NonNull
    private final LinearLayout llRoot;

    @NonNull
    public final ImageView ivAvatarFirst;

    @NonNull
    public final ImageView ivOne;

    @NonNull
    public final ImageView ivTwo;

    @NonNull
    public final LinearLayout llAvatarContainer;

    @NonNull
    public final LinearLayout llGoShare;
    /**
     * Written only by setListBean and copied into a local at the start of each pass, so one pass
     * reads a single bean throughout.
     */
    @Nullable
    private InviteShareBean.ListBean listBean;
    @NonNull
    public final TextView tetNameYorf;
    @NonNull
    public final TextView tetSalesNum;
    @NonNull
    public final TextView tetPriceYuan;

    @NonNull
    public final TextView tetPriceZheng;

    @NonNull
    public final TextView tetGoodsTitle;

    @NonNull
    public final TextView tetYorf;

    @NonNull
    public final TextView tetGoodsName;

    @NonNull
    public final TextView textSummary;

    /**
     * Starts at -1 so the binding counts as pending even before invalidateAll replaces the value
     * with 0x2.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.ll_avatar_container, 5);
        sViewsWithIds.put(R.id.iv_1, 6);
        sViewsWithIds.put(R.id.iv_2, 7);
        sViewsWithIds.put(R.id.text_summary, 8);
        sViewsWithIds.put(R.id.tet_name_yorf, 9);
        sViewsWithIds.put(R.id.tet_price_zheng, 10);
        sViewsWithIds.put(R.id.tet_yorf, 11);
        sViewsWithIds.put(R.id.tet_price_yuan, 12);
        sViewsWithIds.put(R.id.ll_go_share, 13);
    }
    public InviteShareItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fourteen slots: the root in 0, the four bound views in 1 to 4, and the nine views mapped
        // by id in 5 to 13.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.ivAvatarFirst = (ImageView) bindings[2];
        // The root and the four bound views have their tags cleared; the views mapped by id keep
        // theirs.
        this.ivAvatarFirst.setTag(null);
        this.ivOne = (ImageView) bindings[6];
        this.ivTwo = (ImageView) bindings[7];
        this.llAvatarContainer = (LinearLayout) bindings[5];
        this.llGoShare = (LinearLayout) bindings[13];
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tetNameYorf = (TextView) bindings[9];
        this.tetSalesNum = (TextView) bindings[4];
        this.tetSalesNum.setTag(null);
        this.tetPriceYuan = (TextView) bindings[12];
        this.tetPriceZheng = (TextView) bindings[10];
        this.tetGoodsTitle = (TextView) bindings[3];
        this.tetGoodsTitle.setTag(null);
        this.tetYorf = (TextView) bindings[11];
        this.tetGoodsName = (TextView) bindings[1];
        this.tetGoodsName.setTag(null);
        this.textSummary = (TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks everything dirty, and setListBean uses 0x1. Either bit passes the 0x3
            // test in executeBindings().
            mDirtyFlags = 0x2L;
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

    /**
     * Returns false for any id but 3, so callers can tell the variable was not taken. For id 3 the
     * value is cast, so an object that is not a ListBean throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the variable id of listBean
        if (3 == variableId) {
            setListBean((InviteShareBean.ListBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets the given listBean.
     * @param listBean the listBean.
     */
    public void setListBean(@Nullable InviteShareBean.ListBean listBean) {
        // The field is written before the flag is set, so the pass requested below sees the new
        // bean.
        this.listBean = listBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of property 3 are told about the change before the rebind is scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String tetSalesNumSalesNumStrListBeanNull = null;
        String ivAvatarFirstJavaLangObjectNullImageUrl = null;
        String tetGoodsNamejavaLangStringNumberListBeanGetGoodsName = null;
        String tetGoodsTitleJavaLangStringOwnListBeanGetGoodsTitle = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copy, so a setListBean call during the pass does not mix two beans in one row.
        InviteShareBean.ListBean listBean = this.listBean;

        // After invalidateAll the snapshot is 0x2, after setListBean it is 0x1, and with both it
        // is 0x3. Each gives a nonzero result when masked with 0x3, so all four views are written;
        // a zero snapshot skips them.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null bean all four values stay null: the three text views get null text
                // and ImageLoader gets a null url, so the old row contents are overwritten.
                if (listBean != null) {
                    // read listBean.salesNumStr
                    tetSalesNumSalesNumStrListBeanNull = listBean.getSalesNumStr();
                    // read listBean.imageUrl
                    ivAvatarFirstJavaLangObjectNullImageUrl = listBean.getImageUrl();
                    // read listBean.GoodsName
                    tetGoodsNamejavaLangStringNumberListBeanGetGoodsName = listBean.getGoodsName();
                    // read listBean.GoodsTitle
                    tetGoodsTitleJavaLangStringOwnListBeanGetGoodsTitle = listBean.getGoodsTitle();
                }


                // The avatar is loaded from imageUrl through the app's ImageLoader, with both
                // drawable arguments null.
                ImageLoader.loadImage(this.ivAvatarFirst, ivAvatarFirstJavaLangObjectNullImageUrl, (Drawable) null, (Drawable) null, 0, false, 0);
            this.tetSalesNum.setText(tetSalesNumSalesNumStrListBeanNull);
            this.tetGoodsTitle.setText(tetGoodsTitleJavaLangStringOwnListBeanGetGoodsTitle);
            this.tetGoodsName.setText(tetGoodsNamejavaLangStringNumberListBeanGetGoodsName);
        }
        // batch finished
    }

    /**
     * The bean is not observed, so changes made inside it only appear after another setListBean or
     * invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
