/*
 * Shows one user's community page: a header of personal info followed by that user's trial
 * reports. initData reads the userId extra and starts two independent requests, personal info and
 * the report list, then finds the views. Reports fill the shared productList in place, but the
 * adapter is built only when personal info succeeds, taking that list and the header fields, so
 * whichever response arrives second makes the rows visible. Both subscriptions are added to
 * rxSubscriptions from the base class.
 */
package com.obdenix.uubaoku.module.freeprobation.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.freeprobation.adapter.GerenShequAdapter;
import com.obdenix.uubaoku.module.freeprobation.model.ShequChanpinBean;
import com.obdenix.uubaoku.module.freeprobation.model.ShequGerenBean;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.Subscriber;

public class GerenShequActivity extends BaseActivity implements View.OnClickListener {

    protected RecyclerView recyclerView;
    protected TextView titleView;
    protected LinearLayout closeLayout;
    /**
     * Null until personal info loads; a new adapter replaces it on each successful personal info
     * response.
     */
    public GerenShequAdapter adapter;
    public String nickName;
    public String faceImg;
    public String praiseNum;
    public String tryNum;
    public String degreeName;
    private String userId;
    /**
     * Passed by reference to the adapter; loadProducts appends to it.
     */
    private List<ShequChanpinBean.ListBean> productList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gerenshequ;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        userId = getIntent().getStringExtra("userId");
        // Both requests deliver through observeOn(mainThread), which posts results to a later
        // main-thread turn, so initViews below runs before either handler uses recyclerView.
        loadProducts();
        loadPersonInfo();
        initViews();
    }
    private void initViews(){
        recyclerView = findViewById(R.id.rec_gerenshequ);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        titleView = findViewById(R.id.tv_title);
        closeLayout = findViewById(R.id.ll_close);
        closeLayout.setOnClickListener(this);
        titleView.setText("免费试用");
    }
    /**
     * 加载个人社区信息
     * */
    private void loadPersonInfo() {
        // Personal info is keyed only by userId.
        Subscription personInfo = ServiceFactory.getCouponApi().PersonalInfo(userId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(GerenShequActivity.this,"加载出错了");
                    }

                    @Override
                    public void onNext(Object o) {
                        ResponseModel<ShequGerenBean> responseModel = (ResponseModel<ShequGerenBean>) o;
                        handlePersonInfo(responseModel);
                    }
                    public void handlePersonInfo(ResponseModel<ShequGerenBean> responseModel){
                        // On success the header fields are stored and a fresh adapter is attached
                        // with productList, so reports that arrived earlier appear at once; if
                        // this request fails no adapter is set and the reports stay hidden.
                        if (responseModel.getCodeStatus() == 1) {
                            nickName = responseModel.data.getNickName();
                            faceImg = responseModel.data.getFaceImg();
                            praiseNum = responseModel.data.getPraiseNum();
                            tryNum = responseModel.data.getTryNum();
                            degreeName = responseModel.data.getDegreeName();
                            adapter = new GerenShequAdapter(GerenShequActivity.this, productList, nickName, faceImg, praiseNum, tryNum, degreeName);
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showToast(getApplicationContext(), responseModel.getMessage());
                        }
                    }

                });
        rxSubscriptions.add(personInfo);
    }
    /**
     *  加载个人社区的商品
     * */
    private void loadProducts() {
        // The report list is requested once with the fixed arguments "1" and "10"; no further
        // pages are loaded on this screen.
        Subscription products = ServiceFactory.getCouponApi().PersonalTryReportList(userId, "1", "10")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    // On error productList stays empty and a message is shown.
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(GerenShequActivity.this,"加载出错了");
                    }

                    @Override
                    public void onNext(Object o) {
                        ResponseModel<ShequChanpinBean> responseModel = (ResponseModel<ShequChanpinBean>) o;
                        handleProducts(responseModel);
                    }

                    public void handleProducts(ResponseModel<ShequChanpinBean> responseModel) {
                        if (responseModel.getCodeStatus() == 1) {
                            // Products are added to productList in place. The adapter is refreshed
                            // here if the person info has already built it.
                            productList.addAll(responseModel.data.getList());
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtils.showToast(getApplicationContext(), responseModel.getMessage());
                        }
                    }
                });
        rxSubscriptions.add(products);
    }

    @Override
    public void onClick(View view) {
            // Only the close view is handled; clicks from any other view do nothing.
            if (view.getId() == R.id.ll_close) {
                finish();
            }
    }
}
