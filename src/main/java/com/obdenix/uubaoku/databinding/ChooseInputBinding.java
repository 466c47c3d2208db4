/*
 * Binds a choose-and-input row whose one variable, a hint string, is pushed into the EditText's
 * hint. setHint stores the value, sets bit 0x1, notifies property 2 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears the flags, then applies the hint
 * when either bit is set, so both a new hint and a full invalidation reach the view.
 */
package com.obdenix.uubaoku.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;

import com.obdenix.uubaoku.R;

public class ChooseInputBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the label and icon are found by id; the EditText is untagged slot 1.
        sViewsWithIds.put(R.id.text_choose, 2);
        sViewsWithIds.put(R.id.image_icon, 3);
    }
    // views
    @NonNull
    public final EditText inputEdit;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView chooseText;
    // variables
    @Nullable
    private String hint;

    // runtime
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so the whole pass works with a single value.
        java.lang.String hint = this.hint;
        // 0x3 covers both bits. For example, after setHint("x") the flags are 0x1, and 0x1 & 0x3
        // is nonzero, so the hint is set; a null hint reaches setHint unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            this.inputEdit.setHint(hint);
        }
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 stands for a full invalidation, separate from the 0x1 bit that setHint sets.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 is the variable id of the hint
        if (2 == variableId) {
            setHint((String) variable);
        }
        else {
            // Any other id is refused, and false tells the caller the variable is unknown here.
            variableSet = false;
        }
            return variableSet;
    }

    public void setHint(@Nullable String Hint) {
        // The value is stored before the flag is set, so the pass started by the rebind sees it.
        this.hint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 2 is the same id that setVariable accepts, so observers of this binding learn which
        // property changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ChooseInputBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // The EditText sits at slot 1, between the root at 0 and the id views at 2 and 3, so its
        // tag is cleared like the root's.
        this.inputEdit = (EditText) bindings[1];
        this.inputEdit.setTag(null);
        this.iconImage = (ImageView) bindings[3];
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.chooseText = (TextView) bindings[2];
        setRootTag(root);
        // This overwrites the all-ones initial flags with 0x2, so the first pass applies the hint,
        // which starts as null.
        invalidateAll();
    }
// dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
