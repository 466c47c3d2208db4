/*
 * Lists a user's fund flow for one month or one fund type, with an income and expense summary for
 * the month. When the flow list is empty, it falls back to a two-column grid of recommended goods.
 * The refresh layout drives paging: onRefresh and onLoadMore load the flow list, and they also
 * load recommended goods while isEmpty still holds from the last flow response. The month picker
 * and the type filter set startDate, endDate and filterType, which every later flow request reads.
 * Both lists report to the same refresh layout, so the response that arrives last decides its
 * final loading state.
 */
package com.obdenix.uubaoku.module.my.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.AccountApi;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApi;
import com.obdenix.uubaoku.databinding.MonthDetailBinding;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.my.adapter.FinanceDetailAdapter;
import com.obdenix.uubaoku.module.my.model.GetFinanceDetailBean;
import com.obdenix.uubaoku.module.recommend.adapter.RecommendListAdapter;
import com.obdenix.uubaoku.module.recommend.model.HotTuijianGoodsBean;
import com.obdenix.uubaoku.observable.CommonSubscriber;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.DateUtil;
import com.obdenix.uubaoku.util.DisplayUtil;
import com.obdenix.uubaoku.util.NumberFormatter;
import com.obdenix.uubaoku.widget.FilterPopupWindow;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.Subscription;

/**
 * 资金明细界面
 */

public class FundDetailActivity extends BaseActivity implements OnRefreshLoadMoreListener
{
	private int currentYear;
	/**
	 * 0-based, as Calendar.MONTH returns it, so 1 is added wherever a month appears in text or in
	 * a date string.
	 */
	private int currentMonth;
	private MonthDetailBinding binding;
	private int pageIndex = 1;
	private int recommendPageIndex = 1;
	/**
	 * Index of the choice picked in the filter popup. It stays 0, the first entry "全部", until a
	 * choice is made.
	 */
	private int filterType;
	private com.bigkoo.pickerview.view.TimePickerView datePicker;
	private List<GetFinanceDetailBean.ListBean> flowList;
	private FinanceDetailAdapter flowAdapter;
	private FilterPopupWindow filterPopup;
	private final UuApi financeApi = ServiceFactory.getShopApi();
	private RecommendListAdapter recommendAdapter;
	private List<HotTuijianGoodsBean.ListBean> recommendGoods = new ArrayList<>();
	/**
	 * Starts true so that the first refresh also loads recommended goods, before any flow response
	 * has arrived.
	 */
	private boolean isEmpty = true;
	/**
	 * Dates are built as year-month-day without zero padding. Both become null once a fund type is
	 * chosen in the filter.
	 */
	private String endDate, startDate;

	@Override
	protected int getLayoutId()
	{
		return R.layout.activity_fund_detail;
	}

	@Override
	protected void initData(Bundle savedInstanceState)
	{
		ActivityUtil.setStatusBarDarkFont(this, true);
		binding = (MonthDetailBinding) DataBindingUtil.bind(findViewById(R.id.root_layout));
		initViews();
	}

