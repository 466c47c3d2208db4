/*
 * Holds the video player view and a finish container from a video detail layout, resolved once
 * from a three-slot array built by mapBindings. There are no includes and no observable fields, so
 * the only state is mDirtyFlags. invalidateAll sets it to 1, hasPendingBindings reports it and
 * executeBindings resets it to zero.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.recommend.view.MydetailJZVideoPlayerStandard;

public class VideoDetailBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  /**
   * myvideo goes to slot 1 as the player and rel_finish to slot 2; slot 0 is the root.
   */
  @Nullable
  private static final SparseIntArray viewsWithIds;
  @NonNull
  public final MydetailJZVideoPlayerStandard videoPlayer;
  @NonNull
  private final RelativeLayout rootLayout;
  @NonNull
  public final RelativeLayout finishLayout;
  /**
   * Every bit is set at the start, so a pass is pending until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  static {
    includedLayouts = null;
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.myvideo, 1);
    viewsWithIds.put(R.id.rel_finish, 2);
  }

  public VideoDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // No observable local fields, hence the empty switch in onFieldChange.
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.videoPlayer = (MydetailJZVideoPlayerStandard) bindings[1];
    this.finishLayout = (RelativeLayout) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(
      int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so every notification returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The locked reset to zero is the entire pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
