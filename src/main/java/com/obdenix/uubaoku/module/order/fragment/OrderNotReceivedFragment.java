/*
 * Shows the user's orders of type "3" page by page, with pull-to-refresh and load-more, and shows
 * a two-column recommended-goods grid while the server reports zero orders. The order request and
 * the recommendation request are separate, but they share isEmpty and ordersCounted, and both
 * finish the same refresh layout, so the two responses together decide when load-more stops.
 * Confirming an order's dialog calls finishOrder; on success the list reloads and the evaluation
 * screen opens. initData must run first, because every callback that touches binding depends on
 * initViews having assigned it.
 */
package com.obdenix.uubaoku.module.order.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ApiService;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.holder.MultiHolder;
import com.obdenix.uubaoku.databinding.OrderListBinding3;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.newmain.activity.OrderEvaluateActivity;
import com.obdenix.uubaoku.module.newmain.fragment.LazyLoadFragment;
import com.obdenix.uubaoku.module.newmain.view.CustomDeleteOrderDialog;
import com.obdenix.uubaoku.module.order.item.OrderListItem;
import com.obdenix.uubaoku.module.order.item.OrderListItemViewProvider;
import com.obdenix.uubaoku.module.recommend.adapter.RecommendListAdapter;
import com.obdenix.uubaoku.module.recommend.model.HotTuijianGoodsBean;
import com.obdenix.uubaoku.observable.CommonSubscriber;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 待收货Fragment
 */

public class OrderNotReceivedFragment extends LazyLoadFragment implements OnRefreshLoadMoreListener, OrderListItemViewProvider.OnOrderClick {

    /**
     * 布局文件
     */
    private OrderListBinding3 binding;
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
     * Backs orderAdapter. A refresh clears it, each order page is appended to it, and its size is
     * compared with the server total to decide when load-more stops.
     */
    List<Object> orderItems;
    MultiTypeAdapter orderAdapter;
    private RecommendListAdapter recommendAdapter;

    /**
     * 当前页
     */
    private int page = 1;
    /**
     * Page counter for recommendations, separate from page so the two lists page independently.
     * Every refresh resets it to 1.
     */
    private int recommendPage = 1;

    /**
     * 推荐商品集合
     */
    private List<HotTuijianGoodsBean.ListBean> recommendGoods = new ArrayList<>();

    /**
     * Cart API client, used both for the order list and for finishOrder.
     */
    private final ApiService orderApi = ServiceFactory.getCartApi();

