/*
 * Binds a layout holding an included title bar, an edit field and a text view, located through a
 * four-slot mapBindings array in the constructor. The title bar binding is registered as a child,
 * so invalidating this binding also invalidates it, and each pass runs its bindings. mDirtyFlags
 * uses bit 1 for a title bar change and bit 2 for a full rebind, all guarded by the instance lock.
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

public class SignatureEditBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final EditText editSignature;
    @NonNull
    public final TextView numText;
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public SignatureEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field: the title bar binding, as id 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.editSignature = (EditText) bindings[2];
        this.titleBar = (TitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.numText = (TextView) bindings[3];
        setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        // The title bar is invalidated before the rebind request, so the pass that follows finds
        // both bindings dirty.
        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Reached only when this binding's flags are 0; pending work in the title bar alone still
        // returns true.
        if(this.titleBar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeTitleBar((TitleBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleBar(TitleBarBinding Binding, int fieldId) {
        // Field id 0 is the title bar's catch-all change. It sets bit 1, and the true result asks
        // the base class for a rebind.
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
            // Cleared under the lock before the child runs, so changes that arrive during the pass
            // schedule another one.
            this.mDirtyFlags = 0L;
        }

        executeBindingsOn(this.titleBar);

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    static {
        sIncludes = new IncludedLayouts(4);
        // Slot 0, the root, contains one include of common_title_bar, bound into slot 1 as
        // titleBar.
        sIncludes.setIncludes(0, new String[]{"common_title_bar"}, new int[]{1}, new int[]{R.layout.common_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_qianming, 2);
        sViewsWithIds.put(R.id.tet_num_qianming, 3);
    }
}
