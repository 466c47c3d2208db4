/*
 * Shows the current user's received red-packet records for one calendar year. They appear as a
 * paged list below a summary header, both fetched from the shop API. initData takes the year from
 * the clock, wires pull-to-refresh and load-more to loadSentRecords, and requests the header and
 * the first page. The year picker opens from the adapter's header click, changes the year and
 * reloads both. The fields year and pageIndex are shared state: each request builds its date range
 * from year and its page from pageIndex. The record callbacks check both again, so answers for a
 * year or page the user has left are dropped.
 */
package com.obdenix.uubaoku.module.chat.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApi;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.chat.adapter.RedpackSendRecordAdapter;
import com.obdenix.uubaoku.module.chat.model.RedpackRecordSendHeader;
import com.obdenix.uubaoku.module.chat.model.RedpackRecordSendListBean;
import com.obdenix.uubaoku.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 发出的红包记录
 *
 */

public class RedpackGiveFragment extends BaseFragment implements RedpackSendRecordAdapter.OnHeaderClickListener {

    /**
     * Assigned by RedpackGiveFragment_ViewBinding from the layout and set back to null by its
     * unbind.
     */
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartRefreshLayout;
    private RedpackSendRecordAdapter adapter;
    private UuApi apiService = ServiceFactory.getShopApi();
    /**
     * Four-digit year whose January 1 to December 31 range both requests ask for; initData
     * replaces this literal with the current year.
     */
    private String year = "2019";
    /**
     * 1-based page of the latest record request; refresh and a year change reset it to 1,
     * load-more raises it before requesting, and a failed load-more lowers it again.
     */
    private int pageIndex = 1;
    /**
     * Rebuilt on each header click; the custom layout's cancel and confirm buttons close it
     * through this field.
     */
    private com.bigkoo.pickerview.view.TimePickerView pickerView;
    /**
     * Picker label that follows the wheel, e.g. 2023年, set in customLayout and in the
     * select-change listener.
     */
    private TextView nowTimeView;
    private TextView endTimeView;
    private TextView confirmView;
    private TextView cancelView;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // yyyy gives the four-digit year, e.g. 2024, which the adapter and both requests use.
        year = new SimpleDateFormat("yyyy").format(new Date(System.currentTimeMillis()));
        initRefresh();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // The adapter is handed the same starting year that the first requests use.
        adapter = new RedpackSendRecordAdapter(getActivity(), year);

        adapter.setOnHeaderClickListener(this);
        mRecyclerview.setLayoutManager(linearLayoutManager);
        mRecyclerview.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        mRecyclerview.setAdapter(adapter);
        // Header and first page are requested separately and may arrive in either order; each
        // subscriber stops the refresh layout when it completes.
        loadSentHeader();

