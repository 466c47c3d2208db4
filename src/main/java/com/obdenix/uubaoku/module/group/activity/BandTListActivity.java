/*
 * Shows one of two goods feeds on one screen, chosen by the "BaoAndTe" intent extra: 3 selects the
 * Baoqiang feed and any other value the Tejia feed. initData reads the type, finds the views,
 * attaches the refresh listeners and fires the matching index request. That request refills the
 * backing lists and builds a fresh BandListAdapter. Pull-to-refresh repeats the index request,
 * swipe-up appends pages of the main list, and the adapter's load-more callback appends pages of
 * the jrbp section. Every request runs on the io scheduler and is handled on the main thread, so
 * the lists and page counters are changed only on the main thread.
 */
package com.obdenix.uubaoku.module.group.activity;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.ShopService;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.group.adapter.BandListAdapter;
import com.obdenix.uubaoku.module.group.model.BaoQiangListBeans;
import com.obdenix.uubaoku.module.group.model.BaoqiangBean;
import com.obdenix.uubaoku.module.group.model.BaoqiangMoreBean;
import com.obdenix.uubaoku.module.group.model.JRBPBean;
import com.obdenix.uubaoku.module.group.model.JRBP_teBean;
import com.obdenix.uubaoku.module.group.model.TejiaBean;
import com.obdenix.uubaoku.module.group.model.TejiaListBeans;
import com.obdenix.uubaoku.module.group.model.TejiaMoreBean;
import com.obdenix.uubaoku.navigation.LoginChecker;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class BandTListActivity extends BaseActivity implements View.OnClickListener {

    protected RecyclerView              recyclerView;
    protected LinearLayout              closeLayout;
    protected TextView                  titleText;
    /**
     * One service instance serves every request in this activity.
     */
    private final    ShopService       shopService        = ServiceFactory.getGoodsApi();
    /**
     * Total jrbp rows the last Baoqiang index response reported; more jrbp rows are requested only
     * while jrbpList holds fewer than this.
     */
    private          int               jrbpTotalCount     = 0;
    /**
     * Page size sent by loadMoreBaoqiang; the index requests send their own counts as fixed
     * strings.
     */
    long                               pageSize               = 10;
    /**
     * Next Baoqiang page to fetch. It starts at 2, after the rows the index request supplies, is
     * reset to 2 on refresh and advances only after a successful page.
     */
    long baoqiangPage = 2;
    /**
     * Baoqiang total from the last index response; compared with baoQiangList.size() to decide
     * when paging stops.
     */
    private int                        baoqiangTotal;
    /**
     * The same list instances are passed to each new adapter, and the load-more methods append to
     * them before calling notifyDataSetChanged.
     */
    private List<BaoQiangListBeans> baoQiangList;
    private BandListAdapter            adapter;
    private List<BaoqiangBean.JrbpListBean.ListBean> jrbpList;
    private List<BaoqiangBean.OtherGoodsListBean>     otherGoodsList;
    private List<String>               latestIssue;
    // 3 shows the Baoqiang list, any other value the Tejia list
    private int             type;
    /**
     * Next page of the Baoqiang jrbp section; starts at 2 and is reset to 2 on refresh.
     */
    private long jrbpPage =2;
    private long jrbpPageSize =10;

    /**
     * Tejia paging state, kept the same way as the Baoqiang fields above.
     */
    long                                   tejiaPageSize               = 10;
    long tejiaPage = 2;
    private int                            tejiaTotal;
    private List<TejiaListBeans>          tejiaList;
    private List<TejiaBean.JrbpListBean.ListBean> tejiaJrbpList;
    private List<TejiaBean.OtherGoodsListBean>     tejiaOtherGoods;
    /**
     * Next page of the Tejia jrbp section; starts at 2 and is reset to 2 on refresh.
     */
    private long jrbpTePage =2;
    private long jrbpTePageSize =10;
    protected SmartRefreshLayout refreshLayout;
    /**
     * Filled by the ButterKnife binding class rather than by findViewById; shown in place of the
     * list when the Baoqiang total is zero.
     */
    @BindView(R.id.lay_nodata)
    LinearLayout lay_nodata;

    @Override
    public void onClick(View view) {
        // Only the close button is handled; any other id does nothing.
        switch (view.getId()) {
            case R.id.ll_close:
                this.finish();
                break;
        }
    }

    /**
     * Must run after initView, which assigns refreshLayout.
     */
    public void setListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh resets both page counters of the active feed to 2 before reloading the
                // index, so later load-more calls start again after the first batch.
                if (type == 3) {
                    jrbpPage = 2;
                    baoqiangPage = 2;
                    loadBaoqiang();
                } else {
                    jrbpTePage = 2;
                    tejiaPage = 2;
                    loadTejia();
                }


            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Swipe-up pages only the main list of the active feed; the jrbp section is paged
                // through the adapter's callback instead.
                if (type == 3)
                    loadMoreBaoqiang();
                else
                    loadMoreTejia();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        // A missing extra falls back to 3, the Baoqiang feed.
        type = getIntent().getIntExtra("BaoAndTe", 3);
        // initView has to come first: it creates the lists and finds refreshLayout, and
        // setListeners and the loaders both use them.
        initView();
        setListeners();
        if(type == 3){
            loadBaoqiang();
        }else{
            loadTejia();
        }


    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bandtlist;
    }

    private void initView() {
        baoQiangList = new ArrayList<>();
        jrbpList = new ArrayList<>();
        otherGoodsList = new ArrayList<>();
        latestIssue = new ArrayList<>();
        tejiaJrbpList = new ArrayList<>();
        tejiaList = new ArrayList<>();
        tejiaOtherGoods = new ArrayList<>();
        // The title follows the same type rule as the rest of the screen.
        titleText = (TextView) findViewById(R.id.tv_title);
        if (type == 3)
            titleText.setText("爆利疯抢");
        else
            titleText.setText("特价拼团");
        closeLayout = (LinearLayout) findViewById(R.id.ll_close);
        closeLayout.setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.rec_bao_and_te);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.smartrefesh);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }



    /**
     * Loads the first batch of every Baoqiang section behind a loading dialog, refills the lists
     * and builds a new adapter. It runs at start and on each refresh.
     */
    private void loadBaoqiang() {
        showDialog();
        // The Subscriber is raw, so each response arrives as an Object and is cast to the expected
        // ResponseModel type in onNext.
        shopService.getBaoqiangIndex("10", "10", "10").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
                // Refresh is finished on both completion and error, so the pull indicator stops on
                // either outcome.
                hideDialog();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(Throwable e) {
                hideDialog();
                ToastUtils.showToast(App.getContext(), "加载出错了");
                refreshLayout.finishRefresh();
            }

            @Override
            public void onNext(Object o) {
                handleResponse((ResponseModel<BaoqiangBean>) o);
            }

            // A codeStatus other than 1 counts as failure: its message is toasted and the current
            // lists are left as they were.
            public void handleResponse(ResponseModel<BaoqiangBean> responseModel) {

                hideDialog();
                if (responseModel.getCodeStatus() != 1) {
                    ToastUtils.showToast(getApplicationContext(), responseModel.getMessage());
                } else {
                    // The lists are cleared and refilled in place, so later appends from the
                    // load-more methods go into the same instances this adapter receives.
                    jrbpList.clear();
                    otherGoodsList.clear();
                    latestIssue.clear();
                    latestIssue.addAll(responseModel.data.getLatestIssue());

                    jrbpList.addAll(responseModel.data.getJrbpList().getList());
                    otherGoodsList.addAll(responseModel.data.getOtherGoodsList());

                    // Kept for the jrbp load-more guard below.
                    jrbpTotalCount = responseModel.data.getJrbpList().getTotalCount();

                    baoQiangList.clear();
                     baoQiangList.addAll(responseModel.data.getBaoQiangList().getList());
                    // A fresh adapter is built on every index load, so the load-more and click
                    // listeners below are attached again each time.
                    adapter = new BandListAdapter(BandTListActivity.this, type, latestIssue, jrbpList, otherGoodsList, baoQiangList);
                    recyclerView.setAdapter(adapter);
                        baoqiangTotal = responseModel.data.getBaoQiangList().getTotalCount();

                    // A total of 0 hides the list and shows lay_nodata; any other total shows the
                    // list.
                    if(baoqiangTotal == 0){
                        lay_nodata.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                    else {
                        lay_nodata.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    // When the first batch already holds every row, for example 10 of 10, swipe-up
                    // is put into its no-more-data state.
                    if(baoQiangList.size()==baoqiangTotal){
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    adapter.notifyDataSetChanged();

                    adapter.setLoadMoreListener(new BandListAdapter.LoadMoreListener() {
                        @Override
                        public void onLoadMore() {
                            // More jrbp rows are fetched only while the reported total is larger
                            // than what is held. For example, a total of 25 with 10 held requests
                            // page jrbpPage.
                            if(jrbpTotalCount>jrbpList.size()){
                                loadMoreJrbp();
                            }


                        }
                    });

                    adapter.setItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int  position) {
                            // A null user id counts as logged out: the login flow is started and
                            // no popup is shown.
                            if (App.getInstance().getCurrentUserId() == null) {

                                LoginChecker.startOneLoginIfLoggedOut(BandTListActivity.this);
                                return;
                            }
                            // The position is used as an index into otherGoodsList, and its goods
                            // id is passed as a string.
                            showUsualGoodsGuigePopuWindow(0, otherGoodsList.get(position).getGoodsId() + "");

                        }
                    });


                }
            }
        });


    }

    /**
     * Appends the next Baoqiang page to baoQiangList. It relies on adapter having been set by
     * loadBaoqiang. No dialog is shown; only the load-more indicator is finished.
     */
    private void loadMoreBaoqiang(){
        shopService.getBaoqiangList(baoqiangPage + "", pageSize + "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onNext(Object o) {
                handleResponse((ResponseModel<BaoqiangMoreBean>) o);
            }

            public void handleResponse(ResponseModel<BaoqiangMoreBean> responseModel) {
                if (responseModel.getCodeStatus() != 1) {
                    ToastUtils.showToast(getApplicationContext(), responseModel.getMessage());
                } else {

                       baoQiangList.addAll(responseModel.data.getBaoQiangList());
                        // Paging stops on an empty page or once the total is reached. With a total
                        // of 25, a page size of 10 and 10 rows from the index, page 2 brings the
                        // list to 20 and page 3 to 25, which ends paging.
                        if (responseModel.data.getBaoQiangList().size() == 0 || baoQiangList.size() >= baoqiangTotal) {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        adapter.notifyDataSetChanged();
                        // The page advances only after a successful response, so a failed or
                        // rejected page is requested again next time.
                        baoqiangPage++;
                }
            }

        });
    }


    /**
     * Appends the next page of the Baoqiang jrbp section. It is called from the adapter's
     * load-more callback, which first checks jrbpTotalCount.
     */
    private void loadMoreJrbp() {

        shopService.getBaoqiangJrbp(jrbpPage + "", jrbpPageSize + "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            // Errors only show a toast; jrbpPage stays the same, so the next callback asks for the
            // same page again.
            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(App.getContext(), "加载出错了");
            }

            @Override
            public void onNext(Object o) {
                handleResponse((ResponseModel<JRBPBean>) o);
            }

            public void handleResponse(ResponseModel<JRBPBean> responseModel) {
                if (responseModel.getCodeStatus() != 1) {
                    ToastUtils.showToast(getApplicationContext(), responseModel.getMessage());
                } else {


                    // Each JRBPBean item is copied field by field into the BaoqiangBean row type
                    // that jrbpList holds.
                    for (int i = 0; i < responseModel.data.getList().size(); i++) {
                        BaoqiangBean.JrbpListBean.ListBean list = new BaoqiangBean.JrbpListBean.ListBean();
                        list.setGoodsId(responseModel.data.getList().get(i).getGoodsId());
                        list.setGoodsName(responseModel.data.getList().get(i).getGoodsName());
                        list.setGoodsTitle(responseModel.data.getList().get(i).getGoodsTitle());
                        list.setGoodsImage(responseModel.data.getList().get(i).getGoodsImage());
                        list.setLinkUrl(responseModel.data.getList().get(i).getLinkUrl());
                        list.setMarketPrice(responseModel.data.getList().get(i).getMarketPrice());
                        list.setTeamId(responseModel.data.getList().get(i).getTeamId());
                        list.setTeamNum(responseModel.data.getList().get(i).getTeamNum());
                        list.setTeamPrice(responseModel.data.getList().get(i).getTeamPrice());
                        list.setRemainNum(responseModel.data.getList().get(i).getRemainNum());
                        list.setJoinId(responseModel.data.getList().get(i).getJoinId());
                        jrbpList.add(list);
                    }

                    adapter.notifyDataSetChanged();

                    // Advances only after a successful response.
                    jrbpPage++;


                }
            }
        });
    }

    /**
     * Tejia counterpart of loadBaoqiang, with the same dialog and refresh handling. Errors show no
     * toast here, and there is no empty-state view.
     */
    private void loadTejia(){
        showDialog();
        shopService.getTejiaIndex("10", "10", "10").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
                hideDialog();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(Throwable e) {
                hideDialog();

                refreshLayout.finishRefresh();
            }

            @Override
            public void onNext(Object o) {
                handleResponse((ResponseModel<TejiaBean>) o);
            }

            public void handleResponse(ResponseModel<TejiaBean> responseModel) {

                hideDialog();
                if (responseModel.getCodeStatus() != 1) {
                    ToastUtils.showToast(App.getInstance(), responseModel.getMessage());
                } else {

                    // An absent jrbp or other-goods list in the response leaves that section
                    // empty, so addAll is never handed null.
                    if(tejiaJrbpList != null)
                        tejiaJrbpList.clear();
                    if(tejiaOtherGoods != null)
                        tejiaOtherGoods.clear();
                    if(responseModel.data.getJrbpList().getList() != null)
                        tejiaJrbpList.addAll(responseModel.data.getJrbpList().getList());
                    if(responseModel.data.getOtherGoodsList() != null)
                        tejiaOtherGoods.addAll(responseModel.data.getOtherGoodsList());

                    tejiaList.clear();
                    tejiaList.addAll(responseModel.data.getTeJiaList().getList());
                    tejiaTotal = responseModel.data.getTeJiaList().getTotalCount();
                    // Uses the adapter constructor that takes no latestIssue list.
                    adapter = new BandListAdapter(BandTListActivity.this, type, tejiaJrbpList, tejiaOtherGoods, tejiaList);
                    recyclerView.setAdapter(adapter);
                    // Same rule as the Baoqiang feed: if the first batch equals the total, paging
                    // is marked as finished.
                    if(tejiaTotal == tejiaList.size()){
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }

                    adapter.notifyDataSetChanged();

                    adapter.setLoadMoreListener(new BandListAdapter.LoadMoreListener() {
                        @Override
                        public void onLoadMore() {
                            // No total is checked here, so each callback requests the next Tejia
                            // jrbp page.
                            loadMoreTejiaJrbp();

                        }
                    });

                    adapter.setItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            if (App.getInstance().getCurrentUserId() == null) {

                                LoginChecker.startOneLoginIfLoggedOut(BandTListActivity.this);
                                return;
                            }
                            // The position is used as an index into tejiaOtherGoods.
                            showUsualGoodsGuigePopuWindow(0, tejiaOtherGoods.get(position).getGoodsId() + "");

                        }
                    });


                }
            }
        });
    }


    /**
     * Appends the next Tejia page. It uses the same stop rule and page advance as
     * loadMoreBaoqiang, and it also shows a toast on error.
     */
    private void loadMoreTejia() {
        shopService.getTejiaList(tejiaPage + "", tejiaPageSize + "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(App.getContext(), "加载出错了");
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onNext(Object o) {
                handleResponse((ResponseModel<TejiaMoreBean>) o);
            }

            public void handleResponse(ResponseModel<TejiaMoreBean> responseModel) {
                if (responseModel.getCodeStatus() != 1) {
                    ToastUtils.showToast(getApplicationContext(), responseModel.getMessage());
                } else {


                    tejiaList.addAll(responseModel.data.getTejiaList());
                    // For example, with a total of 15 and 10 already held, a page of 5 makes 15,
                    // which ends paging.
                    if (responseModel.data.getTejiaList().size() == 0 || tejiaTotal <= tejiaList.size()) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    adapter.notifyDataSetChanged();
                    tejiaPage++;
                }
            }
        });
    }

    /**
     * Appends the next Tejia jrbp page, copying each JRBP_teBean item into TejiaBean's row type.
     * That row type carries teamBuyId, promotionId and orderNo where the Baoqiang rows carry
     * teamId and joinId.
     */
    private void loadMoreTejiaJrbp(){
        shopService.getTejiaJrbp(jrbpTePage + "", jrbpTePageSize + "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(App.getContext(), "加载出错了");
            }

            @Override
            public void onNext(Object o) {
                handleResponse((ResponseModel<JRBP_teBean>) o);
            }

            public void handleResponse(ResponseModel<JRBP_teBean> responseModel) {
                if (responseModel.getCodeStatus() != 1) {
                    ToastUtils.showToast(getApplicationContext(), responseModel.getMessage());
                } else {


                    for (int i = 0; i < responseModel.data.getList().size(); i++) {
                        TejiaBean.JrbpListBean.ListBean list = new TejiaBean.JrbpListBean.ListBean();
                        list.setGoodsId(responseModel.data.getList().get(i).getGoodsId());
                        list.setGoodsName(responseModel.data.getList().get(i).getGoodsName());
                        list.setGoodsTitle(responseModel.data.getList().get(i).getGoodsTitle());
                        list.setGoodsImage(responseModel.data.getList().get(i).getGoodsImage());
                        list.setLinkUrl(responseModel.data.getList().get(i).getLinkUrl());
                        list.setMarketPrice(responseModel.data.getList().get(i).getMarketPrice());
                        list.setTeamNum(responseModel.data.getList().get(i).getTeamNum());
                        list.setTeamPrice(responseModel.data.getList().get(i).getTeamPrice());
                        list.setRemainNum(responseModel.data.getList().get(i).getRemainNum());
                        list.setTeamBuyId(responseModel.data.getList().get(i).getTeamBuyId());
                        list.setPromotionId(responseModel.data.getList().get(i).getPromotionId());
                        list.setOrderNo(responseModel.data.getList().get(i).getOrderNo());
                        tejiaJrbpList.add(list);
                    }

                    adapter.notifyDataSetChanged();

                    // Advances only after a successful response; a failed page is requested again.
                    jrbpTePage++;


                }
            }
        });
    }
}
