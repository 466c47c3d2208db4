/*
 * Pages through the withdrawal history, 20 rows per request, into a list shared with the adapter.
 * initData triggers an automatic refresh. The refresh and load-more callbacks both go through
 * loadRecords, which either resets pageIndex to 1 or advances it. A successful reply replaces or
 * appends the rows and tells the layout whether every record has arrived. A failure rolls
 * pageIndex back, so the next load-more asks for the page after the rows already held.
 */
package com.obdenix.uubaoku.module.capitalaccount.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.databinding.RefreshRecyclerBinding2;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.module.capitalaccount.adapter.BackmoneyWithdrawAdapter;
import com.obdenix.uubaoku.module.capitalaccount.model.BackmoneyWithdrawListBean;
import com.obdenix.uubaoku.observable.BasicSubscriber;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class BackMoneyWithDrawHistoryListActivity extends BaseAppCompatActivity<RefreshRecyclerBinding2> implements com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener {

    private RefreshRecyclerBinding2 listBinding;
    /**
     * The same list object is given to the adapter, so it is changed in place with clear and
     * addAll and never reassigned.
     */
    private List<BackmoneyWithdrawListBean.DataListBean> records;
    private BackmoneyWithdrawAdapter adapter;
    /**
     * One-based number of the page last requested.
     */
    private int pageIndex=1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_backmoney_withdrawhistorylist;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        listBinding = DataBindingUtil.bind(findViewById(R.id.root_layout));

        setupViews();
        // Starts the first load: autoRefresh leads to onRefresh, which requests page 1.
        listBinding.refreshLayout.autoRefresh();
    }

    private void setupViews() {

        records = new ArrayList<>();
        listBinding.titleBar.btnBack.setOnClickListener(c -> finish());
        listBinding.titleBar.tvTitle.setText("提现记录");

        listBinding.refreshLayout.setOnRefreshLoadMoreListener(this);

        adapter=new BackmoneyWithdrawAdapter(this,records);
        listBinding.recyclerView.setAdapter(adapter);
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadRecords(true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadRecords(false);
    }

    private void loadRecords(boolean isLoadMore) {

        // A refresh always restarts at page 1; a load-more asks for the next page, e.g. from 2 to
        // 3.
        pageIndex=isLoadMore? pageIndex+1 : 1;

        rxSubscriptions.add(ServiceFactory.getCommonApi().getWithdrawList(pageIndex
                , 20L)
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber<ResponseModel<BackmoneyWithdrawListBean>>(this) {

                    @Override
                    protected void onSuccess(ResponseModel<BackmoneyWithdrawListBean> responseT) {
                        handleRecords(responseT);
                    }

                    @Override
                    protected void onFailure(Throwable e, int errormsg) {
                        super.onFailure(e, errormsg);
                        // A failed load-more steps pageIndex back to undo its increment. A failed
                        // refresh sets it to the number of pages already held, rounding up: 45
                        // rows gives (45+19)/20 = 3, so the next load-more requests page 4.
                        if (isLoadMore) {
                            pageIndex--;
                        } else {
                            // A failed refresh keeps the old rows, so the next load-more follows them.
                            pageIndex = (records.size() + 19) / 20;
                        }
                        // Both are ended because this handler does not know which action was
                        // running; false marks that action as failed.
                        listBinding.refreshLayout.finishRefresh(false);
                        listBinding.refreshLayout.finishLoadMore(false);
                    }

                    protected void handleRecords(ResponseModel<BackmoneyWithdrawListBean> responseT) {
                        if (responseT.getCodeStatus() == 1) {
                            // A refresh replaces the rows, while a load-more appends to them.
                            if (!isLoadMore) {
                                records.clear();
                            }
                            records.addAll(responseT.data.getDataList());
                            adapter.notifyDataSetChanged();

                            // The empty-state view is shown only when no rows remain after the
                            // update.
                            if (records.size()>0){
                                listBinding.layNoDatawaiting.setVisibility(View.GONE);
                            }else{
                                listBinding.layNoDatawaiting.setVisibility(View.VISIBLE);
                            }
                            listBinding.refreshLayout.finishRefresh();
                            // Ends the load-more after 500 ms and flags "no more data" once the
                            // rows held reach the server total. For example, 40 rows held against
                            // a total of 40 stops further loading.
                            listBinding.refreshLayout.finishLoadMore(500, true, records.size() >= responseT.data.getTotal());
                        } else {
                            // BasicSubscriber calls onSuccess only for status 1; other statuses
                            // reach onFailure, which ends the refresh or load-more.
                            ToastUtils.showToast(App.getContext(), responseT.getMessage());
                        }
                    }
                }));
    }

}
