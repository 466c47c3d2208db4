/*
 * Gives callers typed references to a group info screen: group name and count labels, an owner row
 * with avatar and name, a member list, a side bar, and an included search title bar binding. The
 * constructor maps ten slots using the static tables, stores each view, and attaches the title bar
 * before marking the whole tree dirty. Pending state lives in mDirtyFlags, guarded by the object
 * lock. Title bar changes and invalidateAll set it, executeBindings clears it and runs the title
 * bar's bindings, and hasPendingBindings consults both levels.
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
import com.obdenix.uubaoku.module.chat.view.WaveSideBarView;
import com.obdenix.uubaoku.module.newmain.view.CircleImageView;

public class GroupInfoBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  public final CircleImageView avatarImage;
  @NonNull
  public final LinearLayout layGroup;
  @NonNull
  public final LinearLayout layOwner;
  @NonNull
  public final WaveSideBarView mainSideBar;
  @NonNull
  public final RecyclerView groupUserList;
  private long mDirtyFlags = -1L;
  @NonNull

  public final LinearLayout rootLayout;
  @NonNull

  public final TextView groupNumText;
  @NonNull

  public final TextView groupNameText;
  @NonNull

  public final TextView userNameText;

  @Nullable

  public final CommonWhiteSearchTitle1Binding titleBar;

  public GroupInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 1);
    // Ten slots: 0 is the root, 1 the search title include, and 2 to 9 follow the sViewsWithIds
    // order. For example, slot 6 is img_user, which is cast to CircleImageView.
    Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
    this.avatarImage = (CircleImageView) bindings[6];
    this.layGroup = (LinearLayout) bindings[2];
    this.layOwner = (LinearLayout) bindings[5];
    this.mainSideBar = (WaveSideBarView) bindings[9];
    this.groupUserList = (RecyclerView) bindings[8];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag((Object) null);
    this.groupNumText = (TextView) bindings[4];
    this.groupNameText = (TextView) bindings[3];
    this.userNameText = (TextView) bindings[7];
    this.titleBar = (CommonWhiteSearchTitle1Binding) bindings[1];
    // Registers the title bar as a child binding so it can report changes back to this binding
    // through onFieldChange.
    setContainedBinding(this.titleBar);
    this.setRootTag(root);
    // Kept after every field assignment because invalidateAll calls titleBar.invalidateAll; moving
    // it earlier would dereference an unassigned field.
    this.invalidateAll();
  }
  static {
    // The size must match the slot count passed to mapBindings, here 10.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0, new String[]{"common_white_search_title1"},
        new int[]{1}, new int[]{R.layout.common_white_search_title1});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lay_group, 2);
    sViewsWithIds.put(R.id.tet_groupname, 3);
    sViewsWithIds.put(R.id.tet_group_num, 4);
    sViewsWithIds.put(R.id.lay_owner, 5);
    sViewsWithIds.put(R.id.img_user, 6);
    sViewsWithIds.put(R.id.tet_username, 7);
    sViewsWithIds.put(R.id.rec_groupuserlist, 8);
    sViewsWithIds.put(R.id.main_side_bar, 9);
  }

  private boolean onChangeHeader(CommonWhiteSearchTitle1Binding Header, int fieldId) {
    // A change with field id 0 ORs in 0x1 and returns true. Other field ids return false and leave
    // the flags alone.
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
        return onChangeHeader((com.obdenix.uubaoku.databinding.CommonWhiteSearchTitle1Binding) object, fieldId);
    }
    return false;
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The snapshot is taken and the flags are zeroed under one lock. This keeps them consistent
      // with the setters, which run under the same monitor.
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
      // This binding's own bits are checked first. When they are zero, the answer depends on the
      // title bar's pending state.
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
