/*
 * Shows a paged list of coupons requested with status "0". Beneath it sits a two-column grid of
 * hot recommended goods, visible only while the server reports zero such coupons. A
 * pull-to-refresh layout drives both lists: initData binds the view, builds adapters and calls
 * autoRefresh, and each refresh or load-more calls loadUnused and, when recommendNeeded is set,
 * loadRecommend. Each coupon response rewrites recommendNeeded, so it decides whether the next
 * gesture also requests recommendations; the first refresh requests both because the flag starts
 * true. Each response closes the refresh and load-more states itself, so the later of two
 * responses settles the final no-more-data state.
 */
package com.obdenix.uubaoku.module.my.favorites;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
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

public class CouponListFragment2 extends BaseFragment implements OnRefreshLoadMoreListener {

    private RecommendListAdapter recommendAdapter;
    private final UuApi apiService = ServiceFactory.getShopApi();
    /**
     * Page of the coupon list last requested; 1 after a refresh and raised by one on each
     * load-more.
     */
    private int pageIndex = 1;
    /**
     * Recommendation page counter, kept apart from the coupon page so the two lists advance
     * independently.
     */
    private int recommendPageIndex = 1;
    private List<HotTuijianGoodsBean.ListBean> recommends = new ArrayList<>();
    /**
     * Written by each coupon response (true only when the coupon total is zero) and read by
     * onRefresh and onLoadMore to decide whether to request recommendations.
     */
    private boolean recommendNeeded = true;
    private AlarmBinding binding;
    /**
     * Backing list handed to couponAdapter; it is mutated in place rather than replaced, then
     * announced with notifyDataSetChanged.
     */
    private List<UnusedBean.ListBean> unusedItems;
    private CouponAdapter couponAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon_list;
    }

    public static CouponListFragment2 newInstance() {
        // The bundle is empty; no extras are passed in.
        Bundle args = new Bundle();
        CouponListFragment2 fragment = new CouponListFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Binding must exist before the setup method, which dereferences it.
        binding = DataBindingUtil.bind(rootView);
        initViews();
        // Starts a refresh through the layout so the first load goes through onRefresh; this
        // relies on initViews having registered the listener first.
        binding.refreshLayout.autoRefresh();

    }

    private void initViews() {
        binding.recycleView.setBackgroundColor(Color.parseColor("#ffffff"));
        unusedItems = new ArrayList<>();
        couponAdapter = new CouponAdapter(getContext(), unusedItems, 0);
        binding.recycleView.setAdapter(couponAdapter);

        // Two columns where adapter position 0 spans both and every other position takes one, e.g.
        // position 0 full width, positions 1 and 2 side by side on the next row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == 0 ? 2 : 1;
            }
        });
        binding.recyclerViewRecommend.setLayoutManager(gridLayoutManager);
        recommendAdapter = new RecommendListAdapter(context, recommends, 7);
        binding.recyclerViewRecommend.setAdapter(recommendAdapter);

        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Coupons are reloaded on each refresh; recommendations only when the last coupon response
        // found none.
        loadUnused(true);
        if (recommendNeeded)
            loadRecommend(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more asks for the next page of coupons and, while recommendations are shown, of
        // recommendations too.
        loadUnused(false);
        if (recommendNeeded)
            loadRecommend(false);
    }

    /**
     * 未使用的优惠券
     */
    private void loadUnused(boolean refresh) {
        // Refresh resets to page 1; otherwise the counter moves on before the request is sent,
        // e.g. after a refresh the first load-more asks for page 2.
        pageIndex = refresh ? 1 : pageIndex + 1;
        // Requests 20 coupons per page with status "0" for the current user; results switch to the
        // main thread, and the subscription joins the base fragment's holder.
        subscription.add(apiService.getCouponList(App.getInstance().getCurrentUserId(), "0", pageIndex, 20L)
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new CommonSubscriber<UnusedBean>(context) {
                    @Override
                    public void onDataReceived(UnusedBean unusedBean) {
                        // A refresh replaces the list with page 1; a load-more appends to what is
                        // held.
                        if (refresh)
                            unusedItems.clear();
                        unusedItems.addAll(unusedBean.getList());
                        couponAdapter.notifyDataSetChanged();
                        // Zero coupons shows the recommendation grid and lets later gestures fetch
                        // it; any coupon hides it and stops those fetches.
                        if (unusedBean.getTotalCount() == 0) {
                            recommendNeeded = true;
                            binding.recyclerViewRecommend.setVisibility(View.VISIBLE);
                        } else {
                            recommendNeeded = false;
                            binding.recyclerViewRecommend.setVisibility(View.GONE);
                        }
                        binding.refreshLayout.finishRefresh();
                        // Closes load-more after 500 ms; while recommendations are hidden, no more
                        // data once the coupons held reach the total, e.g. 40 of 40 after two pages of 20.
                        binding.refreshLayout.finishLoadMore(500, true, !recommendNeeded && unusedItems.size() >= unusedBean.getTotalCount());

                    }

                    @Override
                    protected void onFailure(Throwable e, int code) {
                        // Failure ends both indicators as unsuccessful without touching the lists
                        // or the page counter.
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                    }
                }));
    }

    private void loadRecommend(boolean refresh) {
        // Same scheme as the coupon page: 1 on refresh, otherwise one more than the last request.
        recommendPageIndex = refresh ? 1 : recommendPageIndex + 1;
        subscription.add(ServiceFactory.getPayApi().getHotRecommendGoods(App.getInstance().getCurrentUserId(), recommendPageIndex, 20)
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new CommonSubscriber<HotTuijianGoodsBean>(context) {
                    @Override
                    public void onDataReceived(HotTuijianGoodsBean hotTuijianGoodsBean) {
                        if (refresh)
                            recommends.clear();
                        recommends.addAll(hotTuijianGoodsBean.getList());
                        recommendAdapter.notifyDataSetChanged();

                        binding.refreshLayout.finishRefresh();
                        // Load-more ends after 500 ms and reports no more data once held goods
                        // reach the server total, e.g. 40 held against a total of 35 after two
                        // pages of 20.
                        binding.refreshLayout.finishLoadMore(500, true, recommends.size() >= hotTuijianGoodsBean.getTotalCount());
                        // The click listener is set again on each response; it reads recommends
                        // when clicked, so the position maps to the current list, and the goods id
                        // is passed as a string.
                        recommendAdapter.setOnItemClickListener((v, position) -> showGoodsSpecPopup(0, recommends.get(position).getGoodsId() + ""));
                    }

                    @Override
                    protected void onFailure(Throwable e, int code) {
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                    }
                }));
    }
}
