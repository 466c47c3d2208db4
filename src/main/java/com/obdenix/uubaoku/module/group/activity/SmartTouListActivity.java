/*
 * Shows the current user's paged record list from getAutoBuyRecordList. Whenever that list is
 * empty, it shows a scroll view holding a no-data layout and a paged list of recommended team-buy
 * goods. initData creates the views and adapters, requests the first page of both lists, then
 * attaches pull-to-refresh, which reloads only the records. Each list keeps its own page number,
 * has-more flag and in-flight flag; scroll listeners that reach the end ask for the next page, and
 * those flags decide whether a request is sent. Responses are handled on the main thread, replace
 * or extend the shared list, notify its adapter and advance the page number, while goods taps open
 * a spec or detail screen chosen by the goods' team-buy type.
 */
package com.obdenix.uubaoku.module.group.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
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
import com.obdenix.uubaoku.module.group.adapter.GoodsAdapter;
import com.obdenix.uubaoku.module.group.adapter.RecordAdapter;
import com.obdenix.uubaoku.module.group.model.SmarttouBean;
import com.obdenix.uubaoku.module.recommend.model.RecommandGoods;
import com.obdenix.uubaoku.module.recommend.model.YouwutuangouBean;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SmartTouListActivity extends BaseActivity implements View.OnClickListener {
    protected TextView titleText;
    protected LinearLayout closeLayout;
    protected RecyclerView recordRecycler;
    protected RecyclerView goodsRecycler;
    protected LinearLayout noDataLayout;
    protected NestedScrollView scrollView;
    protected TextView confirmButton;
    /**
     * Bound by SmartTouListActivity_ViewBinding; every other view field here is looked up with
     * findViewById in initViews.
     */
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Both lists are the same instances handed to RecordAdapter and GoodsAdapter, so the load
     * handlers change them in place and then call notifyDataSetChanged on the matching adapter.
     */
    List<SmarttouBean.ListBean> records;
    List<RecommandGoods> goodsList;

    private RecordAdapter recordAdapter;
    private GoodsAdapter goodsAdapter;
    /**
     * One-based page index sent as a string; loadRecords(true) resets it to 1 and each handled
     * response adds one, so the next scroll-end load asks for the following page.
     */
    long pageNo = 1;
    long pageSize = 10;
    /**
     * Cleared once a response has no or an empty list or the loaded count reaches totalCount. While false, only
     * a refresh loads records again.
     */
    boolean hasMoreRecords = true;
    /**
     * True from the moment a records request is subscribed until onNext or onError runs, so
     * repeated scroll-end events do not start overlapping appends.
     */
    boolean loading = false;
    /**
     * Latest totalCount from a records response; the has-more test reads the response directly
     * rather than this field.
     */
    private int totalRecords = 0;
    /**
     * Used only for the goods request; records come from ServiceFactory.getRecordApi() instead.
     */
    private final AccountApi service = ServiceFactory.getPayApi();

    /**
     * Goods paging mirrors the record fields above, with a fixed page size of 10 passed as a
     * literal in loadGoods.
     */
    long goodsPageNo = 1;
    boolean hasMoreGoods = true;
    boolean goodsLoading = false;
    /**
     * Starts at 1 and is overwritten with totalCount by each successful goods response.
     */
    private int goodsTotal = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_smarttoulist;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this,true);
        initViews();
        // Both first pages are requested before the refresh listener is attached; only the record
        // request's subscriber stops the refresh spinner.
        loadRecords(true);
        loadGoods(true);
        setupRefresh();
    }

    public void setupRefresh() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
            // loadRecords(true) resets pageNo and hasMoreRecords again; goods are not reloaded by
            // a pull.
            pageNo = 1;
            pageSize = 10;
            loadRecords(true);
            }
        });
    }

    @Override
    public void onClick(View v) {
         // The close button and the confirm button both just finish the screen.
         if(v.getId()==R.id.ll_close){
            finish();
        }else if(v.getId()==R.id.tet_toufang_ok){
             finish();
         }
    }

    /**
     * Must run before any load, because it creates the lists and adapters that the response
     * handlers fill and notify.
     */
    private void initViews(){
        records= new ArrayList<>();
        goodsList= new ArrayList<>();
        titleText=findViewById(R.id.tv_title);
        closeLayout=findViewById(R.id.ll_close);
        closeLayout.setOnClickListener(this);
        titleText.setText("投放记录");
        recordRecycler=findViewById(R.id.rec_smarttoulist);
        goodsRecycler=findViewById(R.id.rec_nodata_rebatemingxi);
        noDataLayout=findViewById(R.id.lay_no_data_rebatemingxi);
        scrollView=findViewById(R.id.scroll_rebatemingxi);
        recordRecycler.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter=new RecordAdapter(this, records);
        recordRecycler.setAdapter(recordAdapter);
        recordRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Extent plus offset reaching the range means the list is at its end, e.g. extent
                // 800 + offset 1200 >= range 2000. Each such event calls loadRecords(false), which
                // returns early once hasMoreRecords is false or while a page is in flight.
                if((recyclerView.computeVerticalScrollExtent()+recyclerView.computeVerticalScrollOffset())>=recyclerView.computeVerticalScrollRange()){
                    loadRecords(false);
                }
            }
        });
        confirmButton=findViewById(R.id.tet_toufang_ok);
        confirmButton.setOnClickListener(this);
        // The goods list sits inside the NestedScrollView, so its own nested scrolling is off and
        // the outer view scrolls; end-of-list detection for goods is therefore on the scroll view
        // listener below.
        LinearLayoutManager manager=new LinearLayoutManager(this);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        goodsRecycler.setLayoutManager(manager);
        goodsRecycler.setHasFixedSize(true);
        goodsRecycler.setNestedScrollingEnabled(false);
        goodsRecycler.setFocusable(false);
        goodsAdapter=new GoodsAdapter(this, goodsList);
        goodsRecycler.setAdapter(goodsAdapter);
        goodsAdapter.setGoodsClickListener(new GoodsAdapter.GoodsClickListener() {
            @Override
            public void onGoodsClick(View v, int position) {
                // Team-buy types 1 and 2 open TjGroupSpecActivity with promotionId and jointype
                // "1"; type 3 opens BqGroupSpecActivity without promotionId or jointype; any other
                // type does nothing. Numeric fields are turned into strings with "" + value.
                if (goodsList.get(position).getTeamBuyType() == 1 ||goodsList.get(position).getTeamBuyType() == 2) {
                    Intent intent =new Intent(SmartTouListActivity.this,TjGroupSpecActivity.class);
                    intent.putExtra("promotionId",""+goodsList.get(position).getPromotionId());
                    intent.putExtra("goodsId",""+goodsList.get(position).getGoodsId());
                    intent.putExtra("teamType",""+goodsList.get(position).getTeamBuyType());
                    intent.putExtra("goodname",goodsList.get(position).getGoodsName());
                    intent.putExtra("ImageUrl",goodsList.get(position).getImgUrl());
                    intent.putExtra("TeamBuyPrice",""+goodsList.get(position).getTeamBuyPrice());
                    intent.putExtra("TeamBuyNum",""+goodsList.get(position).getTeamBuyNum());
                    intent.putExtra("jointype","1");
                    startActivity(intent);
                } else if (goodsList.get(position).getTeamBuyType() == 3) {
                    Intent intent = new Intent(SmartTouListActivity.this, BqGroupSpecActivity.class);
                    intent.putExtra("goodsId",""+goodsList.get(position).getGoodsId());
                    intent.putExtra("teamType",""+goodsList.get(position).getTeamBuyType());
                    intent.putExtra("goodname",goodsList.get(position).getGoodsName());
                    intent.putExtra("ImageUrl",goodsList.get(position).getImgUrl());
                    intent.putExtra("TeamBuyPrice",""+goodsList.get(position).getTeamBuyPrice());
                    intent.putExtra("TeamBuyNum",""+goodsList.get(position).getTeamBuyNum());
                    startActivity(intent);
                }
            }
        });
        goodsAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A row tap opens TjGoodsDetailActivity only for types 1 and 2; rows of type 3 or
                // any other type do nothing here.
                if (goodsList.get(position).getTeamBuyType() == 1 || goodsList.get(position).getTeamBuyType() == 2 ) {
                    Intent intent =new Intent(SmartTouListActivity.this,TjGoodsDetailActivity.class);
                    intent.putExtra("promotionId",""+goodsList.get(position).getPromotionId());
                    intent.putExtra("goodsId",""+goodsList.get(position).getGoodsId());
                    intent.putExtra("teamType",""+goodsList.get(position).getTeamBuyType());
                    intent.putExtra("goodname",goodsList.get(position).getGoodsName());
                    intent.putExtra("ImageUrl",goodsList.get(position).getImgUrl());
                    intent.putExtra("TeamBuyPrice",""+goodsList.get(position).getTeamBuyPrice());
                    intent.putExtra("TeamBuyNum",""+goodsList.get(position).getTeamBuyNum());
                    startActivity(intent);
                }
            }
        });
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            @SuppressLint("RestrictedApi")
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Same end test as the record list, e.g. extent 600 + offset 900 >= range 1500;
                // loadGoods(false) then skips the request while a page is loading or once
                // hasMoreGoods is false.
                if((v.computeVerticalScrollExtent()+v.computeVerticalScrollOffset())>=v.computeVerticalScrollRange()){
                    loadGoods(false);
                }
            }
        });
    }

    /**
     * With refresh true, loading restarts from page 1 and the list is replaced. With refresh
     * false, the next page is appended, and nothing happens once hasMoreRecords is false or while
     * a page is loading.
     */
    private void loadRecords(final boolean refresh) {
        // A refresh resets the paging state and is not held back by the loading flag, so it starts
        // even while an append is in flight.
        if (refresh) {
            pageNo = 1;
            hasMoreRecords = true;
        } else if (!hasMoreRecords || loading) {
            return;
        }

        Observable<ResponseModel<SmarttouBean>> observable = ServiceFactory.getRecordApi().getAutoBuyRecordList(
                App.getInstance().getCurrentUserId(),  pageNo + "", pageSize + "");
        if (observable == null) {
            return;
        }
        // Set only once a request really goes out, so a null observable leaves the flag false and
        // later loads are not blocked.
        loading = true;
        observable
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<SmarttouBean>>() {
                    @Override
                    public void onNext(ResponseModel<SmarttouBean> smarttouBeanResponseModel) {
                        loading = false;
                        handleRecords(smarttouBeanResponseModel);
                    }

                    @Override
                    public void onCompleted() {
                        // The spinner is stopped on completion or on error, whether the load was a
                        // refresh or an append.
                        refreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading = false;
                        refreshLayout.setRefreshing(false);
                        e.printStackTrace();
                    }

                    // A refresh clears the records first, so an empty refresh response leaves the
                    // list empty; an append adds only a non-empty page. pageNo advances after
                    // every handled response, even an empty one.
                    public void handleRecords(ResponseModel<SmarttouBean> responseModel) {
                        if (refresh) {
                            records.clear();
                            if (responseModel.data.getList()==null || responseModel.data.getList().size() == 0) {

                            } else {
                                records.addAll(responseModel.data.getList());
                            }
                        } else {
                            if(responseModel.data.getList()==null ||responseModel.data.getList().size()==0){

                            }else{
                                records.addAll(responseModel.data.getList());
                            }
                        }
                        recordAdapter.notifyDataSetChanged();
                        // An empty list hides the record list and shows the scroll view with the
                        // no-data layout and recommended goods; one or more records reverse this.
                        if (records.size()==0||records==null) {
                            recordRecycler.setVisibility(View.GONE);
                            scrollView.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.VISIBLE);
                            goodsRecycler.setVisibility(View.VISIBLE);
                        } else {
                            recordRecycler.setVisibility(View.VISIBLE);
                            scrollView.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.GONE);
                            goodsRecycler.setVisibility(View.GONE);
                        }
                        // Stops paging on a null or empty page or once the loaded count reaches
                        // the total, e.g. totalCount 25 with page size 10: after pages 1, 2 and 3
                        // records holds 25, 25 >= 25, so hasMoreRecords becomes false.
                        if(responseModel.data.getList()==null ||responseModel.data.getList().size()==0 ||records.size() >= responseModel.data.getTotalCount()){
                            hasMoreRecords = false;
                        }
                        totalRecords = responseModel.data.getTotalCount();
                        pageNo++;
                    }


                });
    }

    /**
     * Same refresh and append rules as loadRecords, but it calls the goods API through the service
     * field with the page number, a page size of "10" and a fixed third argument "2".
     */
    private void loadGoods(final boolean refresh) {
        if (refresh) {
            goodsPageNo = 1;
            hasMoreGoods = true;
        } else if (!hasMoreGoods || goodsLoading) {
            return;
        }
        goodsLoading = true;
        service.getRecommendTeamBuy(goodsPageNo + "", "10", "2").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<YouwutuangouBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        goodsLoading = false;
                        e.printStackTrace();
                        // A failed goods request shows a toast and leaves the page number as it
                        // was, so the next scroll-end load asks for the same page again.
                        ToastUtils.showToast(App.getContext(), "加载出错了");
                    }

                    @Override
                    public void onNext(ResponseModel<YouwutuangouBean> responseModel) {
                        goodsLoading = false;
                        handleGoods(responseModel);
                    }

                    public void handleGoods(ResponseModel<YouwutuangouBean> responseModel) {
                        // Only a codeStatus of 1 updates the goods list and its paging; any other
                        // status shows the server's message and leaves the page number and
                        // has-more flag unchanged.
                        if (responseModel.getCodeStatus() == 1) {
                            if (refresh) {
                                goodsList.clear();
                                if (responseModel.data.getList() == null || responseModel.data.getList().size() == 0) {

                                } else {
                                    goodsList.addAll(responseModel.data.getList());
                                }
                            } else {
                                if(responseModel.data.getList()==null ||responseModel.data.getList().size()==0){

                                }else{
                                    goodsList.addAll(responseModel.data.getList());
                                }
                            }
                            goodsAdapter.notifyDataSetChanged();
                            // Unlike records, a non-null empty page does not stop paging on its
                            // own; only a null list or reaching the total does, e.g. totalCount
                            // 15: page 1 gives 10, page 2 gives 5, 15 >= 15, so hasMoreGoods
                            // becomes false.
                            if(responseModel.data.getList()==null ||goodsList.size() >= responseModel.data.getTotalCount()){
                                hasMoreGoods = false;
                            }
                            goodsTotal = responseModel.data.getTotalCount();
                            goodsPageNo++;
                        } else {
                            ToastUtils.showToast(getApplicationContext(), responseModel.getMessage());
                        }
                    }


                });
    }
}