        loadSentRecords();
    }

    /**
     * Requests page pageIndex, 20 records per page, for all of year. requestYear and requestPage
     * keep the values at call time so the callbacks can tell whether the user has since changed
     * year or page.
     */
    private void loadSentRecords() {
        final String requestYear = year;
        final int requestPage = pageIndex;
        // Dates are plain strings, e.g. year 2023 gives 2023-01-01 and 2023-12-31; page number and
        // page size are also sent as strings.
        apiService.getSentRedpackList(App.getInstance().getCurrentUserId(), year + "-01-01", year + "-12-31",
                pageIndex + "", "20").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ResponseModel<RedpackRecordSendListBean>>() {
                    @Override
                    public void onCompleted() {
                        // Stops both the refresh and load-more animations, since this one request
                        // serves either gesture.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network or parse error a load-more page is stepped back so it is
                        // asked for again next time; page 1 is never lowered.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        dismissLoading();
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        ToastUtils.showToast(getActivity(), "网络加载出错了");
                    }

                    @Override
                    public void onNext(ResponseModel<RedpackRecordSendListBean> redpackSendRecordResponse) {
                        handleRecords(redpackSendRecordResponse);
                    }

                    public void handleRecords(ResponseModel<RedpackRecordSendListBean> response) {
                        // Only code status 1 is applied; after any other status a failed load-more
                        // page is asked for again next time.
                        if (response.getCodeStatus() == 1) {
                            // Appends only while the user is still on the year asked for and the
                            // server's page equals pageIndex; e.g. a page-2 answer arriving after
                            // a refresh set pageIndex to 1 is dropped.
                            if (requestYear.equals(year) && response.data.getCurrentPageIndex() == pageIndex) {
                                adapter.appendRecords(response.data.getList(), pageIndex, year);
                            }
                        } else if (requestPage > 1 && requestPage == pageIndex && requestYear.equals(year)) {
                            // Steps back only if no later load-more or year change has moved
                            // pageIndex since this request; e.g. requestPage 3 with pageIndex
                            // still 3 goes back to 2.
                            pageIndex--;
                        }
                    }
                });
    }

    /**
     * Fetches the summary for the same year range without paging; with a status other than 1 the
     * previous header stays shown.
     */
    private void loadSentHeader() {
        apiService.getSentRedpackHeader(App.getInstance().getCurrentUserId(), year + "-01-01", year + "-12-31")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ResponseModel<RedpackRecordSendHeader>>() {
                    @Override
                    public void onCompleted() {
                        // Also stops the refresh animations, so whichever of the two requests
                        // completes first ends them.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onError(Throwable e) {
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        dismissLoading();
                        ToastUtils.showToast(getActivity(), "网络加载出错了");
                    }

                    @Override
                    public void onNext(ResponseModel<RedpackRecordSendHeader> redpackRecordSendHeaderResponse) {
                        handleHeader(redpackRecordSendHeaderResponse);
                    }

                    public void handleHeader(ResponseModel<RedpackRecordSendHeader> response) {
                        if (response.getCodeStatus() == 1) {
                            adapter.setHeader(response.data);
                        }
                    }
                });
    }

    /**
     * Pull-to-refresh restarts at page 1; load-more raises the page first, so pageIndex always
     * holds the page in flight.
     */
    private void initRefresh() {
        smartRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Refresh reloads only the records, not the header.
                pageIndex = 1;
                loadSentRecords();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                pageIndex++;
                loadSentRecords();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // Uses the received-records layout, which must contain the mRecyclerview and
        // smartrefreshlayout ids the binding looks up.
        return R.layout.fragment_redpack_receive;
    }

    @Override
    public void onHeaderClick(TextView textView) {
        showYearPicker(textView);
    }


    /**
     * Builds a wheel that shows only the year column, limited to 2015 through the current year and
     * starting at today. Confirming fires onTimeSelect, which switches year and reloads.
     */
    private void showYearPicker(final TextView textView) {
        final Calendar selectedDate = Calendar.getInstance();

        //系统日期
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        //设置起时间终时间，日期范围

        final long nowTime = System.currentTimeMillis();
        String yearStr = sdf.format(nowTime);

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(Calendar.YEAR, 2015);
        // endDate keeps today's month and day, so the range ends at today; startDate is the same
        // day in 2015.
        endDate.set(Calendar.YEAR, Integer.valueOf(yearStr));
        //只显示年份的时间选择器
        pickerView = new com.bigkoo.pickerview.builder.TimePickerBuilder(getActivity(), new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
                // Only the picked date's year is kept; month and day are discarded.
                year = sdf.format(date);
                loadSentHeader();
                // Reset before loadSentRecords, so the new year's first page passes the page check.
                pageIndex = 1;
                loadSentRecords();
            }
        }).setDate(selectedDate).setRangDate(startDate, endDate).setLayoutRes(R.layout.pickerview_custom_time, new com.bigkoo.pickerview.listener.CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvSelectDate = (TextView) v.findViewById(R.id.tv_select_date);
                TextView timePicketTitle = (TextView) v.findViewById(R.id.timepicker_tv_title);
                LinearLayout linearJsTime = (LinearLayout) v.findViewById(R.id.timepicker_linear_jstime);//计时时间布局
                nowTimeView = (TextView) v.findViewById(R.id.timepicker_tv_nowtime);//当前时间
                endTimeView = (TextView) v.findViewById(R.id.timepicker_tv_endtime);//截止时间
                confirmView = (TextView) v.findViewById(R.id.timepicker_tv_qr);//确认
                cancelView = (TextView) v.findViewById(R.id.timepicker_tv_qx);//取消
                // The timing row of the shared picker layout is hidden because only one year is
                // chosen.
                linearJsTime.setVisibility(View.GONE);
                timePicketTitle.setText("请选择日期");
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年");
                // The label starts at the current year, e.g. 2024年, until the wheel moves.
                nowTimeView.setText(sdf.format(nowTime));
                cancelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pickerView.dismiss();
                    }
                });
                confirmView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // returnData passes the wheel's current date to onTimeSelect; dismiss then
                        // closes the picker.
                        pickerView.returnData();
                        pickerView.dismiss();
                    }
                });
            }
        }).setTimeSelectChangeListener(new com.bigkoo.pickerview.listener.OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年");
                // Keeps the label in step with the wheel before the user confirms.
                nowTimeView.setText(sdf.format(date));
            }
        }).isDialog(false).setType(new boolean[]{true, false, false, false, false, false}).setLabel("年", null, null, null, null, null).isCenterLabel(false).setTextXOffset(-20, 0, 0, 0, 0, 0).isCyclic(false).setDividerColor(Color.parseColor("#e2e1e1")).setOutSideCancelable(true).setOutSideColor(Color.parseColor("#40333333")).build();
        // Tapping outside also closes the picker without a selection, because the builder sets
        // setOutSideCancelable(true).
        pickerView.show();
    }
}
