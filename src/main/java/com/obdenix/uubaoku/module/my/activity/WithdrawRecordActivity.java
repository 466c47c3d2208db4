/*
 * Shows a paged list of withdrawal records for one user, filtered by date range and state through
 * a pop-up menu. initData reads the withdrawal type and user id from the intent, wires the title
 * bar, builds the fixed date ranges and the adapter, then requests page 1. Scrolling to the bottom
 * while idle requests the next page. loadRecords is the single path to the server: it turns the
 * two filter codes set by FilterItemListener into a date range and a state value, calls
 * getWithdrawLog on an IO thread and applies the result to the adapter on the main thread. The
 * scroll listener and the response handler share loading, hasMore and pageIndex, which keep
 * requests from overlapping or running past the last page.
 */
package com.obdenix.uubaoku.module.my.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.AppCompatSpinner;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.PageInfo;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.BalanceTixianDetailActivity;
import com.obdenix.uubaoku.module.capitalaccount.view.BalanceFilterPup;
import com.obdenix.uubaoku.module.my.adapter.WithdrawRecordAdapter;
import com.obdenix.uubaoku.module.my.model.WithdrawRecord;
import com.obdenix.uubaoku.module.newmain.item.ActionItem;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.Subscriber;

public class WithdrawRecordActivity extends BaseActivity {

