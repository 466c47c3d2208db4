/*
 * Shows the detail of one lucky-group goods item, keyed by the "tuanID" extra. getLayoutId reads
 * and checks that id. initData then builds the title bar and a multi-type list, and loadData
 * fetches the detail for the current user and fills the list in one pass. The rows come in a fixed
 * order: the response object itself, a rule row, an explain row, a goods-info row, then one row
 * per participant record. The goods-info row's provider needs the product id, and only the
 * response supplies it.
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
import com.obdenix.uubaoku.module.group.item.JoinRecordItemViewProvider;
import com.obdenix.uubaoku.module.group.item.Xy_Item;
import com.obdenix.uubaoku.module.group.item.Xy_explain;
import com.obdenix.uubaoku.module.group.item.Xy_explainViewProvider;
import com.obdenix.uubaoku.module.group.item.Xy_listDetailItem;
import com.obdenix.uubaoku.module.group.item.Xy_listDetailItemViewProvider;
import com.obdenix.uubaoku.module.group.item.Xy_ruleItem;
import com.obdenix.uubaoku.module.group.item.Xy_ruleItemViewProvider;
import com.obdenix.uubaoku.module.group.item.Xy_topGoodsDetailItemViewProvider;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class XyGoodsDetailActivity extends BaseActivity {
    @BindView(R.id.contentRv)
    RecyclerView contentRv;
    MultiTypeAdapter adapter;
    List<Object> items;
    /**
     * Read in getLayoutId, so it is set before initData runs, and sent as the request key.
     */
    public String tuanId;

    /**
     * Null until the response arrives, so the provider registered in initRecyclerView is built
     * with null.
     */
    public String productId;

    @Override
    protected int getLayoutId() {
        tuanId = getIntent().getStringExtra("tuanID");
        // A missing or empty id shows a message and calls finish(), but the method goes on to
        // return the layout id.
        if (TextUtils.isEmpty(tuanId)) {
            ToastUtils.showToast(App.getContext(), "参数错误");
            finish();
        }
        return R.layout.activity_xy_goods_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitleBar();
        initRecyclerView();
        loadData();
    }

    private void initTitleBar() {
        showActionBar(true);
        setTitle("商品详情");
        setLeftIcon(R.drawable.ic_show_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public void initRecyclerView() {
        items = new ArrayList<>();
        adapter = new MultiTypeAdapter(items);
        // Each row class added in showDetail needs a provider registered with the adapter.
        adapter.register(Xy_Item.class, new Xy_topGoodsDetailItemViewProvider());
        adapter.register(Xy_ruleItem.class, new Xy_ruleItemViewProvider());
        adapter.register(Xy_explain.class, new Xy_explainViewProvider());
        // productId has not been loaded yet at this point.
        adapter.register(Xy_listDetailItem.class, new Xy_listDetailItemViewProvider(productId));
        adapter.register(Xy_Item.ParticipantRecordBean.class, new JoinRecordItemViewProvider());
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
    }

    public void loadData() {
        // Loads the detail for this tuanId and the signed-in user's id, using the same
        // io/main-thread scheduling as the other screens.
        Subscription subscription = ServiceFactory.getRecordApi().getLuckyGroupGoodsDetail(tuanId,App.getInstance().getCurrentUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    // A failed load shows a message and leaves the list empty.
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(App.getContext(), "加载失败");
                    }

                    @Override
                    public void onNext(Object o) {
                        showDetail((ResponseModel<Xy_Item>) o);
                    }

                    public void showDetail(ResponseModel<Xy_Item> model) {
                        // Any other status code leaves the list empty and shows nothing.
                        if (model.getCodeStatus() == 1) {
                            items.add(model.data);
                            // productId is taken from the response only here, so the detail row's
                            // provider is registered again with it.
                            productId = model.data.getProductID();
                            adapter.register(Xy_listDetailItem.class, new Xy_listDetailItemViewProvider(productId));
                            items.add(new Xy_ruleItem());
                            items.add(new Xy_explain());
                            items.add(new Xy_listDetailItem(model.data.getGoodsInfo()));
                            // Participant records follow the four fixed rows; with 3 records the
                            // list holds 7 rows.
                            items.addAll(model.data.getParticipantRecord());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
        // Kept in the base class's rxSubscriptions collection.
        rxSubscriptions.add(subscription);
    }
}
