/*
 * Lists the current user's refund orders with status "3" a page at a time, and shows a two-column
 * grid of recommended goods. The first lazy load, each onResume and each swipe refresh all reload
 * both lists, and the orders restart from page 1 each time. Scrolling to the bottom of either list
 * fetches its next page. The order list is guarded by hasMore, and the recommendations by
 * hasMoreRecommend and loadingRecommend. When no orders come back, the order list is hidden and
 * the recommendation grid is shown in its place. Both requests are added to the inherited
 * subscription collection.
 */
package com.obdenix.uubaoku.module.order.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.AccountApi;
import com.obdenix.uubaoku.api.ApiService;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.goods.adapter.CainiLikeAdapter;
import com.obdenix.uubaoku.module.goods.model.CainilikeGoodsBean;
import com.obdenix.uubaoku.module.newmain.fragment.LazyLoadFragment;
import com.obdenix.uubaoku.module.order.item.RefoundOrderItem;
import com.obdenix.uubaoku.module.order.item.RefoundOrderItemViewProvider;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description:退货拒绝
 */
public class ReturnFailFragment extends LazyLoadFragment {

    @BindView(R.id.contentRv)
    RecyclerView contentRv;

    /**
     * Shared with multiTypeAdapter and cleared in place on reloads, so the adapter keeps the same
     * backing list.
     */
    List<Object> refundItems;
    MultiTypeAdapter multiTypeAdapter;
    /**
     * Counts from 1. hasMore becomes true only after a response holds at least a full page.
     */
    int page = 1;
    boolean hasMore = false;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    private final ApiService refundService = ServiceFactory.getCartApi();
    @BindView(R.id.rec_cainiLike_fail)
    RecyclerView rec_cainiLike_fail;
    private final AccountApi accountApi=  ServiceFactory.getPayApi();
    //猜你喜欢
    private CainiLikeAdapter recommendAdapter;
    private List<CainilikeGoodsBean.ListBean> recommendItems;
    /**
     * Sent to the server as a string. loadingRecommend stops a second next-page request while one
     * is still running.
     */
    long recommendPage = 1;
    boolean hasMoreRecommend = true;
    boolean loadingRecommend = false;
    private int recommendTotal = 0;

    @Override
    protected int getLayoutId()
    {

        return R.layout.fragment_return_fail;
    }

    @Override
    public void onLazyLoad() {
        // Loads the first page of both lists without clearing refundItems first.
        loadRefundOrders();
        loadRecommend(true);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Clears the orders and restarts at page 1 so that returning to the screen refetches from
        // the start instead of appending to old rows. The null check covers the case where the
        // list has not been created yet.
        if(refundItems!=null){
            refundItems.clear();
        }
        page = 1;
        hasMore = false;
        loadRefundOrders();
        loadRecommend(true);
    }

    @Override
    protected void initData(Bundle savedInstanceState)
    {
        // This must run before initRefresh. The refresh listener set up there clears refundItems,
        // which is created here.
        initViews();
        initRefresh();
    }

