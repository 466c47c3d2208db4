/*
 * Shows the progress of one catering refund and lets the user withdraw a pending refund request.
 * initData reads the refund id and order number from the launching intent, binds the views, and
 * then calls loadRefundProgress. That method fetches the refund detail off the main thread and
 * fills the timeline on the main thread according to the refund status. Tapping the withdraw
 * button sends a cancel request keyed by the order number, and the screen closes when the server
 * accepts it. The load subscription is kept so that onDestroy can unsubscribe it.
 */
package com.obdenix.uubaoku.module.catering.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hll.android.utils.StringUtil;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.CateringApi;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.catering.model.CateringRefundProgress;
import com.obdenix.uubaoku.observable.ActivitySubscriber;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.text.SimpleDateFormat;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 退款进度
 */
public class CateringRefundProgressActivity extends BaseActivity implements View.OnClickListener{

    protected TextView titleView;
    protected LinearLayout closeLayout;
    protected TextView statusText;
    protected TextView priceText;
    protected TextView totalText;
    protected TextView discountText;
    protected TextView arrivalText;
    protected TextView submitLine;
    protected TextView submitText;
    protected TextView submitSuccessText;
    protected TextView submitTimeText;
    protected TextView serviceStatusText;
    protected TextView serviceDescText;
    protected TextView serviceTimeText;
    protected LinearLayout type2Layout;
    protected TextView refundSuccessText;
    protected TextView refundDoneText;
    protected TextView refundDoneTimeText;
    protected LinearLayout type3Layout;
    protected TextView cancelButton;
    protected TextView cancelApplyButton;
    protected TextView serviceLine;
    protected TextView serviceLine2;

    /**
     * Copied from the intent in initData; a null or empty value closes the screen before anything
     * is loaded.
     */
    private String refundId = "";
    /**
     * Read from the intent and used only by the cancel request, not by the detail load.
     */
    private String orderNo;
    private String emptyText = "";

