/*
 * Read-only screen showing a return's goods and refund rows, the same rows the form screen fills
 * but with no inputs. initData loads the OrderReturn, and showRefundInfo sets every text and the
 * image in one pass. The status picks the headline: ReturningWaiting shows the waiting-for-receipt
 * text and ReturningRefusedReceive shows the refusal text, while any other status leaves msgTv as
 * the layout sets it.
 */
package com.obdenix.uubaoku.module.order.fragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.model.uu.Enum.OrderGoodsStatus;
import com.obdenix.uubaoku.model.uu.Enum.RefundType;
import com.obdenix.uubaoku.model.uu.OrderReturn;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.util.NumberFormatter;
import com.hll.android.utils.StringUtils;

public class ReturnOrderStep3FragmentWaiting extends BaseFragment {
    @Override
    protected void initData(Bundle bundle) {
        // Reads the same "EXTRA_ORDER_RETURN" argument as the form screen. It must be set, because
        // showRefundInfo uses it directly.
        orderReturn = (OrderReturn) getArguments().getSerializable("EXTRA_ORDER_RETURN");
        showRefundInfo();
    }

    OrderReturn orderReturn;
    @BindView(R.id.msgTv)
    TextView msgTv;
    @BindView(R.id.imgIv)
    ImageView imgIv;
    @BindView(R.id.goodsNameTv)
    TextView goodsNameTv;
    @BindView(R.id.specNameTv)
    TextView specNameTv;
    @BindView(R.id.priceTv)
    TextView priceTv;
    @BindView(R.id.amountTv)
    TextView amountTv;
    @BindView(R.id.refundTypeTv)
    TextView refundTypeTv;
    @BindView(R.id.refundMoneyTv)
    TextView refundMoneyTv;
    @BindView(R.id.refundReasonTv)
    TextView refundReasonTv;
    @BindView(R.id.refundCodeTv)
    TextView refundCodeTv;

    private void showRefundInfo() {
        if (OrderGoodsStatus.ReturningWaiting.value() == orderReturn.Status) {
            this.msgTv.setText("等待商家收货");
        } else if (OrderGoodsStatus.ReturningRefusedReceive.value() == orderReturn.Status) {
            this.msgTv.setText("商家拒绝收货");
        }

        // The image is loaded only when a URL is present, so a missing URL leaves imgIv as the
        // layout sets it.
        if (!StringUtils.isEmpty(orderReturn.ImageUrl)) {
            Glide.with(getActivity()).load(orderReturn.ImageUrl).into(imgIv);
        }
        goodsNameTv.setText(orderReturn.GoodsName);
        specNameTv.setText(orderReturn.GoodsAttrName);
        priceTv.setText("¥" + NumberFormatter.format(orderReturn.StrikePrice));
        amountTv.setText("x" + orderReturn.ReturnNum);
        refundTypeTv.setText(RefundType.parse(orderReturn.RefundType).desc());
        refundMoneyTv.setText(NumberFormatter.format(orderReturn.RefundMoney) + "元");
        refundReasonTv.setText(orderReturn.RefundReason);
        refundCodeTv.setText("" + orderReturn.RefundId);
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain every id this class binds, because the binding looks each one up
        // as required.
        return R.layout.fragment_order_return_step3_waiting;
    }
}
