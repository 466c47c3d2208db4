/*
 * Uses ButterKnife's binding class to find the required bottom notice TextView by id in the source
 * view and assign it to the activity's field. unbind clears that field and then the base bindings,
 * and a second unbind throws IllegalStateException.
 */
package com.obdenix.uubaoku.module.freeprobation.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class ProbationJMPBActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ProbationJMPBActivity activity;

  @UiThread
  public ProbationJMPBActivity_ViewBinding(ProbationJMPBActivity target, View source) {
    super(target, source);
    this.activity = target;

    activity.tet_content_bottom=Utils.findRequiredViewAsType(source,R.id.tet_content_bottom,"field 'tet_content_bottom'", TextView.class);

  }

  @Override
  public void unbind() {
    ProbationJMPBActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.tet_content_bottom=null;

    super.unbind();
  }
}
