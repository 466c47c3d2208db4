/*
 * Shows a paged list of records for one product, whose id comes from the "productID" intent extra.
 * initData sets up the action bar, then the RecyclerView and its backing list, then the refresh
 * hooks; this order matters because the refresh callbacks use items and adapter. requestPage
 * fetches page pageNum on an IO thread and appends the results on the main thread. Pulling down
 * resets paging to page 1, and scrolling to the bottom asks for the next page, guarded by the
 * shared hasMore and loading flags.
 */
package com.obdenix.uubaoku.module.group.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.group.item.BeforeRecordItem;
import com.obdenix.uubaoku.module.group.item.BeforeRecordItemViewProvider;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BeforeRecordActivity extends BaseActivity {


    @BindView(R.id.contentRv)
    RecyclerView contentRv;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Backing list shared with the adapter. Rows are appended in place and the adapter is then
     * notified, so this must stay the same instance passed to MultiTypeAdapter.
     */
    List<Object> items;
    MultiTypeAdapter adapter;
    public String productId;
    /**
     * pageSize is sent as a string with every request. pageNum is 1-based and is advanced by the
     * scroll listener before requestPage runs.
     */
    long pageSize = 10;
    long pageNum = 1;
    boolean hasMore = false;
    boolean loading = false;

    @Override
    protected void initData(Bundle savedInstanceState) {
        productId = getIntent().getStringExtra("productID");
        if (TextUtils.isEmpty(productId)) {
            ToastUtils.showToast(App.getContext(), "");
            finish();
        }
        initActionBar();
        initRecyclerView();
        initRefresh();
    }

    private void initActionBar() {
        showActionBar(true);
        setTitle("");
        setLeftIcon(R.drawable.ic_show_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void initRefresh() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                items.clear();
                adapter.notifyDataSetChanged();
                hasMore = false;
                pageNum = 1;
                requestPage();

            }

        });
        // Posted so the first load starts once the layout is attached; pageNum is still 1 at that
        // point.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                items.clear();
                requestPage();
            }
        });
    }


    private void initRecyclerView() {
        items = new ArrayList<>();
        adapter = new MultiTypeAdapter(items);
        adapter.register(BeforeRecordItem.ListBean.class, new BeforeRecordItemViewProvider());
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
        contentRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int first = ((LinearLayoutManager) contentRv.getLayoutManager()).
                        findFirstVisibleItemPosition();
                // Swipe-to-refresh is enabled only while the first row is visible, so pulling down
                // in the middle of the list scrolls instead of refreshing.
                if (first == 0) {
                    refreshLayout.setEnabled(true);
                } else {
                    refreshLayout.setEnabled(false);
                }

                // Reached the bottom: load the next page
                if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange() && hasMore && !loading) {
                    // For example, page 1 returns rows, so hasMore is true. Reaching the bottom
                    // makes pageNum 2 and sets loading, so later scroll events are ignored until a
                    // response or an error clears it.
                    pageNum++;
                    requestPage();
                }
            }
        });
    }


    private void requestPage() {
        loading = true;
        Subscription subscription = ServiceFactory.getRecordApi().getLuckyWinRecord(productId, "" + pageNum, "" + pageSize)
                .subscribeOn(Schedulers.io())

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object response) {
                        loading = false;
                        handleResponse((ResponseModel<BeforeRecordItem>) response);
                    }


                    @Override
                    public void onCompleted() {
                        refreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading = false;
                        // Rolls back the failed page. If page 2 fails, pageNum returns to 1, and
                        // the next bottom scroll requests page 2 again; page 1 itself is never
                        // rolled back.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        ToastUtils.showToast(App.getContext(), "");
                        refreshLayout.setRefreshing(false);
                    }


                    public void handleResponse(ResponseModel<BeforeRecordItem> response) {
                        // Only status 1 is handled; any other status leaves items and hasMore
                        // unchanged. A non-empty page sets hasMore even if it holds fewer than
                        // pageSize rows, so the end of the list is found only by a later empty
                        // page.
                        if (response.getCodeStatus() == 1) {
                            if (response.data.getList() != null && response.data.getList().size() > 0) {
                                items.addAll(response.data.getList());
                                adapter.notifyDataSetChanged();
                                hasMore = true;
                            } else
                                hasMore = false;

                        }
                    }
                });
        // Registered in the base class's rxSubscriptions collection alongside the activity's other
        // requests.
        rxSubscriptions.add(subscription);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recylerview;
    }

}
