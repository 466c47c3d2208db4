/*
 * Shows the latest published lucky-team results in a two-column grid, loaded page by page with
 * pull-to-refresh. The first page is requested from a Runnable posted to the refresh layout after
 * initData has set up the views. A pull-to-refresh clears the rows and starts again at page 1, and
 * reaching the bottom of the grid asks for more. The isLoading flag, set by loadData and cleared
 * by the callbacks, keeps one request in flight. hasMore records whether the last page had rows
 * and decides whether a bottom-of-list request moves on to the next page.
 */
package com.obdenix.uubaoku.module.group.activity;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.PageInfo;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.group.decoration.SpaceItemDecoration3;
import com.obdenix.uubaoku.module.group.item.Xy_jxListItem;
import com.obdenix.uubaoku.module.group.item.Xy_jxListItemViewProvider2;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class Xy_jiexiaoListActivity extends BaseActivity {

    @BindView(R.id.contentRv)
    RecyclerView contentRv;
    @BindView(R.id.ll_close)
    LinearLayout ll_close;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    MultiTypeAdapter adapter;
    List<Object> items;
    /**
     * Sent as the string "10" with every request.
     */
    long pageSize = 10;
    /**
     * One-based page index; reset to 1 by a refresh.
     */
    long pageNo = 1;
    /**
     * True when the last successful page had at least one row.
     */
    boolean hasMore = false;
    /**
     * Set by loadData; cleared by onCompleted or onError.
     */
    boolean isLoading = false;

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this,true);
        initTitleBar();
        initRecyclerView();
        initRefresh();
    }

    private void initRecyclerView() {
        items = new ArrayList<>();
        adapter = new MultiTypeAdapter(items);
        adapter.register(Xy_jxListItem.class, new Xy_jxListItemViewProvider2());
        // Two columns, so each row of the grid holds two items.
        contentRv.setLayoutManager(new GridLayoutManager(this, 2));
        contentRv.setAdapter(adapter);
        contentRv.addItemDecoration(new SpaceItemDecoration3(6));
        contentRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // At the bottom with nothing loading, a request is always made; if the last page
                // was empty, pageNo is not advanced and the same page number is requested again.
                if (!isLoading && recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()) {
                    if (hasMore) {
                        pageNo++;
                    }
                    loadData();
                }
            }
        });
    }

    private void initTitleBar() {
        tv_title.setText("最新揭晓");
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public void initRefresh() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Rows are cleared and the adapter notified before the request, so old rows vanish
                // right away and page 1 is not appended after them.
                items.clear();
                adapter.notifyDataSetChanged();
                pageNo = 1;
                hasMore = false;
                loadData();
            }
        });
        // Posting defers the first load until the refresh layout has been attached and laid out.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                items.clear();
                loadData();
            }
        });
    }

    private void loadData() {
        isLoading = true;
        Subscription subscription = ServiceFactory.getRecordApi().getLatestPublishLuckyTeamList(pageNo + "", pageSize + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        // RxJava calls either onCompleted or onError, not both, so each path
                        // clears the flag and stops the refresh spinner.
                        isLoading = false;
                        refreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                        isLoading = false;
                        refreshLayout.setRefreshing(false);
                        ToastUtils.showToast(App.getContext(), "加载出错了");
                    }

                    @Override
                    public void onNext(Object o) {
                        showList((ResponseModel<PageInfo<Xy_jxListItem>>) o);
                    }

                    public void showList(ResponseModel<PageInfo<Xy_jxListItem>> model) {
                        // A status other than 1 shows the server's message and leaves the rows and
                        // hasMore as they were.
                        if (model.getCodeStatus() != 1) {
                            ToastUtils.showToast(App.getInstance(), model.getMessage());
                        } else {
                            // A null Data adds nothing, but the adapter is still notified.
                            if (model.data.Data != null) items.addAll(model.data.Data);
                            adapter.notifyDataSetChanged();
                            // A page of 10 rows sets hasMore true; a page of 0 rows or a null Data
                            // sets it false.
                            if (model.data.Data != null && model.data.Data.size() > 0) {
                                hasMore = true;
                            } else {
                                hasMore = false;
                            }
                        }
                    }
                });
        // Kept in the base class's rxSubscriptions collection.
        rxSubscriptions.add(subscription);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_xy_jiexiao_list;
    }
}
