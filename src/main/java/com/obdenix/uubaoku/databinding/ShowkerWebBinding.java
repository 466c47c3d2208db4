/*
 * Binds a web-page screen: a RelativeLayout root holding a refreshable nested scroll view with a
 * web view, several image views, a loading image and two included sub-layouts, one for a loading
 * or error state and one for a common header. Both included bindings are observed as local fields
 * 0 and 1. mDirtyFlags uses value 1 for a change in the loading/error include, 2 for the header
 * include and 4 for a full invalidation. invalidateAll marks itself and both children,
 * hasPendingBindings reports work on any of the three, and executeBindings clears its own bits and
 * then runs each child's pass in turn.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.widget.ObservableNestedScrollView;
import com.obdenix.uubaoku.widget.ObservableWebView1;

public class ShowkerWebBinding extends ViewDataBinding {
   @Nullable
   private static final IncludedLayouts sIncludes = new IncludedLayouts(14);
   @Nullable
   private static final SparseIntArray sViewsWithIds;
   @NonNull
   public final ImageView imgCart;
   @NonNull
   public final ImageView imgCartBan;
   @NonNull
   public final ImageView imgDingzhu;
   @NonNull
   public final ImageView imgDingzhuBan;
   @NonNull
   public final ImageView imgLoading;
   @NonNull
   public final ImageView imgRefer;
   @NonNull
   public final ImageView imgToTop;
   @Nullable
   public final ErrorBinding includeLoadingOrError;
   @Nullable
   public final HomeHeaderBinding includeCommonHeader;
   @NonNull
   public final LinearLayout llContainer;
   @NonNull
   public final ObservableNestedScrollView scroll;
   @NonNull
   public final SmartRefreshLayout showkerDcfreeRefreshLayout;
   @NonNull
   public final ObservableWebView1 showkerWebview;
   @NonNull
   public final RelativeLayout rootLayout;
   private long mDirtyFlags;

   static {
      // The loading-or-error include sits directly under slot 0, the root, and its binding is
      // stored in slot 2.
      sIncludes.setIncludes(0, new String[]{"include_loading_or_error"}, new int[]{2}, new int[]{R.layout.include_loading_or_error});
      // The header include sits under slot 1, llContainer, and is stored in slot 3; being its
      // parent is why llContainer has a slot of its own.
      sIncludes.setIncludes(1, new String[]{"include_common_header"}, new int[]{3}, new int[]{R.layout.include_common_header});
      sViewsWithIds = new SparseIntArray();
      // Views found by id fill slots 4 to 13; R.id.img_toTop, for example, becomes imgToTop from
      // slot 7.
      sViewsWithIds.put(R.id.showker_dcfree_smartrefreshlayout, 4);
      sViewsWithIds.put(R.id.scroll, 5);
      sViewsWithIds.put(R.id.showker_webview, 6);
      sViewsWithIds.put(R.id.img_toTop, 7);
      sViewsWithIds.put(R.id.img_refer, 8);
      sViewsWithIds.put(R.id.img_dingzhu, 9);
      sViewsWithIds.put(R.id.img_dingzhu_ban, 10);
      sViewsWithIds.put(R.id.img_cart, 11);
      sViewsWithIds.put(R.id.img_cart_ban, 12);
      sViewsWithIds.put(R.id.img_loading, 13);
   }

   public ShowkerWebBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      // 2 reserves local field ids 0 and 1 for the two included bindings, matching the cases in
      // onFieldChange.
      super(bindingComponent, root, 2);
      this.mDirtyFlags = -1L;
      // 14 slots: 0 and 1 for the root and llContainer, 2 and 3 for the includes, 4 to 13 for
      // views mapped by id.
      Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
      this.imgCart = (ImageView)bindings[11];
      this.imgCartBan = (ImageView)bindings[12];
      this.imgDingzhu = (ImageView)bindings[9];
      this.imgDingzhuBan = (ImageView)bindings[10];
      this.imgLoading = (ImageView)bindings[13];
      this.imgRefer = (ImageView)bindings[8];
      this.imgToTop = (ImageView)bindings[7];
      this.includeLoadingOrError = (ErrorBinding)bindings[2];
      // Each setContainedBinding call joins the child to this binding's change tracking.
      this.setContainedBinding(this.includeLoadingOrError);
      this.includeCommonHeader = (HomeHeaderBinding)bindings[3];
      this.setContainedBinding(this.includeCommonHeader);
      this.llContainer = (LinearLayout)bindings[1];
      // Both tagged containers lose their marker tags once mapping is done.
      this.llContainer.setTag((Object)null);
      this.rootLayout = (RelativeLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.scroll = (ObservableNestedScrollView)bindings[5];
      this.showkerDcfreeRefreshLayout = (SmartRefreshLayout)bindings[4];
      this.showkerWebview = (ObservableWebView1)bindings[6];
      this.setRootTag(root);
      // Sets the flags from -1 to 4 and invalidates both includes before the first pass.
      this.invalidateAll();
   }

   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 4L;
      }

      // Children are invalidated before requestRebind, so both have pending work when
      // executeBindings forwards to them.
      this.includeLoadingOrError.invalidateAll();
      this.includeCommonHeader.invalidateAll();
      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }
      }

      // Checked outside the lock; once the first child reports work, the header is not queried.
      if(this.includeLoadingOrError.hasPendingBindings()) {
         return true;
      } else if(this.includeCommonHeader.hasPendingBindings()) {
         return true;
      } else {
         return false;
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
         // Zeroing under the lock lets a change during the pass set fresh bits rather than be
         // lost.
         this.mDirtyFlags = 0L;
      }

      // The loading/error include runs its pass first, then the header.
      this.executeBindingsOn(this.includeLoadingOrError);
      this.executeBindingsOn(this.includeCommonHeader);
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      case 0:
         // Local field 0 is the loading/error include and 1 the header; any other id is ignored.
         return this.onLoadingChanged((ErrorBinding)object, fieldId);
      case 1:
         return this.onCommonHeaderChanged((HomeHeaderBinding)object, fieldId);
      default:
         return false;
      }
   }

   private boolean onLoadingChanged(ErrorBinding LoadingOrError, int fieldId) {
      // Only field id 0 from this child sets bit value 1; returning true makes the base class
      // schedule a rebind.
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      } else {
         return false;
      }
   }

   private boolean onCommonHeaderChanged(HomeHeaderBinding CommonHeader, int fieldId) {
      // Same rule for the header, but it sets value 2, so the two children never share a bit.
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
            return true;
         }
      } else {
         return false;
      }
   }
}
