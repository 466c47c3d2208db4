/*
 * Attaches BeforeRecordItemViewProvider.ViewHolder to the six views of one record row by id.
 * unbind clears its own holder reference before nulling those fields. ButterKnife.bind in the
 * holder finds this class from the holder's binary name followed by _ViewBinding.
 */
package com.obdenix.uubaoku.module.group.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class BeforeRecordItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private BeforeRecordItemViewProvider.ViewHolder target;

  @UiThread
  public BeforeRecordItemViewProvider$ViewHolder_ViewBinding(BeforeRecordItemViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing from source or the view has another type; the
    // quoted text only labels the field in that message.
    target.record_stage = Utils.findRequiredViewAsType(source, R.id.record_stage, "field 'record_stage'", TextView.class);
    target.record_time = Utils.findRequiredViewAsType(source, R.id.record_time, "field 'record_time'", TextView.class);
    target.record_img = Utils.findRequiredViewAsType(source, R.id.record_img, "field 'record_img'", ImageView.class);
    target.record_name = Utils.findRequiredViewAsType(source, R.id.record_name, "field 'record_name'", TextView.class);
    target.record_num = Utils.findRequiredViewAsType(source, R.id.record_num, "field 'record_num'", TextView.class);
    target.record_rc = Utils.findRequiredViewAsType(source, R.id.record_rc, "field 'record_rc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeforeRecordItemViewProvider.ViewHolder target = this.target;
    // A repeated unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.record_stage = null;
    target.record_time = null;
    target.record_img = null;
    target.record_name = null;
    target.record_num = null;
    target.record_rc = null;
  }
}
