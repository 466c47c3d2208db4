/*
 * Shows a paged list of join records for the team id passed in the "TeamId" extra, with
 * pull-to-refresh and load-more on scroll. Each page's records are appended to the shared items
 * list behind one MultiTypeAdapter, so the recycler view must be set up before the first load.
 * pageIndex, hasMore and refreshFlag are shared by the scroll listener, the refresh listener and
 * the response handler. Paging happens only while hasMore is true, and a failed or rejected later
 * page steps pageIndex back so the same page is asked for again.
 */
package com.obdenix.uubaoku.module.group.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.group.item.JoinRecordItem;
import com.obdenix.uubaoku.module.group.item.JoinRecordItemViewProivder;
import com.obdenix.uubaoku.util.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BaoQiangJieXiaoAllJoinActivity extends BaseActivity {

    @BindView(R.id.contentRv)
    RecyclerView contentRv;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.ll_close)
    LinearLayout ll_close;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Backing list handed to the adapter; responses append to it and a refresh clears it, so it
     * holds every page loaded since the last refresh.
     */
    List<Object> items;
    long pageSize = 10;
    /**
     * Page number sent to the server, starting at 1; it rises by one on each load-more and goes
     * back to 1 on refresh.
     */
    long pageIndex = 1;
    /**
     * Becomes true only after a status-1 page with at least one record arrives; it starts false,
     * so nothing pages before the first page is back.
     */
    boolean hasMore = false;
    private String teamId;
    MultiTypeAdapter adapter;
    /**
     * Set to 1 when a pull-to-refresh starts, and back to 0 when a status-1 response arrives or
     * the touch listener sees a finger lift.
     */
    private int refreshFlag = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baoqiang_all_join;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        teamId = getIntent().getStringExtra("TeamId");
        initToolbar();
        // The list and adapter must exist before loadJoinRecords, because its response appends to
        // items and notifies adapter.
        initRecyclerView();
        loadJoinRecords();
        initRefresh();
    }

    private void initToolbar() {
        tv_title.setText("参与记录");
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private void initRecyclerView() {
        items = new ArrayList<>();
        adapter = new MultiTypeAdapter(items);
        // Only JoinRecordItem.ListBean entries have a registered provider, and those are what
        // handleRecords adds to items.
        adapter.register(JoinRecordItem.ListBean.class, new JoinRecordItemViewProivder());
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        contentRv.setAdapter(adapter);
        contentRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //加载更多
                int totalItemCount = recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset();// recyclerView的高度 + 已经滚动的高度
                // The bottom counts as reached when visible height plus scrolled distance covers
                // the whole scroll range, e.g. 1000 + 600 >= 1600 loads the next page, while 1000
                // + 500 does not.
                int firstVisibleItem = recyclerView.computeVerticalScrollRange();

                //当滑动到底部时
                if (totalItemCount >= firstVisibleItem) {
                    if (!hasMore) return;
                    // Blocks further scroll paging until this page has come back.
                    hasMore = false;
                    // If this page fails, onError or handleRecords moves pageIndex back by one.
                    pageIndex += 1;
                    loadJoinRecords();
                }
            }
        });
        if (refreshFlag == 1) {
            contentRv.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN://手指放在屏幕上的时候
                        case MotionEvent.ACTION_MOVE://当手指在屏幕上移动的时候
                            refreshLayout.setEnabled(false);
                            break;
                        case MotionEvent.ACTION_UP:
                            refreshLayout.setEnabled(false);
                            refreshFlag = 0;
                            break;
                    }
                    return false;
                }
            });
        }
    }

    public void initRefresh() {
        refreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // 下拉刷新：清空列表并从第一页重新加载
                        refreshFlag = 1;
                        items.clear();
                        pageIndex = 1;
                        // Stops the scroll listener from asking for another page while the first
                        // page reloads.
                        hasMore = false;
                        loadJoinRecords();
                    }
                });
    }

    private void loadJoinRecords() {
        // Page number and size go out as strings built from the long fields, e.g. "1" and "10".
        // The request runs on the io scheduler and results come back on the main thread, so the
        // handlers can touch views.
        Subscription subscription = ServiceFactory.getRecordApi().getJoinRecords(teamId, pageIndex + "", pageSize + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        // Stops the refresh spinner when the request finishes, whether or not it
                        // came from a pull-to-refresh.
                        refreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        refreshLayout.setRefreshing(false);
                        // A failed first page leaves pageIndex at 1 and hasMore unchanged. A
                        // failed page 3 goes back to 2 and sets hasMore true, so the next scroll
                        // to the bottom asks for page 3 again.
                        if (pageIndex > 1) {
                            pageIndex -= 1;
                            hasMore = true;
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        // The Subscriber is raw, so each item is cast to the expected response
                        // type here.
                        handleRecords((ResponseModel<JoinRecordItem>) o);
                    }

                    public void handleRecords(ResponseModel<JoinRecordItem> response) {
                        // Only status 1 changes the list. Any other status on a later page steps
                        // pageIndex back and allows paging again, as an error does.
                        if (response.getCodeStatus() == 1) {
                            refreshFlag = 0;
                            if (response.data.getList() != null) {
                                items.addAll(response.data.getList());
                            }
                            // The adapter is notified even when the list is null, so an empty page
                            // still redraws.
                            adapter.notifyDataSetChanged();
                            // A null or empty page ends paging: with hasMore false the scroll
                            // listener stops asking for more.
                            if (response.data.getList() != null && response.data.getList().size() > 0) {
                                hasMore = true;
                            } else {
                                hasMore = false;
                            }
                        } else if (pageIndex > 1) {
                            pageIndex -= 1;
                            hasMore = true;
                        }
                    }
                });
        // The subscription is added to rxSubscriptions from BaseActivity.
        rxSubscriptions.add(subscription);
    }

}
