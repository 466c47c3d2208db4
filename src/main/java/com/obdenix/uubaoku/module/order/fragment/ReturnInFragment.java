/*
 * Shows the current user's refund orders in a paged list, 20 rows per request, and swaps to a
 * two-column recommended-goods grid whenever that list ends up empty. Both lists reload from their
 * first page on every onResume and on pull-to-refresh, and each pages forward when scrolled to its
 * bottom. Orders are gated by hasNextPage; goods are gated by goodsLoading and goodsHasNextPage.
 * Withdrawing a refund goes from a row click through a confirmation dialog and a cancel request,
 * then a page-1 reload plus an RxBus post of the refund id. An RxBus subscription, made in
 * initData and dropped in onDestroy, removes rows for beans tagged "ReturnAllFragment". The loads
 * rely on initViews having created dataList, likeGoods and both adapters.
 */
package com.obdenix.uubaoku.module.order.fragment;

import android.app.Dialog;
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
import com.obdenix.uubaoku.module.newmain.view.CustomDeleteOrderDialog;
import com.obdenix.uubaoku.module.order.item.RefoundDetailItem;
import com.obdenix.uubaoku.module.order.item.RefoundOrderItem;
import com.obdenix.uubaoku.module.order.item.RefoundOrderItemViewProvider;
import com.obdenix.uubaoku.util.RxBus;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ReturnInFragment extends LazyLoadFragment implements RefoundOrderItemViewProvider.OnTuiClick {

    @BindView(R.id.contentRv)
    RecyclerView contentRv;
    /**
     * Backing list of the order adapter. loadRefundOrders only appends to it, so each reload path
     * clears it first; removeRefund casts every element to RefoundOrderItem.ListBean, the only
     * type registered on the adapter.
     */
    List<Object> dataList;
    MultiTypeAdapter adapter;
    /**
     * Scratch holder used only by removeRefund to remember the matching row between its search and
     * its removal.
     */
    private RefoundOrderItem.ListBean selectedRefund;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    /**
     * One-based page number of the next order request; the bottom-scroll listener increments it.
     */
    int page = 1;
    @BindView(R.id.rec_cainiLike_in)
    RecyclerView rec_cainiLike_in;
    private CainiLikeAdapter likeAdapter;
    private List<CainilikeGoodsBean.ListBean> likeGoods;

    /**
     * Listens on RxBus for RefoundOrderItem.ListBean events, delivered on the main thread, and
     * keys the subscription to this fragment so onDestroy can release it.
     */
    public void subscribeRefundRemovals() {
        Subscription subscribe = RxBus.getInstance().toObservable(RefoundOrderItem.ListBean.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Object>() {
            @Override
            public void call(Object event) {
                handleBean((RefoundOrderItem.ListBean) event);
            }

            public void handleBean(RefoundOrderItem.ListBean bean) {
                // Only beans tagged "ReturnAllFragment" trigger a removal; beans posted by this
                // fragment's own submitRefund carry "ReturnInFragment" and are skipped here.
                if ("ReturnAllFragment".equals(bean.getType()))
                {
                    removeRefund(bean.getRefoundId());
                }
            }


        });
        RxBus.getInstance().addSubscription(this, subscribe);
    }

    /**
     * True only when the last order response was a full page; the scroll listener clears it before
     * requesting more, so repeated onScrolled calls at the bottom send a single request.
     */
    boolean hasNextPage = false;
    private final ApiService orderApi = ServiceFactory.getCartApi();

    private final ApiService refundApi = ServiceFactory.getCartApi();
    private final AccountApi goodsApi = ServiceFactory.getPayApi();
    /**
     * Next recommendation page to request, starting at 1 and advanced after each successful
     * response.
     */
    long goodsPage = 1;
    boolean goodsHasNextPage = true;
    /**
     * Total count reported by the last goods response; the end-of-data toast appears only when
     * this exceeds 10, one page of goods.
     */
    private int goodsTotalCount = 0;
    /**
     * Set just before a goods request is subscribed and cleared on completion or error, so
     * load-more calls never overlap; refresh calls ignore it.
     */
    private boolean goodsLoading = false;

    @Override
    public void onResume() {
        super.onResume();
        // dataList is still null if initViews has not run; otherwise paging is reset so the reload
        // replaces rows instead of appending to them.
        if (dataList != null) {
            dataList.clear();
            page = 1;
            hasNextPage = false;
        }
        loadRefundOrders();
        loadRecommendGoods(true);
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
        initRefresh();
        subscribeRefundRemovals();
    }
    @Override
    public void onLazyLoad() {

    }
    public void initRefresh() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                dataList.clear();
                page = 1;
                hasNextPage = false;
                loadRefundOrders();
                loadRecommendGoods(true);
            }
        });
    }
    public void initViews() {
        likeGoods = new ArrayList<>();
        dataList = new ArrayList<>();
        adapter = new MultiTypeAdapter(dataList);
        RefoundOrderItemViewProvider provider = new RefoundOrderItemViewProvider();
        provider.setOnTuiClick(this);
        adapter.register(RefoundOrderItem.ListBean.class, provider);
        contentRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        contentRv.setAdapter(adapter);
        contentRv.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));

        contentRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The bottom is reached when offset plus visible extent covers the whole range,
                // e.g. offset 1400 + extent 600 >= range 2000, which requests page + 1.
                int offset = recyclerView.computeVerticalScrollOffset();
                int extent = recyclerView.computeVerticalScrollExtent();
                int range = recyclerView.computeVerticalScrollRange();

                if (offset + extent >= range) {
                    if (hasNextPage) {
                        hasNextPage = false;
                        page++;
                        loadRefundOrders();
                    }
                }
            }
        });
        // Two columns, with position 0 spanning both, so the first item is full width and the rest
        // sit in pairs.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == 0 ? 2 : 1;
            }
        });
        rec_cainiLike_in.setLayoutManager(layoutManager);
        likeAdapter = new CainiLikeAdapter(getContext(), likeGoods);
        rec_cainiLike_in.setAdapter(likeAdapter);
        //滑动到底部时加载更多
        rec_cainiLike_in.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int offset = recyclerView.computeVerticalScrollOffset();
                int extent = recyclerView.computeVerticalScrollExtent();
                int range = recyclerView.computeVerticalScrollRange();

                if (offset + extent >= range) {
                    // Fires on every scroll event at the bottom; the goodsLoading and
                    // goodsHasNextPage checks in loadRecommendGoods turn the repeats into no-ops.
                    loadRecommendGoods(false);
                }
            }
        });
        refreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(@NonNull SwipeRefreshLayout parent, @Nullable View child) {

                // Pull-to-refresh may start only while the first order row is fully visible or no
                // row is visible. Any later position counts as "child can still scroll up". If
                // contentRv is null, refresh is always allowed.
                return contentRv == null ? false : ((LinearLayoutManager)contentRv.getLayoutManager()).findFirstCompletelyVisibleItemPosition() > 0;
            }
        });
    }

    private void loadRefundOrders() {
        // Requests the current page with 20 rows per page for the current user; the "2" argument
        // is passed through as is.
        orderApi.getRefoundOrderList(App.getInstance().getCurrentUserId(), "2", page, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<RefoundOrderItem>>() {
                    @Override
                    public void onNext(ResponseModel<RefoundOrderItem> responseModel) {
                        handleOrders(responseModel);
                    }

                    public void handleOrders(ResponseModel<RefoundOrderItem> model) {
                        if (model.getCodeStatus() != 1) {
                            ToastUtils.showToast(getContext(), model.getMessage());
                        } else {
                            // A null list adds nothing, but the visibility switch and hasNextPage
                            // still run below.
                            if (model.data.getList() != null) {
                                dataList.addAll(model.data.getList());
                            }
                            if (dataList.isEmpty())
                            {
                                contentRv.setVisibility(View.GONE);
                                rec_cainiLike_in.setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                rec_cainiLike_in.setVisibility(View.GONE);
                                contentRv.setVisibility(View.VISIBLE);
                            }
                            adapter.notifyDataSetChanged();
                            // A full page suggests more data, compared with the server's own
                            // pageSize: with pageSize 20, 20 rows sets hasNextPage and 13 rows
                            // clears it.
                            if (model.data.getList() != null && model.data.getList().size() >= model.data.getPageSize()) {
                                hasNextPage = true;
                            } else {
                                hasNextPage = false;
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // The refresh spinner stops on either completion or error, so a failed
                        // load does not leave it spinning.
                        refreshLayout.setRefreshing(false);

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(getContext(), "加载出错了");
                        refreshLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onCexiao(String s, final String refundId) {
        int dialogType = 0;

        if ("0".equals(s))
            dialogType = 2;
        else if ("1".equals(s))
            dialogType = 5;

        new CustomDeleteOrderDialog(getContext(), R.style.dialog, dialogType, new CustomDeleteOrderDialog.DeleteOrderListener() {
            @Override
            public void onResult(Dialog dialog, boolean result) {
                if (!result)
                    dialog.cancel();
                else {
                    submitRefund(refundId);
                    dialog.cancel();
                }
            }
        }).show();
    }

    /**
     * Searches the whole list, so the last row with a matching id wins. A match is removed alone;
     * no match clears the list and reloads page 1; an empty list does nothing.
     */
    protected void removeRefund(String refundId) {
        if (dataList.size() > 0) {
            selectedRefund = null;
            for (int i = 0; i < dataList.size(); i++) {
                RefoundOrderItem.ListBean  listBean = (RefoundOrderItem.ListBean) dataList.get(i);
                if (refundId.equals(listBean.getRefoundId())) {
                    selectedRefund = listBean;
                }
            }

            if (selectedRefund != null) {
                dataList.remove(selectedRefund);
                adapter.notifyDataSetChanged();
            } else {
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                hasNextPage = false;
                loadRefundOrders();
            }
        }
    }


    /**
     * Sends the cancel request for refund id s and the current user. On success it resets to page
     * 1, announces the id over RxBus and reloads; a rejected response shows the server message,
     * and stream errors are dropped.
     */
    private void submitRefund(final String s) {
        refundApi.cancelRefound(s, App.getInstance().getCurrentUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<RefoundDetailItem>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResponseModel<RefoundDetailItem> detailModel) {
                        handleRefund(detailModel);
                    }

                    public void handleRefund(ResponseModel<RefoundDetailItem> model) {
                        if (model.getCodeStatus() != 1) {
                            ToastUtils.showToast(getContext(), model.getMessage());
                        } else {
                            // loadRefundOrders appends, so without this clear the reloaded first
                            // page would duplicate the rows already shown.
                            dataList.clear();
                            page = 1;
                            hasNextPage = false;
                            RefoundOrderItem.ListBean bean = new RefoundOrderItem.ListBean();
                            // Tagged with this fragment's own type so that the RxBus filter in
                            // subscribeRefundRemovals ignores it.
                            bean.setType("ReturnInFragment");
                            bean.setRefoundId(s);
                            RxBus.getInstance().post(bean);
                            loadRefundOrders();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the RxBus subscription that subscribeRefundRemovals keyed to this fragment.
        RxBus.getInstance().removeSubscription(this);
    }

    //推荐商品
    private void loadRecommendGoods(final boolean refresh) {
        // A refresh resets paging and always sends a request, even while one is in flight; a
        // load-more returns early while loading or once the last page is reached. Pages hold 10
        // goods.
        if (refresh) {
            goodsPage = 1;
            goodsHasNextPage = true;
        } else if (goodsLoading) {
            return;
        } else if (!goodsHasNextPage) {
            if (goodsTotalCount > 10) {
                ToastUtils.showToast(getContext(), "没有更多数据了");
            }
            return;
        }


        Observable<ResponseModel<CainilikeGoodsBean>> responseModelObservable = goodsApi.guessYouLike(App.getInstance().getCurrentUserId(),  goodsPage + "", "10");
        // Returning before goodsLoading is set means a null Observable never blocks later calls.
        if (responseModelObservable == null) {
            return;
        }
        goodsLoading = true;
        responseModelObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<CainilikeGoodsBean>>() {
                    @Override
                    public void onCompleted() {
                        goodsLoading = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        goodsLoading = false;
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseModel<CainilikeGoodsBean> cainilikeGoodsBeanResponseModel) {
                        handleGoods(cainilikeGoodsBeanResponseModel);
                    }

                    public void handleGoods(ResponseModel<CainilikeGoodsBean> model) {
                        if (model.getCodeStatus() == 1) {
                            // A refresh empties likeGoods only once its response arrives, so the
                            // old items stay visible until then; a load-more appends.
                            if (refresh) {
                                likeGoods.clear();
                                if (model.data.getList() != null) {
                                    if (model.data.getList().size() != 0) {
                                        likeGoods.addAll(model.data.getList());
                                    }
                                }
                            } else {
                                if (model.data.getList() != null) {
                                    if (model.data.getList().size() != 0) {
                                        likeGoods.addAll(model.data.getList());
                                    }
                                }
                            }
                            // The listener is set again on each success and reads likeGoods at
                            // click time, so the tapped position always maps into the current
                            // list.
                            likeAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    showGoodsSpecPopup(0, likeGoods.get(position).getGoodsId()+"");
                                }
                            });

                            likeAdapter.notifyDataSetChanged();
                            // Paging ends on a null list or once every reported item is loaded,
                            // e.g. totalCount 25 is reached after pages of 10, 10 and 5. Nothing
                            // here sets the flag back to true.
                            if (model.data.getList() == null || likeGoods.size() >= model.data.getTotalCount()) {
                                goodsHasNextPage = false;
                            }
                            goodsTotalCount = model.data.getTotalCount();
                            // The page advances even when the response list is empty.
                            goodsPage += 1;
                        } else {
                            ToastUtils.showToast(getContext(), model.getMessage());
                        }
                    }
                });
    }
    @Override
    protected int getLayoutId() {
        // Layout inflated for this fragment; it must contain the three ids bound by the view
        // binding.
        return R.layout.fragment_return_in;
    }

}
