/*
 * Shows a paged list of commission records for the current user and a type value, in a
 * pull-to-refresh list that switches to an empty-state layout when no rows are held. initData
 * finds the views, installs the refresh and load-more listeners and starts the first load. Every
 * fetch in this class goes through loadData, whose callbacks share pageIndex, hasMore and dataList
 * with it. Each response is merged into dataList, the list the adapter was built over, and then
 * the adapter is notified and the page counter advances. setType changes the type and restarts
 * from page 1, and a button opens RedPickQiandaoActivity.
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
import com.obdenix.uubaoku.module.capitalaccount.adapter.CommissionDetailAdapter;
import com.obdenix.uubaoku.module.my.model.CommissionDetailBean;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class CommissionDetailFragment extends BaseFragment implements View.OnClickListener {


    protected RecyclerView recyclerView;
    protected TextView qiandaoButton;

    private CommissionDetailAdapter adapter;
    /**
     * Rows handed to the adapter at construction; afterwards the code only clears and appends to
     * this list in place, followed by notifyDataSetChanged.
     */
    private List<CommissionDetailBean.ListBean> dataList;

    protected LinearLayout emptyLayout;
    protected SmartRefreshLayout refreshLayout;
    /**
     * Next page to request, starting at 1: it is reset on refresh and incremented after each
     * handled response, so once page 1 is handled the next load-more asks for page 2.
     */
    int pageIndex = 1;
    // 是否有更多页
    boolean hasMore = true;
    private final UuApi service = ServiceFactory.getShopApi();

    /**
     * Type value sent with every request; it starts as "0" and only setType replaces it.
     */
    private String type = "0";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mybeemoney;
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
     * Pull-down resets to page 1 and reloads, while pull-up asks for the next page, which loadData
     * refuses once hasMore is false.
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
            case R.id.tet_fazhan_bee_money:
                startActivity(new Intent(getContext(),RedPickQiandaoActivity.class));
                break;
            default:
                break;
        }

    }

    private void initViews() {


        dataList = new ArrayList<>();
        recyclerView = (RecyclerView) getActivity().findViewById(R.id.rec_bee_money);
        qiandaoButton = (TextView) getActivity().findViewById(R.id.tet_fazhan_bee_money);
        qiandaoButton.setOnClickListener(this);
        emptyLayout = (LinearLayout) getActivity().findViewById(R.id.lay_nodata_bee_money);
        refreshLayout = (SmartRefreshLayout) getActivity().findViewById(R.id.smartrefesh_money);


        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new CommissionDetailAdapter(getContext(), dataList);
        recyclerView.setAdapter(adapter);

    }


    /**
     * With refresh true, paging is reset and page 1 is always requested. With refresh false,
     * pageIndex is requested, or, if hasMore is false, no request is made and the footer is marked
     * as having no more data. The loading indicator shown first is dismissed on that early return,
     * on completion and on error.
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

        // Asks for 10 rows per page; the request runs on the io scheduler and its callbacks are
        // delivered on the Android main thread, where the views may be touched.
        rx.Subscription subscription = service.getShareCommissionList(App.getInstance().getCurrentUserId(),"", type,pageIndex,10)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<CommissionDetailBean>>() {
                    @Override
                    public void onCompleted() {
                        // Loading is dismissed here and not in handleResponse, so the indicator
                        // stays up until the stream completes.
                        dismissLoading();
                        if (refresh) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // pageIndex only advances in handleResponse, so after a failure the next
                        // pull-up asks for the same page again.
                        dismissLoading();
                        if (refresh) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                        ToastUtils.showToast(getContext(), "加载出错了");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseModel<CommissionDetailBean> t) {


                        handleResponse(t);

                    }

                    // A refresh replaces the rows and a load-more appends them; a null or empty
                    // page adds nothing but still goes through the visibility, notify and
                    // page-advance steps below.
                    public void handleResponse(ResponseModel<CommissionDetailBean> response) {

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
                        // A refresh that returns an empty page clears earlier rows, so this branch
                        // then hides the list and shows the empty layout.
                        if (dataList != null && dataList.size() != 0) {
                            emptyLayout.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }else {
                            recyclerView.setVisibility(View.GONE);
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                        adapter.notifyDataSetChanged();
                        // Paging ends only when this page's list is null or the rows gathered so
                        // far reach getTotalCount(). For example, 7 rows in all against a total of
                        // 7 stops it, while 10 rows in all against a total of 25 keeps it open.
                        if (response.data.getList() == null || dataList.size() >= response.data.getTotalCount()) {
                            hasMore = false;
                        }
                        // Advances even when the page was empty, so the following load-more asks
                        // for the next page number.
                        pageIndex++;
                    }
                });

        this.subscription.add(subscription);
    }





    /**
     * Replaces the type sent with each request and reloads from page 1; the old rows stay on
     * screen until that response clears them.
     */
    public void setType(boolean isReflash, String reflashContent) {
        type = reflashContent;
        loadData(true);
    }
}
