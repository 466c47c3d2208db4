/*
 * Shows the user's orders of type "2" page by page, with pull-to-refresh and load-more, and shows
 * a two-column recommended-goods grid while the server reports zero orders. Order and
 * recommendation requests page independently, but they share isEmpty and ordersCounted, and both
 * finish the same refresh layout, so together they decide when load-more stops. Confirming the
 * remind dialog sends remindSend and reports the outcome in a toast. initData must run before the
 * visibility, event and refresh callbacks, since they all use binding.
 */
package com.obdenix.uubaoku.module.order.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ApiService;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.holder.MultiHolder;
import com.obdenix.uubaoku.databinding.RecommendRelativeBinding;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.newmain.fragment.LazyLoadFragment;
import com.obdenix.uubaoku.module.newmain.view.CustomTixingOrderDialog;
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
 * 待发货Fragment
 */

public class OrderNotShippedFragment extends LazyLoadFragment implements OnRefreshLoadMoreListener, OrderListItemViewProvider.OnOrderClick {

    /**
     * 布局文件
     */
    private RecommendRelativeBinding binding;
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
     * Backs multiTypeAdapter. A refresh clears it, each order page is appended to it, and its size
     * is checked against the server total.
     */
    List<Object> orderItems;
    MultiTypeAdapter multiTypeAdapter;

    private RecommendListAdapter recommendAdapter;

    /**
     * 当前页
     */
    private int page = 1;
    /**
     * Recommendation page counter, kept apart from page and reset to 1 on every refresh.
     */
    private int recommendPage = 1;

    /**
     * 推荐商品集合
     */
    private List<HotTuijianGoodsBean.ListBean> recommendGoods = new ArrayList<>();

    /**
     * Cart API client, used for both the order list and the remind request.
     */
    private final ApiService orderApi = ServiceFactory.getCartApi();

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_noset;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Assigns binding through initViews; every later callback here dereferences it.
        initViews();
    }

    private void initViews() {
        binding = DataBindingUtil.bind(rootView);

        orderItems = new ArrayList<>();
        // The adapter is built over orderItems itself, so the list is changed in place and
        // notifyDataSetChanged is called afterwards.
        multiTypeAdapter = new MultiTypeAdapter(orderItems);

//        直接在这里面生成点击事件；
        OrderListItemViewProvider provider = new OrderListItemViewProvider();
        // Item clicks come back to this fragment; onTiXingOrder is the one that acts here.
        provider.setOnOrderClick(this);

        multiTypeAdapter.register(OrderListItem.ListBean.class, provider);
        binding.recyclerView.setAdapter(multiTypeAdapter);

        GridLayoutManager glm = new GridLayoutManager(context, 2);
        glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 takes both columns, and each later item takes one: positions 1 and 2
                // share a row.
                if (position == 0) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        binding.recommendRecyclerView.setLayoutManager(glm);
        recommendAdapter = new RecommendListAdapter(context, recommendGoods, 6);
        binding.recommendRecyclerView.setAdapter(recommendAdapter);

        /*添加刷新与加载回调*/
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
//        手动刷新一次
        binding.refreshLayout.resetNoMoreData();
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

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            // The order list restarts at page 1 below, so a previous no-more-data state is cleared
            // to let load-more fire again.
            binding.refreshLayout.resetNoMoreData();
            loadOrders(true, "3");

            // isEmpty is written only in the order response callback, so unless it has already run
            // this uses the previous count, which is true before the first response.
            if (isEmpty) {
                loadRecommend(true);
            }

        }
    }

    /**
     * 刷新回调
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Both requests finish the same refresh layout; the later response decides its final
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
        // Adds a recommendation page only while the last known order count is zero.
        loadOrders(false, "3");

        if (isEmpty) {
            loadRecommend(false);
        }
    }


    /**
     * 请求某一项订单的详细数据
     */
    private void loadOrders(final boolean refresh, String type) {
        // Pre-increment: on load-more, a page of 2 becomes 3 and page 3 is fetched. A refresh
        // always asks for page 1.
        page = refresh ? 1 : ++page;
        // The request sends order type "2" with 20 orders per page.
        rx.Observable<ResponseModel<OrderListItem>> observable = orderApi.getOrderList(App.getInstance().getCurrentUserId(), page, 20, "2");
        subscription.add(observable
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new CommonSubscriber<OrderListItem>(context) {
                    @Override
                    public void onDataReceived(OrderListItem orderListBean) {
                        if (refresh) {
                            orderItems.clear();
                        }
                        orderItems.addAll(orderListBean.getList());
                        multiTypeAdapter.notifyDataSetChanged();
                        // Once set, loadRecommend may end load-more based on the real count.
                        ordersCounted = true;
                        // True only when the server total is zero.
                        isEmpty = orderListBean.getTotalCount() == 0;

                        binding.refreshLayout.finishRefresh();
                        // Marks no more data. With 25 orders, page 1 brings 20 (continue) and page
                        // 2 brings 25 (stop). A zero total never ends load-more here, leaving that
                        // to the recommendation response.
                        binding.refreshLayout.finishLoadMore(500, true, orderListBean.getTotalCount() > 0 && orderItems.size() >= orderListBean.getTotalCount());

                        // The recommendation grid is shown only when there are no orders at all.
                        if (orderListBean.getTotalCount() == 0) {
                            binding.recommendRecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            binding.recommendRecyclerView.setVisibility(View.GONE);
                        }
                    }

                }));
    }

    private void loadRecommend(final boolean refresh) {
        // Load-more fetches the next recommendation page; refresh goes back to page 1.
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
                        // Ends load-more only once orders are counted as zero and every
                        // recommendation is loaded. With 30 in total, 20 after page 1 continues
                        // and 30 after page 2 stops.
                        binding.refreshLayout.finishLoadMore(500, true, ordersCounted && isEmpty && recommendGoods.size() >= listBean.getTotalCount());

                        // Set again on each response; it reads recommendGoods at click time, and
                        // the goods id becomes a string by concatenation.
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

    /**
     * 提醒发货
     */
    @Override
    public void onTiXingOrder(final String orderNO) {
        new CustomTixingOrderDialog(getContext(), R.style.dialog,
                (dialog, confirm) -> {
                    // Either choice closes the dialog; only confirm first sends the reminder.
                    if (!confirm) {
                        dialog.cancel();
                    } else {
                        confirmUrge(orderNO);
                        dialog.cancel();
                    }
                })
                .show();
    }

    private void confirmUrge(String orderNO) {
        // The loading indicator is hidden in both onCompleted and onError, so it closes whether
        // the request ends normally or fails.
        showLoading();
        subscription.add(orderApi.remindSend(orderNO, App.getInstance().getCurrentUserId())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ResponseModel>() {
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
                        // Any code status other than 1 is treated as a refusal, and the server
                        // message is shown.
                        if (responseModel.getCodeStatus() != 1) {
                            ToastUtils.showToast(getContext(), responseModel.getMessage());
                        } else {
                            // Success only shows a toast; the order list is not reloaded.
                            ToastUtils.showToast(getContext(), "小主请耐心等待，已经催过商家了！");
                        }
                    }
                }));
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

    @Override
    public void onShowDialog(String orderNo) {

    }

    @Override
    public void onLazyLoad() {

    }

}
