/*
 * Looks up the views of a bottom bar layout once: seven text views, a RelativeLayout and the root.
 * It keeps them in final fields and tracks pending rebinds with one flag bit. The constructor
 * fills a nine-slot array through mapBindings and the id table, casts each slot into its field,
 * and then calls invalidateAll to mark a bind as pending. executeBindings only clears that flag,
 * because nothing is bound to these views, so callers use the fields directly.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;

public class GoodsDetailBottomBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes =
      null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final RelativeLayout relCart;
  @NonNull
  public final TextView tetAddcart;
  @NonNull
  public final TextView tetBuynow;
  @NonNull
  public final TextView tetCart;
  @NonNull
  public final TextView tetCartNum;
  @NonNull
  public final TextView tetCollectGoodsdetail;
  @NonNull
  public final TextView tetHomeGoodsdetail;
  @NonNull
  public final TextView tetServiceGoodsdetail;
  /**
   * All bits are set at first, so hasPendingBindings returns true before any bind runs;
   * invalidateAll then sets it to exactly 0x1.
   */
  private long dirtyFlags = -1L;

  static {
    // Slot numbers run from 1 to 8 because slot 0 holds the root; each number must match the index
    // cast in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tet_home_goodsdetail, 1);
    sViewsWithIds.put(R.id.tet_service_goodsdetail, 2);
    sViewsWithIds.put(R.id.tet_collect_goodsdetail, 3);
    sViewsWithIds.put(R.id.tet_addcart, 4);
    sViewsWithIds.put(R.id.rel_cart, 5);
    sViewsWithIds.put(R.id.tet_cart, 6);
    sViewsWithIds.put(R.id.tet_cart_num, 7);
    sViewsWithIds.put(R.id.tet_buynow, 8);
  }

  public GoodsDetailBottomBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root, 0);
    // Nine slots are the root plus the eight ids, so the highest index read, bindings[8], stays in
    // range.
    final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
    this.rootLayout = (LinearLayout) bindings[0];
    // Drops the tag that marked the root for mapping; setRootTag then stores this binding on the
    // root view.
    this.rootLayout.setTag(null);
    this.relCart = (RelativeLayout) bindings[5];
    this.tetAddcart = (TextView) bindings[4];
    this.tetBuynow = (TextView) bindings[8];
    this.tetCart = (TextView) bindings[6];
    this.tetCartNum = (TextView) bindings[7];
    this.tetCollectGoodsdetail = (TextView) bindings[3];
    this.tetHomeGoodsdetail = (TextView) bindings[1];
    this.tetServiceGoodsdetail = (TextView) bindings[2];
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
