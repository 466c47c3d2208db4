/*
 * Looks up the views of a title bar layout with back, share and settings groups, and keeps each,
 * including the root LinearLayout, in a public final field. The constructor lets mapBindings fill
 * a twelve-slot array from the id table, where slot 0 is the root and slots 1 to 11 are the listed
 * ids. It casts each slot into its field and then calls invalidateAll to set one flag bit and
 * request a rebind. executeBindings consumes only that bit, because the layout binds no variables.
 * Callers read and change the view fields directly.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;

public class ShareSettingWhiteBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes =
      null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  public final ImageView ivBack;
  @NonNull
  public final ImageView ivRight;
  @NonNull
  public final ImageView ivRightSecond;
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final LinearLayout llClose;
  @NonNull
  public final LinearLayout llSet;
  @NonNull
  public final LinearLayout llShare;
  @NonNull
  public final LinearLayout llShareSecond;
  @NonNull
  public final RelativeLayout relShareZanwei;
  @NonNull
  public final TextView tvConfirm;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final TextView tvTitle;
  /**
   * Initially -1, every bit set, so a pending bind is reported before any call; invalidateAll
   * later sets exactly 0x1.
   */
  private long dirtyFlags = -1L;

  static {
    // Each id's number is its slot in the bindings array and must match the index read in the
    // constructor; slot 0 is reserved for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rel_share_zanwei, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.ll_close, 3);
    sViewsWithIds.put(R.id.iv_back, 4);
    sViewsWithIds.put(R.id.tv_name, 5);
    sViewsWithIds.put(R.id.ll_share, 6);
    sViewsWithIds.put(R.id.iv_right, 7);
    // ll_share1 and iv_right1, slots 8 and 9, are stored as llShareSecond and ivRightSecond.
    sViewsWithIds.put(R.id.ll_share1, 8);
    sViewsWithIds.put(R.id.iv_right1, 9);
    sViewsWithIds.put(R.id.ll_set, 10);
    sViewsWithIds.put(R.id.tv_confirm, 11);
  }

  public ShareSettingWhiteBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root, 0);
    // 12 is the root slot plus the eleven ids; bindings[11] is the highest index read.
    final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
    this.ivBack = (ImageView) bindings[4];
    this.ivRight = (ImageView) bindings[7];
    this.ivRightSecond = (ImageView) bindings[9];
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root's mapping tag before setRootTag ties this binding to the root view.
    this.rootLayout.setTag(null);
    this.llClose = (LinearLayout) bindings[3];
    this.llSet = (LinearLayout) bindings[10];
    this.llShare = (LinearLayout) bindings[6];
    this.llShareSecond = (LinearLayout) bindings[8];
    this.relShareZanwei = (RelativeLayout) bindings[1];
    this.tvConfirm = (TextView) bindings[11];
    this.tvName = (TextView) bindings[5];
    this.tvTitle = (TextView) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Reads and resets the flags in one locked step, so an invalidateAll from another thread is
    // consumed here or stays pending for the next pass.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
      }
  }
