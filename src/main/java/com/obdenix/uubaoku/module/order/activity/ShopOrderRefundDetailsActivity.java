/*
 * Shows the refund details of an in-store order whose id arrives in the "OrderID" intent extra.
 * initData checks the id, finds the views through initViews and then calls loadRefundDetail, which
 * fetches the details on an IO thread and binds them on the main thread. The pay method code in
 * the response decides which sections are shown and how their texts are built. The request's
 * subscription is kept in a field so onDestroy can cancel it.
 */
package com.obdenix.uubaoku.module.order.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApiService;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.order.model.ShopRefundDetailBean;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;
import com.hll.android.utils.StringUtils;

import java.text.SimpleDateFormat;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 门店订单退款明细类
 */
public class ShopOrderRefundDetailsActivity extends BaseActivity implements View.OnClickListener {

    protected TextView titleView;
    protected LinearLayout closeLayout;
    protected TextView queryButton;
    protected TextView queryFeedbackButton;
    protected TextView typeText;
    protected TextView priceText;//退款价格
    protected TextView submittedLine;
    protected TextView submittedText;
    protected TextView submitSuccessText;
    protected TextView submitTimeText;
    protected TextView serviceLabel;
    protected TextView serviceText;
    protected TextView serviceTimeText;
    protected LinearLayout type2Layout;
    protected TextView refundSuccessLabel;
    protected TextView refundSuccessText;
    protected TextView refundSuccessTime;

    protected TextView arrivalTimeText;
    protected LinearLayout type3Layout;
    protected TextView accountText;
    protected TextView payMethodText;
    protected TextView serviceLine;

    /**
     * Both start empty; payMethodName is overwritten on each successful bind and reused by the
     * later texts of that same bind.
     */
    private String  orderId = "",payMethodName = "";
    private final UuApiService apiService;
    /**
     * Held only so onDestroy can cancel a request that is still running.
     */
    private Subscription refundSubscription;

    /**
     * The service is taken from ServiceFactory when the object is built, before any lifecycle
     * callback runs.
     */
    public ShopOrderRefundDetailsActivity() {
        apiService = ServiceFactory.getMainApi();
    }

    @Override
    protected int getLayoutId() {
        return  R.layout.activity_shoprefunddetails;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        // A missing or empty extra shows a toast and finishes the screen, and the return keeps
        // initViews and the request from running on a finishing activity.
        orderId = getIntent().getStringExtra("OrderID");
        if (StringUtils.isEmpty(orderId)) {
            ToastUtils.showToast(this,"订单信息异常，请重试！");
            finish();
            return;
        }
        // Views must be found before the request starts, because the result callback writes
        // straight into these fields.
        initViews();
        loadRefundDetail();
    }

    @Override
    public void onClick(View v) {
        // Only the close area has a branch that acts; it just finishes the screen.
        if (v.getId() == R.id.ll_close){
            finish();
        } else if (v.getId() == R.id.shoporderrefunddetails_cxbutton){
        } else if (v.getId() == R.id.shoporderrefunddetails_cxbjbutton){
        }
    }

    private void  initViews(){
        titleView = (TextView) findViewById(R.id.tv_title);
        closeLayout = (LinearLayout) findViewById(R.id.ll_close);
        // Each clickable view is routed to this activity's onClick, which tells them apart by view
        // id.
        closeLayout.setOnClickListener(this);
        typeText = (TextView) findViewById(R.id.shoporderrefunddetails_texttype);
        priceText = (TextView) findViewById(R.id.shoporderrefunddetails_price);
        accountText = (TextView) findViewById(R.id.shoporderrefunddetails_thj);
        payMethodText = (TextView) findViewById(R.id.shoporderrefunddetails_yhk);
        arrivalTimeText = (TextView) findViewById(R.id.shoporderrefunddetails_dztime);
        submittedLine = (TextView) findViewById(R.id.shoporderrefunddetails_ytjxian);
        submittedText = (TextView) findViewById(R.id.shoporderrefunddetails_textytj);
        submitSuccessText = (TextView) findViewById(R.id.shoporderrefunddetails_tjcg);
        submitTimeText = (TextView) findViewById(R.id.shoporderrefunddetails_tjtime);
        serviceLabel = (TextView) findViewById(R.id.shoporderrefunddetails_kfcl);
        serviceText = (TextView) findViewById(R.id.shoporderrefunddetails_textkfcl);
        serviceTimeText = (TextView) findViewById(R.id.shoporderrefunddetails_kfcltime);
        type2Layout = (LinearLayout) findViewById(R.id.shoporderrefunddetails_lltype2);
        refundSuccessLabel = (TextView) findViewById(R.id.shoporderrefunddetails_tkcg);
        refundSuccessText = (TextView) findViewById(R.id.shoporderrefunddetails_texttkcg);
        refundSuccessTime = (TextView) findViewById(R.id.shoporderrefunddetails_tkcgtime);
        type3Layout = (LinearLayout) findViewById(R.id.shoporderrefunddetails_lltype3);
        queryButton = (TextView) findViewById(R.id.shoporderrefunddetails_cxbutton);
        queryButton.setOnClickListener(this);
        queryFeedbackButton = (TextView) findViewById(R.id.shoporderrefunddetails_cxbjbutton);
        queryFeedbackButton.setOnClickListener(this);
        serviceLine = (TextView) findViewById(R.id.shoporderrefunddetails_kfxian);
        titleView.setText("退款详情");
    }

