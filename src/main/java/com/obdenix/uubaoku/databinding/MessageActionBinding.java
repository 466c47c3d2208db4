/*
 * Binds a message action screen with two included layouts as nested bindings, a message label, an
 * input text, and refuse and agree texts. The nested bindings are observed as local fields 0
 * (topDetail) and 1 (yellowTitleBar). A whole-binding change from them sets bit 0x1 or 0x2, and
 * invalidateAll sets 0x4 and invalidates both includes. executeBindings clears the flags and runs
 * both nested bindings, and hasPendingBindings checks the local flags, then topDetail, then
 * yellowTitleBar.
 */
package com.obdenix.uubaoku.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;

import com.obdenix.uubaoku.R;

public class MessageActionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: the root at 0, a second layout at 1, the two includes at 2 and 3, and the
        // four id views at 4 to 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The common_yellow_title_bar include is a child of the root and fills slot 2, which the
        // constructor stores as topDetail.
        sIncludes.setIncludes(0, new String[] {"common_yellow_title_bar"}, new int[] {2}, new int[] {R.layout.common_yellow_title_bar});
        // The common_personui_topdetail include is a child of slot 1 and fills slot 3, which the
        // constructor stores as yellowTitleBar.
        sIncludes.setIncludes(1, new String[] {"common_personui_topdetail"}, new int[] {3}, new int[] {R.layout.common_personui_topdetail});
        sViewsWithIds = new SparseIntArray();
        // tet_message_ly takes slot 4 (messageLabelText) and edit_input_yz takes slot 5
        // (messageText).
        sViewsWithIds.put(R.id.tet_message_ly, 4);
        sViewsWithIds.put(R.id.edit_input_yz, 5);
        sViewsWithIds.put(R.id.tet_refuse, 6);
        sViewsWithIds.put(R.id.tet_agree, 7);
    }
    // views
    @NonNull
    public final TextView messageText;
    @Nullable
    public final CommonYellowTitleBarBinding topDetail;
    @NonNull
    public final LinearLayout topLayout;
    @Nullable
    public final UserItemBinding yellowTitleBar;
    @NonNull
    public final TextView agreeText;
    @NonNull
    public final TextView messageLabelText;
    @NonNull
    public final TextView refuseText;
    @NonNull
    private final LinearLayout bottomLayout;

    // runtime
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a change during the pass starts
            // another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both includes run on every pass, whatever the snapshot holds.
        executeBindingsOn(topDetail);
        executeBindingsOn(yellowTitleBar);
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is kept for a full invalidation, apart from the two include bits 0x1 and
                // 0x2.
                mDirtyFlags = 0x4L;
        }
        // Invalidating the includes too makes a full rebind reach every nested view.
        topDetail.invalidateAll();
        yellowTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topDetail.hasPendingBindings()) {
            return true;
        }
        if (yellowTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is topDetail and case 1 is yellowTitleBar, matching the slots 2 and 3 cast in the
        // constructor; other ids report no change.
        switch (localFieldId) {
        case 0 :
            return onChangeTopDetail((CommonYellowTitleBarBinding) object, fieldId);
        case 1 :
            return onChangeTitleBar((UserItemBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 dirties the parent, setting 0x1; other ids return false.
     */
    private boolean onChangeTopDetail(CommonYellowTitleBarBinding TopDetail, int fieldId) {
        // field id 0 stands for the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * As with topDetail, only a whole-binding change counts, and here it sets bit 0x2.
     */
    private boolean onChangeTitleBar(UserItemBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public MessageActionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the count of local fields and matches the two cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Slot 5 is edit_input_yz; the cast to TextView also covers an EditText.
        this.messageText = (TextView) bindings[5];
        this.topDetail = (CommonYellowTitleBarBinding) bindings[2];
        setContainedBinding(this.topDetail);
        this.topLayout = (LinearLayout) bindings[0];
        this.topLayout.setTag(null);
        // Slot 1 is untagged and is the parent of the second include, so its tag is cleared like
        // the root's.
        this.bottomLayout = (LinearLayout) bindings[1];
        this.bottomLayout.setTag(null);
        this.yellowTitleBar = (UserItemBinding) bindings[3];
        setContainedBinding(this.yellowTitleBar);
        this.agreeText = (TextView) bindings[7];
        this.messageLabelText = (TextView) bindings[4];
        this.refuseText = (TextView) bindings[6];
        setRootTag(root);
        // This replaces the all-ones initial flags with 0x4 and also invalidates both includes
        // before the first pass.
        invalidateAll();
    }
// dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
