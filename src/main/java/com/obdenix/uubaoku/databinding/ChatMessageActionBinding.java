/*
 * Gives callers typed references to a chat message action screen: a top selection bar, share, save
 * and delete labels, a no-data panel, a list, and an included yellow title bar binding. The
 * constructor maps eight slots and stores them, attaches the title bar, and calls invalidateAll.
 * Dirty state is a single long guarded by the object lock. It is set by title bar changes and by
 * invalidateAll, and cleared by executeBindings, which only forwards to the title bar.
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
import android.widget.TextView;

import com.obdenix.uubaoku.R;

public class ChatMessageActionBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  public final LinearLayout layNodata;
  @NonNull
  public final LinearLayout laySelectTop;
  @NonNull
  public final RecyclerView recycler;
  private long mDirtyFlags = -1L;
  @NonNull

  public final LinearLayout rootLayout;
  @NonNull

  public final TextView deleteText;
  @NonNull

  public final TextView saveText;
  @NonNull

  public final TextView shareFriendText;

  @Nullable

  public final CommonYellowTitleBarBinding titleBar;

  public ChatMessageActionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 1);
    // Eight slots: the root at 0, the title bar include at 1, and the six id-mapped views at 2 to
    // 7. Casting a slot to the wrong widget type would throw here at construction time.
    Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.layNodata = (LinearLayout) bindings[6];
    this.laySelectTop = (LinearLayout) bindings[2];
    this.recycler = (RecyclerView) bindings[7];
    this.rootLayout = (LinearLayout) bindings[0];
    // Leaves the root with no tag once mapping is done; setRootTag then links this binding to the
    // root view.
    this.rootLayout.setTag((Object) null);
    this.deleteText = (TextView) bindings[5];
    this.saveText = (TextView) bindings[4];
    this.shareFriendText = (TextView) bindings[3];
    this.titleBar = (CommonYellowTitleBarBinding) bindings[1];
    setContainedBinding(this.titleBar);
    this.setRootTag(root);
    this.invalidateAll();
  }
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    // The include sits inside slot 0, the root, and its binding lands in slot 1. That slot is what
    // the constructor casts to CommonYellowTitleBarBinding.
    sIncludes.setIncludes(0, new String[]{"common_yellow_title_bar"},
        new int[]{1}, new int[]{R.layout.common_yellow_title_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lay_select_top, 2);
    sViewsWithIds.put(R.id.tet_sharefriend, 3);
    sViewsWithIds.put(R.id.tet_save, 4);
    sViewsWithIds.put(R.id.tet_delete, 5);
    sViewsWithIds.put(R.id.lay_nodata, 6);
    sViewsWithIds.put(R.id.rec_oldchatmessagelist, 7);
  }

  private boolean onChangeTitleBar(CommonYellowTitleBarBinding TitleBar, int fieldId) {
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
    // localFieldId 0 is the only observed field, declared by the 1 passed to the super
    // constructor. Any other id falls through and returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeTitleBar((com.obdenix.uubaoku.databinding.CommonYellowTitleBarBinding) object, fieldId);
    }
    return false;
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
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
      // Assignment rather than OR: a pending 0x1 becomes 0x2. Both values are non-zero, so
      // hasPendingBindings still reports work.
      mDirtyFlags = 0x2L;
    }
    // Invalidating the contained title bar as well means a full rebind also refreshes the included
    // layout, not just this binding's flags.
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
