/*
 * Binds a share poster layout whose root RelativeLayout holds a goods image, name and prices, a
 * coupon text, a user avatar and name, a QR code image and three share texts, with no includes or
 * variables. mapBindings fills fourteen slots from the ids in the static block, and the
 * constructor casts each into a public field, including the root, then tags the root and calls
 * invalidateAll(). mDirtyFlags, read and written under the object lock, is the only state: it
 * holds 1 after invalidateAll() and 0 after executeBindings().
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.newmain.view.CircleImageView;

public class ShareGoodsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView qrCodeImage;
    @NonNull
    public final ImageView goodsImage;
    @NonNull
    public final TextView goodsNameText;
    @NonNull
    public final RelativeLayout goodsInfoLayout;
    @NonNull
    public final LinearLayout priceLayout;
    @NonNull
    public final TextView buyPriceText;
    @NonNull
    public final TextView weixinShareText;
    @NonNull
    public final TextView qqShareText;
    @NonNull
    public final TextView couponNumText;
    @NonNull
    public final TextView taobaoPriceText;
    @NonNull
    public final TextView pengyouquanShareText;
    @NonNull
    public final CircleImageView userImage;
    @NonNull
    public final TextView userNameText;
    @NonNull
    public final RelativeLayout rootLayout;
    private long mDirtyFlags;

    static {
        // Slot 0 is the root, the thirteen ids take slots 1 to 13, and the constructor casts each
        // slot into one field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tet_weixin_share, 1);
        sViewsWithIds.put(R.id.tet_pengyouquan_share, 2);
        sViewsWithIds.put(R.id.tet_qq_share, 3);
        sViewsWithIds.put(R.id.linGoodsInfo, 4);
        sViewsWithIds.put(R.id.goodsImg, 5);
        sViewsWithIds.put(R.id.linearLayout2, 6);
        sViewsWithIds.put(R.id.tet_buyprice, 7);
        sViewsWithIds.put(R.id.tet_taobaoyprice, 8);
        sViewsWithIds.put(R.id.tet_quan_num, 9);
        sViewsWithIds.put(R.id.userImg, 10);
        sViewsWithIds.put(R.id.userName, 11);
        sViewsWithIds.put(R.id.goodsName, 12);
        sViewsWithIds.put(R.id.QRcode, 13);
    }

    public ShareGoodsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 matches onFieldChange(int, Object, int), which answers false for every local field id.
        super(bindingComponent, root, 0);
        // The 14 slots are the root plus the thirteen ids.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        // This -1, all bits set, is replaced with 1 by invalidateAll() at the end of the
        // constructor.
        this.mDirtyFlags = -1L;
        this.qrCodeImage = ((ImageView) bindings[13]);
        this.goodsImage = ((ImageView) bindings[5]);
        this.goodsNameText = ((TextView) bindings[12]);
        this.goodsInfoLayout = ((RelativeLayout) bindings[4]);
        this.priceLayout = ((LinearLayout) bindings[6]);
        // The root is a public field here, and its tag is cleared after binding.
        this.rootLayout = ((RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.buyPriceText = ((TextView) bindings[7]);
        this.weixinShareText = ((TextView) bindings[2]);
        this.qqShareText = ((TextView) bindings[3]);
        this.couponNumText = ((TextView) bindings[9]);
        this.taobaoPriceText = ((TextView) bindings[8]);
        this.pengyouquanShareText = ((TextView) bindings[1]);
        this.userImage = ((CircleImageView) bindings[10]);
        this.userNameText = ((TextView) bindings[11]);
        // setRootTag marks the root view with this binding so the binding can be found from the
        // view later.
        setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag this binding uses.
            this.mDirtyFlags = 1L;
        }
        // requestRebind() schedules the pass that ends in executeBindings().
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This locked read pairs with the locked writes in invalidateAll() and executeBindings().
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clearing is the whole effect of executeBindings(). hasPendingBindings() returns false afterwards until the next
            // invalidateAll().
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id returns true, and the value is dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change report is answered with false.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
