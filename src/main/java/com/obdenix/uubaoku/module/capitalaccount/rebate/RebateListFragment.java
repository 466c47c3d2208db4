/*
 * Shows the user's rebate orders in a list; when there are none, it switches to an empty-state
 * layout with a grid of recommended goods. The goods grid loads its first page once, during data
 * setup, while the rebate list reloads from page 1 on every onResume. The refresh layout allows
 * only load-more, and each load-more goes to whichever list is showing, judged by the empty-state
 * layout's visibility. Both loaders advance their page before sending the request and step it back
 * on failure.
 */
package com.obdenix.uubaoku.module.capitalaccount.rebate;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.capitalaccount.adapter.RebateAdapter;
import com.obdenix.uubaoku.module.capitalaccount.model.FanxianBean;
import com.obdenix.uubaoku.module.goods.model.ColumnGoodsListBean;
import com.obdenix.uubaoku.module.recommend.adapter.RecommendListAdapter;
import com.obdenix.uubaoku.observable.BasicSubscriber;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的返现的列表,有记录显示列表，无记录显示商品
 */
public class RebateListFragment extends BaseFragment {
   /**
    * These views are looked up in initViews from the host activity's layout.
    */
   protected RecyclerView rebateRecycler;
    protected RecyclerView noDataRecycler;
    protected LinearLayout noDataLayout;
    protected SmartRefreshLayout refreshLayout;

    private  List<FanxianBean.ListBean> rebateList;
    private RebateAdapter rebateAdapter;
    private  List<ColumnGoodsListBean.RowsBean> goodsList ;
    private RecommendListAdapter goodsAdapter;

