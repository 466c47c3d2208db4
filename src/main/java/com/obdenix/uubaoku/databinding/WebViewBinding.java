/*
 * Pairs a WebView with an included white title bar under a linear root. The constructor fills a
 * three-slot array, casts slot 1 as the title bar binding and slot 2 as the WebView, links the
 * title bar as a contained binding and invalidates everything. mDirtyFlags, locked on this,
 * carries a title-bar change bit and a full-invalidation bit between invalidateAll,
 * onChangeTitleBar and hasPendingBindings. executeBindings clears the flags and runs the title
 * bar's pass.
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

import com.obdenix.uubaoku.R;

public class WebViewBinding extends ViewDataBinding {

  /**
   * The title bar include sits under root slot 0 and binds to slot 1, which leaves slot 2 for the
   * WebView.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final SparseIntArray viewsWithIds;
  @NonNull
  public final LinearLayout rootLayout;
  @Nullable
  public final CommonWhiteTitleBarBinding includedTitleBar;
  @NonNull
  public final WebView webView;
  /**
   * Bit 0 means the title bar changed and bit 1 means invalidateAll was called.
   */
  private long mDirtyFlags = -1L;

  static {
    includedLayouts = new ViewDataBinding.IncludedLayouts(3);
    includedLayouts.setIncludes(0, new String[] {"common_white_title_bar"},
        new int[] {1}, new int[] {R.layout.common_white_title_bar});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.webView, 2);
  }

  public WebViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds);
    this.includedTitleBar = (CommonWhiteTitleBarBinding) bindings[1];
    setContainedBinding(this.includedTitleBar);
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the mapping tag on the root.
    this.rootLayout.setTag(null);
    this.webView = (WebView) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      // Sets exactly 2, dropping any earlier title bar bit.
      mDirtyFlags = 2L;
    }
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
    // A pending title bar makes this binding pending too.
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
    switch (localFieldId) {
      case 0: {
        return onChangeTitleBar((CommonWhiteTitleBarBinding) object, fieldId);
      }
    }
    return false;
  }

  private boolean onChangeTitleBar(CommonWhiteTitleBarBinding TitleBar, int fieldId) {
    // Field id 0 ORs in bit 0, so 2 becomes 3; other ids return false.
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
    // Reading and zeroing together under the lock keeps later changes for the next pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The title bar runs its own pass once this binding's flags are cleared.
    executeBindingsOn(includedTitleBar);
  }
}
