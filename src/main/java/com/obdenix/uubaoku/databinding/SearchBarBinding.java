/*
 * Binds a header whose single dynamic value is the hint of its EditText. setHint() stores the
 * text, sets bit 0x1, notifies property id 2 and requests a rebind, while invalidateAll() sets bit
 * 0x2. executeBindings() takes and clears the flags under the lock, then writes the stored hint if
 * either bit was set. dirtyFlags is shared by the setter, hasPendingBindings() and the pass, and
 * each access to it is guarded by synchronized(this).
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
import android.widget.TextView;

import com.obdenix.uubaoku.R;

public class SearchBarBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  public final ImageView btnBack;
  @NonNull
  public final TextView searchButton;
  @NonNull
  public final EditText searchEdit;
  @NonNull
  public final LinearLayout layTopStatusBar;
  @NonNull
  private final LinearLayout rootLayout;
  @Nullable
  private String hint;
  /**
   * Starts with every bit set until the constructor's invalidateAll() sets 0x2. Bit 0x1 marks a
   * new hint and 0x2 a full rebind.
   */
  private long dirtyFlags = -1;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only three ids are mapped. Slot 1, the EditText, has no entry here, so mapBindings locates
    // it by its binding tag, giving five slots with the root.
    sViewsWithIds.put(R.id.lay_topstatusbar, 2);
    sViewsWithIds.put(R.id.btn_back, 3);
    sViewsWithIds.put(R.id.butSearch, 4);
  }

  public SearchBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.btnBack = (ImageView) bindings[3];
    this.searchButton = (TextView) bindings[4];
    this.searchEdit = (EditText) bindings[1];
    // Clears the tag mapBindings used to locate this view, since it has no id entry in the map
    // above.
    this.searchEdit.setTag(null);
    this.layTopStatusBar = (LinearLayout) bindings[2];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 0x2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    switch(variableId) {
      case 2: {
        // A null value is stored as is; any other non-String object throws ClassCastException in
        // this cast.
        setHint((String) variable);
        return true;
      }
    }
    return false;
  }

  public void setHint(@Nullable String hint) {
    this.hint = hint;
    synchronized(this) {
      // Example: after a pass the flags are 0; setHint("x") makes them 0x1, and the next pass
      // writes "x" as the EditText hint.
      this.dirtyFlags |= 0x1;
    }
    notifyPropertyChanged(2);
    // Schedules executeBindings(). Without this call the new hint would wait until something else
    // triggered a pass.
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String hint = this.hint;
    // Mask 0x3 covers both bits. Flags of 0x1 after setHint or 0x2 after invalidateAll() both write the hint,
    // and 0 skips it.
    if ((dirtyFlags & 0x3) != 0) {
      this.searchEdit.setHint(hint);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
