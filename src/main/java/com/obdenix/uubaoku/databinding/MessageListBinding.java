/*
 * Gives callers typed references to a message list screen: a pull-to-refresh container, a list, a
 * no-data panel, and an included yellow title bar binding. The constructor maps five slots, keeps
 * the root and title bar, and calls invalidateAll so the first bind runs. Rebinding goes through a
 * lock-guarded dirty mask. Title bar changes and invalidateAll set it, executeBindings clears it
 * and forwards to the title bar, and hasPendingBindings checks this binding and then the title
 * bar.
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

public class MessageListBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  public final LinearLayout layNodata;
  @NonNull
  public final RecyclerView recycler;
  @NonNull
  public final SmartRefreshLayout refreshLayout;
  /**
   * Bit 0x1 records a title bar change and bit 0x2 a full invalidation. The constructor's
   * invalidateAll replaces the -1 start value with 0x2.
   */
  private long mDirtyFlags = -1L;
  @NonNull

  public final LinearLayout rootLayout;

  @Nullable

  public final CommonYellowTitleBarBinding titleBar;

  public MessageListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 1);
    // Five slots: root 0, title bar 1, lay_nodata 2, refreshLayout 3, and rec_oldchatmessagelist
    // 4, matching the indexes cast just below.
    Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.layNodata = (LinearLayout) bindings[2];
    this.recycler = (RecyclerView) bindings[4];
    this.refreshLayout = (SmartRefreshLayout) bindings[3];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag((Object) null);
    this.titleBar = (CommonYellowTitleBarBinding) bindings[1];
    setContainedBinding(this.titleBar);
    this.setRootTag(root);
    this.invalidateAll();
  }
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[]{"common_yellow_title_bar"},
        new int[]{1}, new int[]{R.layout.common_yellow_title_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lay_nodata, 2);
    sViewsWithIds.put(R.id.refreshLayout, 3);
    sViewsWithIds.put(R.id.rec_oldchatmessagelist, 4);
  }

  private boolean onChangeTitleBar(CommonYellowTitleBarBinding TitleBar, int fieldId) {
    // Only field id 0 counts. From flags 0x2 the OR gives 0x3 and true is returned; any other id
    // returns false.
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
      // The value is read and then reset to 0 inside the lock. A title bar change arriving
      // afterwards sets 0x1 again and is not lost.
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
      // Any non-zero mask counts as pending, whether it is 0x1, 0x2 or both.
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
