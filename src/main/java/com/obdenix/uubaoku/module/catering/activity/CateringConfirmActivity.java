/*
 * Confirms a group-buy catering order: it asks the server for a settlement for the chosen item and
 * quantity, binds the result, and lets the user pick coupons, points and balance before
 * submitting. Data flows fetchOrder → bindOrder → refreshPrice → refreshCheckBoxes →
 * refreshPayAmounts, and each step recomputes fields on the shared order object that the next step
 * reads. Coupon choices arrive as EventBus events from the coupon screens and also go back through
 * refreshPrice. On submit, the order is created directly when something remains to pay online;
 * otherwise a pay-password popup runs first and creates the order once a password is entered.
 */
package com.obdenix.uubaoku.module.catering.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.callback.PayListener;
import com.base.widget.PayPopup;
import com.blankj.utilcode.util.SpanUtils;
import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.CateringApi;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.holder.CouponListHolder;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.Enum.CodeType;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.catering.model.ConfirmOrder;
import com.obdenix.uubaoku.module.catering.model.TuanGouOrder;
import com.obdenix.uubaoku.module.merchant.activity.MyGradeActivity;
import com.obdenix.uubaoku.module.my.activity.PayPwdSettingActivity;
import com.obdenix.uubaoku.module.order.activity.OrderOnlinePayActivity;
import com.obdenix.uubaoku.navigation.CouponUtils;
import com.obdenix.uubaoku.observable.ActivitySubscriber;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.AvatarLoader;
import com.obdenix.uubaoku.util.DoubleMath;
import com.obdenix.uubaoku.util.NumberFormatter;
import com.obdenix.uubaoku.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CateringConfirmActivity extends BaseActivity {

    @BindView(R.id.rl_platform)
    RelativeLayout mRlPlatform;
    @BindView(R.id.tv_platform)
    TextView mTvPlatform;
    @BindView(R.id.iv_platform_coupon_arrow)
    ImageView mIvPlatformCouponArrow;
    @BindView(R.id.tv_platform_price)
    TextView mTvPlatformPrice;

    @BindView(R.id.rl_shop)
    RelativeLayout mRlShop;
    @BindView(R.id.tv_shop)
    TextView mTvShop;
    @BindView(R.id.iv_merchant_coupon_arrow)
    ImageView mIvMerchantCouponArrow;
    @BindView(R.id.tv_merchant_price)
    TextView mTvMerchantPrice;
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_origin_price)
    TextView mTvOriginPrice;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_price_x)
    TextView mTvPrice_x;
    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;

    @BindView(R.id.tv_item_cartering_cart_jian)
    ImageView mTvItemCarteringCartJian;
    @BindView(R.id.tv_item_cartering_cart_num)
    TextView mTvItemCarteringCartNum;
    @BindView(R.id.tv_item_cartering_cart_jia)
    ImageView mTvItemCarteringCartJia;

    @BindView(R.id.tv_discount)
    TextView mTvDiscount;
    @BindView(R.id.tv_discount_price)
    TextView mTvDiscountPrice;
    @BindView(R.id.tv_catering_takeout_uppayscale)
    TextView tvCateringTakeoutUppayscale;
    @BindView(R.id.img_catering_takeout_checktunhuo)
    ImageView imgCateringTakeoutChecktunhuo;
    @BindView(R.id.tv_catering_takeout_tunhuobalance)
    TextView tvCateringTakeoutTunhuobalance;
    @BindView(R.id.tv_catering_takeout_tunhuobalance_available)
    TextView tvCateringTakeoutTunhuobalanceAvailable;
    @BindView(R.id.tv_catering_takeout_youdian_percent)
    TextView tvCateringTakeoutYoudianPercent;
    @BindView(R.id.img_catering_takeout_checkyoudian)
    ImageView imgCateringTakeoutCheckyoudian;
    @BindView(R.id.tv_catering_takeout_youdianbalance)
    TextView tvCateringTakeoutYoudianbalance;
    @BindView(R.id.tv_catering_takeout_youdianbalance_available)
    TextView tvCateringTakeoutYoudianbalanceAvailable;
    @BindView(R.id.ll_catering_locale_tunhuojin)
    LinearLayout llCateringLocaleTunhuojin;
    @BindView(R.id.ll_catering_locale_youdian)
    LinearLayout llCateringLocaleYoudian;
    @BindView(R.id.tv_catering_takeout_address)
    TextView tvCateringTakeoutAddress;
    @BindView(R.id.tv_catering_takeout_totalfront)
    TextView tvCateringTakeoutTotalfront;
    @BindView(R.id.tv_catering_takeout_totalback)
    TextView tvCateringTakeoutTotalback;
    @BindView(R.id.tv_catering_takeout_alreadyreduce)
    TextView tvCateringTakeoutAlreadyreduce;
    @BindView(R.id.ll_catering_locale_gopay)
    LinearLayout llCateringLocaleGopay;
    @BindView(R.id.tv_catering_takeout_submit)
    TextView tvCateringTakeoutSubmit;
    @BindView(R.id.ll_price_container)
    LinearLayout mLlPriceContainer;
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.ll_share1)
    LinearLayout llShare1;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.rel_share_zanwei)
    RelativeLayout relShareZanwei;
    @BindView(R.id.ll_set)
    LinearLayout llSet;

    @BindView(R.id.text_cancel)
    TextView textCancel;
    @BindView(R.id.lay_include2)
    LinearLayout layInclude2;
    @BindView(R.id.ll_catering_takeout_toolbar)
    LinearLayout mLlCateringTakeoutToolbar;
    @BindView(R.id.iv_right1)
    ImageView ivRight1;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * 接口
     */
    private CateringApi apiService = ServiceFactory.getConfigApi();
    /**
     * Replaced wholesale by each settlement response in bindOrder, so any local edits such as
     * coupon lists or toggles hold only until the next fetch.
     */
    private TuanGouOrder order = new TuanGouOrder();
    /**
     * order信息
     */
    private String tbId = "";
    /**
     * tbId, tbgId and isSingleBuy come from the launching intent; isSingleBuy is compared against
     * "0" and "1" to choose pricing and the screen shown after ordering.
     */
    private String tbgId = "";
    private String isSingleBuy = "";
    /**
     * Stays empty until the password popup supplies an encoded password, so orders with an online
     * balance are created with an empty password.
     */
    private String payPwd = "";
    /**
     * The server's UseMaxYouDian cap, saved in bindOrder before refreshPrice overwrites
     * order.UseMaxYouDian with a value derived from the order total.
     */
    private double maxYouDian = 0;
    /**
     * 启动方法
     */
    public static void start(Context context, String tbId, String tbgId, String isSingleBuy) {
        // The extra keys must match the ones read back in initData.
        Intent intent = new Intent(context, CateringConfirmActivity.class);
        intent.putExtra("tbid", tbId);
        intent.putExtra("tbgid", tbgId);
        intent.putExtra("is_singlebuy", isSingleBuy);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_catering_confirm;
    }

    /**
     * Registers for coupon events, reads the order identifiers, then fetches the first settlement.
     * The listeners are bound right after the request is sent, so the quantity buttons work before
     * the response arrives.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        // Paired with unregister in onDestroy so the destroyed activity no longer receives coupon
        // events.
        EventBus.getDefault().register(this);

        tbId = getIntent().getStringExtra("tbid");
        tbgId = getIntent().getStringExtra("tbgid");
        isSingleBuy = getIntent().getStringExtra("is_singlebuy");

        tvTitle.setText("提交订单");

        initOrder();
        bindListeners();
    }

    /**
     * Currently just the first settlement request; quantity changes call fetchOrder again.
     */
    private void initOrder(){
        fetchOrder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives the selected coupons from the coupon screens. A count of 0 means platform coupons
     * and any other count means shop coupons. Each call replaces that list and recomputes prices
     * without a new server request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeCoupon(CouponListHolder holder) {
        if (holder.count == 0) {
            order.PlatformCouponList.clear();
            order.PlatformCouponList.addAll(holder.coupons);
        } else {
            order.ShopCouponList.clear();
            order.ShopCouponList.addAll(holder.coupons);
        }
        refreshPrice();
    }

    /**
     * Derives the discount, order amount and point cap locally from the bound order, then cascades
     * into the checkbox and pay-amount refresh.
     */
    private void refreshPrice() {
        CouponUtils.showCouponSummaryWithLimit(order.PlatformCouponList, mTvPlatformPrice, order.MaxCouponMoney);
        CouponUtils.showCouponSummary(order.ShopCouponList, mTvMerchantPrice);
        order.ReduceMoney = CouponUtils.getCombinedDiscount(order.PlatformCouponList,
                order.ShopCouponList, order.MaxCouponMoney);
        // Keeps the discount no larger than GoodsAmount; e.g. coupons worth 60 on goods of 50
        // reduce by 50 only.
        if (order.ReduceMoney > order.GoodsAmount) {
            order.ReduceMoney = order.GoodsAmount;
        }
        // Example: price 25, quantity 2, discount 10 gives an order amount of 40.
        order.OrderAmount = DoubleMath.subtract2(DoubleMath.multiply2(order.currentPrice, order.checkedAmout), order.ReduceMoney);
        // Points allowed = whole currency units of OrderAmount × YouDianPercent, times 100, capped
        // by the server maximum. Example: 37.5 × 0.2 = 7.5, floored to 7, giving 700; with
        // maxYouDian 500 the result is 500.
        order.UseMaxYouDian = (int) Math.floor(order.OrderAmount * order.YouDianPercent) * 100 > maxYouDian ? maxYouDian : (int) Math.floor(order.OrderAmount * order.YouDianPercent) * 100;

        SpanUtils.with(mTvDiscount).append("已优惠").setForegroundColor(Color.parseColor("#333333")).append("￥" + NumberFormatter.format(order.ReduceMoney))
                .setForegroundColor(Color.parseColor("#EB544D")).append("，").setForegroundColor(Color.parseColor("#333333")).create();
        mTvDiscountPrice.setText(String.valueOf(order.OrderAmount));
        refreshCheckBoxes();
    }

    /**
     * One-time setup of static labels and click handlers; all taps are debounced through RxHelper.
     */
    private void bindListeners() {

        SpanUtils.with(mTvPlatform).append("平").setForegroundColor(Color.parseColor("#EDC300"))
                .append(" 台代金券").setForegroundColor(Color.parseColor("#333333")).create();
        SpanUtils.with(mTvShop).append("商").setForegroundColor(Color.parseColor("#FFA019"))
                .append(" 家代金券").setForegroundColor(Color.parseColor("#333333")).create();
        tvCateringTakeoutTunhuobalanceAvailable.setText("0.00");
        tvCateringTakeoutYoudianbalanceAvailable.setText("0");
        llClose.setOnClickListener(v -> finish());

        //减套餐数
        RxHelper.debounceClick(mTvItemCarteringCartJian, () -> {
            // Quantity never drops below one.
            if (order.checkedAmout <= 1) {
                ToastUtils.showToast(this, "套餐数量不得低于一份");
                return;
            }
            order.checkedAmout--;
            mTvItemCarteringCartNum.setText(String.valueOf(order.checkedAmout));

            // Each quantity change refetches the settlement; bindOrder reapplies the quantity
            // because the response replaces the order.
            fetchOrder();
        });

        //加套餐数
        RxHelper.debounceClick(mTvItemCarteringCartJia, () -> {
            // A LimitNum of 0 means no upper bound; otherwise the quantity stops at LimitNum.
            if (order.checkedAmout >= order.LimitNum && order.LimitNum != 0) {
                ToastUtils.showToast(this, "套餐数量不得大于" + order.LimitNum + "份");
                return;
            }
            order.checkedAmout++;
            mTvItemCarteringCartNum.setText(String.valueOf(order.checkedAmout));
            fetchOrder();
        });

        RxHelper.debounceClick(mRlPlatform, () -> {
            // The platform row does nothing while its summary shows that no coupon is available.
            if (mTvPlatformPrice.getText().equals("暂无可用"))
                return;
            PlatformCouponActivity.start(this, order.PlatformCouponList,
                    4, order.MaxCouponMoney);
        });

        RxHelper.debounceClick(mRlShop, () -> {
            MerchantCouponActivity.start(this, order.ShopCouponList,
                    4);
        });

        // Toggles only flip a flag; the pay split is recomputed through refreshCheckBoxes.
        RxHelper.debounceClick(llCateringLocaleTunhuojin, () -> toggleTunhuo());
        RxHelper.debounceClick(llCateringLocaleYoudian, () -> toggleYoudian());
        RxHelper.debounceClick(tvCateringTakeoutSubmit, () -> submitOrder());
        RxHelper.debounceClick(tvCateringTakeoutUppayscale, () -> {
            Intent intent = new Intent(this, MyGradeActivity.class);
            intent.putExtra("type",1);
            startActivity(intent);
        });
    }

    /**
     * A zero online amount means points and balance cover everything, so a pay password is
     * collected first; otherwise the order is created right away.
     */
    private void submitOrder() {
        if (order.payOnline == 0.0) {
            requestPayPwd();
        } else {
            createOrder();
        }
    }

    /**
     * Sends the current pay split to the server. Balance, online and order amounts are rounded to
     * two decimals, and the shop coupon is sent as its first selected id while platform coupons go
     * as a set of ids.
     */
    private void createOrder() {
        showDialog();
        RxHelper.applyIoMainSchedulers(apiService.tuanGouCreateOrder(App.user.userId, order.GoodsInfo.TBGID, tbId, DoubleMath.roundDouble(order.payBalance, 2), order.payYouDian,
                DoubleMath.roundDouble(order.payOnline, 2), DoubleMath.roundDouble(order.OrderAmount, 2), order.ReduceMoney,
                CouponUtils.getFirstSelectedCouponId(order.ShopCouponList), CouponUtils.getSelectedCouponIds(order.PlatformCouponList), payPwd, isSingleBuy, order.checkedAmout
                , "")).subscribe(new ActivitySubscriber(this) {
            @Override
            public void onNext(Object o) {
                handleConfirmOrder((ResponseModel<ConfirmOrder>) o);
            }

            public void handleConfirmOrder(ResponseModel<ConfirmOrder> rsp) {
                if (rsp.data != null) {
                    // A non-empty PayNo means money is still owed online, so the online-pay screen
                    // gets the order number and payOnline.
                    if (!TextUtils.isEmpty(rsp.data.PayNo)) {
                        OrderOnlinePayActivity.startSingleBuy(CateringConfirmActivity.this,
                                rsp.data.OrderNo, String.valueOf(order.payOnline), 77, isSingleBuy);
                        CateringConfirmActivity.this.finish();
                    } else {
                        // Without online payment, "0" opens the group screen and "1" opens the
                        // result screen; any other value only closes this screen.
                        if (isSingleBuy.equals("0")) {
                            FightGroupActivity.start(CateringConfirmActivity.this, rsp.data.OrderNo, "");
                        } else if (isSingleBuy.equals("1")) {
                            CateringVerifPayResultActivity.start(CateringConfirmActivity.this, rsp.data.OrderNo, 3);
                        }
                        CateringConfirmActivity.this.finish();
                    }
                } else {
                    // No data means the order was not created, so the server message is shown and
                    // the screen stays open.
                    ToastUtils.showToast(getApplicationContext(), rsp.getMessage());
                }
            }
        });

    }

    /**
     * Flips use of balance and recomputes; the flag lives on the order, so a later settlement
     * response resets it.
     */
    private void toggleTunhuo() {
        order.isUseTunhuo = !order.isUseTunhuo;
        refreshCheckBoxes();
    }

    private void toggleYoudian() {
        order.isUseYoudian = !order.isUseYoudian;
        refreshCheckBoxes();
    }

    /**
     * Requests a settlement for the current quantity; a response without data leaves the screen
     * unchanged.
     */
    private void fetchOrder() {
        showDialog();
        RxHelper.applyIoMainSchedulers(apiService.tuanGouOrderSettle(App.user.userId, tbgId, tbId, isSingleBuy, order.checkedAmout))
                .subscribe(new ActivitySubscriber(this) {
                    @Override
                    public void onNext(Object o) {
                        handleTuanGouOrder((ResponseModel<TuanGouOrder>) o);
                    }

                    public void handleTuanGouOrder(ResponseModel<TuanGouOrder> rsp) {
                        if (rsp.data != null) {
                            bindOrder(rsp.data, order.checkedAmout);
                        }
                    }
                });
    }

    /**
     * Adopts the server order, restores the local quantity, picks the unit price by isSingleBuy
     * and fills the static texts before recomputing prices.
     */
    private void bindOrder(TuanGouOrder rsp, int amount) {
        order = rsp;
        // Must run before refreshPrice, which overwrites UseMaxYouDian.
        maxYouDian = order.UseMaxYouDian;
        order.checkedAmout = amount;
        tvCateringTakeoutAddress.setText(order.ShopName);
        AvatarLoader.setRoundCircleImage(ivGoods, order.GoodsInfo.ImageUrl);
        // "1" uses the original price with no strike-through or group size; other values use the
        // team-buy price and show the original price struck through.
        if (isSingleBuy.equals("1")) {
            mTvOriginPrice.setVisibility(View.GONE);
            mTvDesc.setVisibility(View.GONE);
            order.currentPrice = order.GoodsInfo.OriginalPrice;
        } else {
            mTvOriginPrice.setVisibility(View.VISIBLE);
            mTvOriginPrice.setText("￥" + NumberFormatter.format(order.GoodsInfo.OriginalPrice));
            mTvOriginPrice.getPaint().setFlags(mTvOriginPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            mTvDesc.setVisibility(View.VISIBLE);
            mTvDesc.setText(order.GoodsInfo.TeamBuyNum + "人团");
            order.currentPrice = order.GoodsInfo.TeamBuyPrice;
        }

        // The formatted price is split at its decimal point into an integer part and a fraction
        // part for separate styling, e.g. "12.50" becomes "12" and ".50".
        mTvPrice.setText(NumberFormatter.format(order.currentPrice).split("[.]")[0]);
        mTvPrice_x.setText("." + NumberFormatter.format(order.currentPrice).split("[.]")[1]);
        mTvGoodsName.setText(order.GoodsInfo.GoodsName);
        // The fraction is shown as a percentage, e.g. 0.2 displays as 20.0%.
        tvCateringTakeoutYoudianPercent.setText("您订单总额的" + DoubleMath.roundDouble(order.YouDianPercent * 100, 2) + "%可用优点支付;");
        SpanUtils.with(tvCateringTakeoutTunhuobalance).append("当前余额： ").setForegroundColor(Color.parseColor("#999999"))
                .append(NumberFormatter.format(order.Balance)).setForegroundColor(Color.parseColor("#3386FA"))
                .append("元").setForegroundColor(Color.parseColor("#999999")).create();
        SpanUtils.with(tvCateringTakeoutYoudianbalance).append("当前优点数： ").setForegroundColor(Color.parseColor("#999999"))
                .append(NumberFormatter.format(order.YouDian)).setForegroundColor(Color.parseColor("#3386FA"))
                .append("枚").setForegroundColor(Color.parseColor("#999999")).create();
        refreshPrice();
        refreshCheckBoxes();
    }

    /**
     * Syncs both check icons with the flags, then recomputes the pay split, so every price or
     * toggle change ends in refreshPayAmounts.
     */
    private void refreshCheckBoxes() {
        if (order.isUseTunhuo) {
            imgCateringTakeoutChecktunhuo.setBackgroundResource(R.drawable.img_seleted_y);
        } else {
            imgCateringTakeoutChecktunhuo.setBackgroundResource(R.drawable.img_seleted_n);
        }

        if (order.isUseYoudian) {
            imgCateringTakeoutCheckyoudian.setBackgroundResource(R.drawable.img_seleted_y);
        } else {
            imgCateringTakeoutCheckyoudian.setBackgroundResource(R.drawable.img_seleted_n);
        }
        refreshPayAmounts();
    }

    /**
     * Points actually used, rounded down to whole hundreds, as displayed in the available-points
     * text.
     */
    private int youDianDeduct;

    /**
     * Applies points first and balance second, leaving the remainder in payOnline.
     */
    private void refreshPayAmounts() {
        // The brace-less if takes the inner if/else as its body, so the later else belongs to the
        // isUseYoudian test.
        if (order.isUseYoudian)

            if (order.YouDian > order.UseMaxYouDian) {
                // Every 100 points deduct one whole unit, and fractions are dropped. Example: 350
                // points gives 350/100 = 3.5, cast to 3, so 3 comes off the total and 300 is
                // displayed.
                youDianDeduct = (int) DoubleMath.divideDefault(order.UseMaxYouDian, 100d) * 100;
                order.payOnline = DoubleMath.subtract2(order.OrderAmount, (int) DoubleMath.divideDefault(order.UseMaxYouDian, 100d));
                tvCateringTakeoutYoudianbalanceAvailable.setText(youDianDeduct + "");
                order.payYouDian = order.UseMaxYouDian;
            } else {
                youDianDeduct = (int) DoubleMath.divideDefault(order.YouDian, 100d) * 100;
                order.payOnline = DoubleMath.subtract2(order.OrderAmount, (int) DoubleMath.divideDefault(order.YouDian, 100d));
                tvCateringTakeoutYoudianbalanceAvailable.setText(youDianDeduct + "");
                order.payYouDian = order.YouDian;
            }
        else {
            order.payOnline = order.OrderAmount;
            tvCateringTakeoutYoudianbalanceAvailable.setText("0");
            order.payYouDian = 0.0;
        }
        // Balance covers what is left after points. Example: order 50 minus 3 from points leaves
        // 47; a balance of 20 leaves 27 online, while a balance of 60 pays 47 and leaves 0 online.
        if (order.isUseTunhuo)
            if (order.payOnline > order.Balance) {
                order.payOnline = DoubleMath.subtract2(order.payOnline,
                        order.Balance);
                tvCateringTakeoutTunhuobalanceAvailable
                        .setText(String.valueOf(order.Balance));
                order.payBalance = order.Balance;
            } else {
                tvCateringTakeoutTunhuobalanceAvailable
                        .setText(String.valueOf(order.payOnline));
                order.payBalance = order.payOnline;
                order.payOnline = 0;
            }
        else {
            tvCateringTakeoutTunhuobalanceAvailable.setText("0.00");
            order.payBalance = 0;
        }
        // The double's string form is split at its decimal point, e.g. 27.0 shows as "27" and
        // ".0".
        tvCateringTakeoutTotalfront.setText((order.payOnline + "").split("[.]")[0]);
        tvCateringTakeoutTotalback.setText("." + (order.payOnline + "").split("[.]")[1]);
    }

    /**
     * The popup is told whether a pay password already exists. Each callback maps to one action:
     * save, open password settings, send a verification code, or place the order.
     */
    private void showPayPwdDialog() {
        PayPopup.getInstance(getBaseContext(), getWindow()
                .getDecorView().getRootView(), App.getInstance().user.isSetPayPwd)
                .setListener(new PayListener() {
                    @Override
                    public void onSubmit(String orignalPwd, String newPwd) {
                        // The original password is encoded with StringUtils.encode before being
                        // handed to save; the new password is passed as given.
                        save(StringUtils.encode(orignalPwd), newPwd);
                    }

                    @Override
                    public void onCancel() {
                        // Cancel opens the password-settings screen rather than just closing the
                        // popup.
                        Intent intent = new Intent(getBaseContext(), PayPwdSettingActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onGetCode() {
                        // Requests a code of type SetPayPwd for the logged-in user's mobile
                        // number.
                        sendCode(App.getInstance().user.mobile, CodeType.SetPayPwd.value());
                    }

                    @Override
                    public void onPasswordChanged(String newPwd) {
                        // The entered password is encoded before it is stored and sent with the
                        // order.
                        setPayPwd(StringUtils.encode(newPwd));
                    }
                }).reshow();
    }

    /**
     * The password must be stored before createOrder runs, because createOrder reads the field
     * when it builds the request.
     */
    private void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
        createOrder();
    }

    /**
     * Reached only when nothing is left to pay online.
     */
    private void requestPayPwd() {
        showPayPwdDialog();
    }
}
