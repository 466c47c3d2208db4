/*
 * Binds a mall tab screen whose two cards, two labels, tab strip and pager are only exposed as
 * view fields, plus one included layout whose binding is kept in step. The constructor maps views,
 * tags the root and queues the first pass via invalidateAll. dirtyFlags, under this object's lock,
 * records pending work: bit 1 for a child change and bit 2 for full invalidation. executeBindings
 * clears it and runs only the child.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;

public class MallTabBinding extends ViewDataBinding {
   @Nullable
   private static final IncludedLayouts includedLayouts;
   @Nullable
   private static final SparseIntArray viewIdsMap;
   @NonNull
   public final CardView onlineCard;
   @NonNull
   public final CardView pingCard;
   @Nullable
   public final IncludeCapacityRob1Binding capacityRob;
   @NonNull
   public final LinearLayout rootLayout;
   @NonNull
   public final TabLayout tabLayout;
   @NonNull
   public final TextView mallText;
   @NonNull
   public final TextView retailerText;
   @NonNull
   public final ViewPager viewPager;
   /**
    * All bits start set, so bindings are pending until the first pass.
    */
   private long dirtyFlags = -1L;

   static {
      // Eight slots: 0 is the root, 1 the include inside it, and 2 to 7 the cards, labels, tab
      // layout and pager listed in viewIdsMap.
      includedLayouts = new IncludedLayouts(8);
      includedLayouts.setIncludes(0, new String[]{"include_capacity_rob1"}, new int[]{1}, new int[]{R.layout.include_capacity_rob1});
      viewIdsMap = new SparseIntArray();
      viewIdsMap.put(R.id.card_online, 2);
      viewIdsMap.put(R.id.text_mall, 3);
      viewIdsMap.put(R.id.card_ping, 4);
      viewIdsMap.put(R.id.text_retailer, 5);
      viewIdsMap.put(R.id.tab, 6);
      viewIdsMap.put(R.id.view_pager, 7);
   }

   public MallTabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      // One local observer slot, handled as case 0 in onFieldChange.
      super(bindingComponent, root, 1);
      Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, viewIdsMap);
      this.onlineCard = (CardView)bindings[2];
      this.pingCard = (CardView)bindings[4];
      this.rootLayout = (LinearLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.tabLayout = (TabLayout)bindings[6];
      this.mallText = (TextView)bindings[3];
      this.retailerText = (TextView)bindings[5];
      this.capacityRob = (IncludeCapacityRob1Binding)bindings[1];
      this.setContainedBinding(this.capacityRob);
      this.viewPager = (ViewPager)bindings[7];
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Plain assignment: any earlier bit 1 is dropped, leaving the value 2 until
         // executeBindings zeroes it.
         this.dirtyFlags = 2L;
      }

      this.capacityRob.invalidateAll();
      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags != 0L) {
            return true;
         }
      }

      // Own flags are checked first; if they are clear, the answer depends wholly on the included
      // binding.
      if(this.capacityRob.hasPendingBindings()) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      case 0:
         return this.onChangeCapacityRob((IncludeCapacityRob1Binding)object, fieldId);
      default:
         return false;
      }
   }

   private boolean onChangeCapacityRob(IncludeCapacityRob1Binding CapacityRob, int fieldId) {
      switch(fieldId) {
      case 0:
         synchronized(this) {
            // Child field 0 marks bit 1; other field ids are ignored.
            this.dirtyFlags |= 1L;
            return true;
         }
      default:
         return false;
      }
   }

   @Override
   protected void executeBindings() {
      synchronized(this) {
         // Zeroes the flags under the lock; no view here is bound, so the pass consists of running
         // the child.
         long dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      executeBindingsOn(this.capacityRob);
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // Every variable id is accepted; nothing is stored.
      return true;
   }
}
