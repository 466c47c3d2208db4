/*
 * Shows the current user's orders, and shows a grid of recommended goods only while the user has
 * no orders. Pull-to-refresh, load-more, the fragment becoming visible and an event with code 11
 * all run loadOrders, and they also run loadRecommend while showRecommend is set. Each loader
 * keeps its own page counter, and both finish the same refresh layout. Each order response decides
 * showRecommend and the grid's visibility, and ordersCounted holds back the recommendation end
 * test until that first decision. Row actions open a confirm dialog or bottom sheet, call the
 * order API, and reload page 1 on success, with every request kept in the inherited subscription
 * collection.
 */
package com.obdenix.uubaoku.module.order.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ApiService;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.HomeListBinding;
import com.obdenix.uubaoku.holder.MultiHolder;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.group.model.TjYaocantuanBean;
import com.obdenix.uubaoku.module.newmain.activity.OrderEvaluateActivity;
import com.obdenix.uubaoku.module.newmain.activity.YorFShareActivity;
import com.obdenix.uubaoku.module.newmain.fragment.LazyLoadFragment;
import com.obdenix.uubaoku.module.newmain.view.CustomDeleteOrderDialog;
import com.obdenix.uubaoku.module.newmain.view.CustomTixingOrderDialog;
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
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The fragment is the refresh listener for binding.refreshLayout and the click callback for every
 * order row, so row actions arrive through the on... methods below.
 */
public class OrderAllFragment extends LazyLoadFragment implements OnRefreshLoadMoreListener, OrderListItemViewProvider.OnOrderClick {

