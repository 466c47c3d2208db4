/*
 * Shows the goods returned by getAllBuyGoodsList() for the current user in a two-column grid, ten
 * per request. initData() wires the views, item taps and load-more, then requests page 1.
 * Load-more calls loadGoods() again, and so does becoming visible while page is still 1. Each
 * reply is handled on the main thread, where it fills goodsList, advances page and sets the footer
 * state. Tapping an item opens the detail screen for that item's id.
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
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyAllGoodsFragment extends BaseFragment {


    private RecyclerView recyclerView;
    private GoodsAdapter adapter;
    /**
     * List given to the adapter; replies clear or append to it and then call
     * notifyDataSetChanged().
     */
    private List<MyGoodsBean.ListBean> goodsList;
    private SmartRefreshLayout refreshLayout;
    private final AccountApi goodsApi = ServiceFactory.getPayApi();
    /**
     * Next page to request. It starts at 1 and rises after every reply with status 1, even an
     * empty one, so page 1 means no reply has been accepted yet.
     */
    private long page = 1;
    /**
     * Latest request, checked by onFragmentVisibleChange() and cancelled in onDestroyView().
     */
    private Subscription subscription;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myall_layout;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        goodsList = new ArrayList<>();
        adapter = new GoodsAdapter(getActivity(), goodsList);
        // Both views are found through the host activity's findViewById(), which searches the
        // activity's whole view hierarchy.
        recyclerView = (RecyclerView) getActivity().findViewById(R.id.fragment_myall_recycler);
        refreshLayout = (SmartRefreshLayout) getActivity().findViewById(R.id.fragment_myall_smartrefesh);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                recyclerView.stopScroll();
                loadGoods();
            }
        });
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);

        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                UUGoods goods = new UUGoods();
                // UUGoods.GoodsId holds text, so the item's id is converted by concatenation
                // before the detail screen is opened.
                goods.GoodsId = goodsList.get(position).getGoodsId() + "";
                Navigator.openGoodsDetail(goods);
            }
        });
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        loadGoods();


    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            // Becoming visible loads only while the first page is still missing and no request is
            // running, so pages already shown are kept as they are.
            if (page == 1 && (subscription == null || subscription.isUnsubscribed())) {
                loadGoods();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels the latest request so its callback no longer runs against destroyed views.
        if (subscription != null) subscription.unsubscribe();
        super.onDestroyView();
    }

    private void loadGoods() {
        // Sends the current user id, the fixed strings "1" and "0", the page number as text and a
        // page size of "10".
        Observable<ResponseModel<MyGoodsBean>> goodsListCall = goodsApi.getAllBuyGoodsList(App.getInstance().getCurrentUserId(), "1", "0", page + "", "10");
        // With a null Observable nothing is requested and page is unchanged.
        if (goodsListCall == null) return;
        // The request runs on the IO scheduler and results arrive on the main thread, where the
        // list and views are changed.
        subscription = goodsListCall.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // finishLoadMore() is called only beyond page 1; a failed first request is
                        // only printed.
                        if (page > 1) {
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleGoodsResponse((ResponseModel) o);


                    }

                    public void handleGoodsResponse(ResponseModel<MyGoodsBean> model) {
                        // Status 1 is success. Any other status leaves page as it is and shows the
                        // server message with "!" appended.
                        if (model.getCodeStatus() == 1) {
                            if (page == 1) {//第一页
                                if (model.data.getList() != null && model.data.getList().size() > 0) {
                                    // Clearing only happens when the first page has items, so an
                                    // empty or null first page leaves the list as it was.
                                    goodsList.clear();
                                    // A page of exactly 10 skips finishLoadMoreWithNoMoreData(). One to nine
                                    // items, an empty list, or null all reach it.
                                    if (model.data.getList().size() == 10) {
                                        goodsList.addAll(model.data.getList());
                                    } else {
                                        goodsList.addAll(model.data.getList());
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            } else {//加载更多
                                // Later pages append. Example: 23 items arrive as 10, 10 and 3;
                                // the second reply calls finishLoadMore() and the third calls
                                // finishLoadMoreWithNoMoreData().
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
                            // Raised after an empty page too; after those three replies page is 4.
                            page++;
                            adapter.notifyDataSetChanged();

                        } else {
                            if (page > 1) {
                                refreshLayout.finishLoadMore();
                            }
                            ToastUtils.showToast(getActivity(), model.getMessage() + "!");
                        }
                    }

                });
    }
}
