/*
 * Exposes the views of an order list screen: a refresh container, two recycler views, a row of
 * three filter buttons and the binding of an included white title bar. The constructor fills a
 * nine-slot array through mapBindings, casts each slot into its field and makes the title bar a
 * contained binding before the first pass is requested. mDirtyFlags, guarded by this, is set by
 * invalidateAll and onChangeTitleBar and read by hasPendingBindings. executeBindings clears it and
 * then runs the title bar's own pass.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;

public class OrderListBinding2 extends ViewDataBinding {

  /**
   * The title bar include sits under the root in slot 0 and its binding occupies slot 1. The size
   * 9 matches the slot count passed to mapBindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  /**
   * Ids map to slots 2 to 8; for example, butSuccess goes to slot 7, which the constructor casts
   * to TextView as successButton.
   */
  @Nullable
  private static final SparseIntArray viewsWithIds;
  @NonNull
  public final TextView allButton;
  @NonNull
  public final TextView failButton;
  @NonNull
  public final TextView successButton;
  @NonNull
  public final LinearLayout selectLayout;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final RecyclerView recommendRecyclerView;
  @Nullable
  public final CommonWhiteTitleBarBinding includedTitleBar;
  @NonNull
  public final SmartRefreshLayout refreshLayout;
  @NonNull
  public final RelativeLayout rootLayout;
  /**
   * Bit 0 records a title bar change and bit 1 a full invalidation; every bit starts set.
   */
  private long mDirtyFlags = -1L;

  static {
    includedLayouts = new ViewDataBinding.IncludedLayouts(9);
    includedLayouts.setIncludes(0, new String[] {"common_white_title_bar"},
        new int[] {1}, new int[] {R.layout.common_white_title_bar});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.refreshLayout, 2);
    viewsWithIds.put(R.id.recycler_view, 3);
    viewsWithIds.put(R.id.recycler_view_recommend, 4);
    viewsWithIds.put(R.id.linSelect, 5);
    viewsWithIds.put(R.id.butAll, 6);
    viewsWithIds.put(R.id.butSuccess, 7);
    viewsWithIds.put(R.id.butFail, 8);
  }

  public OrderListBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // One observable local field, id 0, is reserved for the title bar.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds);
    this.allButton = (TextView) bindings[6];
    this.failButton = (TextView) bindings[8];
    this.successButton = (TextView) bindings[7];
    this.selectLayout = (LinearLayout) bindings[5];
    this.recyclerView = (RecyclerView) bindings[3];
    this.recommendRecyclerView = (RecyclerView) bindings[4];
    this.refreshLayout = (SmartRefreshLayout) bindings[2];
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the tag used to find the root once it has been located.
    this.rootLayout.setTag(null);
    this.includedTitleBar = (CommonWhiteTitleBarBinding) bindings[1];
    // From here on this binding is the title bar's container.
    setContainedBinding(this.includedTitleBar);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      // Assignment, not OR, so the value becomes exactly 2 whatever bit 0 held before.
      mDirtyFlags = 2L;
    }
    // Invalidates the child as well, so both bindings are rebuilt in the next pass.
    includedTitleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending title bar pass makes this screen report pending work even when its own flags are
    // zero.
    if (includedTitleBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(
      int localFieldId, Object object, int fieldId) {
    // Local field 0 is the only one handled; any other id yields false.
    switch (localFieldId) {
      case 0: {
        return onChangeTitleBar((CommonWhiteTitleBarBinding) object, fieldId);
      }
    }
    return false;
  }

  private boolean onChangeTitleBar(CommonWhiteTitleBarBinding TitleBar, int fieldId) {
    // Field id 0 turns flags of 0 after a pass into 1, or flags of 2 from invalidateAll into 3.
    // Other ids are ignored.
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the flags in one locked step keeps bits set concurrently for the next
    // pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Forwards the pass to the title bar once this binding's flags are cleared.
    executeBindingsOn(includedTitleBar);
  }
}
