/*
 * Binds the views in the layout of OverseaOderActivity to its fields by resource id and clears
 * them again. The constructor runs the BaseActivity_ViewBinding constructor first, so shared views
 * are bound before the activity's own. unbind nulls the same fields in the same order and then
 * unbinds the superclass. The two methods must stay in step whenever a field is added or removed,
 * and unbind may run only once per binding.
 */
package com.obdenix.uubaoku.module.order.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class OverseaOderActivity_ViewBinding extends BaseActivity_ViewBinding
{
  /**
   * Kept only so that unbind can reach the activity. A null value marks the binding as already
   * released.
   */
  private OverseaOderActivity target;
  
  /**
   * Annotated for the main thread, where the views of source are looked up.
   */
  @UiThread
  public OverseaOderActivity_ViewBinding(OverseaOderActivity target, View source)
  {
    super(target, source);
    this.target = target;
    // Each lookup throws when the id is missing from source or the view does not match the
    // requested class. The quoted field name is used in that error, so a layout change surfaces as
    // soon as the screen binds.
    target.ll_close = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'll_close'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.lay = Utils.findRequiredViewAsType(source, R.id.lay, "field 'lay'", LinearLayout.class);
    target.order_relative_warning = Utils.findRequiredViewAsType(source, R.id.order_relative_warning, "field 'order_relative_warning'", RelativeLayout.class);
    target.order_linear_delete = Utils.findRequiredViewAsType(source, R.id.order_linear_delete, "field 'order_linear_delete'", LinearLayout.class);
    target.lay_goodsContainerLL = Utils.findRequiredViewAsType(source, R.id.lay_goodsContainerLL, "field 'lay_goodsContainerLL'", LinearLayout.class);
    target.lay_address_oder = Utils.findRequiredViewAsType(source, R.id.lay_address_oder, "field 'lay_address_oder'", LinearLayout.class);
    target.tet_addressNameAndMobileTv = Utils.findRequiredViewAsType(source, R.id.tet_addressNameAndMobileTv, "field 'tet_addressNameAndMobileTv'", TextView.class);
    target.tet_addressRegionAndStreetTv = Utils.findRequiredViewAsType(source, R.id.tet_addressRegionAndStreetTv, "field 'tet_addressRegionAndStreetTv'", TextView.class);
    target.tet_goodsPriceTv_heji = Utils.findRequiredViewAsType(source, R.id.tet_goodsPriceTv_heji, "field 'tet_goodsPriceTv_heji'", TextView.class);
    target.tet_Tv_suifeee = Utils.findRequiredViewAsType(source, R.id.tet_Tv_suifeee, "field 'tet_Tv_suifeee'", TextView.class);
    target.edit_remarkEdt = Utils.findRequiredViewAsType(source, R.id.edit_remarkEdt, "field 'edit_remarkEdt'", EditText.class);
    target.order_price_all_z = Utils.findRequiredViewAsType(source, R.id.order_price_all_z, "field 'order_price_all_z'", TextView.class);
    target.order_price_all_x = Utils.findRequiredViewAsType(source, R.id.order_price_all_x, "field 'order_price_all_x'", TextView.class);
    target.tet_zongji = Utils.findRequiredViewAsType(source, R.id.tet_zongji, "field 'tet_zongji'", TextView.class);
    target.tet_num = Utils.findRequiredViewAsType(source, R.id.tet_num, "field 'tet_num'", TextView.class);
    target.tet_num_jian = Utils.findRequiredViewAsType(source, R.id.tet_num_jian, "field 'tet_num_jian'", TextView.class);
    target.tet_num_jia = Utils.findRequiredViewAsType(source, R.id.tet_num_jia, "field 'tet_num_jia'", TextView.class);
    // Each of the two rows is bound as a LinearLayout paired with an ImageView. Replacing either
    // view with another class in the layout makes its lookup throw.
    target.lay_pay_wechat = Utils.findRequiredViewAsType(source, R.id.lay_pay_wechat, "field 'lay_pay_wechat'", LinearLayout.class);
    target.img_pay_wechat = Utils.findRequiredViewAsType(source, R.id.img_pay_wechat, "field 'img_pay_wechat'", ImageView.class);
    target.lay_pay_alizhifu = Utils.findRequiredViewAsType(source, R.id.lay_pay_alizhifu, "field 'lay_pay_alizhifu'", LinearLayout.class);
    target.img_pay_zhifubao = Utils.findRequiredViewAsType(source, R.id.img_pay_zhifubao, "field 'img_pay_zhifubao'", ImageView.class);
    target.img_xieyi_select = Utils.findRequiredViewAsType(source, R.id.img_xieyi_select, "field 'img_xieyi_select'", ImageView.class);
    target.tet_xieyi = Utils.findRequiredViewAsType(source, R.id.tet_xieyi, "field 'tet_xieyi'", TextView.class);
    target.tet_submit = Utils.findRequiredViewAsType(source, R.id.tet_submit, "field 'tet_submit'", TextView.class);
  }
  
  @Override
  public void unbind()
  {
    OverseaOderActivity target = this.target;
    // This is the only guard against a second unbind: this.target is the single record of whether
    // the binding is still live.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Reset before the fields so that the guard above trips on any later call.
    this.target = null;
    // Every field set in the constructor is nulled here, so the activity holds no views after
    // unbind. A field bound above but not cleared here would keep its view referenced.
    target.ll_close = null;
    target.tv_title = null;
    target.lay = null;
    target.order_relative_warning = null;
    target.order_linear_delete = null;
    target.lay_goodsContainerLL = null;
    target.lay_address_oder = null;
    target.tet_addressNameAndMobileTv = null;
    target.tet_addressRegionAndStreetTv = null;
    target.tet_goodsPriceTv_heji = null;
    target.tet_Tv_suifeee = null;
    target.edit_remarkEdt = null;
    target.order_price_all_z = null;
    target.order_price_all_x = null;
    target.tet_zongji = null;
    target.tet_num = null;
    target.tet_num_jian = null;
    target.tet_num_jia = null;
    target.lay_pay_wechat = null;
    target.img_pay_wechat = null;
    target.lay_pay_alizhifu = null;
    target.img_pay_zhifubao = null;
    target.img_xieyi_select = null;
    target.tet_xieyi = null;
    target.tet_submit = null;
    // The superclass views are released last, mirroring the constructor, which bound them first.
    super.unbind();
  }
}
