/*
 * Gives typed access to a RelativeLayout root holding a CircleImageView and four TextViews, with
 * no variables and no observed fields. The constructor maps six slots, records this binding on the
 * root and calls invalidateAll(), which sets 0x1 and schedules a pass. executeBindings() only
 * takes and clears the flags, so the views keep whatever outside code writes to them.
 * hasPendingBindings() is true only between invalidateAll() and the next pass.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.newmain.view.CircleImageView;

public class UserItemBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  public final CircleImageView userIcon;
  @NonNull
  public final TextView userAddress;
  @NonNull
  public final TextView userName;
  @NonNull
  public final TextView userRecommendCenter;
  @NonNull
  public final TextView userUuid;
  @NonNull
  private final RelativeLayout rootLayout;
  /**
   * All bits are set until the constructor's invalidateAll() call replaces them with 0x1.
   */
  private long dirtyFlags = -1;

  static {
    sIncludes = null;
    // Ids fill slots 1 to 5 and slot 0 is the root, so the constructor asks mapBindings for 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_user_icon, 1);
    sViewsWithIds.put(R.id.tet_user_name, 2);
    sViewsWithIds.put(R.id.tet_user_address, 3);
    sViewsWithIds.put(R.id.tet_user_uuid, 4);
    sViewsWithIds.put(R.id.tet_user_recommendcenter, 5);
  }

  public UserItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 reserves no observed local fields, so onFieldChange has nothing to react to.
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.userIcon = (CircleImageView) bindings[1];
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the root's tag before setRootTag(root) records this binding on the root.
    this.rootLayout.setTag(null);
    this.userAddress = (TextView) bindings[3];
    this.userName = (TextView) bindings[2];
    this.userRecommendCenter = (TextView) bindings[5];
    this.userUuid = (TextView) bindings[4];
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only bit used; it requests a pass that writes no views.
      this.dirtyFlags = 0x1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id without keeping the value.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags under the lock is the entire effect of this pass.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
}
