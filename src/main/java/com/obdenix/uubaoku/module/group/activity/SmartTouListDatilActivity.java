/*
 * Shows one record's detail. The id from the "smarttouid" intent extra is sent with the current
 * user id to getAutoBuyDetail, and the response fills the goods list, the total and actual amounts
 * and a formatted start time. initData reads the id before initViews, because the adapter is built
 * with that id, and only then starts the request. The subscription is added to the inherited
 * rxSubscriptions collection; a failed request only shows a toast and leaves the screen empty.
 */
package com.obdenix.uubaoku.module.group.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.group.adapter.RecordDetailAdapter;
import com.obdenix.uubaoku.module.group.model.SmartTouListDatilBean;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SmartTouListDatilActivity extends BaseActivity implements View.OnClickListener {

    protected TextView titleText;
    protected LinearLayout closeLayout;
    protected RecyclerView recycler;
    protected TextView totalMoneyText;
    protected TextView actualMoneyText;
    protected TextView timeText;

    private String smarttouId;
    private RecordDetailAdapter adapter;
    private List<SmartTouListDatilBean.GoodsListBean> goodsList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_smarttoulist_datil;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this,true);
        // getStringExtra returns null when the extra is missing; the same value goes to both the
        // adapter and the detail request.
        smarttouId = getIntent().getStringExtra("smarttouid");
        initViews();
        loadDetail();
    }

    @Override
    public void onClick(View v) {
         // Only the close button is wired to this listener.
         if(v.getId()==R.id.ll_close){
            finish();
        }
    }

    private void initViews(){
        goodsList= new ArrayList<>();
        titleText=findViewById(R.id.tv_title);
        titleText.setText("投放记录详情");
        closeLayout=findViewById(R.id.ll_close);
        closeLayout.setOnClickListener(this);
        recycler=findViewById(R.id.rec_smarttoulist_datil);
        totalMoneyText=findViewById(R.id.tet_money_toatle);
        actualMoneyText=findViewById(R.id.tet_money_shiji);
        timeText=findViewById(R.id.tet_time);

        adapter = new RecordDetailAdapter(this, goodsList,smarttouId);
        recycler.setAdapter(adapter);
        recycler.setNestedScrollingEnabled(false);
        recycler.setLayoutManager(new LinearLayoutManager(this));
    }

    private void loadDetail(){
        // Both arguments are passed as strings: the current user id and the record id from the
        // intent.
        Observable<ResponseModel<SmartTouListDatilBean>> observable =ServiceFactory.getRecordApi().getAutoBuyDetail(
                App.getInstance().getCurrentUserId(), smarttouId);
        // With no observable nothing is requested and the views keep their initial content.
        if (observable == null) {
            return;
        }
        Subscription subscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<SmartTouListDatilBean>>() {
                    @Override
                    public void onNext(ResponseModel<SmartTouListDatilBean> smartTouListDatilBeanResponseModel) {
                        handleDetail(smartTouListDatilBeanResponseModel);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(getApplicationContext(), "加载失败，请稍后重试");
                    }

                    public void handleDetail(ResponseModel<SmartTouListDatilBean> responseModel) {
                        // Clearing before adding makes each response replace, not extend, the list
                        // shared with the adapter.
                        goodsList.clear();
                        goodsList.addAll(responseModel.data.getGoodsList());
                        // Amounts are shown as the raw value with a yuan sign in front, with no
                        // rounding or number formatting.
                        totalMoneyText.setText("￥"+responseModel.data.getTotalMoney());
                        actualMoneyText.setText("￥"+responseModel.data.getRealBuyMoney());
                        // The pattern puts two spaces between the date part and the time part.
                        SimpleDateFormat simp=new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
                        timeText.setText(simp.format(responseModel.data.getStartTime()));
                        adapter.notifyDataSetChanged();
                    }
                });
        rxSubscriptions.add(subscription);
    }

}
