/*
 * Binds a layout whose root RelativeLayout holds an ImageView and a second RelativeLayout, with no
 * included layouts, variables or observed fields. The constructor looks up both views by id
 * through mapBindings and requests a first rebind, and executeBindings only clears dirtyFlags.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obdenix.uubaoku.R;

public class BigImageBinding extends ViewDataBinding {
   @Nullable
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   @Nullable
   private static final SparseIntArray sViewsWithIds;
   /**
    * Starts with all bits set. Only executeBindings resets it to 0, and invalidateAll sets it to
    * 1.
    */
   private long dirtyFlags = -1L;
   @NonNull
   public final RelativeLayout finishLayout;
   @NonNull
   public final ImageView bigImage;
   @NonNull
   private final RelativeLayout rootLayout;

   static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.bigimagactivity_imag, 1);
      sViewsWithIds.put(R.id.bigimagactivity_finish, 2);
   }

   public BigImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      // 0 matches onFieldChange(int, Object, int) below, which handles no local field id.
      super(bindingComponent, root, 0);
      // Three slots: the root at 0, the image at 1 and the inner RelativeLayout at 2, as mapped in
      // the static block.
      Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
      this.finishLayout = (RelativeLayout)bindings[2];
      this.bigImage = (ImageView)bindings[1];
      this.rootLayout = (RelativeLayout)bindings[0];
      this.rootLayout.setTag(null);
      setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // Stores nothing and returns true for any id.
      return true;
   }

   // marks everything dirty and requests a rebind
   public void invalidateAll() {
      synchronized(this) {
         dirtyFlags = 1L;
      }
      this.requestRebind();
   }

   // true while this binding still has pending changes
   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      default:
         return false;
      }
   }

   // clears the dirty flags; there is nothing else to bind
   @Override
   protected void executeBindings() {
      synchronized(this) {
         long flags = dirtyFlags;
         dirtyFlags = 0L;
      }
   }
}
