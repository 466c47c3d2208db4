/*
 * Lists a user's orders in a shop, ten per page, with pull to refresh and load more. initData
 * builds the empty list and adapter, then loads page 1. The refresh and load-more callbacks both
 * go through loadOrders, which shares pageNum and orderList with them. A refresh clears the list
 * before adding the first page, and a load-more appends to it.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.CapacityRobListBinding;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.module.chat.adapter.ShopOrderAdapter;
import com.obdenix.uubaoku.module.chat.model.GetChatOrderListBean;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @Describe 在本店订单
 */
public class ShopOrderActivity extends BaseAppCompatActivity<CapacityRobListBinding> implements com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener {
    private String xiukeId;
    private String userId;
    private List<GetChatOrderListBean.ListBean> orderList;
    private ShopOrderAdapter adapter;
    /**
     * 1-based page last requested; loadOrders moves it before each call and rolls it back after a
     * failed load-more.
     */
    private int pageNum = 1;


    @Override
    protected void initData(Bundle savedInstanceState) {
        xiukeId = getIntent().getStringExtra("xiukeid");
        userId = getIntent().getStringExtra("user_id");

        initPageViews();
        loadOrders(true);
    }

    private void initPageViews() {
        binding.capacityRobBar.llClose.setOnClickListener(view -> finish());
        binding.capacityRobBar.tvTitle.setText("在本店的订单");
        binding.smartRefresh.setOnRefreshLoadMoreListener(this);
        orderList = new ArrayList<>();
        // The adapter is given this list; loadOrders changes the list in place and calls
        // notifyDataSetChanged instead of building a new adapter.
        adapter = new ShopOrderAdapter(this, orderList);
        binding.recyclerList.setAdapter(adapter);
    }

    // loads the next page
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        loadOrders(false);
    }

    // reloads from the first page
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        loadOrders(true);
    }

    private void loadOrders(boolean isRefresh) {
        if (isRefresh)
            pageNum = 1;
        else
            pageNum++;
        // Requests page pageNum, 10 orders per page, for userId in shop xiukeId.
        ServiceFactory.getCartApi().getChatOrderList(userId, xiukeId, pageNum, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ResponseModel<GetChatOrderListBean>>() {
                    @Override
                    public void onCompleted() {
                        binding.smartRefresh.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Undoes the increment so the next load-more asks for the same page again:
                        // if loading page 3 fails, pageNum returns to 2 and the next attempt
                        // requests 3.
                        if (!isRefresh)
                            pageNum--;
                        binding.smartRefresh.finishRefresh(false);
                        binding.smartRefresh.finishLoadMore(false);
                    }

                    @Override
                    public void onNext(ResponseModel<GetChatOrderListBean> model) {
                        if (model.getCodeStatus() == 1) {
                            if (isRefresh)
                                orderList.clear();
                            orderList.addAll(model.data.getList());
                            binding.recyclerList.getAdapter().notifyDataSetChanged();

                            // An empty result after a refresh hides the list and shows the no-data
                            // text.
                            if (orderList.size() > 0) {
                                binding.recyclerList.setVisibility(View.VISIBLE);
                                binding.noDataText.setVisibility(View.GONE);
                            } else {
                                binding.recyclerList.setVisibility(View.GONE);
                                binding.noDataText.setVisibility(View.VISIBLE);
                            }

                            binding.smartRefresh.finishRefresh();
                            // After a 500 ms delay, load more ends as successful and is marked
                            // finished once the list holds every order: with totalCount 23, pages
                            // of 10, 10 and 3 reach 23, and further loading stops.
                            binding.smartRefresh.finishLoadMore(500, true, orderList.size() >= model.data.getTotalCount());
                        } else {
                            ToastUtils.showToast(App.getContext(), model.getMessage());
                            // A non-success status ends load more as failed and leaves the list
                            // unchanged.
                            binding.smartRefresh.finishLoadMore(false);
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_shoporder;
    }
}
