/*
 * Shows two lists under one SmartRefreshLayout: the user's automatic-buy records from
 * getAutoBuyRecordList and recommended team-buy goods from getRecommendTeamBuy, each with its own
 * page counter and more-flag. initViews finds the views on the host activity, so the activity's
 * layout must contain them when initData runs. Each time the fragment becomes visible, and on each
 * pull-to-refresh, both lists reload from page 1, and load-more asks each list for its next page.
 * When the record list is empty it is hidden and the goods list is shown in its place.
 */
package com.obdenix.uubaoku.module.group.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.AccountApi;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.group.activity.TjGoodsDetailActivity;
import com.obdenix.uubaoku.module.group.activity.TjGroupSpecActivity;
import com.obdenix.uubaoku.module.group.adapter.NewYouwuTuangouAdapter;
import com.obdenix.uubaoku.module.group.adapter.RecordAdapter;
import com.obdenix.uubaoku.module.group.model.SmarttouBean;
import com.obdenix.uubaoku.module.recommend.model.RecommandGoods;
import com.obdenix.uubaoku.module.recommend.model.YouwutuangouBean;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ZhinengtouFragment extends BaseFragment {


    protected RecyclerView recyclerView;
    protected RecyclerView noDataRv;
    protected SmartRefreshLayout refreshLayout;

    List<SmarttouBean.ListBean> smartTouList;
    List<RecommandGoods> goodsList;

    private RecordAdapter smartTouAdapter;
    private NewYouwuTuangouAdapter goodsAdapter;

    long page = 1;
    long pageSize = 10;
    boolean hasMore = true;
    private int totalCount = 0;

    /**
     * Goods come from this instance, while records use ServiceFactory.getRecordApi() on each call.
     */
    private final AccountApi api = ServiceFactory.getPayApi();

    long goodsPage = 1;
    boolean goodsHasMore = true;
    private int goodsTotalCount = 1;

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
        initRefreshListener();

    }

    private void initViews() {
        smartTouList = new ArrayList<>();
        goodsList = new ArrayList<>();
        // All three views are looked up on the activity, not in this fragment's own view, so the
        // ids must exist in the activity's layout or the calls that follow fail.
        recyclerView = (RecyclerView) getActivity().findViewById(R.id.rec_zhinengtou);
        noDataRv = (RecyclerView) getActivity().findViewById(R.id.rec_nodata);
        refreshLayout = (SmartRefreshLayout) getActivity().findViewById(R.id.smartrefesh);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        smartTouAdapter = new RecordAdapter(getContext(), smartTouList);
        recyclerView.setAdapter(smartTouAdapter);


        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        noDataRv.setLayoutManager(manager);
        goodsAdapter = new NewYouwuTuangouAdapter(getContext(), goodsList, 0);
        noDataRv.setAdapter(goodsAdapter);
        goodsAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Only team-buy types 1 and 2 open the detail screen, and any other type ignores
                // the click. Numeric values are sent as string extras by concatenating them with
                // "".
                if (goodsList.get(pos).getTeamBuyType() == 1 || goodsList.get(pos).getTeamBuyType() == 2) {
                    Intent i = new Intent(getContext(), TjGoodsDetailActivity.class);
                    i.putExtra("promotionId", "" + goodsList.get(pos).getPromotionId());
                    i.putExtra("goodsId", "" + goodsList.get(pos).getGoodsId());
                    i.putExtra("teamType", "" + goodsList.get(pos).getTeamBuyType());
                    i.putExtra("goodname", goodsList.get(pos).getGoodsName());
                    i.putExtra("ImageUrl", goodsList.get(pos).getImgUrl());
                    i.putExtra("TeamBuyPrice", "" + goodsList.get(pos).getTeamBuyPrice());
                    i.putExtra("TeamBuyNum", "" + goodsList.get(pos).getTeamBuyNum());
                    startActivity(i);
                }
            }
        });
        // A child click opens the spec screen with the same extras plus jointype "1", under the
        // same type 1 or 2 rule.
        goodsAdapter.setItemChildClickListener(new NewYouwuTuangouAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View view, int pos) {
                if (goodsList.get(pos).getTeamBuyType() == 1 || goodsList.get(pos).getTeamBuyType() == 2) {
                    Intent i1 = new Intent(getContext(), TjGroupSpecActivity.class);
                    i1.putExtra("promotionId", "" + goodsList.get(pos).getPromotionId());
                    i1.putExtra("goodsId", "" + goodsList.get(pos).getGoodsId());
                    i1.putExtra("teamType", "" + goodsList.get(pos).getTeamBuyType());
                    i1.putExtra("goodname", goodsList.get(pos).getGoodsName());
                    i1.putExtra("ImageUrl", goodsList.get(pos).getImgUrl());
                    i1.putExtra("TeamBuyPrice", "" + goodsList.get(pos).getTeamBuyPrice());
                    i1.putExtra("TeamBuyNum", "" + goodsList.get(pos).getTeamBuyNum());
                    i1.putExtra("jointype", "1");
                    startActivity(i1);
                }
            }
        });

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // Becoming hidden does nothing. Each return to visible reloads both lists from page 1,
        // which drops any pages loaded before.
        if (isVisible) {
            loadSmartTou(true);
            loadGoods(true);
        }
    }

    public void initRefreshListener() {
        // Refresh and load-more always start both loaders, and each loader finishes the indicator
        // itself, so the spinner may stop when the first of the two responses arrives.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadSmartTou(true);
                loadGoods(true);
            }
        });
        // load-more listener
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadSmartTou(false);
                loadGoods(false);
            }
        });
    }

    private void loadSmartTou(final boolean isRefresh) {
        // A refresh resets page and hasMore before the request, so it works even after paging has
        // stopped.
        if (isRefresh) {
            page = 1;
            hasMore = true;
        } else {
            if (!hasMore) {
                // With no more pages, no request is sent and the indicator is finished here.
                // isRefresh is always false inside this branch, so finishLoadMore() is the one reached.
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
                return;
            }
        }
        // Sends the user id, page and pageSize as decimal strings.
        Observable<ResponseModel<SmarttouBean>> observable = ServiceFactory.getRecordApi().getAutoBuyRecordList(App.getInstance().getCurrentUserId(), page + "", pageSize + "");
        // A null observable ends the load without calling finishRefresh() or finishLoadMore().
        if (observable == null) {
            return;
        }
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<SmarttouBean>>() {
            @Override
            public void onCompleted() {
                // onNext has already finished the indicator. onCompleted and onError finish it
                // too, so a stream that ends with no value still stops the spinner.
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
                e.printStackTrace();
            }

            @Override
            public void onNext(ResponseModel<SmarttouBean> remind) {
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
                // On refresh, the old rows are cleared only when the response arrives, so they
                // stay on screen while the request runs.
                if (isRefresh) {
                    smartTouList.clear();
                    if (remind.data.getList() != null && remind.data.getList().size() != 0) {
                        smartTouList.addAll(remind.data.getList());
                    }
                } else {
                    if (remind.data.getList() != null && remind.data.getList().size() != 0) {
                        smartTouList.addAll(remind.data.getList());
                    }
                }
                smartTouAdapter.notifyDataSetChanged();
                // Evaluated after the list is filled, so an empty first page swaps in the goods
                // list.
                if (smartTouList.size() == 0 || smartTouList == null) {
                    recyclerView.setVisibility(View.GONE);
                    noDataRv.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    noDataRv.setVisibility(View.GONE);
                }
                // Paging stops when the page is null or the loaded count reaches the server total.
                // Example: total 23 with pages of 10 gives sizes 10, 20, 23, and paging stops
                // after page 3.
                if (remind.data.getList() == null || smartTouList.size() >= remind.data.getTotalCount()) {
                    hasMore = false;
                }
                // Stored from every response, whether or not paging has stopped.
                totalCount = remind.data.getTotalCount();
                // page advances after every response, even one with no rows.
                page++;
            }
        });
    }

    private void loadGoods(final boolean isRefresh) {

        if (isRefresh) {
            goodsPage = 1;
            goodsHasMore = true;
        } else {
            if (!goodsHasMore) {
                // The handling is the same as in loadSmartTou.
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
                return;
            }
        }

        // Unlike the record request, failures here also show a toast, and the indicator is
        // finished the same way.
        api.getRecommendTeamBuy(goodsPage + "", "14", "2").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<YouwutuangouBean>>() {
            @Override
            public void onCompleted() {
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
                e.printStackTrace();
                ToastUtils.showToast(getContext(), "加载出错了");
            }

            @Override
            public void onNext(ResponseModel<YouwutuangouBean> remind) {
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
                // A status other than 1 shows the server message and leaves goodsList, goodsPage
                // and goodsHasMore unchanged.
                if (remind.getCodeStatus() == 1) {
                    if (isRefresh) {
                        goodsList.clear();
                        if (remind.data.getList() != null && remind.data.getList().size() != 0) {
                            goodsList.addAll(remind.data.getList());
                        }
                    } else {
                        if (remind.data.getList() != null && remind.data.getList().size() != 0) {
                            goodsList.addAll(remind.data.getList());
                        }
                    }
                    goodsAdapter.notifyDataSetChanged();
                    // A totalCount of 0 stops paging after the first response, even if that
                    // response held rows.
                    if (remind.data.getList() == null || goodsList.size() >= remind.data.getTotalCount()) {
                        goodsHasMore = false;
                    }

                    goodsTotalCount = remind.data.getTotalCount();
                    // goodsPage advances only on status 1, so a failed load-more retries the same
                    // page.
                    goodsPage++;
                } else {
                    ToastUtils.showToast(getContext(), remind.getMessage());
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myzhinengtou;
    }
}
