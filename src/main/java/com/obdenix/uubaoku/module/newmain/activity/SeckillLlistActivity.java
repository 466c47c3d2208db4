/*
 * Lists time-limited goods for one hour slot, which the user picks from a horizontal strip above
 * the list. Pull-to-refresh, load-more, slot taps and the initial setup all go through loadData,
 * which requests pages of 10 rows for the current hourTime. hourTime stays -1 until a slot is
 * tapped, and the first successful non-null response also fills the slot strip. An empty total
 * list shows the no-data layout and hides the list title.
 */
package com.obdenix.uubaoku.module.newmain.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.goods.adapter.TimeSlotAdapter;
import com.obdenix.uubaoku.module.goods.item.BackMoneyGoodsSearchItemViewProvider;
import com.obdenix.uubaoku.module.goods.model.ColumnGoodsListBean;
import com.obdenix.uubaoku.navigation.Navigator;
import com.obdenix.uubaoku.observable.BasicSubscriber;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 限时抢特卖商品列表(秒杀列表)
 */
public class SeckillLlistActivity extends BaseActivity implements com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener {

    /**
     * Assigned by SeckillLlistActivity_ViewBinding, so these fields cannot be private.
     */
    @BindView(R.id.ll_close)
    LinearLayout ll_close;//关闭按钮
    @BindView(R.id.smartrefesh)
    SmartRefreshLayout smartrefesh;//列表控件
    @BindView(R.id.tv_title)
    TextView tv_title;//标题
    @BindView(R.id.seckillist_rec)
    RecyclerView seckillist_rec;//列表
    @BindView(R.id.rec_seckil_fenlei)
    RecyclerView rec_seckil_fenlei;//分类小时列表
    @BindView(R.id.ll_seclist_title)
    LinearLayout ll_seclist_title;//标题布局
    @BindView(R.id.ll_nodata_layout)
    LinearLayout ll_nodata_layout;//无数据布局
    /**
     * Renders each RowsBean row; its click opens the goods detail by item id.
     */
    private BackMoneyGoodsSearchItemViewProvider rowProvider;
    private TimeSlotAdapter timeAdapter;
    private MultiTypeAdapter rowAdapter;
    /**
     * Backing lists shared by reference with the two adapters, which are refreshed with
     * notifyDataSetChanged after each change.
     */
    private List<ColumnGoodsListBean.TimeListBean> timeList;//时间段集合
    private List<ColumnGoodsListBean.RowsBean> rowList;//列表数据集合
    /**
     * 1-based page of the last request. A refresh resets it to 1, load-more advances it, and a
     * failed load-more steps it back.
     */
    private int pageNo = 1;
    /**
     * Sent as a string in the request; it stays -1 until a slot is tapped.
     */
    private long hourTime = -1;//时间段
    /**
     * Makes sure the slot strip is filled once, from the first successful response with data, so
     * later pages do not reset the selection.
     */
    private boolean firstLoad = true;//是否第一次加载


    @Override
    protected void initData(Bundle savedInstanceState) {
    ActivityUtil.setStatusBarDarkFont(this, true);
        initViews();
    }

