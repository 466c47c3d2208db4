/*
 * Shows a catering order's number and amount and lets the user pay it from a stored balance,
 * Alipay or WeChat; tapping a method starts that payment at once. initData reads the order extras,
 * then refreshPayView fills the views and wires the click listener. Each payment path calls a
 * backend service on an io thread and handles the response on the main thread. Alipay runs its SDK
 * on a worker thread and returns through payHandler, WeChat reports back through a ValueHolder
 * event on EventBus, and both end in checkPayResult, which opens a result screen chosen by
 * payType. The EventBus registration made in initData is undone in onDestroy.
 */
package com.obdenix.uubaoku.module.catering.activity;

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
import com.google.gson.JsonObject;
import com.google.gson.JsonElement;
import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.CateringApi;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.ShopService;
import com.obdenix.uubaoku.holder.MultiHolder;
import com.obdenix.uubaoku.listener.ConfirmCallback;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.misc.ValueHolder;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.Enum.CodeType;
import com.obdenix.uubaoku.module.alipay.AuthResult;
import com.obdenix.uubaoku.module.alipay.PayResult;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.view.WarnPopup;
import com.obdenix.uubaoku.module.catering.model.CateringOrderDetail;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.my.activity.PayPwdSettingActivity;
import com.obdenix.uubaoku.module.newmain.view.SmoothCheckBox;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.GsonUtil;
import com.obdenix.uubaoku.util.ToastUtils;
import com.obdenix.uubaoku.util.WeChatPayUtil;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CateringOnlinePayActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.butZhiFuBao)
    SmoothCheckBox butZhiFuBao;
    @BindView(R.id.butWeiXin)
    SmoothCheckBox butWeiXin;
    @BindView(R.id.linPay)
    LinearLayout linPay;
    @BindView(R.id.payText)
    TextView payText;
    @BindView(R.id.ll_close)
    LinearLayout ll_close;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tet_oderNo)
    TextView tet_oderNo;
    @BindView(R.id.tet_price)
    TextView tet_price;
    @BindView(R.id.onlinepay_llthj)
    LinearLayout onLinePayLLthj;
    /**
     * payMoney comes straight from the intent; amount is a copy of it used for all display text,
     * the balance comparison and the balance payment request, and orderNo goes into every service
     * call.
     */
    private String payMoney, amount, orderNo;
    /**
     * Is -1 when the intent has no "type" extra; values 2, 3 and 9 pick special result screens,
     * and every other value gets the general one.
     */
    private int payType;
    private CateringApi orderService = ServiceFactory.getConfigApi();
    private final ShopService payService = ServiceFactory.getGoodsApi();
    @BindView(R.id.butbalance)
    SmoothCheckBox butBalance;
    /**
     * Only affects whether the balance option row is shown; see refreshPayView.
     */
    private boolean isRePay;
    /**
     * Set once the WeChat SDK has been called and never reset, so from then on onResume keeps the
     * checkbox state.
     */
    private boolean wxPayLaunched;


    @Override
    protected void initData(Bundle savedInstanceState) {
        // The extras must be read before refreshPayView runs, because it reads amount, orderNo,
        // isRePay and payType.
        ActivityUtil.setStatusBarDarkFont(this, true);
        EventBus.getDefault().register(this);
        payType = getIntent().getIntExtra("type", -1);
        orderNo = getIntent().getStringExtra("orderNo");
        payMoney = getIntent().getStringExtra("payMoney");
        isRePay = getIntent().getBooleanExtra("isRePay", false);
        amount = payMoney;
        initTitleBar();
        refreshPayView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_catering_online_pay;
    }

    private void initTitleBar() {
        tv_title.setText("在线支付");
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLeaveDialog();
            }
        });
    }

    /**
     * Back goes through the same leave prompt as the close button instead of finishing directly.
     */
    @Override
    public void onBackPressed() {
        showLeaveDialog();
    }

    /**
     * Styles a WarnPopup; its onConfirm callback only dismisses it, while onCancel finishes the
     * activity and then dismisses it. Which button fires which callback is decided inside
     * WarnPopup.
     */
    private void showLeaveDialog() {
        final WarnPopup warnPopup = new WarnPopup(CateringOnlinePayActivity.this,
                "确认离开支付",
                "下单后1小时内未支付成功，订单将被取消，请尽快完成支付！");
        warnPopup.cancelView.setText("继续支付");
        warnPopup.confirmView.setText("确认离开");
        warnPopup.confirmView.setTextColor(Color.parseColor("#ffffff"));
        warnPopup.confirmView.setBackgroundResource(R.drawable.shape_yellow_5);
        warnPopup.windowLayout.setBackgroundColor(Color.parseColor("#46000000"));
        warnPopup.cancelView.setVisibility(View.VISIBLE);
        warnPopup.setListener(new ConfirmCallback() {
            @Override
            public void onConfirm() {
                warnPopup.dismiss();
            }

            @Override
            public void onCancel() {
                finish();
                warnPopup.dismiss();
            }
        });
    }

    /**
     * The balance row ends up visible only when isRePay is true, payType is not 9 and the user's
     * balance covers amount. For example, a balance of 20.0 against an amount of "35.50" hides it.
     * A missing or non-numeric payMoney extra makes Double.valueOf throw here.
     */
    private void refreshPayView() {
        if (!isRePay) {
            onLinePayLLthj.setVisibility(View.GONE);
        } else {
            onLinePayLLthj.setVisibility(View.VISIBLE);
        }
        if (payType == 9) {
            onLinePayLLthj.setVisibility(View.GONE);
        }
        butBalance.setOnClickListener(this);
        butZhiFuBao.setOnClickListener(this);
        butWeiXin.setOnClickListener(this);
        linPay.setOnClickListener(this);
        // Alipay is the default label before any method is tapped.
        payText.setText("支付宝支付¥" + amount);
        tet_oderNo.setText(orderNo);
        tet_price.setText(amount + "元");
        if (App.getInstance().user.balance < Double.valueOf(amount)) {
            onLinePayLLthj.setVisibility(View.GONE);
        }
    }

    /**
     * Tapping a method box makes it the only checked one, updates the button label and starts that
     * payment immediately. linPay reruns whichever of WeChat or Alipay is checked; when only
     * balance, or nothing, is checked it does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.butbalance:
                butZhiFuBao.setChecked(false);
                butWeiXin.setChecked(false);
                butBalance.setChecked(true);
                payText.setText("囤货金支付¥" + amount);
                showPayPasswordDialog();
                break;
            case R.id.butZhiFuBao:
                butZhiFuBao.setChecked(true);
                butWeiXin.setChecked(false);
                butBalance.setChecked(false);
                payText.setText("支付宝支付¥" + amount);
                payWithAlipay(orderNo);
                break;
            case R.id.butWeiXin:
                butWeiXin.setChecked(true);
                butZhiFuBao.setChecked(false);
                butBalance.setChecked(false);
                payText.setText("微信支付¥" + amount);
                payWithWeChat();
                break;
            case R.id.linPay:
                if (butWeiXin.isChecked()) {
                    payWithWeChat();
                } else if (butZhiFuBao.isChecked()) {
                    payWithAlipay(orderNo);
                }
                break;
        }
    }

    /**
     * The popup is built with the user's isSetPayPwd flag. An entered password is encoded and sent
     * to payWithBalance, and onCancel opens the pay-password settings screen. onSubmit passes an
     * encoded password plus SMS code to save, and onGetCode requests a code for the user's mobile
     * number with the SetPayPwd code type.
     */
    protected void showPayPasswordDialog() {
        PayPopup pp = PayPopup.getInstance(getBaseContext(), getWindow().getDecorView().getRootView(), App.getInstance().user.isSetPayPwd);
        pp.setListener(new PayListener() {

            @Override
            public void onPasswordChanged(String pwd) {
                payWithBalance(StringUtils.encode(pwd));
            }

            @Override
            public void onCancel() {
                Intent intent = new Intent(getBaseContext(), PayPwdSettingActivity.class);
                startActivity(intent);
            }

            @Override
            public void onSubmit(String pwd, String code) {
                save(StringUtils.encode(pwd), code);
            }

            @Override
            public void onGetCode() {
                sendCode(App.getInstance().user.mobile, CodeType.SetPayPwd.value());
            }
        }).reshow();
    }

    /**
     * Sends order number, user id, amount and the encoded password. A code status of 1 counts as
     * paid: a toast is shown and the result screen is opened. Any other status shows the server's
     * message and leaves the user on this screen. The progress dialog is hidden in both onError
     * and handleResult because onCompleted is empty.
     */
    private void payWithBalance(String password) {
        showDialog();
        payService.rePayTunHuoJin(orderNo, App.getInstance().getCurrentUserId(), amount, password).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<ResponseModel<String>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                hideDialog();
                ToastUtils.showToast(CateringOnlinePayActivity.this, "网络加载出错了!");
            }

            @Override
            public void onNext(ResponseModel<String> rmb) {
                handleResult(rmb);
            }

            private void handleResult(ResponseModel<String> rmb) {
                hideDialog();
                if (rmb.getCodeStatus() == 1) {
                    ToastUtils.showToast(App.getContext(), "支付成功");
                    Intent intent = null;
                    // Unlike checkPayResult, this path has no case for payType 9, so 9 opens the
                    // general result screen.
                    if (payType == 2) {
                        intent = new Intent(CateringOnlinePayActivity.this, CateringVerifPayResultActivity.class);
                    } else if (payType == 3) {
                        intent = new Intent(CateringOnlinePayActivity.this, CateringOfflinePayResultActivity.class);
                    } else {
                        intent = new Intent(CateringOnlinePayActivity.this, CateringPayResultActivity.class);
                    }
                    intent.putExtra("type", payType);
                    intent.putExtra("orderNo", orderNo);
                    startActivity(intent);
                    finish();

                } else {
                    ToastUtils.showToast(CateringOnlinePayActivity.this, rmb.getMessage() + "!");
                }
            }
        });
    }

    //微信支付
    private void payWithWeChat() {
        // The backend returns WeChat prepay parameters as JSON. On code 1 the seven fields are
        // read from that JSON and handed to WeChatPayUtil, and the outcome arrives later through
        // wxPayResult. A missing field makes get return null, so getAsString throws.
        showDialog();
        orderService.weixinPay(orderNo, App.getInstance().getCurrentUserId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<ResponseModel<JsonElement>>() {

            @Override
            public void onCompleted() {
                hideDialog();
            }

            @Override
            public void onError(Throwable e) {
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                ToastUtils.showToast(App.getContext(), "网络加载出错");
                hideDialog();
            }

            @Override
            public void onNext(ResponseModel<JsonElement> o2) {
                handleResult(o2);
            }

            private void handleResult(ResponseModel<JsonElement> o2) {
                hideDialog();
                if (o2.getCodeStatus() != 1) {
                    ToastUtils.showToast(getApplicationContext(), o2.getMessage());
                } else {
                    JsonObject o = GsonUtil.fromJson(o2.data, JsonObject.class);
                    WeChatPayUtil.payWithWeChat(getApplicationContext(),
                            o.get("appid").getAsString(),
                            o.get("partnerid").getAsString(),
                            o.get("prepayid").getAsString(),
                            o.get("noncestr").getAsString(),
                            o.get("timestamp").getAsString(),
                            o.get("package").getAsString(),
                            o.get("sign").getAsString());
                    // Lets onResume, which runs when the user comes back from WeChat, skip
                    // clearing the checkboxes.
                    wxPayLaunched = true;
                }
            }
        });
    }

    /**
     * Unless WeChat was launched, both method boxes are cleared each time the screen comes back,
     * so a returning user starts with no selection.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!wxPayLaunched) {
            butZhiFuBao.setChecked(false);
            butWeiXin.setChecked(false);
        }
    }

    /**
     * Runs on the main thread. Only the value "2" acts: it verifies the order with the server and
     * then posts MultiHolder(11). "0", "1" and any other value are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPayResult(ValueHolder data) {
        if (data != null) {
            switch (data.value) {
                case "0":
                    break;
                case "1":
                    break;
                case "2":
                    checkPayResult();
                    EventBus.getDefault().post(new MultiHolder(11));
                    break;
            }
        }
    }

    /**
     * Refetches the order detail and treats code status 1 as paid. It then sets AppConfig.notyfit
     * to 1 and opens a screen by payType: 2 verification, 3 offline, 9 tejia, anything else the
     * general one. It passes orderNo and type and finishes this activity. Any other status clears
     * the method boxes and shows the server message.
     */
    private void checkPayResult() {
        showDialog();
        orderService.getOrderDetail(App.getInstance().getCurrentUserId(), orderNo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<ResponseModel<CateringOrderDetail>>() {

            @Override
            public void onCompleted() {
                hideDialog();
            }

            @Override
            public void onError(Throwable e) {
                hideDialog();
                ToastUtils.showToast(App.getContext(), "网络加载出错");
            }

            @Override
            public void onNext(ResponseModel<CateringOrderDetail> data) {
                handleResult(data);
            }

            private void handleResult(ResponseModel<CateringOrderDetail> data) {
                hideDialog();
                if (data.getCodeStatus() != 1) {
                    butZhiFuBao.setChecked(false);
                    butWeiXin.setChecked(false);
                    ToastUtils.showToast(getApplicationContext(), data.getMessage());
                } else {
                    AppConfig.notyfit = 1;
                    Intent intent = null;
                    if (payType == 2) {
                        intent = new Intent(CateringOnlinePayActivity.this, CateringVerifPayResultActivity.class);
                    } else if (payType == 3) {
                        intent = new Intent(CateringOnlinePayActivity.this, CateringOfflinePayResultActivity.class);
                    } else if (payType == 9) {
                        intent = new Intent(CateringOnlinePayActivity.this, CateringTejiaPaySuccessActivity.class);
                    } else {
                        intent = new Intent(CateringOnlinePayActivity.this, CateringPayResultActivity.class);
                    }
                    intent.putExtra("orderNo", orderNo);
                    intent.putExtra("type", payType);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    /**
     * Holds the signed order string from the backend in a field so the worker runnable can read
     * it.
     */
    String orderInfo = "";

    /**
     * The orderNo parameter shadows the field; every caller passes the field itself. payV2 blocks
     * until the Alipay flow ends, so it runs on a new thread and its result map is posted to
     * payHandler. This path never calls showDialog, although its error branches call hideDialog.
     */
    private void payWithAlipay(String orderNo) {
        orderService.makeZfbSign(orderNo, App.getInstance().getCurrentUserId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<ResponseModel<String>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                ToastUtils.showToast(App.getContext(), "网络加载出错");
                hideDialog();
            }

            @Override
            public void onNext(ResponseModel<String> data) {
                handleResult(data);
            }

            private void handleResult(ResponseModel<String> data) {
                if (data.getCodeStatus() != 1) {
                    ToastUtils.showToast(getApplicationContext(), data.getMessage());
                    hideDialog();
                } else {
                    orderInfo = data.data;
                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(CateringOnlinePayActivity.this);
                            Map<String, String> result = alipay.payV2(orderInfo, true);
                            Message msg = new Message();
                            // what 1 selects the payment branch of payHandler.
                            msg.what = 1;
                            msg.obj = result;
                            payHandler.sendMessage(msg);
                        }
                    };

                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
            }
        });
    }

    /**
     * Created with the no-argument Handler during field initialization on the main thread, so
     * handleMessage runs on the UI thread. In case 1 the code treats result status "9000" as
     * success: it posts MultiHolder(11), shows a toast and still verifies through checkPayResult.
     * Any other status clears the boxes. Case 2 reads an AuthResult and needs both "9000" and code
     * "200"; nothing in this class sends what 2.
     */
    private Handler payHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        EventBus.getDefault().post(new MultiHolder(11));
                        ToastUtils.showToast(App.getContext(), "支付成功");
                        checkPayResult();
                    } else {
                        butZhiFuBao.setChecked(false);
                        butWeiXin.setChecked(false);
                        ToastUtils.showToast(App.getContext(), "取消支付");
                    }
                    break;
                }
                case 2: {
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtils.showToast(App.getContext(), "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()));
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtils.showToast(App.getContext(), "授权失败" + String.format("authCode:%s", authResult.getAuthCode()));

                    }
                    break;
                }
                default:
                    break;
            }
        }


    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops further wxPayResult calls, and clearing the handler drops any queued
        // Alipay result so it is not handled after destroy.
        EventBus.getDefault().unregister(this);
        payHandler.removeCallbacksAndMessages(null);
    }
}
