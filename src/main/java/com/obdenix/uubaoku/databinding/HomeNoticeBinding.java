/*
 * Wraps a home notice strip made of a ViewFlipper, two notice text views and a share text view.
 * The constructor maps five slots, clears the root's tag, stores the binding on the root and calls
 * invalidateAll. No data is bound, so a pass only resets mDirtyFlags, and hasPendingBindings
 * reports whether that reset has happened yet.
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
import android.widget.ViewFlipper;

import com.obdenix.uubaoku.R;

public class HomeNoticeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Private root; outside code reaches it only through the base class's getRoot().
     */
    @NonNull
    private final LinearLayout layRoot;
    @NonNull
    public final TextView tetShareText;
    @NonNull
    public final TextView tetShouyeGuangbo1;
    @NonNull
    public final TextView tetShouyeGuangbo2;

    @NonNull
    public final ViewFlipper viewFlipper;

    private long mDirtyFlags = -1;

    static {
        // The field names differ from these ids: viewflipper1 fills viewFlipper and share_text
        // fills tetShareText.
        sViewsWithIds.put(R.id.viewflipper1, 1);
        sViewsWithIds.put(R.id.tet_shouye_guangbo1, 2);
        sViewsWithIds.put(R.id.tet_shouye_guangbo2, 3);
        sViewsWithIds.put(R.id.share_text, 4);
    }
    public HomeNoticeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root in 0 and the four views mapped by id in 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.layRoot = (LinearLayout) bindings[0];
        this.layRoot.setTag(null);
        this.tetShareText = (TextView) bindings[4];
        this.tetShouyeGuangbo1 = (TextView) bindings[2];
        this.tetShouyeGuangbo2 = (TextView) bindings[3];
        this.viewFlipper = (ViewFlipper) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single bit 0x1, then calls requestRebind() outside the lock.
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
     * Accepts any variable id while storing nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        // Zeroing under the lock is what makes hasPendingBindings turn false after a pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // batch finished
    }

}