    /**
     * Builds the horizontal slot strip and the vertical goods list over the shared lists, wires
     * clicks and the refresh listener, and then starts loading.
     */
    private void initViews() {
        ll_close.setOnClickListener((v)->{
            finish();
        });
        tv_title.setText("限时抢");
        rowList = new ArrayList<>();
        timeList = new ArrayList<>();
        //时间小时
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rec_seckil_fenlei.setLayoutManager(layoutManager);
        timeAdapter = new TimeSlotAdapter(this, timeList);
        rec_seckil_fenlei.setAdapter(timeAdapter);
        timeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clears every flag before setting the tapped one so that exactly one slot is
                // marked. The list then reloads from page 1 for that slot's hourTime.
                for (int i = 0; i < timeList.size(); i++) {
                    timeList.get(i).setSelected(false);
                }
                timeList.get(position).setSelected(true);
                hourTime = timeList.get(position).getHourTime();
                timeAdapter.notifyDataSetChanged();
                loadData(true);
            }
        });

        rowAdapter = new MultiTypeAdapter(rowList);
        rowProvider = new BackMoneyGoodsSearchItemViewProvider();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        seckillist_rec.setLayoutManager(manager);
        rowProvider.setOnIomClick(bean -> {
            Navigator.openBackMoneyGoodsDetail(bean.getItemId());
        });
        rowAdapter.register(ColumnGoodsListBean.RowsBean.class, rowProvider);
        seckillist_rec.setAdapter(rowAdapter);
        // Must be set before autoRefresh so that its refresh reaches onRefresh.
        smartrefesh.setOnRefreshLoadMoreListener(this);
        loadData(true);
        smartrefesh.autoRefresh();
    }

    /**
     * Asks for the page after the current one.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadData(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadData(true);
    }

    /**
     * The page is computed before the request. Refresh gives 1; load-more gives pageNo + 1, so
     * page 3 becomes 4, and a failed load-more sets it back to 3. The request asks for 10 rows
     * with hourTime as text and is composed with RxTransformers.ioMainTransformer.
     */
    private void loadData(boolean isRefresh) {
        pageNo = isRefresh ? 1 : pageNo + 1;
        rxSubscriptions.add(ServiceFactory.getCommonApi().getTimeLimitGoodsList("" + hourTime, pageNo, 10L)
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber(this) {
                    @Override
                    protected void onSuccess(Object o) {
                        handleRowsResponse((ResponseModel) o);
                    }

                    protected void handleRowsResponse(ResponseModel<ColumnGoodsListBean> responseModel) {
                        hideDialog();
                        if (responseModel.getCodeStatus() == 1) {
                            if (responseModel.data != null) {
                                // A refresh clears the old rows so page 1 replaces them; load-more
                                // appends.
                                if (isRefresh) {
                                    rowList.clear();
                                }
                                rowList.addAll(responseModel.data.getRows());
                                rowAdapter.notifyDataSetChanged();
                                // Chooses between the no-data layout and the title by the total
                                // row count, not by this page's count.
                                if (rowList.size() == 0) {
                                    ll_nodata_layout.setVisibility(View.VISIBLE);
                                    ll_seclist_title.setVisibility(View.GONE);
                                } else {
                                    ll_nodata_layout.setVisibility(View.GONE);
                                    ll_seclist_title.setVisibility(View.VISIBLE);
                                }
                                if (firstLoad) {
                                    timeList.clear();
                                    timeList.addAll(responseModel.data.getTimeList());
                                    timeAdapter.notifyDataSetChanged();
                                    firstLoad = false;
                                }
                                smartrefesh.finishRefresh();
                                // finishLoadMore(delay, success, noMoreData): after 500 ms it
                                // reports success, and it reports no more data when this page's
                                // rows are null or empty.
                                smartrefesh.finishLoadMore(500, true, responseModel.data.getRows() == null || responseModel.data.getRows().size() == 0);
                            } else {
                                // With a null data body, both indicators stop without changing the
                                // list.
                                smartrefesh.finishRefresh();
                                smartrefesh.finishLoadMore();
                            }

                        } else {
                            // A non-1 code only shows the server message.
                            ToastUtils.showToast(App.getContext(), responseModel.getMessage());
                        }

                    }

                    @Override
                    protected void onFailure(Throwable e, int code) {
                        hideDialog();
                        super.onFailure(e, code);
                        if (!isRefresh) {
                            pageNo--;
                        }
                        smartrefesh.finishRefresh(false);
                        smartrefesh.finishLoadMore(false);
                        if (rowList.size() == 0) {
                            ll_nodata_layout.setVisibility(View.VISIBLE);
                            ll_seclist_title.setVisibility(View.GONE);
                        }

                    }

                }));

    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_seckilllist;
    }
}
