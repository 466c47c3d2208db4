package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;

/**
 * Holds the views of one layout: an included binding in slot 1 and six id views in slots 2 to 7.
 * No variables or observable fields are bound here.
 */
public class UsellyMsgBinding extends ViewDataBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;


    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long dirtyFlags;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final LinearLayout bottomLayout;
    @Nullable
    private final ShareDialogBinding includeCapacity;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView msgList;
    @NonNull
    public final TextView addText;
    @NonNull
    public final TextView managerText;
    @NonNull
    public final TextView serviceRemarkText;

    // Included layout at binding index 1, then the views with ids mapped to their binding indices
    static {
        // This size and the count passed to mapBindings() in the constructor are both 8: the root at 0, the
        // include at 1 and six ids at 2 to 7. Keep the two in step.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"include_capacity_rob2"}, new int[]{1}, new int[]{R.layout.include_capacity_rob2});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tet_service_remark, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.lay_bottom_usellymsg, 4);
        sViewsWithIds.put(R.id.rec_msg_list, 5);
        sViewsWithIds.put(R.id.tet_add_usellymsg, 6);
        sViewsWithIds.put(R.id.tet_manger_usellymsg, 7);
    }

    public UsellyMsgBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Every bit is set here; the invalidateAll() call at the end of the constructor replaces it with 1.
        this.dirtyFlags = -1L;
        this.container = (FrameLayout) bindings[3];
        this.bottomLayout = (LinearLayout) bindings[4];
        // invalidateAll() and hasPendingBindings() call into this without a null check, so slot 1 must hold the included
        // binding.
        this.includeCapacity = (ShareDialogBinding) bindings[1];
        setContainedBinding(this.includeCapacity);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.msgList = (RecyclerView) bindings[5];
        this.addText = (TextView) bindings[6];
        this.managerText = (TextView) bindings[7];
        this.serviceRemarkText = (TextView) bindings[2];
        setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // The include is reset before requestRebind() runs for this binding.
        this.includeCapacity.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        if (this.includeCapacity.hasPendingBindings()) {
            return true;
        }

        return false;
    }

     @Override
     protected void executeBindings() {
         long dirtyFlags;
         // Reading and clearing in one locked step means a bit set in between is not lost.
         synchronized (this) {
             dirtyFlags = this.dirtyFlags;
             this.dirtyFlags = 0L;
         }
         executeBindingsOn(this.includeCapacity);
     }

     @Override
     protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
         return false;
     }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
