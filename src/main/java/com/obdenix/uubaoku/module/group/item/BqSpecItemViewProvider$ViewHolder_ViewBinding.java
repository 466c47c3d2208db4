/*
 * Fills the three view fields of a spec row holder and clears them again. The constructor finds
 * each view in the given root by id and stores it in the holder. The lookups are required, so a
 * layout missing any of these ids fails as soon as the binding is built. unbind() works once: it
 * drops the target first, so a second call throws.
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

public class BqSpecItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private BqSpecItemViewProvider.ViewHolder target;

  @UiThread
  public BqSpecItemViewProvider$ViewHolder_ViewBinding(BqSpecItemViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    target.proName = Utils.findRequiredViewAsType(source, R.id.tv_proName, "field 'proName'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radioGroup'", RadioGroup.class);
    target.flowlayout_guige = Utils.findRequiredViewAsType(source, R.id.flowlayout_guige, "field 'flowlayout_guige'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BqSpecItemViewProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.proName = null;
    target.radioGroup = null;
    target.flowlayout_guige = null;
  }
}
