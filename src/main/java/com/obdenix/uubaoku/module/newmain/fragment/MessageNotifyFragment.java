/*
 * Shows the current user's notification messages (type "3", 20 per page) in one list and, while
 * the server reports zero messages, a two-column grid of recommended goods below it.
 * Pull-to-refresh, load-more, the lazy first load and reload all go through requestData, which
 * resets or advances the shared pageIndex and then starts the message request and, when
 * showRecommend is set, the recommendation request for the same page. Each response clears or
 * extends its own backing list, notifies its adapter and closes the refresh layout's spinners. A
 * long press on a message opens a confirm popup whose callback can send a delete request, and the
 * item is removed once the server answers with status 1.
 */
package com.obdenix.uubaoku.module.newmain.fragment;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ApiService;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.StoreRecommendBinding;
import com.obdenix.uubaoku.listener.ConfirmCallback;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.view.WarnPopup;
import com.obdenix.uubaoku.module.chat.model.MessageListBean;
import com.obdenix.uubaoku.module.newmain.item.MessageHuoDongItemViewProvider;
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
import rx.Subscription;

/**
 * 通知页
 */

public class MessageNotifyFragment extends  LazyLoadFragment implements OnRefreshLoadMoreListener {
    private StoreRecommendBinding binding;
    /**
     * Page number sent with both list requests, 20 items per page. requestData sets it back
     * to 1 on refresh and adds one on load-more.
     */
    private int pageIndex = 1;
    private RecommendListAdapter recommendAdapter;
    /**
     * Backing list owned by recommendAdapter. Refresh responses clear it, load-more responses
     * append to it, and the item click handler reads goods ids from it by position.
     */
    private List<HotTuijianGoodsBean.ListBean> recommendList = new ArrayList<>();
    //好物推荐部分是否显示
    private boolean showRecommend = true;
    private long lastRefreshTime = 0;
    /**
     * Backing list of messageAdapter, created in initViews. It holds only MessageListBean.ListBean
     * items, the one type registered. It is cleared on refresh, extended on load-more and shrunk
     * by handleDeleteResult.
     */
    List<Object> messageList;
    MultiTypeAdapter messageAdapter;
    /**
     * Total message count from the latest successful message response, returned by getTotalCount.
     * It stays 0 until the first response arrives.
     */
    private int totalCount;
    /**
     * Message list and delete requests go through this instance; the recommendation request uses
     * ServiceFactory.getPayApi() instead.
     */
    private final ApiService apiService = ServiceFactory.getCartApi();

    public int getTotalCount() {
        return totalCount;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_tongzhi;
    }

    @Override
    public void onLazyLoad() {
        requestData(true);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();

    }

