/*
 * Shows a shop's offline orders, filtered by the fourth request argument "1", as a paged list, and
 * falls back to a two-column grid of recommended goods when the first page is empty. initData
 * finds the views and registers the pull-to-refresh and load-more listeners, and onLazyLoad then
 * fires both first-page loads. Orders and goods each carry their own page number, size and
 * more-pages flag. Replies are handled on the main thread, where they fill or extend the matching
 * list and end the pending gesture. Confirming the dialog opened by tapping an order cancels that
 * order and removes its row when the server reports status 1.
 */
package com.obdenix.uubaoku.module.order.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.AccountApi;
import com.obdenix.uubaoku.api.ApiService;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.fragment.LazyLoadFragment;
import com.obdenix.uubaoku.module.goods.adapter.RecCainilikeGoodsAdapter;
import com.obdenix.uubaoku.module.goods.model.CainilikeGoodsBean;
import com.obdenix.uubaoku.module.newmain.adapter.RecOfflineNoAdapter;
import com.obdenix.uubaoku.module.newmain.model.OfflineMingxiBean;
import com.obdenix.uubaoku.module.newmain.view.CustomDeleteOrderDialog;
import com.obdenix.uubaoku.navigation.LoginChecker;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lint's check for fragments without a no-argument constructor is suppressed because the shop id
 * comes in through the constructor.
 */
@SuppressLint("ValidFragment")
public class OfflineNoPayFragment extends LazyLoadFragment {

    //带数据的列表
    protected RecyclerView recNo;
    //推荐商品列表
    protected RecyclerView recNoData;
    //推荐布局
    protected LinearLayout noDataLayout;
    //推荐父布局
    protected NestedScrollView scrollNo;
    protected SmartRefreshLayout refreshLayout;

    /**
     * Goods list shared by reference with goodsAdapter; the loaders change it in place and notify
     * the adapter.
     */
    List<CainilikeGoodsBean.ListBean> goodsList;
    private RecCainilikeGoodsAdapter goodsAdapter;
    private RecOfflineNoAdapter orderAdapter;
    /**
     * Order list shared by reference with orderAdapter; loadOrders fills it and cancelOrder
     * removes rows from it by index.
     */
    private List<OfflineMingxiBean.ListBean> orders;
    /**
     * A single cart service instance serves both the order list request and the cancel request.
     */
    private final ApiService offlineService = ServiceFactory.getCartApi();
    /**
     * Order paging: pageNo is the next page to request, hasMore goes false when the stop rule in
     * loadOrders is met, and totalCount holds the last server total.
     */
    long pageNo = 1;
    long pageSize = 10;
    boolean hasMore = true;
    private int totalCount = 0;

    /**
     * Goods paging has its own counters so the two lists page independently.
     */
    long goodsPageNo = 1;
    long goodsPageSize = 10;
    boolean goodsHasMore = true;
    private int goodsTotalCount = 0;
    private final AccountApi goodsService = ServiceFactory.getPayApi();

    /**
     * Shop id given to the constructor and sent with each order list and cancel request.
     */
    private String shopId;

    public OfflineNoPayFragment(String shopId) {
        this.shopId = shopId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frament_offlinedetail_pay;
    }

    @Override
    protected void initData(Bundle bundle) {
        // initViews must run first, because it assigns refreshLayout, which initRefresh
        // registers listeners on. Views come from the activity, so this fragment's layout must
        // already be attached there.
        initViews();
        initRefresh();
    }

    /**
     * Both first-page loads start only while the no-data layout is not visible; after an empty
     * first page shows it, further lazy-load calls do nothing and only pull-to-refresh reloads.
     */
    @Override
    public void onLazyLoad() {
        if (noDataLayout.getVisibility() != View.VISIBLE) {
            loadOrders(true);
            loadGoods(true);
        }
    }