    private final CateringApi refundService = ServiceFactory.getConfigApi();
    /**
     * Held so onDestroy can unsubscribe, which stops the callbacks from writing to views after the
     * activity is destroyed; only the detail load is stored here, not the cancel call.
     */
    private Subscription refundSubscription;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_catering_refund_progress;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this,true);
        refundId = getIntent().getStringExtra("refundId");
        orderNo = getIntent().getStringExtra("orderNo");

        // The check runs before initViews, so on an empty id no view is bound and no request is
        // sent; the return keeps loadRefundProgress from running after finish().
        if (StringUtil.isEmpty(refundId)) {
            ToastUtils.showToast(this, "订单信息异常，请重试！");
            finish();
            return;
        }
        // Views must be bound before loadRefundProgress, because its callback writes into them.
        initViews();
        loadRefundProgress();
    }

    @Override
    public void onClick(View v) {
        // Only the close control and the withdraw button trigger an action here.
        if (v.getId() == R.id.ll_close) {
            finish();

        } else if (v.getId() == R.id.shoporderrefunddetails_cxbutton) {
            cancelRefundApply();

        } else if (v.getId() == R.id.shoporderrefunddetails_ytjxian) {

        } else if (v.getId() == R.id.shoporderrefunddetails_cxbjbutton) {

        }
    }

    /**
     * Looks up each widget by id and sets click listeners on the close control and both bottom
     * buttons; each cast throws ClassCastException if a layout id refers to a view of another
     * type.
     */
    private void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        closeLayout = (LinearLayout) findViewById(R.id.ll_close);
        closeLayout.setOnClickListener(this);
        statusText = (TextView) findViewById(R.id.shoporderrefunddetails_texttype);
        priceText = (TextView) findViewById(R.id.shoporderrefunddetails_price);
        totalText = (TextView) findViewById(R.id.shoporderrefunddetails_thj);
        discountText = (TextView) findViewById(R.id.shoporderrefunddetails_yhk);
        arrivalText = (TextView) findViewById(R.id.shoporderrefunddetails_dztime);
        submitLine = (TextView) findViewById(R.id.shoporderrefunddetails_ytjxian);
        submitText = (TextView) findViewById(R.id.shoporderrefunddetails_textytj);
        submitSuccessText = (TextView) findViewById(R.id.shoporderrefunddetails_tjcg);
        submitTimeText = (TextView) findViewById(R.id.shoporderrefunddetails_tjtime);
        serviceStatusText = (TextView) findViewById(R.id.shoporderrefunddetails_kfcl);
        serviceDescText = (TextView) findViewById(R.id.shoporderrefunddetails_textkfcl);
        serviceTimeText = (TextView) findViewById(R.id.shoporderrefunddetails_kfcltime);
        type2Layout = (LinearLayout) findViewById(R.id.shoporderrefunddetails_lltype2);
        refundSuccessText = (TextView) findViewById(R.id.shoporderrefunddetails_tkcg);
        refundDoneText = (TextView) findViewById(R.id.shoporderrefunddetails_texttkcg);
        refundDoneTimeText = (TextView) findViewById(R.id.shoporderrefunddetails_tkcgtime);
        type3Layout = (LinearLayout) findViewById(R.id.shoporderrefunddetails_lltype3);
        cancelButton = (TextView) findViewById(R.id.shoporderrefunddetails_cxbutton);
        cancelButton.setOnClickListener(this);
        cancelApplyButton = (TextView) findViewById(R.id.shoporderrefunddetails_cxbjbutton);
        cancelApplyButton.setOnClickListener(this);
        serviceLine = (TextView) findViewById(R.id.shoporderrefunddetails_kfxian);
        serviceLine2 = (TextView) findViewById(R.id.shoporderrefunddetails_kfxian2);

        titleView.setText("退款详情");
    }

    /**
     * Shows the progress dialog, then runs getRefundDetail for the current user and this refund on
     * the IO scheduler. Results are delivered on the main thread so the callbacks may touch views.
     */
    protected void loadRefundProgress() {
        showDialog();
        refundSubscription = refundService.getRefundDetail(App.getInstance().getCurrentUserId(), refundId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<CateringRefundProgress>>() {

                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        // An error ends the stream without calling onCompleted, so the dialog must
                        // be hidden here as well.
                        ToastUtils.showToast(CateringRefundProgressActivity.this, "网络加载出错了!");
                    }

                    @Override
                    public void onNext(ResponseModel<CateringRefundProgress> model) {
                        handleResponse(model);
                    }

                    public void handleResponse(ResponseModel<CateringRefundProgress> model)
                    {
                        // A code status of 1 means success; any other value shows the server
                        // message followed by an exclamation mark and leaves the views as they
                        // were.
                        if (model.getCodeStatus() == 1) {
                            // A success response that carries no data changes nothing on screen.
                            if (model.data != null) {
                                // The pattern puts two spaces between the date and the time; the
                                // same formatter serves the apply, success and refusal times.
                                final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
                                submitTimeText.setText(formatter.format(model.data.getApplyTime()));
                                priceText.setText("￥" + model.data.getRefundMoney());

                                // These lines set the defaults for every status: the second block
                                // shown, the third block hidden, the money marked as not yet
                                // arrived, and the first service line shown. The status branches
                                // below override only what differs, and any status other than 1 to
                                // 4 keeps these defaults.
                                type3Layout.setVisibility(View.GONE);
                                type2Layout.setVisibility(View.VISIBLE);

                                arrivalText.setText("未到账");
                                serviceLine.setVisibility(View.VISIBLE);
                                serviceLine2.setVisibility(View.GONE);

                                // Status 1 means pending: the processing block and its line are
                                // hidden, and only the withdraw button is offered so the user can
                                // still cancel.
                                if (model.data.getRefundStatus() == 1) {
                                    statusText.setText("等待处理");
                                    serviceStatusText.setText("退款申请已提交");
                                    type2Layout.setVisibility(View.GONE);
                                    cancelButton.setVisibility(View.VISIBLE);
                                    serviceLine.setVisibility(View.GONE);

                                } else if (model.data.getRefundStatus() == 2) {
                                    // Status 2 means refunded: arrival switches to arrived, and
                                    // the service time comes from the success time, with the time
                                    // row hidden when that is null.
                                    statusText.setText("退款成功");
                                    serviceStatusText.setText("处理完成");
                                    arrivalText.setText("已到账");
                                    serviceDescText.setText("您的退款处理完成，退款已原路返回");
                                    if (model.data.getSuccessTime() != null) {
                                        serviceTimeText.setText(formatter.format(model.data.getSuccessTime()));
                                    } else {
                                        serviceTimeText.setVisibility(View.GONE);
                                    }

                                } else if (model.data.getRefundStatus() == 3) {
                                    // Status 3 means rejected and uses the refusal time. For
                                    // example, when refuseTime is null the time row is hidden,
                                    // while the second block stays visible from the defaults.
                                    statusText.setText("退款失败");
                                    serviceStatusText.setText("退款申请已拒绝");
                                    serviceDescText.setText("您的退款申请被商家拒绝，如有疑问请咨询客服400-000-000");
                                    if (model.data.getRefuseTime() != null) {
                                        serviceTimeText.setText(formatter.format(model.data.getRefuseTime()));
                                    } else {
                                        serviceTimeText.setVisibility(View.GONE);
                                    }

                                } else if (model.data.getRefundStatus() == 4) {
                                    // Status 4 means cancelled: only the texts change and no time
                                    // is set, so the time row keeps what the layout already holds.
                                    statusText.setText("退款取消");
                                    serviceStatusText.setText("退款申请已取消");
                                    serviceDescText.setText("您的退款申请已取消");
                                }
                            }
                        }
                        else
                        {
                            ToastUtils.showToast(CateringRefundProgressActivity.this, model.getMessage() + "!");
                        }
                    }
                });
    }

    //取消退款
    private void cancelRefundApply() {
        // Cancelling uses orderNo and App.user.userId, while loading uses refundId and
        // getCurrentUserId(). On success the screen closes; otherwise the server message is shown.
        RxHelper.applyIoMainSchedulers(refundService.cancelRefund(App.user.userId, orderNo))
                .subscribe(new ActivitySubscriber(this) {
                    @Override
                    public void onNext(Object o) {
                        // ActivitySubscriber hands over a plain Object, which is cast to
                        // ResponseModel; any other type would throw ClassCastException.
                        handleResponse((ResponseModel)o);
                    }

                    public void handleResponse(ResponseModel<Object> model) {
                        if (model.getCodeStatus() == 1) {
                            CateringRefundProgressActivity.this.finish();
                        }
                        else
                        {
                            ToastUtils.showToast(CateringRefundProgressActivity.this, model.getMessage());
                        }
                    }
                });

    }

    @Override
    protected void onDestroy() {
        // Still null when initData finished early, before any load was started.
        if (refundSubscription != null) {
            refundSubscription.unsubscribe();
        }
        super.onDestroy();
        // Resets the status bar after super.onDestroy, undoing the dark-font setting made in
        // initData.
        ActivityUtil.resetStatusBar(this);
    }
}
