/*
 * Runs the order-confirmation screen. It takes one or more goods from the launching intent and
 * lists them. The buyer chooses express delivery to a saved address or self pickup, then may
 * offset the price with account balance and integral points before submitting. Picking an address
 * or delivery type leads to loadPostage or applyPostage, which recomputes totalPrice and fetches
 * maxYouDian; that response then replays the balance and points toggles so usedBalance and
 * usedIntegral are worked out again against the new total. Those two amounts decide whether
 * submission asks for a pay password, goes straight through, or opens online payment once the
 * order exists. Network calls run on the io scheduler, report on the main thread, and are gathered
 * in one CompositeSubscription that onDestroy cancels; initData must run first because it reads
 * the extras and creates that set.
 */
package com.obdenix.uubaoku.module.order.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.base.callback.PayListener;
import com.base.widget.PayPopup;
import com.bumptech.glide.Glide;
import com.hll.android.utils.StringUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.OrderApi;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApi;
import com.obdenix.uubaoku.api.UuApiService;
import com.obdenix.uubaoku.listener.ConfirmCallback;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.misc.SessionManager;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.Address;
import com.obdenix.uubaoku.model.uu.Enum.CodeType;
import com.obdenix.uubaoku.model.uu.Enum.DeliveryType;
import com.obdenix.uubaoku.model.uu.Enum.GroupType;
import com.obdenix.uubaoku.model.uu.Region;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.model.uu.UUUser;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.view.WarnPopup;
import com.obdenix.uubaoku.module.base.widget.InputDialog;
import com.obdenix.uubaoku.module.group.activity.GroupShareActivity;
import com.obdenix.uubaoku.module.group.activity.GroupShareTeiJiaActivity;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.group.model.OderBean;
import com.obdenix.uubaoku.module.group.model.OderJieshuanBean;
import com.obdenix.uubaoku.module.merchant.activity.MyGradeActivity;
import com.obdenix.uubaoku.module.my.activity.AddressEditActivity;
import com.obdenix.uubaoku.module.my.activity.AddressSettingActivity;
import com.obdenix.uubaoku.module.my.activity.PayPwdSettingActivity;
import com.obdenix.uubaoku.module.my.activity.WantStockpileActivity;
import com.obdenix.uubaoku.module.my.model.UnusedBean;
import com.obdenix.uubaoku.module.newmain.activity.PaySuccessActivity;
import com.obdenix.uubaoku.module.newmain.model.FreeCouponBean;
import com.obdenix.uubaoku.module.order.model.MaxIntegralBean;
import com.obdenix.uubaoku.module.settingmanger.activity.SelectRegionActivity;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.DoubleMath;
import com.obdenix.uubaoku.util.KeyboardAdjuster;
import com.obdenix.uubaoku.util.LogUtil;
import com.obdenix.uubaoku.util.NumberFormatter;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Description::提交订单页面<br>
 */
