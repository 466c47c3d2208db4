/*
 * Binds the activity's annotated view fields to views by id. The constructor looks up each
 * required view in source, checks it has the stated type and assigns it to target. unbind sets
 * every one back to null. A second unbind throws IllegalStateException because target has already
 * been cleared.
 */
package com.obdenix.uubaoku.module.catering.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;
import com.obdenix.uubaoku.module.newmain.view.SmoothCheckBox;

public class CateringOnlinePayActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CateringOnlinePayActivity target;

  /**
   * The superclass binds its own fields first. findRequiredViewAsType fails when the layout lacks
   * an id or the view has another type, and the quoted field name identifies which one.
   */
  @UiThread
  public CateringOnlinePayActivity_ViewBinding(CateringOnlinePayActivity target, View source) {
    super(target, source);
    this.target = target;

    target.butZhiFuBao = Utils.findRequiredViewAsType(source, R.id.butZhiFuBao, "field 'butZhiFuBao'", SmoothCheckBox.class);
    target.butWeiXin = Utils.findRequiredViewAsType(source, R.id.butWeiXin, "field 'butWeiXin'", SmoothCheckBox.class);
    target.linPay = Utils.findRequiredViewAsType(source, R.id.linPay, "field 'linPay'", LinearLayout.class);
    target.payText = Utils.findRequiredViewAsType(source, R.id.payText, "field 'payText'", TextView.class);
    target.ll_close = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'll_close'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tet_oderNo = Utils.findRequiredViewAsType(source, R.id.tet_oderNo, "field 'tet_oderNo'", TextView.class);
    target.tet_price = Utils.findRequiredViewAsType(source, R.id.tet_price, "field 'tet_price'", TextView.class);
    target.onLinePayLLthj = Utils.findRequiredViewAsType(source, R.id.onlinepay_llthj, "field 'onLinePayLLthj'", LinearLayout.class);
    target.butBalance = Utils.findRequiredViewAsType(source, R.id.butbalance, "field 'butBalance'", SmoothCheckBox.class);
  }

  /**
   * Nulls this class's fields before calling super.unbind, releasing the references in the reverse
   * order of binding.
   */
  @Override
  public void unbind() {
    CateringOnlinePayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.butZhiFuBao = null;
    target.butWeiXin = null;
    target.linPay = null;
    target.payText = null;
    target.ll_close = null;
    target.tv_title = null;
    target.tet_oderNo = null;
    target.tet_price = null;
    target.onLinePayLLthj = null;
    target.butBalance = null;

    super.unbind();
  }
}
