/*
 * Binds a layout whose root LinearLayout holds four EditText views, two TextViews and an included
 * layout bound as ShareDialogBinding. The constructor resolves eight slots through mapBindings,
 * links the included binding and calls invalidateAll, which dirties both bindings. Changes from
 * the included binding set bit 1 of dirtyFlags, and executeBindings clears the flags and runs the
 * included binding. No variables or expressions are bound, so callers read the views through the
 * public fields.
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

public class RegisterFormBinding extends ViewDataBinding {
   @Nullable
   private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
   @Nullable
   private static final SparseIntArray sViewsWithIds;
   /**
    * -1 sets every bit, so hasPendingBindings() holds true until the first executeBindings().
    */
   private long dirtyFlags = -1L;
   @NonNull
   public final EditText alphanumericEdit;
   @NonNull
   public final EditText codeEdit;
   @NonNull
   public final EditText phoneEdit;
   @NonNull
   public final EditText usernameEdit;
   @Nullable
   public final ShareDialogBinding capacityRob2;
   @NonNull
   public final LinearLayout rootLayout;
   @NonNull
   public final TextView getCodeText;
   @NonNull
   public final TextView submitText;

   static {
      // The include hangs off slot 0 and its binding takes slot 1. It is the same layout file that
      // BankListBinding includes.
      sIncludes.setIncludes(0, new String[]{"include_capacity_rob2"}, new int[]{1}, new int[]{R.layout.include_capacity_rob2});
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.edit_username, 2);
      sViewsWithIds.put(R.id.edit_alinum, 3);
      sViewsWithIds.put(R.id.edit_phone, 4);
      sViewsWithIds.put(R.id.edit_code, 5);
      sViewsWithIds.put(R.id.tet_getcode, 6);
      sViewsWithIds.put(R.id.tet_submit, 7);
   }

   public RegisterFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      // One local field is observed: the included binding, which is id 0 in onFieldChange.
      super(bindingComponent, root, 1);
      Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
      // Field order differs from slot order: usernameEdit is slot 2, alphanumericEdit 3, phoneEdit
      // 4 and codeEdit 5.
      this.alphanumericEdit = (EditText)bindings[3];
      this.codeEdit = (EditText)bindings[5];
      this.phoneEdit = (EditText)bindings[4];
      this.usernameEdit = (EditText)bindings[2];
      this.capacityRob2 = (ShareDialogBinding)bindings[1];
      setContainedBinding(this.capacityRob2);
      this.rootLayout = (LinearLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.getCodeText = (TextView)bindings[6];
      this.submitText = (TextView)bindings[7];
      setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // Holds nothing and returns true for any id.
      return true;
   }

   // marks everything dirty, including the included layout, and requests a rebind
   public void invalidateAll() {
      synchronized(this) {
         // Replaces any pending bit 1 with 2, and executeBindings treats both alike.
         dirtyFlags = 2L;
      }
      // capacityRob2 is used without a null check, so slot 1 must hold the included binding.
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
      // Reached only when this binding's flags are 0, and checked outside the lock.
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
    * A fieldId of 0 ORs bit 1 into the flags and returns true, so for example 0 becomes 1. Other
    * ids return false.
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
