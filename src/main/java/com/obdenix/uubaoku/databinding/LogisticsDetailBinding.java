/*
 * Binds a logistics detail screen: a Logistics object set through setLogistics or setVariable
 * fills a logo image and two shipping text views, while an included title bar binding runs
 * alongside. dirtyFlags carries three bits under this object's lock: 1 for a title bar change, 2
 * for a new Logistics and 4 for a full invalidation. executeBindings takes and clears the bits,
 * updates the three views only when bit 2 or 4 is set, and always runs the title bar binding last.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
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
import com.obdenix.uubaoku.image.ImageLoader;
import com.obdenix.uubaoku.model.uu.Logistics;

public class LogisticsDetailBinding extends ViewDataBinding {
   @Nullable
   private static final IncludedLayouts includedLayouts;
   @Nullable
   private static final SparseIntArray viewIdsMap;
   @NonNull
   public final TextView serviceButton;
   @NonNull
   public final ImageView logoImage;
   @NonNull
   public final TextView shippingNameText;
   @NonNull
   public final TextView shippingCodeText;
   @NonNull
   public final RecyclerView recyclerView;
   @NonNull
   public final RecyclerView recommendRecycler;
   @NonNull
   public final SmartRefreshLayout refreshLayout;
   @Nullable
   public final CommonWhiteTitleBarBinding titleBar;
   @NonNull
   public final LinearLayout rootLayout;
   @NonNull
   public final TextView typeText;
   @Nullable
   private Logistics logistics;
   private long dirtyFlags = -1L;

   static {
      // Ten slots: 0 is the root, 1 to 3 are the logo and shipping views found by tag, 4 is the
      // title bar include, and 5 to 9 come from viewIdsMap.
      includedLayouts = new IncludedLayouts(10);
      includedLayouts.setIncludes(0, new String[]{"common_white_title_bar"}, new int[]{4}, new int[]{R.layout.common_white_title_bar});
      viewIdsMap = new SparseIntArray();
      viewIdsMap.put(R.id.refreshLayout, 5);
      viewIdsMap.put(R.id.tet_type, 6);
      viewIdsMap.put(R.id.butService, 7);
      viewIdsMap.put(R.id.recycler_view, 8);
      viewIdsMap.put(R.id.recycler_view_recommend, 9);
   }

   public LogisticsDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      super(bindingComponent, root, 1);
      Object[] bindings = mapBindings(bindingComponent, root, 10, includedLayouts, viewIdsMap);
      this.serviceButton = (TextView)bindings[7];
      this.logoImage = (ImageView)bindings[1];
      // Views found by tag have that tag cleared after mapping, here and for slots 2 and 3.
      this.logoImage.setTag((Object)null);
      this.shippingNameText = (TextView)bindings[2];
      this.shippingNameText.setTag((Object)null);
      this.shippingCodeText = (TextView)bindings[3];
      this.shippingCodeText.setTag((Object)null);
      this.recyclerView = (RecyclerView)bindings[8];
      this.recommendRecycler = (RecyclerView)bindings[9];
      this.refreshLayout = (SmartRefreshLayout)bindings[5];
      this.rootLayout = (LinearLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.typeText = (TextView)bindings[6];
      this.titleBar = (CommonWhiteTitleBarBinding)bindings[4];
      this.setContainedBinding(this.titleBar);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Replaces all bits with 4; executeBindings treats 4 like 2, so every bound view is
         // refreshed.
         this.dirtyFlags = 4L;
      }

      this.titleBar.invalidateAll();
      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags != 0L) {
            return true;
         }
      }

      if(this.titleBar.hasPendingBindings()) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
      switch(variableId) {
      case 1:
         // Variable id 1 goes to setLogistics; any other id leaves variableSet false.
         this.setLogistics((Logistics)variable);
         break;
      default:
         variableSet = false;
      }

      return variableSet;
   }

   public void setLogistics(@Nullable Logistics Logistics) {
      // Null is accepted: the next pass then sets both shipping texts to null and passes a null
      // logo to ImageLoader. Bit 2 is ORed in, so earlier pending bits survive.
      this.logistics = Logistics;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      // Notifies observers of property id 1, then schedules executeBindings.
      this.notifyPropertyChanged(1);
      super.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      case 0:
         return this.onChangeTitleBar((CommonWhiteTitleBarBinding)object, fieldId);
      default:
         return false;
      }
   }

   private boolean onChangeTitleBar(CommonWhiteTitleBarBinding TitleBar, int fieldId) {
      switch(fieldId) {
      case 0:
         synchronized(this) {
            // Bit 1 alone does not pass the 6L mask in executeBindings, so a title bar change
            // refreshes only the child binding.
            this.dirtyFlags |= 1L;
            return true;
         }
      default:
         return false;
      }
   }

   @Override
   protected void executeBindings() {
      String logisticsLogo = null;
      String shipingCode = null;
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      Logistics logistics = this.logistics;
      String shipingName = null;
      // 6L covers the logistics variable (2L) and a full invalidation (4L)
      if((dirtyFlags & 6L) != 0L && logistics != null) {
         // Example: after setLogistics(x) the flags are 2, and 2 & 6 is nonzero, so the logo, code
         // and name are read here; after only a title bar change the flags are 1 and this is
         // skipped.
         logisticsLogo = logistics.LogisticsLogo;
         shipingCode = logistics.getShippingCode();
         shipingName = logistics.getShippingName();
      }

      if((dirtyFlags & 6L) != 0L) {
         // Runs even when logistics is null, so stale values are cleared rather than kept.
         ImageLoader.loadImage(this.logoImage, logisticsLogo, (Drawable)null, (Drawable)null, 10, false, 0);
         this.shippingNameText.setText(shipingName);
         this.shippingCodeText.setText(shipingCode);
      }

      // The title bar runs on every pass, whatever bits were set.
      executeBindingsOn(this.titleBar);
   }
}