	private void initViews()
	{
		binding.includeTitleBar.tvTitle.setText("资金明细");
		binding.includeTitleBar.btnBack.setOnClickListener(v -> finish());
		Calendar c = Calendar.getInstance();
		currentYear = c.get(Calendar.YEAR);
		currentMonth = c.get(Calendar.MONTH);
		// With month index 2, the start string ends in "-3-01" and the end string ends with the
		// last day that DateUtil gives for month 3.
		startDate = currentYear + "-" + (currentMonth + 1) + "-" + "01";
		endDate = currentYear + "-" + (currentMonth + 1) + "-" + DateUtil.getLastDayOfMonth(currentMonth + 1);
		//搜索按钮
		binding.includeSearch.inputEdit.setFocusable(false);
		binding.includeSearch.inputEdit.setOnClickListener(v -> startActivity(new Intent(FundDetailActivity.this, FundDetailSearchActivity.class)));

		//日期选择
		binding.dateText.setOnClickListener(v ->
		{
			// The picker is built once and reused. Its callback writes the chosen date into the
			// same Calendar c that initViews read at start.
			if (datePicker == null)
			{
				datePicker = new TimePickerBuilder(FundDetailActivity.this, (date, v1) ->
				{
					c.setTime(date);
					int selectYear = c.get(Calendar.YEAR);
					int selectMonth = c.get(Calendar.MONTH);
					// The label is "本月" for the current month, only the month number within the
					// current year, and year plus month otherwise, for example "N年3月".
					if (selectYear == currentYear && selectMonth == currentMonth)
					{
						binding.dateText.setText("本月");
					}
					else if (selectYear == currentYear)
					{
						binding.dateText.setText((selectMonth + 1) + "月");
					}
					else
					{
						binding.dateText.setText(selectYear + "年" + (selectMonth + 1) + "月");
					}
					startDate = selectYear + "-" + (selectMonth + 1) + "-" + "01";
					endDate = selectYear + "-" + (selectMonth + 1) + "-" + DateUtil.getLastDayOfMonth(selectMonth + 1);
					// Reloads the summary with a "year.month" key and the flow list directly, not
					// through onRefresh, so recommended goods are not reloaded after a month
					// change.
					loadTotalCapital(selectYear + "." + (selectMonth + 1));
					loadFinanceDetail(true);
				})
						.setType(new boolean[]{true, true, false, false, false, false})
						.build();
			}
			datePicker.show();
		});

		List<String> choices = new ArrayList<>();
		choices.add("全部");
		choices.add("团购退款");
		choices.add("支付");
		choices.add("订单退款");
		choices.add("红包");
		choices.add("充值");
		choices.add("提现");

		binding.includeSearch.chooseText.setOnClickListener(v ->
		{
			// The popup fills the screen height below the title bar and the d_50 strip.
			int topHeight = binding.includeTitleBar.rootLayout.getHeight() + getResources().getDimensionPixelSize(R.dimen.d_50);
			binding.includeSearch.chooseText.setText("筛选");
			binding.includeSearch.chooseText.setTextColor(Color.parseColor("#FFA019"));
			binding.includeSearch.iconImage.setBackgroundResource(R.drawable.ic_spinner_yellow_up_arrow);
			if (filterPopup == null)
			{
				filterPopup = new FilterPopupWindow(FundDetailActivity.this, DisplayUtil.getScreenWidth(FundDetailActivity.this), DisplayUtil.getScreenHeight(FundDetailActivity.this) - topHeight)
						.setTitle("资金类型")
						.setChoices(choices, 0)
						.setOnChoiceSelectedListener(type ->
								{
									// Choosing a type drops the month range, so the next flow
									// request carries null dates together with the chosen type.
									startDate = null;
									endDate = null;
									filterType = type;
									// autoRefresh leads to onRefresh, which reloads page 1 with
									// the new filterType.
									binding.refreshLayout.autoRefresh();
								}
						);
				filterPopup.showAsDropDown(binding.includeSearch.container);
				// Registered only when the popup is first created. It puts back the grey text and
				// the down arrow each time the popup closes.
				filterPopup.setOnDismissListener(() ->
				{
					binding.includeSearch.chooseText.setText("筛选");
					binding.includeSearch.chooseText.setTextColor(Color.parseColor("#666666"));
					binding.includeSearch.iconImage.setBackgroundResource(R.drawable.ic_spinner_gray_down_arrow);
				});
			}
			else
			{
				filterPopup.showAsDropDown(binding.includeSearch.container);
			}
		});

		//初始化收支明细列表
		LinearLayoutManager financeLayoutManager = new LinearLayoutManager(this);
		financeLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		binding.recyclerView.setLayoutManager(financeLayoutManager);
		flowList = new ArrayList<>();
		flowAdapter = new FinanceDetailAdapter(this, flowList,true);
		binding.recyclerView.setAdapter(flowAdapter);

		binding.refreshLayout.setOnRefreshLoadMoreListener(this);

		GridLayoutManager recommendGridLayoutManager = new GridLayoutManager(context, 2);
		recommendGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup()
		{
			@Override
			public int getSpanSize(int position)
			{
				// Item 0 spans both columns, and every later item takes one of the two.
				if (position == 0)
					return 2;
				else
					return 1;
			}
		});
		binding.recommendRecyclerView.setLayoutManager(recommendGridLayoutManager);
		recommendAdapter = new RecommendListAdapter(context, this.recommendGoods, 8);
		binding.recommendRecyclerView.setAdapter(recommendAdapter);

		binding.refreshLayout.setOnRefreshLoadMoreListener(this);

