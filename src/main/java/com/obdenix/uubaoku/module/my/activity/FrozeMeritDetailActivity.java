/*
 * Shows the log returned by getYouDianFrozenLog as a paged list. When that log's total is zero, it
 * swaps in a two-column grid of recommended goods, which pages on its own. initData builds the
 * title bar and both lists, then requests the first log page and a refreshing goods load. Each
 * list keeps its own page number, loading flag and has-more flag. Its scroll listener reads these
 * before asking for the next page, and its response handler updates them. Log pages hold 10 rows
 * and goods pages hold 20.
 */
package com.obdenix.uubaoku.module.my.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.AccountApi;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApi;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.my.adapter.HotGoodsAdapter;
import com.obdenix.uubaoku.module.my.adapter.KuBiLogAdapter;
import com.obdenix.uubaoku.module.my.model.KuBiLogBean;
import com.obdenix.uubaoku.module.recommend.model.HotTuijianGoodsBean;
import com.obdenix.uubaoku.navigation.Navigator;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 冻结优点明细界面
 */

public class FrozeMeritDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Together with scroll_nodata, these two views form the empty-state block that
     * handleLogResponse reveals when the log total is zero.
     */
    protected LinearLayout noDataLayout;
    protected RecyclerView noDataRecyclerView;
    @BindView(R.id.scroll_nodata)
    NestedScrollView scroll_nodata;
    private List<HotTuijianGoodsBean.ListBean> goodsList;
    private HotGoodsAdapter goodsAdapter;
    private List<KuBiLogBean.ListBean> logList;
    private KuBiLogAdapter logAdapter;
    private RecyclerView contentRecyclerView;
    /**
     * Log requests go through this instance, while goods requests use goodsApi further down.
     */
    private final UuApi meritApi = ServiceFactory.getShopApi();
    long pageSize = 10;
    /**
     * Starts false, so no second log page is requested until a response shows that the total
     * exceeds the rows already held.
     */
    boolean hasMoreLogs = false;
    /**
     * A 1-based page number. The scroll listener raises it before a request, and failures lower it
     * again.
     */
    long logPage = 1;
    /**
     * Set before each log request and cleared only in onError or onNext, so repeated scroll events
     * cannot queue a second request for the same page.
     */
    boolean loadingLogs = false;
    /**
     * Advances only after a goods response with status 1, so a failed request leaves it on the
     * page to retry.
     */
    int goodsPage = 1;
    boolean hasMoreGoods = true;
    boolean loadingGoods = false;
    private int goodsTotal = 0;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_close)
    LinearLayout ll_close;
    private final AccountApi goodsApi = ServiceFactory.getPayApi();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_froze_merit_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        setupTitleBar();
        // Both loads must come after initViews, because their handlers write into the lists and
        // adapters it creates.
        initViews();
        loadMeritLog();
        loadGoods(true);
    }

    public void setupTitleBar() {
        tv_title.setText("冻结优点明细");
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FrozeMeritDetailActivity.this.finish();
            }
        });
    }

    private void initViews() {
        goodsList = new ArrayList<>();
        noDataRecyclerView = findViewById(R.id.rec_nodatawaiting);
        noDataLayout = findViewById(R.id.lay_no_datawaiting);
        // Turning nested scrolling off lets the grid move with the enclosing NestedScrollView,
        // whose listener then drives goods paging.
        noDataRecyclerView.setNestedScrollingEnabled(false);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        noDataRecyclerView.setLayoutManager(manager);
        contentRecyclerView = findViewById(R.id.contentRv);
        logList = new ArrayList<>();
        logAdapter = new KuBiLogAdapter(this, logList);
        contentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        contentRecyclerView.setAdapter(logAdapter);
        contentRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The bottom is reached when the visible extent plus the offset covers the whole
                // range. For example, with extent 800, offset 1200 and range 2000, the next page
                // is requested.
                if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()) {
                    if (hasMoreLogs && !loadingLogs) {
                        logPage++;
                        loadMeritLog();
                    }
                }
            }
        });

        goodsAdapter = new HotGoodsAdapter(this, goodsList);//商品列表
        noDataRecyclerView.setAdapter(goodsAdapter);
        scroll_nodata.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onScrollChange(NestedScrollView nestedSv, int i, int i1, int i2, int i3) {

                // Same bottom test on the outer scroll view. loadGoods(false) itself returns once
                // hasMoreGoods is false or a page is loading.
                if (nestedSv.computeVerticalScrollExtent() + nestedSv.computeVerticalScrollOffset() >= nestedSv.computeVerticalScrollRange()) {
                    loadGoods(false);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    private void loadMeritLog() {
        loadingLogs = true;
        // logPage is sent as a string with a fixed page size of "10", and the second argument is
        // always "0".
        Subscription subscription = meritApi.getYouDianFrozenLog(App.getInstance().getCurrentUserId(), "0", logPage + "", "10")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<KuBiLogBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        // A failed request logs, toasts and takes back the scroll listener's
                        // increment, so the next scroll asks for the same page again.
                        loadingLogs = false;
                        if (logPage > 1) logPage--;
                        ThrowableExtension.printStackTrace(e);
                        ToastUtils.showToast(App.getContext(), "加载出错了");
                    }

                    @Override
                    public void onNext(ResponseModel<KuBiLogBean> responseModel) {
                        loadingLogs = false;
                        handleLogResponse(responseModel);
                    }
                });
        rxSubscriptions.add(subscription);
    }

    /**
     * Only code status 1 counts as success. Any other status toasts the server message, takes back
     * the page increment and leaves logList and hasMoreLogs unchanged.
     */
    private void handleLogResponse(ResponseModel<KuBiLogBean> resp) {
        if (resp.getCodeStatus() == 1) {
            // A zero total swaps the log list for the empty-state grid. Nothing in this class
            // makes the log list visible again.
            if (resp.data.getTotalCount()==0){
                scroll_nodata.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.VISIBLE);
                noDataRecyclerView.setVisibility(View.VISIBLE);//设置recycleview的visibility
                contentRecyclerView.setVisibility(View.GONE);
            }
            if (resp.data.getList() != null) {
                logList.addAll(resp.data.getList());
            }
            logAdapter.notifyDataSetChanged();

            // With a total of 25, the flag stays true after 10 and 20 rows and turns false after
            // the third page brings 25.
            if (resp.data.getList() != null && resp.data.getTotalCount() > logList.size()) {
                hasMoreLogs = true;
            } else
                hasMoreLogs = false;
        } else {
            if (logPage > 1) logPage--;
            ToastUtils.showToast(App.getContext(), resp.getMessage());
        }
    }

    /**
     * A refresh restarts at page 1 and clears the list when the response arrives. Otherwise the
     * next page is appended, or nothing happens once hasMoreGoods is false or while a page loads.
     */
    private void loadGoods(boolean isRefresh) {
        // A refresh skips the loadingGoods check, so it can start while a later page is still in
        // flight.
        if (isRefresh) {
            goodsPage = 1;
            hasMoreGoods = true;
        } else {
            if (!hasMoreGoods || loadingGoods)
                return;
        }
        Observable<ResponseModel<HotTuijianGoodsBean>> recommendGoods = goodsApi.getHotRecommendGoods(App.getInstance().getCurrentUserId(), goodsPage, 20);
        // Returning here, before loadingGoods is set, keeps later calls from being blocked.
        if (recommendGoods == null) {
            return;
        }
        loadingGoods = true;

        Subscription subscription = recommendGoods
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<HotTuijianGoodsBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingGoods = false;
                        ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onNext(ResponseModel<HotTuijianGoodsBean> goodsBeanResponseModel) {
                        loadingGoods = false;
                        handleGoodsResponse(goodsBeanResponseModel, isRefresh);
                    }
                });
        rxSubscriptions.add(subscription);
    }

    private void handleGoodsResponse(ResponseModel<HotTuijianGoodsBean> model, boolean isRefresh) {
        if (model.getCodeStatus() == 1) {
            if (isRefresh) {
                goodsList.clear();
                if (model.data.getList() != null && model.data.getList().size() != 0) {
                    goodsList.addAll(model.data.getList());
                }

            } else {//false 不清除 添加 进来
                if (model.data.getList() != null && model.data.getList().size() != 0) {
                    goodsList.addAll(model.data.getList());
                }
            }
            goodsAdapter.notifyDataSetChanged();
            // Replaced on every successful response. It reads goodsList at click time, so
            // positions match the list after appends.
            goodsAdapter.setItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    UUGoods uuGoods = new UUGoods();
                    uuGoods.GoodsId = goodsList.get(position).getGoodsId() + "";
                    Navigator.openGoodsDetail(uuGoods);
                }
            });
            // With a total of 45, pages of 20 give 20, 40 and then 45 rows, and only the third
            // page stops further loads.
            if (model.data.getList() == null || goodsList.size() >= model.data.getTotalCount()) {
                hasMoreGoods = false;
            }

            goodsTotal = model.data.getTotalCount();
            // Advancing only inside the success branch means a page that fails is asked for again
            // on the next bottom scroll.
            goodsPage++;
        } else {
            // Any status other than 1 toasts the server message and leaves goodsList, goodsPage
            // and hasMoreGoods unchanged.
            ToastUtils.showToast(App.getContext(), model.getMessage());
        }

    }
}
