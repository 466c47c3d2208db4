/*
 * Shows a return's goods and refund details, collects the courier name, tracking number,
 * description and proof images, then posts them to the server. initData reads the OrderReturn and
 * calls showRefundInfo, which fills the views, creates the imagePaths list and then calls
 * initViews to wire up the image grid and the submit button. Picked image paths arrive in
 * onActivityResult and are appended to both imagePaths and the grid adapter, and the grid's delete
 * action removes the same index from both. The submit click validates the form and calls
 * submitReturn, which passes a successful result to the OnReturnSavedListener.
 */
package com.obdenix.uubaoku.module.order.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.OrderApi;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApi;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.Enum.RefundType;
import com.obdenix.uubaoku.model.uu.OrderReturn;
import com.obdenix.uubaoku.module.base.adapter.ImageSelectorAdapter;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.base.view.InnerGridView;
import com.obdenix.uubaoku.module.base.widget.ConfirmDialog;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;
import com.obdenix.uubaoku.util.NumberFormatter;
import com.hll.android.utils.StringUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.nereo.multi_image_selector.MultiImageSelector;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 退货流程-第三步--填写物流信息
 */
public class ReturnOrderStep3Fragment  extends BaseFragment {
    /**
     * Reads the order return passed under "EXTRA_ORDER_RETURN" and fills the views from it.
     * showRefundInfo dereferences it without a null check, so the argument must always be set.
     */
    @Override
    protected void initData(Bundle bundle) {
        orderReturn = (OrderReturn) getArguments().getSerializable("EXTRA_ORDER_RETURN");
        showRefundInfo();
    }
    /**
     * The return being handled; every display and submit step reads it, and its RefundId
     * identifies the return in the upload.
     */
    OrderReturn orderReturn;
    @BindView(R.id.msgTv)
    TextView msgTv;
    @BindView(R.id.shippingNameEdt)
    EditText shippingNameEdt;
    @BindView(R.id.shippingCodeEdt)
    EditText shippingCodeEdt;
    @BindView(R.id.descriptionTv)
    EditText descriptionTv;
    @BindView(R.id.imageListGv)
    InnerGridView imageListGv;
    ImageSelectorAdapter imageAdapter;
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
    @BindView(R.id.mustTv)
    TextView mustTv;
    private void showRefundInfo() {
        // Recreated on each call, so earlier picks are dropped; initViews, called at the end, also
        // creates a fresh adapter, so both start empty together. onActivityResult and the delete
        // handler both assume this list exists.
        imagePaths = new ArrayList<>();

        //region 商品信息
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
        // Concatenating with an empty string turns RefundId into text for setText.
        refundCodeTv.setText("" + orderReturn.RefundId);
        // The required marker is shown only for the Return refund type, matching the submit check
        // that demands at least one proof image only in that case.
        if(orderReturn.RefundType == RefundType.Return.value()){
            mustTv.setVisibility(View.VISIBLE);
        }else
        {
            mustTv.setVisibility(View.INVISIBLE);
        }


        //endregion


        this.initViews();
    }

    ConfirmDialog confirmDialog;

