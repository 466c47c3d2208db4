/*
 * Shows a paged list of spread detail records for the "ApplyID" extra and the current user, plus
 * an amount taken from the same response. initViews builds the RecyclerView over the items list it
 * shares with the adapter. loadData requests pages of 10 and tracks its position with page and
 * hasMore. A refresh resets both and replaces items, while a non-refresh call appends and does
 * nothing once hasMore is false. An error or a non-success response switches to the empty layout
 * and shows 0.
 */
package com.obdenix.uubaoku.module.my.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.SpreadShareApi;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.group.decoration.SpaceItemDecoration2;
import com.obdenix.uubaoku.module.my.adapter.TuiguangMingxiAdapter;
import com.obdenix.uubaoku.module.newmain.model.TuiguangMingxiBean;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GeneralizeGoldActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Next page to request, starting at 1. It advances only after a successful response.
     */
    long page = 1;
    private TextView totalMoneyText;
    private RecyclerView recyclerView;
    /**
     * Cleared when a response has a null list or when items already reach the reported total.
     */
    boolean hasMore = true;
    private final SpreadShareApi service;
    private TuiguangMingxiAdapter adapter;
    private TextView titleText;
    private LinearLayout closeLayout;
    private LinearLayout emptyLayout;
    private int totalCount = 0;
    private List<TuiguangMingxiBean.ListBean> items;
    private String applyId;

    public GeneralizeGoldActivity() {
        service = ServiceFactory.getMessageApi();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_generalize_gold;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        applyId = getIntent().getStringExtra("ApplyID");
        initViews();
        loadData(true);
    }

    private void initViews() {
        closeLayout = (LinearLayout) findViewById(R.id.ll_close);
        closeLayout.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.tv_title);
        titleText.setText("推广明细");
        emptyLayout = (LinearLayout) findViewById(R.id.lay_no_data);
        totalMoneyText = (TextView) findViewById(R.id.tv_generalize_people_money);
        recyclerView = (RecyclerView) findViewById(R.id.rv_stockpile);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration2(1, this, "TOP"));
        // items is assigned inline, so the adapter and this activity hold the same list, and
        // changes here show after notifyDataSetChanged.
        adapter = new TuiguangMingxiAdapter(this, items = new ArrayList<>());
        recyclerView.setAdapter(adapter);
    }

    private void loadData(final boolean refresh) {
        if (refresh) {
            page = 1;
            hasMore = true;
        } else {
            if (!hasMore)
                return;
        }
        // The page number is sent as a string with a fixed size of "10". The user id comes from
        // the static App.user.
        Subscription subscription = service.getSpreadDetail(applyId, App.user.userId, page + "", "10")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Any failure hides the list, shows the empty layout and sets the total to
                        // 0.
                        emptyLayout.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        totalMoneyText.setText("" + 0);
                        ToastUtils.showToast(App.getContext(), "加载出错了");
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((ResponseModel<TuiguangMingxiBean>) o);
                    }

                    public void handleResponse(ResponseModel<TuiguangMingxiBean> model) {
                        if (model.getCodeStatus() != 1) {
                            emptyLayout.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            totalMoneyText.setText("" + 0);
                            ToastUtils.showToast(getApplicationContext(), model.getMessage());
                            return;
                        }
                        // The amount comes from getBuChangAmount, but a total count of 0 below
                        // overwrites it with 0 and shows the empty layout.
                        totalMoneyText.setText(model.data.getBuChangAmount());
                        if (model.data.getTotalCount() == 0) {
                            emptyLayout.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            totalMoneyText.setText("" + 0);
                        }
                        // A refresh clears items first, so page 1 replaces the old rows. Both
                        // branches skip a null or empty list.
                        if (refresh) {
                            items.clear();
                            if (model.data.getList() == null || model.data.getList().size() == 0)
                                ;
                            else {
                                items.addAll(model.data.getList());
                            }
                        } else {
                           if (model.data.getList() == null || model.data.getList().size() == 0) ;
                            else
                                items.addAll(model.data.getList());
                        }
                        adapter.notifyDataSetChanged();
                        // With a total of 25: after pages 1 and 2 items holds 20, so hasMore stays
                        // true. Page 3 brings it to 25 and hasMore becomes false. A null list also
                        // ends paging.
                        if (model.data.getList() == null || items.size() >= model.data.getTotalCount()) {
                            hasMore = false;
                        }
                        totalCount = model.data.getTotalCount();
                        // page advances on every successful response, even one that added no rows.
                        page++;
                    }
                });
        rxSubscriptions.add(subscription);
    }

    @Override
    public void onClick(View v) {
        // Only the close layout registers this listener, and a click on it finishes the activity.
        switch (v.getId()) {
            case R.id.ll_close:
                finish();
                break;
        }
    }
}
