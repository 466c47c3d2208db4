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
import com.obdenix.uubaoku.databinding.GoodsListBinding;
import com.obdenix.uubaoku.holder.MultiHolder;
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

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * This reuses the order list layout with request type "4". Only deletion is handled, and the other
 * row callbacks do nothing.
 */
public class OrderNoEvaluateFragment extends LazyLoadFragment implements OnRefreshLoadMoreListener, OrderListItemViewProvider.OnOrderClick {
    private GoodsListBinding binding;
    private RecommendListAdapter recommendAdapter;
    private int page = 1;
    private int recommendPage = 1;
    private List<HotTuijianGoodsBean.ListBean> recommendList = new ArrayList<>();
    private boolean showRecommend = true;
    /**
     * Set by the first order response. Until then showRecommend is only a guess, so a
     * recommendation response must not end load-more for orders not yet counted.
     */
    private boolean ordersCounted = false;
    /**
     * These are the backing list and adapter for the order rows. The list is mutated in place and
     * must not be reassigned after initViews.
     */
    List<Object> orderItems;
    MultiTypeAdapter orderAdapter;
    private final ApiService orderApi = ServiceFactory.getCartApi();

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // Each time the fragment becomes visible, it reloads from page 1.
        if (isVisible) {
            binding.refreshLayout.resetNoMoreData();
            loadOrders(true, "3");
            if (showRecommend) {
                loadRecommend(true);
            }
        }
    }

    @Override
    public void onEventComing(MultiHolder eventCenter) {
        // Unlike OrderAllFragment, event code 11 reloads only while this fragment is visible to
        // the user.
        if (eventCenter.getCode() == 11 && getUserVisibleHint()) {
            loadOrders(true, "3");
            if (showRecommend) {
                loadRecommend(true);
            }
        }
    }

    // pull to refresh
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadOrders(true, "3");
        if (showRecommend) {
            loadRecommend(true);
        }
    }

    // load more
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadOrders(false, "3");
        if (showRecommend) {
            loadRecommend(false);
        }
    }

    /**
     * Only OrderListItem.ListBean rows are registered. Recommended goods use a two-column grid
     * whose first item spans both columns.
     */
    private void initViews() {
        binding = DataBindingUtil.bind(rootView);
        orderItems = new ArrayList<>();
        orderAdapter = new MultiTypeAdapter(orderItems);
        OrderListItemViewProvider provider = new OrderListItemViewProvider();
        provider.setOnOrderClick(this);
        orderAdapter.register(OrderListItem.ListBean.class, provider);
        binding.recyclerView.setAdapter(orderAdapter);

        GridLayoutManager manager = new GridLayoutManager(context, 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == 0 ? 2 : 1;
            }
        });
        binding.recyclerViewRecommend.setLayoutManager(manager);
        recommendAdapter = new RecommendListAdapter(context, recommendList, 6);
        binding.recyclerViewRecommend.setAdapter(recommendAdapter);

        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        binding.refreshLayout.resetNoMoreData();
    }

    private void loadOrders(boolean isRefresh, String status) {
        // A refresh gives page 1, and load-more adds one.
        page = isRefresh ? 1 : page + 1;
        // This fetches 20 orders per page with list type "4".
        Observable<ResponseModel<OrderListItem>> observable = orderApi.getOrderList(App.getInstance().getCurrentUserId(), page, 20, "4");
        subscription.add(observable.compose(RxTransformers.ioMainTransformer())
                .subscribe(new CommonSubscriber<OrderListItem>(context) {
                    @Override
                    public void onDataReceived(OrderListItem data) {
                        if (isRefresh) {
                            orderItems.clear();
                        }
                        orderItems.addAll(data.getList());
                        orderAdapter.notifyDataSetChanged();
                        ordersCounted = true;
                        // Recommendations show only while totalCount is zero.
                        if (data.getTotalCount() == 0) {
                            showRecommend = true;
                            binding.recyclerViewRecommend.setVisibility(View.VISIBLE);
                        } else {
                            showRecommend = false;
                            binding.recyclerViewRecommend.setVisibility(View.GONE);
                        }
                        binding.refreshLayout.finishRefresh();
                        // The last argument becomes true when the loaded rows reach totalCount,
                        // for example 20 rows against a totalCount of 20.
                        binding.refreshLayout.finishLoadMore(500, true, !showRecommend && orderItems.size() >= data.getTotalCount());
                    }

                    @Override
                    protected void onFailure(Throwable ex, int code) {
                        // A failed load-more asks for the same page again next time.
                        if (!isRefresh) {
                            page--;
                        }
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                    }
                }));
    }

    /**
     * 加载推荐商品
     */
    private void loadRecommend(boolean isRefresh) {
        recommendPage = isRefresh ? 1 : recommendPage + 1;
        subscription.add(ServiceFactory.getPayApi().getHotRecommendGoods(App.getInstance().getCurrentUserId(), recommendPage, 20)
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new CommonSubscriber<HotTuijianGoodsBean>(context) {
                    @Override
                    public void onDataReceived(HotTuijianGoodsBean data) {
                        if (isRefresh) {
                            recommendList.clear();
                        }
                        recommendList.addAll(data.getList());
                        recommendAdapter.notifyDataSetChanged();
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMore(500, true, ordersCounted && showRecommend && recommendList.size() >= data.getTotalCount());

                        // The listener is set again on each load, and the position indexes
                        // recommendList.
                        recommendAdapter.setOnItemClickListener((view, position) ->
                                showGoodsSpecPopup(0, recommendList.get(position).getGoodsId() + ""));
                    }

                    @Override
                    protected void onFailure(Throwable ex, int code) {
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                    }
                }));
    }

    @Override
    public void onDeleteOrder(String orderNo, OrderListItem.ListBean bean) {
        // The bean is ignored, and deletion goes by order number only.
        new CustomDeleteOrderDialog(getContext(), R.style.dialog, 0, (dialog, aBoolean) -> {
            if (!aBoolean) {
                dialog.cancel();
            } else {
                deleteOrder(orderNo);
                dialog.cancel();
            }
        }).show();
    }

    private void deleteOrder(String orderNo) {
        showLoading();
        orderApi.deleteOrder(orderNo, App.getInstance().getCurrentUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel>() {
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
                        handleResponse(responseModel);
                    }

                    // A codeStatus of 1 means success. Any other value shows the server's message.
                    public void handleResponse(ResponseModel responseModel) {
                        if (responseModel.getCodeStatus() != 1) {
                            ToastUtils.showToast(getContext(), responseModel.getMessage());
                        } else {
                            // The local rows are emptied, then the list reloads from page 1.
                            orderItems.clear();
                            loadOrders(true, "3");
                        }
                    }
                });
    }


    /**
     * Cancel, evaluate, remind and share taps do nothing in this list.
     */
    @Override
    public void onCancelOrder(String orderNO) {

    }

    @Override
    public void onShowDialog(String orderNo) {

    }

    @Override
    public void onTiXingOrder(String orderNo) {

    }

    @Override
    public void onInteYqct(String orderNo) {

    }

    /**
     * This is required for onEventComing to receive events.
     */
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_noevaluat;
    }

    @Override
    public void onLazyLoad() {

    }


}