    /**
     * Sets up the image grid adapter and the click handling for the grid
     * and the submit button.
     */
    private void initViews() {
        // The single ConfirmDialog created here is reused for every delete, and its buttons are
        // reassigned on each click.
        imageAdapter = new ImageSelectorAdapter(getActivity());
        imageListGv.setAdapter(imageAdapter);
        confirmDialog = new ConfirmDialog(getActivity());

        // Grid clicks are throttled so only the first click within 200 ms is handled, which keeps
        // a quick double tap from opening the picker or the dialog twice.
        Subscription s = com.jakewharton.rxbinding.widget.RxAdapterView.itemClicks(imageListGv)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer position) {
                        // The last cell opens the picker while the adapter is not full; any other
                        // cell, or the last one once full, opens the delete confirmation. Example:
                        // with getCount() of 3, position 2 opens the picker unless isFull() is
                        // true, and positions 0 and 1 open the dialog.
                        if (position == imageAdapter.getCount() - 1 && !imageAdapter.isFull()) {
                            // Storage and camera permissions are requested together, and the
                            // emitted Boolean is true only when all of them are granted.
                            Subscription s = RxPermissions.getInstance(getActivity()).request(Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA)
                                    .subscribe(new Action1<Boolean>() {
                                        @Override
                                        public void call(Boolean granted) {
                                            // On grant the selector starts for a single image with
                                            // the camera offered and request code 1, which
                                            // onActivityResult matches; on refusal
                                            // ActivityUtil.requestPermissions is called instead.
                                            if (granted) {
                                                // pick image
                                                MultiImageSelector.create().showCamera(true)
                                                        .single()
                                                        .start(ReturnOrderStep3Fragment.this, 1);

                                            } else {
                                                ActivityUtil.requestPermissions(getActivity());
                                            }
                                        }
                                    });
                            // The inner subscription joins the same inherited collection as the
                            // outer ones, so it is tracked alongside them.
                            subscription.add(s);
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
                                    // intValue() makes this call List.remove(int); passing the
                                    // Integer would select remove(Object), look for an equal
                                    // String and remove nothing. Removing by index keeps
                                    // imagePaths aligned with the adapter, which removeItem
                                    // updates at the same position.
                                    imagePaths.remove(position.intValue());
                                    imageAdapter.removeItem(position);
                                    imageAdapter.notifyDataSetChanged();
                                    confirmDialog.dismiss();
                                }
                            });
                            confirmDialog.show();
                        }
                    }
                });
        subscription.add(s);

        // Submit clicks are throttled the same way, so only the first tap in 200 ms runs
        // validation and the upload.
        Subscription s2 = com.jakewharton.rxbinding.view.RxView.clicks(submitBtn)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {

                    // Courier name and code are trimmed before checking, while the description is
                    // read as typed. The checks run in order and the first empty field stops with
                    // its own toast.
                    shippingName = shippingNameEdt.getText().toString().trim();
                    shippingCode = shippingCodeEdt.getText().toString().trim();
                    description =   descriptionTv.getText().toString();

                    if (StringUtils.isEmpty(shippingName)){
                        ToastUtils.showToast(App.getContext(), "请输入物流公司名称");
                        return;
                    }
                    if (StringUtils.isEmpty(shippingCode)){
                        ToastUtils.showToast(App.getContext(), "请输入物流单号");
                        return;
                    }
                    if (StringUtils.isEmpty(description)){
                        ToastUtils.showToast(App.getContext(), "请输入退款说明");
                        return;
                    }
                    //仅退款时不校验凭证
                    if(orderReturn.RefundType==RefundType.Return.value()){

                        // At least one picked image is needed here; the null check covers the case
                        // where showRefundInfo has not created the list.
                        if(imagePaths==null || imagePaths.size() == 0){
                            ToastUtils.showToast(App.getContext(), "请上传凭证");
                            return;
                        }
                    }

                    submitReturn();
                });
        subscription.add(s2);
    }

    //region //onActivityResult
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 is the one passed to the image selector in initViews; other codes are handled
        // only by the superclass call above.
        if (requestCode == 1) {
            getActivity();
            // 选中的图片加入列表，imagePaths 与适配器顺序一致
            if (resultCode == Activity.RESULT_OK) {
                // On RESULT_OK the paths under "select_result" are appended in order, while a
                // cancel leaves both lists unchanged. The loop reads data directly, so a RESULT_OK
                // must carry that extra.
                for (String path : data.getStringArrayListExtra("select_result")) {
                    imagePaths.add(path);
                    imageAdapter.addItem(path);
                }
                imageAdapter.notifyDataSetChanged();
            }
        }
    }
    //endregion


    private OnReturnSavedListener listener;
    public void setListener(OnReturnSavedListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for the host. onReturnSaved receives the OrderReturn the server sent back after a
     * successful save, and it is skipped when no listener is set.
     */
    public interface OnReturnSavedListener {
        void onReturnSaved(OrderReturn returnInfo);
    }

    private final UuApi shopApi = ServiceFactory.getShopApi();
    /**
     * Service used for the logistic upload; submitReturn subscribes to its addLogisticInfo
     * observable.
     */
    private final OrderApi returnApi = ServiceFactory.getUserApi();
    ;

    /**
     * Paths of the picked proof images, in the same order as the adapter's items.
     */
    List<String> imagePaths;

    /**
     * Form values captured on the last accepted submit click; submitReturn sends them.
     */
    String shippingName;
    String shippingCode;
    String description;

    /**
     * Shows the loading indicator before the request; onCompleted or onError dismisses it.
     */
    private void submitReturn() {
        showLoading();

        // Each path gets a trailing comma, so ["a.jpg", "b.jpg"] becomes "a.jpg,b.jpg," and an
        // empty list gives an empty string.
        StringBuilder sb = new StringBuilder();
        for (int i=0; imagePaths != null && i<imagePaths.size(); ++i) {
            sb.append(imagePaths.get(i));
            sb.append(",");
        }

        // The request runs on the io scheduler and its callbacks on the main thread, so the
        // subscriber can update views and show toasts.
        Subscription s = returnApi.addLogisticInfo(
                App.getInstance().getCurrentUserId(),
                orderReturn.RefundId,
                shippingName,
                shippingCode,
                description,
                sb.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<OrderReturn>>() {
                    @Override
                    public void onCompleted() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        ToastUtils.showToast(App.getContext(), "出错了");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseModel<OrderReturn> ret) {
                        handleResponse(ret);
                    }

                    void handleResponse(ResponseModel<OrderReturn> ret) {
                        // A code status of 1 counts as success; any other value shows the server's
                        // message and does not call the listener.
                        if (ret.getCodeStatus() != 1) {
                            ToastUtils.showToast(getActivity(), ret.getMessage());
                            return;
                        }
                        if (listener != null) {
                            listener.onReturnSaved(ret.data);
                        }
                    }
                });
        subscription.add(s);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_return_step3;
    }
}