    public void initRefresh() {
        // Refresh acts on the visible side: recNo visible reloads orders, scrollNo visible reloads
        // goods, and both reload if both show. The page size is restored to 10 here, and the
        // loaders reset the page number themselves.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refresh) {
                if (recNo.getVisibility() == View.VISIBLE) {
                    pageNo = 1;
                    pageSize = 10;
                    loadOrders(true);
                }
                if (scrollNo.getVisibility() == View.VISIBLE) {
                    goodsPageNo = 1;
                    goodsPageSize = 10;
                    loadGoods(true);
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refresh) {
                if (recNo.getVisibility() == View.VISIBLE) {
                    loadOrders(false);
                }
                if (scrollNo.getVisibility() == View.VISIBLE) {
                    loadGoods(false);
                }
            }
        });
    }

    private void initViews() {
        orders = new ArrayList<>();
        goodsList = new ArrayList<>();
        // All views are looked up through the activity by id, so an id repeated elsewhere in the
        // activity would return the first view found in its tree.
        recNo = (RecyclerView) getActivity().findViewById(R.id.rec_no);
        recNoData = (RecyclerView) getActivity().findViewById(R.id.rec_nodata_no);
        noDataLayout = (LinearLayout) getActivity().findViewById(R.id.lay_no_data_nopay_no);
        scrollNo = (NestedScrollView) getActivity().findViewById(R.id.scroll_no);
        refreshLayout = (SmartRefreshLayout) getActivity().findViewById(R.id.smartrefresh_no);

        recNo.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderAdapter = new RecOfflineNoAdapter(getContext(), orders);
        recNo.setAdapter(orderAdapter);
        // Two goods per row, with nested scrolling and focus off so that scrollNo handles
        // scrolling and the grid does not take focus.
        recNoData.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recNoData.setNestedScrollingEnabled(false);
        recNoData.setFocusable(false);
        goodsAdapter = new RecCainilikeGoodsAdapter(getContext(), goodsList);
        recNoData.setAdapter(goodsAdapter);
        // A tap on an order row opens a confirmation dialog; a false result just closes it, and a
        // true result sends the cancel request and then closes it.
        orderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //弹出确认弹窗取消订单
                CustomDeleteOrderDialog deleteOrderDialog = new CustomDeleteOrderDialog(getContext(), R.style.dialog,
                        4, new CustomDeleteOrderDialog.DeleteOrderListener() {
                    @Override
                    public void onResult(Dialog dialog, boolean b) {
                        if (!b) {
                            dialog.cancel();
                        } else {
                            // The tapped position supplies the order number now and is passed on
                            // so the success handler removes the same index.
                            cancelOrder(orders.get(position).getOrderNo(), position);
                            dialog.cancel();
                        }
                    }
                });
                deleteOrderDialog.show();
            }
        });
    }

    /**
     * Cancels one order of this shop. The loading indicator shown here is dismissed on completion
     * or on error, and errors show a toast. A reply with status code 1 removes the row and redraws
     * the whole list; any other status changes nothing and shows nothing.
     */
    private void cancelOrder(String orderNo, int position) {
        showLoading();
        rx.Subscriber<ResponseModel<BaseBean>> subscriber = new rx.Subscriber<ResponseModel<BaseBean>>() {
            @Override
            public void onCompleted() {
                dismissLoading();
            }

            @Override
            public void onError(Throwable throwable) {
                //关闭loading框
                dismissLoading();
                ToastUtils.showToast(getContext(), "加载出错了");
            }

            @Override
            public void onNext(ResponseModel<BaseBean> model) {
                handleResponse(model);
            }

            public void handleResponse(ResponseModel<BaseBean> model) {
                if (model.getCodeStatus() == 1) {
                    //取消成功
                    orders.remove(position);
                    orderAdapter.notifyDataSetChanged();
                }
            }
        };
        // The request runs on the io scheduler and its callbacks on the Android main thread, which
        // is what lets handleResponse change the list and adapter.
        offlineService.cancelSpreadOrder(orderNo, shopId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Loads a page of orders: refresh true restarts at page 1 and replaces the rows, refresh false
     * appends the page at pageNo. When hasMore is already false, a load-more sends no request and
     * ends the gesture in the no-more-data state.
     */
    private void loadOrders(final boolean refresh) {
        if (refresh) {
            pageNo = 1;
            hasMore = true;
        } else if (!hasMore) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        showLoading();
        // Same request as the all-orders fragment except for the fourth argument, "1" here; the
        // page number and size are sent as strings.
        rx.Observable<ResponseModel<OfflineMingxiBean>> observable = offlineService
                .getUserOrderList(shopId, "" + pageNo, "" + pageSize, "1");
        if (observable == null) {
            return;
        }

        rx.Subscriber<ResponseModel<OfflineMingxiBean>> subscriber = new rx.Subscriber<ResponseModel<OfflineMingxiBean>>() {

            @Override
            public void onCompleted() {
                //关闭loading框
                dismissLoading();
                // Completion and error each end whichever gesture began this load, based on the
                // refresh flag, so the spinner stops even when no data arrived.
                if (refresh) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                //关闭loading框
                dismissLoading();
                if (refresh) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
                ThrowableExtension.printStackTrace(e);
            }

            @Override
            public void onNext(ResponseModel<OfflineMingxiBean> responseModel) {
                handleResponse(responseModel);
            }

            // On refresh the old rows are cleared before the new page is added; on load-more the
            // page is appended; a null or empty page adds nothing.
            public void handleResponse(ResponseModel<OfflineMingxiBean> model) {
                dismissLoading();
                if (refresh) {
                    orders.clear();
                    if (model.data.getList() != null && model.data.getList().size() != 0) {
                        orders.addAll(model.data.getList());
                    }
                } else {
                    if (model.data.getList() != null && model.data.getList().size() != 0) {
                        orders.addAll(model.data.getList());
                    }
                }
                orderAdapter.notifyDataSetChanged();

                // Because pageNo is incremented only further down, it equals 1 here just for a
                // refresh's first page, which picks the visible view. For instance 5 rows show
                // recNo and hide the goods area, while 0 rows hide recNo and show the
                // recommendation grid.
                if (pageNo == 1) {
                    if (model.data.getList() != null && model.data.getList().size() != 0) {
                        scrollNo.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.GONE);
                        recNoData.setVisibility(View.GONE);
                        recNo.setVisibility(View.VISIBLE);
                    } else {
                        recNo.setVisibility(View.GONE);
                        scrollNo.setVisibility(View.VISIBLE);
                        noDataLayout.setVisibility(View.VISIBLE);
                        recNoData.setVisibility(View.VISIBLE);
                    }
                }
                // Paging stops when a page brings no rows, or when the rows held reach the
                // server's total. With a total of 23 and pages of 10, the third page brings the
                // count to 23, and no further page is requested.
                if (model.data.getList() == null || model.data.getList().isEmpty()
                        || orders.size() >= model.data.getTotalCount()) {
                    hasMore = false;
                }
                totalCount = model.data.getTotalCount();
                // Raised after every reply, empty or not, so the next load-more requests the
                // following page.
                pageNo++;

                if (refresh) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        };
        observable.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Loads a page of recommended goods for the current user id, following loadOrders' refresh,
     * append and stop rules with the goods counters and no loading indicator.
     */
    private void loadGoods(final boolean refresh) {
        if (refresh) {
            goodsPageNo = 1;
            goodsHasMore = true;
        } else if (!goodsHasMore) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        rx.Observable<ResponseModel<CainilikeGoodsBean>> observable = goodsService.guessYouLike(
                App.getInstance().getCurrentUserId(), "" + goodsPageNo, "" + goodsPageSize);
        if (observable == null) {
            return;
        }

        rx.Subscriber<ResponseModel<CainilikeGoodsBean>> subscriber = new rx.Subscriber<ResponseModel<CainilikeGoodsBean>>() {

            @Override
            public void onCompleted() {
                if (refresh) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (refresh) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
                ThrowableExtension.printStackTrace(e);
            }

            @Override
            public void onNext(ResponseModel<CainilikeGoodsBean> responseModel) {
                handleResponse(responseModel);
            }

            public void handleResponse(ResponseModel<CainilikeGoodsBean> model) {
                if (refresh) {
                    goodsList.clear();
                    if (model.data.getList() != null && model.data.getList().size() != 0) {
                        goodsList.addAll(model.data.getList());
                    }
                } else {
                    if (model.data.getList() != null && model.data.getList().size() != 0) {
                        goodsList.addAll(model.data.getList());
                    }
                }
                goodsAdapter.notifyDataSetChanged();
                // The listener is replaced on each reply and reads goodsList when the tap happens,
                // so positions match the rows shown at that time.
                goodsAdapter.setItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        String id = App.getInstance().getCurrentUserId();
                        // Without a current user id the user is sent to login and no goods popup
                        // opens; otherwise the goods id is passed to the popup as a string.
                        if (id == null) {
                            LoginChecker.requireLogin(getActivity());
                            return;
                        }
                        showGoodsSpecPopup(0, goodsList.get(position).getGoodsId() + "");
                    }
                });

                // Same stop rule as for orders: no list or an empty one, or goodsList has reached the server's
                // total.
                if (model.data.getList() == null || model.data.getList().isEmpty() || goodsList.size() >= model.data.getTotalCount()) {
                    goodsHasMore = false;
                }
                goodsTotalCount = model.data.getTotalCount();
                goodsPageNo++;

                if (refresh) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        };

        observable.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
