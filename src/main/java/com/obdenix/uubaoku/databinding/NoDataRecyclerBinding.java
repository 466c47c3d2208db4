/*
 * Binds a list layout made of a text view, a refreshable RecyclerView and a no-data panel,
 * resolving each into a typed field when constructed. No variables or observables are declared;
 * the single dirty bit (value 1) only records that a full invalidation is pending, and
 * executeBindings clears it without touching any view.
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
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;

public class NoDataRecyclerBinding extends ViewDataBinding {
   @Nullable
   private static final IncludedLayouts sIncludes = null;
   @Nullable
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   @NonNull
   public final TextView btnShiyong;
   @NonNull
   public final LinearLayout llNoDataLayout;
   @NonNull
   public final RecyclerView recyclerView;
   @NonNull
   public final SmartRefreshLayout refreshLayout;
   @NonNull
   private final LinearLayout rootLayout;
   private long mDirtyFlags;

   static {
      // btn_shiyong maps to slot 1, refreshLayout to 2, recycler_view to 3 and ll_no_data_layout
      // to 4; slot 0 is the LinearLayout root.
      sViewsWithIds.put(R.id.btn_shiyong, 1);
      sViewsWithIds.put(R.id.refreshLayout, 2);
      sViewsWithIds.put(R.id.recycler_view, 3);
      sViewsWithIds.put(R.id.ll_no_data_layout, 4);
   }

   public NoDataRecyclerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      super(bindingComponent, root, 0);
      this.mDirtyFlags = -1L;
      // Array size 5 covers slots 0 to 4.
      Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
      this.btnShiyong = (TextView)bindings[1];
      this.llNoDataLayout = (LinearLayout)bindings[4];
      this.rootLayout = (LinearLayout)bindings[0];
      // Clears the marker tag on the root after mapping.
      this.rootLayout.setTag((Object)null);
      this.recyclerView = (RecyclerView)bindings[3];
      this.refreshLayout = (SmartRefreshLayout)bindings[2];
      this.setRootTag(root);
      // Moves the flags from -1 to 1 and schedules the initial pass.
      this.invalidateAll();
   }

   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // Read under the same lock that invalidateAll and executeBindings use to write the flags.
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // Any id returns true; there are no variables to store.
      return true;
   }

   @Override
   protected void executeBindings() {
      synchronized(this) {
         long dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No local fields are observed, so changes are never accepted.
      return false;
   }
}
