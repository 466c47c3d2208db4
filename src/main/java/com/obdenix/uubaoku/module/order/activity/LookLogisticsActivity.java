/*
 * Shows the tracking history of one order, with a paged two-column grid of recommended goods below
 * it, both under one SmartRefresh layout. A refresh (started automatically once the views are set
 * up) fetches the tracking record, and that callback requests the first goods page on either
 * outcome, so the goods list always reloads after the tracking call ends. Load-more only pages the
 * goods grid. On success the goods callback closes the refresh indicator. pageIndex is shared by
 * both paths and is rolled back when a load-more fails.
 */
package com.obdenix.uubaoku.module.order.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.LogisticsBinding;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.newmain.item.LogisticsItem;
import com.obdenix.uubaoku.module.newmain.item.LogisticsItemViewProvider;
import com.obdenix.uubaoku.module.order.adapter.MomentTypeAdapter;
import com.obdenix.uubaoku.module.recommend.adapter.RecommendListAdapter;
import com.obdenix.uubaoku.module.recommend.model.HotTuijianGoodsBean;
import com.obdenix.uubaoku.observable.CommonSubscriber;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class LookLogisticsActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    private LogisticsBinding bindingLayout;
    /**
     * Goods page last requested: reset to 1 by a refresh and raised by one for each load-more.
     */
    private int pageIndex = 1;
    private String orderNo;
    /**
     * Backing list of logisticsAdapter; it is cleared and refilled in place, so the adapter keeps
     * the same list instance.
     */
    private List<Object> logisticsItems;
    private MultiTypeAdapter logisticsAdapter;
    /**
     * Backing list of goodsAdapter; pages are appended here and cleared only on a refresh.
     */
    private List<HotTuijianGoodsBean.ListBean> goodsList=new ArrayList<>();
    private RecommendListAdapter goodsAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_looklogistics;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        bindingLayout= DataBindingUtil.bind(findViewById(R.id.root_layout));
        Intent intent = getIntent();
        // The extra key is "orderNO" with that exact casing; the value is passed unchanged to the
        // tracking request.
        orderNo = intent.getStringExtra("orderNO");
        setupViews();

    }

    private void setupViews() {
        bindingLayout.includeTitleBar.tvTitle.setText("物流信息");
        bindingLayout.includeTitleBar.btnBack.setImageResource(R.drawable.img_fabu_gb);
        bindingLayout.includeTitleBar.btnBack.setOnClickListener(view -> finish());


        logisticsItems = new ArrayList<>();
        logisticsAdapter = new MomentTypeAdapter(logisticsItems);
        // Only tracking entries of this class are rendered. logisticsItems is only ever cleared
        // and appended to in place, and notifyDataSetChanged follows.
        logisticsAdapter.register(LogisticsItem.LogisticsBean.ResultBean.ListBean.class, new LogisticsItemViewProvider());
        bindingLayout.recyclerView.setAdapter(logisticsAdapter);
        bindingLayout.recyclerView.setNestedScrollingEnabled(false);

        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        // The first item takes the whole row, the goods below take one column each
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
                    return 2;
                }
                return 1;
            }
        });
        bindingLayout.recommendRecyclerView.setLayoutManager(layoutManager);
        goodsAdapter=new RecommendListAdapter(context,goodsList,15);
        bindingLayout.recommendRecyclerView.setAdapter(goodsAdapter);

        bindingLayout.refreshLayout.setOnRefreshLoadMoreListener(this);
        // autoRefresh calls onRefresh, so the first tracking and goods loads start without any
        // user gesture.
        bindingLayout.refreshLayout.autoRefresh();
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        loadLogistics();

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Load-more pages only the recommended goods; the tracking list is fetched again only on a
        // refresh.
        loadGoods(false);
    }


    private void loadLogistics() {
        // Tracking request for the current user and this order; rxSubscriptions holds it together
        // with the activity's other subscriptions.
        rxSubscriptions.add(ServiceFactory.getCartApi().getLogistics(App.getInstance().getCurrentUserId(), orderNo)

                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new CommonSubscriber<LogisticsItem>(this) {
                    @Override
                    public void onDataReceived(LogisticsItem logisticsItem) {
                        // The first goods page is requested before the tracking data is bound, and
                        // its callback closes the refresh indicator that this request started.
                        loadGoods(true);
                        bindingLayout.setLogisticsItem(logisticsItem);
                        // Cleared before the response is checked, so a response without a result
                        // or list leaves the timeline empty.
                        logisticsItems.clear();
                        if (logisticsItem.getLogistics()!=null&&logisticsItem.getLogistics().getResult()!=null){
                            // Only delivery status codes "1" to "4" have a label; any other value
                            // leaves typeText as it was.
                            if (logisticsItem.getLogistics().getResult().getDeliverystatus()!=null){
                                if (logisticsItem.getLogistics().getResult().getDeliverystatus().equals("1")) {
                                    bindingLayout.typeText.setText("运输中");
                                } else if (logisticsItem.getLogistics().getResult().getDeliverystatus().equals("2")) {
                                    bindingLayout.typeText.setText("派件中");
                                } else if (logisticsItem.getLogistics().getResult().getDeliverystatus().equals("3")) {
                                    bindingLayout.typeText.setText("已签收");
                                } else if (logisticsItem.getLogistics().getResult().getDeliverystatus().equals("4")) {
                                    bindingLayout.typeText.setText("派送失败");
                                }
                            }

                          if (logisticsItem.getLogistics().getResult().getList()!=null){
                              logisticsItems.addAll(logisticsItem.getLogistics().getResult().getList());
                          }
                        }else {
                            bindingLayout.typeText.setText("等待发货");
                        }
                        logisticsAdapter.notifyDataSetChanged();



                    }

                    @Override
                    protected void onFailure(Throwable e, int code) {
                        // Marks the refresh as failed, but the goods grid is still reloaded so the
                        // screen is not left empty.
                        bindingLayout.refreshLayout.finishRefresh(false);
                        loadGoods(true);

                    }
                }));
    }

    private void loadGoods(boolean isRefresh) {
        // A refresh restarts at page 1. A load-more moves the page forward first, e.g. from 3 to
        // 4, before the request for 20 items is sent.
        pageIndex = isRefresh ? 1 : pageIndex + 1;
        rxSubscriptions.add( ServiceFactory.getPayApi()
                .getHotRecommendGoods(App.getInstance().getCurrentUserId(), pageIndex, 20)
              .compose(RxTransformers.ioMainTransformer())
                .subscribe(new CommonSubscriber<HotTuijianGoodsBean>(this) {
                    @Override
                    public void onDataReceived(HotTuijianGoodsBean hotTuijianGoodsBean) {

                        if (isRefresh) {
                            // A refresh replaces the grid; a load-more appends to it.
                            goodsList.clear();
                        }
                        goodsList.addAll(hotTuijianGoodsBean.getList());
                        goodsAdapter.notifyDataSetChanged();
                        bindingLayout.refreshLayout.finishRefresh();
                        // With SmartRefresh's delayed overload, this ends load-more after 500 ms
                        // and marks no more data once the loaded count reaches the server total,
                        // e.g. 40 of 40.
                        bindingLayout.refreshLayout.finishLoadMore(500, true, goodsList.size() >= hotTuijianGoodsBean.getTotalCount());
                        // The click listener is set again after every page; it reads goodsList by
                        // position, so it always uses the current list.
                        goodsAdapter.setOnItemClickListener((view, pos) -> showUsualGoodsGuigePopuWindow(0,goodsList.get(pos).getGoodsId()+""));


                    }

                    @Override
                    protected void onFailure(Throwable e, int code) {
                        if (!isRefresh) {
                            // Undoes the increment from the start of loadGoods, e.g. 4 back to 3,
                            // so the next load-more asks for page 4 again.
                            pageIndex--;
                        }
                        bindingLayout.refreshLayout.finishRefresh(false);
                        bindingLayout.refreshLayout.finishLoadMore(false);
                    }
                }));
    }
}
