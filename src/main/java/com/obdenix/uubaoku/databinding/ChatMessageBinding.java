/*
 * Holds typed references to the views of a chat message layout and to the binding of an included
 * search title layout. The constructor has mapBindings fill a nine-slot array, casts each slot
 * into its field, makes the title a contained binding and requests a first pass. The methods share
 * mDirtyFlags, guarded by the lock on this. invalidateAll and onChangeSearchTitle set bits in it,
 * and hasPendingBindings reads it. executeBindings clears it and then forwards the pass to the
 * included title.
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
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.newmain.view.CircleImageView;

public class ChatMessageBinding extends ViewDataBinding {

  /**
   * The single include sits directly under slot 0, the root, and its binding fills slot 1 of the
   * nine-slot array.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  /**
   * Maps each view id to the slot mapBindings writes that view into. For example, edit_input lands
   * in slot 6, which the constructor casts to EditText as editInput.
   */
  @Nullable
  private static final SparseIntArray viewsWithIds;
  @NonNull
  public final EditText editInput;
  @NonNull
  public final CircleImageView userIcon;
  @Nullable
  public final SearchTitleBinding searchTitle;
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final TextView xiukeTag;
  @NonNull
  public final TextView inputNum;
  @NonNull
  public final TextView submitButton;
  @NonNull
  public final TextView userName;
  @NonNull
  public final TextView userTime;
  /**
   * Bit 0 records a change reported by the included title and bit 1 is set by invalidateAll.
   * Starting at -1 sets every bit, so a pass counts as pending before the first invalidateAll.
   */
  private long mDirtyFlags = -1L;

  static {
    includedLayouts = new ViewDataBinding.IncludedLayouts(9);
    includedLayouts.setIncludes(0, new String[] {"common_white_search_title1"},
        new int[] {1}, new int[] {R.layout.common_white_search_title1});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.img_user_icon, 2);
    viewsWithIds.put(R.id.tet_user_name, 3);
    viewsWithIds.put(R.id.tet_user_time, 4);
    viewsWithIds.put(R.id.tet_chatmessagelist_xiuketag, 5);
    viewsWithIds.put(R.id.edit_input, 6);
    viewsWithIds.put(R.id.tet_input_num, 7);
    viewsWithIds.put(R.id.tet_submit, 8);
  }

  public ChatMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The third argument reserves one observable local field, whose id 0 onFieldChange routes to
    // the title handler.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds);
    this.editInput = (EditText) bindings[6];
    this.userIcon = (CircleImageView) bindings[2];
    this.searchTitle = (SearchTitleBinding) bindings[1];
    // Makes this binding the container of the included title.
    setContainedBinding(this.searchTitle);
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the tag mapBindings used to locate the root view.
    this.rootLayout.setTag(null);
    this.xiukeTag = (TextView) bindings[5];
    this.inputNum = (TextView) bindings[7];
    this.submitButton = (TextView) bindings[8];
    this.userName = (TextView) bindings[3];
    this.userTime = (TextView) bindings[4];
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      // Assignment, not OR, so any earlier bit 0 is dropped and the value is exactly 2.
      mDirtyFlags = 2L;
    }
    searchTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // This binding's own flags are checked first under the lock. Only when they are zero does
      // the included title decide the answer.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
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
    // Only local field 0 is known; any other id falls through and returns false.
    switch (localFieldId) {
      case 0: {
        return onChangeSearchTitle((SearchTitleBinding) object, fieldId);
      }
    }
    return false;
  }

  private boolean onChangeSearchTitle(SearchTitleBinding SearchTitle, int fieldId) {
    // Only field id 0 marks this binding dirty, so flags at 2 after invalidateAll become 3. Any
    // other id returns false and leaves the flags alone.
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
    // Reading and zeroing the flags in one locked step keeps a bit set after this point for the
    // next pass instead of losing it.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The included title runs its own pending pass only after this binding's flags are cleared.
    executeBindingsOn(searchTitle);
  }
}
