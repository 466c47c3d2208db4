/*
 * Runs the screen for managing the user's share circle. Five action texts either open another
 * screen or, for dissolve, ask for confirmation and then call dissolveCircle. An expandable list
 * with a single group shows the circle's friends, fetched ten per page from getSharingFriends.
 * loadData serves the first load, pull-to-refresh and scroll-to-bottom alike, and it coordinates
 * through the shared fields pageIndex, hasMore, totalCount and loadSubscription. initViews must
 * run before loadData and initRefresh, because both use the views and adapter it creates.
 */
package com.obdenix.uubaoku.module.recommend.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ApiService;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.newmain.activity.ReleaseNoticeActivity;
import com.obdenix.uubaoku.module.newmain.adapter.CircleFriendsAdapter;
import com.obdenix.uubaoku.module.newmain.view.CustomDialog;
import com.obdenix.uubaoku.module.recommend.model.CircleFrendsBean;
import com.obdenix.uubaoku.module.recommend.model.CircleJiesanBean;
import com.obdenix.uubaoku.util.ToastUtils;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Function:  分享圈管理界面
 */

public class CircleManageActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The spinner is turned off in both onCompleted and onError of loadData, so it stops whether a
     * page loads or fails.
     */
    protected SwipeRefreshLayout refreshLayout;

    protected TextView zhuanButton;    //转让
    protected TextView writeButton;    //发布公告
    protected TextView jiesanButton;    //解散
    protected TextView hebingButton;    //合并
    protected TextView shakeButton;    //投票
    protected ExpandableListView expandableList;    //我的好友 列表

    /**
     * This is the same list object stored as childMap's only value, which is handed to the
     * adapter. loadData therefore clears and appends in place rather than assigning a new list.
     */
    List<CircleFrendsBean.ListBean> myFriends;    //我的朋友数据
    private CircleFriendsAdapter adapter;    //我的朋友适配器

    /**
     * There is exactly one group. The child click handler indexes myFriends by childPosition alone
     * and relies on that.
     */
    private String[] groupNames = {"我的圈友"};
    private Map<String, List<CircleFrendsBean.ListBean>> childMap = new HashMap<String, List<CircleFrendsBean.ListBean>>();

    private final ApiService circleService = ServiceFactory.getCartApi();    //接口的声明

    /**
     * Pages are 1-based. A refresh resets this to 1, and each page that arrives increments it.
     */
    long pageIndex = 1;
    boolean hasMore = true;
    /**
     * Starts at 1, so a load-more that finds no more pages stays silent until a response has set a
     * real total.
     */
    private int totalCount = 1;

    /**
     * Holds the latest page request. A refresh cancels it, and a load-more is skipped while it is
     * still active.
     */
    private Subscription loadSubscription;    //当前的分页请求

    @Override
    protected void initData(Bundle savedInstanceState) {
        // initViews must come before loadData, because the subscriber in loadData touches
        // refreshLayout and adapter.
        initActionBar();
        initViews();
        loadData(true);
        initRefresh();
    }

    private void initActionBar() {
        showActionBar(true);
        setTitle("管理我的分享圈");
        setLeftIcon(R.drawable.img_action_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void initRefresh() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                loadData(true);
            }
        });
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.text_zhuan_circle) {//转让
            startActivity(new Intent(this, CircleZhuanRangActivity.class));

        } else if (v.getId() == R.id.text_write_circle) {//发布公告
            startActivity(new Intent(this, ReleaseNoticeActivity.class));

        } else if (v.getId() == R.id.text_jiesan_circle) {//解散
            new CustomDialog(this, R.style.dialog, "确定要解散当前分享圈吗", new CustomDialog.DialogConfirmListener() {
                @Override
                public void onResult(Dialog dialog, boolean confirm) {
                    // When the user declines, this listener does nothing, so whether the dialog
                    // closes is left to CustomDialog.
                    if (confirm) {
                        dissolveCircle();
                        dialog.cancel();
                    }
                }
            }).setTitleText("解散分享圈").show();

        } else if (v.getId() == R.id.text_hebing_circle) {//合并
            startActivity(new Intent(this, CircleConbineActivity.class));

        } else if (v.getId() == R.id.text_shake_circle) {//投票
            startActivity(new Intent(this, CircleToupiaoActivity.class));

        }
    }

    private void initViews() {
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiprefresh_circle);
        zhuanButton = (TextView) findViewById(R.id.text_zhuan_circle);
        zhuanButton.setOnClickListener(this);
        writeButton = (TextView) findViewById(R.id.text_write_circle);
        writeButton.setOnClickListener(this);
        jiesanButton = (TextView) findViewById(R.id.text_jiesan_circle);
        jiesanButton.setOnClickListener(this);
        hebingButton = (TextView) findViewById(R.id.text_hebing_circle);
        hebingButton.setOnClickListener(this);
        shakeButton = (TextView) findViewById(R.id.text_shake_circle);
        shakeButton.setOnClickListener(this);

        expandableList = (ExpandableListView) findViewById(R.id.expandablelistview


        );
        // The list starts empty and is filled by the first loadData response.
        myFriends = new ArrayList<>();

        childMap.put(groupNames[0],
                myFriends);

        adapter = new CircleFriendsAdapter(this, groupNames, childMap);    //创建ExpandableListView的适配器
        //为ExpandableListView设置适配器
        expandableList.setAdapter(adapter);
        expandableList.setGroupIndicator(null);    //取消箭头图标

        expandableList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition,
                                        int childPosition, long id) {
                //点击子项事件
                Intent intent = new Intent(CircleManageActivity.this, RecommendCenterActivity.class);
                // The user id is turned into a String by appending it to "" before it is put into
                // the extra.
                intent.putExtra("userId", myFriends.get(childPosition).getUserId() + "");
                startActivity(intent);
                return true;
            }

        });
        expandableList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Load-more fires only once scrolling has stopped with the last flat row of the
                // list visible.
                if (scrollState == SCROLL_STATE_IDLE) {
                    if (view.getLastVisiblePosition() == view.getCount() - 1) {
                        loadData(false);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }


    /**
     * Fetches one page of friends. With refresh true it restarts from page 1 and replaces the
     * list; with false it appends the next page, provided no request is pending and more data
     * remains.
     */
    private void loadData(final boolean refresh) {

        if (refresh) {
            // Cancelling the in-flight request stops a page from the old sequence from being
            // appended after the refresh clears the list.
            if (loadSubscription != null) loadSubscription.unsubscribe();
            hasMore = true;
            pageIndex = 1;
        } else {
            if (loadSubscription != null && !loadSubscription.isUnsubscribed()) return;
            if (!hasMore) {
                // Page size is 10, so the toast appears only when the total did not fit on one
                // page. With a total of 25, pages 10, 10 and 5 arrive, hasMore becomes false, and
                // the next scroll shows the toast. With a total of 6, no toast is shown.
                if (totalCount >= 10) {
                    ToastUtils.showToast(App.getContext(), "没有更多数据了");
                }
                return;
            }
        }

        // The current user id, the page number and a page size of 10 are all sent as strings.
        Observable<ResponseModel<CircleFrendsBean>> observable = circleService.getSharingFriends(App.getInstance().getCurrentUserId(), pageIndex + "", 10 + "");
        if (observable == null) return;
        Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<CircleFrendsBean>>() {

                    @Override
                    public void onCompleted() {
                        refreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(App.getContext(), "加载出错了");
                        refreshLayout.setRefreshing(false);

                    }

                    @Override
                    public void onNext(ResponseModel<CircleFrendsBean> model) {

                        // The clear happens only when the response arrives, so the old rows stay
                        // on screen until new data replaces them.
                        if (refresh) {
                            myFriends.clear();
                            if (model.data.getList() == null || model.data.getList().size() == 0) {
                            } else {
                                myFriends.addAll(model.data.getList());
                            }
                        } else {
                            if (model.data.getList() == null || model.data.getList().size() == 0) {
                            } else {
                                myFriends.addAll(model.data.getList());
                            }
                        }

                        adapter.notifyDataSetChanged();

                        // 判断是否已经加载完所有的数据
                        if (model.data.getList() == null || myFriends.size() >= model.data.getTotalCount()) {
                            hasMore = false;
                        }
                        totalCount = model.data.getTotalCount();
                        // pageIndex advances even when the page came back empty.
                        pageIndex++;
                    }
                });

        // Kept so later calls can cancel or test it. It is also added to rxSubscriptions from the
        // base activity.
        loadSubscription = subscription;
        rxSubscriptions.add(subscription);
    }

    /**
     * Sends the current user id and the user's QuanId. On success it shows a toast saying a
     * dissolve vote was started, without reading the response body.
     */
    private void dissolveCircle() {
        Observable<ResponseModel<CircleJiesanBean>> observable = circleService.dissolveCircle(App.getInstance().getCurrentUserId(), App.getInstance().user.QuanId + "");
        if (observable == null) return;
        Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<CircleJiesanBean>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(App.getContext(), "加载出错了");
                    }

                    @Override
                    public void onNext(ResponseModel<CircleJiesanBean> model) {
                        ToastUtils.showToast(App.getContext(), "已经发起解散分享圈投票");
                    }
                });

        rxSubscriptions.add(subscription);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_circlemanage;
    }
}
