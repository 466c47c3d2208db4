/*
 * Gives callers typed references to a remark screen: a user name label, an input field with a
 * count label, a submit label, a remark list inside a refresh container, and an included yellow
 * title bar binding. The constructor maps nine slots and assigns them, attaches the title bar, and
 * requests a full bind. All dirty tracking goes through this.mDirtyFlags under the object lock.
 * The title bar change path and invalidateAll set bits, executeBindings clears them and then binds
 * the title bar, and hasPendingBindings combines the local and included state.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;

public class RemarkBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  public final EditText inputEdit;
  /**
   * Bits: 0x1 for a title bar change and 0x2 for invalidateAll. It starts at -1, but the
   * constructor resets it to 0x2 before anyone can read it.
   */
  private long mDirtyFlags = -1L;

  @Nullable

  public final CommonYellowTitleBarBinding titleBar;
  @NonNull
  public final LinearLayout layRemarkList;
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  public final RecyclerView remarkList;
  @NonNull
  public final SmartRefreshLayout refreshLayout;
  @NonNull
  public final TextView inputNumText;
  @NonNull
  public final TextView submitText;
  @NonNull
  public final TextView userNameText;

  public RemarkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 1);
    // Nine slots: the root at 0, the title bar at 1, and slots 2 to 8 from sViewsWithIds. For
    // example, edit_input sits in slot 5 and is cast to EditText.
    Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
    this.inputEdit = (EditText) bindings[5];
    this.titleBar = (CommonYellowTitleBarBinding) bindings[1];
    // Attaches the include as a child binding so its changes reach onFieldChange with localFieldId
    // 0.
    setContainedBinding(this.titleBar);
    this.layRemarkList = (LinearLayout) bindings[7];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag((Object) null);
    this.remarkList = (RecyclerView) bindings[8];
    this.refreshLayout = (SmartRefreshLayout) bindings[2];
    this.inputNumText = (TextView) bindings[4];
    this.submitText = (TextView) bindings[6];
    this.userNameText = (TextView) bindings[3];
    this.setRootTag(root);
    this.invalidateAll();
  }
  static {
    // Nine entries to match mapBindings; the include is nested in the root, slot 0, and bound into
    // slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, new String[]{"common_yellow_title_bar"},
        new int[]{1}, new int[]{R.layout.common_yellow_title_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.refreshLayout, 2);
    sViewsWithIds.put(R.id.tet_user_name, 3);
    sViewsWithIds.put(R.id.tet_input_num, 4);
    sViewsWithIds.put(R.id.edit_input, 5);
    sViewsWithIds.put(R.id.tet_submit, 6);
    sViewsWithIds.put(R.id.lay_remark_list, 7);
    sViewsWithIds.put(R.id.rec_remark_list, 8);
  }

  private boolean onChangeTitleBar(CommonYellowTitleBarBinding TitleBar, int fieldId) {
    // Only field id 0 marks this binding dirty, ORing in 0x1 and returning true; every other id
    // returns false.
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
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
      // Snapshotting and clearing the flags in one locked step keeps them consistent with
      // concurrent setters on the same monitor.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    // batch finished
    this.executeBindingsOn(this.titleBar);
  }


  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 0x2L;
    }
    titleBar.invalidateAll();
    this.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // A non-zero local mask answers true at once; otherwise the included title bar decides.
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    if (titleBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }
}
