/*
 * Binds a chat-group search layout: it resolves a search bar row, a search field, a selection row,
 * a pinned-header expandable list and one included sub-layout into typed fields, and keeps the
 * included binding's refresh cycle in step with its own. No binding variables are declared, so the
 * only state is mDirtyFlags, where value 2 marks a full invalidation and value 1 marks a change
 * reported by the included binding. invalidateAll and onIncludeChanged set bits, requestRebind
 * schedules a pass, and executeBindings clears the bits and then forwards the pass to the included
 * binding.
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
import com.obdenix.uubaoku.module.chat.view.PinnedHeaderExpandableListView;
import com.obdenix.uubaoku.module.chat.view.SearchView;

public class ChatGroupSearchBinding extends ViewDataBinding {
   @Nullable
   private static final IncludedLayouts sIncludes = new IncludedLayouts(6);
   @Nullable
   private static final SparseIntArray sViewsWithIds;
   @NonNull
   public final PinnedHeaderExpandableListView expandableListView;
   @Nullable
   public final ShareDialogBinding includeCapacityRob2;
   @NonNull
   public final LinearLayout laySearch;
   @NonNull
   public final LinearLayout laySelectQun;
   @NonNull
   public final SearchView searchPlate;
   @NonNull
   private final LinearLayout rootLayout;
   private long mDirtyFlags;

   static {
      // Registers the included layout as a child of binding slot 0, the root, and stores its
      // binding in slot 1 of the array mapBindings returns.
      sIncludes.setIncludes(0, new String[]{"include_capacity_rob2"}, new int[]{1}, new int[]{R.layout.include_capacity_rob2});
      sViewsWithIds = new SparseIntArray();
      // Maps each view id to its slot in that array; R.id.search_plate, for example, lands in slot
      // 3 and is cast to searchPlate in the constructor.
      sViewsWithIds.put(R.id.lay_search, 2);
      sViewsWithIds.put(R.id.search_plate, 3);
      sViewsWithIds.put(R.id.lay_select_qun, 4);
      sViewsWithIds.put(R.id.expandableListView, 5);
   }

   public ChatGroupSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      // The final 1 reserves one observed local field, id 0, which is the included binding handled
      // in onFieldChange.
      super(bindingComponent, root, 1);
      this.mDirtyFlags = -1L;
      // The slot count of 6 has to cover the highest slot used, 5.
      Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
      this.expandableListView = (PinnedHeaderExpandableListView)bindings[5];
      this.includeCapacityRob2 = (ShareDialogBinding)bindings[1];
      // Registering the child lets its changes arrive in onFieldChange as local field 0.
      this.setContainedBinding(this.includeCapacityRob2);
      this.laySearch = (LinearLayout)bindings[2];
      this.laySelectQun = (LinearLayout)bindings[4];
      this.rootLayout = (LinearLayout)bindings[0];
      // Clears the marker tag that let mapBindings find the root.
      this.rootLayout.setTag((Object)null);
      this.searchPlate = (SearchView)bindings[3];
      this.setRootTag(root);
      // Overwrites the all-ones starting flags with 2 and schedules the first pass.
      this.invalidateAll();
   }

   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 2L;
      }

      // The child is invalidated before requestRebind, so it already has pending work when
      // executeBindings forwards to it.
      this.includeCapacityRob2.invalidateAll();
      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }
      }

      // Checked outside the lock because the child guards its own flags.
      if(this.includeCapacityRob2.hasPendingBindings()) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // No variables exist, so any id is reported as handled and nothing is stored.
      return true;
   }

   @Override
   protected void executeBindings() {
      synchronized(this) {
         long dirtyFlags = this.mDirtyFlags;
         // Taking and zeroing the flags under the lock means a change arriving during the pass
         // sets fresh bits instead of being lost.
         this.mDirtyFlags = 0L;
      }

      this.executeBindingsOn(this.includeCapacityRob2);
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      case 0:
         return this.onIncludeChanged((ShareDialogBinding)object, fieldId);
      default:
         return false;
      }
   }

   private boolean onIncludeChanged(ShareDialogBinding IncludeCapacityRob2, int fieldId) {
      // Only field id 0 from the child marks bit value 1; returning true makes the base class
      // schedule a rebind, and any other id is ignored.
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      } else {
         return false;
      }
   }
}
