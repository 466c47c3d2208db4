/*
 * Binds a contact list layout: a search row (laySearch with searchPlateEdit), a ListView, an
 * EaseSidebar, a floating header TextView and an included layout whose binding is typed as
 * ShareDialogBinding. A single mapBindings pass fills seven slots, and the constructor casts each
 * into its field and makes the include a child binding. The dirtyFlags word is set to 2 by
 * invalidateAll, gains bit 1 when the include reports a change, and is zeroed by executeBindings,
 * which then only cascades to the include without setting any view content.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.easeui.widget.EaseSidebar;
import com.obdenix.uubaoku.R;

public class ContactSidebarBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  public final TextView floatingHeader;
  @Nullable
  public final ShareDialogBinding includedRob2;
  @NonNull
  public final LinearLayout laySearch;
  @NonNull
  public final ListView listView;
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  public final EditText searchPlateEdit;
  @NonNull
  public final EaseSidebar sidebar;
  /**
   * Starts with every bit set, so hasPendingBindings is true from the moment the binding is built.
   */
  private long dirtyFlags = -1L;

  static {
    // Seven slots: 0 is the root and the include's parent, 1 the include's binding, and 2 to 6 the
    // views with ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, new String[]{"include_capacity_rob2"}, new int[]{1}, new int[]{R.layout.include_capacity_rob2});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lay_search, 2);
    sViewsWithIds.put(R.id.search_plate, 3);
    sViewsWithIds.put(R.id.list, 4);
    sViewsWithIds.put(R.id.sidebar, 5);
    sViewsWithIds.put(R.id.floating_header, 6);
  }

  public ContactSidebarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 1);
    Object[] os = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    // Slots are assigned out of field order; floating_header is slot 6 and list is slot 4, as set
    // in the static block.
    this.floatingHeader = (TextView) os[6];
    this.includedRob2 = (ShareDialogBinding) os[1];
    setContainedBinding(this.includedRob2);
    this.laySearch = (LinearLayout) os[2];
    this.listView = (ListView) os[4];
    this.rootLayout = (LinearLayout) os[0];
    // Clears the tag mapBindings used to find the root, which is absent from sViewsWithIds;
    // setRootTag then tags the root with this binding.
    this.rootLayout.setTag(null);
    this.searchPlateEdit = (EditText) os[3];
    this.sidebar = (EaseSidebar) os[5];
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 2;
    }
    // The child is invalidated too, so both this binding and the include report pending work until
    // the next pass.
    includedRob2.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Reached only when this binding's own flags are zero; the child can still hold pending work
    // on its own.
    if (includedRob2.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only id 0 is observed, so every other id returns false without touching the flags.
    switch (localFieldId) {
      case 0 :
        return onChangeIncludedRob2((ShareDialogBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeIncludedRob2(ShareDialogBinding IncludedRob2, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          // Bit 1 is ORed in, so a full rebind that is already pending is kept.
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
      // The word is read and zeroed under the same lock that the setters use.
      this.dirtyFlags = 0;
    }
    executeBindingsOn(this.includedRob2);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are stored; every call reports true.
    return true;
  }
}
