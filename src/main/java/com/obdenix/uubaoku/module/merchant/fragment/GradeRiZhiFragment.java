/*
 * Shows a paged, pull-to-refresh list of the current user's degree log entries. initData builds
 * the list and its adapter and attaches the swipe listener, and the lazy-load hook then fetches
 * the first page. Each request runs on an IO thread and delivers on the main thread, where entries
 * are appended to items and the adapter redraws. The loading and hasMore flags are shared by the
 * scroll listener, the refresh listener and the subscriber, and they decide when the next page may
 * be requested.
 */
package com.obdenix.uubaoku.module.merchant.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.ShopService;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.merchant.item.UserDegreeLogItem;
import com.obdenix.uubaoku.module.merchant.item.UserDegreeLogItemViewProvider;
import com.obdenix.uubaoku.module.newmain.fragment.LazyLoadFragment;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 等级日志
 */

public class GradeRiZhiFragment extends LazyLoadFragment {
    @BindView(R.id.contentRv)
    RecyclerView contentRv;
    MultiTypeAdapter adapter;
    List<Object> items;

    @BindView(R.id.lay_nodata)
    LinearLayout lay_nodata;

    /**
     * Page numbers start at 1, and pageNum is the page last requested. Both values go to the
     * server as decimal strings, for example "2" and "10".
     */
    long pageSize = 10, pageNum = 1;
    /**
     * Becomes true after any page arrives with at least one entry and false after an empty or null
     * list, so paging stops only when a page comes back empty.
     */
    boolean hasMore = false;
    /**
     * Set when a request starts and cleared on completion or error; the scroll listener checks it
     * so that reaching the bottom cannot start overlapping requests.
     */
    boolean loading = false;

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    private final ShopService apiService = ServiceFactory.getGoodsApi();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_grade_rizhi;
    }


    @Override
    public void onLazyLoad() {
        loadData();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // This must run before initRefresh and before any load, because it creates items and the
        // adapter that the refresh listener and the responses write into.
        initRecyclerView();
        initRefresh();
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh discards every shown entry and restarts from page 1, so the reloaded
                // first page is not appended after stale rows.
                items.clear();
                adapter.notifyDataSetChanged();
                pageNum = 1;
                hasMore = false;
                loadData();
            }
        });
    }


    private void initRecyclerView() {
        items = new ArrayList<>();
        adapter = new MultiTypeAdapter(items);
        adapter.register(UserDegreeLogItem.ListBean.class, new UserDegreeLogItemViewProvider());
        contentRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        contentRv.setAdapter(adapter);
        contentRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Visible height plus scrolled distance reaches the total content height at the
                // bottom, for example an extent of 800 plus an offset of 1200 against a range of
                // 2000.
                int scrolledBottom = recyclerView.computeVerticalScrollExtent()
                        + recyclerView.computeVerticalScrollOffset();

                //检测是否是底部的item
                int scrollRange = recyclerView.computeVerticalScrollRange();
                if (scrolledBottom >= scrollRange && hasMore && !loading) {
                    // The page number is advanced before the request, and onError steps it back if
                    // the request fails.
                    pageNum = pageNum + 1;
                    loadData();
                }
            }
        });
    }

    private void loadData() {
        loading = true;
        Subscription subscription = apiService.getUserDegreeLog(App.getInstance().getCurrentUserId(), "" + pageNum, "" + pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        // The subscriber is raw, so the emitted value is cast to the expected
                        // response type here.
                        handleResponse((ResponseModel<UserDegreeLogItem>) o);
                    }

                    @Override
                    public void onCompleted() {
                        loading = false;
                        refreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading = false;
                        // Undoes the scroll listener's increment, so a failed page 3 leaves
                        // pageNum at 2 and the next bottom reach requests page 3 again; page 1 is
                        // never lowered.
                        if (pageNum > 1) {
                            pageNum = pageNum - 1;
                        }
                        refreshLayout.setRefreshing(false);
                    }

                    public void handleResponse(ResponseModel<UserDegreeLogItem> response) {
                        // Any status other than 1 shows the server message and leaves items, the
                        // empty view and hasMore unchanged.
                        if (response.getCodeStatus() != 1) {
                            ToastUtils.showToast(getActivity(), response.getMessage());
                            return;
                        }
                        if (response.data.getList() != null) {
                            items.addAll(response.data.getList());
                        }
                        adapter.notifyDataSetChanged();
                        // The empty-state view follows the server's totalCount, not the number of
                        // rows already shown.
                        if (response.data.getTotalCount() == 0) {
                            lay_nodata.setVisibility(View.VISIBLE);
                        } else {
                            lay_nodata.setVisibility(View.GONE);
                        }
                        if (response.data.getList() != null && response.data.getList().size() > 0) {
                            hasMore = true;
                        } else {
                            hasMore = false;
                        }
                    }
                });
        // Adds the request to the subscription collection inherited from the base fragment.
        this.subscription.add(subscription);
    }

}
