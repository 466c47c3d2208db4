/*
 * Lets the user pay a shop an entered amount, splitting it among red packet, account balance and
 * youDian holdings, with any remainder paid online. Settlement data (customer holdings, pay
 * ratios, discount, youDian cap) comes either from a ScanCodePayBean passed in the intent or from
 * a settlement request by shop id or by order number, and all of it lands in shared fields. Every
 * price edit refreshes payableAmount and the red packet and youDian caps in the text watcher, then
 * calls recalcPayment. Each source toggle also calls recalcPayment, so the split fields reflect
 * the last edit or toggle. Submit validates the amount, asks for the pay password only when
 * nothing is left to pay online, and sends the split to createSpreadOrder. Success opens a result
 * page or the online payment page, with a code naming the sources used.
 */
package com.obdenix.uubaoku.module.order.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.callback.PayListener;
import com.base.widget.PayPopup;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.hll.android.utils.StringUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.AccountApi;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApi;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.Enum.CodeType;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.merchant.activity.MyGradeActivity;
import com.obdenix.uubaoku.module.my.activity.PayPwdSettingActivity;
import com.obdenix.uubaoku.module.newmain.model.ScanCodePayBean;
import com.obdenix.uubaoku.module.newmain.view.GlideCircleTransform;
import com.obdenix.uubaoku.module.order.model.TuiguangPayBean;
import com.obdenix.uubaoku.module.order.view.CustomNewTuiHongbaoDialog;
import com.obdenix.uubaoku.navigation.Navigator;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.DoubleMath;
import com.obdenix.uubaoku.util.NumberFormatter;
import com.obdenix.uubaoku.util.ToastUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * 店铺付款页面
 */

public class ScanCodePayment extends BaseActivity implements View.OnClickListener {

    protected TextView tvTitle;
    protected LinearLayout llClose;

    protected ImageView ivShopFace;
    /**
     * Bound by annotation rather than in bindViews; its clicks, throttled to one per second, open
     * the main page for the payBean's xiuKeId.
     */
    @BindView(R.id.lay_seeShop)
    LinearLayout lay_seeShop;
    /**
     * Also bound by annotation; each throttled click opens MyGradeActivity.
     */
    @BindView(R.id.lay_tisheng)
    LinearLayout lay_tisheng;
    protected TextView tvShopName;
    protected EditText etPrice;
    protected TextView tvDiscount;
    protected TextView tvActualMoney;
    protected TextView tvRedpackBalance;
    protected TextView tvRedpackPrice;
    protected ImageView ivRedpack;
    protected LinearLayout layRedpack;
    /**
     * These youDian row views and the three labels below are bound by annotation, while the
     * youDian row container itself is looked up in bindViews.
     */
    @BindView(R.id.scancodepay_img_yd)
    ImageView scancodepay_img_yd;
    @BindView(R.id.scancodepay_text_yd)
    TextView scancodepay_text_yd;
    @BindView(R.id.scancodepay_text_ydprice)
    TextView scancodepay_text_ydprice;
    protected LinearLayout layBalanceAll;
    @BindView(R.id.tet_online)
    TextView tet_online;
    @BindView(R.id.tet_redpack_bili)
    TextView tet_redpack_bili;
    @BindView(R.id.tet_youdian_bili)
    TextView tet_youdian_bili;
    protected TextView tvBalance;
    protected TextView tvBalancePrice;
    protected ImageView ivBalance;
    protected LinearLayout layBalance;
    protected TextView tvSubmit;
    protected LinearLayout layYouDian;
    /**
     * Settlement data passed in by the launcher under "EXTRA_DATA"; when present, no request is
     * made. Both network loaders leave it null and keep their values in the fields instead.
     */
    ScanCodePayBean payBean;
    private boolean useBalance = true; // 默认使用余额
    private boolean useRedpack = true;// 默认使用红包
    private boolean useYouDian = true; //默认使用优点
    private String shopId = "";
    /**
     * Fraction of the entered amount that may be paid by red packet; a ratio of 0.3 is shown as 30
     * percent in tet_redpack_bili.
     */
    private double hongbaoPayRatio = 0; //红包使用比例
    /**
     * Parsed from etPrice; the text watcher sets it to 0 when the field is empty or not numeric.
     */
    private double inputAmount = 0;// 输入的总额
    private double discountAmount = 0;// 优惠金额
    /**
     * Set only in the text watcher, as inputAmount minus discountAmount, so it goes negative when
     * the discount exceeds the input; recalcPayment then treats the page as having nothing to pay.
     */
    private double payableAmount = 0;// 应付金额
    private double balanceUsed = 0; // 使用余额金额
    private double redpackUsed = 0; // 使用红包金额
    private double unusedRatio = 0;
    private double maxRedpackAmount = 0; // 最大使用红包，由输入金额乘以比例得来
    /**
     * What is left after red packet, balance and youDian are deducted, rounded to cents at the end
     * of recalcPayment. A value of exactly 0 makes submit ask for the pay password.
     */
    private double onlinePay = 0; //线上支付
    private double youDianPayRatio = 0; //优点使用比例
    /**
     * Computed as floor(inputAmount × youDianPayRatio), then capped at maxYouDian; for 47 × 0.1 =
     * 4.7 the floor gives 4, and a maxYouDian of 2 lowers it to 2.
     */
    private double youDianMax = 0; // 最大使用优点
    private double youDianUsed = 0; // 使用优点
    private String orderNo = "";
    private int hongbaoFlag; // 非0时弹出推广红包
    private String money;
    /**
     * Customer holdings copied from the settlement data. customerYouDian is stored divided by 100
     * and capped at maxYouDian, so it never exceeds that cap.
     */
    private double customerRedpack = 0;
    private double customerBalance = 0;
    private double customerYouDian = 0;

