/*
 * Wraps a search input layout: an edit field, a delete image and an included search title, with
 * the root kept private. The constructor fills a four-slot array through mapBindings, links the
 * title as a contained binding and requests the first pass. Dirty flags are set by invalidateAll
 * and onChangeSearchTitle and tested by hasPendingBindings. executeBindings clears them and then
 * runs the title's pass.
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

import com.obdenix.uubaoku.R;

public class SearchInputBinding extends ViewDataBinding {

  /**
   * Four slots in all: the root in 0, the included title in 1, the input in 2 and the delete image
   * in 3.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final SparseIntArray viewsWithIds;
  @NonNull
  public final EditText editInput;
  @NonNull
  public final ImageView deleteImage;
  @Nullable
  public final SearchTitleBinding searchTitle;
  @NonNull
  private final LinearLayout rootLayout;
  /**
   * Bit 0 marks a title change and bit 1 is set by invalidateAll; -1 at the start marks everything
   * pending.
   */
  private long mDirtyFlags = -1L;

  static {
    includedLayouts = new ViewDataBinding.IncludedLayouts(4);
    includedLayouts.setIncludes(0, new String[] {"common_white_search_title1"},
        new int[] {1}, new int[] {R.layout.common_white_search_title1});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.edit_input, 2);
    viewsWithIds.put(R.id.img_delete, 3);
  }

  public SearchInputBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds);
    this.editInput = (EditText) bindings[2];
    this.deleteImage = (ImageView) bindings[3];
    this.searchTitle = (SearchTitleBinding) bindings[1];
    setContainedBinding(this.searchTitle);
    this.rootLayout = (LinearLayout) bindings[0];
    // Removes the mapping tag from the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      // Sets exactly 2, discarding any earlier title bit.
      mDirtyFlags = 2L;
    }
    searchTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the title makes this binding pending as well.
    if (searchTitle.hasPendingBindings()) {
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
    switch (localFieldId) {
      case 0: {
        return onChangeSearchTitle((SearchTitleBinding) object, fieldId);
      }
    }
    return false;
  }

  private boolean onChangeSearchTitle(SearchTitleBinding SearchTitle, int fieldId) {
    // Field id 0 ORs in bit 0, so flags of 0 become 1 and flags of 2 become 3. Any other id
    // returns false and changes nothing.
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
    // Reading and resetting under one lock means a flag raised during the pass starts another one.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The included title then executes its own pending bindings.
    executeBindingsOn(searchTitle);
  }
}
