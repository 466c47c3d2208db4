/*
 * Gives callers typed references to a plain list screen: a no-data panel, a list, and an included
 * yellow title bar binding. The constructor maps four slots, attaches the title bar, and calls
 * invalidateAll to schedule the first bind. Title bar changes and invalidateAll set bits in
 * mDirtyFlags under the object lock. executeBindings clears those bits and binds the title bar,
 * and hasPendingBindings reports pending work at either level.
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

import com.obdenix.uubaoku.R;

public class SimpleListBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  public final LinearLayout layNodata;
  @NonNull
  public final RecyclerView recycler;
  /**
   * Bit 0x1 is set by a title bar change and 0x2 by invalidateAll. The -1 start value is replaced
   * during construction.
   */
  private long mDirtyFlags = -1L;
  @NonNull

  public final LinearLayout rootLayout;

  @Nullable

  public final CommonYellowTitleBarBinding titleBar;

  public SimpleListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 1);
    // Four slots: root 0, title bar 1, lay_nodata 2 and rec_oldchatmessagelist 3; the casts below
    // depend on this order.
    Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.layNodata = (LinearLayout) bindings[2];
    this.recycler = (RecyclerView) bindings[3];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag((Object) null);
    this.titleBar = (CommonYellowTitleBarBinding) bindings[1];
    setContainedBinding(this.titleBar);
    this.setRootTag(root);
    // Must follow the titleBar assignment, because invalidateAll calls titleBar.invalidateAll.
    this.invalidateAll();
  }
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, new String[]{"common_yellow_title_bar"},
        new int[]{1}, new int[]{R.layout.common_yellow_title_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lay_nodata, 2);
    sViewsWithIds.put(R.id.rec_oldchatmessagelist, 3);
  }

  private boolean onChangeTitleBar(CommonYellowTitleBarBinding TitleBar, int fieldId) {
    // Only field id 0 ORs in 0x1 and returns true; any other id returns false with no rebind.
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
        return onChangeTitleBar((com.obdenix.uubaoku.databinding.CommonYellowTitleBarBinding) object, fieldId);
    }
    return false;
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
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
      // Assignment, not OR, so the mask ends at exactly 0x2 before the title bar is invalidated
      // and a rebind is requested.
      mDirtyFlags = 0x2L;
    }
    titleBar.invalidateAll();
    this.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Local bits are checked first; if they are zero, the title bar's pending state is the
      // answer.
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
