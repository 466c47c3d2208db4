/*
 * Shows the signed-in user's list of friends who received a phone-credit reward, fetched page by
 * page, and how many invitation slots remain. It also opens a share popup for inviting more
 * people. initData wires the views, then starts two independent requests: one for the remaining
 * count and one first-page refresh of the list. The list is paged in tens, and scrolling to the
 * bottom asks for the next page; pageIndex, hasMore, loading and totalCount carry state between
 * those calls. Every request runs on the io scheduler, delivers results on the main thread and is
 * added to rxSubscriptions from the base activity.
 */
package com.obdenix.uubaoku.module.newmain.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.SpreadShareApi;
import com.obdenix.uubaoku.api.UuApiService;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.newmain.adapter.RewardedFriendsAdapter;
import com.obdenix.uubaoku.module.newmain.model.HuafeiShareBean;
import com.obdenix.uubaoku.module.newmain.model.HuafeifenxaingBean;
import com.obdenix.uubaoku.module.newmain.model.MyhuafeiBean;
import com.obdenix.uubaoku.module.newmain.view.SharePopup;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Handles its own clicks; three different buttons all lead to the same share request.
 */
public class MyHuafeiActivity extends BaseActivity implements View.OnClickListener {

    protected TextView tetJixuSong;

    protected TextView tvTitle;
    protected LinearLayout llClose;
    protected RecyclerView recHuafeiSong;
    protected TextView tetSubmitSong;
    protected TextView tetSubmitSong1;
    protected LinearLayout layNoData;
    protected TextView tetNumJixu;
    protected LinearLayout layNumOrWu;
    /**
     * Backing list shared with the adapter; it is filled in place and the adapter is notified, but
     * the list itself is never replaced.
     */
    List<MyhuafeiBean.ListBean> listItems;
    private RewardedFriendsAdapter adapter;
    private SharePopup shareDialog;
    /**
     * Share links come from the message API, while the list and count requests use the main API
     * below.
     */
    private final SpreadShareApi shareApi = ServiceFactory.getMessageApi();
    private final UuApiService huafeiApi = ServiceFactory.getMainApi();
    /**
     * Next page to request, starting at 1; reset on refresh and advanced only after a successful
     * response.
     */
    long pageIndex = 1;
    /**
     * Cleared once the loaded items reach the server's total, which stops further load-more calls.
     */
    boolean hasMore = true;
    /**
     * Set while a page request is in flight, so repeated bottom-of-list scroll events don't start
     * parallel requests.
     */
    private boolean loading = false;
    /**
     * Server-reported total from the last successful page; used only to decide whether to show the
     * no-more-data toast.
     */
    private int totalCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myhuafei;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Views must be found before the requests start, because the callbacks write into
        // tetNumJixu, layNoData and the adapter.
        initViews();
        loadRemaining();
        loadRecords(true);
    }

    @Override
    public void onClick(View view) {
        // The continue-sending button and both submit buttons fetch a fresh share link; close
        // finishes the activity.
        if (view.getId() == R.id.tet_jixuSong) {
            loadShareInfo();
        } else if (view.getId() == R.id.ll_close) {
            finish();
        } else if (view.getId() == R.id.tet_submit_song) {
            loadShareInfo();
        } else if (view.getId() == R.id.tet_submit_song1) {
            loadShareInfo();
        }
    }

    private void initViews() {
        tetJixuSong = (TextView) findViewById(R.id.tet_jixuSong);
        tetJixuSong.setOnClickListener(this);
        tetNumJixu = (TextView) findViewById(R.id.tet_num_jixu);

        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("领取话费列表");
        llClose = (LinearLayout) findViewById(R.id.ll_close);
        llClose.setOnClickListener(this);
        layNumOrWu = (LinearLayout) findViewById(R.id.lay_numOrwu);
        recHuafeiSong = (RecyclerView) findViewById(R.id.rec_huafei_song);
        tetSubmitSong = (TextView) findViewById(R.id.tet_submit_song);
        tetSubmitSong.setOnClickListener(this);
        // Nested scrolling is turned off, which suits a list placed inside another scrolling
        // parent.
        recHuafeiSong.setNestedScrollingEnabled(false);
        recHuafeiSong.setLayoutManager(new LinearLayoutManager(this));
        listItems = new ArrayList<>();
        // The adapter keeps a reference to listItems, so later additions appear after
        // notifyDataSetChanged.
        adapter = new RewardedFriendsAdapter(this, listItems);
        recHuafeiSong.setAdapter(adapter);

        recHuafeiSong.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Visible height plus scrolled offset reaches the full content height only when
                // the list is at its bottom. This can fire on every scroll step there, so
                // loadRecords relies on hasMore and loading to stop extra requests.
                int value = recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset();
                if (value >= recyclerView.computeVerticalScrollRange()) {
                    //加载更多
                    loadRecords(false);
                }
            }
        });
        tetSubmitSong1 = (TextView) findViewById(R.id.tet_submit_song1);
        tetSubmitSong1.setOnClickListener(this);

        layNoData = (LinearLayout) findViewById(R.id.lay_nodata);
    }

    /**
     * Requests the share title, content, image and link for the user's mobile number and builds a
     * SharePopup from them; a network error is only printed, with no toast.
     */
    private void loadShareInfo() {
        Subscription subscription = shareApi.getPhoneChargeShareUrl(App.getInstance().user.mobile)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<HuafeiShareBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseModel<HuafeiShareBean> model) {
                        // A codeStatus of 1 means success; any other value shows the server's
                        // message instead.
                        if (model.getCodeStatus() == 1) {
                            shareDialog = new SharePopup(MyHuafeiActivity.this, model.data.getShareTitle(), model.data.getShareContent(), model.data.getShareImage(), model.data.getShareUrl());
                            shareDialog.isShowing();
                        } else {
                            ToastUtils.showToast(MyHuafeiActivity.this, model.getMessage());

                        }
                    }
                });
        // Kept with the activity's other subscriptions held by the base class.
        rxSubscriptions.add(subscription);
    }


    /**
     * A refresh value of true restarts at page 1 and replaces the list; false appends the next
     * page. For example, with a total of 25, pages 1, 2 and 3 bring 10, 10 and 5 items. After
     * that, 25 is not below 25, so hasMore becomes false, and the next scroll to the bottom
     * returns early with the toast.
     */
    private void loadRecords(final boolean refresh) {
        if (refresh) {
            pageIndex = 1;
            hasMore = true;
        } else if (!hasMore) {
            // The toast appears only when there was at least one full page of 10, so a short list
            // that reaches its end stays quiet.
            if (totalCount >= 10) {
                ToastUtils.showToast(this, "没有更多数据了");
            }
            return;
        }
        // A refresh skips this guard and always sends its request, even while a load-more is
        // pending.
        if (!refresh && loading) {
            return;
        }
        loading = true;
        // The page index is sent as a string and the page size is fixed at "10", the same number
        // used for the toast threshold above.
        Subscription subscription = huafeiApi.getHuafeiSuccessUsers(App.getInstance().user.mobile, pageIndex + "", "10")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<MyhuafeiBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // loading is reset on error so the next scroll can retry; pageIndex is
                        // unchanged, so the same page is requested again.
                        loading = false;
                        e.printStackTrace();
                        ToastUtils.showToast(MyHuafeiActivity.this, "加载出错了");
                    }

                    @Override
                    public void onNext(ResponseModel<MyhuafeiBean> model) {
                        loading = false;
                        if (model.getCodeStatus() == 1) {
                            if (refresh){
                                // On refresh the old items are cleared even when the new page is
                                // empty, so the list can shrink to nothing.
                                listItems.clear();
                                if (model.data.getList() != null && model.data.getList().size() != 0) {
                                    listItems.addAll(model.data.getList());
                                }
                            }else{
                                if (model.data.getList() != null && model.data.getList().size() != 0) {
                                    listItems.addAll(model.data.getList());
                                }
                            }
                            if (model.data.getList() != null && model.data.getList().size() != 0) {
                                layNoData.setVisibility(View.GONE);
                                tetSubmitSong.setVisibility(View.VISIBLE);
                            } else {
                                layNoData.setVisibility(View.VISIBLE);
                                tetSubmitSong.setVisibility(View.GONE);
                            }
                            adapter.notifyDataSetChanged();
                            // A null list also ends paging; otherwise paging continues while the
                            // list holds fewer items than the reported total.
                            if (model.data.getList() != null && listItems.size() < model.data.getTotalCount()) {
                            } else {
                                hasMore = false;
                            }
                            totalCount = model.data.getTotalCount();
                            // Advances only on codeStatus 1, so a failed status retries the same
                            // page next time.
                            pageIndex++;
                        } else {
                            ToastUtils.showToast(MyHuafeiActivity.this, model.getMessage());
                        }
                    }
                });
        rxSubscriptions.add(subscription);
    }


    /**
     * Fetches the user's invited list and end date by phone number, then shows 5 minus the number
     * invited in tetNumJixu, but only while the end date has not passed.
     */
    private void loadRemaining() {
        Subscription subscription = huafeiApi.getInvitedUserList(App.getInstance().getPhone())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<HuafeifenxaingBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(MyHuafeiActivity.this, "加载出错了");
                    }

                    @Override
                    public void onNext(ResponseModel<HuafeifenxaingBean> model) {
                        if (model.getCodeStatus() == 1) {
                            Date date = new Date();
                            // Milliseconds from now to the end date; a negative value means the
                            // period is over, and the number is left as it was.
                            long dif = model.data.getEndDate().getTime() - date.getTime();
                            if (dif >= 0) {
                                // For example, 2 invited users give 5 - 2, which shows "3".
                                tetNumJixu.setText((5 - model.data.getUserList().size()) + "");
                            }
                        } else {
                            ToastUtils.showToast(MyHuafeiActivity.this, model.getMessage());
                        }
                    }
                });
        rxSubscriptions.add(subscription);
    }
}
