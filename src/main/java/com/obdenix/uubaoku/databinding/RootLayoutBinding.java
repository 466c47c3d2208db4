package com.obdenix.uubaoku.databinding;

import android.databinding.f;
import android.databinding.n;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Binding for a bare root layout, with no includes, no mapped ids and no variables.
 */
public class RootLayoutBinding extends n {
  @Nullable
  private static final b_2 sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayout rootLayout;
  private long dirtyFlags = -1;

  static {
    sIncludes = null;
    // With no id map, the only slot is the root, which gives the count of 1 in the constructor.
    sViewsWithIds = null;
  }

  public RootLayoutBinding(@NonNull f bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = a(bindingComponent, root, 1, sIncludes, sViewsWithIds);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    a(root);
    j();
  }

  public void j() {
    synchronized (this) {
      // 0x1 is the only bit used.
      this.dirtyFlags = 0x1;
    }
    f();
  }

  @Override
  public boolean d() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean a(int variableId, @Nullable Object variable) {
    // Every variable id is accepted and ignored.
    return true;
  }

  @Override
  protected boolean a(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void c() {
    // Clears the flags; there is no view to update.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
}
