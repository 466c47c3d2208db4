/*
 * Binds a layout with a LinearLayout root holding a refresh container and two RecyclerViews,
 * exposing each as a typed field. Without variables or observables, mDirtyFlags holds only the
 * full-invalidation bit (value 1): invalidateAll sets it and requests a pass, and executeBindings
 * clears it.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;

public class RecommendLinearBinding extends ViewDataBinding {
   @Nullable
   private static final IncludedLayouts sIncludes = null;
   @Nullable
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   @NonNull
   public final RecyclerView recyclerView;
   @NonNull
   public final RecyclerView recommendRecyclerView;
   @NonNull
   public final SmartRefreshLayout refreshLayout;
   @NonNull
   private final LinearLayout rootLayout;
   private long mDirtyFlags;

   static {
      // refreshLayout maps to slot 1, recycler_view to 2 and recycler_view_recommend to 3, which
      // recommendRecyclerView reads.
      sViewsWithIds.put(R.id.refreshLayout, 1);
      sViewsWithIds.put(R.id.recycler_view, 2);
      sViewsWithIds.put(R.id.recycler_view_recommend, 3);
   }

   public RecommendLinearBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      super(bindingComponent, root, 0);
      this.mDirtyFlags = -1L;
      // 4 slots: the root plus three mapped views.
      Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
      this.rootLayout = (LinearLayout)bindings[0];
      // Clears the root's marker tag left for mapBindings.
      this.rootLayout.setTag((Object)null);
      this.recyclerView = (RecyclerView)bindings[2];
      this.recommendRecyclerView = (RecyclerView)bindings[3];
      this.refreshLayout = (SmartRefreshLayout)bindings[1];
      this.setRootTag(root);
      // Replaces the all-ones start value with 1 and schedules the first pass.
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
         // Synchronized with the writers in invalidateAll and executeBindings.
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // No variables are declared, so every id returns true.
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
      // No local fields are observed.
      return false;
   }
}
