/*
 * Holds the views of a chat overview section: a friend-list row with a new-friend count, and a
 * second row with its own text. The constructor maps five slots, assigns the fields, clears the
 * root's tag, stores the binding on the root and calls invalidateAll. No data is bound, so binding
 * passes only clear mDirtyFlags, and hasPendingBindings reports whether that has happened.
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

public class MainChatBinding2 extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Filled from the lay_haoyouList slot; the view types in the layout must match these field
     * types for the constructor's casts.
     */
    @NonNull
    public final LinearLayout layHaoyouList;

    @NonNull
    public final LinearLayout layKefu;

    @NonNull
    public final TextView mainchatNewfriendNum;

    @NonNull
    public final TextView mainchatfragTextZnxx;

    @NonNull
    private final LinearLayout layRoot;

    private long mDirtyFlags = -1;

    static {
        // Maps each resource id to its slot, 1 to 4; slot 0, the root, is not listed.
        sViewsWithIds.put(R.id.lay_haoyouList, 1);
        sViewsWithIds.put(R.id.mainchat_newfriend_num, 2);
        sViewsWithIds.put(R.id.lay_kefu, 3);
        sViewsWithIds.put(R.id.mainchatfrag_text_znxx, 4);
    }
    public MainChatBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root in 0 and the four views mapped by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.layHaoyouList = (LinearLayout) bindings[1];
        this.layKefu = (LinearLayout) bindings[3];
        this.mainchatNewfriendNum = (TextView) bindings[2];
        this.mainchatfragTextZnxx = (TextView) bindings[4];
        // The root is kept private and is the only view whose tag is cleared.
        this.layRoot = (LinearLayout) bindings[0];
        this.layRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single bit 0x1, then schedules a pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }

        requestRebind();
    }

    /**
     * Pending only while mDirtyFlags is nonzero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reports every variable as accepted while storing nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        // Read and reset under one lock, so an invalidateAll racing with this pass leaves the
        // binding either cleared or pending again.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // batch finished
    }

}
