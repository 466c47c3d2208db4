/*
 * Looks up the views of a header layout once and keeps them as final fields. The header has four
 * clickable LinearLayout groups, four ImageViews, one CircleImageView and a TextView. The
 * constructor hands the id table to mapBindings, which fills an eleven-slot array with the root in
 * slot 0. It casts every slot into its field and then calls invalidateAll, so a rebind is
 * requested at once. Because no variables or observable fields exist, executeBindings only
 * consumes the single flag bit that invalidateAll and the initial value set. hasPendingBindings
 * reports whether that bit is still set.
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
import android.widget.TextView;

import com.obdenix.uubaoku.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeHeaderBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes =
      null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  public final CircleImageView imgClassifyWhite;
  @NonNull
  public final ImageView imgSaoLocation;
  @NonNull
  public final ImageView imgSaoScan;
  @NonNull
  public final ImageView imgSousuoWhite;
  @NonNull
  public final LinearLayout llInputWhite;
  @NonNull
  public final LinearLayout llClassifyWhite;
  @NonNull
  public final LinearLayout llSaoLocation;
  @NonNull
  public final LinearLayout llSaoScan;
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  public final ImageView shareText;
  @NonNull
  public final TextView tetWrite;
  /**
   * -1 means every bit is set, so a bind is pending from construction; invalidateAll sets it to
   * 0x1 and executeBindings to 0.
   */
  private long dirtyFlags = -1L;

  static {
    // Ten ids take slots 1 to 10; each number must match the index read for the same view in the
    // constructor, or the wrong view, or a failing cast, results.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_classify_white, 1);
    sViewsWithIds.put(R.id.img_classify_white, 2);
    sViewsWithIds.put(R.id.ll_sao_scan, 3);
    sViewsWithIds.put(R.id.img_sao_scan, 4);
    // The id linearlayout_input_white fills slot 5, which the constructor stores in llInputWhite.
    sViewsWithIds.put(R.id.linearlayout_input_white, 5);
    sViewsWithIds.put(R.id.img_sousuo_white, 6);
    sViewsWithIds.put(R.id.tet_write, 7);
    sViewsWithIds.put(R.id.ll_sao_location, 8);
    sViewsWithIds.put(R.id.img_sao_location, 9);
    sViewsWithIds.put(R.id.share_text, 10);
  }

  public HomeHeaderBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root, 0);
    // 11 is the root slot plus the ten ids, so bindings[10] is the last valid index.
    final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
    // The view with id img_classify_white must be a CircleImageView, or this cast throws
    // ClassCastException.
    this.imgClassifyWhite = (CircleImageView) bindings[2];
    this.imgSaoLocation = (ImageView) bindings[9];
    this.imgSaoScan = (ImageView) bindings[4];
    this.imgSousuoWhite = (ImageView) bindings[6];
    this.llInputWhite = (LinearLayout) bindings[5];
    this.llClassifyWhite = (LinearLayout) bindings[1];
    this.llSaoLocation = (LinearLayout) bindings[8];
    this.llSaoScan = (LinearLayout) bindings[3];
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root's mapping tag so setRootTag can attach this binding to the root view.
    this.rootLayout.setTag(null);
    this.shareText = (ImageView) bindings[10];
    this.tetWrite = (TextView) bindings[7];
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
    // Reads and zeroes the flags in one locked step, so hasPendingBindings returns false after
    // this runs.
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
