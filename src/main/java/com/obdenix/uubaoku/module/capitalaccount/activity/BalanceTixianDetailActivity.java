/*
 * Shows the progress of one withdrawal, identified by the tixianNumber intent extra, as a
 * three-step timeline with bank, amount, fee, card and type. initData sets a dark status-bar font,
 * looks up the views by hand in initViews and only then calls loadDetail, because the response
 * handler writes straight into those fields. loadDetail fetches the record off the main thread and
 * applies it on the main thread, styling the lines, icons and texts by the record's status code.
 * onDestroy resets the status bar that initData changed.
 */
package com.obdenix.uubaoku.module.capitalaccount.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApi;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.capitalaccount.model.TixaindetailBean;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BalanceTixianDetailActivity extends BaseActivity implements View.OnClickListener {

    protected View topLineView;
    protected ImageView step1Icon;
    protected TextView  step1TimeText;
    protected TextView  step1StatusText;
    protected LinearLayout closeLayout;
    /**
     * Created once per activity instance during field initialization, before initData runs.
     */
    private   UuApi                apiService   = ServiceFactory.getShopApi();
    protected TextView             titleText;
    protected TextView             bankNameText;
    protected TextView             moneyText;
    protected TextView             statusText;
    protected TextView             typeText;
    protected View                 line1View;
    protected ImageView            step2Icon;
    protected TextView             step2StatusText;
    protected TextView             step2TimeText;
    protected View                 line2View;
    protected View                 line3View;
    protected ImageView            step3Icon;
    protected TextView             step3StatusText;
    protected TextView             step3TimeText;
    protected TextView             bankCardText;
    protected TextView             feeText;
    protected TextView             withdrawTimeText;
    /**
     * Both are hidden when the server returns only two process steps.
     */
    @BindView(R.id.lay_yinhang_xian)
    LinearLayout lay_yinhang_xian;
    @BindView(R.id.lay_yinhang)
    LinearLayout lay_yinhang;
    /**
     * Read from the intent in initData and passed unchanged to the detail request; a missing extra
     * is passed as null.
     */
    private String tixianNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_balance_tixiandetail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        tixianNumber = getIntent().getStringExtra("tixianNumber");
        // initViews must run before loadDetail, since handleResponse dereferences every view field
        // it sets.
        this.initViews();
        loadDetail();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_close) {
            finish();
        }

    }

    private void loadDetail() {
        // The request runs on Schedulers.io() and its callbacks arrive on the Android main thread,
        // which the view updates need. The raw Subscriber receives untyped items, so onNext casts
        // each one to ResponseModel.
        Subscription subscription = this.apiService.getWithdrawDetail(App.getInstance().getCurrentUserId(), tixianNumber).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            public void onNext(Object o) {
                handleResponse((ResponseModel) o);
            }

            // The loading dialog is hidden on both completion and error, so either terminal event
            // ends it.
            public void onCompleted() {
                BalanceTixianDetailActivity.this.hideDialog();
            }

            public void onError(Throwable e) {
                e.printStackTrace();
                ToastUtils.showToast(App.getContext(), "加载出错了");
                BalanceTixianDetailActivity.this.hideDialog();
            }

            public void handleResponse(ResponseModel<TixaindetailBean> responseModel) {
                // Any code other than 1 counts as failure: only the server message is toasted and
                // the screen keeps its initial texts.
                if (responseModel.getCodeStatus() != 1) {
                    ToastUtils.showToast(getApplicationContext(), responseModel.getMessage());
                } else {
                    // The process list must hold at least two entries; entries 0 and 1 fill steps
                    // one and two unconditionally.
                    step1TimeText.setText(responseModel.data.getProcessData().get(0).getTime());
                    step1StatusText.setText(responseModel.data.getProcessData().get(0).getStatus());
                    step2TimeText.setText(responseModel.data.getProcessData().get(1).getTime());
                    step2StatusText.setText(responseModel.data.getProcessData().get(1).getStatus());
                    // A third entry fills step three; with two or fewer entries, lay_yinhang and
                    // lay_yinhang_xian are hidden instead.
                    if (responseModel.data.getProcessData().size() > 2) {
                        step3TimeText.setText(responseModel.data.getProcessData().get(2).getTime());
                        step3StatusText.setText(responseModel.data.getProcessData().get(2).getStatus());
                    } else {
                        lay_yinhang.setVisibility(View.GONE);
                        lay_yinhang_xian.setVisibility(View.GONE);
                    }
                    bankNameText.setText(responseModel.data.getBankName());
                    // Concatenating an empty string turns the amount into a String for setText.
                    moneyText.setText(responseModel.data.getAmount() + "");
                    // Status 1 highlights only step one's text in #44B2FF and greys all three
                    // lines and the later steps with #ffeaeaea; step1Icon and topLineView keep
                    // their layout appearance.
                    if (responseModel.data.getStatus() == 1) {
                        statusText.setText("处理中");

                        line1View.setBackgroundColor(Color.parseColor("#ffeaeaea"));
                        line2View.setBackgroundColor(Color.parseColor("#ffeaeaea"));
                        line3View.setBackgroundColor(Color.parseColor("#ffeaeaea"));
                        step2Icon.setImageResource(R.drawable.img_gray_3dain);
                        step3Icon.setImageResource(R.drawable.img_gray_3dain);
                        step1StatusText.setTextColor(Color.parseColor("#44B2FF"));
                        step2StatusText.setTextColor(Color.parseColor("#ffeaeaea"));
                        step3StatusText.setTextColor(Color.parseColor("#ffeaeaea"));
                    } else if (responseModel.data.getStatus() == 2) {
                        statusText.setVisibility(View.GONE);
                        topLineView.setBackgroundColor(Color.parseColor("#44B2FF"));
                        line1View.setBackgroundColor(Color.parseColor("#44B2FF"));
                        line2View.setBackgroundColor(Color.parseColor("#ffeaeaea"));
                        line3View.setBackgroundColor(Color.parseColor("#ffeaeaea"));
                        step2Icon.setImageResource(R.drawable.img_tixian_f);
                        step3Icon.setImageResource(R.drawable.img_gray_3dain);
                        step1StatusText.setText("被拒绝");
                        step1StatusText.setTextColor(Color.parseColor("#F34D4C"));
                        step2StatusText.setTextColor(Color.parseColor("#ffeaeaea"));
                        step3StatusText.setTextColor(Color.parseColor("#ffeaeaea"));
                    } else if (responseModel.data.getStatus() == 3) {
                        statusText.setText("银行处理中");
                        line1View.setBackgroundColor(Color.parseColor("#44B2FF"));
                        line2View.setBackgroundColor(Color.parseColor("#44B2FF"));
                        line3View.setBackgroundColor(Color.parseColor("#ffeaeaea"));
                        step2Icon.setImageResource(R.drawable.img_duihao_blue);
                        step3Icon.setImageResource(R.drawable.img_gray_3dain);
                        step1StatusText.setTextColor(Color.parseColor("#44B2FF"));
                        step2StatusText.setTextColor(Color.parseColor("#44B2FF"));
                        step3StatusText.setTextColor(Color.parseColor("#ffeaeaea"));
                    } else if (responseModel.data.getStatus() == 4) {
                        statusText.setVisibility(View.GONE);
                        line1View.setBackgroundColor(Color.parseColor("#44B2FF"));
                        line2View.setBackgroundColor(Color.parseColor("#44B2FF"));
                        line3View.setBackgroundColor(Color.parseColor("#44B2FF"));
                        step2Icon.setImageResource(R.drawable.img_duihao_blue);
                        step3Icon.setImageResource(R.drawable.img_duihao_blue);
                        step1StatusText.setTextColor(Color.parseColor("#44B2FF"));
                        step2StatusText.setTextColor(Color.parseColor("#44B2FF"));
                        step3StatusText.setTextColor(Color.parseColor("#44B2FF"));
                    }
                    // Types "0" and "1" map to fixed title and label texts; any other value is
                    // shown as the raw type string and the title keeps the default set in
                    // initViews.
                    String  type       = responseModel.data.getWithDrawType();
                    String  typeString = type;
                    if ("0".equals(type)) {
                        titleText.setText("囤货金提现详情");
                        typeString = "囤货金提现到银行";

                    }//囤货金提现
                    else if ("1".equals(type)) {
                        titleText.setText("销售额提现详情");
                        typeString = "销售额提现到银行";
                    }
                    typeText.setText(typeString);
                    // Combines bank name, the last four card characters and the holder name, e.g.
                    // a card ending 6789 gives the bank name, then (****6789), then the holder.
                    // The substring requires a card string of at least four characters.
                    bankCardText.setText(responseModel.data.getBankName() + "(****" + responseModel.data.getBankCard().substring(responseModel.data.getBankCard().length() - 4, responseModel.data.getBankCard().length()) + ")" + responseModel.data.getBankUserName());
                    feeText.setText(responseModel.data.getFee() + "");
                    withdrawTimeText.setText(responseModel.data.getWithDrawTime());


                }
            }
        });
        // The subscription is kept in the base class's rxSubscriptions collection rather than
        // discarded.
        rxSubscriptions.add(subscription);
    }

    private void initViews() {
        titleText = (TextView) findViewById(R.id.tv_title);
        // Default title; handleResponse may replace it according to the withdrawal type.
        titleText.setText("囤货金提现详情");
        closeLayout = (LinearLayout) findViewById(R.id.ll_close);
        // The activity itself is the listener, and onClick finishes the screen for this view.
        closeLayout.setOnClickListener(this);
        bankNameText = (TextView) findViewById(R.id.tet_yinhangname);
        moneyText = (TextView) findViewById(R.id.tet_money);
        statusText = (TextView) findViewById(R.id.tet_type);
        typeText = (TextView) findViewById(R.id.tet_leixing);

        step1StatusText = (TextView) findViewById(R.id.tet_one_type);
        step1TimeText = (TextView) findViewById(R.id.tet_time1);
        line1View = findViewById(R.id.view1);
        step2Icon = (ImageView) findViewById(R.id.img_two_type);
        step2StatusText = (TextView) findViewById(R.id.tet_two_type);
        step2TimeText = (TextView) findViewById(R.id.tet_time2);
        line2View = findViewById(R.id.view2);
        line3View = findViewById(R.id.view3);
        step3Icon = (ImageView) findViewById(R.id.img_three_type);
        step3StatusText = (TextView) findViewById(R.id.tet_three_type);
        step3TimeText = (TextView) findViewById(R.id.tet_time3);
        bankCardText = (TextView) findViewById(R.id.tet_y_ka_n);
        feeText = (TextView) findViewById(R.id.tet_shouxu);
        withdrawTimeText = (TextView) findViewById(R.id.tet_tixian_time);
        step1Icon = (ImageView) findViewById(R.id.img_one);
        topLineView = findViewById(R.id.view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reverses the setStatusBarDarkFont call made in initData.
        ActivityUtil.resetStatusBar(this);
    }
}
