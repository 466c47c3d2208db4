/*
 * Binds one logistics-message row. setMessage() stores the message and sets bit 0x1,
 * invalidateAll() sets 0x2, and each schedules a rebind. executeBindings() takes and clears the
 * flags under the lock, then writes the message text and its time into the two text views in slots
 * 1 and 2. The line and dot views in slots 3 to 5 are found by id only and are never written here.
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

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.model.uu.LogisticsMessage;

public class LogisticsItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final TextView messageText;

    private final LinearLayout rootLayout;

    public final TextView timeText;

    public final View bottomLine;

    public final View dotView;

    public final View topLine;
    private LogisticsMessage message;
    /**
     * Bit 0x1 means the message changed and bit 0x2 means a full rebind; executeBindings() tests both with mask
     * 0x3.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.topLineView, 3);
        sViewsWithIds.put(R.id.dotView, 4);
        sViewsWithIds.put(R.id.bottomLineView, 5);
    }

    public LogisticsItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // -1 marks every bit pending while mapBindings() runs; invalidateAll() at the end resets
        // it to 0x2.
        this.mDirtyFlags = -1L;
        // Six slots: 0 is the root, 1 and 2 are the bound text views, and 3 to 5 come from the id
        // table.
        Object[] bindings = mapBindings(bindingComponent, root, 6, includes, sViewsWithIds);
        bottomLine = (View) bindings[5];
        dotView = (View) bindings[4];
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        messageText = (TextView) bindings[2];
        // Bound views drop their layout marker tag after mapping; the id-only views keep theirs.
        messageText.setTag(null);
        timeText = (TextView) bindings[1];
        timeText.setTag(null);
        topLine = (View) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        switch (variableId) {
            // Only variable id 3 is accepted. A non-LogisticsMessage object there fails the cast,
            // and other ids return false.
            case 3:
                setMessage((LogisticsMessage) object);
                return true;
        }
        return false;
    }

    public void setMessage(@Nullable LogisticsMessage message) {
        // Stored outside the lock; executeBindings() copies it into a local once, so one pass
        // reads one message.
        this.message = message;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String messageMsg = null;
        String messageLogisticsTime = null;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LogisticsMessage message = this.message;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null message both strings stay null and the texts below are blanked, since
            // setText(null) shows an empty string.
            if (message != null) {
                // read message.Msg
                messageMsg = message.Msg;
                // read message.getLogisticsTime()
                messageLogisticsTime = message.getLogisticsTime();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.messageText.setText(messageMsg);
            this.timeText.setText(messageLogisticsTime);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


}
