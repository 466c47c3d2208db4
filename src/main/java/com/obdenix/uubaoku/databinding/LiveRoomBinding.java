/*
 * Binds a live-room screen: the constructor walks the root RelativeLayout's tree once, fills
 * thirty slots, and keeps twenty-nine child views plus the root in public final fields for callers
 * to use directly. There is no included layout and no variable, so the binding holds a single
 * dirty bit. invalidateAll() sets that bit and asks for a rebind, executeBindings() clears it, and
 * hasPendingBindings() reports whether flags are still nonzero. The binding writes no view
 * contents; callers set them through the fields.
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

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.view.RoundImageView;
import com.obdenix.uubaoku.module.livestream.custommessage.RoomMessagesView;
import com.obdenix.uubaoku.module.livestream.view.LikeView;
import com.obdenix.uubaoku.module.newmain.view.CircleImageView;

public class LiveRoomBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // With no include, invalidateAll() has no child to reset, hasPendingBindings() has no child to ask, and onFieldChange(int, Object,
        // int) has no localFieldId to route.
        sIncludes = null;
        // Ids map to slots 1 to 29; slot 0 is the root, so thirty slots in all. Each slot number
        // must match the cast for that slot in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pusher_tx_cloud_view, 1);
        sViewsWithIds.put(R.id.message_view, 2);
        sViewsWithIds.put(R.id.lay_nodata, 3);
        sViewsWithIds.put(R.id.tet_see_other, 4);
        sViewsWithIds.put(R.id.img_close, 5);
        sViewsWithIds.put(R.id.rel_user_message_started, 6);
        sViewsWithIds.put(R.id.img_usericon, 7);
        sViewsWithIds.put(R.id.tet_username, 8);
        sViewsWithIds.put(R.id.tet_usersee_num, 9);
        sViewsWithIds.put(R.id.tet_user_save, 10);
        sViewsWithIds.put(R.id.tet_fen_num, 11);
        sViewsWithIds.put(R.id.rel_bottom_started, 12);
        sViewsWithIds.put(R.id.rel_goods, 13);
        sViewsWithIds.put(R.id.tet_goods_started, 14);
        sViewsWithIds.put(R.id.tet_askxiuke, 15);
        sViewsWithIds.put(R.id.img_rewardgift, 16);
        sViewsWithIds.put(R.id.img_share, 17);
        sViewsWithIds.put(R.id.img_love, 18);
        sViewsWithIds.put(R.id.tet_prize_num, 19);
        sViewsWithIds.put(R.id.live_animatorview, 20);
        sViewsWithIds.put(R.id.lay_new_goods, 21);
        sViewsWithIds.put(R.id.img_goods, 22);
        sViewsWithIds.put(R.id.tet_sort_num, 23);
        sViewsWithIds.put(R.id.tet_goodsname, 24);
        sViewsWithIds.put(R.id.tet_goodsprice, 25);
        sViewsWithIds.put(R.id.img_cart, 26);
        sViewsWithIds.put(R.id.tet_live_gg, 27);
        sViewsWithIds.put(R.id.lay_userenter, 28);
        sViewsWithIds.put(R.id.lay_giftenter, 29);


    }

    /**
     * Every field below is cast from a slot in the constructor; if the layout gives that id a view
     * of another class, construction fails with a ClassCastException.
     */
    @NonNull
    public final ImageView                cartImage;
    @NonNull
    public final ImageView                closeImage;
    @NonNull
    public final RoundImageView           goodsImage;
    @NonNull
    public final ImageView                loveImage;
    @NonNull
    public final ImageView rewardGiftImage;
    @NonNull
    public final ImageView        shareImage;
    @NonNull
    public final CircleImageView userIcon;
    @NonNull
    public final LinearLayout     giftEnterLayout;
    @NonNull
    public final LinearLayout     newGoodsLayout;
    @NonNull
    public final LinearLayout     noDataLayout;
    @NonNull
    public final LinearLayout     userEnterLayout;
    @NonNull
    public final LikeView         liveAnimatorView;
    @NonNull
    public final RoomMessagesView messageView;
    @NonNull
    public final TXCloudVideoView pusherCloudView;
    @NonNull
    public final LinearLayout  bottomLayout;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout    goodsLayout;
    @NonNull
    public final LinearLayout userMessageLayout;
    @NonNull
    public final TextView askXiukeText;
    @NonNull
    public final TextView fenNumText;
    @NonNull
    public final TextView goodsStartedText;
    @NonNull
    public final TextView goodsNameText;
    @NonNull
    public final TextView goodsPriceText;
    @NonNull
    public final TextView liveGgText;
    @NonNull
    public final TextView prizeNumText;
    @NonNull
    public final TextView seeOtherText;
    @NonNull
    public final TextView sortNumText;
    @NonNull
    public final TextView userSaveText;
    @NonNull
    public final TextView usernameText;
    @NonNull
    public final TextView userSeeNumText;
    /**
     * -1 keeps every bit set from field initialization until the constructor's invalidateAll()
     * call assigns 1, the single bit this class uses.
     */
    private long mDirtyFlags = -1;

    public LiveRoomBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 0 as the count of observed local fields, matching a layout with no include and no
        // variable.
        super(bindingComponent, root, 0);
        // 30 must exceed the highest slot in the id table, 29; an index at or past 30 would fall
        // outside the returned array.
        final Object[] bindings = mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        this.cartImage = (ImageView) bindings[26];
        this.closeImage = (ImageView) bindings[5];
        this.goodsImage = (RoundImageView) bindings[22];
        this.loveImage = (ImageView) bindings[18];
        this.rewardGiftImage = (ImageView) bindings[16];
        this.shareImage = (ImageView) bindings[17];
        this.userIcon = (CircleImageView) bindings[7];
        this.giftEnterLayout = (LinearLayout) bindings[29];
        this.newGoodsLayout = (LinearLayout) bindings[21];
        this.noDataLayout = (LinearLayout) bindings[3];
        this.userEnterLayout = (LinearLayout) bindings[28];
        this.liveAnimatorView = (LikeView) bindings[20];
        this.messageView = (RoomMessagesView) bindings[2];
        this.pusherCloudView = (TXCloudVideoView) bindings[1];
        this.bottomLayout = (LinearLayout) bindings[12];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's layout tag is cleared before setRootTag(root) below ties the root to this
        // binding.
        this.rootLayout.setTag((Object) null);
        this.goodsLayout = (RelativeLayout) bindings[13];
        this.userMessageLayout = (LinearLayout) bindings[6];
        this.askXiukeText = (TextView) bindings[15];
        this.fenNumText = (TextView) bindings[11];
        this.goodsStartedText = (TextView) bindings[14];
        this.goodsNameText = (TextView) bindings[24];
        this.goodsPriceText = (TextView) bindings[25];
        this.liveGgText = (TextView) bindings[27];
        this.prizeNumText = (TextView) bindings[19];
        this.seeOtherText = (TextView) bindings[4];
        this.sortNumText = (TextView) bindings[23];
        this.userSaveText = (TextView) bindings[10];
        this.usernameText = (TextView) bindings[8];
        this.userSeeNumText = (TextView) bindings[9];
        setRootTag(root);
        // Called last, after every field is assigned, so the first pass is scheduled only once the
        // binding is complete.
        this.invalidateAll();

    }


    /**
     * Assigns rather than ORs, so any earlier value, including the initial -1, collapses to 1
     * before requestRebind() schedules a pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // requestRebind() runs outside the lock, after the bit is in place, so a pass it schedules
        // already sees the flag.
        requestRebind();
    }

    /**
     * Only own flags count. With no include, hasPendingBindings() returns false as soon as executeBindings() has cleared them.
     */
    @Override
    public boolean hasPendingBindings() {
        // The check sits under the same lock that invalidateAll() and executeBindings() use when
        // writing the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * No variable is defined for this layout; neither argument is read and true is returned for
     * any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Nothing is written to any view here. After this call, hasPendingBindings() returns false until invalidateAll() runs
     * again.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Always false: nothing is registered, so no field change ever requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
