/*
 * Maps a search screen's views into public fields and binds no data to them. With no includes,
 * views come only from the root and from viewIdsMap's eleven ids, and the constructor tags the
 * root and then calls invalidateAll. dirtyFlags uses a single bit under this object's lock:
 * invalidateAll sets it, hasPendingBindings reports it, and executeBindings clears it without
 * touching any view.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;

public class SearchHistoryBinding2 extends ViewDataBinding {
   @Nullable
   private static final IncludedLayouts includedLayouts = null;
   @Nullable
   private static final SparseIntArray viewIdsMap = new SparseIntArray();
   @NonNull
   public final ImageView btnBack;
   @NonNull
   public final ImageView btnClear;
   @NonNull
   public final ImageView btnDelete;
   @NonNull
   public final EditText editSearch;
   @NonNull
   public final RecyclerView historyRecycler;
   @NonNull
   public final LinearLayout noDataLayout;
   @NonNull
   public final LinearLayout searchHistoryLayout;
   @NonNull
   public final RecyclerView recycleView;
   @NonNull
   public final SmartRefreshLayout refreshLayout;
   @NonNull
   public final LinearLayout rootLayout;
   @NonNull
   public final TextView textView;
   @NonNull
   public final TextView searchText;
   private long dirtyFlags = -1L;

   static {
      // Slots 1 to 11 come from these ids; with the root at 0, mapBindings is asked for 12 slots.
      viewIdsMap.put(R.id.btn_back, 1);
      viewIdsMap.put(R.id.edit_search, 2);
      viewIdsMap.put(R.id.btn_clear, 3);
      viewIdsMap.put(R.id.text_search, 4);
      viewIdsMap.put(R.id.ll_search_history, 5);
      viewIdsMap.put(R.id.text, 6);
      viewIdsMap.put(R.id.btn_delete, 7);
      viewIdsMap.put(R.id.history_recycle1_view, 8);
      viewIdsMap.put(R.id.refreshLayout, 9);
      viewIdsMap.put(R.id.recycle1_view, 10);
      viewIdsMap.put(R.id.lay_no_data_noset, 11);
   }

   public SearchHistoryBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      // Zero local observer slots, so onFieldChange never has a field to handle.
      super(bindingComponent, root, 0);
      Object[] bindings = mapBindings(bindingComponent, root, 12, includedLayouts, viewIdsMap);
      this.btnBack = (ImageView)bindings[1];
      this.btnClear = (ImageView)bindings[3];
      this.btnDelete = (ImageView)bindings[7];
      this.editSearch = (EditText)bindings[2];
      this.historyRecycler = (RecyclerView)bindings[8];
      this.noDataLayout = (LinearLayout)bindings[11];
      this.searchHistoryLayout = (LinearLayout)bindings[5];
      this.recycleView = (RecyclerView)bindings[10];
      this.refreshLayout = (SmartRefreshLayout)bindings[9];
      this.rootLayout = (LinearLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.textView = (TextView)bindings[6];
      this.searchText = (TextView)bindings[4];
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // The only flag value set here; the initial -1 and the cleared 0 are the others.
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags != 0L) {
            return true;
         }
      }

      // No child to consult, so only the flags decide.
      return false;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Every field change is reported as not handled.
      switch(localFieldId) {
      default:
         return false;
      }
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Clearing the flags is the whole pass; without it hasPendingBindings would stay true.
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // Accepts every variable id and stores nothing.
      return true;
   }
}
