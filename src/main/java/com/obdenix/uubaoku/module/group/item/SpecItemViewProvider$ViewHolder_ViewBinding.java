/*
 * Binds the two views of a spec-row holder. The constructor finds the name label and the radio
 * group in the row by id and stores them in the holder, and unbind clears them again.
 */
package com.obdenix.uubaoku.module.group.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class SpecItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private SpecItemViewProvider.ViewHolder target;

  @UiThread
  public SpecItemViewProvider$ViewHolder_ViewBinding(SpecItemViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    target.proName = Utils.findRequiredViewAsType(source, R.id.tv_proName, "field 'proName'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecItemViewProvider.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.proName = null;
    target.radioGroup = null;
  }
}
