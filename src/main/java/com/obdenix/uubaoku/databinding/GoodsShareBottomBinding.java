/*
 * Looks up the views of a bottom bar with four text views under a LinearLayout root, keeping each
 * in a final field. The constructor maps a five-slot array by id, casts each slot, and calls
 * invalidateAll. That call sets the single flag bit and requests a rebind. The later
 * executeBindings only clears the flag, because these views have no bound data.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;

public class GoodsShareBottomBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes =
      null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final TextView tetAddcartShare;
  @NonNull
  public final TextView tetBuynow;
  @NonNull
  public final TextView tetCollectGoodsdetail;
  @NonNull
  public final TextView tetHomeGoodsdetail;
  /**
   * Begins as -1 (every bit set), so a bind reads as pending until the first executeBindings
   * clears it.
   */
  private long dirtyFlags = -1L;

  static {
    // Maps view ids to array slots 1 to 4; slot 0 is reserved for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tet_home_goodsdetail, 1);
    sViewsWithIds.put(R.id.tet_collect_goodsdetail, 2);
    sViewsWithIds.put(R.id.tet_addcart_share, 3);
    sViewsWithIds.put(R.id.tet_buynow, 4);
  }

  public GoodsShareBottomBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root, 0);
    // 5 equals the root slot plus the four ids, the smallest size that covers bindings[4].
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root's mapping tag before this binding is attached to the root through
    // setRootTag.
    this.rootLayout.setTag(null);
    this.tetAddcartShare = (TextView) bindings[3];
    this.tetBuynow = (TextView) bindings[4];
    this.tetCollectGoodsdetail = (TextView) bindings[2];
    this.tetHomeGoodsdetail = (TextView) bindings[1];
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    // Sets the flag inside the lock; requestRebind follows outside it.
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
