/*
 * Runs the checkout screen for a dine-in order. It loads the order's settlement data for the order
 * id passed in the intent and lists its goods. The user can switch the tunhuo balance and youdian
 * points on or off as deductions, and pick platform and shop coupons. requestSettleInfo fills
 * orderSettle, and showSettleInfo derives the deduction caps; on the first load only, it switches
 * both deductions on. toggleTunhuo, toggleYoudian and refreshPayAmount keep payAmount and the
 * labels in step with the useTunhuo and useYoudian flags. startPayment validates the phone, asks
 * for a pay password when nothing is left to pay online, and hands off to createOrder, whose reply
 * opens either the online-pay screen or the result screen.
 */
package com.obdenix.uubaoku.module.catering.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.callback.PayListener;
import com.base.widget.PayPopup;
import com.blankj.utilcode.util.SpanUtils;
import com.hll.android.utils.StringUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.CateringApi;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.holder.TitleHolder;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.Enum.CodeType;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.catering.adapter.CateringLocaleOrderCartAdapter;
import com.obdenix.uubaoku.module.catering.model.CateringDianCanOrderSettle;
import com.obdenix.uubaoku.module.catering.model.CateringPayOrder;
import com.obdenix.uubaoku.module.merchant.activity.MyGradeActivity;
import com.obdenix.uubaoku.module.my.activity.PayPwdSettingActivity;
import com.obdenix.uubaoku.navigation.CouponUtils;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.DoubleMath;
import com.obdenix.uubaoku.util.NumberFormatter;
import com.obdenix.uubaoku.util.ToastUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * All click handlers, network callbacks and the EventBus subscriber run on the main thread and
 * share the mutable fields below, so every amount field reflects whichever handler wrote it last.
 */
public class CateringVerifSettleActivity extends BaseActivity {
    private CateringApi apiService = ServiceFactory.getConfigApi();
    private DecimalFormat priceFormat = new DecimalFormat("0.00");
    /**
     * Null until the first successful settlement response. The coupon screens' results overwrite
     * its coupon lists, reduction and order amount in place.
     */
    private CateringDianCanOrderSettle orderSettle;
    private String orderId;
    private Context context;
    /**
     * The adapter keeps this same list object, so handleSettle clears and refills it rather than
     * replacing it; assigning a new list would leave the adapter showing stale rows.
     */
    private List<CateringDianCanOrderSettle.GoodsListBean> goodsList;
    private CateringLocaleOrderCartAdapter cartAdapter;
    @BindView(R.id.rv_catering_verifsettle_goodinfo)
    RecyclerView rvCateringVerifsettleGoodinfo;
    @BindView(R.id.tv_catering_verifsettle_dianpu)
    TextView tvCateringVerifsettleDianpu;
    @BindView(R.id.et_catering_locale_user_name)
    EditText etCateringLocaleUserName;
    @BindView(R.id.tv_catering_verifsettle_dianpuname)
    TextView tvCateringVerifsettleDianpuname;
    @BindView(R.id.tv_catering_verifsettle_uppayscale)
    TextView tvCateringVerifsettleUppayscale;
    @BindView(R.id.tv_catering_verifsettle_youdianpercent)
    TextView tvCateringVerifsettleYoudianpercent;
    @BindView(R.id.rl_platform)
    RelativeLayout rlPlatform;
    @BindView(R.id.rl_shop)
    RelativeLayout rlShop;
    @BindView(R.id.iv_platform_coupon_arrow)
    ImageView ivPlatformCouponArrow;
    @BindView(R.id.iv_merchant_coupon_arrow)
    ImageView ivMerchantCouponArrow;