    /**
     * This is the list given to the MultiTypeAdapter. The loaders change it in place and then
     * notify, so it must never be reassigned after initViews.
     */
    private List<Object> orderItems;
    /**
     * Renders orderItems through OrderListItemViewProvider, and only OrderListItem.ListBean
     * entries have a provider registered on it.
     */
    private MultiTypeAdapter orderAdapter;
    /**
     * The page number starts at 1. Refresh sets it to 1 and load-more adds one. loadRecommend
     * keeps its own counter in recommendPage.
     */
    private int page = 1;
    /**
     * The recommendation page last requested: 1 after a refresh, and one higher after each
     * load-more that finds showRecommend set.
     */
    private int recommendPage = 1;
    private HomeListBinding binding;
    private RecommendListAdapter recommendAdapter;
    /**
     * Passed to RecommendListAdapter in initViews. loadRecommend changes it in place and then
     * notifies that adapter, and the item click handler reads it by position.
     */
    private List<HotTuijianGoodsBean.ListBean> recommendList = new ArrayList<>();
    /**
     * Starts true so the first refresh also asks for recommendations. Each order response then
     * sets it to whether totalCount was 0, and the refresh, load-more and event handlers check it
     * before calling loadRecommend.
     */
    private boolean showRecommend = true;
    /**
     * Set by the first order response. Until then showRecommend is only a guess, so a
     * recommendation response must not end load-more for orders not yet counted.
     */
    private boolean ordersCounted = false;
    /**
     * Serves the list, remind, finish, delete and cancel calls, while recommendations and share
     * data come from other ServiceFactory APIs.
     */
    private final ApiService orderApi = ServiceFactory.getCartApi();

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Only views and listeners are built here; the first data request comes from
        // onFragmentVisibleChange.
        initViews();
    }

    private void initViews() {
        // Binds the existing rootView, so this has to run before any loader or handler touches
        // binding.
        binding = DataBindingUtil.bind(rootView);
        orderItems = new ArrayList<>();
        // The adapter is built over the same list object that the loaders later clear and fill.
        orderAdapter = new MultiTypeAdapter(orderItems);
        OrderListItemViewProvider provider = new OrderListItemViewProvider();
        provider.setOnOrderClick(this);
        orderAdapter.register(OrderListItem.ListBean.class, provider);
        binding.recyclerView.setAdapter(orderAdapter);

        // Two-column grid in which position 0 spans both columns and every other position takes
        // one, so positions 1 and 2 share the second row.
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

        // A single listener receives both refresh and load-more. resetNoMoreData clears any
        // end-of-list state so that load-more starts enabled.
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        binding.refreshLayout.resetNoMoreData();
    }

    @Override
    public void onEventComing(MultiHolder eventCenter) {
        // Event code 11 reloads exactly as a refresh does. showRecommend still holds the value
        // from the last order response.
        if (eventCenter.getCode() == 11) {
            loadOrders(true, "3");
            if (showRecommend) {
                loadRecommend(true);
            }
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            // Clears a no-more-data state left by an earlier visit before page 1 is requested
            // again; without this, load-more would stay off.
            binding.refreshLayout.resetNoMoreData();
            loadOrders(true, "3");
            if (showRecommend) {
                loadRecommend(true);
            }
        }
    }

    // pull to refresh
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Both loads start together and each calls finishRefresh, so the spinner stops when the
        // first of them returns.
        loadOrders(true, "3");
        if (showRecommend) {
            loadRecommend(true);
        }
    }

    // load more
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances the order page, and the recommendation page only while no orders exist.
        loadOrders(false, "3");
        if (showRecommend) {
            loadRecommend(false);
        }
    }

    private void loadOrders(boolean isRefresh, String status) {
        // On load-more the counter moves before the request is built, so page 2 becomes 3 and 3 is
        // sent, and onFailure steps it back.
        page = isRefresh ? 1 : page + 1;
        // Requests 20 orders per page for the current user.
        Observable<ResponseModel<OrderListItem>> observable = orderApi.getOrderList(App.getInstance().getCurrentUserId(), page, 20, "0");
        subscription.add(observable.compose(RxTransformers.ioMainTransformer())
                .subscribe(new CommonSubscriber<OrderListItem>(context) {
                    @Override
                    public void onDataReceived(OrderListItem data) {
                        // A refresh replaces the whole list, while a load-more appends the new
                        // page.
                        if (isRefresh) {
                            orderItems.clear();
                        }
                        orderItems.addAll(data.getList());
                        orderAdapter.notifyDataSetChanged();
                        ordersCounted = true;
                        // A totalCount of 0 shows the grid and keeps recommendations loading. Any
                        // order hides the grid and stops further loadRecommend calls from the
                        // handlers.
                        if (data.getTotalCount() == 0) {
                            showRecommend = true;
                            binding.recyclerViewRecommend.setVisibility(View.VISIBLE);
                        } else {
                            showRecommend = false;
                            binding.recyclerViewRecommend.setVisibility(View.GONE);
                        }
                        binding.refreshLayout.finishRefresh();
                        // The call ends after a 500 ms delay, and the third argument marks no more
                        // data. With totalCount 45, pages give 20, 40, then 45 items, and 45 >= 45
                        // ends load-more. With totalCount 0 the flag stays false, and the
                        // recommendation response decides instead.
                        binding.refreshLayout.finishLoadMore(500, true, !showRecommend && orderItems.size() >= data.getTotalCount());
                    }

                    @Override
                    protected void onFailure(Throwable ex, int code) {
                        // A failed load-more asks for the same page again next time.
                        if (!isRefresh) {
                            page--;
                        }
                        // Both calls report failure, so whichever of refresh or load-more was
                        // running stops.
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                    }
                }));
    }

    /**
     * 加载推荐商品
     */
    private void loadRecommend(boolean isRefresh) {
        // Uses the same counter rule as loadOrders, with 20 items per request.
        recommendPage = isRefresh ? 1 : recommendPage + 1;
        subscription.add(ServiceFactory.getPayApi().getHotRecommendGoods(App.getInstance().getCurrentUserId(), recommendPage, 20)
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new CommonSubscriber<HotTuijianGoodsBean>(context) {
                    @Override
                    public void onDataReceived(HotTuijianGoodsBean data) {
                        if (isRefresh) {
                            recommendList.clear();
                        }
                        // A refresh replaces the recommendations, while a load-more appends them.
                        recommendList.addAll(data.getList());
                        recommendAdapter.notifyDataSetChanged();
                        binding.refreshLayout.finishRefresh();
                        // The end test uses recommendList against this response's totalCount, and
                        // applies only once the orders are known to be none.
                        binding.refreshLayout.finishLoadMore(500, true, ordersCounted && showRecommend && recommendList.size() >= data.getTotalCount());

                        // The listener is set again on every response. It reads recommendList when
                        // clicked, so the goods id matches the list's contents at that moment.
                        recommendAdapter.setOnItemClickListener((view, position) ->
                                showGoodsSpecPopup(0, recommendList.get(position).getGoodsId() + ""));
                    }

                    @Override
                    protected void onFailure(Throwable ex, int code) {
                        // A failure stops the refresh or load-more and leaves recommendPage as it
                        // was.
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                    }
                }));
    }


    @Override
    public void onCancelOrder(String orderNO) {
        // The sheet shows this array and its reported index is looked up in the same array, so the
        // reason text matches the chosen row.
        String[] reasons = getResources().getStringArray(R.array.cancel_reason);
        new CheckBoxBottomSheet.Builder(((AppCompatActivity) context))
                .setTitle("取消原因")
                .setItems(Arrays.asList(reasons))
                .setSelectionMode(CheckBoxBottomSheet.SelectionMode.SINGLE_MODE)
                .setSelectionListener(o -> {
                    // Only the first selected index is used, which fits single mode. A null or
                    // empty selection does nothing.
                    if (o != null && o.size() > 0) {
                        cancelOrder(orderNO, reasons[(o.get(0))]);
                    }
                }).show();
    }

    @Override
    public void onShowDialog(String orderNo) {
        // The callback's flag is false for dismissal and true for confirmation. Confirming runs
        // openEvaluate, and either answer closes the dialog.
        new CustomDeleteOrderDialog(getContext(), R.style.dialog, 1, (view, tag) -> {
            if (!tag) {
                view.cancel();
            } else {
                openEvaluate(orderNo);//评论
                view.cancel();
            }
        }).show();
    }

    @Override
    public void onDeleteOrder(String orderNo, OrderListItem.ListBean bean) {
        // Uses the same dialog with mode 0. Only confirmation deletes, and the row's bean is
        // passed on so it can be dropped from orderItems.
        new CustomDeleteOrderDialog(getContext(), R.style.dialog, 0, (dialog, aBoolean) -> {
            if (!aBoolean) {
                dialog.cancel();
            } else {
                deleteOrder(orderNo, bean);
                dialog.cancel();
            }
        }).show();
    }

    @Override
    public void onTiXingOrder(String orderNo) {
        // Confirming sends the reminder, and either answer closes the dialog.
        new CustomTixingOrderDialog(getContext(), R.style.dialog, (dialog1, aBoolean1) -> {
            if (!aBoolean1) {
                dialog1.cancel();
            } else {
                remindMerchant(orderNo);
                dialog1.cancel();
            }
        }).show();
    }

    @Override
    public void onInteYqct(String orderNo) {
        // Fetches the group-buy share data for the order, and the share screen opens when that
        // data arrives.
        loadShareInfo(orderNo);
    }

    private void loadShareInfo(String orderNo) {
        // Sets io and main-thread schedulers directly and shows no loading indicator.
        Observable<ResponseModel<TjYaocantuanBean>> teamDetailObservable = ServiceFactory.getMessageApi().inviteJoinTeamBuy(App.getInstance().getCurrentUserId(), orderNo);
        subscription.add(teamDetailObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<TjYaocantuanBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only log and show a generic toast. A delivered response whose
                        // codeStatus is not 1 shows its own message in handleResponse instead.
                        e.printStackTrace();
                        ToastUtils.showToast(App.getContext(), "加载出错了");
                    }

                    @Override
                    public void onNext(ResponseModel<TjYaocantuanBean> beanResponseModel) {
                        handleResponse(beanResponseModel);
                    }

                    public void handleResponse(ResponseModel<TjYaocantuanBean> bean) {
                        // codeStatus 1 is the success case. The prices become text by string
                        // concatenation before they are put as extras for YorFShareActivity.
                        if (bean.getCodeStatus() == 1) {
                            Intent intent = new Intent(getContext(), YorFShareActivity.class);
                            intent.putExtra("GoodImg", bean.data.getGoodsImage());
                            intent.putExtra("GoodName", bean.data.getGoodsName());
                            intent.putExtra("GoodTeamBuyPrice", bean.data.getTeamBuyPrice() + "");
                            intent.putExtra("GoodMarketPrice", bean.data.getMarketPrice() + "");
                            intent.putExtra("ShareUrl", bean.data.getShareUrl());
                            intent.putExtra("WeixinShareUrl", bean.data.getQrCodeUrl());
                            intent.putExtra("BqORTj", 2);
                            intent.putExtra("orderNo", orderNo + "");
                            startActivity(intent);
                        } else {
                            ToastUtils.showToast(getContext(), bean.getMessage());
                        }
                    }
                }));
    }

    private void remindMerchant(String orderNo) {
        // showLoading is matched by dismissLoading in both onError and onCompleted, so the
        // indicator closes whichever way the request ends.
        showLoading();
        Observable<ResponseModel> gettixingObservable = orderApi.remindSend(orderNo, App.getInstance().getCurrentUserId());
        subscription.add(gettixingObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel>() {
                    @Override
                    public void onError(Throwable e) {
                        // Errors close the indicator without showing any message.
                        dismissLoading();
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoading();
                    }

                    @Override
                    public void onNext(ResponseModel requestGetTiXing) {
                        handleResponse(requestGetTiXing);
                    }

                    public void handleResponse(ResponseModel requestGetTiXing) {
                        // Any codeStatus other than 1 shows the server's message, and 1 shows a
                        // fixed confirmation toast.
                        if (requestGetTiXing.getCodeStatus() != 1) {
                            ToastUtils.showToast(getContext(), requestGetTiXing.getMessage());
                        } else {
                            ToastUtils.showToast(getContext(), "小主请耐心等待，已经催过商家了！");
                        }
                    }
                }));
    }

    private void openEvaluate(String orderNo) {
        showLoading();
        // The local variable hides the field, so the request is registered later through
        // this.subscription.
        Subscription subscription = orderApi.finishOrder(orderNo, App.getInstance().getCurrentUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel>() {
                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoading();
                    }

                    @Override
                    public void onNext(ResponseModel requestEvaluate) {
                        handleResponse(requestEvaluate);
                    }

                    public void handleResponse(ResponseModel requestEvaluate) {
                        if (requestEvaluate.getCodeStatus() != 1) {
                            ToastUtils.showToast(getContext(), requestEvaluate.getMessage());
                        } else {
                            // Once the server accepts finishOrder, the list reloads from page 1
                            // and the evaluation screen opens with the order number.
                            loadOrders(true, "3");
                            Intent intent = new Intent(getActivity(), OrderEvaluateActivity.class);
                            intent.putExtra("orderNO", orderNo);
                            getActivity().startActivity(intent);
                        }
                    }
                });
        this.subscription.add(subscription);
    }

    //删除订单
    private void deleteOrder(String orderNo, OrderListItem.ListBean listBeanGoods) {
        showLoading();
        subscription.add(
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
                            public void onNext(ResponseModel response) {
                                handleResponse(response);
                            }

                            public void handleResponse(ResponseModel response) {
                                if (response.getCodeStatus() != 1) {
                                    ToastUtils.showToast(getContext(), response.getMessage());
                                } else {
                                    // The removal also drops the bean from orderItems at once, so
                                    // the row disappears before the page-1 reload returns and
                                    // replaces the list.
                                    loadOrders(true, "3");
                                    orderItems.remove(listBeanGoods);
                                    orderAdapter.notifyDataSetChanged();
                                }
                            }
                        })
        );
    }

    private void cancelOrder(String orderNO, String reason) {
        showLoading();
        // Sends the chosen reason text with the order number, and a success reloads page 1.
        Observable<ResponseModel> cancelObservable = orderApi.cancelOrderWithReason(orderNO, reason, App.getInstance().getCurrentUserId());
        subscription.add(cancelObservable.compose(RxTransformers.ioMainTransformer())
                .subscribe(new Subscriber<ResponseModel>() {
                    @Override
                    public void onCompleted() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        // Errors close the indicator and show a generic toast, while a non-1
                        // codeStatus shows the server's own message.
                        ToastUtils.showToast(getContext(), "加载出错了");
                    }

                    @Override
                    public void onNext(ResponseModel requestOrderOption) {
                        handleResponse(requestOrderOption);
                    }

                    public void handleResponse(ResponseModel requestOrderOption) {
                        if (requestOrderOption.getCodeStatus() != 1) {
                            ToastUtils.showToast(getContext(), requestOrderOption.getMessage());
                        } else {
                            loadOrders(true, "3");
                        }
                    }
                }));
    }


    @Override
    protected boolean isEventBusEnabled() {
        // Turns on the base class's event bus option, and onEventComing is the handler for those
        // events.
        return true;
    }

    @Override
    protected int getLayoutId() {
        // initViews binds this layout's root as HomeListBinding and uses its recyclerView,
        // recyclerViewRecommend and refreshLayout.
        return R.layout.fragment_order_all;
    }

    @Override
    public void onLazyLoad() {

    }


}
