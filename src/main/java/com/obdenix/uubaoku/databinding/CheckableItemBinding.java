/*
 * Keeps a checkbox and a text view in sync with a CheckItem. setCheckable stores the item and
 * marks it dirty, and executeBindings later copies its text and the value of its observable
 * checked field into the views. executeBindings registers a listener on that field as local field
 * 0, so a later set on the field reaches onFieldChange and onChangeChecked. These mark only the
 * checked bit, and the next pass updates the checkbox alone. Flag reads and writes happen under
 * the instance lock.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.widget.CheckBoxBottomSheet.CheckItem;

public class CheckableItemBinding extends ViewDataBinding {
   private static final IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = null;
   @NonNull
   public final CheckBox checkBox;
   @Nullable
   private CheckItem checkable;
   @NonNull
   private final RelativeLayout container;
   private long dirtyFlags;
   @NonNull
   public final TextView text;

   public CheckableItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      super(bindingComponent, root, 1);
      this.dirtyFlags = -1L;
      // There are three binding slots: 0 is the root layout, 1 the text and 2 the checkbox. Their
      // tags are cleared below once mapped.
      Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
      this.checkBox = (CheckBox)bindings[2];
      this.checkBox.setTag((Object)null);
      this.container = (RelativeLayout)bindings[0];
      this.container.setTag((Object)null);
      this.text = (TextView)bindings[1];
      this.text.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   public void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
      switch(variableId) {
      // Only variable id 3 is accepted. Any other id returns false, so the caller knows the
      // variable is not held here.
      case 3:
         this.setCheckable((CheckItem)variable);
         break;
      default:
         variableSet = false;
      }

      return variableSet;
   }

   public void setCheckable(@Nullable CheckItem Checkable) {
      this.checkable = Checkable;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(3);
      super.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      case 0:
         return this.onChangeChecked((ObservableField)object, fieldId);
      default:
         return false;
      }
   }

   private boolean onChangeChecked(ObservableField<Boolean> checked, int fieldId) {
      switch(fieldId) {
      // fieldId 0 is the notice ObservableField sends on set. It marks bit 0, so the next pass
      // rebinds the checkbox but skips the text.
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
      boolean checkedCheckBoxValue = false;
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // bit 0: checked field changed, bit 1: checkable set, bit 2: invalidate all
      CheckItem checkable = this.checkable;
      Boolean checkableChecked = null;
      String checkableText = null;
      if((dirtyFlags & 7L) != 0L) {
         // The text is read only when the item itself changed or everything was invalidated. A
         // change to the checked field alone leaves the shown text as it is.
         if((dirtyFlags & 6L) != 0L && checkable != null) {
            checkableText = checkable.text;
         }

         ObservableField<Boolean> checkedField = null;
         if(checkable != null) {
            checkedField = checkable.checked;
         }

         // Re-pointing local field 0 at the current item's field drops the listener on any
         // previous field. With a null item, nothing stays registered.
         this.updateRegistration(0, checkedField);
         if(checkedField != null) {
            checkableChecked = checkedField.get();
         }

         // A null item or a null value in the field unboxes to false, so the box shows unchecked.
         checkedCheckBoxValue = ViewDataBinding.safeUnbox(checkableChecked);
      }

      if((dirtyFlags & 7L) != 0L) {
         this.checkBox.setChecked(checkedCheckBoxValue);
      }

      if((dirtyFlags & 6L) != 0L) {
         this.text.setText(checkableText);
      }

   }
}
