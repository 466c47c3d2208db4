/*
 * Holds references to nine views of a layout rooted in a LinearLayout: two texts for group name
 * and count, an owner row with select icon, avatar and name, a RecyclerView and a WaveSideBarView.
 * mapBindings fills them once at construction and no expressions are bound. The dirty flag is set
 * by invalidateAll, read by hasPendingBindings and cleared by executeBindings, each under the
 * instance lock.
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
import android.widget.TextView;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.chat.view.WaveSideBarView;

/**
 * Binds the group-member picker: group name and size, the owner row and the member list with its index bar.
 */
public class GroupInfoBinding3 extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 8 in this map become the indices used for the casts in the constructor; slot
        // 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tet_groupname, 1);
        sViewsWithIds.put(R.id.tet_group_num, 2);
        sViewsWithIds.put(R.id.lay_owner, 3);
        sViewsWithIds.put(R.id.img_select, 4);
        sViewsWithIds.put(R.id.img_user, 5);
        sViewsWithIds.put(R.id.tet_username, 6);
        sViewsWithIds.put(R.id.rec_groupuserlist, 7);
        sViewsWithIds.put(R.id.main_side_bar, 8);
    }

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView tetGroupname;
    @NonNull
    public final TextView tetGroupNum;
    @NonNull
    public final LinearLayout layOwner;
    @NonNull
    public final ImageView imgSelect;
    @NonNull
    public final ImageView imgUser;
    @NonNull
    public final TextView tetUsername;
    @NonNull
    public final RecyclerView recGroupuserlist;
    @NonNull
    public final WaveSideBarView mainSideBar;
    /**
     * All bits set initially, so the binding is pending from construction.
     */
    private long mDirtyFlags = -1L;

    public GroupInfoBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 9 entries: the root plus eight id views.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tetGroupname = (TextView) bindings[1];
        this.tetGroupNum = (TextView) bindings[2];
        this.layOwner = (LinearLayout) bindings[3];
        this.imgSelect = (ImageView) bindings[4];
        this.imgUser = (ImageView) bindings[5];
        this.tetUsername = (TextView) bindings[6];
        this.recGroupuserlist = (RecyclerView) bindings[7];
        // The cast must match the view type in the layout, or construction throws
        // ClassCastException.
        this.mainSideBar = (WaveSideBarView) bindings[8];
        setRootTag(root);
        // Marks the binding dirty so one rebind pass follows construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1L is the only flag bit this binding uses.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True whenever the flag is nonzero, including its initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables; any id is answered true and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false since no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to apply to the views, so only the flag is reset.
            mDirtyFlags = 0;
        }
    }
}