    /**
     * 拉取订单退款明细信息
     */
    protected void loadRefundDetail() {
        // The progress dialog shown here is hidden in onCompleted on success or in onError on
        // failure, so it never stays open after the request ends.
        showDialog();
        // subscribeOn moves the network call to the IO scheduler, while observeOn delivers the
        // result on the main thread, where views may be touched.
        refundSubscription = ServiceFactory.getMainApi().getDaodianRefundDetail(orderId,App.getInstance().getCurrentUserId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                // The Subscriber is raw, so the emitted item is cast to the response type before
                // binding.
                bindRefundDetail((ResponseModel<ShopRefundDetailBean>) o);
            }
            @Override
            public void onCompleted() {
                hideDialog();
            }
            @Override
            public void onError(Throwable throwable) {
                hideDialog();
                ToastUtils.showToast(ShopOrderRefundDetailsActivity.this,"网络加载出错了!");
            }
            public void bindRefundDetail(ResponseModel<ShopRefundDetailBean> responseModel){
                // Only a code status of 1 counts as success; any other code toasts the server's
                // message with "!" appended, and a null data field leaves the views as they are.
                if (responseModel.getCodeStatus() == 1) {
                    if(responseModel.data != null){
                        // The pattern puts two spaces between date and time, and the same
                        // formatter is reused for every time shown below.
                        SimpleDateFormat simpleDateFormat =new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
                        serviceTimeText.setText(simpleDateFormat.format(responseModel.data.getSuccessTime().getTime()));
                        submitTimeText.setText(simpleDateFormat.format(responseModel.data.getSuccessTime().getTime()));
                        // The refund amount is shown with a "￥" prefix and no further formatting.
                        priceText.setText("￥"+responseModel.data.getRefundMoney());
                        // Pay code 0 maps to 囤货金, 1 to 微信, 2 to 支付宝, and every other code to the
                        // generic 支付账户 label.
                        switch (responseModel.data.getPayName()){
                            case 0:
                                payMethodName = "囤货金";
                                break;
                            case 1://微信
                                payMethodName = "微信";
                                break;
                            case 2://支付宝
                                payMethodName = "支付宝";
                                break;
                            default:
                                payMethodName = "支付账户";
                                break;
                        }
                        // Any positive code, including unknown ones, shows the online refund
                        // section; 0 and negative codes take the else branch.
                        if(responseModel.data.getPayName() > 0 ){
                            type3Layout.setVisibility(View.VISIBLE);
                            serviceLine.setVisibility(View.VISIBLE);
                            // An empty account name leaves the account and pay method texts
                            // unchanged.
                            if (!StringUtils.isEmpty(responseModel.data.getAccountName())) {
                                // With a comma, for example "A,B", only "A" goes into the account
                                // text and the pay method is shown in its own view; with no comma
                                // the pay method name replaces the account text and fills the
                                // service message.
                                String[] acountNames = responseModel.data.getAccountName().split(",");
                                if (acountNames.length > 1) {
                                    accountText.setText(acountNames[0]);
                                    payMethodText.setVisibility(View.VISIBLE);
                                    payMethodText.setText(payMethodName);
                                } else {
                                    accountText.setText(payMethodName);
                                    serviceText.setText("您的退款处理完成，退款将返还至" + payMethodName );
                                }
                            }

                            // 86400000 ms is 24 hours, so a success time of t ms gives a promised
                            // arrival date of t + 86,400,000 ms, formatted with the same pattern.
                            String date = simpleDateFormat.format(responseModel.data.getSuccessTime().getTime()+86400000L);
                            // The sentence uses the online amount, not the refund money shown in
                            // the price text.
                            refundSuccessText.setText("会在"+date+"前将"+responseModel.data.getOnlineAmount()+"元退款入账至您的"+payMethodName
                                    +"，请注意查收。如逾期未收到，您可以联系客服咨询 400-123-456");
                            refundSuccessTime.setText(simpleDateFormat.format(responseModel.data.getSuccessTime().getTime()));
                        } else {
                            // For non-positive codes the full account name is shown as is, and the
                            // customer service label, time and text are recoloured yellow.
                            accountText.setText(responseModel.data.getAccountName());
                            serviceLabel.setTextColor(getResources().getColor(R.color.yellow_new));
                            serviceTimeText.setTextColor(getResources().getColor(R.color.yellow_new));
                            serviceText.setTextColor(getResources().getColor(R.color.yellow_new));
                        }
                    }
                } else {
                    ToastUtils.showToast(ShopOrderRefundDetailsActivity.this,responseModel.getMessage() + "!");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing only while still subscribed stops a late result from writing into views of
        // a destroyed activity.
        if (refundSubscription != null && !refundSubscription.isUnsubscribed()) {
            refundSubscription.unsubscribe();
        }
        super.onDestroy();
        // The status bar is reset after super.onDestroy, undoing the dark-font setting applied at
        // the start of initData.
        ActivityUtil.resetStatusBar(this);
    }


}
