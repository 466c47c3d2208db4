/*
 * Binds a layout with two TextViews (moneyText, moneyXText), a TabLayout, a ViewPager and an
 * included layout whose binding is typed as ShareDialogBinding. mapBindings walks the root once
 * and returns views by slot; the constructor casts them into the public fields, clears the root's
 * tag and calls invalidateAll. State lives in one dirtyFlags word: invalidateAll writes 2, a
 * change in the include ORs in 1, and executeBindings reads and zeroes it under the lock before
 * cascading to the include. No values are bound into the views here.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;

public class CapacityRobTabBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final TabLayout tabLayout;
  @NonNull
  public final TextView moneyText;
  @NonNull
  public final TextView moneyXText;
  @Nullable
  public final ShareDialogBinding includedRob2;
  @NonNull
  public final ViewPager viewPager;
  private long dirtyFlags = -1L;

  static {
    // Six slots: 0 is the root and the include's parent, 1 the include's binding, and 2 to 5 the
    // views with ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, new String[]{"include_capacity_rob2"}, new int[]{1}, new int[]{R.layout.include_capacity_rob2});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tet_money, 2);
    sViewsWithIds.put(R.id.tet_money_x, 3);
    sViewsWithIds.put(R.id.tab1, 4);
    sViewsWithIds.put(R.id.viewpager, 5);
  }

  public CapacityRobTabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 1);
    Object[] os = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.rootLayout = (LinearLayout) os[0];
    this.rootLayout.setTag(null);
    // Fields are filled out of slot order, and each cast must match the slot given for its id in
    // the static block; tab1 is slot 4 here, not 2.
    this.tabLayout = (TabLayout) os[4];
    this.moneyText = (TextView) os[2];
    this.moneyXText = (TextView) os[3];
    this.includedRob2 = (ShareDialogBinding) os[1];
    // Links the include's binding to this one, so the three dirty-tracking methods can reach it.
    setContainedBinding(this.includedRob2);
    this.viewPager = (ViewPager) os[5];
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      // Assigning 2 replaces any pending bit 1, and the full rebind covers that case anyway.
      dirtyFlags = 2;
    }
    includedRob2.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Stays true from construction until the first executeBindings, because the word starts at
      // -1.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (includedRob2.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Any local field id other than 0 falls out of the switch and returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeIncludedRob2((ShareDialogBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeIncludedRob2(ShareDialogBinding IncludedRob2, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          // Flags are ORed in, so a pending full-rebind bit survives: for example, 2 becomes 3.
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
      // The snapshot and the reset happen in one locked step, so no change slips between them.
      this.dirtyFlags = 0;
    }
    executeBindingsOn(this.includedRob2);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every id is accepted and nothing is kept.
    return true;
  }
}
