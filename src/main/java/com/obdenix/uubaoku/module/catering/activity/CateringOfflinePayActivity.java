/*
 * Runs a discounted checkout for a catering order. It loads a settlement record for the id in the
 * launching intent, takes a total and a part exempt from the discount, and splits what is owed
 * among youdian, tunhuo balance and online payment. Each edit of either amount field recomputes
 * payableBase and discountAmount, then calls recalcDeduction, then refreshOnlinePay, and the two
 * check rows adjust balanceUsed and youdianUsed before the same refresh. submitPay sends the order
 * with no password while some online amount remains and opens the online pay screen. Otherwise it
 * first asks for the pay password and opens the result screen.
 */
package com.obdenix.uubaoku.module.catering.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApiService;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.Enum.CodeType;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.merchant.activity.MyGradeActivity;
import com.obdenix.uubaoku.module.my.activity.PayPwdSettingActivity;
import com.obdenix.uubaoku.module.order.activity.OrderOnlinePayActivity;
import com.obdenix.uubaoku.module.order.model.MaidanPayOrder;
import com.obdenix.uubaoku.module.order.model.MaidanSettle;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.NumberFormatter;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import static com.obdenix.uubaoku.util.DoubleMath.add2;
import static com.obdenix.uubaoku.util.DoubleMath.divideDefault;
import static com.obdenix.uubaoku.util.DoubleMath.multiply2;
import static com.obdenix.uubaoku.util.DoubleMath.roundDouble;
import static com.obdenix.uubaoku.util.DoubleMath.subtract2;

/**
 * 描述：餐饮优惠买单
 */
public class CateringOfflinePayActivity extends BaseActivity {


