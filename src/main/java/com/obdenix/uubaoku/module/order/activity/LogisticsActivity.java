/*
 * Shows an order's logistics trace above a paged two-column grid of recommended goods, both driven
 * by one refresh layout. A pull-to-refresh, also started automatically on open, loads the
 * logistics by order id, or by code and name when there is no id, and then reloads page 1 of goods
 * whether that request succeeds or fails. Load-more fetches the next goods page, with page as the
 * shared counter between these calls.
 */
package com.obdenix.uubaoku.module.order.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.LogisticsDetailBinding;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.uu.Logistics;
import com.obdenix.uubaoku.model.uu.LogisticsMessage;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.recommend.adapter.RecommendListAdapter;
import com.obdenix.uubaoku.module.recommend.model.HotTuijianGoodsBean;
import com.obdenix.uubaoku.observable.CommonSubscriber;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

public class LogisticsActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    private LogisticsDetailBinding binding;
    private String orderId;
    private String orderCode;
    private String orderName;
    /**
     * Refilled in place on each successful refresh instead of being replaced by a new list.
     */
    private List<LogisticsMessage> logisticsList = new ArrayList<>();
    /**
     * Number of the last requested goods page: reset to 1 on refresh, raised by load-more, and
     * lowered again when a load-more fails.
     */
    private int page = 1;
    private List<HotTuijianGoodsBean.ListBean> goodsList = new ArrayList<>();
    private RecommendListAdapter goodsAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_logistics;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        orderId = getIntent().getStringExtra("EXTRA_ID");
        orderCode = getIntent().getStringExtra("EXTRA_CODE");
        orderName = getIntent().getStringExtra("EXTRA_NAME");
        binding = DataBindingUtil.bind(findViewById(R.id.root_layout));
        initViews();
    }

    private void initViews() {
        binding.titleBar.tvTitle.setText("物流信息");
        binding.titleBar.btnBack.setImageResource(R.drawable.img_fabu_gb);
        binding.titleBar.btnBack.setOnClickListener((view) -> finish());

        GridLayoutManager manager = new GridLayoutManager(context, 2);
        // Position 0 takes both columns and every later item takes one, so items 1 and 2 share the
        // row below it.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == 0 ? 2 : 1;
            }
        });
        binding.recommendRecycler.setLayoutManager(manager);
        goodsAdapter = new RecommendListAdapter(context, goodsList, 15);
        binding.recommendRecycler.setAdapter(goodsAdapter);

        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        // autoRefresh calls onRefresh, which starts the logistics request and then the goods
        // request.
        binding.refreshLayout.autoRefresh();
    }

    // Refresh: reload the logistics info
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadLogistics();
    }

    // Load more: next page of recommended goods
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadGoods(false);
    }

    private void loadLogistics() {
        // TextUtils.isEmpty is true for both null and "", so a missing id falls back to the
        // code-and-name lookup.
        rx.Observable obs = TextUtils.isEmpty(orderId) ? ServiceFactory.getUserApi().getLogisticsByNo(orderCode, orderName) : ServiceFactory.getUserApi().getLogistics(orderId);
        rxSubscriptions.add(obs.compose(RxTransformers.ioMainTransformer()).subscribe(new CommonSubscriber<Logistics>(this) {
            @Override
            public void onDataReceived(Logistics data) {
                // The goods reset is started before the logistics is bound, so the goods list is
                // reloaded with every refresh even if the binding steps below fail.
                loadGoods(true);
                binding.setLogistics(data);
                if (logisticsList.size() > 0) logisticsList.clear();
                logisticsList.addAll(data.Logistics);
                binding.recyclerView.getAdapter().notifyDataSetChanged();
                binding.refreshLayout.finishRefresh();
            }

            @Override
            protected void onFailure(Throwable e, int code) {
                binding.refreshLayout.finishRefresh(false);
                loadGoods(true);
            }
        }));
    }

    private void loadGoods(boolean isReset) {
        // Example: a refresh sets page to 1, two load-mores make it 3, and a failed third
        // load-more asks for 4 and then drops back to 3.
        page = isReset ? 1 : page + 1;
        rxSubscriptions.add(ServiceFactory.getPayApi().getHotRecommendGoods(App.getInstance().getCurrentUserId(), page, 20).compose(RxTransformers.ioMainTransformer())
                .subscribe(new CommonSubscriber<HotTuijianGoodsBean>(this) {
                    @Override
                    public void onDataReceived(HotTuijianGoodsBean data) {
                        if (isReset) goodsList.clear();
                        goodsList.addAll(data.getList());
                        goodsAdapter.notifyDataSetChanged();
                        binding.refreshLayout.finishRefresh();
                        // Load-more finishes after 500 ms, marked as done; once the loaded count
                        // reaches the server's total (e.g. 40 of 40), no more data is shown and
                        // load-more stops.
                        binding.refreshLayout.finishLoadMore(500, true, goodsList.size() >= data.getTotalCount());
                        // The click listener is set again on every response; a tap opens the spec
                        // popup for the goods item at that position, passing its id as a string.
                        goodsAdapter.setOnItemClickListener((view, position) ->
                                showUsualGoodsGuigePopuWindow(0, goodsList.get(position).getGoodsId() + ""));
                    }

                    @Override
                    protected void onFailure(Throwable e, int code) {
                        // Undoing the increment makes the next load-more ask for the same page
                        // again; a refresh resets page to 1 anyway.
                        if (!isReset) page--;
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                    }
                })
        );
    }
}
