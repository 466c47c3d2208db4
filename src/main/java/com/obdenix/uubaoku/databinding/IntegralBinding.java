/*
 * Binds a scrolling layout whose root is a NestedScrollView. The constructor casts twenty views
 * from the mapBindings array into public final fields: fourteen linear layouts, four text views,
 * an image and a custom recycler view. Each view's slot comes from sViewsWithIds, and slot 0 is
 * kept for the root. dirtyFlags is the shared state, and every access to it holds the instance
 * lock. invalidateAll sets it to 1 and requests a rebind, hasPendingBindings reads it, and
 * executeBindings clears it. This class has no variables or observed fields, so after construction
 * only invalidateAll marks the binding pending.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.newmain.view.CustomRecylerview;

public class IntegralBinding extends
        ViewDataBinding {

    /**
     * No includes in this layout, so mapBindings receives null.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Keyed by view id; each value is a slot in the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView imgQiandao;
    @NonNull
    public final LinearLayout layCj;
    @NonNull
    public final LinearLayout layFlzsy;
    @NonNull
    public final LinearLayout layFzxmf;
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
    public final CustomRecylerview recQiandao;
    @NonNull
    public final TextView tetJyguize;
    @NonNull
    public final TextView tetQianYorn;
    @NonNull
    public final TextView tetYoudianNum;
    @NonNull
    public final TextView tetZzjguize;
    private long dirtyFlags;
    @NonNull
    private final NestedScrollView scrollView;

    static {
        sIncludes = null;
        // Slots 1 to 20 are assigned in order; R.id.lay_zzj maps to 14, so layZzj is bindings[14].
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.tet_jyguize, 1);
        sViewsWithIds.put(R.id.lay_jyd, 2);
        sViewsWithIds.put(R.id.tet_youdian_num, 3);
        sViewsWithIds.put(R.id.rec_qiandao, 4);
        sViewsWithIds.put(R.id.img_qiandao, 5);
        sViewsWithIds.put(R.id.tet_qian_yorn, 6);
        sViewsWithIds.put(R.id.lay_yqjyd, 7);
        sViewsWithIds.put(R.id.lay_thjzf, 8);
        sViewsWithIds.put(R.id.lay_sdjyd, 9);
        sViewsWithIds.put(R.id.lay_jb, 10);
        sViewsWithIds.put(R.id.lay_ydhb, 11);
        sViewsWithIds.put(R.id.lay_cj, 12);
        sViewsWithIds.put(R.id.lay_mfhx, 13);
        sViewsWithIds.put(R.id.lay_zzj, 14);
        sViewsWithIds.put(R.id.tet_zzjguize, 15);
        sViewsWithIds.put(R.id.lay_qdlxj, 16);
        sViewsWithIds.put(R.id.lay_flzsy, 17);
        sViewsWithIds.put(R.id.lay_fzxmf, 18);
        sViewsWithIds.put(R.id.lay_tjdvf, 19);
        sViewsWithIds.put(R.id.lay_ycfx, 20);
    }

    public IntegralBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Zero observable local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // invalidateAll at the end of the constructor overwrites this, so -1 is never seen by hasPendingBindings().
        this.dirtyFlags = -1L;
        // 21 slots: the root at 0 plus twenty mapped ids. The count must reach past the highest
        // slot, which is 20.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 21, IntegralBinding.sIncludes, IntegralBinding.sViewsWithIds);
        this.imgQiandao = (ImageView) bindings[5];
        this.layCj = (LinearLayout) bindings[12];
        this.layFlzsy = (LinearLayout) bindings[17];
        this.layFzxmf = (LinearLayout) bindings[18];
        this.layJb = (LinearLayout) bindings[10];
        this.layJyd = (LinearLayout) bindings[2];
        this.layMfhx = (LinearLayout) bindings[13];
        this.layQdlxj = (LinearLayout) bindings[16];
        this.laySdjyd = (LinearLayout) bindings[9];
        this.layThjzf = (LinearLayout) bindings[8];
        this.layTjdvf = (LinearLayout) bindings[19];
        this.layYcfx = (LinearLayout) bindings[20];
        this.layYdhb = (LinearLayout) bindings[11];
        this.layYqjyd = (LinearLayout) bindings[7];
        this.layZzj = (LinearLayout) bindings[14];
        // The root is at slot 0; its tag is cleared once mapping has read it.
        this.scrollView = (NestedScrollView) bindings[0];
        (this.scrollView).setTag((Object) null);
        // Cast to the custom recycler type; the cast fails if the view with this id in the layout
        // is of another class.
        this.recQiandao = (CustomRecylerview) bindings[4];
        this.tetJyguize = (TextView) bindings[1];
        this.tetQianYorn = (TextView) bindings[6];
        this.tetYoudianNum = (TextView) bindings[3];
        this.tetZzjguize = (TextView) bindings[15];
        // Attaches this binding to the root view.
        this.setRootTag(root);
        // Leaves flag 1 set, so the first hasPendingBindings() call reports pending work.
        this.invalidateAll();
    }

    /**
     * Sets flag 1 under the lock, then schedules a rebind outside it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clears the flag under the lock and writes nothing to the views. After this,
     * hasPendingBindings returns false until invalidateAll runs again.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    /**
     * Returns true for any id; the value is not kept.
     */
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    /**
     * No local field is observed, so every call returns false.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
