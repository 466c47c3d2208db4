/*
 * Shows a paged list of paid-share entries in a RecyclerView inside a pull-to-refresh layout.
 * initData sets up the title bar, the list and the refresh listeners, then loads the first page.
 * loadData asks the API for pages of 10 on an IO thread and handles the reply on the main thread.
 * A refresh replaces the items list and a load-more appends to it, with pageNumber and hasMore
 * carrying the paging state between calls. Tapping an item opens the share screen with that item's
 * image URL.
 */
package com.obdenix.uubaoku.module.merchant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ApiService;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.merchant.adapter.YouChangShareAdapter;
import com.obdenix.uubaoku.module.xiukeshop.model.YouChangShareBean;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class YouChangShareActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_close)
    LinearLayout ll_close;
    @BindView(R.id.rec_youchangshare)
    RecyclerView rec_youchangshare;
    @BindView(R.id.smartrefesh)
    SmartRefreshLayout smartrefesh;
    /**
     * Next page to request, starting at 1; it only grows after a successful response.
     */
    long pageNumber = 1;
    /**
     * Set to false once the server has no more pages, which turns later load-more gestures into an
     * immediate "no more data".
     */
    boolean hasMore = true;
    private int totalCount = 0;
    private YouChangShareAdapter adapter;
    /**
     * The adapter holds this same list instance, so clearing or appending here followed by
     * notifyDataSetChanged updates the view.
     */
    private List<YouChangShareBean.ListBean> items;

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        initTitleBar();
        initRecyclerView();
        setupRefresh();
        loadData(true);
    }

    private void initTitleBar() {
        tv_title.setText("有偿分享");
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void setupRefresh() {
        smartrefesh.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets the page so a pull-to-refresh always starts again from the first page.
                pageNumber = 1;
                loadData(true);
            }
        });
        smartrefesh.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData(false);
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_youchang_share;
    }

    private void initRecyclerView() {
        items = new ArrayList<>();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        rec_youchangshare.setLayoutManager(layoutManager);
        adapter = new YouChangShareAdapter(this, items);
        rec_youchangshare.setAdapter(adapter);
    }

    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            pageNumber = 1;
            hasMore = true;
        } else {
            // No request is sent once paging has ended; the footer is closed and marked as having
            // no more data.
            if (!hasMore) {
                smartrefesh.finishLoadMore();
                smartrefesh.finishLoadMoreWithNoMoreData();
                return;
            }
        }

        // The page number and page size are sent as strings, so every request asks for 10 entries.
        rx.Observable<ResponseModel<YouChangShareBean>> observable = shareApi.getAdvList(App.getInstance().getCurrentUserId(), pageNumber + "", "10");

        if (observable == null) {
            return;
        }

        // The subscriber is raw, so onNext casts each emission back to the response type before
        // handling it.
        rx.Subscription subscription = observable.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber() {
            @Override
            public void onNext(Object responseModel) {
                handleResponse((ResponseModel<YouChangShareBean>) responseModel);
            }

            @Override
            public void onCompleted() {
                // Both completion and error stop the refresh or load-more indicator, so it closes
                // even when the request fails.
                if (isRefresh) {
                    smartrefesh.finishRefresh();
                } else {
                    smartrefesh.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isRefresh) {
                    smartrefesh.finishRefresh();
                } else {
                    smartrefesh.finishLoadMore();
                }
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
            }

            public void handleResponse(ResponseModel<YouChangShareBean> responseModel) {
                if (isRefresh) {
                    smartrefesh.finishRefresh();
                } else {
                    smartrefesh.finishLoadMore();
                }
                // Only a status of 1 changes the list; any other status shows the server message
                // and leaves the paging state as it was, so the next attempt asks for the same
                // page.
                if (responseModel.getCodeStatus() == 1) {
                    if (isRefresh) {
                        items.clear();
                        if (responseModel.data.getList() != null && responseModel.data.getList().size() != 0) {
                            items.addAll(responseModel.data.getList());
                        }
                    } else {
                        if (responseModel.data.getList() != null && responseModel.data.getList().size() != 0) {
                            items.addAll(responseModel.data.getList());
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // The listener reads items when tapped, so it always uses the current list; it
                    // is set again after every successful response.
                    adapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Intent intent = new Intent(YouChangShareActivity.this, YouChangShareShareActivity.class);
                            intent.putExtra("IMGGG", items.get(position).getShareImagUrl());
                            startActivity(intent);
                        }
                    });
                    // Paging stops when the list is null or empty, or the item count reaches the server
                    // total. With a total of 23, the third page brings 23 items and stops further
                    // loads.
                    if (responseModel.data.getList() == null || responseModel.data.getList().isEmpty()) {
                        hasMore = false;
                    } else if (items.size() >= responseModel.data.getTotalCount()) {
                        hasMore = false;
                    }
                    totalCount = responseModel.data.getTotalCount();
                    // After a refresh of page 1 succeeds this becomes 2, so the next load-more
                    // asks for page 2.
                    pageNumber++;
                } else {
                    ToastUtils.showToast(getApplicationContext(), responseModel.getMessage());
                }
            }
        });
        rxSubscriptions.add(subscription);
    }

    /**
     * Initialised during construction, so it is ready before initData runs and issues the first
     * request.
     */
    private final ApiService shareApi = ServiceFactory.getCartApi();
}
