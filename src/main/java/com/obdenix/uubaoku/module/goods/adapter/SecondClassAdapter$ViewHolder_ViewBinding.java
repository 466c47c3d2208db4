/*
 * Finds the two views of a SecondClassAdapter row by id and stores them in the holder. The lookup
 * fails with an error naming the field if either view is missing or has the wrong type. unbind
 * clears both fields again.
 */
package com.obdenix.uubaoku.module.goods.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.view.InnerGridView;

public class SecondClassAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SecondClassAdapter.ViewHolder target;

  @UiThread
  public SecondClassAdapter$ViewHolder_ViewBinding(SecondClassAdapter.ViewHolder target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.childrenGv = Utils.findRequiredViewAsType(source, R.id.childrenGv, "field 'childrenGv'", InnerGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondClassAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.childrenGv = null;
  }
}
