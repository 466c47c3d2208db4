/*
 * Gives typed access to a LinearLayout root holding two TextViews and a RecyclerView, with no
 * variables and no observed fields. The constructor maps four slots, records this binding on the
 * root and calls invalidateAll(). That sets 0x1 and schedules a pass. executeBindings() only
 * clears the flags, so hasPendingBindings() is true from construction until that first pass.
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
import android.widget.TextView;

import com.obdenix.uubaoku.R;

public class ConfirmListBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TextView textConfirm;
  @NonNull
  public final TextView textTitle;
  @NonNull
  private final LinearLayout rootLayout;
  /**
   * All bits are set until the constructor's invalidateAll() call leaves 0x1.
   */
  private long dirtyFlags = -1;

  static {
    sIncludes = null;
    // Ids fill slots 1 to 3; with the root in slot 0 that gives the count of 4 passed to
    // mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.text_title, 1);
    sViewsWithIds.put(R.id.recycler_view, 2);
    sViewsWithIds.put(R.id.text_confirm, 3);
  }

  public ConfirmListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 reserves no observed local fields, which is why onFieldChange has nothing to react to.
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 4, ConfirmListBinding.sIncludes, sViewsWithIds);
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root's tag before setRootTag(root) records this binding on the root view.
    this.rootLayout.setTag(null);
    this.recyclerView = (RecyclerView) bindings[2];
    this.textConfirm = (TextView) bindings[3];
    this.textTitle = (TextView) bindings[1];
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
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
    // Returns true for any id without storing anything.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Taking and clearing the flags under the lock is the whole effect; no view is written in this
    // pass.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
}
