/*
 * Lists phone-charge records that the current user has sent, paged ten at a time through
 * UuApiService. It also fetches share content through SpreadShareApi when the send button or any
 * list item is tapped. Both tap paths go through one 800 ms debounce on lastClickTime. Every
 * successful page switches the screen between the list and the no-data view. The paging fields are
 * declared below initViews but follow the same pageIndex, hasMore and loading scheme as the spread
 * lists. A successful share reply builds a SharePopup stored in chargeSharePopup, which onDestroy
 * dismisses if it is showing.
 */
package com.obdenix.uubaoku.module.newmain.fragment;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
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
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.newmain.adapter.ChargeFriendsAdapter;
import com.obdenix.uubaoku.module.newmain.model.HuafeiFaqiBean;
import com.obdenix.uubaoku.module.newmain.model.HuafeiShareBean;
import com.obdenix.uubaoku.module.newmain.view.SharePopup;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;

/**
 * 好友充值
 */

public class PhoneChargeFragment extends BaseFragment implements View.OnClickListener {
    protected RecyclerView recyclerView;
    protected TextView submitButton;
    protected LinearLayout noDataLayout;
    List<HuafeiFaqiBean.ListBean> listItems;
    private ChargeFriendsAdapter adapter;
    /**
     * Replaced by each successful share reply. onDestroy checks only the latest one.
     */
    private SharePopup chargeSharePopup;
    /**
     * Shared by the button and the item taps. For example, with a first tap at 1000 ms, a tap at
     * 1500 is dropped (500 < 800), while a tap at 1900 goes through and stores 1900.
     */
    private long lastClickTime = 0;
    /**
     * This list API comes from getMainApi, while the share API further down comes from
     * getMessageApi.
     */
    private final UuApiService phoneChargeApi = ServiceFactory.getMainApi();

