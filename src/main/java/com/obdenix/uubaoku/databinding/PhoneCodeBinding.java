/*
 * Looks up the views of a phone-and-code input layout: two EditTexts, a TextView and a
 * RelativeLayout under a LinearLayout root. The constructor maps a five-slot array by id and casts
 * each slot into a final field. It then calls invalidateAll, which sets one flag bit and requests
 * a rebind. executeBindings only clears the flag, because no data is bound to these views.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;

public class PhoneCodeBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes =
      null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final RelativeLayout relDelete;
  @NonNull
  public final EditText etCode;
  @NonNull
  public final TextView tvGetCode;
  @NonNull
  public final EditText etPhoneNum;
  /**
   * Starts as -1 (all bits set), so a bind is pending until invalidateAll sets 0x1 and
   * executeBindings clears it.
   */
  private long dirtyFlags = -1L;

  static {
    // The field names differ from these ids: tv_phone_num1 in slot 1 becomes etPhoneNum, and
    // tv_code in slot 3 becomes etCode, so both ids must name EditText views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_phone_num1, 1);
    sViewsWithIds.put(R.id.rel_delete1, 2);
    sViewsWithIds.put(R.id.tv_code, 3);
    sViewsWithIds.put(R.id.tv_get_code, 4);
  }

  public PhoneCodeBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root, 0);
    // Five slots hold the root plus four ids, covering bindings[4].
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root's mapping tag before setRootTag stores this binding there.
    this.rootLayout.setTag(null);
    this.relDelete = (RelativeLayout) bindings[2];
    this.etCode = (EditText) bindings[3];
    this.tvGetCode = (TextView) bindings[4];
    this.etPhoneNum = (EditText) bindings[1];
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
      }
  }
