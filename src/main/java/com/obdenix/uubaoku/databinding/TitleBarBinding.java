/*
 * Gives typed access to seven views under a LinearLayout root: a back image, two LinearLayouts and
 * four TextViews. There are no variables or observed fields. The constructor maps eight slots,
 * records this binding on the root and calls invalidateAll(), which sets 0x1 and schedules a pass.
 * executeBindings() only clears the flags, so hasPendingBindings() is true just until that pass
 * runs.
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
import android.widget.TextView;

import com.obdenix.uubaoku.R;

public class TitleBarBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  public final ImageView btnBack;
  @NonNull
  public final LinearLayout layTopStatusBar;
  @NonNull
  public final LinearLayout llCancel;
  @NonNull
  public final TextView tvCancel;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final TextView tvRight;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final LinearLayout rootLayout;
  /**
   * All bits are set until invalidateAll() in the constructor sets exactly 0x1.
   */
  private long dirtyFlags = -1;

  static {
    sIncludes = null;
    // Ids fill slots 1 to 7, and slot 0 is the root, giving the count of 8 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lay_topstatusbar, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.btn_back, 3);
    sViewsWithIds.put(R.id.ll_cancel, 4);
    sViewsWithIds.put(R.id.tv_cancel, 5);
    sViewsWithIds.put(R.id.tv_name, 6);
    sViewsWithIds.put(R.id.tv_right, 7);
  }

  public TitleBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 reserves no observed local fields, so onFieldChange has nothing to react to.
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.btnBack = (ImageView) bindings[3];
    this.layTopStatusBar = (LinearLayout) bindings[1];
    this.llCancel = (LinearLayout) bindings[4];
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root's tag before setRootTag(root) records this binding on the root view.
    this.rootLayout.setTag(null);
    this.tvCancel = (TextView) bindings[5];
    this.tvName = (TextView) bindings[6];
    this.tvRight = (TextView) bindings[7];
    this.tvTitle = (TextView) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only bit ever set; it requests a full pass, and that pass writes no views here.
      this.dirtyFlags = 0x1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for every id while storing nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags under the lock is the only effect of the pass.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
}
