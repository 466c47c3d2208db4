/*
 * Lists the current user's refund orders of type "0" above a two-column grid of recommended goods,
 * both paged through one SmartRefreshLayout. Becoming visible, pull-to-refresh, load-more and a
 * code-11 bus event while visible each call loadRefunds and, while loadRecommend is set,
 * loadRecommend with the same refresh flag, so one gesture moves both page counters. Rows removed
 * elsewhere arrive through RxBus and are dropped locally. Cancelling a refund here asks for
 * confirmation, calls the server, posts a bus event and reloads. Requests go into the base
 * fragment's subscription, and the RxBus subscription is released in onDestroy.
 */
package com.obdenix.uubaoku.module.order.fragment;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ApiService;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.RecommendLinearBinding;
import com.obdenix.uubaoku.holder.MultiHolder;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.newmain.fragment.LazyLoadFragment;
import com.obdenix.uubaoku.module.newmain.view.CustomDeleteOrderDialog;
import com.obdenix.uubaoku.module.order.item.RefoundDetailItem;
import com.obdenix.uubaoku.module.order.item.RefoundOrderItem;
import com.obdenix.uubaoku.module.order.item.RefoundOrderItemViewProvider;
import com.obdenix.uubaoku.module.recommend.adapter.RecommendListAdapter;
import com.obdenix.uubaoku.module.recommend.model.HotTuijianGoodsBean;
import com.obdenix.uubaoku.observable.CommonSubscriber;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.RxBus;
import com.obdenix.uubaoku.util.ToastUtils;

import me.drakeet.multitype.MultiTypeAdapter;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部退货
 */
public class ReturnAllFragment extends LazyLoadFragment implements OnRefreshLoadMoreListener, RefoundOrderItemViewProvider.OnTuiClick {

    /**
     * Page counters for refunds and recommendations. They are set to 1 on refresh and otherwise
     * raised before the request is sent. A failed refund load-more steps the refund counter back;
     * the recommend counter moves on even if its request fails.
     */
    private int page = 1;
    private int recommendPage = 1;
    /**
     * Shared with RecommendListAdapter. The click listener reads it by the clicked position when
     * the click happens.
     */
    private List<HotTuijianGoodsBean.ListBean> recommendList = new ArrayList<>();
    private RecommendListAdapter recommendAdapter;
    /**
     * Holds the row found by removeRefund, which sets it to null at the start of each call.
     */
    private RefoundOrderItem.ListBean selectedRefund;

