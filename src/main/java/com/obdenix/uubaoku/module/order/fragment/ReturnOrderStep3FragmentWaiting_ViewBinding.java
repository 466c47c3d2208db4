/*
 * Binds and releases the views of the read-only return screen. After the base binding runs, the
 * constructor looks up ten required views by id in the inflated source and stores them in the
 * fragment's fields. unbind clears this binding's target, nulls the same fields and then lets the
 * base class release its part. A second unbind throws because the target is already gone.
 */
package com.obdenix.uubaoku.module.order.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment_ViewBinding;

public class ReturnOrderStep3FragmentWaiting_ViewBinding extends BaseFragment_ViewBinding {
    private ReturnOrderStep3FragmentWaiting target;

    @UiThread
    public ReturnOrderStep3FragmentWaiting_ViewBinding(ReturnOrderStep3FragmentWaiting target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails when an id is missing or holds another view type, and the
        // quoted field name identifies the culprit in the error.
        target.msgTv = Utils.findRequiredViewAsType(source, R.id.msgTv, "field 'msgTv'", TextView.class);
        target.imgIv = Utils.findRequiredViewAsType(source, R.id.imgIv, "field 'imgIv'", ImageView.class);
        target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goodsNameTv, "field 'goodsNameTv'", TextView.class);
        target.specNameTv = Utils.findRequiredViewAsType(source, R.id.specNameTv, "field 'specNameTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
        target.amountTv = Utils.findRequiredViewAsType(source, R.id.amountTv, "field 'amountTv'", TextView.class);
        target.refundTypeTv = Utils.findRequiredViewAsType(source, R.id.refundTypeTv, "field 'refundTypeTv'", TextView.class);
        target.refundMoneyTv = Utils.findRequiredViewAsType(source, R.id.refundMoneyTv, "field 'refundMoneyTv'", TextView.class);
        target.refundReasonTv = Utils.findRequiredViewAsType(source, R.id.refundReasonTv, "field 'refundReasonTv'", TextView.class);
        target.refundCodeTv = Utils.findRequiredViewAsType(source, R.id.refundCodeTv, "field 'refundCodeTv'", TextView.class);
    }

    @Override
    public void unbind() {
        ReturnOrderStep3FragmentWaiting target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so a repeated unbind hits the check above and
        // does not run the clearing twice.
        this.target = null;

        target.msgTv = null;
        target.imgIv = null;
        target.goodsNameTv = null;
        target.specNameTv = null;
        target.priceTv = null;
        target.amountTv = null;
        target.refundTypeTv = null;
        target.refundMoneyTv = null;
        target.refundReasonTv = null;
        target.refundCodeTv = null;

        // The base binding is released last, after this class's own fields.
        super.unbind();
    }
}
