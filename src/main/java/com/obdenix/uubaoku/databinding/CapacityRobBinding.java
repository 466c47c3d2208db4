/*
 * Gives callers typed references to a screen's search field, search button, tab strip and pager,
 * plus an included title bar binding. The constructor has the base class map the inflated tree
 * into six slots and stores each one. It then registers the title bar as a contained binding and
 * marks everything dirty. From then on, title bar changes and invalidateAll set bits in
 * mDirtyFlags under the object lock. executeBindings clears those bits and forwards to the title
 * bar, and hasPendingBindings checks both this object's bits and the title bar's.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.obdenix.uubaoku.R;

public class CapacityRobBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  public final Button searchButton;
  @NonNull
  public final EditText searchEdit;
  /**
   * Pending-change bits, read and written only under synchronized(this). A title bar change sets
   * 0x1 and invalidateAll sets 0x2. The -1 start value never survives construction, because the
   * constructor ends by calling invalidateAll.
   */
  private long mDirtyFlags = -1L;

  @Nullable

  public final IncludeCapacityRob1Binding titleBar;
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  public final TabLayout tabLayout;
  @NonNull
  public final ViewPager viewPager;

  public CapacityRobBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 1 declares a single observed local field, the title bar, which is why onFieldChange only
    // handles localFieldId 0.
    super(bindingComponent, root, 1);
    // The six slots line up with sIncludes and sViewsWithIds: slot 0 is the root, slot 1 the
    // included title bar, and slots 2 to 5 the views listed by id. A view with no entry in either
    // table gets no slot.
    Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.searchButton = (Button) bindings[3];
    this.searchEdit = (EditText) bindings[2];
    this.titleBar = (IncludeCapacityRob1Binding) bindings[1];
    setContainedBinding(this.titleBar);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag((Object) null);
    this.tabLayout = (TabLayout) bindings[4];
    this.viewPager = (ViewPager) bindings[5];
    this.setRootTag(root);
    // Called last, so that titleBar is already assigned when invalidateAll dereferences it and
    // schedules the first bind.
    this.invalidateAll();
  }
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, new String[]{"include_capacity_rob1"},
        new int[]{1}, new int[]{R.layout.include_capacity_rob1});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.edit_search, 2);
    sViewsWithIds.put(R.id.btn_search, 3);
    sViewsWithIds.put(R.id.tab, 4);
    sViewsWithIds.put(R.id.viewpager, 5);
  }

  private boolean onChangeCapacityRob(IncludeCapacityRob1Binding CapacityRob, int fieldId) {
    // Only field id 0 marks this binding dirty. Starting from flags 0, the OR gives 0x1 and the
    // method returns true. Any other id returns false and leaves the flags unchanged.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeCapacityRob((com.obdenix.uubaoku.databinding.IncludeCapacityRob1Binding) object, fieldId);
    }
    return false;
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and zeroed under the same lock the setters use. A change that arrives
    // after this point therefore sets fresh bits for a later pass instead of being wiped here.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
    this.executeBindingsOn(titleBar);
  }


  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    titleBar.invalidateAll();
    this.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (titleBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }
}
