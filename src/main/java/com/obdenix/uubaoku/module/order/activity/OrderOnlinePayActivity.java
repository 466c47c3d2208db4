/*
 * Shows a pending order's number, amount and remaining payment time, and lets the user pay it from
 * account balance with a pay password, through Alipay, or through WeChat. The launch helpers pack
 * order data into intent extras; initData reads them back, fills the views and asks the server for
 * the hours left to pay. Each payment click picks a server endpoint by orderType. The endpoint
 * returns signed order data, which goes either to the Alipay SDK on a worker thread (its result
 * comes back through the handler) or to WeChatPayUtil (its result comes back as an EventBus
 * ValueHolder). Every success path ends in navigateToResult, which opens a follow-up screen by
 * orderType and closes this one.
 */
package com.obdenix.uubaoku.module.order.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.base.callback.PayListener;
import com.base.widget.PayPopup;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.holder.MultiHolder;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.listener.ConfirmCallback;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.misc.ValueHolder;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.Enum.CodeType;
import com.obdenix.uubaoku.module.alipay.AuthResult;
import com.obdenix.uubaoku.module.alipay.PayResult;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.activity.WebView_NewActivity;
import com.obdenix.uubaoku.module.base.view.WarnPopup;
import com.obdenix.uubaoku.module.catering.activity.CateringOfflinePayResultActivity;
import com.obdenix.uubaoku.module.catering.activity.CateringVerifPayResultActivity;
import com.obdenix.uubaoku.module.catering.activity.FightGroupActivity;
import com.obdenix.uubaoku.module.catering.model.CateringOrderDetail;
import com.obdenix.uubaoku.module.group.activity.GroupShareActivity;
import com.obdenix.uubaoku.module.group.activity.GroupShareTeiJiaActivity;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.my.activity.PayPwdSettingActivity;
import com.obdenix.uubaoku.module.newmain.activity.PaySuccessActivity;
import com.obdenix.uubaoku.module.newmain.model.NoPayRemainHourBean;
import com.obdenix.uubaoku.module.newmain.view.SmoothCheckBox;
import com.obdenix.uubaoku.module.xiukeshop.activity.ShowkerRechargeSActivity;
import com.obdenix.uubaoku.observable.ActivitySubscriber;
import com.obdenix.uubaoku.observable.BasicSubscriber;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.DoubleMath;
import com.obdenix.uubaoku.util.GsonUtil;
import com.obdenix.uubaoku.util.ToastUtils;
import com.obdenix.uubaoku.util.WeChatPayUtil;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Per-order state lives in the fields below, read once from the launch intent. The anonymous
 * subscribers, handler and click tasks all read those fields, so they must be set in initData
 * before any of those callbacks can fire.
 */
public class OrderOnlinePayActivity extends BaseActivity {

    @BindView(R.id.ll_thj)
    LinearLayout ll_thj;
    @BindView(R.id.ll_wx)
    LinearLayout ll_wx;
    @BindView(R.id.ll_zfb)
    LinearLayout ll_zfb;

    @BindView(R.id.ll_close)
    LinearLayout ll_close;
    @BindView(R.id.tet_oderNo)
    TextView tet_oderNo;
    @BindView(R.id.tet_price)
    TextView tet_price;
    @BindView(R.id.tet_time)
    TextView tet_time;

