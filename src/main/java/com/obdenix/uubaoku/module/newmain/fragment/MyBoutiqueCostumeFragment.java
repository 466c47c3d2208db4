/*
 * Shows the goods returned by getAllBuyGoodsList() for the current user in a two-column grid, ten
 * items per page, with "2" as the second fixed string. initData() wires the grid, item taps and
 * load-more, then requests page 1. Later pages come from load-more, and becoming visible calls
 * loadGoods() only under the rule in onFragmentVisibleChange(). Replies are handled on the main
 * thread, where they fill goodsList, advance page and set the footer state; the request is
 * cancelled in onDestroy().
 */
package com.obdenix.uubaoku.module.newmain.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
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

public class MyBoutiqueCostumeFragment extends BaseFragment{



    private RecyclerView recyclerView;
    private GoodsAdapter adapter;
    /**
     * List given to the adapter; replies clear or append to it before notifyDataSetChanged().
     */
    private List<MyGoodsBean.ListBean> goodsList;
    private SmartRefreshLayout refreshLayout;
    private final AccountApi goodsApi = ServiceFactory.getPayApi();
    /**
     * Latest request only. Each loadGoods() overwrites it, and onFragmentVisibleChange() and
     * onDestroy() read it.
     */
    private Subscription goodsSubscription;
    /**
     * Next page to request. It starts at 1 and rises after every reply with status 1, including
     * empty ones.
     */
    private long page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myboutiquecostume_layout;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        goodsList = new ArrayList<>();
        adapter = new GoodsAdapter(getActivity(), goodsList);
        // Views are found through the host activity's findViewById(), which searches the
        // activity's whole view hierarchy.
        recyclerView = (RecyclerView) getActivity().findViewById(R.id.fragment_myboutiquecostume_recycler);
        refreshLayout = (SmartRefreshLayout) getActivity().findViewById(R.id.fragment_myboutiquecostume_smartrefesh);
        // Pull-to-refresh is off, so further pages only come from the load-more listener.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Any ongoing scroll is halted before the next page is requested.
                recyclerView.stopScroll();
                loadGoods();
            }
        });
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(manager);
        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                UUGoods goods = new UUGoods();
                // GoodsId holds text, so the item's id is converted by concatenation.
                goods.GoodsId = goodsList.get(position).getGoodsId()+"";
                Navigator.openGoodsDetail(goods);
            }
        });
        recyclerView.setAdapter(adapter);
        // First request, made while page is still 1.
        loadGoods();

    }

    private void loadGoods() {
        // Sends the current user id, the fixed strings "1" and "2", the page number as text and a
        // page size of "10".
        Observable<ResponseModel<MyGoodsBean>> goodsListCall = goodsApi.getAllBuyGoodsList(App.getInstance().getCurrentUserId(), "1", "2",page+"", "10");
        // A null Observable means no request; page and goodsSubscription stay as they were.
        if(goodsListCall==null)return;
        // Runs on the IO scheduler and delivers on the main thread, where the list, toast and
        // refresh layout are touched.
        goodsSubscription = goodsListCall.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(getActivity(), "网络加载出错了！");
                        // A failure on page 1 shows only the toast unless a load-more is running;
                        // on later pages finishLoadMore() is called.
                        if(page>1 || refreshLayout.getState() == RefreshState.Loading){
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        // The untyped item is cast to ResponseModel and its data is read as
                        // MyGoodsBean.
                        handleGoodsResponse((ResponseModel) o);






                    }

                    public void handleGoodsResponse(ResponseModel<MyGoodsBean> model) {
                        // Status 1 is success. Other statuses fall to the toast branch below and
                        // leave page unchanged.
                        if (model.getCodeStatus() == 1){
                            if(page==1){//第一页
                                // An empty or null first page goes to finishLoadMoreWithNoMoreData()
                                // without clearing, so earlier items stay.
                                if(model.data.getList()!=null&&model.data.getList().size()>0){
                                    goodsList.clear();
                                    // Exactly 10 means more may follow. Any smaller non-empty page
                                    // is appended and then finishLoadMoreWithNoMoreData() is called.
                                    if(model.data.getList().size()== 10){
                                        goodsList.addAll(model.data.getList());
                                        refreshLayout.finishLoadMore();
                                    }else{
                                        goodsList.addAll(model.data.getList());
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                }else{
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }else{//加载更多
                                // Later pages always append. Example: 25 items arrive as 10, 10
                                // and 5; the first two replies call finishLoadMore() and the third
                                // calls finishLoadMoreWithNoMoreData().
                                if(model.data.getList()!=null&&model.data.getList().size()>0){
                                    if(model.data.getList().size()== 10){
                                        goodsList.addAll(model.data.getList());
                                        refreshLayout.finishLoadMore();
                                    }else{
                                        goodsList.addAll(model.data.getList());
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                }else{
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                            // After the 10, 10, 5 example page is 4; an empty reply still moves it
                            // on.
                            page++;
                            // One full redraw covers both clearing and appending.
                            adapter.notifyDataSetChanged();

                        }else{
                            // Same split as onError: finishLoadMore() is called only beyond page 1, and the
                            // server message is shown with "!" appended.
                            if(page>1){
                                refreshLayout.finishLoadMore();
                            }
                            ToastUtils.showToast(getActivity(), model.getMessage() + "!");}
                    }

                });
    }

    @Override
    public void onDestroy() {
        if (goodsSubscription != null) {
            // Stops delivery of the latest reply once the fragment is destroyed.
            goodsSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // Becoming visible loads only while the first page is still missing and no request is
        // running, so pages already shown are kept as they are.
        if (isVisible && page == 1 && (goodsSubscription == null || goodsSubscription.isUnsubscribed())){
            loadGoods();
        }
    }
}
