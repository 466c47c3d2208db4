/*
 * Looks up the views of a title bar layout with back, share and settings groups, and keeps each
 * view in a final field. The root LinearLayout stays private. The constructor passes the id table
 * to mapBindings, which fills a twelve-slot array with the root in slot 0. It casts each slot into
 * its field and then calls invalidateAll, which sets the single flag bit and requests a rebind.
 * executeBindings only takes and clears that bit, since no variables or observable fields feed the
 * views. hasPendingBindings reports whether the bit is still set.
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

public class ShareSettingBinding extends ViewDataBinding {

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
  public final LinearLayout llClose;
  @NonNull
  public final LinearLayout llSet;
  @NonNull
  public final LinearLayout llShare;
  @NonNull
  public final LinearLayout llShareSecond;
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  public final RelativeLayout relShareZanwei;
  @NonNull
  public final TextView tvConfirm;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final TextView tvTitle;
  /**
   * -1 sets every bit, so a bind reads as pending from creation; invalidateAll narrows it to 0x1.
   */
  private long dirtyFlags = -1L;

  static {
    // Eleven ids fill slots 1 to 11, and slot 0 stays for the root; each number must match the
    // index cast in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rel_share_zanwei, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.ll_close, 3);
    sViewsWithIds.put(R.id.iv_back, 4);
    sViewsWithIds.put(R.id.tv_name, 5);
    sViewsWithIds.put(R.id.ll_share, 6);
    sViewsWithIds.put(R.id.iv_right, 7);
    // Ids ending in 1 go to the fields named Second: ll_share1 in slot 8 becomes llShareSecond,
    // and iv_right1 in slot 9 becomes ivRightSecond.
    sViewsWithIds.put(R.id.ll_share1, 8);
    sViewsWithIds.put(R.id.iv_right1, 9);
    sViewsWithIds.put(R.id.ll_set, 10);
    sViewsWithIds.put(R.id.tv_confirm, 11);
  }

  public ShareSettingBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root, 0);
    // Twelve slots are the root plus eleven ids, so bindings[11], the last index read, is in
    // range.
    final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
    this.ivBack = (ImageView) bindings[4];
    this.ivRight = (ImageView) bindings[7];
    this.ivRightSecond = (ImageView) bindings[9];
    this.llClose = (LinearLayout) bindings[3];
    this.llSet = (LinearLayout) bindings[10];
    this.llShare = (LinearLayout) bindings[6];
    this.llShareSecond = (LinearLayout) bindings[8];
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the mapping tag on the root so setRootTag can attach this binding to it.
    this.rootLayout.setTag(null);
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
    // The copy and the reset happen together under the lock, so hasPendingBindings is false
    // afterwards unless invalidateAll runs again.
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
