/*
 * Shows the user's orders of type "1" page by page, with pull-to-refresh and load-more, and shows
 * a two-column recommended-goods grid while the server reports zero orders. Order and
 * recommendation requests page separately, but they share isEmpty and ordersCounted, and both
 * finish one refresh layout, so together they settle when load-more stops. Order items can be
 * cancelled, with a reason picked from a bottom sheet, or deleted after a confirm dialog. Either
 * success clears the list and reloads it from page 1. initData must run first, because every
 * callback that touches binding relies on initViews.
 */
package com.obdenix.uubaoku.module.order.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.holder.MultiHolder;
import com.obdenix.uubaoku.databinding.CouponListBinding;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.newmain.fragment.LazyLoadFragment;
import com.obdenix.uubaoku.module.newmain.view.CustomDeleteOrderDialog;
import com.obdenix.uubaoku.module.order.item.OrderListItem;
import com.obdenix.uubaoku.module.order.item.OrderListItemViewProvider;
import com.obdenix.uubaoku.module.recommend.adapter.RecommendListAdapter;
import com.obdenix.uubaoku.module.recommend.model.HotTuijianGoodsBean;
import com.obdenix.uubaoku.observable.CommonSubscriber;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.ToastUtils;
import com.obdenix.uubaoku.widget.CheckBoxBottomSheet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 待付款Fragment
 */

public class OrderUnpaidFragment extends LazyLoadFragment implements OnRefreshLoadMoreListener, OrderListItemViewProvider.OnOrderClick {

    /**
     * 布局文件
     */
    private CouponListBinding binding;
    /**
     * 是否所有订单均为空订单
     */
    private boolean isEmpty = true;
    /**
     * Set by the first order response. Until then isEmpty is only a guess, so a recommendation
     * response must not end load-more for orders not yet counted.
     */
    private boolean ordersCounted = false;

    /**
     * Backs multiTypeAdapter. It is cleared on refresh and after a successful cancel or delete,
     * and appended to on each page.
     */
    List<Object> orderItems;
    /**
     * Registered in initViews with one item type, OrderListItem.ListBean.
     */
    MultiTypeAdapter multiTypeAdapter;

    private RecommendListAdapter recommendAdapter;

    /**
     * 当前页
     */
    private int page = 1;
    /**
     * Recommendation page counter, independent of page and reset to 1 on each refresh.
     */
    private int recommendPage = 1;

