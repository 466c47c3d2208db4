/*
 * Lists the current user's messages of type "2" and, while there are none, a two-column grid of
 * hot recommended goods. Pull-to-refresh, load-more, the lazy load and reload all go through
 * loadData. loadData always loads messages and loads goods only while isEmpty is set. Messages and
 * goods keep separate page counters. isEmpty is recomputed from each message response, so when
 * loadData checks it, it reflects the previous response. A long press on a message reaches
 * showDeleteDialog; deleteItem removes the message from dataList once the server returns status 1.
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
import com.obdenix.uubaoku.databinding.ProductRecommendBinding;
import com.obdenix.uubaoku.listener.ConfirmCallback;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.view.WarnPopup;
import com.obdenix.uubaoku.module.chat.model.MessageListBean;
import com.obdenix.uubaoku.module.newmain.item.MessageHuoDongItemViewProvider1;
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
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessageHuodongFragment extends LazyLoadFragment implements OnRefreshLoadMoreListener {

    private ProductRecommendBinding binding;
    /**
     * Backing list of multiTypeAdapter; code changes it in place and then calls
     * notifyDataSetChanged.
     */
    List<Object> dataList;
    MultiTypeAdapter multiTypeAdapter;
    /**
     * Goods page counter; messagePage counts message pages. Each is set to 1 on refresh and
     * increased by one on load-more, before its request is sent.
     */
    private int page = 1;
    private int messagePage = 1;
    private RecommendListAdapter adapter;
    private List<HotTuijianGoodsBean.ListBean> goodsList = new ArrayList<>();
    /**
     * Starts true so that the first loadData also fetches goods. It is later set from each message
     * response's total count, and by deleteItem when the last message is removed.
     */
    private boolean isEmpty = true;
    /**
     * Total message count from the last message response; it stays 0 until one arrives.
     */
    private int total;

    public int getTotalCount() {
        return total;
    }

    @Override
    public void onLazyLoad() {
        // autoRefresh in initViews also goes through loadData(true). Both calls clear the lists
        // before appending, so rows are not doubled, and the response handled last decides the
        // contents.
        loadData(true);
    }


    private final ApiService apiService = ServiceFactory.getCartApi();

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_huodong;
    }

    /**
     * 绑定值
     */
    private void initViews() {
        binding = DataBindingUtil.bind(rootView);

        dataList = new ArrayList<>();
        multiTypeAdapter = new MultiTypeAdapter(dataList);
        MessageHuoDongItemViewProvider1 provider = new MessageHuoDongItemViewProvider1();
        // Only MessageListBean.ListBean is registered, and loadMessages puts only those items into
        // dataList.
        multiTypeAdapter.register(MessageListBean.ListBean.class, provider);
        binding.productList.setAdapter(multiTypeAdapter);


        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 spans both columns and every other item takes one. Example: item 0
                // fills row one, items 1 and 2 share row two, and items 3 and 4 share row three.
                if (position == 0)
                    return 2;
                else return 1;
            }
        });
        binding.recommendList.setLayoutManager(layoutManager);
        adapter = new RecommendListAdapter(context, goodsList, 12);// 加载推荐
        binding.recommendList.setAdapter(adapter);

        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        // The listener is set just before, so the refresh started here reaches onRefresh.
        binding.refreshLayout.autoRefresh();
        provider.setOnLongItemClick(bean -> {
            showDeleteDialog(bean);
        });
    }

    private void showDeleteDialog(MessageListBean.ListBean item) {
        WarnPopup warnPopup = new WarnPopup(getContext(), "温馨提示", "小主，您是否确定要删除本条活动消息？");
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
                deleteItem(item);
                warnPopup.dismiss();
            }
        });
    }

    private void deleteItem(MessageListBean.ListBean item) {
        // The item's ID is sent to clearMessagesByIds for the current user.
        Subscription subscription = apiService.clearMessagesByIds(App.getInstance().getCurrentUserId(), item.getID())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<BaseBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {


                    }

                    @Override
                    public void onNext(ResponseModel<BaseBean> responseModel) {
                        handleResponse(responseModel);
                    }

                    public void handleResponse(ResponseModel<BaseBean> responseModel) {
                        // A status other than 1 toasts the server message and keeps the item in
                        // the list.
                        if (responseModel.getCodeStatus() != 1) {
                            ToastUtils.showToast(getContext(), responseModel.getMessage());
                        } else {
                            // Removes the first element of dataList equal to item. If that empties
                            // the list, the goods grid is shown, but goods are only fetched on the
                            // next loadData.
                            dataList.remove(item);
                            multiTypeAdapter.notifyDataSetChanged();
                            if (dataList.size() == 0) {
                                isEmpty = true;
                                binding.recommendList.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
        this.subscription.add(subscription);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadData(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        loadData(true);
    }


    public void reload() {
        loadData(true);
    }


    private void loadData(boolean refresh) {
        loadMessages(refresh);
        // isEmpty is read before the message response arrives. On the first refresh goods are
        // fetched even if messages exist, and the grid is then hidden when the response reports a
        // total above 0.
        if (isEmpty)
            loadGoods(refresh);
    }

    private void loadMessages(boolean refresh) {
        // The counter is not restored when a request fails, so the next load-more asks for the
        // page after the one that failed.
        messagePage = refresh ? 1 : messagePage + 1;
        Observable<ResponseModel<MessageListBean>> observable = apiService.getMessageList(App.getInstance().getCurrentUserId()
                , "2", messagePage, 20);

        this.subscription.add(observable
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new CommonSubscriber<MessageListBean>(context) {
                    @Override
                    public void onDataReceived(MessageListBean data) {

                        if (refresh)
                            dataList.clear();

                        dataList.addAll(data.getList());
                        multiTypeAdapter.notifyDataSetChanged();
                        binding.refreshLayout.finishRefresh();
                        // Stops the load-more after a 500 ms delay and marks no-more once the rows
                        // reach the total. Example: total 45 with pages of 20 gives 20, then 40,
                        // then 45 >= 45 on the third page.
                        binding.refreshLayout.finishLoadMore(500, true, dataList.size() >= data.getTotalCount());
                        total = data.getTotalCount();
                        // A total of 0 shows the goods grid and enables goods loading; any other
                        // total hides the grid and stops goods requests.
                        if (data.getTotalCount() == 0) {
                            isEmpty = true;
                            binding.recommendList.setVisibility(View.VISIBLE);

                        } else {
                            isEmpty = false;
                            binding.recommendList.setVisibility(View.GONE);

                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, int errorCode) {
                        // Both the refresh and the load-more are ended as unsuccessful, so the
                        // layout's indicator stops whichever one started the request.
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                    }
                })
        );
    }

    private void loadGoods(boolean refresh) {
        // The counter moves independently of messagePage; each goods request asks for 20 items.
        page = refresh ? 1 : page + 1;
        this.subscription.add(ServiceFactory.getPayApi().getHotRecommendGoods(App.getInstance().getCurrentUserId(), page, 20)
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new CommonSubscriber<HotTuijianGoodsBean>(context) {
                    @Override
                    public void onDataReceived(HotTuijianGoodsBean data) {
                        if (refresh) {
                            goodsList.clear();
                        }
                        goodsList.addAll(data.getList());
                        adapter.notifyDataSetChanged();
                        binding.refreshLayout.finishRefresh();
                        // Goods and messages finish on the same refresh layout, so whichever
                        // response is handled last sets the no-more state.
                        binding.refreshLayout.finishLoadMore(500, true, goodsList.size() >= data.getTotalCount());

                        // The listener is set again on every goods response. It reads goodsList
                        // when the click happens, so positions index the current rows.
                        adapter.setOnItemClickListener((view, position) -> showGoodsSpecPopup(0, goodsList.get(position).getGoodsId() + ""));
                    }

                    @Override
                    protected void onFailure(Throwable e, int errorCode) {
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                    }
                }));
    }

}
