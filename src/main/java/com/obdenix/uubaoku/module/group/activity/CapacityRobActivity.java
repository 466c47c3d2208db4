/*
 * Lets the user set up automatic buying with an amount, through either a quick form with fixed
 * defaults or a detailed form with shares, buy order, start date, a one-yuan limit and chosen team
 * ids. initData loads the signed-in user first. Only when that succeeds does bindViews wire the
 * form and loadAutoBuyConfig prefill it from the saved server config. Amount taps and typing pass
 * through two text watchers into selectMoneyOption, the only writer of moneyAmount. A submit
 * validates the form, and checkBalanceAndSubmit compares the balance with the amount. Then a
 * confirm dialog, a direct save with the stored pay password, or a pay password popup leads to
 * submitRob or submitRobWithoutBalanceCheck.
 */
package com.obdenix.uubaoku.module.group.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.base.callback.PayListener;
import com.base.widget.PayPopup;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.hll.android.utils.StringUtils;
import com.zcw.togglebutton.ToggleButton;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.ShopService;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.misc.SessionManager;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.Enum.CodeType;
import com.obdenix.uubaoku.model.uu.UUUser;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.capitalaccount.model.MyFinancingItem;
import com.obdenix.uubaoku.module.my.activity.PayPwdSettingActivity;
import com.obdenix.uubaoku.module.newmain.activity.CustomListActivity;
import com.obdenix.uubaoku.module.newmain.model.GetIntelligenceAutoBuyBean;
import com.obdenix.uubaoku.observable.BasicSubscriber;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;
import rx.schedulers.Schedulers;

/**
 * Handles every tap in the form through one onClick switch keyed on view id; the toggles and list
 * links get their own listeners in bindViews.
 */
