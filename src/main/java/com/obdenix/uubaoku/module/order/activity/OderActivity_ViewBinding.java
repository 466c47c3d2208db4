/*
 * Binds the order-entry screen's views to fields of OderActivity by resource ID, and clears them
 * again on unbind. The constructor runs the base binding first, then looks up each view in the
 * given source view hierarchy and stores it straight into the activity's field, so the activity
 * can use them after binding. unbind reverses this: it nulls every field it set, then lets the
 * base class release its own bindings. The two calls are meant to be paired once per binding
 * instance, and a second unbind fails.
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

public class OderActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Activity whose fields are filled; set in the constructor and reset to null in unbind, which
     * is how a repeat unbind is detected.
     */
    private OderActivity target;

    /**
     * Must run on the main thread, as it touches views. Each lookup uses ButterKnife's
     * Utils.findRequiredViewAsType, which throws if the ID is not found under source or the view
     * is not of the given class; the quoted field text is only used in that error message.
     */
    @UiThread
    public OderActivity_ViewBinding(OderActivity target, View source) {
        // Base bindings are made first, so the base activity's fields are ready before this
        // subclass's.
        super(target, source);

        this.target = target;

        // Delivery section: the main container and the chosen-state container, then the
        // saved-address row with its check mark, its name/mobile and region/street lines, and its
        // choose icon.
        target.mainDeliveryContainerLL = Utils.findRequiredViewAsType(source, R.id.lay_shouhuo_oder, "field 'mainDeliveryContainerLL'", LinearLayout.class);
        target.mainDeliveryChosenContainerLL = Utils.findRequiredViewAsType(source, R.id.lay_chosen_oder, "field 'mainDeliveryChosenContainerLL'", LinearLayout.class);
        target.addressCheckIV = Utils.findRequiredViewAsType(source, R.id.img_addressCheckIV_oder, "field 'addressCheckIV'", ImageView.class);
        target.addressContainerLL = Utils.findRequiredViewAsType(source, R.id.lay_address_oder, "field 'addressContainerLL'", LinearLayout.class);
        target.addressNameAndMobileTv = Utils.findRequiredViewAsType(source, R.id.tet_addressNameAndMobileTv, "field 'addressNameAndMobileTv'", TextView.class);
        target.addressRegionAndStreetTv = Utils.findRequiredViewAsType(source, R.id.tet_addressRegionAndStreetTv, "field 'addressRegionAndStreetTv'", TextView.class);
        target.addressChooseIv = Utils.findRequiredViewAsType(source, R.id.img_addressChooseIv, "field 'addressChooseIv'", ImageView.class);
        // Self-pickup option: its address container, check mark, details container, and the name
        // and mobile inputs.
        target.ownTakeAddressContainerLL = Utils.findRequiredViewAsType(source, R.id.lay_ownTakeAddressContainerLL, "field 'ownTakeAddressContainerLL'", LinearLayout.class);
        target.ownTakeCheckIv = Utils.findRequiredViewAsType(source, R.id.img_ownTakeCheckIv, "field 'ownTakeCheckIv'", ImageView.class);
        target.ownTakeContainerLL = Utils.findRequiredViewAsType(source, R.id.lay_ownTakeContainerLL, "field 'ownTakeContainerLL'", LinearLayout.class);
        target.ownTakeNameEdt = Utils.findRequiredViewAsType(source, R.id.edit_ownTakeNameEdt, "field 'ownTakeNameEdt'", EditText.class);
        target.ownTakeMobileEdt = Utils.findRequiredViewAsType(source, R.id.edit_ownTakeMobileEdt, "field 'ownTakeMobileEdt'", EditText.class);
        // Temporary address entry: name, mobile and street are EditText inputs, while
        // tempRegionEdt is bound as a TextView, not an EditText, so code using it gets only
        // TextView methods.
        target.tempDeliveryChosenContainerLL = Utils.findRequiredViewAsType(source, R.id.lay_tempDeliveryChosenContainerLL, "field 'tempDeliveryChosenContainerLL'", LinearLayout.class);
        target.tempNameEdt = Utils.findRequiredViewAsType(source, R.id.edit_tempNameEdt, "field 'tempNameEdt'", EditText.class);
        target.tempMobileEdt = Utils.findRequiredViewAsType(source, R.id.edit_tempMobileEdt, "field 'tempMobileEdt'", EditText.class);
        target.tempRegionEdt = Utils.findRequiredViewAsType(source, R.id.tet_tempRegionEdt, "field 'tempRegionEdt'", TextView.class);
        target.tempStreetEdt = Utils.findRequiredViewAsType(source, R.id.edit_tempStreetEdt, "field 'tempStreetEdt'", EditText.class);
        // Goods list container, goods price, postage and the remark input.
        target.goodsContainerLL = Utils.findRequiredViewAsType(source, R.id.lay_goodsContainerLL, "field 'goodsContainerLL'", LinearLayout.class);
        target.goodsPriceTv = Utils.findRequiredViewAsType(source, R.id.tet_goodsPriceTv, "field 'goodsPriceTv'", TextView.class);
        target.postageTv = Utils.findRequiredViewAsType(source, R.id.tet_postageTv, "field 'postageTv'", TextView.class);
        target.remarkEdt = Utils.findRequiredViewAsType(source, R.id.edit_remarkEdt, "field 'remarkEdt'", EditText.class);
        // Balance and integral payment each get a container, an amount label, a payment label and
        // a check mark, in the same order.
        target.payWithBalanceContainerLL = Utils.findRequiredViewAsType(source, R.id.lay_payWithBalanceContainerLL, "field 'payWithBalanceContainerLL'", LinearLayout.class);
        target.balanceTv = Utils.findRequiredViewAsType(source, R.id.tet_balanceTv, "field 'balanceTv'", TextView.class);
        target.payWithBalanceTv = Utils.findRequiredViewAsType(source, R.id.tet_payWithBalanceTv, "field 'payWithBalanceTv'", TextView.class);
        target.payWithBalanceCheckIv = Utils.findRequiredViewAsType(source, R.id.img_payWithBalanceCheckIv, "field 'payWithBalanceCheckIv'", ImageView.class);
        target.payWithIntegralContainerLL = Utils.findRequiredViewAsType(source, R.id.lay_payWithIntegralContainerLL, "field 'payWithIntegralContainerLL'", LinearLayout.class);
        target.integralTv = Utils.findRequiredViewAsType(source, R.id.tet_integralTv, "field 'integralTv'", TextView.class);
        target.payWithIntegralTv = Utils.findRequiredViewAsType(source, R.id.tet_payWithIntegralTv, "field 'payWithIntegralTv'", TextView.class);
        target.payWithIntegralCheckIv = Utils.findRequiredViewAsType(source, R.id.img_payWithIntegralCheckIv, "field 'payWithIntegralCheckIv'", ImageView.class);
        // Submit area; the last three fields share their names with their resource IDs.
        target.submitDescTv = Utils.findRequiredViewAsType(source, R.id.tet_submitDescTv, "field 'submitDescTv'", TextView.class);
        target.submitBtn = Utils.findRequiredViewAsType(source, R.id.btn_submitBtn, "field 'submitBtn'", Button.class);
        target.tet_bili = Utils.findRequiredViewAsType(source, R.id.tet_bili, "field 'tet_bili'", TextView.class);
        target.tet_bili_tiaozhuan = Utils.findRequiredViewAsType(source, R.id.tet_bili_tiaozhuan, "field 'tet_bili_tiaozhuan'", TextView.class);
        target.lay = Utils.findRequiredViewAsType(source, R.id.lay, "field 'lay'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OderActivity target = this.target;
        // A second call on the same binding throws here, because the target was cleared on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later unbind takes the exception path.
        this.target = null;

        // Each field set in the constructor is nulled, so the activity no longer holds the views
        // after unbinding.
        target.mainDeliveryContainerLL = null;
        target.mainDeliveryChosenContainerLL = null;
        target.addressCheckIV = null;
        target.addressContainerLL = null;
        target.addressNameAndMobileTv = null;
        target.addressRegionAndStreetTv = null;
        target.addressChooseIv = null;
        target.ownTakeAddressContainerLL = null;
        target.ownTakeCheckIv = null;
        target.ownTakeContainerLL = null;
        target.ownTakeNameEdt = null;
        target.ownTakeMobileEdt = null;
        target.tempDeliveryChosenContainerLL = null;
        target.tempNameEdt = null;
        target.tempMobileEdt = null;
        target.tempRegionEdt = null;
        target.tempStreetEdt = null;
        target.goodsContainerLL = null;
        target.goodsPriceTv = null;
        target.postageTv = null;
        target.remarkEdt = null;
        target.payWithBalanceContainerLL = null;
        target.balanceTv = null;
        target.payWithBalanceTv = null;
        target.payWithBalanceCheckIv = null;
        target.payWithIntegralContainerLL = null;
        target.integralTv = null;
        target.payWithIntegralTv = null;
        target.payWithIntegralCheckIv = null;
        target.submitDescTv = null;
        target.submitBtn = null;
        target.tet_bili = null;
        target.tet_bili_tiaozhuan = null;
        target.lay = null;

        // The base class releases its own bindings last, the reverse of the constructor's order.
        super.unbind();
    }
}
