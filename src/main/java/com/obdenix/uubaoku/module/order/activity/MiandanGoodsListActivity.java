/*
 * Lists the goods returned by the free-coupon goods request, 10 per page, in a pull-to-refresh
 * list. loadList serves both refresh and load-more and shares pageNo and hasMore between them: a
 * refresh resets both, and each successful page advances pageNo and may clear hasMore. Tapping an
 * item opens the goods detail screen. The item's submit button opens the group spec screen with
 * the same extras plus two extra flags.
 */
package com.obdenix.uubaoku.module.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApiService;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.group.activity.TjGoodsDetailActivity;
import com.obdenix.uubaoku.module.group.activity.TjGroupSpecActivity;
import com.obdenix.uubaoku.module.order.adapter.HuafeiGoodsAdapter;
import com.obdenix.uubaoku.module.order.model.MiandanListBean;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 免单券适用商品列表
 */

public class MiandanGoodsListActivity extends BaseActivity implements View.OnClickListener {

    protected TextView titleView;
    protected LinearLayout closeLayout;
    protected RecyclerView recyclerView;
    protected SmartRefreshLayout refreshLayout;
    /**
     * Backing list of goodsAdapter; it is cleared only by a successful refresh.
     */
    List<MiandanListBean.ListBean> goodsList;

    private HuafeiGoodsAdapter goodsAdapter;
    private final UuApiService api = ServiceFactory.getMainApi();
    /**
     * Next page to request. It starts at 1 and goes up by one after every successful page.
     */
    long pageNo = 1;
    /**
     * Set to false once the loaded count reaches the server total; load-more then stops without a
     * network call.
     */
    boolean hasMore = true;

    private int totalCount = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_miandan_goodslist;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        initViews();
        setListeners();
        // The first page is loaded directly rather than by a refresh gesture.
        loadList(true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_close) {
            finish();
        }

    }

    public void setListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
                loadList(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                loadList(false);
            }
        });
    }


    private void initViews() {
        goodsList = new ArrayList<>();
        titleView = findViewById(R.id.tv_title);
        titleView.setText("免单券适用列表");
        closeLayout = findViewById(R.id.ll_close);
        closeLayout.setOnClickListener(this);

        recyclerView = findViewById(R.id.rec_miandan);


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(layoutManager);

        refreshLayout = findViewById(R.id.smartrefesh);


        goodsAdapter = new HuafeiGoodsAdapter(this, goodsList);
        recyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setSubmitClickListener(new HuafeiGoodsAdapter.SubmitClickListener() {
            @Override
            public void onSubmitClick(View view, int pos) {
                Intent intent2 = new Intent(MiandanGoodsListActivity.this, TjGroupSpecActivity.class);

                // Numeric ids and prices are turned into strings by concatenating with "", so the
                // receiving screen reads them as string extras.
                intent2.putExtra("promotionId", "" + goodsList.get(pos).getPromotionId());
                intent2.putExtra("goodsId", "" + goodsList.get(pos).getGoodsId());
                intent2.putExtra("teamType", "2");
                intent2.putExtra("goodname", goodsList.get(pos).getGoodsName());
                intent2.putExtra("ImageUrl", goodsList.get(pos).getGoodsImage());
                intent2.putExtra("TeamBuyPrice", goodsList.get(pos).getTeamBuyPrice()+"");
                intent2.putExtra("TeamBuyNum", goodsList.get(pos).getTeamBuyNum()+"");
                intent2.putExtra("jointype", "1");
                // Unlike the other extras, FREE_TYPE is an int, so the receiver must read it as an
                // int.
                intent2.putExtra("FREE_TYPE",1);
                startActivity(intent2);
            }
        });

        goodsAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                Intent intent1 = new Intent(MiandanGoodsListActivity.this, TjGoodsDetailActivity.class);
                intent1.putExtra("promotionId", "" + goodsList.get(pos).getPromotionId());
                intent1.putExtra("goodsId", "" + goodsList.get(pos).getGoodsId());
                intent1.putExtra("teamType", "2");
                intent1.putExtra("goodname", goodsList.get(pos).getGoodsName());
                intent1.putExtra("ImageUrl", goodsList.get(pos).getGoodsImage());
                intent1.putExtra("TeamBuyPrice", goodsList.get(pos).getTeamBuyPrice()+"");
                intent1.putExtra("TeamBuyNum", goodsList.get(pos).getTeamBuyNum()+"");

                startActivity(intent1);

            }
        });


    }


    private void loadList(final boolean refresh) {
        // A refresh resets paging before the request, so a pull after the list was exhausted loads
        // again from page 1.
        if (refresh) {
            pageNo = 1;
            hasMore = true;
        } else if (!hasMore) {
            // When nothing is left, load-more is ended and marked as having no more data, and no
            // request is made.
            refreshLayout.finishLoadMore();
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }


        // The page number and page size are sent as strings.
        Subscription subscription = api.getFreeCouponGoodsList(pageNo + "", "10")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<MiandanListBean>>() {
                    // The indicator is finished in onCompleted, onError and handleResponse, so
                    // whichever callbacks run, the spinner stops.
                    public void onCompleted() {

                        if (refresh) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }

                    public void onError(Throwable e) {

                        if (refresh) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }

                        e.printStackTrace();
                        // Network errors show a generic toast and leave pageNo and hasMore
                        // unchanged, so the same page is retried next time.
                        ToastUtils.showToast(App.getContext(), "加载出错了");
                    }

                    public void onNext(ResponseModel<MiandanListBean> response) {
                        handleResponse(response);
                    }

                    public void handleResponse(ResponseModel<MiandanListBean> response) {
                        if (refresh) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                        // Only code status 1 counts as success. Any other status shows the server
                        // message and leaves the list and paging state unchanged.
                        if (response.getCodeStatus() == 1) {
                            if (refresh) {
                                goodsList.clear();
                                // On refresh the list is cleared even when the page is empty, so
                                // an empty result shows an empty list.
                                if (response.data.getList() != null && response.data.getList().size() != 0) {
                                    goodsList.addAll(response.data.getList());
                                }
                            } else {
                                if (response.data.getList() != null && response.data.getList().size() != 0) {
                                    goodsList.addAll(response.data.getList());
                                }

                            }

                            goodsAdapter.notifyDataSetChanged();
                            // Example with a total of 23: pages of 10, 10 and 3 give counts 10, 20
                            // and 23. After the third page, 23 >= 23 sets hasMore to false, and
                            // the next load-more returns early.
                            if (response.data.getList() == null || goodsList.size() >= response.data.getTotalCount()
                                    ) {
                                hasMore = false;
                            }
                            totalCount = response.data.getTotalCount();
                            // Advances even on the last page; since hasMore is then false,
                            // load-more does not request that page number.
                            pageNo++;

                        } else {

                            ToastUtils.showToast(getApplicationContext(), response.getMessage());

                        }

                    }
                });
        rxSubscriptions.add(subscription);
    }
}
