/*
 * Maps a view tree of 17 slots into typed fields, one of which is a nested
 * IncludeCapacityRob1Binding. The binding has no variables of its own, so the nested binding is
 * the only part that reacts to change. The constructor fills the fields from mapBindings and then
 * calls invalidateAll(). That sets bit 0x2, invalidates the nested binding and schedules a pass.
 * executeBindings() clears dirtyFlags and then runs the nested binding's pending work. dirtyFlags
 * is shared by the setters, hasPendingBindings() and the binding pass, and each access to it is
 * guarded by synchronized(this).
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.obdenix.uubaoku.R;

public class ApplicantBinding extends ViewDataBinding {
  /**
   * Declares one include: the include tag inside slot 0, the root, is bound into slot 1 as
   * IncludeCapacityRob1Binding.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  public final RecyclerView applicantRecyclerView;
  @NonNull
  public final TextView textQt;
  @NonNull
  public final CountdownView textTime;
  @NonNull
  public final TextView textInvite;
  @NonNull
  public final ImageView imgGoods;
  @NonNull
  public final LinearLayout linearTime;
  @Nullable
  public final IncludeCapacityRob1Binding includeCapacityRob;
  @NonNull
  public final LinearLayout layMfsyTop;
  @NonNull
  public final TextView tetMfNum;
  @NonNull
  public final LinearLayout layXysyTop;
  @NonNull
  public final TextView tetEndContent;
  @NonNull
  public final RecyclerView userList;
  @NonNull
  public final TextView tetGoodsName;
  @NonNull
  public final TextView tetGoodsTitle;
  @NonNull
  public final TextView tetGoodNum;
  @NonNull
  public final TextView tetGoodsPrice;
  @NonNull
  private final LinearLayout rootLayout;
  /**
   * Starts with every bit set. The invalidateAll() call in the constructor then replaces this with 0x2.
   */
  private long dirtyFlags = -1;

  static {
    // 17 is the total slot count: slot 0 is the root, slot 1 the include and slots 2 to 16 the
    // id-mapped views. It must match the count passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(17);
    sIncludes.setIncludes(0, new String[] {"include_capacity_rob1"}, new int[] {1}, new int[] {R.layout.include_capacity_rob1});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lay_mfsy_top, 2);
    sViewsWithIds.put(R.id.tet_mf_num, 3);
    sViewsWithIds.put(R.id.lay_xysy_top, 4);
    sViewsWithIds.put(R.id.applicant_text_yqhy, 5);
    sViewsWithIds.put(R.id.applicant_linear_time, 6);
    sViewsWithIds.put(R.id.applicant_text_time, 7);
    sViewsWithIds.put(R.id.tet_endcontent, 8);
    sViewsWithIds.put(R.id.userList, 9);
    sViewsWithIds.put(R.id.img_goods, 10);
    sViewsWithIds.put(R.id.tet_goodsname, 11);
    sViewsWithIds.put(R.id.tet_goodstitle, 12);
    sViewsWithIds.put(R.id.tet_goodnum, 13);
    sViewsWithIds.put(R.id.tet_goodsprice, 14);
    sViewsWithIds.put(R.id.applicant_text_qt, 15);
    sViewsWithIds.put(R.id.applicant_recyclerview, 16);
  }

  public ApplicantBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 1 reserves one observed local field, id 0, which onFieldChange treats as the included
    // binding.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
    this.applicantRecyclerView = (RecyclerView) bindings[16];
    this.textQt = (TextView) bindings[15];
    this.textTime = (CountdownView) bindings[7];
    this.textInvite = (TextView) bindings[5];
    this.imgGoods = (ImageView) bindings[10];
    this.linearTime = (LinearLayout) bindings[6];
    this.includeCapacityRob = (IncludeCapacityRob1Binding) bindings[1];
    // Registers this binding as the include's container, so the include's rebind requests are
    // forwarded to this binding.
    setContainedBinding(this.includeCapacityRob);
    this.layMfsyTop = (LinearLayout) bindings[2];
    this.tetMfNum = (TextView) bindings[3];
    this.layXysyTop = (LinearLayout) bindings[4];
    this.tetEndContent = (TextView) bindings[8];
    this.userList = (RecyclerView) bindings[9];
    this.tetGoodsName = (TextView) bindings[11];
    this.tetGoodsTitle = (TextView) bindings[12];
    this.tetGoodNum = (TextView) bindings[13];
    this.tetGoodsPrice = (TextView) bindings[14];
    // Slot 0 is always the root view passed in, here cast to LinearLayout.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Must follow the field assignments, because invalidateAll() dereferences includeCapacityRob;
    // called earlier, it would hit a null field.
    invalidateAll();
  }

  /**
   * Sets bit 0x2, meaning a full rebind, then cascades the invalidation so the include's own views
   * are rebound too, then schedules the pass that ends in executeBindings().
   */
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 0x2;
    }
    this.includeCapacityRob.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    // Work pending in the include counts as pending here, because executeBindings() is what runs
    // the include's bindings.
    if (this.includeCapacityRob.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id and stores nothing; the class has no variable fields.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local id 0 is the only slot reserved in the super call, so other ids report no change.
    if (localFieldId != 0) {
      return false;
    }
    return onIncludeChanged((IncludeCapacityRob1Binding) object, fieldId);
  }

  /**
   * Field id 0 sets bit 0x1. For example, flags of 0x2 after invalidateAll() become 0x3, and the
   * next pass resets them to 0. Returning true reports that a rebind is needed.
   */
  private boolean onIncludeChanged(IncludeCapacityRob1Binding user, int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized (this) {
          this.dirtyFlags |= 0x1;
        }
        return true;
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Runs the include's pending bindings inside this pass, after this binding's flags are cleared
    // under the lock.
    executeBindingsOn(this.includeCapacityRob);
  }
}
