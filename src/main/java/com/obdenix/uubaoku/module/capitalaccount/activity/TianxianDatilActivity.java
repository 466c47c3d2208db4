/*
 * Shows the current user's withdrawal records as a paged RecyclerView, with a popup that filters
 * them by date range. initData computes the fixed range dates once and loads page one with no
 * range. Scrolling to the bottom asks for the next page with the same startDate and endDate, and
 * picking a popup item replaces those dates and reloads from page one. loadPage keeps pageIndex,
 * hasMore and subscription as shared paging state, so at most one append request runs at a time
 * while a refresh cancels whatever is pending. Results go into records, the same list the adapter
 * displays, and the no-data layout shows while that list is empty.
 */
package com.obdenix.uubaoku.module.capitalaccount.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.capitalaccount.adapter.RedPickWithdrawAdapter;
import com.obdenix.uubaoku.module.capitalaccount.model.RedPickTixianListBean;
import com.obdenix.uubaoku.module.capitalaccount.view.WithdrawFilterPopup;
import com.obdenix.uubaoku.module.newmain.item.ActionItem;
import com.obdenix.uubaoku.api.AccountApi;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.util.ActivityUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TianxianDatilActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rel_finish)
    RelativeLayout rel_finish;
    /**
     * Built in initViews over the records list, so loadPage changes that list in place and then
     * calls notifyDataSetChanged.
     */
    private RedPickWithdrawAdapter adapter;
    private WithdrawFilterPopup filterPopup;
    /**
     * The active filter bounds: empty strings mean no range (initial load and position 0), and
     * scroll-triggered loads reuse them so later pages keep the same range.
     */
    private String startDate = "";
    private String endDate = "";
    /**
     * The last selected range, passed to each new WithdrawFilterPopup when it opens.
     */
    private String dayRange = "0";
    /**
     * Filled once by computeDateRanges; FilterSelectListener copies a matching pair into startDate
     * and endDate.
     */
    private String today = "";
    private String startDate3 = "";
    private String startDate7 = "";
    private String startDate15 = "";
    private String startDate60 = "";
    private String endDate1 = "";
    private String endDate3 = "";
    private String endDate7 = "";
    private String endDate15 = "";
    private String endDate60 = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tianxiandatil;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        initViews();
        // The dates are computed only here, so they stay fixed if the screen stays open past
        // midnight.
        computeDateRanges();
        // First load with empty dates, matching the default dayRange "0".
        loadPage(true, startDate, endDate);
    }

    // Start and end dates (yyyy-MM-dd) for each filter range; end dates are tomorrow
    private void computeDateRanges() {
        Calendar calendar = Calendar.getInstance();
        String year = String.valueOf(calendar.get(Calendar.YEAR));
        String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        String day = String.valueOf(calendar.get(Calendar.DATE));
        // Month and day are not zero-padded, so March 5 gives "Y-3-5"; parsing with the yyyy-MM-dd
        // pattern still turns it into that day's midnight.
        String date = year + "-" + month + "-" + day;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date nowDate = sdf.parse(date);
            // today keeps the unpadded string built above, while every value below goes through
            // sdf.format and is zero-padded.
            today = date;
            // One day is 86,400,000 ms; every range ends at the next midnight, so today's records
            // fall inside the range.
            Date nextDate1 = new Date(nowDate.getTime() + 24 * 60 * 60 * 1000);
            endDate1 = sdf.format(nextDate1.getTime());
            // An N-day range starts N-1 days back: the 3-day start is today minus 2, and with
            // tomorrow as the end it covers today and the two days before.
            Date day1 = new Date(nowDate.getTime() - 2 * 24 * 60 * 60 * 1000);
            startDate3 = sdf.format(day1.getTime());
            Date day2 = new Date(nowDate.getTime() + 24 * 60 * 60 * 1000);
            endDate3 = sdf.format(day2.getTime());
            Date day3 = new Date(nowDate.getTime() - 6 * 24 * 60 * 60 * 1000);
            startDate7 = sdf.format(day3.getTime());
            Date day4 = new Date(nowDate.getTime() + 24 * 60 * 60 * 1000);
            endDate7 = sdf.format(day4.getTime());
            Date day5 = new Date(nowDate.getTime() - 14 * 24 * 60 * 60 * 1000);
            startDate15 = sdf.format(day5.getTime());
            Date day6 = new Date(nowDate.getTime() + 24 * 60 * 60 * 1000);
            endDate15 = sdf.format(day6.getTime());
            // The 59L makes this long arithmetic: 59 × 86,400,000 = 5,097,600,000 is above the int
            // maximum of 2,147,483,647, while 14 days (1,209,600,000) still fits in an int.
            Date day7 = new Date(nowDate.getTime() - 59L * 24 * 60 * 60 * 1000);
            startDate60 = sdf.format(day7.getTime());
            Date day8 = new Date(nowDate.getTime() + 24 * 60 * 60 * 1000);
            endDate60 = sdf.format(day8.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.img_back_left_finish) {
            finish();
        }else if (id == R.id.tet_mingxi_actionbar){
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            Rect frame = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            // Popup height is the screen height minus the placeholder and bottom spacer heights
            // and the visible frame's top; e.g. 1920 − 150 − 100 − 60 = 1610.
            int contentHeight = dm.heightPixels - placeholderLayout.getHeight() - bottomSpacer.getHeight()-frame.top;
            // A fresh popup is built on each click and replaces the previous reference that
            // dispatchTouchEvent and onBackPressed check.
            filterPopup = new WithdrawFilterPopup(this, dayRange,dm.widthPixels,contentHeight);
            filterPopup.setListener(new FilterSelectListener());
            filterPopup.toggle(v);
        }
    }
    /**
     * The list shared with the adapter; loadPage clears or appends to it and never replaces it.
     */
    List<RedPickTixianListBean.ListBean> records;
    protected RecyclerView tixianList;
    protected RecyclerView emptyList;
    protected LinearLayout noDataLayout;
    protected NestedScrollView scrollView;
    protected TextView filterText;
    protected RelativeLayout placeholderLayout;
    protected View bottomSpacer;
    protected ImageView backButton;
    /**
     * Looks up the views and wires their listeners; rel_finish is set by the binding class rather
     * than here.
     */
    private void initViews() {
        records = new ArrayList<>();
        placeholderLayout = (RelativeLayout)findViewById(R.id.rel_zanwei);
        bottomSpacer = findViewById(R.id.view);
        backButton = (ImageView) findViewById(R.id.img_back_left_finish);
        backButton.setOnClickListener(this);
        filterText = (TextView)findViewById(R.id.tet_mingxi_actionbar);
        filterText.setOnClickListener(this);
        tixianList = (RecyclerView)findViewById(R.id.rec_tixian);
        emptyList = (RecyclerView)findViewById(R.id.rec_nodatawaiting);
        noDataLayout = (LinearLayout)findViewById(R.id.lay_no_datawaiting);
        scrollView = (NestedScrollView)findViewById(R.id.scrollwaiting);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        tixianList.setLayoutManager(layoutManager);
        adapter = new RedPickWithdrawAdapter(this,records);
        tixianList.setAdapter(adapter);
        tixianList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int scrollExtent = recyclerView.computeVerticalScrollExtent();
                int scrollOffset = recyclerView.computeVerticalScrollOffset();
                int scrollRange = recyclerView.computeVerticalScrollRange();

                // Extent plus offset reaching the range means the list is scrolled to the bottom.
                // This runs on every scroll callback there; hasMore or a pending request stops
                // further requests.
                if(scrollExtent + scrollOffset >= scrollRange) {
                    // Passes the current filter fields, so the next page uses the same range as
                    // the pages already shown.
                    loadPage(false, startDate, endDate);
                }
            }
        });
        rel_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private final AccountApi api = ServiceFactory.getPayApi();

    /**
     * The 1-based page to request next; it grows after each response, and a refresh resets it.
     */
    long pageIndex = 1;
    /**
     * Once false, scroll loads return at once until a refresh sets it back to true.
     */
    boolean hasMore = true;
    private int totalCount =0;
    /**
     * The latest request, kept so a refresh or onDestroy can cancel it and so an append can see
     * one still running.
     */
    private Subscription subscription;


    private void loadPage(final boolean refresh, String startDate, String endDate) {
        // A refresh cancels the pending request so a late response from the old range cannot add
        // to the new list.
        if(refresh) {
            pageIndex = 1;
            hasMore = true;
            if(subscription != null) { subscription.unsubscribe(); }
        } else {
            if(!hasMore) { return; }
            // The subscription counts as unsubscribed once its request has finished, so repeated
            // bottom-scroll callbacks send only one append at a time.
            if(subscription != null && !subscription.isUnsubscribed()) { return; }
        }
        // Asks for pages of 10, with the page number sent as a string.
        Observable<ResponseModel<RedPickTixianListBean>> data = api.getWithdrawDetailList(
                App.getInstance().getCurrentUserId(), pageIndex + "", "10", startDate, endDate
        );
        // With no observable nothing is requested and the paging state is left as it was.
        if(data == null) { return; }
        subscription = data.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        // The raw Subscriber delivers Object, hence the cast.
                        onLoaded((ResponseModel<RedPickTixianListBean>)o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged; pageIndex and hasMore stay unchanged, so the
                        // next bottom scroll asks for the same page again.
                        e.printStackTrace();
                    }

                    public void onLoaded(ResponseModel<RedPickTixianListBean> model) {
                        // A refresh replaces the records and an append adds to them; in both cases
                        // a null or empty page adds nothing.
                        if(refresh) {
                            records.clear();
                            if (model.data.getList() != null && model.data.getList().size() != 0) {
                                records.addAll(model.data.getList());
                            }
                        } else {
                            if(model.data.getList() != null && model.data.getList().size() != 0){
                                records.addAll(model.data.getList());
                            }
                        }
                        adapter.notifyDataSetChanged();
                        // An empty result shows noDataLayout and hides the list; emptyList stays
                        // hidden in both branches.
                        if(records!=null&&records.size()!=0){
                            noDataLayout.setVisibility(View.GONE);
                            emptyList.setVisibility(View.GONE);
                            tixianList.setVisibility(View.VISIBLE);
                        }else {
                            tixianList.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                            emptyList.setVisibility(View.GONE);
                        }
                        // Paging ends when the server returns no or an empty list or when the loaded
                        // count reaches the server's total.
                        if(model.data.getList() == null || model.data.getList().size() == 0 || records.size() >= model.data.getTotalCount()) {
                            // E.g. with a total of 23, pages of 10, 10 and 3 bring records to 23
                            // after the third response, so 23 >= 23 stops paging.
                            hasMore = false;
                        }
                        totalCount = model.data.getTotalCount();
                        // Runs after a refresh too, so the next scroll asks for page 2.
                        pageIndex++;

                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the popup is showing, touch events are not passed to this activity's views and are
        // reported as unhandled.
        if (null != filterPopup && filterPopup.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open popup and only finishes the activity when none is showing.
        if (null != filterPopup && filterPopup.isShowing()){
            filterPopup.dismiss();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending request so its callback does not update views of a destroyed
        // activity.
        if(subscription != null) { subscription.unsubscribe(); }
        if(null != filterPopup && filterPopup.isShowing()){
            filterPopup.dismiss();
        }
    }

    /**
     * Maps the popup position to dayRange and a date pair, then reloads from page one; positions
     * outside 0–5 change nothing.
     */
    class FilterSelectListener implements WithdrawFilterPopup.FilterListener {

        @Override
        public void onFilterSelected(ActionItem item, int position) {
            switch (position) {
                case 0:
                    // Position 0 clears both dates, giving the same unfiltered request as the
                    // initial load.
                    dayRange = "0";
                    startDate = "";
                    endDate = "";
                    loadPage(true, startDate, endDate);
                    break;
                case 1:
                    dayRange = "1";
                    // Position 1 runs from today (the unpadded string) to tomorrow.
                    startDate = today;
                    endDate = endDate1;
                    loadPage(true, startDate, endDate);
                    break;
                case 2:
                    dayRange = "3";
                    startDate = startDate3;
                    endDate = endDate3;
                    loadPage(true, startDate, endDate);
                    break;
                case 3:
                    dayRange = "7";
                    startDate = startDate7;
                    endDate = endDate7;
                    loadPage(true, startDate, endDate);
                    break;
                case 4:
                    dayRange = "15";
                    startDate = startDate15;
                    endDate = endDate15;
                    loadPage(true, startDate, endDate);
                    break;
                case 5:
                    dayRange = "60";
                    startDate = startDate60;
                    endDate = endDate60;
                    loadPage(true, startDate, endDate);
                    break;
                default:
                    break;
            }
        }
    }
}
