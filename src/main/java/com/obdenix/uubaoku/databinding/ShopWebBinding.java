/*
 * Binds a shop page made of a WebView between two containers, each holding an included layout: a
 * header binding in the top container and a capacity binding in the bottom one. The constructor
 * resolves six slots through mapBindings, registers both included bindings as contained and
 * requests a pass. mDirtyFlags carries three bits: each child has its own change bit and
 * invalidateAll sets a third. executeBindings clears them all and then runs the capacity child's
 * pass before the header's.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obdenix.uubaoku.R;

public class ShopWebBinding extends ViewDataBinding {

  /**
   * There are two includes under different parent slots. The capacity layout sits in slot 1
   * (bottomLayout) and binds to slot 3; the header sits in slot 2 (topLayout) and binds to slot 4.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  /**
   * Only the WebView has an id entry, mapping it to slot 5; the two containers are reached without
   * one.
   */
  @Nullable
  private static final SparseIntArray viewsWithIds;
  @NonNull
  public final RelativeLayout rootLayout;
  @Nullable
  public final IncludeCapacityRob1Binding includedCapacityRob1;
  @NonNull
  public final LinearLayout topLayout;
  @Nullable
  public final ShopHeaderBinding includedShopHeader;
  @NonNull
  public final WebView webView;
  @NonNull
  public final LinearLayout bottomLayout;
  /**
   * Bit 0 marks a capacity change, bit 1 a header change and bit 2 an invalidateAll.
   */
  private long mDirtyFlags = -1L;

  static {
    includedLayouts = new ViewDataBinding.IncludedLayouts(6);
    includedLayouts.setIncludes(1, new String[] {"include_capacity_rob1"},
        new int[] {3}, new int[] {R.layout.include_capacity_rob1});
    includedLayouts.setIncludes(2, new String[] {"include_common_header_shop"},
        new int[] {4}, new int[] {R.layout.include_common_header_shop});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.webView, 5);
  }

  public ShopWebBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Two observable local fields: id 0 for the capacity binding and id 1 for the header.
    super(bindingComponent, root, 2);
    final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds);
    this.includedShopHeader = (ShopHeaderBinding) bindings[4];
    setContainedBinding(this.includedShopHeader);
    this.includedCapacityRob1 = (IncludeCapacityRob1Binding) bindings[3];
    setContainedBinding(this.includedCapacityRob1);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.topLayout = (LinearLayout) bindings[2];
    // The containers are cleared of their mapping tags the same way as the root.
    this.topLayout.setTag(null);
    this.bottomLayout = (LinearLayout) bindings[1];
    this.bottomLayout.setTag(null);
    this.webView = (WebView) bindings[5];
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      // Becomes exactly 4 (binary 100). A later capacity change makes it 5, and a header change
      // after that makes it 7.
      mDirtyFlags = 4L;
    }
    includedCapacityRob1.invalidateAll();
    includedShopHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Either child pending is enough, and the capacity binding is asked first.
    if (includedCapacityRob1.hasPendingBindings()) {
      return true;
    }
    if (includedShopHeader.hasPendingBindings()) {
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
    // Local field 0 goes to the capacity handler and local field 1 to the header handler; any
    // other id returns false.
    switch (localFieldId) {
      case 0: {
        return onChangeCapacityRob1((IncludeCapacityRob1Binding) object, fieldId);
      }
      case 1: {
        return onChangeShopHeader((ShopHeaderBinding) object, fieldId);
      }
    }
    return false;
  }

  private boolean onChangeCapacityRob1(IncludeCapacityRob1Binding CapacityRob1, int fieldId) {
    // Capacity changes with field id 0 use bit 0; other ids return false.
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeShopHeader(ShopHeaderBinding ShopHeader, int fieldId) {
    // Header changes with field id 0 use bit 1, so flags of 4 become 6. Other ids return false.
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // One locked swap clears all three bits at once.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The children run in this order, after the parent's flags are cleared.
    executeBindingsOn(includedCapacityRob1);
    executeBindingsOn(includedShopHeader);
  }
}