    /**
     * Holds the last page requested for each list. A load-more raises it before the request, and a
     * failed load-more lowers it again.
     */
    long rebatePage = 1;
    long goodsPage = 1;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rebated;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // initViews must run first, because it creates goodsList and goodsAdapter, which the goods
        // response fills.
        initViews();
        loadGoodsList(true);
    }

    /**
     * Reloading here refreshes the rebate orders each time the fragment resumes, for example on
     * return from another screen, and decides again which layout is shown.
     */
    @Override
    public void onResume() {
        super.onResume();
       loadRebateList(true);
    }

    private void initViews() {
        rebateList = new ArrayList<>();
        goodsList = new ArrayList<>();
        rebateRecycler = (RecyclerView) getActivity().findViewById(R.id.rec_rebate);
        noDataRecycler = (RecyclerView) getActivity().findViewById(R.id.rec_nodata);
        noDataLayout = (LinearLayout) getActivity().findViewById(R.id.lay_no_data);
        refreshLayout = (SmartRefreshLayout) getActivity().findViewById(R.id.smartrefesh1);
        // Pull-to-refresh is turned off; only the load-more gesture triggers requests.
        refreshLayout.setEnableRefresh(false);
        GridLayoutManager goodsManager = new GridLayoutManager(context, 2);
        // With two columns, position 0 takes a whole row on its own and later items pair up; for
        // example, positions 1 and 2 share the second row.
        goodsManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 第一项占据两列，其余项各占一列
                return position == 0 ? 2 : 1;
            }
        });
        noDataRecycler.setLayoutManager(goodsManager);
        noDataRecycler.setNestedScrollingEnabled(false);
        noDataRecycler.setFocusable(false);
        goodsAdapter = new RecommendListAdapter(context, 16,goodsList);
        noDataRecycler.setAdapter(goodsAdapter);

        rebateRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        rebateRecycler.setNestedScrollingEnabled(false);
        rebateRecycler.setFocusable(false);
         rebateAdapter = new RebateAdapter(getContext(),rebateList);
        rebateRecycler.setAdapter(rebateAdapter);

        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The empty-state layout is visible only after a successful rebate response with
                // no orders. In that case load-more pages the goods; otherwise it pages the rebate
                // orders.
                if(noDataLayout.getVisibility()==View.VISIBLE){
                    loadGoodsList(false);
                }else{
                    loadRebateList(false);
                }
            }
        });
    }

    private void loadRebateList(final boolean refresh){
        // For example, a refresh requests page 1, and a load-more after page 2 requests page 3. If
        // that fails, rebatePage goes back to 2, so the next attempt asks for page 3 again.
        rebatePage = refresh?1:rebatePage+1;
         // Requests pages of 20 orders; the first argument is passed as 1.
         subscription.add(ServiceFactory.getCommonApi().getRebateOrderList(1,rebatePage,20L)
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber<ResponseModel<FanxianBean>>(getContext()) {
                    @Override
                    protected void onSuccess(ResponseModel<FanxianBean> t) {
                        handleRebateResponse(t);
                    }

                    @Override
                    protected void onFailure(Throwable tr, int flag) {
                        super.onFailure(tr, flag);
                        if (!refresh){
                            rebatePage--;
                        }
                        // Ends the load-more as failed, so the footer can be used again.
                        refreshLayout.finishLoadMore(false);
                    }

                    protected void handleRebateResponse(ResponseModel<FanxianBean> model){
                        // Code status 1 is the success path. Any other status shows the server
                        // message, and a null data body changes nothing.
                        if (model.getCodeStatus() == 1){
                            if (model.data != null){
                                if (refresh){
                                    rebateList.clear();
                                }
                                rebateList.addAll(model.data.getList());
                                // Visibility is set both ways here, and the load-more listener
                                // reads it to choose which list to page.
                                if(rebateList.size() == 0 || rebateList==null){
                                    rebateRecycler.setVisibility(View.GONE);
                                    noDataLayout.setVisibility(View.VISIBLE);
                                }else{
                                    rebateRecycler.setVisibility(View.VISIBLE);
                                    noDataLayout.setVisibility(View.GONE);
                                }
                                rebateAdapter.notifyDataSetChanged();
                                refreshLayout.finishRefresh();
                                // Ends the load-more after 500 ms. No more data is flagged only
                                // when the list is non-empty and has reached the total; for
                                // example, a total of 45 in pages of 20 stops after page 3. An
                                // empty list keeps load-more open for the goods grid.
                                refreshLayout.finishLoadMore(500, true, rebateList.size() > 0 && rebateList.size()>=model.data.getTotalCount());
                            }
                        }else{
                            ToastUtils.showToast(App.getContext(), model.getMessage());
                        }
                    }
                }));
    }


    private void loadGoodsList(final boolean refresh){
        goodsPage = refresh?1:goodsPage+1;
        // Requests pages of 20 goods, passing 1L as the first argument and the device id.
        subscription.add(ServiceFactory.getCommonApi().getColumnGoodsList(1L,
                CommonUtils.getDeviceId2(App.getContext()),goodsPage,20L)
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber<ResponseModel<ColumnGoodsListBean>>(getContext()) {
                    @Override
                    protected void onSuccess(ResponseModel<ColumnGoodsListBean> t) {
                        handleGoodsResponse(t);
                    }

                    @Override
                    protected void onFailure(Throwable tr, int flag) {
                        super.onFailure(tr, flag);
                        if (!refresh){
                            goodsPage--;
                        }
                        refreshLayout.finishLoadMore(false);
                    }

                    protected void handleGoodsResponse(ResponseModel<ColumnGoodsListBean> model){
                        if (model.getCodeStatus() == 1){
                            if (model.data != null){
                                if (refresh){
                                    goodsList.clear();
                                }
                                if (model.data.getRows() != null){
                                    goodsList.addAll(model.data.getRows());
                                }
                                goodsAdapter.notifyDataSetChanged();
                                refreshLayout.finishRefresh();
                                // Goods paging ends only when a page comes back with null or no
                                // rows; the total count plays no part.
                                refreshLayout.finishLoadMore(500, true, model.data.getRows()==null || model.data.getRows().size()==0);
                            }
                        }else{
                            ToastUtils.showToast(App.getContext(), model.getMessage());
                        }
                    }
                }));
    }

}
