/*
 * Shows the signed-in user's balances (yesterday's commission, total earnings, available honey and
 * promotion money) with the rule texts partly coloured red. It also links to the two detail
 * screens and the two withdrawal screens. The balances are requested when the screen is set up and
 * again on every resume. A resume also offers the upgrade dialog to users who are not
 * distributors.
 */
package com.obdenix.uubaoku.module.my.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApi;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.merchant.activity.FengMangShiActivity;
import com.obdenix.uubaoku.module.my.model.GetMyComissionBean;
import com.obdenix.uubaoku.module.newmain.view.CustomDialogJibu;
import com.obdenix.uubaoku.util.ToastUtils;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的真金
 */
public class GenuineGoldActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvTitle;
    private LinearLayout llClose;
    private TextView tvYesterdayCommission;
    private TextView tvTotalEarnings;

    private TextView tvEnableBee; // 可用采蜜金
    private TextView tvEnableSpread; // 可用推广金
    private TextView tvGatherHoney; // 采蜜金提取
    private TextView tvGeneralizeExtract; // 推广金提取
    private LinearLayout llGatherHoney; // 采蜜金明细
    private LinearLayout llGeneralizeGold; // 推广金明细
    private TextView tvHoneyRule; // 采蜜金规则
    private TextView tvGatherRule; // 推广金规则
    private TextView tvExtractRule; // 提取规则

    private GetMyComissionBean commission;
    private UuApi service = ServiceFactory.getShopApi();

    /**
     * Each rule string must appear in the matching TextView's text from the layout;
     * highlightRuleTexts colours exactly that substring.
     */
    private String honeyRuleText = "1元采蜜金=1元人民币。";
    private String gatherRuleText = "每发展1位新会员赚得3元推广金（30天内有任何非团购交易）；满5人，奖5元，分享越多，奖更多；日满30人，月入5000元。";
    private String extractRuleText = "可消费，可随时提现。";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_genuine_gold;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
        loadData();
    }


    private void initViews() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("我的真金");
        llClose = findViewById(R.id.ll_close);
        llClose.setOnClickListener(this);
        tvYesterdayCommission = findViewById(R.id.tv_genuine_gold);
        tvTotalEarnings = findViewById(R.id.tv_total_earnings);

        llGatherHoney = findViewById(R.id.ll_gather_honey);
        llGeneralizeGold = findViewById(R.id.ll_generalize_gold);
        llGatherHoney.setOnClickListener(this);
        llGeneralizeGold.setOnClickListener(this);

        // 账户
        tvEnableBee = findViewById(R.id.tv_gold_0);
        tvEnableSpread = findViewById(R.id.tv_gold_1);
        tvGatherHoney = findViewById(R.id.tv_gather_honey);
        tvGeneralizeExtract = findViewById(R.id.tv_generalize_extract);
        tvGatherHoney.setOnClickListener(this);
        tvGeneralizeExtract.setOnClickListener(this);
        // 规则
        tvHoneyRule = findViewById(R.id.tv_0);
        tvGatherRule = findViewById(R.id.tv_1);
        tvExtractRule = findViewById(R.id.tv_2);

        highlightRuleTexts();
    }

    /**
     * Each block rebuilds the TextView's current text, finds the first occurrence of its rule
     * string, and colours that many characters with #f15354. For example, a rule string found at
     * index 4 with length 10 gives a span from 4 to 14.
     */
    private void highlightRuleTexts() {
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#f15354"));
        SpannableStringBuilder builder = new SpannableStringBuilder(tvHoneyRule.getText().toString());
        int index = tvHoneyRule.getText().toString().indexOf(honeyRuleText);
        builder.setSpan(span, index, index + honeyRuleText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvHoneyRule.setText(builder);

        ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#f15354"));
        SpannableStringBuilder builder1 = new SpannableStringBuilder(tvGatherRule.getText().toString());
        int index1 = tvGatherRule.getText().toString().indexOf(gatherRuleText);
        builder1.setSpan(span1, index1, index1 + gatherRuleText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvGatherRule.setText(builder1);

        ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#f15354"));
        SpannableStringBuilder builder2 = new SpannableStringBuilder(tvExtractRule.getText().toString());
        int index2 = tvExtractRule.getText().toString().indexOf(extractRuleText);
        builder2.setSpan(span2, index2, index2 + extractRuleText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvExtractRule.setText(builder2);
    }

    private void loadData() {
        // The first argument is an empty string and only the signed-in user's id is passed, unlike
        // the detail screen, which sends its user id twice.
        Subscription subscribe = service.getMyCommission("", App.getInstance().getCurrentUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        // The raw Subscriber gets an untyped value, which is cast to ResponseModel
                        // of GetMyComissionBean.
                        ResponseModel<GetMyComissionBean> data = (ResponseModel<GetMyComissionBean>) o;
                        bindCommission(data);
                    }

                    @Override
                    public void onCompleted() {
                        // The loading dialog is hidden after success and after an error alike.
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        ToastUtils.showToast(App.getContext(), "加载出错了");
                        hideDialog();
                    }

                    public void bindCommission(ResponseModel<GetMyComissionBean> model) {
                        // A codeStatus of 1 means success; any other value shows the server's
                        // message and leaves the fields unchanged.
                        if (model.getCodeStatus() != 1) {
                            ToastUtils.showToast(getApplicationContext(), model.getMessage());
                        } else {
                            commission = model.data;
                            // The numeric values are turned into text by appending an empty
                            // string.
                            tvYesterdayCommission.setText(commission.getYesterDayCommission() + "");
                            tvTotalEarnings.setText(commission.getTotalCommission() + "");
                            tvEnableBee.setText(commission.getEnableBeeCommission() + "");
                            tvEnableSpread.setText(commission.getEnableSpreadCommission() + "");
                        }
                    }
                });
        rxSubscriptions.add(subscribe);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_close:
                finish();
                break;
            case R.id.ll_gather_honey: // 采蜜金明细
                startActivity(new Intent(this, GatherHoneyActivity.class));
                break;
            case R.id.ll_generalize_gold: // 推广金明细
                // Opened without a "data" extra, so the detail screen falls back to the signed-in
                // user.
                startActivity(new Intent(this, GeneralizeGoldsActivity.class));
                break;
            case R.id.tv_gather_honey: // 采蜜金提现
                // The extract screen is told which balance to withdraw: "1" for honey money, "2"
                // for promotion money.
                startActivity(new Intent(this, GeneralizeExtractActivity.class).putExtra("type", "1"));
                break;
            case R.id.tv_generalize_extract: // 推广金提取
                startActivity(new Intent(this, GeneralizeExtractActivity.class).putExtra("type", "2"));
                break;
        }
    }

    /**
     * 显示升级弹框
     */
    private void showUpgradeDialog() {
        // Any value of getIsDistributor other than 1 shows the dialog. Confirming opens
        // FengMangShiActivity; both buttons close the dialog.
        if (App.getInstance().getIsDistributor() != 1) {
            CustomDialogJibu dialogJibu = new CustomDialogJibu(this, R.style.dialog, R.drawable.img_shengji_fms_dialog, 1, (dialog, confirm) -> {
                if (confirm) {
                    Intent it = new Intent(this, FengMangShiActivity.class);
                    startActivity(it);
                    dialog.cancel();
                } else {
                    dialog.cancel();
                }
            });
            dialogJibu.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the balances after the user returns from a withdrawal or detail
        // screen. The upgrade dialog is offered on every resume.
        loadData();
        showUpgradeDialog();
    }
}
