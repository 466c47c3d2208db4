/*
 * Binds a list layout with a row of option groups named comprehensive, sales and price, a change
 * control with an icon, a refreshable RecyclerView and a no-data panel, resolving every view into
 * a typed field in the constructor. The comprehensive group is a LinearLayout with a text view,
 * while the sales and price groups each add an icon. The root is exposed publicly. There are no
 * variables or observed objects, so mDirtyFlags carries only the full-invalidation bit (value 1);
 * invalidateAll sets it and schedules a pass, and executeBindings clears it without changing any
 * view.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;

public class SortBarBinding extends ViewDataBinding {
   @Nullable
   private static final IncludedLayouts sIncludes = null;
   @Nullable
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   @NonNull
   public final ImageView ivPrice;
   @NonNull
   public final ImageView ivSales;
   @NonNull
   public final ImageView ivViewChange;
   @NonNull
   public final LinearLayout llChange;
   @NonNull
   public final LinearLayout llComprehensive;
   @NonNull
   public final LinearLayout llNodataLayout;
   @NonNull
   public final LinearLayout llPrice;
   @NonNull
   public final LinearLayout llSales;
   @NonNull
   public final RecyclerView recyclerView;
   @NonNull
   public final SmartRefreshLayout refreshLayout;
   @NonNull
   public final LinearLayout rootLayout;
   @NonNull
   public final TextView textComprehensive;
   @NonNull
   public final TextView textPrice;
   @NonNull
   public final TextView textSales;
   private long mDirtyFlags;

   static {
      // Slot order: comprehensive group 1 to 2, sales group 3 to 5, price group 6 to 8, ll_change
      // 9 and its icon 10, refresh container 11, list 12, no-data panel 13.
      sViewsWithIds.put(R.id.ll_comprehensive, 1);
      sViewsWithIds.put(R.id.text_comprehensive, 2);
      sViewsWithIds.put(R.id.ll_sales, 3);
      sViewsWithIds.put(R.id.text_sales, 4);
      sViewsWithIds.put(R.id.iv_sales, 5);
      sViewsWithIds.put(R.id.ll_price, 6);
      sViewsWithIds.put(R.id.text_price, 7);
      sViewsWithIds.put(R.id.iv_price, 8);
      sViewsWithIds.put(R.id.ll_change, 9);
      sViewsWithIds.put(R.id.iv_view_change, 10);
      sViewsWithIds.put(R.id.refreshLayout, 11);
      sViewsWithIds.put(R.id.recycler_view, 12);
      sViewsWithIds.put(R.id.ll_nodata_layout, 13);
   }

   public SortBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      // No local fields are observed.
      super(bindingComponent, root, 0);
      this.mDirtyFlags = -1L;
      // 14 slots: the root at 0 plus 13 mapped views.
      Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
      this.ivPrice = (ImageView)bindings[8];
      this.ivSales = (ImageView)bindings[5];
      this.ivViewChange = (ImageView)bindings[10];
      this.llChange = (LinearLayout)bindings[9];
      this.llComprehensive = (LinearLayout)bindings[1];
      this.llNodataLayout = (LinearLayout)bindings[13];
      this.llPrice = (LinearLayout)bindings[6];
      this.llSales = (LinearLayout)bindings[3];
      this.recyclerView = (RecyclerView)bindings[12];
      this.refreshLayout = (SmartRefreshLayout)bindings[11];
      this.rootLayout = (LinearLayout)bindings[0];
      // Clears the root's marker tag after mapping.
      this.rootLayout.setTag((Object)null);
      this.textComprehensive = (TextView)bindings[2];
      this.textPrice = (TextView)bindings[7];
      this.textSales = (TextView)bindings[4];
      this.setRootTag(root);
      // Flags go from their all-ones start to 1, and the first pass is scheduled.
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
         // Read under the lock shared with invalidateAll and executeBindings.
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // No variables are declared, so any id returns true.
      return true;
   }

   @Override
   protected void executeBindings() {
      synchronized(this) {
         long dirtyFlags = this.mDirtyFlags;
         // Zeroing the flags is the entire pass; no view is updated.
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Nothing is observed, so every change is rejected.
      return false;
   }
}
