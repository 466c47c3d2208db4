/*
 * Confirms a paid order: it shows the order number, consignee, address and amount from the intent,
 * counts down on screen, then opens a group-share screen chosen by the TeamBuyType extra and
 * closes itself. The countdown is an Rx interval whose subscription is kept in ownSubscriptions,
 * so onDestroy stops it.
 */
package com.obdenix.uubaoku.module.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.group.activity.GroupShareActivity;
import com.obdenix.uubaoku.module.group.activity.GroupShareTeiJiaActivity;

import java.util.concurrent.TimeUnit;

/**
 * 订单付款后的确认页
 */

public class OrderOkActivity extends BaseActivity {

    @BindView(R.id.tipTv)
    TextView tipTv;
    @BindView(R.id.orderNoTv)
    TextView orderNoTv;
    @BindView(R.id.consigneeTv)
    TextView consigneeTv;
    @BindView(R.id.shipAddressTv)
    TextView shipAddressTv;
    @BindView(R.id.orderAmountTv)
    TextView orderAmountTv;
    @BindView(R.id.waitTv)
    TextView waitTv;

    /**
     * Static field. Every initData assigns a new instance, and onDestroy unsubscribes the
     * instance that its own activity created.
     */
    protected static rx.subscriptions.CompositeSubscription subscriptions;
    /**
     * Subscriptions of this instance only; unsubscribed in onDestroy so ticks stop once the
     * activity is gone.
     */
    private rx.subscriptions.CompositeSubscription ownSubscriptions;
    //订单编号
    private String orderNo;
    //收货人姓名
    private String consignee;
    //收货地址
    private String shipAddress;
    //订单总金额
    private String orderAmount;
    private String joinId;
    private String teamId;
    private String teamBuyType;

    @Override
    protected void initData(Bundle savedInstanceState) {
        subscriptions = ownSubscriptions = new rx.subscriptions.CompositeSubscription();
        consignee = getIntent().getStringExtra("Consignee");
        shipAddress = getIntent().getStringExtra("ReciveAddress");
        orderAmount = getIntent().getStringExtra("OrderAmount");
        // TeamBuyType must be present, since equals is called on it here and in the countdown.
        // Type 3 also reads the team and join IDs, types 1 and 2 read only the order number, and
        // for any other type orderNo stays null.
        teamBuyType = getIntent().getStringExtra("TeamBuyType");
        if (teamBuyType.equals("3")) {
            orderNo = getIntent().getStringExtra("OrderNo");
            teamId = getIntent().getStringExtra("teamId");
            joinId = getIntent().getStringExtra("JoinID");
        } else if (teamBuyType.equals("1") || teamBuyType.equals("2")) {
            orderNo = getIntent().getStringExtra("OrderNo");
        }
        initActionBar();
        startCountdown();
    }

    private void initActionBar() {
        showActionBar(true);
        setTitle("支付成功");
        setLeftIcon(R.drawable.img_action_back, view -> finish());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ownSubscriptions.unsubscribe();
    }

    private void startCountdown() {
        tipTv.setText(Html.fromHtml("<font color=\"#ec4a48\">安全提醒：</font>示例商城不会以任何理由要求您点击链接进行退款。请谨防<font color=\"#ec4a48\">钓鱼链接或诈骗电话！</font>"));
        // interval first emits 0 after one second, then 1, 2 and so on each second; ticks are
        // produced on the computation scheduler and handled on the main thread, where views may be
        // changed.
        rx.Subscription subscription = rx.Observable.interval(1L, TimeUnit.SECONDS)
                .subscribeOn(rx.schedulers.Schedulers.computation())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        onTick((Long) o);
                    }

                    public void onTick(Long l) {
                        // Shows the seconds left: tick 0 shows 5 and tick 5 shows 0, about six
                        // seconds after start.
                        waitTv.setText("" + (5 - l));
                        // At tick 5 the next screen opens: type 3 goes to GroupShareActivity with
                        // joinId and teamId, types 1 and 2 go to GroupShareTeiJiaActivity with
                        // orderNo, and any other type opens nothing; in each case this activity
                        // then finishes.
                        if (l == 5) {
                            if (teamBuyType.equals("3")) {
                                Intent intent = new Intent(OrderOkActivity.this, GroupShareActivity.class);
                                intent.putExtra("joinId", joinId);
                                intent.putExtra("teamId", teamId);
                                startActivity(intent);
                            } else if (teamBuyType.equals("1") || teamBuyType.equals("2")) {
                                Intent intent = new Intent(OrderOkActivity.this, GroupShareTeiJiaActivity.class);
                                intent.putExtra("orderNo", orderNo);
                                startActivity(intent);
                            }
                            finish();
                        }
                    }
                });
        // Added so onDestroy can stop the interval.
        ownSubscriptions.add(subscription);
        // The order fields are shown right away; only the countdown waits on ticks.
        orderNoTv.setText(orderNo);
        consigneeTv.setText(consignee);
        shipAddressTv.setText(shipAddress);
        orderAmountTv.setText("¥" + orderAmount);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_ok;
    }
}
