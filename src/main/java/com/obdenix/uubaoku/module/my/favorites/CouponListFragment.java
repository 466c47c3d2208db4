/*
 * Shows the user's coupons and, when the coupon total is zero, a two-column grid of recommended
 * goods below them. A refresh or load-more on the single refresh layout calls loadUnused and,
 * while showRecommend is true, loadRecommend. Each of these loads keeps its own page counter and
 * fills a list its adapter already holds. The coupon response sets showRecommend, which decides
 * the loads for the next gesture. Both responses finish the same refresh layout, so whichever
 * answers first ends the refresh animation.
 */
package com.obdenix.uubaoku.module.my.favorites;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApi;
import com.obdenix.uubaoku.databinding.AlarmBinding;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.my.adapter.CouponAdapter;
import com.obdenix.uubaoku.module.my.model.UnusedBean;
import com.obdenix.uubaoku.module.recommend.adapter.RecommendListAdapter;
import com.obdenix.uubaoku.module.recommend.model.HotTuijianGoodsBean;
import com.obdenix.uubaoku.observable.CommonSubscriber;
import com.obdenix.uubaoku.observable.RxTransformers;

import java.util.ArrayList;
import java.util.List;

public class CouponListFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    private AlarmBinding binding;
    private CouponAdapter unusedAdapter;
    /**
     * Held by unusedAdapter from initViews on; loads clear and refill this same list instead of
     * replacing it, so the adapter sees each change.
     */
    private List<UnusedBean.ListBean> unusedList;
    private final UuApi apiService = ServiceFactory.getShopApi();
    private int page = 1;
    private int recommendPage = 1;
    /**
     * Starts true so the first refresh also fetches recommendations; after that only the coupon
     * total in loadUnused sets it.
     */
    private boolean showRecommend = true;
    /**
     * Created here and held by recommendAdapter, so like unusedList it is only cleared and
     * appended in place.
     */
    private List<HotTuijianGoodsBean.ListBean> recommendList = new ArrayList<>();
    private RecommendListAdapter recommendAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // initViews binds the view and registers this listener, so it must run before
        // refreshLayout.autoRefresh().
        initViews();
        binding.refreshLayout.autoRefresh();
    }

    private void initViews() {
        binding = DataBindingUtil.bind(rootView);
        unusedList = new ArrayList<>();
        unusedAdapter = new CouponAdapter(getContext(), unusedList, 2);
        binding.recycleView.setAdapter(unusedAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        // With two columns, position 0 takes the whole row and the rest pair up: 0 alone, then 1
        // and 2, then 3 and 4.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == 0 ? 2 : 1;
            }
        });
        binding.recyclerViewRecommend.setLayoutManager(gridLayoutManager);
        recommendAdapter = new RecommendListAdapter(context, recommendList, 7);
        binding.recyclerViewRecommend.setAdapter(recommendAdapter);
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    public static CouponListFragment newInstance() {
        // The bundle is empty; nothing in this fragment reads its arguments.
        Bundle args = new Bundle();
        CouponListFragment fragment = new CouponListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // showRecommend is read before this coupon request answers, so it still holds the result
        // of the previous coupon load.
        loadUnused(true);
            if (showRecommend) {
                loadRecommend(true);
            }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadUnused(false);
            if (showRecommend) {
            loadRecommend(false);
        }
    }

    private void loadUnused(boolean isRefresh) {
        // Refresh gives page 1, and load-more after page 1 asks
        // for page 2.
        page = !isRefresh ? 1 + page : 1;
        subscription.add(apiService.getCouponList(App.getInstance().getCurrentUserId(), "3", page, 20L)
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new CommonSubscriber<UnusedBean>(context) {

                    @Override
                    public void onDataReceived(UnusedBean unused) {
                        // A refresh drops the old items; a load-more appends the new page after
                        // them.
                        if (isRefresh) unusedList.clear();
                        unusedList.addAll(unused.getList());
                        unusedAdapter.notifyDataSetChanged();
                        // A total of zero shows the recommendation grid and keeps later gestures
                        // loading it; any coupons hide the grid and stop those loads.
                        if (unused.getTotalCount() == 0) {
                            showRecommend = true;
                            binding.recyclerViewRecommend.setVisibility(View.VISIBLE);
                        } else {
                            showRecommend = false;
                            binding.recyclerViewRecommend.setVisibility(View.GONE);
                        }
                        binding.refreshLayout.finishRefresh();
                        // Reports no more data only when recommendations are hidden and every
                        // coupon is loaded, e.g. 40 of 40; while recommendations show, load-more
                        // stays open for them.
                        binding.refreshLayout.finishLoadMore(500, true, !showRecommend && unusedList.size() >= unused.getTotalCount());
                    }

                    @Override
                    protected void onFailure(Throwable e, int code) {
                        // Both calls are made because the failed request may have come from either
                        // a refresh or a load-more.
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                    }
                }));
    }

    /**
     * Uses its own page counter, separate from loadUnused.
     */
    private void loadRecommend(boolean isRefresh) {
        // A refresh restarts at 1 and each load-more adds one, so the third load-more after a
        // refresh asks for page 4.
        recommendPage = !isRefresh ? 1 + recommendPage : 1;
        subscription.add(
                ServiceFactory.getPayApi().getHotRecommendGoods(App.getInstance().getCurrentUserId(),recommendPage,20)
                        .compose(RxTransformers.ioMainTransformer())
                        .subscribe(new CommonSubscriber<HotTuijianGoodsBean>(context){

                            @Override
                            public void onDataReceived(HotTuijianGoodsBean hotTuijianGoodsBean) {
                                if (isRefresh) recommendList.clear();
                                recommendList.addAll(hotTuijianGoodsBean.getList());
                                recommendAdapter.notifyDataSetChanged();
                                binding.refreshLayout.finishRefresh();
                                // Judges no more data by the recommendation total alone, e.g. 60
                                // loaded of 60 closes load-more.
                                binding.refreshLayout.finishLoadMore(500, true, recommendList.size() >= hotTuijianGoodsBean.getTotalCount());

                                // Set again after every response; it reads recommendList at click
                                // time, so the popup gets the goods at the clicked position in the
                                // current list.
                                recommendAdapter.setOnItemClickListener((v, position) -> showGoodsSpecPopup(0,
                                        recommendList.get(position).getGoodsId()+""));
                            }

                            @Override
                            protected void onFailure(Throwable e, int code) {
                                binding.refreshLayout.finishRefresh(false);
                                binding.refreshLayout.finishLoadMore(false);
                            }
                        })
        );
    }
}
