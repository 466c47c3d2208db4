/*
 * Gives callers typed references to a report screen: a reported-user label, a list of options, a
 * report text, and an included yellow title bar binding. The constructor maps five slots, stores
 * the title bar and attaches it, keeps the remaining views, and finally calls invalidateAll.
 * Pending work is tracked in mDirtyFlags under the object lock. Title bar changes and
 * invalidateAll set bits, executeBindings clears them and runs the title bar's bindings, and
 * hasPendingBindings checks this object and then the title bar.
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

public class ReportBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  private long mDirtyFlags = -1L;

  @Nullable

  public final CommonYellowTitleBarBinding titleBar;
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  public final RecyclerView reportRecycler;
  @NonNull
  public final TextView reportText;
  @NonNull
  public final TextView reportUserNameText;

  public ReportBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 1);
    // Five slots: 0 is the root, 1 the title bar, 2 tet_reportusername, 3 recycler_report and 4
    // tet_report.
    Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.titleBar = (CommonYellowTitleBarBinding) bindings[1];
    setContainedBinding(this.titleBar);
    this.rootLayout = (LinearLayout) bindings[0];
    // The root tag is cleared once it has served the mapping, and setRootTag then ties this
    // binding to the root view.
    this.rootLayout.setTag((Object) null);
    this.reportRecycler = (RecyclerView) bindings[3];
    this.reportText = (TextView) bindings[4];
    this.reportUserNameText = (TextView) bindings[2];
    this.setRootTag(root);
    this.invalidateAll();
  }
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[]{"common_yellow_title_bar"},
        new int[]{1}, new int[]{R.layout.common_yellow_title_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tet_reportusername, 2);
    sViewsWithIds.put(R.id.recycler_report, 3);
    sViewsWithIds.put(R.id.tet_report, 4);
  }

  private boolean onChangeTitleBar(CommonYellowTitleBarBinding TitleBar, int fieldId) {
    // Field id 0 ORs 0x1 into the mask and returns true, so the base class schedules a rebind;
    // other ids are ignored.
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
      // Sets exactly 0x2 and discards any earlier bits, then cascades to the title bar and
      // requests a rebind.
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
    // Reached only when the local mask is zero, so pending work inside the included layout still
    // counts.
    if (titleBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }
}
