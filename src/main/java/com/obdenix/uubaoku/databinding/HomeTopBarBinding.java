/*
 * Looks up the views of a top bar layout with a RelativeLayout root, keeping each as a final
 * field. The views are five ImageViews, one of them the app's own CircleImageView type, a
 * LinearLayout and two TextViews. The constructor fills a nine-slot array from the id table
 * through mapBindings and casts each slot into its field. It then calls invalidateAll to set the
 * single flag bit and request a rebind. executeBindings clears that bit and binds nothing else,
 * since the layout declares no variables.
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
import com.obdenix.uubaoku.module.newmain.view.CircleImageView;

public class HomeTopBarBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes =
      null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  public final ImageView imgHomeAddress;
  @NonNull
  public final ImageView imgHomeClose;
  @NonNull
  public final CircleImageView imgHomeFaceicon;
  @NonNull
  public final ImageView imgHomeScan;
  @NonNull
  public final ImageView imgHomeShare;
  @NonNull
  public final LinearLayout layHeaderTop;
  @NonNull
  public final RelativeLayout rootLayout;
  @NonNull
  public final TextView tetHomeAddress;
  @NonNull
  public final TextView tetHomeSearch;
  /**
   * Every bit is set at first, so hasPendingBindings is true from creation; invalidateAll replaces
   * this with 0x1.
   */
  private long dirtyFlags = -1L;

  static {
    // Slot 0 is the root, so these eight ids take slots 1 to 8, and the constructor reads them
    // back by the same numbers.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lay_header_top, 1);
    // Slot 2 must hold the app's own CircleImageView, not the library one, or the cast in the
    // constructor fails.
    sViewsWithIds.put(R.id.img_home_faceicon, 2);
    sViewsWithIds.put(R.id.img_home_address, 3);
    sViewsWithIds.put(R.id.tet_home_address, 4);
    sViewsWithIds.put(R.id.img_home_scan, 5);
    sViewsWithIds.put(R.id.img_home_share, 6);
    sViewsWithIds.put(R.id.img_home_close, 7);
    sViewsWithIds.put(R.id.tet_home_search, 8);
  }

  public HomeTopBarBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root, 0);
    // Nine slots are the root plus eight ids; a smaller count would put bindings[8] out of range.
    final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
    this.imgHomeAddress = (ImageView) bindings[3];
    this.imgHomeClose = (ImageView) bindings[7];
    this.imgHomeFaceicon = (CircleImageView) bindings[2];
    this.imgHomeScan = (ImageView) bindings[5];
    this.imgHomeShare = (ImageView) bindings[6];
    this.layHeaderTop = (LinearLayout) bindings[1];
    this.rootLayout = (RelativeLayout) bindings[0];
    // Removes the mapping tag from the root before setRootTag attaches this binding to it.
    this.rootLayout.setTag(null);
    this.tetHomeAddress = (TextView) bindings[4];
    this.tetHomeSearch = (TextView) bindings[8];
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
    // The flags are taken and zeroed together under the lock, so a concurrent invalidateAll is
    // never lost between the read and the reset.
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
