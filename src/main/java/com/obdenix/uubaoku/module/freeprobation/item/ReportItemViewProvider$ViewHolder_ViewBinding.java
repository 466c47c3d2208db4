/*
 * Connects a ReportItemViewProvider.ViewHolder to the views of its inflated row. The constructor
 * looks up six views by id, checks each one's type and stores it in the matching holder field, and
 * unbind later nulls the same fields. The binding keeps its holder only between those two calls,
 * so unbind works once.
 */
package com.obdenix.uubaoku.module.freeprobation.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.freeprobation.view.NoScrollGridView;
import com.obdenix.uubaoku.module.newmain.view.CircleImageView;

public class ReportItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private ReportItemViewProvider.ViewHolder target;

  @UiThread
  public ReportItemViewProvider$ViewHolder_ViewBinding(ReportItemViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.report_userImg = Utils.findRequiredViewAsType(source, R.id.report_userImg, "field 'report_userImg'", CircleImageView.class);
    target.degreeName = Utils.findRequiredViewAsType(source, R.id.degreeName, "field 'degreeName'", TextView.class);
    target.report_userName = Utils.findRequiredViewAsType(source, R.id.report_userName, "field 'report_userName'", TextView.class);
    target.report_time = Utils.findRequiredViewAsType(source, R.id.report_time, "field 'report_time'", TextView.class);
    target.report_context = Utils.findRequiredViewAsType(source, R.id.report_context, "field 'report_context'", TextView.class);
    target.gridImage = Utils.findRequiredViewAsType(source, R.id.gridImage, "field 'gridImage'", NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportItemViewProvider.ViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.report_userImg = null;
    target.degreeName = null;
    target.report_userName = null;
    target.report_time = null;
    target.report_context = null;
    target.gridImage = null;
  }
}
