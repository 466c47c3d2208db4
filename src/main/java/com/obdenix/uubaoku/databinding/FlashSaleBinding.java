/*
 * Binds a flash-sale screen layout: a category list, a title row with a countdown view and a
 * remaining-time text, a refreshable item list and a no-data panel, all resolved once in the
 * constructor into typed fields. The layout declares no variables or observed objects, so the
 * binding tracks a single dirty bit (value 1) meaning a full invalidation. invalidateAll sets that
 * bit and schedules a pass, and executeBindings clears it without touching any view.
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

import cn.iwgang.countdownview.CountdownView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;

public class FlashSaleBinding extends ViewDataBinding {
   @Nullable
   private static final IncludedLayouts sIncludes = null;
   @Nullable
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   @NonNull
   public final CountdownView cvSeclistTime;
   @NonNull
   public final LinearLayout llNoDataLayout;
   @NonNull
   public final LinearLayout llSeclistTitle;
   @NonNull
   public final RecyclerView recFenlei;
   @NonNull
   public final RecyclerView seckillistRec;
   @NonNull
   public final SmartRefreshLayout smartRefresh;
   @NonNull
   private final LinearLayout rootLayout;
   @NonNull
   public final TextView tvSeclistTimerest;
   @NonNull
   public final TextView tvSeclistTitle;
   private long mDirtyFlags;

   static {
      // Each id maps to a slot; R.id.smartrefesh lands in slot 6 and becomes smartRefresh, and
      // R.id.rec_seckil_fenlei lands in slot 1 and becomes recFenlei.
      sViewsWithIds.put(R.id.rec_seckil_fenlei, 1);
      sViewsWithIds.put(R.id.ll_seclist_title, 2);
      sViewsWithIds.put(R.id.tv_seclist_title, 3);
      sViewsWithIds.put(R.id.tv_seclist_timerest, 4);
      sViewsWithIds.put(R.id.cv_seclist_time, 5);
      sViewsWithIds.put(R.id.smartrefesh, 6);
      sViewsWithIds.put(R.id.seckillist_rec, 7);
      sViewsWithIds.put(R.id.ll_no_data_layout, 8);
   }

   public FlashSaleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      // No observed local fields are reserved.
      super(bindingComponent, root, 0);
      this.mDirtyFlags = -1L;
      // 9 slots: the root at 0 plus the eight mapped views at 1 to 8.
      Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
      this.cvSeclistTime = (CountdownView)bindings[5];
      this.llNoDataLayout = (LinearLayout)bindings[8];
      this.llSeclistTitle = (LinearLayout)bindings[2];
      this.rootLayout = (LinearLayout)bindings[0];
      // Clears the root's marker tag once mapping is done.
      this.rootLayout.setTag((Object)null);
      this.recFenlei = (RecyclerView)bindings[1];
      this.seckillistRec = (RecyclerView)bindings[7];
      this.smartRefresh = (SmartRefreshLayout)bindings[6];
      this.tvSeclistTimerest = (TextView)bindings[4];
      this.tvSeclistTitle = (TextView)bindings[3];
      this.setRootTag(root);
      // Moves the flags from their all-ones start to 1 and requests the first rebind.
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
         // True from construction until the first executeBindings, and again after each
         // invalidateAll.
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // No variables exist, so every id reports success with nothing stored.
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
      // Nothing is observed, so no change is ever accepted.
      return false;
   }
}
