/*
 * Binds a layout whose root RelativeLayout holds an included title bar bound as
 * CommonYellowTitleBarBinding, a SmartRefreshLayout, a RecyclerView and a LinearLayout. The
 * constructor resolves five slots with mapBindings, links the title bar binding and calls
 * invalidateAll. dirtyFlags records invalidateAll as 2 and title bar changes as bit 1.
 * executeBindings clears the flags and runs the title bar binding. No variables are bound.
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
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;

public class RefreshRecyclerBinding2 extends ViewDataBinding {
   @Nullable
   private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
   @Nullable
   private static final SparseIntArray sViewsWithIds;
   /**
    * -1 sets every bit, so hasPendingBindings() stays true until executeBindings() first runs.
    */
   private long dirtyFlags = -1L;
   @NonNull
   public final LinearLayout layNoDatawaiting;
   @NonNull
   public final RecyclerView recyclerView;
   @NonNull
   public final SmartRefreshLayout refreshLayout;
   @NonNull
   public final RelativeLayout rootLayout;
   @Nullable
   public final CommonYellowTitleBarBinding titleBar;

   static {
      sIncludes.setIncludes(0, new String[]{"common_yellow_title_bar"}, new int[]{1}, new int[]{R.layout.common_yellow_title_bar});
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.refreshLayout, 2);
      sViewsWithIds.put(R.id.recycler_view, 3);
      sViewsWithIds.put(R.id.lay_no_datawaiting, 4);
   }

   public RefreshRecyclerBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      // One observed local field, the title bar, which onFieldChange handles as id 0.
      super(bindingComponent, root, 1);
      Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
      this.layNoDatawaiting = (LinearLayout)bindings[4];
      this.recyclerView = (RecyclerView)bindings[3];
      this.refreshLayout = (SmartRefreshLayout)bindings[2];
      this.rootLayout = (RelativeLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.titleBar = (CommonYellowTitleBarBinding)bindings[1];
      setContainedBinding(this.titleBar);
      setRootTag(root);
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
         // Assigns rather than ORs, so a pending bit 1 becomes 2. executeBindings clears either
         // value the same way.
         dirtyFlags = 2L;
      }
      // Invalidates the title bar before requestRebind, so both bindings are dirty when the rebind
      // runs.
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
      // Read outside the lock, and reached only when this binding's own flags are 0.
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
    * A fieldId of 0 ORs in bit 1, so flags of 0 become 1 and flags of 2 become 3. Other ids return
    * false without touching the flags.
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
         long flags = dirtyFlags;
         // The flags are cleared before the title bar runs, so a change reported meanwhile sets a
         // bit again and hasPendingBindings() reports it.
         dirtyFlags = 0L;
      }
      executeBindingsOn(this.titleBar);
   }
}