    @Override
    protected void initData(Bundle savedInstanceState) {

        initViews();

        loadList(true);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tet_go_song:
                // Drops taps that come less than 800 ms after the last accepted one. Only accepted
                // taps update lastClickTime.
                if (System.currentTimeMillis() - lastClickTime < 800) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                loadShareInfo();
                break;
        }
    }

    private void initViews() {
        // The list is created before the adapter, which is given this same instance.
        listItems = new ArrayList<>();
        // These views are looked up in the host activity's hierarchy, so the ids must already be
        // attached there.
        recyclerView = (RecyclerView) getActivity().findViewById(R.id.rec_huafei_s);
        submitButton = (TextView) getActivity().findViewById(R.id.tet_go_song);
        submitButton.setOnClickListener(this);
        noDataLayout = (LinearLayout) getActivity().findViewById(R.id.lay_no_data_huafei_s);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ChargeFriendsAdapter(getContext(), listItems);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // This is a pixel sum. It reaches the scroll range only at the bottom of the list,
                // and each such callback asks loadList for the next page.
                int scrollBottom = recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset();

                if (scrollBottom >= recyclerView.computeVerticalScrollRange()) {

                    loadList(false);
                }
            }
        });
        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped position is not used: every item starts the same share fetch, under
                // the same debounce as the button.
                if (System.currentTimeMillis() - lastClickTime < 800) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                loadShareInfo();
            }
        });
    }


    /**
     * pageIndex is the next 1-based page. hasMore ends paging, loading blocks overlapping
     * requests, and totalCount starts at 1 so no toast appears before the first reply.
     */
    long pageIndex = 1;
    boolean hasMore = true;
    private boolean loading = false;
    private int totalCount = 1;

    /**
     * Unlike the spread lists, loading is checked before hasMore, so a bottom scroll during a
     * request returns without the no-more-data toast. A clear load skips both checks.
     */
    private void loadList(boolean clear) {
        if (clear) {
            pageIndex = 1;
            hasMore = true;
        } else {
            if (loading) {
                return;
            }
            if (!hasMore) {
                if (totalCount >= 10) {
                    ToastUtils.showToast(getContext(), "没有更多数据了");
                }
                return;
            }
        }
        loading = true;
        // The arguments are the user id, the page as a string and a page size of "10".
        Subscription subscription = phoneChargeApi.getMyHuafeiSendList(App.getInstance().getCurrentUserId(), pageIndex + "", "10")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onError(Throwable e) {
                        // Only loading is reset here, so a later scroll retries the same page. The
                        // visibility of the list and the no-data view is left as it is.
                        loading = false;
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                        ToastUtils.showToast(getContext(), "加载出错了");
                    }

                    @Override
                    public void onNext(Object model) {
                        loading = false;
                        ResponseModel<HuafeiFaqiBean> response = (ResponseModel<HuafeiFaqiBean>) model;

                        handleResponse(response);
                    }

                    public void handleResponse(ResponseModel<HuafeiFaqiBean> response) {
                        if (response.getCodeStatus() == 1) {
                            // A clear load replaces the contents; other loads append. An empty or
                            // null page adds nothing but still reaches the steps below.
                            if (clear) {
                                listItems.clear();
                                if (response.data.getList() != null && response.data.getList().size() != 0)
                                    listItems.addAll(response.data.getList());
                            } else {
                                if (response.data.getList() != null && response.data.getList().size() != 0)
                                    listItems.addAll(response.data.getList());
                            }
                            adapter.notifyDataSetChanged();
                            // Every successful reply sets visibility again, so an empty first page
                            // shows the no-data view and a later non-empty load shows the list
                            // again.
                            if (listItems.size() == 0 || listItems == null) {
                                recyclerView.setVisibility(View.GONE);
                                noDataLayout.setVisibility(View.VISIBLE);
                            } else {
                                noDataLayout.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }

                            // For example, with a total of 15, page 1 leaves 10 < 15, and page 2
                            // brings 15 >= 15 and ends paging. A null list also ends it.
                            if (response.data.getList() == null || listItems.size() >= response.data.getTotalCount())
                                hasMore = false;
                            totalCount = response.data.getTotalCount();
                            // Unlike the spread lists, pageIndex advances after every successful
                            // reply, including an empty page.
                            pageIndex++;
                        } else {
                            // On a failure status, only the message is shown. pageIndex stays, so
                            // the next bottom scroll asks for the same page again.
                            ToastUtils.showToast(getContext(), response.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
        this.subscription.add(subscription);
    }

    private final SpreadShareApi api = ServiceFactory.getMessageApi();

    /**
     * Requests share content for the current user's mobile number. Nothing stops a second request
     * while one is pending except the 800 ms debounce in the callers.
     */
    private void loadShareInfo() {

        Subscription shareSubscription = api.getPhoneChargeShareUrl(App.getInstance().user.mobile)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                        ToastUtils.showToast(getContext(), "加载出错了");
                    }

                    @Override
                    public void onNext(Object o) {
                        ResponseModel<HuafeiShareBean> responseModel = (ResponseModel<HuafeiShareBean>) o;
                        handleResponse(responseModel);
                    }

                    public void handleResponse(ResponseModel<HuafeiShareBean> response) {
                        if (response.getCodeStatus() == 1) {
                            // Each successful reply replaces chargeSharePopup, so onDestroy only sees
                            // the latest one.
                            chargeSharePopup = new SharePopup(getContext(), response.data.getShareTitle(),
                                    response.data.getShareContent(),
                                    response.data.getShareImage(),
                                    response.data.getShareUrl());
                            chargeSharePopup.isShowing();
                        } else {
                            // On a failure status, only the server's message is shown;
                            // chargeSharePopup keeps any earlier popup.
                            ToastUtils.showToast(getContext(), response.getMessage());
                        }
                    }
                });
        this.subscription.add(shareSubscription);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses only a popup that is still showing; a null or hidden popup is left alone.
        if (chargeSharePopup != null && chargeSharePopup.isShowing()) {
            chargeSharePopup.dismiss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_huafei_s;
    }
}
