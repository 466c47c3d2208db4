/*
 * Runs the payment screen for a phone recharge order. It reads the phone, recharge id, price and
 * type from the launching Intent, then fetches the user's stored balance and points. The user
 * splits the price among balance, points and one online channel, Alipay or WeChat. The onClick
 * handlers share three fields, balancePayAmount, youDianPayAmount and onlinePayAmount, and
 * recompute them as the balance, points and online parts of totalAmount. Submitting creates the
 * order on the server, first asking for a password when balance or points are spent. The reply
 * either closes the screen, when nothing is left to pay online, or passes the order number to
 * Alipay or WeChat. Alipay results come back through payHandler, and WeChat results through a
 * server query in onResume.
 */
package com.obdenix.uubaoku.module.order.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hll.android.utils.MD5;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.ShopService;
import com.obdenix.uubaoku.api.UuApiService;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.alipay.AuthResult;
import com.obdenix.uubaoku.module.alipay.PayResult;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.widget.InputDialog;
import com.obdenix.uubaoku.module.merchant.activity.MyGradeActivity;
import com.obdenix.uubaoku.module.newmain.view.SmoothCheckBox;
import com.obdenix.uubaoku.module.order.model.RechargeChargeOderBean;
import com.obdenix.uubaoku.module.order.model.RechargeOderBean;
import com.obdenix.uubaoku.util.GsonUtil;
import com.obdenix.uubaoku.util.WeChatPayUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * One activity handles every click on the page itself, so onClick tells the sources apart by view
 * id rather than by separate listeners.
 */
