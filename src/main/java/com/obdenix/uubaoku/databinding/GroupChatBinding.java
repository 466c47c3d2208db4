/*
 * Binds the group chat screen's layout. The constructor looks up the root, an included title bar
 * and six views with ids once, through mapBindings(), and keeps them in final fields. The class
 * declares no variables of its own, so its only mutable state is dirtyFlags. invalidateAll() and
 * the title bar change handler write it under the object's lock, and executeBindings() clears it.
 * Each rebinding pass clears those flags and then runs the title bar's pending work, which is the
 * only binding work this class performs.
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
import com.zcw.togglebutton.ToggleButton;
import com.obdenix.uubaoku.R;

public class GroupChatBinding extends ViewDataBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;


    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @Nullable
    public final CommonYellowTitleBarBinding titleBar;
    @NonNull
    public final TextView clearChatText;
    @NonNull
    public final SwipeMenuRecyclerView memberList;
    @NonNull
    public final ToggleButton topToggle;
    @NonNull
    public final TextView chatMessageText;
    @NonNull
    public final TextView groupNumText;
    @NonNull
    public final LinearLayout searchChatLayout;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * All bits are set until the invalidateAll() call at the end of the constructor replaces them with 2.
     */
    private long dirtyFlags = -1L;

    // Included title bar at binding index 1, then the views with ids mapped to their binding indices
    static {
        // 7 slots: the root at 0, the title bar at 1 and five ids at 2 to 6. This must equal the
        // count passed to mapBindings() in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include tagged under the root view (index 0) lands in slot 1. With ids at 2 to 7,
        // the array holds eight entries, the same count mapBindings() receives in the constructor.
        sIncludes.setIncludes(0, new String[]{"common_yellow_title_bar"}, new int[]{1}, new int[]{R.layout.common_yellow_title_bar});

        sViewsWithIds = new SparseIntArray();
        // Each id found in the inflated tree is stored at the index given here, and the
        // constructor's casts read it back from that index. Moving an index means changing both
        // places.
        sViewsWithIds.put(R.id.tet_group_num, 2);
        sViewsWithIds.put(R.id.rec_groupmember, 3);
        sViewsWithIds.put(R.id.tet_chatmessagelist, 4);
        sViewsWithIds.put(R.id.togglebtn_totop, 5);
        sViewsWithIds.put(R.id.tet_clear_chatmessagelist, 6);
        sViewsWithIds.put(R.id.lay_search, 7);
    }

    public GroupChatBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument, 1, is the number of local fields the base class tracks.
        // onFieldChange() handles that single field as id 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);

        // invalidateAll() and hasPendingBindings() use the title bar without a null check despite @Nullable, so slot 1 must be
        // filled.
        this.titleBar = (CommonYellowTitleBarBinding) bindings[1];
        // Registers the title bar as a binding contained by this one.
        setContainedBinding(this.titleBar);

        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's binding tag once mapBindings() has read it.
        this.rootLayout.setTag(null);

        this.memberList = (SwipeMenuRecyclerView) bindings[3];
        this.chatMessageText = (TextView) bindings[4];
        this.clearChatText = (TextView) bindings[6];
        this.groupNumText = (TextView) bindings[2];
        this.topToggle = (ToggleButton) bindings[5];
        this.searchChatLayout = (LinearLayout) bindings[7];
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        this.invalidateAll();


    }

    /**
     * Sets the flags to 2, invalidates the title bar as well, then asks for a rebind. From then on
     * hasPendingBindings() returns true until executeBindings() runs.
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
        // Own flags are checked first. If they are 0, the answer comes from the title bar, so a
        // freshly invalidated title bar still makes this return true.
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
         // The flags are copied and zeroed under the lock, and the copy is not consulted
         // afterwards.
         synchronized (this) {
             dirtyFlags = this.dirtyFlags;
             this.dirtyFlags = 0L;
         }
         // Runs the title bar's pending bindings as part of this pass.
         executeBindingsOn(this.titleBar);

     }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar, is handled. Any other local id returns false.
        switch (localFieldId) {
            case 0: {
               return onTitleBarChanged((CommonYellowTitleBarBinding) object, fieldId);
            }
        }
        return false;
    }
    private boolean onTitleBarChanged(CommonYellowTitleBarBinding titleBarBinding, int fieldId) {
        switch (fieldId) {
            case 0:{
                synchronized (this) {
                    // Field id 0 ORs in bit 1. Right after construction the flags are 2, so they
                    // become 3. Returning true tells the caller a rebind is needed.
                    this.dirtyFlags |= 1L;
                    return true;
                }
            }
            default:{
                return false;
            }

        }
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }


}
