/*
 * Lets the user top up a balance by paying through WeChat or Alipay, then opens a detail page for
 * that payment. initData reads the Type extra, assigns the extra layouts in initViews and only
 * then configures them in setupViews. The tet_ok button checks the amount and, by payChannel,
 * calls payByWechat or createAlipayOrder. WeChat needs one server call whose signed fields go to
 * WeChatPayUtil, and its outcome returns as an EventBus ValueHolder to wxPayResult. Alipay needs
 * two calls, one for a pay number and one for the signed order string, after which PayTask runs on
 * a worker thread and posts to payHandler; both success paths end in openDetailPage, which reads
 * the shared money, payNo and rechargeType fields.
 */
package com.obdenix.uubaoku.module.my.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.ShopService;
import com.obdenix.uubaoku.api.UuApi;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.misc.ValueHolder;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.alipay.AuthResult;
import com.obdenix.uubaoku.module.alipay.PayResult;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.WantStockplieDiatilActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.WelfareMoneyActivity;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.GsonUtil;
import com.obdenix.uubaoku.util.ToastUtils;
import com.obdenix.uubaoku.util.WeChatPayUtil;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The OnClickListener interface serves the two standalone pay buttons registered in initViews; the
 * close, record, channel and confirm views get their own anonymous listeners in setupViews.
 */
