/*
 * Binds a layout with a banner, a refresh container, a recycler, many clickable rows and two
 * included layouts, and keeps both nested bindings in step with this one. The constructor maps 26
 * slots, casts each one, registers both nested bindings as contained, and starts with
 * invalidateAll. mDirtyFlags uses one bit per nested binding and a third bit for full
 * invalidation. invalidateAll, hasPendingBindings and executeBindings each visit the two nested
 * bindings in a fixed order: capacityRob2 first, then toutiaoHome.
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

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.newmain.view.CustomRecylerview;

public class HomeFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ConvenientBanner convenientBanner;
    @NonNull
    public final ImageView imgQiandao;
    @Nullable
    public final HomeNoticeBinding includeToutiaoHome;
    @Nullable
    public final ShareDialogBinding includeCapacityRob2;
    @NonNull
    public final LinearLayout layCj;
    @NonNull
    public final LinearLayout layFlzsy;
    @NonNull
    public final LinearLayout layFzxmf;
    @NonNull
    public final LinearLayout layContainer;
    @NonNull
    public final LinearLayout layJb;
    @NonNull
    public final LinearLayout layJyd;
    @NonNull
    public final LinearLayout layMfhx;
    @NonNull
    public final LinearLayout layQdlxj;
    @NonNull
    public final LinearLayout laySdjyd;
    @NonNull
    public final LinearLayout layThjzf;
    @NonNull
    public final LinearLayout layTjdvf;
    @NonNull
    public final LinearLayout layYcfx;
    @NonNull
    public final LinearLayout layYdhb;
    @NonNull
    public final LinearLayout layYqjyd;
    @NonNull
    public final LinearLayout layZzj;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final CustomRecylerview recQiandao;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView tetJyguize;
    @NonNull
    public final TextView tetQianYorn;
    @NonNull
    public final TextView tetYoudianNum;
    @NonNull
    public final TextView tetZzjguize;
    /**
     * These static tables are declared after the view fields, but the static block below still
     * assigns them once, before any instance exists.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits set initially; the constructor's invalidateAll then narrows it to 4.
     */
    private long mDirtyFlags = -1L;

    static {
        // 26 slots: 0 is the root, 1 is the inner container, 2 and 3 are the two includes, and 4
        // to 25 are the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        // include_toutiao_home sits inside the container in slot 1 and goes to slot 3, while
        // include_capacity_rob2 sits inside the root and goes to slot 2.
        sIncludes.setIncludes(1, new String[]{"include_toutiao_home"}, new int[]{3}, new int[]{R.layout.include_toutiao_home});
        sIncludes.setIncludes(0, new String[]{"include_capacity_rob2"}, new int[]{2}, new int[]{R.layout.include_capacity_rob2});
        sViewsWithIds = new SparseIntArray();
        // The id img_banner feeds convenientBanner and refreshlayout feeds refreshLayout, so the
        // names do not match their ids.
        sViewsWithIds.put(R.id.refreshlayout, 4);
        sViewsWithIds.put(R.id.img_banner, 5);
        sViewsWithIds.put(R.id.tet_jyguize, 6);
        sViewsWithIds.put(R.id.lay_jyd, 7);
        sViewsWithIds.put(R.id.tet_youdian_num, 8);
        sViewsWithIds.put(R.id.rec_qiandao, 9);
        sViewsWithIds.put(R.id.img_qiandao, 10);
        sViewsWithIds.put(R.id.tet_qian_yorn, 11);
        sViewsWithIds.put(R.id.lay_yqjyd, 12);
        sViewsWithIds.put(R.id.lay_thjzf, 13);
        sViewsWithIds.put(R.id.lay_sdjyd, 14);
        sViewsWithIds.put(R.id.lay_jb, 15);
        sViewsWithIds.put(R.id.lay_ydhb, 16);
        sViewsWithIds.put(R.id.lay_cj, 17);
        sViewsWithIds.put(R.id.lay_mfhx, 18);
        sViewsWithIds.put(R.id.lay_zzj, 19);
        sViewsWithIds.put(R.id.tet_zzjguize, 20);
        sViewsWithIds.put(R.id.lay_qdlxj, 21);
        sViewsWithIds.put(R.id.lay_flzsy, 22);
        sViewsWithIds.put(R.id.lay_fzxmf, 23);
        sViewsWithIds.put(R.id.lay_tjdvf, 24);
        sViewsWithIds.put(R.id.lay_ycfx, 25);
    }

    public HomeFragmentBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Two observed local fields, matching cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.convenientBanner = (ConvenientBanner) bindings[5];
        this.imgQiandao = (ImageView) bindings[10];
        this.includeToutiaoHome = (HomeNoticeBinding) bindings[3];
        this.setContainedBinding(this.includeToutiaoHome);
        this.includeCapacityRob2 = (ShareDialogBinding) bindings[2];
        // Both includes are registered, so rebind requests from either one reach this parent.
        this.setContainedBinding(this.includeCapacityRob2);
        this.layCj = (LinearLayout) bindings[17];
        this.layFlzsy = (LinearLayout) bindings[22];
        this.layFzxmf = (LinearLayout) bindings[23];
        this.layContainer = (LinearLayout) bindings[1];
        // Slot 1 is the container holding the second include; its mapping tag is cleared.
        this.layContainer.setTag(null);
        this.layJb = (LinearLayout) bindings[15];
        this.layJyd = (LinearLayout) bindings[7];
        this.layMfhx = (LinearLayout) bindings[18];
        this.layQdlxj = (LinearLayout) bindings[21];
        this.laySdjyd = (LinearLayout) bindings[14];
        this.layThjzf = (LinearLayout) bindings[13];
        this.layTjdvf = (LinearLayout) bindings[24];
        this.layYcfx = (LinearLayout) bindings[25];
        this.layYdhb = (LinearLayout) bindings[16];
        this.layYqjyd = (LinearLayout) bindings[12];
        this.layZzj = (LinearLayout) bindings[19];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recQiandao = (CustomRecylerview) bindings[9];
        this.refreshLayout = (SmartRefreshLayout) bindings[4];
        this.tetJyguize = (TextView) bindings[6];
        this.tetQianYorn = (TextView) bindings[11];
        this.tetYoudianNum = (TextView) bindings[8];
        this.tetZzjguize = (TextView) bindings[20];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With two nested bindings, the full-invalidation bit moves up to 4 (0x4), above the
            // per-include bits 0x1 and 0x2.
            this.mDirtyFlags = 4L;
        }
        this.includeCapacityRob2.invalidateAll();
        this.includeToutiaoHome.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Returns on the first source of pending work: own flags, then capacityRob2, then
        // toutiaoHome.
        if (this.includeCapacityRob2.hasPendingBindings()) {
            return true;
        }
        if (this.includeToutiaoHome.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            // Local field 0 is capacityRob2 and local field 1 is toutiaoHome; any other id returns
            // false.
            case 0: {
                return this.onChangeCapacityRob2((ShareDialogBinding) object, fieldId);
            }
            case 1: {
                return this.onChangeToutiaoHome((HomeNoticeBinding) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeCapacityRob2(final ShareDialogBinding capacityRob2, final int fieldId) {
        // For field id 0 this sets bit 0x1: starting from 0 the flags become 1, and if toutiaoHome
        // then also changes they become 3.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToutiaoHome(final HomeNoticeBinding toutiaoHome, final int fieldId) {
        // Uses bit 0x2, so changes from the two includes stay distinguishable in mDirtyFlags.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.mDirtyFlags;
            // Zeroing clears all three bits at once, under the lock shared with the change
            // handlers.
            this.mDirtyFlags = 0L;
        }
        // The nested passes run outside the lock, in the same order as invalidateAll.
        this.executeBindingsOn(this.includeCapacityRob2);
        this.executeBindingsOn(this.includeToutiaoHome);
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Nothing is stored; every id is reported as handled.
        return true;
    }
}
