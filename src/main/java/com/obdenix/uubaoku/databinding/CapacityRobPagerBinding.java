/*
 * Binds a tabbed layout: mapBindings fills six slots with the root LinearLayout, a TabLayout, two
 * plain Views, a ViewPager and the binding of an included layout typed as ShareDialogBinding. The
 * include is the only observed field, so invalidateAll, onChangeIncludedRob2 and executeBindings
 * all share the one dirtyFlags word. A rebind here only cascades to the include; the tabs and
 * pager are left for outside code to set up through the public fields.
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

import com.obdenix.uubaoku.R;

public class CapacityRobPagerBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final TabLayout tabLayout;
  @Nullable
  public final ShareDialogBinding includedRob2;
  @NonNull
  public final View view1;
  @NonNull
  public final View view2;
  @NonNull
  public final ViewPager viewPager;
  /**
   * Starts with every bit set, so the binding counts as dirty even before invalidateAll replaces
   * the value with 2.
   */
  private long dirtyFlags = -1L;

  static {
    // Six slots: 0 is the root and the include's parent, 1 the include's binding, and 2 to 5 the
    // views listed in sViewsWithIds.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, new String[]{"include_capacity_rob2"}, new int[]{1}, new int[]{R.layout.include_capacity_rob2});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tab1, 2);
    sViewsWithIds.put(R.id.view1, 3);
    sViewsWithIds.put(R.id.view2, 4);
    sViewsWithIds.put(R.id.viewpager, 5);
  }

  public CapacityRobPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 1);
    Object[] os = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.rootLayout = (LinearLayout) os[0];
    this.rootLayout.setTag(null);
    // Casts follow the slot numbers in the static block, not field order; tab1 is slot 2 while the
    // include takes slot 1.
    this.tabLayout = (TabLayout) os[2];
    this.includedRob2 = (ShareDialogBinding) os[1];
    // Registering the include as a contained binding lets invalidateAll, hasPendingBindings and
    // executeBindings reach it as a child.
    setContainedBinding(this.includedRob2);
    this.view1 = (View) os[3];
    this.view2 = (View) os[4];
    this.viewPager = (ViewPager) os[5];
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      // Writes the full-rebind bit; invalidating the child as well keeps hasPendingBindings true
      // until both have rebound.
      dirtyFlags = 2;
    }
    includedRob2.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // This binding's own flags are checked first, then the child's, so pending work at either
      // level counts.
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
    switch (localFieldId) {
      case 0 :
        return onChangeIncludedRob2((ShareDialogBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeIncludedRob2(ShareDialogBinding IncludedRob2, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          // Sets bit 1; returning true tells the base class a rebind is needed.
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
      // Zeroed inside the lock before the child runs, so a change raised mid-pass is kept for the
      // next pass.
      this.dirtyFlags = 0;
    }
    executeBindingsOn(this.includedRob2);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
}
