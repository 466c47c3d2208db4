/*
 * Binds a linear-layout screen with two text views and one included layout, keeping the included
 * child binding in step with this one. The constructor maps views into slots, tags the root and
 * calls invalidateAll to queue the first pass. dirtyFlags, guarded by this object's lock, records
 * pending work: invalidateAll and child changes set bits, hasPendingBindings reads them, and
 * executeBindings clears them and runs the child.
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

public class AccountCancelBinding extends ViewDataBinding {
   @Nullable
   private static final IncludedLayouts includedLayouts;
   @Nullable
   private static final SparseIntArray viewIdsMap;
   @NonNull
   public final TextView cancelText;
   @Nullable
   public final IncludeCapacityRob1Binding capacityRob;
   @NonNull
   private final LinearLayout rootLayout;
   @NonNull
   public final TextView accountText;
   /**
    * Starts with all bits set, so hasPendingBindings reports true until the first executeBindings.
    */
   private long dirtyFlags = -1L;

   static {
      // Four slots: 0 is the root, 1 the include placed inside it, and 2 and 3 the views that
      // viewIdsMap finds by id.
      includedLayouts = new IncludedLayouts(4);
      includedLayouts.setIncludes(0, new String[]{"include_capacity_rob1"}, new int[]{1}, new int[]{R.layout.include_capacity_rob1});
      viewIdsMap = new SparseIntArray();
      viewIdsMap.put(R.id.tet_account_tx, 2);
      viewIdsMap.put(R.id.tet_account_cancel, 3);
   }

   public AccountCancelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      super(bindingComponent, root, 1);
      Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIdsMap);
      this.capacityRob = (IncludeCapacityRob1Binding)bindings[1];
      this.setContainedBinding(this.capacityRob);
      this.rootLayout = (LinearLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.cancelText = (TextView)bindings[3];
      this.accountText = (TextView)bindings[2];
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Assigns rather than ORs, so a pending child-change bit 1 is replaced by bit 2.
         this.dirtyFlags = 2L;
      }

      this.capacityRob.invalidateAll();
      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags != 0L) {
            return true;
         }
      }

      if(this.capacityRob.hasPendingBindings()) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      case 0:
         return this.onChangeCapacityRob((IncludeCapacityRob1Binding)object, fieldId);
      default:
         return false;
      }
   }

   /**
    * Field id 0 from the child sets bit 1 and is reported as handled; other ids return false.
    */
   private boolean onChangeCapacityRob(IncludeCapacityRob1Binding CapacityRob, int fieldId) {
      switch(fieldId) {
      case 0:
         synchronized(this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      default:
         return false;
      }
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Reads and zeroes the flags under the lock; no view of this layout is set here, so only
         // the child is run.
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      executeBindingsOn(this.capacityRob);
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // Accepts every variable id and stores nothing, since this binding holds no variables.
      return true;
   }
}
