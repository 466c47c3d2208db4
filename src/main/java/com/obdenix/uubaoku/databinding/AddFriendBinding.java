/*
 * Binds an add-friend screen that holds two included layouts plus input and text fields. The
 * constructor maps nine slots in one mapBindings call, fills the public fields from that array,
 * registers both included bindings as children and calls invalidateAll. Dirty state lives in
 * mDirtyFlags and is only read or written under the object lock. invalidateAll, hasPendingBindings
 * and executeBindings each also forward to both children, so one pass of this binding also runs
 * them. No variables are stored, so a pass here only clears the flags and runs the children.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;

/**
 * Binding with two included layouts. Its own flags use 0x1 and 0x2 for changes reported by each
 * include, and 0x4 for invalidateAll.
 */
public class AddFriendBinding extends ViewDataBinding {
    /**
     * Nine slots: the root (0), layContent (1), the two includes (2 and 3) and the five views
     * mapped by id (4 to 8).
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    @NonNull
    private final LinearLayout layContent;

    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final EditText etInputYz;

    @NonNull
    public final EditText etUserRemark;

    @Nullable
    public final TitleBarNameBinding personTopDetail;

    @NonNull
    public final LinearLayout layRoot;

    @NonNull
    public final LinearLayout layAddFriend;

    @Nullable
    public final UserItemBinding titleBar;
    @NonNull
    public final TextView tetInputNum;
    @NonNull
    public final TextView tetUserGroupname;

    private long mDirtyFlags = -1;

    static {
        // The first argument is the slot of the containing view. The common_yellow_title_bar
        // include sits inside the root (slot 0) and its binding lands in slot 2.
        sIncludes.setIncludes(0, new String[]{"common_yellow_title_bar"},
                new int[]{2},
                new int[]{R.layout.common_yellow_title_bar});
        // The common_personui_topdetail include sits inside layContent (slot 1) and its binding
        // lands in slot 3.
        sIncludes.setIncludes(1, new String[]{"common_personui_topdetail"},
                new int[]{3},
                new int[]{R.layout.common_personui_topdetail});
        // Maps each resource id to its slot, 4 to 8; slots 0 to 3 are not listed here because they
        // hold the root, layContent and the two includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tet_input_num, 4);
        sViewsWithIds.put(R.id.edit_input_yz, 5);
        sViewsWithIds.put(R.id.edit_user_remark, 6);
        sViewsWithIds.put(R.id.tet_user_groupname, 7);
        sViewsWithIds.put(R.id.lay_add_friend, 8);
    }

    public AddFriendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 matches the two local field ids, 0 and 1, handled in onFieldChange(int, Object, int).
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.etInputYz = (EditText) bindings[5];
        this.etUserRemark = (EditText) bindings[6];
        // Slot 2 holds the common_yellow_title_bar binding; setContainedBinding registers it as a
        // child of this binding.
        this.personTopDetail = (TitleBarNameBinding) bindings[2];
        setContainedBinding(personTopDetail);
        this.layRoot = (LinearLayout) bindings[0];
        this.layRoot.setTag(null);
        this.layAddFriend = (LinearLayout) bindings[8];
        this.layContent = (LinearLayout) bindings[1];
        this.layContent.setTag(null);
        // Slot 3 holds the common_personui_topdetail binding, which is registered as a child the
        // same way.
        this.titleBar = (UserItemBinding) bindings[3];
        setContainedBinding(titleBar);
        this.tetInputNum = (TextView) bindings[4];
        this.tetUserGroupname = (TextView) bindings[7];
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first pass. hasPendingBindings already returns true before this, because
        // mDirtyFlags starts at -1.
        invalidateAll();
    }

    /**
     * Sets only bit 0x4 on this binding and forwards invalidateAll to both included bindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Both include fields must already be assigned, which the constructor does before its own
        // invalidateAll call.
        personTopDetail.invalidateAll();
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work makes this binding pending even when its own flags are zero.
        if (personTopDetail.hasPendingBindings()) {
            return true;
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    /**
     * Local field 0 routes to the top-detail handler and 1 to the title-bar handler; any other id
     * returns false, so no rebind is asked for.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopDetail((TitleBarNameBinding) object, fieldId);
            case 1 :
                return onChangeTitleBar((UserItemBinding) object, fieldId);
        }
        return false;
    }
    // Any change of the included binding marks its dirty bit.
    private boolean onChangeTopDetail(TitleBarNameBinding TopDetail, int fieldId) {
        // Only fieldId 0, a change of the whole object, sets bit 0x1 and returns true to request a
        // rebind; other field ids return false and leave the flags untouched.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onChangeTopDetail, but for the UserItemBinding include and bit 0x2.
     */
    private boolean onChangeTitleBar(UserItemBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Accepts any id and value without storing anything, because this binding has no variables of
     * its own.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        // The flags are zeroed under the lock before the children run, so a change reported during
        // their pass marks this binding dirty again.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings within this pass, top detail first,
        // then the title bar.
        executeBindingsOn(personTopDetail);
        executeBindingsOn(titleBar);
    }
}
