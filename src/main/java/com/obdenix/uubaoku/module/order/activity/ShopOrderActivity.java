/*
 * Drives a checkout screen for buying one goods item in store. It loads a settlement from the
 * server for the goods id and quantity, then lets the user change the quantity within stock, pick
 * coupons in a bottom popup, and switch on paying part of the total from a stored balance and from
 * points. Every change recomputes the coupon, points and balance deductions from shared fields
 * (orderTotal, goodsTotal, couponTotal, maxReduceAmount, balanceUsed, pointsDeductAmount) and
 * writes the results into goodsOrder, which createOrder later sends to the server. The toggles
 * give meaningful numbers only after a settlement has arrived, because applySettlement fills the
 * balance, points, ratio and coupon cap, and each reload re-applies the active toggles through
 * resetSelections. On submit, the order is created at once while money is still owed online; when
 * deductions cover everything, a pay password is asked for first; on success the screen moves on
 * to a success or online-payment screen.
 */
package com.obdenix.uubaoku.module.order.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.base.callback.PayListener;
import com.base.widget.PayPopup;
import com.bumptech.glide.Glide;
import com.hll.android.utils.StringUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApiService;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.Enum.CodeType;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.activity.WebView_NewActivity;
import com.obdenix.uubaoku.module.base.widget.InputDialog;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.group.model.OderJieshuanBean;
import com.obdenix.uubaoku.module.merchant.activity.MyGradeActivity;
import com.obdenix.uubaoku.module.my.activity.PayPwdSettingActivity;
import com.obdenix.uubaoku.module.order.model.GoodsOrderBean;
import com.obdenix.uubaoku.module.order.model.ShopCreateOrderBean;
import com.obdenix.uubaoku.module.order.model.ShopOrderSettlementBean;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.DoubleMath;
import com.obdenix.uubaoku.util.NumberFormatter;
import com.obdenix.uubaoku.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Implements View.OnClickListener for the plain rows wired in initViews. The quantity buttons, the
 * submit button and the balance and points rows are instead driven by throttled RxView click
 * streams set up in bindClicks.
 */
public class ShopOrderActivity extends BaseActivity implements View.OnClickListener {
    protected TextView titleText;
    protected LinearLayout closeLayout;
    private ScrollView scrollView;
    protected ImageView bellImage;
    protected RelativeLayout warningLayout;
    protected ImageView goodsImage;
    protected TextView goodsNameText;
    protected TextView goodsPriceText;
    protected TextView decreaseText;
    protected TextView goodsNumberText;
    protected TextView increaseText;
    protected TextView subtotalText;
    protected TextView priceIntegerText;
    protected TextView priceDecimalText;
    protected TextView deductPointsText;
    protected TextView deductPriceText;
    protected TextView pointsRatioText;
    protected RelativeLayout gradeRelativeLayout;
    protected EditText phoneEdit;
    protected TextView couponCountText;
    protected TextView couponPriceText;
    protected TextView couponAllPriceText;
    protected LinearLayout couponLayout;
    protected TextView balanceText;
    protected TextView balanceUsedText;
    protected ImageView balanceCheckImage;
    protected LinearLayout balanceLayout;
    protected TextView pointsText;
    protected TextView pointsUsedText;
    protected ImageView pointsCheckImage;
    protected LinearLayout pointsLayout;
    protected TextView pointsTipText;
    protected LinearLayout gradeLayout;
    protected ImageView agreementCheckImage;
    protected LinearLayout agreementLayout;
    protected TextView agreementText;
    protected TextView totalPriceText;
    protected Button submitButton;
    /**
     * One adapter instance, reused by every coupon popup. It reads couponList directly and keeps
     * no copy, so changing that list and calling notifyDataSetChanged is enough to redraw the open
     * popup.
     */
    private ShopOrderActivity.CouponAdapter couponAdapter;
    /**
     * Created anew by each showCouponPopup call. onDestroy dismisses it if it is still showing.
     */
    private PopupWindow popupWindow;
    /**
     * Password input dialog built once in initInputDialog. Its confirm button creates the order,
     * and a successful order dismisses it.
     */
    private InputDialog inputDialog;
    /**
     * Coupons from the latest settlement, refilled in place by applySettlement. A bean's selected
     * flag marks a coupon in use, and its touch flag marks a coupon that cannot be tapped in the
     * popup.
     */
    private List<OderJieshuanBean.CouponListBean> couponList;
    /**
     * Latest successful settlement response. applySettlement and showGoodsInfo read the user,
     * coupon and goods data from it.
     */
    private ShopOrderSettlementBean settlementBean;
    /**
     * Holds the amounts the screen has settled on: points used, balance used, money still owed,
     * selected coupon ids, the coupon list and the coupon sum. The submit check and createOrder
     * read these stored values rather than the fields below.
     */
    private GoodsOrderBean goodsOrder;
    /**
     * Whether the balance deduction is on. toggleBalance flips it, and resetSelections clears it
     * so that a toggle call can switch it back on with fresh amounts.
     */
    private boolean balanceChecked = false;
    /**
     * Whether the points deduction is on. It is flipped by togglePoints, cleared and re-applied by
     * resetSelections, and switched on once by the first successful settlement.
     */
    private boolean pointsChecked = false;
    /**
     * Stored balance the user may spend, taken from the settlement. Each balance calculation caps
     * balanceUsed at this value.
     */
    private float userBalance = 0.0F;
    /**
     * Points the user holds. Everywhere the code converts them to money at 100 points per unit by
     * integer division, so 250 points give 2 and 99 points give 0.
     */
    private long userPoints = 0L;
    /**
     * Sum of the face values of the selected coupons, in whole units. It may exceed
     * maxReduceAmount; every price calculation then deducts maxReduceAmount in its place.
     */
    private int couponTotal = 0;
    /**
     * Cap on the total coupon deduction, from the settlement. Example: coupons worth 20 and 15
     * selected under a cap of 30 give a couponTotal of 35 but deduct only 30.
     */
    private int maxReduceAmount = 0;
    /**
     * Largest number of points the order may spend. It is the whole-unit part of (goods total
     * minus the capped coupon deduction) times pointsUsePercent, multiplied by 100, because the
     * cast to int happens before the multiplication.
     */
    private long maxPointsCents;
    /**
     * Money covered by points. It is always a whole number, because it is either 0 or the result
     * of integer division of a points count by 100.
     */
    private float pointsDeductAmount;
    /**
     * Fraction, not a percentage, of the order that points may pay. It is multiplied by 100 only
     * for the two display texts.
     */
    private double pointsUsePercent;
    /**
     * Balance amount applied to the order. Each toggle and refreshPrices recompute it; in some
     * branches only the copy stored in goodsOrder is lowered, when coupons and points already
     * cover part of it.
     */
    private float balanceUsed;
    private String goodsId = "";
    /**
     * Quantity requested. It starts from the intent, is replaced by the settlement's quantity, and
     * the quantity buttons keep it between 1 and stockNumber.
     */
    private int goodsNumber = 0;
    /**
     * Available stock from the settlement. It stays 0 until the first settlement arrives, so any
     * increase tapped before then is refused.
     */
    private int stockNumber = 0;
    /**
     * Comma-joined ids of the selected coupons, rebuilt at the end of every refreshPrices call.
     */
    private String couponIds = "";
    /**
     * True until the first successful settlement, which switches points on once by simulating a
     * tap on the points row.
     */
    private boolean firstLoad = true;
    /**
     * Starts true. The submit handler proceeds only while it is set; the agreement row flips it.
     */
    private boolean agreementChecked = true;
    /**
     * Price times quantity before any deduction. It is reset to goodsTotal on every settlement,
     * and all the owed-money arithmetic starts from it.
     */
    private float orderTotal;
    /**
     * Price times quantity. It is first parsed from the intent's price extra, then overwritten by
     * applySettlement. The points cap and createOrder's price argument use it.
     */
    private float goodsTotal;
    /**
     * Contact number trimmed from the phone field at submit time. It is passed to createOrder,
     * including from the two password dialogs, so it must be captured before either dialog
     * appears.
     */
    private String phoneNumber = "";
    /**
     * Views of the coupon popup, looked up again each time the popup is inflated. The adapter's
     * click handler writes the running coupon sum into popupAllPriceText while the popup is open.
     */
    private View popupView;
    private RelativeLayout popupDeleteLayout;
    private RecyclerView couponRecycler;
    private TextView popupAllPriceText;
    private TextView popupMaxPriceText;
    private TextView popupConfirmText;
    private TextView popupRulesText;
    /**
     * API service used both for the settlement request and for creating the order.
     */
    private final UuApiService orderService = ServiceFactory.getMainApi();