    public void initRefresh() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Performs the same reset as onResume, so a pull refresh replaces the orders and
                // the recommendations instead of adding to them.
                refundItems.clear();
                page = 1;
                hasMore = false;
                loadRefundOrders();
                loadRecommend(true);
            }
        });
    }

    public void initViews(){
        refundItems = new ArrayList<>();
        multiTypeAdapter = new MultiTypeAdapter(refundItems);
        // Only RefoundOrderItem.ListBean objects have a registered provider, and the order
        // responses add only that type.
        multiTypeAdapter.register(RefoundOrderItem.ListBean.class, new RefoundOrderItemViewProvider());
        contentRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        contentRv.setAdapter(multiTypeAdapter);
        contentRv.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        contentRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
                // Treats the list as scrolled to the bottom when visible height plus offset
                // reaches the total height. For example, an extent of 800, an offset of 1200 and a
                // range of 2000 give 2000 >= 2000, which triggers the next page.
                if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                        >= recyclerView.computeVerticalScrollRange()) {
                    if(hasMore){
                        // Clearing hasMore before the request stops further scroll events from
                        // asking for the same page again. onNext sets it again from the response.
                        hasMore = false;
                        page++;
                        loadRefundOrders();
                    }
                }
            }
        });
        recommendItems = new ArrayList<>();
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Item 0 spans both columns, and every other item takes one of the two.
                return position == 0 ? 2 : 1;
            }
        });
        rec_cainiLike_fail.setLayoutManager(manager);

        recommendAdapter = new CainiLikeAdapter(getContext(),recommendItems);
        rec_cainiLike_fail.setAdapter(recommendAdapter);
        rec_cainiLike_fail.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                        >= recyclerView.computeVerticalScrollRange()) {
                    // Can fire on every scroll event at the bottom. loadRecommend(false) itself
                    // returns early while a request is running or when no more pages remain.
                    loadRecommend(false);

                }

            }
        });
        refreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(@NonNull SwipeRefreshLayout parent, @Nullable View child) {
                // A pull refresh can start only when the first completely visible order is
                // position 0, or when contentRv is null. For example, with item 3 at the top this
                // returns true and the gesture scrolls the list instead.
                return contentRv==null?false:((LinearLayoutManager)contentRv.getLayoutManager()).findFirstCompletelyVisibleItemPosition()>0;
            }
        });
    }
    private void loadRefundOrders(){
        // Requests status "3" with 20 items per page for the current user.
        Subscription subscription = refundService.getRefoundOrderList(App.getInstance().getCurrentUserId(),"3",page, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<RefoundOrderItem>>() {
                    @Override
                    public void onCompleted() {
                        refreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(getContext(), "加载出错");
                        refreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onNext(ResponseModel<RefoundOrderItem> response) {
                        if(response.getCodeStatus()==1){
                            if(response.data.getList()!=null){
                                refundItems.addAll(response.data.getList());
                            }
                            // An empty order list hides the order list and shows the recommendations
                            // in its place.
                            if(refundItems.isEmpty()){
                                contentRv.setVisibility(View.GONE);
                                rec_cainiLike_fail.setVisibility(View.VISIBLE);
                            }else{
                                rec_cainiLike_fail.setVisibility(View.GONE);
                                contentRv.setVisibility(View.VISIBLE);

                            }
                            multiTypeAdapter.notifyDataSetChanged();
                            // Compares against the pageSize in the response, not the 20 that was
                            // requested. For example, a pageSize of 20 with 20 returned items
                            // allows another page, and 7 returned items stop paging.
                            if(response.data.getList()!=null&&response.data.getList().size()>=response.data.getPageSize()){
                                hasMore = true;
                            }
                            else{
                                hasMore = false;
                            }
                        }
                        else{
                            ToastUtils.showToast(getContext(),response.getMessage());
                        }
                    }
                });
        this.subscription.add(subscription);
    }
    private void loadRecommend(final boolean refresh) {
        // A refresh restarts from page 1 and skips the loadingRecommend guard. Paging requests
        // return early when no pages remain or a request is already running.
        if (refresh) {
            recommendPage = 1;
            hasMoreRecommend = true;
        } else {
            if (!hasMoreRecommend || loadingRecommend)
                return;
        }
        Observable<ResponseModel<CainilikeGoodsBean>> responseModelObservable = accountApi.guessYouLike(App.getInstance().getCurrentUserId(), recommendPage + "", "10");
        // Returns before loadingRecommend is set, so a null observable does not block later
        // requests.
        if (responseModelObservable == null)
            return;

        loadingRecommend = true;
        this.subscription.add(responseModelObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<CainilikeGoodsBean>>() {
            @Override
            public void onCompleted() {
                loadingRecommend = false;
            }

            @Override
            public void onError(Throwable e) {
                loadingRecommend = false;
                e.printStackTrace();
            }

            @Override
            public void onNext(ResponseModel<CainilikeGoodsBean> response) {
                if (response.getCodeStatus() == 1) {
                    //如果是刷新,清空列表,重新赋值
                    if (refresh) {
                        // The old recommendations stay on screen until a successful response
                        // arrives, and are cleared only at that point.
                        recommendItems.clear();

                        if (response.data.getList() != null && response.data.getList().size() != 0) {
                            recommendItems.addAll(response.data.getList());
                        }
                    }
                    //否则是上拉加载更多
                    else {
                        if (response.data.getList() != null && response.data.getList().size() != 0) {
                            recommendItems.addAll(response.data.getList());
                        }
                    }

                    // Installed again on each successful response. It reads recommendItems when
                    // the click happens, so the position matches the current list.
                    recommendAdapter.setOnItemClickListener(new OnItemClickListener()
                    {
                        @Override
                        public void onItemClick(View v, int position)
                        {
                            showGoodsSpecPopup(0, recommendItems.get(position).getGoodsId() + "");
                        }
                    });


                    recommendAdapter.notifyDataSetChanged();
                    // Stops paging once the loaded count reaches the total. For example, a total
                    // of 25 with pages of 10 gives 10, 20 and then 25 items, and 25 >= 25 ends it.
                    if (response.data.getList() == null || recommendItems.size() >= response.data.getTotalCount()) {
                        hasMoreRecommend = false;
                    }
                    recommendTotal = response.data.getTotalCount();
                    // Moves to the next page after each successful response, even when the
                    // returned list was empty.
                    recommendPage++;
                } else {
                    ToastUtils.showToast(getContext(), response.getMessage());
                }
            }
        }));
    }
}
