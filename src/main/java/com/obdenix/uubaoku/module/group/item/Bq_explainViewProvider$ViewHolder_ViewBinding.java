/*
 * Fills the three view fields of the group-buy summary row holder and clears them again. The
 * constructor finds each view in the root by id; the lookups are required, so a layout missing one
 * fails right away. unbind() nulls the target before clearing the fields, so calling it a second
 * time throws instead of running twice.
 */
package com.obdenix.uubaoku.module.group.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class Bq_explainViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private Bq_explainViewProvider.ViewHolder target;

  @UiThread
  public Bq_explainViewProvider$ViewHolder_ViewBinding(Bq_explainViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    target.lin_more = Utils.findRequiredViewAsType(source, R.id.lin_more, "field 'lin_more'", RelativeLayout.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    target.tet_num_can = Utils.findRequiredViewAsType(source, R.id.tet_num_can, "field 'tet_num_can'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Bq_explainViewProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_more = null;
    target.tv_more = null;
    target.tet_num_can = null;
  }
}