    private void initViews() {
        // Binds to the inherited rootView, so this must run once rootView is set; every later
        // method dereferences binding.
        binding = DataBindingUtil.bind(rootView);
        messageList = new ArrayList<>();
        messageAdapter = new MultiTypeAdapter(messageList);
        MessageHuoDongItemViewProvider messageItemProvider = new MessageHuoDongItemViewProvider();
        messageAdapter.register(MessageListBean.ListBean.class,messageItemProvider);
        binding.storeList.setAdapter(messageAdapter);

        // Two columns, with position 0 taking both spans. For example, items 0, 1 and 2 lay out as
        // a full-width row for 0, then 1 and 2 side by side.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                //第一项占2个span
                return position == 0 ? 2 : 1;
            }
        });
        binding.recommendList.setLayoutManager(gridLayoutManager);
        recommendAdapter = new RecommendListAdapter(context, recommendList, 13);
        binding.recommendList.setAdapter(recommendAdapter);
        // The listener is registered before autoRefresh so that the automatic refresh reaches
        // onRefresh and starts the page-1 load.
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        binding.refreshLayout.autoRefresh();
        // A long press hands the pressed message's bean to the confirmation popup.
        messageItemProvider.setOnLongItemClick(bean -> {
            showDeleteConfirm(bean);
        });
    }
    /**
     * Sets the popup's button texts, colours and divider, and attaches callbacks that capture
     * listBean, so deleteMessage receives the long-pressed message.
     */
    private void showDeleteConfirm(MessageListBean.ListBean listBean) {
        WarnPopup warnPopup = new WarnPopup(getContext(),"温馨提示","小主，您是否确定要删除本条消息？"
        );
        warnPopup.cancelView.setText("取消");
        warnPopup.confirmView.setText("确定");
        warnPopup.confirmView.setTextColor(Color.parseColor("#000000"));
        warnPopup.confirmView.setBackgroundResource(R.drawable.shape_yellow1_5);
        warnPopup.windowLayout.setBackgroundColor(Color.parseColor("#46000000"));
        warnPopup.dividerView.setVisibility(View.VISIBLE);
        warnPopup.setListener(new ConfirmCallback() {
            @Override
            public void onConfirm() {
                warnPopup.dismiss();
            }

            @Override
            public void onCancel() {
                deleteMessage(listBean);
                warnPopup.dismiss();
            }
        });
    }

    /**
     * Sends the delete request for one message id on the io scheduler and delivers the result on
     * the main thread, where handleDeleteResult can update the adapter. A transport error only
     * shows a toast and leaves the list as it is.
     */
    private void deleteMessage(MessageListBean.ListBean bean) {
        Subscription subscription = apiService.clearMessagesByIds(App.getInstance().getCurrentUserId(), bean.getID())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<BaseBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(getContext(), "删除失败，请稍后重试");
                    }

                    @Override
                    public void onNext(ResponseModel<BaseBean> model) {
                        handleDeleteResult(bean, model);
                    }
                });
        // Tracked in the inherited subscription holder together with the fragment's other
        // requests.
        this.subscription.add(subscription);
    }
    /**
     * Status 1 means success: the bean is removed from messageList by equality and the whole list
     * is redrawn. Any other status shows the server's message and keeps the item. totalCount is
     * not adjusted here.
     */
    private void handleDeleteResult(MessageListBean.ListBean bean, ResponseModel<BaseBean> model) {
        if (model.getCodeStatus() == 1){
            messageList.remove(bean);
            messageAdapter.notifyDataSetChanged();
        }else{
            ToastUtils.showToast(getContext(), model.getMessage());
        }
    }

    //上拉加载更多
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        requestData(false);
    }

    //下拉刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        requestData(true);
    }

    /**
     * Entry point for a full refresh from outside the fragment; it behaves like a pull-down.
     */
    public void reload() {
        requestData(true);
    }

    /**
     * Refresh goes back to page 1, and load-more moves to the next page before either request
     * reads pageIndex. For example, after a refresh and two load-mores, both lists ask for page 3.
     * showRecommend is read here, so it reflects the previous message response, not the one this
     * call starts.
     */
    private void requestData(boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex += 1;
        }
        loadMessages(isRefresh);
        if (showRecommend)
            loadRecommendGoods(isRefresh);
    }

    private void loadMessages(boolean isRefresh) {
        // This reads pageIndex as requestData set it for this call.
        Observable<ResponseModel<MessageListBean>> messagesNotify = apiService.getMessageList(App.getInstance().getCurrentUserId(),"3", pageIndex, 20);
        this.subscription.add(messagesNotify
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new CommonSubscriber<MessageListBean>(context) {
                    @Override
                    public void onDataReceived(MessageListBean messageListBean) {
                        // Refresh replaces the shown messages; load-more appends the new page to
                        // them.
                        if (isRefresh) {
                            messageList.clear();
                        }
                        messageList.addAll(messageListBean.getList());
                        messageAdapter.notifyDataSetChanged();
                        binding.refreshLayout.finishRefresh();
                        // Waits 500 ms, reports success, and flags no more data once the loaded
                        // count reaches the server total. With a total of 45 and pages of 20,
                        // sizes 20 and 40 keep load-more enabled and 45 turns it off.
                        binding.refreshLayout.finishLoadMore(500, true, messageList.size() >= messageListBean.getTotalCount());
                        totalCount = messageListBean.getTotalCount();
                        // The recommendation grid is visible only when there are no messages at
                        // all. This flag also decides whether the next requestData fetches
                        // recommendations.
                        if (messageListBean.getTotalCount() == 0) {
                            showRecommend = true;
                            binding.recommendList.setVisibility(View.VISIBLE);
                        } else {
                            showRecommend = false;
                            binding.recommendList.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, int code) {
                        // On failure both spinners close as unsuccessful and the list is left
                        // untouched.
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                    }
                }));

    }

    /**
     * Fetches the recommended goods page for the current pageIndex and merges it into
     * recommendList the same way loadMessages merges messages.
     */
    private void loadRecommendGoods(boolean isRefresh) {
        Observable<ResponseModel<HotTuijianGoodsBean>> tuijianObservable = ServiceFactory.getPayApi().getHotRecommendGoods(App.getInstance().getCurrentUserId(), pageIndex, 20);
        this.subscription.add(tuijianObservable
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new CommonSubscriber<HotTuijianGoodsBean>(context) {
                    @Override
                    public void onDataReceived(HotTuijianGoodsBean hotTuijianGoodsBean) {
                        if (isRefresh) {
                            recommendList.clear();
                        }
                        recommendList.addAll(hotTuijianGoodsBean.getList());
                        recommendAdapter.notifyDataSetChanged();
                        binding.refreshLayout.finishRefresh();
                        // Both responses call finishRefresh and finishLoadMore, so the
                        // no-more-data state is whatever the response that arrives last sets.
                        binding.refreshLayout.finishLoadMore(500, true, recommendList.size() >= hotTuijianGoodsBean.getTotalCount());
                        // The click listener is set again on every response. It reads
                        // recommendList at click time and opens the spec popup with that
                        // position's goods id converted to a string.
                        recommendAdapter.setOnItemClickListener((view, position) -> {
                            showGoodsSpecPopup(0, recommendList.get(position).getGoodsId()+"");
                        });
                    }

                    @Override
                    protected void onFailure(Throwable e, int code) {
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                    }
                }));

    }


}
