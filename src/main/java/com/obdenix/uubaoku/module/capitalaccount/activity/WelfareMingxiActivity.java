/*
 * Shows the user's welfare-fund detail entries and total, 10 per page from getWelfareDetails, with
 * a filter chosen in a popup. loadData(refresh, filter) serves both cases. A refresh resets page
 * and hasMore and cancels any pending request. An append is skipped while a request is pending or
 * when hasMore is false. Each successful response updates the total, refreshes or extends items,
 * recomputes hasMore from the server's totalCount and advances page. Choosing a filter sets
 * filterType and refreshes. While the popup shows, touches are blocked and back dismisses it.
 */
package com.obdenix.uubaoku.module.capitalaccount.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApiService;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.capitalaccount.adapter.WelfareMingxiListAdapter;
import com.obdenix.uubaoku.module.capitalaccount.model.WelfareMingxiBean;
import com.obdenix.uubaoku.module.capitalaccount.view.FilterPopupWindow;
import com.obdenix.uubaoku.module.newmain.item.ActionItem;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class WelfareMingxiActivity extends BaseActivity {

    @BindView(R.id.rel_zanwei)
    RelativeLayout rel_zanwei;
    @BindView(R.id.rel_finish)
    RelativeLayout rel_finish;
    @BindView(R.id.img_back_left_finish)
    ImageView img_back_left_finish;
    @BindView(R.id.tet_money_shouyi)
    TextView tet_money_shouyi;
    @BindView(R.id.tet_saixuan)
    TextView tet_saixuan;
    @BindView(R.id.rec_welfare_mingxi)
    RecyclerView rec_welfare_mingxi;
    @BindView(R.id.rel_nodata)
    RelativeLayout rel_nodata;
    @BindView(R.id.view)
    View view;
    /**
     * Shared with the adapter by reference; it is cleared or extended in place.
     */
    private List<WelfareMingxiBean.ListBeanX.ListBean> items;

    private WelfareMingxiListAdapter adapter;
    /**
     * Sent with every request and passed to each new popup; FilterItemSelectListener changes it.
     */
    private String filterType = "0";
    /**
     * Last total returned by the server, handed to the popup as a string.
     */
    private double totalMoney;
    private FilterPopupWindow filterPopup;
    private final UuApiService welfareApi = ServiceFactory.getMainApi();
    /**
     * Next page to request: reset to 1 on refresh and advanced after each successful response.
     */
    long page = 1;
    /**
     * Starts true, so the first scroll-driven append is allowed.
     */
    boolean hasMore = true;
    /**
     * Newest request; used to skip overlapping appends and to cancel on refresh.
     */
    private Subscription pendingLoad;
    /**
     * Starts at 1, so the "no more data" toast stays silent until the server reports a totalCount.
     */
    private int totalCount = 1;

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        this.initViews();
        this.loadData(true, filterType);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welfare_mingxi;
    }

    private void initViews() {
        this.items = new ArrayList<>();
        img_back_left_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        rel_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tet_saixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                Rect frame = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);

                // The popup is full screen width. Its height is the screen height minus
                // rel_zanwei, view and the top inset frame.top. For example, 1920 - 150 - 2 - 72 =
                // 1696 px.
                filterPopup = new FilterPopupWindow(WelfareMingxiActivity.this, filterType, totalMoney + "", dm.widthPixels, dm.heightPixels - rel_zanwei.getHeight() - view.getHeight() - frame.top);

                filterPopup.setOnFilterListener(new FilterItemSelectListener());
                // A new popup is built on each tap and toggled against view.
                filterPopup.toggle(view);
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rec_welfare_mingxi.setLayoutManager(manager);
        adapter = new WelfareMingxiListAdapter(this, items);
        rec_welfare_mingxi.setAdapter(adapter);
        rec_welfare_mingxi.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Fires on every scroll callback at the bottom; loadData's own checks decide
                // whether a request starts.
                if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()) {

                    loadData(false, filterType);
                }
            }
        });
    }

    private void loadData(final boolean refresh, final String filter) {
        if (refresh) {
            page = 1;
            hasMore = true;
            // Cancelling the pending request keeps an older response from landing after the reset.
            if (pendingLoad != null)
                pendingLoad.unsubscribe();
        } else {
            // A subscription stays subscribed until its terminal event, so this skips appends
            // while a request is still running.
            if (pendingLoad != null && !pendingLoad.isUnsubscribed())
                return;
            if (!this.hasMore) {
                // The toast shows only for lists of 10 or more. A totalCount of 7 ends silently,
                // while 25 shows the toast.
                if (totalCount >= 10)
                    ToastUtils.showToast(App.getContext(), "没有更多数据了");
                return;
            }
        }
        // Page size is fixed at 10 here and must match the threshold in the no-more-data check.
        Subscription s = welfareApi.getWelfareDetails(App.getInstance().getCurrentUserId(), filter, page + "", 10 + "").subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<WelfareMingxiBean>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                ToastUtils.showToast(App.getContext(), "加载出错了");

            }

            @Override
            public void onNext(ResponseModel<WelfareMingxiBean> welfareMingxiBeanResponseModel) {
                if (welfareMingxiBeanResponseModel.getCodeStatus() == 1) {
                    // Visibility follows this response's list alone, on refresh and on append
                    // alike.
                    if (welfareMingxiBeanResponseModel.data.getList().getList() == null || welfareMingxiBeanResponseModel.data.getList().getList().size() == 0) {
                        rec_welfare_mingxi.setVisibility(View.GONE);
                        rel_nodata.setVisibility(View.VISIBLE);
                    } else {
                        rel_nodata.setVisibility(View.GONE);
                        rec_welfare_mingxi.setVisibility(View.VISIBLE);
                    }
                    totalMoney = welfareMingxiBeanResponseModel.data.getTotalFuliJin();
                    tet_money_shouyi.setText(welfareMingxiBeanResponseModel.data.getTotalFuliJin() + "");
                    // Clearing first makes a filter change replace the list rather than extend it.
                    if (refresh) {
                        items.clear();
                        if (welfareMingxiBeanResponseModel.data.getList().getList() != null && welfareMingxiBeanResponseModel.data.getList().getList().size() != 0)//为null或者size为0就不添加进去了。
                            items.addAll(welfareMingxiBeanResponseModel.data.getList().getList());
                    } else {
                        if (welfareMingxiBeanResponseModel.data.getList().getList() != null && welfareMingxiBeanResponseModel.data.getList().getList().size() != 0)
                            items.addAll(welfareMingxiBeanResponseModel.data.getList().getList());
                    }
                    adapter.notifyDataSetChanged();
                    // More pages remain until the list is null or items reach the server's
                    // totalCount. With a totalCount of 25, pages give 10, 20 and then 25 items,
                    // and the third page sets hasMore false.
                    if (welfareMingxiBeanResponseModel.data.getList().getList() == null || items.size() >= welfareMingxiBeanResponseModel.data.getList().getTotalCount())
                        hasMore = false;
                    totalCount = welfareMingxiBeanResponseModel.data.getList().getTotalCount();
                    // Advanced only on a successful response; errors leave page unchanged.
                    page += 1;
                } else
                    ToastUtils.showToast(getApplicationContext(), welfareMingxiBeanResponseModel.getMessage());

            }
        });
        // Kept so the next append can see this request is still running and a refresh can cancel
        // it.
        pendingLoad = s;
        rxSubscriptions.add(s);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false while the popup shows keeps touches from reaching the activity's views.
        if (filterPopup != null && filterPopup.isShowing())
            return false;
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open popup and only then leaves the activity.
        if (filterPopup != null && filterPopup.isShowing()) {
            filterPopup.dismiss();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed so the popup's window does not outlive the activity.
        if (filterPopup != null && filterPopup.isShowing())
            filterPopup.dismiss();
    }

    /**
     * Maps the popup position to a filter: 3 gives "0", 2 gives "1" and 1 gives "2", each followed
     * by a reload from page 1. Position 0 only dismisses the popup, and other positions do
     * nothing.
     */
    class FilterItemSelectListener implements FilterPopupWindow.FilterListener {
        @Override
        public void onFilterSelected(ActionItem item, int position) {
            switch (position) {
                case 3:
                    filterType = "0";
                    loadData(true, filterType);
                    break;
                case 2:
                    filterType = "1";
                    loadData(true, filterType);
                    break;
                case 1:
                    filterType = "2";
                    loadData(true, filterType);
                    break;
                // The filter and list stay as they were.
                case 0:
                    filterPopup.dismiss();
                    break;
            }
        }
    }
}
