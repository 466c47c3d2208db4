/*
 * Binds a password entry screen with an edit field, a confirm text view and one included layout
 * whose binding follows this one. The constructor maps the views, tags the root and calls
 * invalidateAll to schedule the first pass. Pending work is tracked in dirtyFlags under this
 * object's lock; invalidateAll and child changes set it, and executeBindings clears it and then
 * runs the child.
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

public class PasswordEditBinding extends ViewDataBinding {
   @Nullable
   private static final IncludedLayouts includedLayouts;
   @Nullable
   private static final SparseIntArray viewIdsMap;
   @NonNull
   public final EditText editPass;
   @Nullable
   public final IncludeCapacityRob1Binding capacityRob;
   @NonNull
   private final LinearLayout rootLayout;
   @NonNull
   public final TextView okText;
   private long dirtyFlags = -1L;

   static {
      // Four slots: 0 is the root, 1 the include inside it, 2 the edit field and 3 the confirm
      // text from viewIdsMap.
      includedLayouts = new IncludedLayouts(4);
      includedLayouts.setIncludes(0, new String[]{"include_capacity_rob1"}, new int[]{1}, new int[]{R.layout.include_capacity_rob1});
      viewIdsMap = new SparseIntArray();
      viewIdsMap.put(R.id.edit_pass, 2);
      viewIdsMap.put(R.id.tet_ok, 3);
   }

   public PasswordEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      super(bindingComponent, root, 1);
      Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIdsMap);
      this.editPass = (EditText)bindings[2];
      this.capacityRob = (IncludeCapacityRob1Binding)bindings[1];
      this.setContainedBinding(this.capacityRob);
      this.rootLayout = (LinearLayout)bindings[0];
      // Clears the root's layout tag once mapBindings has matched it.
      this.rootLayout.setTag((Object)null);
      this.okText = (TextView)bindings[3];
      // Stores this binding on the root view so it can be looked up from the view later.
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Full invalidation uses bit 2; child changes use bit 1.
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

      // With its own flags clear, pending state comes only from the child.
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
            // Only child field 0 marks this binding dirty.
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
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      executeBindingsOn(this.capacityRob);
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // Any variable id is accepted; there are none to store.
      return true;
   }
}
