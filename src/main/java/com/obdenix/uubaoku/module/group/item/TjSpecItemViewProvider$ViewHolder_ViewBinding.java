/*
 * Connects the three views of the spec row holder to their layout ids when the holder is created,
 * and clears them again on unbind.
 */
package com.obdenix.uubaoku.module.group.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;
import com.obdenix.uubaoku.R;

public class TjSpecItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private TjSpecItemViewProvider.ViewHolder target;

  @UiThread
  public TjSpecItemViewProvider$ViewHolder_ViewBinding(TjSpecItemViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the inflated layout or the view is
    // not the expected type. A layout change that drops one of these ids fails here, at holder
    // creation.
    target.proName = Utils.findRequiredViewAsType(source, R.id.tv_proName, "field 'proName'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radioGroup'", RadioGroup.class);
    target.flowlayout_guige = Utils.findRequiredViewAsType(source, R.id.flowlayout_guige, "field 'flowlayout_guige'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TjSpecItemViewProvider.ViewHolder target = this.target;
    // unbind may run only once per binding. A second call finds target already null and throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.proName = null;
    target.radioGroup = null;
    target.flowlayout_guige = null;
  }
}
