/*
 * Shows one recharge order, fetched by the order number from the launching intent, and lets a
 * pending order be cancelled with a chosen reason. initData binds the views and then calls
 * loadOrderDetail, whose response reaches handleDetail on the main thread to fill the header
 * fields, the status text and the two-column goods grid. Cancelling goes from the reason dialog in
 * onClick to cancelOrder and then handleCancel, which reloads the detail on success and sets the
 * shared AppConfig.notyfit flag to 1; onResume reloads whenever that flag is 1. Both requests add
 * their Subscription to the inherited rxSubscriptions.
 */
package com.obdenix.uubaoku.module.order.activity;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ApiService;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApiService;
import com.obdenix.uubaoku.holder.MultiHolder;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.capitalaccount.adapter.RechargeOrderDetailAdapter;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.order.model.RechargeOderDatilBean;
import com.obdenix.uubaoku.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.Subscriber;

/**
 * 充值订单详情页面
 */

public class RechargeOderDatilActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Client used only for the detail request; the cancel request goes through refundApi, which
     * comes from a different factory method.
     */
    private final UuApiService orderApi = ServiceFactory.getMainApi();
    protected CircleImageView logoView;
    protected TextView phoneTypeView;
    protected TextView priceView;
    protected TextView statusView;
    protected TextView remarkView;
    protected TextView phoneView;
    protected TextView faceValueView;
    protected TextView phoneTypeDetailView;
    protected TextView timeView;
    protected TextView orderNumView;
    protected RecyclerView goodsRecyclerView;
    protected TextView cancelView;
    protected TextView continueView;
    protected LinearLayout payLayout;
    protected TextView titleView;
    protected LinearLayout closeLayout;

    private RechargeOrderDetailAdapter goodsAdapter;
    /**
     * The adapter is built around this exact list instance, so handleDetail refills it in place;
     * assigning a new list here would leave the adapter showing the old one.
     */
    private List<RechargeOderDatilBean.GoodsLitBean> goodsList;
    private String amount;
    /**
     * Read from the intent extra in initData and sent by both the detail and the cancel request;
     * it is null when the extra is missing.
     */
    private String orderNo;
    /**
     * Index into R.array.cancel_reason picked in the cancel dialog; onClick resets it to 0 each
     * time the dialog opens so it matches the preselected first item.
     */
    int selectedReasonIndex;
    /**
     * Kept so handleCancel can dismiss it once the server confirms the cancel.
     */
    AlertDialog cancelDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_oderdatil;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // The key is spelled "oderNo"; a caller using any other spelling leaves orderNo null.
        orderNo = getIntent().getStringExtra("oderNo");
        // Views must be bound before the first load, because handleDetail writes straight into
        // these fields.
        this.initViews();
        this.loadOrderDetail();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // AppConfig.notyfit is a static flag shared across screens; handleCancel sets it to 1, so
        // coming back to this screen after a cancel fetches the detail again.
        if (AppConfig.notyfit==1){
            loadOrderDetail();
        }
    }

    private void initViews() {
        goodsList = new ArrayList<>();
        logoView = (CircleImageView) findViewById(R.id.img_phone);
        phoneTypeView = (TextView) findViewById(R.id.tet_phone_type);
        priceView = (TextView) findViewById(R.id.tet_price);
        statusView = (TextView) findViewById(R.id.tet_price_zhuangtai);
        remarkView = (TextView) findViewById(R.id.tet_remark);
        phoneView = (TextView) findViewById(R.id.tet_phone);
        faceValueView = (TextView) findViewById(R.id.tet_faceprice);
        phoneTypeDetailView = (TextView) findViewById(R.id.tet_phone_type1);
        timeView = (TextView) findViewById(R.id.tet_time);
        orderNumView = (TextView) findViewById(R.id.tet_odernum);
        goodsRecyclerView = (RecyclerView) findViewById(R.id.rec_goods_rechargeoder);

        cancelView = (TextView) findViewById(R.id.tet_quxiao);
        cancelView.setOnClickListener(this);

        continueView = (TextView) findViewById(R.id.tet_jixu);
        continueView.setOnClickListener(this);
        payLayout = (LinearLayout) findViewById(R.id.lay_dai);

        goodsRecyclerView.setNestedScrollingEnabled(false);
        // Goods are shown two per row; nested scrolling is turned off so the grid does not run its
        // own nested scroll.
        goodsRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        goodsAdapter = new RechargeOrderDetailAdapter(this, goodsList);
        goodsRecyclerView.setAdapter(goodsAdapter);
        titleView = (TextView) findViewById(R.id.tv_title);
        closeLayout = (LinearLayout) findViewById(R.id.ll_close);
        titleView.setText("充值详情");
        closeLayout.setOnClickListener(this);
    }

    /**
     * 充值订单详情
     */
    private void loadOrderDetail() {
        // The loading dialog is hidden again in handleDetail, onCompleted and onError, so every
        // outcome closes it.
        showDialog();
        // The request runs on the io scheduler and its callbacks on the main thread, which
        // handleDetail needs because it updates views.
        Subscription subscription = orderApi.getChargeOrderDetail(App.getInstance().getCurrentUserId(), orderNo)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                        hideDialog();

                    }

                    @Override
                    public void onError(Throwable e) {

                        hideDialog();
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                        ToastUtils.showToast(App.getContext(), "加载出错了");
                    }

                    @Override
                    public void onNext(Object responseModel) {
                        handleDetail((ResponseModel) responseModel);
                    }
                });
        rxSubscriptions.add(subscription);
    }

    /**
     * A code status of 1 means success and fills the screen; any other status only shows the
     * server message. On success it also posts MultiHolder(11) on the default EventBus before
     * touching any view.
     */
    public void handleDetail(ResponseModel<RechargeOderDatilBean> model) {
        hideDialog();
        if (model.getCodeStatus() == 1) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new MultiHolder(11));
            Glide.with(RechargeOderDatilActivity.this).load(model.data.getDetail().getLogoUrl()).into(logoView);
            phoneTypeView.setText(model.data.getDetail().getTransObject());
            // Appending "" turns the amount into text whatever its type, so setText never treats a
            // numeric amount as a string resource id.
            priceView.setText(model.data.getDetail().getAmount() + "");
             amount = model.data.getDetail().getAmount() + "";
            // Only status 0 (awaiting payment) shows the pay/cancel bar; 1 is paid, -2 is closed,
            // and every other value, for example -1, is shown as cancelled.
            if (model.data.getDetail().getPayStatus() == 0) {
                statusView.setText("等待付款");
                payLayout.setVisibility(View.VISIBLE);
            } else if (model.data.getDetail().getPayStatus() == 1) {
                statusView.setText("付款成功");
                payLayout.setVisibility(View.GONE);
            } else if (model.data.getDetail().getPayStatus() == -2) {
                statusView.setText("订单关闭");
                payLayout.setVisibility(View.GONE);
            }else {
                statusView.setText("订单取消");
                payLayout.setVisibility(View.GONE);
            }

            remarkView.setText(model.data.getDetail().getRemark());
            phoneView.setText(model.data.getDetail().getMobile());
            faceValueView.setText(model.data.getDetail().getFaceValue());
            phoneTypeDetailView.setText(model.data.getDetail().getTransObject());
            // format(Object) accepts a Date or a millisecond Number and prints it in the device's
            // default time zone to the minute; any other type throws IllegalArgumentException.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            timeView.setText(sdf.format(model.data.getDetail().getCreateTime()));
            orderNumView.setText(model.data.getDetail().getOrderNo());
            // Clearing and refilling keeps the adapter's list instance; a null goods list from the
            // server would make addAll throw here.
            goodsList.clear();
            goodsList.addAll(model.data.getGoodsLit());
            goodsAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showToast(getApplicationContext(), model.getMessage());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tet_quxiao) {
            selectedReasonIndex = 0;
            // Item 0 is preselected, matching the reset above; each tap stores the new index, and
            // the positive button sends the reason at that index.
            cancelDialog = new AlertDialog.Builder(this).setTitle("取消理由").setSingleChoiceItems(R.array.cancel_reason, 0, (dialog, which) -> {
                selectedReasonIndex = which;
            }).setPositiveButton("确定", (dialog, which) -> {
                cancelOrder(orderNo);
            }).create();
            cancelDialog.show();
        } else if (v.getId() == R.id.tet_jixu) {

        } else if (v.getId() == R.id.ll_close) {
            finish();
        }
    }

    /**
     * The cancel request goes through the cart API client, not the orderApi used for the detail.
     */
    private final ApiService refundApi = ServiceFactory.getCartApi();

    /**
     * Sends the order number, the reason text looked up again from R.array.cancel_reason by
     * selectedReasonIndex, and the current user id. A failure only shows a toast; a response goes
     * to handleCancel.
     */
    private void cancelOrder(String oderNo) {
        showDialog();
        Subscription subscription = refundApi.cancelOrderWithReason(oderNo, getResources().getStringArray(R.array.cancel_reason)[selectedReasonIndex], App.getInstance().getCurrentUserId())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        ToastUtils.showToast(App.getContext(), "加载错误");
                    }

                    @Override
                    public void onNext(Object responseModel) {
                        handleCancel((ResponseModel) responseModel);
                    }
                });
        rxSubscriptions.add(subscription);
    }
    /**
     * On status 1 it confirms with a toast, closes the reason dialog and reloads the detail so the
     * status text and the pay bar reflect the cancel. It also raises AppConfig.notyfit so onResume
     * reloads on later returns; any other status shows the server message.
     */
    public void handleCancel(ResponseModel model) {
        hideDialog();
        if (model.getCodeStatus() != 1) {
            ToastUtils.showToast(getApplicationContext(), model.getMessage());
        } else {
            ToastUtils.showToast(App.getContext(), "订单取消成功");
            cancelDialog.dismiss();
            loadOrderDetail();
            AppConfig.notyfit=1;
        }
    }

}
