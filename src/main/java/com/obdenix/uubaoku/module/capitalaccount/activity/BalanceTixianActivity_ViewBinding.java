/*
 * Binds ten views of BalanceTixianActivity's layout into the activity's fields, and unbind clears
 * them again. The constructor lets the base binding run first, then looks up each view by id and
 * expected class. unbind nulls the same fields before handing off to the base unbind, so any field
 * added to one method must be added to the other.
 */
package com.obdenix.uubaoku.module.capitalaccount.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zcw.togglebutton.ToggleButton;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class BalanceTixianActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only between construction and unbind; null means the bindings have already been cleared.
   */
  private BalanceTixianActivity target;

  @UiThread
  public BalanceTixianActivity_ViewBinding(BalanceTixianActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent from source or the view is
    // not of the given class, so a layout mismatch shows up at bind time rather than later.
    target.img_yinhangka = Utils.findRequiredViewAsType(source, R.id.img_yinhangka, "field 'img_yinhangka'", ImageView.class);
    target.lay_jiaoyi = Utils.findRequiredViewAsType(source, R.id.lay_jiaoyi, "field 'lay_jiaoyi'", LinearLayout.class);
    target.tet_delete_money = Utils.findRequiredViewAsType(source, R.id.tet_delete_money, "field 'tet_delete_money'", TextView.class);
    target.tet_shiji_money = Utils.findRequiredViewAsType(source, R.id.tet_shiji_money, "field 'tet_shiji_money'", TextView.class);
    target.togglebutton = Utils.findRequiredViewAsType(source, R.id.togglebutton, "field 'togglebutton'", ToggleButton.class);
    target.lay_jiaoyi_balance = Utils.findRequiredViewAsType(source, R.id.lay_jiaoyi_balance, "field 'lay_jiaoyi_balance'", LinearLayout.class);
    target.tet_delete_money_balance = Utils.findRequiredViewAsType(source, R.id.tet_delete_money_balance, "field 'tet_delete_money_balance'", TextView.class);
    target.tet_shiji_money_balance = Utils.findRequiredViewAsType(source, R.id.tet_shiji_money_balance, "field 'tet_shiji_money_balance'", TextView.class);
    target.tet_tixianguizhe = Utils.findRequiredViewAsType(source, R.id.tet_tixianguizhe, "field 'tet_tixianguizhe'", TextView.class);
    target.tet_balance_remark = Utils.findRequiredViewAsType(source, R.id.tet_balance_remark, "field 'tet_balance_remark'", TextView.class);
  }

  @Override
  public void unbind() {
    BalanceTixianActivity target = this.target;
    // A second unbind call fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_yinhangka = null;
    target.lay_jiaoyi = null;
    target.tet_delete_money = null;
    target.tet_shiji_money = null;
    target.togglebutton = null;
    target.lay_jiaoyi_balance = null;
    target.tet_delete_money_balance = null;
    target.tet_shiji_money_balance = null;
    target.tet_tixianguizhe = null;
    target.tet_balance_remark = null;

    // Base cleanup runs last, after this subclass has released its own fields.
    super.unbind();
  }
}