    @BindView(R.id.butZhiFuBao)
    SmoothCheckBox butZhiFuBao;
    @BindView(R.id.butWeiXin)
    SmoothCheckBox butWeiXin;
    @BindView(R.id.butBalance)
    SmoothCheckBox butBalance;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tet_weitips)
    TextView tet_weitips;
    /**
     * Used as the key in every server request this screen makes, and shown in the order-number
     * view. It is upper-cased in initData before either use.
     */
    private String orderNo;
    /**
     * Decimal amount kept as a string. It is rounded to two places through DoubleMath.roundString
     * for the price text, for the balance-versus-amount check and for the amount sent with a
     * balance payment.
     */
    private String onlineMoney;
    /**
     * Filled by loadRemainHours from the server response and used in both the countdown text and
     * the leave-confirmation message.
     */
    private String remainHours;
    private int orderType;//订单类型
    /**
     * Only startRepay sets this. A non-zero value lets the balance row appear, and the value is
     * sent as a string to the repay endpoints for WeChat and Alipay.
     */
    private int isRepay = 0;
    /**
     * totalMoney, shopName and scanPayCodeType come only from startWithShop, and only the
     * orderType 6 result screen reads them.
     */
    private String totalMoney;
    private String shopName;
    private int scanPayCodeType;
    /**
     * joinId and teamId come only from startWithJoinAndTeam, and only the orderType 3 branch of
     * navigateToResult forwards them.
     */
    private String joinId;
    private String teamId;
    /**
     * Only startSingleBuy sets this. Payment results for orderType 77 branch on whether it equals
     * "1".
     */
    private String isSingleBuy;

    /**
     * Sets only the type, number, amount, join id and team id extras. The other extras are absent,
     * so initData falls back to 0 for ints and null for strings.
     */
    public static void startWithJoinAndTeam(Context context, String orderNo, String onlineMoney, int orderType, String jionId, String teamId) {
        Intent intent = new Intent(context, OrderOnlinePayActivity.class);
        intent.putExtra("ORDERTYPE", orderType);
        intent.putExtra("ORDERNO", orderNo);
        intent.putExtra("ONLINEMONEY", onlineMoney);
        intent.putExtra("JOINID", jionId);
        intent.putExtra("TEAMID", teamId);
        // Callers pass the application context; outside an activity a new task is required.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * For scan-to-pay orders. It adds the total money, shop name and scan code type, which the
     * orderType 6 result screen shows.
     */
    public static void startWithShop(Context context, String orderNo, String onlineMoney, String allmoney, String shopName, int scanPayCodeType, int orderType) {
        Intent intent = new Intent(context, OrderOnlinePayActivity.class);
        intent.putExtra("ORDERTYPE", orderType);
        intent.putExtra("ORDERNO", orderNo);
        intent.putExtra("ONLINEMONEY", onlineMoney);
        intent.putExtra("TOTLEMONEY", allmoney);
        intent.putExtra("SHOPNAME", shopName);
        intent.putExtra("SCANPAYCODETYPE", scanPayCodeType);
        // Callers pass the application context; outside an activity a new task is required.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Adds the is_singlebuy extra. Payment results for orderType 77 need this extra to choose
     * between the single-buy result screen and the group screen.
     */
    public static void startSingleBuy(Context context, String orderNo, String onlineMoney, int orderType, String isSingleBuy) {
        Intent intent = new Intent(context, OrderOnlinePayActivity.class);
        intent.putExtra("ORDERTYPE", orderType);
        intent.putExtra("ORDERNO", orderNo);
        intent.putExtra("ONLINEMONEY", onlineMoney);
        intent.putExtra("is_singlebuy", isSingleBuy);
        // Callers pass the application context; outside an activity a new task is required.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * A non-zero isRepay shows the balance row when the user's balance covers the amount. The
     * value is also passed on to the repay endpoints.
     */
    public static void startRepay(Context context, String orderNo, String onlineMoney, int orderType, int isRepay) {
        Intent intent = new Intent(context, OrderOnlinePayActivity.class);
        intent.putExtra("ORDERTYPE", orderType);
        intent.putExtra("ORDERNO", orderNo);
        intent.putExtra("ONLINEMONEY", onlineMoney);
        intent.putExtra("ISREPAY", isRepay);
        // Callers pass the application context; outside an activity a new task is required.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Holds the signed order string from the server. All three Alipay flows share it. It is
     * written on the main thread just before the pay thread starts, and that thread reads it.
     */
    String payInfo = "";

    /**
     * Built during activity construction on the main thread, so it is bound to the main looper.
     * handleMessage therefore runs where views may be changed, even though the pay threads post to
     * it.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map returned by PayTask.payV2, posted by the pay threads with
                    // SDK_PAY_FLAG.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // resultStatus 为 9000 时按支付成功处理
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showToast(App.getContext(), "");
                        navigateToResult();
                    } else {
                        butZhiFuBao.setChecked(false);
                        butWeiXin.setChecked(false);
                        ToastUtils.showToast(App.getContext(), "");
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // Auth success needs both the status and the result code to match. Both
                    // branches show the authCode text.
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtils.showToast(App.getContext(), "" + String.format("authCode:%s", authResult.getAuthCode()));
                    } else {
                        ToastUtils.showToast(App.getContext(), "" + String.format("authCode:%s", authResult.getAuthCode()));

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * Message codes that let the handler tell pay results from auth results. They are compile-time
     * constants, so the handler above can use them as case labels.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_orderonlinepay;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        EventBus.getDefault().register(this);
        orderType = getIntent().getIntExtra("ORDERTYPE", 0);
        orderNo = getIntent().getStringExtra("ORDERNO");
        onlineMoney = getIntent().getStringExtra("ONLINEMONEY");
        isRepay = getIntent().getIntExtra("ISREPAY", 0);
        joinId = getIntent().getStringExtra("JOINID");
        teamId = getIntent().getStringExtra("TEAMID");
        totalMoney = getIntent().getStringExtra("TOTLEMONEY");
        shopName = getIntent().getStringExtra("SHOPNAME");
        scanPayCodeType = getIntent().getIntExtra("SCANPAYCODETYPE", 0);
        isSingleBuy = getIntent().getStringExtra("is_singlebuy");
        // Every launch helper puts ORDERNO, so the value is expected to be non-null here. A launch
        // without it would throw on toUpperCase.
        orderNo = orderNo.toUpperCase();
        updateViews();
        loadRemainHours();
    }

    /**
     * 更新视图
     **/
    private void updateViews() {
        // Type 100 gets its own title and time text. loadRemainHours leaves tet_time alone for
        // this type, so this text stays.
        if (orderType == 100) {
            tv_title.setText("购买年货大礼包");
            tet_time.setText("仅用于后续购买商品（平台任何商品），请尽快选购");
        } else {
            tv_title.setText("");
        }
        // The balance row appears only on repay launches where the balance is not below the
        // rounded amount. For example, with onlineMoney "30.00" and a balance of 29.5, 29.5 <
        // 30.0, so the row is hidden. A balance of 30.0 shows it.
        if (isRepay != 0) {
            // 余额足够时才显示余额支付
            if (!(App.getInstance().user.balance < DoubleMath.roundString(onlineMoney, 2))) {
                ll_thj.setVisibility(View.VISIBLE);
            } else {
                ll_thj.setVisibility(View.GONE);
            }
        } else {
            ll_thj.setVisibility(View.GONE);
        }

        ll_close.setOnClickListener(view -> showLeaveDialog());
        tet_oderNo.setText(orderNo);
        // If rounding throws (for example on a non-numeric amount), the exception is swallowed and
        // the price view keeps its layout text.
        try {
            tet_price.setText(DoubleMath.roundString(onlineMoney, 2) + "");
        } catch (Exception e) {

        }
        bindPaySelectors();
    }

    /**
     * Each payment method has two tap targets, its row and its checkbox, bound to the same action.
     * Setting one checkbox and clearing the other two makes the three boxes act as a radio group.
     * Types 100, 99, 21 and 24 use the pay-by-number endpoints. Types 77 and 88 use the config
     * API. All other types use the repay endpoints, which take isRepay. A change to this routing
     * must be made in all four Alipay and WeChat bindings.
     */
    private void bindPaySelectors() {
        // Tapping balance only opens the password popup. Money moves in payWithBalance, after a
        // password is entered.
        RxHelper.debounceClick(ll_thj, new BackgroundTask() {
            @Override
            public void doInBackground() {
                butZhiFuBao.setChecked(false);
                butWeiXin.setChecked(false);
                butBalance.setChecked(true);
                showPayPasswordDialog();
            }
        });

        RxHelper.debounceClick(butBalance, new BackgroundTask() {
            @Override
            public void doInBackground() {
                butZhiFuBao.setChecked(false);
                butWeiXin.setChecked(false);
                butBalance.setChecked(true);
                showPayPasswordDialog();
            }
        });
        RxHelper.debounceClick(ll_zfb, new BackgroundTask() {
            @Override
            public void doInBackground() {
                butZhiFuBao.setChecked(true);
                butWeiXin.setChecked(false);
                butBalance.setChecked(false);
                // The same type table as the checkbox binding below. Keep the two in step.
                if (orderType == 100 || orderType == 99 || orderType == 21 || orderType == 24) {
                    requestAlipayPay();
                } else if (orderType == 77 || orderType == 88) {
                    requestAlipayCatering();
                } else {
                    requestAlipayRepay();
                }

            }
        });

        RxHelper.debounceClick(butZhiFuBao, new BackgroundTask() {
            @Override
            public void doInBackground() {
                butZhiFuBao.setChecked(true);
                butWeiXin.setChecked(false);
                butBalance.setChecked(false);
                if (orderType == 100 || orderType == 99 || orderType == 21 || orderType == 24) {
                    requestAlipayPay();
                } else if (orderType == 77 || orderType == 88) {
                    requestAlipayCatering();
                } else {
                    requestAlipayRepay();
                }
            }
        });


        RxHelper.debounceClick(ll_wx, new BackgroundTask() {
            @Override
            public void doInBackground() {
                butZhiFuBao.setChecked(false);
                butWeiXin.setChecked(true);
                butBalance.setChecked(false);
                // The same routing as the Alipay bindings, pointed at the WeChat request methods.
                if (orderType == 100 || orderType == 99 || orderType == 21 || orderType == 24) {
                    requestWeChatPay();
                } else if (orderType == 77 || orderType == 88) {
                    requestWeChatCatering();
                } else {
                    requestWeChatRepay();
                }
            }
        });
        RxHelper.debounceClick(butWeiXin, new BackgroundTask() {
            @Override
            public void doInBackground() {
                butZhiFuBao.setChecked(false);
                butWeiXin.setChecked(true);
                butBalance.setChecked(false);
                if (orderType == 100 || orderType == 99 || orderType == 21 || orderType == 24) {
                    requestWeChatPay();
                } else if (orderType == 77 || orderType == 88) {
                    requestWeChatCatering();
                } else {
                    requestWeChatRepay();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        showLeaveDialog();
    }

    private void loadRemainHours() {
        //获取剩余付款时间
        RxHelper.applyIoMainSchedulers(ServiceFactory.getGoodsApi().getNoPayRemainHours(orderNo)).subscribe(new ActivitySubscriber(this) {
            @Override
            public void onNext(Object t) {
                ResponseModel<NoPayRemainHourBean> responseModel = (ResponseModel<NoPayRemainHourBean>) t;
                // The loading dialog is hidden before the status check, so it closes whether or
                // not the server reports success.
                OrderOnlinePayActivity.this.hideDialog();
                // Any status other than 1 only shows the server message. remainHours and the tips
                // view are left unchanged.
                if (responseModel.getCodeStatus() != 1) {
                    ToastUtils.showToast(App.getContext(), responseModel.getMessage() + "!");
                } else {
                    remainHours = responseModel.data.getHours();
                    if (orderType != 100) {
                        tet_time.setText("" + remainHours + "小时内付款，超时未付款订单将被取消");
                    }

                    // The tips line is shown only when the server sends non-empty pay tips.
                    // Otherwise it is hidden.
                    if (!TextUtils.isEmpty(responseModel.data.getPayTips())) {
                        tet_weitips.setVisibility(View.VISIBLE);
                        tet_weitips.setText(responseModel.data.getPayTips());
                    } else {
                        tet_weitips.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * The warning text includes remainHours as loaded so far. Outside touches are disabled, so the
     * user has to pick one of the two buttons.
     */
    private void showLeaveDialog() {
        String description = "" + remainHours + "小时内未支付成功，订单将被取消，请尽快完成支付！";
        final WarnPopup warnPopup = new WarnPopup(this, "确认离开支付", description);
        warnPopup.cancelView.setText("");
        warnPopup.confirmView.setText("");
        warnPopup.confirmView.setTextColor(Color.parseColor(""));
        warnPopup.confirmView.setBackgroundResource(R.drawable.shape_yellow_5);
        warnPopup.windowLayout.setBackgroundColor(Color.parseColor(""));
        warnPopup.dividerView.setVisibility(View.VISIBLE);
        warnPopup.windowLayout.setClickable(false);
        warnPopup.setOutsideTouchable(false);

        // Confirm only dismisses the popup and keeps the user on this screen to pay. Cancel is the
        // action that leaves: it finishes the activity and then dismisses the popup.
        warnPopup.setListener(new ConfirmCallback() {
            @Override
            public void onConfirm() {
                warnPopup.dismiss();
            }

            @Override
            public void onCancel() {
                OrderOnlinePayActivity.this.finish();
                warnPopup.dismiss();
            }
        });
    }

    /**
     * PayPopup receives the user's isSetPayPwd flag. Its callbacks either pay with an entered
     * password, open the password-setting screen, set a new password with an SMS code, or request
     * that code. reshow puts the popup on screen.
     */
    protected void showPayPasswordDialog() {

        Context context = getBaseContext();
        View parent = getWindow().getDecorView().getRootView();
        PayPopup payPopup = PayPopup.getInstance(context, parent, App.getInstance().user.isSetPayPwd);
        payPopup.setListener(new PayListener() {
            @Override
            public void onPasswordChanged(String oldValue) {
                // The entered password is passed through StringUtils.encode before payWithBalance
                // sends it.
                String newPwd = StringUtils.encode(oldValue);
                payWithBalance(newPwd);
            }

            @Override
            public void onCancel() {
                Intent intent = new Intent(getBaseContext(), PayPwdSettingActivity.class);
                startActivity(intent);
            }

            @Override
            public void onSubmit(String oldValue, String code) {
                // Used when setting a password. The new password is encoded the same way and
                // passed with the SMS code to save.
                String newPwd = StringUtils.encode(oldValue);
                save(newPwd, code);
            }

            @Override
            public void onGetCode() {
                // Sends the verification code to the stored mobile number with the SetPayPwd code
                // type.
                sendCode(App.getInstance().user.mobile, CodeType.SetPayPwd.value());
            }
        }).reshow();
    }

    /**
     * 余额支付
     **/
    private void payWithBalance(String newPwd) {
        // The amount is sent as the string form of the rounded number. For example, onlineMoney
        // "30" rounds to 30.0 and is sent as "30.0".
        String money = "" + DoubleMath.roundString(onlineMoney, 2);
        ServiceFactory.getGoodsApi().rePayTunHuoJin(orderNo, App.getInstance().getCurrentUserId(), money, newPwd)
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber(this, true) {
                    @Override
                    protected void onSuccess(Object t) {
                        handlePayResult((ResponseModel<String>) t);
                    }

                    protected void handlePayResult(ResponseModel<String> responsePayModel) {
                        // Status 1 goes straight to the result screen. Any other status shows the
                        // server message, and the balance checkbox stays ticked.
                        if (responsePayModel.getCodeStatus() == 1) {
                            navigateToResult();
                        } else {
                            ToastUtils.showToast(App.getContext(), responsePayModel.getMessage() + "!");
                        }
                    }
                });
    }

    /**
     * Requests a WeChat prepaid order by order number, for types 100, 99, 21 and 24. On success it
     * reads seven fields from the returned JSON and passes them in a fixed order to WeChatPayUtil.
     * The payment outcome does not come back here; it arrives later through wxPayResult.
     */
    private void requestWeChatPay() {
        ServiceFactory.getGoodsApi().weixinPayByPayNo(orderNo, App.getInstance().getCurrentUserId())
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber(this, true) {
                    @Override
                    protected void onSuccess(Object t) {
                        handleWeChatOrder((ResponseModel<JsonElement>) t);
                    }

                    protected void handleWeChatOrder(ResponseModel<JsonElement> responseWXModel) {
                        if (responseWXModel.getCodeStatus() == 1) {
                            // The response data is read as a JSON object. The keys appid,
                            // partnerid, prepayid, noncestr, timestamp, package and sign map
                            // one-to-one onto the WeChatPayUtil parameters.
                            JsonObject info = GsonUtil.fromJson(responseWXModel.data, JsonObject.class);
                            String app_id = info.get("appid").getAsString();
                            String mch_id = info.get("partnerid").getAsString();
                            String prepay_id = info.get("prepayid").getAsString();
                            String nonce_str = info.get("noncestr").getAsString();
                            String timestamp = info.get("timestamp").getAsString();
                            String package_value = info.get("package").getAsString();
                            String sign = info.get("sign").getAsString();
                            WeChatPayUtil.payWithWeChat(OrderOnlinePayActivity.this, app_id, mch_id, prepay_id, nonce_str, timestamp, package_value, sign);
                        } else {
                            ToastUtils.showToast(App.getContext(), responseWXModel.getMessage() + "!");
                        }
                    }
                });
    }

    /**
     * Same flow as requestWeChatPay, but through the goods API's weixinPay, which also takes
     * isRepay as a string. Used for any order type outside the two special groups.
     */
    private void requestWeChatRepay() {
        ServiceFactory.getGoodsApi().weixinPay(orderNo, App.getInstance().getCurrentUserId(), "" + isRepay)
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber(this, true) {
                    @Override
                    protected void onSuccess(Object t) {
                        handleWeChatOrder((ResponseModel<JsonElement>) t);
                    }

                    protected void handleWeChatOrder(ResponseModel<JsonElement> responseWXModel) {
                        if (responseWXModel.getCodeStatus() == 1) {
                            JsonObject info = GsonUtil.fromJson(responseWXModel.data, JsonObject.class);
                            String app_id = info.get("appid").getAsString();
                            String mch_id = info.get("partnerid").getAsString();
                            String prepay_id = info.get("prepayid").getAsString();
                            String nonce_str = info.get("noncestr").getAsString();
                            String timestamp = info.get("timestamp").getAsString();
                            String package_value = info.get("package").getAsString();
                            String sign = info.get("sign").getAsString();
                            WeChatPayUtil.payWithWeChat(OrderOnlinePayActivity.this, app_id, mch_id, prepay_id, nonce_str, timestamp, package_value, sign);
                        } else {
                            ToastUtils.showToast(App.getContext(), responseWXModel.getMessage() + "!");
                        }
                    }
                });
    }

    /**
     * Same flow again, but through the config API's weixinPay without isRepay. Used for types 77
     * and 88.
     */
    private void requestWeChatCatering() {
        ServiceFactory.getConfigApi().weixinPay(orderNo, App.getInstance().getCurrentUserId())
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber(this, true) {
                    @Override
                    protected void onSuccess(Object t) {
                        handleWeChatOrder((ResponseModel<JsonElement>) t);
                    }

                    protected void handleWeChatOrder(ResponseModel<JsonElement> responseWXModel) {
                        if (responseWXModel.getCodeStatus() == 1) {
                            JsonObject info = GsonUtil.fromJson(responseWXModel.data, JsonObject.class);
                            String app_id = info.get("appid").getAsString();
                            String mch_id = info.get("partnerid").getAsString();
                            String prepay_id = info.get("prepayid").getAsString();
                            String nonce_str = info.get("noncestr").getAsString();
                            String timestamp = info.get("timestamp").getAsString();
                            String package_value = info.get("package").getAsString();
                            String sign = info.get("sign").getAsString();
                            WeChatPayUtil.payWithWeChat(OrderOnlinePayActivity.this, app_id, mch_id, prepay_id, nonce_str, timestamp, package_value, sign);
                        } else {
                            ToastUtils.showToast(App.getContext(), responseWXModel.getMessage() + "!");
                        }
                    }
                });
    }

    /**
     * 微信支付结果
     **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPayResult(ValueHolder value) {
        if (value != null) {
            String result = value.value;
            switch (result) {
                case "2":
                    navigateToResult();
                    break;
                case "0":
                    break;
                case "1":
                    break;
            }
        }
    }

    /**
     * 支付宝支付
     **/
    private void requestAlipayPay() {
        ServiceFactory.getGoodsApi().makeZfbSign(App.getInstance().getCurrentUserId(), orderNo)
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber(this, true) {
                    @Override
                    protected void onSuccess(Object t) {
                        handleAlipayOrder((ResponseModel<String>) t);
                    }

                    protected void handleAlipayOrder(ResponseModel<String> responseZFBModel) {
                        if (responseZFBModel.getCodeStatus() == 1) {
                            // Stored in the shared field so the Runnable below can read it on the
                            // pay thread.
                            payInfo = responseZFBModel.data;
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(OrderOnlinePayActivity.this);
                                    // payV2 blocks until the Alipay flow returns. Its result is
                                    // handed to the handler, so that views are only changed on the
                                    // main thread.
                                    Map<String, String> result = alipay.payV2(payInfo, true);
                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    handler.sendMessage(msg);
                                }
                            };
                            // 在子线程中发起支付
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        } else {
                            ToastUtils.showToast(App.getContext(), responseZFBModel.getMessage() + "!");
                        }
                    }
                });
    }

    /**
     * Same Alipay flow, but the signature comes from makeZfbOrderSign with isRepay as a string.
     * Used for any order type outside the two special groups.
     */
    private void requestAlipayRepay() {
        ServiceFactory.getGoodsApi().makeZfbOrderSign(App.getInstance().getCurrentUserId(), orderNo, "" + isRepay)
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber(this, true) {
                    @Override
                    protected void onSuccess(Object t) {
                        handleAlipayOrder((ResponseModel<String>) t);
                    }

                    protected void handleAlipayOrder(ResponseModel<String> responseZFBModel) {
                        if (responseZFBModel.getCodeStatus() == 1) {
                            payInfo = responseZFBModel.data;
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(OrderOnlinePayActivity.this);
                                    Map<String, String> result = alipay.payV2(payInfo, true);
                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    handler.sendMessage(msg);
                                }
                            };
                            // 在子线程中发起支付
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        } else {
                            ToastUtils.showToast(App.getContext(), responseZFBModel.getMessage() + "!");
                        }
                    }
                });
    }

    /**
     * Same Alipay flow, but the signature comes from the config API's makeAliPaySign. Used for
     * types 77 and 88.
     */
    private void requestAlipayCatering() {
        ServiceFactory.getConfigApi().makeAliPaySign(App.getInstance().getCurrentUserId(), orderNo)
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber(this, true) {
                    @Override
                    protected void onSuccess(Object t) {
                        handleAlipayOrder((ResponseModel<String>) t);
                    }

                    protected void handleAlipayOrder(ResponseModel<String> responseZFBModel) {
                        if (responseZFBModel.getCodeStatus() == 1) {
                            payInfo = responseZFBModel.data;
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(OrderOnlinePayActivity.this);
                                    Map<String, String> result = alipay.payV2(payInfo, true);
                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    handler.sendMessage(msg);
                                }
                            };
                            // 在子线程中发起支付
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        } else {
                            ToastUtils.showToast(App.getContext(), responseZFBModel.getMessage() + "!");
                        }
                    }
                });
    }

    /**
     * 支付成功
     **/
    private void navigateToResult() {
        EventBus.getDefault().post(new MultiHolder(11));
        AppConfig.notyfit = 1;
        if (orderType == 100) {
            Intent intent = new Intent(OrderOnlinePayActivity.this, WebView_NewActivity.class);
            intent.putExtra("title", "购买年货大礼包成功");
            intent.putExtra("url", AppConfig.url_SVip_PaySuccess);
            startActivity(intent);
            finish();
        } else if (orderType == 99) {
            Intent intent = new Intent(this, ShowkerRechargeSActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
            finish();
        } else if (orderType == 0 || orderType == 1 || orderType == 14 || orderType == 12 || orderType == 17) {
            Intent intent = new Intent(OrderOnlinePayActivity.this, PaySuccessActivity.class);
            intent.putExtra("oderNO", orderNo);
            startActivity(intent);
            finish();
        } else if (orderType == 9) {
            Intent intent = new Intent(this, GroupShareTeiJiaActivity.class);
            intent.putExtra("orderNo", orderNo);
            startActivity(intent);
            finish();
        } else if (orderType == 3) {
            Intent intent = new Intent(this, GroupShareActivity.class);
            intent.putExtra("joinId", joinId);
            intent.putExtra("teamId", teamId);
            startActivity(intent);
            finish();
        } else if (orderType == 16) {
            Intent intent = new Intent(OrderOnlinePayActivity.this, ShopPaySuccessActivity.class);
            intent.putExtra("OrderID", orderNo);
            startActivity(intent);
            finish();
        } else if (orderType == 6) {
            // Uses the shop name, scan code type and total money that only startWithShop supplies.
            Intent intent = new Intent(OrderOnlinePayActivity.this, ScanCodePaymentSuccess.class);
            intent.putExtra("ShopName", shopName);
            intent.putExtra("type", scanPayCodeType);
            intent.putExtra("Shijimoney", totalMoney);
            startActivity(intent);
            finish();
        } else if (orderType == 66) {
            // Type 66 does not finish here. navigateCateringOffline decides after a server check.
            navigateCateringOffline();
        } else if (orderType == 77) {
            // Calls equals on the field itself, so type 77 needs the is_singlebuy extra, which
            // only startSingleBuy sets. "1" leads to the single-buy result screen. Any other value
            // leads to FightGroupActivity.
            if (isSingleBuy.equals("1")) {
                CateringVerifPayResultActivity.start(this, orderNo, 3);
            } else {
                FightGroupActivity.start(this, orderNo, "");
            }
            finish();
        } else if (orderType == 88) {
            Intent intent = new Intent(this, CateringVerifPayResultActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("orderNo", orderNo);
            startActivity(intent);
            finish();
        } else if (orderType == 20 || orderType == 22 || orderType == 23) {
            Intent intent = new Intent(OrderOnlinePayActivity.this, PaySuccessActivity.class);
            intent.putExtra("oderNO", orderNo);
            startActivity(intent);
            finish();
        } else if (orderType == 21) {
            // Type 21 opens no new screen. It only posts MultiHolder(21) and closes, leaving the
            // next step to whoever receives that event.
            EventBus.getDefault().post(new MultiHolder(21));
            finish();
        } else if (orderType == 24) {
            EventBus.getDefault().post(new MultiHolder(24));
            Intent intent = new Intent(this, WebView_NewActivity.class);
            intent.putExtra("title", "");
            // The order number is appended directly to the configured base URL to form the page
            // address.
            intent.putExtra("url", AppConfig.url_ShopService_PaySuccess + orderNo);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(OrderOnlinePayActivity.this, PaySuccessActivity.class);
            intent.putExtra("oderNO", orderNo);
            startActivity(intent);
            finish();
        }
    }

    /**
     * 判断是否可以跳转到线下支付成功界面
     */
    private void navigateCateringOffline() {
        ServiceFactory.getConfigApi().getPaySuccessInfo(orderNo, App.getInstance().getCurrentUserId())
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber(this, true) {

                    @Override
                    protected void onSuccess(Object t) {
                        handleCateringDetail((ResponseModel<CateringOrderDetail>) t);
                    }

                    protected void handleCateringDetail(ResponseModel<CateringOrderDetail> responseModel) {
                        if (responseModel.getCodeStatus() == 1) {
                            // The intent is built with the application context, but this
                            // activity's startActivity launches it, so it starts from an activity
                            // task.
                            Intent intent = new Intent(App.getContext(), CateringOfflinePayResultActivity.class);
                            intent.putExtra("orderNo", orderNo);
                            startActivity(intent);
                            finish();
                        } else {
                            butZhiFuBao.setChecked(false);
                            butWeiXin.setChecked(false);
                            ToastUtils.showToast(App.getContext(), responseModel.getMessage() + "!");
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
