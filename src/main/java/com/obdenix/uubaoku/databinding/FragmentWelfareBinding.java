/*
 * Binds a layout whose root is a RelativeLayout with an inner LinearLayout, which holds one
 * included layout, plus about two dozen views the caller works with directly. The constructor maps
 * the tree into 26 slots, casts each slot to its view type, clears the mapping tags on the two
 * container views, and registers the nested binding before the first invalidateAll. The methods
 * share mDirtyFlags in the same way as the other bindings: invalidation and changes from the
 * nested binding set bits, and executeBindings clears them and then runs only the nested binding's
 * pass.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentWelfareBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(26);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set so the binding starts out dirty; invalidateAll in the constructor sets it
     * to 2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final ImageView imgBackLeftFinish;
    @NonNull
    public final CircleImageView imgUserImgTantan;
    @NonNull
    public final ImageView imgWelfareDaohangOut;
    @Nullable
    public final YesterdayRankItemBinding includeWelfareList;
    @NonNull
    public final LinearLayout layDay;
    @NonNull
    public final LinearLayout layMingxi;
    @NonNull
    public final LinearLayout layMakeMoney;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout relFinish;
    @NonNull
    public final RelativeLayout relTantan;
    @NonNull
    public final RelativeLayout relWelfareRoot;
    @NonNull
    public final TextView tetFulijinTotal;
    @NonNull
    public final TextView tetFulijinZiben;
    @NonNull
    public final TextView tetKefu;
    @NonNull
    public final TextView tetMoney;
    @NonNull
    public final TextView tetNameActionbar;
    @NonNull
    public final TextView tetTime;
    @NonNull
    public final TextView tetTunhuoxishu;
    @NonNull
    public final TextView tetWelfarePrice;
    @NonNull
    public final TextView tetWelfareTixian;
    @NonNull
    public final TextView tetWelfareUp;
    @NonNull
    public final TextView tetWenhaoZiben;
    @NonNull
    public final TextView tetZanwei;
    @NonNull
    public final TextView tetZanwei1;
    @NonNull
    public final TextView textHint;

    static {
        // The parent index is 1, not 0: the include item_welfare_list sits inside the inner
        // LinearLayout in slot 1, and its binding goes to slot 2 as a YesterdayRankItemBinding.
        sIncludes.setIncludes(1, new String[]{"item_welfare_list"}, new int[]{2}, new int[]{R.layout.item_welfare_list});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lay_day, 3);
        sViewsWithIds.put(R.id.rel_finish, 4);
        sViewsWithIds.put(R.id.img_back_left_finish, 5);
        sViewsWithIds.put(R.id.tet_name_actionbar, 6);
        sViewsWithIds.put(R.id.lay_mingxi, 7);
        sViewsWithIds.put(R.id.tet_welfare_price, 8);
        sViewsWithIds.put(R.id.tet_tunhuoxishu, 9);
        sViewsWithIds.put(R.id.tet_fulijin_total, 10);
        sViewsWithIds.put(R.id.tet_wenhao_ziben, 11);
        sViewsWithIds.put(R.id.tet_fulijin_ziben, 12);
        sViewsWithIds.put(R.id.tet_kefu, 13);
        sViewsWithIds.put(R.id.recycler_view, 14);
        // The id ll_make_money feeds the field layMakeMoney, so the field name and the id differ.
        sViewsWithIds.put(R.id.ll_make_money, 15);
        sViewsWithIds.put(R.id.text_hint, 16);
        sViewsWithIds.put(R.id.tet_welfare_tixian, 17);
        sViewsWithIds.put(R.id.tet_welfare_up, 18);
        sViewsWithIds.put(R.id.tet_zanwei, 19);
        sViewsWithIds.put(R.id.tet_zanwei1, 20);
        sViewsWithIds.put(R.id.img_welfare_daohang_out, 21);
        sViewsWithIds.put(R.id.rel_tantan, 22);
        sViewsWithIds.put(R.id.img_userImgTantan, 23);
        sViewsWithIds.put(R.id.tet_time, 24);
        sViewsWithIds.put(R.id.tet_money, 25);
    }

    public FragmentWelfareBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, the nested binding, handled as case 0 in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.imgBackLeftFinish = (ImageView) bindings[5];
        this.imgUserImgTantan = (CircleImageView) bindings[23];
        this.imgWelfareDaohangOut = (ImageView) bindings[21];
        this.includeWelfareList = (YesterdayRankItemBinding) bindings[2];
        // The included binding reports rebind requests through this parent once registered.
        this.setContainedBinding(this.includeWelfareList);
        this.layDay = (LinearLayout) bindings[3];
        this.layMingxi = (LinearLayout) bindings[7];
        this.layMakeMoney = (LinearLayout) bindings[15];
        // Slot 1 is the inner container that holds the include; it carries a mapping tag, which is
        // cleared here.
        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[14];
        this.relFinish = (RelativeLayout) bindings[4];
        this.relTantan = (RelativeLayout) bindings[22];
        // Slot 0 is the outer root view; its tag is cleared as well before setRootTag uses the
        // root.
        this.relWelfareRoot = (RelativeLayout) bindings[0];
        this.relWelfareRoot.setTag(null);
        this.tetFulijinTotal = (TextView) bindings[10];
        this.tetFulijinZiben = (TextView) bindings[12];
        this.tetKefu = (TextView) bindings[13];
        this.tetMoney = (TextView) bindings[25];
        this.tetNameActionbar = (TextView) bindings[6];
        this.tetTime = (TextView) bindings[24];
        this.tetTunhuoxishu = (TextView) bindings[9];
        this.tetWelfarePrice = (TextView) bindings[8];
        this.tetWelfareTixian = (TextView) bindings[17];
        this.tetWelfareUp = (TextView) bindings[18];
        this.tetWenhaoZiben = (TextView) bindings[11];
        this.tetZanwei = (TextView) bindings[19];
        this.tetZanwei1 = (TextView) bindings[20];
        this.textHint = (TextView) bindings[16];
        // Attaches this binding to the root view so later lookups from that view find it.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with the full-invalidation bit 2, discarding a pending 0x1.
            this.mDirtyFlags = 2L;
        }
        // The nested binding is marked dirty too, so the next pass redraws it.
        this.includeWelfareList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Only the nested binding's flags are left to check after this binding's own flags read
        // zero.
        if (this.includeWelfareList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Local field 0 is the included list item binding. Unknown ids return false and
                // cause no rebind.
                return this.onChangeWelfareListItem((YesterdayRankItemBinding) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeWelfareListItem(final YesterdayRankItemBinding item, final int fieldId) {
        // A whole-object change, field id 0, ORs in 0x1: flags of 2 become 3 and flags of 0 become
        // 1. Other field ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are read and zeroed under the lock so concurrent writers cannot slip a bit
            // in between.
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The nested pass runs after the lock is released.
        this.executeBindingsOn(this.includeWelfareList);
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Accepts any variable id without storing it; this class has no variable fields.
        return true;
    }
}
