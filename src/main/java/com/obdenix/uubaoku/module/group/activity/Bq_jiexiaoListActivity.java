/*
 * Shows the list of latest published group buys, ten rows per page, and loads the next page when
 * the list is scrolled to the bottom. The scroll listener checks for the bottom, hasMore and
 * loading, then bumps page and calls loadData, whose callbacks clear loading and decide hasMore.
 * Here hasMore compares the page's row count with the page size the server reports. A banner view,
 * rel_zhineng, can be hidden with its close button or tapped to open CapacityRobActivity.
 */
package com.obdenix.uubaoku.module.group.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.group.item.Bq_jxListItem;
import com.obdenix.uubaoku.module.group.item.Bq_jxListItemViewProvider2;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 最新揭晓列表
 */

public class Bq_jiexiaoListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_close)
    LinearLayout ll_close;
    @BindView(R.id.contentRv)
    RecyclerView contentRv;
    @BindView(R.id.rel_zhineng)
    RelativeLayout rel_zhineng;
    @BindView(R.id.rel_close)
    RelativeLayout rel_close;
    /**
     * Rows of the list; the adapter wraps this same list, so each page is appended in place.
     */
    List<Object> items;
    MultiTypeAdapter adapter;

    long pageSize = 10;
    long page = 1;
    /**
     * Starts false, so no further page loads until a page comes back at least as long as the
     * server's page size.
     */
    boolean hasMore = false;
    boolean loading = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bq_jiexiao_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        initTitleBar();
        initRecyclerView();
        loadData();
    }

    private void initRecyclerView() {
        items = new ArrayList<>();
        adapter = new MultiTypeAdapter(items);
        adapter.register(Bq_jxListItem.ListBean.class, new Bq_jxListItemViewProvider2());
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
        contentRv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        contentRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // This runs on every scroll step. The bottom is reached when extent plus offset
                // reaches the range, e.g. extent 800 plus offset 1200 against a range of 2000.
                super.onScrolled(recyclerView, dx, dy);
                // 判断的条件一为有无更多(滑到底部时才去判断有无更多)，二为召唤条件
                if (recyclerView.computeVerticalScrollExtent() + recyclerView
                        .computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()// 如果垂直的“偏移”与“长度”的和>=“整体的高度”，说明已经划到最底部了
                        && hasMore && !loading) {
                    // 还有更多，继续加载
                    page++;
                    loadData();
                }
            }
        });
        // The close button hides the banner with GONE, and nothing in this class shows it again.
        rel_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rel_zhineng.setVisibility(View.GONE);
            }
        });
        // Tapping the banner itself opens CapacityRobActivity on top of this list, which stays
        // open.
        rel_zhineng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Bq_jiexiaoListActivity.this, CapacityRobActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initTitleBar() {
        tv_title.setText("最新揭晓");
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void loadData() {
        //最新揭晓列表
        loading = true;
        // Only page and page size are sent; results come back on the main thread, and the
        // subscription is kept in rxSubscriptions.
        Subscription subscription = ServiceFactory.getRecordApi().getLatestPublishRushTeamList("" + page, "" + pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<Bq_jxListItem>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request shows a toast. A failed next page is requested again on the next scroll.
                        loading = false;
                        // The guard keeps page at 1 or above when the first page fails.
                        if (page > 1) {
                            page--;
                        }
                        ToastUtils.showToast(App.getContext(), "加载出错了");
                    }

                    @Override
                    public void onNext(ResponseModel<Bq_jxListItem> responseModel) {
                        onDataLoaded(responseModel);
                    }

                    private void onDataLoaded(ResponseModel<Bq_jxListItem> responseModel) {
                        // loading is cleared before the status check, so a failed status still
                        // lets later scrolls send a request.
                        loading = false;
                        if (responseModel.getCodeStatus() != 1) {
                            ToastUtils.showToast(getApplicationContext(), responseModel.getMessage());
                        } else {
                            // A null list adds nothing, but the adapter is still notified.
                            if (responseModel.data.getList() != null) {
                                items.addAll(responseModel.data.getList());
                            }
                            adapter.notifyDataSetChanged();
                            // A page at least as long as the server's page size means more rows
                            // may follow. For example, 10 rows with pageSize 10 sets hasMore,
                            // while 7 rows or a null list ends the paging.
                            if (responseModel.data.getList() != null && responseModel.data.getList().size() >= responseModel.data.getPageSize()) {
                                //有更多
                                hasMore = true;
                            } else {
                                //已加载全部
                                hasMore = false;
                            }
                        }
                    }
                });
        rxSubscriptions.add(subscription);
    }

}