    /**
     * Settlement id read from the "xiukeId" intent extra. It is sent when loading the settlement,
     * when creating the order and to the description screen.
     */
    private String settleId;
    @BindView(R.id.et_catering_offlinepay_orderamount)
    EditText etCateringOfflinepayOrderamount;
    @BindView(R.id.et_catering_offlinepay_withoutfavourable)
    EditText etCateringOfflinepayWithoutfavourable;
    @BindView(R.id.tv_catering_offlinepay_discountpercent)
    TextView tvCateringOfflinepayDiscountpercent;
    @BindView(R.id.tv_catering_offlinepay_shopname)
    TextView tvCateringOfflinepayShopname;
    @BindView(R.id.tv_catering_offlinepay_discountmoney)
    TextView tvCateringOfflinepayDiscountmoney;
    @BindView(R.id.tv_catering_offlinepay_tag1)
    TextView tvCateringOfflinepayTag1;
    @BindView(R.id.tv_catering_offlinepay_tag2)
    TextView tvCateringOfflinepayTag2;
    @BindView(R.id.img_catering_offlinepay_checktunhuo)
    ImageView imgCateringOfflinepayChecktunhuo;
    @BindView(R.id.tv_catering_offlinepay_tunhuobalance)
    TextView tvCateringofflinepayTunhuobalance;
    @BindView(R.id.tv_catering_offlinepay_tunhuobalance_available)
    TextView tvCateringofflinepayTunhuobalanceAvailable;
    @BindView(R.id.ll_catering_offlinepay_tunhuojin)
    LinearLayout llCateringOfflinepayTunhuojin;
    @BindView(R.id.img_catering_offlinepay_checkyoudian)
    ImageView imgCateringOfflinepayCheckyoudian;
    @BindView(R.id.tv_catering_offlinepay_youdianbalance)
    TextView tvCateringOfflinepayYoudianbalance;
    @BindView(R.id.tv_catering_offlinepay_youdianpercent)
    TextView tvCateringOfflinepayYoudianpercent;
    @BindView(R.id.tv_catering_offlinepay_uppayscale)
    TextView tvCateringOfflinepayUppayscale;
    @BindView(R.id.tv_catering_offlinepay_youdianbalance_available)
    TextView tvCateringOfflinepayYoudianbalanceAvailable;
    @BindView(R.id.ll_catering_offlinepay_youdian)
    LinearLayout llCateringOfflinepayYoudian;
    @BindView(R.id.tv_catering_offlinepay_favourableexplain)
    TextView tvCateringOfflinepayFavourableexplain;
    @BindView(R.id.tv_catering_offlinepay_submit)
    TextView tvCateringOfflinepaySubmit;
    @BindView(R.id.ll_catering_offlinepay_submit)
    LinearLayout llCateringOfflinepaySubmit;
    @BindView(R.id.tv_catering_offlinepay_onpaymoney)
    TextView tvCateringOfflinepayOnpaymoney;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_share1)
    LinearLayout llShare1;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_right1)
    ImageView ivRight1;
    @BindView(R.id.ll_set)
    LinearLayout llSet;
    @BindView(R.id.ll_catering_offlinepay_toolbar)
    LinearLayout llCateringOfflinepayToolbar;
    @BindView(R.id.ll_catering_offlinepay_discount)
    LinearLayout llCateringOfflinepayDiscount;
    @BindView(R.id.nsv_catering_offlinepay_content)
    NestedScrollView nsvCateringOfflinepayContent;
    @BindView(R.id.rel_share_zanwei)
    RelativeLayout relShareZanwei;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    @BindView(R.id.lay_include2)
    LinearLayout layInclude2;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.text_cancel)
    TextView textCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * One service instance serves both the settlement load and the order creation.
     */
    private UuApiService orderApi = ServiceFactory.getMainApi();

    /**
     * Starts as an empty record, so the calculations can read it before the load answers. A reply
     * without data keeps this placeholder.
     */
    private MaidanSettle settle = new MaidanSettle();
    private double orderAmount = 0;//订单金额
    private double favourableAmount = 0;//不参与优惠的金额
    /**
     * The discounted amount the user owes before deductions. Every other figure is split out of
     * it, and 0 blocks submission.
     */
    private double payableBase = 0;//应支付基数
    /**
     * Both deductions start selected. Each flag flips only after its toggle method has recomputed
     * the figures, so inside a toggle it still holds the old state.
     */
    private boolean tunhuoChecked = true;
    private boolean youdianChecked = true;

    /**
     * Whatever is left after youdian and balance. A positive value means the order is sent without
     * a password.
     */
    private double onlinePayAmount = 0;
    /**
     * Tunhuo balance applied, in money units, capped by settle.getBalance(). It is forced to 0
     * while that row is unchecked.
     */
    private double balanceUsed;
    /**
     * Youdian applied, in whole money units. Each unit costs 100 youdian, which is why it is
     * multiplied by 100 for display and for the request.
     */
    private double youdianUsed;

    /**
     * Fraction taken off the discountable part, from (10 - discount) / 10. For example, a discount
     * of 8 gives 0.2.
     */
    private double discountRate;
    private Context context;
    /**
     * Set from the settlement and, when true, adds the new-user youdian cap.
     */
    private boolean isNewUser;
    private double discountAmount;
    /**
     * Shared by both amount fields. It is built before bindListeners installs it there, since
     * installing a null filter would fail.
     */
    private InputFilter amountFilter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        context = this;
        settleId = getIntent().getStringExtra("xiukeId");
        tvTitle.setText("优惠买单");

        // Keeps amounts to at most 7 integer digits and 2 decimals. Returning "" rejects the typed
        // text and returning null accepts it unchanged.
        amountFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // A dot typed into an empty field becomes "0.", so the text always parses as a
                // number.
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                // With a dot present, the checks depend on which side of it the cursor is
                // inserting.
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    if (dstart > index) {
                        String substring = dest.toString().substring(index);
                        // The substring includes the dot, so length 3 means two decimals already
                        // exist. For example, in "12.34" the tail is ".34", and further fractional
                        // digits are refused.
                        if (substring.length() == 3) {
                            return "";
                        }
                    } else {
                        // Inserting before the dot is refused once the integer part has 7 digits.
                        String substring = dest.toString().substring(0, index);
                        if (substring.length() == 7) {
                            return "";
                        }


                    }
                } else {
                    // Without a dot, a dot is always accepted, which starts the fraction. Any
                    // other input stops at 7 characters.
                    if (!source.equals(".")) {
                        if (dest.toString().length() == 7) {
                            return "";
                        }
                    }
                }

                return null;
            }
        };


        // Listeners are attached before the load starts, so input typed while the settlement is
        // loading is already tracked.
        bindListeners();
        // Until the reply arrives, discountRate stays 0, so the payable amount equals the entered
        // total.
        loadSettle();
    }

    /**
     * Shows a progress dialog, fetches the settlement on an io thread and handles the reply on the
     * main thread.
     */
    private void loadSettle() {
        showDialog();
        orderApi.settleMaidanOrder(App.getInstance().getCurrentUserId(), settleId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        hideDialog();

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A network failure closes the screen, since no checkout can proceed
                        // without settlement data.
                        hideDialog();
                        ToastUtils.showToast(context, "网络加载出错");
                        finish();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleSettle((ResponseModel<MaidanSettle>) o);
                    }

                    // Only code 1 with data replaces settle and fills the views. Any other code
                    // shows the server message and leaves the screen open with the placeholder
                    // record.
                    public void handleSettle(ResponseModel<MaidanSettle> response) {
                        hideDialog();
                        if (response.getCodeStatus() == 1) {
                            if (response.data != null) {
                                settle = response.data;
                                showSettle(settle);
                            }
                        } else
                            ToastUtils.showToast(context, response.getMessage());
                    }
                });
    }

    /**
     * Wires the close, amount, deduction, grade, submit and explanation controls. Every click
     * stream drops repeat taps within one second.
     */
    private void bindListeners() {
        com.jakewharton.rxbinding.view.RxView.clicks(llClose)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        handleClick(aVoid);

                    }

                    public void handleClick(Void aVoid) {
                        finish();

                    }
                });
        etCateringOfflinepayOrderamount.setFilters(new InputFilter[]{amountFilter});
        etCateringOfflinepayWithoutfavourable.setFilters(new InputFilter[]{amountFilter});
        // The exempt amount must not exceed the total, so it is clamped here and again in the
        // total's watcher.
        etCateringOfflinepayWithoutfavourable.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field counts as 0. The discount label set here is replaced by the
                // general calculation below.
                if (TextUtils.isEmpty(etCateringOfflinepayWithoutfavourable.getText().toString())) {
                    favourableAmount = 0;
                    tvCateringOfflinepayDiscountmoney.setText("" + roundDouble(multiply2(subtract2(orderAmount, favourableAmount), discountRate), 2));

                } else {
                    // Parsing is safe from a lone dot because the filter turns it into "0.".
                    favourableAmount = Double.valueOf(etCateringOfflinepayWithoutfavourable.getText().toString());
                    if (favourableAmount > orderAmount) {
                        favourableAmount = orderAmount;

                    }
                }
                // Only the part above the exempt amount is discounted. For example, a total of
                // 100, 20 exempt and rate 0.2 give 20 + 0.8 × 80 = 84, so discountAmount is 16.
                payableBase = roundDouble(add2(favourableAmount, multiply2(subtract2(1, discountRate), subtract2(orderAmount, favourableAmount))), 2);
                discountAmount = subtract2(orderAmount, payableBase);
                tvCateringOfflinepayDiscountmoney.setText(discountAmount + "");
                // The deductions must be recomputed before refreshOnlinePay, which subtracts them
                // from the new base.
                recalcDeduction();
                refreshOnlinePay();
            }
        });
        etCateringOfflinepayOrderamount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the total also resets the exempt amount, so the base falls to 0 and
                // submission is blocked.
                if (TextUtils.isEmpty(etCateringOfflinepayOrderamount.getText().toString())) {
                    orderAmount = 0;
                    favourableAmount = 0;
                    tvCateringOfflinepayDiscountmoney.setText("0.0");
                } else {
                    orderAmount = Double.valueOf(etCateringOfflinepayOrderamount.getText().toString());
                    // Rereads the exempt field so that a value clamped earlier comes back once the
                    // total grows again. For example, typing 50 exempt against a total of 30
                    // stores 30, and raising the total to 80 restores 50.
                    if (!TextUtils.isEmpty(etCateringOfflinepayWithoutfavourable.getText().toString())) {
                        favourableAmount = Double.valueOf(etCateringOfflinepayWithoutfavourable.getText().toString());
                    }
                    if (orderAmount < favourableAmount) {
                        favourableAmount = orderAmount;

                    }
                }
                // The same formula as the exempt field's watcher, so both edits leave the fields
                // in one consistent state.
                payableBase = roundDouble(add2(favourableAmount, multiply2(subtract2(1, discountRate), subtract2(orderAmount, favourableAmount))), 2);
                discountAmount = subtract2(orderAmount, payableBase);
                tvCateringOfflinepayDiscountmoney.setText(discountAmount + "");
                recalcDeduction();
                refreshOnlinePay();
            }

        });


        // Tapping the tunhuo row toggles whether the balance is applied.
        com.jakewharton.rxbinding.view.RxView.clicks(llCateringOfflinepayTunhuojin)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        handleClick(aVoid);

                    }

                    public void handleClick(Void aVoid) {
                        toggleTunhuo();

                    }
                });


        com.jakewharton.rxbinding.view.RxView.clicks(llCateringOfflinepayYoudian)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        handleClick(aVoid);

                    }

                    public void handleClick(Void aVoid) {
                        toggleYoudian();

                    }
                });


        // Opens the grade screen from the youdian ratio label.
        com.jakewharton.rxbinding.view.RxView.clicks(tvCateringOfflinepayUppayscale)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    public void call(Void aVoid) {
                        handleClick(aVoid);
                    }

                    public void handleClick(Void aVoid) {
                        Intent intent = new Intent(context, MyGradeActivity.class);
                        startActivity(intent);

                    }
                });


        com.jakewharton.rxbinding.view.RxView.clicks(tvCateringOfflinepaySubmit)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    public void call(Void aVoid) {
                        handleClick(aVoid);
                    }

                    public void handleClick(Void aVoid) {
                        submitPay();

                    }
                });


        // Opens the discount description for the same settlement id.
        com.jakewharton.rxbinding.view.RxView.clicks(tvCateringOfflinepayFavourableexplain)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    public void call(Void aVoid) {
                        handleClick(aVoid);
                    }

                    public void handleClick(Void aVoid) {
                        Intent intent = new Intent(context, CateringOfflinePayDescActivity.class);
                        intent.putExtra("xiukeId", settleId);
                        startActivity(intent);

                    }
                });
    }

    /**
     * Builds the order from the figures last computed by the watchers and toggles.
     */
    private void submitPay() {
        // Nothing is sent while the payable base is 0, as with an empty or zero total.
        if (payableBase == 0)
            return;
        // With money still owed online, no password is requested and the empty password later
        // selects the online pay branch.
        if (onlinePayAmount > 0) {
            payOrder("");
        } else {
            App.getInstance();
            // The popup is told whether a pay password exists. Its callbacks either pay with the
            // encrypted password, open password setup, submit a new password with its code, or
            // request a code for the user's mobile.
            PayPopup.getInstance(getBaseContext(), getWindow().getDecorView().getRootView(), App.user.isSetPayPwd)
                    .setListener(new PayListener() {
                        @Override
                        public void onPasswordChanged(String password) {
                            // Only the encrypted form of the password leaves this screen.
                            payOrder(StringUtils.encrypt(password));
                        }

                        @Override
                        public void onCancel() {
                            Intent intent = new Intent(getBaseContext(), PayPwdSettingActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onSubmit(String pwd, String authCode) {
                            save(StringUtils.encrypt(pwd), authCode);
                        }

                        @Override
                        public void onGetCode() {
                            App.getInstance();
                            sendCode(App.user.mobile, CodeType.SetPayPwd.value());
                        }
                    })
                    .reshow();
        }
    }

    /**
     * Sends every amount as a string together with the settlement discount. The password's
     * emptiness later decides which screen follows.
     */
    private void payOrder(String password) {
        showDialog();
        // Converts money units back to youdian, matching the label. For example, 8 becomes "800".
        String gradeDeductionPercent = ((int) multiply2(100, youdianUsed)) + "";
        orderApi.createMaidanOrder(App.user.userId, settleId, balanceUsed + "", gradeDeductionPercent, onlinePayAmount + "", orderAmount + "", favourableAmount + "", settle.getDiscount() + "", password)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Subscriber() {
                    // The dialog is hidden in onNext and onError, so nothing is needed here.
                    @Override
                    public void onCompleted() {


                    }

                    @Override
                    public void onError(Throwable throwable) {
                        hideDialog();
                        ToastUtils.showToast(context, "网络加载出错");
                    }

                    @Override
                    public void onNext(Object o) {
                        handlePayResult((ResponseModel<MaidanPayOrder>) o);
                    }

                    public void handlePayResult(ResponseModel<MaidanPayOrder> response) {
                        hideDialog();
                        // On any other code the server message is shown and the screen stays open
                        // for another try.
                        if (response.getCodeStatus() == 1) {
                            // A non-empty password means the deductions covered the whole base, so
                            // the result screen is shown. Otherwise the remaining online amount
                            // goes to the online pay screen.
                            if (!TextUtils.isEmpty(password)) {
                                Intent intent = new Intent(context, CateringOfflinePayResultActivity.class);
                                intent.putExtra("orderNo", response.data.getOrderNo());
                                startActivity(intent);
                                finish();
                            } else {
                                OrderOnlinePayActivity.startRepay(context, response.data.getOrderNo(), "" + NumberFormatter.format(onlinePayAmount), 66, 0);
                                finish();
                            }
                        } else
                            ToastUtils.showToast(context, response.getMessage());
                    }
                });

    }

    /**
     * Switches youdian off or on and recomputes the balance share, because the balance covers
     * whatever youdian does not.
     */
    private void toggleYoudian() {
        // 不用优点时，全部支付基数由囤货金抵扣
        if (youdianChecked) {
            // Turning youdian off lets the balance cover the whole base, capped by the available
            // balance.
            imgCateringOfflinepayCheckyoudian.setBackgroundResource(R.drawable.img_seleted_n);
            youdianUsed = 0;
            balanceUsed = payableBase;
            if (balanceUsed > settle.getBalance())
                balanceUsed = settle.getBalance();
            // The label shows the capped balance even when the tunhuo row is unchecked, and
            // balanceUsed is zeroed afterwards.
            tvCateringofflinepayTunhuobalanceAvailable.setText("" + NumberFormatter.format(balanceUsed));
            if (!tunhuoChecked)
                balanceUsed = 0;
        } else {
            imgCateringOfflinepayCheckyoudian.setBackgroundResource(R.drawable.img_seleted_y);
            // Enabling points recomputes them as in recalcDeduction, including the new-user cap.
            // For example, base 84 at 0.1 gives 8, which leaves 76 for balance before the
            // balance cap.
            youdianUsed = (int) multiply2(payableBase, settle.getUsePercent());
            // The youdian held caps the deduction. For example, 750 youdian allow at most (int)
            // 7.5 = 7 money units.
            if (youdianUsed > (int) divideDefault(settle.getYouDian(), 100)) {
                youdianUsed = (int) divideDefault(settle.getYouDian(), 100);
            }
            if (isNewUser && multiply2(youdianUsed, 100) > settle.getNewUserMaxYouDian()) {
                youdianUsed = settle.getNewUserMaxYouDian() / 100;//有可能会丢失精度
            }
            balanceUsed = subtract2(payableBase, youdianUsed);
            if (balanceUsed > settle.getBalance()) {
                balanceUsed = settle.getBalance();
            }
            tvCateringofflinepayTunhuobalanceAvailable.setText(NumberFormatter.format(balanceUsed));
            if (!tunhuoChecked)
                balanceUsed = 0;
        }
        // Refreshes before the flag flips, so the online amount reflects the new figures.
        refreshOnlinePay();
        youdianChecked = !youdianChecked;
    }

    /**
     * Switches the tunhuo balance on or off. The youdian amount is left as it is.
     */
    private void toggleTunhuo() {
        if (tunhuoChecked) {
            balanceUsed = 0;
            imgCateringOfflinepayChecktunhuo.setBackgroundResource(R.drawable.img_seleted_n);
        } else {
            imgCateringOfflinepayChecktunhuo.setBackgroundResource(R.drawable.img_seleted_y);
            // Turning the balance on lets it cover the base less the youdian applied, capped by
            // the balance held.
            balanceUsed = subtract2(payableBase, youdianUsed);
            if (balanceUsed > settle.getBalance())
                balanceUsed = settle.getBalance();
        }
        refreshOnlinePay();
        tunhuoChecked = !tunhuoChecked;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_catering_offline_pay;
    }

    /**
     * Fills the views from the loaded settlement and sets discountRate and isNewUser, which every
     * later calculation reads.
     */
    public void showSettle(MaidanSettle settle) {
        tvCateringOfflinepayShopname.setText(settle.getShopName());
        String para1;
        // A negative balance is shown as 0 and written back as 0, so the balance caps in the
        // calculations never go below 0.
        if (settle.getBalance() >= 0)
            para1 = "当前囤货金余额:" + settle.getBalance() + "元";
        else {
            para1 = "当前囤货金余额:0元";
            settle.setBalance(0);
        }
        SpannableString span1 = new SpannableString(para1);
        // Index 7 is the colon after the fixed prefix. The color runs from there to just before
        // the final 元.
        span1.setSpan(new ForegroundColorSpan(Color.parseColor("#ffa019")), 7, para1.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCateringofflinepayTunhuobalance.setText(span1);

        String para2 = "当前优点:" + settle.getYouDian();
        SpannableString span2 = new SpannableString(para2);
        // Index 5 is just past the prefix and colon, so only the youdian count is colored.
        span2.setSpan(new ForegroundColorSpan(Color.parseColor("#ffa019")), 5, para2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCateringOfflinepayYoudianbalance.setText(span2);


        // A discount of 10, or a settlement that is not in effect, hides the discount inputs.
        // Forcing the discount to 10 makes discountRate 0, so the payable base equals the total.
        if (settle.getDiscount() == 10 || settle.getIsEffectived() == 0) {
            tvCateringOfflinepayTag1.setVisibility(View.GONE);
            tvCateringOfflinepayTag2.setVisibility(View.GONE);
            llCateringOfflinepayDiscount.setVisibility(View.GONE);
            etCateringOfflinepayWithoutfavourable.setVisibility(View.GONE);
            settle.setDiscount(10);
        } else {
            tvCateringOfflinepayTag1.setVisibility(View.VISIBLE);
            tvCateringOfflinepayTag2.setVisibility(View.VISIBLE);
            llCateringOfflinepayDiscount.setVisibility(View.VISIBLE);
            etCateringOfflinepayWithoutfavourable.setVisibility(View.VISIBLE);
        }
        // For example, a discount of 8 gives (10 - 8) / 10 = 0.2 off the discountable part.
        discountRate = divideDefault(subtract2(10, settle.getDiscount()), 10);
        tvCateringOfflinepayDiscountpercent.setText(settle.getDiscount() + "折");

        isNewUser = settle.getIsNewUser() != 0;
        tvCateringofflinepayTunhuobalanceAvailable.setText("0.00");
        tvCateringOfflinepayYoudianbalanceAvailable.setText("0");

        // usePercent is a fraction, so 0.1 is shown as 10%.
        tvCateringOfflinepayYoudianpercent.setText("您订单总额的" + multiply2(settle.getUsePercent(), 100) + "%可用优点支付；");

    }

    /**
     * 重新计算优点与囤货金支付额度
     */
    private void recalcDeduction() {
        // settle is never null, since a response without data does not replace it.
        if (settle == null)
            return;

        // Youdian covers usePercent of the base, truncated to whole units. For example, a base of
        // 84 at 0.1 gives (int) 8.4 = 8.
        youdianUsed = (int) multiply2(payableBase, settle.getUsePercent());
        if (youdianUsed > (int) divideDefault(settle.getYouDian(), 100)) {
            youdianUsed = (int) divideDefault(settle.getYouDian(), 100);
        }
        // The new-user limit is compared in youdian, hence the multiplication by 100.
        if (isNewUser && multiply2(youdianUsed, 100) > settle.getNewUserMaxYouDian()) {
            youdianUsed = settle.getNewUserMaxYouDian() / 100;//有可能会丢失精度
        }
        // The balance covers the rest after youdian, capped by the balance held.
        balanceUsed = subtract2(payableBase, youdianUsed);
        if (balanceUsed > settle.getBalance()) {
            balanceUsed = settle.getBalance();
        }

        // Both labels show the amounts before the unchecked rows are zeroed below, so a disabled
        // row still shows what it would cover.
        tvCateringOfflinepayYoudianbalanceAvailable.setText("" + (int) multiply2(100, youdianUsed));
        tvCateringofflinepayTunhuobalanceAvailable.setText("" + NumberFormatter.format(balanceUsed));
        if (!tunhuoChecked)
            balanceUsed = 0;
        if (!youdianChecked)
            youdianUsed = 0;
    }


    /**
     * Derives the online amount from the shared figures and shows either what is still owed or the
     * youdian to be earned.
     */
    private void refreshOnlinePay() {
        onlinePayAmount = subtract2(subtract2(payableBase, youdianUsed), balanceUsed);
        // A zero base, as with an empty total, clears the message.
        if (payableBase == 0) {
            tvCateringOfflinepayOnpaymoney.setText("");
        } else {
            if (onlinePayAmount > 0) {
                String para = "您还需在线支付" + onlinePayAmount + "元";
                SpannableString span = new SpannableString(para);
                // Index 7 skips the seven-character prefix, and the final 元 is left uncolored.
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#ffa019")), 7, para.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvCateringOfflinepayOnpaymoney.setText(span);
            } else {
                // Half the balance used, truncated, is reported as youdian earned. For example, 76
                // gives 38, and anything below 2 shows the plain success text.
                if ((int) multiply2(balanceUsed, .5) == 0)
                    tvCateringOfflinepayOnpaymoney.setText("囤货金支付成功");
                else
                    tvCateringOfflinepayOnpaymoney.setText("囤货金支付成功,您将集得优点" + (int) multiply2(balanceUsed, .5));
            }
        }
    }
}