public class CapacityRobActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout closeLayout;
    private LinearLayout setLayout;
    private TextView titleView;
    private LinearLayout gAndVLayout;
    private LinearLayout vAndGLayout;
    private EditText moneyInput;
    private EditText moneysInput;
    private EditText numInput;
    private TextView timeView;
    private TextView moneyG0View;
    private TextView moneyG1View;
    private TextView moneyG2View;
    private TextView money0View;
    private TextView money1View;
    private TextView money2View;
    private TextView option1View;
    private TextView option2View;
    private TextView option3View;
    private TextView option4View;
    private TextView option5View;
    private ImageView option1Image;
    private ImageView option2Image;
    private ImageView option3Image;
    private ImageView option4Image;
    private ImageView option5Image;
    private TextView submitView;
    private TextView submitsView;
    private TextView moreView;
    private TextView touListOkView;
    private TextView touListOksView;
    private LinearLayout oneBgLayout;
    private ImageView oneImageView;
    private TimePickerView datePicker;
    private ToggleButton switchButton;
    private ToggleButton switchButtons;
    /**
     * Starts as an empty bean from bindViews and is replaced by the server response in
     * loadAutoBuyConfig; whether getConfig() is non-null decides between submitRob and
     * submitRobWithoutBalanceCheck.
     */
    private GetIntelligenceAutoBuyBean autoBuyBean;
    /**
     * Values 1 to 5 match option views tv_1 to tv_5 and are sent as the sequence field of the
     * detailed form; the detailed submit refuses 0.
     */
    private int buySequence = 0; // 0 未选择
    private Subscription requestSubscription;
    /**
     * Filled from the "teamId" extra returned by CustomListActivity; only sent when buySequence is
     * 5, with its last character cut off.
     */
    private String teamIds = "";
    /**
     * True for the quick form, false for the detailed one; tv_more flips it, and it picks both the
     * input that feeds moneyAmount and the request body built in the submit methods.
     */
    private boolean moneyMode = true;
    /**
     * The first quick-form submit that passes the balance check shows showConfirmDialog; the flag
     * then turns false, so later quick submits in the same activity go straight on.
     */
    private boolean firstConfirmShown = true;
    /**
     * Flipped by tapping ll_one_bg and set from the loaded config; sent as limitOneYuan only by
     * the detailed form, where it also adds the amount-versus-shares checks.
     */
    private int oneYuanLimit = 0;                     // 0 不限制  1 限制
    private Dialog confirmDialog;
    /**
     * Digits string of the chosen amount, written only by selectMoneyOption; the submit checks
     * read it with Integer.parseInt and the balance check with Float.parseFloat.
     */
    private String moneyAmount;
    /**
     * Holds the last password prepared for a save: empty when none was given, otherwise the output
     * of StringUtils.encrypt.
     */
    private String encryptedPayPwd;
    /**
     * Kept as a field so setPayPassword can close it after password-free payment is switched on.
     */
    PopupWindow exemptPopup;
    /**
     * Holds the save requests from submitRob and submitRobWithoutBalanceCheck so onDestroy can
     * cancel them.
     */
    protected CompositeSubscription subscriptions;
    /**
     * Used only for the balance lookup in checkBalanceAndSubmit.
     */
    private final ShopService autoBuyApi = ServiceFactory.getGoodsApi();
    /**
     * Mirrors the quick-form amount into moneysInput on every edit; since setText on moneysInput
     * fires moneysWatcher, typing "50" here sets moneysInput to "50", which highlights the 50
     * buttons and makes moneyAmount "50".
     */
    TextWatcher moneyWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // All branches write the same text that moneyInput holds, so the effect is a plain
            // copy; moneysWatcher never writes back to moneyInput, so no loop arises.
            if (moneyInput.getText().toString().equals("20")) {
                moneysInput.setText("20");
            } else if (moneyInput.getText().toString().equals("50")) {
                moneysInput.setText("50");
            } else if (moneyInput.getText().toString().equals("100")) {
                moneysInput.setText("100");
            } else {
                moneysInput.setText(moneyInput.getText().toString());
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Only the header views are bound here; the rest of the form is bound after the user info
     * request succeeds.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        //设置状态栏字体颜色为黑色
        ActivityUtil.setStatusBarDarkFont(this, true);
        // Created before any request so onDestroy always has a set to unsubscribe.
        subscriptions = new CompositeSubscription();
        closeLayout = (LinearLayout) findViewById(R.id.ll_close);
        setLayout = (LinearLayout) findViewById(R.id.ll_set);
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("智能爆抢");
        // The form depends on the refreshed user, since AutoBuyNoPwd, payPwd and mobile are read
        // from App's user throughout this screen.
        loadUserInfo();
    }

    //刷新用户资料，然后bindView
    private void loadUserInfo() {
        // With no signed-in user id nothing else is bound or wired, including the close button's
        // listener.
        if (App.getInstance().getCurrentUserId() == null)
            return;
        // The current time in milliseconds is sent as the request argument, so each call carries a
        // different value.
        ServiceFactory.getShopApi().getLoginInfo(System.currentTimeMillis() + "")
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber(this) {
                    @Override
                    protected void onSuccess(Object object) {
                        ResponseModel<UUUser> responseModel = (ResponseModel<UUUser>) object;
                        handleResponse(responseModel);

                    }

                    protected void handleResponse(ResponseModel<UUUser> responseModel) {
                        // Replaces App's user and persists it through SessionManager, so the
                        // toggles and submit paths read fresh flags.
                        App.getInstance().user = responseModel.data.convert(1);
                        SessionManager.getInstance(CapacityRobActivity.this.getApplicationContext()).saveUser(App.getInstance().user);

                        // bindViews must run before loadAutoBuyConfig: the config handler writes
                        // into views bound there and replaces the placeholder bean that bindViews
                        // creates.
                        bindViews();

                        loadAutoBuyConfig();
                    }

                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any save still in flight so its callback does not start SmartTouListActivity or
        // toast after the screen is gone.
        subscriptions.unsubscribe();
    }

    private void bindViews() {
        // Gives autoBuyBean a non-null value before the config response arrives; the submit paths
        // still check getConfig() before using a saved config id.
        autoBuyBean = new GetIntelligenceAutoBuyBean();
        gAndVLayout = (LinearLayout) findViewById(R.id.ll_gandv);
        vAndGLayout = (LinearLayout) findViewById(R.id.ll_vandg);
        moneyInput = (EditText) findViewById(R.id.et_money);
        moneysInput = (EditText) findViewById(R.id.et_moneys);
        numInput = (EditText) findViewById(R.id.et_num);
        timeView = (TextView) findViewById(R.id.tv_time);
        moneyG0View = (TextView) findViewById(R.id.tv_money_g0);
        moneyG1View = (TextView) findViewById(R.id.tv_money_g1);
        moneyG2View = (TextView) findViewById(R.id.tv_money_g2);
        money0View = (TextView) findViewById(R.id.tv_money_0);
        money1View = (TextView) findViewById(R.id.tv_money_1);
        money2View = (TextView) findViewById(R.id.tv_money_2);
        option1View = (TextView) findViewById(R.id.tv_1);
        option2View = (TextView) findViewById(R.id.tv_2);
        option3View = (TextView) findViewById(R.id.tv_3);
        option4View = (TextView) findViewById(R.id.tv_4);
        option5View = (TextView) findViewById(R.id.tv_5);
        option1Image = (ImageView) findViewById(R.id.iv_1);
        option2Image = (ImageView) findViewById(R.id.iv_2);
        option3Image = (ImageView) findViewById(R.id.iv_3);
        option4Image = (ImageView) findViewById(R.id.iv_4);
        option5Image = (ImageView) findViewById(R.id.iv_5);
        submitView = (TextView) findViewById(R.id.tv_submit);
        submitsView = (TextView) findViewById(R.id.tv_submits);
        moreView = (TextView) findViewById(R.id.tv_more);
        touListOkView = (TextView) findViewById(R.id.tet_toulist_ok);
        touListOksView = (TextView) findViewById(R.id.tet_toulist_oks);
        oneBgLayout = (LinearLayout) findViewById(R.id.ll_one_bg);
        oneImageView = (ImageView) findViewById(R.id.iv_one);
        switchButton = (ToggleButton) findViewById(R.id.switch_button);
        switchButtons = (ToggleButton) findViewById(R.id.switch_buttons);
        // Both toggles show the same state: off when AutoBuyNoPwd is 0, on for any other value.
        if (App.getInstance().user.AutoBuyNoPwd == 0) {   //免密开关
            switchButton.setToggleOff(true);
            switchButtons.setToggleOff(true);
        } else {
            switchButton.setToggleOn(true);
            switchButtons.setToggleOn(true);
        }
        // While password-free payment is off, a tap opens the password popup to turn it on; while
        // it is on, a tap asks the server to turn it off with an empty password and flag "0", and
        // the toggles are then set from the reply.
        switchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (App.getInstance().user.AutoBuyNoPwd == 0) {//如果是关的
                    showExemptPopup(0);
                } else
                    setPayPassword("", "0");
            }
        });
        // Same on/off routing as switchButton, for the toggle on the other form.
        switchButtons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (App.getInstance().user.AutoBuyNoPwd == 0) {//如果是关的
                    showExemptPopup(1);
                } else
                    setPayPassword("", "0");
            }
        });
        closeLayout.setOnClickListener(this);
        setLayout.setOnClickListener(this);
        timeView.setOnClickListener(this);
        moneyG0View.setOnClickListener(this);
        moneyG1View.setOnClickListener(this);
        moneyG2View.setOnClickListener(this);
        money0View.setOnClickListener(this);
        money1View.setOnClickListener(this);
        money2View.setOnClickListener(this);
        option1View.setOnClickListener(this);
        option2View.setOnClickListener(this);
        option3View.setOnClickListener(this);
        option4View.setOnClickListener(this);
        option5View.setOnClickListener(this);
        submitView.setOnClickListener(this);
        submitsView.setOnClickListener(this);
        moreView.setOnClickListener(this);
        oneBgLayout.setOnClickListener(this);
        oneImageView.setOnClickListener(this);

        // Attached only after every view they touch has been bound, since each watcher reads or
        // writes the other input and the amount buttons.
        moneyInput.addTextChangedListener(moneyWatcher);
        moneysInput.addTextChangedListener(moneysWatcher);
        // Opens SmartTouListActivity, the same screen shown after a successful save.
        touListOkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CapacityRobActivity.this,SmartTouListActivity.class);
                startActivity(intent);

            }
        });
        touListOksView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CapacityRobActivity.this,SmartTouListActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Turns moneysInput text into a selection: "20", "50" and "100" highlight their matching pair
     * of buttons and fix moneyAmount; any other text, empty included, clears the highlights and
     * takes moneyAmount from the input that matches moneyMode.
     */
    TextWatcher moneysWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (moneysInput.getText().toString().equals("20"))
                selectMoneyOption(money0View, moneyG0View);
            else if (moneysInput.getText().toString().equals("50"))
                selectMoneyOption(money1View, moneyG1View);
            else if (moneysInput.getText().toString().equals("100"))
                selectMoneyOption(money2View, moneyG2View);
            else
                selectMoneyOption(null, null);
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Preset amount buttons exist in pairs, one on each form, and both members of a pair set the
     * same amount.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_close:
                finish();
                break;
            case R.id.ll_set:
                break;
            // Setting moneyInput already copies into moneysInput through moneyWatcher; the second
            // setText writes the same value again, and moneysWatcher then highlights the pair and
            // sets moneyAmount.
            case R.id.tv_money_g0:
                moneyInput.setText("20");
                moneysInput.setText("20");
                break;
            case R.id.tv_money_g1:
                moneyInput.setText("50");
                moneysInput.setText("50");
                break;
            case R.id.tv_money_g2:
                moneyInput.setText("100");
                moneysInput.setText("100");
                break;
            case R.id.tv_money_0:
                moneyInput.setText("20");
                moneysInput.setText("20");
                break;
            case R.id.tv_money_1:
                moneyInput.setText("50");
                moneysInput.setText("50");
                break;
            case R.id.tv_money_2:
                moneyInput.setText("100");
                moneysInput.setText("100");
                break;
            // selectSequenceOption only repaints; buySequence is what the detailed submit checks
            // and sends.
            case R.id.tv_1:
                selectSequenceOption(option1View, option1Image);
                buySequence = 1;
                break;
            case R.id.tv_2:
                selectSequenceOption(option2View, option2Image);
                buySequence = 2;
                break;
            case R.id.tv_3:
                selectSequenceOption(option3View, option3Image);
                buySequence = 3;
                break;
            case R.id.tv_4:
                selectSequenceOption(option4View, option4Image);
                buySequence = 4;
                break;
            // Choosing order 5 also opens CustomListActivity with request code 0 to pick teams;
            // its result lands in onActivityResult as teamIds.
            case R.id.tv_5:
                selectSequenceOption(option5View, option5Image);
                buySequence = 5;
                Intent intent = new Intent(this, CustomListActivity.class);
                startActivityForResult(intent, 0);
                break;
            // The quick form only needs a non-empty, non-zero amount, because submitRob fills in
            // shares, order and date itself.
            case R.id.tv_submit:
                // 提交
                // 先判断下金额是否为空
                if (TextUtils.isEmpty(moneyAmount)) {
                    ToastUtils.showToast(App.getContext(), "小主，请输入或选择投放金额！");
                    return;
                }
                // moneyAmount holds the text of the amount input, so it goes through
                // Integer.parseInt here, e.g. "0" is rejected and "20" passes on.
                if (Integer.parseInt(moneyAmount) == 0) {
                    ToastUtils.showToast(App.getContext(), "小主，金额不能为零！");
                    return;
                }

                checkBalanceAndSubmit(0);

                break;

            // The detailed form checks amount, shares, order and date in that order and stops at
            // the first missing one with its own message.
            case R.id.tv_submits:
                // 提交
                // 先判断下金额是否为空
                if (TextUtils.isEmpty(moneyAmount)) {
                    ToastUtils.showToast(App.getContext(), "请输入投放金额");
                    return;
                }
                if (Integer.parseInt(moneyAmount) == 0) {
                    ToastUtils.showToast(App.getContext(), "小主，金额不能为零！");
                    return;
                }
                if (TextUtils.isEmpty(numInput.getText())) {
                    ToastUtils.showToast(App.getContext(), "请输入投放份数！");
                    return;
                }
                if (buySequence == 0) {
                    ToastUtils.showToast(App.getContext(), "请选择投放顺序！");
                    return;
                }
                // An untouched time view still holds the prompt text compared here, so a date is
                // required before going on.
                if (timeView.getText().toString().equals("请输入投放时间")) {
                    ToastUtils.showToast(App.getContext(), "请选择投放时间");
                    return;
                }

                // With the one-yuan limit on, amount and shares must match as strings, e.g. "50"
                // and "50" pass while "50" and "25" stop here; checkBalanceAndSubmit later adds
                // its own divisibility check.
                if (oneYuanLimit == 1) {                                    //判断1元团的情况下金额和份数是否相等
                    if (!moneyAmount.equals(numInput.getText().toString())) {
                        ToastUtils.showToast(App.getContext(), "小主，1元团金额和份数需要保持一致哦！");
                        return;
                    }
                }
                checkBalanceAndSubmit(1);

                break;
            // Going from the quick form to the detailed one shows ll_gandv and hides ll_vandg, and
            // the reverse on the next tap; switchButtons is then resynced with AutoBuyNoPwd.
            case R.id.tv_more:
                vAndGLayout.setVisibility(moneyMode ? View.GONE : View.VISIBLE);
                gAndVLayout.setVisibility(moneyMode ? View.VISIBLE : View.GONE);
                moneyMode = !moneyMode;
                if (App.getInstance().user.AutoBuyNoPwd == 0) {
                    switchButtons.setToggleOn(false);
                } else {
                    switchButtons.setToggleOn(true);
                }
                break;
            case R.id.tv_time:
                showDatePicker();
                break;
            // Both branches flip oneYuanLimit between 0 and 1 and swap the ll_one_bg background to
            // match; the value is sent as limitOneYuan by the detailed form.
            case R.id.ll_one_bg:
                if (autoBuyBean == null) {
                    if (oneYuanLimit == 0) {
                        oneYuanLimit = 1;
                    } else {
                        oneYuanLimit = 0;
                    }
                    oneBgLayout.setBackgroundResource(oneYuanLimit == 0 ? R.drawable.one_no : R.drawable.one_yes);
                } else {
                    try {
                        if (oneYuanLimit == 0) {
                            oneYuanLimit = 1;
                        } else {
                            oneYuanLimit = 0;
                        }
                        oneBgLayout.setBackgroundResource(oneYuanLimit == 0 ? R.drawable.one_no : R.drawable.one_yes);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;
        }
    }

    /**
     * Any returned intent overwrites teamIds without checking the request or result code; a
     * missing extra leaves it null, which TextUtils.isEmpty treats as empty, so "" is sent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            teamIds = data.getStringExtra("teamId");
        }
    }

    // 方案选择
    private void selectMoneyOption(TextView doubleText, TextView singleText) {
        moneyG0View.setTextColor(Color.parseColor("#333333"));
        moneyG1View.setTextColor(Color.parseColor("#333333"));
        moneyG2View.setTextColor(Color.parseColor("#333333"));
        moneyG0View.setBackgroundResource(R.drawable.rect_white_gray_1);
        moneyG1View.setBackgroundResource(R.drawable.rect_white_gray_1);
        moneyG2View.setBackgroundResource(R.drawable.rect_white_gray_1);
        money0View.setTextColor(Color.parseColor("#333333"));
        money1View.setTextColor(Color.parseColor("#333333"));
        money2View.setTextColor(Color.parseColor("#333333"));
        money0View.setBackgroundResource(R.drawable.rect_white_gray_1);
        money1View.setBackgroundResource(R.drawable.rect_white_gray_1);
        money2View.setBackgroundResource(R.drawable.rect_white_gray_1);
        if (doubleText != null && singleText != null) {
            doubleText.setTextColor(Color.parseColor("#FFA019"));
            doubleText.setBackgroundResource(R.drawable.rect_yellow_1);
            singleText.setTextColor(Color.parseColor("#FFA019"));
            singleText.setBackgroundResource(R.drawable.rect_yellow_1);
            switch (doubleText.getId()) {
                case R.id.tv_money_0:
                    moneyAmount = "20";
                    break;
                case R.id.tv_money_1:
                    moneyAmount = "50";
                    break;
                case R.id.tv_money_2:
                    moneyAmount = "100";
                    break;
            }
        } else {
            if (moneyMode)
                moneyAmount = moneyInput.getText().toString();
            else
                moneyAmount = moneysInput.getText().toString();
        }
    }

    // 顺序选择
    private void selectSequenceOption(TextView currentView, ImageView iamgeView) {
        option1View.setBackgroundResource(R.drawable.rect_white_gray_2dot5);
        option2View.setBackgroundResource(R.drawable.rect_white_gray_2dot5);
        option3View.setBackgroundResource(R.drawable.rect_white_gray_2dot5);
        option4View.setBackgroundResource(R.drawable.rect_white_gray_2dot5);
        option5View.setBackgroundResource(R.drawable.rect_white_gray_2dot5);
        option1View.setTextColor(Color.parseColor("#333333"));
        option2View.setTextColor(Color.parseColor("#333333"));
        option3View.setTextColor(Color.parseColor("#333333"));
        option4View.setTextColor(Color.parseColor("#333333"));
        option5View.setTextColor(Color.parseColor("#333333"));
        option1Image.setVisibility(View.GONE);
        option2Image.setVisibility(View.GONE);
        option3Image.setVisibility(View.GONE);
        option4Image.setVisibility(View.GONE);
        option5Image.setVisibility(View.GONE);
        currentView.setBackgroundResource(R.drawable.rect_white_red_2dot5);
        currentView.setTextColor(Color.parseColor("#FFA019"));
        iamgeView.setVisibility(View.VISIBLE);
    }

    // 加载智能爆抢配置信息
    private void loadAutoBuyConfig() {
        ServiceFactory.getRecordApi().getIntelligenceAutoBuy("4", App.getInstance().getCurrentUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object o) {
                        ResponseModel<GetIntelligenceAutoBuyBean> responseModel = (ResponseModel<GetIntelligenceAutoBuyBean>) o;
                        handleResponse(responseModel);
                    }

                    public void handleResponse(ResponseModel<GetIntelligenceAutoBuyBean> responseModel) {
                        try {
                            // Replaced even when the status is 0, so a response with a config
                            // still routes later saves to submitRob with its AutoBuyID.
                            autoBuyBean = responseModel.data;
                            if (autoBuyBean.getConfig().getStatus() != 0) {
                                numInput.setText(autoBuyBean.getConfig().getMaxNumPerTeam() + "");
                                // Keeps the part before "T", which is the date portion of an
                                // ISO-style timestamp, matching the yyyy-MM-dd text the date
                                // picker writes.
                                timeView.setText(autoBuyBean.getConfig().getStartDate().split("T")[0]);
                                oneBgLayout.setBackgroundResource(autoBuyBean.getConfig().getLimitOneYuan() == 0 ? R.drawable.one_no : R.drawable.one_yes);
                                oneImageView.setImageResource(autoBuyBean.getConfig().getLimitOneYuan() == 0 ? R.drawable.one_no : R.drawable.one_yes);
                                // Any non-zero server value is treated as 1, the same rule the two
                                // image lines above use.
                                oneYuanLimit = autoBuyBean.getConfig().getLimitOneYuan() == 0 ? 0 : 1;
                                // Mirrors the onClick handling of tv_1 to tv_5, except that order
                                // 5 does not open CustomListActivity, so teamIds stays empty until
                                // the user picks teams again.
                                switch (autoBuyBean.getConfig().getBuySequence()) {
                                    case 1:
                                        selectSequenceOption(option1View, option1Image);
                                        buySequence = 1;
                                        break;
                                    case 2:
                                        selectSequenceOption(option2View, option2Image);
                                        buySequence = 2;
                                        break;
                                    case 3:
                                        selectSequenceOption(option3View, option3Image);
                                        buySequence = 3;
                                        break;
                                    case 4:
                                        selectSequenceOption(option4View, option4Image);
                                        buySequence = 4;
                                        break;
                                    case 5:
                                        selectSequenceOption(option5View, option5Image);
                                        buySequence = 5;
                                        break;
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

    }

    // 开启自动投标
    private void submitRob(String payPwd) {
        // Today's date in the device's default time zone, formatted yyyy-MM-dd, used only as the
        // quick form's start date.
        long d = System.currentTimeMillis();
        Date date = new Date(d);
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String startTime = format.format(date);
        // An empty password is sent as ""; otherwise it goes through StringUtils.encrypt before
        // being sent.
        if(TextUtils.isEmpty(payPwd)){
            encryptedPayPwd = "";
        }else{
            encryptedPayPwd = StringUtils.encrypt(payPwd);
        }
        // Updates the saved config by sending its AutoBuyID; the quick form sends fixed shares
        // "5", limit "0", order "4", today's date and no team ids.
        if (moneyMode) {
            requestSubscription = ServiceFactory.getRecordApi().saveIntelligenceAutoBuy(
                    App.getInstance().getCurrentUserId(),//UserID
                    encryptedPayPwd,  //paypwd
                    moneyAmount,
                    "5",//number
                    "0",//limitOneYuan
                    "4",//sequence
                    startTime,
                    autoBuyBean.getConfig().getAutoBuyID() + "",
                    ""
            )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            ToastUtils.showToast(App.getContext(), "加载出错了");
                        }

                        @Override
                        public void onNext(Object o) {
                            ResponseModel<String> responseModel = (ResponseModel<String>) o;
                            handleResponse(responseModel);
                        }

                        public void handleResponse(ResponseModel<String> responseModel) {
                            // A code status of 1 means the save worked and SmartTouListActivity
                            // opens; any other status shows the server's message and the screen
                            // stays.
                            if (responseModel.getCodeStatus() == 1) {
                                Intent intent1 = new Intent(CapacityRobActivity.this,SmartTouListActivity.class);
                                startActivity(intent1);
                            } else {
                                ToastUtils.showToast(getApplicationContext(), responseModel.getMessage());
                            }
                        }
                    });
        } else {
            // Detailed form: shares are parsed and reformatted, so "007" is sent as "7", and the
            // sequence and start date come from the form. With sequence 5 the last character of
            // teamIds is cut off, e.g. "12,34," is sent as "12,34"; an empty teamIds sends "".
            // Other sequences send "".
            requestSubscription = ServiceFactory.getRecordApi().saveIntelligenceAutoBuy(
                    App.getInstance().getCurrentUserId(),//UserID
                    encryptedPayPwd,   //paypwd
                    moneyAmount,
                    Integer.parseInt(numInput.getText().toString()) + "",//number
                    oneYuanLimit + "",//limitOneYuan
                    buySequence + "",//sequence
                    timeView.getText().toString(),
                    autoBuyBean.getConfig().getAutoBuyID() + "",
                    buySequence == 5 && !TextUtils.isEmpty(teamIds) ? teamIds.substring(0, teamIds.length() - 1) : ""
            )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            ToastUtils.showToast(App.getContext(), "加载出错了");
                        }

                        @Override
                        public void onNext(Object o) {
                            ResponseModel<String> responseModel = (ResponseModel<String>) o;
                            handleResponse(responseModel);
                        }

                        public void handleResponse(ResponseModel<String> responseModel) {
                            if (responseModel.getCodeStatus() == 1) {
                                Intent intent1 = new Intent(CapacityRobActivity.this,SmartTouListActivity.class);
                                startActivity(intent1);

                            } else {
                                ToastUtils.showToast(getApplicationContext(), responseModel.getMessage());
                            }
                        }
                    });
        }
        // Kept in the composite so onDestroy can cancel this save.
        subscriptions.add(requestSubscription);
    }

    /**
     * 不带已有配置 ID 提交自动投标请求
     * @param payPwd 密码
     */
    private void submitRobWithoutBalanceCheck(String payPwd) {
        // Same date and password preparation as submitRob.
        long d = System.currentTimeMillis();
        Date date = new Date(d);
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String startTime = format.format(date);
        // Creates a new config by sending an empty config id; the quick form uses the same fixed
        // values as submitRob.
        if (moneyMode) {
            if (TextUtils.isEmpty(payPwd)) {
                encryptedPayPwd = "";
            } else {
                encryptedPayPwd = StringUtils.encrypt(payPwd);
            }

            requestSubscription = ServiceFactory.getRecordApi().saveIntelligenceAutoBuy(
                    App.getInstance().getCurrentUserId(),//UserID
                    encryptedPayPwd, //paypwd
                    moneyAmount,
                    "5",//number
                    "0",//limitOneYuan
                    "4",//sequence
                    startTime,
                    "",
                    ""
            )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            ToastUtils.showToast(App.getContext(), "加载出错了");
                        }

                        @Override
                        public void onNext(Object o) {
                            ResponseModel<String> responseModel = (ResponseModel<String>) o;
                            handleResponse(responseModel);
                        }

                        public void handleResponse(ResponseModel<String> responseModel) {
                            if (responseModel.getCodeStatus() == 1) {
                                Intent intent1 = new Intent(CapacityRobActivity.this,SmartTouListActivity.class);
                                startActivity(intent1);

                            } else {
                                ToastUtils.showToast(getApplicationContext(), responseModel.getMessage());
                            }
                        }
                    });
        } else {
            if (TextUtils.isEmpty(payPwd)) {
                encryptedPayPwd = "";
            } else {
                encryptedPayPwd = StringUtils.encrypt(payPwd);
            }
            // Unlike submitRob, shares are sent as typed, so "007" stays "007"; order, date, limit
            // and team ids follow the same rules.
            requestSubscription = ServiceFactory.getRecordApi().saveIntelligenceAutoBuy(
                    App.getInstance().getCurrentUserId(),//UserID
                    encryptedPayPwd,   //paypwd
                    moneyAmount,
                    numInput.getText().toString(),//number
                    oneYuanLimit + "",//limitOneYuan
                    buySequence + "",//sequence
                    timeView.getText().toString(),
                    "",
                    buySequence == 5 && !TextUtils.isEmpty(teamIds) ? teamIds.substring(0, teamIds.length() - 1) : ""
            )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            ToastUtils.showToast(App.getContext(), "加载出错了");
                        }

                        @Override
                        public void onNext(Object o) {
                            ResponseModel<String> responseModel = (ResponseModel<String>) o;
                            handleResponse(responseModel);
                        }

                        public void handleResponse(ResponseModel<String> responseModel) {
                            if (responseModel.getCodeStatus() == 1) {
                                Intent intent1 = new Intent(CapacityRobActivity.this,SmartTouListActivity.class);
                                startActivity(intent1);
                            } else {
                                ToastUtils.showToast(getApplicationContext(), responseModel.getMessage());
                            }
                        }
                    });
        }
        // Kept in the composite so onDestroy can cancel this save.
        subscriptions.add(requestSubscription);
    }

    // 展示时间选择器
    private void showDatePicker() {
        // The picker opens on the current date, limited to the range set on startDate and endDate
        // below; Calendar months count from 0, so 0 is January and 11 is December.
        Calendar now = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2017, 0, 1);
        endDate.set(2020, 11, 31);
        //时间选择器

        datePicker = new TimePickerBuilder(CapacityRobActivity.this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Writes the same yyyy-MM-dd form that the detailed submits send as the start
                // date.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                timeView.setText(format.format(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false}).setCancelText("取消").setSubmitText("确定").setContentTextSize(18).setTitleSize(20)
                .setTitleText("请选择")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setDate(now)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", null, null, null)
                .isCenterLabel(false)
                .isDialog(false)
                .build();
        datePicker.show();
    }

    /**
     * Full-screen dialog that cannot be closed by touching outside. Its tv_cancel button continues
     * the quick submit through the same routing as checkBalanceAndSubmit and closes the dialog in
     * every case. Any exception while building it is caught and printed.
     */
    public void showConfirmDialog() {
        try {
            confirmDialog = new Dialog(this, R.style.selectorDialog);
            View view = View.inflate(this, R.layout.dialog_show_more, null);
            confirmDialog.setContentView(view);
            confirmDialog.setCanceledOnTouchOutside(false);
            TextView submitView = (TextView) view.findViewById(R.id.tv_cancel);
            submitView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(moneyAmount)) {
                        ToastUtils.showToast(App.getContext(), "信息未填写完整");
                    } else {
                        // With password-free payment on, the stored password is used; otherwise
                        // the password popup asks for one.
                        if (App.getInstance().user.AutoBuyNoPwd == 1) {
                            if (autoBuyBean != null && autoBuyBean.getConfig() != null)
                                submitRob(App.getInstance().user.payPwd);
                            else
                                submitRobWithoutBalanceCheck(App.getInstance().user.payPwd);
                        } else {
                            showPayPwdDialog();
                        }
                    }
                    confirmDialog.dismiss();
                }
            });
            Window dialogWindow = confirmDialog.getWindow();

            //设置弹出框的宽高

            WindowManager.LayoutParams params = dialogWindow.getAttributes();

            // FILL_PARENT in both directions makes the dialog window cover the screen.
            params.width = WindowManager.LayoutParams.FILL_PARENT;

            params.height = WindowManager.LayoutParams.FILL_PARENT;

            dialogWindow.setAttributes(params);
            confirmDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_capacity_rob;
    }

    /**
     * The popup gets isSetPayPwd so it can offer entry or setup of a pay password. An entered
     * password goes to the same submit choice as elsewhere, and the submit methods encrypt it.
     * Cancel opens PayPwdSettingActivity. onSubmit passes the encrypted new password and code to
     * save, and onGetCode requests a SetPayPwd code for the user's mobile.
     */
    private void showPayPwdDialog() {
        PayPopup.getInstance(getBaseContext(), getWindow().getDecorView().getRootView(), App.getInstance().user.isSetPayPwd)
                .setListener(new PayListener() {
            @Override
            public void onPasswordChanged(String payPwd) {
                if (autoBuyBean != null && autoBuyBean.getConfig() != null)
                    submitRob(payPwd);
                else
                    submitRobWithoutBalanceCheck(payPwd);
            }

            @Override
            public void onCancel() {
                Intent intent = new Intent(getBaseContext(), PayPwdSettingActivity.class);
                startActivity(intent);
            }

            @Override
            public void onSubmit(String pwd, String code) {
                save(StringUtils.encrypt(pwd), code);
            }

            @Override
            public void onGetCode() {
                sendCode(App.getInstance().user.mobile, CodeType.SetPayPwd.value());
            }
        }).reshow();
    }


    /**
     * Full-screen popup centered over the window, holding a password field and confirm and cancel
     * buttons; any exception while building it is caught and printed.
     */
    private void showExemptPopup(int flag) {
        try {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View vLight = inflater.inflate(R.layout.pop_exempt, null);
            exemptPopup = new PopupWindow(vLight, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            exemptPopup.setFocusable(true);
            exemptPopup.setAnimationStyle(R.style.mypopwindow_anim_style); //添加动画
            exemptPopup.showAtLocation((View) findViewById(R.id.ll_close), Gravity.CENTER, 0, 0);
            TextView submitView = (TextView) vLight.findViewById(R.id.tv_confirm);
            TextView cancelView = (TextView) vLight.findViewById(R.id.tv_cancel);
            TextView textview = (TextView) vLight.findViewById(R.id.tv);
            EditText passwordEdit = (EditText) vLight.findViewById(R.id.et_exempt_password);
            // Colors a phrase in the prompt before the listeners are set.
            highlightExemptText(textview);
            // An empty password only shows a toast; otherwise the encrypted password is sent with
            // flag "1" to switch password-free payment on.
            submitView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(passwordEdit.getText().toString())) {
                        ToastUtils.showToast(App.getContext(), "请您输入密码");
                    } else {
                        setPayPassword(StringUtils.encrypt(passwordEdit.getText().toString()), "1");
                    }
                }
            });
            // Cancel sets both toggles back to off, since nothing was changed on the server.
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exemptPopup.dismiss();
                    switchButton.setToggleOn(false);
                    switchButtons.setToggleOn(false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flag "1" with an encrypted password switches password-free payment on, and flag "0" with an
     * empty password switches it off. The reply is recognized by its message text, and a network
     * error is only printed, leaving the toggles as they are.
     */
    private void setPayPassword(String pwd, final String flag) {
        ServiceFactory.getMainApi().setBaoQiangTuanPassword(App.getInstance().getCurrentUserId(),
                pwd,
                flag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object o) {
                        ResponseModel<BaseBean> responseModel = (ResponseModel<BaseBean>) o;
                        handleResponse(responseModel);
                    }

                    public void handleResponse(ResponseModel<BaseBean> responseModel) {
                        // The "do not set again" reply still stores the password and turns only
                        // switchButton on.
                        if (responseModel.message.equals("请勿重复设置")) {
                            App.getInstance().user.payPwd = pwd;
                            switchButton.setToggleOn(true);
                        } else if (responseModel.message.equals("设置成功")) {
                            if (flag.equals("1")) {
                                App.getInstance().user.AutoBuyNoPwd = 1;
                                App.getInstance().user.payPwd = pwd;
                                switchButton.setToggleOn(true);
                                switchButtons.setToggleOn(true);
                                if (exemptPopup != null)
                                    exemptPopup.dismiss();
                            } else {
                                switchButton.toggle();
                                switchButtons.toggle();
                                switchButton.setToggleOn(false);
                                switchButtons.setToggleOn(false);
                                App.getInstance().user.AutoBuyNoPwd = 0;
                            }
                        } else {
                            // Any other message is shown to the user as-is.
                            ToastUtils.showToast(getApplicationContext(), responseModel.getMessage());
                        }
                    }
                });
    }

    // 设置开启 "免密支付功能" 颜色
    private void highlightExemptText(TextView basicText) {
        // Colors the phrase that enables password-free payment; the phrase must be present in the
        // text, since its indexOf position is the span start.
        ForegroundColorSpan color;
        color = new ForegroundColorSpan(Color.parseColor("#e72d44"));
        SpannableStringBuilder spannableString = new SpannableStringBuilder(basicText.getText().toString());
        int startIndex = basicText.getText().toString().indexOf("开启免密支付功能");
        spannableString.setSpan(color, startIndex, startIndex + "开启免密支付功能".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        basicText.setText(spannableString);
    }

    /**
     * Shows the loading dialog, fetches the account data and compares its balance with moneyAmount
     * as floats, e.g. balance 30.5 against "50" stops with the top-up message. submitType 0 is the
     * quick form and 1 the detailed form.
     */
    private void checkBalanceAndSubmit(final int submitType) {
        showDialog();
        autoBuyApi.getMyFinancing(App.getInstance().getCurrentUserId(), "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        // hideDialog also runs on errors and on success, so the loading dialog
                        // closes on every outcome.
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        ToastUtils.showToast(App.getContext(), "加载出错");
                    }

                    @Override
                    public void onNext(Object o) {
                        ResponseModel<MyFinancingItem> responseModel = (ResponseModel<MyFinancingItem>) o;
                        handleResponse(responseModel);
                    }

                    public void handleResponse(ResponseModel<MyFinancingItem> responseModel) {
                        // A non-1 status only shows the server message; onCompleted then closes
                        // the loading dialog.
                        if (responseModel.getCodeStatus() != 1) {
                            ToastUtils.showToast(getApplicationContext(), responseModel.getMessage());
                        } else {
                            hideDialog();
                            if (responseModel.getCodeStatus() == 1) {
                                if (responseModel.data.getBalance() < Float.parseFloat(moneyAmount)) {
                                    ToastUtils.showToast(App.getContext(), "小主，你的囤货金不足，请先充值囤货金");
                                } else {
                                    if(submitType == 0){
                                        // Only the first quick submit shows the confirm dialog;
                                        // its button then runs the same routing as the else
                                        // branch.
                                        if (firstConfirmShown){
                                            showConfirmDialog();
                                            firstConfirmShown = !firstConfirmShown;
                                        }else {
                                            if (App.getInstance().user.AutoBuyNoPwd == 1) {
                                                if (autoBuyBean != null && autoBuyBean.getConfig() != null)
                                                    submitRob(App.getInstance().user.payPwd);
                                                else
                                                    submitRobWithoutBalanceCheck(App.getInstance().user.payPwd);
                                            } else {
                                                showPayPwdDialog();
                                            }
                                        }
                                    }else{
                                        if(oneYuanLimit == 1){                                    //判断1元团的情况下金额和份数是否相等
                                            // With the one-yuan limit the amount must divide
                                            // evenly by the shares, e.g. 50 and 3 leave a
                                            // remainder of 2 and are rejected, while 50 and 50
                                            // pass.
                                            if((Integer.parseInt(moneyAmount))%(Integer.parseInt(numInput.getText().toString())) != 0){
                                                ToastUtils.showToast(App.getContext(), "小主，1元团金额和份数需要保持一致哦！");
                                                return;
                                            }
                                        }
                                        // Rechecks amount, shares, order and date before saving;
                                        // any gap stops with the incomplete-form message.
                                        if (!TextUtils.isEmpty(moneyAmount) && !TextUtils.isEmpty(numInput.getText().toString())
                                                && buySequence != 0 && !TextUtils.isEmpty(timeView.getText().toString())) {
                                            // Password-free users save at once with the stored
                                            // password; the others are asked for it in the pay
                                            // password popup.
                                            if (App.getInstance().user.AutoBuyNoPwd == 1) {
                                                if (autoBuyBean != null && autoBuyBean.getConfig() != null)
                                                    submitRob(App.getInstance().user.payPwd);
                                                else
                                                    submitRobWithoutBalanceCheck(App.getInstance().user.payPwd);
                                            } else {
                                                showPayPwdDialog();
                                            }
                                        } else {
                                            ToastUtils.showToast(App.getContext(), "信息未填写完整");
                                        }
                                    }

                                }
                            }

                        }
                    }
                });
    }
}
