/*
 * Holds direct references to the views of a goods detail screen: an image pager, shop details,
 * price, share, member and coupon rows, and copy text views. The constructor maps 26 slots in one
 * mapBindings call, assigns each typed field from its slot, stores the binding on the root and
 * calls invalidateAll. No variables or observables are bound. The dirty flags therefore only
 * decide what hasPendingBindings reports until executeBindings clears them.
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
import com.obdenix.uubaoku.module.goods.view.GoodsDeatailsViewPager;

public class GoodsDetailsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each resource id to its slot, 1 to 25; slot 0, the root, is not listed.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final ImageView imgGoodsShare;

    @NonNull
    public final LinearLayout layGoodsShare;

    @NonNull
    public final LinearLayout layRoot;

    @NonNull
    public final LinearLayout layMoney;
    @NonNull
    public final LinearLayout layQuanQiang;
    @NonNull
    public final LinearLayout layUpdateMember;
    @NonNull
    public final LinearLayout layXiukeshop;
    @NonNull
    public final TextView tetAddressXiuke;
    @NonNull
    public final TextView tetCopy1;
    @NonNull
    public final TextView tetCopy2;
    @NonNull
    public final TextView tetDavName;
    @NonNull
    public final TextView tetGoodsName;
    @NonNull
    public final TextView tetGoodsShare;
    @NonNull
    public final TextView tetImgNum;
    @NonNull
    public final TextView tetPhoneXiuke;
    @NonNull
    public final TextView tetPrice;
    @NonNull
    public final TextView tetPriceDs;
    @NonNull
    public final TextView tetPriceOrderFan;
    @NonNull
    public final TextView tetPriceSheng;
    @NonNull
    public final TextView tetQuan1;
    @NonNull
    public final TextView tetQuan2;
    @NonNull
    public final TextView tetQuanMoney;
    @NonNull
    public final TextView tetTuiguangContent;
    @NonNull
    public final TextView tetXiukeshopAddress;
    @NonNull
    public final TextView tetXiukeshopName;

    /**
     * Typed as the custom GoodsDeatailsViewPager, so the view at slot 1 must be of that class for
     * the constructor's cast to succeed.
     */
    @NonNull
    public final GoodsDeatailsViewPager viewPager;

    /**
     * Starts with all bits set (-1), so the binding counts as pending even before invalidateAll
     * replaces the value with 0x1.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.tet_img_num, 2);
        sViewsWithIds.put(R.id.lay_xiukeshop, 3);
        sViewsWithIds.put(R.id.tet_xiukeshopName, 4);
        sViewsWithIds.put(R.id.tet_xiukeshopAddress, 5);
        sViewsWithIds.put(R.id.tet_address_xiuke, 6);
        sViewsWithIds.put(R.id.tet_phone_xiuke, 7);
        sViewsWithIds.put(R.id.lay_money, 8);
        sViewsWithIds.put(R.id.tet_price, 9);
        sViewsWithIds.put(R.id.lay_goods_share, 10);
        sViewsWithIds.put(R.id.img_goods_share, 11);
        sViewsWithIds.put(R.id.tet_goods_share, 12);
        sViewsWithIds.put(R.id.tet_dav_name, 13);
        sViewsWithIds.put(R.id.tet_goods_name, 14);
        sViewsWithIds.put(R.id.tet_price_ds, 15);
        sViewsWithIds.put(R.id.lay_update_member, 16);
        sViewsWithIds.put(R.id.tet_price_sheng, 17);
        sViewsWithIds.put(R.id.tet_price_order_fan, 18);
        sViewsWithIds.put(R.id.lay_quan_qiang, 19);
        sViewsWithIds.put(R.id.tet_quan1, 20);
        sViewsWithIds.put(R.id.tet_quan_money, 21);
        sViewsWithIds.put(R.id.tet_quan2, 22);
        sViewsWithIds.put(R.id.tet_tuiguang_content, 23);
        sViewsWithIds.put(R.id.tet_copy1, 24);
        sViewsWithIds.put(R.id.tet_copy2, 25);
    }
    public GoodsDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields; onFieldChange has nothing to route.
        super(bindingComponent, root, 0);
        // 26 slots: the root in 0 and the 25 views mapped by id in 1 to 25. Each cast below must
        // match the view's real type at that slot, otherwise it throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.imgGoodsShare = (ImageView) bindings[11];
        this.layGoodsShare = (LinearLayout) bindings[10];
        this.layRoot = (LinearLayout) bindings[0];
        // Only the root has its tag cleared; the other views are located by id and keep their
        // tags.
        this.layRoot.setTag(null);
        this.layMoney = (LinearLayout) bindings[8];
        this.layQuanQiang = (LinearLayout) bindings[19];
        this.layUpdateMember = (LinearLayout) bindings[16];
        this.layXiukeshop = (LinearLayout) bindings[3];
        this.tetAddressXiuke = (TextView) bindings[6];
        this.tetCopy1 = (TextView) bindings[24];
        this.tetCopy2 = (TextView) bindings[25];
        this.tetDavName = (TextView) bindings[13];
        this.tetGoodsName = (TextView) bindings[14];
        this.tetGoodsShare = (TextView) bindings[12];
        this.tetImgNum = (TextView) bindings[2];
        this.tetPhoneXiuke = (TextView) bindings[7];
        this.tetPrice = (TextView) bindings[9];
        this.tetPriceDs = (TextView) bindings[15];
        this.tetPriceOrderFan = (TextView) bindings[18];
        this.tetPriceSheng = (TextView) bindings[17];
        this.tetQuan1 = (TextView) bindings[20];
        this.tetQuan2 = (TextView) bindings[22];
        this.tetQuanMoney = (TextView) bindings[21];
        this.tetTuiguangContent = (TextView) bindings[23];
        this.tetXiukeshopAddress = (TextView) bindings[5];
        this.tetXiukeshopName = (TextView) bindings[4];
        this.viewPager = (GoodsDeatailsViewPager) bindings[1];
        // Registers this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Schedules the first pass; until it runs, hasPendingBindings returns true.
        invalidateAll();
    }

    /**
     * Resets the flags to the single bit 0x1 under the lock, then calls requestRebind() outside it.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }

        requestRebind();
    }

    /**
     * Pending only while mDirtyFlags is nonzero; there are no child bindings to consult.
     */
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
     * Returns false for every field, so no change notification can trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reports any variable as accepted, but nothing is stored or bound.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing under one lock means a concurrent invalidateAll lands either before
        // the reset, and is cleared, or after it, and leaves the binding pending.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // batch finished
    }

}
