/*
 * Lists the negotiation records of one refund. The sku, order number and refund id arrive as
 * Intent extras and, together with the current user id, form a single records request sent when
 * the screen opens. initViews creates the list and its MultiTypeAdapter before that request,
 * because the success callback clears and refills the list and notifies the adapter.
 * Pull-to-refresh resets pageNo and closes after a delay, and load-more immediately reports that
 * there is no more data; neither gesture sends a request.
 */
package com.obdenix.uubaoku.module.newmain.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.order.item.RefundRecordsItem;
import com.obdenix.uubaoku.module.order.item.RefundRecordsItemViewProvider;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConsultDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled in by ConsultDetailActivity_ViewBinding, not by findViewById here.
     */
    @BindView(R.id.contentRv)
    RecyclerView contentRv;
    protected TextView titleText;           //标题
    protected LinearLayout closeLayout;     //关闭


    /**
     * Holds the rows shown by refundAdapter; typed as Object because MultiTypeAdapter picks a
     * provider by each item's class.
     */
    List<Object> refundList;
    MultiTypeAdapter refundAdapter;

    public String skuId;
    public String orderNo;
    public String refundId;


    @BindView(R.id.smartrefesh)
    SmartRefreshLayout smartrefesh;

    /**
     * Page counter; only the refresh listener touches it, setting it back to 1.
     */
    long pageNo = 1;

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(ConsultDetailActivity.this, true);
        skuId = getIntent().getStringExtra("skuId");
        orderNo = getIntent().getStringExtra("orderNo");
        refundId = getIntent().getStringExtra("refundId");
        // Views and adapter first, then the request, then the refresh listeners.
        initViews();
        loadRefundRecords();
        initRefresh();
    }

    public void initRefresh() {
        smartrefesh.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                // finishRefresh(2000) closes the refresh indicator after a 2000 ms delay.
                smartrefesh.finishRefresh(2000);
            }
        });
        smartrefesh.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Ends the load-more gesture at once and puts the footer into its no-more-data
                // state.
                smartrefesh.finishLoadMoreWithNoMoreData();
            }
        });
    }


    public void initViews() {
        titleText = (TextView) findViewById(R.id.tv_title);
        titleText.setText("协商记录");
        closeLayout = (LinearLayout)findViewById(R.id.ll_close);
        closeLayout.setOnClickListener(this);
        refundList = new ArrayList<>();
        refundAdapter = new MultiTypeAdapter(refundList);
        // Items of class RefundRecordsItem are drawn by RefundRecordsItemViewProvider; no other
        // item class is registered.
        refundAdapter.register(RefundRecordsItem.class, new RefundRecordsItemViewProvider());

        contentRv.setLayoutManager(new LinearLayoutManager(this));

        contentRv.setAdapter(refundAdapter);
    }

    private void loadRefundRecords() {
        // Runs on the io scheduler and delivers on the main thread; the subscription is added to
        // the inherited rxSubscriptions.
        Subscription subscription = ServiceFactory.getCartApi().getRefundRecords(skuId, orderNo, App.getInstance().getCurrentUserId(),refundId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(ConsultDetailActivity.this, "加载出错了");
            }

            @Override
            public void onNext(Object o) {
                showRefundRecords((ResponseModel<List<RefundRecordsItem>>)o);
            }

            public void showRefundRecords(ResponseModel<List<RefundRecordsItem>> listResponseModel) {
                // A status other than 1 toasts the server message through the application context
                // and leaves the list unchanged; status 1 replaces the whole list with the
                // response data.
                if (listResponseModel.getCodeStatus() != 1) {
                    ToastUtils.showToast(getApplicationContext(), listResponseModel.getMessage());
                } else {
                    refundList.clear();
                    refundList.addAll(listResponseModel.data);
                    refundAdapter.notifyDataSetChanged();
                }
            }
        });
        rxSubscriptions.add(subscription);
    }

    @Override
    public void onClick(View view) {
        // Only the close view registers this listener, and it finishes the activity.
        switch (view.getId()) {
            case R.id.ll_close:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consult_detail;
    }

}
