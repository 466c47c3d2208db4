/*
 * Shows the current user's commission records, paged, filtered by a type chosen in a popup and by
 * the order-number text. initData builds the views and auto-refreshes, and onRefresh loads page 1
 * of the commissions and, while in goods mode, page 1 of the recommended goods. Each commission
 * response sets hasGoodsMode from the total count and toggles the search bar, goods grid and
 * title-bar button to match. onLoadMore reads that flag to pick which list to extend. The filter
 * popup is built on first use and then reused.
 */
package com.obdenix.uubaoku.module.my.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApi;
import com.obdenix.uubaoku.databinding.OrderListBinding;
import com.obdenix.uubaoku.databinding.SelectTabBinding;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.group.decoration.SpaceItemDecoration2;
import com.obdenix.uubaoku.module.my.adapter.CommissionDetailAdapter;
import com.obdenix.uubaoku.module.my.model.GetBeeComissionDetailBean;
import com.obdenix.uubaoku.module.recommend.adapter.RecommendListAdapter;
import com.obdenix.uubaoku.module.recommend.model.HotTuijianGoodsBean;
import com.obdenix.uubaoku.observable.CommonSubscriber;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Commission detail list, filtered by commissionType and the order-number field. When the server
 * reports no records, a recommended-goods grid replaces it. Each list keeps its own page counter.
 */