public class RechargeOderActivity extends BaseActivity implements View.OnClickListener{
    private String phone;
    private String rechargeId;
    private String payPrice;
    protected TextView phoneTv;
    protected TextView priceTv;
    protected TextView balanceTv;
    protected TextView payWithBalanceTv;
    protected SmoothCheckBox balanceCheckBox;
    protected LinearLayout balanceContainer;
    protected TextView integralTv;
    protected TextView payWithIntegralTv;
    protected SmoothCheckBox integralCheckBox;
    protected LinearLayout integralContainer;
    protected TextView biliTv;
    protected TextView biliTiaozhuanTv;
    protected SmoothCheckBox alipayCheckBox;
    protected SmoothCheckBox weixinCheckBox;
    protected TextView submitTv;
    //支付密码
    InputDialog passwordDialog;
    /**
     * Stored balance as returned by the server, in yuan; it is the upper limit for
     * balancePayAmount.
     */
    private double balance;
    /**
     * Points the user may spend on this order, not yuan: the handlers divide it by 100 to get a
     * yuan amount.
     */
    private int usableYouDian;
    //在线支付还需支付的金额
    private double onlinePayAmount;
    //需要支付的总金额
    private double totalAmount;
    /**
     * Yuan covered by points; it is multiplied by 100 again when sent, so 1.5 goes out as "150.0".
     */
    private double youDianPayAmount = 0d;
    private double balancePayAmount = 0d;
    /**
     * Time of the last accepted submit tap, in milliseconds; the submit branch ignores taps that
     * come less than 700 ms after it.
     */
    final long[] lastClickTime = {0};
    private final ShopService orderApi = ServiceFactory.getGoodsApi();
    /**
     * Holds the signed order string from the server so the background pay thread can read it after
     * handleResponse returns.
     */
    String payInfo = "";
    /**
     * Created with the no-argument constructor while the activity is built on the main thread, so
     * it runs its messages on that thread. The background Alipay thread can therefore post its
     * result here and still show toasts and start activities.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Case 1 carries the Map returned by PayTask.payV2 in requestAlipay. On
                    // success it opens the detail screen for orderNo, which submitRecharge set
                    // before Alipay was called, and finishes this screen; on any other status the
                    // screen stays so the user can try again.
                    PayResult payResult1 = new PayResult((Map) msg.obj);
                    payResult1.getResult();
                    String resultStatus1 = payResult1.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus1, "9000")) {
                        Toast.makeText(RechargeOderActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(RechargeOderActivity.this, RechargeOderDatilActivity.class);
                        intent.putExtra("oderNo", orderNo);
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(RechargeOderActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 2:
                    // Case 2 expects an authorization result map; it only shows a toast with the
                    // auth code and changes no payment state.
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000")
                            && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(RechargeOderActivity.this, "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()),
                                Toast.LENGTH_SHORT).show();

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(RechargeOderActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Set from the create-order reply in submitRecharge; the Alipay handler, the WeChat query and
     * the detail screen all use this value.
     */
    private String orderNo;
    private double youDianRatio;
    private final UuApiService rechargeApi = ServiceFactory.getMainApi();
    /**
     * Set once the WeChat app has been launched; while it is true, every onResume asks the server
     * whether the order was paid.
     */
    private boolean waitingForWxResult;
    /**
     * 充值类型
     */
    private String rechargeType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_oder;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // All four extras come from the screen that starts this one; payPrice must be a number
        // string, since it is parsed next.
        phone= getIntent().getStringExtra("phone");
        rechargeId=getIntent().getStringExtra("RechargeID");
        payPrice=getIntent().getStringExtra("payPrice");
        rechargeType=getIntent().getStringExtra("rechargeType");
        // totalAmount has to be set before loadRechargeInfo runs, because its reply compares the
        // balance against it. A missing payPrice makes parseDouble throw NullPointerException, and
        // non-numeric text makes it throw NumberFormatException.
        totalAmount=Double.parseDouble(payPrice);
        setupActionBar();
        // Views must exist before loadRechargeInfo, since its reply writes straight into
        // balanceTv, integralTv and the checkboxes.
        initViews();
        loadRechargeInfo();
    }

    private void setupActionBar() {
        showActionBar(true);
        setTitle("支付");
        setLeftIcon(R.drawable.ic_show_back, v -> finish());
    }
    private void initViews() {
        phoneTv= (TextView) findViewById(R.id.tet_phone);
        priceTv= (TextView) findViewById(R.id.tet_price);
        balanceTv= (TextView) findViewById(R.id.tet_balanceTv);
        payWithBalanceTv= (TextView) findViewById(R.id.tet_payWithBalanceTv);
        balanceCheckBox= (SmoothCheckBox) findViewById(R.id.img_payWithBalanceCheckIv);
        // The two funding boxes, the two online boxes and submit all send their clicks to onClick;
        // only the level-link text gets its own listener.
        balanceCheckBox.setOnClickListener(this);
        balanceContainer= (LinearLayout) findViewById(R.id.lay_payWithBalanceContainerLL);
        integralTv= (TextView) findViewById(R.id.tet_integralTv);
        payWithIntegralTv= (TextView) findViewById(R.id.tet_payWithIntegralTv);
        integralCheckBox= (SmoothCheckBox) findViewById(R.id.img_payWithIntegralCheckIv);
        integralCheckBox.setOnClickListener(this);
        integralContainer= (LinearLayout) findViewById(R.id.lay_payWithIntegralContainerLL);
        biliTv=(TextView)findViewById(R.id.tet_bili);
        biliTiaozhuanTv= (TextView) findViewById(R.id.tet_bili_tiaozhuan);
        alipayCheckBox= (SmoothCheckBox) findViewById(R.id.butZhiFuBao);
        alipayCheckBox.setOnClickListener(this);
        weixinCheckBox= (SmoothCheckBox) findViewById(R.id.butWeiXin);
        weixinCheckBox.setOnClickListener(this);
        submitTv= (TextView) findViewById(R.id.tet_pay_submit);
        submitTv.setOnClickListener(this);
        phoneTv.setText(phone);
        priceTv.setText(payPrice+"元");
        // Opens the level screen with type 1, where the user can see the level that sets how many
        // points may be spent.
        biliTiaozhuanTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(RechargeOderActivity.this, MyGradeActivity.class);
                intent.putExtra("type",1);
                startActivity(intent);
            }
        });

    }
    /**
     * Fetches the settlement data for this user, phone and recharge id on the IO scheduler and
     * handles it on the main thread. From the reply it sets the starting split, with balance
     * preferred, before the user touches any checkbox.
     */
    private void loadRechargeInfo() {
        Subscription subscription=rechargeApi.settleChargeOrder(App.getInstance().getCurrentUserId(),phone,rechargeId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ResponseModel<RechargeOderBean>>() {
                    @Override
                    public void onCompleted() {
                        RechargeOderActivity.this.hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(App.getContext(), "加载出错了");
                    }

                    @Override
                    public void onNext(ResponseModel<RechargeOderBean> data) {
                        handleResponse(data);
                    }

                    // The server signals success with code status 1; any other code only shows the
                    // server message and leaves every amount at zero.
                    private void handleResponse(ResponseModel<RechargeOderBean> dataResponse) {
                        if (dataResponse.getCodeStatus() == 1) {
                            balance=dataResponse.data.getBalance();
                            // The points limit is the point count times the level ratio, cut down
                            // to a whole number by the int cast. For example, 333 points at ratio
                            // 0.3 gives 99.9, which becomes 99.
                            usableYouDian= (int) (dataResponse.data.getYouDian()*dataResponse.data.getYouDianRatio());
                            youDianRatio=dataResponse.data.getYouDianRatio();
                            balanceTv.setText("(当前囤货金：¥"+balance+")");
                            integralTv.setText("(当前优点："+ dataResponse.data.getYouDian()+")");
                            biliTv.setText("您的等级最多可用商品金额"+dataResponse.data.getYouDianRatio()*100+"%的优点;");
                            // When the balance covers the whole price, it pays everything and
                            // onlinePayAmount keeps its starting 0, so no online box is ticked.
                            // For example, a price of 50 and a balance of 80 give 50 from balance.
                            if(balance>= totalAmount){   // 囤货金 >= 需要支付
                                balanceCheckBox.setChecked(true);
                                balancePayAmount= totalAmount;
                                payWithBalanceTv.setText("￥" + balancePayAmount);
                            }else{      //囤货金小于金额，剩余部分在线支付
                                // When the balance is short, all of it is used and the rest goes
                                // to Alipay by default. For example, a price of 50 and a balance
                                // of 30 give 30 from balance and 20 online.
                                balanceCheckBox.setChecked(true);
                                alipayCheckBox.setChecked(true);
                                balancePayAmount= balance;
                                payWithBalanceTv.setText("￥" + balancePayAmount);
                                onlinePayAmount=totalAmount-balance;
                            }
                        }else{
                            ToastUtils.showToast(getApplicationContext(), dataResponse.getMessage());
                        }
                    }
                });
        // The subscription is kept in rxSubscriptions, which is inherited from BaseActivity.
        rxSubscriptions.add(subscription);
    }
    /**
     * Creates the recharge order on the server. Callers pass the balance amount as ye, the points
     * count as dianQuan, the MD5 of the typed password (or an empty string) as dianQuanPwd, and
     * the online amount as zhiFuBao. The request itself names no online channel; the reply handler
     * picks Alipay or WeChat by reading alipayCheckBox.
     */
    private void submitRecharge(String ye,String dianQuan,String dianQuanPwd,String zhiFuBao) {
        rechargeApi.createChargeOrder(App.getInstance().getCurrentUserId(),rechargeId,phone,payPrice,ye,dianQuan,dianQuanPwd,zhiFuBao,rechargeType)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ResponseModel<RechargeChargeOderBean>>() {
                    @Override
                    public void onCompleted() {
                        RechargeOderActivity.this.hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(App.getContext(), "加载出错了");
                    }

                    @Override
                    public void onNext(ResponseModel<RechargeChargeOderBean> data) {
                        handleResponse(data);
                    }

                    private void handleResponse(ResponseModel<RechargeChargeOderBean> dataResponse) {
                        if (dataResponse.getCodeStatus() == 1) {
                            // orderNo must be stored before any branch below, since the success
                            // screen, payHandler and queryPayResult all read this field.
                            orderNo=dataResponse.data.getOrderNo();
                            // The online part is rounded to cents before the test, so tiny double
                            // leftovers count as fully paid. For example, 0.004 yuan becomes
                            // round(0.4) = 0 and goes straight to the success screen.
                            if(Math.round(onlinePayAmount*100)<=0){
                                passwordDialog.dismiss();
                                ToastUtils.showToast(App.getContext(), "支付成功！");
                                Intent intent = new Intent(RechargeOderActivity.this, RechargeOderDatilActivity.class);
                                intent.putExtra("oderNo", orderNo);
                                startActivity(intent);
                                finish();
                            }else{
                                // When Alipay is not ticked, WeChat is used, because the checkbox
                                // handlers keep at most one of the two ticked.
                                if (alipayCheckBox.isChecked()){
                                    requestAlipay(dataResponse.data.getOrderNo());
                                }else {
                                    requestWxPay(dataResponse.data.getOrderNo());
                                }
                            }
                        }else{
                            ToastUtils.showToast(getApplicationContext(), dataResponse.getMessage());
                        }
                    }
                });
    
    }
    /**
     * Each branch flips the tapped box and then recomputes the three amount fields and their
     * labels from totalAmount, balance and usableYouDian. The order of the balance and points
     * boxes matters: whichever is already ticked shapes how much the newly ticked one takes.
     */
    @Override
    public void onClick(View view) {
        //囤货金按钮
        if(view.getId()==R.id.img_payWithBalanceCheckIv){
            // Ticking balance. If points are also ticked, the points share is worked out first and
            // balance covers what remains; otherwise balance alone is set against the price.
            if (!balanceCheckBox.isChecked()){
                //囤货金勾选
                balanceCheckBox.setChecked(true);
                //优点一起勾选
                if (integralCheckBox.isChecked()){
                    // Points are turned into yuan at 100 points per yuan, so 150 usable points
                    // give 1.5.
                    youDianPayAmount= usableYouDian/100d;
                        //优点取优点可用
                        if(youDianPayAmount>=totalAmount){
                            // When both points and balance could each pay the whole price, the
                            // points are dropped and balance pays everything. For example, a price
                            // of 10 with 12 yuan of points and a balance of 20 gives 10 from
                            // balance, 0 from points and 0 online.
                            if(balance>=totalAmount){
                                //囤货金足够支付，不使用优点
                                integralCheckBox.setChecked(false);
                                youDianPayAmount=0d;
                                payWithIntegralTv.setText((int) youDianPayAmount * 100 + "(" + youDianPayAmount + "元)");
                                balancePayAmount=totalAmount-youDianPayAmount;
                                payWithBalanceTv.setText("￥" + balancePayAmount);
                                onlinePayAmount=totalAmount-youDianPayAmount-balancePayAmount;
                                // This block repeats across the handlers. If an online remainder
                                // is left and no channel is ticked, Alipay is ticked; if one
                                // channel is ticked, the other is cleared. With no remainder, both
                                // channels are cleared.
                                if (totalAmount-balancePayAmount-youDianPayAmount>0){
                                    if (!alipayCheckBox.isChecked() && !weixinCheckBox.isChecked()){
                                        alipayCheckBox.setChecked(true);
                                    }else if(alipayCheckBox.isChecked()){
                                        weixinCheckBox.setChecked(false);
                                    }else if (weixinCheckBox.isChecked()){
                                        alipayCheckBox.setChecked(false);
                                    }
                                }else {
                                    alipayCheckBox.setChecked(false);
                                    weixinCheckBox.setChecked(false);
                                }
                            }else{
                                //如果优点 》=需要支付  并且囤货金小于需要支付
                                balancePayAmount= balance;
                                payWithBalanceTv.setText("￥" + balancePayAmount);
                                //如果需要支付-囤货金 大于 可用优点，剩余部分在线支付
                                if(totalAmount-balancePayAmount>youDianPayAmount){
                                    payWithIntegralTv.setText(Math.round(youDianPayAmount * 100) + "(" + youDianPayAmount + "元)");
                                    onlinePayAmount=totalAmount-balancePayAmount-youDianPayAmount;
                                    if (totalAmount-balancePayAmount-youDianPayAmount>0){
                                        if (!alipayCheckBox.isChecked() && !weixinCheckBox.isChecked()){
                                            alipayCheckBox.setChecked(true);
                                        }else if(alipayCheckBox.isChecked()){
                                            weixinCheckBox.setChecked(false);
                                        }else if (weixinCheckBox.isChecked()){
                                            alipayCheckBox.setChecked(false);
                                        }
                                    }else {
                                        alipayCheckBox.setChecked(false);
                                        weixinCheckBox.setChecked(false);
                                    }
                                }else{
                                    //如果需要支付-囤货金 不大于 可用优点，优点支付剩余部分
                                    youDianPayAmount=totalAmount-balancePayAmount;
                                    payWithIntegralTv.setText(Math.round(youDianPayAmount * 100) + "(" + youDianPayAmount + "元)");
                                    onlinePayAmount=totalAmount-balancePayAmount-youDianPayAmount;
                                    if (totalAmount-balancePayAmount-youDianPayAmount>0){
                                        if (!alipayCheckBox.isChecked() && !weixinCheckBox.isChecked()){
                                            alipayCheckBox.setChecked(true);
                                        }else if(alipayCheckBox.isChecked()){
                                            weixinCheckBox.setChecked(false);
                                        }else if (weixinCheckBox.isChecked()){
                                            alipayCheckBox.setChecked(false);
                                        }
                                    }else {
                                        alipayCheckBox.setChecked(false);
                                        weixinCheckBox.setChecked(false);
                                    }
                                }
                            }
                        }else{
                            //如果优点 <需要支付   首先优点全部消耗
                            //囤货金 >= 需要支付-优点
                            if(balance>=totalAmount-youDianPayAmount){
                                balancePayAmount=totalAmount-youDianPayAmount;
                                payWithIntegralTv.setText(Math.round(youDianPayAmount * 100) + "(" + youDianPayAmount + "元)");
                                payWithBalanceTv.setText("￥" + balancePayAmount);
                                onlinePayAmount=totalAmount-balancePayAmount-youDianPayAmount;
                                if (totalAmount-balancePayAmount-youDianPayAmount>0){
                                    if (!alipayCheckBox.isChecked() && !weixinCheckBox.isChecked()){
                                        alipayCheckBox.setChecked(true);
                                    }else if(alipayCheckBox.isChecked()){
                                        weixinCheckBox.setChecked(false);
                                    }else if (weixinCheckBox.isChecked()){
                                        alipayCheckBox.setChecked(false);
                                    }
                                }else {
                                    alipayCheckBox.setChecked(false);
                                    weixinCheckBox.setChecked(false);
                                }
                            }else{ //囤货金小于 需要支付-优点
                                    // The balance is short of the remainder too, so all of it is
                                    // used and an online channel takes the rest. For example, a
                                    // price of 10, 1.5 yuan of points and a balance of 3 leave 5.5
                                    // online.
                                    balancePayAmount= balance;
                                    payWithIntegralTv.setText(Math.round(youDianPayAmount * 100) + "(" + youDianPayAmount + "元)");
                                    payWithBalanceTv.setText("￥" + balancePayAmount);
                                    onlinePayAmount=totalAmount-balancePayAmount-youDianPayAmount;
                                    if (totalAmount-balancePayAmount-youDianPayAmount>0){
                                        if (!alipayCheckBox.isChecked() && !weixinCheckBox.isChecked()){
                                            alipayCheckBox.setChecked(true);
                                        }else if(alipayCheckBox.isChecked()){
                                            weixinCheckBox.setChecked(false);
                                        }else if (weixinCheckBox.isChecked()){
                                            alipayCheckBox.setChecked(false);
                                        }
                                    }else {
                                        alipayCheckBox.setChecked(false);
                                        weixinCheckBox.setChecked(false);
                                    }
                            }

                        }
                }else {
                    //优点不勾选
                    integralCheckBox.setChecked(false);
                    // With points unticked, their amount is reset to 0 so the online formulas
                    // below need not check the box state.
                    youDianPayAmount=0d;
                    payWithIntegralTv.setText("0(" + youDianPayAmount + "元)");
                    //囤货金 >= 需要支付
                    if(balance>= totalAmount){
                       //囤货金全额支付
                        balanceCheckBox.setChecked(true);
                        // A balance at least as large as the price pays everything, so both online
                        // boxes are cleared.
                        balancePayAmount= totalAmount;
                        payWithBalanceTv.setText("￥" + balancePayAmount);
                        onlinePayAmount=totalAmount-balancePayAmount-youDianPayAmount;
                        alipayCheckBox.setChecked(false);
                        weixinCheckBox.setChecked(false);
                    }else{
                        balancePayAmount= balance;                 //囤货金小于需要支付
                        payWithBalanceTv.setText("￥" + balancePayAmount);
                        // Here the remainder is the price minus the whole balance. For example, a
                        // price of 50 and a balance of 30 leave 20 online.
                        onlinePayAmount=totalAmount-balance;
                        if (!alipayCheckBox.isChecked() && !weixinCheckBox.isChecked()){
                            alipayCheckBox.setChecked(true);
                        }else if(alipayCheckBox.isChecked()){
                            weixinCheckBox.setChecked(false);
                        }else if (weixinCheckBox.isChecked()){
                            alipayCheckBox.setChecked(false);
                        }
                    }
                }
            }else {
                //囤货金不应用
                    balanceCheckBox.setChecked(false);
                    // Unticking balance moves its whole share online, keeping any points share,
                    // and makes sure one online channel is ticked.
                    balancePayAmount= 0d;
                    payWithBalanceTv.setText("￥" + balancePayAmount);
                    onlinePayAmount=totalAmount-balancePayAmount-youDianPayAmount;
                if (!alipayCheckBox.isChecked() && !weixinCheckBox.isChecked()){
                    alipayCheckBox.setChecked(true);
                }else if(alipayCheckBox.isChecked()){
                    weixinCheckBox.setChecked(false);
                }else if (weixinCheckBox.isChecked()){
                    alipayCheckBox.setChecked(false);
                }
            }
          //优点按钮
        } else if (view.getId()==R.id.img_payWithIntegralCheckIv){
            if (!integralCheckBox.isChecked()){
                //优点勾选
                integralCheckBox.setChecked(true);
                // Ticking points takes the usable points in yuan and then caps them at the price
                // in the next branch.
                youDianPayAmount= usableYouDian/100d;
                //如果可用优点 》= 需要支付
                if(youDianPayAmount>=totalAmount){
                    //优点取需要支付
                    youDianPayAmount=totalAmount;
                    // The label shows points as yuan times 100. For example, a price of 10 is
                    // shown as 1000 points.
                    payWithIntegralTv.setText(Math.round(totalAmount * 100) + "(" + totalAmount + "元)");
                    balancePayAmount=0d;
                    payWithBalanceTv.setText("￥" + balancePayAmount);
                    // Points alone pay the whole price, so balance and both online boxes are
                    // cleared and nothing is left online.
                    balanceCheckBox.setChecked(false);
                    weixinCheckBox.setChecked(false);
                    alipayCheckBox.setChecked(false);
                    onlinePayAmount=0d;
                }else{
                    //可用优点 小于 需要支付
                    payWithIntegralTv.setText(Math.round(youDianPayAmount * 100) + "(" + youDianPayAmount + "元)");
                    //囤货金选中
                    if (balanceCheckBox.isChecked()){
                        //囤货金》 需要支付-优点
                        if(balance>=totalAmount-youDianPayAmount){
                            // Balance tops up exactly the gap that points leave, so nothing
                            // remains online and both channels are cleared.
                            balancePayAmount=totalAmount-youDianPayAmount;
                            payWithBalanceTv.setText("￥" + balancePayAmount);
                            alipayCheckBox.setChecked(false);
                            weixinCheckBox.setChecked(false);
                        }else{
                            //囤货金小于 需要支付-优点
                            balancePayAmount=balance;
                            payWithBalanceTv.setText("￥" + balancePayAmount);
                            if (totalAmount-balancePayAmount-youDianPayAmount>0){
                                if (!alipayCheckBox.isChecked() && !weixinCheckBox.isChecked()){
                                    alipayCheckBox.setChecked(true);
                                }else if(alipayCheckBox.isChecked()){
                                    weixinCheckBox.setChecked(false);
                                }else if (weixinCheckBox.isChecked()){
                                    alipayCheckBox.setChecked(false);
                                }
                            }else{
                                alipayCheckBox.setChecked(false);
                                weixinCheckBox.setChecked(false);
                            }


                        }

                    }else{
                        //囤货金未选择
                        balancePayAmount=0d;
                        payWithBalanceTv.setText("￥" + balancePayAmount);
                        if (totalAmount-balancePayAmount-youDianPayAmount>0){
                            if (!alipayCheckBox.isChecked() && !weixinCheckBox.isChecked()){
                                alipayCheckBox.setChecked(true);
                            }else if(alipayCheckBox.isChecked()){
                                weixinCheckBox.setChecked(false);
                            }else if (weixinCheckBox.isChecked()){
                                alipayCheckBox.setChecked(false);
                            }
                        }else{
                            alipayCheckBox.setChecked(false);
                            weixinCheckBox.setChecked(false);
                        }
                    }
                    // Computed after the branches, so the remainder matches whichever balance
                    // amount was chosen above.
                    onlinePayAmount=totalAmount-balancePayAmount-youDianPayAmount;
                }
            }else{
                //优点不勾选
                integralCheckBox.setChecked(false);
                // Unticking points drops their share; a ticked balance then takes the price or the
                // whole balance, whichever is smaller.
                youDianPayAmount=0d;
                payWithIntegralTv.setText("0(" + youDianPayAmount + "元)");
                if (balanceCheckBox.isChecked()){
                    //囤货金选中
                        balancePayAmount=Math.min(balance,totalAmount);
                        payWithBalanceTv.setText("￥" + balancePayAmount);
                    if (totalAmount-balancePayAmount-youDianPayAmount>0){
                        if (!alipayCheckBox.isChecked() && !weixinCheckBox.isChecked()){
                            alipayCheckBox.setChecked(true);
                        }else if(alipayCheckBox.isChecked()){
                            weixinCheckBox.setChecked(false);
                        }else if (weixinCheckBox.isChecked()){
                            alipayCheckBox.setChecked(false);
                        }
                    }else {
                        alipayCheckBox.setChecked(false);
                        weixinCheckBox.setChecked(false);
                    }
                        // With balance unticked, onlinePayAmount is not recomputed in the else
                        // branch below and keeps its earlier value.
                        onlinePayAmount=totalAmount-balancePayAmount-youDianPayAmount;
                    }else{
                    //囤货金未选择
                    balancePayAmount=0d;
                    payWithBalanceTv.setText("￥" + balancePayAmount);
                    if (totalAmount-balancePayAmount-youDianPayAmount>0){
                        if (!alipayCheckBox.isChecked() && !weixinCheckBox.isChecked()){
                            alipayCheckBox.setChecked(true);
                        }else if(alipayCheckBox.isChecked()){
                            weixinCheckBox.setChecked(false);
                        }else if (weixinCheckBox.isChecked()){
                            alipayCheckBox.setChecked(false);
                        }
                    }else{
                        alipayCheckBox.setChecked(false);
                        weixinCheckBox.setChecked(false);
                    }
                    }

            }
        }else if(view.getId()==R.id.butZhiFuBao) {                 //支付宝按钮
            if (alipayCheckBox.isChecked()) {
                //取消支付宝，还需在线支付时改选微信
                alipayCheckBox.setChecked(false);
                // The test uses the stored remainder from before this tap; WeChat takes over only
                // if something was still owed online.
                if (onlinePayAmount>0) {
                    weixinCheckBox.setChecked(true);
                }else {
                    weixinCheckBox.setChecked(false);
                }
                onlinePayAmount=totalAmount-balancePayAmount-youDianPayAmount;
                payWithIntegralTv.setText(Math.round(youDianPayAmount * 100) + "(" + youDianPayAmount + "元)");
                payWithBalanceTv.setText("￥" + balancePayAmount);
            }else{
                // Ticking Alipay when nothing is left online moves the whole price online. Both
                // funding boxes are cleared and their amounts reset, so a price of 10 becomes 10
                // online.
                if(onlinePayAmount==0){
                    //囤货金和优点已全额支付，改为全部在线支付
                    alipayCheckBox.setChecked(true);
                    weixinCheckBox.setChecked(false);
                    balanceCheckBox.setChecked(false);
                    integralCheckBox.setChecked(false);
                    onlinePayAmount=totalAmount;
                    youDianPayAmount=0d;
                    balancePayAmount=0d;
                    payWithIntegralTv.setText((int) youDianPayAmount * 100 + "(" + youDianPayAmount + "元)");
                    payWithBalanceTv.setText("￥" + balancePayAmount);
                }else{
                    //自动添加支付宝金额
                    alipayCheckBox.setChecked(true);
                    weixinCheckBox.setChecked(false);
                    onlinePayAmount=totalAmount-balancePayAmount-youDianPayAmount;
                    payWithIntegralTv.setText(Math.round(youDianPayAmount * 100) + "(" + youDianPayAmount + "元)");
                    payWithBalanceTv.setText("￥" + balancePayAmount);
                }
            }
        }else if(view.getId()==R.id.butWeiXin) {                  //微信按钮
            if (weixinCheckBox.isChecked()) {
                //取消微信，还需在线支付时改选支付宝
                weixinCheckBox.setChecked(false);
                // The same swap as the Alipay branch, mirrored: unticking WeChat moves any
                // remainder to Alipay.
                if (onlinePayAmount>0) {
                    alipayCheckBox.setChecked(true);
                }else {
                    alipayCheckBox.setChecked(false);
                }
                onlinePayAmount=totalAmount-balancePayAmount-youDianPayAmount;
                payWithIntegralTv.setText(Math.round(youDianPayAmount * 100) + "(" + youDianPayAmount + "元)");
                payWithBalanceTv.setText("￥" + balancePayAmount);
            }else{
                //囤货金和优点已全额支付，改为全部在线支付
               if(onlinePayAmount==0){
                   weixinCheckBox.setChecked(true);
                   alipayCheckBox.setChecked(false);
                   balanceCheckBox.setChecked(false);
                   integralCheckBox.setChecked(false);
                   onlinePayAmount=totalAmount;
                   youDianPayAmount=0d;
                   balancePayAmount=0d;
                   payWithIntegralTv.setText((int) youDianPayAmount * 100 + "(" + youDianPayAmount + "元)");
                   payWithBalanceTv.setText("￥" + balancePayAmount);
               }else{
                   weixinCheckBox.setChecked(true);
                   alipayCheckBox.setChecked(false);
                   onlinePayAmount=totalAmount-balancePayAmount-youDianPayAmount;
                   payWithIntegralTv.setText(Math.round(youDianPayAmount * 100) + "(" + youDianPayAmount + "元)");
                   payWithBalanceTv.setText("￥" + balancePayAmount);
               }
            }

        }else if(view.getId()==R.id.tet_pay_submit) {               //立即支付
            // Debounce: a tap at 1500 ms after an accepted tap at 1000 ms is ignored, since 500 is
            // less than 700.
            if (System.currentTimeMillis() - lastClickTime[0] < 700) {
                return;
            }
            lastClickTime[0] = System.currentTimeMillis();
            //有囤货金或优点支付
            if(balanceCheckBox.isChecked()||integralCheckBox.isChecked()){
                //使用了囤货金或优点，需要输入支付密码
                if (balancePayAmount!=0||youDianPayAmount!=0){
                    passwordDialog = new InputDialog(this);
                    passwordDialog.setCancelable(false);
                    passwordDialog.setTitle("请输入支付密码");
                    passwordDialog.setMessage("支付密码默认为登陆密码");
                    passwordDialog.setupInput(null, null, InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT, false);
                    passwordDialog.setCancelButton("取消", cancelView -> {
                        passwordDialog.setInputText("");
                        passwordDialog.dismiss();
                    });
                    passwordDialog.setConfirmButton("确定", (confirmView, text) -> {
                        // The amounts are sent as their double string forms, for example 8.5
                        // becomes "8.5" and 1.5 yuan of points becomes "150.0". The password is
                        // sent only as its MD5 hash. The dialog stays open until submitRecharge
                        // dismisses it when nothing remains online.
                        submitRecharge(balancePayAmount+"",youDianPayAmount*100+"", MD5.MD5Encode(text),onlinePayAmount+"");
                    });
                    passwordDialog.show();
                }else{
                    if (!alipayCheckBox.isChecked() && !weixinCheckBox.isChecked()) {
                        //微信与支付宝都没选择  提示选择在线支付
                        ToastUtils.showToast(App.getContext(), "请选择在线支付方式！");
                        return;
                    } else if (alipayCheckBox.isChecked()) {
                        // Both channel branches send the same arguments, because the channel is
                        // chosen after the order exists, in submitRecharge's reply.
                        submitRecharge(balancePayAmount+"",youDianPayAmount*100+"","",onlinePayAmount+"");
                    } else if (weixinCheckBox.isChecked()) {
                        submitRecharge(balancePayAmount+"",youDianPayAmount*100+"","",onlinePayAmount+"");
                    }
                }

                //两者都没选
            }else{
                // With neither balance nor points ticked, the whole price must be paid online, so
                // a channel is required.
                if (!alipayCheckBox.isChecked() && !weixinCheckBox.isChecked()) {
                    //微信与支付宝都没选择  提示选择支付方式
                    ToastUtils.showToast(App.getContext(), "请选择支付方式！");
                    return;
                } else if (alipayCheckBox.isChecked()) {
                    submitRecharge(balancePayAmount+"",youDianPayAmount*100+"","",onlinePayAmount+"");
                } else if (weixinCheckBox.isChecked()) {
                    submitRecharge(balancePayAmount+"",youDianPayAmount*100+"","",onlinePayAmount+"");
                }
            }
        }

    }



    @Override
    protected void onResume() {
        super.onResume();
        // The WeChat app returns control by resuming this activity, so the payment result is
        // checked here rather than through a callback.
        if (waitingForWxResult) {
            //从微信支付返回后查询支付结果
            queryPayResult();
        }
    }
        /**
        * 从服务器查询微信支付结果
        * */
    private void queryPayResult() {
        // Asks the server whether the WeChat payment for orderNo succeeded. Only code status 1
        // opens the detail screen; other codes and errors leave the screen as it is, and the next
        // resume asks again.
        orderApi.isWeixinPaySuccess(orderNo, App.getInstance().getCurrentUserId())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ResponseModel<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResponseModel<String> data) {
                        handleResponse(data);
                    }

                    private void handleResponse(ResponseModel<String> dataResponse) {
                        if (dataResponse.getCodeStatus() == 1) {
                            Intent intent = new Intent(RechargeOderActivity.this, RechargeOderDatilActivity.class);
                            intent.putExtra("oderNo", orderNo);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
    }
    /**
     * 请求微信支付接口
     *
     * @param orderId 订单ID
     */
    private void requestWxPay(String orderId) {
        // The loading dialog is hidden on completion, on error or on a non-1 code.
        showDialog();
        orderApi.weixinPay(orderId, App.getInstance().getCurrentUserId(), "0")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ResponseModel<JsonElement>>() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(App.getContext(), "出错了");
                        hideDialog();
                    }

                    @Override
                    public void onNext(ResponseModel<JsonElement> data) {
                        handleResponse(data);
                    }

                    private void handleResponse(ResponseModel<JsonElement> dataResponse) {
                        if (dataResponse.getCodeStatus() != 1) {
                            ToastUtils.showToast(getApplicationContext(), dataResponse.getMessage());
                            hideDialog();
                            return;
                        }
                        // The reply data is re-read as a JSON object, and each of the seven named
                        // keys must be present, since get returns null for a missing member and
                        // getAsString would then throw.
                        JsonObject wxOrder = GsonUtil.fromJson(dataResponse.data, JsonObject.class);
                        WeChatPayUtil.payWithWeChat(getApplicationContext(),
                                wxOrder.get("appid").getAsString(),
                                wxOrder.get("partnerid").getAsString(),
                                wxOrder.get("prepayid").getAsString(),
                                wxOrder.get("noncestr").getAsString(),
                                wxOrder.get("timestamp").getAsString(),
                                wxOrder.get("package").getAsString(),
                                wxOrder.get("sign").getAsString());
                        //等待微信支付的结果
                        waitingForWxResult = true;
                    }
                });
    }
    /**
     * 请求支付宝
     *
     * @param orderId 订单ID
     */
    private void requestAlipay(String orderId) {
        // Asks the server to sign the order for Alipay; the signed string returned in data is what
        // PayTask needs.
        orderApi.makeZfbOrderSign(App.getInstance().getCurrentUserId(), orderId, "0")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ResponseModel<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(App.getContext(), "出错了");
                        hideDialog();
                    }

                    @Override
                    public void onNext(ResponseModel<String> data) {
                        handleResponse(data);
                    }

                    private void handleResponse(ResponseModel<String> dataResponse) {
                        if (dataResponse.getCodeStatus() != 1) {
                            ToastUtils.showToast(getApplicationContext(), dataResponse.getMessage());
                            hideDialog();
                            return;
                        }
                        payInfo = dataResponse.data;
                        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its
                        // result map goes to payHandler as message 1, which is handled on the main
                        // thread.
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(RechargeOderActivity.this);
                                Map<String, String> result = alipay.payV2(payInfo, true);

                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = result;
                                payHandler.sendMessage(msg);
                            }
                        };
                        // 在子线程中调用支付
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }
                });
    }

}
