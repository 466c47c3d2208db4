/*
 * Binds the views of the NewCarOderActivity layout to that activity's fields and releases them in
 * unbind, following the same pattern as the NewCarActivity binding. The base binding runs first,
 * then one required, typed lookup per field under the given root. The bound views are containers,
 * images, editable inputs, text labels and one button, and every one must exist in the layout with
 * a compatible class. Only the activity reference is kept as state; unbind nulls it along with
 * each field, and a second unbind throws.
 */
package com.obdenix.uubaoku.module.order.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class NewCarOderActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Target activity for the bindings; it becomes null once unbind has run, and that null is what
   * the double-unbind check tests.
   */
  private NewCarOderActivity activity;

  /**
   * Each lookup throws if its id is missing under the root view or the view there is not of the
   * requested class. The quoted field text names the field in that error, so a layout change that
   * drops an id shows up at construction rather than as a later null.
   */
  @UiThread
  public NewCarOderActivity_ViewBinding(NewCarOderActivity activity, View view) {
    // Base fields are bound before this class's fields, and unbind clears them in the reverse
    // order.
    super(activity, view);

    this.activity = activity;

    // Most ids here carry a prefix (lay_, img_, tet_, edit_, btn_) that the field name lacks. The
    // id argument, not the field name, must match the layout.
    activity.mainDeliveryContainerLL = Utils.findRequiredViewAsType(view, R.id.lay_shouhuo_oder, "field 'mainDeliveryContainerLL'", LinearLayout.class);
    activity.mainDeliveryChosenContainerLL = Utils.findRequiredViewAsType(view, R.id.lay_chosen_oder, "field 'mainDeliveryChosenContainerLL'", LinearLayout.class);
    activity.addressCheckIV = Utils.findRequiredViewAsType(view, R.id.img_addressCheckIV_oder, "field 'addressCheckIV'", ImageView.class);
    activity.addressContainerLL = Utils.findRequiredViewAsType(view, R.id.lay_address_oder, "field 'addressContainerLL'", LinearLayout.class);
    activity.addressNameAndMobileTv = Utils.findRequiredViewAsType(view, R.id.tet_addressNameAndMobileTv, "field 'addressNameAndMobileTv'", TextView.class);
    activity.addressRegionAndStreetTv = Utils.findRequiredViewAsType(view, R.id.tet_addressRegionAndStreetTv, "field 'addressRegionAndStreetTv'", TextView.class);
    activity.addressChooseIv = Utils.findRequiredViewAsType(view, R.id.img_addressChooseIv, "field 'addressChooseIv'", ImageView.class);
    activity.ownTakeAddressContainerLL = Utils.findRequiredViewAsType(view, R.id.lay_ownTakeAddressContainerLL, "field 'ownTakeAddressContainerLL'", LinearLayout.class);
    activity.ownTakeCheckIv = Utils.findRequiredViewAsType(view, R.id.img_ownTakeCheckIv, "field 'ownTakeCheckIv'", ImageView.class);
    activity.ownTakeContainerLL = Utils.findRequiredViewAsType(view, R.id.lay_ownTakeContainerLL, "field 'ownTakeContainerLL'", LinearLayout.class);
    // The views at these ids must be EditText or a subclass of it; a plain TextView at the same id
    // fails the type check and stops construction.
    activity.ownTakeNameEdt = Utils.findRequiredViewAsType(view, R.id.edit_ownTakeNameEdt, "field 'ownTakeNameEdt'", EditText.class);
    activity.ownTakeMobileEdt = Utils.findRequiredViewAsType(view, R.id.edit_ownTakeMobileEdt, "field 'ownTakeMobileEdt'", EditText.class);
    activity.tempDeliveryChosenContainerLL = Utils.findRequiredViewAsType(view, R.id.lay_tempDeliveryChosenContainerLL, "field 'tempDeliveryChosenContainerLL'", LinearLayout.class);
    activity.tempNameEdt = Utils.findRequiredViewAsType(view, R.id.edit_tempNameEdt, "field 'tempNameEdt'", EditText.class);
    activity.tempMobileEdt = Utils.findRequiredViewAsType(view, R.id.edit_tempMobileEdt, "field 'tempMobileEdt'", EditText.class);
    // tempRegionEdt is looked up as a TextView, while its neighbours are EditText. Since EditText
    // extends TextView, either view class at tet_tempRegionEdt passes, but the activity sees it
    // only through the TextView type.
    activity.tempRegionEdt = Utils.findRequiredViewAsType(view, R.id.tet_tempRegionEdt, "field 'tempRegionEdt'", TextView.class);
    activity.tempStreetEdt = Utils.findRequiredViewAsType(view, R.id.edit_tempStreetEdt, "field 'tempStreetEdt'", EditText.class);
    activity.goodsContainerLL = Utils.findRequiredViewAsType(view, R.id.lay_goodsContainerLL, "field 'goodsContainerLL'", LinearLayout.class);
    activity.goodsPriceTv = Utils.findRequiredViewAsType(view, R.id.tet_goodsPriceTv, "field 'goodsPriceTv'", TextView.class);
    activity.postageTv = Utils.findRequiredViewAsType(view, R.id.tet_postageTv, "field 'postageTv'", TextView.class);
    activity.remarkEdt = Utils.findRequiredViewAsType(view, R.id.edit_remarkEdt, "field 'remarkEdt'", EditText.class);
    activity.payWithBalanceContainerLL = Utils.findRequiredViewAsType(view, R.id.lay_payWithBalanceContainerLL, "field 'payWithBalanceContainerLL'", LinearLayout.class);
    activity.balanceTv = Utils.findRequiredViewAsType(view, R.id.tet_balanceTv, "field 'balanceTv'", TextView.class);
    activity.payWithBalanceTv = Utils.findRequiredViewAsType(view, R.id.tet_payWithBalanceTv, "field 'payWithBalanceTv'", TextView.class);
    activity.payWithBalanceCheckIv = Utils.findRequiredViewAsType(view, R.id.img_payWithBalanceCheckIv, "field 'payWithBalanceCheckIv'", ImageView.class);
    activity.payWithIntegralContainerLL = Utils.findRequiredViewAsType(view, R.id.lay_payWithIntegralContainerLL, "field 'payWithIntegralContainerLL'", LinearLayout.class);
    activity.integralTv = Utils.findRequiredViewAsType(view, R.id.tet_integralTv, "field 'integralTv'", TextView.class);
    activity.payWithIntegralTv = Utils.findRequiredViewAsType(view, R.id.tet_payWithIntegralTv, "field 'payWithIntegralTv'", TextView.class);
    activity.payWithIntegralCheckIv = Utils.findRequiredViewAsType(view, R.id.img_payWithIntegralCheckIv, "field 'payWithIntegralCheckIv'", ImageView.class);
    activity.submitDescTv = Utils.findRequiredViewAsType(view, R.id.tet_submitDescTv, "field 'submitDescTv'", TextView.class);
    // This submitBtn is bound from btn_submitBtn, whereas the NewCarActivity binding takes its
    // submitBtn from R.id.submitBtn. The two layouts use different ids for fields of the same
    // name.
    activity.submitBtn = Utils.findRequiredViewAsType(view, R.id.btn_submitBtn, "field 'submitBtn'", Button.class);
    activity.tet_bili = Utils.findRequiredViewAsType(view, R.id.tet_bili, "field 'tet_bili'", TextView.class);
    activity.tet_bili_tiaozhuan = Utils.findRequiredViewAsType(view, R.id.tet_bili_tiaozhuan, "field 'tet_bili_tiaozhuan'", TextView.class);
    activity.lay_youhui = Utils.findRequiredViewAsType(view, R.id.lay_youhui, "field 'lay_youhui'", LinearLayout.class);
    activity.tet_youhuiTv = Utils.findRequiredViewAsType(view, R.id.tet_youhuiTv, "field 'tet_youhuiTv'", TextView.class);
    // The short id R.id.lay is required like the others; a layout without it makes construction
    // throw.
    activity.lay = Utils.findRequiredViewAsType(view, R.id.lay, "field 'lay'", LinearLayout.class);
    activity.tet_payWithIntegral_xian = Utils.findRequiredViewAsType(view, R.id.tet_payWithIntegral_xian, "field 'tet_payWithIntegral_xian'", TextView.class);
  }

  @Override
  public void unbind() {
    // Taking a local copy before clearing this.activity keeps the views reachable for nulling
    // below, while any further unbind call sees null and throws.
    NewCarOderActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // These assignments mirror the constructor one for one. A field bound there but not nulled
    // here would keep its view referenced after unbinding.
    activity.mainDeliveryContainerLL = null;
    activity.mainDeliveryChosenContainerLL = null;
    activity.addressCheckIV = null;
    activity.addressContainerLL = null;
    activity.addressNameAndMobileTv = null;
    activity.addressRegionAndStreetTv = null;
    activity.addressChooseIv = null;
    activity.ownTakeAddressContainerLL = null;
    activity.ownTakeCheckIv = null;
    activity.ownTakeContainerLL = null;
    activity.ownTakeNameEdt = null;
    activity.ownTakeMobileEdt = null;
    activity.tempDeliveryChosenContainerLL = null;
    activity.tempNameEdt = null;
    activity.tempMobileEdt = null;
    activity.tempRegionEdt = null;
    activity.tempStreetEdt = null;
    activity.goodsContainerLL = null;
    activity.goodsPriceTv = null;
    activity.postageTv = null;
    activity.remarkEdt = null;
    activity.payWithBalanceContainerLL = null;
    activity.balanceTv = null;
    activity.payWithBalanceTv = null;
    activity.payWithBalanceCheckIv = null;
    activity.payWithIntegralContainerLL = null;
    activity.integralTv = null;
    activity.payWithIntegralTv = null;
    activity.payWithIntegralCheckIv = null;
    activity.submitDescTv = null;
    activity.submitBtn = null;
    activity.tet_bili = null;
    activity.tet_bili_tiaozhuan = null;
    activity.lay_youhui = null;
    activity.tet_youhuiTv = null;
    activity.lay = null;
    activity.tet_payWithIntegral_xian = null;

    // The base binding's fields are released only after this class's own, matching the
    // constructor's order in reverse.
    super.unbind();
  }
}
