/*
 * Looks up the views of a shop header layout once: scan, search, share and close groups, their
 * icons and a TextView, under a private LinearLayout root. The constructor has mapBindings fill a
 * ten-slot array using the id table and casts each slot into a final field. It then calls
 * invalidateAll, which sets the single flag bit and requests a rebind. executeBindings only clears
 * the bit, since no variables or observable fields exist. hasPendingBindings reports whether the
 * bit is set.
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

public class ShopHeaderBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes =
      null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  public final ImageView imgCloseShop;
  @NonNull
  public final ImageView imgSaoScan;
  @NonNull
  public final ImageView imgShareShop;
  @NonNull
  public final ImageView imgSousuoWhite;
  @NonNull
  public final LinearLayout llInputWhite;
  @NonNull
  public final LinearLayout llCloseShop;
  @NonNull
  public final LinearLayout llSaoScan;
  @NonNull
  public final LinearLayout llShareShop;
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  public final TextView tetWrite;
  /**
   * Every bit is set at first, so a bind is pending from creation; invalidateAll sets 0x1 and
   * executeBindings sets 0.
   */
  private long dirtyFlags = -1L;

  static {
    // The nine ids take slots 1 to 9, because slot 0 holds the root; the constructor reads each
    // field back by the same number.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_sao_scan, 1);
    sViewsWithIds.put(R.id.img_sao_scan, 2);
    // The id linearlayout_input_white lands in slot 3, which the constructor stores as
    // llInputWhite.
    sViewsWithIds.put(R.id.linearlayout_input_white, 3);
    sViewsWithIds.put(R.id.img_sousuo_white, 4);
    sViewsWithIds.put(R.id.tet_write, 5);
    sViewsWithIds.put(R.id.ll_share_shop, 6);
    sViewsWithIds.put(R.id.img_share_shop, 7);
    sViewsWithIds.put(R.id.ll_close_shop, 8);
    sViewsWithIds.put(R.id.img_close_shop, 9);
  }

  public ShopHeaderBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root, 0);
    // Ten slots are the root plus nine ids, so bindings[9] stays in range.
    final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
    this.imgCloseShop = (ImageView) bindings[9];
    this.imgSaoScan = (ImageView) bindings[2];
    this.imgShareShop = (ImageView) bindings[7];
    this.imgSousuoWhite = (ImageView) bindings[4];
    this.llInputWhite = (LinearLayout) bindings[3];
    this.llCloseShop = (LinearLayout) bindings[8];
    this.llSaoScan = (LinearLayout) bindings[1];
    this.llShareShop = (LinearLayout) bindings[6];
    this.rootLayout = (LinearLayout) bindings[0];
    // Removes the mapping tag from the root so setRootTag can attach this binding.
    this.rootLayout.setTag(null);
    this.tetWrite = (TextView) bindings[5];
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
    long dirtyFlags = 0;
    // The flags are copied and zeroed together under the lock, so no invalidateAll is lost between
    // the read and the reset.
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
