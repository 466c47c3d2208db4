/*
 * Shows a paged, pull-to-refresh list of ShareKubiListBean rows for the current user, filtered by
 * a status and a type, with an empty-state layout when no rows are held. initData finds the views,
 * attaches the refresh and load-more listeners and loads page 1. Every fetch in this class goes
 * through loadData, whose callbacks share pageIndex, hasMore and dataList with it. Each response
 * is written into dataList, which the IntegralDetailAdapter was built over, and the adapter is
 * then told to redraw. setFilter turns its arguments into the two filter strings and restarts from
 * page 1, and a button opens RedPickQiandaoActivity.
 */
package com.obdenix.uubaoku.module.capitalaccount.rebate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApi;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.capitalaccount.activity.RedPickQiandaoActivity;
import com.obdenix.uubaoku.module.capitalaccount.adapter.IntegralDetailAdapter;
import com.obdenix.uubaoku.module.my.model.ShareKubiListBean;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class ShareKubiFragment extends BaseFragment implements View.OnClickListener {

    protected RecyclerView recyclerView;
    protected TextView youdianButton;
    /**
     * Rows handed to the adapter at construction; the code only clears and appends to this list in
     * place, then calls notifyDataSetChanged.
     */
    private List<ShareKubiListBean.ListBean> dataList;
    private IntegralDetailAdapter adapter;

    protected LinearLayout emptyLayout;
    protected SmartRefreshLayout refreshLayout;
    private final UuApi service = ServiceFactory.getShopApi();
    /**
     * Next page to request: reset to 1 on refresh and incremented after each handled response.
     */
    int pageIndex = 1;
    // 是否有更多页
    boolean hasMore = true;
    /**
     * Both filters are sent with every request; they stay empty until setFilter stores a non-zero
     * value.
     */
    private String typeFilter = "";
    private String statusFilter = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mybeeyoudian;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Views are found on the host activity, not on the fragment's own view. The activity
        // layout must therefore contain these ids, and this must run before initRefresh and loadData
        // use them.
        initViews();
        initRefresh();
        loadData(true);
    }

    /**
     * Pull-down reloads from page 1, while pull-up requests the next page unless hasMore is
     * already false.
     */
    public void initRefresh(){
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex=1;
                loadData(true);
            }
        });
        // 加载更多
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadData(false);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tet_fazhan_bee_youdian:
                startActivity(new Intent(getContext(),RedPickQiandaoActivity.class));
                break;
            default:
                break;
        }

    }

    private void initViews() {

        dataList = new ArrayList<>();
        recyclerView = (RecyclerView) getActivity().findViewById(R.id.rec_bee_youdian);
        youdianButton = (TextView) getActivity().findViewById(R.id.tet_fazhan_bee_youdian);
        youdianButton.setOnClickListener(this);
        emptyLayout = (LinearLayout) getActivity().findViewById(R.id.lay_nodata_bee_youdian);
        refreshLayout = (SmartRefreshLayout) getActivity().findViewById(R.id.smartrefesh_youdian);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new IntegralDetailAdapter(getContext(), dataList);
        recyclerView.setAdapter(adapter);

    }

    /**
     * With refresh true, paging is reset and page 1 is requested. With refresh false, pageIndex is
     * requested, or, once hasMore is false, the footer is marked as having no more data and no
     * request is made. The loading indicator is dismissed on that early return, on completion and
     * on error.
     */
    private void loadData(boolean refresh) {
        showLoading();
        if (refresh) {
            pageIndex = 1;
            hasMore = true;
        } else {
            if (!hasMore) {
                dismissLoading();
                refreshLayout.finishLoadMore();
                refreshLayout.finishLoadMoreWithNoMoreData();// 不更新任何数据
                return;
            }
        }

        // Sends the user id, an empty string, status, type, page and a page size of 10; the
        // request runs on the io scheduler and the callbacks run on the Android main thread.
        rx.Subscription subscription = service.getShareKubiList(App.getInstance().getCurrentUserId(), "",statusFilter,typeFilter,pageIndex,10)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<ShareKubiListBean>>() {
                    @Override
                    public void onCompleted() {
                        // Loading is dismissed here, so the indicator stays up until the stream
                        // completes after handleResponse.
                        dismissLoading();
                        if (refresh) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No message is shown on failure, only the stack trace. pageIndex is left
                        // unchanged, so a later pull-up asks for the same page again.
                        dismissLoading();
                        if (refresh) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseModel<ShareKubiListBean> t) {


                        handleResponse(t);

                    }

                    // A refresh replaces the rows and a load-more appends them; a null or empty
                    // page adds nothing but still reaches the visibility, notify and page-advance
                    // steps.
                    public void handleResponse(ResponseModel<ShareKubiListBean> response) {

                        if (refresh) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                        if (refresh) {
                            dataList.clear();
                            if (response.data.getList() == null || response.data.getList().size() == 0) {
                            }else {
                                dataList.addAll(response.data.getList());

                            }


                        } else {
                            if (response.data.getList() == null || response.data.getList().size() == 0) {
                            }else {
                                dataList.addAll(response.data.getList());
                            }
                        }
                        // Whenever no rows are held, for example after a refresh returns an empty
                        // page, the list is hidden and the empty layout shown.
                        if (dataList != null && dataList.size() != 0) {
                            emptyLayout.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }else {
                            recyclerView.setVisibility(View.GONE);
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                        adapter.notifyDataSetChanged();
                        // Paging ends when this page's list is null or empty, or when all rows
                        // loaded so far reach getTotalCount(). For example, 4 rows against a total
                        // of 4 stops it, while 10 against 30 keeps it open.
                        if (response.data.getList() == null || response.data.getList().isEmpty() || dataList.size() >= response.data.getTotalCount()) {
                            hasMore = false;
                        }
                        // Advances even after an empty page, though such a page has already set
                        // hasMore to false above.
                        pageIndex++;
                    }
                });

        this.subscription.add(subscription);
    }







    /**
     * Each argument is parsed only to test for zero, so "0" or "00" becomes an empty string and
     * any other number is kept as given; for example ("3","0") sends status "3" and type "". A
     * non-numeric or null argument makes Integer.parseInt throw NumberFormatException and no
     * reload happens; if only the type fails, the new status is already stored.
     */
    public void setFilter(boolean isReflash, String thisStatus, String thisType) {
        if (Integer.parseInt(thisStatus)==0){
            statusFilter="";
        }else {
            statusFilter=thisStatus;
        }

        if (Integer.parseInt(thisType)==0){
            typeFilter="";
        }else {
            typeFilter=thisType;
        }
        // Reloads from page 1 with the new filters; the old rows stay on screen until that
        // response clears them.
        loadData(true);



    }
}
