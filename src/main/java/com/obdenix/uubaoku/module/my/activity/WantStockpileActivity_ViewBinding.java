/*
 * Binds the views of the stockpile screen's layout into fields of WantStockpileActivity, on top of
 * the bindings made by BaseActivity_ViewBinding, and releases them again. The constructor runs the
 * base binding first and then looks up each id in source. unbind clears those fields before
 * handing off to the base unbind, so the two calls form a pair that runs once each, in that order.
 */
package com.obdenix.uubaoku.module.my.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class WantStockpileActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WantStockpileActivity target;

  @UiThread
  public WantStockpileActivity_ViewBinding(WantStockpileActivity target, View source) {
    super(target, source);
    this.target = target;

    target.edTunHuoMoney = Utils.findRequiredViewAsType(source, R.id.edTunHuoMoney, "field 'edTunHuoMoney'", EditText.class);
    target.butWechatPay = Utils.findRequiredViewAsType(source, R.id.butWechatPay, "field 'butWechatPay'", TextView.class);
    target.butAliPay = Utils.findRequiredViewAsType(source, R.id.butAliPay, "field 'butAliPay'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_close = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'll_close'", LinearLayout.class);
    target.ll_set = Utils.findRequiredViewAsType(source, R.id.ll_set, "field 'll_set'", LinearLayout.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    target.tet_money_all = Utils.findRequiredViewAsType(source, R.id.tet_money_all, "field 'tet_money_all'", TextView.class);
    target.lay_weixin = Utils.findRequiredViewAsType(source, R.id.lay_weixin, "field 'lay_weixin'", LinearLayout.class);
    target.lay_zhifubao = Utils.findRequiredViewAsType(source, R.id.lay_zhifubao, "field 'lay_zhifubao'", LinearLayout.class);
    target.img_weixin = Utils.findRequiredViewAsType(source, R.id.img_weixin, "field 'img_weixin'", ImageView.class);
    target.img_zhifubao = Utils.findRequiredViewAsType(source, R.id.img_zhifubao, "field 'img_zhifubao'", ImageView.class);
    target.tet_ok = Utils.findRequiredViewAsType(source, R.id.tet_ok, "field 'tet_ok'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local and the field cleared first, so a second unbind finds null
    // and throws instead of nulling the fields twice.
    WantStockpileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edTunHuoMoney = null;
    target.butWechatPay = null;
    target.butAliPay = null;
    target.tv_title = null;
    target.ll_close = null;
    target.ll_set = null;
    target.tv_confirm = null;
    target.tet_money_all = null;
    target.lay_weixin = null;
    target.lay_zhifubao = null;
    target.img_weixin = null;
    target.img_zhifubao = null;
    target.tet_ok = null;

    // The base class is unbound last, after this class's own fields, which reverses the order used
    // in the constructor.
    super.unbind();
  }
}