    /**
     * Formats every displayed amount with at most two decimals; HALF_UP is set in initData, so
     * 12.346 prints as "12.35" and 12.0 as "12".
     */
    DecimalFormat decimalFormat = new DecimalFormat("#.##");

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        shopId = getIntent().getStringExtra("shopId");
        // The order number arrives under the key "oderNo" as written here; a launcher must use
        // that exact key or orderNo stays null.
        orderNo = getIntent().getStringExtra("oderNo");
        hongbaoFlag = getIntent().getIntExtra("hongbao", 0);
        money = getIntent().getStringExtra("money");
        payBean = (ScanCodePayBean) getIntent().getSerializableExtra("EXTRA_DATA");
        bindViews();
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        // Three sources: a passed bean is used directly; otherwise the data is loaded by shop id
        // when one was given, else by order number.
        if (payBean == null) {
            if (!StringUtils.isEmpty(shopId)) {
                loadShopInfo();
            } else {
                //根据订单号拉去联盟优惠结算页面
                loadShopInfoByOrder();
            }
        } else {
            // Scaled by 100 before showPayBeanInfo, which caps customerYouDian against this value;
            // a server value of 500 becomes 5.
            maxYouDian = payBean.getMaxYouDian() / 100;
            showPayBeanInfo();
        }
        // Shown independently of loading; the listener only cancels the dialog, whatever the
        // action value is.
        if (hongbaoFlag != 0) {
            //弹出获取红包动作
            new CustomNewTuiHongbaoDialog(this, R.style.dialog, money, new CustomNewTuiHongbaoDialog.OnHongbaoActionListener() {
                @Override
                public void onAction(Dialog dialog, boolean action) {
                    dialog.cancel();
                }
            }).show();
        }
    }

    /**
     * The youDian label shows the raw server value, while customerYouDian holds that value divided
     * by 100 and capped. Unlike the loaders, this leaves shopName and payAmount untouched; the
     * result pages later read the shop name from payBean instead.
     */
    private void showPayBeanInfo() {
        customerRedpack = payBean.getCustomerHongBaoAmount();
        customerBalance = payBean.getCustomerBalance();
        customerYouDian = payBean.getCustomerYouDian()/100;
        if (customerYouDian >= maxYouDian) {
            customerYouDian = maxYouDian;
        }
        shopUserId = payBean.getShopUserID() + "";
        Glide.with(this).load(payBean.getShopFaceImg()).error(R.drawable.img_goodszanwei_z).into(ivShopFace);
        tvShopName.setText(payBean.getShopName());
        discountAmount = payBean.getDiscountAmount();
        tvDiscount.setText(discountAmount + "");
        tvRedpackBalance.setText(Html.fromHtml("当前余额:<font color=\"#3386fa\">" + payBean.getCustomerHongBaoAmount() + "</font>元"));
        tvBalance.setText(Html.fromHtml("当前余额:<font color=\"#3386fa\">" + payBean.getCustomerBalance() + "</font>元"));
        scancodepay_text_yd.setText(Html.fromHtml("当前优点:<font color=\"#3386fa\">" + payBean.getCustomerYouDian() + "</font>"));
        hongbaoPayRatio = (payBean.getHongbaoPayRatio());
        youDianPayRatio = payBean.getYouDianPayRatio();
        tet_redpack_bili.setText("您订单金额的" + NumberFormatter.format(hongbaoPayRatio * 100) + "%可用红包支付;");
        tet_youdian_bili.setText("您订单金额的" + NumberFormatter.format(youDianPayRatio * 100) + "%可用优点支付;");
        // The red packet cap is recomputed only when a price is already typed, and the product is
        // floored to cents, so 33.33 × 0.3, about 9.999, becomes 9.99. payableAmount is not
        // touched here; the next text change sets it.
        if (!TextUtils.isEmpty(etPrice.getText())) {
            inputAmount = Double.valueOf(etPrice.getText().toString().trim());
            maxRedpackAmount = DoubleMath.multiply2(inputAmount, hongbaoPayRatio);
            maxRedpackAmount = Math.floor(maxRedpackAmount * 100) / 100;
        } else {
            maxRedpackAmount = 0;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scancodepay;
    }

    @Override
    public void onBackPressed() {
        AppConfig.finish = 1;
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_close) {
            AppConfig.finish = 1;
            finish();
        } else if (view.getId() == R.id.scancodepay_linear_hb) {
            if (useRedpack) {
                useRedpack = false;
                ivRedpack.setImageResource(R.drawable.img_seleted_n);
                recalcPayment();
            } else {
                useRedpack = true;
                ivRedpack.setImageResource(R.drawable.img_seleted_y);
                recalcPayment();
            }
        } else if (view.getId() == R.id.scancodepay_linear_thj) {
            if (useBalance) {
                useBalance = false;
                ivBalance.setImageResource(R.drawable.img_seleted_n);
                recalcPayment();
            } else {
                useBalance = true;
                ivBalance.setImageResource(R.drawable.img_seleted_y);
                recalcPayment();
            }
        } else if (view.getId() == R.id.scancodepay_text_submit) {
            // The text must be non-empty and numeric before Double.valueOf runs on it.
            if (TextUtils.isEmpty(etPrice.getText().toString().trim()) || !CommonUtils.isNumeric(etPrice.getText().toString().trim())) {
                ToastUtils.showToast(ScanCodePayment.this, "请输入金额");
                return;
            }
            inputAmount = Double.valueOf(etPrice.getText().toString().trim());
            // Debounce: a tap within 700 ms of the last accepted one is ignored. The timestamp is
            // stored before the range checks, so a tap rejected for its amount still starts a new
            // 700 ms window.
            if (System.currentTimeMillis() - lastClickTime[0] < 700)
                return;
            lastClickTime[0] = System.currentTimeMillis();
            if (inputAmount <= 0) {
                ToastUtils.showToast(ScanCodePayment.this, "输入金额需要大于0");
                return;
            }
            // Amounts above 100000 are refused; 100000 itself passes.
            if(inputAmount>100000){
                ToastUtils.showToast(ScanCodePayment.this, "最大金额100000");
                return;
            }
            // When opened with a shop id, any amount in range is accepted. If the internal sources
            // cover everything (onlinePay is 0), the pay password popup is shown; otherwise the
            // order is created with an empty password and the remainder goes online.
            if (!StringUtils.isEmpty(shopId)) {
                if (onlinePay == 0) {
                    showPayPasswordDialog();
                } else {
                    submitPay("");
                }
            } else {
                //从订单进入的联盟结算，需要判断金额是否一致
                if (payAmount == inputAmount) {
                    if (onlinePay == 0) {
                        showPayPasswordDialog();
                    } else {
                        submitPay("");
                    }
                } else {
                    ToastUtils.showToast(ScanCodePayment.this, "请检查金额是否有误");
                }
            }
        }else if(view.getId() == R.id.scancodepay_linear_yd){
            if (useYouDian) {
                useYouDian = false;
                scancodepay_img_yd.setImageResource(R.drawable.img_seleted_n);
                recalcPayment();
            } else {
                useYouDian = true;
                scancodepay_img_yd.setImageResource(R.drawable.img_seleted_y);
                recalcPayment();
            }
        }
    }

    /**
     * Opens the shared pay popup over the window root; the third argument tells it whether the
     * user already has a pay password. Entering a password submits the order with the encrypted
     * password, and cancelling opens PayPwdSettingActivity. The submit callback hands the
     * encrypted password and verification code to save, and the get-code callback requests a
     * SetPayPwd code for the user's mobile.
     */
    protected void showPayPasswordDialog() {
        PayPopup.getInstance(getBaseContext(), getWindow().getDecorView().getRootView(), App.getInstance().user.isSetPayPwd)
                .setListener(new PayListener() {
                    @Override
                    public void onPasswordChanged(String password) {
                        submitPay(StringUtils.encrypt(password));
                    }

                    @Override
                    public void onCancel() {
                        Intent intent = new Intent(getBaseContext(), PayPwdSettingActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onSubmit(String password, String verifyCode) {
                        ScanCodePayment.this.save(StringUtils.encrypt(password), verifyCode);
                    }

                    @Override
                    public void onGetCode() {
                        sendCode(App.getInstance().user.mobile, CodeType.SetPayPwd.value());
                    }
                })
                .reshow();
    }

    /**
     * Looks up the views not bound by annotation and registers this activity as click listener on
     * the close button, the red packet, balance and youDian rows and the submit button. It then
     * attaches the price watcher and the throttled click streams.
     */
    private void bindViews() {

        tvTitle = (TextView) findViewById(R.id.tv_title);
        llClose = (LinearLayout) findViewById(R.id.ll_close);
        llClose.setOnClickListener(this);
        ivShopFace = (ImageView) findViewById(R.id.scancodepay_img_face);
        tvShopName = (TextView) findViewById(R.id.scancodepay_text_name);
        etPrice = (EditText) findViewById(R.id.scancodepay_edit_price);
        tvDiscount = (TextView) findViewById(R.id.scancodepay_text_dkje);
        tvActualMoney = (TextView) findViewById(R.id.scancodepay_text_sjje);
        tvRedpackBalance = (TextView) findViewById(R.id.scancodepay_text_hbsyprice);
        tvRedpackPrice = (TextView) findViewById(R.id.scancodepay_text_hbprice);
        ivRedpack = (ImageView) findViewById(R.id.scancodepay_img_hb);
        layRedpack = (LinearLayout) findViewById(R.id.scancodepay_linear_hb);
        layRedpack.setOnClickListener(this);
        tvBalance = (TextView) findViewById(R.id.scancodepay_text_thjye);
        tvBalancePrice = (TextView) findViewById(R.id.scancodepay_text_thjprice);
        ivBalance = (ImageView) findViewById(R.id.scancodepay_img_thj);
        layBalance = (LinearLayout) findViewById(R.id.scancodepay_linear_thj);
        layBalance.setOnClickListener(this);
        tvSubmit = (TextView) findViewById(R.id.scancodepay_text_submit);
        tvSubmit.setOnClickListener(this);
        layYouDian = (LinearLayout) findViewById(R.id.scancodepay_linear_yd);
        layYouDian.setOnClickListener(this);
        tvTitle.setText("我要付款");
        etPrice.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the latest text so afterTextChanged can check how many decimals were
                // typed.
                lastInput = s;
            }

            @Override
            public void beforeTextChanged(final CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Each edit derives all amount-dependent values before recalcPayment runs, because
                // recalcPayment reads payableAmount, maxRedpackAmount and youDianMax but never
                // computes them.
                if (!TextUtils.isEmpty(etPrice.getText()) && CommonUtils.isNumeric(etPrice.getText().toString().trim())) {
                    inputAmount = Double.valueOf(etPrice.getText().toString().trim());
                } else {
                    inputAmount = 0;
                }
                // For example, input 100 with discount 5 gives payable 95.
                payableAmount = inputAmount - discountAmount;
                // Red packet cap floored to cents: 100 × 0.3 gives 30, while 33.33 × 0.3, about
                // 9.999, gives 9.99.
                maxRedpackAmount = DoubleMath.multiply2(inputAmount, hongbaoPayRatio);
                maxRedpackAmount = Math.floor(maxRedpackAmount * 100) / 100;
                //优点
                youDianMax = Math.floor(inputAmount * youDianPayRatio);
                if(youDianMax >=maxYouDian){
                    youDianMax = maxYouDian;
                }
                // Runs before the decimal trim below; when a third decimal is removed, setText
                // fires this watcher again and the amounts are recomputed from the trimmed text.
                recalcPayment();
                selectionStart = etPrice.getSelectionStart();
                selectionEnd = etPrice.getSelectionEnd();
                // Splits on a literal dot; when the fraction has more than two digits, the
                // character just before the cursor is deleted, so typing "12.345" leaves "12.34".
                String[] ss = lastInput.toString().split("[.]");
                if (ss.length > 1 && ss[1].length() > 2) {
                    editable.delete(selectionStart - 1, selectionEnd); // 删除字符
                    int tempSelection = selectionStart;
                    etPrice.setText(editable);
                    etPrice.setSelection(tempSelection);
                }
            }
        });

        // throttleFirst keeps only the first click in each one-second window. The page opens only
        // when payBean carries both a xiuKeId and a templateNo; when the data came from a loader,
        // payBean is null and the click does nothing.
        RxView.clicks(lay_seeShop)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (payBean != null && payBean.getXiuKeId() != null && payBean.getTemplateNo() != null){
                            Navigator.openMainActivity(payBean.getXiuKeId());
                        }
                    }
                });

        // Throttled the same way; opens MyGradeActivity.
        RxView.clicks(lay_tisheng)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Intent intent = new Intent(ScanCodePayment.this, MyGradeActivity.class);
                        startActivity(intent);
                    }
                });
    }

    // 应支付金额
    private void recalcPayment() {
        // Splits payableAmount among youDian, red packet and balance according to the three use
        // flags and leaves the rest in onlinePay. Each of the eight flag combinations has its own
        // branch, and every branch ends with onlinePay = payableAmount minus the used amounts.
        // Where sources are combined, youDian is taken first, then red packet, then balance. When
        // payableAmount is zero or negative, everything is zeroed instead.
        if (payableAmount > 0) {
            tvActualMoney.setText(decimalFormat.format(payableAmount) + "");
            if (useRedpack && useBalance && useYouDian) {
                //全用
                //剩余可支付金额
                if (payableAmount >= maxRedpackAmount + customerBalance + customerYouDian) {
                    if (customerYouDian >= youDianMax) {
                        youDianUsed = youDianMax;
                    } else if (payableAmount >= customerYouDian) {
                        youDianUsed = customerYouDian;
                    }
                    if (customerRedpack >= maxRedpackAmount) {
                        redpackUsed = maxRedpackAmount;
                    } else if (payableAmount >= customerRedpack) {
                        redpackUsed = customerRedpack;
                    }
                    balanceUsed = customerBalance;
                    onlinePay = payableAmount - redpackUsed - balanceUsed-youDianUsed;
                } else if (payableAmount >= youDianMax) {
                    //优点使用额度
                    if (customerYouDian >= youDianMax) {
                        youDianUsed = youDianMax;
                    } else {
                        youDianUsed = customerYouDian;
                    }
                    //红包使用额度
                    if (payableAmount - youDianUsed >= maxRedpackAmount) {
                        if (customerRedpack >= maxRedpackAmount) {
                            redpackUsed = maxRedpackAmount;
                        } else {
                            redpackUsed = customerRedpack;
                        }
                        if (payableAmount - youDianUsed -redpackUsed >= customerBalance) {
                            balanceUsed = customerBalance;
                        } else {
                            balanceUsed = payableAmount - youDianUsed-redpackUsed;
                        }
                    } else {
                        if (customerRedpack >= maxRedpackAmount) {
                            redpackUsed = payableAmount - youDianUsed;
                        } else if (payableAmount - youDianUsed >= customerRedpack) {
                            redpackUsed = customerRedpack;
                        } else {
                            redpackUsed = payableAmount - youDianUsed;
                        }
                        if (payableAmount - youDianUsed-redpackUsed >= customerBalance) {
                            balanceUsed = customerBalance;
                        } else {
                            balanceUsed = payableAmount - youDianUsed-redpackUsed;
                        }
                    }
                    onlinePay = payableAmount - youDianUsed-redpackUsed - balanceUsed;
                } else {
                    //最少使用优点
                    if (customerYouDian >= youDianMax) {
                        youDianUsed = payableAmount;
                        redpackUsed = 0;
                        balanceUsed = 0;
                    } else if (payableAmount >= customerYouDian) {
                        youDianUsed = customerYouDian;
                        if (payableAmount - youDianUsed >= maxRedpackAmount) {
                            if (customerRedpack >= maxRedpackAmount) {
                                redpackUsed = maxRedpackAmount;
                            } else {
                                redpackUsed = customerRedpack;
                            }
                            if (payableAmount - youDianUsed -redpackUsed >= customerBalance) {
                                balanceUsed = customerBalance;
                            } else {
                                balanceUsed = payableAmount - youDianUsed-redpackUsed;
                            }
                        } else {
                            if (customerRedpack >= maxRedpackAmount) {
                                redpackUsed = payableAmount - youDianUsed;
                            } else if (payableAmount - youDianUsed >= customerRedpack) {
                                redpackUsed = customerRedpack;
                            } else {
                                redpackUsed = payableAmount - youDianUsed;
                            }
                            if (payableAmount - youDianUsed-redpackUsed >= customerBalance) {
                                balanceUsed = customerBalance;
                            } else {
                                balanceUsed = payableAmount - youDianUsed-redpackUsed;
                            }
                        }
                    } else {
                        youDianUsed = payableAmount;
                        redpackUsed = 0;
                        balanceUsed = 0;
                    }
                    onlinePay = payableAmount - youDianUsed-redpackUsed - balanceUsed;
                }
            } else if (useRedpack && !useBalance && useYouDian) {
                //用红包和优点
                balanceUsed = 0;
                if (payableAmount >= maxRedpackAmount + customerYouDian) {
                    if (customerYouDian >= youDianMax) {
                        youDianUsed = youDianMax;
                    } else if (payableAmount >= customerYouDian) {
                        youDianUsed = customerYouDian;
                    }
                    if (customerRedpack >= maxRedpackAmount) {
                        redpackUsed = maxRedpackAmount;
                    } else if (payableAmount >= customerRedpack) {
                        redpackUsed = customerRedpack;
                    }
                    onlinePay = payableAmount - redpackUsed - balanceUsed-youDianUsed;
                }else if(payableAmount >= youDianMax){
                    //优点使用额度
                    if (customerYouDian >= youDianMax) {
                        youDianUsed = youDianMax;
                    } else {
                        youDianUsed = customerYouDian;
                    }
                    if (payableAmount - youDianUsed >= maxRedpackAmount) {
                        if (customerRedpack >= maxRedpackAmount) {
                            redpackUsed = maxRedpackAmount;
                        } else {
                            redpackUsed = customerRedpack;
                        }
                    } else {
                        if (customerRedpack >= maxRedpackAmount) {
                            redpackUsed = payableAmount - youDianUsed;
                        } else if (payableAmount - youDianUsed >= customerRedpack) {
                            redpackUsed = customerRedpack;
                        } else {
                            redpackUsed = payableAmount - youDianUsed;
                        }
                    }
                    onlinePay = payableAmount - youDianUsed-redpackUsed - balanceUsed;
                }else {
                    //最少使用优点
                    if (customerYouDian >= youDianMax) {
                        youDianUsed = payableAmount;
                        redpackUsed = 0;
                    } else if (payableAmount >= customerYouDian) {
                        youDianUsed = customerYouDian;
                        if (payableAmount - youDianUsed >= maxRedpackAmount) {
                            if (customerRedpack >= maxRedpackAmount) {
                                redpackUsed = maxRedpackAmount;
                            } else {
                                redpackUsed = customerRedpack;
                            }
                        } else {
                            if (customerRedpack >= maxRedpackAmount) {
                                redpackUsed = payableAmount - youDianUsed;
                            } else if (payableAmount - youDianUsed >= customerRedpack) {
                                redpackUsed = customerRedpack;
                            } else {
                                redpackUsed = payableAmount - youDianUsed;
                            }
                        }
                    } else {
                        youDianUsed = payableAmount;
                        redpackUsed = 0;
                    }
                    onlinePay = payableAmount - youDianUsed-redpackUsed - balanceUsed;
                }
            } else if (useRedpack && !useBalance && !useYouDian) {
                //只用红包
                balanceUsed = 0;
                youDianUsed = 0;
                if (payableAmount >= maxRedpackAmount) {
                    if (customerRedpack >= maxRedpackAmount) {
                        redpackUsed = maxRedpackAmount;
                    } else if (payableAmount >= customerRedpack) {
                        redpackUsed = customerRedpack;
                    }
                    onlinePay = payableAmount - redpackUsed;
                } else if (payableAmount >= customerRedpack) {
                    if (customerRedpack >= maxRedpackAmount) {
                        redpackUsed = maxRedpackAmount;
                    } else {
                        redpackUsed = customerRedpack;
                    }
                    onlinePay = payableAmount - redpackUsed;
                } else {
                    redpackUsed = payableAmount;
                    onlinePay = 0;
                }
            }else if(!useRedpack && !useBalance && useYouDian){
                //只用优点
                balanceUsed = 0;
                redpackUsed = 0;
                if (payableAmount >= youDianMax) {
                    if (customerYouDian >= youDianMax) {
                        youDianUsed = youDianMax;
                    } else if (payableAmount >= customerYouDian) {
                        youDianUsed = customerYouDian;
                    }
                    onlinePay = payableAmount - youDianUsed;
                } else if (payableAmount >= customerYouDian) {
                    if (customerYouDian >= youDianMax) {
                        youDianUsed = youDianMax;
                    } else {
                        youDianUsed = customerYouDian;
                    }
                    onlinePay = payableAmount - youDianUsed;
                } else {
                    youDianUsed = payableAmount;
                    onlinePay = 0;
                }
            }  else if (!useRedpack && useBalance && !useYouDian) {
                //只用余额
                redpackUsed = 0;
                youDianUsed = 0;
                if (payableAmount >= customerBalance) {
                    balanceUsed = customerBalance;
                } else {
                    balanceUsed = payableAmount;
                }
                onlinePay = payableAmount - redpackUsed - balanceUsed-youDianUsed;
            } else if (useRedpack && useBalance && !useYouDian) {
                //用余额和红包
                youDianUsed = 0;
                //剩余可支付金额
                if (payableAmount >= maxRedpackAmount + customerBalance) {
                    if (customerRedpack >= maxRedpackAmount) {
                        redpackUsed = maxRedpackAmount;
                    } else if (payableAmount >= customerRedpack) {
                        redpackUsed = customerRedpack;
                    }
                    balanceUsed = customerBalance;
                    onlinePay = payableAmount - redpackUsed - balanceUsed;
                } else if (payableAmount >= maxRedpackAmount) {
                    if (customerRedpack >= maxRedpackAmount) {
                        redpackUsed = maxRedpackAmount;
                    } else if (payableAmount >= customerRedpack) {
                        redpackUsed = customerRedpack;
                    } else {
                        redpackUsed = payableAmount;
                    }
                    if (payableAmount - youDianUsed-redpackUsed >= customerBalance) {
                        balanceUsed = customerBalance;
                    } else {
                        balanceUsed = payableAmount - youDianUsed-redpackUsed;
                    }
                    onlinePay = payableAmount - redpackUsed - balanceUsed;
                } else {
                    if (customerRedpack >= maxRedpackAmount) {
                        redpackUsed = payableAmount;
                    } else if (payableAmount >= customerRedpack) {
                        redpackUsed = customerRedpack;
                    } else {
                        redpackUsed = payableAmount;
                    }
                    if (payableAmount - youDianUsed-redpackUsed >= customerBalance) {
                        balanceUsed = customerBalance;
                    } else {
                        balanceUsed = payableAmount - youDianUsed-redpackUsed;
                    }
                    onlinePay = payableAmount - redpackUsed - balanceUsed;
                }
            }  else if(!useRedpack && useBalance && useYouDian){
                //用余额和优点，不用红包
                redpackUsed = 0;
                //剩余可支付金额
                if (payableAmount >= youDianMax + customerBalance) {
                    if (customerYouDian >= youDianMax) {
                        youDianUsed = youDianMax;
                    } else if (payableAmount >= customerYouDian) {
                        youDianUsed = customerYouDian;
                    }

                    balanceUsed = customerBalance;
                    onlinePay = payableAmount - youDianUsed - balanceUsed;
                } else if (payableAmount >= youDianMax) {
                    if (customerYouDian >= youDianMax) {
                        youDianUsed = youDianMax;
                    } else if (payableAmount >= customerYouDian) {
                        youDianUsed = customerYouDian;
                    } else {
                        youDianUsed = payableAmount;
                    }
                    if (payableAmount - youDianUsed-redpackUsed >= customerBalance) {
                        balanceUsed = customerBalance;
                    } else {
                        balanceUsed = payableAmount - youDianUsed-redpackUsed;
                    }
                    onlinePay = payableAmount - youDianUsed - balanceUsed;
                }  else {
                    if (customerYouDian >= youDianMax) {
                        youDianUsed = payableAmount;
                    } else if (payableAmount >= customerYouDian) {
                        youDianUsed = customerYouDian;
                    } else {
                        youDianUsed = payableAmount;
                    }
                    if (payableAmount - youDianUsed-redpackUsed >= customerBalance) {
                        balanceUsed = customerBalance;
                    } else {
                        balanceUsed = payableAmount - youDianUsed-redpackUsed;
                    }
                    onlinePay = payableAmount - youDianUsed - balanceUsed;
                }
            }else {
                //只用在线支付
                balanceUsed = 0;
                redpackUsed = 0;
                youDianUsed = 0;
                onlinePay = payableAmount - balanceUsed - redpackUsed-youDianUsed;
            }
        } else {
            // Empty or non-numeric input, or a discount at least equal to the input, leaves
            // nothing to pay.
            tvActualMoney.setText("0.00");
            redpackUsed = 0;
            youDianUsed = 0;
            balanceUsed = 0;
            onlinePay = 0;
        }
        // Rounds to cents to drop floating residue from the subtractions: 12.3456 × 100 = 1234.56
        // rounds to 1235, giving 12.35, and a result like 47.999999 becomes 48.0. The used amounts
        // are not rounded here, only formatted for display.
        onlinePay = Math.round(onlinePay * 100) / 100.0;
        tet_online.setText(decimalFormat.format(onlinePay) + "");
        tvRedpackPrice.setText("￥" + decimalFormat.format(redpackUsed));
        tvBalancePrice.setText("￥" + decimalFormat.format(balanceUsed));
        scancodepay_text_ydprice.setText("￥"+decimalFormat.format(youDianUsed));
    }

    /**
     * 提交支付
     * @param password
     */
    private void submitPay(String password) {
        // Creates the order with the split computed by recalcPayment, so recalcPayment must have
        // run for the current amount. Red packet, online and balance amounts are sent formatted by
        // decimalFormat, and inputAmount and discountAmount as raw doubles. youDianUsed is
        // multiplied back by 100, so 2 is sent as "200.0". password is empty when a remainder will
        // be paid online, and every callback hides the loading dialog.
        showDialog();

        spreadApi.createSpreadOrder(App.getInstance().getCurrentUserId(), shopUserId, inputAmount + "", decimalFormat.format(redpackUsed) + "", decimalFormat.format(onlinePay) + "", discountAmount + "", orderNo, decimalFormat.format(balanceUsed)+"", password,youDianUsed*100 + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {

                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        ToastUtils.showToast(ScanCodePayment.this, "网络加载出错了！");
                    }

                    @Override
                    public void onNext(Object o) {
                        // The raw Subscriber delivers Object, which is cast to the response type
                        // here.
                        handlePayResult((ResponseModel<TuiguangPayBean>) o);
                    }

                    private void handlePayResult(ResponseModel<TuiguangPayBean> model) {
                        hideDialog();
                        // Status 1 counts as success; any other status shows the server message
                        // and the page stays open.
                        if (model.getCodeStatus() == 1) {
                            // The internal sources covered everything, so the result page opens
                            // directly; the shop name comes from payBean when present, otherwise
                            // from the loaded shopName.
                            if (onlinePay == 0) {
                                //支付成功
                                Intent intent = new Intent(ScanCodePayment.this, ScanCodePaymentSuccess.class);
                                if (payBean == null) {
                                    if (!StringUtils.isEmpty(shopName)) {
                                        intent.putExtra("ShopName", shopName);
                                    }
                                } else {
                                    intent.putExtra("ShopName", payBean.getShopName());
                                }
                                // type encodes which sources were used: balance only 4, red packet
                                // only 0, youDian only 7, red packet and youDian 8, balance and
                                // youDian 9, red packet and balance 6, all three 10.
                                if (redpackUsed == 0 && balanceUsed != 0&&youDianUsed==0) {
                                    intent.putExtra("type", 4);
                                } else if (redpackUsed != 0 && balanceUsed == 0&&youDianUsed==0) {
                                    intent.putExtra("type", 0);
                                } else if(redpackUsed == 0 && balanceUsed == 0&&youDianUsed!=0){
                                    intent.putExtra("type", 7);
                                }else if(redpackUsed != 0 && balanceUsed == 0&&youDianUsed!=0){
                                    intent.putExtra("type", 8);
                                }else if(redpackUsed == 0 && balanceUsed != 0&&youDianUsed!=0){
                                    intent.putExtra("type", 9);
                                } else if (redpackUsed != 0 && balanceUsed != 0&&youDianUsed==0) {
                                    intent.putExtra("type", 6);
                                }else if (redpackUsed != 0 && balanceUsed != 0&&youDianUsed!=0) {
                                    intent.putExtra("type", 10);
                                }
                                // The red packet left after this payment, so 50 − 30 is sent as
                                // "20.0"; Shijimoney carries the payable amount.
                                intent.putExtra("HongbaoMoney", customerRedpack - redpackUsed + "");
                                intent.putExtra("Shijimoney", NumberFormatter.format(payableAmount));
                                startActivity(intent);
                                finish();
                            } else {
                                // 剩余部分在线支付
                                String shopName = "";
                                // The local shopName hides the field, which is therefore read
                                // through ScanCodePayment.this.
                                if (ScanCodePayment.this.payBean == null) {
                                    if (!StringUtils.isEmpty(ScanCodePayment.this.shopName)) {
                                        shopName = ScanCodePayment.this.shopName;
                                    }
                                } else {
                                    shopName = payBean.getShopName();
                                }
                                // payType for the online page: red packet only 2, red packet and
                                // balance 3, youDian only 11, red packet and youDian 12, balance
                                // and youDian 13, all three 14. Balance only keeps the default 5.
                                int payType = 5;
                                if (redpackUsed != 0 && balanceUsed == 0&&youDianUsed==0) {
                                    payType = 2;
                                } else if (redpackUsed != 0 && balanceUsed != 0&&youDianUsed==0) {
                                    payType = 3;
                                } else if(redpackUsed == 0 && balanceUsed == 0&&youDianUsed!=0){
                                    payType = 11;
                                }else if(redpackUsed != 0 && balanceUsed == 0&&youDianUsed!=0){
                                    payType = 12;
                                }else if(redpackUsed == 0 && balanceUsed != 0&&youDianUsed!=0){
                                    payType = 13;
                                }else if (redpackUsed != 0 && balanceUsed != 0&&youDianUsed!=0) {
                                    payType = 14;
                                }
                                // Hands the order number returned by the server, the online
                                // remainder and the payable amount to the online payment page,
                                // then closes this one.
                                OrderOnlinePayActivity.startWithShop(ScanCodePayment.this, model.data.getOrderNo(),
                                        NumberFormatter.format(onlinePay) + "", NumberFormatter.format(payableAmount), shopName, payType, 6);
                                finish();
                            }
                        } else {
                            ToastUtils.showToast(ScanCodePayment.this, model.getMessage());
                        }
                    }
                });

    }

    /**
     * Settlement amount loaded in the order path; submit compares the typed amount with it.
     */
    private double payAmount = 0;
    /**
     * Shop name from a loader, used on the result pages when payBean is null.
     */
    private String shopName = "";
    /**
     * The shop's user id, sent as the payee in createSpreadOrder.
     */
    private String shopUserId = "";
    private String tempText1 = "";
    private String tempText2 = "";
    /**
     * Cursor range captured in afterTextChanged for the decimal trim.
     */
    private int selectionStart;
    private int selectionEnd;
    private CharSequence lastInput;
    /**
     * Order endpoint; settleApi below comes from the same factory method.
     */
    private final UuApi spreadApi = ServiceFactory.getShopApi();
    /**
     * Per-payment youDian cap after scaling by 100; it stays 2 until settlement data replaces it.
     */
    int maxYouDian = 2;
    /**
     * Time of the last accepted submit tap, used for the 700 ms debounce.
     */
    final long[] lastClickTime = {0};

    /**
     * Used when a shopId is given. The red packet, balance and points totals are read from the
     * response here.
     */
    private void loadShopInfo() {
        // The response is handled on the main thread and only fills fields and labels.
        // payableAmount is not set and recalcPayment is not run, so the shares update on the next
        // price edit or toggle.
        showDialog();
        settleApi.getSettleAccountsByShop(shopId,App.getInstance().getCurrentUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        ToastUtils.showToast(ScanCodePayment.this, "网络加载出错了！");
                    }

                    @Override
                    public void onNext(Object o) {
                        handleShopInfo((ResponseModel<ScanCodePayBean>) o);
                    }

                    private void handleShopInfo(ResponseModel<ScanCodePayBean> model) {
                        hideDialog();
                        if (model.getCodeStatus() == 1) {
                            customerRedpack = model.data.getCustomerHongBaoAmount();
                            shopUserId = model.data.getShopUserID() + "";
                            shopName = model.data.getShopName();
                            // maxYouDian is set before customerYouDian is capped against it a few
                            // lines below.
                            maxYouDian = model.data.getMaxYouDian()/100;
                            // The shop face is drawn through GlideCircleTransform, with a
                            // placeholder on error.
                            Glide.with(ScanCodePayment.this)
                                    .load(model.data.getShopFaceImg())
                                    .bitmapTransform(new BitmapTransformation[]{new GlideCircleTransform(ScanCodePayment.this, -1,2)})
                                    .error(R.drawable.img_touxiang_zanwei)
                                    .into(ivShopFace);
                            tvShopName.setText("付给：" + model.data.getShopName());
                            discountAmount = model.data.getDiscountAmount();
                            tvDiscount.setText(discountAmount + "");
                            tvRedpackBalance.setText(Html.fromHtml("(当前余额：<font color=\"#3386fa\">" + model.data.getCustomerHongBaoAmount() + "</font>)元"));
                            tvBalance.setText(Html.fromHtml("(当前余额：<font color=\"#3386fa\">" + model.data.getCustomerBalance() + "</font>)元"));
                            hongbaoPayRatio = (model.data.getHongbaoPayRatio());
                            customerBalance = model.data.getCustomerBalance();
                            customerYouDian = model.data.getCustomerYouDian()/100;
                            if (customerYouDian >= maxYouDian) {
                                customerYouDian = maxYouDian;
                            }
                            youDianPayRatio = model.data.getYouDianPayRatio();
                            if (!TextUtils.isEmpty(etPrice.getText())) {
                                inputAmount = Double.valueOf(etPrice.getText().toString().trim());
                                // Here the cap is the raw product, not floored to cents as in the
                                // watcher; the watcher replaces it on the next edit.
                                maxRedpackAmount = inputAmount * model.data.getHongbaoPayRatio();
                            } else {
                                maxRedpackAmount = 0;
                            }
                        } else {
                            ToastUtils.showToast(getApplicationContext(), model.getMessage());
                        }
                    }
                });
    }

    private void loadShopInfoByOrder() {
        // Works like loadShopInfo, except that the settlement amount is written into etPrice and
        // kept in payAmount for the equality check on submit.
        showDialog();
        settleApi.getSettleAccountsByOrder(orderNo,App.getInstance().getCurrentUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        ToastUtils.showToast(ScanCodePayment.this, "网络加载出错了！");
                    }

                    @Override
                    public void onNext(Object o) {
                        handleShopInfo((ResponseModel<ScanCodePayBean>) o);
                    }

                    private void handleShopInfo(ResponseModel<ScanCodePayBean> model) {
                        hideDialog();
                        if (model.getCodeStatus() == 1) {
                            customerRedpack = model.data.getCustomerHongBaoAmount();
                            shopUserId = model.data.getShopUserID() + "";
                            shopName = model.data.getShopName();
                            maxYouDian = model.data.getMaxYouDian()/100;
                            Glide.with(ScanCodePayment.this)
                                    .load(model.data.getShopFaceImg())
                                    .bitmapTransform(new BitmapTransformation[]{new GlideCircleTransform(ScanCodePayment.this, -1,2)})
                                    .error(R.drawable.img_touxiang_zanwei)
                                    .into(ivShopFace);
                            tvShopName.setText("付给：" + model.data.getShopName());
                            discountAmount = model.data.getDiscountAmount();
                            tvDiscount.setText(discountAmount + "");
                            tvRedpackBalance.setText(Html.fromHtml("(当前余额：<font color=\"#3386fa\">" + model.data.getCustomerHongBaoAmount() + "</font>)元"));
                            tvBalance.setText(Html.fromHtml("(当前余额：<font color=\"#3386fa\">" + model.data.getCustomerBalance() + "</font>)元"));
                            hongbaoPayRatio = (model.data.getHongbaoPayRatio());
                            customerBalance = model.data.getCustomerBalance();
                            customerYouDian = model.data.getCustomerYouDian()/100;
                            if (customerYouDian >= maxYouDian) {
                                customerYouDian = maxYouDian;
                            }
                            youDianPayRatio = model.data.getYouDianPayRatio();
                            // setText fires the text watcher, which recomputes payableAmount, the
                            // caps and the split from the ratios, discount and maxYouDian assigned
                            // above; that is why those assignments come first.
                            etPrice.setText(model.data.getPayAmount() + "");
                            if (!TextUtils.isEmpty(etPrice.getText().toString().trim())) {
                                inputAmount = Double.valueOf(etPrice.getText().toString().trim());
                                // Replaces the floored cap the watcher just computed with the raw
                                // product, so 33.33 × 0.3 is held as about 9.999.
                                maxRedpackAmount = inputAmount * model.data.getHongbaoPayRatio();
                            } else {
                                maxRedpackAmount = 0;
                            }
                            // Stored after setText, so the watcher pass above runs with the
                            // previous payAmount; only submit reads it.
                            payAmount = model.data.getPayAmount();
                        } else {
                            ToastUtils.showToast(getApplicationContext(), model.getMessage());
                        }
                    }
                });
    }

    private final AccountApi accountApi = ServiceFactory.getPayApi();
    private final UuApi settleApi = ServiceFactory.getShopApi();
}
