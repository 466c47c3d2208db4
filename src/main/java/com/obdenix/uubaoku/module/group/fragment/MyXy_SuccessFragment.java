/*
 * Shows a paged list of MyXyListItem.ListBean rows from getLuckyOrderList in a RecyclerView inside
 * a SwipeRefreshLayout. initData builds the adapter and both listeners. After that, the first
 * request comes from onLazyLoad, the next pages from scrolling to the bottom, and a reload from
 * pull-to-refresh, and all of them go through requestList, which appends each successful page to
 * the shared list. The fields page, loading and hasMore are shared by the scroll listener, the
 * refresh listener and the request callbacks, which all run on the main thread.
 */
package com.obdenix.uubaoku.module.group.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.group.item.MyXyListItem;
import com.obdenix.uubaoku.module.group.item.MyXyListItemViewProvider;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loaded lazily. LazyFragment calls onLazyLoad once the view exists and the tab is visible, and
 * that issues the first request.
 */
public class MyXy_SuccessFragment extends LazyFragment {
    @BindView(R.id.contentRv)
    RecyclerView contentRv;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    List<Object> list;
    MultiTypeAdapter adapter;
    /**
     * Starts at 1, so the first request from onLazyLoad sends "1".
     * Pull-to-refresh sets it to 1, and each bottom scroll after a non-empty response adds 1.
     */
    long page = 1;
    /**
     * True while a list request is in flight.
     */
    boolean loading;
    /**
     * True only when the last successful response held at least one row; the scroll listener
     * advances page only then.
     */
    boolean hasMore;
    /**
     * Sent as a decimal string with every request; its default is 0.
     */
    long category;

    @Override
    protected void initData(Bundle savedInstanceState) {
        getListView();
        initRefresh();
    }

    public void getListView() {
        list = new ArrayList<>();
        adapter = new MultiTypeAdapter(list);
        adapter.register(MyXyListItem.ListBean.class, new MyXyListItemViewProvider());
        contentRv.setLayoutManager(new LinearLayoutManager(getContext()));
        contentRv.setAdapter(adapter);
        contentRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Pull-to-refresh is enabled only while the first row is visible, so dragging down
                // in the middle of the list scrolls instead of refreshing.
                if (((LinearLayoutManager) contentRv.getLayoutManager()).findFirstVisibleItemPosition() == 0) {
                    refreshLayout.setEnabled(true);
                } else {
                    refreshLayout.setEnabled(false);
                }
                // Extent plus offset reaching the range means the list is at its bottom. An
                // onScrolled event there issues another request unless one is in flight.
                if (!loading && recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()) {
                    // Example: if page 2 returned rows, page becomes 3 before the request; if page
                    // 2 came back empty, page 2 is requested again.
                    if (hasMore) {
                        page = page + 1;
                    }
                    requestList();
                }
            }
        });
    }
    public void initRefresh() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is emptied before the request because responses are always appended;
                // page 1 and hasMore false make the reload start from the first page.
                list.clear();
                adapter.notifyDataSetChanged();
                hasMore = false;
                page = 1;
                requestList();
            }
        });
    }


    @Override
    public void onLazyLoad() {
        requestList();
    }



    public void requestList() {
        // Cleared again only in onCompleted or onError; until then the scroll listener starts no
        // new request.
        loading = true;
        // Sends the current user id, page, category and a fixed "1", all as strings. The call runs
        // on the io scheduler, and its callbacks run on the main thread so that they can touch
        // views and the list. The Subscription is added to the subscription container.
        subscription.add(ServiceFactory.getRecordApi().getLuckyOrderList(App.getInstance().getCurrentUserId(), page + "", category + "", "1")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<MyXyListItem>>() {
            @Override
            public void onCompleted() {
                loading = false;
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                loading = false;
                refreshLayout.setRefreshing(false);
                ToastUtils.showToast(App.getContext(), "加载出错了");
            }

            @Override
            public void onNext(ResponseModel<MyXyListItem> remind) {
                // A status other than 1 shows the server message and leaves list, page and hasMore
                // unchanged.
                if (remind.getCodeStatus()!=1){
                    ToastUtils.showToast(getActivity(),remind.getMessage());
                }else {
                    // A null or empty page still notifies the adapter and sets hasMore to false,
                    // so the next bottom scroll asks for the same page again.
                    if (remind.data.getList() != null) {
                        list.addAll(remind.data.getList());
                    }
                    adapter.notifyDataSetChanged();
                    if (remind.data.getList() != null && remind.data.getList().size() > 0) {
                        hasMore = true;
                    } else {
                        hasMore = false;
                    }
                }


            }
        }));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myxy_success;
    }
}
