/*
 * Binds the views of an online payment screen to the fields of OrderOnlinePayActivity and releases
 * them again. The constructor first lets BaseActivity_ViewBinding bind its own views. It then
 * looks up each view in source by resource id and assigns it to the activity. unbind reverses this
 * and may run only once after binding.
 */
package com.obdenix.uubaoku.module.order.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;
import com.obdenix.uubaoku.module.newmain.view.SmoothCheckBox;

public class OrderOnlinePayActivity_ViewBinding extends BaseActivity_ViewBinding
{
  /**
   * Held only so that unbind can reach the activity. It becomes null after unbind, which is how a
   * second call is detected.
   */
  private OrderOnlinePayActivity target;
  
  @UiThread
  public OrderOnlinePayActivity_ViewBinding(OrderOnlinePayActivity target, View source)
  {
    super(target, source);
    this.target = target;
    // Each lookup throws when the id is missing from source or the view is not of the requested
    // class. The quoted field name goes into that error message.
    target.ll_close = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'll_close'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_thj = Utils.findRequiredViewAsType(source, R.id.ll_thj, "field 'll_thj'", LinearLayout.class);
    target.ll_zfb = Utils.findRequiredViewAsType(source, R.id.ll_zfb, "field 'll_zfb'", LinearLayout.class);
    target.ll_wx = Utils.findRequiredViewAsType(source, R.id.ll_wx, "field 'll_wx'", LinearLayout.class);
    target.butZhiFuBao = Utils.findRequiredViewAsType(source, R.id.butZhiFuBao, "field 'butZhiFuBao'", SmoothCheckBox.class);
    target.butWeiXin = Utils.findRequiredViewAsType(source, R.id.butWeiXin, "field 'butWeiXin'", SmoothCheckBox.class);
    target.butBalance = Utils.findRequiredViewAsType(source, R.id.butBalance, "field 'butBalance'", SmoothCheckBox.class);
    target.tet_time = Utils.findRequiredViewAsType(source, R.id.tet_time, "field 'tet_time'", TextView.class);
    target.tet_oderNo = Utils.findRequiredViewAsType(source, R.id.tet_oderNo, "field 'tet_oderNo'", TextView.class);
    target.tet_price = Utils.findRequiredViewAsType(source, R.id.tet_price, "field 'tet_price'", TextView.class);
    target.tet_weitips = Utils.findRequiredViewAsType(source, R.id.tet_weitips, "field 'tet_weitips'", TextView.class);
  }
  
  @Override
  public void unbind()
  {
    OrderOnlinePayActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // This is cleared before the fields so that a repeated unbind trips the check above. The
    // superclass is unbound last, the reverse of the constructor's order.
    this.target = null;
    target.ll_close = null;
    target.tv_title = null;
    target.ll_thj = null;
    target.ll_zfb = null;
    target.ll_wx = null;
    target.butZhiFuBao = null;
    target.butWeiXin = null;
    target.butBalance = null;
    target.tet_time = null;
    target.tet_oderNo = null;
    target.tet_price = null;
    target.tet_weitips = null;
    super.unbind();
  }
}
