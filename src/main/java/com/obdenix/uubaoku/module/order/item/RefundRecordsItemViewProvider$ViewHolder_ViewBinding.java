/*
 * Copies the views of one refund-record row into the fields of a
 * RefundRecordsItemViewProvider.ViewHolder, and clears them again in unbind. The constructor looks
 * up nineteen views in the row by resource id and casts each one to the type its field declares.
 * unbind drops the holder reference before nulling every field, so a second call fails at once
 * instead of clearing the fields again. ButterKnife.bind(this, itemView) in the ViewHolder
 * constructor is what creates this binding for each row.
 */
package com.obdenix.uubaoku.module.order.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.newmain.view.CircleImageView;

public class RefundRecordsItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled. It stays set until unbind, which uses null here to mark that
     * the bindings were already cleared.
     */
    private RefundRecordsItemViewProvider.ViewHolder target;

    @UiThread
    public RefundRecordsItemViewProvider$ViewHolder_ViewBinding(RefundRecordsItemViewProvider.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view is not of the requested
        // class, and the quoted field name appears in that message. Renaming a field or changing a
        // view's class in the layout means changing both the ViewHolder and the matching line
        // here.
        target.customImg = Utils.findRequiredViewAsType(source, R.id.customImg, "field 'customImg'", CircleImageView.class);
        target.customName = Utils.findRequiredViewAsType(source, R.id.customName, "field 'customName'", TextView.class);
        target.customTime = Utils.findRequiredViewAsType(source, R.id.customTime, "field 'customTime'", TextView.class);
        target.customRefundResult = Utils.findRequiredViewAsType(source, R.id.customRefundResult, "field 'customRefundResult'", TextView.class);
        target.customRefundExplain = Utils.findRequiredViewAsType(source, R.id.customRefundExplain, "field 'customRefundExplain'", TextView.class);
        target.linRefuseReason = Utils.findRequiredViewAsType(source, R.id.linRefuseReason, "field 'linRefuseReason'", LinearLayout.class);
        target.butAgainApply = Utils.findRequiredViewAsType(source, R.id.butAgainApply, "field 'butAgainApply'", TextView.class);
        // The fields from here on are the ones onBindViewHolder fills from the applicant data:
        // face image, nickname, apply time, refund details and proof images.
        target.userImg = Utils.findRequiredViewAsType(source, R.id.userImg, "field 'userImg'", CircleImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
        target.userTime = Utils.findRequiredViewAsType(source, R.id.userTime, "field 'userTime'", TextView.class);
        target.userRefund = Utils.findRequiredViewAsType(source, R.id.userRefund, "field 'userRefund'", TextView.class);
        target.userRefundType = Utils.findRequiredViewAsType(source, R.id.userRefundType, "field 'userRefundType'", TextView.class);
        target.userRefundMoney = Utils.findRequiredViewAsType(source, R.id.userRefundMoney, "field 'userRefundMoney'", TextView.class);
        target.userRefundReason = Utils.findRequiredViewAsType(source, R.id.userRefundReason, "field 'userRefundReason'", TextView.class);
        target.userRefundExplain = Utils.findRequiredViewAsType(source, R.id.userRefundExplain, "field 'userRefundExplain'", TextView.class);
        target.linImage = Utils.findRequiredViewAsType(source, R.id.linImage, "field 'linImage'", LinearLayout.class);
        target.imgOne = Utils.findRequiredViewAsType(source, R.id.imgOne, "field 'imgOne'", ImageView.class);
        target.imgTwo = Utils.findRequiredViewAsType(source, R.id.imgTwo, "field 'imgTwo'", ImageView.class);
        target.imgThree = Utils.findRequiredViewAsType(source, R.id.imgThree, "field 'imgThree'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RefundRecordsItemViewProvider.ViewHolder target = this.target;
        // A second call to unbind reaches this throw, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field lets the row's views be collected even if the holder object outlives
        // the row. Any later use of these fields on the holder throws NullPointerException.
        target.customImg = null;
        target.customName = null;
        target.customTime = null;
        target.customRefundResult = null;
        target.customRefundExplain = null;
        target.linRefuseReason = null;
        target.butAgainApply = null;
        target.userImg = null;
        target.userName = null;
        target.userTime = null;
        target.userRefund = null;
        target.userRefundType = null;
        target.userRefundMoney = null;
        target.userRefundReason = null;
        target.userRefundExplain = null;
        target.linImage = null;
        target.imgOne = null;
        target.imgTwo = null;
        target.imgThree = null;
    }
}
