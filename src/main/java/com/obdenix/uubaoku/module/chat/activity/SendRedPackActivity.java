/*
 * Collects an amount, a count and a remark for a red packet in a one-to-one or group chat, checks
 * them, takes payment through one of four channels, and then announces the packet in the chat. A
 * click on submit checks real-name status and the input, then opens ChoosePayWaysDialog, whose
 * choice arrives in onPayWaySelected. Password channels go through PayPopup to sendRedPack, while
 * Alipay and WeChat call sendRedPack directly. The server reply supplies the packet id and pay
 * number. Balance payments post the chat message at once; Alipay results return through payHandler
 * and WeChat results through the EventBus subscriber wxPayResult, and all three success paths
 * build the same Hyphenate text message and finish the screen. Fields such as money, packCount,
 * remark, hbId and isLuckyMode are written during submit and the send reply and read by these
 * later callbacks.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.base.callback.PayListener;
import com.base.widget.PayPopup;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hll.android.utils.StringUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ShopService;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApi;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.misc.SessionManager;
import com.obdenix.uubaoku.misc.ValueHolder;
import com.obdenix.uubaoku.model.Enum.RedPackType;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.Enum.CodeType;
import com.obdenix.uubaoku.model.uu.UUUser;
import com.obdenix.uubaoku.module.alipay.PayResult;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.capitalaccount.model.MyFinancingItem;
import com.obdenix.uubaoku.module.chat.model.SendRedpackBean;
import com.obdenix.uubaoku.module.chat.view.ChoosePayWaysDialog;
import com.obdenix.uubaoku.module.my.activity.PayPwdSettingActivity;
import com.obdenix.uubaoku.module.my.activity.RealNameCertificationActivity;
import com.obdenix.uubaoku.module.order.view.CustomOKORquxiaoDialog;
import com.obdenix.uubaoku.observable.BasicSubscriber;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.DoubleMath;
import com.obdenix.uubaoku.util.GsonUtil;
import com.obdenix.uubaoku.util.ToastUtils;
import com.obdenix.uubaoku.util.WeChatPayUtil;

import java.math.BigDecimal;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

//发送单个红包,多个红包的界面
public class SendRedPackActivity extends BaseActivity implements View.OnClickListener, ChoosePayWaysDialog.PayWayListener {
    @BindView(R.id.ll_change)
    LinearLayout llChange;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    /**
     * Unlike the bound views, the title and close button are looked up by id in initViews, so they
     * are null until it runs.
     */
    protected TextView titleText;
    protected LinearLayout closeBtn;
    @BindView(R.id.moneyEdt)
    EditText moneyEdt;
    @BindView(R.id.numEdt)
    EditText numEdt;
    @BindView(R.id.remarkEdt)
    EditText remarkEdt;
    @BindView(R.id.submitBtn)
    Button submitBtn;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_group_size)
    TextView tvGroupSize;
    @BindView(R.id.tv_change_left)
    TextView tvChangeLeft;
    @BindView(R.id.tv_change_right)
    TextView tvChangeRight;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.numContainerLL)
    LinearLayout numContainerLL;
    /**
     * Holds the EXTRA_TYPE extra and is compared with RedPackType.Single.desc() and
     * RedPackType.Multi.desc() to choose the layout, the order type and the chat type; initData
     * closes the screen if it is absent.
     */
    String redPackType;
    /**
     * Receiver of every red packet chat message and the target passed to the send request.
     */
    String targetId;                           //聊天对象的环信id
    /**
     * Parsed from the amount field on submit. In group normal mode it is then overwritten with
     * per-pack amount times count, so afterwards it is the total given to the server, the pay
     * dialog and the message's Balance attribute.
     */
    private float money;                       //需要支付的钱数
    /**
     * Assigned only in group normal mode, as the per-pack amount before money becomes the total;
     * in other modes it keeps its earlier value, null if never set, and is still passed to
     * sendRedpack.
     */
    private String amountText;                 //单个红包的金额
    private String remark;                     //给接受此红包的用户的留言
    /**
     * Stays 1 for a one-to-one packet because only the group branch of the submit handler parses
     * numEdt.
     */
    private int packCount = 1;                 //此次发的红包总个数
    /**
     * Derived from redPackType and isLuckyMode just before each request, in showPayWayDialog and
     * in the Alipay and WeChat branches of onPayWaySelected.
     */
    private int payWay = 0;                     //订单类型(1:单发,2:群发普通,3:群发拼手气红包)
    /**
     * Set by onPayWaySelected before the password popup opens, then read when the server replies
     * to choose between posting the message at once and starting an external payment.
     */
    private int payChannel = 0;                  //支付方式(1、4:直接发送,2:微信支付,3:支付宝支付)
    /**
     * Both are filled from a successful sendRedpack reply; hbId goes into every chat message and
     * payNo names the order for the Alipay and WeChat requests.
     */
    String hbId;                               //红包ID
    String payNo;                              //支付单号
    private boolean wxPayStarted;
    /**
     * Starts true, so a group packet opens in lucky mode; tv_change_right toggles it, and every
     * total calculation branches on it.
     */
    private boolean isLuckyMode = true;
    /**
     * Snapshot of the amount text taken in onTextChanged so that afterTextChanged can check its
     * digits once the edit is applied.
     */
    private CharSequence lastInput;
    /**
     * Cursor range read in afterTextChanged; the character just before selectionStart is the one
     * removed when input breaks the digit limits.
     */
    private int selectionStart, selectionEnd;
    /**
     * Balance set by loadBalance; it stays 0.0 until that request succeeds and is handed to
     * ChoosePayWaysDialog on each submit.
     */
    private double redPacketBalance;
    /**
     * Group size from the groupNum extra; 0 means none was given, and the member count label then
     * keeps its layout text.
     */
    private int groupNum;
    /**
     * Service for the send request, taken from getShopApi, while the payment and balance services
     * below come from getGoodsApi.
     */
    private final UuApi apiService = ServiceFactory.getShopApi();
    /**
     * Signed order string from makeZfbSign; it is stored before the payment thread starts and read
     * by that thread.
     */
    private String payOrderInfo = "";       //服务器返回的支付宝参数
    private final ShopService redPackService = ServiceFactory.getGoodsApi();

    /**
     * Receives the Alipay result map from the payment thread so that toasts, the chat message and
     * finish run on the main thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what == 1 is posted, by the runnable in requestAliPay; other codes fall through
            // without effect.
            switch (msg.what) {
                case 1:
                    // msg.obj is the Map returned by PayTask.payV2.
                    PayResult result = new PayResult((Map<String, String>) msg.obj);
                    result.getResult();
                    // Status 9000 is the only result this code treats as paid; anything else shows
                    // the cancel toast and leaves the screen open with no message sent.
                    if (TextUtils.equals(result.getResultStatus(), "9000")) {
                        ToastUtils.showToast(SendRedPackActivity.this, "支付成功!");
                        //发送环信信息
                        EMMessage message = EMMessage.createTxtSendMessage("【示例商城红包】" + remark, targetId);
                        // ChatType attribute 0 marks a one-to-one packet and 1 a group packet, in
                        // step with the EMMessage chat type.
                        if (redPackType.equals(RedPackType.Single.desc())) {
                            message.setChatType(EMMessage.ChatType.Chat);
                            message.setAttribute("ChatType", "0");
                        } else {
                            message.setChatType(EMMessage.ChatType.GroupChat);
                            message.setAttribute("ChatType", "1");
                        }
                        // These attributes carry the packet id, count, total, sender and remark
                        // for receiving clients; the values come from the fields set during submit
                        // and the send reply.
                        message.setAttribute("IsRed", true);
                        message.setAttribute("Num", packCount + "");
                        message.setAttribute("IsRedPacket", "1");
                        message.setAttribute("fromId", App.getInstance().getCurrentUserId());
                        message.setAttribute("HbId", hbId);
                        message.setAttribute("Balance", money + "");
                        message.setAttribute("title", "领取红包");
                        message.setAttribute("content", remark);
                        message.setAttribute("fromNickname", App.getInstance().user.userName);
                        message.setAttribute("fromAvatar", App.getInstance().user.userIcon);
                        message.setAttribute("IsReceive", "0");
                        message.setAttribute("IsReCallMessage", "0");
                        EMClient.getInstance().chatManager().sendMessage(message);

                        // The screen closes only after the message has been passed to the chat
                        // manager.
                        SendRedPackActivity.this.finish();
                    } else {
                        ToastUtils.showToast(SendRedPackActivity.this, "取消支付!");
                    }
                    break;
            }
        }
    };

    /**
     * Used only by loadBalance to read the red packet balance.
     */
    private final ShopService walletService = ServiceFactory.getGoodsApi();

    /**
     * Reads the chat target, type and group size from the launching intent before any view is set
     * up.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        //根据聊天界面传递过来的聊天对象以及聊天类型对应的参数
        ActivityUtil.setStatusBarDarkFont(this,true);
        // Registration lets wxPayResult receive the WeChat outcome posted as a ValueHolder event.
        EventBus.getDefault().register(this);
        redPackType = getIntent().getStringExtra("EXTRA_TYPE");
        targetId = getIntent().getStringExtra("EXTRA_ID");
        // Defaults to 0 when the launcher passes no group size.
        groupNum = getIntent().getIntExtra("groupNum", 0);

        // Without a type, no layout branch or order type can be chosen, so the screen shows an
        // error toast and closes at once.
        if (redPackType == null) {
            ToastUtils.showToast(App.getContext(), "internal error1");
            finish();
            return;
        }
        // Views and the submit handler are set up first, then the balance request starts; a submit
        // before it returns sees a balance of 0.0.
        initViews();
        loadBalance();
    }

    /**
     * After the status bar is restored, the three input containers are reset to the plain white
     * shape.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityUtil.resetStatusBar(this);
        numContainerLL.setBackgroundResource(com.obdenix.uubaoku.R.drawable.shape_white_0);//清除背景
        llMoney.setBackgroundResource(com.obdenix.uubaoku.R.drawable.shape_white_0);
        llRemark.setBackgroundResource(com.obdenix.uubaoku.R.drawable.shape_white_0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friend_red_pack;
    }

    //设置监听,更改内容
    public void initViews() {
        // The close button gets this activity as listener by hand; ll_close is also in the
        // @OnClick list, and both routes lead to onClick.
        titleText = (TextView) findViewById(R.id.tv_title);
        titleText.setText("发红包");
        closeBtn = (LinearLayout) findViewById(R.id.ll_close);
        closeBtn.setOnClickListener(this);
        //金额编辑框添加小数点逻辑
        moneyEdt.addTextChangedListener(new TextWatcher() {

            // Recomputes the total label on each keystroke: in normal mode it is amount times
            // count, while in lucky mode the typed amount is itself the total.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Saved for afterTextChanged, which runs next for the same edit.
                lastInput = s;
                if (!isLuckyMode) {      //普通模式(若为普通模式,当金额改变时,总金额同时改变)
                    try {
                        if (s.length() == 0) {
                            tvAllMoney.setText("¥0.0");
                        } else {
                            // With an empty count the label shows the raw amount text; otherwise
                            // it shows DoubleMath.multiply2 of amount and count.
                            tvAllMoney.setText("¥" + (TextUtils.isEmpty(numEdt.getText()) ? s : DoubleMath.multiply2(Double.parseDouble(s.toString()), Double.parseDouble(numEdt.getText().toString().trim()))));
                        }
                    } catch (NumberFormatException e) {
                        // Text such as a lone dot fails to parse and only raises a toast; the
                        // label keeps its previous value.
                        ToastUtils.showToast(SendRedPackActivity.this, "您输入有误");
                    }
                } else {    //拼手气红包
                    try {
                        if (s.length() == 0) {
                            tvAllMoney.setText("¥0.0");
                        } else {
                            // Parsed as a float only to echo it, since the lucky total is the
                            // amount itself.
                            tvAllMoney.setText("¥" + Float.parseFloat(s.toString()));
                        }
                    } catch (NumberFormatException e) {
                        ToastUtils.showToast(SendRedPackActivity.this, "您输入有误");
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Keeps the amount to two decimals and seven integer digits by removing the character
            // just typed. For example, typing 5 after 12.34 gives 12.345; its part after the dot,
            // 345, is too long, so the 5 is deleted and 12.34 remains.
            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = moneyEdt.getSelectionStart();
                selectionEnd = moneyEdt.getSelectionEnd();
                // The bracket class matches a literal dot, and split drops trailing empty parts,
                // so 12. yields one part and goes to the length rule; 1234567. counts as eight
                // characters there and loses its dot.
                String[] split = lastInput.toString().split("[.]");
                if (split.length > 1) {      //有点
                    if (split[1].length() > 2) {     //小数点后不超过两位
                        s.delete(selectionStart - 1, selectionEnd);
                        int tempSelection = selectionStart;
                        // The delete and setText both run this watcher again, but the trimmed text
                        // passes both checks, so those nested runs make no further change.
                        moneyEdt.setText(s);
                        moneyEdt.setSelection(tempSelection);
                    }
                } else if (lastInput.length() > 7) {   //没有小数点,整数不超过七位
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    moneyEdt.setText(s);
                    moneyEdt.setSelection(tempSelection);
                }
            }
        });

        //红包个数实时监听
        numEdt.addTextChangedListener(new TextWatcher() {

            // Only normal mode depends on the count, so lucky mode ignores count edits. A count
            // that fails to parse while an amount is present, including a cleared field, sets the
            // label to 0.00 and shows the error toast.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!isLuckyMode) {
                    try {
                        tvAllMoney.setText("¥" + (TextUtils.isEmpty(moneyEdt.getText()) ? 0 : DoubleMath.multiply2(Double.parseDouble(s.toString()), Double.parseDouble(moneyEdt.getText().toString().trim()))));
                    } catch (NumberFormatException e) {
                        tvAllMoney.setText("0.00");
                        ToastUtils.showToast(SendRedPackActivity.this, "您输入有误");
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });

        // A one-to-one packet hides the mode switch, group size and count row, so packCount stays
        // 1 and the typed amount is the total.
        if (RedPackType.Single.desc().equals(redPackType)) {  //单人发红包
            llChange.setVisibility(View.GONE);
            tvGroupSize.setVisibility(View.GONE);
            numContainerLL.setVisibility(View.GONE);
            tvMoney.setText("金额");

        } else if (RedPackType.Multi.desc().equals(redPackType)) {  //多人发红包
            // A group packet shows the count row and the lucky/normal switch.
            numContainerLL.setVisibility(View.VISIBLE);
            llChange.setVisibility(View.VISIBLE);
            tvGroupSize.setVisibility(View.VISIBLE);

            if (groupNum != 0) {
                tvGroupSize.setText("本群共" + groupNum + "人");
            }
            // Applies the lucky-mode labels and total before any input, since isLuckyMode starts
            // true.
            refreshMoneyLabels();
        }

        //发送金额,下一步按钮.校验后弹出选择支付方式
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only IsAuthenticate 1 may send. Any other value opens a confirm dialog leading
                // to real-name certification, with TYPE 2 or 3 passed for those two statuses and
                // no extra otherwise.
                if (App.getInstance().user.IsAuthenticate != 1) {
                    new CustomOKORquxiaoDialog(SendRedPackActivity.this, R.style.dialog, 1, new CustomOKORquxiaoDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                dialog.cancel();
                                if (App.getInstance().user.IsAuthenticate == 2) {
                                    Intent intent = new Intent(SendRedPackActivity.this, RealNameCertificationActivity.class);
                                    intent.putExtra("TYPE", 2);
                                    startActivity(intent);
                                } else if (App.getInstance().user.IsAuthenticate == 3) {
                                    Intent intent = new Intent(SendRedPackActivity.this, RealNameCertificationActivity.class);
                                    intent.putExtra("TYPE", 3);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(SendRedPackActivity.this, RealNameCertificationActivity.class);
                                    startActivity(intent);
                                }
                            } else {
                                dialog.cancel();
                            }
                        }
                    }).show();
                } else {
                    String strMoney = moneyEdt.getText().toString();
                    if (StringUtils.isEmpty(strMoney)) {
                        ToastUtils.showToast(SendRedPackActivity.this, "请输入金额！");
                        return;
                    }
                    try {
                        money = Float.parseFloat(strMoney);
                    } catch (Exception e) {
                        ToastUtils.showToast(SendRedPackActivity.this, "金额格式错误！");
                        return;
                    }

                    // The bounds apply to the typed value: above 0 and at most 200. In normal
                    // group mode that value is per pack and is checked before multiplication, so
                    // 150 per pack with 3 packs passes and yields a total of 450.
                    if (money <= 0) {
                        ToastUtils.showToast(SendRedPackActivity.this, "红包金额要大于0！");
                        return;
                    }
                    if (money > 200) {
                        ToastUtils.showToast(SendRedPackActivity.this, "红包金额不能大于200！");
                        return;
                    }
                    if (RedPackType.Multi.desc().equals(redPackType)) {  //多人时的处理
                        String packCountStr = numEdt.getText().toString();      //红包个数
                        if (StringUtils.isEmpty(strMoney)) {
                            ToastUtils.showToast(SendRedPackActivity.this, "请输入金额！");
                            return;
                        }
                        if (TextUtils.isEmpty(packCountStr)) {
                            ToastUtils.showToast(SendRedPackActivity.this, "请输入红包个数！");
                            return;
                        }
                        try {
                            // The count must parse as an int and be at least 1.
                            packCount = Integer.parseInt(packCountStr);
                        } catch (Exception e) {
                            ToastUtils.showToast(SendRedPackActivity.this, "红包数量格式错误！");
                            return;
                        }
                        if (packCount < 1) {
                            ToastUtils.showToast(SendRedPackActivity.this, "数量不能小于1！");
                            return;
                        }
                        if (isLuckyMode) {         //拼手气
                            // Lucky mode needs at least 0.01 per pack out of the total; for
                            // example, 5 packs need 0.05, so a total of 0.04 is rejected.
                            float money1 = (float) (packCount * 0.01);    //每个红包最少的金额
                            if (money < money1) {
                                ToastUtils.showToast(SendRedPackActivity.this, "每个人最少获得0.01...");
                                return;
                            }
                        } else {      //普通红包
                            // In normal mode the typed value is per pack, so the floor is 0.01 for
                            // that single amount.
                            if (money < 0.01f) {
                                ToastUtils.showToast(SendRedPackActivity.this, "每个人最少获得0.01！");
                                return;
                            } else {
                                amountText = "" + money;
                                // money becomes the total: DoubleMath.multiply2 of per-pack amount
                                // and count, turned into a BigDecimal from its string and read
                                // back as a float. For example, 2.5 per pack with 4 packs gives
                                // 10.0, while amountText keeps 2.5.
                                money = new BigDecimal("" + DoubleMath.multiply2(new BigDecimal(String.valueOf(money)).doubleValue(), new BigDecimal(String.valueOf(packCount)).doubleValue())).floatValue();
                            }

                        }
                    }

                    // An empty remark falls back to the default greeting, which is also the text
                    // that follows the prefix in the chat message.
                    remark = remarkEdt.getText().toString().trim();
                    if (StringUtils.isEmpty(remark)) {
                        remark = "恭喜发财,大吉大利";
                    }
                    //选择支付方式的弹窗需要红包余额和金额
                    payWaysDialog = new ChoosePayWaysDialog(SendRedPackActivity.this, R.style.dialog, redPacketBalance, money);
                    // The dialog receives the balance known at this moment and the total; the
                    // user's choice returns through onPayWaySelected.
                    payWaysDialog.setPayWayListener(SendRedPackActivity.this);
                    payWaysDialog.show();
                }
            }
        });
    }

    /**
     * Rewrites the amount label, the switch text and the total for the current mode; it runs once
     * at setup and after every toggle, so the total matches the new meaning of the amount field.
     */
    private void refreshMoneyLabels() {
        if (isLuckyMode) {
            tvMoney.setText("总金额");
            tvChangeLeft.setText("当前为拼手气红包，");
            tvChangeRight.setText("改为普通红包");
            Drawable drawableLeft = getResources().getDrawable(R.drawable.pin_redpack);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so its minimum
            // size is set first.
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            tvMoney.setCompoundDrawables(drawableLeft, null, null, null);
            tvMoney.setCompoundDrawablePadding(3);

            try {
                // In lucky mode the total is just the typed amount; text that fails to parse shows
                // ¥0.00.
                tvAllMoney.setText("¥" + (TextUtils.isEmpty(moneyEdt.getText()) ? "0.00" : Float.parseFloat(moneyEdt.getText().toString().trim())));
            } catch (NumberFormatException e) {
                tvAllMoney.setText("¥0.00");
            }
        } else {
            tvMoney.setText("单个红包");
            tvChangeLeft.setText("当前为普通红包，");
            tvChangeRight.setText("改为拼手气红包");
            tvMoney.setCompoundDrawables(null, null, null, null);
            if (TextUtils.isEmpty(moneyEdt.getText())) {
                tvAllMoney.setText("¥0.0");
            } else {
                try {
                    // In normal mode the total is the per-pack amount alone while the count is
                    // empty; otherwise it is DoubleMath.multiply2 of amount and count.
                    tvAllMoney.setText("¥" + (TextUtils.isEmpty(numEdt.getText()) ? Double.parseDouble(moneyEdt.getText().toString().trim()) : DoubleMath.multiply2(Double.parseDouble(moneyEdt.getText().toString()), Double.parseDouble(numEdt.getText().toString().trim()))));
                } catch (NumberFormatException e) {
                    tvAllMoney.setText("¥0.0");
                }
            }
        }
    }

    //选择支付类型之后弹出支付密码输入框
    protected void showPayWayDialog(final int count, final float amount, final String content, String tradeNo) {

        // The order type is computed when the popup opens, so it reflects the mode in force at
        // payment time.
        if (RedPackType.Single.desc().equals(redPackType)) {
            payWay = 1;
        } else {
            if (isLuckyMode) {
                payWay = 3;
            } else {
                payWay = 2;
            }
        }
        // PayPopup is told whether a pay password exists. Its callbacks either send the packet,
        // open password setup, or drive the verify-code steps.
        PayPopup.getInstance(getBaseContext(), getWindow().getDecorView().getRootView(), App.getInstance().user.isSetPayPwd).setListener(new PayListener() {
            @Override
            public void onPasswordChanged(String password) {    //已经设置密码,直接进行支付
                // The password goes through StringUtils.encode before sendRedPack; payChannel here
                // is the 1 or 4 set by onPayWaySelected.
                sendRedPack(count, amount, payWay, payChannel, content, targetId, StringUtils.encode(password));
            }

            @Override
            public void onCancel() {    //没有设置密码,跳转到设置密码界面
                Intent intent = new Intent(getBaseContext(), PayPwdSettingActivity.class);
                startActivity(intent);
            }

            @Override
            public void onSubmit(String verifyCode, String newPassword) {
                // The verify code goes through StringUtils.encode while the new password is passed
                // as typed; both go to save.
                save(StringUtils.encode(verifyCode), newPassword);
            }

            @Override
            public void onGetCode() {
                // Requests a code to the stored mobile number for the SetPayPwd code type.
                sendCode(App.getInstance().user.mobile, CodeType.SetPayPwd.value());
            }
        }).reshow();
    }

    //发送红包网络请求获得数据
    private void sendRedPack(final int count, final float amount, final int payWay, final int payChannel,
                             final String content, String targetId, String payPwd) {
        // The loading dialog shown here is hidden in onError or when the reply is handled;
        // onCompleted does nothing.
        showDialog();
        // The request runs on the IO scheduler and the reply is observed on the main thread, so
        // the handler below can touch views; amountText is sent alongside the total.
        apiService.sendRedpack(App.getInstance().getCurrentUserId(), amount + "", payWay, targetId, count, payChannel, payPwd, content, amountText)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<SendRedpackBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        ToastUtils.showToast(SendRedPackActivity.this, "网络加载出错了!");
                    }

                    @Override
                    public void onNext(ResponseModel<SendRedpackBean> responseModel) {
                        handleSendResult(responseModel);
                    }

                    // Only code status 1 counts as created; any other status shows the server
                    // message and leaves the screen open.
                    private void handleSendResult(ResponseModel<SendRedpackBean> responseModel) {
                        hideDialog();
                        if (responseModel.getCodeStatus() == 1) {
                            // The user info refresh runs as a separate request, and the branch
                            // below does not wait for it.
                            refreshUserInfo();
                            hbId = responseModel.data.getHbId();
                            payNo = responseModel.data.getPayNo();
                            // Switches on the method's payChannel parameter, which equals the
                            // field for password payments and is the literal 3 or 2 for Alipay and
                            // WeChat.
                            switch (payChannel) {
                                // Channels 1 and 4 are settled by the send itself, so the chat
                                // message is posted at once, using the reply's HbId and this
                                // method's arguments.
                                case 1:
                                case 4:
                                    //发送环信信息
                                    EMMessage message = EMMessage.createTxtSendMessage("【示例商城红包】" + content, SendRedPackActivity.this.targetId);
                                    if (redPackType.equals(RedPackType.Single.desc())) {
                                        message.setChatType(EMMessage.ChatType.Chat);
                                        message.setAttribute("ChatType", "0");
                                    } else {
                                        message.setChatType(EMMessage.ChatType.GroupChat);
                                        message.setAttribute("ChatType", "1");
                                    }
                                    message.setAttribute("IsRed", true);
                                    message.setAttribute("Num", count + "");
                                    message.setAttribute("IsRedPacket", "1");
                                    message.setAttribute("fromId", App.getInstance().getCurrentUserId());
                                    message.setAttribute("HbId", responseModel.data.getHbId());
                                    message.setAttribute("Balance", amount + "");
                                    message.setAttribute("title", "领取红包");
                                    message.setAttribute("content", content);
                                    App.getInstance();
                                    message.setAttribute("fromNickname", App.user.userName);
                                    App.getInstance();
                                    message.setAttribute("fromAvatar", App.user.userIcon);
                                    message.setAttribute("IsReceive", "0");
                                    message.setAttribute("IsReCallMessage", "0");
                                    EMClient.getInstance().chatManager().sendMessage(message);
                                    SendRedPackActivity.this.finish();
                                    break;
                                // WeChat and Alipay only start payment here; their chat message is
                                // sent later by wxPayResult or payHandler, using the hbId stored
                                // above.
                                case 2:
                                    requestWxPay(responseModel.data.getPayNo());
                                    break;
                                case 3:
                                    requestAliPay(responseModel.data.getPayNo());
                                    break;

                            }


                        } else {
                            ToastUtils.showToast(SendRedPackActivity.this, responseModel.getMessage() + "!");
                        }
                    }
                });
    }

    //刷新用户信息
    private void refreshUserInfo() {
        // Passes the current time in milliseconds as the request argument.
        ServiceFactory.getShopApi()
                .getUserPayInfo(System.currentTimeMillis() + "")
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber<ResponseModel<UUUser>>(SendRedPackActivity.this) {
                    @Override
                    protected void onSuccess(ResponseModel<UUUser> model) {
                        handleUserResult(model);
                    }

                    protected void handleUserResult(ResponseModel<UUUser> model) {
                        // Replaces the in-memory user with model.data.convert(4) and saves it
                        // through SessionManager, so later reads of IsAuthenticate and isSetPayPwd
                        // see the new data.
                        App.getInstance().user = model.data.convert(4);
                        SessionManager.getInstance(getApplicationContext()).saveUser(App.getInstance().user);
                    }
                });
    }

    @Override
    @OnClick({R.id.ll_close, R.id.tv_change_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_close:
                finish();
                break;

            case R.id.tv_change_right:
                // Toggling only flips the flag and redraws the labels and total; the amount text
                // stays, so its meaning switches between total and per pack.
                isLuckyMode = !isLuckyMode;
                refreshMoneyLabels();
                break;
        }
    }

    /**
     * Created anew on each valid submit and dismissed at the end of onPayWaySelected.
     */
    private ChoosePayWaysDialog payWaysDialog;

    /**
     * OnPayWaySelected
     * 选择支付类型
     *
     * @param payWay 1、2:输入支付密码后发送	3:支付宝支付	4:微信支付
     */
    @Override
    public void onPayWaySelected(int payWay) {
        long millions = System.currentTimeMillis();
        switch (payWay) {
            // Choices 1 and 2 both need the pay password; they map to channels 4 and 1, which the
            // popup later sends with.
            case 1:
                payChannel = 4;
                showPayWayDialog(packCount, money, remark, millions + "/" + App.getInstance().getCurrentUserId());
                break;
            case 2:
                payChannel = 1;
                showPayWayDialog(packCount, money, remark, millions + "/" + App.getInstance().getCurrentUserId());
                break;
            // Alipay and WeChat skip the password popup, so the order type is computed here and
            // the request carries an empty password and a channel of 3 or 2.
            case 3://支付宝
                payChannel = 3;
                if (RedPackType.Single.desc().equals(redPackType)) {
                    this.payWay = 1;
                } else {
                    if (isLuckyMode) {
                        this.payWay = 3;
                    } else {
                        this.payWay = 2;
                    }
                }
                sendRedPack(packCount, money, this.payWay, 3, remark, targetId, "");
                break;
            case 4://微信
                if (RedPackType.Single.desc().equals(redPackType)) {
                    this.payWay = 1;
                } else {
                    if (isLuckyMode) {
                        this.payWay = 3;
                    } else {
                        this.payWay = 2;
                    }
                }
                sendRedPack(packCount, money, this.payWay, 2, remark, targetId, "");
                break;
        }
        // Runs for every choice, after the popup or request has started.
        payWaysDialog.dismiss();
    }

    //支付宝调取支付宝课付款
    private void requestAliPay(String payNo) {
        // Fetches a signed order string for the payNo from the send reply; an error or a non-1
        // status hides the loading dialog and shows a toast.
        redPackService.makeZfbSign(App.getInstance().getCurrentUserId(), payNo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<String>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ThrowableExtension.printStackTrace(e);
                ToastUtils.showToast(SendRedPackActivity.this, "网络加载出错了!");
                hideDialog();
            }

            @Override
            public void onNext(ResponseModel<String> responseModel) {
                handleAliPayResult(responseModel);
            }

            public void handleAliPayResult(ResponseModel<String> responseModel) {
                if (responseModel.getCodeStatus() != 1) {
                    ToastUtils.showToast(getApplicationContext(), responseModel.getMessage());
                    hideDialog();
                } else {
                    // The string is kept in a field before the thread starts, and the thread reads
                    // it from there.
                    payOrderInfo = responseModel.data;
                    // payV2 returns only when the payment flow ends, so it runs on a new thread
                    // and hands its result map to payHandler as what 1.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(SendRedPackActivity.this);
                            //调起支付宝支付
                            Map<String, String> result = alipay.payV2(payOrderInfo, true);
                            Message msg = new Message();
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
     * Main-thread EventBus subscriber. Only value 2 sends the chat message; 0, 1 and any other
     * value do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPayResult(ValueHolder event) {
        if (event != null) {
            switch (event.value) {
                case "0":

                    break;
                case "1":

                    break;
                case "2":
                    //发送环信信息
                    sendRedPackMessage();
                    break;
            }
        }
    }

    //发送红包消息给环信,留下记录
    private void sendRedPackMessage() {
        // Builds the same message as the other two success paths from the shared fields, so
        // remark, packCount, money and hbId must still hold this send's values.
        EMMessage message = EMMessage.createTxtSendMessage("【示例商城红包】" + remark, SendRedPackActivity.this.targetId);
        if (redPackType.equals(RedPackType.Single.desc())) {
            message.setChatType(EMMessage.ChatType.Chat);
            message.setAttribute("ChatType", "0");
        } else {
            message.setChatType(EMMessage.ChatType.GroupChat);
            message.setAttribute("ChatType", "1");
        }
        message.setAttribute("IsRed", true);
        message.setAttribute("Num", packCount + "");
        message.setAttribute("IsRedPacket", "1");
        message.setAttribute("fromId", App.getInstance().getCurrentUserId());
        message.setAttribute("HbId", hbId);
        message.setAttribute("Balance", money + "");
        message.setAttribute("title", "领取红包");
        message.setAttribute("content", remark);
        App.getInstance();
        message.setAttribute("fromNickname", App.user.userName);
        App.getInstance();
        message.setAttribute("fromAvatar", App.user.userIcon);
        message.setAttribute("IsReceive", "0");
        message.setAttribute("IsReCallMessage", "0");
        EMClient.getInstance().chatManager().sendMessage(message);
        SendRedPackActivity.this.finish();
    }

    private void requestWxPay(String payNo) {
        // Shows the loading dialog for the prepay request; hideDialog runs on completion, on error
        // and when the reply is handled.
        showDialog();
        redPackService.weixinPayByPayNoAgain(payNo, App.getInstance().getCurrentUserId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<JsonElement>>() {
            @Override
            public void onCompleted() {
                hideDialog();
            }

            @Override
            public void onError(Throwable e) {
                ThrowableExtension.printStackTrace(e);
                ToastUtils.showToast(SendRedPackActivity.this, "网络加载出错!");
                hideDialog();
            }

            @Override
            public void onNext(ResponseModel<JsonElement> responseModel) {
                handleWxPayResult(responseModel);
            }

            public void handleWxPayResult(ResponseModel<JsonElement> responseModel) {
                hideDialog();
                if (responseModel.getCodeStatus() != 1) {
                    ToastUtils.showToast(getApplicationContext(), responseModel.getMessage());
                } else {
                    // The reply data is read as a JSON object of pay parameters; json.get returns
                    // null for a missing key, and getAsString would then throw.
                    JsonObject json = (JsonObject) GsonUtil.fromJson(responseModel.data, JsonObject.class);
                    String appid = json.get("appid").getAsString();
                    String partnerid = json.get("partnerid").getAsString();
                    String prepayid = json.get("prepayid").getAsString();
                    String noncestr = json.get("noncestr").getAsString();
                    String timestamp = json.get("timestamp").getAsString();
                    // The package key is held under another name because package is a Java
                    // keyword.
                    String reserved = json.get("package").getAsString();
                    String sign = json.get("sign").getAsString();

                    // Passes the seven values to WeChatPayUtil.payWithWeChat; the outcome this
                    // screen acts on arrives later through wxPayResult, not here.
                    WeChatPayUtil.payWithWeChat(getApplicationContext(), appid, partnerid, prepayid, noncestr, timestamp, reserved, sign);
                    wxPayStarted = true;
                }
            }
        });
    }

    //获取余额显示
    private void loadBalance() {
        // The balance is read once per opening of the screen; an error or a non-1 reply leaves
        // redPacketBalance at 0.0.
        walletService.getMyFinancing(App.getInstance().getCurrentUserId(), "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<MyFinancingItem>>() {
            @Override
            public void onCompleted() {
                hideDialog();
            }

            @Override
            public void onError(Throwable e) {
                hideDialog();
            }

            @Override
            public void onNext(ResponseModel<MyFinancingItem> responseModel) {
                handleBalanceResult(responseModel);
            }

            public void handleBalanceResult(ResponseModel<MyFinancingItem> responseModel) {
                hideDialog();
                if (responseModel.getCodeStatus() != 1) {
                    ToastUtils.showToast(getApplicationContext(), responseModel.getMessage());
                } else {
                    redPacketBalance = responseModel.data.getRedPacketAmount();
                }
            }
        });
    }
}
