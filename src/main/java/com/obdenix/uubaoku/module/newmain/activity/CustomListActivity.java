/*
 * Shows a paged list of teams, five per request, lets the user toggle teams on and off, and
 * returns the chosen team ids to the caller. initData builds the views, wires the adapter and
 * scroll listener, then requests the first page with refresh set; reaching the bottom of the list
 * requests the next page. The fields pageIndex, hasMore, loading and totalCount are shared between
 * loadTeams and its subscriber, and the item click handler keeps selectedIds in step with each
 * row's isSelect flag. Tapping ll_set hands selectedIds back with result code 100.
 */
package com.obdenix.uubaoku.module.newmain.activity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.group.decoration.SpaceItemDecoration2;
import com.obdenix.uubaoku.module.newmain.adapter.TeamBuyAdapter;
import com.obdenix.uubaoku.module.newmain.model.GetTeamListBean;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CustomListActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout closeLayout;
    private TextView titleView;
    private TextView confirmView;
    private RecyclerView recyclerView;
    private TeamBuyAdapter adapter;
    private List<GetTeamListBean.ListBean> teamList;
    /**
     * Ids of the selected teams, each followed by a comma, e.g. "12,7,"; it is empty when nothing
     * is selected.
     */
    private String selectedIds = "";
    private LinearLayout setLayout;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_list;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {

        initViews();
        loadTeams(true);
    }


    private void initViews() {
        closeLayout = (LinearLayout) findViewById(R.id.ll_close);
        closeLayout.setOnClickListener(this);
        setLayout = (LinearLayout) findViewById(R.id.ll_set);
        setLayout.setVisibility(View.VISIBLE);
        setLayout.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("自定义");
        confirmView = (TextView) findViewById(R.id.tv_confirm);
        confirmView.setText("确定");
        recyclerView = (RecyclerView) findViewById(R.id.rec_custom);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        SpaceItemDecoration2 decoration = new SpaceItemDecoration2(19, this, "TOP");
        recyclerView.addItemDecoration(decoration);
        teamList = new ArrayList<>();
        // The adapter holds this same list instance, so later clear and addAll calls on teamList
        // show up after notifyDataSetChanged.
        adapter = new TeamBuyAdapter(this, teamList);
        recyclerView.setAdapter(adapter);

        adapter.setListener(new TeamBuyAdapter.TeamBuyListener() {

            @Override
            public void onItemClick(View v, int position) {
                // selected ids are kept as a comma-terminated list
                String teamKey = teamList.get(position).getTeamId() + ",";
                // The leading comma makes the match whole-id: with selectedIds "12,7," tapping id
                // 2 searches ",2," and finds nothing, while tapping 12 turns ",12,7," into ",7,"
                // and substring(1) leaves "7,".
                if (("," + selectedIds).contains("," + teamKey)) {
                    selectedIds = ("," + selectedIds).replace("," + teamKey, ",").substring(1);
                } else {
                    selectedIds += teamKey;
                }

                // The flag is flipped in the same click as the id string, so the checked rows and
                // selectedIds stay in agreement.
                teamList.get(position).isSelect = !teamList.get(position).isSelect;
                adapter.notifyDataSetChanged();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Visible extent plus scroll offset reaching the total range means the last row is
                // on screen; this fires on every scroll step there, so loadTeams relies on its
                // loading flag to drop repeats.
                if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()) {
                    loadTeams(false);
                }
            }
        });
    }


    /**
     * Next page to request, starting at 1; it advances only after a successful response.
     */
    long pageIndex = 1;
    boolean hasMore = true;
    private boolean loading = false;
    /**
     * Total reported by the last response; it starts at 1 and is checked against the page size of
     * 5, so the "no more data" toast appears only when the list was long enough to need paging.
     */
    private int totalCount = 1;


    private void loadTeams(final boolean refresh) {
        // A refresh restarts from page 1 and ignores the loading flag; a later-page request is
        // dropped while one is in flight or once the server total has been reached.
        if (refresh) {
            pageIndex = 1;
            hasMore = true;
        } else {
            if (loading) {
                return;
            }
            if (!hasMore) {
                if (totalCount >= 5) {
                    ToastUtils.showToast(this, "没有更多数据了");
                }
                return;
            }
        }
        // Set before subscribing and cleared in onCompleted or onError, so only one later-page
        // request runs at a time.
        loading = true;
        Subscription rxSubscription = ServiceFactory.getRecordApi()
                .getTeamList(pageIndex + "", "5")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel>() {
                    @Override
                    public void onCompleted() {
                        loading = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading = false;
                        ThrowableExtension.printStackTrace(e);
                        ToastUtils.showToast(CustomListActivity.this, "加载出错了");
                    }

                    @Override
                    public void onNext(ResponseModel responseModel) {
                        // Passes the raw ResponseModel to the typed overload, which reads data as
                        // a GetTeamListBean.
                        onResponse(responseModel);
                    }

                    public void onResponse(ResponseModel<GetTeamListBean> response) {

                        if (response.getCodeStatus() == 1) {
                            // A refresh discards the rows already shown before adding the first
                            // page; a later page only appends. A null or empty list adds nothing.
                            if (refresh) {
                                teamList.clear();
                                if (response.data.getList() != null && response.data.getList().size() != 0) {
                                    teamList.addAll(response.data.getList());
                                }
                            } else {
                                if (response.data.getList() != null && response.data.getList().size() != 0) {
                                    teamList.addAll(response.data.getList());
                                }
                            }
                            adapter.notifyDataSetChanged();
                            // Paging stops when the server sends no list or the rows held reach
                            // its total, e.g. a total of 12 with pages of 5 stops after the third
                            // page (5, 10, 12).
                            if (response.data.getList() == null || teamList.size() >= response.data.getTotalCount()) {
                                hasMore = false;
                            }
                            totalCount = response.data.getTotalCount();
                            pageIndex++;
                        } else {
                            // A status other than 1 shows the server message and leaves pageIndex
                            // and hasMore as they were, so the same page is asked for again on the
                            // next scroll.
                            ToastUtils.showToast(CustomListActivity.this, response.getMessage());
                        }
                    }

                });
        // Added to the base class's rxSubscriptions collection along with the activity's other
        // subscriptions.
        rxSubscriptions.add(rxSubscription);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Closing finishes without setting a result.
            case R.id.ll_close:
                finish();
                break;
            case R.id.ll_set:
                Intent intent = new Intent();
                intent.putExtra("teamId", selectedIds);
                // Result code 100 with extra "teamId" holding the comma-terminated id string,
                // which is empty if nothing was chosen.
                setResult(100, intent);
                finish();
                break;
        }
    }

}
