/*
 * Shows the reports for the free-trial id passed in the intent as a paged RecyclerView with
 * pull-to-refresh and load-on-scroll-end. When there are no reports, it shows an empty-state
 * scroll view holding a separately paged list of recommended group-buy goods. The report list uses
 * pageNum, hasMore and reportLoading. The recommendation list uses nextPage, canLoadMore and
 * recommendLoading. Both load with RxJava on an io thread, then apply results and visibility
 * changes on the main thread. Clicking a recommended good opens a group-buy screen chosen by its
 * teamBuyType.
 */
package com.obdenix.uubaoku.module.freeprobation.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.AccountApi;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.RebateDetailBinding;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.module.freeprobation.item.ReportItem;
import com.obdenix.uubaoku.module.freeprobation.item.ReportItemViewProvider;
import com.obdenix.uubaoku.module.group.activity.BqGroupSpecActivity;
import com.obdenix.uubaoku.module.group.activity.TjGoodsDetailActivity;
import com.obdenix.uubaoku.module.group.activity.TjGroupSpecActivity;
import com.obdenix.uubaoku.module.group.adapter.GoodsAdapter;
import com.obdenix.uubaoku.module.recommend.model.RecommandGoods;
import com.obdenix.uubaoku.module.recommend.model.YouwutuangouBean;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.Subscriber;

import me.drakeet.multitype.MultiTypeAdapter;

public class AllReportActivity extends BaseAppCompatActivity<RebateDetailBinding> implements View.OnClickListener {
    /**
     * Backing list of multiTypeAdapter. It is mutated in place and followed by
     * notifyDataSetChanged, so it must stay the same instance the adapter was built with.
     */
    List<Object> items;
    MultiTypeAdapter multiTypeAdapter;
    public String freeId;
    /**
     * pageSize and pageNum are sent as strings to GetReportList. pageNum is 1-based and only
     * advances on scroll when the last page held something (hasMore).
     */
    long pageSize = 10;
    long pageNum = 1;
    boolean hasMore = false;
    /**
     * nextPage and canLoadMore page the recommendation list independently of the report paging
     * above.
     */
    long nextPage = 1;
    List<RecommandGoods> recommendGoods;
    boolean canLoadMore = true;
    private GoodsAdapter goodsAdapter;
    private int totalCount = 1;
    /**
     * These flags are set before each request and cleared in onCompleted or onError. The scroll
     * listeners skip loading while they are set, which keeps one bottom-of-list event from firing
     * several requests.
     */
    private boolean reportLoading = false;
    private boolean recommendLoading = false;

    /**
     * Recommendations go through this pay API, while reports go through
     * ServiceFactory.getCouponApi() in loadReportList.
     */
    private final AccountApi apiService = ServiceFactory.getPayApi();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_report;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        freeId = getIntent().getStringExtra("freeId");
        // Without a freeId, the activity shows a toast and stops here: no views are set up, no
        // listeners are attached and no request is made.
        if (freeId == null) {
            ToastUtils.showToast(App.getContext(), "OnError");
            return;
        }

