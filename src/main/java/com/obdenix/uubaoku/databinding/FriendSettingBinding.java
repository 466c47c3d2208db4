/*
 * Exposes the views of one layout, which are three relative layouts, three toggle switches and two
 * text views, plus one included layout binding, all located once when the binding is built. The
 * constructor's mapBindings call fills ten slots: slot 0 is the root, slot 1 is the include, and
 * slots 2 to 9 come from the id table. mDirtyFlags tracks pending work under the instance lock,
 * with bit 2 for a full rebind and bit 1 for a change reported by the include. invalidateAll and
 * executeBindings both reach the include after handling this binding's own flags.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zcw.togglebutton.ToggleButton;
import com.obdenix.uubaoku.R;

public class FriendSettingBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout blackListLayout;
    @NonNull
    public final RelativeLayout rlbrtLayout;
    @NonNull
    public final RelativeLayout hmdLayout;
    @NonNull
    public final ToggleButton hmdSwitch;
    @NonNull
    public final ToggleButton noFriendSwitch;
    @NonNull
    public final ToggleButton noFriendSwitchSecond;
    @NonNull
    public final TextView deleteText;
    @NonNull
    public final TextView setText;
    @Nullable
    public final ShareDialogBinding includeRob2;
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public FriendSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Ten slots, matching the size passed to IncludedLayouts. The order of the assignments
        // below does not matter, only the slot index each cast reads.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.blackListLayout = (RelativeLayout)bindings[5];
        this.rlbrtLayout = (RelativeLayout)bindings[3];
        this.hmdLayout = (RelativeLayout)bindings[7];
        this.hmdSwitch = (ToggleButton)bindings[8];
        this.noFriendSwitch = (ToggleButton)bindings[4];
        this.noFriendSwitchSecond = (ToggleButton)bindings[6];
        this.deleteText = (TextView)bindings[9];
        this.setText = (TextView)bindings[2];
        this.includeRob2 = (ShareDialogBinding)bindings[1];
        // Marks includeRob2 as a child so its rebinds are driven from this binding.
        setContainedBinding(this.includeRob2);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing discards any earlier bit 1, leaving 2 alone.
            this.mDirtyFlags = 2L;
        }

        this.includeRob2.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if(this.includeRob2.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeIncludeRob2((ShareDialogBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIncludeRob2(ShareDialogBinding Binding, int fieldId) {
        // Only field id 0, the child's catch-all change, is accepted. It sets bit 1 and returns
        // true so that the base class schedules a rebind.
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;

                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Nothing else is bound here; the pass only runs the included binding's pending work.
        executeBindingsOn(this.includeRob2);

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    static {
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"include_capacity_rob2"}, new int[]{1}, new int[]{R.layout.include_capacity_rob2});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot its view lands in. For example, the view with id
        // friendset_switch_hmd goes to slot 8 and is read as hmdSwitch.
        sViewsWithIds.put(R.id.friendset_text_set, 2);
        sViewsWithIds.put(R.id.friendset_rlbrt, 3);
        sViewsWithIds.put(R.id.friendset_switch_nofriend, 4);
        sViewsWithIds.put(R.id.friendset_rlbkt, 5);
        sViewsWithIds.put(R.id.friendset_switch_nofriend1, 6);
        sViewsWithIds.put(R.id.friendset_rlhmd, 7);
        sViewsWithIds.put(R.id.friendset_switch_hmd, 8);
        sViewsWithIds.put(R.id.friendset_text_delete, 9);
    }
}
