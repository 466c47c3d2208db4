/*
 * Shows a refund request's goods and earlier refund details, and lets the user pick a reason,
 * enter an amount and description, attach images, and resubmit the refund. initData reads the
 * order return and the reason list from the arguments. fillRefundForm fills the views and builds
 * the reason dialog, then initViews wires click streams for the image grid, the reason field and
 * the submit button. Images chosen in the picker come back through onActivityResult and are kept
 * in imagePaths in step with the adapter's items. Submit validates the inputs, then submitRefund
 * sends them to applyRefund and passes a successful result to the registered
 * RefusedResultListener.
 */
package com.obdenix.uubaoku.module.order.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxAdapterView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.OrderApi;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApi;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.Enum.RefundType;
import com.obdenix.uubaoku.model.uu.OrderReturn;
import com.obdenix.uubaoku.model.uu.Reason;
import com.obdenix.uubaoku.module.base.adapter.ImageSelectorAdapter;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.base.view.InnerGridView;
import com.obdenix.uubaoku.module.base.widget.ConfirmDialog;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.NumberFormatter;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.nereo.multi_image_selector.MultiImageSelector;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ReturnOrderStep2FragmentRefused extends BaseFragment {

    @BindView(R.id.msgTv)
    TextView msgTv;
    @BindView(R.id.reasonTv)
    TextView reasonTv;
    @BindView(R.id.moneyEdt)
    EditText moneyEdt;
    @BindView(R.id.descriptionTv)
    EditText descriptionTv;
    @BindView(R.id.imageListGv)
    InnerGridView imageListGv;
    @BindView(R.id.submitBtn)
    Button submitBtn;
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
    @BindView(R.id.statusTv)
    TextView statusTv;
    @BindView(R.id.mustTv)
    TextView mustTv;

    OrderReturn orderReturn;
    List<Reason> reasons;
    AlertDialog reasonDialog;
    ImageSelectorAdapter imageAdapter;
    ConfirmDialog confirmDialog;
    /**
     * Paths of the attached images, in the same order as the adapter's image cells, so one grid
     * position removes the matching entry from both; created in fillRefundForm.
     */
    List<String> imagePaths;
    /**
     * These three are set by the submit handler just before submitRefund runs, and submitRefund
     * reads them to build the request.
     */
    String selectedReason;
    float refundMoney;
    String description;
    private final UuApi commonService = ServiceFactory.getShopApi();
    private final OrderApi refundService = ServiceFactory.getUserApi();
    /**
     * Optional; when it is null, a successful submit only dismisses the loading indicator.
     */
    RefusedResultListener listener;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The arguments must carry "EXTRA_ORDER_RETURN" and "EXTRA_REASONS". If either is missing,
        // fillRefundForm fails on null.
        Bundle bundle = getArguments();
        orderReturn = (OrderReturn) bundle.getSerializable("EXTRA_ORDER_RETURN");
        reasons = (ArrayList<Reason>) bundle.getSerializable("EXTRA_REASONS");

        fillRefundForm();
    }

    /**
     * Needs reasons to hold at least one entry, because the reason field starts at the first
     * label. The amount field is prefilled with StrikePrice times GoodsNum, so a price of 12.5 and
     * a count of 2 give the formatted 25.
     */
    private void fillRefundForm() {
        // Created here so the list exists before any picker result or submit reads it.
        imagePaths = new ArrayList<>();

        // With no image URL, Glide is skipped and imgIv keeps whatever the layout gives it.
        if (!StringUtils.isEmpty(orderReturn.ImageUrl))
            Glide.with(getActivity()).load(orderReturn.ImageUrl).into(imgIv);

        goodsNameTv.setText(orderReturn.GoodsName);
        specNameTv.setText(orderReturn.GoodsAttrName);
        priceTv.setText("¥" + NumberFormatter.format(orderReturn.StrikePrice));
        amountTv.setText("x" + orderReturn.ReturnNum);
        msgTv.setText(orderReturn.RefundReason);
        refundTypeTv.setText(RefundType.parse(orderReturn.RefundType).desc());
        refundMoneyTv.setText(NumberFormatter.format(orderReturn.RefundMoney) + "元");
        refundReasonTv.setText(orderReturn.RefundReason);
        refundCodeTv.setText(orderReturn.RefundId + "");
        reasonTv.setText(reasons.get(0).Label);
        moneyEdt.setText(NumberFormatter.format(orderReturn.StrikePrice * orderReturn.GoodsNum));

        // The must-upload hint shows only for the Return type, matching the submit check that
        // requires at least one image for that type. INVISIBLE keeps the hint's space in the
        // layout.
        if (orderReturn.RefundType == RefundType.Return.value()) mustTv.setVisibility(View.VISIBLE);
        else mustTv.setVisibility(View.INVISIBLE);

        // AlertDialog.setItems takes an array, so the labels are copied in list order; index which
        // in the callback maps back to the same label.
        String[] items = new String[reasons.size()];
        for (int i = 0; i < reasons.size(); i++) {
            items[i] = reasons.get(i).Label;
        }

        // The dialog only changes the text of reasonTv, and the submit handler reads the chosen
        // reason back from that text.
        reasonDialog = new AlertDialog.Builder(getActivity()).setTitle("选择理由")
                .setItems(items, (dialog, which) -> {
                    reasonTv.setText(items[which]);
                    dialog.dismiss();
                })
                .create();

        // Runs last because the reason click handler shows reasonDialog, which must already exist.
        initViews();
    }

    private void initViews() {
        imageAdapter = new ImageSelectorAdapter(getActivity());
        imageListGv.setAdapter(imageAdapter);
        confirmDialog = new ConfirmDialog(getActivity());
        // throttleFirst passes the first click and drops others within the next 200 ms, so a
        // double tap opens one picker or one dialog.
        Subscription subscription1 = RxAdapterView.itemClicks(imageListGv).throttleFirst(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer position) {
                        // the last cell adds an image unless the adapter is full; other cells ask to delete
                        if (position == imageAdapter.getCount() - 1 && !imageAdapter.isFull()) {
                            // RxPermissions request emits a single combined Boolean, which is true
                            // only when all three permissions are granted.
                            Subscription permissionSubscription = RxPermissions.getInstance(getActivity())
                                    .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                                    .subscribe(new Action1<Boolean>() {
                                        @Override
                                        public void call(Boolean granted) {
                                            if (granted) {
                                                // Request code 1 ties the picker's result to the
                                                // requestCode check in onActivityResult.
                                                MultiImageSelector.create()
                                                        .showCamera(true)
                                                        .single().start(ReturnOrderStep2FragmentRefused.this, 1);
                                            } else {
                                                ActivityUtil.requestPermissions(getActivity());
                                            }
                                        }
                                    });

                            subscription.add(permissionSubscription);

                        } else {
                            confirmDialog.setTitle("删除");
                            confirmDialog.setMessages("您确认删除该图片吗?", null);
                            confirmDialog.setCancelable(true);
                            confirmDialog.setCancelButton("取消", new ConfirmDialog.ConfirmCancelListener() {
                                @Override
                                public void onClick(View v) {
                                    confirmDialog.dismiss();
                                }
                            });
                            confirmDialog.setOkButton("删除", new ConfirmDialog.ConfirmOkListener() {
                                @Override
                                public void onClick(View v) {
                                    // intValue() makes List.remove use the index overload. Passing
                                    // the Integer would call remove(Object), which looks for an
                                    // equal element and would leave the path in place.
                                    imagePaths.remove(position.intValue());
                                    // Removing from both the list and the adapter keeps their
                                    // positions aligned for later deletes.
                                    imageAdapter.removeItem(position);
                                    imageAdapter.notifyDataSetChanged();
                                    confirmDialog.dismiss();

                                }
                            });
                            confirmDialog.show();
                        }
                    }
                });

        subscription.add(subscription1);

        Subscription subscription2 = RxView.clicks(reasonTv).throttleFirst(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe((Action1<Void>) v -> reasonDialog.show());

        subscription.add(subscription2);

        Subscription subscription3 = RxView.clicks(submitBtn).throttleFirst(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe((Action1<Void>) v -> {

                    // The checks run in order: reason, amount text, description, images for the
                    // Return type, then parsing. Only the first failure is shown.
                    selectedReason = reasonTv.getText().toString();
                    String moneyStr = moneyEdt.getText().toString();
                    description = descriptionTv.getText().toString();

                    if (StringUtils.isEmpty(selectedReason)) {
                        ToastUtils.showToast(App.getContext(), "请选择理由");
                        return;
                    }

                    if (StringUtils.isEmpty(moneyStr)) {
                        ToastUtils.showToast(App.getContext(), "请输入退款金额");
                        return;
                    }

                    if (StringUtils.isEmpty(description)) {
                        ToastUtils.showToast(App.getContext(), "请输入退款说明");
                        return;
                    }

                    if (orderReturn.RefundType == RefundType.Return.value() && (imagePaths == null || imagePaths.size() == 0)) {
                        ToastUtils.showToast(App.getContext(), "请上传凭证");
                        return;
                    }

                    // Float.parseFloat turns "12.5" into 12.5f. Text such as "12,5" or "abc"
                    // throws, and the error is shown instead of submitting.
                    try {
                        refundMoney = Float.parseFloat(moneyStr);
                    } catch (Exception e) {
                        ToastUtils.showToast(App.getContext(), "退款金额格式错误");
                        return;
                    }

                    submitRefund();
                });

        subscription.add(subscription3);
    }

    /**
     * Acts only on request code 1 with RESULT_OK, so a cancelled picker leaves the images
     * unchanged. Each returned path is appended to both imagePaths and the adapter, keeping grid
     * positions and list indexes in step.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == getActivity().RESULT_OK) {
                ArrayList<String> returnUris = data.getStringArrayListExtra("select_result");
                for (String path : returnUris) {
                    imagePaths.add(path);
                    imageAdapter.addItem(path);
                }
                imageAdapter.notifyDataSetChanged();
            }
        }
    }

    public void setListener(RefusedResultListener listener) {
        this.listener = listener;
    }

    /**
     * The loading indicator is shown first. The subscriber's onCompleted or onError dismisses it.
     */
    private void submitRefund() {
        showLoading();

        // Puts a comma after every path. Paths a and b give "a,b,", and with no images the string
        // is empty.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; imagePaths != null && i < imagePaths.size(); i++) {
            String path = imagePaths.get(i);
            sb.append(path);
            sb.append(",");
        }

        // The request runs on the io scheduler, and results arrive on the main thread, so the
        // callbacks can touch views and show toasts.
        Subscription subscription1 =
                refundService.applyRefund(App.getInstance().getCurrentUserId(), orderReturn.Skuid, orderReturn.OrderNO, orderReturn.RefundType, selectedReason, refundMoney,
                        orderReturn.ShippingFee, description, sb.toString())
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<OrderReturn>>() {
                    @Override
                    public void onCompleted() {
                        ReturnOrderStep2FragmentRefused.this.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ReturnOrderStep2FragmentRefused.this.dismissLoading();
                        ToastUtils.showToast(App.getContext(), "出错了");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseModel<OrderReturn> responseModel) {
                        handleResult(responseModel);
                    }

                    private void handleResult(ResponseModel<OrderReturn> responseModel) {
                        // Status 1 means success. Any other code shows the server's message and
                        // leaves the form as it is for another try.
                        if (responseModel.getCodeStatus() != 1) {
                            ToastUtils.showToast(getActivity(), responseModel.getMessage());
                        } else {
                            if (listener != null) listener.onSuccess(responseModel.data);
                        }
                    }
                });

        subscription.add(subscription1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_return_step2_refused;
    }

    /**
     * Receives the OrderReturn returned by a successful applyRefund.
     */
    public interface RefusedResultListener {
        void onSuccess(OrderReturn orderReturn);
    }
}
