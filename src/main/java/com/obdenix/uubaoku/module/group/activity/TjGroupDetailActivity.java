/*
 * Shows the details of one group-buy order. initData reads orderNo, teamId, teamType and
 * promotionId from the launching Intent and closes the screen with a toast when orderNo is empty.
 * Otherwise initView builds a MultiTypeAdapter over the shared items list, and loadDetail fetches
 * the detail on an IO thread. Back on the main thread, loadDetail appends four rows in a fixed
 * order, and the view providers registered for each row class render them. Tapping the first
 * privilege button opens HotActivity and closes this screen.
 */
package com.obdenix.uubaoku.module.group.activity;

import rx.Subscriber;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.ShopService;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.goods.activity.HotActivity;
import com.obdenix.uubaoku.module.group.item.FourImgButItem;
import com.obdenix.uubaoku.module.group.item.FourImgButItemViewProvider;
import com.obdenix.uubaoku.module.group.item.GroupDetailItemViewProvider;
import com.obdenix.uubaoku.module.group.item.OtherGoodsGridViewProvider;
import com.obdenix.uubaoku.module.group.item.TjGroupDetailItem;
import com.obdenix.uubaoku.module.group.item.Tjjx_explain;
import com.obdenix.uubaoku.module.group.item.Tjjx_explainViewProvider;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TjGroupDetailActivity extends BaseActivity implements FourImgButItemViewProvider.OnItemClick{
    /**
     * Filled in by TjGroupDetailActivity_ViewBinding. Unlike titleText and closeLayout, it is not
     * looked up in initView.
     */
    @BindView(R.id.contentRv)
    RecyclerView contentRv;
    protected TextView titleText;
    protected LinearLayout closeLayout;
    /**
     * Backs the adapter directly, so adding to this list followed by notifyDataSetChanged is the
     * only way rows appear. Its row order is set by handleResponse.
     */
    List<Object> items;
    MultiTypeAdapter adapter;
    private final ShopService dataService = ServiceFactory.getGoodsApi();


    private String orderNo;
    private String teamId;
    private String teamType;
    private String promotionId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tj_group_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this,true);
        orderNo = getIntent().getStringExtra("orderNo");
        teamId = getIntent().getStringExtra("teamId");
        teamType = getIntent().getStringExtra("teamType");
        promotionId = getIntent().getStringExtra("promotionId");
        // TextUtils.isEmpty treats both null and "" as missing. The return stops initView and the
        // request from running on a finishing activity.
        if (TextUtils.isEmpty(orderNo)){
            ToastUtils.showToast(App.getContext(),"参数错误");
            finish();
            return;
        }
        initView();
        loadDetail(orderNo);
    }

    private void initView() {
        titleText = (TextView) findViewById(R.id.tv_title);
        titleText.setText("拼团详情");
        closeLayout = (LinearLayout) findViewById(R.id.ll_close);

        items =new ArrayList<>();
        adapter =new MultiTypeAdapter(items);
        // The four values are passed in at construction, so the later reassignment of promotionId
        // and teamType in handleResponse does not reach this provider.
        adapter.register(TjGroupDetailItem.class, new GroupDetailItemViewProvider(teamId,teamType,promotionId,orderNo));//拼团信息
        adapter.register(Tjjx_explain.class, new Tjjx_explainViewProvider());//拼团说明信息
        FourImgButItemViewProvider provider = new FourImgButItemViewProvider();
        provider.setOnItemClick(this);
        adapter.register(FourImgButItem.class, provider);//专享特权信息
        // Renders the object returned by getOtherGoods(), which is added as the last row.
        adapter.register(TjGroupDetailItem.OtherGoodsBean.class, new OtherGoodsGridViewProvider());
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
        closeLayout.setOnClickListener((View view)-> finish());
    }

    @Override
    public void onClick(String position) {
        if (position.equals("0")) {
            Intent intent = new Intent(App.getContext(), HotActivity.class);
            // The extra "data" is set to 6 for HotActivity; its meaning is defined by that
            // activity.
            intent.putExtra("data", 6);
            startActivity(intent);
            finish();
        }
        else if (position.equals("1")){

        }
        else if (position.equals("2")){

        }
        else if (position.equals("3")){

        }
    }

    private void loadDetail(String orderNo) {
        // The subscription is kept in the rxSubscriptions collection inherited from BaseActivity.
        rxSubscriptions.add(dataService.getGroupDetail(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(TjGroupDetailActivity.this,"加载失败");
                    }

                    @Override
                    public void onNext(Object o) {
                        // The Subscriber is raw, so each emission is cast to
                        // ResponseModel<TjGroupDetailItem> before handling.
                        handleResponse((ResponseModel<TjGroupDetailItem>) o);
                    }
                    public void handleResponse(ResponseModel<TjGroupDetailItem> result){
                        // A codeStatus of 1 means success. Any other value shows the server's
                        // message and adds no rows.
                        if(result.getCodeStatus() != 1){
                            ToastUtils.showToast(TjGroupDetailActivity.this,result.getMessage());
                        }else {
                            promotionId = result.data.getTeamInfo().getPromotionID();//获取当前拼团的promotionId
                            teamType = result.data.getTeamInfo().getTeamBuyType();//获取当前拼团的类型
                            // Rows go in as detail, explanation, privileges, then other goods.
                            // Nothing clears the list first, so each successful response adds four
                            // more rows.
                            items.add(result.data);//拼团详情信息
                            items.add(new Tjjx_explain());//拼团说明信息
                            items.add(new FourImgButItem());//专享特权信息
                            items.add(result.data.getOtherGoods());
                            adapter.notifyDataSetChanged();
                        }
                    }
                }));
    }
}
