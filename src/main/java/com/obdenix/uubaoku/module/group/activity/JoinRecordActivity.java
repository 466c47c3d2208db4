/*
 * Lists every participation record for one group, identified by the "tuanId" intent extra.
 * initData builds the title bar with a back icon, wires a RecyclerView to a MultiTypeAdapter over
 * a shared item list, reads the id, and only then starts the request, so the list and adapter
 * exist before any response arrives. loadRecords fetches a single page of up to 30 records on an
 * IO thread and delivers it on the main thread. There, successful rows are appended and the
 * adapter is told to redraw.
 */
package com.obdenix.uubaoku.module.group.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.group.item.JoinRecordListItem;
import com.obdenix.uubaoku.module.group.item.JoinRecordListItemViewProvider;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class JoinRecordActivity extends BaseActivity {
    @BindView(R.id.contentRv)
    RecyclerView contentRv;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Backing list shared with the adapter: rows are added to this list directly, and the adapter
     * is then notified.
     */
    List<Object> items;
    MultiTypeAdapter adapter;
    private String tuanId;

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitleBar();
        initRecycler();
        tuanId = getIntent().getStringExtra("tuanId");
        loadRecords();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recylerview;
    }

    private void initTitleBar() {
        showActionBar(true);
        setTitle("所有参与记录");
        setLeftIcon(R.drawable.ic_header_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initRecycler() {
        items = new ArrayList<>();
        adapter = new MultiTypeAdapter(items);
        // Only JoinRecordListItem.ListBean objects have a view provider here, so every element put
        // into items has to be of that type.
        adapter.register(JoinRecordListItem.ListBean.class, new JoinRecordListItemViewProvider());
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);

        contentRv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    private void loadRecords() {
        Subscription subscription = ServiceFactory.getRecordApi()
                .getLuckyJoinRecord(tuanId, "1", "30")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    // Failures show a short message, and the list stays empty.
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(getApplicationContext(), "加载失败");
                    }

                    @Override
                    public void onNext(Object o) {
                        ResponseModel<JoinRecordListItem> responseModel = (ResponseModel<JoinRecordListItem>) o;
                        handleResponse(responseModel);
                    }

                    public void handleResponse(ResponseModel<JoinRecordListItem> model) {
                        // A status other than 1 leaves the list as it was and shows no message;
                        // only onError reports a failure.
                        if (model.getCodeStatus() == 1) {
                            items.addAll(model.data.getList());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
        // The subscription is stored in the inherited rxSubscriptions collection together with the
        // activity's other requests.
        rxSubscriptions.add(subscription);
    }
}
