/*
 * Binds a layout made of a root LinearLayout, a SmartRefreshLayout, a RecyclerView and one
 * included layout, resolving all of them in a single mapBindings pass and registering the
 * include's binding as a child. One dirtyFlags word is shared by invalidateAll,
 * onChangeIncludedRob and executeBindings: bit 2 marks a full rebind and bit 1 marks a change
 * reported by the include. executeBindings writes no values itself and only cascades to the
 * include, so view content is set by outside code through the public fields.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;

public class CapacityRobListBinding3 extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @Nullable
  public final IncludeCapacityRob1Binding includedRob;
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  public final RecyclerView recycleView;
  @NonNull
  public final SmartRefreshLayout refreshLayout;
  private long dirtyFlags = -1L;

  static {
    // Four slots: 0 is the root, 1 the include's binding, and 2 and 3 the views with ids; the
    // leading 0 in setIncludes names the root as the include's parent.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, new String[]{"include_capacity_rob1"}, new int[]{1}, new int[]{R.layout.include_capacity_rob1});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.refreshlayout, 2);
    sViewsWithIds.put(R.id.recycle_view, 3);
  }

  public CapacityRobListBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 1 is the count of observed local fields, matching the single case in onFieldChange.
    super(bindingComponent, root, 1);
    Object[] os = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.includedRob = (IncludeCapacityRob1Binding) os[1];
    setContainedBinding(this.includedRob);
    this.rootLayout = (LinearLayout) os[0];
    this.rootLayout.setTag(null);
    this.recycleView = (RecyclerView) os[3];
    this.refreshLayout = (SmartRefreshLayout) os[2];
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 2;
    }
    includedRob.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (includedRob.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIncludedRob((IncludeCapacityRob1Binding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeIncludedRob(IncludeCapacityRob1Binding IncludedRob, int fieldId) {
    // Only field id 0 marks this binding dirty; any other id returns false and requests no rebind.
    if (fieldId == 0) {
      synchronized (this) {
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
      // The flags are copied and zeroed under the lock, so a change that arrives during the pass
      // sets a fresh bit for the next one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    executeBindingsOn(this.includedRob);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Nothing is stored, and every variable id is reported as accepted.
    return true;
  }
}
