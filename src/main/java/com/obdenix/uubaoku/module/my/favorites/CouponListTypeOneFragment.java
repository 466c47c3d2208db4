/*
 * Shows a paged list of coupons requested with status "1", with a dismissible banner above it.
 * Below the list is a two-column grid of hot recommended goods, visible only while the server
 * reports zero such coupons. initData runs initViews, which binds the layout and wires adapters
 * and listeners, then autoRefresh starts the first load through onRefresh. Refresh and load-more
 * always request coupons, and request recommendations only while recommendNeeded is set; each
 * coupon response rewrites that flag from the coupon total. The coupon page is derived from how
 * many coupons are held, while recommendations keep their own counter in pageIndex.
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
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CouponListTypeOneFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    private List<UnusedBean.ListBean> unusedItems;
    private CouponAdapter couponAdapter;
    private RecommendListAdapter recommendAdapter;
    private final UuApi apiService = ServiceFactory.getShopApi();
    /**
     * Page counter for recommendations only; coupon pages are computed from the list size instead.
     */
    private int pageIndex = 1;
    private List<HotTuijianGoodsBean.ListBean> recommends = new ArrayList<>();
    /**
     * Starts true so the first refresh requests recommendations; each coupon response sets it true
     * only for a zero total.
     */
    private boolean recommendNeeded = true;
    private AlarmBinding binding;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon_list;
    }

    public static CouponListTypeOneFragment newInstance() {
        Bundle args = new Bundle();
        CouponListTypeOneFragment fragment = new CouponListTypeOneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // initViews also creates the binding, so it must run before autoRefresh dereferences it.
        initViews();
        binding.refreshLayout.autoRefresh();
    }


    private void initViews() {
        // Binding is created here, before any of the listener and adapter setup below reads it.
        binding = DataBindingUtil.bind(rootView);
        // Tapping the banner text shows a toast; the close view hides the whole banner.
        binding.alarmTextview.setOnClickListener(v -> ToastUtils.showToast(App.getContext(), "跳转到领取优惠券页面"));
        binding.closeView.setOnClickListener(v -> binding.alarmView.setVisibility(View.GONE));
        binding.recycleView.setBackgroundColor(Color.parseColor("#ffffff"));
        unusedItems = new ArrayList<>();
        // Same adapter as the other coupon list, built with 1 instead of 0 as its last argument.
        couponAdapter = new CouponAdapter(getContext(), unusedItems, 1);
        binding.recycleView.setAdapter(couponAdapter);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        // Grid item 0 spans both columns and later items one each, so items 1 and 2 share the
        // second row.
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
        // Every refresh reloads coupons; recommendations only when the last coupon total was zero.
        loadUnused(true);
        if (recommendNeeded)
            loadRecommend(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadUnused(false);
        if (recommendNeeded)
            loadRecommend(false);
    }

    /**
     * 未使用的优惠券
     */
    private void loadUnused(boolean refresh) {
        // Next page comes from what is held: with 40 coupons in the list, 40 / 20 + 1 asks for
        // page 3; a refresh asks for page 1.
        int couponPage = refresh ? 1 : unusedItems.size() / 20 + 1;
        // Status "1" and 20 per page, matching the divisor used for the page above.
        subscription.add(apiService.getCouponList(App.getInstance().getCurrentUserId(), "1", couponPage, 20L)
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new CommonSubscriber<UnusedBean>(context) {
                    @Override
                    public void onDataReceived(UnusedBean unusedBean) {
                        // Refresh drops held coupons so page 1 replaces them; otherwise the page
                        // is appended.
                        if (refresh)
                            unusedItems.clear();
                        unusedItems.addAll(unusedBean.getList());
                        couponAdapter.notifyDataSetChanged();
                        // A zero total shows the grid and keeps recommendations loading on later
                        // gestures; any coupon hides it and stops them.
                        if (unusedBean.getTotalCount() == 0) {
                            recommendNeeded = true;
                            binding.recyclerViewRecommend.setVisibility(View.VISIBLE);
                        } else {
                            recommendNeeded = false;
                            binding.recyclerViewRecommend.setVisibility(View.GONE);
                        }
                        binding.refreshLayout.finishRefresh();
                        // Load-more ends after 500 ms; no more data once held coupons reach the
                        // server total, e.g. 20 of 20; a zero total leaves recommendations loadable.
                        binding.refreshLayout.finishLoadMore(500, true, unusedBean.getTotalCount() > 0 && unusedItems.size() >= unusedBean.getTotalCount());

                    }

                    @Override
                    protected void onFailure(Throwable e, int code) {
                        // On failure both indicators finish as unsuccessful and the lists stay as
                        // they were.
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                    }
                }));
    }

    private void loadRecommend(boolean refresh) {
        // Refresh restarts at page 1; a load-more asks for the page after the last one requested.
        pageIndex = refresh ? 1 : pageIndex + 1;
        subscription.add(ServiceFactory.getPayApi().getHotRecommendGoods(App.getInstance().getCurrentUserId(), pageIndex, 20)
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new CommonSubscriber<HotTuijianGoodsBean>(context) {
                    @Override
                    public void onDataReceived(HotTuijianGoodsBean hotTuijianGoodsBean) {
                        if (refresh)
                            recommends.clear();
                        recommends.addAll(hotTuijianGoodsBean.getList());
                        recommendAdapter.notifyDataSetChanged();

                        binding.refreshLayout.finishRefresh();
                        // No more data once held goods reach the total, e.g. 20 held against a
                        // total of 20 after one page.
                        binding.refreshLayout.finishLoadMore(500, true, recommends.size() >= hotTuijianGoodsBean.getTotalCount());
                        // Reinstalled on each response; it looks the goods up in recommends at
                        // click time and passes its id as a string.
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
