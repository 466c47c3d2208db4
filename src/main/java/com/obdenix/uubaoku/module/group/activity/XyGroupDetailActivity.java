/*
 * Shows one lucky-group order, keyed by the "OrderNo" extra. initData checks the key, then builds
 * the title bar and a multi-type list, and loadData requests the order detail for the current
 * user. A successful response fills the list once, in a fixed order: the detail object, an explain
 * row, a four-image button row, and the other-goods value from the response.
 */
package com.obdenix.uubaoku.module.group.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.group.item.FourImgButItem;
import com.obdenix.uubaoku.module.group.item.FourImgButItemViewProvider;
import com.obdenix.uubaoku.module.group.item.XyGroupDetailItem;
import com.obdenix.uubaoku.module.group.item.XyGroupDetailItemViewProvider;
import com.obdenix.uubaoku.module.group.item.XyOtherGoodsGridViewProvider;
import com.obdenix.uubaoku.module.group.item.Xy_explain;
import com.obdenix.uubaoku.module.group.item.Xy_explainViewProvider;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class XyGroupDetailActivity extends BaseActivity {

    @BindView(R.id.contentRv)
    RecyclerView contentRv;
    MultiTypeAdapter adapter;
    List<Object> items;
    /**
     * Taken from the "OrderNo" extra and sent as the request key.
     */
    public String orderNo;

    @Override
    protected void initData(Bundle savedInstanceState) {
        orderNo = getIntent().getStringExtra("OrderNo");
        // A missing or empty order number shows a message and calls finish(), but setup and
        // loading still run after it.
        if (TextUtils.isEmpty(orderNo)) {
            ToastUtils.showToast(App.getContext(), "参数错误");
            finish();
        }
        initTitleBar();
        initRecyclerView();
        loadData();
    }

    private void initTitleBar() {
        showActionBar(true);
        setTitle("拼团详情");
        setLeftIcon(R.drawable.ic_show_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initRecyclerView() {
        items = new ArrayList<>();
        adapter = new MultiTypeAdapter(items);
        // The four registrations cover the four row classes that showDetail adds.
        adapter.register(XyGroupDetailItem.class, new XyGroupDetailItemViewProvider());
        adapter.register(Xy_explain.class, new Xy_explainViewProvider());
        adapter.register(FourImgButItem.class, new FourImgButItemViewProvider());
        adapter.register(XyGroupDetailItem.OtherGoodsBean.class, new XyOtherGoodsGridViewProvider());

        contentRv.setAdapter(adapter);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
    }

    private void loadData() {
        // The detail request carries the order number and the signed-in user's id; callbacks run
        // on the main thread.
        Subscription subscription = ServiceFactory.getRecordApi().getLuckyGroupDetail(orderNo, App.getInstance().getCurrentUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(App.getContext(), "加载出错");
                    }

                    @Override
                    public void onNext(Object o) {
                        showDetail((ResponseModel<XyGroupDetailItem>) o);
                    }

                    public void showDetail(ResponseModel<XyGroupDetailItem> model) {
                        // Any other status code leaves the list empty and shows nothing.
                        if (model.getCodeStatus() == 1) {
                            items.add(model.data);
                            items.add(new Xy_explain());
                            items.add(new FourImgButItem());

                            // The other-goods value goes in as one row and is matched to a
                            // provider by its class.
                            items.add(model.data.getOtherGoods());

                            adapter.notifyDataSetChanged();
                        }

                    }
                });
        // Kept in the base class's rxSubscriptions collection.
        rxSubscriptions.add(subscription);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_xy_group_detail;
    }
}
