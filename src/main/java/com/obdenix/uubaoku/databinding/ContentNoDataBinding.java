/*
 * Binds a layout whose root is a pull-to-refresh container holding a RecyclerView and a no-data
 * panel, exposing each as a typed field. No variables or observed objects exist, so mDirtyFlags
 * only records a pending full invalidation (value 1), which invalidateAll sets and executeBindings
 * clears.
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

public class ContentNoDataBinding extends ViewDataBinding {
   @Nullable
   private static final IncludedLayouts sIncludes = null;
   @Nullable
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   @NonNull
   public final RecyclerView contentRv;
   @NonNull
   public final LinearLayout layNodata;
   @NonNull
   public final SmartRefreshLayout refreshLayout;
   private long mDirtyFlags;

   static {
      // Slots index the array mapBindings returns: contentRv goes to slot 1, lay_nodata to slot 2,
      // and the root takes slot 0.
      sViewsWithIds.put(R.id.contentRv, 1);
      sViewsWithIds.put(R.id.lay_nodata, 2);
   }

   public ContentNoDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      // Zero observed local fields, so onFieldChange has nothing to handle.
      super(bindingComponent, root, 0);
      this.mDirtyFlags = -1L;
      // 3 slots: the root plus the two mapped ids.
      Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
      this.contentRv = (RecyclerView)bindings[1];
      this.layNodata = (LinearLayout)bindings[2];
      this.refreshLayout = (SmartRefreshLayout)bindings[0];
      this.refreshLayout.setTag((Object)null);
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
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
   }

   @Override
   protected void executeBindings() {
      synchronized(this) {
         long dirtyFlags = this.mDirtyFlags;
         // Zeroing the flags under the lock is the whole pass; there are no expressions to
         // evaluate.
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
