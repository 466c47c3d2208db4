/*
 * Lists rebate orders that are still waiting for payout. When there are none, it shows an empty
 * view with a two-column grid of recommended goods. Pull-to-refresh is turned off, so one
 * SmartRefreshLayout drives only load-more, and the visibility of the no-data view decides which
 * list receives the next page. Goods load once in initData, while rebate orders reload from page 1
 * on every onResume. Tapping an order opens a withdrawal screen with that order's formatted fee
 * and id.
 */
package com.obdenix.uubaoku.module.capitalaccount.rebate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.capitalaccount.adapter.RebateWaitingAdapter;
import com.obdenix.uubaoku.module.capitalaccount.activity.BackMoneyWithDrawActivity;
import com.obdenix.uubaoku.module.capitalaccount.model.FanxianBean;
import com.obdenix.uubaoku.module.goods.model.ColumnGoodsListBean;
import com.obdenix.uubaoku.module.recommend.adapter.RecommendListAdapter;
import com.obdenix.uubaoku.observable.BasicSubscriber;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.NumberFormatter;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class RebateWaitingFragment extends BaseFragment {

    protected RecyclerView rvFanxianList;
    protected RecyclerView rvGoodsList;
    protected LinearLayout layNoData;
    protected SmartRefreshLayout refreshLayout;
    private List<FanxianBean.ListBean> fanxianList;
    private RebateWaitingAdapter fanxianAdapter;
    private List<ColumnGoodsListBean.RowsBean> goodsList;
    private RecommendListAdapter goodsAdapter;
    /**
     * Current page of each list; load-more advances it before sending and a failed load-more moves
     * it back.
     */
    long fanxianPage = 1;
    long goodsPage = 1;

    @Override
    protected int getLayoutId() {

        return R.layout.faragment_rebatewaiting;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
        // Rebate orders are loaded in onResume instead, so coming back from the withdrawal screen
        // reloads them from page 1.
        loadGoods(true);

    }

    @Override
    public void onResume() {
        super.onResume();
        loadFanxian(true);
    }

    private void initViews() {
        fanxianList = new ArrayList<>();
        goodsList = new ArrayList<>();
        rvFanxianList = getActivity().findViewById(R.id.rec_rebatewaiting);
        rvGoodsList = getActivity().findViewById(R.id.rec_nodatawaiting);
        layNoData = (LinearLayout) getActivity().findViewById(R.id.lay_no_datawaiting);
        refreshLayout = getActivity().findViewById(R.id.smartrefesh);
        // Only load-more stays active; pull-to-refresh is switched off.
        refreshLayout.setEnableRefresh(false);

        GridLayoutManager linearLayoutManager = new GridLayoutManager(context, 2);
        // the first item spans the whole row
        linearLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0)
                    return 2;
                return 1;
            }
        });

        rvGoodsList.setLayoutManager(linearLayoutManager);

        rvGoodsList.setNestedScrollingEnabled(false);
        rvGoodsList.setFocusable(false);
        goodsAdapter = new RecommendListAdapter(context, 16, goodsList);
        rvGoodsList.setAdapter(goodsAdapter);

        rvFanxianList.setLayoutManager(new LinearLayoutManager(getActivity()));

        rvGoodsList.setNestedScrollingEnabled(false);
        rvGoodsList.setFocusable(false);
        fanxianAdapter = new RebateWaitingAdapter(getContext(), fanxianList);
        rvFanxianList.setAdapter(fanxianAdapter);

        fanxianAdapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), BackMoneyWithDrawActivity.class);
                // The fee is passed already formatted as text, next to the raw order id.
                intent.putExtra("data", NumberFormatter.format(fanxianList.get(position).getRebateFee()));
                intent.putExtra("id", fanxianList.get(position).getID());
                startActivity(intent);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A visible no-data view means the rebate list is empty, so load-more pages the
                // goods grid instead.
                if (layNoData.getVisibility() == View.VISIBLE)
                    loadGoods(false);
                else
                    loadFanxian(false);
            }
        });
    }

    /**
     * The page is advanced before the request is sent and is rolled back if a load-more request fails.
     */
    private void loadFanxian(final boolean refresh) {
        if (refresh) {
            fanxianPage = 1;
        } else {
            fanxianPage++;
        }
        // Requests twenty rebate orders per page, with the status argument 0.
        subscription.add(ServiceFactory.getCommonApi().getRebateOrderList(0, fanxianPage, 20L).compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber(getContext()) {
                    @Override
                    protected void onSuccess(Object data) {
                        handleFanxian((ResponseModel<FanxianBean>) data);
                    }

                    @Override
                    protected void onFailure(Throwable e, int errorType) {
                        super.onFailure(e, errorType);
                        if (!refresh) {
                            fanxianPage--;
                        }
                        // Ends the load-more indicator as failed, for a failed refresh as well as
                        // a failed load-more.
                        refreshLayout.finishLoadMore(false);
                    }

                    protected void handleFanxian(ResponseModel<FanxianBean> fanxianResponseModel) {
                        if (fanxianResponseModel.getCodeStatus() == 1) {
                            if (fanxianResponseModel.data != null) {
                                if (refresh) {
                                    fanxianList.clear();
                                }
                                fanxianList.addAll(fanxianResponseModel.data.getList());
                                // The empty view and the rebate list swap visibility after every
                                // successful response, so a later non-empty reload brings the list
                                // back.
                                if (fanxianList.size() == 0 || fanxianList == null) {
                                    rvFanxianList.setVisibility(View.GONE);
                                    layNoData.setVisibility(View.VISIBLE);
                                } else {
                                    rvFanxianList.setVisibility(View.VISIBLE);
                                    layNoData.setVisibility(View.GONE);
                                }
                                fanxianAdapter.notifyDataSetChanged();
                                refreshLayout.finishRefresh();
                                // No-more is flagged once the loaded count reaches the total, e.g.
                                // 20, 40, then 45 of 45 after the third page; an empty result is
                                // never flagged no-more because of the size-above-zero test.
                                refreshLayout.finishLoadMore(500, true, fanxianList.size() > 0 && fanxianList.size() >= fanxianResponseModel.data.getTotalCount() ? true : false);
                            }
                        } else {
                            ToastUtils.showToast(App.getContext(), fanxianResponseModel.getMessage());
                        }
                    }
                }));
    }

    private void loadGoods(final boolean refresh) {
        if (refresh) {
            goodsPage = 1;
        } else//上啦刷新
        {
            goodsPage++;
        }
        // Requests twenty goods per page for column 1, passing this device's id.
        subscription.add(ServiceFactory.getCommonApi().getColumnGoodsList(1L, CommonUtils.getDeviceId2(App.getContext()), goodsPage, 20L).compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber(getContext()) {
                    @Override
                    protected void onSuccess(Object data) {
                        handleGoods((ResponseModel<ColumnGoodsListBean>) data);
                    }

                    @Override
                    protected void onFailure(Throwable e, int errorType) {
                        super.onFailure(e, errorType);
                        if (!refresh) {
                            goodsPage--;
                        }
                        refreshLayout.finishLoadMore(false);
                    }

                    protected void handleGoods(ResponseModel<ColumnGoodsListBean> goodsResponseModel) {
                        if (goodsResponseModel.getCodeStatus() == 1) {
                            if (goodsResponseModel.data != null) {
                                if (refresh) {
                                    goodsList.clear();
                                }
                                if (goodsResponseModel.data.getRows() != null) {
                                    goodsList.addAll(goodsResponseModel.data.getRows());
                                }
                                goodsAdapter.notifyDataSetChanged();
                                refreshLayout.finishRefresh();
                                // No total is checked here, so goods paging ends only when a page
                                // comes back with no rows, e.g. a full page of 20 followed by an
                                // empty page.
                                refreshLayout.finishLoadMore(500, true, (goodsResponseModel.data.getRows() == null || goodsResponseModel.data.getRows().size() == 0) ? true : false);
                            }
                        } else {
                            ToastUtils.showToast(App.getContext(), goodsResponseModel.getMessage());
                        }
                    }
                }));
    }


}