    /**
     * 推荐商品集合
     */
    private List<HotTuijianGoodsBean.ListBean> recommendGoods = new ArrayList<>();


    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_nopay;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // binding is assigned only here, through initViews, so the visibility, event and refresh
        // callbacks all depend on this having run.
        initViews();
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            // The list restarts at page 1 below, so a previous no-more-data state is cleared to
            // let load-more work again.
            binding.refreshLayout.resetNoMoreData();
            loadOrders(true);
            // isEmpty changes only in the order response callback, so unless that has already run,
            // this uses the previous count, which is true before the first response.
            if (isEmpty) {
                loadRecommend(true);
            }

        }
    }


    /**
     * 收到事件码为11的事件时刷新列表
     */
    @Override
    public void onEventComing(MultiHolder event) {
        // Runs the same reload pair as a pull-to-refresh.
        if (event.getCode() == 11) {
            loadOrders(true);
            if (isEmpty) {
                loadRecommend(true);
            }
        }
    }

    private void initViews() {
        binding = DataBindingUtil.bind(rootView);

        orderItems = new ArrayList<>();
        // Built over orderItems itself; the list is changed in place and the adapter is then
        // notified.
        multiTypeAdapter = new MultiTypeAdapter(orderItems);

//        直接在这里面生成点击事件；
        OrderListItemViewProvider provider = new OrderListItemViewProvider();
        // Cancel and delete clicks on an item arrive at onCancelOrder and onDeleteOrder below.
        provider.setOnOrderClick(this);


        multiTypeAdapter.register(OrderListItem.ListBean.class, provider);
        binding.recyclerView.setAdapter(multiTypeAdapter);

        GridLayoutManager glm = new GridLayoutManager(context, 2);
        glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 spans both columns; every other item takes one, so positions 1 and 2
                // share a row.
                if (position == 0) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        binding.recyclerViewRecommend.setLayoutManager(glm);
        recommendAdapter = new RecommendListAdapter(context, recommendGoods, 6);
        binding.recyclerViewRecommend.setAdapter(recommendAdapter);

        /*添加刷新与加载回调*/
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
//        手动刷新一次
        binding.refreshLayout.resetNoMoreData();
    }

    /**
     * 刷新回调
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Both requests finish the same refresh layout; the later response sets its final state.
        loadOrders(true);
        if (isEmpty) {
            loadRecommend(true);
        }
    }

    /**
     * 加载回调
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Adds a recommendation page only while the last known order count is zero.
        loadOrders(false);

        if (isEmpty) {
            loadRecommend(false);
        }
    }

    /**
     * 请求某一项订单的详细数据
     */
    private void loadOrders(final boolean refresh) {
        // Pre-increment: on load-more, a page of 2 becomes 3 and page 3 is requested. A refresh
        // always asks for page 1.
        page = refresh ? 1 : ++page;
        // The request sends order type "1", 20 orders per page, and takes a fresh cart API client
        // on each call.
        rx.Observable<ResponseModel<OrderListItem>> observable = ServiceFactory.getCartApi().getOrderList(App.getInstance().getCurrentUserId(), page, 20, "1");
        // Returns before subscribing when no observable is given, so neither callback runs for
        // this call.
        if (observable == null) {
            return;
        }
        // This local name hides the field, which is why the field is reached through
        // this.subscription at the end.
        rx.Subscription subscription = observable
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new CommonSubscriber<OrderListItem>(context) {
                    @Override
                    public void onDataReceived(OrderListItem listModel) {
                        if (refresh) {
                            orderItems.clear();
                        }
                        orderItems.addAll(listModel.getList());
                        multiTypeAdapter.notifyDataSetChanged();
                        // From here on isEmpty reflects the server count, which lets loadRecommend
                        // end load-more.
                        ordersCounted = true;

                        // The recommendation grid is visible only when the server total is zero.
                        if (listModel.getTotalCount() == 0) {
                            isEmpty = true;
                            binding.recyclerViewRecommend.setVisibility(View.VISIBLE);
                        } else {
                            isEmpty = false;
                            binding.recyclerViewRecommend.setVisibility(View.GONE);
                        }

                        binding.refreshLayout.finishRefresh();
                        // Marks no more data. With 45 orders, the list holds 20, then 40
                        // (continue), then 45 (stop). A zero total keeps it false, so load-more
                        // continues for recommendations.
                        binding.refreshLayout.finishLoadMore(500, true, !isEmpty && orderItems.size() >= listModel.getTotalCount());
                    }

                    @Override
                    protected void onFailure(Throwable throwable, int fail) {
                        // A failed load-more asks for the same page again next time.
                        if (!refresh) {
                            page--;
                        }
                        // Finished as failed for both refresh and load-more, since the request may
                        // have come from either.
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                    }

                });
        this.subscription.add(subscription);
    }


    /**
     * 取消订单
     */
    @Override
    public void onCancelOrder(String orderNO) {
        // The reasons come from a string-array resource and are listed in the same order, so a
        // selected index maps straight back into this array.
        final String[] Reason = getResources().getStringArray(R.array.cancel_reason);
        // The host context must be an AppCompatActivity for this cast.
        new CheckBoxBottomSheet.Builder((AppCompatActivity) context)
                .setTitle("取消原因")
                .setItems(Arrays.asList(Reason))
                .setSelectionMode(CheckBoxBottomSheet.SelectionMode.SINGLE_MODE)
                .setSelectionListener(list -> {
                    // Only the first selected index is used; a null or empty selection sends
                    // nothing.
                    if (list != null && list.size() > 0) {
                        cancelOrder(orderNO, Reason[list.get(0)]);
                    }
                })
                .show();
    }

    /**
     * 删除订单
     */
    @Override
    public void onDeleteOrder(String orderNO, OrderListItem.ListBean bean) {
        // Either choice closes the dialog; only confirm first starts the delete request.
        new CustomDeleteOrderDialog(getContext(), R.style.dialog, 0, (dialog, confirm) -> {
            if (!confirm) {
                dialog.cancel();
            } else {
                deleteOrder(orderNO);
                dialog.cancel();
            }
        }).show();

    }

    @Override
    public void onInteYqct(String orderNO) {

    }

    /**
     * 取消订单
     */
    private void cancelOrder
    (final String orderNO, final String reason) {
        // The loading indicator is hidden in both onCompleted and onError, so it closes on success
        // and on failure.
        showLoading();
        // Sends the order number, the chosen reason text and the current user id.
        rx.Subscription subscription = ServiceFactory.getCartApi().cancelOrderWithReason(orderNO, reason, App.getInstance().getCurrentUserId())
                .subscribeOn(
                        rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<ResponseModel>() {
                    @Override
                    public void onCompleted() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        ToastUtils.showToast(getContext(), "加载出错了");
                    }

                    @Override
                    public void onNext(ResponseModel responseModel) {
                        // Any code status other than 1 counts as a refusal, and the server message
                        // is shown.
                        if (responseModel.getCodeStatus() != 1) {
                            ToastUtils.showToast(getContext(), responseModel.getMessage());
                        } else {
                            ToastUtils.showToast(getContext(), "订单取消成功");
                            // The list is cleared and redrawn at once, then page 1 is fetched
                            // again, so the cancelled order leaves the screen before the reload
                            // answers.
                            orderItems.clear();
                            multiTypeAdapter.notifyDataSetChanged();
                            loadOrders(true);
                        }
                    }
                });
        this.subscription.add(subscription);
    }

    /**
     * 删除订单
     */
    private void deleteOrder(final String orderNO) {
        // No loading indicator is shown here; the request goes through the shared io-to-main
        // transformer.
        rx.Subscription subscription = ServiceFactory.getCartApi().deleteOrder(orderNO, App.getInstance().getCurrentUserId())
                .compose(RxTransformers.ioMainTransformer()).subscribe(new rx.Subscriber<ResponseModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(getContext(), "加载出错了");
                    }

                    @Override
                    public void onNext(ResponseModel responseModel) {
                        // A code status other than 1 is treated as a refusal, and the server
                        // message is shown.
                        if (responseModel.getCodeStatus() != 1) {
                            ToastUtils.showToast(getContext(), responseModel.getMessage());
                        } else {
                            ToastUtils.showToast(getContext(), "订单删除成功");
                            // Clears and redraws at once, then refetches page 1, so the deleted
                            // order disappears before the reload answers.
                            orderItems.clear();
                            multiTypeAdapter.notifyDataSetChanged();
                            loadOrders(true);
                        }
                    }
                });
        this.subscription.add(subscription);
    }

    private void loadRecommend(final boolean refresh) {
        // Load-more fetches the next recommendation page; refresh returns to page 1.
        recommendPage = refresh ? 1 : ++recommendPage;
        rx.Observable<ResponseModel<HotTuijianGoodsBean>> observable = ServiceFactory.getPayApi().getHotRecommendGoods(App.getInstance().getCurrentUserId(), recommendPage, 20);
        subscription.add(observable
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new CommonSubscriber<HotTuijianGoodsBean>(context) {
                    @Override
                    public void onDataReceived(HotTuijianGoodsBean listBean) {
                        if (refresh) {
                            recommendGoods.clear();
                        }
                        recommendGoods.addAll(listBean.getList());
                        recommendAdapter.notifyDataSetChanged();
                        binding.refreshLayout.finishRefresh();
                        // Ends load-more only when orders are counted as zero and every
                        // recommendation is loaded. With 30 in total, 20 after page 1 continues
                        // and 30 after page 2 stops.
                        binding.refreshLayout.finishLoadMore(500, true, ordersCounted && isEmpty && recommendGoods.size() >= listBean.getTotalCount());

                        // Set again on every response; it reads recommendGoods at click time, and
                        // the goods id is turned into a string by concatenation.
                        recommendAdapter.setOnItemClickListener((view, position) -> showGoodsSpecPopup(0, "" + recommendGoods.get(position).getGoodsId()));
                    }

                    @Override
                    protected void onFailure(Throwable throwable, int fail) {
                        // Finished as failed for both refresh and load-more, since either may have
                        // started this request.
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                    }
                }));

    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onShowDialog(String orderNo) {

    }

    @Override
    public void onTiXingOrder(String orderNo) {

    }
}