public class GatherHoneyActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    private OrderListBinding binding;
    private List<GetBeeComissionDetailBean.ListBean> beans;
    private CommissionDetailAdapter adapter;
    /**
     * Null until the first tap on the chooser; later taps show the same instance again.
     */
    private PopupWindow filterPopup;//tab筛选
    /**
     * Set to "0", "1" or "2" by the three popup options and sent to the server as it is.
     */
    private String commissionType = "0";
    /**
     * Used by loadCommissionDetails. loadHotGoods keeps its own counter in goodsPage.
     */
    private int page = 1;
    private int goodsPage = 1;
    /**
     * The shop API, fetched once; loadHotGoods calls the pay API instead.
     */
    private final UuApi service = ServiceFactory.getShopApi();
    private RecommendListAdapter goodsAdapter;//推荐商品列表
    private List<HotTuijianGoodsBean.ListBean> goodsList = new ArrayList<>();
    /**
     * Starts true, so the first refresh also loads goods. Each commission response then resets it
     * from the total count.
     */
    private boolean hasGoodsMode = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gather_honey;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        binding = DataBindingUtil.bind(findViewById(R.id.root_layout));

        initViews();

        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        // Starts a refresh, which calls onRefresh and so runs the first loads.
        binding.refreshLayout.autoRefresh();
    }

    private void initViews() {
        binding.includeTitleBar.tvTitle.setText("采蜜金明细");
        binding.includeTitleBar.btnBack.setOnClickListener(v -> finish());
        // In goods mode the search bar is hidden, so the title-bar button forwards to the chooser
        // to keep the filter reachable.
        binding.includeTitleBar.tvRight.setOnClickListener(v -> binding.includeSearch.chooseText.performClick());
        // Shows the chooser as open (orange text, up arrow); the popup's dismiss listener restores
        // gray text and a down arrow. The popup hangs below the search bar when it is visible,
        // else below the title bar.
        binding.includeSearch.chooseText.setOnClickListener(v -> {
            binding.includeSearch.chooseText.setText("筛选");
            binding.includeSearch.iconImage.setBackgroundResource(R.drawable.ic_spinner_yellow_up_arrow);
            binding.includeSearch.chooseText.setTextColor(Color.parseColor("#FFA019"));
            if (filterPopup != null) {
                if(binding.includeSearch.container.getVisibility() == View.VISIBLE)
                    filterPopup.showAsDropDown(binding.includeSearch.container);
                else
                    filterPopup.showAsDropDown(binding.includeTitleBar.rootLayout);
            }
            else
                showFilterPopup();
        });
        // The keyboard is hidden before the check. An empty order number shows a toast and sends
        // nothing, though refresh and the filter options still send an empty one.
        binding.includeSearch.inputEdit.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                binding.includeSearch.inputEdit.clearFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(binding.includeSearch.inputEdit.getWindowToken(), 0);
                if(TextUtils.isEmpty(binding.includeSearch.inputEdit.getText())) {
                    ToastUtils.showToast(this, "请输入订单号");
                    return false;
                }
                loadCommissionDetails(true);
            }
            return false;
        });

        binding.recyclerView.addItemDecoration(new SpaceItemDecoration2(1, this, "TOP"));
        beans = new ArrayList<>();
        adapter = new CommissionDetailAdapter(this, beans);
        binding.recyclerView.setAdapter(adapter);

        GridLayoutManager manager = new GridLayoutManager(context, 2);
        // Position 0 spans both columns and every other item takes one, so positions 1 and 2 share
        // the second row.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0)
                    return 2;
                return 1;
            }
        });
        binding.recommendRecyclerView.setLayoutManager(manager);
        goodsAdapter = new RecommendListAdapter(context, goodsList, 5);
        binding.recommendRecyclerView.setAdapter(goodsAdapter);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadCommissionDetails(true);
        if (hasGoodsMode)
            loadHotGoods(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more goes to goods in goods mode, otherwise to the commission list.
        if (!hasGoodsMode)
            loadCommissionDetails(false);
        else
            loadHotGoods(false);
    }

    private void loadCommissionDetails(boolean refresh) {
        page = refresh ? 1 : page + 1;
        // The order number is read from the field at request time, so refresh, load-more and the
        // filter options all use its current text.
        rxSubscriptions.add(
            service.getBeeCommissionDetail(
                    App.getInstance().getCurrentUserId(),
                    commissionType,
                    binding.includeSearch.inputEdit.getText().toString(),
                    page,
                    20L)
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new CommonSubscriber<GetBeeComissionDetailBean>(this) {
                    @Override
                    public void onDataReceived(GetBeeComissionDetailBean bean) {
                        if (refresh)
                            beans.clear();
                        beans.addAll(bean.getList());
                        adapter.notifyDataSetChanged();

                        // no records: show the recommended goods instead
                        if (bean.getTotalCount() == 0) {
                            binding.includeSearch.container.setVisibility(View.GONE);
                            // Flipping the flag here routes the next load-more to the goods list.
                            // The goods already loaded stay in goodsList while hidden.
                            hasGoodsMode = true;
                            binding.recommendRecyclerView.setVisibility(View.VISIBLE);
                            binding.includeTitleBar.tvRight.setVisibility(View.VISIBLE);
                            binding.includeTitleBar.tvRight.setText("筛选");
                        }
                        else {
                            binding.includeSearch.container.setVisibility(View.VISIBLE);
                            hasGoodsMode = false;
                            binding.recommendRecyclerView.setVisibility(View.GONE);
                            binding.includeTitleBar.tvRight.setVisibility(View.GONE);
                        }

                        // In goods mode this response leaves the load-more state alone, so only
                        // loadHotGoods decides whether more goods remain.
                        binding.refreshLayout.finishRefresh();
                        if (!hasGoodsMode)
                            binding.refreshLayout.finishLoadMore(500, true, beans.size() >= bean.getTotalCount());
                    }

                    @Override
                    protected void onFailure(Throwable e, int code) {
                        // Both calls report failure so whichever indicator is running stops.
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                    }
                }));
    }

    private void loadHotGoods(boolean refresh) {
        // Uses its own counter, so a commission refresh leaves this paging alone.
        goodsPage = refresh ? 1 : goodsPage + 1;
        // Page size 20, the same as the commission list.
        rxSubscriptions.add(
                ServiceFactory.getPayApi()
                        .getHotRecommendGoods(App.getInstance().getCurrentUserId(), goodsPage, 20)
                        .compose(RxTransformers.ioMainTransformer())
                        .subscribe(new CommonSubscriber<HotTuijianGoodsBean>(this) {
                            @Override
                            public void onDataReceived(HotTuijianGoodsBean bean) {
                                if (refresh)
                                    goodsList.clear();
                                goodsList.addAll(bean.getList());
                                goodsAdapter.notifyDataSetChanged();

                                binding.refreshLayout.finishRefresh();
                                // Ends paging once the loaded goods reach the server's total, as
                                // the commission list does.
                                binding.refreshLayout.finishLoadMore(500, true, goodsList.size() >= bean.getTotalCount());

                                // Set again on every response. It reads goodsList when clicked, so
                                // the position always indexes the current list.
                                goodsAdapter.setOnItemClickListener((view, position) -> {
                                    showUsualGoodsGuigePopuWindow(0, goodsList.get(position).getGoodsId()+ "");
                                });
                            }

                            @Override
                            protected void onFailure(Throwable e, int code) {
                                binding.refreshLayout.finishRefresh(false);
                                binding.refreshLayout.finishLoadMore(false);
                            }
                        }));
    }

    /**
     * Builds the filter popup with three options. Each option highlights itself red with white
     * text, resets the other two to gray, dismisses the popup, sets commissionType and reloads the
     * commissions from page 1.
     */
    private void showFilterPopup() {
        try {
            LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popView = inflater.inflate(R.layout.pup_top_category_choose, null);
            final SelectTabBinding selectTabBinding = DataBindingUtil.bind(popView);
            filterPopup = new PopupWindow(popView,
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // This option selects type "0".
            selectTabBinding.dText.setOnClickListener(v -> {
                selectTabBinding.dText.setBackgroundResource(R.drawable.bg_but_red);
                selectTabBinding.dText.setTextColor(ContextCompat.getColor(this,R.color.white));
                selectTabBinding.threeText.setBackgroundResource(R.drawable.shape_gray_bian4);
                selectTabBinding.threeText.setTextColor(ContextCompat.getColor(this,R.color.tv_gray3));
                selectTabBinding.allText.setBackgroundResource(R.drawable.shape_gray_bian4);
                selectTabBinding.allText.setBackgroundResource(R.drawable.shape_gray_bian4);
                selectTabBinding.allText.setTextColor(ContextCompat.getColor(this,R.color.tv_gray3));
                filterPopup.dismiss();
                commissionType = "0";
                loadCommissionDetails(true);
            });
            // The listener goes on the view found by that id within threeText; choosing it selects
            // type "1".
            selectTabBinding.threeText.findViewById(R.id.tet_s_d).setOnClickListener(v -> {
                selectTabBinding.threeText.setBackgroundResource(R.drawable.bg_but_red);
                selectTabBinding.threeText.setTextColor(ContextCompat.getColor(this,R.color.white));
                selectTabBinding.dText.setBackgroundResource(R.drawable.shape_gray_bian4);
                selectTabBinding.dText.setTextColor(ContextCompat.getColor(this,R.color.tv_gray3));
                selectTabBinding.allText.setBackgroundResource(R.drawable.shape_gray_bian4);
                selectTabBinding.allText.setTextColor(ContextCompat.getColor(this,R.color.tv_gray3));
                filterPopup.dismiss();
                commissionType = "1";
                loadCommissionDetails(true);
            });
            // The listener goes on the view found by that id within allText; choosing it selects
            // type "2".
            selectTabBinding.allText.findViewById(R.id.tet_s_3).setOnClickListener(v -> {
                selectTabBinding.allText.setBackgroundResource(R.drawable.bg_but_red);
                selectTabBinding.allText.setTextColor(ContextCompat.getColor(this,R.color.white));
                selectTabBinding.dText.setBackgroundResource(R.drawable.shape_gray_bian4);
                selectTabBinding.dText.setTextColor(ContextCompat.getColor(this,R.color.tv_gray3));
                selectTabBinding.threeText.setBackgroundResource(R.drawable.shape_gray_bian4);
                selectTabBinding.threeText.setTextColor(ContextCompat.getColor(this,R.color.tv_gray3));
                filterPopup.dismiss();
                commissionType = "2";
                loadCommissionDetails(true);
            });

            // Focusable with a background set, the popup closes when the user touches outside it.
            filterPopup.setFocusable(true);
            filterPopup.setBackgroundDrawable(new BitmapDrawable());
            if(binding.includeSearch.container.getVisibility() == View.VISIBLE)
                filterPopup.showAsDropDown(binding.includeSearch.container);
            else
                filterPopup.showAsDropDown(binding.includeTitleBar.rootLayout);
            // Runs on every dismissal, including after an option is chosen, and returns the
            // chooser to its closed look.
            filterPopup.setOnDismissListener(() -> {
                binding.includeSearch.chooseText.setText("筛选");
                binding.includeSearch.chooseText.setTextColor(Color.parseColor("#666666"));
                binding.includeSearch.iconImage.setBackgroundResource(R.drawable.ic_spinner_gray_down_arrow);
            });
        }catch (Exception e){
            // If building fails, the stack trace is printed and the chooser's next tap tries again
            // whenever filterPopup was never assigned.
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the dark status-bar font set in initData.
        ActivityUtil.resetStatusBar(this);
    }
}
