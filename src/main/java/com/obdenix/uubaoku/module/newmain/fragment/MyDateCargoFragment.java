/*
 * Shows the current user's goods in a two-column grid, fetched from the account API ten items per
 * page with the fixed arguments "1" and "3". A fetch starts from initData, from
 * onFragmentVisibleChange while the first page has not arrived, and from the pull-up load-more
 * gesture. Each successful response advances pageIndex: the first page replaces the list, later
 * pages append, and a short or empty page tells the refresh layout that no more data exists.
 * loadGoods drops a call while the stored subscription is still active, and onDestroy cancels it.
 */
package com.obdenix.uubaoku.module.newmain.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.AccountApi;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.newmain.adapter.GoodsAdapter;
import com.obdenix.uubaoku.module.newmain.model.MyGoodsBean;
import com.obdenix.uubaoku.navigation.Navigator;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * 约货
 */

public class MyDateCargoFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private GoodsAdapter goodsAdapter;
    private List<MyGoodsBean.ListBean> goodsList;
    private final AccountApi goodsService = ServiceFactory.getPayApi();
    /**
     * One-based number of the next page to request; it advances only after a response with status
     * 1, so a failed request asks for the same page again.
     */
    private long pageIndex = 1;
    private SmartRefreshLayout refreshLayout;
    /**
     * Request in flight; loadGoods checks it to drop overlapping calls, and onDestroy cancels it.
     */
    private Subscription subscription;

    @Override
    protected void initData(Bundle savedInstanceState) {
        goodsList = new ArrayList<>();

        goodsAdapter = new GoodsAdapter(getActivity(), goodsList);
        // Views are looked up in the host activity's hierarchy, so the fragment layout must
        // already be attached there when initData runs, or the calls below hit null.
        recyclerView = (RecyclerView) getActivity().findViewById(R.id.fragment_mydatecargo_recycler);
        refreshLayout = (SmartRefreshLayout) getActivity().findViewById(R.id.fragment_mydatecargo_smartrefesh);
        // Pull-down refresh is off, so after the first page the list only grows through load-more.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Halts any running fling before the next page is requested.
                recyclerView.stopScroll();
                loadGoods();
            }
        });

        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        goodsAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                UUGoods uuGoods = new UUGoods();
                // Position indexes goodsList, the same list the adapter was built with, so the
                // tapped cell and the item match; the id is turned into text by concatenation.
                uuGoods.GoodsId = goodsList.get(position).getGoodsId() + "";
                Navigator.openGoodsDetail(uuGoods);
            }
        });

        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(goodsAdapter);
        loadGoods();
    }

    @Override
    protected void onFragmentVisibleChange(boolean visible) {
        // Becoming visible loads only while the first page is still missing, so pages already
        // shown are kept as they are.
        if (visible && pageIndex == 1) {
            loadGoods();
        }
    }

    private void loadGoods() {
        // The page size "10" must stay in step with the size == 10 checks in onNext, which decide
        // whether more pages may exist.
        Observable<ResponseModel<MyGoodsBean>> observable = goodsService.getAllBuyGoodsList(App.getInstance().getCurrentUserId(), "1", "3", pageIndex + "", "10");
        // A null observable returns without finishing the load-more indicator.
        if (observable == null)
            return;
        // A second call while a request is still running is ignored; for example, becoming visible
        // while the initData fetch is pending starts nothing new.
        if (subscription != null && !subscription.isUnsubscribed())
            return;
        // The request runs on the io scheduler and results arrive on the main thread, so goodsList
        // and the adapter are only changed on the UI thread.
        subscription = observable.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<MyGoodsBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                ToastUtils.showToast(getContext(), "网络加载出错了！");
                // Every failure finishes the load-more indicator; pageIndex stays put, so the next
                // pull retries the same page.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onNext(ResponseModel<MyGoodsBean> model) {
                // Worked case: page 1 returns 10 items, the list is cleared and filled, load-more
                // stays enabled, and pageIndex becomes 2; page 2 returns 4 items, they are
                // appended, no-more-data is set, and pageIndex becomes 3.
                if (model.getCodeStatus() == 1) {
                    // a page with fewer than 10 items is the last one
                    if (pageIndex == 1) {
                        // An empty first page leaves any items already in the list untouched.
                        if (model.data.getList() != null && model.data.getList().size() > 0) {
                            goodsList.clear();
                            if (model.data.getList().size() == 10) {
                                goodsList.addAll(model.data.getList());
                                refreshLayout.finishLoadMore();
                            } else {
                                goodsList.addAll(model.data.getList());
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        if (model.data.getList() != null && model.data.getList().size() > 0) {
                            if (model.data.getList().size() == 10) {
                                goodsList.addAll(model.data.getList());
                                refreshLayout.finishLoadMore();
                            } else {
                                goodsList.addAll(model.data.getList());
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                    // Runs for every successful response, including empty pages.
                    pageIndex++;
                    goodsAdapter.notifyDataSetChanged();
                } else {
                    // On a status other than 1, the indicator is finished only beyond the first
                    // page, and the server message is shown.
                    if (pageIndex > 1) {
                        refreshLayout.finishLoadMore();
                    }
                    ToastUtils.showToast(getActivity(), model.getMessage() + "!");
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancelling here stops callbacks from touching the views and list after the fragment is
        // destroyed.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mydatecargo_layout;
    }
}
