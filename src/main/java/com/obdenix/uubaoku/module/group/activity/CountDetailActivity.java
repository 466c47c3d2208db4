/*
 * Shows how a group's winning number was worked out. It reads a team id from the launching intent
 * and fetches that team's prize calculation on an IO thread. On the main thread it fills a list of
 * recent purchase records and a text block that explains the sum, the remainder and the final
 * number. initData sets up the header and the list before it starts the request, because the
 * response handler writes into the adapter's backing list and the bound text views.
 */
package com.obdenix.uubaoku.module.group.activity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.group.item.PrizeCalculateItem;
import com.obdenix.uubaoku.module.group.item.PrizeCalculateItemViewProvider;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import rx.Subscriber;
import rx.Subscription;

public class CountDetailActivity extends BaseActivity {

    @BindView(R.id.dataList)
    RecyclerView contentRv;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvData)
    TextView tvData;
    @BindView(R.id.countResult)
    TextView countResult;
    @BindView(R.id.ll_close)
    LinearLayout ll_close;
    @BindView(R.id.tv_title)
    TextView tv_title;

    List<Object> items;
    MultiTypeAdapter adapter;

    public String teamId;

    public int total = 0;
    public int remainder = 0;

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this,true);

        // The id comes from the intent extra "teamId" and is passed unchanged to the request, so
        // it must be read before loadCountDetail runs.
        teamId = getIntent().getStringExtra("teamId");
        initHeader();
        setupRecyclerView();
        loadCountDetail();
    }

    private void initHeader() {
        tv_title.setText("计算详情");
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CountDetailActivity.this.finish();
            }
        });;
    }

    private void setupRecyclerView() {
        // items is the adapter's backing list: records are added to it in place and then announced
        // with notifyDataSetChanged.
        items = new ArrayList();
        adapter = new MultiTypeAdapter(items);
        adapter.register(PrizeCalculateItem.ListBean.class, new PrizeCalculateItemViewProvider());
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
    }

    private void loadCountDetail() {
        // Network or parsing failures reach onError, which shows a generic toast; the subscription
        // is added to the base class's rxSubscriptions.
        Subscription sb = ServiceFactory.getRecordApi().getPrizeCalculate(teamId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<PrizeCalculateItem>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(getApplicationContext(), "加载失败，请稍后重试");
                    }

                    @Override
                    public void onNext(ResponseModel<PrizeCalculateItem> model) {
                        handleResponse(model);
                    }
                });
        rxSubscriptions.add(sb);
    }

    private void handleResponse(ResponseModel<PrizeCalculateItem> model) {
        // Any status other than 1 shows the server's message and leaves the list and the texts
        // untouched.
        if (model.getCodeStatus() != 1) {
            ToastUtils.showToast(getApplicationContext(), model.getMessage());
            return;
        }
        tvTime.setText("截止该商品最后购买时间["+model.data.getDelayTime()+"]");
        tvData.setText("最近"+model.data.getList().size()+"条平台购买记录");

        // Records are appended to whatever items already holds; this load runs once, from
        // initData.
        items.addAll(model.data.getList());
        // sum of the purchase values modulo the group size
        remainder = (int) Double.parseDouble(model.data.getTimeTotal()) % (int) Double.parseDouble(model.data.getTotalNum());
        // The final number, remainder + 100001, is computed inline for display only; with
        // remainder 6 the text ends in 100007.
        countResult.setText("取以上数值结果得：" +
                "\n1、求和：" + model.data.getTimeTotal() + "（上面"+model.data.getList().size()+"条平台购买记录所代表\n数值之和）" +
                "\n2、取余：" + model.data.getTimeTotal() + "%" + model.data.getTotalNum() + "（成团总人数）" +
                "="+remainder+"（余数）" +
                "\n3、结果："+remainder+"（余数）+100001="+(remainder+100001));

        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_count_detail;
    }

}
