/*
 * Binds the withdrawal-record screen's views by id into fields of WithdrawRecordActivity, after
 * the bindings made by BaseActivity_ViewBinding, and clears them again in unbind. The constructor
 * runs first, and unbind may run only once; a second call throws.
 */
package com.obdenix.uubaoku.module.my.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class WithdrawRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WithdrawRecordActivity target;

  @UiThread
  public WithdrawRecordActivity_ViewBinding(WithdrawRecordActivity target, View source) {
    super(target, source);
    this.target = target;

    target.recordLv = Utils.findRequiredViewAsType(source, R.id.recordLv, "field 'recordLv'", ListView.class);
    target.timeSpinner = Utils.findRequiredViewAsType(source, R.id.timeSpinner, "field 'timeSpinner'", AppCompatSpinner.class);
    target.stateSpinner = Utils.findRequiredViewAsType(source, R.id.stateSpinner, "field 'stateSpinner'", AppCompatSpinner.class);
    target.lay_nodata = Utils.findRequiredViewAsType(source, R.id.lay_nodata, "field 'lay_nodata'", LinearLayout.class);
    target.ll_close = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'll_close'", LinearLayout.class);
    target.ll_set = Utils.findRequiredViewAsType(source, R.id.ll_set, "field 'll_set'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    target.rel_share_zanwei = Utils.findRequiredViewAsType(source, R.id.rel_share_zanwei, "field 'rel_share_zanwei'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing target first makes a repeated unbind throw before any field is touched.
    WithdrawRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordLv = null;
    target.timeSpinner = null;
    target.stateSpinner = null;
    target.lay_nodata = null;
    target.ll_close = null;
    target.ll_set = null;
    target.tv_title = null;
    target.tv_confirm = null;
    target.rel_share_zanwei = null;

    // The base class is unbound after this class's own fields, the reverse of the constructor's
    // order.
    super.unbind();
  }
}