    /**
     * Reads the goods id, quantity and price from the launching intent, then builds the views
     * before starting the settlement request, because the request's callback writes into those
     * views. The quantity and price extras must be numeric strings; Integer.valueOf and
     * Float.parseFloat throw otherwise.
     */
    @Override
    protected void initData(Bundle bundle) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        this.goodsId = this.getIntent().getStringExtra("");
        this.goodsNumber = Integer.valueOf(this.getIntent().getStringExtra("GoodsNumber"));
        this.goodsTotal = Float.parseFloat(this.getIntent().getStringExtra("GoodsPrice"));
        this.goodsOrder = new GoodsOrderBean();
        this.couponList = new ArrayList<>();
        this.initViews();
        // The settlement request is asynchronous, so until it returns the balance, points and
        // coupon fields keep their initial values.
        this.loadSettlement();
        this.getCouponRules();
    }

    /**
     * Dispatches the plain clicks registered in initViews by view id. The grade row and the ratio
     * row both open MyGradeActivity with type 1. Tapping the warning banner hides it for the rest
     * of this screen's life.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_close) {
            this.finish();
        } else if (view.getId() == R.id.shoporder_relative_warning) {
            this.warningLayout.setVisibility(View.GONE);
        } else if (view.getId() == R.id.shoporder_relative_tsbl) {
            Intent i_list_gs_first = new Intent(this, MyGradeActivity.class);
            i_list_gs_first.putExtra("type", 1);
            this.startActivity(i_list_gs_first);
        } else if (view.getId() == R.id.shoporder_ll_yhq) {
            this.showCouponPopup();
        } else if (view.getId() == R.id.shoporder_lltsydbl) {
            Intent i_list_gs_first = new Intent(this, MyGradeActivity.class);
            i_list_gs_first.putExtra("type", 1);
            this.startActivity(i_list_gs_first);
        } else if (view.getId() == R.id.shoporder_llxfxy) {
            // Toggling the agreement changes only the flag, the check image and the submit button
            // colour. The button stays clickable while gray, and the submit handler checks the
            // flag and shows a toast instead of ordering.
            if (this.agreementChecked) {
                this.agreementChecked = false;
                this.agreementCheckImage.setImageResource(R.drawable.img_seleted_n);
                this.submitButton.setBackgroundColor(this.getResources().getColor(R.color.gray));
            } else {
                this.agreementChecked = true;
                this.agreementCheckImage.setImageResource(R.drawable.img_seleted_y);
                this.submitButton.setBackgroundColor(this.getResources().getColor(R.color.yellow_new));
            }
        } else if (view.getId() == R.id.shoporder_textxfxy) {
            // Opens AppConfig.url_ddxfxy in WebView_NewActivity with a fixed title, building the
            // intent from the application context.
            Intent i_list_gs_first = new Intent(App.getContext(), WebView_NewActivity.class);
            i_list_gs_first.putExtra("title", "到店消费协议");
            i_list_gs_first.putExtra("url", AppConfig.url_ddxfxy);
            this.startActivity(i_list_gs_first);
        }

    }

    /**
     * Layout the base activity inflates for this screen; initViews relies on every id it looks up
     * being present in it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_shoporder;
    }

    /**
     * Looks up every view and registers this activity as the click listener for the close,
     * warning, grade, coupon, ratio and agreement controls and the agreement text. The phone field
     * is prefilled with the logged-in user's phone, so submit can pass without typing when that
     * number passes the mobile check.
     */
    private void initViews() {
        this.titleText = this.findViewById(R.id.tv_title);
        this.closeLayout = this.findViewById(R.id.ll_close);
        this.closeLayout.setOnClickListener(this);
        this.scrollView = this.findViewById(R.id.shoporder_scrollview);
        this.bellImage = this.findViewById(R.id.order_image_bell);
        this.warningLayout = this.findViewById(R.id.shoporder_relative_warning);
        this.warningLayout.setOnClickListener(this);
        this.goodsImage = this.findViewById(R.id.shoporder_goodsimg);
        this.goodsNameText = this.findViewById(R.id.shoporder_goodsname);
        this.goodsPriceText = this.findViewById(R.id.shoporder_goodsprice);
        this.decreaseText = this.findViewById(R.id.shoporder_textjian);
        this.goodsNumberText = this.findViewById(R.id.shoporder_goodsnumber);
        this.increaseText = this.findViewById(R.id.shoporder_textjia);
        this.subtotalText = this.findViewById(R.id.shoporder_textxiaoji);
        this.priceIntegerText = this.findViewById(R.id.shoporder_price_sjd);
        this.priceDecimalText = this.findViewById(R.id.shoporder_price_sjx);
        this.deductPointsText = this.findViewById(R.id.shoporder_dk_yd);
        this.deductPriceText = this.findViewById(R.id.shoporder_dkyuq_price);
        this.pointsRatioText = this.findViewById(R.id.shoporder_text_zfbl);
        this.gradeRelativeLayout = this.findViewById(R.id.shoporder_relative_tsbl);
        this.gradeRelativeLayout.setOnClickListener(this);
        this.phoneEdit = this.findViewById(R.id.shoporder_edittextphone);
        this.couponCountText = this.findViewById(R.id.shoporder_yhq_number);
        this.couponPriceText = this.findViewById(R.id.shoporder_yhq_price);
        this.couponAllPriceText = this.findViewById(R.id.shoporder_yhq_allprice);
        this.couponLayout = this.findViewById(R.id.shoporder_ll_yhq);
        this.couponLayout.setOnClickListener(this);
        this.balanceText = this.findViewById(R.id.shoporder_thj_ye);
        this.balanceUsedText = this.findViewById(R.id.shoporder_thj_syje);
        this.balanceCheckImage = this.findViewById(R.id.shoporder_thj_imgselete);
        this.balanceLayout = this.findViewById(R.id.shoporder_lltunhuojin);
        this.pointsText = this.findViewById(R.id.shoporder_youdian_ye);
        this.pointsUsedText = this.findViewById(R.id.shoporder_youdian_syje);
        this.pointsCheckImage = this.findViewById(R.id.shoporder_youdian_imgselete);
        this.pointsLayout = this.findViewById(R.id.shoporder_llyoudian);
        this.pointsTipText = this.findViewById(R.id.shoporder_youdian_sybl);
        this.gradeLayout = this.findViewById(R.id.shoporder_lltsydbl);
        this.gradeLayout.setOnClickListener(this);
        this.agreementCheckImage = this.findViewById(R.id.shoporder_xfxy_imgselete);
        this.agreementLayout = this.findViewById(R.id.shoporder_llxfxy);
        this.agreementLayout.setOnClickListener(this);
        this.agreementText = this.findViewById(R.id.shoporder_textxfxy);
        this.agreementText.setOnClickListener(this);
        this.totalPriceText = this.findViewById(R.id.shoporder_text_zxprice);
        this.submitButton = this.findViewById(R.id.shoporder_submitBtn);
        this.titleText.setText("");
        this.phoneEdit.setText(App.getInstance().getPhone());
        this.initInputDialog();
        // Tapping the phone field smoothly scrolls the page to a vertical offset of 600 pixels;
        // the null check covers a missing scroll view.
        this.phoneEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ShopOrderActivity.this.scrollView != null) {
                    ShopOrderActivity.this.scrollView.smoothScrollTo(0, 600);
                }

            }
        });
        // The adapter is created once here and attached to a new RecyclerView each time the coupon
        // popup opens. bindClicks needs the views found above, so it must run last.
        this.couponAdapter = new ShopOrderActivity.CouponAdapter();
        this.bindClicks();
    }

    /**
     * Shows the shared pay-password popup over the whole window, telling it whether the user has
     * already set a pay password. An entered password creates the order with the encrypted
     * password and the phone captured at submit. Cancelling opens the password settings screen.
     * Submitting a new password with a verification code calls save with the encrypted password.
     * Asking for a code sends one to the user's mobile for setting a pay password.
     */
    protected void showPayPwdDialog() {
        PayPopup.getInstance(this.getBaseContext(), this.getWindow().getDecorView().getRootView(), App.getInstance().user.isSetPayPwd).setListener(new PayListener() {
            @Override
            public void onPasswordChanged(String password) {
                ShopOrderActivity.this.createOrder(StringUtils.encrypt(password), ShopOrderActivity.this.phoneNumber);
            }

            @Override
            public void onCancel() {
                Intent intent = new Intent(ShopOrderActivity.this.getBaseContext(), PayPwdSettingActivity.class);
                ShopOrderActivity.this.startActivity(intent);
            }

            @Override
            public void onSubmit(String pwd, String veriCode) {
                ShopOrderActivity.this.save(StringUtils.encrypt(pwd), veriCode);
            }

            @Override
            public void onGetCode() {
                ShopOrderActivity.this.sendCode(App.getInstance().user.mobile, CodeType.SetPayPwd.value());
            }
        }).reshow();
    }

    /**
     * Each stream uses throttleFirst, so only the first tap within 1000 ms counts for the quantity
     * and submit buttons, and within 200 ms for the two toggles. This keeps a double tap from
     * sending two settlement requests or two orders.
     */
    protected void bindClicks() {
        RxView.clicks(this.increaseText).throttleFirst(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Increments first and rolls back when stock would be exceeded. Example: with
                // stock 3 and quantity 3, the count becomes 4, is refused and goes back to 3 with
                // no request. Only an accepted change reloads the settlement, which then
                // recomputes all deductions for the new quantity.
                ShopOrderActivity.this.goodsNumber++;
                if (ShopOrderActivity.this.goodsNumber > ShopOrderActivity.this.stockNumber) {
                    ToastUtils.showToast(ShopOrderActivity.this, "");
                    ShopOrderActivity.this.goodsNumber--;
                } else {
                    ShopOrderActivity.this.goodsNumberText.setText("" + ShopOrderActivity.this.goodsNumber);
                    ShopOrderActivity.this.loadSettlement();
                }

            }
        });
        RxView.clicks(this.decreaseText).throttleFirst(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Quantity 1 becomes 0, is clamped back to 1, and only a toast is shown. Any other
                // value shows the new number and reloads the settlement.
                ShopOrderActivity.this.goodsNumber--;
                if (ShopOrderActivity.this.goodsNumber < 1) {
                    ShopOrderActivity.this.goodsNumber = 1;
                    ToastUtils.showToast(ShopOrderActivity.this, "不能再少了，亲！");
                } else {
                    ShopOrderActivity.this.goodsNumberText.setText("" + ShopOrderActivity.this.goodsNumber);
                    ShopOrderActivity.this.loadSettlement();
                }

            }
        });
        RxView.clicks(this.submitButton).throttleFirst(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Validation runs in order: non-empty phone, valid mobile format, then the
                // agreement flag. The trimmed number is kept in phoneNumber for the dialogs that
                // may follow.
                ShopOrderActivity.this.phoneNumber = ShopOrderActivity.this.phoneEdit.getText().toString().trim();
                if (StringUtils.isEmpty(ShopOrderActivity.this.phoneNumber)) {
                    ToastUtils.showToast(ShopOrderActivity.this, "请输入您的联系方式，亲！");
                } else if (!CommonUtils.isMobileNumber(ShopOrderActivity.this.phoneNumber)) {
                    ToastUtils.showToast(ShopOrderActivity.this, "请输入正确的手机号码，亲！");
                } else if (ShopOrderActivity.this.agreementChecked) {
                    // While money is still owed online, the order is created without a pay
                    // password, and payment continues on the online pay screen once the order
                    // exists. When balance and points bring the owed amount to 0, the pay password
                    // is asked for first.
                    if (ShopOrderActivity.this.goodsOrder.getNeedMoney() > 0.0F) {
                        ShopOrderActivity.this.createOrder("", ShopOrderActivity.this.phoneNumber);
                    } else {
                        ShopOrderActivity.this.showPayPwdDialog();
                    }
                } else {
                    ToastUtils.showToast(ShopOrderActivity.this, "");
                }

            }
        });
        // Balance and points toggles use a shorter throttle than the order actions because they
        // only recompute local prices.
        RxView.clicks(this.balanceLayout).throttleFirst(200L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                ShopOrderActivity.this.toggleBalance();
            }
        });
        RxView.clicks(this.pointsLayout).throttleFirst(200L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                ShopOrderActivity.this.togglePoints();
            }
        });
    }

    /**
     * Builds a non-cancelable input dialog. Cancelling clears the typed text before dismissing, so
     * a later open starts blank. Confirming creates the order with the encrypted text as the pay
     * password and the phone captured at submit.
     */
    protected void initInputDialog() {
        this.inputDialog = new InputDialog(this);
        this.inputDialog.setCancelable(false);
        this.inputDialog.setTitle("");
        this.inputDialog.setMessage("");
        this.inputDialog.setupInput(null, null, 129, false);
        this.inputDialog.setCancelButton("", view -> {
            this.inputDialog.setInputText("");
            this.inputDialog.dismiss();
        });
        this.inputDialog.setConfirmButton("", (view, text) -> this.createOrder(StringUtils.encrypt(text), this.phoneNumber));
    }

    /**
     * Flips the balance deduction and recomputes the owed amount from orderTotal, the capped
     * coupon deduction and the current points deduction. couponTotal is first reset to the sum
     * refreshPrices last stored in goodsOrder, so coupon picks made in the popup but not confirmed
     * are dropped here. A negative owed amount is shown and stored as 0.
     */
    protected void toggleBalance() {
        this.couponTotal = this.goodsOrder.getAllprice();
        String[] payArray;
        // Switching balance off: balanceUsed becomes 0, and the owed amount is whatever is left
        // after points and coupons.
        if (this.balanceChecked) {
            this.balanceChecked = false;
            this.balanceUsed = 0.0F;
            this.balanceCheckImage.setImageResource(R.drawable.img_seleted_n);
            this.balanceUsedText.setText("" + NumberFormatter.format(this.balanceUsed));
            this.goodsOrder.setUsedBalance(this.balanceUsed);
            // Example: orderTotal 100, couponTotal 40 with a cap of 30, and 10 from points gives
            // 100 - 30 - 10 = 60 owed.
            if (this.pointsChecked && this.couponTotal > 0) {
                float needMoney;
                if (this.couponTotal > this.maxReduceAmount) {
                    needMoney = this.orderTotal - this.maxReduceAmount - this.pointsDeductAmount;
                } else {
                    needMoney = this.orderTotal - this.couponTotal - this.pointsDeductAmount;
                }

                if (needMoney >= 0.0F) {
                    this.totalPriceText.setText(Html.fromHtml("还需在线支付<font color=\"#FFA019\">¥" + NumberFormatter.format(needMoney) + "</font>"));
                    this.goodsOrder.setNeedMoney(needMoney);
                    // The formatted amount is split at the decimal point so the whole and
                    // fractional parts go to two views. When the text has no point, the whole text
                    // is shown followed by .00.
                    payArray = NumberFormatter.format(needMoney).split("[.]");
                    if (payArray.length > 1) {
                        this.priceIntegerText.setText(payArray[0]);
                        this.priceDecimalText.setText("." + payArray[1]);
                    } else {
                        this.priceIntegerText.setText("" + NumberFormatter.format(needMoney));
                        this.priceDecimalText.setText(".00");
                    }
                } else {
                    // Deductions exceed the order, so the owed amount and the two price views are
                    // forced to zero.
                    this.totalPriceText.setText(Html.fromHtml("还需在线支付<font color=\"#FFA019\">¥0.00</font>"));
                    this.goodsOrder.setNeedMoney(0.0F);
                    payArray = "0.00".split("[.]");
                    if (payArray.length > 1) {
                        this.priceIntegerText.setText(payArray[0]);
                        this.priceDecimalText.setText("." + payArray[1]);
                    } else {
                        this.priceIntegerText.setText("" + NumberFormatter.format(needMoney));
                        this.priceDecimalText.setText(".00");
                    }
                }
            } else if (this.pointsChecked) {
                float needMoney = this.orderTotal - this.pointsDeductAmount;
                if (needMoney >= 0.0F) {
                    this.totalPriceText.setText(Html.fromHtml("还需在线支付<font color=\"#FFA019\">¥" + NumberFormatter.format(needMoney) + "</font>"));
                    this.goodsOrder.setNeedMoney(needMoney);
                    payArray = NumberFormatter.format(needMoney).split("[.]");
                    if (payArray.length > 1) {
                        this.priceIntegerText.setText(payArray[0]);
                        this.priceDecimalText.setText("." + payArray[1]);
                    } else {
                        this.priceIntegerText.setText("" + NumberFormatter.format(needMoney));
                        this.priceDecimalText.setText(".00");
                    }
                } else {
                    this.totalPriceText.setText(Html.fromHtml("还需在线支付<font color=\"#FFA019\">¥0.00</font>"));
                    this.goodsOrder.setNeedMoney(0.0F);
                    payArray = "0.00".split("[.]");
                    if (payArray.length > 1) {
                        this.priceIntegerText.setText(payArray[0]);
                        this.priceDecimalText.setText("." + payArray[1]);
                    } else {
                        this.priceIntegerText.setText("" + NumberFormatter.format(needMoney));
                        this.priceDecimalText.setText(".00");
                    }
                }
            } else if (this.couponTotal > 0) {
                float needMoney;
                if (this.couponTotal > this.maxReduceAmount) {
                    needMoney = this.orderTotal - this.maxReduceAmount;
                } else {
                    needMoney = this.orderTotal - this.couponTotal;
                }

                if (needMoney >= 0.0F) {
                    this.totalPriceText.setText(Html.fromHtml("还需在线支付<font color=\"#FFA019\">¥" + NumberFormatter.format(needMoney) + "</font>"));
                    this.goodsOrder.setNeedMoney(needMoney);
                    payArray = NumberFormatter.format(needMoney).split("[.]");
                    if (payArray.length > 1) {
                        this.priceIntegerText.setText(payArray[0]);
                        this.priceDecimalText.setText("." + payArray[1]);
                    } else {
                        this.priceIntegerText.setText("" + NumberFormatter.format(needMoney));
                        this.priceDecimalText.setText(".00");
                    }
                } else {
                    this.totalPriceText.setText(Html.fromHtml("还需在线支付<font color=\"#FFA019\">¥0.00</font>"));
                    this.goodsOrder.setNeedMoney(0.0F);
                    payArray = "0.00".split("[.]");
                    if (payArray.length > 1) {
                        this.priceIntegerText.setText(payArray[0]);
                        this.priceDecimalText.setText("." + payArray[1]);
                    } else {
                        this.priceIntegerText.setText("" + NumberFormatter.format(needMoney));
                        this.priceDecimalText.setText(".00");
                    }
                }
            } else {
                // No points, no coupons and now no balance: the full orderTotal is owed.
                this.totalPriceText.setText(Html.fromHtml("还需在线支付<font color=\"#FFA019\">¥" + NumberFormatter.format(this.orderTotal) + "</font>"));
                this.goodsOrder.setNeedMoney(this.orderTotal);
                payArray = NumberFormatter.format(this.orderTotal).split("[.]");
                if (payArray.length > 1) {
                    this.priceIntegerText.setText(payArray[0]);
                    this.priceDecimalText.setText("." + payArray[1]);
                } else {
                    this.priceIntegerText.setText("" + NumberFormatter.format(this.orderTotal));
                    this.priceDecimalText.setText(".00");
                }
            }
        } else {
            // Switching balance on: the balance covers whatever is left after points and coupons,
            // up to userBalance. Example: with 60 left and a balance of 25, 25 is used and 35
            // owed; with a balance of 80, 60 is used and 0 owed.
            this.balanceChecked = true;
            this.balanceCheckImage.setImageResource(R.drawable.img_seleted_y);
            if (this.pointsChecked && this.couponTotal > 0) {
                float available;
                if (this.couponTotal > this.maxReduceAmount) {
                    available = this.orderTotal - this.pointsDeductAmount - this.maxReduceAmount;
                } else {
                    available = this.orderTotal - this.pointsDeductAmount - this.couponTotal;
                }

                if (available > this.userBalance) {
                    this.balanceUsed = this.userBalance;
                } else {
                    this.balanceUsed = available;
                }

                this.balanceUsedText.setText("" + NumberFormatter.format(this.balanceUsed));
                this.goodsOrder.setUsedBalance(this.balanceUsed);
                float needMoney;
                if (this.couponTotal > this.maxReduceAmount) {
                    needMoney = this.orderTotal - this.maxReduceAmount - this.pointsDeductAmount - this.balanceUsed;
                } else {
                    needMoney = this.orderTotal - this.couponTotal - this.pointsDeductAmount - this.balanceUsed;
                }

                if (needMoney >= 0.0F) {
                    this.totalPriceText.setText(Html.fromHtml("还需在线支付<font color=\"#FFA019\">¥" + NumberFormatter.format(needMoney) + "</font>"));
                    this.goodsOrder.setNeedMoney(needMoney);
                } else {
                    this.totalPriceText.setText(Html.fromHtml("还需在线支付<font color=\"#FFA019\">¥0.00</font>"));
                    this.goodsOrder.setNeedMoney(0.0F);
                }

                // The large price shows the amount before balance, needMoney plus balanceUsed,
                // which is orderTotal less coupons and points. When the formatted text has no
                // decimal point, the whole-part view instead shows balanceUsed truncated, with 1
                // as its smallest value.
                payArray = NumberFormatter.format(needMoney + this.balanceUsed).split("[.]");
                if (payArray.length > 1) {
                    this.priceIntegerText.setText(payArray[0]);
                    this.priceDecimalText.setText("." + payArray[1]);
                } else {
                    this.priceIntegerText.setText("" + (this.balanceUsed < 1.0F ? 1L : (long) this.balanceUsed));
                    this.priceDecimalText.setText(".00");
                }
            } else if (this.pointsChecked) {
                // Points but no coupons: the balance is sized against orderTotal less the points
                // deduction.
                float available = this.orderTotal - this.pointsDeductAmount;
                if (available > this.userBalance) {
                    this.balanceUsed = this.userBalance;
                } else {
                    this.balanceUsed = available;
                }

                this.balanceUsedText.setText("" + NumberFormatter.format(this.balanceUsed));
                this.goodsOrder.setUsedBalance(this.balanceUsed);
                float needMoney = this.orderTotal - this.pointsDeductAmount - this.balanceUsed;
                if (needMoney >= 0.0F) {
                    this.totalPriceText.setText(Html.fromHtml("还需在线支付<font color=\"#FFA019\">¥" + NumberFormatter.format(needMoney) + "</font>"));
                    this.goodsOrder.setNeedMoney(needMoney);
                } else {
                    this.totalPriceText.setText(Html.fromHtml("还需在线支付<font color=\"#FFA019\">¥0.00</font>"));
                    this.goodsOrder.setNeedMoney(0.0F);
                }

                payArray = NumberFormatter.format(needMoney + this.balanceUsed).split("[.]");
                if (payArray.length > 1) {
                    this.priceIntegerText.setText(payArray[0]);
                    this.priceDecimalText.setText("." + payArray[1]);
                } else {
                    this.priceIntegerText.setText("" + (this.balanceUsed < 1.0F ? 1L : (long) this.balanceUsed));
                    this.priceDecimalText.setText(".00");
                }
            } else if (this.couponTotal > 0) {
                // Coupons but no points: the balance is sized against orderTotal less the smaller
                // of couponTotal and the cap.
                float available;
                if (this.couponTotal > this.maxReduceAmount) {
                    available = this.orderTotal - this.maxReduceAmount;
                } else {
                    available = this.orderTotal - this.couponTotal;
                }

                if (available > this.userBalance) {
                    this.balanceUsed = this.userBalance;
                } else {
                    this.balanceUsed = available;
                }

                this.balanceUsedText.setText("" + NumberFormatter.format(this.balanceUsed));
                this.goodsOrder.setUsedBalance(this.balanceUsed);
                float needMoney;
                if (this.couponTotal > this.maxReduceAmount) {
                    needMoney = this.orderTotal - this.maxReduceAmount - this.balanceUsed;
                } else {
                    needMoney = this.orderTotal - this.couponTotal - this.balanceUsed;
                }

                if (needMoney >= 0.0F) {
                    this.totalPriceText.setText(Html.fromHtml("还需在线支付<font color=\"#FFA019\">¥" + NumberFormatter.format(needMoney) + "</font>"));
                    this.goodsOrder.setNeedMoney(needMoney);
                } else {
                    this.totalPriceText.setText(Html.fromHtml("还需在线支付<font color=\"#FFA019\">¥0.00</font>"));
                    this.goodsOrder.setNeedMoney(0.0F);
                }

                payArray = NumberFormatter.format(needMoney + this.balanceUsed).split("[.]");
                if (payArray.length > 1) {
                    this.priceIntegerText.setText(payArray[0]);
                    this.priceDecimalText.setText("." + payArray[1]);
                } else {
                    this.priceIntegerText.setText("" + (this.balanceUsed < 1.0F ? 1L : (long) this.balanceUsed));
                    this.priceDecimalText.setText(".00");
                }
            } else {
                // Neither points nor coupons: the balance covers up to orderTotal. Since
                // balanceUsed is then at most orderTotal, needMoney is not negative, and the large
                // price shows orderTotal.
                if (this.orderTotal > this.userBalance) {
                    this.balanceUsed = this.userBalance;
                } else {
                    this.balanceUsed = this.orderTotal;
                }

                this.balanceUsedText.setText("" + NumberFormatter.format(this.balanceUsed));
                this.goodsOrder.setUsedBalance(this.balanceUsed);
                float needMoney = this.orderTotal - this.balanceUsed;
                String payText;
                if (needMoney >= 0.0F) {
                    this.totalPriceText.setText(Html.fromHtml("还需在线支付<font color=\"#FFA019\">¥" + NumberFormatter.format(needMoney) + "</font>"));
                    this.goodsOrder.setNeedMoney(needMoney);
                    payText = NumberFormatter.format(needMoney + this.balanceUsed);
                } else {
                    this.totalPriceText.setText(Html.fromHtml("还需在线支付<font color=\"#FFA019\">¥0.00</font>"));
                    this.goodsOrder.setNeedMoney(0.0F);
                    payText = NumberFormatter.format(this.orderTotal);
                }

                payArray = payText.split("[.]");
                if (payArray.length > 1) {
                    this.priceIntegerText.setText(payArray[0]);
                    this.priceDecimalText.setText("." + payArray[1]);
                } else {
                    this.priceIntegerText.setText("" + (this.balanceUsed < 1.0F ? 1L : (long) this.balanceUsed));
                    this.priceDecimalText.setText(".00");
                }
            }
        }

    }

    /**
     * Flips the points deduction and recomputes the owed amount. Switching off re-derives
     * balanceUsed from scratch against orderTotal less the capped coupon. Switching on computes
     * the points cap, takes the smaller of the held points and the cap in whole units, and
     * subtracts that together with the existing balanceUsed.
     */
    protected void togglePoints() {
        String payText;
        String[] payArray;
        if (this.pointsChecked) {
            this.pointsChecked = false;
            // With points off, the used points, the points-money text and the stored used points
            // all become 0.
            this.pointsDeductAmount = 0.0F;
            this.pointsCheckImage.setImageResource(R.drawable.img_seleted_n);
            // Shows the points spent (money times 100) followed by the money amount after an
            // opening bracket.
            this.pointsUsedText.setText((int) (this.pointsDeductAmount * 100.0F) + "(" + NumberFormatter.format(this.pointsDeductAmount) + "");
            this.goodsOrder.setUsedIntegral((int) (this.pointsDeductAmount * 100.0F));
            this.deductPointsText.setText("" + (int) (this.pointsDeductAmount * 100.0F));
            if (this.balanceChecked && this.couponTotal > 0) {
                // Example: orderTotal 100, a capped coupon of 30 and a balance of 50: the 70 left
                // exceeds 50, so 50 is used and 20 owed. With a balance of 90, the balance covers
                // the 70 and nothing is owed.
                if (this.couponTotal > this.maxReduceAmount) {
                    if (this.orderTotal - this.maxReduceAmount > this.userBalance) {
                        this.balanceUsed = this.userBalance;
                        this.totalPriceText.setText(Html.fromHtml("还需在线支付<font color=\"#FFA019\">¥" + NumberFormatter.format(this.orderTotal - this.maxReduceAmount - this.balanceUsed) + "</font>"));
                        this.goodsOrder.setNeedMoney(this.orderTotal - this.maxReduceAmount - this.balanceUsed);
                    } else {
                        this.balanceUsed = this.orderTotal - this.maxReduceAmount;
                        this.totalPriceText.setText(Html.fromHtml("还需在线支付<font color=\"#FFA019\">¥0.00</font>"));
                        this.goodsOrder.setNeedMoney(0.0F);
                    }

                    // The large price shows orderTotal less the capped coupon, before the balance
                    // is applied.
                    payText = NumberFormatter.format(this.orderTotal - this.maxReduceAmount);
                } else {
                    if (this.orderTotal - this.couponTotal > this.userBalance) {
                        this.balanceUsed = this.userBalance;
                        this.totalPriceText.setText(Html.fromHtml("还需在线支付<font color=\"#FFA019\">¥" + NumberFormatter.format(this.orderTotal - this.couponTotal - this.balanceUsed) + "</font>"));
                        this.goodsOrder.setNeedMoney(this.orderTotal - this.couponTotal - this.balanceUsed);
                    } else {
                        this.balanceUsed = this.orderTotal - this.couponTotal;
                        this.totalPriceText.setText(Html.fromHtml("还需在线支付<font color=\"#FFA019\">¥0.00</font>"));
                        this.goodsOrder.setNeedMoney(0.0F);
                    }

                    payText = NumberFormatter.format(this.orderTotal - this.couponTotal);
                }

                this.balanceUsedText.setText("" + NumberFormatter.format(this.balanceUsed));
                this.goodsOrder.setUsedBalance(this.balanceUsed);
                payArray = payText.split("[.]");
                if (payArray.length > 1) {
                    this.priceIntegerText.setText(payArray[0]);
                    this.priceDecimalText.setText("." + payArray[1]);
                } else {
                    this.priceIntegerText.setText("" + NumberFormatter.format(this.balanceUsed));
                    this.priceDecimalText.setText(".00");
                }
            } else if (this.balanceChecked) {
                // Balance only: the balance covers up to orderTotal, and the large price shows the
                // full orderTotal.
                if (this.orderTotal > this.userBalance) {
                    this.balanceUsed = this.userBalance;
                    this.totalPriceText.setText(Html.fromHtml("还需在线支付<font color=\"#FFA019\">¥" + NumberFormatter.format(this.orderTotal - this.balanceUsed) + "</font>"));
                    this.goodsOrder.setNeedMoney(this.orderTotal - this.balanceUsed);
                } else {
                    this.balanceUsed = this.orderTotal;
                    this.totalPriceText.setText(Html.fromHtml("还需在线支付<font color=\"#FFA019\">¥0.00</font>"));
                    this.goodsOrder.setNeedMoney(0.0F);
                }

                this.balanceUsedText.setText("" + NumberFormatter.format(this.balanceUsed));
                this.goodsOrder.setUsedBalance(this.balanceUsed);
                payText = NumberFormatter.format(this.orderTotal);
                payArray = payText.split("[.]");
                if (payArray.length > 1) {
                    this.priceIntegerText.setText(payArray[0]);
                    this.priceDecimalText.setText("." + payArray[1]);
                } else {
                    this.priceIntegerText.setText(payText);
                    this.priceDecimalText.setText(".00");
                }
            } else if (this.couponTotal > 0) {
                // Coupons only: the owed amount is orderTotal less the smaller of couponTotal and
                // the cap.
                if (this.couponTotal > this.maxReduceAmount) {
                    this.totalPriceText.setText(Html.fromHtml("还需在线支付<font color=\"#FFA019\">¥" + NumberFormatter.format(this.orderTotal - this.maxReduceAmount) + "</font>"));
                    this.goodsOrder.setNeedMoney(this.orderTotal - this.maxReduceAmount);
                    payText = NumberFormatter.format(this.orderTotal - this.maxReduceAmount);
                } else {
                    this.totalPriceText.setText(Html.fromHtml("还需在线支付<font color=\"#FFA019\">¥" + NumberFormatter.format(this.orderTotal - this.couponTotal) + "</font>"));
                    this.goodsOrder.setNeedMoney(this.orderTotal - this.couponTotal);
                    payText = NumberFormatter.format(this.orderTotal - this.couponTotal);
                }

                payArray = payText.split("[.]");
                if (payArray.length > 1) {
                    this.priceIntegerText.setText(payArray[0]);
                    this.priceDecimalText.setText("." + payArray[1]);
                } else {
                    this.priceIntegerText.setText(payText);
                    this.priceDecimalText.setText(".00");
                }
            } else {
                // No deduction of any kind remains, so the full orderTotal is owed and shown.
                payText = NumberFormatter.format(this.orderTotal);
                this.totalPriceText.setText(Html.fromHtml("还需在线支付<font color=\"#FFA019\">¥" + payText + "</font>"));
                this.goodsOrder.setNeedMoney(this.orderTotal);
                payArray = payText.split("[.]");
                if (payArray.length > 1) {
                    this.priceIntegerText.setText(payArray[0]);
                    this.priceDecimalText.setText("." + payArray[1]);
                } else {
                    this.priceIntegerText.setText(payText);
                    this.priceDecimalText.setText(".00");
                }
            }
        } else {
            this.pointsChecked = true;
            this.pointsCheckImage.setImageResource(R.drawable.img_seleted_y);
            // Points on with balance and coupons: the points cap leaves out the coupon deduction.
            // Example: goodsTotal 100, couponTotal 20 under a cap of 30 and pointsUsePercent 0.15
            // give (int)(80 × 0.15) = 12, so maxPointsCents is 1200. A user with 1550 points
            // spends 1200 for 12; one with 950 points spends 900 for 9.
            if (this.balanceChecked && this.couponTotal > 0) {
                // points may cover at most pointsUsePercent of the goods total left after coupons
                if (this.couponTotal > this.maxReduceAmount) {
                    this.maxPointsCents = (int) ((this.goodsTotal - this.maxReduceAmount) * this.pointsUsePercent) * 100;
                } else {
                    this.maxPointsCents = (int) ((this.goodsTotal - this.couponTotal) * this.pointsUsePercent) * 100;
                }

                if (this.userPoints <= this.maxPointsCents) {
                    this.pointsDeductAmount = (float) ((int) (this.userPoints / 100L));
                } else {
                    this.pointsDeductAmount = (float) ((int) (this.maxPointsCents / 100L));
                }

                this.pointsUsedText.setText((int) (this.pointsDeductAmount * 100.0F) + "(" + NumberFormatter.format(this.pointsDeductAmount) + "");
                this.goodsOrder.setUsedIntegral((int) (this.pointsDeductAmount * 100.0F));
                this.deductPointsText.setText("" + (int) (this.pointsDeductAmount * 100.0F));
                float needMoney;
                if (this.couponTotal > this.maxReduceAmount) {
                    needMoney = this.orderTotal - this.maxReduceAmount - this.pointsDeductAmount - this.balanceUsed;
                } else {
                    needMoney = this.orderTotal - this.couponTotal - this.pointsDeductAmount - this.balanceUsed;
                }

                // balanceUsed is left unchanged. If adding points overshoots, only the stored used
                // balance and its text are lowered by the overshoot (needMoney is negative).
                // Example: 50 left after coupons, a balance of 50 and 12 from points give -12, so
                // 38 of balance is stored and 0 is owed.
                if (needMoney >= 0.0F) {
                    this.balanceUsedText.setText("" + NumberFormatter.format(this.balanceUsed));
                    this.goodsOrder.setUsedBalance(this.balanceUsed);
                    this.totalPriceText.setText(Html.fromHtml("还需在线支付<font color=\"#FFA019\">¥" + NumberFormatter.format(needMoney) + "</font>"));
                    this.goodsOrder.setNeedMoney(needMoney);
                    payArray = ("" + NumberFormatter.format(this.balanceUsed + needMoney)).split("[.]");
                    if (payArray.length > 1) {
                        this.priceIntegerText.setText(payArray[0]);
                        this.priceDecimalText.setText("." + payArray[1]);
                    } else {
                        this.priceIntegerText.setText("" + NumberFormatter.format(needMoney + this.balanceUsed));
                        this.priceDecimalText.setText(".00");
                    }
                } else {
                    this.balanceUsedText.setText("" + NumberFormatter.format(this.balanceUsed + needMoney));
                    this.goodsOrder.setUsedBalance(this.balanceUsed + needMoney);
                    this.totalPriceText.setText(Html.fromHtml("还需在线支付<font color=\"#FFA019\">¥0.00</font>"));
                    this.goodsOrder.setNeedMoney(0.0F);
                    payArray = ("" + NumberFormatter.format(this.balanceUsed + needMoney)).split("[.]");
                    if (payArray.length > 1) {
                        this.priceIntegerText.setText(payArray[0]);
                        this.priceDecimalText.setText("." + payArray[1]);
                    } else {
                        this.priceIntegerText.setText("" + NumberFormatter.format(needMoney + this.balanceUsed));
                        this.priceDecimalText.setText(".00");
                    }
                }
            } else if (this.balanceChecked) {
                // Points on with balance but no coupons: points are limited by maxPointsCents as
                // the field currently holds it, and then the same overshoot handling as above
                // applies.
                if (this.userPoints <= this.maxPointsCents) {
                    this.pointsDeductAmount = (float) ((int) (this.userPoints / 100L));
                } else {
                    this.pointsDeductAmount = (float) ((int) (this.maxPointsCents / 100L));
                }

                this.pointsUsedText.setText((int) (this.pointsDeductAmount * 100.0F) + "(" + NumberFormatter.format(this.pointsDeductAmount) + "");
                this.goodsOrder.setUsedIntegral((int) (this.pointsDeductAmount * 100.0F));
                this.deductPointsText.setText("" + (int) (this.pointsDeductAmount * 100.0F));
                float needMoney = this.orderTotal - this.pointsDeductAmount - this.balanceUsed;
                if (needMoney >= 0.0F) {
                    this.balanceUsedText.setText("" + NumberFormatter.format(this.balanceUsed));
                    this.goodsOrder.setUsedBalance(this.balanceUsed);
                    this.totalPriceText.setText(Html.fromHtml("还需在线支付<font color=\"#FFA019\">¥" + NumberFormatter.format(needMoney) + "</font>"));
                    this.goodsOrder.setNeedMoney(needMoney);
                    payArray = ("" + NumberFormatter.format(this.balanceUsed + needMoney)).split("[.]");
                    if (payArray.length > 1) {
                        this.priceIntegerText.setText(payArray[0]);
                        this.priceDecimalText.setText("." + payArray[1]);
                    } else {
                        this.priceIntegerText.setText("" + NumberFormatter.format(needMoney + this.balanceUsed));
                        this.priceDecimalText.setText(".00");
                    }
                } else {
                    this.balanceUsedText.setText("" + NumberFormatter.format(this.balanceUsed + needMoney));
                    this.goodsOrder.setUsedBalance(this.balanceUsed + needMoney);
                    this.totalPriceText.setText(Html.fromHtml("还需在线支付<font color=\"#FFA019\">¥0.00</font>"));
                    this.goodsOrder.setNeedMoney(0.0F);
                    payArray = ("" + NumberFormatter.format(this.balanceUsed + needMoney)).split("[.]");
                    if (payArray.length > 1) {
                        this.priceIntegerText.setText(payArray[0]);
                        this.priceDecimalText.setText("." + payArray[1]);
                    } else {
                        this.priceIntegerText.setText("" + NumberFormatter.format(needMoney + this.balanceUsed));
                        this.priceDecimalText.setText(".00");
                    }
                }
            } else if (this.couponTotal > 0) {
                // Points on with coupons but no balance: the cap again excludes the capped coupon
                // deduction before the points are subtracted.
                if (this.couponTotal > this.maxReduceAmount) {
                    this.maxPointsCents = (int) ((this.goodsTotal - this.maxReduceAmount) * this.pointsUsePercent) * 100;
                } else {
                    this.maxPointsCents = (int) ((this.goodsTotal - this.couponTotal) * this.pointsUsePercent) * 100;
                }

                if (this.userPoints <= this.maxPointsCents) {
                    this.pointsDeductAmount = (float) ((int) (this.userPoints / 100L));
                } else {
                    this.pointsDeductAmount = (float) ((int) (this.maxPointsCents / 100L));
                }

                this.pointsUsedText.setText((int) (this.pointsDeductAmount * 100.0F) + "(" + NumberFormatter.format(this.pointsDeductAmount) + "");
                this.goodsOrder.setUsedIntegral((int) (this.pointsDeductAmount * 100.0F));
                this.deductPointsText.setText("" + (int) (this.pointsDeductAmount * 100.0F));
                float needMoney;
                if (this.couponTotal > this.maxReduceAmount) {
                    needMoney = this.orderTotal - this.maxReduceAmount - this.pointsDeductAmount;
                } else {
                    needMoney = this.orderTotal - this.couponTotal - this.pointsDeductAmount;
                }

                if (needMoney >= 0.0F) {
                    this.totalPriceText.setText(Html.fromHtml("还需在线支付<font color=\"#FFA019\">¥" + NumberFormatter.format(needMoney) + "</font>"));
                    this.goodsOrder.setNeedMoney(needMoney);
                    payArray = ("" + NumberFormatter.format(needMoney)).split("[.]");
                    if (payArray.length > 1) {
                        this.priceIntegerText.setText(payArray[0]);
                        this.priceDecimalText.setText("." + payArray[1]);
                    } else {
                        this.priceIntegerText.setText("" + NumberFormatter.format(needMoney));
                        this.priceDecimalText.setText(".00");
                    }
                } else {
                    // Coupons and points cover the order, so zero is shown and stored, and the
                    // price views are set to 0 and .00 directly.
                    this.totalPriceText.setText(Html.fromHtml("还需在线支付<font color=\"#FFA019\">¥0.00</font>"));
                    this.goodsOrder.setNeedMoney(0.0F);
                    this.priceIntegerText.setText("0");
                    this.priceDecimalText.setText(".00");
                }
            } else {
                // Points alone: the cap is based on the full goods total. Example: goodsTotal 80
                // and a ratio of 0.25 give 20 units, that is 2000 points. In this branch needMoney
                // must be strictly positive to be shown; exactly 0 takes the zero display.
                this.maxPointsCents = (int) (this.goodsTotal * this.pointsUsePercent) * 100;
                if (this.userPoints <= this.maxPointsCents) {
                    this.pointsDeductAmount = (float) ((int) (this.userPoints / 100L));
                } else {
                    this.pointsDeductAmount = (float) ((int) (this.maxPointsCents / 100L));
                }

                this.pointsUsedText.setText((int) (this.pointsDeductAmount * 100.0F) + "(" + NumberFormatter.format(this.pointsDeductAmount) + "");
                this.goodsOrder.setUsedIntegral((int) (this.pointsDeductAmount * 100.0F));
                this.deductPointsText.setText("" + (int) (this.pointsDeductAmount * 100.0F));
                float needMoney = this.orderTotal - this.pointsDeductAmount;
                if (needMoney > 0.0F) {
                    this.totalPriceText.setText(Html.fromHtml("还需在线支付<font color=\"#FFA019\">¥" + NumberFormatter.format(needMoney) + "</font>"));
                    this.goodsOrder.setNeedMoney(needMoney);
                    payArray = ("" + NumberFormatter.format(needMoney)).split("[.]");
                    if (payArray.length > 1) {
                        this.priceIntegerText.setText(payArray[0]);
                        this.priceDecimalText.setText("." + payArray[1]);
                    } else {
                        this.priceIntegerText.setText("" + NumberFormatter.format(needMoney + this.balanceUsed));
                        this.priceDecimalText.setText(".00");
                    }
                } else {
                    this.totalPriceText.setText(Html.fromHtml("还需在线支付<font color=\"#FFA019\">¥0.00</font>"));
                    this.goodsOrder.setNeedMoney(0.0F);
                    this.priceIntegerText.setText("0");
                    this.priceDecimalText.setText(".00");
                }
            }
        }

    }

    /**
     * Recomputes every deduction from scratch using the current flags, couponTotal and settlement
     * values, then stores the coupon sum, selected ids and list in goodsOrder. It runs after each
     * settlement and when the coupon popup is confirmed. The stored coupon sum is what
     * toggleBalance and createOrder read later.
     */
    protected void refreshPrices() {
        String payText;
        String[] payArray;
        // Both deductions on: points first, then the balance against what points leave, and only
        // then the coupon deduction.
        if (this.balanceChecked && this.pointsChecked) {
            if (this.couponTotal > this.maxReduceAmount) {
                this.maxPointsCents = (int) ((this.goodsTotal - this.maxReduceAmount) * this.pointsUsePercent) * 100;
            } else {
                this.maxPointsCents = (int) ((this.goodsTotal - this.couponTotal) * this.pointsUsePercent) * 100;
            }

            if (this.userPoints <= this.maxPointsCents) {
                this.pointsDeductAmount = (float) ((int) (this.userPoints / 100L));
            } else {
                this.pointsDeductAmount = (float) ((int) (this.maxPointsCents / 100L));
            }

            this.pointsUsedText.setText((int) (this.pointsDeductAmount * 100.0F) + "(" + NumberFormatter.format(this.pointsDeductAmount) + "");
            this.goodsOrder.setUsedIntegral((int) (this.pointsDeductAmount * 100.0F));
            this.deductPointsText.setText("" + (int) (this.pointsDeductAmount * 100.0F));
            // The balance is sized against orderTotal less points, ignoring coupons; the coupon is
            // subtracted afterwards, and any overshoot is taken back from the stored used balance.
            // Example: orderTotal 100, points 12, balance 60 and a capped coupon of 30 give
            // balanceUsed 60 and 28 left; 28 - 30 = -2, so 58 is stored as used balance and 0 is
            // owed.
            if (this.orderTotal - this.pointsDeductAmount > this.userBalance) {
                this.balanceUsed = this.userBalance;
            } else {
                this.balanceUsed = this.orderTotal - this.pointsDeductAmount;
            }

            float needMoney = this.orderTotal - this.pointsDeductAmount - this.balanceUsed;
            if (needMoney > 0.0F) {
                float needMoney1;
                if (this.couponTotal > this.maxReduceAmount) {
                    needMoney1 = this.orderTotal - this.pointsDeductAmount - this.balanceUsed - this.maxReduceAmount;
                } else {
                    needMoney1 = this.orderTotal - this.pointsDeductAmount - this.balanceUsed - this.couponTotal;
                }

                if (needMoney1 > 0.0F) {
                    this.balanceUsedText.setText("" + NumberFormatter.format(this.balanceUsed));
                    this.goodsOrder.setUsedBalance(this.balanceUsed);
                    this.totalPriceText.setText(Html.fromHtml("还需支付<font color=\"#FFA019\">¥" + NumberFormatter.format(needMoney1) + "</font>"));
                    this.goodsOrder.setNeedMoney(needMoney1);
                } else if (needMoney1 == 0.0F) {
                    this.balanceUsedText.setText("" + NumberFormatter.format(this.balanceUsed));
                    this.goodsOrder.setUsedBalance(this.balanceUsed);
                    this.totalPriceText.setText(Html.fromHtml("还需支付<font color=\"#FFA019\">¥0.00</font>"));
                    this.goodsOrder.setNeedMoney(0.0F);
                } else {
                    this.balanceUsedText.setText("" + NumberFormatter.format(this.balanceUsed + needMoney1));
                    this.goodsOrder.setUsedBalance(this.balanceUsed + needMoney1);
                    this.totalPriceText.setText(Html.fromHtml("还需支付<font color=\"#FFA019\">¥0.00</font>"));
                    this.goodsOrder.setNeedMoney(0.0F);
                }

                // The large price shows needMoney1 plus balanceUsed, which is orderTotal less
                // points and the capped coupon.
                payArray = NumberFormatter.format(needMoney1 + this.balanceUsed).split("[.]");
                if (payArray.length > 1) {
                    this.priceIntegerText.setText(payArray[0]);
                    this.priceDecimalText.setText("." + payArray[1]);
                } else {
                    this.priceIntegerText.setText("" + NumberFormatter.format(needMoney + this.balanceUsed));
                    this.priceDecimalText.setText(".00");
                }
            } else {
                // The balance alone covered everything after points, so the used balance is reset
                // to orderTotal less points and the capped coupon, or to 0 when coupons and points
                // already exceed orderTotal.
                float needMoney1;
                if (this.couponTotal > this.maxReduceAmount) {
                    needMoney1 = this.orderTotal - this.pointsDeductAmount - this.maxReduceAmount;
                } else {
                    needMoney1 = this.orderTotal - this.pointsDeductAmount - this.couponTotal;
                }

                payText = "";
                if (needMoney1 >= 0.0F) {
                    this.balanceUsedText.setText("" + NumberFormatter.format(needMoney1));
                    this.goodsOrder.setUsedBalance(needMoney1);
                    this.totalPriceText.setText(Html.fromHtml("还需支付<font color=\"#FFA019\">¥0.00</font>"));
                    this.goodsOrder.setNeedMoney(0.0F);
                    payText = NumberFormatter.format(needMoney1);
                } else if (needMoney1 < 0.0F) {
                    this.balanceUsedText.setText("");
                    this.goodsOrder.setUsedBalance(0.0F);
                    this.totalPriceText.setText(Html.fromHtml("还需支付<font color=\"#FFA019\">¥0.00</font>"));
                    this.goodsOrder.setNeedMoney(0.0F);
                    payText = "";
                }

                payArray = payText.split("[.]");
                if (payArray.length > 1) {
                    this.priceIntegerText.setText(payArray[0]);
                    this.priceDecimalText.setText("." + payArray[1]);
                } else {
                    this.priceIntegerText.setText(payText);
                    this.priceDecimalText.setText(".00");
                }
            }
        } else if (this.balanceChecked) {
            // Balance only: the balance is sized against the full orderTotal first; the coupon is
            // subtracted next, and any overshoot comes back off the stored used balance, as in the
            // branch above.
            if (this.orderTotal > this.userBalance) {
                this.balanceUsed = this.userBalance;
            } else {
                this.balanceUsed = this.orderTotal;
            }

            float needMoney;
            if (this.orderTotal - this.balanceUsed > 0.0F) {
                if (this.couponTotal > this.maxReduceAmount) {
                    needMoney = this.orderTotal - this.balanceUsed - this.maxReduceAmount;
                } else {
                    needMoney = this.orderTotal - this.balanceUsed - this.couponTotal;
                }

                if (needMoney > 0.0F) {
                    this.balanceUsedText.setText("" + NumberFormatter.format(this.balanceUsed));
                    this.goodsOrder.setUsedBalance(this.balanceUsed);
                    this.totalPriceText.setText(Html.fromHtml("还需支付<font color=\"#FFA019\">¥" + NumberFormatter.format(needMoney) + "</font>"));
                    this.goodsOrder.setNeedMoney(needMoney);
                } else if (needMoney == 0.0F) {
                    this.balanceUsedText.setText("" + NumberFormatter.format(this.balanceUsed));
                    this.goodsOrder.setUsedBalance(this.balanceUsed);
                    this.totalPriceText.setText(Html.fromHtml("还需支付<font color=\"#FFA019\">¥0.00</font>"));
                    this.goodsOrder.setNeedMoney(0.0F);
                } else {
                    this.balanceUsedText.setText("" + NumberFormatter.format(this.balanceUsed + needMoney));
                    this.goodsOrder.setUsedBalance(this.balanceUsed + needMoney);
                    this.totalPriceText.setText(Html.fromHtml("还需支付<font color=\"#FFA019\">¥0.00</font>"));
                    this.goodsOrder.setNeedMoney(0.0F);
                }

                payText = NumberFormatter.format(needMoney + this.balanceUsed);
                payArray = payText.split("[.]");
                if (payArray.length > 1) {
                    this.priceIntegerText.setText(payArray[0]);
                    this.priceDecimalText.setText("." + payArray[1]);
                } else {
                    this.priceIntegerText.setText(payText);
                    this.priceDecimalText.setText(".00");
                }
            } else {
                // The balance alone covers orderTotal, so the used balance becomes orderTotal less
                // the capped coupon, and nothing is owed.
                if (this.couponTotal > this.maxReduceAmount) {
                    needMoney = this.orderTotal - this.maxReduceAmount;
                } else {
                    needMoney = this.orderTotal - this.couponTotal;
                }

                payText = "";
                if (needMoney >= 0.0F) {
                    this.balanceUsedText.setText("" + NumberFormatter.format(needMoney));
                    this.goodsOrder.setUsedBalance(needMoney);
                    this.totalPriceText.setText(Html.fromHtml("还需支付<font color=\"#FFA019\">¥0.00</font>"));
                    this.goodsOrder.setNeedMoney(0.0F);
                    payText = NumberFormatter.format(needMoney);
                } else if (needMoney < 0.0F) {
                    this.balanceUsedText.setText("");
                    this.goodsOrder.setUsedBalance(0.0F);
                    this.totalPriceText.setText(Html.fromHtml("还需支付<font color=\"#FFA019\">¥0.00</font>"));
                    this.goodsOrder.setNeedMoney(0.0F);
                    payText = "";
                }

                payArray = payText.split("[.]");
                if (payArray.length > 1) {
                    this.priceIntegerText.setText(payArray[0]);
                    this.priceDecimalText.setText("." + payArray[1]);
                } else {
                    this.priceIntegerText.setText(payText);
                    this.priceDecimalText.setText(".00");
                }
            }
        } else if (this.pointsChecked) {
            // Points only: the points cap is computed after the coupon deduction, points are
            // taken, and then the capped coupon is subtracted; a result that is not positive shows
            // 0 owed.
            if (this.couponTotal > this.maxReduceAmount) {
                this.maxPointsCents = (int) ((this.goodsTotal - this.maxReduceAmount) * this.pointsUsePercent) * 100;
            } else {
                this.maxPointsCents = (int) ((this.goodsTotal - this.couponTotal) * this.pointsUsePercent) * 100;
            }

            if (this.userPoints <= this.maxPointsCents) {
                this.pointsDeductAmount = (float) ((int) (this.userPoints / 100L));
            } else {
                this.pointsDeductAmount = (float) ((int) (this.maxPointsCents / 100L));
            }

            this.pointsUsedText.setText((int) (this.pointsDeductAmount * 100.0F) + "(" + NumberFormatter.format(this.pointsDeductAmount) + "");
            this.goodsOrder.setUsedIntegral((int) (this.pointsDeductAmount * 100.0F));
            this.deductPointsText.setText("" + (int) (this.pointsDeductAmount * 100.0F));
            if (this.orderTotal - this.pointsDeductAmount > 0.0F) {
                float needMoney;
                if (this.couponTotal > this.maxReduceAmount) {
                    needMoney = this.orderTotal - this.pointsDeductAmount - this.maxReduceAmount;
                } else {
                    needMoney = this.orderTotal - this.pointsDeductAmount - this.couponTotal;
                }

                payText = "";
                if (needMoney > 0.0F) {
                    this.totalPriceText.setText(Html.fromHtml("还需支付<font color=\"#FFA019\">¥" + NumberFormatter.format(needMoney) + "</font>"));
                    this.goodsOrder.setNeedMoney(needMoney);
                    payText = NumberFormatter.format(needMoney);
                } else if (needMoney <= 0.0F) {
                    this.totalPriceText.setText(Html.fromHtml("还需支付<font color=\"#FFA019\">¥0.00</font>"));
                    this.goodsOrder.setNeedMoney(0.0F);
                    payText = "";
                }

                payArray = payText.split("[.]");
                if (payArray.length > 1) {
                    this.priceIntegerText.setText(payArray[0]);
                    this.priceDecimalText.setText("." + payArray[1]);
                } else {
                    this.priceIntegerText.setText(payText);
                    this.priceDecimalText.setText(".00");
                }
            } else {
                // Points alone already cover the order, so zero is shown without subtracting
                // coupons.
                this.totalPriceText.setText(Html.fromHtml("还需支付<font color=\"#FFA019\">¥0.00</font>"));
                this.goodsOrder.setNeedMoney(0.0F);
                payArray = "0.00".split("[.]");
                if (payArray.length > 1) {
                    this.priceIntegerText.setText(payArray[0]);
                    this.priceDecimalText.setText("." + payArray[1]);
                } else {
                    this.priceIntegerText.setText("0.00");
                    this.priceDecimalText.setText(".00");
                }
            }
        } else {
            // Neither toggle on: the owed amount is orderTotal less the capped coupon. Example:
            // orderTotal 100 and couponTotal 35 under a cap of 30 give 70.
            float needMoney;
            if (this.couponTotal > this.maxReduceAmount) {
                needMoney = this.orderTotal - this.maxReduceAmount;
            } else {
                needMoney = this.orderTotal - this.couponTotal;
            }

            this.totalPriceText.setText(Html.fromHtml("还需支付<font color=\"#FFA019\">¥" + NumberFormatter.format(needMoney) + "</font>"));
            this.goodsOrder.setNeedMoney(needMoney);
            payText = NumberFormatter.format(needMoney);
            payArray = payText.split("[.]");
            if (payArray.length > 1) {
                this.priceIntegerText.setText(payArray[0]);
                this.priceDecimalText.setText("." + payArray[1]);
            } else {
                this.priceIntegerText.setText(payText);
                this.priceDecimalText.setText(".00");
            }
        }

        // Coupon texts show the raw sum and the deduction actually applied, which is the smaller
        // of the sum and the cap.
        this.couponPriceText.setText("" + this.couponTotal);
        if (this.couponTotal > this.maxReduceAmount) {
            this.couponAllPriceText.setText("" + this.maxReduceAmount);
            this.deductPriceText.setText(this.maxReduceAmount + "");
        } else {
            this.couponAllPriceText.setText("" + this.couponTotal);
            this.deductPriceText.setText(this.couponTotal + "");
        }

        // Rebuilds the comma-joined id list from the selected coupons. For ids 5 and 8, the loop
        // builds 5,8, with a trailing comma, and the substring step cuts it to 5,8.
        this.couponIds = "";

        for (int i = 0; i < this.couponList.size(); ++i) {
            OderJieshuanBean.CouponListBean bean = this.couponList.get(i);
            if (bean.isIsSelected()) {
                this.couponIds = this.couponIds + bean.getID() + ",";
            }
        }

        if (this.couponIds.length() > 0) {
            this.couponIds = this.couponIds.substring(0, this.couponIds.length() - 1);
        }

        // Stores the coupon state in goodsOrder. toggleBalance restores couponTotal from this
        // stored sum, and createOrder caps it again before sending.
        this.goodsOrder.setYhqID(this.couponIds);
        this.goodsOrder.setmList(this.couponList);
        this.goodsOrder.setAllprice(this.couponTotal);
    }

    /**
     * Copies the settlement into the fields: the user's balance, points and points ratio, the
     * coupon cap, the quantity, the stock and both totals. orderTotal and goodsTotal are both unit
     * price times quantity, and every deduction starts from them.
     */
    protected void applySettlement() {
        this.showGoodsInfo();
        this.userBalance = (float) this.settlementBean.getUser().getBalance();
        this.userPoints = this.settlementBean.getUser().getYouDian();
        this.balanceText.setText(Html.fromHtml("(当前囤货金：<font color=\"#3386fa\">¥" + this.userBalance + "</font>)"));
        this.pointsText.setText(Html.fromHtml("(当前优点：<font color=\"#3386fa\">" + this.userPoints + "</font>)"));
        this.pointsUsePercent = this.settlementBean.getUser().getYouDianUsePercent();
        // pointsUsePercent is a fraction, so it is multiplied by 100 and rounded to two places for
        // the ratio text and the tip text.
        this.pointsRatioText.setText(DoubleMath.roundDouble(this.pointsUsePercent * 100.0D, 2) + "%");
        this.pointsTipText.setText("您订单总额的" + DoubleMath.roundDouble(this.pointsUsePercent * 100.0D, 2) + "%可用优点支付;");
        this.maxReduceAmount = this.settlementBean.getCoupon().getMaxReduceAmount();
        this.goodsNumber = this.settlementBean.getGoods().getGoodsNum();
        this.goodsTotal = (float) (this.settlementBean.getGoods().getGoodsPrice() * this.goodsNumber);
        this.orderTotal = this.goodsTotal;
        this.stockNumber = this.settlementBean.getGoods().getStockNum();
        // The coupon list is replaced in place so the adapter, which keeps no copy, sees the new
        // coupons. couponTotal restarts from the coupons the server marks as selected, and every
        // other coupon is marked untappable until a deselection in the popup frees it.
        if (this.settlementBean.getCoupon() != null && this.settlementBean.getCoupon().getCouponModelList() != null) {
            this.couponList.clear();
            this.couponList.addAll(this.settlementBean.getCoupon().getCouponModelList());
            this.couponTotal = 0;
            if (this.couponList.size() > 0) {
                for (int i = 0; i < this.couponList.size(); ++i) {
                    OderJieshuanBean.CouponListBean bean = this.couponList.get(i);
                    if (bean.isIsSelected()) {
                        this.couponTotal += bean.getFaceValue();
                    } else {
                        bean.setTouch(true);
                    }
                }
            }
        }

        // refreshPrices runs with the flags as they were; handleSettlement then calls
        // resetSelections to re-run the active toggles on the new totals.
        this.refreshPrices();
    }

    /**
     * Shows the goods name, quantity, unit price and image, and is skipped when the settlement has
     * no goods. Glide shows the fallback drawable if loading the image fails.
     */
    protected void showGoodsInfo() {
        ShopOrderSettlementBean.GoodsBean bean = this.settlementBean.getGoods();
        if (bean != null) {
            this.goodsNameText.setText(bean.getGoodsName());
            this.goodsNumberText.setText("" + bean.getGoodsNum());
            this.goodsPriceText.setText("" + bean.getGoodsPrice());
            Glide.with(this).load(bean.getGoodsImage()).error(R.drawable.img_goodszanwei_z).into(this.goodsImage);
        }

    }

    /**
     * Re-applies each active toggle to fresh totals. Clearing the flag first makes the toggle take
     * its switch-on path, so the toggle ends checked again with newly computed amounts. Balance is
     * re-applied before points, so the points step sees the new balanceUsed.
     */
    protected void resetSelections() {
        if (this.balanceChecked) {
            this.balanceChecked = false;
            this.toggleBalance();
        }

        if (this.pointsChecked) {
            this.pointsChecked = false;
            this.togglePoints();
        }

    }

    /**
     * Inflates a new popup each time, showing the cap, the current coupon sum and the rule text,
     * and attaches the shared adapter. Only the confirm button calls refreshPrices. Closing with
     * the delete button keeps the changed couponTotal and coupon flags but leaves the screen's
     * prices as they were.
     */
    private void showCouponPopup() {
        this.popupView = View.inflate(this, R.layout.discountcoupon_popupwind_layout, null);
        this.popupDeleteLayout = this.popupView.findViewById(R.id.discountgoods_popupw_delete);
        this.couponRecycler = this.popupView.findViewById(R.id.discountgoods_popupw_recycler);
        this.popupAllPriceText = this.popupView.findViewById(R.id.discountgoods_popupw_allprice);
        this.popupMaxPriceText = this.popupView.findViewById(R.id.discountgoods_popupw_maxprice);
        this.popupConfirmText = this.popupView.findViewById(R.id.discountgoods_popupw_qd);
        this.popupMaxPriceText.setText(this.maxReduceAmount + "");
        this.popupAllPriceText.setText(this.couponTotal + "");
        this.popupRulesText = this.popupView.findViewById(R.id.tet_quan_guize);
        this.popupRulesText.setText(Html.fromHtml("订单金额<font color=\"#FFA019\">" + this.getmCouonRules() + "</font>"));
        // The popup spans the full width and wraps its content height.
        this.popupWindow = new PopupWindow(this.popupView, -1, -2);
        this.popupDeleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShopOrderActivity.this.popupWindow.dismiss();
            }
        });
        this.popupConfirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShopOrderActivity.this.refreshPrices();
                ShopOrderActivity.this.popupWindow.dismiss();
            }
        });
        this.couponRecycler.setLayoutManager(new LinearLayoutManager(this));
        this.couponRecycler.setAdapter(this.couponAdapter);
        this.popupWindow.setAnimationStyle(R.style.popupwindowAnimation);
        this.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ShopOrderActivity.this.setWindowAlpha(1.0F);
            }
        });
        // A background drawable is set before showing. The window behind is dimmed to 0.3 alpha
        // while the popup is open, and the dismiss listener restores it to 1 whichever way the
        // popup closes.
        ColorDrawable dw2 = new ColorDrawable(16777215);
        this.popupWindow.setBackgroundDrawable(dw2);
        this.popupWindow.setOutsideTouchable(false);
        this.setWindowAlpha(0.3F);
        this.popupWindow.showAtLocation((View) this.findViewById(R.id.shoporder_ll_yhq), 81, 0, 0);
    }

    /**
     * Changes the alpha of the whole activity window by rewriting its layout attributes; values
     * run from 0 (transparent) to 1 (opaque).
     */
    public void setWindowAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        this.getWindow().setAttributes(lp);
    }

    /**
     * Dismisses a still-showing coupon popup so its window does not outlive the activity, then
     * restores the status bar changed in initData.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.popupWindow != null && this.popupWindow.isShowing()) {
            this.popupWindow.dismiss();
        }

        ActivityUtil.resetStatusBar(this);
    }

    /**
     * Requests the settlement for the goods id, the current quantity and the user on an IO thread,
     * and handles the result on the main thread. The loading dialog is hidden on completion or on
     * error; an error also shows a network toast.
     */
    protected void loadSettlement() {
        this.showDialog();
        this.orderService.getDaodianOrderSettlement(this.goodsId, "" + this.goodsNumber, App.getInstance().getCurrentUserId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object t) {
                this.handleSettlement((ResponseModel) t);
            }

            @Override
            public void onCompleted() {
                ShopOrderActivity.this.hideDialog();
            }

            @Override
            public void onError(Throwable e) {
                ShopOrderActivity.this.hideDialog();
                ToastUtils.showToast(ShopOrderActivity.this, "网络加载出错了!");
            }

            // On status 1, the new settlement replaces the old one, the subtotal shows unit price
            // times the quantity, prices are recomputed and the active toggles re-applied. On the
            // first load only, points are switched on by a simulated tap, which passes through the
            // throttled stream to togglePoints. Any other status shows the server's message.
            public void handleSettlement(ResponseModel<ShopOrderSettlementBean> result) {
                if (result.getCodeStatus() == 1) {
                    ShopOrderActivity.this.settlementBean = result.data;
                    ShopOrderActivity.this.subtotalText.setText("" + NumberFormatter.format(ShopOrderActivity.this.settlementBean.getGoods().getGoodsPrice() * ShopOrderActivity.this.goodsNumber));
                    if (ShopOrderActivity.this.settlementBean != null) {
                        ShopOrderActivity.this.applySettlement();
                        ShopOrderActivity.this.resetSelections();
                        if (ShopOrderActivity.this.firstLoad) {
                            ShopOrderActivity.this.pointsLayout.performClick();
                        }

                        ShopOrderActivity.this.firstLoad = false;
                    }
                } else {
                    ToastUtils.showToast(ShopOrderActivity.this, result.getMessage() + "!");
                }

            }
        });
    }

    /**
     * Sends the order with the coupon deduction capped at maxReduceAmount, computed from the
     * coupon sum stored in goodsOrder. Example: a stored sum of 35 under a cap of 30 sends 30,
     * with a price argument of goodsTotal - 30. Points, balance and owed money come from
     * goodsOrder, so they reflect the last toggle or refresh.
     */
    protected void createOrder(String payPwd, String phone) {
        String maxAmount;
        int maxMoney;
        if (this.goodsOrder.getAllprice() > this.maxReduceAmount) {
            maxAmount = "" + this.maxReduceAmount;
            maxMoney = this.maxReduceAmount;
        } else {
            maxAmount = "" + this.goodsOrder.getAllprice();
            maxMoney = this.goodsOrder.getAllprice();
        }

        double needMoney = this.goodsTotal - maxMoney;
        this.showDialog();
        // Used points go as a whole number, and amounts go through NumberFormatter, so the server
        // receives the same rounding the screen shows.
        this.orderService.createDaodianOrder(this.goodsId, payPwd, "" + (int) this.goodsOrder.getUsedIntegral(), "" + NumberFormatter.format(this.goodsOrder.getUsedBalance()), "" + NumberFormatter.format(this.goodsOrder.getNeedMoney()),
                NumberFormatter.format(needMoney), "" + this.goodsNumber, maxAmount, this.goodsOrder.getYhqID(), phone, App.getInstance().getCurrentUserId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object t) {
                this.handleOrder((ResponseModel) t);
            }

            @Override
            public void onCompleted() {
                ShopOrderActivity.this.hideDialog();
            }

            @Override
            public void onError(Throwable e) {
                ShopOrderActivity.this.hideDialog();
                ToastUtils.showToast(ShopOrderActivity.this, "网络加载出错了!");
            }

            // On success, the password dialog closes and the screen finishes after starting either
            // the success screen with the order number, when nothing is owed, or the online
            // payment screen with the owed amount. On failure, the server message is shown and the
            // screen stays open for another try.
            public void handleOrder(ResponseModel<ShopCreateOrderBean> result) {
                if (result.getCodeStatus() == 1) {
                    ShopOrderActivity.this.inputDialog.dismiss();
                    if (ShopOrderActivity.this.goodsOrder.getNeedMoney() <= 0.0F) {
                        Intent intent = new Intent(ShopOrderActivity.this, ShopPaySuccessActivity.class);
                        intent.putExtra("OrderID", result.data.getOrderNO());
                        ShopOrderActivity.this.startActivity(intent);
                    } else {
                        OrderOnlinePayActivity.startRepay(ShopOrderActivity.this, result.data.getOrderNO(), "" + NumberFormatter.format(ShopOrderActivity.this.goodsOrder.getNeedMoney()), 16, 0);
                    }

                    ShopOrderActivity.this.finish();
                } else {
                    ToastUtils.showToast(ShopOrderActivity.this, result.getMessage() + "!");
                }

            }
        });
    }

    /**
     * Lists couponList, or a single placeholder row when it is empty: getItemCount returns 1 for
     * an empty list, and onCreateViewHolder picks the layout from the list size rather than from
     * viewType.
     */
    protected class CouponAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            View v;
            if (ShopOrderActivity.this.couponList.size() > 0) {
                v = View.inflate(ShopOrderActivity.this, R.layout.discountgoods_popup_itm_w, null);
                holder = new ShopOrderActivity.CouponViewHolder(v);
            } else {
                v = View.inflate(ShopOrderActivity.this, R.layout.popupwind_nodata_itm, null);
                holder = new ShopOrderActivity.EmptyViewHolder(v);
            }

            return holder;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            // Binds only real coupon rows; the placeholder row needs no data.
            if (ShopOrderActivity.this.couponList.size() > 0 && holder instanceof ShopOrderActivity.CouponViewHolder) {
                final OderJieshuanBean.CouponListBean bean = ShopOrderActivity.this.couponList.get(position);
                ShopOrderActivity.CouponViewHolder couponHolder = (ShopOrderActivity.CouponViewHolder) holder;
                couponHolder.priceText.setText("" + bean.getFaceValue());
                // The expiry date is shown as year-month-day.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                couponHolder.dateText.setText(sdf.format(bean.getExpireDate().getTime()));
                // The check mark is visible only for selected coupons. Untappable coupons are
                // drawn in gray and the others in red.
                if (bean.isIsSelected()) {
                    couponHolder.checkImage.setVisibility(View.VISIBLE);
                } else {
                    couponHolder.checkImage.setVisibility(View.INVISIBLE);
                }

                if (bean.isTouch()) {
                    couponHolder.itemLayout.setBackground(ShopOrderActivity.this.getResources().getDrawable(R.drawable.dc_bg_gray1));
                    couponHolder.priceText.setTextColor(ShopOrderActivity.this.getResources().getColor(R.color.tv_gray_min));
                    couponHolder.symbolText.setTextColor(ShopOrderActivity.this.getResources().getColor(R.color.tv_gray_min));
                    couponHolder.nameText.setTextColor(ShopOrderActivity.this.getResources().getColor(R.color.tv_gray_min));
                } else {
                    couponHolder.itemLayout.setBackground(ShopOrderActivity.this.getResources().getDrawable(R.drawable.dc_bg_red));
                    couponHolder.priceText.setTextColor(ShopOrderActivity.this.getResources().getColor(R.color.tv_red2));
                    couponHolder.symbolText.setTextColor(ShopOrderActivity.this.getResources().getColor(R.color.tv_red2));
                    couponHolder.nameText.setTextColor(ShopOrderActivity.this.getResources().getColor(R.color.tv_red2));
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps on untappable coupons only show a toast. Any other tap flips the
                        // coupon's selection, adjusts couponTotal and then recomputes which
                        // unselected coupons may still be picked.
                        if (bean.isTouch()) {
                            ToastUtils.showToast(ShopOrderActivity.this, "超出了可用范围！");
                        } else {
                            int q;
                            if (bean.isIsSelected()) {
                                bean.setIsSelected(false);
                                ShopOrderActivity.this.couponTotal -= bean.getFaceValue();
                                // After a deselection, a sum below the cap makes unselected
                                // coupons no larger than the cap tappable again; a sum still at or
                                // over the cap keeps them blocked. Coupons larger than the cap are
                                // left unchanged by these loops.
                                if (ShopOrderActivity.this.couponTotal < ShopOrderActivity.this.maxReduceAmount) {
                                    for (q = 0; q < ShopOrderActivity.this.couponList.size(); ++q) {
                                        OderJieshuanBean.CouponListBean q_bean = ShopOrderActivity.this.couponList.get(q);
                                        if (!q_bean.isIsSelected() && q_bean.getFaceValue() <= ShopOrderActivity.this.maxReduceAmount) {
                                            q_bean.setTouch(false);
                                        }
                                    }
                                } else {
                                    for (q = 0; q < ShopOrderActivity.this.couponList.size(); ++q) {
                                        OderJieshuanBean.CouponListBean q_bean = ShopOrderActivity.this.couponList.get(q);
                                        if (!q_bean.isIsSelected() && q_bean.getFaceValue() <= ShopOrderActivity.this.maxReduceAmount) {
                                            q_bean.setTouch(true);
                                        }
                                    }
                                }
                            } else {
                                // Example: with a cap of 30 and a sum of 10, selecting a 20 coupon
                                // makes 30, which reaches the cap, so every unselected coupon of
                                // at most 30 is blocked. A selection that stays below the cap
                                // leaves the other coupons as they are.
                                ShopOrderActivity.this.couponTotal += bean.getFaceValue();
                                bean.setIsSelected(true);
                                if (ShopOrderActivity.this.couponTotal >= ShopOrderActivity.this.maxReduceAmount) {
                                    for (q = 0; q < ShopOrderActivity.this.couponList.size(); ++q) {
                                        OderJieshuanBean.CouponListBean q_bean = ShopOrderActivity.this.couponList.get(q);
                                        if (!q_bean.isIsSelected() && q_bean.getFaceValue() <= ShopOrderActivity.this.maxReduceAmount) {
                                            q_bean.setTouch(true);
                                        }
                                    }
                                }
                            }

                            // Only the popup's sum text updates now; the screen's prices wait for
                            // the confirm button, and redrawing the whole list refreshes every
                            // row's colours and check marks.
                            ShopOrderActivity.this.popupAllPriceText.setText("" + ShopOrderActivity.this.couponTotal);
                            ShopOrderActivity.this.couponAdapter.notifyDataSetChanged();
                        }

                    }
                });
            }

        }

        @Override
        public int getItemCount() {
            return ShopOrderActivity.this.couponList.size() == 0 ? 1 : ShopOrderActivity.this.couponList.size();
        }
    }

    /**
     * Holder for the placeholder row shown when there are no coupons.
     */
    protected class EmptyViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout emptyLayout;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            this.emptyLayout = itemView.findViewById(R.id.discountgoods_popupw_nodata);
        }
    }

    /**
     * Caches the views of one coupon row so binding does not look them up again.
     */
    protected class CouponViewHolder extends RecyclerView.ViewHolder {
        protected ImageView checkImage;
        protected TextView symbolText;
        protected TextView priceText;
        protected TextView nameText;
        protected TextView typeText;
        protected TextView dateText;
        protected LinearLayout itemLayout;

        public CouponViewHolder(View itemView) {
            super(itemView);
            this.checkImage = itemView.findViewById(R.id.discountruele_pup_itmxz);
            this.symbolText = itemView.findViewById(R.id.discountruele_pup_itmrmb);
            this.priceText = itemView.findViewById(R.id.discountruele_pup_itmprice);
            this.nameText = itemView.findViewById(R.id.discountruele_pup_itmname);
            this.typeText = itemView.findViewById(R.id.discountruele_pup_itmtype);
            this.dateText = itemView.findViewById(R.id.discountruele_pup_itmdate);
            this.itemLayout = itemView.findViewById(R.id.discountruele_pup_itmlinear);
        }
    }
}
