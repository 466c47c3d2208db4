/*
 * Fills in and later clears the eight view fields of WithdrawRecordAdapter.ViewHolder. The
 * constructor looks up each view by resource id in the row view and stores it on the holder, cast
 * to its type. unbind drops the holder reference and nulls each of those fields, and it throws if
 * called again.
 */
package com.obdenix.uubaoku.module.my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class WithdrawRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; a null value marks the binding as already cleared.
   */
  private WithdrawRecordAdapter.ViewHolder target;

  @UiThread public WithdrawRecordAdapter$ViewHolder_ViewBinding(WithdrawRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from source or the view has
    // another type.
    target.bankImgIv = Utils.findRequiredViewAsType(source, R.id.bankImgIv, "field 'bankImgIv'", ImageView.class);
    target.bankNameTv = Utils.findRequiredViewAsType(source, R.id.bankNameTv, "field 'bankNameTv'", TextView.class);
    target.bankCardTv = Utils.findRequiredViewAsType(source, R.id.bankCardTv, "field 'bankCardTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.moneyTv, "field 'moneyTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.typeTv, "field 'typeTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.statusTv, "field 'statusTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.checkTimeTv = Utils.findRequiredViewAsType(source, R.id.checkTimeTv, "field 'checkTimeTv'", TextView.class);
  }

  @Override @CallSuper public void unbind() {
    WithdrawRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind fails at the guard above.
    this.target = null;

    // Nulling the fields stops the holder from keeping references to the row's views.
    target.bankImgIv = null;
    target.bankNameTv = null;
    target.bankCardTv = null;
    target.moneyTv = null;
    target.typeTv = null;
    target.statusTv = null;
    target.timeTv = null;
    target.checkTimeTv = null;
  }
}
