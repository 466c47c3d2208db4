/*
 * Lists the current user's recharge records page by page in a RecyclerView inside a
 * NestedScrollView. initData sets the action bar, builds the views, and runs a refreshing load of
 * page 1. Scrolling to the bottom asks for the next page, and onResume reloads from page 1 when
 * the shared AppConfig.notyfit flag is 1, resetting it to 0. The fields page, hasMore and loading
 * are shared between these callers and the response handler to keep one paged request at a time
 * and to stop once every record is shown.
 */
package com.obdenix.uubaoku.module.capitalaccount.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApiService;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.capitalaccount.adapter.RechargeListAdapter;
import com.obdenix.uubaoku.module.goods.activity.HotActivity;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.order.model.RechargeListBean;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class RechargeListActivity extends BaseActivity {

    protected RecyclerView recyclerView;
    private List<RechargeListBean.ListBean> rechargeList;
    private RechargeListAdapter adapter;
    protected NestedScrollView scrollView;
    /**
     * Main API service; every page request goes through getChargeRecord with a page size of "10".
     */
    private final UuApiService rechargeService = ServiceFactory.getMainApi();
    protected ImageView imageAd;
    /**
     * Next page to request; starts at 1 and moves up by one after each successful response.
     */
    long page = 1;
    /**
     * Cleared once the list holds totalCount records or the server returns no list; blocks further
     * scroll loads until a refresh.
     */
    boolean hasMore = true;
    /**
     * Set while a request is in flight so repeated scroll events at the bottom do not send
     * duplicate page requests.
     */
    private boolean loading = false;
    private int totalCount = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setupActionBar();
        initViews();
        loadRecharges(true);
    }

    private void setupActionBar() {
        showActionBar(true);
        setTitle("充值记录");
        setLeftIcon(R.drawable.ic_show_back, view -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Another screen sets this flag to ask for a reload; resetting it here makes the reload
        // happen only once.
        if (AppConfig.notyfit == 1) {
            loadRecharges(true);
            AppConfig.notyfit = 0;
        }
    }

    private void initViews() {
        rechargeList = new ArrayList<>();
        scrollView = (NestedScrollView) findViewById(R.id.scroll);
        imageAd = (ImageView) findViewById(R.id.img_guanggao);
        recyclerView = (RecyclerView) findViewById(R.id.rec_recharge_list);
        // Scrolling is handled by the outer NestedScrollView, whose listener below drives paging.
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new RechargeListAdapter(this, rechargeList);
        recyclerView.setAdapter(adapter);
        //设置滚屏监听
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // True when the visible extent plus the scroll offset reaches the full content
                // range, meaning the bottom is on screen.
                if (v.computeVerticalScrollExtent() + v.computeVerticalScrollOffset() >= v.computeVerticalScrollRange()) {
                    loadRecharges(false);
                }
            }
        });

        imageAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(App.getContext(), HotActivity.class);
                // Passes 6 to HotActivity under the "data" key.
                intent.putExtra("data", 6);
                startActivity(intent);
            }
        });
    }

    /**
     * refresh=true restarts at page 1 and re-enables paging. refresh=false returns at once after
     * the last page has been seen or while a request is still in flight.
     */
    private void loadRecharges(final boolean refresh) {
        // A refresh skips the hasMore and loading checks, so it is sent even while another load is
        // in flight.
        if (refresh) {
            page = 1;
            hasMore = true;
        } else {
            if (!hasMore || loading) {
                return;
            }
        }
        loading = true;
        // The page number is sent as a string; results come back on the main thread, so the list
        // and adapter are touched only there.
        rechargeService.getChargeRecord(App.getInstance().getCurrentUserId(), "" + page, "10")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void onNext(Object o) {
                        // Both onNext and onError clear the flag so scroll paging can resume.
                        loading = false;
                        handleResponse((ResponseModel<RechargeListBean>) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loading = false;
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                        ToastUtils.showToast(App.getContext(), "加载出错了");
                    }

                    public void handleResponse(ResponseModel<RechargeListBean> model) {
                        // Only status 1 is treated as success; any other status shows the server
                        // message and leaves page and hasMore as they were.
                        if (model.getCodeStatus() == 1) {
                            if (refresh) {
                                // A refresh empties the list before adding page 1, so earlier rows
                                // are replaced rather than appended.
                                rechargeList.clear();
                                if (model.data.getList() != null && model.data.getList().size() != 0) {
                                    rechargeList.addAll(model.data.getList());
                                }
                            } else {
                                if (model.data.getList() != null && model.data.getList().size() != 0) {
                                    rechargeList.addAll(model.data.getList());
                                }
                            }
                            adapter.notifyDataSetChanged();
                            // Example with totalCount 25 and pages of 10: the sizes go 10, 20,
                            // then 25, and at 25 hasMore turns false, so page 4 is never
                            // requested.
                            if (model.data.getList() == null || rechargeList.size() >= model.data.getTotalCount()) {
                                hasMore = false;
                            }
                            totalCount = model.data.getTotalCount();
                            // Advances even when the response list is empty.
                            page = page + 1;
                        } else {
                            ToastUtils.showToast(getApplicationContext(), model.getMessage());
                        }
                    }
                });
    }

}