		// The first summary uses the current month. autoRefresh then runs onRefresh, which also
		// loads goods because isEmpty starts true.
		loadTotalCapital(currentYear + "." + (currentMonth + 1));
		binding.refreshLayout.autoRefresh();
	}

	@Override
	public void onRefresh(@NonNull RefreshLayout refreshLayout)
	{
		loadFinanceDetail(true);
		// isEmpty still reflects the previous flow response, because this refresh's response has
		// not arrived yet.
		if (isEmpty)
			loadRecommendGoods(true);
	}

	@Override
	public void onLoadMore(@NonNull RefreshLayout refreshLayout)
	{
		loadFinanceDetail(false);
		if (isEmpty)
			loadRecommendGoods(false);
	}

	private void loadFinanceDetail(boolean isRefresh)
	{
		// A refresh resets the page to 1. Load more raises it before the request, and onFailure
		// does not lower it.
		pageIndex = isRefresh ? 1 : pageIndex + 1;
		Subscription subscription = financeApi.getFinanceDetail(App.getInstance().getCurrentUserId(), pageIndex, 20L, startDate, endDate, filterType)
				.compose(RxTransformers.ioMainTransformer())
				.subscribe(new CommonSubscriber<GetFinanceDetailBean>(this)
				{
					@Override
					public void onDataReceived(GetFinanceDetailBean response)
					{
						if (isRefresh)
							flowList.clear();
						flowList.addAll(response.getList());
						flowAdapter.notifyDataSetChanged();

						binding.refreshLayout.finishRefresh();
						// The last argument becomes true once flowList holds at least a nonzero
						// getTotalCount() rows, for example 40 of 40.
						binding.refreshLayout.finishLoadMore(500, true, response.getTotalCount() > 0 && flowList.size() >= response.getTotalCount());
						//显示或隐藏我为你推荐
						if (response.getTotalCount() == 0)
						{
							// This flag decides whether the next onRefresh or onLoadMore also
							// pages recommended goods.
							isEmpty = true;
							binding.recommendRecyclerView.setVisibility(View.VISIBLE);
						}
						else
						{
							isEmpty = false;
							binding.recommendRecyclerView.setVisibility(View.GONE);
						}
					}

					@Override
					protected void onFailure(Throwable e, int code)
					{
						binding.refreshLayout.finishRefresh(false);
						binding.refreshLayout.finishLoadMore(false);
					}
				});
		rxSubscriptions.add(subscription);
	}

	private void loadRecommendGoods(boolean isRefresh)
	{
		// Keeps its own page index, separate from loadFinanceDetail. onRefresh and onLoadMore
		// call that method first, then this one.
		recommendPageIndex = isRefresh ? 1 : recommendPageIndex + 1;
		AccountApi tuijianGoodsApi = ServiceFactory.getPayApi();
		Subscription subscription = tuijianGoodsApi.getHotRecommendGoods(App.getInstance().getCurrentUserId(), recommendPageIndex, 20)
				.compose(RxTransformers.ioMainTransformer())
				.subscribe(new CommonSubscriber<HotTuijianGoodsBean>(context)
				{
					@Override
					public void onDataReceived(HotTuijianGoodsBean response)
					{
						if (isRefresh)
							recommendGoods.clear();
						recommendGoods.addAll(response.getList());
						recommendAdapter.notifyDataSetChanged();
						binding.refreshLayout.finishRefresh();
						// Unlike the flow list, there is no check for a nonzero total here, so an
						// empty list with a total of 0 counts as no more data.
						binding.refreshLayout.finishLoadMore(500, true, recommendGoods.size() >= response.getTotalCount());
						// Reset on every response. A click passes type 0 and the goods id at that
						// position to showUsualGoodsGuigePopuWindow.
						recommendAdapter.setOnItemClickListener((view, position) -> showUsualGoodsGuigePopuWindow(0, recommendGoods.get(position).getGoodsId() + ""));
					}

					@Override
					protected void onFailure(Throwable e, int code)
					{
						binding.refreshLayout.finishRefresh(false);
						binding.refreshLayout.finishLoadMore(false);
					}
				});
		rxSubscriptions.add(subscription);
	}

	private void loadTotalCapital(String time)
	{
		Subscription subscription = financeApi.getMonthlyFinanceStatistics(time, App.getInstance().getCurrentUserId())
				.compose(RxTransformers.ioMainTransformer())
				.subscribe(new CommonSubscriber<GetFinanceDetailBean.TotalCapitalFlow>(this)
				{
					@Override
					protected void onDataReceived(GetFinanceDetailBean.TotalCapitalFlow response)
					{
						// Income gets a "+" only when it is positive. Pay gets a "-" only when it
						// is negative, and its absolute value is what gets formatted. For example,
						// Pay -30 shows as "-" followed by the formatted 30.
						binding.amountFlowText.setText("收入：" + (response.Income > 0 ? "+" : "") + NumberFormatter.format(response.Income) + "元\n支出：" + (response.Pay < 0 ? "-" : "") + NumberFormatter.format(Math.abs(response.Pay)) + "元");
					}
				});
		rxSubscriptions.add(subscription);
	}
}
