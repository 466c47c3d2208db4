/*
 * Lets the user withdraw money from one of two balances, chosen by the "Type" intent extra: "4" is
 * the seller transaction-flow balance, which has a server-computed fee and an auto-withdraw
 * toggle, and any other value uses the stock-fund flow, which has neither. initData reads the
 * extras, wires the views, shows the bank card and either loads seller info or keeps the balance
 * passed in. Typing in the amount field updates a preview, and for type "4" it requests the fee.
 * Pressing submit validates the amount, opens the pay-password popup and then posts the
 * withdrawal. The network callbacks write balance, fee and feeAmount on the main thread, and the
 * submit click reads them.
 */
package com.obdenix.uubaoku.module.capitalaccount.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.callback.PayListener;
import com.base.widget.PayPopup;
import com.bumptech.glide.Glide;
import com.hll.android.utils.StringUtils;
import com.zcw.togglebutton.ToggleButton;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.Enum.CodeType;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.activity.WebView_NewActivity;
import com.obdenix.uubaoku.module.capitalaccount.model.DrawFeeBean;
import com.obdenix.uubaoku.module.capitalaccount.model.MyFinancingItem;
import com.obdenix.uubaoku.module.capitalaccount.model.SellerInfoBean;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.my.activity.PayPwdSettingActivity;
import com.obdenix.uubaoku.module.my.activity.WithdrawRecordActivity;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.NumberFormatter;
import com.obdenix.uubaoku.util.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BalanceTixianActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_yinhangka)
    ImageView img_yinhangka;
    protected TextView titleText;
    protected LinearLayout closeLayout;
    protected TextView confirmText;
    protected LinearLayout recordLayout;
    protected TextView bankCardNumberText;
    protected RelativeLayout bankCardLayout;
    protected TextView balanceText;
    protected EditText moneyInput;
    protected TextView allWithdrawText;
    protected ImageView davImage;
    protected TextView submitText;
    /**
     * Withdrawable amount kept as text; it starts from the "bance" extra and is replaced by
     * loadBalance or loadSellerInfo responses, and both submit validation and the "withdraw all"
     * click read it.
     */
    private String balance;
    private String userId;
    /**
     * Formatted fee from the last accepted fee response; it is sent with every withdrawal, and in
     * the stock-fund flow no shown code assigns it.
     */
    private String fee;
    /**
     * The exact input string that the current fee was computed for; the submit check compares it
     * with the typed amount, so a stale fee is never submitted in flow "4".
     */
    private String feeAmount;
    @BindView(R.id.tet_delete_money)
    TextView tet_delete_money;
    @BindView(R.id.tet_shiji_money)
    TextView tet_shiji_money;
    @BindView(R.id.tet_delete_money_balance)
    TextView tet_delete_money_balance;
    @BindView(R.id.tet_shiji_money_balance)
    TextView tet_shiji_money_balance;
    @BindView(R.id.togglebutton)
    ToggleButton togglebutton;
    @BindView(R.id.lay_jiaoyi)
    LinearLayout lay_jiaoyi;
    @BindView(R.id.lay_jiaoyi_balance)
    LinearLayout lay_jiaoyi_balance;
    @BindView(R.id.tet_tixianguizhe)
    TextView tet_tixianguizhe;

    private String type = "1";//4:商家交易流水，1:囤货金


    @Override
    protected int getLayoutId() {
        return R.layout.activity_balance_tixian;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Dark status-bar text is set here and undone in onDestroy, so the two calls stay paired.
        ActivityUtil.setStatusBarDarkFont(this, true);
        userId = getIntent().getStringExtra("xiukeid");
        balance = getIntent().getStringExtra("bance");
        type = getIntent().getStringExtra("Type");
        // When no "xiukeid" extra is passed, the withdrawal acts on the logged-in user's own
        // account.
        if(StringUtils.isEmpty(userId)){
            userId = App.getInstance().getCurrentUserId();
        }

        // initViews must run before updateBankCard, because updateBankCard writes into balanceText
        // and the bank-card views that initViews looks up.
        this.initViews();
        this.updateBankCard();

        // Only the seller flow fetches a fresh balance at start; the stock-fund flow shows the
        // balance passed in the intent until a reload in onResume.
        if ("4".equals(type)) {
            loadSellerInfo();
        }
        loadBalanceRemark();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The reload only happens after a successful withdrawal, which sets refreshMoney to 1, so
        // the shown balance drops once the user returns from the detail screen.
        if (AppConfig.refreshMoney == 1) {
            // In the seller flow this call can come right after the one in initData;
            // loadSellerInfo's 700 ms guard drops it if it arrives too soon.
            if ("4".equals(type)) {
                loadSellerInfo();
            } else {
                loadBalance();
            }


        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityUtil.resetStatusBar(this);
    }

    /**
     * Fetches the withdrawable amount for the stock-fund flow and stores it in balance as text.
     * The later "exceeds balance" check depends on that stored value.
     */
    private void loadBalance() {
        ServiceFactory.getShopApi().getMonthlyFinanceStatistics(userId, userId)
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
                        onBalanceResponse((ResponseModel<MyFinancingItem>) o);
                    }

                    public void onBalanceResponse(ResponseModel<MyFinancingItem> model) {
                        if (model.getCodeStatus() != 1) {
                            ToastUtils.showToast(getApplicationContext(), model.getMessage());
                        } else {
                            // The number is converted to a string with + "", so balance holds the
                            // server's default text form of the value, not a formatted amount.
                            balance = model.data.getEnbaleWhdrawBalance() + "";
                            if (type.equals("1")) {
                                balanceText.setText("（囤货金可提现余额" + balance + "元）");
                            } else {
                                balanceText.setText("（可提现余额" + balance + "元）");
                            }

                        }
                    }
                });
    }

    @BindView(R.id.tet_balance_remark)
    TextView tet_balance_remark;

    /**
     * Loads the withdrawal hint text for the current user (not userId) into tet_balance_remark;
     * network errors leave the previous text in place.
     */
    private void loadBalanceRemark() {
        ServiceFactory.getShopApi().getWithdrawTip(App.getInstance().getCurrentUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        onRemarkResponse((ResponseModel<String>) o);
                    }

                    public void onRemarkResponse(ResponseModel<String> model) {
                        if (model.getCodeStatus() != 1) {
                            ToastUtils.showToast(getApplicationContext(), model.getMessage());
                        } else {
                            tet_balance_remark.setText(model.data);
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_close) {
            finish();

        } else if (view.getId() == R.id.ll_set) {
            Intent intent = new Intent(this, WithdrawRecordActivity.class);
            // The record screen uses its own type codes: the seller flow maps to "7", and
            // everything else maps to "1".
            intent.putExtra("Type", "4".equals(type)?"7":"1"); //7商家流水提现
            intent.putExtra("xiukeid", userId);
            startActivity(intent);

        } else if (view.getId() == R.id.tet_all_tixian) {
            // Filling in the whole balance also fires the text watcher, so in the seller flow this
            // click starts a fee request for that amount.
            moneyInput.setText(balance);

        } else if (view.getId() == R.id.img_dav) {
            //启动web页面
            final Intent intent = new Intent(BalanceTixianActivity.this, WebView_NewActivity.class);
            intent.putExtra("title", "分享大V蜂类型");
            intent.putExtra("url", AppConfig.url_davtype);
            startActivity(intent);

        } else if (view.getId() == R.id.tet_tixian_ok) {
            // The checks below run in order and each one stops at its first failure: "0." is
            // rejected by the length-2 test; "05" is rejected because it starts with 0 and its
            // second character is not a dot; "0.5" passes both; "1a" fails parsing; "0.00" parses
            // to zero; "200" against a balance of "100.5" exceeds the balance.
            String amount = moneyInput.getText().toString();
            if (TextUtils.isEmpty(amount)) {
                ToastUtils.showToast(App.getContext(), "请输入提现金额");
                return;
            }
            if(amount.length()==2&&amount.contains("0.")){
                ToastUtils.showToast(App.getContext(), "请检查提现金额是否正确！");
                return;
            }

            if(amount.length()>=2&&amount.startsWith("0")&&!amount.substring(1,2).equals(".")){
                ToastUtils.showToast(App.getContext(), "请检查提现金额是否正确！");
                return;
            }

            try {
                Double.parseDouble(amount);
            } catch (NumberFormatException e) {
                ToastUtils.showToast(App.getContext(), "请检查提现金额格式是否正确！");
                return;
            }


            if (Double.parseDouble(amount) == 0) {
                ToastUtils.showToast(App.getContext(), "提现金额不能为0");
                return;
            }
            if (Double.parseDouble(balance) < Double.parseDouble(amount)) {
                ToastUtils.showToast(App.getContext(), "提现金额超过了可提现余额！");
                return;
            }
            // The submit is blocked until the fee response for exactly this string has arrived.
            // For example, after typing "12" and then "12.5", feeAmount stays "12" until the
            // "12.5" response comes back, so an immediate submit shows the "calculating" toast.
            if ("4".equals(type) && !amount.equals(feeAmount)) {
                ToastUtils.showToast(App.getContext(), "手续费计算中，请稍后再试");
                return;
            }
            showPayPasswordDialog(amount);
        }
    }

    /**
     * Shows the shared pay-password popup; its last argument tells it whether the user already has
     * a pay password, and each listener callback leads to a different follow-up.
     */
    protected void showPayPasswordDialog(final String amount) {
        PayPopup.getInstance(getBaseContext(), getWindow().getDecorView().getRootView(), App.getInstance().user.isSetPayPwd).setListener(new PayListener() {
            @Override
            public void onPasswordChanged(String password) {
                // The password is hashed with StringUtils.encrypt before it reaches
                // submitWithdraw, so the withdrawal request carries only the hashed value.
                String hashPassword = StringUtils.encrypt(password);
                submitWithdraw(amount, hashPassword);
            }

            @Override
            public void onCancel() {
                // Cancelling the popup sends the user to the pay-password settings screen instead
                // of just closing.
                Intent intent = new Intent(getBaseContext(), PayPwdSettingActivity.class);
                startActivity(intent);
            }

            @Override
            public void onSubmit(String password, String code) {
                // This path is for setting a password with a verification code: the hashed
                // password and the code go to save, and no withdrawal is submitted here.
                save(StringUtils.encrypt(password), code);
            }

            @Override
            public void onGetCode() {
                // Requests a verification code for the user's stored mobile number, using the
                // SetPayPwd code type.
                sendCode(App.getInstance().user.mobile, CodeType.SetPayPwd.value());
            }
        }).reshow();
    }

    /**
     * Shows the bound bank card and the starting balance label; a bankID of 0 means no card, and
     * the card row keeps its layout visibility.
     */
    private void updateBankCard() {
        if (App.getInstance().user.bankID != 0L) {
            this.bankCardLayout.setVisibility(View.VISIBLE);

            // Masks the card number and shows only its last three characters, for example "…6789"
            // is displayed as the mask followed by "789".
            this.bankCardNumberText.setText("****  ****   ****   ****" + App.getInstance().user.bankCard.substring(App.getInstance().user.bankCard.length() - 3, App.getInstance().user.bankCard.length()));

            Glide.with(this).load(App.getInstance().user.BankBgimage).into(img_yinhangka);
        }
        // This label uses the balance from the intent extra; the network responses later overwrite
        // it with their own wording.
        if ("4".equals(type)) {
            balanceText.setText("（交易流水余额" + balance + "元）");

        } else {
            balanceText.setText("（囤货金余额" + balance + "元）");
        }

    }

    /**
     * Finds the non-bound views, attaches this activity as their click listener, and then sets up
     * the text watcher and labels for the chosen flow. Only one watcher is added, so the flow's
     * preview logic stays fixed for the life of the screen.
     */
    private void initViews() {
        this.titleText = (TextView) findViewById(R.id.tv_title);

        this.closeLayout = (LinearLayout) findViewById(R.id.ll_close);
        this.closeLayout.setOnClickListener(this);

        this.confirmText = (TextView) findViewById(R.id.tv_confirm);

        this.recordLayout = (LinearLayout) findViewById(R.id.ll_set);
        this.recordLayout.setOnClickListener(this);
        this.recordLayout.setVisibility(View.VISIBLE);

        confirmText.setText("提现记录");

        this.bankCardNumberText = (TextView) findViewById(R.id.tet_yinhangka_kahao);

        this.bankCardLayout = (RelativeLayout) findViewById(R.id.rel_yinhangka);

        this.balanceText = (TextView) findViewById(R.id.tet_balence);

        this.moneyInput = (EditText) findViewById(R.id.edit_money);
        this.allWithdrawText = (TextView) findViewById(R.id.tet_all_tixian);
        this.allWithdrawText.setOnClickListener(this);

        this.davImage = (ImageView) findViewById(R.id.img_dav);
        this.davImage.setOnClickListener(this);
        this.submitText = (TextView) findViewById(R.id.tet_tixian_ok);
        this.submitText.setOnClickListener(this);

        Glide.with(this).load(AppConfig.img_path + "img_davupgrade_banner.png").into(davImage);

        // The input is passed to CommonUtils.limitTwoDecimals before any watcher is attached.
        CommonUtils.limitTwoDecimals(moneyInput);

        if ("4".equals(type)) {//交易流水
            this.titleText.setText("商家交易流水提现");
            this.submitText.setText("手动提现");
            lay_jiaoyi.setVisibility(View.VISIBLE);
            moneyInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable edit) {
                    // An empty field resets the fee and actual-amount preview to zero and sends no
                    // request.
                    if (TextUtils.isEmpty(moneyInput.getText().toString().trim())) {
                        tet_delete_money.setText("0.00");
                        tet_shiji_money.setText("￥0.00");
                    } else {
                        // A leading dot such as ".5", or a leading zero not followed by a dot such
                        // as "05", only shows a toast; the preview keeps its previous values.
                        if (moneyInput.getText().toString().substring(0, 1).equals(".")) {
                            ToastUtils.showToast(App.getContext(), "请检查输入金额是否有误");
                            return;
                        }
                        if(moneyInput.getText().toString().length()>=2&&moneyInput.getText().toString().substring(0, 1).equals("0")&&!moneyInput.getText().toString().substring(1,2).equals(".")){
                            ToastUtils.showToast(App.getContext(), "请检查输入金额是否有误");
                            return;
                        }
                        // Each non-zero edit starts a new fee request, so typing "12.5" sends
                        // requests for "1", "12", "12." and "12.5", and loadDrawFee discards the
                        // replies that no longer match.
                        if (Float.parseFloat(moneyInput.getText().toString().trim()) != 0) {
                            loadDrawFee(moneyInput.getText().toString());//重新计算提现手续费
                        } else {
                            return;
                        }

                    }
                }
            });

            togglebutton.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
                @Override
                public void onToggle(boolean on) {
                    // The toggle is set to the new state right away and the server is told
                    // afterwards; a failed request shows a toast but does not flip the toggle
                    // back.
                    if (on) {
                        togglebutton.setToggleOn(true);//接口参数传1
                        setAutoWithdraw("1");
                    } else {
                        togglebutton.setToggleOff(true);
                        setAutoWithdraw("0");
                    }
                }
            });

        } else {//囤货金
            this.titleText.setText("囤货金提现");
            this.submitText.setText("手动提现");
            lay_jiaoyi_balance.setVisibility(View.VISIBLE);
            moneyInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable edit) {
                    // In the stock-fund flow no fee is requested; the actual amount simply mirrors
                    // the typed text.
                    if (TextUtils.isEmpty(moneyInput.getText().toString().trim())) {
                        tet_delete_money_balance.setText("0.00");
                        tet_shiji_money_balance.setText("￥0.00");
                    } else {
                        if (moneyInput.getText().toString().substring(0, 1).equals(".")) {
                            ToastUtils.showToast(App.getContext(), "请检查输入金额是否有误");
                            return;
                        }
                        if(moneyInput.getText().toString().length()>=2&&moneyInput.getText().toString().substring(0, 1).equals("0")&&!moneyInput.getText().toString().substring(1,2).equals(".")){
                            ToastUtils.showToast(App.getContext(), "请检查输入金额是否有误");
                            return;
                        }
                        if (Float.parseFloat(moneyInput.getText().toString().trim()) != 0) {
                            tet_shiji_money_balance.setText("￥" + moneyInput.getText().toString());
                        } else {
                            return;
                        }

                    }
                }
            });
        }

        // RxHelper.debounceClick opens the withdrawal-rules web page from the rules text; the
        // debounce helper is used here instead of a plain click listener.
        RxHelper.debounceClick(tet_tixianguizhe, new BackgroundTask() {
            @Override
            public void doInBackground() {
                //启动web页面
                final Intent intent = new Intent(BalanceTixianActivity.this, WebView_NewActivity.class);
                intent.putExtra("title", "提现规则");
                intent.putExtra("url", AppConfig.url_txgz);
                startActivity(intent);
            }
        });
    }

    /**
     * 获取提现手续费
     */
    private void loadDrawFee(final String moneyInput) {
        // Always asks for the seller-flow fee (fee type "4"), since only the seller watcher calls
        // this method.
        ServiceFactory.getShopApi().getWithdrawFee(userId, userId, moneyInput, "4")//4:商家流水手续费
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        hideDialog();
                    }

                    @Override
                    public void onNext(Object o) {
                        onDrawFeeResponse((ResponseModel<DrawFeeBean>) o);
                    }

                    public void onDrawFeeResponse(ResponseModel<DrawFeeBean> model) {
                        if (model.getCodeStatus() != 1) {
                            ToastUtils.showToast(getApplicationContext(), model.getMessage());
                        } else {
                            // fee is assigned only here, and only for the amount currently in
                            // the input. feeAmount records which amount it belongs to.
                            if (!moneyInput.equals(BalanceTixianActivity.this.moneyInput.getText().toString())) {
                                return;
                            }
                            feeAmount = moneyInput;
                            // The fee is stored only after formatting, and that formatted text is
                            // what submitWithdraw sends.
                            fee = NumberFormatter.format(model.data.getFee());
                            tet_delete_money.setText(fee);
                            tet_shiji_money.setText("￥" + NumberFormatter.format(model.data.getActualAmount()));
                        }
                    }
                });
    }

    /**
     * 设置自动提现：status=1自动提现，=0手动提现
     */
    private void setAutoWithdraw(String status) {
        // Sends the toggle state for userId to the server; only a non-success status code is
        // reported, as a toast.
        ServiceFactory.getShopApi().setAutoWithdraw(userId, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(App.getContext(), "加载出错了");
                        hideDialog();
                    }

                    @Override
                    public void onNext(Object o) {
                        onDeductResponse((ResponseModel<BaseBean>) o);
                    }

                    public void onDeductResponse(ResponseModel<BaseBean> model) {
                        if (model.getCodeStatus() != 1) {
                            ToastUtils.showToast(getApplicationContext(), model.getMessage());
                        }
                    }
                });
    }

    /**
     * Stays empty unless the current user's role is 1, in which case submitWithdraw fills it with
     * the current user id before sending.
     */
    String sellerId = "";

    /**
     * 提交提现申请：withdrawmoney 提现金额，pwd 加密后的支付密码
     */
    private void submitWithdraw(final String withdrawmoney, String pwd) {
        // The dialog is closed in onCompleted or onError, so a response that never ends leaves it
        // showing.
        showDialog();
        if (App.getInstance().user.UserRole == 1) {
            sellerId = App.getInstance().getCurrentUserId();
        }
        // The withdrawal request carries the account holder's name and card from the logged-in
        // user, the typed amount, the flow type, the hashed password, the stored fee and sellerId.
        ServiceFactory.getShopApi().withdrawV1(userId, userId, App.getInstance().user.realName, withdrawmoney + "", App.getInstance().user.bankCard, type, pwd, fee, sellerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        hideDialog();
                    }

                    @Override
                    public void onNext(Object o) {
                        onWithdrawResponse((ResponseModel<String>) o);
                    }

                    public void onWithdrawResponse(ResponseModel<String> model) {
                        if (model.getCodeStatus() != 1) {
                            ToastUtils.showToast(getApplicationContext(), model.getMessage());
                        } else {
                            // On success the refresh flag is raised for onResume, the input is
                            // cleared (which resets the preview through the watcher), and the
                            // detail screen opens with the returned data as "tixianNumber".
                            AppConfig.refreshMoney = 1;
                            moneyInput.setText("");
                            Intent intent = new Intent(BalanceTixianActivity.this, BalanceTixianDetailActivity.class);
                            intent.putExtra("tixianNumber", model.data);
                            startActivity(intent);

                        }
                    }
                });
    }


    /**
     * 获取分销商信息 自动提现设置
     */

    final long lastRequestTime[] = {0};

    /**
     * Loads the seller's withdrawable amount and auto-withdraw setting, and ignores any call made
     * within 700 ms of the last accepted one. For example, calls at 1000 and 1500 ms send one
     * request, while a call at 1800 ms sends another, because 1800 − 1000 = 800.
     */
    private void loadSellerInfo() {
        final long now = System.currentTimeMillis();
        // 700毫秒内的重复请求直接忽略
        if (now - lastRequestTime[0] < 700) {
            return;
        } else {
            // The timestamp is only updated for accepted calls, so a burst of rejected calls does
            // not keep pushing the window forward.
            lastRequestTime[0] = now;
        }
        ServiceFactory.getShopApi().getSellerInfo(userId + "", userId + "")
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
                        onSellerInfoResponse((ResponseModel<SellerInfoBean>) o);
                    }

                    public void onSellerInfoResponse(ResponseModel<SellerInfoBean> model) {
                        if (model.getCodeStatus() != 1) {
                            ToastUtils.showToast(BalanceTixianActivity.this, model.getMessage() + "!");
                        } else {
                            balance = model.data.getEnableWithDrawAmount() + "";
                            balanceText.setText("（可提现余额：" + balance + "元）");
                            // Setting the toggle from server data goes through
                            // setToggleOff/setToggleOn rather than a user tap.
                            if (model.data.getIsAutoWithDraw() == 0) {   //0为手动提现,1为自动提现
                                togglebutton.setToggleOff(true);
                            } else {
                                togglebutton.setToggleOn(true);
                            }
                        }
                    }
                });


    }
}
