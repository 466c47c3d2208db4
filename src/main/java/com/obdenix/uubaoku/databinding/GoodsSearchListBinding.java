/*
 * Binds a goods search results layout: a search title include at slot 1, three LinearLayout groups
 * (comprehensiveLayout, salesLayout, priceLayout) each with a TextView, with an ImageView in the
 * last two, a changeLayout with viewChangeImage, a SmartRefreshLayout holding a RecyclerView, and
 * a noDataLayout. The only value this binding sets itself is the include's hint, taken from the
 * input_goods_name string resource on a full rebind. The include is the single observed field: its
 * changes set bit 1, invalidateAll sets bit 2, and executeBindings drains the word before applying
 * the hint and cascading to the include.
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

public class GoodsSearchListBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  public final ImageView priceArrowImage;
  @NonNull
  public final ImageView salesArrowImage;
  @NonNull
  public final ImageView viewChangeImage;
  @NonNull
  public final LinearLayout changeLayout;
  @NonNull
  public final LinearLayout comprehensiveLayout;
  @NonNull
  public final LinearLayout noDataLayout;
  @NonNull
  public final LinearLayout priceLayout;
  @NonNull
  public final LinearLayout salesLayout;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final SmartRefreshLayout refreshLayout;
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final TextView comprehensiveText;
  @NonNull
  public final TextView priceText;
  @NonNull
  public final TextView salesText;
  @Nullable
  public final SearchBarBinding searchTitle;
  /**
   * Starts with every bit set, so bit 2 is already on and the first pass applies the hint even
   * before invalidateAll writes 2.
   */
  private long dirtyFlags = -1L;

  static {
    // Fifteen slots: 0 is the root and the include's parent, 1 the search title binding, and 2 to
    // 14 the views with ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    sIncludes.setIncludes(0, new String[]{"common_white_search_title"}, new int[]{1}, new int[]{R.layout.common_white_search_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_comprehensive, 2);
    sViewsWithIds.put(R.id.text_comprehensive, 3);
    sViewsWithIds.put(R.id.ll_sales, 4);
    sViewsWithIds.put(R.id.text_sales, 5);
    sViewsWithIds.put(R.id.iv_sales, 6);
    sViewsWithIds.put(R.id.ll_price, 7);
    sViewsWithIds.put(R.id.text_price, 8);
    sViewsWithIds.put(R.id.iv_price, 9);
    sViewsWithIds.put(R.id.ll_change, 10);
    sViewsWithIds.put(R.id.iv_view_change, 11);
    sViewsWithIds.put(R.id.refreshLayout, 12);
    sViewsWithIds.put(R.id.recycler_view, 13);
    sViewsWithIds.put(R.id.ll_nodata_layout, 14);
  }

  public GoodsSearchListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // One observed local field, the search title include handled in onFieldChange case 0.
    super(bindingComponent, root, 1);
    Object[] os = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
    // Casts follow the slot numbers in sViewsWithIds, not field order; iv_price is slot 9 and
    // iv_sales is slot 6.
    this.priceArrowImage = (ImageView) os[9];
    this.salesArrowImage = (ImageView) os[6];
    this.viewChangeImage = (ImageView) os[11];
    this.changeLayout = (LinearLayout) os[10];
    this.comprehensiveLayout = (LinearLayout) os[2];
    this.noDataLayout = (LinearLayout) os[14];
    this.priceLayout = (LinearLayout) os[7];
    this.salesLayout = (LinearLayout) os[4];
    this.recyclerView = (RecyclerView) os[13];
    this.refreshLayout = (SmartRefreshLayout) os[12];
    this.rootLayout = (LinearLayout) os[0];
    this.rootLayout.setTag(null);
    this.comprehensiveText = (TextView) os[3];
    this.priceText = (TextView) os[8];
    this.salesText = (TextView) os[5];
    this.searchTitle = (SearchBarBinding) os[1];
    // Makes the search title a child binding, so executeBindingsOn and the dirty checks below can
    // reach it.
    setContainedBinding(this.searchTitle);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      // Writes 2, the bit executeBindings checks before setting the hint, so every full
      // invalidation reapplies it.
      dirtyFlags = 2;
    }
    searchTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Stays true until executeBindings zeroes the word; after that only the child can make this
      // true.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (searchTitle.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only id 0 is observed, and every other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeSearchTitle((SearchBarBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeSearchTitle(SearchBarBinding SearchTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          // ORed in, so a pending full-rebind bit is kept: flags 2 become 3 and the hint is still
          // set on the next pass.
          dirtyFlags |= 0x1;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      // Copied and zeroed under the lock, so the bit 2 test below works on a stable snapshot.
      this.dirtyFlags = 0;
    }
    // Only a full rebind sets the hint; a pass triggered by the include alone (flags 1) skips it,
    // while for flags 3, 3 & 2 is 2 and the hint is applied.
    if ((dirtyFlags & 0x2) != 0) {

        // The string is resolved through the root view's Resources each time this branch runs.
        this.searchTitle.setHint(getRoot().getResources().getString(R.string.input_goods_name));
    }
    // The include is rebound on every pass, whether or not bit 2 was set.
    executeBindingsOn(this.searchTitle);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every variable id is accepted and nothing is stored.
    return true;
  }
}
