/*
 * Binds a layout whose root LinearLayout holds an included title bar bound as
 * CommonYellowTitleBarBinding and seven TextViews. The constructor resolves nine slots with
 * mapBindings, links the title bar binding and calls invalidateAll, which dirties both bindings
 * and requests a rebind. A title bar change reported with field id 0 sets bit 1 of dirtyFlags.
 * executeBindings clears the flags before running the title bar binding. No variables are bound,
 * so the texts are reached through the public fields.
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

public class TimeSettingBinding extends ViewDataBinding {
   @Nullable
   private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
   @Nullable
   private static final SparseIntArray sViewsWithIds;
   /**
    * -1 sets all bits, so hasPendingBindings() reports pending work until executeBindings() clears them.
    */
   private long dirtyFlags = -1L;
   @Nullable
   public final CommonYellowTitleBarBinding titleBar;
   @NonNull
   private final LinearLayout rootLayout;
   @NonNull
   public final TextView dayOneText;
   @NonNull
   public final TextView hourOneText;
   @NonNull
   public final TextView hourTwelveText;
   @NonNull
   public final TextView minuteOneText;
   @NonNull
   public final TextView minuteTenText;
   @NonNull
   public final TextView otherText;
   @NonNull
   public final TextView submitText;

   static {
      // The same title bar include as in RefreshRecyclerBinding2, placed under slot 0 with its
      // binding in slot 1.
      sIncludes.setIncludes(0, new String[]{"common_yellow_title_bar"}, new int[]{1}, new int[]{R.layout.common_yellow_title_bar});
      sViewsWithIds = new SparseIntArray();
      // Slots are not in field order: the minute texts take 2 and 3, the hour texts 4 and 5, and
      // the day text 6, followed by otherText at 7 and submitText at 8.
      sViewsWithIds.put(R.id.tet_min_1, 2);
      sViewsWithIds.put(R.id.tet_min_10, 3);
      sViewsWithIds.put(R.id.tet_hour_1, 4);
      sViewsWithIds.put(R.id.tet_hour_12, 5);
      sViewsWithIds.put(R.id.tet_day_1, 6);
      sViewsWithIds.put(R.id.tet_other, 7);
      sViewsWithIds.put(R.id.tet_submit, 8);
   }

   public TimeSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      // One observed local field, the title bar, which onFieldChange handles as id 0.
      super(bindingComponent, root, 1);
      Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
      this.titleBar = (CommonYellowTitleBarBinding)bindings[1];
      setContainedBinding(this.titleBar);
      this.rootLayout = (LinearLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.dayOneText = (TextView)bindings[6];
      this.hourOneText = (TextView)bindings[4];
      this.hourTwelveText = (TextView)bindings[5];
      this.minuteOneText = (TextView)bindings[2];
      this.minuteTenText = (TextView)bindings[3];
      this.otherText = (TextView)bindings[7];
      this.submitText = (TextView)bindings[8];
      setRootTag(root);
      // Called last, since it dereferences titleBar, which is assigned above.
      this.invalidateAll();
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // Keeps nothing and returns true for any id.
      return true;
   }

   // marks everything dirty, including the title bar, and requests a rebind
   public void invalidateAll() {
      synchronized(this) {
         // An assignment, not an OR: a pending 1 becomes 2, which executeBindings clears just the
         // same.
         dirtyFlags = 2L;
      }
      titleBar.invalidateAll();
      this.requestRebind();
   }

   // true while this binding or the title bar still has pending changes
   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(dirtyFlags != 0L) {
            return true;
         }
      }
      // Reached only when this binding's flags are 0, and read outside the lock.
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
         return this.onChangeTitleBar((CommonYellowTitleBarBinding)object, fieldId);
      default:
         return false;
      }
   }

   /**
    * A fieldId of 0 ORs in bit 1, so flags of 2 become 3 and flags of 0 become 1. Other ids return
    * false and change nothing.
    */
   private boolean onChangeTitleBar(CommonYellowTitleBarBinding TitleBar, int fieldId) {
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

   // clears the dirty flags and executes the title bar binding
   @Override
   protected void executeBindings() {
      synchronized(this) {
         // Clearing first means a title bar change arriving during the run below sets a bit again
         // and hasPendingBindings() reports it.
         long flags = dirtyFlags;
         dirtyFlags = 0L;
      }
      executeBindingsOn(this.titleBar);
   }
}
