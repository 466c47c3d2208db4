/*
 * Binds the group detail layout: a title bar included at slot 1 and seven views with ids, among
 * them two circular images and a swipe-menu member list. The constructor fills every field once
 * from the mapBindings() result and then calls invalidateAll(). That sets dirtyFlags to 2 and
 * invalidates the title bar, so the first pass sees work in both. executeBindings() zeroes the
 * flags under the lock and delegates to the title bar. The class has no expressions of its own to
 * evaluate.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.newmain.view.CircleImageView;

public class GroupDetailBinding extends ViewDataBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;


    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final SwipeMenuRecyclerView memberList;
    @Nullable
    public final CommonYellowTitleBarBinding titleBar;
    @NonNull
    public final TextView addGroupText;
    @NonNull
    public final TextView groupNameText;
    @NonNull
    public final TextView groupNumText;
    @NonNull
    public final TextView groupOwnerNameText;
    @NonNull
    public final CircleImageView groupIcon;
    @NonNull
    public final CircleImageView groupOwnerIcon;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * All bits are set until the invalidateAll() call at the end of the constructor replaces them with 2.
     */
    private long dirtyFlags = -1L;

    // Included title bar at binding index 1, then the views with ids mapped to their binding indices
    static {
        // 9 slots: the root at 0, the title bar at 1 and seven ids at 2 to 8. This must equal the
        // count passed to mapBindings() in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Slot 1 receives the included title bar found under the root at index 0.
        // R.layout.common_yellow_title_bar decides which generated binding fills it.
        sIncludes.setIncludes(0, new String[]{"common_yellow_title_bar"}, new int[]{1}, new int[]{R.layout.common_yellow_title_bar});

        sViewsWithIds = new SparseIntArray();
        // Indices here must match the casts in the constructor. For example, index 4 is read back
        // as groupOwnerIcon and index 5 as groupOwnerNameText.
        sViewsWithIds.put(R.id.img_group_icon, 2);
        sViewsWithIds.put(R.id.tet_group_name, 3);
        sViewsWithIds.put(R.id.img_groupowen_icon, 4);
        sViewsWithIds.put(R.id.tet_groupowen_name, 5);
        sViewsWithIds.put(R.id.tet_group_num, 6);
        sViewsWithIds.put(R.id.rec_groupmember, 7);
        sViewsWithIds.put(R.id.tet_add_group, 8);
    }

    public GroupDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One tracked local field, numbered 0 in onFieldChange(), corresponds to the title bar.
        super(bindingComponent, root, 1);

        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);

        // The fields are assigned in no index order. Each cast relies only on the index given in
        // the static map.
        this.groupIcon = (CircleImageView) bindings[2];
        this.groupOwnerIcon = (CircleImageView) bindings[4];
        // invalidateAll() and hasPendingBindings() call into the title bar without a null check, so slot 1 must be filled.
        this.titleBar = (CommonYellowTitleBarBinding) bindings[1];
        // Makes the title bar a contained binding of this one.
        setContainedBinding(this.titleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the tag left on the root once the lookup no longer needs it.
        this.rootLayout.setTag(null);
        this.memberList = (SwipeMenuRecyclerView) bindings[7];

        this.addGroupText = (TextView) bindings[8];
        this.groupNameText = (TextView) bindings[3];
        this.groupNumText = (TextView) bindings[6];
        this.groupOwnerNameText = (TextView) bindings[5];
        // Attaches this binding to the root view so it can be found from the view.
        setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Both this binding and the title bar are marked dirty before requestRebind() schedules a pass
     * that ends in executeBindings().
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
        // Returns true while the own flags are non-zero, for example 2 after invalidateAll() or 3
        // after a title bar change. Otherwise it defers to the title bar.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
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
         synchronized (this) {
             // The snapshot is taken and the field reset under one lock, so a concurrent
             // onTitleBarChanged() either lands before the reset or marks a fresh dirty bit after
             // it.
             dirtyFlags = this.dirtyFlags;
             this.dirtyFlags = 0L;
         }

         // Forwards the pass to the title bar's own pending bindings.
         executeBindingsOn(this.titleBar);

     }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is cast to the title bar type. Any other id is ignored with false.
        switch (localFieldId) {
            case 0: {
                return this.onTitleBarChanged((CommonYellowTitleBarBinding) object, fieldId);
            }
        }

        return false;
    }

    private boolean onTitleBarChanged(CommonYellowTitleBarBinding titleBarBinding, int fieldId) {
        switch (fieldId) {
            case 0: {

                synchronized (this) {
                    // Adds bit 1 to the existing flags, turning 2 into 3 or leaving 0 as 1. True
                    // signals that a rebind is needed.
                    this.dirtyFlags |= 1L;
                    return true;
                }
            }
            default: {
                return false;
            }

        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

}
