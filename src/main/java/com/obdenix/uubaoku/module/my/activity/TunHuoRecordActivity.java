/*
 * Shows a paged list of the current user's records fetched through getRechargeDetail, with a panel
 * of three filter buttons. While the server reports no records, it also shows a two-column list of
 * recommended goods. initData binds the layout, wires the views in setupViews and starts an
 * automatic refresh. Pull-to-refresh and load-more go through onRefresh and onLoadMore into
 * loadRecords and, when isEmpty is set, into loadGoods. The two loaders keep separate page
 * counters but share one refresh layout. The filter chosen in onClick is kept in filterType and
 * sent with every records request.
 */
package com.obdenix.uubaoku.module.my.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.OrderListBinding2;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.my.item.MyRechargeDetailItem;
import com.obdenix.uubaoku.module.my.item.MyRechargeDetailItemViewProvider;
import com.obdenix.uubaoku.module.recommend.adapter.RecommendListAdapter;
import com.obdenix.uubaoku.module.recommend.model.HotTuijianGoodsBean;
import com.obdenix.uubaoku.observable.CommonSubscriber;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.ActivityUtil;

import me.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class TunHuoRecordActivity
        extends BaseActivity
        implements View.OnClickListener, OnRefreshLoadMoreListener {


    /**
     * Bound in initData, so every view access below needs initData to have run first.
     */
    private OrderListBinding2 binding;
    MultiTypeAdapter multiTypeAdapter;
    /**
     * Backing list of multiTypeAdapter; the loaders change it in place and then notify the
     * adapter, so it must not be replaced after setupViews.
     */
    List<Object> recordList;
    /**
     * Order state sent with each records request: an empty string for all, "1" set by the success
     * button, "0" by the fail button. It also decides which button is highlighted when the filter
     * panel opens.
     */
    public String filterType = "";

    /**
     * Page counter of the records list. loadGoods keeps its own counter in goodsPageIndex.
     */
    private int pageIndex = 1;
    /**
     * Like pageIndex, this is reset to 1 on refresh, incremented on load more and stepped back
     * when a load-more request fails.
     */
    private int goodsPageIndex = 1;

    //推荐商品相关
    private RecommendListAdapter recommendAdapter;
    /**
     * Backing list of recommendAdapter; it is cleared on refresh, appended on load more, and used
     * to look up the goods id of a clicked item.
     */
    private List<HotTuijianGoodsBean.ListBean> goodsList = new ArrayList<>();

    /**
     * True when the last completed records response had a total count of zero. It starts true, so
     * the first refresh also fetches recommended goods before any records response has arrived.
     */
    private boolean isEmpty = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tunhuo_record;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        // Binds to the root view that is already in the layout rather than inflating a new one.
        binding = DataBindingUtil.bind(findViewById(R.id.root_layout));
        binding.includedTitleBar.tvTitle.setText("囤货记录");
        binding.includedTitleBar.btnBack.setOnClickListener(view -> finish());
        // The right title text opens the filter panel; it is hidden while the panel is open and
        // shown again after a choice in onClick.
        binding.includedTitleBar.tvRight.setVisibility(View.VISIBLE);
        binding.includedTitleBar.tvRight.setText("筛选");
        setupViews();
        // Starts the first load: the refresh layout calls onRefresh, which requests page 1 of
        // records and, because isEmpty starts true, page 1 of goods.
        binding.refreshLayout.autoRefresh();
    }

    private void setupViews() {
        binding.allButton.setOnClickListener(this);
        binding.successButton.setOnClickListener(this);
        binding.failButton.setOnClickListener(this);
        binding.includedTitleBar.tvRight.setOnClickListener(view -> {
            binding.selectLayout.setVisibility(View.VISIBLE);
            binding.includedTitleBar.tvRight.setVisibility(View.GONE);
            // Highlights the button that matches the current filterType so the open panel shows
            // the active filter; any value other than "1" or "0" highlights the all button.
            if (filterType.equals("1")) {
                binding.allButton.setBackground(getResources().getDrawable(R.drawable.shape_gray_bian5));
                binding.successButton.setBackground(getResources().getDrawable(R.drawable.shape_yellow_5));
                binding.failButton.setBackground(getResources().getDrawable(R.drawable.shape_gray_bian5));
                binding.allButton.setTextColor(getResources().getColor(R.color.black));
                binding.successButton.setTextColor(getResources().getColor(R.color.white));
                binding.failButton.setTextColor(getResources().getColor(R.color.black));
            } else if (filterType.equals("0")) {
                binding.allButton.setBackground(getResources().getDrawable(R.drawable.shape_gray_bian5));
                binding.successButton.setBackground(getResources().getDrawable(R.drawable.shape_gray_bian5));
                binding.failButton.setBackground(getResources().getDrawable(R.drawable.shape_yellow_5));
                binding.allButton.setTextColor(getResources().getColor(R.color.black));
                binding.successButton.setTextColor(getResources().getColor(R.color.black));
                binding.failButton.setTextColor(getResources().getColor(R.color.white));
            } else {
                binding.allButton.setBackground(getResources().getDrawable(R.drawable.shape_yellow_5));
                binding.successButton.setBackground(getResources().getDrawable(R.drawable.shape_gray_bian5));
                binding.failButton.setBackground(getResources().getDrawable(R.drawable.shape_gray_bian5));
                binding.allButton.setTextColor(getResources().getColor(R.color.white));
                binding.successButton.setTextColor(getResources().getColor(R.color.black));
                binding.failButton.setTextColor(getResources().getColor(R.color.black));
            }
        });

        recordList = new ArrayList<>();
        multiTypeAdapter = new MultiTypeAdapter(recordList);
        // Only MyRechargeDetailItem.ListBean rows are registered, so recordList must hold only
        // that type.
        multiTypeAdapter.register(MyRechargeDetailItem.ListBean.class, new MyRechargeDetailItemViewProvider());
        binding.recyclerView.setAdapter(multiTypeAdapter);

        GridLayoutManager manager = new GridLayoutManager(context, 2);
        // Position 0 takes both columns and every later position takes one, so the first item
        // spans the full width and the rest sit in pairs.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return i == 0 ? 2 : 1;
            }
        });
        binding.recommendRecyclerView.setLayoutManager(manager);
        recommendAdapter = new RecommendListAdapter(context, goodsList, 10);
        binding.recommendRecyclerView.setAdapter(recommendAdapter);

        // Registered after both adapters are set up, because the loads these callbacks start
        // update both adapters.
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);

    }

    @Override
    public void onClick(View view) {
        // Each case stores the chosen filter, repaints the three buttons to highlight it, reloads
        // records from page 1 with that filter, then closes the panel and restores the right title
        // text. Only records are reloaded here; the goods list keeps its content.
        switch (view.getId()) {
            case R.id.butAll:
                binding.allButton.setBackground(getResources().getDrawable(R.drawable.shape_yellow_5));
                binding.successButton.setBackground(getResources().getDrawable(R.drawable.shape_gray_bian5));
                binding.failButton.setBackground(getResources().getDrawable(R.drawable.shape_gray_bian5));
                binding.allButton.setTextColor(getResources().getColor(R.color.white));
                binding.successButton.setTextColor(getResources().getColor(R.color.black));
                binding.failButton.setTextColor(getResources().getColor(R.color.black));
                filterType = "";
                loadRecords(true, filterType);
                binding.includedTitleBar.tvRight.setVisibility(View.VISIBLE);
                binding.selectLayout.setVisibility(View.GONE);
                break;
            case R.id.butSuccess:
                binding.allButton.setBackground(getResources().getDrawable(R.drawable.shape_gray_bian5));
                binding.successButton.setBackground(getResources().getDrawable(R.drawable.shape_yellow_5));
                binding.failButton.setBackground(getResources().getDrawable(R.drawable.shape_gray_bian5));
                binding.allButton.setTextColor(getResources().getColor(R.color.black));
                binding.successButton.setTextColor(getResources().getColor(R.color.white));
                binding.failButton.setTextColor(getResources().getColor(R.color.black));
                filterType = "1";
                loadRecords(true, filterType);
                binding.includedTitleBar.tvRight.setVisibility(View.VISIBLE);
                binding.selectLayout.setVisibility(View.GONE);
                break;
            case R.id.butFail:
                binding.allButton.setBackground(getResources().getDrawable(R.drawable.shape_gray_bian5));
                binding.successButton.setBackground(getResources().getDrawable(R.drawable.shape_gray_bian5));
                binding.failButton.setBackground(getResources().getDrawable(R.drawable.shape_yellow_5));
                binding.allButton.setTextColor(getResources().getColor(R.color.black));
                binding.successButton.setTextColor(getResources().getColor(R.color.black));
                binding.failButton.setTextColor(getResources().getColor(R.color.white));
                filterType = "0";
                loadRecords(true, filterType);
                binding.includedTitleBar.tvRight.setVisibility(View.VISIBLE);
                binding.selectLayout.setVisibility(View.GONE);
                break;
        }
    }


    // refresh
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadRecords(true, filterType);
        // isEmpty still holds the result of the previous records response, because loadRecords
        // returns before its own response arrives; goods are fetched only when that previous
        // result had no records.
        if (isEmpty) {
            loadGoods(true);
        }
    }

    // load more
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadRecords(false, filterType);
        // Same check as in onRefresh: load more pages through goods only while the last records
        // response reported none.
        if (isEmpty) {
            loadGoods(false);
        }
    }

    /**
     * Requests one page of 20 records for the current user with the given order state, passing the
     * two null arguments as they stand. A refresh restarts at page 1 and replaces the list; a load
     * more asks for the next page and appends to it.
     */
    private void loadRecords(boolean isRefresh, String orderstate) {
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        rxSubscriptions.add(ServiceFactory.getGoodsApi().getRechargeDetail(App.getInstance().getCurrentUserId(), pageIndex, 20, null,null, orderstate)
                .compose(RxTransformers.ioMainTransformer()).subscribe(new CommonSubscriber<MyRechargeDetailItem>(this) {
                    @Override
                    public void onDataReceived(MyRechargeDetailItem myRechargeDetailItem) {
                        if (isRefresh) {
                            recordList.clear();
                        }

                        recordList.addAll(myRechargeDetailItem.getList());
                        multiTypeAdapter.notifyDataSetChanged();
                        // A zero total shows the recommended goods list and any other total hides
                        // it; the flag is stored for the next onRefresh or onLoadMore.
                        if (myRechargeDetailItem.getTotalCount() == 0) {
                            isEmpty = true;
                            binding.recommendRecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            isEmpty = false;
                            binding.recommendRecyclerView.setVisibility(View.GONE);
                        }

                        // With no records, the last argument of the finish call below is false, so
                        // load more stays enabled for paging through the recommended goods.
                        binding.refreshLayout.finishRefresh();
                        // While records exist, the last argument becomes true once the loaded rows
                        // reach the server total. With a total of 45 and pages of 20, that happens after the third
                        // page (20 + 20 + 5).
                        binding.refreshLayout.finishLoadMore(500, true, !isEmpty && (recordList.size() >= myRechargeDetailItem.getTotalCount()));
                    }

                    @Override
                    protected void onFailure(Throwable e, int code) {
                        // Only a failed load more steps the counter back, so the next attempt asks
                        // for the same page again; a failed refresh leaves it at 1.
                        if (!isRefresh) {
                            pageIndex--;
                        }
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                    }
                }));
    }

    /**
     * Fetches one page of 20 recommended goods for the current user, with the same reset,
     * increment and rollback of its own counter as loadRecords.
     */
    private void loadGoods(boolean isRefresh) {
        if (isRefresh) {
            goodsPageIndex = 1;
        } else {
            goodsPageIndex++;
        }

        rxSubscriptions.add(ServiceFactory.getPayApi().getHotRecommendGoods(App.getInstance().getCurrentUserId(), goodsPageIndex, 20).compose(RxTransformers.ioMainTransformer())
                .subscribe(new CommonSubscriber<HotTuijianGoodsBean>(context) {
                    @Override
                    public void onDataReceived(HotTuijianGoodsBean hotTuijianGoodsBean) {
                        if (isRefresh) {
                            goodsList.clear();
                        }

                        goodsList.addAll(hotTuijianGoodsBean.getList());
                        recommendAdapter.notifyDataSetChanged();
                        binding.refreshLayout.finishRefresh();
                        // No more data is reported once goodsList holds at least the server total;
                        // with a total of 30 that happens after the second page (20 + 10). This
                        // call and the one in loadRecords act on the same refresh layout, so
                        // whichever response arrives last sets its state.
                        binding.refreshLayout.finishLoadMore(500, true, (goodsList.size() >= hotTuijianGoodsBean.getTotalCount()));

                        // The click listener is set again on every response. It reads goodsList at
                        // click time, so the position maps to the current list contents, and the
                        // goods id is passed on as a string.
                        recommendAdapter.setOnItemClickListener((android.view.View view, int position) -> {
                            showUsualGoodsGuigePopuWindow(0,
                                    goodsList.get(position).getGoodsId() + "");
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the dark status bar font set at the start of initData.
        ActivityUtil.resetStatusBar(this);
    }
}
