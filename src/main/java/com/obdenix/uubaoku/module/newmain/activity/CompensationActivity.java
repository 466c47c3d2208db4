/*
 * Shows a pending compensation application with a countdown that polls the application's status.
 * initData reads the application id and two other extras from the Intent, then initViews wires the
 * buttons and starts the timer. Each tick updates the number on screen. When a 30-second cycle
 * ends, the timer unsubscribes itself, queries the status once and starts a new cycle, so polling
 * repeats until the activity is destroyed. A status of 1 swaps the failure section for the success
 * section.
 */
package com.obdenix.uubaoku.module.newmain.activity;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.SpreadShareApi;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.MinVaultActivity;
import com.obdenix.uubaoku.module.my.activity.GenuineGoldActivity;
import com.obdenix.uubaoku.module.newmain.model.TuiguangBuchangBean;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CompensationActivity extends BaseActivity implements View.OnClickListener {

    private TextView titleText;                 //标题
    private LinearLayout closeLayout;           //关闭
    protected TextView priceText;               //价格描述
    protected LinearLayout successLayout;       //成功部分
    protected TextView timeText;                //计时器
    protected LinearLayout failLayout;          //失败部分
    protected TextView gotoMoneyText;           //跳转现金去向
    protected TextView gotoDetailText;          //跳转奖励明细
    /**
     * Holds the current cycle's timer; startCountdown overwrites it each cycle, and both the tick
     * callback and onDestroy unsubscribe through it.
     */
    Subscription timerSubscription;
    /**
     * Sent with the current user id on every status query; null if the Intent carried no "ApplyId"
     * extra.
     */
    private String applyId;
    private String num;
    private String price;

    /**
     * Created at construction and final, so every status query goes through the same api object.
     */
    private final SpreadShareApi api = ServiceFactory.getMessageApi();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_compensation;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(CompensationActivity.this,true);
        applyId = getIntent().getStringExtra("ApplyId");
        num = getIntent().getStringExtra("num");
        price = getIntent().getStringExtra("price");
        initViews();
    }

    private void initViews() {
        titleText = (TextView) findViewById(R.id.tv_title);
        titleText.setText("申请中");
        closeLayout = (LinearLayout)findViewById(R.id.ll_close);
        closeLayout.setOnClickListener(this);
        priceText = (TextView)findViewById(R.id.tet_price);
        successLayout = (LinearLayout)findViewById(R.id.lay_s);
        timeText = (TextView)findViewById(R.id.tet_time);
        failLayout = (LinearLayout)findViewById(R.id.lay_f);
        gotoMoneyText = (TextView)findViewById(R.id.tet_goto_money);
        gotoMoneyText.setOnClickListener(this);
        gotoDetailText = (TextView)findViewById(R.id.tet_goto_mingxi);
        gotoDetailText.setOnClickListener(this);

        // Starting the timer last ensures timeText is found before the first tick writes to it.
        startCountdown();
    }

    // 每秒倒计时，到 30 秒时查询一次申请状态并重新开始
    private void startCountdown() {
        // interval emits 0, 1, 2, … once per second after a one-second delay on the computation
        // scheduler; ticks are observed on the main thread, where the TextView is updated.
        timerSubscription = Observable.interval(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        updateCountdown((Long)o);
                    }
                    public void updateCountdown(Long value) {
                        // The subtraction happens before the string concatenation, so value 0
                        // shows "30" and value 30 shows "0".
                        timeText.setText(30 - value + "");
                        // At value 30 the cycle ends. The old subscription is stopped first so two
                        // timers never run together. The status is then queried, and a new timer
                        // starting again from 0 replaces it in timerSubscription.
                        if (value == 30) {
                            timerSubscription.unsubscribe();
                            loadApplyStatus();
                            startCountdown();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The null check covers destruction before initViews ran; unsubscribing stops the current
        // cycle, so no further tick or restart follows.
        if (timerSubscription != null) {
            timerSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Only the close, money and detail views register this listener; close finishes the
        // screen, and the other two open MinVaultActivity and GenuineGoldActivity.
        switch (view.getId()) {
            case R.id.ll_close:
                finish();
                break;
            case R.id.tet_goto_money:
                startActivity(new Intent(CompensationActivity.this, MinVaultActivity.class));
                break;
            case R.id.tet_goto_mingxi:
                startActivity(new Intent(CompensationActivity.this, GenuineGoldActivity.class));
                break;
            default:
                break;
        }
    }

    private void loadApplyStatus() {
        // Each call creates a new subscription, which is added to the inherited rxSubscriptions
        // collection.
        Subscription loadSubscription = api.applyCompensation(applyId, App.getInstance().getCurrentUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are logged and toasted; the countdown keeps running, and the next
                        // cycle queries again.
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                        ToastUtils.showToast(CompensationActivity.this, "加载出错了");
                    }

                    @Override
                    public void onNext(Object o) {
                        showApplyStatus((ResponseModel<TuiguangBuchangBean>)o);
                    }

                    public void showApplyStatus(ResponseModel<TuiguangBuchangBean> listResponseModel) {
                        if (listResponseModel.getCodeStatus() == 1) {
                            // Status 0, and any value other than 1, leaves both sections as they
                            // are; only 1 changes visibility.
                            if (listResponseModel.data.getApplyStatus() == 0) {
                                // 仍在申请中

                            } else if (listResponseModel.data.getApplyStatus() == 1) {
                                successLayout.setVisibility(View.VISIBLE);
                                failLayout.setVisibility(View.GONE);
                            }
                        } else {
                            // A non-success code shows the server message unchanged.
                            ToastUtils.showToast(CompensationActivity.this, listResponseModel.getMessage());
                        }
                    }
                });
        rxSubscriptions.add(loadSubscription);
    }

}
