/*
 * Binds a layout with a goods image and a LinearLayout holding four included copies of
 * item_hot_activity_recommend_category_child, each bound by its own CategoryChildBinding. The
 * parent has no variables of its own; it passes calls down to the children. invalidateAll
 * invalidates every child, hasPendingBindings reports true if the parent or any child is dirty,
 * and executeBindings runs each child's pending bindings in the same pass. The constructor links
 * each child with setContainedBinding before invalidateAll, which relies on all four child fields
 * being set.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.view.RoundImageView;

public class HotActivityRecommendBinding extends ViewDataBinding {
   private static final IncludedLayouts sIncludes = new IncludedLayouts(7);
   private static final SparseIntArray sViewsWithIds;
   @Nullable
   private final CategoryChildBinding categoryChild1;
   @Nullable
   private final CategoryChildBinding categoryChild2;
   @Nullable
   private final CategoryChildBinding categoryChild3;
   @Nullable
   private final CategoryChildBinding categoryChild4;
   @NonNull
   private final LinearLayout container;
   private long dirtyFlags;
   @NonNull
   public final RoundImageView goodsImage;
   @NonNull
   private final LinearLayout listLayout;

   static {
      // Slot 1, the list layout, holds the four includes. They fill slots 2 to 5 in order, each
      // inflated from the same child layout, and mapBindings turns each into a
      // CategoryChildBinding.
      sIncludes.setIncludes(1, new String[]{"item_hot_activity_recommend_category_child", "item_hot_activity_recommend_category_child", "item_hot_activity_recommend_category_child", "item_hot_activity_recommend_category_child"}, new int[]{2, 3, 4, 5}, new int[]{R.layout.item_hot_activity_recommend_category_child, R.layout.item_hot_activity_recommend_category_child, R.layout.item_hot_activity_recommend_category_child, R.layout.item_hot_activity_recommend_category_child});
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.iv_goods, 6);
   }

   public HotActivityRecommendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      super(bindingComponent, root, 0);
      this.dirtyFlags = -1L;
      // Seven slots: root 0, list layout 1, the four child bindings 2 to 5, and the image 6, which
      // is found through sViewsWithIds.
      Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
      this.goodsImage = (RoundImageView)bindings[6];
      this.container = (LinearLayout)bindings[0];
      this.container.setTag((Object)null);
      this.listLayout = (LinearLayout)bindings[1];
      this.listLayout.setTag((Object)null);
      this.categoryChild1 = (CategoryChildBinding)bindings[2];
      this.setContainedBinding(this.categoryChild1);
      this.categoryChild2 = (CategoryChildBinding)bindings[3];
      this.setContainedBinding(this.categoryChild2);
      this.categoryChild3 = (CategoryChildBinding)bindings[4];
      this.setContainedBinding(this.categoryChild3);
      this.categoryChild4 = (CategoryChildBinding)bindings[5];
      this.setContainedBinding(this.categoryChild4);
      this.setRootTag(root);
      // This runs last because invalidateAll calls into all four child bindings. Called before
      // their fields are assigned, it would fail with a NullPointerException.
      this.invalidateAll();
   }

   public void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.categoryChild1.invalidateAll();
      this.categoryChild2.invalidateAll();
      this.categoryChild3.invalidateAll();
      this.categoryChild4.invalidateAll();
      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags != 0L) {
            return true;
         }
      }

      // Children are checked in order, and the first dirty one ends the search.
      if(this.categoryChild1.hasPendingBindings()) {
         return true;
      } else if(this.categoryChild2.hasPendingBindings()) {
         return true;
      } else if(this.categoryChild3.hasPendingBindings()) {
         return true;
      } else if(this.categoryChild4.hasPendingBindings()) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   protected void executeBindings() {
      synchronized(this) {
         long dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // Each child rebinds inside the parent's pass, so one executePendingBindings on the parent
      // brings all four up to date.
      this.executeBindingsOn(this.categoryChild1);
      this.executeBindingsOn(this.categoryChild2);
      this.executeBindingsOn(this.categoryChild3);
      this.executeBindingsOn(this.categoryChild4);
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
