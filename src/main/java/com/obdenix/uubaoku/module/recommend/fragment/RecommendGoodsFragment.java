/*
 * Shows a fixed list of goods in a two-column grid, with an empty view when there are none.
 * initData disables pull-to-refresh and load-more and sets up the grid, and onLazyLoad calls
 * showGoods. showGoods chooses which view is visible, creates the adapter once or refreshes it,
 * and sets a click listener that opens the goods detail screen for the tapped item.
 */
package com.obdenix.uubaoku.module.recommend.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.newmain.fragment.LazyLoadFragment;
import com.obdenix.uubaoku.module.recommend.adapter.ShowkerGoodsAdapter;
import com.obdenix.uubaoku.module.recommend.view.GridSpacingDecoration;
import com.obdenix.uubaoku.module.xiukeshop.model.ShowkerListBean;
import com.obdenix.uubaoku.navigation.Navigator;

import java.util.List;

/**
 * goodsList and userInfo are never assigned in this class. They must be set before showGoods runs,
 * or the empty view is shown.
 */
public class RecommendGoodsFragment extends LazyLoadFragment {

    Context activityContext;
    @BindView(R.id.remmend_recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.showker_smartrefresh)
    SmartRefreshLayout showkerSmartrefresh;
    @BindView(R.id.lay_nodata)
    LinearLayout layNodata;
    List<ShowkerListBean.HotGoodsListBean> goodsList;
    ShowkerListBean.UserInfoBean userInfo;
    ShowkerGoodsAdapter adapter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The activity is kept so the layout manager can be built in initViews.
        activityContext = getActivity();
        initViews();
    }

    private void initViews() {
        // All drag and trigger rates are 1.0, and both refresh and load-more are turned off, so
        // the layout only hosts the list.
        showkerSmartrefresh.setDragRate(1.0f);
        showkerSmartrefresh.setHeaderMaxDragRate(1.0f);
        showkerSmartrefresh.setFooterMaxDragRate(1.0f);
        showkerSmartrefresh.setHeaderTriggerRate(1.0f);
        showkerSmartrefresh.setFooterTriggerRate(1.0f);
        showkerSmartrefresh.setEnableRefresh(false);
        showkerSmartrefresh.setEnableLoadMore(false);

        GridLayoutManager manager = new GridLayoutManager(activityContext, 2, GridLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(manager);
        // The second argument, 2, matches the span count of the grid.
        recycleView.addItemDecoration(new GridSpacingDecoration(10, 2));
    }


    public void showGoods() {
        // A null list is treated the same as an empty one.
        if (goodsList == null || goodsList.size() == 0) {
            layNodata.setVisibility(View.VISIBLE);
            recycleView.setVisibility(View.GONE);
        } else {
            layNodata.setVisibility(View.GONE);
            recycleView.setVisibility(View.VISIBLE);
            // The adapter is built on the first non-empty call. Later calls pass the current list
            // to updateGoods.
            if (adapter == null) {
                adapter = new ShowkerGoodsAdapter(getContext(), goodsList);
                recycleView.setAdapter(adapter);
            } else {
                adapter.updateGoods(goodsList);
            }
            // The listener is set again on each call. It reads goodsList and userInfo when a click
            // happens, so userInfo must not be null by then.
            adapter.setOnItemClickListener(new ShowkerGoodsAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    UUGoods gd = new UUGoods();
                    // The numeric goods id is turned into a string for UUGoods.GoodsId, and
                    // userInfo's follow id goes to the navigator as a string too.
                    gd.GoodsId = goodsList.get(position).getGoodsId() + "";
                    Navigator.openGoodsDetailWithXiuke(userInfo.getFollowXiuKeId() + "", gd);
                }
            });
        }
    }

    @Override
    public void onLazyLoad() {
        showGoods();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_showker_recmmend_shop;
    }
}
