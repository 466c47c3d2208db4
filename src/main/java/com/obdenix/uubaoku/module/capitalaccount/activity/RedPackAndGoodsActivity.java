/*
 * Shows the result of opening a red packet: the awarded amount for the redpackId taken from the
 * intent, and a two-column grid of goods loaded ten per page as the scroll view reaches its
 * bottom. initData binds the header, then looks up the body views and creates the empty list and
 * adapter before starting both requests, because the result handlers write into those views and
 * that list. Both requests run on the io scheduler, deliver on the main thread and add their
 * subscriptions to the inherited rxSubscriptions. The header button, every bottom button and every
 * grid item share one 700 ms click guard, and loadGoods owns the paging fields pageNo, hasMore,
 * loading and totalCount.
 */
package com.obdenix.uubaoku.module.capitalaccount.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.AccountApi;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.capitalaccount.model.RedPackChaikaiBean;
import com.obdenix.uubaoku.module.capitalaccount.model.RedPackGoodsBean;
import com.obdenix.uubaoku.module.goods.activity.HotActivity;
import com.obdenix.uubaoku.module.newmain.adapter.RedPackGoodsAdapter;
import com.obdenix.uubaoku.module.newmain.view.RedPackListPopup;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class RedPackAndGoodsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ll_close)
    LinearLayout ll_close;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_set)
    LinearLayout ll_set;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    private final AccountApi service = ServiceFactory.getPayApi();

    protected TextView awardMoneyText;
    protected TextView consumeButton;
    protected TextView chaiButton;
    protected LinearLayout contentLayout;
    protected RecyclerView goodsRecycler;
    protected NestedScrollView goodsScrollView;
    protected TextView viewDetailButton;

    private String redpackId;
    private RedPackGoodsAdapter goodsAdapter;
    private RedPackListPopup detailPopup;
    /**
     * One shared timestamp of the last accepted click. Each guarded handler returns if less than
     * 700 ms have passed since it, and otherwise stores the current time. Example: a click at 1000
     * is accepted; one at 1500 is dropped (500 < 700) without moving the stamp, so one at 1800 is
     * accepted.
     */
    final long[] lastClickTime = {0};
    @Override
    protected int getLayoutId() {
        return R.layout.activity_redpack_goods;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);

        // getStringExtra returns null when the starter left the extra out; the value goes as is to
        // the award request and the detail popup.
        redpackId = getIntent().getStringExtra("redpackId");

        // Header first, then view lookup; the lookups must come before the loads because the
        // result handlers use awardMoneyText, goodsList and goodsAdapter.
        setupHeader();
        initViews();

        loadAwardMoney();
        loadGoods(true);
    }

    private void loadAwardMoney() {
        Observable<ResponseModel<RedPackChaikaiBean>> observable = service.redPacketSuccess(App.getInstance().getCurrentUserId(), redpackId);
        // A null observable from the API ends the load with no toast and no retry.
        if (observable == null) {
            return;
        }
        Subscription subscription = observable
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<RedPackChaikaiBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseModel<RedPackChaikaiBean> model) {
                        handleAwardResult(model);
                    }

                    public void handleAwardResult(ResponseModel<RedPackChaikaiBean> model) {
                        // Status 1 means success, and the amount is shown through string
                        // concatenation; any other status only shows the server message, while
                        // network errors are just printed.
                        if (model.getCodeStatus() == 1) {
                            awardMoneyText.setText("" + model.data.getAwardMoney());
                        } else {
                            ToastUtils.showToast(App.getContext(), model.getMessage());
                        }
                    }
                });
        rxSubscriptions.add(subscription);
    }

    public void setupHeader() {
        tv_title.setText("红包随机拆");
        tv_confirm.setText("我的红包");
        ll_set.setVisibility(View.VISIBLE);
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ll_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This uses the shared click stamp, so a tap right after a bottom button or a grid
                // item is ignored here too.
                if (System.currentTimeMillis() - lastClickTime[0] < 700) return;
                lastClickTime[0] = System.currentTimeMillis();
                Intent intent = new Intent(RedPackAndGoodsActivity.this, RePackDetailActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tet_xiaofei) {
            if (System.currentTimeMillis() - lastClickTime[0] < 700) return;
            lastClickTime[0] = System.currentTimeMillis();
            // Opens HotActivity with extra data=1 and finishes this screen, so Back does not
            // return here; the chai branch below also finishes.
            Intent intent = new Intent(App.getContext(), HotActivity.class);
            intent.putExtra("data", 1);
            startActivity(intent);
            finish();
        } else if (view.getId() == R.id.tet_chai) {
            if (System.currentTimeMillis() - lastClickTime[0] < 700) return;
            lastClickTime[0] = System.currentTimeMillis();
            startActivity(new Intent(this, RedPackActivity.class));
            finish();
        } else if (view.getId() == R.id.tet_chakan) {
            if (System.currentTimeMillis() - lastClickTime[0] < 700) return;
            lastClickTime[0] = System.currentTimeMillis();
            // Each accepted tap builds a new popup for redpackId and keeps it in the field so
            // onDestroy can dismiss it.
            detailPopup = new RedPackListPopup(this, redpackId);
            if (!detailPopup.isShowing()) {

            }
        }
    }

    /**
     * Backing list shared with the adapter. It is only assigned in initViews and is changed in
     * place, so notifyDataSetChanged sees every update.
     */
    List<RedPackGoodsBean.ListBean> goodsList;

    private void initViews() {
        goodsList = new ArrayList<>();
        awardMoneyText = (TextView) findViewById(R.id.tet_youdian_num_top);
        consumeButton = (TextView) findViewById(R.id.tet_xiaofei);
        consumeButton.setOnClickListener(this);
        chaiButton = (TextView) findViewById(R.id.tet_chai);
        chaiButton.setOnClickListener(this);

        contentLayout = (LinearLayout) findViewById(R.id.lay);
        viewDetailButton = (TextView)findViewById(R.id.tet_chakan);
        viewDetailButton.setOnClickListener(this);;
        goodsRecycler = (RecyclerView) findViewById(R.id.rec_goods_redpack);
        goodsScrollView = (NestedScrollView) findViewById(R.id.scroll_redpack_goods);
        // Two columns. Nested scrolling is off so the outer NestedScrollView does the scrolling,
        // and its scroll listener drives paging.
        goodsRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        goodsRecycler.setNestedScrollingEnabled(false);
        goodsRecycler.setFocusable(false);
        goodsAdapter = new RedPackGoodsAdapter(this, goodsList);
        goodsRecycler.setAdapter(goodsAdapter);


        // Fires on every scroll change, so repeated calls at the bottom are absorbed by the
        // loading and hasMore checks in loadGoods. Example: extent 800 plus offset 1200 is at
        // least range 2000, so this counts as the bottom.
        goodsScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            @SuppressLint("RestrictedApi")
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // Load the next page once scrolled to the bottom
                if (v.computeVerticalScrollExtent() + v.computeVerticalScrollOffset() >= v.computeVerticalScrollRange())
                    loadGoods(false);

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a popup that is still showing so its window does not outlive the activity.
        if (detailPopup != null && detailPopup.isShowing()) {
            detailPopup.dismiss();
        }
    }

    /**
     * Paging state: pageNo is the next page to request, hasMore stops further appends, and loading
     * blocks overlapping append requests.
     */
    long pageNo = 1;
    boolean hasMore = true;
    boolean loading = false;
    private int totalCount = 0;

    private void loadGoods(boolean refresh) {
        // A refresh goes back to page 1 and turns paging back on without checking loading; only
        // appends are blocked by a request in flight.
        if (refresh) {
            pageNo = 1;
            hasMore = true;
        } else {
            if (loading) return;
            if (!hasMore) {
                int total = totalCount;
                return;
            }
        }

        // The page number and the page size of 10 are both sent as strings.
        Observable<ResponseModel<RedPackGoodsBean>> observable = service.getRedPacketSuccessGoods(App.getInstance().getCurrentUserId(), pageNo + "", "10");
        if (observable == null) {
            return;
        }
        // Set only once a request is actually issued; onCompleted or onError clears it.
        loading = true;
        Subscription subscription = observable
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<RedPackGoodsBean>>() {
                    @Override
                    public void onCompleted() {
                        loading = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading = false;
                        e.printStackTrace();
                        ToastUtils.showToast(RedPackAndGoodsActivity.this, "加载出错了");
                    }

                    @Override
                    public void onNext(ResponseModel<RedPackGoodsBean> model) {
                        handleGoodsResult(model);
                    }

                    public void handleGoodsResult(ResponseModel<RedPackGoodsBean> model) {
                        if (model.getCodeStatus() == 1) {
                            // refresh is the captured argument. A refresh reply replaces the list
                            // and an append reply adds to it; a null or empty page adds nothing in
                            // either case.
                            if (refresh) {
                                goodsList.clear();
                                if (model.data.getList() != null && model.data.getList().size() != 0) {
                                    goodsList.addAll(model.data.getList());
                                }
                            } else {
                                if (model.data.getList() != null && model.data.getList().size() != 0) {
                                    goodsList.addAll(model.data.getList());
                                }
                            }
                            goodsAdapter.notifyDataSetChanged();
                            // The listener is set again after each successful page. It reads
                            // goodsList at click time, so positions match the rows currently
                            // shown.
                            goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    if (System.currentTimeMillis()-lastClickTime[0]<700)return;
                                    lastClickTime[0] = System.currentTimeMillis();
                                    showUsualGoodsGuigePopuWindow(0, goodsList.get(position).getGoodsId() + "");
                                }
                            });
                            // Example: a total of 25 at 10 per page means the list holds 25 after
                            // page 3, so hasMore becomes false. A null or empty page, or more rows
                            // than the total, also makes it false.
                            if (model.data.getList() == null || model.data.getList().size() == 0 || goodsList.size() >= model.data.getTotalCount()) {
                                hasMore = false;
                            }
                            totalCount = model.data.getTotalCount();
                            // pageNo advances only here, so a status other than 1 leaves it
                            // unchanged and the next scroll to the bottom asks for the same page
                            // again.
                            pageNo++;
                        } else {
                            ToastUtils.showToast(App.getContext(), model.getMessage());
                        }
                    }
                });
        rxSubscriptions.add(subscription);
    }

}
