/*
 * Gives callers typed references to a message list screen: a refresh container, a list, a no-data
 * text, and an included yellow title bar binding. The constructor maps five slots, stores the
 * title bar first and attaches it as a contained binding, then keeps the remaining views. Dirty
 * state is one long shared by all the methods under synchronized(this). invalidateAll and title
 * bar changes set it, executeBindings clears it and forwards to the title bar, and
 * hasPendingBindings reports it together with the title bar's state.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;

public class MsgListBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  /**
   * Mask of pending work: 0x1 after a title bar field-0 change and 0x2 after invalidateAll. It is
   * only touched inside synchronized(this).
   */
  private long mDirtyFlags = -1L;

  @Nullable

  public final CommonYellowTitleBarBinding titleBar;
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  public final RecyclerView recycler;
  @NonNull
  public final SmartRefreshLayout refreshLayout;
  @NonNull
  public final TextView noDataText;

  public MsgListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 1);
    // Slot 2 is refreshLayout, 3 is rec_msg_list and 4 is tet_nodata, per sViewsWithIds. Slot 1 is
    // the include and slot 0 the root.
    Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.titleBar = (CommonYellowTitleBarBinding) bindings[1];
    setContainedBinding(this.titleBar);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag((Object) null);
    this.recycler = (RecyclerView) bindings[3];
    this.refreshLayout = (SmartRefreshLayout) bindings[2];
    this.noDataText = (TextView) bindings[4];
    this.setRootTag(root);
    // Sets the mask to 0x2, invalidates the title bar and requests the first rebind. It comes last
    // so that all fields are assigned before it runs.
    this.invalidateAll();
  }
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[]{"common_yellow_title_bar"},
        new int[]{1}, new int[]{R.layout.common_yellow_title_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.refreshLayout, 2);
    sViewsWithIds.put(R.id.rec_msg_list, 3);
    sViewsWithIds.put(R.id.tet_nodata, 4);
  }

  private boolean onChangeTitleBar(CommonYellowTitleBarBinding TitleBar, int fieldId) {
    // Example: with flags at 0, field id 0 makes them 0x1 and returns true, so a rebind follows;
    // field id 5 returns false.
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
      // Overwrites rather than ORs, so an earlier 0x1 is folded into the full invalidation.
      mDirtyFlags = 0x2L;
    }
    // The title bar is invalidated too, so its own pending state also turns non-zero until
    // executeBindings runs it.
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
