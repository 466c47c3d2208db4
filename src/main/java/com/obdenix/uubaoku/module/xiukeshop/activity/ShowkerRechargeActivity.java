/*
 * Runs a payment screen for a fixed amount: the user picks WeChat Pay or Alipay, the server is
 * asked for payment data, and that data is handed to the chosen payment SDK. The WeChat path ends
 * when an EventBus ValueHolder event with value "2" arrives. The Alipay path ends when a worker
 * thread posts the payV2 result to payHandler. Both success paths meet in refreshUserAndNavigate,
 * which reloads the user, saves it to the session, sets IsXiuke to 1 and opens
 * ShowkerRechargeSActivity. The activity registers with EventBus in initData and unregisters in
 * onDestroy, so events reach it only between those calls.
 */
package com.obdenix.uubaoku.module.xiukeshop.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.ShopService;
import com.obdenix.uubaoku.api.UuApi;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.misc.SessionManager;
import com.obdenix.uubaoku.misc.ValueHolder;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.UUUser;
import com.obdenix.uubaoku.module.alipay.AuthResult;
import com.obdenix.uubaoku.module.alipay.PayResult;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.observable.BasicSubscriber;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.GsonUtil;
import com.obdenix.uubaoku.util.ToastUtils;
import com.obdenix.uubaoku.util.WeChatPayUtil;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShowkerRechargeActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_close)
    LinearLayout ll_close;

    @BindView(R.id.tet_price_yuan)
    TextView tet_price_yuan;

    @BindView(R.id.lay_weixin)
    LinearLayout lay_weixin;
    @BindView(R.id.lay_zhifubao)
    LinearLayout lay_zhifubao;

    @BindView(R.id.img_weixin)
    ImageView img_weixin;
    @BindView(R.id.img_zhifubao)
    ImageView img_zhifubao;
    @BindView(R.id.tet_ok)
    TextView tet_ok;


    /**
     * Chooses the path on confirm. It starts at 0 (WeChat) and is changed only by the two option
     * rows.
     */
    private int payType = 0;//0wx,1Zhifubuo
    /**
     * This is the amount sent to the server. Because it is a double, 500 + "" becomes the text
     * "500.0", not "500".
     */
    private double price = 500;
    private String lastAmount = "";

    private final ShopService shopApi = ServiceFactory.getGoodsApi();
    private final ShopService shopApiAlt = ServiceFactory.getGoodsApi();



    /**
     * Holds the signed order string from makeZfbSign. The pay thread reads this field, so onNext
     * sets it before starting that thread.
     */
    String orderInfo = "";

    /**
     * Both fields are set only after the WeChat prepay response is parsed. refreshUserAndNavigate
     * resets prepaySucceeded to false.
     */
    String payNo;
    private boolean prepaySucceeded;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_shower_recharge;
    }


    @Override
    protected void initData(Bundle savedInstance) {
        // Registering here lets wxPayResult receive ValueHolder events. It is paired with the
        // unregister in onDestroy so the bus does not keep a finished activity.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        ActivityUtil.setStatusBarDarkFont(this, true);


        initListeners();

    }

    private void initListeners() {
        tv_title.setText("秀商服务费充值");
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // OR-ing in the strike-through flag keeps the paint's existing flags and only adds the
        // line through the price text.
        tet_price_yuan.getPaint().setFlags(tet_price_yuan.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The two rows act as a radio pair. Each click sets payType and swaps the selected and
        // unselected icons, so the icons always match payType.
        lay_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 0;
                img_weixin.setImageResource(R.drawable.img_seleted_y);
                img_zhifubao.setImageResource(R.drawable.img_seleted_n);

            }
        });
        lay_zhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 1;
                img_weixin.setImageResource(R.drawable.img_seleted_n);
                img_zhifubao.setImageResource(R.drawable.img_seleted_y);
            }
        });
        tet_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any payType other than 0 goes to Alipay.
                if (payType == 0) {
                    startWxRecharge(price + "");
                } else {
                    startAlipayRecharge(price + "");
                }

            }
        });
    }

    private void startWxRecharge(String amount) {
        // The progress dialog is hidden in onCompleted, in onError, or when onNext sees a status
        // other than 1.
        showDialog();
        // The request runs on the io scheduler and its callbacks run on the main thread, which is
        // why they can show toasts and touch the dialog.
        shopApi.weixinRecharge(App.getInstance().getCurrentUserId(), amount, "5")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ResponseModel<JsonElement>>() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                        ToastUtils.showToast(App.getContext(), "出错了");
                        hideDialog();
                    }

                    @Override
                    public void onNext(ResponseModel<JsonElement> baseModel) {
                        // A code status other than 1 counts as failure: the server's message is
                        // shown and the WeChat SDK is never started.
                        if (baseModel.getCodeStatus() != 1) {
                            ToastUtils.showToast(getApplicationContext(), baseModel.getMessage());
                            hideDialog();
                            return;
                        }
                        // The data must be a JSON object with appid, partnerid, prepayid,
                        // noncestr, timestamp, package, sign and PayNo. For a missing key, get
                        // returns null and the getAsString call that follows throws.
                        JsonObject json = GsonUtil.fromJson(baseModel.data, JsonObject.class);
                        WeChatPayUtil.payWithWeChat(
                                getApplicationContext(),
                                json.get("appid").getAsString(),
                                json.get("partnerid").getAsString(),
                                json.get("prepayid").getAsString(),
                                json.get("noncestr").getAsString(),
                                json.get("timestamp").getAsString(),
                                json.get("package").getAsString(),
                                json.get("sign").getAsString()
                        );

                        // PayNo is stored after the WeChat app has been launched. The payment
                        // outcome does not come back here; it arrives later through wxPayResult.
                        payNo = json.get("PayNo").getAsString();
                        prepaySucceeded = true;
                    }
                });

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (prepaySucceeded) {

        }
    }

    @Override
    protected void onDestroy() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPayResult(ValueHolder holder) {
        if (holder == null) return;
        switch (holder.value) {
            case "0":
                break;
            case "1":
                break;
            case "2":
                onPaySuccess();
                break;
            default:
        }

    }


    /**
     * 微信支付成功
     */
    private void onPaySuccess() {
        // WeChat success takes the same final step as an Alipay status of "9000".
        refreshUserAndNavigate();

    }


    private void startAlipayRecharge(String amount) {
        // Alipay needs two server calls. addPayInfo returns a string, and fetchAlipayOrderAndPay
        // passes that string to makeZfbSign to get the order string the SDK needs.
        showDialog();
        shopApi.addPayInfo(App.getInstance().getCurrentUserId(), amount, "5")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ResponseModel<String>>() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                        ToastUtils.showToast(App.getContext(), "出错了");
                        hideDialog();
                    }

                    @Override
                    public void onNext(ResponseModel<String> stringResponseModel) {
                        if (stringResponseModel.getCodeStatus() != 1) {
                            ToastUtils.showToast(getApplicationContext(), stringResponseModel.getMessage());
                            hideDialog();
                            return;
                        }

                        fetchAlipayOrderAndPay(stringResponseModel.data);

                    }
                });
    }

    private void fetchAlipayOrderAndPay(String data) {
        // This call uses the same io/main scheduling. Its error or non-1 status shows a message
        // and hides the dialog.
        shopApi.makeZfbSign(App.getInstance().getCurrentUserId(), data)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ResponseModel<String>>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                        ToastUtils.showToast(App.getContext(), "出错了");
                        hideDialog();
                    }

                    @Override
                    public void onNext(ResponseModel<String> stringResponseModel) {
                        if (stringResponseModel.getCodeStatus() != 1) {
                            ToastUtils.showToast(getApplicationContext(), stringResponseModel.getMessage());
                            hideDialog();
                            return;
                        }

                        orderInfo = stringResponseModel.data;
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                // PayTask is built with this activity, and payV2 is called with
                                // true as its second argument. The result map is wrapped as
                                // message 1 and sent to payHandler, so the result is handled on
                                // the thread that owns the handler rather than on this worker
                                // thread.
                                PayTask alipay = new PayTask(ShowkerRechargeActivity.this);
                                Map<String, String> result = alipay.payV2(orderInfo, true);

                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = result;
                                payHandler.sendMessage(msg);
                            }
                        };

                        // payV2 blocks, so it runs on its own thread
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();

                    }
                });
    }

    private void refreshUserAndNavigate() {
        showDialog();
        // The flag is cleared before the request starts, so onResume sees no pending prepay from
        // this point on.
        prepaySucceeded = false;
        // The current time in milliseconds is passed as text, giving each call a distinct
        // argument.
        ServiceFactory.getShopApi()
                .getBaseInfo(System.currentTimeMillis() + "")
                .compose(RxTransformers.<ResponseModel<UUUser>>ioMainTransformer())
                .subscribe(new BasicSubscriber<ResponseModel<UUUser>>(ShowkerRechargeActivity.this) {
                    @Override
                    protected void onSuccess(ResponseModel<UUUser> uuUserResponseModel) {
                        // The dialog is hidden before the status check, so it closes whether or
                        // not the status is 1.
                        hideDialog();
                        if (uuUserResponseModel.getCodeStatus() != 1) {
                            ToastUtils.showToast(getApplicationContext(), uuUserResponseModel.getMessage());
                            return;
                        }
                        // The converted user replaces the global App.user and is saved through
                        // SessionManager before IsXiuke is set on that same static field.
                        App.user = uuUserResponseModel.data.convert(1);
                        SessionManager.getInstance(getApplicationContext()).saveUser(App.user);

                        AppConfig.lgoinGo = 6;
                        App.getInstance().user.IsXiuke = 1;

                        // Calling finish right after startActivity removes this screen, so
                        // pressing back does not return to the payment form.
                        Intent intent = new Intent(ShowkerRechargeActivity.this, ShowkerRechargeSActivity.class);
                        startActivity(intent);
                        finish();

                    }
                });
    }

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {

                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    // Only status "9000" leads to the user refresh. Any other status, including
                    // null, which TextUtils.equals handles, shows the payment-failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        refreshUserAndNavigate();

                    } else {
                        Toast.makeText(ShowkerRechargeActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                // For message 2, msg.obj is read as an authorization result map rather than a
                // payment result.
                case 2: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // resultStatus "9000" with result code "200" means authorization succeeded
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(ShowkerRechargeActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()),
                                Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(ShowkerRechargeActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()),
                                Toast.LENGTH_SHORT)
                                .show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    UuApi userApi = ServiceFactory.getShopApi();
}
