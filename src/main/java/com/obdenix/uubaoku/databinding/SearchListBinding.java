/*
 * Gives callers typed references to a search result screen: a no-data panel, a list, and an
 * included search title bar binding. The constructor maps four slots, attaches the title bar, and
 * marks everything dirty. A lock-guarded mask records pending work. It is set by title bar changes
 * and invalidateAll, cleared by executeBindings before it forwards to the title bar, and read by
 * hasPendingBindings together with the title bar's state.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obdenix.uubaoku.R;

public class SearchListBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  public final LinearLayout layNodata;
  @NonNull
  public final RecyclerView recycler;
  /**
   * 0x1 means a title bar change and 0x2 a full invalidation. It is only read or written inside
   * synchronized(this).
   */
  private long mDirtyFlags = -1L;
  @NonNull

  public final LinearLayout rootLayout;

  @Nullable

  public final CommonWhiteSearchTitle1Binding titleBar;

  public SearchListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 1);
    // Four slots: the root at 0, the search title include at 1, lay_nodata at 2 and
    // rec_oldchatmessagelist at 3.
    Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.layNodata = (LinearLayout) bindings[2];
    this.recycler = (RecyclerView) bindings[3];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag((Object) null);
    this.titleBar = (CommonWhiteSearchTitle1Binding) bindings[1];
    setContainedBinding(this.titleBar);
    this.setRootTag(root);
    this.invalidateAll();
  }
  static {
    // Sized to match the four slots passed to mapBindings; the include is nested in slot 0 and
    // bound into slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, new String[]{"common_white_search_title1"},
        new int[]{1}, new int[]{R.layout.common_white_search_title1});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lay_nodata, 2);
    sViewsWithIds.put(R.id.rec_oldchatmessagelist, 3);
  }

  private boolean onChangeHeader(CommonWhiteSearchTitle1Binding Header, int fieldId) {
    // Example: flags 0x2 plus a field-0 change become 0x3 and the method returns true; a non-zero
    // field id returns false.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeHeader((com.obdenix.uubaoku.databinding.CommonWhiteSearchTitle1Binding) object, fieldId);
    }
    return false;
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Clearing inside the lock means a change made while the title bar is being bound sets new
      // bits instead of being overwritten.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
    this.executeBindingsOn(titleBar);
  }


  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    titleBar.invalidateAll();
    this.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (titleBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }
}
