/*
 * Shows a pending refund's goods and order details and lets the user cancel the refund. initData
 * reads the order return from the arguments, and showOrderInfo fills the views. initSubmitButton
 * then wires the submit button to cancelRefund. cancelRefund sends the refund id to the cancel
 * endpoint and passes a successful result to the registered WaitingResultListener.
 */
package com.obdenix.uubaoku.module.order.fragment;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.OrderApi;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.OrderReturn;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.util.NumberFormatter;
import com.obdenix.uubaoku.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ReturnOrderStep2FragmentWaiting extends BaseFragment {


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
    @BindView(R.id.orderNoTv)
    TextView orderNoTv;
    @BindView(R.id.shippingFeeTv)
    TextView shippingFeeTv;
    @BindView(R.id.orderAmountTv)
    TextView orderAmountTv;
    @BindView(R.id.payTimeTv)
    TextView payTimeTv;
    @BindView(R.id.descriptionTv)
    TextView descriptionTv;
    @BindView(R.id.submitBtn)
    Button submitBtn;

    OrderReturn orderReturn;
    /**
     * SimpleDateFormat is not thread-safe. This instance is used only from showOrderInfo, to format
     * the pay time.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private final OrderApi refundService = ServiceFactory.getUserApi();
    /**
     * Optional; when it is null, a successful cancel only dismisses the loading indicator.
     */
    WaitingResultListener listener;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The arguments must carry "EXTRA_ORDER_RETURN", or showOrderInfo fails on null.
        Bundle bundle = getArguments();
        orderReturn = (OrderReturn) bundle.getSerializable("EXTRA_ORDER_RETURN");

        showOrderInfo();
    }

    private void showOrderInfo() {

        // With no image URL, Glide is skipped and imgIv keeps its layout state.
        if (!StringUtils.isEmpty(orderReturn.ImageUrl))
            Glide.with(getActivity()).load(orderReturn.ImageUrl).into(imgIv);

        goodsNameTv.setText(orderReturn.GoodsName);
        specNameTv.setText(orderReturn.GoodsAttrName);
        priceTv.setText("¥" + NumberFormatter.format(orderReturn.StrikePrice));
        amountTv.setText("x" + orderReturn.GoodsNum);
        orderNoTv.setText(orderReturn.OrderNO);
        shippingFeeTv.setText(NumberFormatter.format(orderReturn.ShippingFee) + "元");
        orderAmountTv.setText(NumberFormatter.format(orderReturn.OrderTotalMoney) + "元");
        // A null PayTime shows as empty text instead of being passed to the formatter.
        payTimeTv.setText(orderReturn.PayTime != null ? dateFormat.format(orderReturn.PayTime) : "");

        // The click stream is wired once for each initData call, after the views are filled.
        initSubmitButton();
    }

    private void initSubmitButton() {
        // Taps within 200 ms of the first tap are dropped, so a quick double tap sends one cancel
        // request.
        Subscription subscription3 = RxView.clicks(submitBtn).throttleFirst(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe((Action1<Void>) v -> {
                    cancelRefund();
                });

        subscription.add(subscription3);
    }

    public void setListener(WaitingResultListener listener) {
        this.listener = listener;
    }

    private void cancelRefund() {
        // The loading indicator is shown first. The subscriber's onCompleted or onError dismisses
        // it.
        showLoading();

        // This local variable hides the inherited subscription field, which is why the add below
        // goes through this.subscription. The request runs on the io scheduler, and callbacks run
        // on the main thread.
        Subscription subscription = refundService.cancelRefund(App.getInstance().getCurrentUserId(), orderReturn.RefundId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<OrderReturn>>() {
                    @Override
                    public void onCompleted() {
                        ReturnOrderStep2FragmentWaiting.this.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ReturnOrderStep2FragmentWaiting.this.dismissLoading();
                        ToastUtils.showToast(App.getContext(), "出错了");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseModel<OrderReturn> responseModel) {
                        handleResult(responseModel);
                    }

                    private void handleResult(ResponseModel<OrderReturn> responseModel) {
                        // Status 1 means success. Any other code shows the server's message, and
                        // the listener is not called.
                        if (responseModel.getCodeStatus() != 1) {
                            ToastUtils.showToast(getActivity(), responseModel.getMessage());
                        } else {
                            if (listener != null) listener.onSuccess(responseModel.data);
                        }
                    }
                });

        this.subscription.add(subscription);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_return_step2_waiting;
    }

    /**
     * Receives the OrderReturn returned by a successful cancelRefund.
     */
    public interface WaitingResultListener {
        void onSuccess(OrderReturn orderReturn);
    }
}
