/*
 * Binds the friend detail layout, which holds two included layouts, a title bar
 * (CommonYellowTitleBarBinding) under the root and a top detail block (UserItemBinding) under
 * contentLayout, together with rows of LinearLayouts, TextViews and two ToggleButtons. Each
 * include is an observed local field with its own dirty bit, 1 for titleBar and 2 for
 * personTopDetail, while invalidateAll writes 4. invalidateAll, hasPendingBindings and
 * executeBindings all visit the two includes in the same order, title bar first. No values are
 * written into the views here; the public fields are for outside code to fill and wire up.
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

import com.zcw.togglebutton.ToggleButton;
import com.obdenix.uubaoku.R;

public class FriendDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView imgGroupRemarkJt;
    @Nullable
    public final CommonYellowTitleBarBinding titleBar;
    @NonNull
    public final LinearLayout layAddFriend;
    @NonNull
    public final LinearLayout layBlack;
    @NonNull
    public final LinearLayout layBottomIsFriend;
    @NonNull
    public final LinearLayout layIsFriend;
    @NonNull
    public final LinearLayout layJy;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout contentLayout;
    @Nullable
    public final UserItemBinding personTopDetail;
    @NonNull
    public final TextView deleteFriendText;
    @NonNull
    public final TextView jyTimeText;
    @NonNull
    public final TextView removeGroupText;
    @NonNull
    public final TextView sendMsgText;
    @NonNull
    public final TextView sendToMsgText;
    @NonNull
    public final TextView userGroupNameText;
    @NonNull
    public final TextView userGroupRemarkText;
    @NonNull
    public final TextView userRemarkNameText;
    @NonNull
    public final ToggleButton blackToggle;
    @NonNull
    public final ToggleButton pbToggle;
    /**
     * Left at 0 by the field declaration; the constructor sets it to -1 right after mapBindings.
     */
    private long dirtyFlags;

    static {
        // Twenty slots: 0 is the root, 1 contentLayout, 2 and 3 the two include bindings, and 4 to
        // 19 the views with ids.
        includedLayouts = new ViewDataBinding.IncludedLayouts(20);
        // The first argument is the parent slot: the top detail include sits inside slot 1
        // (contentLayout) and puts its binding in slot 3, while the title bar sits under the root
        // (slot 0) and puts its binding in slot 2.
        includedLayouts.setIncludes(1, new String[]{"common_personui_topdetail"}, new int[]{3}, new int[]{R.layout.common_personui_topdetail});
        includedLayouts.setIncludes(0, new String[]{"common_yellow_title_bar"}, new int[]{2}, new int[]{R.layout.common_yellow_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tet_user_groupremarkname, 4);
        sViewsWithIds.put(R.id.img_groupremarkname_jt, 5);
        sViewsWithIds.put(R.id.lay_jy, 6);
        sViewsWithIds.put(R.id.tet_jy_time, 7);
        sViewsWithIds.put(R.id.lay_isfriend, 8);
        sViewsWithIds.put(R.id.tet_user_remarkname, 9);
        sViewsWithIds.put(R.id.tet_user_groupname, 10);
        sViewsWithIds.put(R.id.togglebtn_pb, 11);
        sViewsWithIds.put(R.id.lay_black, 12);
        sViewsWithIds.put(R.id.togglebtn_black, 13);
        sViewsWithIds.put(R.id.tet_removegroup, 14);
        sViewsWithIds.put(R.id.lay_bottom_isfriend, 15);
        sViewsWithIds.put(R.id.tet_delete_friend, 16);
        sViewsWithIds.put(R.id.tet_send_msg, 17);
        sViewsWithIds.put(R.id.lay_add_friend, 18);
        sViewsWithIds.put(R.id.tet_sendto_msg, 19);
    }

    public FriendDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed local fields, matching cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2);
        Object[] os = mapBindings(bindingComponent, root, 20, includedLayouts, sViewsWithIds);
        // Marks every bit dirty before any field is read; invalidateAll at the end then overwrites
        // the value with 4.
        this.dirtyFlags = -1;
        // Each cast must match the slot its id was given in the static block; for example,
        // img_groupremarkname_jt is 5 and tet_user_groupremarkname is 4.
        this.imgGroupRemarkJt = (ImageView) os[5];
        this.titleBar = (CommonYellowTitleBarBinding) os[2];
        setContainedBinding(this.titleBar);
        this.layAddFriend = (LinearLayout) os[18];
        this.layBlack = (LinearLayout) os[12];
        this.layBottomIsFriend = (LinearLayout) os[15];
        this.layIsFriend = (LinearLayout) os[8];
        this.layJy = (LinearLayout) os[6];
        this.rootLayout = (LinearLayout) os[0];
        // The root and contentLayout are found by tag rather than by id, so their tags are cleared
        // once mapping is done.
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) os[1];
        this.contentLayout.setTag(null);
        this.personTopDetail = (UserItemBinding) os[3];
        // Both includes are registered as contained bindings so the parent's dirty tracking can
        // reach them.
        setContainedBinding(this.personTopDetail);
        this.deleteFriendText = (TextView) os[16];
        this.jyTimeText = (TextView) os[7];
        this.removeGroupText = (TextView) os[14];
        this.sendMsgText = (TextView) os[17];
        this.sendToMsgText = (TextView) os[19];
        this.userGroupNameText = (TextView) os[10];
        this.userGroupRemarkText = (TextView) os[4];
        this.userRemarkNameText = (TextView) os[9];
        this.blackToggle = (ToggleButton) os[13];
        this.pbToggle = (ToggleButton) os[11];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-rebind bit, above the per-include bits 1 and 2.
            this.dirtyFlags = 4;
        }
        // Both children are invalidated too, so none of the three bindings reports itself clean
        // until the next pass.
        this.titleBar.invalidateAll();
        this.personTopDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns as soon as one source is pending, checking its own flags first, then
            // titleBar, then personTopDetail.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        if (this.personTopDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 routes to the title bar handler and case 1 to the top detail handler; any other
        // id returns false without touching the flags.
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((CommonYellowTitleBarBinding) object, fieldId);
            case 1:
                return onChangePersonTopDetail((UserItemBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleBar(CommonYellowTitleBarBinding titleBar, int fieldId) {
        // Only field id 0 from the title bar counts; other ids return false and leave the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 1 belongs to the title bar; ORing keeps a pending bit 2 or 4, so for example
                // 2 becomes 3.
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePersonTopDetail(UserItemBinding personTopDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 2 belongs to the top detail block; with bit 1 already set the word becomes
                // 3.
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and the reset happen in one locked step, so a change that lands while
            // the children rebind is recorded for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Both children are rebound on every pass, title bar first, whatever bits were set.
        executeBindingsOn(this.titleBar);
        executeBindingsOn(this.personTopDetail);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored for any variable id, and the result is true for every id.
        return true;
    }
}
