/*
 * Lets the user pick a product's spec options for a group buy, then go on to the order screen.
 * initData reads the goods, team and price extras, sets up the list and asks the server for the
 * spec groups. Each option tap in a row calls back setOnSpec, which rebuilds a dash-joined path of
 * the chosen option ids from specMap and reloads the specs for that path. Each successful answer
 * refills the list and updates the selected SKU id and spec name that the confirm button passes
 * on. The confirm button and option taps share one 700 ms debounce.
 */
package com.obdenix.uubaoku.module.group.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.group.item.BqSpecItemViewProvider;
import com.obdenix.uubaoku.module.group.item.SpecItem;
import com.obdenix.uubaoku.module.order.activity.OderActivity;
import com.obdenix.uubaoku.navigation.LoginChecker;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.MultiTypeAdapter;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 规格选择界面Activity
 */

public class BqGroupSpecActivity extends BaseActivity implements View.OnClickListener, BqSpecItemViewProvider.OnSelectSpec {

    @BindView(R.id.contentRv)
    RecyclerView contentRv;
    @BindView(R.id.img_goods)
    ImageView img_goods;
    @BindView(R.id.goods_price)
    TextView goods_price;
    @BindView(R.id.goods_stockNum)
    TextView goods_stockNum;
    @BindView(R.id.goods_spec)
    TextView goods_spec;
    @BindView(R.id.img_reduce)
    ImageView img_reduce;
    @BindView(R.id.img_add)
    ImageView img_add;
    @BindView(R.id.goods_num)
    TextView goods_num;
    @BindView(R.id.but_sure)
    Button but_sure;
    @BindView(R.id.rel_close)
    RelativeLayout rel_close;
    /**
     * Spec groups shown in the list, one row per group; the adapter wraps this same list, so it is
     * changed in place and the adapter is then notified.
     */
    List<SpecItem.SKUSpecBean> specItems;
    MultiTypeAdapter adapter;
    /**
     * Count shown in goods_num; the add and reduce buttons keep it at 1 or more.
     */
    public int quantity = 1;
    private String skuId = null;
    /**
     * Dash-joined option ids, one per spec group in group order, e.g. 12-56; it stays empty for
     * the first request.
     */
    private String selectedSpecPath = "";
    /**
     * Time in ms of the last accepted tap, shared by the confirm case of onClick and by setOnSpec,
     * so a tap on either within 700 ms of the last accepted one is dropped.
     */
    final long[] lastClickTime = {0};
    private String goodsId;
    private String teamId;
    private String teamType;
    private String goodsName;
    private String imageUrl;
    private String teamBuyPrice;
    private String teamBuyNum;
    private String joinId;
    /**
     * Maps group position plus one to the chosen option id; keys run from 1 to the number of
     * groups, which is what the joining loop in setOnSpec expects.
     */
    private Map<Integer, String> specMap;
    private String selectedSkuId;
    private String specName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_spec;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        teamId = intent.getStringExtra("teamId");
        goodsId = intent.getStringExtra("goodsId");
        teamType = intent.getStringExtra("teamType");
        goodsName = intent.getStringExtra("goodname");
        imageUrl = intent.getStringExtra("ImageUrl");
        teamBuyPrice = intent.getStringExtra("TeamBuyPrice");
        teamBuyNum = intent.getStringExtra("TeamBuyNum");
        joinId = intent.getStringExtra("JoinID");
        initView();
        // The first request sends the empty path, since no option has been picked yet.
        loadSpecs(goodsId, teamId, skuId, selectedSpecPath);
    }

    private void initView() {
        Glide.with(this).load(CommonUtils.to400ImageUrl(imageUrl)).placeholder(R.drawable.ic_jiazai).error(R.drawable.ic_jiazai).into(img_goods);

        specMap = new HashMap<>();
        specItems = new ArrayList<>();
        adapter = new MultiTypeAdapter(specItems);
        BqSpecItemViewProvider bqSpecItemViewProvider = new BqSpecItemViewProvider();
        // The row provider reports option taps back to setOnSpec.
        bqSpecItemViewProvider.setOnSelectSpec(this);
        adapter.register(SpecItem.SKUSpecBean.class, bqSpecItemViewProvider);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
        but_sure.setOnClickListener(this);
        img_add.setOnClickListener(this);
        img_reduce.setOnClickListener(this);
        rel_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void loadSpecs(String specGoodsId, String specTeamId, String SKUId, String specPath) {
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // the callbacks can touch views directly; the subscription is kept in rxSubscriptions from
        // BaseActivity.
        Subscription subscription = ServiceFactory.getRecordApi().getBelowSpecInfo(specGoodsId, specTeamId, SKUId, specPath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<SpecItem>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(App.getInstance(), "规格加载失败");
                    }

                    @Override
                    public void onNext(ResponseModel<SpecItem> responseModel) {
                        onSpecLoaded(responseModel);
                    }

                    private void onSpecLoaded(ResponseModel<SpecItem> responseModel) {
                        // Only status 1 counts as success; any other status shows the server's
                        // message and changes nothing on screen.
                        if (responseModel.getCodeStatus() != 1) {
                            ToastUtils.showToast(App.getInstance(), responseModel.getMessage());
                        } else {

                            // The SKU id and spec name from the latest successful answer are what
                            // the confirm button sends on.
                            selectedSkuId = responseModel.data.getSelectedSKUID();
                            Glide.with(BqGroupSpecActivity.this).load(CommonUtils.to400ImageUrl(imageUrl)).placeholder(R.drawable.ic_jiazai).error(R.drawable.ic_jiazai).into(img_goods);
                            goods_price.setText("¥" + teamBuyPrice);
                            // The stock count is hidden once specs have loaded.
                            goods_stockNum.setVisibility(View.GONE);
                            goods_spec.setText("已选 “" + responseModel.data.getSpecName() + "”");
                            specName = responseModel.data.getSpecName();
                            // specMap is seeded only on the first successful load, with each
                            // group's first option as its selection. For example, groups whose
                            // first options are 12 and 34 give {1: 12, 2: 34}, and later loads
                            // keep the user's picks.
                            if (specMap.size() <= 0) {
                                for (int i = 0; i < responseModel.data.getSKUSpec().size(); i++) {
                                    specMap.put(i + 1, responseModel.data.getSKUSpec().get(i).getSpecList().get(0).getSpecId() + "");
                                }
                            }

                            // Appending is enough here because setOnSpec clears the list before
                            // each reload.
                            specItems.addAll(responseModel.data.getSKUSpec());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
        rxSubscriptions.add(subscription);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.but_sure:
                // Taps within 700 ms of the last accepted tap or option pick are ignored, so a
                // double tap cannot open the order screen twice.
                if (System.currentTimeMillis() - lastClickTime[0] < 700) {
                    return;
                }
                lastClickTime[0] = System.currentTimeMillis();
                UUGoods goods = new UUGoods();
                goods.GoodsId = goodsId;
                goods.GoodsName = goodsName;
                goods.ImageUrl = imageUrl;
                // The spec name and SKU id come from the last successful spec load; before one
                // arrives they are still null.
                goods.SpecShowName = specName;
                goods.CartNum = 1L;
                // teamBuyPrice and teamBuyNum arrive as strings; parseFloat and parseLong throw if
                // either is missing or not a number.
                goods.TeamBuyPrice = Float.parseFloat(teamBuyPrice);
                goods.TeamBuyNum = Long.parseLong(teamBuyNum);
                Intent intent = new Intent(BqGroupSpecActivity.this, OderActivity.class);
                intent.putExtra("EXTRA_DATA", goods);
                intent.putExtra("EXTRA_FROM", 3);
                intent.putExtra("EXTRA_TYPE", 3);
                intent.putExtra("teamId", teamId);
                intent.putExtra("JoinID", joinId);
                intent.putExtra("selectedSpec", selectedSkuId);
                LoginChecker.startIfLoggedIn(this, intent);
                // The spec screen finishes right after handing the intent to LoginChecker.
                finish();
                break;
            case R.id.img_add:
                ++quantity;
                goods_num.setText(quantity + "");
                break;
            case R.id.img_reduce:
                // Reduce stops at 1 and simply redraws it.
                if (quantity <= 1) {
                    quantity = 1;
                    goods_num.setText(quantity + "");
                } else {
                    --quantity;
                    goods_num.setText(quantity + "");
                }
                break;
        }
    }

    @Override
    public void setOnSpec(String specItemId, int positon, String specNmae, String specItemName) {
        // An option pick shares the 700 ms window with the confirm button, so a quick second pick
        // is dropped rather than queued.
        if (System.currentTimeMillis() - lastClickTime[0] < 700) {
            return;
        }
        lastClickTime[0] = System.currentTimeMillis();

        selectedSpecPath = "";
        // Records the pick for this group, replacing its previous choice; position 0 is stored
        // under key 1.
        specMap.put(positon + 1, specItemId);
        // Joins the ids in key order, each with a leading dash, then drops the first character.
        // For example, {1: 12, 2: 34} after picking 56 at position 1 becomes {1: 12, 2: 56},
        // giving -12-56 and then 12-56.
        for (int i = 1; i <= specMap.size(); i++) {
            selectedSpecPath += "-" + specMap.get(i);
        }
        selectedSpecPath = selectedSpecPath.substring(1);

        // The list is emptied at once so the old rows disappear while the request for the new path
        // is running; onSpecLoaded then refills it.
        specItems.clear();
        adapter.notifyDataSetChanged();
        loadSpecs(goodsId, teamId, skuId, selectedSpecPath);
    }
}