    @BindView(R.id.tv_catering_verifsettle_reduceresult)
    TextView tvCateringVerifsettleReduceresult;
    @BindView(R.id.tv_catering_verifsettle_alreadyreduce)
    TextView tvCateringVerifsettleAlreadyreduce;
    @BindView(R.id.ll_catering_locale_tunhuojin)
    LinearLayout llCateringLocaleTunhuojin;
    @BindView(R.id.tv_catering_verifsettle_tunhuobalance)
    TextView tvCateringVerifsettleTunhuobalance;
    @BindView(R.id.tv_catering_verifsettle_tunhuobalance_available)
    TextView tvCateringVerifsettleTunhuobalanceAvailable;
    @BindView(R.id.ll_catering_locale_youdian)
    LinearLayout llCateringLocaleYoudian;
    @BindView(R.id.tv_catering_verifsettle_youdianbalance)
    TextView tvCateringVerifsettleYoudianbalance;
    @BindView(R.id.tv_catering_verifsettle_youdianbalance_available)
    TextView tvCateringVerifsettleYoudianbalanceAvailable;
    @BindView(R.id.tv_catering_verifsettle_submit)
    TextView tvCateringVerifsettleSubmit;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.text_cancel)
    TextView textCancel;
    @BindView(R.id.ll_catering_locale_gopay)
    LinearLayout llCateringLocaleGopay;
    @BindView(R.id.ll_catering_verifsettle_toolbar)
    LinearLayout llCateringVerifsettleToolbar;
    @BindView(R.id.lay_include2)
    LinearLayout layInclude2;
    @BindView(R.id.tv_catering_verifsettle_mannum)
    TextView tvCateringVerifsettleMannum;
    @BindView(R.id.img_catering_locale_food_jian)
    ImageView imgCateringLocaleFoodJian;
    @BindView(R.id.img_catering_hotgood_addcart)
    ImageView imgCateringHotgoodAddcart;
    @BindView(R.id.ll_catering_verifsettle_goodinfo)
    LinearLayout llCateringVerifsettleGoodinfo;
    @BindView(R.id.img_catering_verifsettle_checktunhuo)
    ImageView imgCateringVerifsettleChecktunhuo;
    @BindView(R.id.img_catering_verifsettle_checkyoudian)
    ImageView imgCateringVerifsettleCheckyoudian;
    @BindView(R.id.tv_catering_verifsettle_totalfront)
    TextView tvCateringVerifsettleTotalfront;
    @BindView(R.id.tv_catering_verifsettle_totalback)
    TextView tvCateringVerifsettleTotalback;
    @BindView(R.id.et_catering_locale_food_phone)
    EditText etCateringLocaleFoodPhone;
    @BindView(R.id.ll_catering_locale_userinfo)
    LinearLayout llCateringLocaleUserinfo;
    @BindView(R.id.ll_catering_verifsettle_remark)
    LinearLayout llCateringVerifsettleRemark;
    @BindView(R.id.tv_catering_verifsettle_remark)
    TextView tvCateringVerifsettleRemark;
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_set)
    LinearLayout llSet;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_share1)
    LinearLayout llShare1;
    @BindView(R.id.iv_right1)
    ImageView ivRight1;
    @BindView(R.id.rel_share_zanwei)
    RelativeLayout relShareZanwei;
   @BindView(R.id.tv_platform)
    TextView tvPlatform;
   @BindView(R.id.tv_platform_price)
    TextView tvPlatformPrice;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.tv_merchant_price)
    TextView tvMerchantPrice;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    //是否使用吞货金
    private boolean useTunhuo = false;
    //是否使用优点
    private boolean useYoudian = false;
    //优点抵扣的金额(优点数/100)
    private int youdianUse;
    //优惠、吞货金抵扣订单总额后的支付金额
    private double payAmount = 0;
    //优惠券金额合计
    private double couponTotal;
    //吞货金可抵扣的金额上限
    private double maxTunhuoUse;
    //吞货金抵扣的金额(与吞货金的余额、订单总额差额、优点抵扣金额有关)
    private double tunhuoDeductAmount = 0;
    //记录吞货金是否触及订单总额(订单总额-优点抵扣金额)的上限
    private boolean tunhuoCapped = false;
    /**
     * Set by onMessageEvent1, sent with the order, and passed back to the remark screen so it can
     * show the current text.
     */
    private String remark = "";
    /**
     * Sent as is to createDianCanOrderWithQuCan; nothing in this class assigns it again.
     */
    private String payCode = "";
    /**
     * Number of youdian points sent with the order, computed in createOrder as youdianUse × 100
     * when youdian is on, otherwise "0".
     */
    private String youdianDeduct;
    /**
     * Tunhuo amount sent to the server as a string. createOrder forces it to "0" when tunhuo is
     * off.
     */
    private String deductionSpend = "0";
    /**
     * Coupon reduction shown in the "already reduced" label. It comes from the server first, then
     * from the combined coupon discount after a coupon change. When youdian is on, youdianUse is
     * added to it for display only.
     */
    private double reducedAmount;
    /**
     * Order total after coupons, cached from orderSettle in showSettleInfo; every payAmount
     * calculation in the toggles starts from it.
     */
    private double orderAmount;
    private String shopName;
    /**
     * Makes showSettleInfo switch both deductions on only once. The toggles flip state, so calling
     * them again on a coupon refresh would switch the deductions off.
     */
    private boolean firstLoad = true;
    @Override
    protected void initData(Bundle savedInstanceState) {
        // shopName must be read before setupViews, which puts it in the header. EventBus must be
        // registered before the first response can change the remark.
        ActivityUtil.setStatusBarDarkFont(this,true);
        shopName = getIntent().getStringExtra("dianpuName");
        orderId = getIntent().getStringExtra("");
        context = this;
        tvTitle.setText("");
        goodsList = new ArrayList<>();
        EventBus.getDefault().register(this);
        setupViews();
        // Runs after setupViews because the response handler calls notifyDataSetChanged on
        // cartAdapter, which setupViews creates.
        loadData();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_catering_verif_settle;
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initData so that TitleHolder events stop reaching this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void loadData() {
        requestSettleInfo();
    }


    private void setupViews() {
        tvCateringVerifsettleDianpu.setText("" + shopName + "马上为您准备");
        // Prefills the contact name only when the user profile has a real name, leaving any hint
        // text otherwise.
        if (!TextUtils.isEmpty(App.user.realName)) {
            etCateringLocaleUserName.setText(App.user.realName);
        }
        rvCateringVerifsettleGoodinfo.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        cartAdapter = new CateringLocaleOrderCartAdapter(context, goodsList);
        rvCateringVerifsettleGoodinfo.setAdapter(cartAdapter);
        // Opens the grade screen with type 1 from the pay-scale text.
        tvCateringVerifsettleUppayscale.setOnClickListener(v -> {
            Intent intent = new Intent(context, MyGradeActivity.class);
            intent.putExtra("type",1);
            startActivity(intent);
        });

        //关闭页面
        llClose.setOnClickListener(v -> finish());
        //吞货金
        RxView.clicks(llCateringLocaleTunhuojin)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        onClicked(aVoid);
                    }

                    public void onClicked(Void ignored) {
                        toggleTunhuo();
                    }
                });

        //优点
        RxView.clicks(llCateringLocaleYoudian)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        onClicked(aVoid);
                    }

                    public void onClicked(Void ignored) {
                        toggleYoudian();
                    }
                });

        RxView.clicks(tvCateringVerifsettleSubmit)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        onClicked(aVoid);
                    }

                    // The phone is checked here for a quick toast; startPayment repeats the check
                    // and also validates the format.
                    public void onClicked(Void ignored) {
                        if (etCateringLocaleFoodPhone.getText().toString().trim().equals("")) {
                            ToastUtils.showToast(context, "请填写联系人手机号码");
                            return;
                        }
                        startPayment();
                    }
                });

        RxView.clicks(llCateringVerifsettleRemark)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        onClicked(aVoid);
                    }

                    // The edited remark comes back through the TitleHolder EventBus event, not
                    // through an activity result, so this is a plain startActivity.
                    public void onClicked(Void ignored) {
                        Intent intent = new Intent(context, CateringReamrkActivity.class);
                        intent.putExtra("remark", remark);
                        startActivity(intent);
                    }
                });
        // 用餐人数“-“”的点击事件
        imgCateringLocaleFoodJian.setOnClickListener(v -> {
            // Keeps the diner count at 1 or more: tapping minus while the text is "1" does
            // nothing, and from "3" it goes to "2".
            if (tvCateringVerifsettleMannum.getText().toString().equals("1"))
                return;
            tvCateringVerifsettleMannum.setText("" + (Integer.valueOf(tvCateringVerifsettleMannum.getText().toString())
                    - 1));
        });

        // 用餐人数“+“”的点击事件
        imgCateringHotgoodAddcart.setOnClickListener(v -> tvCateringVerifsettleMannum
                .setText("" + (
                        Integer.valueOf(tvCateringVerifsettleMannum.getText().toString())
                                + 1)));

        // Opens platform coupons only when a summary is shown and the settlement allows a nonzero
        // coupon maximum. That maximum goes along as max_reduce, and request code 1101 is matched
        // in onActivityResult.
        RxHelper.debounceClick(rlPlatform, () -> {
            if (tvPlatformPrice.getText().equals("")) {
                return;
            }
            if (orderSettle.getMaxCouponMoney() != 0.0) {
                //跳转到优惠券界面并传入平台券数组
                Intent intent = new Intent(context, PlatformCouponActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", orderSettle.getPlatformCouponList());
                bundle.putDouble("max_reduce", orderSettle.getMaxCouponMoney());
                bundle.putInt("catering_type", 3);
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 1101);
            }
        });

        // Shop coupons use request code 1102. The chosen list comes back in the result's "data"
        // extra.
        RxHelper.debounceClick(rlShop, () -> {
            //跳转到优惠券界面并传入商家券数组
            Intent intent = new Intent(context, MerchantCouponActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", orderSettle.getShopCouponList());
            bundle.putInt("catering_type", 3);
            intent.putExtra("bundle", bundle);
            startActivityForResult(intent, 1102);
        });


    }

    /**
     * 获取结算信息
     */
    private void requestSettleInfo() {
        // The loading dialog is hidden on error or when a response arrives; onCompleted does
        // nothing.
        showDialog();
        apiService.getDianCanOrderSettle(App.user.userId, orderId,"","1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                    }

                    @Override
                    public void onNext(Object o) {
                        // The Subscriber is raw, so the response is cast here to the settlement
                        // model before it is handled.
                        handleSettle((ResponseModel<CateringDianCanOrderSettle>) o);
                    }

                    // A codeStatus of 1 means success. The goods are refilled and orderSettle is
                    // set before showSettleInfo, which reads both. On any other status, only the
                    // server message is shown and the previous state is kept.
                    public void handleSettle(ResponseModel<CateringDianCanOrderSettle> model) {
                        hideDialog();
                        if (model.getCodeStatus() == 1) {
                            goodsList.clear();
                            goodsList.addAll(model.data.getGoodsList());
                            orderSettle = model.data;
                            showSettleInfo();
                        } else {
                            ToastUtils.showToast(context,model.getMessage());
                        }
                    }
                });
    }

    //显示结算信息
    private void showSettleInfo() {
        tvCateringVerifsettleDianpuname.setText(orderSettle.getShopName());

        // The share is stored as a fraction, so 0.3 is shown as 30 after multiplying by 100 and
        // rounding to two decimals.
        tvCateringVerifsettleYoudianpercent.setText(
                "您订单总额的"
                        + DoubleMath.roundDouble(orderSettle.getYouDianPercent() * 100, 2)
                        + "%可用优点支付;");
        // Reread from orderSettle on every call. onActivityResult rewrites orderSettle's order
        // amount before calling here, so coupon changes flow through this line.
        orderAmount = orderSettle.getOrderAmount();
        cartAdapter.notifyDataSetChanged();
        etCateringLocaleFoodPhone.setText(App.user.mobile);
        reducedAmount = orderSettle.getReduceMoney();
        tvCateringVerifsettleReduceresult.setText("" + orderAmount);
        // The combined coupon discount is capped at the goods amount: coupons worth 50 on goods of
        // 40 give a couponTotal of 40.
        couponTotal = CouponUtils.getCombinedDiscount(orderSettle.getPlatformCouponList(), orderSettle.getShopCouponList(),
               orderSettle.getMaxCouponMoney());
        if(couponTotal > orderSettle.getGoodsAmount()){
            couponTotal = orderSettle.getGoodsAmount();
        }
        double youdianAvailablePercentage = orderSettle.getYouDianPercent();
        String cs = ("" + orderSettle.getBalance() + "");
        SpannableString ss = new SpannableString(cs);
        ForegroundColorSpan foregroundColorSpanG = new ForegroundColorSpan(Color.parseColor(""));
        ss.setSpan(foregroundColorSpanG, 4, cs.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCateringVerifsettleTunhuobalance.setText(ss);
        String cs1 = ("" + orderSettle.getYouDian() + "");
        SpannableString ss1 = new SpannableString(cs1);
        ForegroundColorSpan foregroundColorSpanG1 = new ForegroundColorSpan(Color.parseColor(""));
        ss.setSpan(foregroundColorSpanG1, 5, cs.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCateringVerifsettleYoudianbalance.setText(ss1);
        // Most youdian money allowed for this order, truncated to whole units: an order of 87.5 at
        // a share of 0.2 gives 17.5, stored as 17.
        int maxYoudianUse = (int) DoubleMath.multiply2(this.orderAmount, youdianAvailablePercentage);

        // maxTunhuoUse is the smaller of the order amount and the tunhuo balance: an order of 50
        // with a balance of 80 gives 50.
        if(orderAmount<orderSettle.getBalance()){
            maxTunhuoUse = orderAmount;
        }else{
            maxTunhuoUse = orderSettle.getBalance();
        }
        tvCateringVerifsettleAlreadyreduce.setText("" + reducedAmount);
        //如果优点可转为的分数超过用户现有的优点数那么只可转入用户所有的优点数
        if (100 * maxYoudianUse <= orderSettle.getYouDian()) {
            youdianUse = maxYoudianUse;
        } else {
            youdianUse = (int) DoubleMath.divideDefault(orderSettle.getYouDian(), 100.0);
        }
        // The server's per-order point limit caps the amount again, by integer division: a limit
        // of 1550 points gives at most 15.
        if(youdianUse*100>=orderSettle.getUseMaxYouDian()){
            youdianUse = orderSettle.getUseMaxYouDian()  / 100;
        }
        SpanUtils.with(tvPlatform).append("").setForegroundColor(Color.parseColor("")).append("").setForegroundColor(Color.parseColor("")).create();
        SpanUtils.with(tvShop).append("").setForegroundColor(Color.parseColor("")).append("").setForegroundColor(Color.parseColor("")).create();
        SpanUtils.with(tvDiscount).append("").setForegroundColor(Color.parseColor(""))
                .append("" + NumberFormatter.format(couponTotal)).setForegroundColor(Color.parseColor("")).append("")
                .setForegroundColor(Color.parseColor("")).create();
        // When tunhuo and youdian together would exceed the order, tunhuo only covers what youdian
        // leaves. An order of 50 with tunhuo up to 50 and youdian 12 gives 62 > 50, so
        // tunhuoDeductAmount is 38.
        if (DoubleMath.add2(maxTunhuoUse, youdianUse) > orderAmount) {
            tunhuoCapped = true;
            tunhuoDeductAmount = DoubleMath.subtract2(orderAmount, youdianUse);
        } else {
            tunhuoCapped = false;
            tunhuoDeductAmount = maxTunhuoUse;
        }

        // Reset to the full amount so the first-load toggles below compute from a clean base;
        // later refreshes recompute it in refreshPayAmount.
        payAmount = orderAmount;
        // The total is split at the decimal point into two views, so 87.5 shows as "87" and ".5".
        // Youdian is switched on before tunhuo so that toggleTunhuo sees useYoudian set and uses
        // the capped tunhuoDeductAmount.
        if( firstLoad ){
            tvCateringVerifsettleTotalfront.setText(("" + orderAmount).split("[.]")[0]);
            tvCateringVerifsettleTotalback.setText("." + ("" + orderAmount).split("[.]")[1]);
            toggleYoudian();
            toggleTunhuo();
            firstLoad = false;
        }
        // The platform summary takes the coupon maximum into account; the shop summary has no
        // limit.
        CouponUtils.showCouponSummaryWithLimit(orderSettle.PlatformCouponList, tvPlatformPrice,orderSettle.getMaxCouponMoney());
        CouponUtils.showCouponSummary(orderSettle.ShopCouponList, tvMerchantPrice);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent1(TitleHolder holder) {
        // The full remark is kept for the order, and only the label is shortened: a 12-character
        // remark shows its first 10 characters followed by "...".
        remark = holder.getTitle();
        String shortRemark ;
        if( remark.length()>10){
            shortRemark = remark.substring(0,10)+"...";
        }else{
            shortRemark = remark;
        }
        tvCateringVerifsettleRemark.setText(shortRemark);
    }


    private void startPayment() {
        // Returns silently until settlement data has loaded, since every amount below comes from
        // orderSettle.
        if (orderSettle == null) return;
        String phone = etCateringLocaleFoodPhone.getText().toString().trim();
        if (phone.equals("")) {
            ToastUtils.showToast(context, "请填写联系人手机号码");
            return;
        }
        if (!CommonUtils.isMobileNumber(phone)) {
            ToastUtils.showToast(context, "请填写正确的手机号码");
            return;
        }

        //判断各支付方式

        if (!useTunhuo && !useYoudian) {
            payAmount = orderSettle.getOrderAmount();
        } else if (useTunhuo && !useYoudian) {
            deductionSpend = maxTunhuoUse + "";
            payAmount = DoubleMath.subtract2(orderSettle.getOrderAmount(), maxTunhuoUse);
        } else if (!useTunhuo && useYoudian) {
            payAmount = DoubleMath.subtract2(orderSettle.getOrderAmount(), youdianUse);
        } else if (useTunhuo && useYoudian) {
            deductionSpend = tunhuoDeductAmount + "";
            payAmount = DoubleMath.subtract2(DoubleMath.subtract2(orderSettle.getOrderAmount(), youdianUse), tunhuoDeductAmount);
        }

        // 支付金额为0时需输入支付密码
        if (DoubleMath.isEqual(payAmount, 0)) {
            final Context context = getBaseContext();
            View popView = getWindow().getDecorView().getRootView();
            // The popup state depends on whether the user has already set a pay password. Cancel
            // leads to the pay-password settings screen, and onGetCode requests a verification
            // code for the user's mobile number.
            PayPopup payPopup = PayPopup.getInstance(context, popView, App.getInstance().user.isSetPayPwd);
            payPopup.setListener(new PayListener() {
                @Override
                public void onPasswordChanged(String old) {
                    // The entered password is encoded before it goes into the order request.
                    createOrder(StringUtils.encode(old));
                }

                @Override
                public void onCancel() {
                    Intent intent = new Intent(context, PayPwdSettingActivity.class);
                    startActivity(intent);
                }

                @Override
                public void onSubmit(String old, String pwd) {
                    save(StringUtils.encode(old), pwd);
                }

                @Override
                public void onGetCode() {
                    sendCode(App.getInstance().user.mobile, CodeType.SetPayPwd.value());
                }
            }).reshow();
        } else {
            // A nonzero amount is paid on the next screen, so the order is created without a
            // password.
            createOrder("");
        }


    }

    //　创建订单
    private void createOrder(String payPwd) {
        // Rebuilds both deduction fields from the current flags, because the flags may have
        // changed since startPayment last set them.
        String name = etCateringLocaleUserName.getText().toString().trim();
        String phone = etCateringLocaleFoodPhone.getText().toString().trim();
        if (!useTunhuo) {
            deductionSpend = "0";
        }
        if (useYoudian) {
            // Points are sent rather than money: youdianUse 12 becomes "1200".
            youdianDeduct = "" + Math.round(youdianUse * 100);
        } else {
            youdianDeduct = "0";
        }
        if (useTunhuo || useYoudian) {
            if (useTunhuo && !useYoudian) {
                deductionSpend = maxTunhuoUse + "";
            } else if (useTunhuo && useYoudian) {
                deductionSpend = tunhuoDeductAmount + "";
            }
        }

        // Sends the diner count as shown and both amounts as strings. Only the first selected shop
        // coupon id goes with the order, while all selected platform coupon ids do, together with
        // couponTotal.
        apiService.createDianCanOrderWithQuCan(App.user.userId, orderId, payCode, tvCateringVerifsettleMannum.getText().toString(),
                deductionSpend,youdianDeduct,payAmount+"",orderSettle.getOrderAmount()+"",
                CouponUtils.getFirstSelectedCouponId(orderSettle.getShopCouponList()),
                CouponUtils.getSelectedCouponIds(orderSettle.getPlatformCouponList()),
                couponTotal+"", payPwd, name, phone, remark,"1")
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
                        handlePayOrder((ResponseModel<CateringPayOrder>) o);
                    }

                    // On success, any remaining payAmount opens the online-pay screen with the
                    // server's order and pay numbers; otherwise the result screen opens. This
                    // activity finishes in both cases, so Back does not return to a submitted
                    // checkout.
                    public void handlePayOrder(final ResponseModel<CateringPayOrder> model) {
                        if (model.getCodeStatus() == 1) {
                            if (payAmount != 0 ) {
                                // This local orderId holds the server's order number and shadows
                                // the field of the same name.
                                String orderId = model.data.getOrderNo();
                                String payNo = model.data.getPayNo();
                                Intent intent = new Intent(CateringVerifSettleActivity.this.context, CateringOnlinePayActivity.class);
                                intent.putExtra("type", 2);
                                intent.putExtra("orderNo",orderId);
                                intent.putExtra("payNo",payNo);
                                intent.putExtra("payMoney",payAmount+"");
                                intent.putExtra("shopName",shopName);
                                intent.putExtra("peopleNum",tvCateringVerifsettleMannum.getText().toString());
                            startActivity(intent);
                            finish();

                            }else{
                                // 直接跳转到结果页面
                                String orderNo = model.data.getOrderNo();
                                Intent intent = new Intent(context, CateringVerifPayResultActivity.class);
                                intent.putExtra("orderNo",orderNo);
                                // This uses the orderId field, the id this screen was opened with,
                                // not the server's order number.
                                intent.putExtra("",orderId);
                                startActivity(intent);
                                finish();
                            }
                        } else {
                            ToastUtils.showToast(context,model.getMessage());
                        }
                    }
                });
    }

    //切换吞货金
    private void toggleTunhuo() {
        if (!useTunhuo) {
                imgCateringVerifsettleChecktunhuo.setBackgroundResource(R.drawable.img_seleted_y);
                useTunhuo = true;
                // With youdian on, the capped tunhuoDeductAmount is used so the two together never
                // go past orderAmount: 50 − 12 − 38 = 0. Without youdian, the full maxTunhuoUse is
                // taken: 50 − 50 = 0.
                if (useYoudian) {
                    payAmount = DoubleMath.subtract2(
                            DoubleMath.subtract2(orderAmount, youdianUse),
                            tunhuoDeductAmount);
                    tvCateringVerifsettleTunhuobalanceAvailable.setText(NumberFormatter.format(tunhuoDeductAmount));
                } else {
                    payAmount = DoubleMath.subtract2(orderAmount, maxTunhuoUse);
                    tvCateringVerifsettleTunhuobalanceAvailable.setText(NumberFormatter.format(maxTunhuoUse));
                }
        } else {
            imgCateringVerifsettleChecktunhuo.setBackgroundResource(R.drawable.img_seleted_n);
            payAmount = orderAmount;
            tvCateringVerifsettleTunhuobalanceAvailable.setText("0.00");
            // Switching tunhuo off leaves only the youdian reduction, if youdian is on: 50 − 12 =
            // 38.
            if (useYoudian) {
                payAmount = DoubleMath.subtract2(orderAmount, youdianUse);
            } else {
                payAmount = orderAmount;
            }
            useTunhuo = false;
        }
    }

    //切换优点
    private void toggleYoudian() {
        if (!useYoudian) {
            imgCateringVerifsettleCheckyoudian.setBackgroundResource(R.drawable.img_seleted_y);
            useYoudian = true;
            // The label shows points, not money: youdianUse 12 shows as 1200.
            tvCateringVerifsettleYoudianbalanceAvailable.setText(((int)DoubleMath.multiply2(youdianUse, 100))+"");
            //如果使用了吞货金则按吞货金抵扣金额计算支付金额
            if (useTunhuo) {
                payAmount = DoubleMath.subtract2(
                        DoubleMath.subtract2(
                                 orderAmount,
                                 youdianUse),
                        tunhuoDeductAmount);
                tvCateringVerifsettleTunhuobalanceAvailable.setText(NumberFormatter.format(tunhuoDeductAmount));
                // The big total shows the order minus youdian only, before tunhuo: 50 − 12 shows
                // 38.0 even though payAmount becomes 0 once tunhuo's 38 is taken.
                double totalRemainder = DoubleMath.subtract2(orderAmount, youdianUse);
                tvCateringVerifsettleTotalfront.setText((totalRemainder+"").split("[.]")[0]);
                tvCateringVerifsettleTotalback.setText("."+(totalRemainder+"").split("[.]")[1]);
            } else {
                tvCateringVerifsettleTunhuobalanceAvailable.setText("0.00");
                payAmount = DoubleMath.subtract2(orderAmount, youdianUse);
                tvCateringVerifsettleTotalfront.setText((payAmount+"").split("[.]")[0]);
                tvCateringVerifsettleTotalback.setText("."+(payAmount+"").split("[.]")[1]);
            }
            // The "already reduced" label adds the youdian money to the coupon reduction: 10 + 12
            // shows 22.0.
            tvCateringVerifsettleAlreadyreduce.setText(""+(reducedAmount+youdianUse));
        } else {
            payAmount = orderAmount;
            imgCateringVerifsettleCheckyoudian.setBackgroundResource(R.drawable.img_seleted_n);
            useYoudian = false;
            tvCateringVerifsettleYoudianbalanceAvailable.setText("0");
            // With youdian off, tunhuo is no longer capped by it, so the label goes back to the
            // full maxTunhuoUse.
            if (useTunhuo) {
                tvCateringVerifsettleTunhuobalanceAvailable.setText(NumberFormatter.format(maxTunhuoUse));

            } else {
                payAmount = orderAmount;
                tvCateringVerifsettleTunhuobalanceAvailable.setText("0.00");
            }
            tvCateringVerifsettleAlreadyreduce.setText(""+reducedAmount);

            // With youdian off, the big total returns to the full order amount.
            tvCateringVerifsettleTotalfront.setText((orderAmount+"").split("[.]")[0]);
            tvCateringVerifsettleTotalback.setText("."+(orderAmount+"").split("[.]")[1]);
        }
    }




    //切换优惠券
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only confirmed selections are applied; a cancelled coupon screen leaves everything
        // unchanged.
        if (resultCode == RESULT_OK) {

            if (requestCode == 1101) {
                orderSettle.setPlatformCouponList( (ArrayList) data.getSerializableExtra("data") );
            } else if (requestCode == 1102) {
                orderSettle.setShopCouponList( (ArrayList) data.getSerializableExtra("data"));
            }
            if( orderSettle.PlatformCouponList != null ){
                CouponUtils.showCouponSummary(orderSettle.PlatformCouponList, tvPlatformPrice);
            }

            if( orderSettle.ShopCouponList != null ){
                CouponUtils.showCouponSummary(orderSettle.ShopCouponList, tvMerchantPrice);
            }

            // The new reduction is the combined coupon discount capped at the goods amount. Goods
            // of 100 with coupons of 30 give an order amount of 70 written back into orderSettle.
            reducedAmount = CouponUtils.getCombinedDiscount(orderSettle.getPlatformCouponList(), orderSettle.getShopCouponList(),
                    orderSettle.getMaxCouponMoney());
            if( reducedAmount >= orderSettle.getGoodsAmount() ){
                reducedAmount = orderSettle.getGoodsAmount();
            }
            couponTotal = reducedAmount;
            orderSettle.setReduceMoney(reducedAmount);
            orderSettle.setOrderAmount(DoubleMath.subtract2(orderSettle.getGoodsAmount(),reducedAmount));
            // showSettleInfo rederives every cap from the new amount; because firstLoad is already
            // false, it does not flip the toggles, so refreshPayAmount then reapplies the current
            // flags.
            showSettleInfo();
            refreshPayAmount();
        }
    }

    // 重新设置在线支付的金额
    private void refreshPayAmount() {
        if (!useYoudian) {
            payAmount = orderAmount;
            tvCateringVerifsettleYoudianbalanceAvailable.setText("0");
            if (useTunhuo) {
                tvCateringVerifsettleTunhuobalanceAvailable.setText(NumberFormatter.format(maxTunhuoUse));
            } else {
                payAmount = orderAmount;
                tvCateringVerifsettleTunhuobalanceAvailable.setText("0.00");
            }
            tvCateringVerifsettleAlreadyreduce.setText(""+reducedAmount);
            tvCateringVerifsettleTotalfront.setText((orderAmount+"").split("[.]")[0]);
            tvCateringVerifsettleTotalback.setText("."+(orderAmount+"").split("[.]")[1]);
        } else {
            tvCateringVerifsettleYoudianbalanceAvailable.setText(((int)DoubleMath.multiply2(youdianUse, 100))+"");
            if (useTunhuo) {
                payAmount = DoubleMath.subtract2(
                        DoubleMath.subtract2(orderAmount, youdianUse),
                        tunhuoDeductAmount);
                tvCateringVerifsettleTunhuobalanceAvailable.setText(NumberFormatter.format(tunhuoDeductAmount));
                double totalRemainder = DoubleMath.subtract2(orderAmount, youdianUse);
                tvCateringVerifsettleTotalfront.setText((totalRemainder+"").split("[.]")[0]);
                tvCateringVerifsettleTotalback.setText("."+(totalRemainder+"").split("[.]")[1]);
            } else {
                tvCateringVerifsettleTunhuobalanceAvailable.setText("0.00");
                payAmount = DoubleMath.subtract2(orderAmount, youdianUse);
                tvCateringVerifsettleTotalfront.setText((payAmount+"").split("[.]")[0]);
                tvCateringVerifsettleTotalback.setText("."+(payAmount+"").split("[.]")[1]);
            }
            tvCateringVerifsettleAlreadyreduce.setText(""+(reducedAmount+youdianUse));
        }


        // The final payAmount comes from this block. Example with order 70, youdian 12 and
        // tunhuoDeductAmount 58 after a coupon change: both flags on give 70 − 12 − 58 = 0.
        if (!useTunhuo) {
            payAmount = orderAmount;
            tvCateringVerifsettleTunhuobalanceAvailable.setText("0.00");
            if (useYoudian) {
                payAmount = DoubleMath.subtract2(orderAmount, youdianUse);
            } else {
                payAmount = orderAmount;
            }
        } else {
            if (useYoudian) {
                payAmount = DoubleMath.subtract2(
                        DoubleMath.subtract2(orderAmount, youdianUse),
                        tunhuoDeductAmount);
                tvCateringVerifsettleTunhuobalanceAvailable.setText(NumberFormatter.format(tunhuoDeductAmount));
            } else {
                payAmount = DoubleMath.subtract2(orderAmount, maxTunhuoUse);
                tvCateringVerifsettleTunhuobalanceAvailable.setText(NumberFormatter.format(maxTunhuoUse));
            }
        }
    }
}