    /**
     * Decides whether each trigger also loads recommendations. It starts true and both success
     * branches of loadRefunds set it to true.
     */
    private boolean loadRecommend = true;
    private final ApiService orderService = ServiceFactory.getCartApi();
    private final ApiService refundService = ServiceFactory.getCartApi();
    private RecommendLinearBinding binding;
    /**
     * Backing list of multiTypeAdapter. Only RefoundOrderItem.ListBean is registered, and
     * removeRefund casts every entry to that type.
     */
    List<Object> items;
    MultiTypeAdapter multiTypeAdapter;

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // resetNoMoreData turns load-more back on before both lists restart at page 1.
        if (isVisible) {

            //开始自动刷新
            binding.refreshLayout.resetNoMoreData();
            loadRefunds(true);
            if (loadRecommend) loadRecommend(true);
        }
    }


    /**
     * 其他页面已经请求了通知，开始刷新
     * @param holder
     */
    @Override
    public void onEventComing(MultiHolder holder) {
        // The code-11 event is ignored while the fragment is not visible to the user.
        if (holder.getCode() == 11 && getUserVisibleHint()) {

            loadRefunds(true);
            if (loadRecommend) loadRecommend(true);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadRefunds(true);
        if (loadRecommend) loadRecommend(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Both page counters move forward together on a single load-more gesture.
        loadRefunds(false);
        if (loadRecommend) loadRecommend(false);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_return_all;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Creates the binding, items and adapters. It must run before subscribeRefundRemovals and
        // before any load, since those use them.
        initViews();
        subscribeRefundRemovals();
    }

    @Override
    public void onLazyLoad() {

    }

    /**
     * Listens on RxBus for refund beans. Only beans tagged "ReturnInFragment" cause a removal, so
     * the "ReturnAllFragment" beans that cancelRefund posts are not handled here.
     */
    public void subscribeRefundRemovals() {
        Subscription rxSubscription = RxBus.getInstance()
                .toObservable(RefoundOrderItem.ListBean.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Action1<RefoundOrderItem.ListBean>) bean -> {
                    if ("ReturnInFragment".equals(bean.getType())) {
                        String refundId = bean.getRefoundId();
                        removeRefund(refundId);

                    }
                });
        RxBus.getInstance().addSubscription(this, rxSubscription);

    }

    /**
     * Does nothing while the list is empty. If no row has the id, the whole list is reloaded from
     * page 1 instead.
     */
    protected void removeRefund(String refundId) {

        if (items.size() > 0) {
            selectedRefund = null;
            for (int i = 0; i < items.size(); i++) {
                RefoundOrderItem.ListBean listBean = (RefoundOrderItem.ListBean) items.get(i);
                if (refundId.equals(listBean.getRefoundId())) {
                    // The match is kept in a field that is cleared at the start of each call. The
                    // last match wins.
                    selectedRefund = listBean;
                }
            }
            if (selectedRefund != null) {

                items.remove(selectedRefund);

                multiTypeAdapter.notifyDataSetChanged();
            } else {

                loadRefunds(true);
            }
        }
    }

    public void initViews() {

        // Binds the view the base fragment keeps in rootView, so the layout must already be
        // inflated.
        binding = DataBindingUtil.bind(rootView);
        items = new ArrayList<>();
        multiTypeAdapter = new MultiTypeAdapter(items);
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        RefoundOrderItemViewProvider provider = new RefoundOrderItemViewProvider();
        provider.setOnTuiClick(this);
        multiTypeAdapter.register(RefoundOrderItem.ListBean.class, provider);
        binding.recyclerView.setAdapter(multiTypeAdapter);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));

        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == 0 ? 2 : 1;
            }
        });


        binding.recommendRecyclerView.setLayoutManager(layoutManager);
        recommendAdapter = new RecommendListAdapter(context, recommendList, 6);
        binding.recommendRecyclerView.setAdapter(recommendAdapter);
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        binding.refreshLayout.resetNoMoreData();
    }

    /**
     * The page is chosen before the request: refresh sets 1, otherwise page + 1. For example, page
     * 2 becomes 3 and goes back to 2 if the request fails.
     */
    private void loadRefunds(final boolean refresh) {
        page = refresh ? 1 : page + 1;
        subscription.add(orderService.getRefoundOrderList(App.getInstance().getCurrentUserId(), "0", page, 20)
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new CommonSubscriber<RefoundOrderItem>(context) {

                    @Override
                    public void onDataReceived(RefoundOrderItem refoundOrderItem) {
                        if (refresh) items.clear();
                        items.addAll(refoundOrderItem.getList());
                        multiTypeAdapter.notifyDataSetChanged();
                        // The recommend grid is shown only when the server reports no refunds at
                        // all.
                        if (refoundOrderItem.getTotalCount() == 0) {
                            loadRecommend = true;
                            binding.recommendRecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            loadRecommend = true;
                            binding.recommendRecyclerView.setVisibility(View.GONE);
                        }
                        binding.refreshLayout.finishRefresh();
                        // Finishes after 500 ms and marks no more data once the loaded rows reach
                        // the total. For example, 40 of 40 closes load-more.
                        binding.refreshLayout.finishLoadMore(500, true, items.size() >= refoundOrderItem.getTotalCount());
                    }


                    @Override
                    protected void onFailure(Throwable ex, int ErrorCode) {
                        if (!refresh) page--;
                        binding.refreshLayout.finishRefresh(false);//传入false表示刷新失败
                        binding.refreshLayout.finishLoadMore(false);
                    }

                }));

    }

    private void loadRecommend(final boolean refresh) {
        // Unlike page, this counter is not stepped back in onFailure, so a failed load-more skips
        // that recommend page.
        recommendPage = refresh ? 1 : recommendPage + 1;
        subscription.add(ServiceFactory.getPayApi().getHotRecommendGoods(App.getInstance().getCurrentUserId(), recommendPage, 20)
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new CommonSubscriber<HotTuijianGoodsBean>(context) {

                    @Override
                    public void onDataReceived(HotTuijianGoodsBean goodsBean) {
                        if (refresh) recommendList.clear();
                        recommendList.addAll(goodsBean.getList());
                        recommendAdapter.notifyDataSetChanged();
                        binding.refreshLayout.finishRefresh();
                        // Uses the same rule as the refund list, comparing the recommendations
                        // held with their own total.
                        binding.refreshLayout.finishLoadMore(500, true, recommendList.size() >= goodsBean.getTotalCount());
                        // The listener is installed again on each response. It passes 0 and the
                        // clicked goods id to showGoodsSpecPopup.
                        recommendAdapter.setOnItemClickListener((view, position) -> {
                            String goodsId = "" + recommendList.get(position).getGoodsId();
                            showGoodsSpecPopup(0, goodsId);
                        });

                    }

                    @Override
                    protected void onFailure(Throwable ex, int ErrorCode) {
                        binding.refreshLayout.finishRefresh(false);//传入false表示刷新失败
                        binding.refreshLayout.finishLoadMore(false);
                    }

                }));
    }

    /***
     * 撤销退货
     * @param type
     * @param refundId
     */
    @Override
    public void onCexiao(String type, String refundId) {
        // Type "0" gives 2, "1" gives 5, and any other type leaves 0, which is passed on to the
        // dialog.
        int resourceId = 0;
        if ("0".equals(type)) {
            resourceId = 2;
        } else if ("1".equals(type)) {
            resourceId = 5;
        }
        CustomDeleteOrderDialog customDeleteOrderDialog = new CustomDeleteOrderDialog(getContext(), R.style.dialog, resourceId, new CustomDeleteOrderDialog.DeleteOrderListener() {
            @Override
            public void onResult(Dialog dialog, boolean isDelete) {
                // Either answer closes the dialog. Only a confirm calls cancelRefund first.
                if (!isDelete) {
                    dialog.cancel();
                } else {
                    cancelRefund(refundId);
                    dialog.cancel();
                }
            }
        });
        customDeleteOrderDialog.show();
    }

    /**
     * On status 1, clears the list, posts a bean tagged "ReturnAllFragment" with the refund id,
     * then reloads page 1. Any other status shows the server message, and a request error shows a
     * retry toast.
     */
    private void cancelRefund(String refundId) {
        subscription.add(refundService.cancelRefound(
                refundId,
                App.getInstance().getCurrentUserId()
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<RefoundDetailItem>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(getContext(), "撤销失败，请重试");
                    }

                    @Override
                    public void onNext(ResponseModel<RefoundDetailItem> model) {
                        if (model.getCodeStatus() != 1) {

                            ToastUtils.showToast(getContext(), model.getMessage());
                        } else {

                            // The list stays empty until the page-1 reload below returns.
                            items.clear();
                            multiTypeAdapter.notifyDataSetChanged();
                            RefoundOrderItem.ListBean listBean = new RefoundOrderItem.ListBean();
                            listBean.setType("ReturnAllFragment");
                            listBean.setRefoundId(refundId);
                            RxBus.getInstance().post(listBean);
                            //刷新列表

                            loadRefunds(true);
                        }
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first, then the bus subscription tied to this fragment is removed.
        super.onDestroy();
        // Drops the RxBus subscription added in subscribeRefundRemovals.
        RxBus.getInstance().removeSubscription(this);
    }
}
