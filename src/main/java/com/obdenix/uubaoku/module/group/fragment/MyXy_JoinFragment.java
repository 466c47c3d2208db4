/*
 * Shows a paged list of the current user's orders from getLuckyOrderList, requested with the fixed
 * argument "2". loadData is the single request path: onLazyLoad, pull to refresh and the scroll
 * listener all call it, and each page it loads is appended to items, the list behind the
 * MultiTypeAdapter. The scroll listener and the subscriber share the loading and hasMore flags, so
 * scrolling starts no new page while one is in flight and stops paging after an empty page.
 */
package com.obdenix.uubaoku.module.group.fragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.group.item.MyXyJoinItemViewProvider;
import com.obdenix.uubaoku.module.group.item.MyXyListItem;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import rx.Subscriber;

/**
 * Lists the user's joined items. The first page loads in onLazyLoad; pull to refresh reloads it and
 * scrolling to the bottom loads further pages.
 */
public class MyXy_JoinFragment extends LazyFragment {
    /**
     * pageIndex starts at 1, as on pull to refresh. The other fields have no initializer and start
     * at 0 and false, so pageSize is sent as "0". loading is true while a list request is in flight.
     */
    long pageSize;
    long pageIndex = 1L;
    boolean loading;
    boolean hasMore;
    List<Object> items;
    @BindView(R.id.contentRv)
    RecyclerView contentRv;

    MultiTypeAdapter adapter;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myxy_join;
    }

    @Override
    public void onLazyLoad() {
        loadData();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initAdapters();
        initRefresh();

    }

    public void initAdapters() {
        items = new ArrayList<>();
        adapter = new MultiTypeAdapter(items);
        MyXyJoinItemViewProvider m = new MyXyJoinItemViewProvider();
        adapter.register(MyXyListItem.ListBean.class, m);
        contentRv.setLayoutManager(new LinearLayoutManager(getContext()));
        contentRv.setAdapter(adapter);
        // Runs on every scroll event, so both checks repeat often. The loading flag keeps the
        // bottom check from sending a second request for the same page.
        contentRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager manager = (LinearLayoutManager) contentRv.getLayoutManager();
                // pull to refresh only while the first item is visible
                if (manager.findFirstVisibleItemPosition() == 0) {
                    refreshLayout.setEnabled(true);
                } else {
                    refreshLayout.setEnabled(false);
                }
                // scrolled to the bottom: load the next page
                if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()) {
                    if (hasMore && !loading) {
                        // The page number advances before the request. loadData sets loading at
                        // once, so later scroll events wait until that request ends.
                        pageIndex += 1L;
                        loadData();
                    }
                }
            }
        });
    }

    public void initRefresh() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                items.clear();
                adapter.notifyDataSetChanged();
                // Clearing hasMore stops the scroll listener from paging until the first page has
                // answered.
                hasMore = false;
                pageIndex = 1L;
                loadData();
            }
        });
    }

    public void loadData() {
        // Set before subscribing and cleared in onCompleted or onError.
        loading = true;
        subscription.add(ServiceFactory.getRecordApi().getLuckyOrderList(App.getInstance().getCurrentUserId(), "" + pageIndex, "" + pageSize, "2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<MyXyListItem>>() {
                    // Both endings clear loading and stop the refresh spinner; a response with a
                    // code other than 1 also ends here.
                    @Override
                    public void onCompleted() {
                        loading = false;
                        refreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading = false;
                        refreshLayout.setRefreshing(false);
                        ToastUtils.showToast(App.getContext(), "加载出错");
                    }

                    @Override
                    public void onNext(ResponseModel<MyXyListItem> model) {
                        handleResponse(model);
                    }

                    public void handleResponse(ResponseModel<MyXyListItem> model) {
                        // A code other than 1 shows the server message and leaves items and
                        // hasMore as they were.
                        if (model.getCodeStatus() != 1)
                            ToastUtils.showToast(getContext(), model.getMessage());
                        else {
                            if (model.data.getList() != null) {
                                items.addAll(model.data.getList());
                            }
                            adapter.notifyDataSetChanged();
                            // Any non-empty page keeps paging on, so paging stops only when a page
                            // comes back empty or null. Example: a page 3 with 4 rows sets hasMore
                            // true and page 4 is tried; an empty page 4 then sets hasMore false.
                            if (model.data.getList() != null && model.data.getList().size() > 0) {
                                hasMore = true;
                            } else {
                                hasMore = false;
                            }
                        }

                    }
                }));
    }
}
