/*
 * Shows the outfit items linked to one recommendation in a two-column grid. It reads recommendId
 * from the intent, finds the header views by id, then requests the first 30 items once. The
 * success handler copies them into dapeiList, attaches a new DapeiAdapter and registers its two
 * click listeners. Both listeners index into dapeiList by adapter position, so the list and the
 * adapter must stay in step.
 */
package com.obdenix.uubaoku.module.recommend.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ApiService;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.group.decoration.SpaceItemDecoration3;
import com.obdenix.uubaoku.module.newmain.model.DapeiBean;
import com.obdenix.uubaoku.module.recommend.adapter.DapeiAdapter;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DapeiListActivity extends BaseActivity {


    protected RecyclerView recDapei;

    protected LinearLayout llClose;

    protected TextView tvTitle;

    /**
     * Id of the recommendation whose items are listed. It is read from the intent extra
     * "recommendId" and sent as the first request argument.
     */
    private String recommendId;

    private final ApiService apiService = ServiceFactory.getCartApi();

    private List<DapeiBean.ListBean> dapeiList;
    private DapeiAdapter dapeiAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dapei_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this,true);
        recommendId = getIntent().getStringExtra("recommendId");
        initViews();
        loadDapeiList();
    }

    private void initViews() {
        // Created before any request, so the success handler always has a list to fill.
        dapeiList = new ArrayList<>();
        llClose = (LinearLayout) findViewById(R.id.ll_close);
        tvTitle = (TextView) findViewById(R.id.tet_name_actionbar);
        tvTitle.setText("搭配");
        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recDapei = (RecyclerView) findViewById(R.id.rec_dapei);
        recDapei.setLayoutManager(new GridLayoutManager(this, 2));
        SpaceItemDecoration3 decoration3 = new SpaceItemDecoration3(10);
        recDapei.addItemDecoration(decoration3);
    }

    private void loadDapeiList() {
        // Asks for page "1" with "30" items, both passed as strings. There is no paging, so only
        // these items are ever shown.
        Subscription s = apiService.getFtGoods(recommendId, "1", "30")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Network or parsing errors only show a toast, and the grid stays empty.
                        ToastUtils.showToast(App.getContext(), "加载出错了");
                    }

                    @Override
                    public void onNext(Object o) {
                        handleDapeiList((ResponseModel<DapeiBean>) o);
                    }

                    public void handleDapeiList(ResponseModel<DapeiBean> result) {
                        // Status 1 is success; any other status shows the server's message.
                        if (result.getCodeStatus() == 1) {
                            dapeiList.addAll(result.data.getList());
                            // The adapter is created here rather than in initViews, so the grid
                            // has no adapter until the first successful response.
                            dapeiAdapter = new DapeiAdapter(DapeiListActivity.this, dapeiList);
                            recDapei.setAdapter(dapeiAdapter);

                            dapeiAdapter.notifyDataSetChanged();
                            SimpleDateFormat dateFormat = new SimpleDateFormat("M月dd日 HH:mm");

                            dapeiAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // mediaType 0 opens the picture-and-text detail, and any other
                                    // value opens the video detail. Both receive the
                                    // recommendation id as a string extra.
                                    if (dapeiList.get(position).getMediaType() == 0) {
                                        //图文详情
                                        Intent intent = new Intent(DapeiListActivity.this, RecommendDetailActivity.class);
                                        intent.putExtra("recommendId", dapeiList.get(position).getRecommendId() + "");
                                        startActivity(intent);
                                    } else {
                                        //视频详情
                                        Intent intent = new Intent(DapeiListActivity.this, VideoRecommendDetailActivity.class);
                                        intent.putExtra("recommendId", dapeiList.get(position).getRecommendId() + "");
                                        startActivity(intent);
                                    }
                                }
                            });
                            dapeiAdapter.setOnAddToCartListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // Converts the item's goods id to a string and passes it to
                                    // showUsualGoodsGuigePopuWindow with 0 as the first argument.
                                    String goodsId = dapeiList.get(position).getGoodsId() + "";
                                    showUsualGoodsGuigePopuWindow(0, goodsId);
                                }
                            });
                        } else {
                            ToastUtils.showToast(getApplicationContext(), result.getMessage());
                        }
                    }
                });

        // Kept in the inherited rxSubscriptions so this request is tracked with the activity's
        // other subscriptions.
        rxSubscriptions.add(s);
    }
}