public class WantStockpileActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.edTunHuoMoney)
    EditText edTunHuoMoney;
    @BindView(R.id.img_weixin)
    ImageView img_weixin;
    @BindView(R.id.img_zhifubao)
    ImageView img_zhifubao;
    @BindView(R.id.ll_close)
    LinearLayout ll_close;
    @BindView(R.id.ll_set)
    LinearLayout ll_set;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.tet_ok)
    TextView tet_ok;
    @BindView(R.id.tet_money_all)
    TextView tet_money_all;
    @BindView(R.id.lay_zhifubao)
    LinearLayout lay_zhifubao;
    @BindView(R.id.lay_weixin)
    LinearLayout lay_weixin;
    @BindView(R.id.butWechatPay)
    TextView butWechatPay;
    @BindView(R.id.butAliPay)
    TextView butAliPay;
    /**
     * Not bound by annotation: only initViews assigns these two layouts, and setupViews then shows
     * or hides them by rechargeType, so setupViews must run after initViews.
     */
    protected LinearLayout rechargeLayout;
    protected LinearLayout rechargeDvfLayout;

    /**
     * Set true once the WeChat app has been launched with an order, and cleared in openDetailPage.
     */
    private boolean paying;
    /**
     * Pay number of the current order, taken from the WeChat response or from the number given to
     * payWithAlipay; it is sent to the detail page as PAYNO.
     */
    String payNo;
    private TextView introTv;


    /**
     * highlightIntro colors the first place where element 0 appears in the intro text.
     */
    private String[] highlightTexts = {"查看蚨利收益>>"};

    /**
     * Amount of the latest attempt, kept as the entered text so openDetailPage can forward it
     * unchanged.
     */
    private String money;

    /**
     * 用于封装支付宝对应的订单信息
     */
    String alipayOrderInfo = "";
    /**
     * 0 means WeChat and 1 means Alipay; it is 0 by default, so a tap on tet_ok before any choice
     * pays by WeChat.
     */
    private int payChannel = 0;
    /**
     * initData replaces an empty Type extra with an empty string; the value is sent with every
     * recharge request and passed on to the detail page.
     */
    private String rechargeType = "";

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        // Registration lets wxPayResult receive the WeChat results posted on the EventBus.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        rechargeType = getIntent().getStringExtra("Type");
        if (StringUtils.isEmpty((CharSequence) rechargeType)) {
            rechargeType = "";
        }
        // initViews must come first, because setupViews uses rechargeLayout and rechargeDvfLayout
        // and only initViews assigns them.
        initViews();
        setupViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_want_stockpile;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, including the return from the WeChat or Alipay app.
        GetUserPayInfo();
    }

    public void setupViews() {
        // Type 1 shows the open-amount layout and the record link, type 4 shows the fixed-amount
        // layout, and any other type leaves both layouts as the XML defines them.
        if ("1".equals(rechargeType)) {
            ll_set.setVisibility(View.VISIBLE);
            tv_title.setText("");
            rechargeLayout.setVisibility(View.VISIBLE);
            rechargeDvfLayout.setVisibility(View.GONE);
        } else if ("4".equals(rechargeType)) {
            tv_title.setText("");
            ll_set.setVisibility(View.INVISIBLE);
            rechargeLayout.setVisibility(View.GONE);
            rechargeDvfLayout.setVisibility(View.VISIBLE);
        }

        tv_confirm.setText("");
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the shared refreshMoney flag to 1 before leaving; onBackPressed does the
                // same, so both exits leave the same state.
                AppConfig.refreshMoney = 1;
                finish();
            }
        });
        ll_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WantStockpileActivity.this, TunHuoRecordActivity.class));
            }
        });
        lay_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the flag and the two check images change here; payment starts when tet_ok
                // is tapped.
                payChannel = 0;
                img_weixin.setImageResource(R.drawable.img_seleted_y);
                img_zhifubao.setImageResource(R.drawable.img_seleted_n);
            }
        });
        lay_zhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payChannel = 1;
                img_weixin.setImageResource(R.drawable.img_seleted_n);
                img_zhifubao.setImageResource(R.drawable.img_seleted_y);
            }
        });
        tet_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("4".equals(rechargeType)) {
                    // Type 4 ignores the input field and always charges 399.
                    money = "399";
                } else {
                    money = edTunHuoMoney.getText().toString().trim();
                }

                if (TextUtils.isEmpty(money)) {
                    ToastUtils.showToast(App.getContext(), "");
                    return;
                }
                // Any text that CommonUtils.isMobileNumber accepts is rejected as an amount.
                if (CommonUtils.isMobileNumber(money)) {
                    ToastUtils.showToast(App.getContext(), "请检查充值金额是否有误");
                    return;
                }
                // The checks run in this order: 0 stops here, while a small positive value such as
                // 0.005 passes this check and the upper bound but fails the 0.01 minimum below,
                // and so does a negative value such as -5.
                if (Double.parseDouble(money) == 0) {
                    ToastUtils.showToast(App.getContext(), "小主，充值金额必须大于0哦");
                    return;
                }
                // The ceiling on this path is 10000000.
                if (Double.parseDouble(money) > 10000000) {
                    ToastUtils.showToast(App.getContext(), "小主，充值金额超过限额了哦");
                    return;
                }
                if (Double.parseDouble(money) < 0.01) {
                    ToastUtils.showToast(App.getContext(), "小主，充值金额至少0.01元哦");
                    return;
                }
                //微信支付
                if (payChannel==0) {
                    payByWechat(money);
                }
                else{
                    createAlipayOrder(money);
                }

            }
        });
    }

    /**
     * Wraps the whole hint in one AbsoluteSizeSpan with dip set to true, so size is read as
     * density-independent pixels.
     */
    public static void setHintWithSize(EditText editText, String hintMsg, int size) {
        SpannableString ss = new SpannableString(hintMsg);
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(size, true);
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The SpannedString copy holds the span as immutable text before it becomes the hint.
        editText.setHint(new SpannedString(ss));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppConfig.refreshMoney = 1;
    }

    private void initViews() {
        introTv = findViewById(R.id.tv_introduce);
        // This field is also filled by ButterKnife; both refer to the same view ID.
        edTunHuoMoney = findViewById(R.id.edTunHuoMoney);
        rechargeLayout = findViewById(R.id.wantstockpile_llcz);
        rechargeDvfLayout = findViewById(R.id.wantstockpile_lldvfcz);

        butAliPay = findViewById(R.id.butAliPay);
        butWechatPay = findViewById(R.id.butWechatPay);

        highlightIntro();

        butWechatPay.setOnClickListener(this);
        butAliPay.setOnClickListener(this);

        // The balance is shown only when a user is loaded; otherwise the text from the layout
        // stays.
        if (App.getInstance().user != null) {
            tet_money_all.setText("" + App.getInstance().user.balance + "");
        }
        introTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WantStockpileActivity.this, WelfareMoneyActivity.class);
                startActivity(intent);
            }
        });

        // 13 is passed to setHintWithSize as a dp size.
        setHintWithSize(edTunHuoMoney, "最少充值金额为0.01元", 13);
    }


    /**
     * 高亮显示
     */
    private void highlightIntro() {
        ForegroundColorSpan ford = new ForegroundColorSpan(Color.parseColor(""));
        SpannableStringBuilder ssb = new SpannableStringBuilder(introTv.getText().toString());

        // The span starts where the phrase first appears and covers exactly its length.
        int foredStart = introTv.getText().toString().indexOf(highlightTexts[0]);
        ssb.setSpan(ford, foredStart, foredStart + highlightTexts[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        introTv.setText(ssb);
    }

    @Override
    public void onClick(View v) {
        // Each of the two standalone pay buttons reads the field again and checks it before
        // paying, but without the 0.01 minimum that tet_ok applies.
        switch (v.getId()) {
            case R.id.ll_close:
                finish();
                break;
            case R.id.butWechatPay:
                money = edTunHuoMoney.getText().toString().trim();

                if (TextUtils.isEmpty(money)) {
                    ToastUtils.showToast(App.getContext(), "");
                    return;
                }
                if (CommonUtils.isMobileNumber(money)) {
                    ToastUtils.showToast(App.getContext(), "请检查充值金额是否有误");
                    return;
                }
                if (Double.parseDouble(money) == 0) {
                    ToastUtils.showToast(App.getContext(), "小主，充值金额必须大于0哦");
                    return;
                }
                if (Double.parseDouble(money) > 10000000) {
                    ToastUtils.showToast(App.getContext(), "小主，充值金额超过限额了哦");
                    return;
                }

                //微信支付
                payByWechat(money);
                break;
            case R.id.butAliPay:
                money = edTunHuoMoney.getText().toString().trim();

                if (TextUtils.isEmpty(money)) {
                    ToastUtils.showToast(App.getContext(), "");
                    return;
                }
                if (CommonUtils.isMobileNumber(money)) {
                    ToastUtils.showToast(App.getContext(), "请检查充值金额是否有误");
                    return;
                }
                if (Double.parseDouble(money) == 0) {
                    ToastUtils.showToast(App.getContext(), "小主，充值金额必须大于0哦");
                    return;
                }
                // The Alipay button allows up to 100000000, a higher ceiling than the 10000000
                // used on the other two paths.
                if (Double.parseDouble(money) > 100000000) {
                    ToastUtils.showToast(App.getContext(), "小主，充值金额超过限额了哦");
                    return;
                }
                //支付宝支付
                createAlipayOrder(money);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the setStatusBarDarkFont call made in initData.
        ActivityUtil.resetStatusBar(this);
    }

    /**
     * 微信支付
     *
     * @param rechargeMoney
     */
    private void payByWechat(String rechargeMoney) {
        // The dialog is hidden on completion, on error, or when the server refuses the request.
        showDialog();
        // The request runs on the IO scheduler and every callback arrives on the main thread, so
        // the handlers can touch views directly.
        rechargeApi.weixinRecharge(App.getInstance().getCurrentUserId(), rechargeMoney, rechargeType).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                        ToastUtils.showToast(App.getContext(), "");
                        hideDialog();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((ResponseModel<JsonElement>) o);
                    }

                    void handleResponse(ResponseModel<JsonElement> responseModel) {
                        // Any code status other than 1 counts as a refusal, and the server's
                        // message is shown.
                        if (responseModel.getCodeStatus() != 1) {
                            ToastUtils.showToast(getApplicationContext(), responseModel.getMessage());
                            hideDialog();
                        } else {
                            // data must hold appid, partnerid, prepayid, noncestr, timestamp,
                            // package, sign and PayNo; each is read by its exact key.
                            JsonObject json = GsonUtil.fromJson(responseModel.data, JsonObject.class);
                            WeChatPayUtil.payWithWeChat(WantStockpileActivity.this, json.get("appid").getAsString(), json.get("partnerid").getAsString(), json.get("prepayid").getAsString(), json.get("noncestr").getAsString(), json.get("timestamp").getAsString(), json.get("package").getAsString(), json.get("sign").getAsString());
                            payNo = json.get("PayNo").getAsString();
                            // The outcome of the WeChat payment does not come back here; it
                            // arrives later through wxPayResult.
                            paying = true;
                        }
                    }
                });
    }

    /**
     * 创建支付宝订单
     *
     * @param rechargeMoney
     */
    private void createAlipayOrder(String rechargeMoney) {
        showDialog();
        // First of the two Alipay steps: the server creates the order and returns its pay number
        // in data.
        rechargeApi.addPayInfo(App.getInstance().getCurrentUserId(), rechargeMoney, rechargeType).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                        ToastUtils.showToast(App.getContext(), "");
                        hideDialog();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((ResponseModel<String>) o);
                    }

                    void handleResponse(ResponseModel<String> responseModel) {
                        if (responseModel.getCodeStatus() != 1) {
                            ToastUtils.showToast(getApplicationContext(), responseModel.getMessage());
                            hideDialog();
                        } else {
                            // The pay number goes on to the signing request.
                            payWithAlipay(responseModel.data);
                        }
                    }
                });
    }

    private void payWithAlipay(String rechargePayNo) {
        // Second Alipay step: asks the server for the signed order string that belongs to this pay
        // number.
        rechargeApi.makeZfbSign(App.getInstance().getCurrentUserId(), rechargePayNo).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                ToastUtils.showToast(App.getContext(), "");
                hideDialog();
            }

            @Override
            public void onNext(Object o) {
                handleResponse((ResponseModel<String>) o);
            }

            void handleResponse(ResponseModel<String> responseModel) {
                if (responseModel.getCodeStatus() != 1) {
                    ToastUtils.showToast(getApplicationContext(), responseModel.getMessage());
                    hideDialog();
                } else {
                    // payNo is stored only after signing succeeds, so the detail page gets the
                    // number of the order actually sent to Alipay.
                    payNo = rechargePayNo;
                    alipayOrderInfo = responseModel.data;
                    // 在子线程中调用支付宝支付
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new
                            // thread instead of the main thread.
                            PayTask alipay = new PayTask(WantStockpileActivity.this);
                            Map<String, String> result = alipay.payV2(alipayOrderInfo, true);

                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = result;
                            // The result returns through payHandler, which handles it on the main
                            // thread.
                            payHandler.sendMessage(msg);
                        }
                    };

                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        openDetailPage();
                    } else {
                        Toast.makeText(WantStockpileActivity.this, "", Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                case 2: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // resultStatus 为“9000”且result_code为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(WantStockpileActivity.this,
                                "" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(WantStockpileActivity.this,
                                "" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            };
        };
    };


    private void openDetailPage() {
        // Clears the paying flag before refreshing pay info and opening the detail page.
        paying = false;
        GetUserPayInfo();
        // Sets the shared lgoinGo flag to 6 before the detail page starts.
        AppConfig.lgoinGo = 6;

        Intent intent = new Intent(WantStockpileActivity.this, WantStockplieDiatilActivity.class);
        // Forwards the entered amount, the recharge type and the pay number under the keys money,
        // Type and PAYNO.
        intent.putExtra("money", money);
        intent.putExtra("Type", rechargeType);
        intent.putExtra("PAYNO", payNo);
        startActivity(intent);
    }

    /**
     * Assigned when the activity is constructed, before initData runs, so it is ready for the
     * first tap.
     */
    private final ShopService rechargeApi = ServiceFactory.getGoodsApi();

    UuApi dataManager = ServiceFactory.getShopApi();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPayResult(ValueHolder holder) {
        if (holder != null) {
            switch (holder.value) {
                case "0":
                    break;
                case "1":
                    break;
                case "2"://微信支付成功
                    openDetailPage();
                    break;
            }
        }
    }

}
