/*
 * Binds the group info layout. It holds the included title bar and fourteen views with ids: text
 * rows, two toggle buttons, two linear layouts, a code image and a swipe-menu member list.
 * Construction maps the view tree once into sixteen slots, assigns every final field from those
 * slots, and ends with invalidateAll(). Dirty state lives in dirtyFlags, guarded by the instance
 * lock. A rebinding pass zeroes it and then runs the title bar's pending bindings. Title bar
 * change events for field 0 are the only other source of dirty bits.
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

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.zcw.togglebutton.ToggleButton;
import com.obdenix.uubaoku.R;

public class GroupInfoBinding2 extends ViewDataBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;


    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    @NonNull
    public final LinearLayout canInteMemberLayout;
    @NonNull
    public final LinearLayout groupCodeLayout;
    @NonNull
    public final ImageView groupCodeImage;
    @NonNull
    public final ToggleButton canInteMemberToggle;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final SwipeMenuRecyclerView memberList;
    @NonNull
    public final ToggleButton topToggle;
    @NonNull
    public final TextView addBeeText;
    @NonNull
    public final TextView chatMessageText;
    @NonNull
    public final TextView clearChatText;
    @NonNull
    public final TextView deleteText;
    @NonNull
    public final TextView groupNoticeText;
    @NonNull
    public final TextView myRemarkText;
    @NonNull
    public final TextView groupNameText;
    @NonNull
    public final TextView groupNumText;
    @Nullable
    public final CommonYellowTitleBarBinding titleBar;


    // Included title bar at binding index 1, then the views with ids mapped to their binding indices
    static {
        // 16 slots: the root at 0, the title bar at 1 and fourteen ids at 2 to 15. The count
        // passed to mapBindings() in the constructor must match.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // Slot 1 holds the title bar included under the root at slot 0. The ids below then fill
        // slots 2 to 15.
        sIncludes.setIncludes(0, new String[]{"common_yellow_title_bar"}, new int[]{1}, new int[]{R.layout.common_yellow_title_bar});
        sViewsWithIds = new SparseIntArray();
        // Slot indices are reused by the constructor's casts. For example, slot 6 must be an
        // ImageView and slots 10 and 11 must be ToggleButtons, or the casts throw
        // ClassCastException.
        sViewsWithIds.put(R.id.tet_group_num, 2);
        sViewsWithIds.put(R.id.rec_groupmember, 3);
        sViewsWithIds.put(R.id.tet_group_name, 4);
        sViewsWithIds.put(R.id.lay_group_code, 5);
        sViewsWithIds.put(R.id.img_group_code, 6);
        sViewsWithIds.put(R.id.tet_group_gg, 7);
        sViewsWithIds.put(R.id.tet_chatmessagelist, 8);
        sViewsWithIds.put(R.id.lay_canintemember, 9);
        sViewsWithIds.put(R.id.togglebtn_can_intemember, 10);
        sViewsWithIds.put(R.id.togglebtn_totop, 11);
        sViewsWithIds.put(R.id.tet_group_myremark_nickname, 12);
        sViewsWithIds.put(R.id.tet_clear_chatmessagelist, 13);
        sViewsWithIds.put(R.id.tet_add_bee, 14);
        sViewsWithIds.put(R.id.tet_delete_bottom, 15);
    }


    public GroupInfoBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Tracks one local field, id 0, which onFieldChange() routes to the title bar handler.
        super(bindingComponent, root, 1);
        // Walks the inflated tree once and returns an array of 16 entries, indexed as in the
        // static maps.
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        // Every bit is set here until invalidateAll() at the end of the constructor replaces it with 2.
        this.dirtyFlags = -1L;
        this.groupCodeImage = (ImageView) bindings[6];
        // invalidateAll() and hasPendingBindings() dereference titleBar directly, so mapBindings()
        // must have filled slot 1 here.
        this.titleBar = (CommonYellowTitleBarBinding) bindings[1];
        // Registers the title bar as a binding contained in this one.
        setContainedBinding(this.titleBar);
        this.canInteMemberLayout = (LinearLayout) bindings[9];
        this.groupCodeLayout = (LinearLayout) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag after the lookup has used it.
        this.rootLayout.setTag(null);
        this.memberList = (SwipeMenuRecyclerView) bindings[3];
        this.addBeeText = (TextView) bindings[14];
        this.chatMessageText = (TextView) bindings[8];
        this.clearChatText = (TextView) bindings[13];
        this.deleteText = (TextView) bindings[15];
        this.groupNoticeText = (TextView) bindings[7];
        this.myRemarkText = (TextView) bindings[12];
        this.groupNameText = (TextView) bindings[4];
        this.groupNumText = (TextView) bindings[2];
        this.canInteMemberToggle = (ToggleButton) bindings[10];
        this.topToggle = (ToggleButton) bindings[11];
        // Puts this binding on the root view so it can be fetched from the view.
        setRootTag(root);
        this.invalidateAll();
    }


    /**
     * Sets own flags to 2 and invalidates the title bar before scheduling a rebind. Both levels
     * therefore report pending work until a pass runs.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        if (this.titleBar.hasPendingBindings()) {
            return true;
        }

        return false;
    }


       @Override
       protected void executeBindings() {
           long dirtyFlags;
           // Reading and zeroing happen under one lock. The read value is not used further in this
           // method.
           synchronized (this) {
               dirtyFlags = this.dirtyFlags;
               this.dirtyFlags = 0L;
           }

           // The title bar's pending bindings run inside this pass.
           executeBindingsOn(this.titleBar);
       }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onTitleBarChanged((CommonYellowTitleBarBinding) object, fieldId);

            }
        }

        return false;
    }

    private boolean onTitleBarChanged(CommonYellowTitleBarBinding titleBarBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Field id 0 ORs in bit 1. After invalidateAll() the flags are 2, so they
                    // become 3. Other field ids fall through to false.
                    this.dirtyFlags |= 1L;
                    return true;
                }

            default:
                return false;

        }
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }


}
