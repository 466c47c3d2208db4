/*
 * Finds the eight views used by the recharge screen's listeners in the source view and stores them
 * in the activity's fields, after the base binding has done its own part. unbind clears the same
 * fields and then releases the base binding.
 */
package com.obdenix.uubaoku.module.xiukeshop.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class ShowkerRechargeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShowkerRechargeActivity target;

  @UiThread
  public ShowkerRechargeActivity_ViewBinding(ShowkerRechargeActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so the layout must supply all eight ids with these classes.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_close = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'll_close'", LinearLayout.class);
    target.tet_price_yuan = Utils.findRequiredViewAsType(source, R.id.tet_price_yuan, "field 'tet_price_yuan'", TextView.class);
    target.lay_weixin = Utils.findRequiredViewAsType(source, R.id.lay_weixin, "field 'lay_weixin'", LinearLayout.class);
    target.lay_zhifubao = Utils.findRequiredViewAsType(source, R.id.lay_zhifubao, "field 'lay_zhifubao'", LinearLayout.class);
    target.img_weixin = Utils.findRequiredViewAsType(source, R.id.img_weixin, "field 'img_weixin'", ImageView.class);
    target.img_zhifubao = Utils.findRequiredViewAsType(source, R.id.img_zhifubao, "field 'img_zhifubao'", ImageView.class);
    target.tet_ok = Utils.findRequiredViewAsType(source, R.id.tet_ok, "field 'tet_ok'", TextView.class);
  }

  @Override
  public void unbind() {
    ShowkerRechargeActivity target = this.target;
    // The first call clears the target reference, so any later unbind throws here instead of
    // clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.ll_close = null;
    target.tet_price_yuan = null;
    target.lay_weixin = null;
    target.lay_zhifubao = null;
    target.img_weixin = null;
    target.img_zhifubao = null;
    target.tet_ok = null;

    // The base binding is released only after this class's own fields have been cleared.
    super.unbind();
  }
}
