/*
 * Shows the current user's records from getMyHuafeiReceiveList, ten per page, in a RecyclerView,
 * and fetches share data from the message API when the send text is tapped. initData wires the
 * views and then loads page 1. Scrolling to the bottom calls loadList(false) for the following
 * page. The paging state (page, hasMore, loading and totalCount) is shared between loadList and
 * its subscriber, which moves page forward only after a status-1 response. Each request's
 * Subscription is added to the inherited subscription field, and onDestroy dismisses the share
 * popup if it is showing.
 */
package com.obdenix.uubaoku.module.newmain.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.SpreadShareApi;
import com.obdenix.uubaoku.api.UuApiService;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.newmain.adapter.RechargeRecordAdapter;
import com.obdenix.uubaoku.module.newmain.model.HuafeiShareBean;
import com.obdenix.uubaoku.module.newmain.model.HuafeilingquBean;
import com.obdenix.uubaoku.module.newmain.view.SharePopup;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HuafeiFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Time in milliseconds of the last accepted tap on the send text; onClick ignores taps that
     * come within 800 ms of it.
     */
    private long lastClickTime = 0;
    protected RecyclerView recyclerView;
    protected TextView goSongText;
    private RechargeRecordAdapter adapter;
    private SharePopup shareDialog;
    protected LinearLayout noDataLayout;
    private final UuApiService apiService = ServiceFactory.getMainApi();
    /**
     * Number of the next page to request; loadList resets it to 1 on refresh, and the subscriber
     * adds one after each status-1 response.
     */
    long page = 1;
    /**
     * Cleared when the response list is null or the rows held reach the server's total; only a
     * refresh sets it back to true.
     */
    boolean hasMore = true;
    /**
     * Set from the moment a request is sent until onNext or onError, so repeated scroll events
     * cannot start overlapping page loads.
     */
    private boolean loading = false;
    /**
     * Server total from the last successful response. It starts at 1 so that the "no more data"
     * toast stays off until a response reports at least one full page.
     */
    private int totalCount = 1;
    List< HuafeilingquBean.ListBean> list;
    private final SpreadShareApi shareService = ServiceFactory.getMessageApi();

    @Override
    protected void initData(Bundle savedInstanceState) {
        // initViews must run first because the load's subscriber writes to list, adapter,
        // noDataLayout and recyclerView.
        initViews();
        loadList(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_huafei_f;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tet_go_song_huafei_f:  //点击显示分享弹框
                // Example: a tap at t=1000 is accepted; a tap at t=1500 is 500 ms later and is
                // dropped without updating lastClickTime, so a tap at t=1900 is accepted.
                if (System.currentTimeMillis() - lastClickTime < 800) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                loadShareInfo();
                break;
        }
    }

    private void initViews() {
        list = new ArrayList<>();
        // The views are looked up through the activity's window, so these ids must already be
        // attached there when initData runs.
        recyclerView = (RecyclerView) getActivity().findViewById(R.id.rec_huafei_f);
        goSongText = (TextView) getActivity().findViewById(R.id.tet_go_song_huafei_f);
        goSongText.setOnClickListener(this);
        noDataLayout = (LinearLayout) getActivity().findViewById(R.id.lay_no_data_huafei_f);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter shares this list instance, so the subscriber's clear and addAll calls
        // followed by notifyDataSetChanged redraw it; list must not be reassigned.
        adapter = new RechargeRecordAdapter(getContext(), list);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 滑到底部时加载下一页
                int scrollBottom = recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset();
                int total = recyclerView.computeVerticalScrollRange();
                if (scrollBottom >= total) {
                    loadList(false);
                }
            }
        });
    }

    /**
     * A refresh restarts at page 1. Any other call returns without a request while a page is
     * loading or once hasMore is false.
     */
    private void loadList(final boolean refresh) {
        // A refresh skips the loading check, so it can run while a page load is still pending.
        if (refresh) {
            page = 1;
            hasMore = true;
        } else if (loading) {
            return;
        } else if (!hasMore) {
            // Example: with a reported total of 3, scrolling past the end stays silent; with a
            // total of 25, it toasts. The threshold of 10 matches the page size sent below.
            if (totalCount >= 10)
                ToastUtils.showToast(getContext(), "没有更多数据了");
            return;
        }

        loading = true;
        // The page number and the page size of 10 are sent as strings.
        Subscription subscription = apiService.getMyHuafeiReceiveList(App.getInstance().getCurrentUserId(), page + "", "10")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber< ResponseModel< HuafeilingquBean>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loading = false;
                        ThrowableExtension.printStackTrace(e);
                        ToastUtils.showToast(getContext(), "加载出错了");
                    }

                    @Override
                    public void onNext(ResponseModel< HuafeilingquBean> responseModel) {
                        // loading is cleared before the status is checked, so a non-1 status still
                        // allows the next scroll to retry.
                        loading = false;
                        handleResponse(responseModel);
                    }

                    public void handleResponse(ResponseModel< HuafeilingquBean> responseModel) {
                        // Any status other than 1 toasts the server message and leaves page and
                        // hasMore unchanged, so the same page is requested again.
                        if (responseModel.getCodeStatus() == 1) {

                            // On refresh the old rows are cleared first, so page 1 replaces them;
                            // a null or empty page leaves the list empty after a refresh and
                            // unchanged otherwise.
                            if (refresh) {
                                list.clear();
                                if (null == responseModel.data.getList() || responseModel.data.getList().size() == 0) {

                                } else {
                                    list.addAll(responseModel.data.getList());
                                }
                            } else {
                                if (null == responseModel.data.getList() || responseModel.data.getList().size() == 0) {

                                } else {
                                    list.addAll(responseModel.data.getList());
                                }
                            }

                            adapter.notifyDataSetChanged();
                            if (list.size() != 0 && list != null) {

                                noDataLayout.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                recyclerView.setVisibility(View.GONE);
                                noDataLayout.setVisibility(View.VISIBLE);
                            }

                            // Example: total 25 in pages of 10. After page 3 the list holds 25 >=
                            // 25, so hasMore becomes false; page is still advanced to 4 but is not
                            // requested again until a refresh.
                            if (responseModel.data.getList() == null || list.size() >= responseModel.data.getTotalCount()) {
                                hasMore = false;
                            }
                            totalCount = responseModel.data.getTotalCount();
                            page += 1;
                        } else {
                            ToastUtils.showToast(getContext(), responseModel.getMessage());
                        }

                    }
                });
        // Kept in the inherited subscription field together with the fragment's other requests.
        this.subscription.add(subscription);

    }

    private void loadShareInfo() {
        // The share request is keyed by the mobile number of the App's current user.
        Subscription subscription = shareService.getPhoneChargeShareUrl(App.getInstance().user.mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber< ResponseModel< HuafeiShareBean>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                        ToastUtils.showToast(getContext(), "加载出错了");
                    }

                    @Override
                    public void onNext(ResponseModel< HuafeiShareBean> responseModel) {
                        handleResponse(responseModel);
                    }

                    public void handleResponse(ResponseModel< HuafeiShareBean> responseModel) {
                        // On status 1, the popup built from the four share fields is kept in
                        // shareDialog so that onDestroy can reach it.
                        if (responseModel.getCodeStatus() == 1) {
                            shareDialog = new SharePopup(getContext(), responseModel.data.getShareTitle(), responseModel.data.getShareContent(), responseModel.data.getShareImage(), responseModel.data.getShareUrl());
                            boolean showing = shareDialog.isShowing();

                        } else {
                            ToastUtils.showToast(getContext(), responseModel.getMessage());
                        }

                    }
                });
        this.subscription.add(subscription);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shareDialog stays null until a share response with status 1 arrives, so the null check
        // is needed.
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
    }
}
