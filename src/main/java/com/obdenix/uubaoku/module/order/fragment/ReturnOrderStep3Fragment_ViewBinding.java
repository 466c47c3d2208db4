/*
 * Binds and releases the views of the logistic-info form screen: the product and refund rows, the
 * required marker, the three text inputs, the image grid and the submit button. After the base
 * binding runs, the constructor looks up sixteen required views by id in the inflated source and
 * stores each in the matching fragment field. unbind clears its target first, so a second call
 * throws, then nulls the same sixteen fields and finally calls the base unbind.
 */
package com.obdenix.uubaoku.module.order.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment_ViewBinding;
import com.obdenix.uubaoku.module.base.view.InnerGridView;

public class ReturnOrderStep3Fragment_ViewBinding extends BaseFragment_ViewBinding {
    private ReturnOrderStep3Fragment target;

    @UiThread
    public ReturnOrderStep3Fragment_ViewBinding(ReturnOrderStep3Fragment target, View source) {
        super(target, source);

        this.target = target;

        // showRefundInfo and initViews use these fields without null checks, so every id must be
        // present in the form layout. A missing id or a view of the wrong type makes the lookup
        // fail and names the field in the message.
        target.msgTv = Utils.findRequiredViewAsType(source, R.id.msgTv, "field 'msgTv'", TextView.class);
        target.shippingNameEdt = Utils.findRequiredViewAsType(source, R.id.shippingNameEdt, "field 'shippingNameEdt'", EditText.class);
        target.shippingCodeEdt = Utils.findRequiredViewAsType(source, R.id.shippingCodeEdt, "field 'shippingCodeEdt'", EditText.class);
        target.descriptionTv = Utils.findRequiredViewAsType(source, R.id.descriptionTv, "field 'descriptionTv'", EditText.class);
        // The lookup casts to InnerGridView, so the layout element must be that class or a
        // subclass of it.
        target.imageListGv = Utils.findRequiredViewAsType(source, R.id.imageListGv, "field 'imageListGv'", InnerGridView.class);
        target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submitBtn, "field 'submitBtn'", Button.class);
        target.imgIv = Utils.findRequiredViewAsType(source, R.id.imgIv, "field 'imgIv'", ImageView.class);
        target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goodsNameTv, "field 'goodsNameTv'", TextView.class);
        target.specNameTv = Utils.findRequiredViewAsType(source, R.id.specNameTv, "field 'specNameTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
        target.amountTv = Utils.findRequiredViewAsType(source, R.id.amountTv, "field 'amountTv'", TextView.class);
        target.refundTypeTv = Utils.findRequiredViewAsType(source, R.id.refundTypeTv, "field 'refundTypeTv'", TextView.class);
        target.refundMoneyTv = Utils.findRequiredViewAsType(source, R.id.refundMoneyTv, "field 'refundMoneyTv'", TextView.class);
        target.refundReasonTv = Utils.findRequiredViewAsType(source, R.id.refundReasonTv, "field 'refundReasonTv'", TextView.class);
        target.refundCodeTv = Utils.findRequiredViewAsType(source, R.id.refundCodeTv, "field 'refundCodeTv'", TextView.class);
        target.mustTv = Utils.findRequiredViewAsType(source, R.id.mustTv, "field 'mustTv'", TextView.class);
    }

    @Override
    public void unbind() {
        ReturnOrderStep3Fragment target = this.target;
        // A null target means unbind has already run, and that case throws rather than clearing
        // again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every field set in the constructor is nulled here, so the fragment keeps no view
        // references from this binding after unbind.
        target.msgTv = null;
        target.shippingNameEdt = null;
        target.shippingCodeEdt = null;
        target.descriptionTv = null;
        target.imageListGv = null;
        target.submitBtn = null;
        target.imgIv = null;
        target.goodsNameTv = null;
        target.specNameTv = null;
        target.priceTv = null;
        target.amountTv = null;
        target.refundTypeTv = null;
        target.refundMoneyTv = null;
        target.refundReasonTv = null;
        target.refundCodeTv = null;
        target.mustTv = null;

        // The base binding is released last, after this class's own fields.
        super.unbind();
    }
}