public class OderActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Collects the click-stream and request subscriptions so onDestroy can cancel them in one
     * call; it is created in initData before bindClickEvents adds to it.
     */
    protected CompositeSubscription subscriptions;
    protected TextView payRatioTv;
    protected RelativeLayout rateLayout;
    protected RelativeLayout freeFeeLayout;
    protected LinearLayout freeLayout;
    protected TextView freeFeeTv;
    protected Switch noPwdSwitch;
    protected RelativeLayout noPwdLayout;
    /**
     * Current delivery choice, null until the simulated click at the end of bindClickEvents
     * reaches setDeliveryType; the submit handler switches on it.
     */
    DeliveryType deliveryType;
    /**
     * Last Express or OwnTake choice; the main delivery row restores it when tapped, and the
     * ExpressTemp branch of setDeliveryType never writes it.
     */
    DeliveryType lastDeliveryType;
    /**
     * Balance deduction in yuan; switching the option off, and every successful points-cap
     * response, set it back to 0 before it is computed again.
     */
    float usedBalance;
    /**
     * Points deduction in yuan; requests send it multiplied by 100 as a point count, so 10 yuan is
     * sent as 1000 points.
     */
    float usedIntegral;
    /**
     * Server-supplied ceiling on usable points for the current totalPrice, in points rather than
     * yuan; each successful applyPostage response refreshes it.
     */
    long maxYouDian;
    /**
     * Sum of unit price times cart quantity over goodsList, computed once in setupDialogs and
     * reused by every postage change.
     */
    float goodsTotal;
    float postage;
    /**
     * goodsTotal plus postage; every deduction and remaining-amount calculation starts from this
     * value.
     */
    float totalPrice;
    /**
     * Entry route from EXTRA_FROM: 3 means EXTRA_DATA holds a single goods object, 2 means it
     * holds a list, and any other value (the default is 0) makes initData close the screen.
     */
    int from;
    /**
     * Order kind from EXTRA_TYPE; it is compared both with GroupType values and with the literals
     * 0 to 3 to choose extras, request endpoints and follow-up screens.
     */
    int orderType;
    /**
     * Set in setupDialogs; when true, an address change applies zero postage instead of asking the
     * server.
     */
    boolean isGroupBuy;
    /**
     * Parsed from the teamId extra only for orderType 3 and sent with createRushOrder and to the
     * online payment screen.
     */
    long teamBuyId;
    /**
     * For order types 1 and 2 this is the teamId extra when jointype is "2" and an empty string
     * otherwise; it goes with buyGoods and createJingXuanOrder.
     */
    String teamId;
    String joinId;
    String ownTakeName;
    String ownTakeMobile;
    /**
     * Keyboard helper attached to the lay container in initViews and detached in onDestroy.
     */
    private KeyboardAdjuster titleBarHelper;
    /**
     * Regions returned by the region picker; the first one's ID drives the postage lookup for a
     * temporary address.
     */
    ArrayList<Region> regions;
    String regionIds;
    /**
     * Simple password prompt whose confirm button submits the order with the encrypted input.
     */
    InputDialog passwordInputDialog;
    /**
     * Two-item sheet offering a balance recharge or online payment; it is dismissed when an order
     * succeeds.
     */
    AlertDialog actionSheetDialog;
    @BindView(R.id.img_addressCheckIV_oder)
    ImageView addressCheckIV;
    @BindView(R.id.img_addressChooseIv)
    ImageView addressChooseIv;
    @BindView(R.id.lay_address_oder)
    LinearLayout addressContainerLL;
    @BindView(R.id.tet_addressNameAndMobileTv)
    TextView addressNameAndMobileTv;
    @BindView(R.id.tet_addressRegionAndStreetTv)
    TextView addressRegionAndStreetTv;
    AlertDialog stockpileDialog;
    /**
     * Whether the balance option is on; the toggle handler flips it, and applyPostage clears and
     * replays it after each new total.
     */
    boolean useBalance = false;
    boolean useIntegral = false;
    List<UUGoods> goodsList;
    /**
     * Chosen delivery address; its AddressId is sent for both express and pickup orders, so the
     * submit handler insists on one in both cases.
     */
    Address address;
    private String selectedSpec;
    private String promotionId;
    private String joinType;
    /**
     * String form of the amount left after deductions, written when the balance option is switched
     * off.
     */
    private String remainingAmount;
    /**
     * Dialog for switching password-free payment on, separate from the PayPopup used to confirm an
     * order.
     */
    private Dialog payPwdInputDialog;
    private EditText payPwdEdit;
    @BindView(R.id.tet_balanceTv)
    TextView balanceTv;
    @BindView(R.id.lay_goodsContainerLL)
    LinearLayout goodsContainerLL;
    @BindView(R.id.tet_goodsPriceTv)
    TextView goodsPriceTv;
    @BindView(R.id.tet_integralTv)
    TextView integralTv;
    protected TextView titleTv;
    protected LinearLayout closeLayout;
    protected LinearLayout deleteLayout;
    @BindView(R.id.lay)
    LinearLayout lay;
    protected RelativeLayout warningLayout;
    @BindView(R.id.lay_chosen_oder)
    LinearLayout mainDeliveryChosenContainerLL;
    @BindView(R.id.lay_shouhuo_oder)
    LinearLayout mainDeliveryContainerLL;
    protected TextView totalPriceTv;
    protected TextView totalXPriceTv;
    @BindView(R.id.lay_ownTakeAddressContainerLL)
    LinearLayout ownTakeAddressContainerLL;
    @BindView(R.id.img_ownTakeCheckIv)
    ImageView ownTakeCheckIv;
    @BindView(R.id.lay_ownTakeContainerLL)
    LinearLayout ownTakeContainerLL;
    @BindView(R.id.edit_ownTakeMobileEdt)
    EditText ownTakeMobileEdt;
    @BindView(R.id.edit_ownTakeNameEdt)
    EditText ownTakeNameEdt;
    protected TextView actualPriceTv;
    @BindView(R.id.img_payWithBalanceCheckIv)
    ImageView payWithBalanceCheckIv;
    @BindView(R.id.lay_payWithBalanceContainerLL)
    LinearLayout payWithBalanceContainerLL;
    @BindView(R.id.tet_payWithBalanceTv)
    TextView payWithBalanceTv;
    @BindView(R.id.img_payWithIntegralCheckIv)
    ImageView payWithIntegralCheckIv;
    @BindView(R.id.lay_payWithIntegralContainerLL)
    LinearLayout payWithIntegralContainerLL;
    @BindView(R.id.tet_payWithIntegralTv)
    TextView payWithIntegralTv;
    @BindView(R.id.tet_postageTv)
    TextView postageTv;
    protected TextView actualXPriceTv;
    protected TextView deductionTv;
    @BindView(R.id.edit_remarkEdt)
    EditText remarkEdt;
    protected TextView expectedDeductionTv;
    @BindView(R.id.btn_submitBtn)
    Button submitBtn;
    @BindView(R.id.tet_submitDescTv)
    TextView submitDescTv;
    protected ImageView couponArrowIv;
    @BindView(R.id.lay_tempDeliveryChosenContainerLL)
    LinearLayout tempDeliveryChosenContainerLL;
    @BindView(R.id.edit_tempMobileEdt)
    EditText tempMobileEdt;
    @BindView(R.id.edit_tempNameEdt)
    EditText tempNameEdt;
    @BindView(R.id.tet_tempRegionEdt)
    TextView tempRegionEdt;
    @BindView(R.id.edit_tempStreetEdt)
    EditText tempStreetEdt;
    @BindView(R.id.tet_bili)
    TextView tet_bili;
    @BindView(R.id.tet_bili_tiaozhuan)
    TextView tet_bili_tiaozhuan;
    protected TextView couponCountTv;
    protected TextView couponPriceTv;
    protected TextView couponTotalTv;
    protected RelativeLayout couponLayout;
    protected LinearLayout actualPriceLayout;
    protected LinearLayout deductionLayout;
    /**
     * 1 marks a free order (rows for deductions are hidden, the toggles ignore clicks, submitOrder
     * hands off to submitFreeOrder); 0 is a normal order.
     */
    private int freeType = 0;
    long defaultCount = 1;
    boolean enabled = true;
    private String specText = "";
    private boolean loaded = false;
    /**
     * Lets the first successful points-cap response switch the deduction options on by default;
     * later responses only restore what the buyer had chosen.
     */
    private boolean firstPostageLoad = true;
    /**
     * Makes onResume skip its reload on the first resume, because initData has just started the
     * same load.
     */
    private boolean firstResume = true;
    private final OrderApi orderApi = ServiceFactory.getUserApi();
    private final UuApi userApi = ServiceFactory.getShopApi();
    /**
     * One-slot array used as a mutable timestamp of the last zero-postage apply in setAddress, so
     * calls within 200 ms of it are dropped.
     */
    private final long[] lastClickTime = new long[1];
    private final UuApiService goodsApi = ServiceFactory.getMainApi();
    private List<UnusedBean.ListBean> unusedList = new ArrayList<>();
    /**
     * Starts true and is set true again for Rush and Lucky; when false, messages leave out the
     * online amount and a shortfall opens the recharge prompt instead of submitting.
     */
    boolean onlinePayAllowed = true;

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        // Route, order kind and free flag all come from the intent, with 0 as the fallback for
        // each.
        this.from = getIntent().getIntExtra("EXTRA_FROM", 0);
        this.orderType = getIntent().getIntExtra("EXTRA_TYPE", 0);
        this.freeType = getIntent().getIntExtra("FREE_TYPE", 0);
        // freeType is read before initViews because initViews shows or hides the deduction and
        // free-fee rows based on it.
        initViews();
        // Type 3 needs a numeric teamId extra, since Long.parseLong throws on null or non-digit
        // text; JoinID is kept for the request and the share screen.
        if (this.orderType == 3) {
            this.teamBuyId = Long.parseLong(getIntent().getStringExtra("teamId"));
            joinId = getIntent().getStringExtra("JoinID");
        } else if (this.orderType == 1 || this.orderType == 2 || this.orderType == 0) {
            this.promotionId = getIntent().getStringExtra("promotionId");
            joinType = getIntent().getStringExtra("jointype");
            // Types 1 and 2 also need the jointype extra, because equals is called on it directly;
            // plain orders (type 0) never read teamId.
            if (this.orderType != 0) {
                if (joinType.equals("2")) {
                    teamId = getIntent().getStringExtra("teamId");
                } else {
                    teamId = "";
                }
            }
        }
        selectedSpec = getIntent().getStringExtra("selectedSpec");
        // Route 3 wraps the single goods object in a new list so the rest of the class can treat
        // both routes as a list.
        if (from == 3) {
            goodsList = new ArrayList<UUGoods>();
            goodsList.add((UUGoods) getIntent().getSerializableExtra("EXTRA_DATA"));
        } else if (from == 2) {
            goodsList = (ArrayList<UUGoods>) getIntent().getSerializableExtra("EXTRA_DATA");
        }
        // The screen proceeds only with at least one goods item and a nonzero route; subscriptions
        // must exist before bindClickEvents adds to it, and loadUserInfo then fills address and
        // wallet data.
        if (goodsList != null && goodsList.size() != 0 && this.from != 0) {
            subscriptions = new CompositeSubscription();
            setupDialogs();
            bindClickEvents();
            loadUserInfo();
        } else {
            // With no goods there is nothing to price, so the screen shows a toast and closes.
            ToastUtils.showToast(App.getContext(), "internal error");
            this.finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads address and wallet data after returning from screens such as recharge or address
        // editing, so balance and points reflect any change made there.
        if (!firstResume) {
            loadUserInfo();
        }
        firstResume = false;
    }

    private void setupDialogs() {
        // Rush and Lucky, then Special and Select, mark a group buy; the orderType 0 check runs
        // last, so a plain order always ends with isGroupBuy false.
        if (this.orderType == GroupType.Rush.value() || this.orderType == GroupType.Lucky.value()) {
            this.isGroupBuy = true;
            this.onlinePayAllowed = true;
        }
        if (this.orderType == GroupType.Special.value() || this.orderType == GroupType.Select.value()) {
            this.isGroupBuy = true;
        }
        if (this.orderType == 0) {
            this.isGroupBuy = false;
        }
        // The sheet's second item submits with an empty password when no balance or points are
        // used, and otherwise asks for the pay password through PayPopup first.
        actionSheetDialog = new AlertDialog.Builder(this).setItems(new String[]{"囤货金充值", "在线支付"}, (dialog, which) -> {
            switch (which) {
                case 0:
                    startActivity(new Intent(this, WantStockpileActivity.class));
                    break;
                case 1:
                    if (usedBalance == 0 && usedIntegral == 0) {
                        submitOrder("");
                    } else {
                        // PayPopup is anchored to the root view; an entered password is encrypted
                        // and submitted, cancel opens the pay-password settings screen, and the
                        // code and new-password callbacks go to sendCode and save for setting a
                        // password.
                        PayPopup.getInstance(getBaseContext(), getWindow().getDecorView().getRootView(), App.getInstance().user.isSetPayPwd)
                                .setListener(new PayListener() {
                                    @Override
                                    public void onPasswordChanged(String password) {
                                        submitOrder(StringUtils.encrypt(password));

                                    }

                                    @Override
                                    public void onCancel() {
                                        Intent intent = new Intent(getBaseContext(), PayPwdSettingActivity.class);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onSubmit(String code, String newPassword) {
                                        save(StringUtils.encrypt(code), newPassword);

                                    }

                                    @Override
                                    public void onGetCode() {
                                        sendCode(App.getInstance().user.mobile, CodeType.SetPayPwd.value());
                                    }
                                }).reshow();
                    }
                    break;
            }
        }).create();
        stockpileDialog = new AlertDialog.Builder(this).setItems(new String[]{"囤货金充值"}, (dialog, which) -> {
            if (which == 0) {
                startActivity(new Intent(this, WantStockpileActivity.class));
            }
        }).create();
        passwordInputDialog = new InputDialog(this);
        passwordInputDialog.setCancelable(false);
        passwordInputDialog.setTitle("请输入支付密码");
        passwordInputDialog.setMessage("支付密码默认为登陆密码");
        // Masked text input with no preset text or hint.
        passwordInputDialog.setupInput(null, null, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, false);
        // Cancelling clears the typed text so the next opening starts empty.
        passwordInputDialog.setCancelButton("取消", v -> {
            passwordInputDialog.setInputText("");
            passwordInputDialog.dismiss();
        });
        passwordInputDialog.setConfirmButton("确定", (v, inputText) -> submitOrder(StringUtils.encrypt(inputText)));
        // Both totals are reset before summing so the loop starts from zero.
        goodsTotal = 0;
        postage = 0;
        // Adds price times quantity and one row per item; for example 2 × 10.5 plus 1 × 3 gives
        // goodsTotal 24.
        for (int i = 0; i < goodsList.size(); i++) {
            UUGoods uuGoods = goodsList.get(i);
            goodsTotal += uuGoods.getPrice() * uuGoods.CartNum;
            addGoodsView(uuGoods);
        }
        goodsPriceTv.setText("\u00a5" + NumberFormatter.format(goodsTotal));
        // A free order shows the whole goods total as deducted and 0.00 still to pay.
        if (this.freeType == 1) {
            freeFeeTv.setText("-" + NumberFormatter.format(goodsTotal) + "元");
            submitDescTv.setText(Html.fromHtml("还需支付<font color=\"#FFA019\">¥0.00</font>"));
        }
        // Postage stays 0 until an address or delivery choice reaches applyPostage, which also
        // formats the label.
        postageTv.setText("¥" + postage);
        totalPrice = goodsTotal + postage;
        totalPriceTv.setText("\u00a5" + NumberFormatter.format(totalPrice));
        // Link beside the points-percentage text; it opens MyGradeActivity with type 1.
        tet_bili_tiaozhuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OderActivity.this, MyGradeActivity.class);
                intent.putExtra("type", 1);
                OderActivity.this.startActivity(intent);
            }
        });
        // Builds the dialog that confirms turning on password-free payment; both of its buttons
        // are routed to onClick by view id.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_input_pasword, null);
        payPwdInputDialog = new Dialog(this);
        payPwdInputDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog is 80% of the screen width, e.g. 864 px on a 1080 px wide display, and as
        // tall as its content.
        payPwdInputDialog.setContentView(view, new ViewGroup.LayoutParams((int) (getResources()
                .getDisplayMetrics().widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));
        // ColorDrawable(0) is fully transparent, so only the inflated layout's own background
        // shows around the content.
        payPwdInputDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        TextView message_tv = (TextView) view.findViewById(R.id.dialog_pasword_message);
        payPwdEdit = (EditText) view.findViewById(R.id.dialog_pasword_editext);
        TextView cancel = (TextView) view.findViewById(R.id.dialog_pasword_cancel);
        TextView confirm = (TextView) view.findViewById(R.id.dialog_pasword__confirm);
        message_tv.setText(Html.fromHtml("你确定要<font color=\"#FFA019\">开启免密码支付功能吗？</font>(支付时，无需输入支付密码)"));
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
    }

    /**
     * Submits with an empty pay password; for Rush express orders submitOrder replaces the empty
     * value with "1".
     */
    private void submitWithoutPassword() {
        submitOrder("");
    }

    /**
     * Builds the balance-shortfall prompt with the recharge button styled; its onCancel callback
     * opens the recharge screen and its onConfirm callback only dismisses.
     */
    private void showStockpileShortDialog() {
        final WarnPopup warnPopup = new WarnPopup(this, "温馨提示", "囤货金不足，请囤货！囤100元，送50优点！");
        warnPopup.cancelView.setText("取消支付");
        warnPopup.confirmView.setText("囤货金充值");
        warnPopup.confirmView.setTextColor(Color.parseColor("#ffffff"));
        warnPopup.confirmView.setBackgroundResource(R.drawable.shape_yellow_5);
        warnPopup.windowLayout.setBackgroundColor(Color.parseColor("#46000000"));
        warnPopup.dividerView.setVisibility(View.VISIBLE);
        warnPopup.setListener(new ConfirmCallback() {
            @Override
            public void onConfirm() {
                warnPopup.dismiss();
            }

            @Override
            public void onCancel() {
                Intent intent = new Intent(OderActivity.this, WantStockpileActivity.class);
                startActivity(intent);
                warnPopup.dismiss();
            }
        });
    }

    private void bindClickEvents() {
        // The two throttles together pass at most one click per second. The handler shows the main
        // address block, hides the temporary one and restores the last Express or OwnTake choice;
        // the row must contain children tagged icon and label.
        Subscription itemDeliveryClick = RxView.clicks(mainDeliveryContainerLL).throttleFirst(200L, TimeUnit.MILLISECONDS).throttleFirst(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            public void call(Void aVoid) {
                onMainDeliveryClick(aVoid);
            }

            public void onMainDeliveryClick(Void aVoid) {
                mainDeliveryChosenContainerLL.setVisibility(View.VISIBLE);
                tempDeliveryChosenContainerLL.setVisibility(View.GONE);
                ((ImageView) mainDeliveryContainerLL.findViewWithTag("icon")).setImageResource(R.drawable.ic_location_gray);
                ((TextView) mainDeliveryContainerLL.findViewWithTag("label")).setTextColor(getResources().getColor(R.color.gold_min));
                // When lastDeliveryType already equals deliveryType this does nothing, because
                // setDeliveryType returns early on an unchanged type.
                setDeliveryType(lastDeliveryType);
            }
        });
        subscriptions.add(itemDeliveryClick);
        // With no address the editor opens as request 4, otherwise the address list opens as
        // request 1; both results come back through onActivityResult into setAddress.
        Subscription addressChooseClick = RxView.clicks(addressContainerLL).throttleFirst(200L, TimeUnit.MILLISECONDS).throttleFirst(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe((Action1<Void>) aVoid -> {
            if (address == null) {
                Intent intent = new Intent(this, AddressEditActivity.class);
                intent.putExtra("EXTRA_ACTION", 1);
                intent.putExtra("TYPE", 1);
                startActivityForResult(intent, 4);
            } else {
                Intent intent = new Intent(OderActivity.this, AddressSettingActivity.class);
                intent.putExtra("EXTRA_ACTION", true);
                startActivityForResult(intent, 1);
            }
        });
        subscriptions.add(addressChooseClick);
        Subscription ownTakeClick = RxView.clicks(ownTakeAddressContainerLL).throttleFirst(200L, TimeUnit.MILLISECONDS).throttleFirst(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            public void call(Void aVoid) {
                onOwnTakeClick(aVoid);
            }

            public void onOwnTakeClick(Void aVoid) {
                // Choosing pickup reveals the name and mobile fields and sets postage to 0 through
                // setDeliveryType.
                setDeliveryType(DeliveryType.OwnTake);
            }
        });
        subscriptions.add(ownTakeClick);
        // Same routing as the address row, but throttled to 200 ms only.
        Subscription addressChooseIvClick = RxView.clicks(addressChooseIv).throttleFirst(200L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe((Action1<Void>) aVoid -> {
            if (address == null) {
                Intent intent = new Intent(this, AddressEditActivity.class);
                intent.putExtra("EXTRA_ACTION", 1);
                intent.putExtra("TYPE", 1);
                startActivityForResult(intent, 4);
            } else {
                Intent intent = new Intent(OderActivity.this, AddressSettingActivity.class);
                intent.putExtra("EXTRA_ACTION", true);
                startActivityForResult(intent, 1);
            }
        });
        subscriptions.add(addressChooseIvClick);
        // Opens a three-level region picker; its result (request 2) fills the temporary region
        // field and loads postage.
        Subscription regionEdtClick = RxView.clicks(tempRegionEdt).throttleFirst(200L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe((Action1<Void>) aVoid -> {
            Intent intent = new Intent(this, SelectRegionActivity.class);
            intent.putExtra("EXTRA_LEVEL", 3);
            startActivityForResult(intent, 2);
        });
        subscriptions.add(regionEdtClick);
        // Toggles the balance deduction and is ignored for free orders. Switching off zeroes
        // usedBalance and, if points are on, recomputes them against the whole total because
        // balance no longer shares it.
        Subscription payWithBalanceContainerLLClick = RxView.clicks(payWithBalanceContainerLL).throttleFirst(200L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe((Action1<Void>) aVoid -> {
            if (freeType == 0) {
                if (useBalance) {
                    useBalance = false;
                    usedBalance = 0;
                    payWithBalanceCheckIv.setImageResource(R.drawable.img_seleted_n);
                    payWithBalanceTv.setText("¥" + NumberFormatter.format(usedBalance));
                    if (useIntegral) {
                        // Points convert at 100 per yuan, truncated to whole yuan, capped first by
                        // the smaller of the user's points and maxYouDian and then by the
                        // whole-yuan total. Example: 2500 points, maxYouDian 1000, total 35.8
                        // gives 1000 / 100 = 10, which is below 35, so 10 yuan is used and the cap
                        // toast shows.
                        if (App.getInstance().user.integral <= maxYouDian) {
                            if ((int) totalPrice > (int) (App.getInstance().user.integral / 100)) {
                                usedIntegral = (int) (App.getInstance().user.integral / 100);
                            } else {
                                usedIntegral = (int) totalPrice;
                            }
                        } else {
                            if ((int) totalPrice > (int) (maxYouDian / 100)) {
                                usedIntegral = (int) (maxYouDian / 100);

                                ToastUtils.showToast(App.getContext(), "您最多能使用" + maxYouDian + "优点");
                            } else {
                                usedIntegral = (int) totalPrice;
                            }
                        }
                    }
                    // Shows the point count followed by its yuan value, e.g. 1000 and 10 yuan.
                    payWithIntegralTv.setText((int) (usedIntegral * 100) + "(" + NumberFormatter.format(usedIntegral) + "元)");
                    // With balance now 0 the remainder is the total less points, e.g. 35.8 − 10 =
                    // 25.8.
                    float remaining = totalPrice - usedIntegral - usedBalance;
                    this.remainingAmount = String.valueOf(remaining);
                    // The message wording depends on whether points are on and on
                    // onlinePayAllowed; the amounts computed above are not changed here.
                    if (useIntegral) {
                        if (remaining > 0) {
                            if (onlinePayAllowed) {
                                submitDescTv.setText(Html.fromHtml("优点不足，还需在线支付<font color=\"#FFA019\">¥"
                                        + NumberFormatter.format(remaining) + "</font>"));
                            } else {
                                submitDescTv.setText(Html.fromHtml("优点不足"));
                            }
                        } else {
                            submitDescTv.setText(Html.fromHtml("优点支付成功"));
                        }
                    } else {
                        if (onlinePayAllowed) {
                            submitDescTv.setText(Html.fromHtml("还需在线支付<font color=\"#FFA019\">¥"
                                    + NumberFormatter.format(remaining) + "</font>"));
                        } else {
                            submitDescTv.setText(Html.fromHtml("还需支付<font color=\"#FFA019\">¥"
                                    + NumberFormatter.format(remaining) + "</font>"));
                        }
                    }
                } else {
                    useBalance = true;
                    payWithBalanceCheckIv.setImageResource(R.drawable.img_seleted_y);
                    // Switching on takes the smaller of the user's balance and what points leave
                    // unpaid: total 35.8 with 10 in points and a balance of 20 uses 20 and leaves
                    // 5.8; a balance of 30 uses 25.8 and leaves nothing.
                    float remaining = totalPrice - usedIntegral;
                    if (remaining > App.getInstance().user.balance) {
                        usedBalance = App.getInstance().user.balance;
                    } else {
                        usedBalance = remaining;
                    }
                    payWithBalanceTv.setText("¥" + NumberFormatter.format(usedBalance));
                    remaining = totalPrice - usedIntegral - usedBalance;
                    if (remaining > 0) {
                        if (onlinePayAllowed) {
                            submitDescTv.setText(Html.fromHtml("囤货金不足，还需在线支付<font color=\"#FFA019\">¥"
                                    + NumberFormatter.format(remaining) + "</font>"));
                        } else {
                            submitDescTv.setText(Html.fromHtml("囤货金不足"));
                        }
                    } else {
                        if (onlinePayAllowed) {
                            // The points earned are the balance used truncated to whole yuan with
                            // a floor of 1, so 25.8 shows 25 and 0.5 shows 1.
                            submitDescTv.setText(Html
                                    .fromHtml("囤货金支付成功，你将赚取优点<font color=\"#FFA019\">" + (usedBalance < 1 ? 1 : (long) usedBalance) + "</font>枚"));
                        } else {
                            submitDescTv.setText(Html.fromHtml("囤货金支付成功"));
                        }
                    }
                }
            }
        });
        subscriptions.add(payWithBalanceContainerLLClick);
        // Toggles the points deduction and is ignored for free orders; switching off zeroes
        // usedIntegral and gives any balance in use the whole total to cover.
        Subscription payWithIntegralContainerLLClick = RxView.clicks(payWithIntegralContainerLL).throttleFirst(200L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe((Action1<Void>) aVoid -> {
            if (freeType == 0) {
                if (useIntegral) {
                    useIntegral = false;
                    usedIntegral = 0;
                    payWithIntegralCheckIv.setImageResource(R.drawable.img_seleted_n);
                    payWithIntegralTv.setText((int) (usedIntegral * 100) + "(" + NumberFormatter.format(usedIntegral) + "元)");
                    // Without points the balance may cover up to the whole total, so usedBalance
                    // becomes the smaller of the user's balance and totalPrice.
                    if (useBalance) {
                        if (totalPrice > App.getInstance().user.balance) {
                            usedBalance = App.getInstance().user.balance;
                        } else {
                            usedBalance = totalPrice;
                        }
                    }
                    payWithBalanceTv.setText("¥" + NumberFormatter.format(usedBalance));
                    float remaining = totalPrice - usedBalance - usedIntegral;
                    if (useBalance) {
                        if (remaining > 0) {
                            if (onlinePayAllowed) {
                                submitDescTv.setText(Html.fromHtml("囤货金不足，还需在线支付<font color=\"#FFA019\">¥"
                                        + NumberFormatter.format(remaining) + "</font>"));
                            } else {
                                submitDescTv.setText(Html.fromHtml("囤货金不足"));
                            }
                        } else {
                            if (onlinePayAllowed) {
                                submitDescTv.setText(Html
                                        .fromHtml("囤货金支付成功，你将赚取优点<font color=\"#FFA019\">" + (usedBalance < 1 ? 1 : (long) usedBalance) + "</font>枚"));
                            } else {
                                submitDescTv.setText(Html.fromHtml("囤货金支付成功"));
                            }
                        }
                    } else {
                        if (onlinePayAllowed) {
                            submitDescTv.setText(Html.fromHtml("还需在线支付<font color=\"#FFA019\">¥"
                                    + NumberFormatter.format(remaining) + "</font>"));
                        } else {
                            submitDescTv.setText(Html.fromHtml("还需支付<font color=\"#FFA019\">¥"
                                    + NumberFormatter.format(remaining) + "</font>"));
                        }
                    }
                } else {
                    useIntegral = true;
                    payWithIntegralCheckIv.setImageResource(R.drawable.img_seleted_y);
                    // Switching on takes the smaller of the user's points and maxYouDian, divides
                    // by 100 and casts to int; this branch does not cap the result by totalPrice.
                    if (App.getInstance().user.integral <= maxYouDian) {
                        usedIntegral = (int) (App.getInstance().user.integral / 100);
                    } else {
                        usedIntegral = (int) (maxYouDian / 100);
                    }
                    payWithIntegralTv.setText((int) (usedIntegral * 100) + "(" + NumberFormatter.format(usedIntegral) + "元)");
                    // If balance is already on, any overshoot is taken back from it: total 35.8
                    // with a balance share of 35.8 and 10 in points gives −10, so usedBalance
                    // drops to 25.8 and 0.00 is shown as due.
                    if (useBalance) {
                        float remaining = totalPrice - usedIntegral - usedBalance;
                        if (remaining >= 0) {
                            payWithBalanceTv.setText("¥" + NumberFormatter.format(usedBalance));
                            submitDescTv.setText(Html.fromHtml("还需在线支付<font color=\"#FFA019\">¥"
                                    + NumberFormatter.format(remaining) + "</font>"));
                        } else {
                            payWithBalanceTv.setText("¥" + NumberFormatter.format(usedBalance + remaining));
                            usedBalance += remaining;
                            submitDescTv.setText(Html.fromHtml("还需在线支付<font color=\"#FFA019\">¥0.00</font>"));
                        }
                    } else {
                        // Without balance, a negative remainder is displayed as 0.00 while
                        // usedIntegral keeps its value.
                        float remaining = totalPrice - usedIntegral;
                        if (remaining >= 0) {
                            submitDescTv.setText(Html.fromHtml("还需在线支付<font color=\"#FFA019\">¥"
                                    + NumberFormatter.format(remaining) + "</font>"));
                        } else {
                            submitDescTv.setText(Html.fromHtml("还需在线支付<font color=\"#FFA019\">¥0.00</font>"));
                        }
                    }
                }
            }
        });
        subscriptions.add(payWithIntegralContainerLLClick);

        // Decides how to submit. useOnline is "0" for free orders or when balance and points
        // exactly cover the total, and "1" otherwise.
        Subscription submitButtonClick = RxView.clicks(submitBtn).throttleFirst(200L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe((Action1<Void>) aVoid -> {
            int needPassword = 0;
            String useOnline;
            LogUtil.logVerbose("totalPrice:" + totalPrice + ",usedBalance:" + usedBalance + ",usedIntegral:" + usedIntegral);
            if (this.freeType == 1 || (totalPrice - usedBalance - usedIntegral) == 0) {
                useOnline = "0";
            } else {
                useOnline = "1";
            }
            // Express needs an address; pickup also needs one, because submitOrder sends AddressId
            // for pickup orders too. Any other delivery type leaves needPassword at 0, so the
            // method returns without submitting.
            switch (deliveryType) {
                case Express:
                    if (address == null) {
                        Intent intent2 = new Intent(OderActivity.this, AddressEditActivity.class);
                        intent2.putExtra("EXTRA_ACTION", 1);
                        intent2.putExtra("TYPE", 1);
                        startActivityForResult(intent2, 4);
                        return;
                    }
                    needPassword = 1;
                    break;
                case OwnTake:
                    // The name is taken untrimmed, while the mobile is trimmed before the empty
                    // and format checks.
                    ownTakeName = ownTakeNameEdt.getText().toString();
                    ownTakeMobile = ownTakeMobileEdt.getText().toString().trim();
                    if (StringUtils.isEmpty(ownTakeName)) {
                        ToastUtils.showToast(App.getContext(), "请输入自提人姓名");
                        return;
                    } else if (StringUtils.isEmpty(ownTakeMobile)) {
                        ToastUtils.showToast(App.getContext(), "请输入自提人手机号");
                        return;
                    } else if (!CommonUtils.isMobileNumber(ownTakeMobile)) {
                        ToastUtils.showToast(App.getContext(), "手机号格式错误");
                        return;
                    } else {
                        // A missing address sends the buyer to the editor (request 4) even for
                        // pickup, and submission waits for the next tap.
                        if (address == null) {
                            Intent intent3 = new Intent(OderActivity.this, AddressEditActivity.class);
                            intent3.putExtra("EXTRA_ACTION", 1);
                            intent3.putExtra("TYPE", 1);
                            startActivityForResult(intent3, 4);
                            return;
                        }
                        needPassword = 1;
                        break;
                    }
                default:
                    break;
            }
            if (needPassword == 0) {
                return;
            }
            LogUtil.logVerbose("freeType:" + freeType + ",online:" + useOnline);
            // When money is still due online: with a balance above the total, a rounded remainder
            // of 0 or less asks for the password and a positive one submits directly; with a
            // balance at or below the total it always submits directly. If online payment is not
            // allowed, the shortfall prompt shows instead.
            if (useOnline.equals("1")) {
                if (onlinePayAllowed) {
                    if (App.getInstance().user.balance > totalPrice) {
                        // Rounding to cents keeps tiny float differences left over from
                        // subtracting balance and points from counting as money still due.
                        float round2 = ((float) Math.round(((totalPrice - usedIntegral) - usedBalance) * 100.0f)) / 100.0f;
                        if (round2 > 0) {
                            submitWithoutPassword();
                        } else {
                            //输入支付密码
                            PayPopup.getInstance(getBaseContext(), getWindow().getDecorView().getRootView(), App.getInstance().user.isSetPayPwd)
                                    .setListener(new PayListener()
                                    {
                                        @Override
                                        public void onPasswordChanged(String password) {
                                            submitOrder(StringUtils.encrypt(password));
                                        }

                                        @Override
                                        public void onCancel() {
                                            Intent intent = new Intent(getBaseContext(), PayPwdSettingActivity.class);
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void onSubmit(String code, String newPassword) {
                                            save(StringUtils.encrypt(code), newPassword);

                                        }

                                        @Override
                                        public void onGetCode() {
                                            sendCode(App.getInstance().user.mobile, CodeType.SetPayPwd.value());
                                        }
                                    }).reshow();
                        }
                    } else {
                        submitWithoutPassword();
                    }
                } else {
                    showStockpileShortDialog();
                }
            } else if (freeType == 1) {
                submitOrder("");
            } else {
                // Balance and points cover the whole total here, so the pay password is asked for
                // before submitting.
                PayPopup.getInstance(getBaseContext(), getWindow().getDecorView().getRootView(), App.getInstance().user.isSetPayPwd)
                        .setListener(new PayListener()
                        {
                            @Override
                            public void onPasswordChanged(String password) {
                                submitOrder(StringUtils.encrypt(password));
                            }

                            @Override
                            public void onCancel() {
                                Intent intent = new Intent(getBaseContext(), PayPwdSettingActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onSubmit(String code, String newPassword) {
                                save(StringUtils.encrypt(code), newPassword);

                            }

                            @Override
                            public void onGetCode() {
                                sendCode(App.getInstance().user.mobile, CodeType.SetPayPwd.value());
                            }
                        }).reshow();
            }
        });
        subscriptions.add(submitButtonClick);
        // Seeds Express as the choice to restore, then clicks the delivery row so the first
        // selection goes through the same handler; because of observeOn, the handler runs only
        // after the click is posted to the main thread.
        lastDeliveryType = DeliveryType.Express;
        mainDeliveryContainerLL.performClick();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // data is read only on RESULT_OK, so a cancelled editor or picker leaves address, regions
        // and postage unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    setAddress((Address) data.getSerializableExtra("EXTRA_DATA"));
                    break;
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    // Region names are joined with spaces for display; postage is then loaded with
                    // the first region's ID passed as the address id.
                    this.regions = (ArrayList) data.getSerializableExtra("EXTRA_DATA");
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < this.regions.size(); i++) {
                        sb.append(this.regions.get(i).RegionName).append(" ");
                        // Each region's ID is appended to regionIds followed by a comma.
                        this.regionIds = this.regionIds + this.regions.get(i).RegionID + ",";
                    }
                    this.tempRegionEdt.setText(sb.toString());
                    loadPostage(this.regions.get(0).RegionID);
                    break;
                }
                break;
            case 4:
                if (resultCode == RESULT_OK) {
                    setAddress((Address) data.getSerializableExtra("EXTRA_DATA"));
                    break;
                }
                break;
        }
    }

    private void submitOrder(String payPwd) {
        float online;
        showDialog();
        // online is the amount left after deductions, rounded to cents, e.g. 35.8 − 10 − 20 = 5.8;
        // it is sent with the order and later chooses between online payment and a result screen.
        online = ((float) Math.round(((this.totalPrice - this.usedIntegral) - this.usedBalance) * 100.0f)) / 100.0f;
        String buyerMessage;
        // A blank remark is sent as null; otherwise the untrimmed text is sent.
        if (StringUtils.isEmpty(remarkEdt.getText().toString().trim())) {
            buyerMessage = null;
        } else {
            buyerMessage = remarkEdt.getText().toString();
        }
        // Only route 3, a single goods item, builds a request in this method; the order is built
        // from that first and only item.
        if (this.from == 3) {
            UUGoods uuGoods = this.goodsList.get(0);
            Long promotionId = null;
            if (uuGoods.PromotionID != 0) {
                promotionId = uuGoods.PromotionID;
            }
            // Free orders hand off to submitFreeOrder with "1" for express and "2" for pickup; for
            // any other delivery type nothing is sent.
            if (freeType == 1) {

                if (deliveryType == DeliveryType.Express) {
                    submitFreeOrder("1", buyerMessage);
                } else if (deliveryType == DeliveryType.OwnTake) {
                    submitFreeOrder("2", buyerMessage);
                }
                return;
            }
            Observable<ResponseModel<OderBean>> observable = null;

            // Orders of the GroupType.Rush kind use createRushOrder with delivery flag 0 for
            // express and 1 for pickup; express sends "1" when the password is empty, pickup sends
            // the password as given, and only pickup fills name and mobile.
            if (this.orderType == GroupType.Rush.value()) {
                if (deliveryType == DeliveryType.Express) {
                    LogUtil.logVerbose("teamBuyId:" + teamBuyId);
                    LogUtil.logVerbose("usedBalance:" + usedBalance);
                    LogUtil.logVerbose("usedIntegral:" + (int) (this.usedIntegral * 100));
                    LogUtil.logVerbose("payPwd set:" + !TextUtils.isEmpty(payPwd));
                    LogUtil.logVerbose("address.AddressId:" + address.AddressId);
                    LogUtil.logVerbose("totalPrice:" + totalPrice);
                    LogUtil.logVerbose("mSelectedSpec:" + selectedSpec);
                    LogUtil.logVerbose("online:" + online);
                    String code = payPwd;
                    if (TextUtils.isEmpty(payPwd)) {
                        code = "1";
                    }

                    observable = ServiceFactory.getRecordApi().createRushOrder(App.getInstance().getCurrentUserId(), this.teamBuyId, joinId, NumberFormatter
                            .format(this.usedBalance), (int) (this.usedIntegral * 100), code, this.address.AddressId, "", "", buyerMessage, this.totalPrice,
                            0, this.selectedSpec, NumberFormatter.format(online));
                } else if (deliveryType == DeliveryType.OwnTake) {
                    observable = ServiceFactory.getRecordApi().createRushOrder(App.getInstance().getCurrentUserId(), this.teamBuyId, joinId, NumberFormatter
                            .format(this.usedBalance), (int) (this.usedIntegral * 100), payPwd, this.address.AddressId, this.ownTakeName, this.ownTakeMobile,
                            buyerMessage, this.totalPrice, 1, this.selectedSpec, NumberFormatter.format(online));
                }
            } else if (this.orderType == 0) {
                LogUtil.logVerbose("usedBalance:" + usedBalance);
                LogUtil.logVerbose("usedIntegral:" + (int) (this.usedIntegral * 100));
                LogUtil.logVerbose("online:" + online);
                LogUtil.logVerbose("totalPrice:" + totalPrice);
                LogUtil.logVerbose("mSelectedSpec:" + selectedSpec);
                LogUtil.logVerbose("mTeamBuyId:" + teamId);
                LogUtil.logVerbose("mPromotionId:" + this.promotionId);
                LogUtil.logVerbose("address.AddressId:" + address.AddressId);
                if (deliveryType == DeliveryType.Express) {
                    observable = this.orderApi.buyGoods(App.getInstance().getCurrentUserId(), NumberFormatter.format(this.usedBalance), (int) (this.usedIntegral *
                                    100),
                            online, 0L, this.totalPrice, payPwd, this.selectedSpec, "" + uuGoods.CartNum, "1", "", "", "", "", "",
                            buyerMessage, this.promotionId, this.address.AddressId);
                } else if (deliveryType == DeliveryType.OwnTake) {
                    observable = this.orderApi.buyGoods(App.getInstance().getCurrentUserId(), NumberFormatter.format(this.usedBalance), (int) (this.usedIntegral *
                                    100),
                            online, 0L, this.totalPrice, payPwd, this.selectedSpec, "" + uuGoods.CartNum, "2", "", this.ownTakeName, this.ownTakeMobile, "",
                            "", buyerMessage, this.promotionId, this.address.AddressId);
                }
            } else {
                LogUtil.logVerbose("usedBalance:" + usedBalance);
                LogUtil.logVerbose("usedIntegral:" + (int) (this.usedIntegral * 100));
                LogUtil.logVerbose("online:" + online);
                LogUtil.logVerbose("totalPrice:" + totalPrice);
                LogUtil.logVerbose("mSelectedSpec:" + selectedSpec);
                LogUtil.logVerbose("mTeamBuyId:" + teamId);
                LogUtil.logVerbose("mPromotionId:" + this.promotionId);
                LogUtil.logVerbose("address.AddressId:" + address.AddressId);
                if (deliveryType == DeliveryType.Express) {
                    observable = this.orderApi.buyGoods(App.getInstance().getCurrentUserId(), NumberFormatter.format(this.usedBalance), (int) (this.usedIntegral *
                                    100),
                            online, 0L, this.totalPrice, payPwd, this.selectedSpec, "1", "1", "", "", "", this.joinType, this.teamId, buyerMessage,
                            this.promotionId, this.address.AddressId);
                } else if (deliveryType == DeliveryType.OwnTake) {
                    observable = this.orderApi.buyGoods(App.getInstance().getCurrentUserId(), NumberFormatter.format(this.usedBalance), (int) (this.usedIntegral *
                                    100),
                            online, 0L, this.totalPrice, payPwd, this.selectedSpec, "1", "2", "", this.ownTakeName, this.ownTakeMobile, this.joinType, this
                                    .teamId, buyerMessage, this.promotionId, address.AddressId);
                }
            }

            // No request was built, for example when the delivery type is neither Express nor
            // OwnTake.
            if (observable == null) {
                return;
            }
            // Kept for the success screen, which needs the item's GoodsId.
            final UUGoods finalGoods = uuGoods;
            Subscription orderSubscription = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<OderBean>>() {
                public void onNext(ResponseModel<OderBean> responseModel) {
                    handleOrderResponse(responseModel);
                }

                public void onCompleted() {
                    hideDialog();
                }

                public void onError(Throwable e) {
                    e.printStackTrace();
                    hideDialog();
                    ToastUtils.showToast(App.getContext(), "出错了");
                }

                public void handleOrderResponse(ResponseModel<OderBean> responseModel) {

                    hideDialog();
                    // A response without data counts as a failure whatever its status: the server
                    // message is shown and the password dialog closed.
                    if (responseModel.data == null) {
                        ToastUtils.showToast(getApplicationContext(), responseModel.getMessage());
                        passwordInputDialog.dismiss();
                        return;
                    }
                    switch (responseModel.getCodeStatus()) {
                        // On success, a positive online amount opens online payment with a kind
                        // code per order type (3 for type 3, 12 for type 0, 9 for types 1 and 2),
                        // passing the unrounded total less deductions. Otherwise the matching
                        // share or success screen opens. The screen closes afterwards in either
                        // case.
                        case 1:
                            AppConfig.lgoinGo = 6;
                            if (responseModel.data == null) {
                                ToastUtils.showToast(App.getInstance(), responseModel.getMessage());
                                return;
                            }
                            passwordInputDialog.dismiss();
                            actionSheetDialog.dismiss();
                            if (online != 0 && !(online < 0)) {
                                if (orderType != 1 && orderType != 2) {
                                    if (orderType == 3) {
                                        OrderOnlinePayActivity.startWithJoinAndTeam(App.getContext(), responseModel.data.getOrderNO(), "" + (totalPrice - usedBalance -
                                                usedIntegral), 3, joinId, "" + teamBuyId);
                                    } else if (orderType == 0) {
                                        OrderOnlinePayActivity.startRepay(App.getContext(), responseModel.data.getOrderNO(), "" + (totalPrice - usedBalance -
                                                usedIntegral), 12, 0);
                                    }
                                } else {
                                    OrderOnlinePayActivity.startRepay(App.getContext(), responseModel.data.getOrderNO(), "" + (totalPrice - usedBalance -
                                            usedIntegral), 9, 0);
                                }
                            } else if (responseModel.data != null) {
                                if (orderType == 1 || orderType == 2) {
                                    Intent intent1 = new Intent(OderActivity.this, GroupShareTeiJiaActivity.class);
                                    intent1.putExtra("orderNo", responseModel.data.getOrderNO());
                                    startActivity(intent1);
                                } else if (orderType == 3) {
                                    Intent shareIntent = new Intent(OderActivity.this, GroupShareActivity.class);
                                    shareIntent.putExtra("teamId", "" + responseModel.data.getTeamId());
                                    shareIntent.putExtra("joinId", "" + responseModel.data.getJoinID());
                                    startActivity(shareIntent);
                                } else if (orderType == 0) {
                                    // payType is "1" for balance only, "2" for points only, "3"
                                    // for both, and null when neither was used.
                                    String payTypeCodeNo = null;
                                    if (usedBalance != 0 && usedIntegral == 0) {
                                        payTypeCodeNo = "1";
                                    } else if (usedBalance == 0 && usedIntegral != 0) {
                                        payTypeCodeNo = "2";
                                    } else if (usedBalance != 0 && usedIntegral != 0) {
                                        payTypeCodeNo = "3";
                                    }
                                    Intent intent = new Intent(OderActivity.this, PaySuccessActivity.class);
                                    intent.putExtra("oderNO", responseModel.data.getOrderNO());
                                    intent.putExtra("goodsId", finalGoods.GoodsId + "");
                                    intent.putExtra("payType", payTypeCodeNo);
                                    intent.putExtra("payMoney", totalPrice + "");
                                    intent.putExtra("ShareUrl", responseModel.data.getShareUrl());
                                    startActivity(intent);
                                }
                            } else {
                                return;
                            }
                            finish();
                            return;
                        // Status 102001 and any other non-success status only show the server
                        // message and keep the screen open for another try.
                        case 102001:
                            ToastUtils.showToast(getApplicationContext(), responseModel.getMessage());
                            break;
                        default:
                            ToastUtils.showToast(getApplicationContext(), responseModel.getMessage());
                            break;
                    }
                }
            });
            subscriptions.add(orderSubscription);
        }
    }

    /**
     * Creates a free order from the user id, spec, delivery type, address and promotion, sending
     * an empty string for a null remark. Status 1 opens the share screen with the new order number
     * and closes this one; any other status shows the server message.
     */
    private void submitFreeOrder(String type, String remark) {
        orderApi.createFreeCouponOrder("" + App.getInstance().getCurrentUserId(), "" + selectedSpec, type, "" + address.AddressId, "" + (remark == null ? "" : remark), "" + promotionId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<FreeCouponBean>>() {
                    public void onNext(ResponseModel<FreeCouponBean> responseModel) {
                        handleFreeOrderResponse(responseModel);
                    }

                    public void onCompleted() {
                        hideDialog();
                    }

                    public void onError(Throwable e) {
                        e.printStackTrace();
                        hideDialog();
                        ToastUtils.showToast(App.getContext(), "出错了");
                    }

                    public void handleFreeOrderResponse(ResponseModel<FreeCouponBean> responseModel) {
                        hideDialog();
                        if (responseModel.getCodeStatus() == 1) {
                            Intent intent = new Intent(OderActivity.this, GroupShareTeiJiaActivity.class);
                            intent.putExtra("orderNo", responseModel.data.getOrderNO());
                            startActivity(intent);
                            finish();
                            return;
                        }
                        ToastUtils.showToast(getApplicationContext(), responseModel.getMessage());
                    }
                });
    }

    /**
     * Runs only when AppConfig.seleted is 0 or 2, and onBackPressed resets it to 0. The address
     * list and pay info are fetched in parallel and merged; the loading dialog hides when both
     * complete or at the first error.
     */
    private void loadUserInfo() {
        if (AppConfig.seleted == 0 || AppConfig.seleted == 2) {
            showDialog();
            Subscription subscription = Observable.merge(this.userApi.getAddressList(App.getInstance().getCurrentUserId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new Func1<ResponseModel<List<Address>>, Boolean>() {
                public Boolean call(ResponseModel<List<Address>> listResponseModel) {
                    // An address failure only shows a toast and still returns true; an empty list
                    // clears the address, otherwise the first entry is selected, which also
                    // reloads postage through setAddress.
                    if (listResponseModel.getCodeStatus() != 1) {
                        ToastUtils.showToast(getApplicationContext(), listResponseModel.getMessage());
                        return true;
                    } else if (listResponseModel.data != null && listResponseModel.data.size() != 0) {
                        setAddress(listResponseModel.data.get(0));
                        return true;
                    } else {
                        setAddress((Address) null);
                        return true;
                    }
                }
            }), this.userApi.getUserPayInfo("" + System.currentTimeMillis()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new Func1<ResponseModel<UUUser>, Boolean>() {
                public Boolean call(ResponseModel<UUUser> userPayInfoResponseModel) {
                    // A pay-info failure returns false, which the subscriber turns into an
                    // exception so the merged stream ends in onError.
                    if (userPayInfoResponseModel.getCodeStatus() != 1) {
                        ToastUtils.showToast(App.getInstance(), userPayInfoResponseModel.getMessage());
                        return false;
                    }
                    // The converted user replaces the app-wide user and is saved to the session;
                    // later balance, points and pay-password checks all read this object.
                    App.getInstance().user = userPayInfoResponseModel.data.convert(4);
                    SessionManager.getInstance(getApplicationContext()).saveUser(App.getInstance().user);
                    balanceTv.setText(Html.fromHtml("(当前囤货金：<font color=\"#FFA019\">" + "¥" + App.getInstance().user.balance + "</font>)"));
                    integralTv.setText(Html.fromHtml("(当前优点：<font color=\"#FFA019\">" + App.getInstance().user.integral + "</font>)"));
                    // The switch mirrors the server flag: 0 means password-free payment is off,
                    // any other value means on.
                    if (App.getInstance().user.AutoBuyNoPwd == 0) {
                        noPwdSwitch.setChecked(false);
                    } else {
                        noPwdSwitch.setChecked(true);
                    }
                    return true;
                }
            })).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Boolean>() {
                // Throwing inside onNext makes RxJava route the failure to onError, which hides
                // the dialog and ends the merged stream.
                public void handleResult(Boolean aBoolean) {
                    if (!aBoolean) {
                        throw new RuntimeException("error");
                    }
                }

                public void onNext(Boolean aBoolean) {
                    handleResult(aBoolean);
                }

                public void onCompleted() {
                    hideDialog();
                }

                public void onError(Throwable e) {
                    hideDialog();
                    e.printStackTrace();
                }
            });
            subscriptions.add(subscription);
        }
    }

    /**
     * Stores the address, refreshes its row and triggers a postage update; null shows the
     * add-address prompt with the region line hidden and no postage change.
     */
    private void setAddress(Address address) {
        this.address = address;
        if (address == null) {
            this.addressNameAndMobileTv.setText("新增收货地址");
            this.addressRegionAndStreetTv.setVisibility(View.GONE);
            this.addressCheckIV.setImageResource(R.drawable.img_jia_yellow);
            return;
        }
        // Consignee names longer than 5 characters are cut to their first 5 followed by " ..." and
        // the mobile; shorter names are followed by a space and the mobile.
        if (this.address.Consignee.length() > 5) {
            this.addressNameAndMobileTv.setText(this.address.Consignee.substring(0, 5) + " ..." + this.address.Mobile);
        } else {
            this.addressNameAndMobileTv.setText(this.address.Consignee + " " + this.address.Mobile);
        }
        this.addressRegionAndStreetTv.setText(this.address.ProvinceName + this.address.CityName + this.address.DistrictName +
                this.address.Street);
        this.addressRegionAndStreetTv.setVisibility(View.VISIBLE);
        this.addressCheckIV.setImageResource(R.drawable.img_seleted_y);
        // Group buys apply zero postage without asking the server, and a second call within 200 ms
        // of the last one is dropped; other orders look up postage by the address id.
        if (isGroupBuy) {
            // ignore repeated triggers within 200 ms
            if (System.currentTimeMillis() - this.lastClickTime[0] < 200) {
                return;
            }
            this.lastClickTime[0] = System.currentTimeMillis();
            applyPostage(0);
            return;
        }
        loadPostage(this.address.AddressId);
    }

    /**
     * Returns early when the type is unchanged, so choosing the current option again triggers no
     * reload.
     */
    private void setDeliveryType(DeliveryType type) {
        if (deliveryType == type) {
            return;
        }
        deliveryType = type;
        switch (type) {
            case Express:
                if (address != null) {
                    addressCheckIV.setImageResource(R.drawable.img_seleted_y);
                } else {
                    addressCheckIV.setImageResource(R.drawable.img_jia_yellow);
                }
                ownTakeCheckIv.setImageResource(R.drawable.img_seleted_n);
                ownTakeContainerLL.setVisibility(View.GONE);
                // Calling setAddress again refreshes the row and reloads postage for the current
                // address, or shows the add prompt when there is none.
                setAddress(address);
                lastDeliveryType = type;
                break;
            case OwnTake:
                addressCheckIV.setImageResource(R.drawable.img_seleted_n);
                ownTakeCheckIv.setImageResource(R.drawable.img_seleted_y);
                ownTakeContainerLL.setVisibility(View.VISIBLE);
                // Pickup carries no postage, so 0 is applied directly.
                applyPostage(0);
                lastDeliveryType = type;
                break;
            // A temporary address is priced only once regions have been chosen, and this branch
            // does not update lastDeliveryType.
            case ExpressTemp:
                if (regions != null) {
                    if (isGroupBuy) {
                        applyPostage(0);
                        break;
                    } else {
                        loadPostage(regions.get(0).RegionID);
                        break;
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends SKU ids and quantities as matching comma-separated lists, e.g. SKUs 11 and 12 with
     * quantities 2 and 1 become "11,12" and "2,1".
     */
    private void loadPostage(long addressId) {
        showDialog();
        StringBuilder sbId = new StringBuilder();
        StringBuilder sbCount = new StringBuilder();
        for (int i = 0; i < goodsList.size(); i++) {
            UUGoods uuGoods = goodsList.get(i);
            sbId.append(uuGoods.SKUID).append(",");
            sbCount.append(uuGoods.CartNum).append(",");
        }
        // The trailing commas are removed; the length check keeps an empty goods list from
        // deleting at index −1.
        if (sbId.length() > 0) {
            sbId.deleteCharAt(sbId.length() - 1);
            sbCount.deleteCharAt(sbCount.length() - 1);
        }
        Observable<ResponseModel<Float>> observable;
        // A single promoted item uses the promotion-aware endpoint with its own SKU and
        // PromotionID.
        if (goodsList.size() == 1 && goodsList.get(0).PromotionID != 0) {
            observable = goodsApi
                    .getPostageWithPromotion("" + goodsList.get(0).SKUID, addressId, sbCount.toString(), goodsList.get(0).PromotionID);
        } else {
            observable = goodsApi.getPostage(sbId.toString(), addressId, sbCount.toString());
        }
        final Subscription loadSubscription = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<Float>>() {
            public void onNext(ResponseModel<Float> responseModel) {
                handlePostage(responseModel);
            }

            public void onCompleted() {
                hideDialog();
            }

            public void onError(Throwable e) {
                e.printStackTrace();
                ToastUtils.showToast(App.getContext(), "加载出错了");
                hideDialog();
            }

            public void handlePostage(ResponseModel<Float> responseModel) {
                // Only status 1 applies the new postage; otherwise the totals stay unchanged and
                // onCompleted just hides the dialog.
                if (responseModel.getCodeStatus() == 1) {
                    applyPostage(responseModel.data.floatValue());
                }
            }
        });
        subscriptions.add(loadSubscription);
    }

    /**
     * Starts the settlement lookup, then recomputes totalPrice, e.g. goodsTotal 24 plus postage 8
     * gives 32, and asks the server for maxYouDian at that total.
     */
    private void applyPostage(float postage2) {
        loadSettleInfo();
        this.postage = postage2;
        this.postageTv.setText("\u00a5" + NumberFormatter.format(postage2));
        this.totalPrice = this.goodsTotal + this.postage;
        this.totalPriceTv.setText("\u00a5" + NumberFormatter.format(this.totalPrice));
        String teamBuyFlag = "0";
        // Rush orders send "1" as the team-buy flag of the points-cap request; all other kinds
        // send "0".
        if (this.orderType == GroupType.Rush.value()) {
            teamBuyFlag = "1";
        }
        Subscription subscription = this.goodsApi.getMaxUsableIntegral(App.getInstance().getCurrentUserId(), "" + this.totalPrice, teamBuyFlag).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<MaxIntegralBean>>() {
            public void onNext(ResponseModel<MaxIntegralBean> responseModel) {
                handleMaxIntegral(responseModel);
            }

            public void onCompleted() {
                hideDialog();
            }

            public void onError(Throwable e) {
                e.printStackTrace();
                ToastUtils.showToast(App.getContext(), "加载出错了");
                hideDialog();
            }

            public void handleMaxIntegral(ResponseModel<MaxIntegralBean> responseModel) {
                if (responseModel.getCodeStatus() != 1) {
                    // A failed response shows a toast unless the total is 0, and leaves the
                    // previous cap and deductions in place.
                    if (totalPrice != 0) {
                        ToastUtils.showToast(getApplicationContext(), responseModel.getMessage());
                    }
                    return;
                }
                maxYouDian = responseModel.data.getMaxYouDian();
                // Deductions are zeroed so the replayed clicks below compute them again from the
                // new total and cap.
                usedBalance = 0;
                usedIntegral = 0;
                if (firstPostageLoad) {
                    firstPostageLoad = false;
                    // The first load turns points on, and balance too when the user has any, with
                    // clicks posted 200 ms later. Both flags start false, so each click switches
                    // its option on; points are posted first, so the balance step sees points
                    // already applied.
                    payWithIntegralContainerLL.postDelayed(() -> payWithIntegralContainerLL.performClick(), 200);
                    if (App.getInstance().user.balance > 0) {
                        payWithBalanceContainerLL.postDelayed(() -> payWithBalanceContainerLL.performClick(), 200);
                    }
                } else {
                    // On later loads both flags are cleared first, so a click switches the option
                    // on again instead of off. Outside the free order each option that was on is
                    // reselected.
                    boolean selectBalance = useBalance;
                    boolean selectIntegral = useIntegral;
                    useBalance = false;
                    useIntegral = false;
                    if (freeType == 0) {
                        if (selectBalance) {
                            payWithBalanceContainerLL.performClick();
                        }
                        if (selectIntegral) {
                            payWithIntegralContainerLL.performClick();
                        }
                    } else {
                        if (App.getInstance().user.balance > 0) {
                            payWithBalanceContainerLL.postDelayed(() -> payWithBalanceContainerLL.performClick(), 200);
                        }
                    }
                }
            }
        });
        subscriptions.add(subscription);
    }

    /**
     * Writes the buyer's usable points percentage into tet_bili: Select, Special and plain orders
     * ask the server, every other kind shows a fixed 100%.
     */
    private void loadSettleInfo() {
        if (this.orderType == GroupType.Select.value()) {
            // Select orders send quantity "1" and the teamId chosen in initData.
            Subscription subscription = this.goodsApi.createJingXuanOrder(App.getInstance().getCurrentUserId(), this.promotionId, selectedSpec, "1", teamId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<OderJieshuanBean>>() {
                public void onNext(ResponseModel<OderJieshuanBean> responseModel) {
                    handleSettleInfo(responseModel);
                }

                public void onCompleted() {
                    hideDialog();
                }

                public void onError(Throwable e) {
                    e.printStackTrace();
                    ToastUtils.showToast(App.getContext(), "加载出错了");
                    hideDialog();
                }

                public void handleSettleInfo(ResponseModel<OderJieshuanBean> responseModel) {
                    if (responseModel.getCodeStatus() != 1) {
                        ToastUtils.showToast(App.getInstance(), responseModel.getMessage());
                    } else {
                        // The fraction becomes a percentage rounded to 2 decimal places, e.g. 0.35
                        // becomes 35.
                        tet_bili.setText("您的等级最多可用商品金额" + DoubleMath.roundDouble(responseModel.data.getUser().getYouDianUsePercent() * 100.0, 2) + "%的优点;");
                    }
                }
            });
            subscriptions.add(subscription);
        } else if (this.orderType == GroupType.Special.value()) {
            // Special orders send quantity "1" and no team.
            Subscription subscription = this.goodsApi.createPromotionOrder(App.getInstance().getCurrentUserId(), this.promotionId, selectedSpec, "1").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<OderJieshuanBean>>() {
                public void onNext(ResponseModel<OderJieshuanBean> responseModel) {
                    handleSettleInfo(responseModel);
                }

                public void onCompleted() {
                    hideDialog();
                }

                public void onError(Throwable e) {
                    e.printStackTrace();
                    ToastUtils.showToast(App.getContext(), "加载出错了");
                    hideDialog();
                }

                public void handleSettleInfo(ResponseModel<OderJieshuanBean> responseModel) {
                    if (responseModel.getCodeStatus() != 1) {
                        ToastUtils.showToast(App.getInstance(), responseModel.getMessage());
                    } else {
                        tet_bili.setText("您的等级最多可用商品金额" + DoubleMath.roundDouble(responseModel.data.getUser().getYouDianUsePercent() * 100.0, 2) + "%的优点;");
                    }
                }
            });
            subscriptions.add(subscription);
        } else if (this.orderType == 0) {
            // Plain orders send the first item's cart quantity, and unlike the other kinds a
            // failure here closes the screen.
            Subscription subscription = this.goodsApi.createPromotionOrder(App.getInstance().getCurrentUserId(), this.promotionId, selectedSpec, this.goodsList
                    .get(0).CartNum + "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<OderJieshuanBean>>() {
                public void onNext(ResponseModel<OderJieshuanBean> responseModel) {
                    handleSettleInfo(responseModel);
                }

                public void onCompleted() {
                    hideDialog();
                }

                public void onError(Throwable e) {
                    e.printStackTrace();
                    ToastUtils.showToast(App.getContext(), "加载出错了");
                    hideDialog();
                }

                public void handleSettleInfo(ResponseModel<OderJieshuanBean> responseModel) {
                    if (responseModel.getCodeStatus() != 1) {
                        ToastUtils.showToast(App.getInstance(), responseModel.getMessage());
                        finish();
                        return;
                    }
                    tet_bili.setText("您的等级最多可用商品金额" + DoubleMath.roundDouble(responseModel.data.getUser().getYouDianUsePercent() * 100.0, 2) + "%的优点;");
                }
            });
            subscriptions.add(subscription);
        } else {

            tet_bili.setText("您的等级最多可用商品金额100%的优点;");
        }
    }

    /**
     * Sends the password-free flag with the encrypted password, or an empty one when switching
     * off. The switch changes only when the server returns status 1 and a message containing the
     * success word: flag "0" turns it off, any other flag turns it on, and the dialog closes.
     */
    private void updateNoPwdPay(String pwd, String flag) {
        ServiceFactory.getShopApi().setAutoTeamBuyNoPassword(App.getInstance().getCurrentUserId(), pwd, flag).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<BaseBean>>() {
                    public void onCompleted() {
                    }

                    public void onError(Throwable e) {
                        ToastUtils.showToast(OderActivity.this, "网络加载出错！");
                    }

                    public void onNext(ResponseModel<BaseBean> responseModel) {

                        handleResponse(responseModel);
                    }

                    public void handleResponse(ResponseModel<BaseBean> responseModel) {
                        if (responseModel.getCodeStatus() != 1) {
                            ToastUtils.showToast(getApplicationContext(), responseModel.getMessage());
                        } else if (responseModel.message.contains("成功")) {
                            if ("0".equals(flag)) {
                                noPwdSwitch.setChecked(false);
                                payPwdInputDialog.dismiss();
                            } else {
                                noPwdSwitch.setChecked(true);
                                payPwdInputDialog.dismiss();
                            }
                        }
                    }
                });
    }

    /**
     * Inflates one row per item with image, name, struck-through market price, quantity and spec,
     * then appends a gray divider.
     */
    private void addGoodsView(UUGoods item) {
        View goodsView = LayoutInflater.from(this).inflate(R.layout.item_order_goods_confirm, null);
        String imageUrl = null;
        // ImageUrl takes priority over the first entry of Images; with neither, no image load
        // starts.
        if (!StringUtils.isEmpty(item.ImageUrl)) {
            imageUrl = item.ImageUrl;
        } else if (item.Images != null && item.Images.size() != 0) {
            imageUrl = item.Images.get(0);
        }
        if (!StringUtils.isEmpty(imageUrl)) {
            Glide.with(this).load(CommonUtils.to400ImageUrl(imageUrl)).into((ImageView) goodsView.findViewById(R.id.imgIv));
        }
        ((TextView) goodsView.findViewById(R.id.goodsNameTv)).setText(item.GoodsName);
        ((TextView) goodsView.findViewById(R.id.marketPriceTv)).getPaint().setStrikeThruText(true);
        ((TextView) goodsView.findViewById(R.id.amountTv)).setText("x" + item.CartNum);
        ((TextView) goodsView.findViewById(R.id.specNameTv)).setText(item.SpecShowName);
        // Cart orders (any route other than 3) label the price by promotion, then purchase price,
        // then member price. A single plain order shows the promotion price. A single group order
        // prefixes the team size and shows the team price, except for Lucky, whose price views
        // keep the layout's own text.
        if (from != 3) {
            if (item.PromotionID != 0) {
                ((TextView) goodsView.findViewById(R.id.marketPriceTv)).setText("¥" + item.MemberPrice);
                ((TextView) goodsView.findViewById(R.id.priceTv)).setText(Html.fromHtml("<font color=\"#ec4a48\">活动价：¥" + item.PromotionPrice +
                        "</font>"));
            } else if (item.BuyPrice != 0) {
                ((TextView) goodsView.findViewById(R.id.marketPriceTv)).setText("¥" + item.MemberPrice);
                ((TextView) goodsView.findViewById(R.id.priceTv)).setText(Html.fromHtml("采购价：<font color=\"#101010\">¥" + item.BuyPrice + "</font>"));
            } else {
                ((TextView) goodsView.findViewById(R.id.marketPriceTv)).setText("¥" + item.MemberPrice);
                ((TextView) goodsView.findViewById(R.id.priceTv)).setText(Html.fromHtml("会员价：<font color=\"#101010\">¥" + item.MemberPrice + "</font>"));
            }
        } else if (orderType == 0) {
            ((TextView) goodsView.findViewById(R.id.marketPriceTv)).setText("¥" + item.MemberPrice);
            ((TextView) goodsView.findViewById(R.id.priceTv)).setText(Html.fromHtml("<font color=\"#ec4a48\">活动价：¥" + item.PromotionPrice +
                    "</font>"));
        } else {
            ((TextView) goodsView.findViewById(R.id.specNameTv)).setText(item.TeamBuyNum + "人团   " + item.SpecShowName);
            if (orderType != GroupType.Lucky.value()) {
                ((TextView) goodsView.findViewById(R.id.marketPriceTv)).setText("¥" + item.MemberPrice);
                ((TextView) goodsView.findViewById(R.id.priceTv)).setText(Html.fromHtml("<font color=\"#ec4a48\">团购价：¥" + item.TeamBuyPrice +
                        "</font>"));
            }
        }
        // The add-to-cart label is hidden for single-item orders.
        if (from == 3) {
            goodsView.findViewById(R.id.toCartTv).setVisibility(View.GONE);
        }
        this.goodsContainerLL.addView(goodsView);
        this.goodsContainerLL.addView(LayoutInflater.from(this).inflate(R.layout.line_gray_horizontal, null));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every collected request and click stream so no callback runs against this
        // screen's views after it is destroyed; both fields are null-checked because initData may
        // have closed the screen before creating them.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
        if (this.titleBarHelper != null) {
            this.titleBarHelper.detach();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Resets AppConfig.seleted to 0, one of the values that lets loadUserInfo run.
        AppConfig.seleted = 0;
    }

    /**
     * Handles the manually wired views and the buttons of the password-free dialog, matched by
     * view id.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.order_linear_delete) {
            this.warningLayout.setVisibility(View.GONE);
        } else if (v.getId() == R.id.order_relative_yhq) {
        } else {
            if (v.getId() == R.id.ll_close) {
                finish();
            } else if (v.getId() == R.id.dialog_pasword_cancel) {
                this.payPwdInputDialog.dismiss();
            } else if (v.getId() == R.id.dialog_pasword__confirm) {

                //输入支付密码
                if ("".equals(this.payPwdEdit.getText().toString().trim())) {
                    ToastUtils.showToast(this, "密码不能为空！");
                    return;
                }

                // The flag follows the switch's current state, which the switch branch below has
                // just set back to off, so confirming here requests password-free payment on
                // ("1").
                String flag = noPwdSwitch.isChecked() ? "0" : "1";
                updateNoPwdPay(StringUtils.encrypt(payPwdEdit.getText().toString().trim()), flag);

            } else if (v.getId() == R.id.order_mmzf_switch) {
                // A Switch toggles itself before onClick runs, so isChecked is the state just
                // requested. A request to turn on is reverted until the password dialog succeeds;
                // a request to turn off is sent at once and the switch is put back on until the
                // server confirms.
                if (payPwdInputDialog.isShowing()) {
                    payPwdInputDialog.dismiss();
                }

                if (noPwdSwitch.isChecked()) {
                    noPwdSwitch.setChecked(false);
                    payPwdInputDialog.show();

                } else {
                    updateNoPwdPay("", "0");
                    noPwdSwitch.setChecked(true);
                }

            }
        }
    }

    /**
     * Looks up the views that are not bound by annotation and wires the clickable ones to onClick.
     */
    private void initViews() {
        this.titleTv = (TextView) findViewById(R.id.tv_title);
        this.closeLayout = (LinearLayout) findViewById(R.id.ll_close);
        this.closeLayout.setOnClickListener(this);
        this.deleteLayout = (LinearLayout) findViewById(R.id.order_linear_delete);
        this.deleteLayout.setOnClickListener(this);
        this.warningLayout = (RelativeLayout) findViewById(R.id.order_relative_warning);
        this.totalPriceTv = (TextView) findViewById(R.id.order_price_alld);
        this.totalXPriceTv = (TextView) findViewById(R.id.order_price_allx);
        this.actualPriceTv = (TextView) findViewById(R.id.order_price_sjd);
        this.actualXPriceTv = (TextView) findViewById(R.id.order_price_sjx);
        this.deductionTv = (TextView) findViewById(R.id.order_dk_yd);
        this.expectedDeductionTv = (TextView) findViewById(R.id.order_dkyuq_price);
        this.couponArrowIv = (ImageView) findViewById(R.id.order_yhq_jt);
        this.couponCountTv = (TextView) findViewById(R.id.order_yhq_number);
        this.couponPriceTv = (TextView) findViewById(R.id.order_yhq_price);
        this.couponTotalTv = (TextView) findViewById(R.id.order_yhq_allprice);
        this.couponLayout = (RelativeLayout) findViewById(R.id.order_relative_yhq);
        this.couponLayout.setOnClickListener(this);
        this.actualPriceLayout = (LinearLayout) findViewById(R.id.order_linear_sjprice);
        this.deductionLayout = (LinearLayout) findViewById(R.id.order_linear_yddk);
        this.payRatioTv = (TextView) findViewById(R.id.order_text_zfbl);
        this.rateLayout = (RelativeLayout) findViewById(R.id.order_relative_tsbl);
        this.freeFeeLayout = (RelativeLayout) findViewById(R.id.order_relative_tzmf);
        this.freeLayout = (LinearLayout) findViewById(R.id.order_linear_free);
        this.freeFeeTv = (TextView) findViewById(R.id.order_text_tzmf);
        this.noPwdSwitch = (Switch) findViewById(R.id.order_mmzf_switch);
        this.noPwdLayout = (RelativeLayout) findViewById(R.id.order_relative_mmzf);
        this.titleTv.setText("提交订单");
        // Free orders hide the deduction, payment-ratio and actual-price rows and show the
        // free-fee row; normal orders hide the coupon and actual-price rows.
        if (this.freeType == 1) {
            this.deductionLayout.setVisibility(View.GONE);
            this.freeLayout.setVisibility(View.GONE);
            this.actualPriceLayout.setVisibility(View.GONE);
            this.rateLayout.setVisibility(View.GONE);
            this.freeFeeLayout.setVisibility(View.VISIBLE);
        } else {
            this.couponLayout.setVisibility(View.GONE);
            this.actualPriceLayout.setVisibility(View.GONE);
        }
        // The checked-change listener does nothing; all switch handling happens in onClick.
        this.noPwdSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            }
        });
        this.noPwdSwitch.setOnClickListener(this);
        // lay must already be bound when this runs, because the keyboard adjuster is attached to
        // it.
        titleBarHelper = new KeyboardAdjuster(this, lay);
        titleBarHelper.attach();
    }

    @Override
    protected int getLayoutId() {
        // Layout resource the base activity inflates for this screen.
        return R.layout.oder_activity_yuan;
    }
}