    @Override
    protected void initData(Bundle savedInstanceState) {
        // binding is assigned only in initViews, so every later callback here that touches binding
        // relies on initData having run first.
        initViews();
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            // The order list restarts at page 1 just below, so any earlier no-more-data state on
            // the layout is cleared to let load-more fire again.
            binding.refreshLayout.resetNoMoreData();
            loadOrders(true, "3");

            // isEmpty is written only in the order response callback. Unless that callback has
            // already run, this test uses the previous count, which is true before the first
            // response.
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
            loadOrders(true, "3");
            if (isEmpty) {
                loadRecommend(true);
            }
        }
    }


    private void initViews() {
        binding = DataBindingUtil.bind(rootView);

        orderItems = new ArrayList<>();
        // The adapter is built over orderItems itself, so later code changes that list in place
        // and calls notifyDataSetChanged rather than assigning a new list.
        orderAdapter = new MultiTypeAdapter(orderItems);

//        直接在这里面生成点击事件；
        OrderListItemViewProvider provider = new OrderListItemViewProvider();
        // Item clicks come back to this fragment's OnOrderClick methods; of these, only
        // onShowDialog does anything here.
        provider.setOnOrderClick(this);

        orderAdapter.register(OrderListItem.ListBean.class, provider);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(orderAdapter);

        GridLayoutManager glm = new GridLayoutManager(context, 2);
        glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Two columns with position 0 spanning both: positions 1 and 2 share the next row,
                // then 3 and 4.
                if (position == 0) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        binding.recyclerViewRecommend.setLayoutManager(glm);
        // Built over recommendGoods, which loadRecommend clears and appends to in place.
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
        // Both requests finish the same refresh layout, so whichever answers last sets its final
        // state.
        loadOrders(true, "3");
        if (isEmpty) {
            loadRecommend(true);
        }
    }

    /**
     * 加载回调
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Moves to the next order page, and adds a recommendation page only while the last known
        // order count is zero.
        loadOrders(false, "3");

        if (isEmpty) {
            loadRecommend(false);
        }
    }


    /**
     * 请求某一项订单的详细数据
     */
    private void loadOrders(final boolean refresh, String type) {
        // On load-more the counter is pre-incremented: when page is 2 it becomes 3 and page 3 is
        // requested. A refresh always asks for page 1.
        page = refresh ? 1 : ++page;
        rx.Observable<ResponseModel<OrderListItem>> observable = orderApi.getOrderList(App.getInstance().getCurrentUserId(), page, 20, type);
        subscription.add(observable
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new CommonSubscriber<OrderListItem>(context) {
                    @Override
                    public void onDataReceived(OrderListItem listModel) {
                        // A refresh replaces the list; a load-more appends to it.
                        if (refresh) {
                            orderItems.clear();
                        }
                        orderItems.addAll(listModel.getList());
                        orderAdapter.notifyDataSetChanged();
                        // From here on isEmpty reflects the server count, which lets loadRecommend
                        // end load-more.
                        ordersCounted = true;

                        // The recommendation grid is visible only when the server total is zero;
                        // otherwise it is hidden.
                        if (listModel.getTotalCount() == 0) {
                            isEmpty = true;
                            binding.recyclerViewRecommend.setVisibility(View.VISIBLE);
                        } else {
                            isEmpty = false;
                            binding.recyclerViewRecommend.setVisibility(View.GONE);
                        }

                        binding.refreshLayout.finishRefresh();
                        // The third argument marks no more data. With 45 orders in total and pages
                        // of 20, the list holds 20, then 40 (keep loading), then 45 (stop). With
                        // zero orders it stays false, so load-more keeps paging recommendations.
                        binding.refreshLayout.finishLoadMore(500, true, !isEmpty && orderItems.size() >= listModel.getTotalCount());
                    }

                    @Override
                    protected void onFailure(Throwable throwable, int fail) {
                        // Both are finished as failed because the request may have come from
                        // either a refresh or a load-more.
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                    }
                }));
    }

    private void loadRecommend(final boolean refresh) {
        // Same pre-increment rule as page: load-more asks for the next recommendation page,
        // refresh for page 1.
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
                        // Ends load-more only after orders have been counted as zero and all
                        // recommendations are in. With 30 in total, page 1 brings 20 (continue)
                        // and page 2 reaches 30 (stop). While orders exist it stays false, leaving
                        // the order response in control.
                        binding.refreshLayout.finishLoadMore(500, true, ordersCounted && isEmpty && recommendGoods.size() >= listBean.getTotalCount());

                        // The listener is set again on every response and reads recommendGoods at
                        // click time, so it sees the current list. The goods id becomes a string
                        // by concatenation.
                        recommendAdapter.setOnItemClickListener((view, position) -> showGoodsSpecPopup(0, "" + recommendGoods.get(position).getGoodsId()));
                    }

                    @Override
                    protected void onFailure(Throwable throwable, int fail) {
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                    }
                }));

    }


    /**
     * 显示确认收货弹窗
     */
    @Override
    public void onShowDialog(final String orderNO) {
        // Either choice closes the dialog; only confirm first starts the finish-order request.
        new CustomDeleteOrderDialog(getContext(), R.style.dialog, 1, (dialog, confirm) -> {
            if (!confirm) {
                dialog.cancel();
            } else {
                evaluateOrder(orderNO);
                dialog.cancel();
            }
        }).show();

    }

    /**
     * 确认收货
     */
    private void evaluateOrder(final String orderNO) {
        // This local name hides the field, which is why the field is reached through
        // this.subscription below.
        rx.Subscription subscription = orderApi.finishOrder(orderNO, App.getInstance().getCurrentUserId()).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ResponseModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(getContext(), "加载出错了");
                    }

                    @Override
                    public void onNext(ResponseModel responseModel) {
                        // Any code status other than 1 counts as a refusal, and the server's
                        // message is shown.
                        if (responseModel.getCodeStatus() != 1) {
                            ToastUtils.showToast(getContext(), responseModel.getMessage());
                        } else {
                            // On success the list reloads from page 1, and the evaluation screen
                            // opens with the order number under the key "orderNO".
                            loadOrders(true, "3");
                            Intent toOrderEvaluate = new Intent(getActivity(), OrderEvaluateActivity.class);
                            toOrderEvaluate.putExtra("orderNO", orderNO);
                            getActivity().startActivity(toOrderEvaluate);
                        }
                    }
                });
        this.subscription.add(subscription);
    }


    /**
     * 取消订单
     */
    @Override
    public void onCancelOrder(String orderNO) {
    }

    /**
     * 删除订单
     */

    @Override
    public void onDeleteOrder(String orderNO, OrderListItem.ListBean bean) {

    }

    @Override
    public void onInteYqct(String orderNO) {

    }

    /**
     * 提醒发货
     */
    @Override
    public void onTiXingOrder(String orderNo) {

    }


    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_noget;
    }

    @Override
    public void onLazyLoad() {

    }

}
