/*
 * Binds a layout holding an EditText (sendVerEdit), a TextView (sendVerNameText), a Switch, a
 * RelativeLayout (selectGroupLayout), an ImageView (iconImage), a TextView (groupNameText) and an
 * included layout whose binding is typed as ShareDialogBinding. mapBindings resolves all eight
 * slots in one pass; the constructor casts them, registers the include as a child and invalidates
 * everything. The include is the one observed field: its changes set bit 1, invalidateAll sets bit
 * 2, and executeBindings clears both before passing the rebind down to the include, setting no
 * view values of its own.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.obdenix.uubaoku.R;

public class SendVerifyBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  public final ImageView iconImage;
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  public final RelativeLayout selectGroupLayout;
  @NonNull
  public final EditText sendVerEdit;
  @NonNull
  public final TextView sendVerNameText;
  @NonNull
  public final Switch sendVerSwitch;
  @NonNull
  public final TextView groupNameText;
  @Nullable
  public final ShareDialogBinding includedRob2;
  /**
   * Starts with every bit set, so the binding counts as dirty even before the constructor calls
   * invalidateAll.
   */
  private long dirtyFlags = -1L;

  static {
    // Eight slots: 0 is the root and the include's parent, 1 the include's binding, and 2 to 7 the
    // views with ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, new String[]{"include_capacity_rob2"}, new int[]{1}, new int[]{R.layout.include_capacity_rob2});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sendver_edit, 2);
    sViewsWithIds.put(R.id.sendver_name, 3);
    sViewsWithIds.put(R.id.sendver_switch, 4);
    sViewsWithIds.put(R.id.rl_select_group, 5);
    sViewsWithIds.put(R.id.iv, 6);
    sViewsWithIds.put(R.id.tv_group_name, 7);
  }

  public SendVerifyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // One observed local field, the include, handled in onFieldChange case 0.
    super(bindingComponent, root, 1);
    Object[] os = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.includedRob2 = (ShareDialogBinding) os[1];
    // Linking the include as a contained binding lets invalidateAll, hasPendingBindings and
    // executeBindings reach it.
    setContainedBinding(this.includedRob2);
    // Casts follow the slot numbers in sViewsWithIds; iv is slot 6 and tv_group_name is slot 7.
    this.iconImage = (ImageView) os[6];
    this.rootLayout = (LinearLayout) os[0];
    // The root is found by tag, not by id, so that tag is cleared once mapping is done and
    // setRootTag tags the root with this binding.
    this.rootLayout.setTag(null);
    this.selectGroupLayout = (RelativeLayout) os[5];
    this.sendVerEdit = (EditText) os[2];
    this.sendVerNameText = (TextView) os[3];
    this.sendVerSwitch = (Switch) os[4];
    this.groupNameText = (TextView) os[7];
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      // Assigned rather than ORed, so any pending bit 1 is replaced by the full-rebind bit.
      dirtyFlags = 2;
    }
    // The child is invalidated too, so both bindings stay pending until the next pass.
    includedRob2.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // This binding's own flags are checked first, then the include's.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (includedRob2.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Only id 0 is observed; any other id returns false.
        return onChangeIncludedRob2((ShareDialogBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeIncludedRob2(ShareDialogBinding IncludedRob2, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          // ORing keeps a pending bit 2, so for example flags 2 become 3.
          dirtyFlags |= 0x1;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      // The snapshot and the reset happen under one lock, so a change raised during the child's
      // pass is kept for the next one.
      this.dirtyFlags = 0;
    }
    executeBindingsOn(this.includedRob2);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every variable id is accepted, and nothing is stored.
    return true;
  }
}
