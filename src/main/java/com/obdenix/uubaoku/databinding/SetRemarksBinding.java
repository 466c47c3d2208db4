/*
 * Holds the views of a remarks screen: a name input, a group row with its name text, and an
 * included binding stored as includedCapacity. The constructor resolves a five-slot array through
 * mapBindings, casts each slot and sets the included binding as contained before the first
 * invalidateAll. mDirtyFlags, locked on this, ties the methods together. invalidateAll and
 * onChangeIncludedCapacity set bits, hasPendingBindings tests them along with the child's state,
 * and executeBindings clears them and runs the child's pass.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;

public class SetRemarksBinding extends ViewDataBinding {

  /**
   * The include sits under root slot 0 and its binding lands in slot 1, which the constructor
   * casts to ShareDialogBinding.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  /**
   * setremarks_edittext_name goes to slot 2, the group row to slot 3 and its name text to slot 4.
   */
  @Nullable
  private static final SparseIntArray viewsWithIds;
  @NonNull
  public final EditText nameEdit;
  @Nullable
  public final ShareDialogBinding includedCapacity;
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  public final TextView groupName;
  @NonNull
  public final LinearLayout groupLayout;
  /**
   * Bit 0 marks a change in the included binding and bit 1 marks invalidateAll.
   */
  private long mDirtyFlags = -1L;

  static {
    includedLayouts = new ViewDataBinding.IncludedLayouts(5);
    includedLayouts.setIncludes(0, new String[] {"include_capacity_rob2"},
        new int[] {1}, new int[] {R.layout.include_capacity_rob2});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.setremarks_edittext_name, 2);
    viewsWithIds.put(R.id.setremarks_llgroup, 3);
    viewsWithIds.put(R.id.setremarks_groupname, 4);
  }

  public SetRemarksBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds);
    this.includedCapacity = (ShareDialogBinding) bindings[1];
    // Makes this binding the container of the included one.
    setContainedBinding(this.includedCapacity);
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the mapping tag on the root.
    this.rootLayout.setTag(null);
    this.nameEdit = (EditText) bindings[2];
    this.groupName = (TextView) bindings[4];
    this.groupLayout = (LinearLayout) bindings[3];
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      // Sets exactly 2; any earlier bit 0 is discarded.
      mDirtyFlags = 2L;
    }
    includedCapacity.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included binding counts as pending here.
    if (includedCapacity.hasPendingBindings()) {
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
        return onChangeIncludedCapacity((ShareDialogBinding) object, fieldId);
      }
    }
    return false;
  }

  private boolean onChangeIncludedCapacity(ShareDialogBinding IncludedCapacity, int fieldId) {
    // Field id 0 turns flags of 2 into 3 by OR with 1. Other ids leave the flags unchanged and
    // return false.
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
    // Swapping the flags to zero under the lock keeps a concurrent change for the next pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Runs the included binding's pass after this binding's flags are cleared.
    executeBindingsOn(includedCapacity);
  }
}