    @BindView(R.id.ll_close)
    LinearLayout ll_close;
    @BindView(R.id.ll_set)
    LinearLayout ll_set;
    @BindView(R.id.recordLv)
    ListView recordLv;
    @BindView(R.id.timeSpinner)
    AppCompatSpinner timeSpinner;
    @BindView(R.id.stateSpinner)
    AppCompatSpinner stateSpinner;
    @BindView(R.id.lay_nodata)
    LinearLayout lay_nodata;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.rel_share_zanwei)
    RelativeLayout rel_share_zanwei;

    /**
     * Holds six entries built in setupRecordList. Index 0 has no dates, and indexes 1–5 cover
     * spans of growing length that all end tomorrow; amountFilter picks one of them in
     * loadRecords.
     */
    List<DateRange> dateRanges;
    WithdrawRecordAdapter adapter;
    /**
     * Only the day part is sent to the server, so the time of day carried by the calendar values
     * is dropped.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * The next page to request, counted from 1. It is reset to 1 on a refresh and advanced only
     * after a successful response.
     */
    int pageIndex = 1;

    /**
     * hasMore is cleared once the server reports the end of the list. loading stays true from the
     * start of a request until onCompleted or onError, and it blocks scroll-triggered loads
     * meanwhile.
     */
    boolean hasMore = true;
    boolean loading = false;

    /**
     * Starts at the current moment and is moved back step by step in setupRecordList to derive the
     * start of each range.
     */
    Calendar calendar = Calendar.getInstance();
    private String stateFilter = "";
    /**
     * Filter codes from the pop-up. timeFilter "0"–"3" chooses the state sent to the server, and
     * amountFilter "0"–"5" chooses which entry of dateRanges is used as the date range.
     */
    private String timeFilter = "0";
    private String amountFilter = "0";
    private BalanceFilterPup filterPopup;
    private int totalCount = 0;
    private String withdrawType = "1";
    private String userId;


    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        withdrawType = getIntent().getStringExtra("Type");
        userId = getIntent().getStringExtra("xiukeid");
        // When no user id is passed in, the signed-in user's id is used, so the list shows the
        // current user's records by default.
        if (StringUtils.isEmpty(userId)){
            userId = App.getInstance().getCurrentUserId();
        }
        // setupRecordList has to run before loadRecords, because loadRecords reads both dateRanges
        // and adapter.
        initViews();
        setupRecordList();
        loadRecords(true);
    }

    private void initViews() {
        ll_set.setVisibility(View.VISIBLE);
        tv_title.setText("提现记录");
        tv_confirm.setText("筛选");
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ll_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does not build a second pop-up while one is already open.
                if (filterPopup != null && filterPopup.isShowing()) {
                    return;
                }

                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                Rect rect = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

                // The pop-up height is the screen height minus the height of rel_share_zanwei
                // minus rect.top, the top of the visible window frame; for example, 1920 − 144 −
                // 72 = 1704 pixels. The current filter codes are passed in.
                filterPopup = new BalanceFilterPup(WithdrawRecordActivity.this, timeFilter, amountFilter, dm.widthPixels
                , dm.heightPixels - rel_share_zanwei.getHeight() - rect.top);

                filterPopup.setFilterListener(new FilterItemListener());
                filterPopup.toggleAt(ll_close);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_withdraw_record;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses an open pop-up so that it does not outlive the activity's window.
        if (filterPopup != null && filterPopup.isShowing()) {
            filterPopup.dismiss();
        }

        ActivityUtil.resetStatusBar(this);
    }

    public void setupRecordList() {
        // Worked dates, with today as day D: maxDate is D+1, and the ranges then start at D, D−2,
        // D−6, D−14 and D−59, all ending at D+1. When this method returns, calendar is left at
        // D−59.
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        Date maxDate = calendar.getTime();
        dateRanges = new ArrayList<>();
        dateRanges.add(new DateRange("提现时间", null, null));
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        dateRanges.add(new DateRange("当前", calendar.getTime(), maxDate));
        calendar.add(Calendar.DAY_OF_YEAR, -2);
        dateRanges.add(new DateRange("3天内", calendar.getTime(), maxDate));
        calendar.add(Calendar.DAY_OF_YEAR, -4);
        dateRanges.add(new DateRange("7天内", calendar.getTime(), maxDate));
        calendar.add(Calendar.DAY_OF_YEAR, -8);
        dateRanges.add(new DateRange("15天内", calendar.getTime(), maxDate));
        calendar.add(Calendar.DAY_OF_YEAR, -45);
        dateRanges.add(new DateRange("60天内", calendar.getTime(), maxDate));

        adapter = new WithdrawRecordAdapter(this,withdrawType);
        recordLv.setAdapter(adapter);
        recordLv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // While a load is in flight, scrolling does not start another request.
                if (loading) {
                    return;
                }

                // Fires only once scrolling has stopped with the last row visible.
                // loadRecords(false) itself returns early when hasMore is false.
                if (scrollState == SCROLL_STATE_IDLE &&
                        view.getLastVisiblePosition() == view.getCount() - 1) {
                    loadRecords(false);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        recordLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only records whose WithDrawType is 9, 7 or 1 open the detail screen, which
                // receives the record's WithDrawID as "tixianNumber". Taps on other rows are
                // ignored.
                if (null != adapter.getRecords()) {
                    if (adapter.getRecords().get(position).WithDrawType == 9 || adapter.getRecords().get(position).WithDrawType == 7 || adapter.getRecords().get(position).WithDrawType == 1) {
                        Intent intent = new Intent(WithdrawRecordActivity.this, BalanceTixianDetailActivity.class);
                        intent.putExtra("tixianNumber", adapter.getRecords().get(position).WithDrawID);
                        startActivity(intent);
                    }

                }
            }
        });

    }



    private void loadRecords(boolean refresh) {
        // A refresh restarts at page 1 and turns paging back on. A follow-on load does nothing
        // once the last page has been reached.
        if (refresh) {
            pageIndex = 1;
            hasMore = true;
        } else {
            if (!hasMore) {
                return;
            }
        }

        loading = true;
        showDialog();

        // Starts with all fields null. For amountFilter "1" to "5", the dates of dateRanges entry
        // 1 to 5 are copied into this new object, so the shared entries are never changed. "0"
        // uses entry 0 itself, whose null dates send no date bounds, and any other code leaves
        // both dates null.
        DateRange timeRange = new DateRange(null, null, null);
        if (amountFilter.equals("0")) {
            timeRange = dateRanges.get(0);
        } else if (amountFilter.equals("1")) {
            timeRange.setName("全部");
            timeRange.setStartDate(dateRanges.get(1).getStartDate());
            timeRange.setEndDate(dateRanges.get(1).getEndDate());
        } else if (amountFilter.equals("2")) {
            timeRange.setName("全部");
            timeRange.setStartDate(dateRanges.get(2).getStartDate());
            timeRange.setEndDate(dateRanges.get(2).getEndDate());
        } else if (amountFilter.equals("3")) {
            timeRange.setName("全部");
            timeRange.setStartDate(dateRanges.get(3).getStartDate());
            timeRange.setEndDate(dateRanges.get(3).getEndDate());
        } else if (amountFilter.equals("4")) {
            timeRange.setName("全部");
            timeRange.setStartDate(dateRanges.get(4).getStartDate());
            timeRange.setEndDate(dateRanges.get(4).getEndDate());
        } else if (amountFilter.equals("5")) {
            timeRange.setName("全部");
            timeRange.setStartDate(dateRanges.get(5).getStartDate());
            timeRange.setEndDate(dateRanges.get(5).getEndDate());
        }
        // Maps the pop-up's state choice to the value sent to the server; for example, timeFilter
        // "3" sends "0", and "0" sends an empty string. Any other code keeps the previous
        // stateFilter.
        if (timeFilter.equals("0")) {
            stateFilter = "";
        } else if (timeFilter.equals("1")) {
            stateFilter = "1";
        } else if (timeFilter.equals("2")) {
            stateFilter = "2";
        } else if (timeFilter.equals("3")) {
            stateFilter = "0";
        }
        // The subscription is kept in rxSubscriptions. Each request asks for 10 records per page,
        // passes userId as both of the first two arguments, and sends null for any missing date.
        rxSubscriptions.add(ServiceFactory.getShopApi()
                .getWithdrawLog(userId,userId, pageIndex,10,timeRange.getStartDate() == null ? null : dateFormat.format(timeRange.getStartDate()),
                        timeRange.getEndDate() == null ? null : dateFormat.format(timeRange.getEndDate()), withdrawType, stateFilter)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<PageInfo<WithdrawRecord>>>() {
            @Override
            public void onCompleted() {
                // onCompleted and onError both clear loading and hide the dialog that was opened
                // before the request.
                loading = false;
                hideDialog();
            }

            @Override
            public void onError(Throwable e) {
                loading = false;
                hideDialog();
                ToastUtils.showToast(App.getContext(), "加载出错了");
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
            }

            @Override
            public void onNext(ResponseModel<PageInfo<WithdrawRecord>> model) {
                // A status other than 1 shows the server's message and leaves the list, pageIndex
                // and hasMore unchanged, so the next load asks for the same page again.
                if (model.getCodeStatus() != 1) {
                    ToastUtils.showToast(getApplicationContext(), model.getMessage());
                } else {
                    if (refresh) {
                        // A refresh replaces the list, while a follow-on page is appended to it.
                        adapter.setRecords(model.data.Data);
                    } else {
                        adapter.addRecords(model.data.Data);
                    }
                    adapter.notifyDataSetChanged();
                    // The no-data view follows the whole list, not just the page received.
                    if (adapter.getCount() == 0) {
                        lay_nodata.setVisibility(View.VISIBLE);
                    } else {
                        lay_nodata.setVisibility(View.GONE);
                    }
                    // Paging stops when a page is empty or the adapter count reaches TotalCount; e.g. 25
                    // records arrive in pages of 10, 10 and 5.
                    if (model.data.Data.size() == 0 || adapter.getCount() >= model.data.TotalCount) {
                        hasMore = false;
                    }
                    totalCount = (int) model.data.TotalCount;
                    // pageIndex advances only here, after a successful page.
                    pageIndex++;
                }
            }
        }));
    }

    /**
     * A mutable date span with a label. toString returns the label, so the span shows by name
     * wherever it is displayed as text.
     */
    class DateRange {
        String label;
        Date startDate;
        Date endDate;

        DateRange(String label, Date startDate, Date endDate) {
            this.label = label;
            this.startDate = startDate;
            this.endDate = endDate;
        }

        public void setName(String label) {
            this.label = label;
        }

        public Date getStartDate() {
            return startDate;
        }

        public void setStartDate(Date startDate) {
            this.startDate = startDate;
        }

        public Date getEndDate() {
            return endDate;
        }

        public void setEndDate(Date endDate) {
            this.endDate = endDate;
        }

        @Override
        public String toString() {
            return label;
        }
    }

    class FilterItemListener implements BalanceFilterPup.FilterSelectListener {

        @Override
        public void onFilterSelected(ActionItem item, int position) {
            // Closes the pop-up before reloading. Positions 0–3 set timeFilter to "0"–"3", and
            // positions 4–9 set amountFilter to "0"–"5". Each choice changes one filter, keeps the
            // other and reloads from page 1, while positions outside 0–9 only close the pop-up.
            filterPopup.dismiss();

            switch (position) {
                case 0:
                    timeFilter = "0";
                    loadRecords(true);
                    break;
                case 1:
                    timeFilter = "1";
                    loadRecords(true);
                    break;
                case 2:
                    timeFilter = "2";
                    loadRecords(true);
                    break;
                case 3:
                    timeFilter = "3";
                    loadRecords(true);
                    break;
                case 4:
                    amountFilter = "0";
                    loadRecords(true);
                    break;
                case 5:
                    amountFilter = "1";
                    loadRecords(true);
                    break;
                case 6:
                    amountFilter = "2";
                    loadRecords(true);
                    break;
                case 7:
                    amountFilter = "3";
                    loadRecords(true);
                    break;
                case 8:
                    amountFilter = "4";
                    loadRecords(true);
                    break;
                case 9:
                    amountFilter = "5";
                    loadRecords(true);
                    break;
            }
        }
    }
}
