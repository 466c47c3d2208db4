/*
 * Binds a screen holding two row layouts, each with a text view, plus one included layout whose
 * binding is driven from here. The constructor fills slots, tags the root and calls invalidateAll
 * so that a first pass is queued. dirtyFlags, guarded by this object's lock, gains bit 1 on child
 * field changes and is set to 2 by invalidateAll. executeBindings zeroes it and runs the child.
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

public class PayPasswordBinding extends ViewDataBinding {
   @Nullable
   private static final IncludedLayouts includedLayouts;
   @Nullable
   private static final SparseIntArray viewIdsMap;
   @Nullable
   public final IncludeCapacityRob1Binding capacityRob;
   @NonNull
   public final LinearLayout payPswLayout;
   @NonNull
   private final LinearLayout rootLayout;
   @NonNull
   public final LinearLayout yhCardLayout;
   @NonNull
   public final TextView tetCardText;
   @NonNull
   public final TextView tetPayPswText;
   /**
    * Every bit starts set, so the binding is pending from construction.
    */
   private long dirtyFlags = -1L;

   static {
      // Six slots: 0 is the root, 1 the include, 2 and 3 the first row and its text, and 4 and 5
      // the second row and its text, per viewIdsMap.
      includedLayouts = new IncludedLayouts(6);
      includedLayouts.setIncludes(0, new String[]{"include_capacity_rob1"}, new int[]{1}, new int[]{R.layout.include_capacity_rob1});
      viewIdsMap = new SparseIntArray();
      viewIdsMap.put(R.id.lay_pay_psw, 2);
      viewIdsMap.put(R.id.tet_pay_psw, 3);
      viewIdsMap.put(R.id.lay_yh_card, 4);
      viewIdsMap.put(R.id.tet_card, 5);
   }

   public PayPasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      // One observer slot, matched by case 0 in onFieldChange.
      super(bindingComponent, root, 1);
      Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewIdsMap);
      this.capacityRob = (IncludeCapacityRob1Binding)bindings[1];
      this.setContainedBinding(this.capacityRob);
      this.payPswLayout = (LinearLayout)bindings[2];
      this.yhCardLayout = (LinearLayout)bindings[4];
      this.rootLayout = (LinearLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.tetCardText = (TextView)bindings[5];
      this.tetPayPswText = (TextView)bindings[3];
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 2L;
      }

      // The child is invalidated too, so its own pass reruns inside executeBindingsOn.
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

      // Pending if either this binding or the included child has dirty flags.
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

   private boolean onChangeCapacityRob(IncludeCapacityRob1Binding CapacityRob, int fieldId) {
      switch(fieldId) {
      case 0:
         synchronized(this) {
            // Bit 1 for child field 0; other field ids return false.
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
         // The flag value is captured and reset as one locked step, so changes arriving mid-pass
         // set fresh bits for the next pass.
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      executeBindingsOn(this.capacityRob);
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // Returns true for every id without storing anything.
      return true;
   }
}
