/*
 * Form for refunding one order item. initData reads the order, goods and reason list from the
 * fragment arguments and shows the item's image, name, spec, price and quantity. It prefills the
 * amount as unit price times quantity, and picks the refund type from the order's shipping status.
 * submit checks that the reason, amount and explanation are filled and that the amount parses. It
 * then sends applyRefund off the main thread and hands the created return to the listener when the
 * response code is 1; any other code shows the server's message.
 */
package com.obdenix.uubaoku.module.order.fragment;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.OrderApi;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.Enum.RefundType;
import com.obdenix.uubaoku.model.uu.Order;
import com.obdenix.uubaoku.model.uu.OrderReturn;
import com.obdenix.uubaoku.model.uu.Reason;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.util.NumberFormatter;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * First step of a refund or return: the form for one order item (reason, amount, explanation).
 * The order, the goods item and the reason list come from the arguments; the request the server
 * accepts is handed to the listener.
 */
public class ReturnOrderStep1Fragment extends BaseFragment {

    ImageView imgIv;
    TextView goodsNameTv;
    TextView specNameTv;
    TextView priceTv;
    TextView amountTv;
    TextView reasonTv;
    EditText moneyEdt;
    EditText descriptionTv;
    TextView mustTv;
    Button submitBtn;

    Order order;
    UUGoods goods;
    List<Reason> reasons;
    /**
     * The value of either RefundType.Return or RefundType.Refund, chosen once in initData and sent
     * with the request.
     */
    int refundType;
    ApplyResultListener listener;
    private final OrderApi refundService = ServiceFactory.getUserApi();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_return_step1;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Precondition: EXTRA_ORDER and EXTRA_GOODS must be set, since both are read straight
        // away; EXTRA_REASONS may be absent.
        order = (Order) bundle.getSerializable("EXTRA_ORDER");
        goods = (UUGoods) bundle.getSerializable("EXTRA_GOODS");
        // A missing reason list gives an empty choice dialog, not an error.
        reasons = (ArrayList<Reason>) bundle.getSerializable("EXTRA_REASONS");
        // Shipped goods go back to the shop (Return); otherwise only the money is refunded.
        refundType = order.ShippingStatus == 1 ? RefundType.Return.value() : RefundType.Refund.value();

        imgIv = rootView.findViewById(R.id.imgIv);
        goodsNameTv = rootView.findViewById(R.id.goodsNameTv);
        specNameTv = rootView.findViewById(R.id.specNameTv);
        priceTv = rootView.findViewById(R.id.priceTv);
        amountTv = rootView.findViewById(R.id.amountTv);
        reasonTv = rootView.findViewById(R.id.reasonTv);
        moneyEdt = rootView.findViewById(R.id.moneyEdt);
        descriptionTv = rootView.findViewById(R.id.descriptionTv);
        mustTv = rootView.findViewById(R.id.mustTv);
        submitBtn = rootView.findViewById(R.id.submitBtn);

        // The image is loaded only for a non-empty URL; otherwise the view keeps what the layout
        // gave it.
        if (goods.ImageUrl != null && !goods.ImageUrl.isEmpty()) {
            Glide.with(getActivity()).load(goods.ImageUrl).into(imgIv);
        }
        goodsNameTv.setText(goods.GoodsName);
        specNameTv.setText(goods.GoodsAttrName);
        priceTv.setText("¥" + NumberFormatter.format(goods.StrikePrice));
        amountTv.setText("x" + goods.GoodsNum);
        // mustTv is visible only for a Return; INVISIBLE keeps its space, so the layout does not
        // shift.
        mustTv.setVisibility(refundType == RefundType.Return.value() ? View.VISIBLE : View.INVISIBLE);
        // Prefilled amount, e.g. a price of 12.5 times 2 items gives 25, formatted by
        // NumberFormatter; the user may edit it.
        moneyEdt.setText(NumberFormatter.format(goods.StrikePrice * goods.GoodsNum));

        // Reason labels in list order; the chosen label, not an id, is what submit sends.
        final String[] items = new String[reasons == null ? 0 : reasons.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = reasons.get(i).Label;
        }
        // Picking an item writes its label into reasonTv, and submit reads it back from there as
        // the reason.
        reasonTv.setOnClickListener(v -> new AlertDialog.Builder(getActivity()).setTitle("选择理由")
                .setItems(items, (dialog, which) -> reasonTv.setText(items[which])).show());
        submitBtn.setOnClickListener(v -> submit());
    }

    private void submit() {
        String reason = reasonTv.getText().toString();
        String moneyStr = moneyEdt.getText().toString();
        String description = descriptionTv.getText().toString();
        // The checks run in this order and stop at the first failure, each with its own toast.
        if (reason.isEmpty()) {
            ToastUtils.showToast(App.getContext(), "请选择理由");
            return;
        }
        if (moneyStr.isEmpty()) {
            ToastUtils.showToast(App.getContext(), "请输入退款金额");
            return;
        }
        if (description.isEmpty()) {
            ToastUtils.showToast(App.getContext(), "请输入退款说明");
            return;
        }
        // Float parsing accepts forms like 25 or 25.50. Text such as a trailing currency sign
        // throws, and is reported with a toast before any request is sent.
        float money;
        try {
            money = Float.parseFloat(moneyStr);
        } catch (NumberFormatException e) {
            ToastUtils.showToast(App.getContext(), "退款金额格式错误");
            return;
        }
        // The loading indicator is dismissed in both onCompleted and onError, the two ways the
        // stream can end.
        showLoading();
        // Sends the current user, the item's SKU, the order number, the refund type, the reason
        // text, the amount, the order's shipping fee and the explanation; the call is added to the
        // fragment's subscription.
        subscription.add(refundService.applyRefund(App.getInstance().getCurrentUserId(), goods.SKUID, order.OrderNO, refundType,
                reason, money, order.ShippingFee, description, "")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<OrderReturn>>() {
                    @Override
                    public void onCompleted() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        ToastUtils.showToast(App.getContext(), "出错了");
                    }

                    @Override
                    public void onNext(ResponseModel<OrderReturn> responseModel) {
                        // Code 1 means the request was accepted; any other code shows the server's
                        // message and leaves the form as it is.
                        if (responseModel.getCodeStatus() != 1) {
                            ToastUtils.showToast(getActivity(), responseModel.getMessage());
                        } else if (listener != null) {
                            // Without a listener, a successful request changes nothing on screen.
                            listener.onSuccess(responseModel.data);
                        }
                    }
                }));
    }

    /**
     * Must be set before submit, or a successful result is not passed on.
     */
    public void setListener(ApplyResultListener listener) {
        this.listener = listener;
    }

    /**
     * Told with the request the server created.
     */
    public interface ApplyResultListener {
        /**
         * Receives the data field of the successful response.
         */
        void onSuccess(OrderReturn orderReturn);
    }
}
