/*
 * Shows a user's promotion-commission ledger: the total amount, a paged detail list with type and
 * state filters, and a grid of recommended goods that appears when the ledger is empty. initData
 * picks the user id and builds the views, then loads the total and starts a refresh. Each
 * pull-to-refresh or load-more reloads the detail list and, while the last detail response was
 * empty, the recommended goods too. Both lists share one refresh layout, and each request closes
 * the refresh or load-more state it opened. A date picker scrolls the detail list to the first row
 * from the chosen day.
 */
package com.obdenix.uubaoku.module.my.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApi;
import com.obdenix.uubaoku.databinding.WithdrawBinding;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.group.decoration.SpaceItemDecoration2;
import com.obdenix.uubaoku.module.my.adapter.GeneralizeGoldsAdapter;
import com.obdenix.uubaoku.module.my.model.GeneralizeGoldsBean;
import com.obdenix.uubaoku.module.my.model.GetMyComissionBean;
import com.obdenix.uubaoku.module.my.view.FilterPopupWindow;
import com.obdenix.uubaoku.module.newmain.item.ActionItem;
import com.obdenix.uubaoku.module.recommend.adapter.RecommendListAdapter;
import com.obdenix.uubaoku.module.recommend.model.HotTuijianGoodsBean;
import com.obdenix.uubaoku.observable.CommonSubscriber;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.NumberFormatter;
import com.obdenix.uubaoku.util.SpanUtils2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.Subscription;

