/*
 * Shows a dine-in order settlement screen and turns it into a created order. initData reads the
 * shop name and seat from the intent, setupViews wires the adapter and click handlers, and
 * loadSettle fetches a settle record from the catering API that bindSettle spreads into the goods
 * list, coupon summaries, seat label and derived amounts. Two check flags, for balance and for
 * youDian, are shared by toggleBalance, toggleYoudian and refreshPrices, which turn orderAmount,
 * youDianCount, balanceUsable and balanceDeduct into payAmount and the split total display. Coupon
 * screens return through onActivityResult, which rewrites settle, rebinds and refreshes.
 * submitOrder recomputes payAmount, asks for a pay password when nothing is left to pay, and
 * createOrder sends everything and routes to online payment or to the result page.
 */
package com.obdenix.uubaoku.module.catering.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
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
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.User;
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

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CateringLocaleFoodActivity extends BaseActivity {
    @BindView(R.id.img_catering_localefood_checktunhuo)
    ImageView imgCateringLocalefoodChecktunhuo;
    @BindView(R.id.img_catering_localefood_checkyoudian)
    ImageView imgCateringLocalefoodCheckyoudian;
    @BindView(R.id.ll_catering_locale_tunhuojin)
    LinearLayout llCateringLocaleTunhuojin;
    @BindView(R.id.ll_catering_locale_youdian)
    LinearLayout llCateringLocaleYoudian;
    @BindView(R.id.tv_catering_localefood_uppayscale)
    TextView tvCateringLocalefoodUppayscale;
    @BindView(R.id.img_catering_locale_food_jian)
    ImageView imgCateringLocaleFoodJian;
    @BindView(R.id.tv_catering_localefood_mannum)
    TextView tvCateringLocalefoodMannum;
    @BindView(R.id.img_catering_hotgood_addcart)
    ImageView imgCateringHotgoodAddcart;
    @BindView(R.id.et_catering_locale_food_phone)
    EditText etCateringLocaleFoodPhone;
    @BindView(R.id.et_catering_locale_user_name)
    EditText etCateringLocaleUserName;
    @BindView(R.id.lay_include2)
    LinearLayout layInclude2;
    @BindView(R.id.tv_catering_localefood_totalfront)
    TextView tvCateringLocalefoodTotalfront;
    @BindView(R.id.tv_catering_localefood_totalback)
    TextView tvCateringLocalefoodTotalback;
    @BindView(R.id.tv_catering_localefood_tunhuobalance_available)
    TextView tvCateringLocalefoodTunhuobalanceAvailable;
    @BindView(R.id.tv_catering_localefood_youdianbalance_available)
    TextView tvCateringLocalefoodYoudianbalanceAvailable;
    @BindView(R.id.ll_catering_locale_gopay)
    LinearLayout llCateringLocaleGopay;
    @BindView(R.id.tv_catering_localefood_submit)
    TextView tvCateringLocalefoodSubmit;
    @BindView(R.id.tv_catering_localefood_alreadyreduce)
    TextView tvCateringLocalefoodAlreadyreduce;
    @BindView(R.id.tv_catering_localefood_reduceresult)
    TextView tvCateringLocalefoodReduceresult;
    @BindView(R.id.tv_catering_localefood_youdianbalance)
    TextView tvCateringLocalefoodYoudianbalance;
    @BindView(R.id.ll_catering_localefood_toolbar)
    LinearLayout llCateringLocalefoodToolbar;
    @BindView(R.id.tv_catering_localefood_dianpu)
    TextView tvCateringLocalefoodDianpu;
    @BindView(R.id.rv_catering_localefood_goodinfo)
    RecyclerView rvCateringLocalefoodGoodinfo;
    @BindView(R.id.tv_catering_localefood_dianpuname)
    TextView tvCateringLocalefoodDianpuname;
    @BindView(R.id.tv_catering_localefood_tunhuobalance)
    TextView tvCateringLocalefoodTunhuobalance;
    @BindView(R.id.ll_catering_locale_userinfo)
    LinearLayout llCateringLocaleUserinfo;
    @BindView(R.id.ll_catering_localefood_goodinfo)
    LinearLayout llCateringLocalefoodGoodinfo;
    @BindView(R.id.tv_catering_localefood_seatnum)
    TextView tvCateringLocalefoodSeatnum;
    @BindView(R.id.rel_share_zanwei)
    RelativeLayout relShareZanwei;
    @BindView(R.id.ll_share1)
    LinearLayout llShare1;
    @BindView(R.id.iv_right1)
    ImageView ivRight1;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    @BindView(R.id.ll_set)
    LinearLayout llSet;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.text_cancel)
    TextView textCancel;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_catering_localefood_youdianpercent)
    TextView tvCateringLocalefoodYoudianpercent;
    @BindView(R.id.tv_platform)
    TextView tvPlatform;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.rl_platform)
    RelativeLayout rlPlatform;
    @BindView(R.id.rl_shop)
    RelativeLayout rlShop;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_platform_price)
    TextView tvPlatformPrice;
    @BindView(R.id.iv_platform_coupon_arrow)
    ImageView ivPlatformCouponArrow;
    @BindView(R.id.tv_merchant_price)
    TextView tvMerchantPrice;
    @BindView(R.id.iv_merchant_coupon_arrow)
    ImageView ivMerchantCouponArrow;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Set to this in initData before setupViews, which hands it to the layout manager, the adapter
     * and every intent and toast.
     */
    private Context context;
    private CateringLocaleOrderCartAdapter cartAdapter;
    /**
     * The same list instance is given to the adapter in setupViews, so loadSettle must clear and
     * refill it in place rather than replace it, or the adapter would keep showing the old list.
     */
    private List<CateringDianCanOrderSettle.GoodsListBean> goodsList;
    private CateringApi apiService = ServiceFactory.getConfigApi();


    private String shopName;
    private String settleId;
    private DecimalFormat priceFormat = new DecimalFormat("*.00");
    /**
     * Whole money units covered by youDian; the youDian value sent to the server is this number
     * times 100, so 5 here means 500 youDian.
     */
    private int youDianCount;                            //本次使用多少优点
    private boolean balanceChecked = false;               //吞货劵是否被选中
    private boolean youDianChecked = false;                 //优点是否被选中
    private double payAmount = 0;                             //需要支付多少人民币
    /**
     * The smaller of orderAmount and the user's balance, set in bindSettle; it is the balance
     * deduction when youDian is not selected.
     */
    private double balanceUsable;                              //可用吞货券
    /**
     * The balance deduction used when both youDian and balance are selected, reduced so the two
     * together never exceed orderAmount.
     */
    private double balanceDeduct = 0;                              //吞货券抵扣
    /**
     * couponTotal is set in bindSettle and onActivityResult and is sent with the order;
     * couponReduce is set only in onActivityResult and is read by refreshPrices for the saved
     * amount text.
     */
    private double couponTotal, couponReduce;
    private String remark = "";                 //备注
    /**
     * seatNo is sent to both API calls; seatLabel is overwritten with the settle record's seat
     * number in bindSettle and passed on to the payment screen.
     */
    private String seatNo = "", seatLabel;//桌位牌号

    /**
     * Read from settle in bindSettle; onActivityResult first rewrites settle's order amount as
     * goods amount minus coupons, so this always follows the latest coupon choice.
     */
    private double orderAmount;//订单优惠后金额
    /**
     * balanceText is the balance deduction sent to createDianCanOrder and stays "0" unless a
     * balance case in submitOrder sets it; youDianValue is filled only inside createOrder.
     */
    private String balanceText = "0", youDianValue;
    /**
     * Null until the first successful settle response; the coupon click handlers, submitOrder and
     * onActivityResult all read it.
     */
    private CateringDianCanOrderSettle settle;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_catering_locale_food;
    }

    /**
     * Order matters here: extras and context are set first, setupViews then builds the adapter
     * over the empty goodsList and registers listeners, and only then does requestData start the
     * network load whose result needs both.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        shopName = getIntent().getStringExtra("dianpuName");
        settleId = getIntent().getStringExtra("");
        seatNo = getIntent().getStringExtra("seatNo");
        seatLabel = getIntent().getStringExtra("seatNo");
        context = this;
        tvTitle.setText("");
        goodsList = new ArrayList<>();
        setupViews();
        requestData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only delegates to loadSettle.
     */
    private void requestData() {
        loadSettle();
    }


    private void setupViews() {

        // If the intent has no shop name extra, shopName is null and string concatenation prints
        // it as null in both labels.
        tvCateringLocalefoodDianpu.setText(shopName + "马上为您准备");
        tvCateringLocalefoodDianpuname.setText(shopName);

        rvCateringLocalefoodGoodinfo.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        cartAdapter = new CateringLocaleOrderCartAdapter(context, goodsList);
        rvCateringLocalefoodGoodinfo.setAdapter(cartAdapter);
        tvCateringLocalefoodUppayscale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyGradeActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // throttleFirst lets only the first click in each one-second window through, so a quick
        // double tap cannot toggle the balance on and straight back off.
        RxView.clicks(llCateringLocaleTunhuojin)
                .throttleFirst(1, TimeUnit.SECONDS)//设置防抖间隔为1秒
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        toggleBalance();
                    }
                });

        RxView.clicks(llCateringLocaleYoudian)
                .throttleFirst(1, TimeUnit.SECONDS)//设置防抖间隔为1秒
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        toggleYoudian();
                    }
                });

        // The phone number is checked as empty here and again, with a format check, inside
        // submitOrder.
        RxView.clicks(tvCateringLocalefoodSubmit)
                .throttleFirst(1, TimeUnit.SECONDS)//设置防抖间隔为1秒
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        //创建订单
                        if (etCateringLocaleFoodPhone.getText().toString().trim().equals("")) {
                            ToastUtils.showToast(context, "请填写联系人手机号码");
                            return;
                        }
                        submitOrder();
                    }
                });
        //减少进店人数
        imgCateringLocaleFoodJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The party size lives only in this TextView's text; it is parsed on each click,
                // never drops below 1, and createOrder sends the text as it stands.
                if (tvCateringLocalefoodMannum.getText().toString().equals("1")) {
                    return;
                }

                tvCateringLocalefoodMannum.setText("" +
                        (Integer.valueOf(tvCateringLocalefoodMannum.getText().toString()) - 1));
            }
        });

        //增加进店人数
        imgCateringHotgoodAddcart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Increments have no upper bound; the value is parsed with Integer.valueOf, so the
                // text must always hold a plain integer.
                tvCateringLocalefoodMannum.setText("" +
                        (Integer.valueOf(tvCateringLocalefoodMannum.getText().toString()) + 1));
            }
        });

        // Opens the platform coupon picker only after settle has filled the price text and when
        // the settle record allows a nonzero maximum coupon amount; the list, that maximum and
        // catering type 0 go in a bundle, and request code 1101 is matched in onActivityResult.
        RxHelper.debounceClick(rlPlatform, () -> {
            if (tvPlatformPrice.getText().equals(""))
                return;

            if (settle.getMaxCouponMoney() != 0)
            {
                Intent intent = new Intent(context, PlatformCouponActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("data", settle.PlatformCouponList);
                mBundle.putDouble("max_reduce", settle.getMaxCouponMoney());
                mBundle.putInt("catering_type",0);
                intent.putExtra("bundle", mBundle);
                startActivityForResult(intent, 1101);
            }

        });

        // Opens the shop coupon picker with catering type 1 and request code 1102 without further
        // checks, so it reads settle directly.
        RxHelper.debounceClick(rlShop,() ->{
            Intent intent = new Intent(context, MerchantCouponActivity.class);
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("data", settle.getShopCouponList());
            mBundle.putInt("catering_type",1);
            intent.putExtra("bundle", mBundle);
            startActivityForResult(intent, 1102);
        });

    }

    /**
     * 拿结算数据
     */
    private void loadSettle() {
        // The dialog is shown before the user check; the request carries the user id, settleId and
        // seatNo, runs on the io scheduler and delivers on the main thread.
        showDialog();

        User user = App.user;
        if (user == null)
            return;

        apiService.getOrderSettleSimple(user.userId, settleId, seatNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<CateringDianCanOrderSettle>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only hides the dialog; the screen keeps its empty list
                        // and settle stays as it was.
                        hideDialog();
                    }

                    @Override
                    public void onNext(ResponseModel<CateringDianCanOrderSettle> responseModel) {
                        handleResponse(responseModel);
                    }

                    // A code status of 1 means success: the goods are copied into the shared list,
                    // settle is assigned before bindSettle because bindSettle reads every amount
                    // from it, and any other status shows the server message.
                    private void handleResponse(ResponseModel<CateringDianCanOrderSettle> model) {
                        hideDialog();
                        if (model.getCodeStatus() == 1)
                        {

                            goodsList.clear();
                            goodsList.addAll(model.data.getGoodsList());

                            settle = model.data;
                            bindSettle();
                        } else
                        {
                            ToastUtils.showToast(context, model.getMessage());
                        }
                    }

                });
    }

    /**
     * Recomputes every derived amount from settle and redraws labels; it runs after the first load
     * and again after each coupon change, and only on the first run does it also select both
     * deductions.
     */
    private void bindSettle() {
        //设置到店的牌号
        seatLabel = settle.getSeatNo();
        // The span covers the first two characters, so the seat label text must be at least two
        // characters long or setSpan throws.
        SpannableString seatSpan = new SpannableString("" + seatLabel);
        seatSpan.setSpan(new ForegroundColorSpan(Color.parseColor("")),
                0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        tvCateringLocalefoodSeatnum.setText(seatSpan);
        //优点文字描述
        tvCateringLocalefoodYoudianpercent.setText("您订单总额的"
                + DoubleMath.roundDouble(settle.getYouDianPercent() * 100, 2) + "%可用优点支付;");
        //商户优惠后金额
        orderAmount = settle.getOrderAmount();
        cartAdapter.notifyDataSetChanged();

        // App.user is read directly here; loadSettle only reaches this point after checking that
        // it is not null.
        if (!TextUtils.isEmpty(App.user.mobile))
            etCateringLocaleFoodPhone.setText(App.user.mobile);

        if (!TextUtils.isEmpty(App.user.realName))
            etCateringLocaleUserName.setText(App.user.realName);
        //设置优惠券
        couponTotal = CouponUtils.getCombinedDiscount(settle.PlatformCouponList,
                settle.ShopCouponList, settle.getMaxCouponMoney());
        if (couponTotal > settle.getGoodsAmount())
            couponTotal = settle.getGoodsAmount();
        CouponUtils.showCouponSummaryWithLimit(settle.PlatformCouponList, tvPlatformPrice,
                settle.getMaxCouponMoney());
        CouponUtils.showCouponSummary(settle.ShopCouponList, tvMerchantPrice);


        SpanUtils.with(tvPlatform)
                .append("")
                .setForegroundColor(Color.parseColor(""))
                .append("")
                .setForegroundColor(Color.parseColor(""))
                .create();
        SpanUtils.with(tvShop)
                .append("")
                .setForegroundColor(Color.parseColor(""))
                .append("")
                .setForegroundColor(Color.parseColor(""))
                .create();


        tvCateringLocalefoodReduceresult.setText("" + orderAmount);

        //优点
        double youDianPercent = settle.getYouDianPercent();
        //吞货券余额
        String strBalance = "" + NumberFormatter.format(settle.getBalance()) + "";
        // The coloured span runs from index 4 to one before the end, so the formatted balance text
        // must be longer than four characters.
        SpannableString spanBalance = new SpannableString(strBalance);
        spanBalance.setSpan(new ForegroundColorSpan(Color.parseColor("")),
                4, strBalance.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCateringLocalefoodTunhuobalance.setText(spanBalance);

        //用户的优点
        String strYoudian = "" + settle.getYouDian() + "";
        SpannableString spanYoudian = new SpannableString(strYoudian);
        spanBalance.setSpan(new ForegroundColorSpan(Color.parseColor("")),
                5, strBalance.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCateringLocalefoodYoudianbalance.setText(spanYoudian);

        //可用吞货券不超过订单金额
        if (orderAmount < settle.getBalance()) {
            balanceUsable = orderAmount;
        } else {
            balanceUsable = settle.getBalance();
        }

        //已为你节省
        tvCateringLocalefoodAlreadyreduce.setText("" + couponTotal);
        SpanUtils.with(tvDiscount)
                .append("")
                .setForegroundColor(Color.parseColor(""))
                .append("" + NumberFormatter.format(couponTotal))
                .setForegroundColor(Color.parseColor(""))
                .append("")
                .setForegroundColor(Color.parseColor(""))
                .create();

        //计算优点抵消多少钱
        //向下取整 去除小数
        int usablePayAmount = (int) DoubleMath.multiply2(orderAmount, youDianPercent);

        // The comparison is in youDian units, 100 per money unit: with 8 usable and 650 youDian,
        // 800 exceeds 650, so the count becomes 650 divided by 100, truncated to 6.
        if (100 * usablePayAmount <= settle.getYouDian()) {//可用百分比比你拥有的优点要少
            youDianCount = usablePayAmount;//优点最大抵消点数
        } else {
            //抵消最大点数
            youDianCount = (int) DoubleMath.divideDefault(settle.getYouDian(), 100);//整除
        }

        //优点抵扣最大数限制
        youDianCount = youDianCount * 100 >= settle.getUseMaxYouDian() ? settle.getUseMaxYouDian() / 100 : youDianCount;
        //计算吞货券实际能抵扣的现金
        if (orderAmount != 0) {
            if (DoubleMath.add2(balanceUsable, youDianCount) > orderAmount) {
                //吞货券和优点合计超过订单金额时，吞货券只抵扣剩余部分
                balanceDeduct = DoubleMath.subtract2(orderAmount, youDianCount);
            } else {
                balanceDeduct = balanceUsable;
            }
        } else {
            balanceDeduct = 0;
        }

        // payAmount is reset to the undiscounted order amount; the toggles or refreshPrices then
        // subtract whichever deductions are selected.
        payAmount = orderAmount;
        CouponUtils.showCouponSummaryWithLimit(settle.getPlatformCouponList(), tvPlatformPrice,
                settle.getMaxCouponMoney());
        CouponUtils.showCouponSummary(settle.getShopCouponList(), tvMerchantPrice);
        //首次加载，默认选中优点和吞货券
        if (firstLoad) {
            tvCateringLocalefoodTotalfront.setText(("" + orderAmount).split("[.]")[0]);
            tvCateringLocalefoodTotalback.setText("." + ("" + orderAmount).split("[.]")[1]);
            toggleYoudian();
            toggleBalance();
            // Later calls from onActivityResult skip this block and keep the user's current
            // selections, leaving refreshPrices to update the totals.
            firstLoad = false;
        }
    }

    /**
     * 点击了结算
     */
    private void submitOrder() {
        // Does nothing until a settle record has loaded, since every amount below is read from it.
        if (settle == null)
            return;

        String txtMobile = etCateringLocaleFoodPhone.getText().toString().trim();
        if (txtMobile.equals("")) {
            ToastUtils.showToast(context, "请填写联系人手机号码");
            return;
        }

        // CommonUtils.isMobileNumber rejects badly formed numbers before any amount is computed or
        // sent.
        if (!CommonUtils.isMobileNumber(txtMobile)) {
            ToastUtils.showToast(context, "请填写正确的手机号码");
            return;
        }

        //如果优点吞货券 全不选
        if (!balanceChecked && !youDianChecked) {
            payAmount = settle.getOrderAmount();
        }
        //用吞货券
        if (balanceChecked && !youDianChecked) {
            // balanceText is set only in the two balance cases; createOrder forces it back to "0"
            // when the balance is not selected.
            balanceText = "" + balanceUsable;
            payAmount = DoubleMath.subtract2(settle.getOrderAmount(), balanceUsable);
        }
        //用优点
        if (!balanceChecked && youDianChecked) {
            payAmount = DoubleMath.subtract2(settle.getOrderAmount(), youDianCount);
        }
        //当都选中，优点和吞货券都要抵消一部分才行
        if (balanceChecked && youDianChecked) {
            balanceText = "" + balanceDeduct;
            // Example: order 80, youDian 5 and balanceDeduct 75 give 80 - 5 - 75 = 0, which leads
            // to the password branch below.
            payAmount = DoubleMath.subtract2(DoubleMath.subtract2(settle.getOrderAmount(), youDianCount), balanceDeduct);
        }

        // When the deductions cover the whole amount, a PayPopup collects the pay password before
        // anything is created; the user's flag for whether a pay password is set is passed in, and
        // onPasswordChanged sends the sanitized password to createOrder.
        if (DoubleMath.isEqual(payAmount, 0D)) {
            // 全部抵扣时需输入支付密码
            PayPopup.getInstance(getBaseContext(), getWindow().getDecorView()
                    .getRootView(), App.getInstance().user.isSetPayPwd)
                    .setListener(new PayListener() {

                        @Override
                        public void onSubmit(String code, String orderId) {
                            // The sanitized code and order id are forwarded to save.
                            save(StringUtils.sanitize(code), orderId);
                        }

                        @Override
                        public void onPasswordChanged(String password) {

                            createOrder(StringUtils.sanitize(password));
                        }

                        @Override
                        public void onGetCode() {
                            // Requests a code for the user's mobile with the pay-password code
                            // type.
                            sendCode(App.getInstance().user.mobile, CodeType.SetPayPwd.value());
                        }

                        @Override
                        public void onCancel() {
                            // Cancelling the popup opens the pay password settings screen.
                            Intent intent = new Intent(getBaseContext(), PayPwdSettingActivity.class);

                            startActivity(intent);

                        }

                    }).reshow();
        } else {
            // Any amount left to pay skips the popup and creates the order with an empty password.
            createOrder("");
        }


    }

    /**
     * 传入订单的全部数据，创建点餐订单
     */
    private void createOrder(String payPwd) {
        String txtUserName = etCateringLocaleUserName.getText().toString().trim();
        String txtMobile = etCateringLocaleFoodPhone.getText().toString().trim();

        if (!balanceChecked) {
            balanceText = "0";
        }
        if (youDianChecked) {
            // Converts the whole money units back to youDian units: a count of 5 sends "500".
            youDianValue = "" + Math.round(youDianCount * 100);
        } else {
            youDianValue = "0";
        }
        // The people count is sent as the TextView text, payAmount and the order amount as
        // Double.toString text such as 75.0, the first selected shop coupon id, all selected
        // platform coupon ids and the capped coupon total.
        apiService.createDianCanOrder(App.user.userId, settleId, seatNo,
                        tvCateringLocalefoodMannum.getText().toString(),
                        balanceText, youDianValue,
                        "" + payAmount, "" + settle.getOrderAmount(),
                        CouponUtils.getFirstSelectedCouponId(settle.getShopCouponList()),
                        CouponUtils.getSelectedCouponIds(settle.getPlatformCouponList()),
                        couponTotal + "",
                        payPwd, txtUserName, txtMobile, remark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<CateringPayOrder>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResponseModel<CateringPayOrder> responseModel) {
                        handleResponse(responseModel);
                    }

                    private void handleResponse(ResponseModel<CateringPayOrder> model) {
                        // On success, a nonzero payAmount sends the order and pay numbers, the
                        // amount, shop, people count and seat label to the online payment screen;
                        // otherwise the order goes straight to the result page. Both branches
                        // finish this screen so back navigation does not return to a submitted
                        // order.
                        if (model.getCodeStatus() == 1) {
                            //有要支付的钱,先去支付
                            if (payAmount != 0) {
                                String paymoney = "" + payAmount;       //需要现金支付
                                String orderno = model.data.getOrderNo();
                                String payno = model.data.getPayNo();
                                Intent intent = new Intent(context, CateringOnlinePayActivity.class);

                                intent.putExtra("type", 0);
                                intent.putExtra("orderNo", orderno);              //订单号
                                intent.putExtra("payNo", payno);              //支付单号
                                intent.putExtra("payMoney", paymoney);  //需支付金额
                                intent.putExtra("shopName", shopName);          //商户
                                intent.putExtra("peopleNum", tvCateringLocalefoodMannum.getText().toString());         //人数
                                intent.putExtra("seatNum", seatLabel);          //桌位
                                startActivity(intent);
                                finish();
                            } else

                            {
                                //优惠过后不需要再花钱了，跳去支付结果页面
                                String orderno = model.data.getOrderNo();
                                Intent intent = new Intent(context, CateringPayResultActivity.class);
                                intent.putExtra("orderNo", orderno);
                                intent.putExtra("", settleId);
                                intent.putExtra("type", 0);
                                startActivity(intent);
                                finish();
                            }
                        } else

                        {
                            // A failed status shows the server message and leaves the screen open
                            // so the user can retry.
                            ToastUtils.showToast(context, model.getMessage());
                        }
                    }
                });

    }


    /**
     * 吞货券被点击
     */
    private void toggleBalance() {
        //吞货券选中状态切换
        if (!balanceChecked) {
            imgCateringLocalefoodChecktunhuo.setBackgroundResource(R.drawable.img_seleted_y);
            balanceChecked = true;
            //同时点击了优点和吞货券
            if (youDianChecked) {
                //用了优点 又用了吞货券
                payAmount = DoubleMath.subtract2(
                        DoubleMath.subtract2(orderAmount, youDianCount), balanceDeduct);

                tvCateringLocalefoodTunhuobalanceAvailable.setText(
                        NumberFormatter.format(balanceDeduct));
            } else {
                //用了吞货券
                payAmount = DoubleMath.subtract2(orderAmount, balanceUsable);
                tvCateringLocalefoodTunhuobalanceAvailable.setText(NumberFormatter.format(balanceUsable));
            }
        } else {//没选中的状态

            imgCateringLocalefoodChecktunhuo.setBackgroundResource(R.drawable.img_seleted_n);
            payAmount = orderAmount;

            //余额可用显示
            tvCateringLocalefoodTunhuobalanceAvailable.setText("0.00");

            //是否使用了优点
            if (youDianChecked) {
                payAmount = DoubleMath.subtract2(orderAmount, youDianCount);
            } else {
                payAmount = orderAmount;
            }

            tvCateringLocalefoodTotalfront.setText(("" + payAmount).split("[.]")[0]);
            tvCateringLocalefoodTotalback.setText("." + ("" + payAmount).split("[.]")[1]);

            balanceChecked = false;
        }

    }

    /**
     * 优点抵扣被点击
     */
    private void toggleYoudian() {
        //未选中优点时，点击后切换为选中状态
        if (!youDianChecked) {
            imgCateringLocalefoodCheckyoudian.setBackgroundResource(R.drawable.img_seleted_y);
            youDianChecked = true;
            //优点的可用显示
            tvCateringLocalefoodYoudianbalanceAvailable.setText("" + (int) DoubleMath.multiply2(youDianCount, 100));

            //  同时点击了吞货券和优点
            if (balanceChecked) {
                payAmount = DoubleMath.subtract2(DoubleMath.subtract2(orderAmount, youDianCount), balanceDeduct);
                tvCateringLocalefoodTunhuobalanceAvailable.setText(NumberFormatter.format(balanceDeduct));
                double temp = DoubleMath.subtract2(orderAmount, youDianCount);
                tvCateringLocalefoodTotalfront.setText(("" + temp).split("[.]")[0]);
                tvCateringLocalefoodTotalback.setText("." + ("" + temp).split("[.]")[1]);
            } else {
                //只用了优点
                payAmount = DoubleMath.subtract2(orderAmount, youDianCount);
                tvCateringLocalefoodTunhuobalanceAvailable.setText("0.00");
                tvCateringLocalefoodTotalfront.setText(("" + payAmount).split("[.]")[0]);
                tvCateringLocalefoodTotalback.setText("." + ("" + payAmount).split("[.]")[1]);
            }
            //已为你节省
            tvCateringLocalefoodAlreadyreduce.setText("" + (couponTotal + youDianCount));

        } else {
            // Deselecting restores the coupon-only saved amount and always shows the full order
            // amount as the total, whether or not the balance stays selected.
            tvCateringLocalefoodAlreadyreduce.setText("" + couponTotal);
            payAmount = orderAmount;
            //没选中的状态
            imgCateringLocalefoodCheckyoudian.setBackgroundResource(R.drawable.img_seleted_n);
            youDianChecked = false;
            //优点的可用显示
            tvCateringLocalefoodYoudianbalanceAvailable.setText("0");
            if (balanceChecked) {
                payAmount = DoubleMath.subtract2(orderAmount, balanceUsable);
                tvCateringLocalefoodTunhuobalanceAvailable.setText(NumberFormatter.format(balanceUsable));
            } else {
                payAmount = orderAmount;
                tvCateringLocalefoodTunhuobalanceAvailable.setText("0.00");
            }

            tvCateringLocalefoodTotalfront.setText(("" + orderAmount).split("[.]")[0]);
            tvCateringLocalefoodTotalback.setText("." + ("" + orderAmount).split("[.]")[1]);
        }

    }

    /**
     * Only RESULT_OK is handled; 1101 and 1102 match the two coupon pickers, and each list is
     * replaced only if the settle record already had one.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == 1101) {
                if (settle.PlatformCouponList != null) {
                    settle.setPlatformCouponList((ArrayList) data.getSerializableExtra("data"));
                    CouponUtils.showCouponSummaryWithLimit(settle.PlatformCouponList, tvPlatformPrice,
                            settle.getMaxCouponMoney());
                }

            } else if (requestCode == 1102) {
                if (settle.ShopCouponList != null) {
                    settle.setShopCouponList((ArrayList) data.getSerializableExtra("data"));
                    CouponUtils.showCouponSummary(settle.ShopCouponList, tvMerchantPrice);
                }

            }

            // The new combined discount is capped at the goods amount; with goods of 100 and
            // coupons of 30, the settle order amount becomes 70.
            couponReduce = CouponUtils.getCombinedDiscount(settle.getPlatformCouponList(),
                    settle.getShopCouponList(), settle.getMaxCouponMoney());

            if (couponReduce >= settle.getGoodsAmount()) {
                couponReduce = settle.getGoodsAmount();
            }
            couponTotal = couponReduce;


            settle.setReduceMoney(couponReduce);
            settle.setOrderAmount(DoubleMath.subtract2(settle.getGoodsAmount(), couponReduce));
            // bindSettle must run before refreshPrices because it recomputes orderAmount,
            // youDianCount, balanceUsable and balanceDeduct from the rewritten settle record;
            // firstLoad is already false here, so bindSettle does not toggle the selections.
            bindSettle();
            refreshPrices();


        }

    }

    /**
     * True until the first bindSettle call, which uses it to select both deductions once.
     */
    private boolean firstLoad = true;

    /**
     * Redraws the labels for the current selections and then recomputes payAmount. The first block
     * sets texts and the saved amount from couponReduce; the block after it decides the final
     * payAmount for all four flag combinations and overwrites whatever the first block set.
     */
    private void refreshPrices() {
        if (!youDianChecked) {
            payAmount = orderAmount;
            //优点的可用显示
            tvCateringLocalefoodYoudianbalanceAvailable.setText("0");
            if (balanceChecked) {
                tvCateringLocalefoodTunhuobalanceAvailable.setText(NumberFormatter.format(balanceUsable));
            } else {
                payAmount = orderAmount;
                tvCateringLocalefoodTunhuobalanceAvailable.setText("0.00");
            }

            //已为你节省
            tvCateringLocalefoodAlreadyreduce.setText("" + couponReduce);

            // With youDian not selected, the total shows the whole order amount even when the
            // balance is selected.
            tvCateringLocalefoodTotalfront.setText(("" + orderAmount).split("[.]")[0]);
            tvCateringLocalefoodTotalback.setText("." + ("" + orderAmount).split("[.]")[1]);

        } else {
            //优点的可用显示
            tvCateringLocalefoodYoudianbalanceAvailable.setText("" + (int) DoubleMath.multiply2(youDianCount, 100));


            //  同时点击了吞货券和优点
            if (balanceChecked) {
                payAmount = DoubleMath.subtract2(DoubleMath.subtract2(orderAmount, youDianCount), balanceDeduct);
                tvCateringLocalefoodTunhuobalanceAvailable.setText(NumberFormatter.format(balanceDeduct));
                // As in toggleYoudian, the total shown is the order minus youDian only, while
                // payAmount also subtracts balanceDeduct.
                double temp = DoubleMath.subtract2(orderAmount, youDianCount);
                tvCateringLocalefoodTotalfront.setText(("" + temp).split("[.]")[0]);
                tvCateringLocalefoodTotalback.setText("." + ("" + temp).split("[.]")[1]);

            } else {
                //只用了优点
                tvCateringLocalefoodTunhuobalanceAvailable.setText("0.00");
                payAmount = DoubleMath.subtract2(orderAmount, youDianCount);
                tvCateringLocalefoodTotalfront.setText(("" + payAmount).split("[.]")[0]);
                tvCateringLocalefoodTotalback.setText("." + ("" + payAmount).split("[.]")[1]);

            }

            //已为你节省
            tvCateringLocalefoodAlreadyreduce.setText("" + (couponReduce + youDianCount));

        }

        //未使用吞货券
        if (!balanceChecked) {
            payAmount = orderAmount;
            tvCateringLocalefoodTunhuobalanceAvailable.setText("0.00");
            //是否使用了优点
            if (youDianChecked) {
                //用了优点
                payAmount = DoubleMath.subtract2(orderAmount, youDianCount);

            } else {
                //都没有使用
                payAmount = orderAmount;
            }


        } else {//使用了吞货券
            if (youDianChecked) {
                //都用了
                payAmount = DoubleMath.subtract2(DoubleMath.subtract2(orderAmount, youDianCount), balanceDeduct);
                tvCateringLocalefoodTunhuobalanceAvailable.setText(NumberFormatter.format(balanceDeduct));
            } else {
                //用了吞货券，
                payAmount = DoubleMath.subtract2(orderAmount, balanceUsable);
                tvCateringLocalefoodTunhuobalanceAvailable.setText(NumberFormatter.format(balanceUsable));
            }
        }
    }
}
