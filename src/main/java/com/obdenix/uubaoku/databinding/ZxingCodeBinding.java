/*
 * Binds a layout with an image area, a face image, name, city and text fields, and one included
 * layout. The constructor maps nine slots, registers the nested binding as contained, and queues
 * the first pass with invalidateAll. mDirtyFlags is shared: invalidateAll and onChangeCapacityRob2
 * set bits, hasPendingBindings reads them, and executeBindings clears them before running the
 * nested binding's pass. Its CircleImageView is the project's own class from the
 * module.newmain.view package.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.newmain.view.CircleImageView;

public class ZxingCodeBinding extends ViewDataBinding
{
    @NonNull
    public final TextView tvZxingCity;
    @NonNull
    public final CircleImageView imgZxingFace;
    @NonNull
    public final TextView tvZxingJj;
    @NonNull
    public final TextView tvZxingName;
    @Nullable
    public final ShareDialogBinding includeCapacityRob2;
    @NonNull
    public final RelativeLayout relCode;
    @NonNull
    public final ImageView imgZxing;
    @NonNull
    public final RelativeLayout relZxing;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * It has no initializer here, so it reads 0 while the superclass constructor runs, and becomes
     * -1 only at the first line after super.
     */
    private long mDirtyFlags;
    
    static {
        // Nine slots: 0 is the root, 1 is the include, and 2 to 8 are the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // include_capacity_rob2 sits in the root (slot 0) and its binding is stored in slot 1.
        ZxingCodeBinding.sIncludes.setIncludes(0, new String[]{"include_capacity_rob2"}, new int[]{1}, new int[]{R.layout.include_capacity_rob2});
        (sViewsWithIds = new SparseIntArray()).put(R.id.rel_code, 2);
        // The ids zxing_rl, aitivity_zxing_face and the others map to slots 3 to 8; each must
        // match its cast in the constructor.
        ZxingCodeBinding.sViewsWithIds.put(R.id.zxing_rl, 3);
        ZxingCodeBinding.sViewsWithIds.put(R.id.aitivity_zxing_face, 4);
        ZxingCodeBinding.sViewsWithIds.put(R.id.aitivity_zxing_name, 5);
        ZxingCodeBinding.sViewsWithIds.put(R.id.aitivity_zxing_city, 6);
        ZxingCodeBinding.sViewsWithIds.put(R.id.zxing_iamg, 7);
        ZxingCodeBinding.sViewsWithIds.put(R.id.aitivity_zxing_jj, 8);
    }
    
    public ZxingCodeBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 1);
        // Marks every bit dirty before mapping; invalidateAll later replaces this with 2.
        this.mDirtyFlags = -1L;
        final Object[] bindings = mapBindings(bindingComponent, root, 9, ZxingCodeBinding.sIncludes, ZxingCodeBinding.sViewsWithIds);
        this.tvZxingCity = (TextView)bindings[6];
        this.imgZxingFace = (CircleImageView)bindings[4];
        this.tvZxingJj = (TextView)bindings[8];
        this.tvZxingName = (TextView)bindings[5];
        // Stores the nested binding from slot 1 and registers it as contained in one statement, so
        // its rebind requests reach this parent.
        this.setContainedBinding(this.includeCapacityRob2 = (ShareDialogBinding)bindings[1]);
        (this.rootLayout = (LinearLayout)bindings[0]).setTag(null);
        this.relCode = (RelativeLayout)bindings[2];
        this.imgZxing = (ImageView)bindings[7];
        this.relZxing = (RelativeLayout)bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with the full-invalidation bit 2, dropping a pending 0x1.
            this.mDirtyFlags = 2L;
        }
        this.includeCapacityRob2.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Falls through to the nested binding: the result is true only if it has pending work.
        return this.includeCapacityRob2.hasPendingBindings() || false;
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Local field 0 is the included binding; other ids return false.
                return this.onChangeCapacityRob2((ShareDialogBinding)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }
    
    private boolean onChangeCapacityRob2(final ShareDialogBinding capacityRob2, final int fieldId) {
        // A whole-object change, field id 0, ORs in 0x1: flags 0 become 1 and flags 2 become 3.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are read and set to zero in the same locked block as the writers.
            final long n = this.mDirtyFlags;
            final long mDirtyFlags = 0L;
            this.mDirtyFlags = mDirtyFlags;
        }
        // The nested binding's pass runs after the lock is released.
        this.executeBindingsOn(this.includeCapacityRob2);
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Nothing is stored; every id is reported as accepted.
        return true;
    }
}