public class GeneralizeGoldsActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    private String[] rangeOptions = {"全部", "当天", "3天内", "7天内", "15天内", "15-60天内"};
    private String[] typeOptions = {"全部", "单人", "日结", "月结"};

    /**
     * Type and state codes sent with every detail request; the filter listener changes them and
     * reloads from page 1.
     */
    private String typeFilter = "0";
    private String stateFilter = "0";

    /**
     * One-based page number of the detail list; loadGoldList sets it to 1 or increments it before
     * each request.
     */
    int pageIndex = 1;

    private WithdrawBinding binding;

    private final UuApi service = ServiceFactory.getShopApi();
    private List<GeneralizeGoldsBean.ListBean> goldList;
    private GeneralizeGoldsAdapter adapter;
    private FilterPopupWindow filterPopup;


    private List<HotTuijianGoodsBean.ListBean> goodsList = new ArrayList<>();

    private RecommendListAdapter recommendAdapter;

    /**
     * One-based page number for recommended goods, kept apart from the detail list's pageIndex.
     */
    private int recommendPageIndex = 1;

    /**
     * User whose ledger is shown. Both the total and the detail requests use it.
     */
    private String userId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_generalize_golds;
    }

    /**
     * True when the last detail response reported a total of zero. It starts true, so the first
     * refresh also loads the recommended goods.
     */
    private boolean isEmpty = true;
    private TimePickerView pickerView;
    private TextView tvNowTime, tvEndTime, tvConfirm, tvCancel;

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        binding = DataBindingUtil.bind(findViewById(R.id.root_layout));
        // An incoming "data" extra shows that user's ledger; without it the signed-in user's id is
        // used.
        if (getIntent().hasExtra("data")) {
            userId = getIntent().getStringExtra("data");
        } else {
            userId = App.getInstance().getCurrentUserId();
        }
        // Views, adapters and the refresh listener must exist before autoRefresh, because
        // autoRefresh calls back into onRefresh, which fills the adapters.
        initViews();
        loadCommission();
        binding.refreshLayout.autoRefresh();
    }


    private void initViews() {
        binding.includeTitleBar.tvTitle.setText("推广金明细");
        binding.includeTitleBar.tvRight.setText("筛选");
        binding.includeTitleBar.tvRight.setVisibility(View.VISIBLE);
        binding.includeTitleBar.btnBack.setOnClickListener(view -> finish());
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);

        // Withdrawal opens the extract screen as type "2", with the signed-in user's id rather
        // than userId.
        binding.withdrawButton.setOnClickListener(view -> startActivity(new Intent(context, GeneralizeExtractActivity.class).putExtra("type", "2").putExtra("xiukeid",App.getInstance().getCurrentUserId())));

        binding.recyclerView.addItemDecoration(new SpaceItemDecoration2(1, this, "TOP")); //分割线
        goldList = new ArrayList<>();
        adapter = new GeneralizeGoldsAdapter(this, goldList);
        binding.recyclerView.setAdapter(adapter);

        // Any callback from the detail adapter opens the date picker; the view and position it
        // passes are not used.
        adapter.setExternalListener((view, position) -> {
            showDatePicker();
        });

        binding.includeTitleBar.tvRight.setOnClickListener(view -> {

            // Builds a new popup only when none is showing, so a second tap while it is open does
            // nothing. The popup is as wide as the screen. Its height is the screen height minus
            // the title bar height and the top of the visible frame, so it fills the space below
            // the title bar.
            if (filterPopup == null || !filterPopup.isShowing()) {
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                Rect frame = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
                // 自定义筛选下拉列表
                filterPopup = new FilterPopupWindow(this, selectedStateIndex, selectedTypeIndex,
                        dm.widthPixels, dm.heightPixels - binding.includeTitleBar.rootLayout.getHeight() - frame.top);
                filterPopup.setListener(new FilterSelectListener()); // 设置监听器
                filterPopup.toggle(binding.includeTitleBar.rootLayout); // 以下拉方式显示popupwindow

                // The right button reads "确定" while the popup is open; the filter listener sets it
                // back to "筛选".
                binding.includeTitleBar.tvRight.setText("确定");
            }
        });

        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 takes both columns of the two-column grid and every later item takes
                // one, e.g. positions 1 and 2 share a row.
                if (position == 0)
                    return 2;
                else return 1;
            }
        });
        binding.recommendRecyclerView.setLayoutManager(layoutManager);
        recommendAdapter = new RecommendListAdapter(context, goodsList, 4);
        binding.recommendRecyclerView.setAdapter(recommendAdapter);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadGoldList(false);
        // isEmpty is read before the detail request returns, so it reflects the previous detail
        // response, not the one now being requested.
        if (isEmpty)
            loadRecommendGoods(false);
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadGoldList(true);
        if (isEmpty)
            loadRecommendGoods(true);
    }


    /**
     * 获取金额
     */
    private void loadCommission() {
        Subscription subscription = service.getMyCommission(userId, userId)
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new CommonSubscriber<GetMyComissionBean>(this) {
                    @Override
                    public void onDataReceived(GetMyComissionBean data) {
                        // Shrinks the decimal part to 70% size: for "12.50" the span runs from
                        // index 2 to 5, covering ".50".
                        String amount = NumberFormatter.format(data.getTotalSpreadCommission());
                        SpannableString spannableString = SpanUtils2.relativeSizeSpan(amount, amount.indexOf("."), amount.length(), 0.7f);
                        binding.amountText.setText(spannableString);
                    }
                });
        rxSubscriptions.add(subscription);
    }

    /**
     * 金明细
     *
     * @param loadMore true 时加载下一页，否则从第一页重新加载
     */
    private void loadGoldList(boolean loadMore) {
        if (loadMore) {
            // The page number is advanced before the request is sent.
            pageIndex = pageIndex + 1;
        } else {
            pageIndex = 1;
        }
        Subscription subscription = service.getSpreadCommissionDetail(userId, typeFilter, stateFilter, pageIndex, 20L)
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new CommonSubscriber<GeneralizeGoldsBean>(this) {
                    @Override
                    public void onDataReceived(GeneralizeGoldsBean data) {
                        // A refresh replaces the rows and a load-more appends them.
                        if (!loadMore)
                            goldList.clear();
                        goldList.addAll(data.getList());
                        adapter.notifyDataSetChanged();
                        // A server total of zero hides the total row and shows the recommended
                        // goods instead; any other total does the opposite.
                        if (data.getTotalCount() == 0) {
                            binding.llTotal.setVisibility(View.GONE);
                            isEmpty = true;
                            binding.recommendRecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            binding.llTotal.setVisibility(View.VISIBLE);
                            isEmpty = false;
                            binding.recommendRecyclerView.setVisibility(View.GONE);
                        }
                        //停止刷新
                        binding.refreshLayout.finishRefresh();
                        // The last argument becomes true once loaded rows reach a nonzero server
                        // total, e.g. 40 loaded of 40.
                        binding.refreshLayout.finishLoadMore(500, true, data.getTotalCount() > 0 && goldList.size() >= data.getTotalCount());
                    }

                    @Override
                    protected void onFailure(Throwable e, int errorType) {
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                    }
                });
        rxSubscriptions.add(subscription);
    }


    private void loadRecommendGoods(boolean loadMore) {
        if (loadMore) {
            recommendPageIndex = recommendPageIndex + 1;
        } else {
            recommendPageIndex = 1;
        }
        // Recommended goods are always requested for the signed-in user, 20 per page, on their own
        // page counter.
        Subscription subscription = ServiceFactory.getPayApi().getHotRecommendGoods(App.getInstance().getCurrentUserId(), recommendPageIndex, 20)
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new CommonSubscriber<HotTuijianGoodsBean>(this) {
                    @Override
                    public void onDataReceived(HotTuijianGoodsBean data) {
                        if (!loadMore)
                            goodsList.clear();
                        goodsList.addAll(data.getList());
                        recommendAdapter.notifyDataSetChanged();
                        //停止刷新
                        binding.refreshLayout.finishRefresh();
                        // Unlike the detail list, this has no nonzero check: 0 loaded of a total
                        // of 0 already counts as no more data.
                        binding.refreshLayout.finishLoadMore(500, true, goodsList.size() >= data.getTotalCount());
                        // The listener is reset on each response and reads goodsList at click
                        // time, so the position maps to the current list.
                        recommendAdapter.setOnItemClickListener((view, position) -> {
                            //点击弹出商品规格
                            showUsualGoodsGuigePopuWindow(0, goodsList.get(position).getGoodsId() + "");
                        });
                    }
                    @Override
                    protected void onFailure(Throwable e, int errorType) {
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                    }
                });
        rxSubscriptions.add(subscription);
    }

    private void showDatePicker() {
        Calendar calendar = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        long date = System.currentTimeMillis();
        String dateStr = formatter.format(date);
        String[] dateParts = dateStr.split("-");
        // Today's date is split out of a yyyy-MM-dd string to give the picker's upper bound.
        int year = Integer.valueOf(dateParts[0]).intValue();
        int month = Integer.valueOf(dateParts[1]).intValue();
        // Calendar months start at zero, so "03" becomes 2 for March.
        month = month > 0 ? (month - 1) : month;
        int day = Integer.valueOf(dateParts[2]).intValue();
        // The selectable range runs from 1 January 2016 (month 0) to today.
        startDate.set(2016, 0, 1);
        endDate.set(year, month, day);
        pickerView = new TimePickerBuilder(this, (selectedDate, v) -> {
            SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd");
            //这里获取选择的时间
            //滚动recyclerview到指定position
            int position = findPositionByDate(goldList, selectedDate);
            if (position != -1) {
                binding.recyclerView.smoothScrollToPosition(position);
            }
        })
                .setDate(calendar)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, v -> {
                    TextView tv = v.findViewById(R.id.tv_select_date);
                    TextView tvTitle = v.findViewById(R.id.timepicker_tv_title);
                    LinearLayout linearLayout = v.findViewById(R.id.timepicker_linear_jstime);
                    tvNowTime = v.findViewById(R.id.timepicker_tv_nowtime);
                    tvEndTime = v.findViewById(R.id.timepicker_tv_endtime);
                    tvConfirm = v.findViewById(R.id.timepicker_tv_qr);
                    tvCancel = v.findViewById(R.id.timepicker_tv_qx);
                    linearLayout.setVisibility(View.GONE);
                    tvTitle.setText("请选择日期");
                    SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy年MM月dd日");
                    // The header starts at today and is updated by the change listener below as
                    // the wheels turn.
                    tvNowTime.setText(formatter1.format(date));
                    //取消
                    tvCancel.setOnClickListener(v1 -> {
                        //返回
                        pickerView.dismiss();
                    });
                    //确认
                    tvConfirm.setOnClickListener(v12 -> {
                        // returnData passes the current wheel date to the select callback given to
                        // the builder, so it must run before dismiss.
                        pickerView.returnData();
                        pickerView.dismiss();
                    });
                })
                .setTimeSelectChangeListener(date1 -> {
                    SimpleDateFormat formatter12 = new SimpleDateFormat("yyyy年MM月dd日");
                    tvNowTime.setText(formatter12.format(date1));
                })
                .isCyclic(false)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", null, null, null)
                .isCenterLabel(false)
                .setTextXOffset(-20, 0, 20, 0, 0, 0)
                .isDialog(false)
                .setDividerColor(Color.parseColor("#e2e1e1"))
                .setOutSideCancelable(true)
                .setOutSideColor(0x40333333)
                .build();
        pickerView.show();

    }

    /**
     * Formats the chosen date and each row's createTime as yyyy-MM-dd and compares the strings, so
     * only the day counts. It returns the index of the first matching row, or -1 if no row matches
     * or the list is empty.
     */
    public int findPositionByDate(List<GeneralizeGoldsBean.ListBean> detailList, Date date) {
        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd");
        String selectedDate = formatter1.format(date);
        for (GeneralizeGoldsBean.ListBean item : detailList) {
            String rowDate = formatter1.format(item.getCreateTime());
            if (selectedDate.equals(rowDate)) {
                return detailList.indexOf(item);
            }
        }
        return -1;
    }


    /**
     * Selections passed back into the next FilterPopupWindow so that it opens with the current
     * choices.
     */
    private String selectedStateIndex = "0";
    private String selectedTypeIndex = "0";

    class FilterSelectListener implements FilterPopupWindow.FilterListener {
        @Override
        public void onItemSelected(ActionItem action, int positon) {
            filterPopup.dismiss();
            binding.includeTitleBar.tvRight.setText("筛选");
            // Positions 0–2 set the type filter and positions 6–8 set the state filter, each
            // reloading from page 1. Positions 4 and 5 only record the selected index and send no
            // request.
            switch (positon) {
                case 0:
                    selectedTypeIndex = "0";
                    typeFilter = "0";
                    loadGoldList(false);
                    break;
                case 1:
                    selectedTypeIndex = "1";
                    typeFilter = "1";
                    loadGoldList(false);
                    break;
                case 2:
                    selectedTypeIndex = "2";
                    typeFilter = "2";
                    loadGoldList(false);
                    break;
                case 4:
                    selectedTypeIndex = "4";
                    break;
                case 5:
                    selectedTypeIndex = "5";
                    break;
                case 6:
                    selectedStateIndex = "0";
                    stateFilter = "0";
                    loadGoldList(false);
                    break;
                case 7:
                    selectedStateIndex = "1";
                    stateFilter = "1";
                    loadGoldList(false);
                    break;
                case 8:
                    selectedStateIndex = "2";
                    stateFilter = "2";
                    loadGoldList(false);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a popup that is still open so its window does not outlive the activity.
        if (filterPopup != null && filterPopup.isShowing()) {
            filterPopup.dismiss();
        }
    }
}
