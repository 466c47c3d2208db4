/*
 * Binds a layout whose RelativeLayout root holds a refresh container and two RecyclerViews, each
 * exposed as a typed field after construction. With no variables or observables, mDirtyFlags
 * carries only the full-invalidation bit (value 1), set by invalidateAll and cleared by
 * executeBindings.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;

public class RecommendRelativeBinding extends ViewDataBinding {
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
   private final RelativeLayout rootLayout;
   private long mDirtyFlags;

   static {
      // Slot 1 is the refresh layout, 2 the main list and 3 the recycler_view_recommend list; the
      // root fills slot 0.
      sViewsWithIds.put(R.id.refreshLayout, 1);
      sViewsWithIds.put(R.id.recycler_view, 2);
      sViewsWithIds.put(R.id.recycler_view_recommend, 3);
   }

   public RecommendRelativeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      super(bindingComponent, root, 0);
      this.mDirtyFlags = -1L;
      // Four slots: root plus the three mapped ids.
      Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
      this.rootLayout = (RelativeLayout)bindings[0];
      // Drops the root's marker tag once mapping is finished.
      this.rootLayout.setTag((Object)null);
      this.recyclerView = (RecyclerView)bindings[2];
      this.recommendRecyclerView = (RecyclerView)bindings[3];
      this.refreshLayout = (SmartRefreshLayout)bindings[1];
      this.setRootTag(root);
      // The flags start at -1 and become 1 here, with a pass requested.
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
         // Reads the flags under the lock shared with their writers.
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // Returns true for any id; nothing is stored.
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
      // No observed fields exist, so every change is rejected.
      return false;
   }
}
