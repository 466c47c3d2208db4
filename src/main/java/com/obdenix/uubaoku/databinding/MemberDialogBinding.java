/*
 * Holds typed references to the views of a member dialog layout, resolved once in the constructor
 * from a nine-slot array filled by mapBindings. The layout has no includes and no observable
 * fields. The dirty-flag cycle is therefore the whole of a pass: invalidateAll sets one bit,
 * hasPendingBindings reports it and executeBindings clears it without touching any view.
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

public class MemberDialogBinding extends ViewDataBinding {

  /**
   * Null because no other layout is included, so mapBindings places only the root and the
   * id-mapped views.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  /**
   * Slots 1 to 8 follow these puts; for example, tet_memeber_price_n lands in slot 7 and becomes
   * memberOriginalPrice.
   */
  @Nullable
  private static final SparseIntArray viewsWithIds;
  @NonNull
  public final ImageView memberTypeImage;
  @NonNull
  public final LinearLayout closeLayout;
  @NonNull
  public final RelativeLayout rootLayout;
  @NonNull
  public final RelativeLayout titleLayout;
  @NonNull
  public final TextView memberPrice;
  @NonNull
  public final TextView memberOriginalPrice;
  @NonNull
  public final TextView memberType;
  @NonNull
  public final TextView submitButton;
  @NonNull
  public final TextView titleText;
  /**
   * After construction only bit 1 is ever set. The initial -1 keeps hasPendingBindings true until
   * the first pass.
   */
  private long mDirtyFlags = -1L;

  static {
    includedLayouts = null;
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.rel_title, 1);
    viewsWithIds.put(R.id.ll_close, 2);
    viewsWithIds.put(R.id.tet_title, 3);
    viewsWithIds.put(R.id.img_member_type, 4);
    viewsWithIds.put(R.id.tet_memeber_type, 5);
    viewsWithIds.put(R.id.tet_memeber_price, 6);
    viewsWithIds.put(R.id.tet_memeber_price_n, 7);
    viewsWithIds.put(R.id.tet_submit, 8);
  }

  public MemberDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero observable local fields, which is why the switch in onFieldChange has no cases.
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds);
    this.memberTypeImage = (ImageView) bindings[4];
    this.closeLayout = (LinearLayout) bindings[2];
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the tag mapBindings used to locate the root view.
    this.rootLayout.setTag(null);
    this.titleLayout = (RelativeLayout) bindings[1];
    this.memberPrice = (TextView) bindings[6];
    this.memberOriginalPrice = (TextView) bindings[7];
    this.memberType = (TextView) bindings[5];
    this.submitButton = (TextView) bindings[8];
    this.titleText = (TextView) bindings[3];
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      // Sets the single flag bit that marks a full rebind as pending.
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
    // Nothing is observed, so every change notification falls through and returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Swapping the flags to zero under the lock is all this pass does; a later invalidateAll sets
    // the bit again.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
