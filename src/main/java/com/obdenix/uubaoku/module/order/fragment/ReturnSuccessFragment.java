/*
 * Lists the user's refund orders in a paged list. When that list is empty, a two-column grid of
 * recommended goods is shown in its place. Both lists reload from page 1 on every resume and on
 * pull-to-refresh. Scrolling either list to its end asks for the next page: loadRefundOrders
 * appends to items and sets hasMore from the page size, while loadCainiLike appends to
 * cainiLikeList and stops once the accumulated count reaches the server's total. Each request runs
 * on the IO scheduler, reports on the main thread, and is added to the inherited subscription.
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

import me.drakeet.multitype.MultiTypeAdapter;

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

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public  class ReturnSuccessFragment extends LazyLoadFragment {
    @BindView(R.id.contentRv)
    RecyclerView contentRv;
    /**
     * The next page of refund orders to request. hasMore is true only after a full page arrives,
     * and it is cleared before each load-more so the scroll listener cannot fire twice for the
     * same end of the list.
     */
    int page = 1;
    boolean hasMore = false;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    MultiTypeAdapter multiTypeAdapter;
    /**
     * Rows of the refund list, backing multiTypeAdapter. Responses append to it, so callers clear
     * it before a reload from page 1.
     */
    List<Object> items;
    private final ApiService refundOrderApi = ServiceFactory.getCartApi();
    /**
     * Recommended goods shown in rec_cainiLike. The list is created here and passed to
     * CainiLikeAdapter, which renders from that same list.
     */
    private List<CainilikeGoodsBean.ListBean> cainiLikeList;
    private CainiLikeAdapter cainiLikeAdapter;
    private final AccountApi cainiLikeApi = ServiceFactory.getPayApi();
    @BindView(R.id.rec_cainiLike)
    RecyclerView rec_cainiLike;
    /**
     * Paging state for the recommendations. cainiLikePage is the next page to ask for,
     * hasMoreCainiLike stops load-more, totalCount holds the last server total, and
     * loadingCainiLike blocks a second load-more while one is running.
     */
    long cainiLikePage = 1;
    boolean hasMoreCainiLike = true;
    private int totalCount = 0;
    private boolean loadingCainiLike = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_return_success;
    }


    @Override
    public void onResume() {
        // Both lists reload on every resume. items is cleared first so the reload does not add to
        // rows already shown. It is null only before initViews has run.
        super.onResume();
        if (items != null)
            items.clear();
        page = 1;
        hasMore = false;
        loadRefundOrders();
        loadCainiLike(true);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Order matters: initViews creates items, the adapters and cainiLikeList, which
        // the refresh listener and the loaders use.
        initViews();
        initRefresh();
    }
    public void initRefresh() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Same reset as onResume, but items cannot be null here because this listener is
                // set after initViews.
                items.clear();
                page = 1;
                hasMore = false;
                loadRefundOrders();
                loadCainiLike(true);
            }
        });
    }

    public void initViews() {
        cainiLikeList = new ArrayList<>();
        items = new ArrayList<>();
        multiTypeAdapter = new MultiTypeAdapter(items);
        multiTypeAdapter.register(RefoundOrderItem.ListBean.class, new RefoundOrderItemViewProvider());
        contentRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        contentRv.setAdapter(multiTypeAdapter);
        contentRv.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        contentRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Extent plus offset reaching the range means the list is scrolled to its end, for
                // example range 2000, offset 1400 and extent 600. Clearing hasMore first means
                // later scroll events do nothing until the response sets it again.
                if ((recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()) && hasMore) {
                    hasMore = false;
                    page++;
                    loadRefundOrders();
                }
            }
        });

        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        // Position 0 spans both columns and every other item spans one. The first item therefore
        // sits alone across the full width, with goods two per row below it.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = 1;
                if (position == 0){
                    type = 2;
                }
                return type;
            }
        });
        rec_cainiLike.setLayoutManager(layoutManager);
        cainiLikeAdapter = new CainiLikeAdapter(getContext(), cainiLikeList);
        rec_cainiLike.setAdapter(cainiLikeAdapter);
        rec_cainiLike.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // There is no hasMore check here; loadCainiLike itself decides whether a load-more
                // is allowed.
                if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()) {
                    loadCainiLike(false);
                }
            }
        });
        // Pull-to-refresh starts only when the first order row is fully visible or no row is
        // visible. With contentRv null (after unbind) it returns false. The cast relies on the
        // LinearLayoutManager set at 312.
        refreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(@NonNull SwipeRefreshLayout parent, @Nullable View child) {
                if (contentRv == null) {
                    return false;
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) contentRv.getLayoutManager();
                return layoutManager.findFirstCompletelyVisibleItemPosition() > 0;
            }
        });
    }
    private void loadRefundOrders() {
        // Requests the current page with 20 rows. The result is appended to items and does not
        // replace them.
        Subscription subscription = refundOrderApi.getRefoundOrderList(App.getInstance().getCurrentUserId(), "1", page, 20).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<RefoundOrderItem>>() {
                    @Override
                    public void onNext(ResponseModel<RefoundOrderItem> responseModel) {
                        if (responseModel.getCodeStatus() == 1) {
                            if (responseModel.data.getList() != null)
                                items.addAll(responseModel.data.getList());

                            // An empty order list hides the order list and shows the
                            // recommendation grid in its place.
                            if (items.isEmpty()){
                                contentRv.setVisibility(View.GONE);
                                rec_cainiLike.setVisibility(View.VISIBLE);
                            }else {
                                rec_cainiLike.setVisibility(View.GONE);
                                contentRv.setVisibility(View.VISIBLE);
                            }
                            multiTypeAdapter.notifyDataSetChanged();

                            // hasMore uses the page size the server reports. With a page size of
                            // 20, a page of 20 rows allows another load, while 7 rows or a null
                            // list ends paging.
                            if(responseModel.data.getList() == null || responseModel.data.getList().size() < responseModel.data.getPageSize()){
                                hasMore = false;
                            }else {
                                hasMore = true;
                            }
                        } else {
                            ToastUtils.showToast(getContext(), responseModel.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Both completion and error stop the pull-to-refresh spinner, because a
                        // failed request ends with onError alone.
                        refreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(getContext(), "加载出错");
                        refreshLayout.setRefreshing(false);
                    }
                });
        this.subscription.add(subscription);

    }


    private void loadCainiLike(final boolean refresh) {
        // A refresh resets paging to the first page and skips the loading guard. A load-more goes
        // through the checks below.
        if (refresh) {
            cainiLikePage = 1;
            hasMoreCainiLike = true;
        } else {
            if (!hasMoreCainiLike) {
                // The "no more data" toast is shown only when the last total was over 10.
                if (totalCount > 10)
                    ToastUtils.showToast(getContext(), "没有更多数据了");
                return;
            }
            if (loadingCainiLike) return;
        }
        Observable<ResponseModel<CainilikeGoodsBean>> observable = cainiLikeApi.guessYouLike(App.getInstance().getCurrentUserId()
                , "" + cainiLikePage, "" + 10);
        // If the API returns no observable, nothing is requested and loadingCainiLike stays
        // unchanged.
        if (observable == null) return;
        // Set before subscribing and cleared in onCompleted or onError, so load-more stays blocked
        // for the whole request.
        loadingCainiLike = true;
        Subscription cainiLikeSubscription = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<CainilikeGoodsBean>>() {
            @Override
            public void onCompleted() {
                loadingCainiLike = false;
            }

            @Override
            public void onError(Throwable e) {
                loadingCainiLike = false;
                e.printStackTrace();
            }

            @Override
            public void onNext(ResponseModel<CainilikeGoodsBean> responseModel) {
                if (responseModel.getCodeStatus() == 1) {
                    // A refresh replaces the list and a load-more appends to it. A null or empty
                    // page adds nothing in either case.
                    if (refresh) {
                        cainiLikeList.clear();
                        if (responseModel.data.getList() != null && responseModel.data.getList().size() != 0)
                            cainiLikeList.addAll(responseModel.data.getList());
                    } else {//loadmore
                        if (responseModel.data.getList() != null && responseModel.data.getList().size() != 0)
                            cainiLikeList.addAll(responseModel.data.getList());
                    }
                    // The click listener reads cainiLikeList at click time, so it matches the rows
                    // currently shown. It is set again on each successful response.
                    cainiLikeAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            showGoodsSpecPopup(0 , cainiLikeList.get(position).getGoodsId() + "");
                        }
                    });

                    cainiLikeAdapter.notifyDataSetChanged();
                    // Paging ends when the page is null or the accumulated list reaches the total.
                    // With a total of 25 and 10 per page, sizes 10 and 20 allow more loads, while
                    // 25 stops them.
                    if (responseModel.data.getList() == null || cainiLikeList.size() >= responseModel.data.getTotalCount()) {
                        hasMoreCainiLike = false;
                    }
                    totalCount = responseModel.data.getTotalCount();
                    // The page number advances only on a successful response, so a failed
                    // load-more asks for the same page next time.
                    cainiLikePage += 1;
                } else {
                    ToastUtils.showToast(getContext(), responseModel.getMessage());
                }
            }
        });
        this.subscription.add(cainiLikeSubscription);
    }

    /**
     * Does nothing; loading is started from onResume and from pull-to-refresh.
     */
    @Override
    public void onLazyLoad() {
    }
}