        // initPageViews must run first because it creates items, which the refresh callbacks clear.
        initPageViews();
        setupRefresh();
        loadData(true);
    }



    /**
     * Registers the pull-to-refresh handler and queues the first report load. The first
     * recommendation page is already requested by initData through loadData(true).
     */
    public void setupRefresh() {
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing items first lets handleReports see an empty list, so a refresh that
                // returns no reports switches to the empty state instead of keeping stale rows.
                items.clear();
                multiTypeAdapter.notifyDataSetChanged();
                hasMore = false;
                pageNum = 1;
                loadReportList();
                // With refresh true, nextPage resets to 1 and canLoadMore to true, and a
                // successful response replaces recommendGoods instead of appending to it.
                loadData(true);
            }
        });

        //刷新初始化数据
        binding.refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                items.clear();
                loadReportList();
            }
        });
    }

    private void initPageViews() {
        recommendGoods = new ArrayList<>();
        binding.capacityRob1.tvTitle.setText("全部报告");
        binding.capacityRob1.llClose.setOnClickListener(this);
        binding.okText.setOnClickListener(this);
        items = new ArrayList<>();
        // Only ReportItem.ListBean objects are registered, so every element added to items must be
        // of that type for the adapter to bind it.
        multiTypeAdapter = new MultiTypeAdapter(items);
        multiTypeAdapter.register(ReportItem.ListBean.class, new ReportItemViewProvider());
        binding.contentRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.contentRecycler.setAdapter(multiTypeAdapter);
        binding.contentRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager manager = (LinearLayoutManager) binding.contentRecycler.getLayoutManager();
                int firstPosition = manager.findFirstVisibleItemPosition();

                // 获取第一个可见view的位置，如果是0说明第一条数据正显示在第一条，则下拉刷新功能可用
                if (firstPosition == 0) {
                    binding.refreshLayout.setEnabled(true);
                } else {
                    binding.refreshLayout.setEnabled(false);
                }

                // 加载更多
                if (!reportLoading && recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()) {
                    if (hasMore) {
                        pageNum++;
                    }
                    loadReportList();
                }

            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        // The recommendation list sits inside scrollView with nested scrolling off, so scrollView
        // does the scrolling. Its listener below drives paging of this list, and auto-measure lets
        // the list size to its content.
        binding.noDataRecycler.setLayoutManager(manager);
        binding.noDataRecycler.setHasFixedSize(true);
        binding.noDataRecycler.setNestedScrollingEnabled(false);
        binding.noDataRecycler.setFocusable(false);
        // The adapter holds recommendGoods itself, so the clear and addAll calls in
        // handleRecommend followed by notifyDataSetChanged update what it shows.
        goodsAdapter = new GoodsAdapter(this, recommendGoods);
        binding.noDataRecycler.setAdapter(goodsAdapter);
        goodsAdapter.setGoodsClickListener(new GoodsAdapter.GoodsClickListener() {
            @Override
            public void onGoodsClick(View view, int position) {
                // teamBuyType 1 or 2 opens TjGroupSpecActivity with promotionId and jointype "1".
                // Type 3 opens BqGroupSpecActivity without them, and any other type does nothing.
                // Numeric values are sent as strings through "" + concatenation.
                if (recommendGoods.get(position).getTeamBuyType() == 1 || recommendGoods.get(position).getTeamBuyType() == 2) {
                    Intent intent = new Intent(AllReportActivity.this, TjGroupSpecActivity.class);
                    intent.putExtra("promotionId", "" + recommendGoods.get(position).getPromotionId());
                    intent.putExtra("goodsId", "" + recommendGoods.get(position).getGoodsId());
                    intent.putExtra("teamType", "" + recommendGoods.get(position).getTeamBuyType());
                    intent.putExtra("goodname", recommendGoods.get(position).getGoodsName());
                    intent.putExtra("ImageUrl", recommendGoods.get(position).getImgUrl());
                    intent.putExtra("TeamBuyPrice", "" + recommendGoods.get(position).getTeamBuyPrice());
                    intent.putExtra("TeamBuyNum", "" + recommendGoods.get(position).getTeamBuyNum());
                    intent.putExtra("jointype", "1");
                    AllReportActivity.this.startActivity(intent);
                } else if (recommendGoods.get(position).getTeamBuyType() == 3) {
                    Intent intent = new Intent(AllReportActivity.this, BqGroupSpecActivity.class);
                    intent.putExtra("goodsId", "" + recommendGoods.get(position).getGoodsId());
                    intent.putExtra("teamType", "" + recommendGoods.get(position).getTeamBuyType());
                    intent.putExtra("goodname", recommendGoods.get(position).getGoodsName());
                    intent.putExtra("ImageUrl", recommendGoods.get(position).getImgUrl());
                    intent.putExtra("TeamBuyPrice", "" + recommendGoods.get(position).getTeamBuyPrice());
                    intent.putExtra("TeamBuyNum", "" + recommendGoods.get(position).getTeamBuyNum());
                    AllReportActivity.this.startActivity(intent);
                }
            }
        });
        goodsAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap on the item itself only reacts to teamBuyType 1 or 2, opening
                // TjGoodsDetailActivity. Type 3 items do nothing here.
                if (recommendGoods.get(position).getTeamBuyType() == 1 || recommendGoods.get(position).getTeamBuyType() == 2) {
                    Intent intent = new Intent(AllReportActivity.this, TjGoodsDetailActivity.class);
                    intent.putExtra("promotionId", "" + recommendGoods.get(position).getPromotionId());
                    intent.putExtra("goodsId", "" + recommendGoods.get(position).getGoodsId());
                    intent.putExtra("teamType", "" + recommendGoods.get(position).getTeamBuyType());
                    intent.putExtra("goodname", recommendGoods.get(position).getGoodsName());
                    intent.putExtra("ImageUrl", recommendGoods.get(position).getImgUrl());
                    intent.putExtra("TeamBuyPrice", "" + recommendGoods.get(position).getTeamBuyPrice());
                    intent.putExtra("TeamBuyNum", "" + recommendGoods.get(position).getTeamBuyNum());
                    AllReportActivity.this.startActivity(intent);
                }
            }
        });

        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // This is the same bottom test as the report list, applied to the outer scroll
                // view. loadData(false) itself returns at once once canLoadMore is false.
                if (!recommendLoading && v.computeVerticalScrollExtent() + v.computeVerticalScrollOffset() >= v.computeVerticalScrollRange()) {
                    loadData(false);
                }
            }
        });

    }

    /**
     * Requests report page pageNum for freeId. The subscription is added to rxSubscriptions, which
     * the base class holds.
     */
    private void loadReportList() {
        reportLoading = true;
        Subscription subscription = ServiceFactory.getCouponApi()
                .GetReportList(freeId, "" + pageNum, "" + pageSize)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleReports((ResponseModel<ReportItem>) o);
                    }

                    @Override
                    public void onCompleted() {
                        // Clearing reportLoading on both completion and error is what lets the
                        // scroll listener request again, and stopping the spinner ends a
                        // pull-to-refresh.
                        reportLoading = false;
                        binding.refreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        reportLoading = false;
                        binding.refreshLayout.setRefreshing(false);
                        ToastUtils.showToast(App.getContext(), "加载出错");
                    }


                    // A non-empty page is always appended. An empty page while items already holds
                    // reports also takes the last branch, e.g. page 3 returns 0 rows after 20
                    // shown: nothing is added and the list stays visible.
                    public void handleReports(ResponseModel<ReportItem> model) {
                        // model.data is used without a null check. A null list shows the empty
                        // state but leaves refreshLayout's visibility as it was, while an empty
                        // list with no reports held also hides refreshLayout.
                        if (model.data.getList() == null) {
                            binding.contentRecycler.setVisibility(View.GONE);
                            binding.scrollView.setVisibility(View.VISIBLE);
                            binding.noDataLayout.setVisibility(View.VISIBLE);
                            binding.noDataRecycler.setVisibility(View.VISIBLE);
                        } else if(model.data.getList().size() == 0 && items.isEmpty()){
                            binding.contentRecycler.setVisibility(View.GONE);
                            binding.refreshLayout.setVisibility(View.GONE);
                            binding.scrollView.setVisibility(View.VISIBLE);
                            binding.noDataLayout.setVisibility(View.VISIBLE);
                            binding.noDataRecycler.setVisibility(View.VISIBLE);
                        }else{
                            items.addAll(model.data.getList());
                            binding.scrollView.setVisibility(View.GONE);
                            binding.noDataLayout.setVisibility(View.GONE);
                            binding.noDataRecycler.setVisibility(View.GONE);
                            binding.contentRecycler.setVisibility(View.VISIBLE);
                            binding.refreshLayout.setVisibility(View.VISIBLE);
                        }

                        multiTypeAdapter.notifyDataSetChanged();
                        // hasMore is true whenever the page held at least one entry, even if it is
                        // shorter than pageSize. The next scroll to the bottom therefore requests
                        // one more page; when that page comes back empty, hasMore becomes false.
                        if (model.data.getList() != null) {
                            if (model.data.getList().size() > 0) {
                                hasMore = true;         //可以继续刷新
                            } else {
                                hasMore = false;        //不刷新
                            }
                        } else {
                            hasMore = false;        //不刷新
                        }
                    }

                });

        rxSubscriptions.add(subscription);
    }

    /**
     * refresh true restarts at page 1. refresh false continues from nextPage unless the last
     * response showed everything was loaded. It requests 10 items per page.
     */
    private void loadData(final boolean refresh) {

        if (refresh) {
            nextPage = 1;
            canLoadMore = true;
        } else {

            if (!canLoadMore) {
                // 已经加载完所有数据
                return;
            }
        }

        recommendLoading = true;
        Subscription subscription = apiService.getRecommendTeamBuy("" + nextPage, "10", "1")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        recommendLoading = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // recommendLoading is cleared here as well as in onCompleted, so a failed
                        // request does not block later scroll-triggered loads.
                        recommendLoading = false;
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                        ToastUtils.showToast(App.getContext(), "加载出错了");
                    }

                    @Override
                    public void onNext(Object o) {
                        handleRecommend((ResponseModel<YouwutuangouBean>) o);
                    }


                    public void handleRecommend(ResponseModel<YouwutuangouBean> model) {
                        // Only codeStatus 1 changes the list or the paging state. Any other status
                        // shows the server message and leaves nextPage unchanged, so the next
                        // scroll retries the same page.
                        if (model.getCodeStatus() == 1) {
                            if (refresh) {
                                recommendGoods.clear();
                                if (model.data.getList() != null && model.data.getList().size() != 0) {
                                    recommendGoods.addAll(model.data.getList());
                                }
                            } else {
                                if (model.data.getList() != null && model.data.getList().size() != 0) {
                                    recommendGoods.addAll(model.data.getList());
                                }

                            }
                            goodsAdapter.notifyDataSetChanged();

                            // Loading stops when the list is null or the accumulated count reaches
                            // the server total. For example, with totalCount 25, pages of 10, 10
                            // and 5 give 25 >= 25. nextPage still advances after the last page.
                            if (model.data.getList() == null || recommendGoods.size() >= model.data.getTotalCount()) {
                                canLoadMore = false;
                            }
                            totalCount = model.data.getTotalCount();
                            nextPage++;
                        } else {
                            ToastUtils.showToast(App.getContext(), model.getMessage());
                        }

                    }
                });

        rxSubscriptions.add(subscription);
    }

    @Override
    public void onClick(View v) {
        // Both the title bar's close view and the ok text close the screen the same way.
        if (v.getId() == R.id.ll_close) {
            finish();
        } else if (v.getId() == R.id.tet_toufang_ok) {
            finish();
        }
    }
}
