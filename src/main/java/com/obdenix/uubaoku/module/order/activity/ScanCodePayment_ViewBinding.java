/*
 * Binds the scan-code payment screen's text, image and layout views by id into ScanCodePayment
 * fields after the base binding runs. unbind clears them before releasing the base binding. Every
 * lookup is required, so an absent id or a view of another class fails at bind time, with the
 * field name in the message.
 */
package com.obdenix.uubaoku.module.order.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class ScanCodePayment_ViewBinding extends BaseActivity_ViewBinding {
  private ScanCodePayment target;

  @UiThread
  public ScanCodePayment_ViewBinding(ScanCodePayment target, View source) {
    super(target, source);

    this.target = target;

    target.tet_online = Utils.findRequiredViewAsType(source, R.id.tet_online, "field 'tet_online'", TextView.class);
    target.lay_seeShop = Utils.findRequiredViewAsType(source, R.id.lay_seeShop, "field 'lay_seeShop'", LinearLayout.class);
    target.scancodepay_text_yd = Utils.findRequiredViewAsType(source, R.id.scancodepay_text_yd, "field 'scancodepay_text_yd'", TextView.class);
    target.scancodepay_text_ydprice = Utils.findRequiredViewAsType(source, R.id.scancodepay_text_ydprice, "field 'scancodepay_text_ydprice'", TextView.class);
    target.scancodepay_img_yd = Utils.findRequiredViewAsType(source, R.id.scancodepay_img_yd, "field 'scancodepay_img_yd'", ImageView.class);
    target.tet_redpack_bili = Utils.findRequiredViewAsType(source, R.id.tet_redpack_bili, "field 'tet_redpack_bili'", TextView.class);
    target.tet_youdian_bili = Utils.findRequiredViewAsType(source, R.id.tet_youdian_bili, "field 'tet_youdian_bili'", TextView.class);
    target.lay_tisheng = Utils.findRequiredViewAsType(source, R.id.lay_tisheng, "field 'lay_tisheng'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ScanCodePayment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound above is nulled here so the payment screen does not keep its views after
    // unbinding.
    target.tet_online = null;
    target.lay_seeShop = null;
    target.scancodepay_text_yd = null;
    target.scancodepay_text_ydprice = null;
    target.scancodepay_img_yd = null;
    target.tet_redpack_bili = null;
    target.tet_youdian_bili = null;
    target.lay_tisheng = null;

    super.unbind();
  }
}
