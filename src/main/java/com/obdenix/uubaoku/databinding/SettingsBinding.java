/*
 * Holds typed references to a settings screen's rows, texts, images and avatar, plus the binding
 * of an included layout. The constructor asks mapBindings for a sixteen-slot array, casts slots 2
 * to 15 into their fields, makes slot 1 a contained binding and requests the first pass.
 * mDirtyFlags, under the lock on this, is set by invalidateAll and onChangeIncludedCapacity and
 * checked by hasPendingBindings. executeBindings clears it and then runs the included binding's
 * pass.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class SettingsBinding extends ViewDataBinding {

  /**
   * Size 16 equals the slot count; the include under root slot 0 fills slot 1.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  /**
   * Fourteen ids fill slots 2 to 15 in the order listed. For example, img_erweima goes to slot 5
   * and is cast as qrCodeImage, and tet_loginout goes to slot 15 as logoutText.
   */
  @Nullable
  private static final SparseIntArray viewsWithIds;
  @NonNull
  public final ImageView qrCodeImage;
  @NonNull
  public final ImageView arrowImage;
  @NonNull
  public final RelativeLayout addressLayout;
  /**
   * Filled from slot 1 and registered as a contained binding. invalidateAll, hasPendingBindings
   * and executeBindings all call into it.
   */
  @Nullable
  public final IncludeCapacityRob1Binding includedCapacity;
  @NonNull
  public final CircleImageView userAvatar;
  /**
   * Bit 0 marks an included-binding change and bit 1 a full invalidation; -1 sets every bit before
   * construction completes.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  public final RelativeLayout userManagerLayout;
  @NonNull
  public final RelativeLayout visitionLayout;
  @NonNull
  public final RelativeLayout clearCacheLayout;
  @NonNull
  public final TextView accountSecurityText;
  @NonNull
  public final TextView addressText;
  @NonNull
  public final TextView logoutText;
  @NonNull
  public final TextView payText;
  @NonNull
  public final TextView visitionText;
  @NonNull
  public final TextView cacheText;
  @NonNull
  public final TextView userNameText;

  static {
    includedLayouts = new ViewDataBinding.IncludedLayouts(16);
    includedLayouts.setIncludes(0, new String[] {"include_capacity_rob1"},
        new int[] {1}, new int[] {R.layout.include_capacity_rob1});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.res_usermanager, 2);
    viewsWithIds.put(R.id.img_user, 3);
    viewsWithIds.put(R.id.userName, 4);
    viewsWithIds.put(R.id.img_erweima, 5);
    viewsWithIds.put(R.id.img_jiantou, 6);
    viewsWithIds.put(R.id.res_address, 7);
    viewsWithIds.put(R.id.tet_address, 8);
    viewsWithIds.put(R.id.tet_account_security, 9);
    viewsWithIds.put(R.id.tet_pay, 10);
    viewsWithIds.put(R.id.rl_clear_cache, 11);
    viewsWithIds.put(R.id.tv_cache, 12);
    viewsWithIds.put(R.id.res_visition, 13);
    viewsWithIds.put(R.id.tet_visition, 14);
    viewsWithIds.put(R.id.tet_loginout, 15);
  }

  public SettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // One observable local field, handled as id 0 in onFieldChange.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 16, includedLayouts, viewsWithIds);
    this.qrCodeImage = (ImageView) bindings[5];
    this.arrowImage = (ImageView) bindings[6];
    this.userAvatar = (CircleImageView) bindings[3];
    this.includedCapacity = (IncludeCapacityRob1Binding) bindings[1];
    setContainedBinding(this.includedCapacity);
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the tag used to locate the root view.
    this.rootLayout.setTag(null);
    this.addressLayout = (RelativeLayout) bindings[7];
    this.userManagerLayout = (RelativeLayout) bindings[2];
    this.visitionLayout = (RelativeLayout) bindings[13];
    this.clearCacheLayout = (RelativeLayout) bindings[11];
    this.accountSecurityText = (TextView) bindings[9];
    this.addressText = (TextView) bindings[8];
    this.logoutText = (TextView) bindings[15];
    this.payText = (TextView) bindings[10];
    this.visitionText = (TextView) bindings[14];
    this.cacheText = (TextView) bindings[12];
    this.userNameText = (TextView) bindings[4];
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      // Exactly 2 after this, whatever bits were set before.
      mDirtyFlags = 2L;
    }
    // Passes the invalidation into the included layout before the rebind is requested.
    includedCapacity.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending included binding is enough to report pending work here.
    if (includedCapacity.hasPendingBindings()) {
      return true;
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
    // Only local field 0 is dispatched; any other id returns false.
    switch (localFieldId) {
      case 0: {
        return onChangeIncludedCapacity((IncludeCapacityRob1Binding) object, fieldId);
      }
    }
    return false;
  }

  private boolean onChangeIncludedCapacity(IncludeCapacityRob1Binding IncludedCapacity, int fieldId) {
    // Field id 0 sets bit 0, so flags of 0 after a pass become 1. Other ids return false.
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing in one locked step keeps bits set during the pass for the next one.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The included layout runs its own pass after this binding's flags are reset.
    executeBindingsOn(includedCapacity);
  }
}
