/*
 * Binds a layout whose root LinearLayout holds a RecyclerView and an included layout bound as
 * ShareDialogBinding. The constructor resolves the views with mapBindings, links the included
 * binding and calls invalidateAll, which marks both bindings dirty and requests a rebind. A change
 * reported by the included binding sets bit 1 in dirtyFlags. executeBindings clears the flags and
 * then runs the included binding. No variables or expressions are bound here.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obdenix.uubaoku.R;

public class BankListBinding extends ViewDataBinding {
   @Nullable
   private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
   @Nullable
   private static final SparseIntArray sViewsWithIds;
   /**
    * -1 sets every bit, so hasPendingBindings() is true until the first executeBindings().
    */
   private long dirtyFlags = -1L;
   @Nullable
   public final ShareDialogBinding capacityRob2;
   @NonNull
   public final RecyclerView bankRecyclerView;
   @NonNull
   private final LinearLayout rootLayout;

   static {
      sIncludes.setIncludes(0, new String[]{"include_capacity_rob2"}, new int[]{1}, new int[]{R.layout.include_capacity_rob2});
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.rec_banklist, 2);
   }

   public BankListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      // The 1 is the number of local fields to observe, matching the single id 0 that
      // onFieldChange handles.
      super(bindingComponent, root, 1);
      Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
      this.capacityRob2 = (ShareDialogBinding)bindings[1];
      setContainedBinding(this.capacityRob2);
      this.rootLayout = (LinearLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.bankRecyclerView = (RecyclerView)bindings[2];
      setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // Stores nothing and returns true for every id and value.
      return true;
   }

   // marks everything dirty, including the included layout, and requests a rebind
   public void invalidateAll() {
      synchronized(this) {
         // executeBindings() ignores which bits are set, so a pending 1 overwritten here loses nothing.
         dirtyFlags = 2L;
      }
      capacityRob2.invalidateAll();
      this.requestRebind();
   }

   // true while this binding or the included layout still has pending changes
   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(dirtyFlags != 0L) {
            return true;
         }
      }
      if(this.capacityRob2.hasPendingBindings()) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      case 0:
         return this.onChangeCapacityRob2((ShareDialogBinding)object, fieldId);
      default:
         return false;
      }
   }

   /**
    * A fieldId of 0 sets bit 1, so hasPendingBindings turns true. Any other id leaves the flags as
    * they are and returns false.
    */
   private boolean onChangeCapacityRob2(ShareDialogBinding CapacityRob2, int fieldId) {
      switch(fieldId) {
      case 0:
         synchronized(this) {
            dirtyFlags |= 1L;
         }
         return true;
      default:
         return false;
      }
   }

   // clears the dirty flags and executes the included binding
   @Override
   protected void executeBindings() {
      synchronized(this) {
         long flags = dirtyFlags;
         dirtyFlags = 0L;
      }
      executeBindingsOn(this.capacityRob2);
   }
}
