/*
 * Connects a FinanceDetailViewProvider.ViewHolder to its row views. The constructor looks up seven
 * ids under source and stores each cast view in the matching field. unbind sets those fields to
 * null and releases the holder. unbind works once; a second call finds target null and throws
 * IllegalStateException.
 */
package com.obdenix.uubaoku.module.my.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class FinanceDetailViewProvider$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated call is detected.
   */
  private FinanceDetailViewProvider.ViewHolder target;

  @UiThread
  public FinanceDetailViewProvider$ViewHolder_ViewBinding(FinanceDetailViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    // If an id is missing, or its view has another type, binding stops with an exception that
    // names the field.
    target.tv_stockpile_type = Utils.findRequiredViewAsType(source, R.id.tv_stockpile_type, "field 'tv_stockpile_type'", TextView.class);
    target.tv_stockpile_num = Utils.findRequiredViewAsType(source, R.id.tv_stockpile_num, "field 'tv_stockpile_num'", TextView.class);
    target.tv_stockpile_money = Utils.findRequiredViewAsType(source, R.id.tv_stockpile_money, "field 'tv_stockpile_money'", TextView.class);
    target.tv_stockpile_date = Utils.findRequiredViewAsType(source, R.id.tv_stockpile_date, "field 'tv_stockpile_date'", TextView.class);
    target.tv_stockpile_charge = Utils.findRequiredViewAsType(source, R.id.tv_stockpile_charge, "field 'tv_stockpile_charge'", TextView.class);
    target.ll_month = Utils.findRequiredViewAsType(source, R.id.ll_month, "field 'll_month'", LinearLayout.class);
    target.tet_copy = Utils.findRequiredViewAsType(source, R.id.tet_copy, "field 'tet_copy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanceDetailViewProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first means any later call fails the check above.
    this.target = null;

    target.tv_stockpile_type = null;
    target.tv_stockpile_num = null;
    target.tv_stockpile_money = null;
    target.tv_stockpile_date = null;
    target.tv_stockpile_charge = null;
    target.ll_month = null;
    target.tet_copy = null;
  }
}
