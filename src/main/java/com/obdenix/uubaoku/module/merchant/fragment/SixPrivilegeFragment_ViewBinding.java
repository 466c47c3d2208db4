/*
 * Binds the fragment's CleverRecyclerView from R.id.recyclerview after the base binding runs, and
 * in unbind nulls it before the base unbinds. The fragment's initRecyclerView dereferences this
 * field, so it must run after binding. A second unbind throws because target is already cleared.
 */
package com.obdenix.uubaoku.module.merchant.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment_ViewBinding;

import io.github.luckyandyzhang.cleverrecyclerview.CleverRecyclerView;

/**
 * Auto-generated file. Do not modify!
 */
public class SixPrivilegeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SixPrivilegeFragment target;

  @UiThread
  public SixPrivilegeFragment_ViewBinding(SixPrivilegeFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", CleverRecyclerView.class);
  }

  @Override
  public void unbind() {
    SixPrivilegeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
