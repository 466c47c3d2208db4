/*
 * Binds a layout whose root is a pull-to-refresh container holding two groups of views, each made
 * of a LinearLayout, two text views and a RecyclerView, and resolves them into typed fields at
 * construction. Unlike most of these bindings, the root is exposed as a public field. No variables
 * or observables are declared, so mDirtyFlags keeps only the full-invalidation bit (value 1),
 * which invalidateAll sets before scheduling a pass and executeBindings clears.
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

public class ShopsGoodsBinding extends ViewDataBinding {
   @Nullable
   private static final IncludedLayouts sIncludes = null;
   @Nullable
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   @NonNull
   public final LinearLayout layGoods;
   @NonNull
   public final LinearLayout layShops;
   @NonNull
   public final RecyclerView recGoods;
   @NonNull
   public final RecyclerView recShops;
   @NonNull
   public final SmartRefreshLayout rootLayout;
   @NonNull
   public final TextView tetGoodsMore;
   @NonNull
   public final TextView tetSearchName1;
   @NonNull
   public final TextView tetSearchName2;
   @NonNull
   public final TextView tetShopsMore;
   private long mDirtyFlags;

   static {
      // Slots 1 to 4 hold the shops group and 5 to 8 the goods group; tet_search_name2 goes to
      // slot 2 while tet_search_name1 goes to slot 6.
      sViewsWithIds.put(R.id.lay_shops, 1);
      sViewsWithIds.put(R.id.tet_search_name2, 2);
      sViewsWithIds.put(R.id.tet_shops_more, 3);
      sViewsWithIds.put(R.id.rec_shops, 4);
      sViewsWithIds.put(R.id.lay_goods, 5);
      sViewsWithIds.put(R.id.tet_search_name1, 6);
      sViewsWithIds.put(R.id.tet_goods_more, 7);
      sViewsWithIds.put(R.id.rec_goods, 8);
   }

   public ShopsGoodsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      super(bindingComponent, root, 0);
      this.mDirtyFlags = -1L;
      // 9 slots: the root plus eight mapped views.
      Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
      this.layGoods = (LinearLayout)bindings[5];
      this.layShops = (LinearLayout)bindings[1];
      this.recGoods = (RecyclerView)bindings[8];
      this.recShops = (RecyclerView)bindings[4];
      // The root is the refresh layout itself, in slot 0.
      this.rootLayout = (SmartRefreshLayout)bindings[0];
      // Clears the marker tag mapBindings used on the root.
      this.rootLayout.setTag((Object)null);
      this.tetGoodsMore = (TextView)bindings[7];
      this.tetSearchName1 = (TextView)bindings[6];
      this.tetSearchName2 = (TextView)bindings[2];
      this.tetShopsMore = (TextView)bindings[3];
      this.setRootTag(root);
      // Flags move from -1 to 1 and the first pass is scheduled.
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
         // True until executeBindings zeroes the flags.
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // No variables, so any id reports success.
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
      // Nothing is observed; changes are never accepted.
      return false;
   }
}
