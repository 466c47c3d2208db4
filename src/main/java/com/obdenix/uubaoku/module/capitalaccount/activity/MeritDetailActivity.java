/*
 * Lists the user's merit log page by page in a pull-to-refresh screen, with a type filter in a
 * drop-down popup, and shows a grid of recommended goods while the log is empty. initData builds
 * the views and triggers an automatic refresh, which lands in onRefresh. onRefresh and onLoadMore
 * page through the log and, while isEmpty holds, through the goods list too. Both lists share one
 * refresh layout, so each response ends the refresh and load-more state itself. isEmpty is set
 * from each log response's total count and decides whether later pulls also page the goods.
 */
package com.obdenix.uubaoku.module.capitalaccount.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApi;
import com.obdenix.uubaoku.databinding.RecyclerRefreshBinding;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.module.my.adapter.KuBiLogAdapter;
import com.obdenix.uubaoku.module.my.model.KuBiLogBean;
import com.obdenix.uubaoku.module.recommend.adapter.RecommendListAdapter;
import com.obdenix.uubaoku.module.recommend.model.HotTuijianGoodsBean;
import com.obdenix.uubaoku.observable.CommonSubscriber;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.DisplayUtil;
import com.obdenix.uubaoku.widget.FilterPopupWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MeritDetailActivity extends BaseAppCompatActivity<RecyclerRefreshBinding> implements OnRefreshLoadMoreListener {

    private KuBiLogAdapter kuBiLogAdapter;
    private List<KuBiLogBean.ListBean> kuBiLogs;

    private final UuApi logService = ServiceFactory.getShopApi();
    private FilterPopupWindow filterPopup;
    /**
     * Stays null until a filter choice is made, so the first loads request the log with no type.
     */
    private String currentType;
    private RecommendListAdapter recommendAdapter;
    /**
     * The log and the goods keep separate page counters, both starting at 1. A refresh resets a
     * counter to 1, and a load-more increments it before the request is sent.
     */
    private int pageIndex = 1;
    private int goodsPageIndex = 1;
    private List<HotTuijianGoodsBean.ListBean> goodsList = new ArrayList<>();
    /**
     * Starts as true, so the first refresh also loads the goods page before any log response
     * arrives.
     */
    private boolean isEmpty = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merit_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this,true);
        initPageViews();
        binding.refreshLayout.autoRefresh();
    }

    private void initPageViews() {
        binding.titleBar.tvTitle.setText("优点明细");
        binding.titleBar.tvRight.setVisibility(View.VISIBLE);
        binding.titleBar.tvRight.setText("筛选");
        binding.titleBar.btnBack.setOnClickListener(v -> finish());
        int screenHeight = DisplayUtil.getScreenHeight(this);
        // The popup's height is the screen height minus the title bar's current height and the
        // d_50 dimension, so it fills the space below the bar it drops from.
        filterPopup = new FilterPopupWindow(this, DisplayUtil.getScreenWidth(this),screenHeight-binding.titleBar.rootLayout.getHeight()-getResources().getDimensionPixelSize(R.dimen.d_50))
                .setTitle("明细类型")
                .setChoices(Arrays.asList("全部","签到","推荐分享","平台赠送","平台退款","活动奖励","评价返点",
                        "消费抵扣","转卖优闲","抽奖获得","升级大V蜂奖励"
                ),0)
                .setOnChoiceSelectedListener(index -> {
                    // Maps the chosen position to the type code sent to the server; for example,
                    // picking index 2 sets "12" and reloads page 1 of the log with it. Positions 8
                    // and 10 fall to default and keep the previous currentType.
                    switch (index){
                        case 0:
                            currentType = "1";
                            break;
                        case 1:
                            currentType = "3";
                            break;
                        case 2:
                            currentType = "12";
                            break;
                        case 3:
                            currentType = "21";
                            break;
                        case 4:
                            currentType = "24";
                            break;
                        case 5:
                            currentType = "4";
                            break;
                        case 6:
                            currentType = "5";
                            break;
                        case 7:
                            currentType = "30";
                            break;
                        case 9:
                            currentType = "20";
                            break;
                        default:
                            break;
                    }
                    loadKuBiLogs(true,currentType);
                });
        // Dismissing the popup in any way resets the label, which keeps the toggle below in step
        // with the popup.
        filterPopup.setOnDismissListener(()-> binding.titleBar.tvRight.setText("筛选"));
        binding.titleBar.tvRight.setOnClickListener(view -> {
            // The label doubles as state: "筛选" means the popup is closed, so a tap opens it under
            // the title bar; any other label means it is open, so a tap closes it.
            if ("筛选".equals(binding.titleBar.tvRight.getText().toString())){
                if(filterPopup!=null&&!filterPopup.isShowing()) {
                    filterPopup.showAsDropDown(binding.titleBar.rootLayout);
                }
                binding.titleBar.tvRight.setText("收起");
            }else {
                filterPopup.dismiss();
                binding.titleBar.tvRight.setText("筛选");
            }
        });
        kuBiLogs = new ArrayList<>();
        kuBiLogAdapter = new KuBiLogAdapter(this, kuBiLogs);
        binding.recyclerView.setAdapter(kuBiLogAdapter);

        // The grid has two columns; position 0 spans both, and every other item takes one.
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == 0?2:1;
            }
        });
        binding.recommendRecyclerView.setLayoutManager(manager);
        recommendAdapter = new RecommendListAdapter(context, goodsList,9);
        binding.recommendRecyclerView.setAdapter(recommendAdapter);
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadKuBiLogs(true,currentType);
        // Goods are refreshed only while the log is known to be empty or, before the first
        // response, assumed to be.
        if (isEmpty) {
            loadGoodsList(true);
        }
        
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadKuBiLogs(false,currentType);
        if (isEmpty) {
            loadGoodsList(false);
        }
    }

    private void loadKuBiLogs(final boolean refresh,String type) {
        if (!refresh) {
            pageIndex++;
        } else {
            pageIndex = 1;
        }
        rxSubscriptions.add(logService.getKuBiLog(App.getInstance().getCurrentUserId(), pageIndex, 20L, null, null,type)
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new CommonSubscriber<KuBiLogBean>(this) {
                    @Override
                    public void onDataReceived(KuBiLogBean kuBiLogBean) {
                        // A refresh replaces the list, while a load-more appends the new page.
                        if (refresh) {
                            kuBiLogs.clear();
                        }
                        kuBiLogs.addAll(kuBiLogBean.getList());
                        kuBiLogAdapter.notifyDataSetChanged();
                        // A total of 0 shows the goods grid. When the log was non-empty before,
                        // the goods are reloaded from page 1 here, because onRefresh skipped them
                        // in that case.
                        if (kuBiLogBean.getTotalCount() == 0){
                            if (!isEmpty) {
                                loadGoodsList(true);
                            }
                            isEmpty = true;
                            binding.recommendRecyclerView.setVisibility(View.VISIBLE);
                        }else {
                            isEmpty = false;
                            binding.recommendRecyclerView.setVisibility(View.GONE);
                        }
                        binding.refreshLayout.finishRefresh();
                        // While the log has entries, the last argument becomes true once the loaded count reaches the total.
                        // With 45 entries it turns true after the third page (20 + 20 + 5).
                        binding.refreshLayout.finishLoadMore(500, true, !isEmpty && kuBiLogs.size() >= kuBiLogBean.getTotalCount());
                    }
                    @Override
                    protected void onFailure(Throwable e, int code) {
                        // Undoing the increment makes the next load-more ask for the same page
                        // again. A failed refresh leaves the counter at 1.
                        if (!refresh) {
                            pageIndex--;
                        }
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                    }}));
    }

    private void loadGoodsList(final boolean isRefresh) {
        if (!isRefresh) {
            goodsPageIndex++;
        } else {
            goodsPageIndex = 1;
        }

        rxSubscriptions.add(ServiceFactory.getPayApi()
                .getHotRecommendGoods(App.getInstance().getCurrentUserId(), goodsPageIndex, 20)
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new CommonSubscriber<HotTuijianGoodsBean>(context) {

                    @Override
                    public void onDataReceived(HotTuijianGoodsBean item) {
                        if (isRefresh) {
                            goodsList.clear();
                        }
                        goodsList.addAll(item.getList());
                        recommendAdapter.notifyDataSetChanged();
                        binding.refreshLayout.finishRefresh();
                        // There is no more data once the loaded goods reach the total; for
                        // example, with a total of 30 this turns true after the second page (20 +
                        // 10).
                        binding.refreshLayout.finishLoadMore(500, true, goodsList.size() >= item.getTotalCount());
                        // The click listener is set again on each response. It reads goodsList at
                        // click time and opens the spec popup with the goods id as a string.
                        recommendAdapter.setOnItemClickListener((view, position) -> {
                            showUsualGoodsGuigePopuWindow(0, goodsList.get(position).getGoodsId() + "");
                        });
                    }
                    @Override
                    protected void onFailure(Throwable e, int code) {
                        if (!isRefresh) {
                            goodsPageIndex--;
                        }
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                    }
                }));
    }
}
