/*
 * Drives a checkout screen for the cart items passed in the intent. It first loads the user's
 * address list and pay info, then asks the server for a settlement for the chosen address and
 * builds per-shop goods, promotion and coupon views from the reply. Click handlers for stored
 * balance, points (integral) and coupons recompute the amount still due and write it into
 * orderBean, and submitOrder reads it back to place the order and open online payment or a success
 * screen. Shared mutable money fields link these steps, so they run in order: settlement, then
 * refreshPrice, then its integral-limit reply replaying the payment toggles, then
 * updatePaymentDisplay.
 */
package com.obdenix.uubaoku.module.order.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.callback.PayListener;
import com.base.widget.PayPopup;
import com.google.gson.Gson;
import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.OrderApi;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApi;
import com.obdenix.uubaoku.api.UuApiService;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.listener.ConfirmCallback;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.misc.SessionManager;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.Address;
import com.obdenix.uubaoku.model.uu.Enum;
import com.obdenix.uubaoku.model.uu.Order;
import com.obdenix.uubaoku.model.uu.Region;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.view.WarnPopup;
import com.obdenix.uubaoku.module.base.widget.InputDialog;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.group.model.OderJieshuanBean;
import com.obdenix.uubaoku.module.merchant.activity.MyGradeActivity;
import com.obdenix.uubaoku.module.my.activity.AddressEditActivity;
import com.obdenix.uubaoku.module.my.activity.AddressSettingActivity;
import com.obdenix.uubaoku.module.my.activity.PayPwdSettingActivity;
import com.obdenix.uubaoku.module.my.activity.WantStockpileActivity;
import com.obdenix.uubaoku.module.newmain.activity.PaySuccessActivity;
import com.obdenix.uubaoku.module.order.adapter.CouponSelectAdapter;
import com.obdenix.uubaoku.module.order.item.RoundedCornersTransformation;
import com.obdenix.uubaoku.module.order.model.GoodsListBean;
import com.obdenix.uubaoku.module.order.model.GoodsOrderBean;
import com.obdenix.uubaoku.module.order.model.MaxIntegralBean;
import com.obdenix.uubaoku.module.settingmanger.activity.SelectRegionActivity;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.DoubleMath;
import com.obdenix.uubaoku.util.KeyboardAdjuster;
import com.obdenix.uubaoku.util.LogUtil;
import com.obdenix.uubaoku.util.NumberFormatter;
import com.obdenix.uubaoku.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Implements View.OnClickListener only for the views wired in initViews; every other control is
 * handled by the throttled RxView streams set up in bindClicks.
 */
public class NewCarOderActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static, so it is shared by every instance of this activity, and initData replaces it each
     * time one starts. loadUserInfo, submitOrder and bindClicks add their subscriptions here.
     */
    protected static rx.subscriptions.CompositeSubscription compositeSubscription;
    /**
     * Bound layout that initViews hands to KeyboardAdjuster, so it must already be bound when
     * initData runs.
     */
    @BindView(R.id.lay)
    LinearLayout lay;
    @BindView(R.id.lay_youhui)
    LinearLayout lay_youhui;
    @BindView(R.id.lay_chosen_oder)
    LinearLayout mainDeliveryChosenContainerLL;
    @BindView(R.id.lay_shouhuo_oder)
    LinearLayout mainDeliveryContainerLL;
    @BindView(R.id.img_addressCheckIV_oder)
    ImageView addressCheckIV;
    @BindView(R.id.img_addressChooseIv)
    ImageView addressChooseIv;
    @BindView(R.id.tet_addressNameAndMobileTv)
    TextView addressNameAndMobileTv;
    @BindView(R.id.tet_addressRegionAndStreetTv)
    TextView addressRegionAndStreetTv;

    @BindView(R.id.lay_address_oder)
    LinearLayout addressContainerLL;
    @BindView(R.id.lay_ownTakeAddressContainerLL)
    LinearLayout ownTakeAddressContainerLL;
    @BindView(R.id.img_ownTakeCheckIv)
    ImageView ownTakeCheckIv;

    protected LinearLayout yddkContainer;

    protected LinearLayout closeBtn;

    protected LinearLayout deleteContainer;
    /**
     * True until the first successful integral-limit reply. That reply auto-selects points, and
     * balance too if the user has any. Later replies instead replay whatever the user had
     * selected.
     */
    private boolean firstLoad = true;
    @BindView(R.id.lay_ownTakeContainerLL)
    LinearLayout ownTakeContainerLL;
    /**
     * Yuan part of the amount still due. It is filled together with payJiaoTv from a formatted
     * number split at the decimal point.
     */
    protected TextView payYuanTv;
    protected TextView payJiaoTv;
    /**
     * Whether stored balance is applied to the order. The balance click handler flips it, and
     * handleMaxIntegralResponse reads and replays it.
     */
    boolean payBalanceSelected = false;
    @BindView(R.id.img_payWithBalanceCheckIv)
    ImageView payWithBalanceCheckIv;
    @BindView(R.id.lay_payWithBalanceContainerLL)
    LinearLayout payWithBalanceContainerLL;
    @BindView(R.id.tet_payWithBalanceTv)
    TextView payWithBalanceTv;
    /**
     * Whether points are applied to the order. The points click handler flips it, and
     * handleMaxIntegralResponse replays it in the same way as payBalanceSelected.
     */
    boolean payIntegralSelected = false;
    @BindView(R.id.img_payWithIntegralCheckIv)
    ImageView payWithIntegralCheckIv;
    @BindView(R.id.lay_payWithIntegralContainerLL)
    LinearLayout payWithIntegralContainerLL;
    @BindView(R.id.tet_payWithIntegralTv)
    TextView payWithIntegralTv;
    @BindView(R.id.tet_payWithIntegral_xian)
    TextView tet_payWithIntegral_xian;
    @BindView(R.id.tet_youhuiTv)
    TextView tet_youhuiTv;

    /**
     * Jiao part of the order total, always written with a leading dot by refreshPrice.
     */
    protected TextView totalJiaoTv;

    protected TextView totalYuanTv;
    @BindView(R.id.btn_submitBtn)
    Button submitBtn;
    @BindView(R.id.tet_submitDescTv)
    TextView submitDescTv;
    @BindView(R.id.tet_bili)
    TextView tet_bili;
    @BindView(R.id.tet_bili_tiaozhuan)
    TextView tet_bili_tiaozhuan;

    @BindView(R.id.lay_goodsContainerLL)
    LinearLayout goodsContainerLL;
    protected ImageView couponArrowIv;
    protected TextView couponCountTv;
    protected TextView couponPriceTv;
    protected TextView couponAllPriceTv;

    protected TextView titleTv;

    protected RelativeLayout tzmfLayout;

    protected EditText remarkEdit;

    protected TextView tzmfTv;
    protected RelativeLayout couponLayout;
    protected RelativeLayout warningLayout;
    protected RelativeLayout ratingLayout;
    protected TextView ratioTv;

    @BindView(R.id.edit_remarkEdt)
    EditText remarkEdt;

    /**
     * Regions returned by SelectRegionActivity (request code 2), checked for null by the
     * ExpressTemp validation on submit.
     */
    ArrayList<Region> tempRegions;
    String regionIds;
    /**
     * Current delivery mode, set only through switchDeliveryType. submitOrder branches on it, and
     * the submit click switches on it, which throws NullPointerException while it is still null.
     */
    Enum.DeliveryType deliveryType;
    /**
     * Mode that the main delivery click switches back to. switchDeliveryType overwrites it with
     * each Express or OwnTake it applies.
     */
    Enum.DeliveryType defaultDeliveryType;

    /**
     * Address used for Express and OwnTake orders. showAddress sets it and may set it to null,
     * which sends the address clicks to AddressEditActivity instead of AddressSettingActivity.
     */
    Address currentAddress;
    InputDialog inputDialog;
    AlertDialog actionDialog;
    AlertDialog stockpileDialog;
    /**
     * Postage from the last settlement reply, sent by submitOrder for Express orders and passed
     * back into refreshPrice after a shop coupon change.
     */
    float postage;
    /**
     * Goods amount after full-reduce and NRenXuan reductions, as set by handleSettlementResponse.
     * Point limits are computed from it, and refreshPrice adds postage to it.
     */
    float goodsTotal;
    /**
     * goodsTotal plus postage, recomputed in refreshPrice. Every "still to pay" formula starts
     * from this value.
     */
    float totalPrice;
    /**
     * Yuan of stored balance applied, kept at or below App user balance by the toggle handlers.
     * orderBean gets a copy that may differ when the deduction overshoots.
     */
    float usedBalance;
    /**
     * Whole yuan covered by points. Each 100 points count as 1 yuan, so the points figure sent and
     * shown is this value times 100.
     */
    float usedIntegralMoney;

    /**
     * Sum of full-reduce and NRenXuan reductions. refreshPrice adds it back so the total shown is
     * the amount before those reductions.
     */
    private double reductionTotal = 0.0;
    /**
     * Points cap for this order, in points. It is set from the server reply and recomputed from
     * youDianPercent when points are selected, then clipped to maxYouDianLimit.
     */
    long integralLimit;

    @BindView(R.id.tet_goodsPriceTv)
    TextView goodsPriceTv;
    @BindView(R.id.tet_postageTv)
    TextView postageTv;
    protected TextView integralDeductTv;
    protected TextView expectedDeductTv;
    @BindView(R.id.tet_integralTv)
    TextView integralTv;
    @BindView(R.id.tet_balanceTv)
    TextView balanceTv;

    @BindView(R.id.lay_tempDeliveryChosenContainerLL)
    LinearLayout tempDeliveryChosenContainerLL;

    private WarnPopup errorDialog;

    @BindView(R.id.edit_tempMobileEdt)
    EditText tempMobileEdt;
    @BindView(R.id.edit_tempNameEdt)
    EditText tempNameEdt;
    @BindView(R.id.tet_tempRegionEdt)
    TextView tempRegionEdt;
    @BindView(R.id.edit_tempStreetEdt)
    EditText tempStreetEdt;

    @BindView(R.id.edit_ownTakeMobileEdt)
    EditText ownTakeMobileEdt;
    @BindView(R.id.edit_ownTakeNameEdt)
    EditText ownTakeNameEdt;

    /**
     * Snapshots of the temp and own-take input fields, read from the EditTexts when submit is
     * clicked. The own-take pair is then sent by submitOrder.
     */
    String tempName, tempMobile, tempStreet, ownTakeName, ownTakeMobile;

    /**
     * Cart rows passed in as EXTRA_DATA. When present their CartIds form the comma list sent to
     * the server, otherwise extraCartId is used.
     */
    List<UUGoods> cartItems;

    private KeyboardAdjuster listHelper;

    /**
     * Layout inflated for the screen. Fields marked with BindView refer to views in it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_newcarorder;
    }

    /**
     * Startup order matters. orderBean and couponList must exist before any callback reads them,
     * initViews must find the plain views before initDialogs and the network replies write to
     * them, and loadUserInfo starts the address, settlement and price chain.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        orderBean = new GoodsOrderBean();
        couponList = new ArrayList<>();
        initViews();
        couponAdapter = new CouponAdapter();
        compositeSubscription = new rx.subscriptions.CompositeSubscription();
        // A missing extra gives null here, and the later cart-id builders then fall back to
        // extraCartId.
        cartItems = (ArrayList<UUGoods>) getIntent().getSerializableExtra("EXTRA_DATA");
        // The Price extra seeds goodsTotal before the settlement reply replaces it. It is left at
        // 0 when absent or empty, and Float.parseFloat throws if the text is not a number.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("Price"))) {
            goodsTotal = Float.parseFloat(getIntent().getStringExtra("Price"));
        }//产品价格
        extraCartId = getIntent().getStringExtra("");
        // initDialogs reads App.user and goodsTotal, so it runs after the Price extra is parsed
        // and before loadUserInfo replaces the user.
        initDialogs();
        loadUserInfo();
        getCouponRules();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resets the shared selection flag to 0, one of the two values that let loadUserInfo make
        // its requests.
        AppConfig.seleted = 0;
    }

    private boolean firstResume = true;

    /**
     * The first resume is skipped because initData already started the load. Later resumes, such
     * as after returning from the address or pay-password screens, reload the address and pay
     * info, which also reruns the settlement and bindClicks.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!firstResume) {
            loadUserInfo();
        }
        firstResume = false;
    }

    /**
     * Shop API used for the address list and user pay info.
     */
    private final UuApi userApi = ServiceFactory.getShopApi();
    /**
     * Settlement-level coupons shown in CouponAdapter. It is cleared and refilled on each
     * settlement reply, and the adapter and updatePaymentDisplay read the selection flags on its
     * entries.
     */
    private List<OderJieshuanBean.CouponListBean> couponList;
    /**
     * Sum of the reduce amounts of the selected shop coupons. It is rebuilt in addShopView and on
     * the shop coupon popup's confirm, and sent as its own parameter by submitOrder.
     */
    private double couponReduceTotal = 0;

    /**
     * Runs only while AppConfig.seleted is 0 or 2. It merges the address request and the pay-info
     * request. Each maps its reply to a Boolean, and only a failed pay-info reply yields false. A
     * failed address reply just shows a toast and counts as success.
     */
    private void loadUserInfo() {
        if (AppConfig.seleted == 0 || AppConfig.seleted == 2) {
            // Each inner stream switches to the main thread before its map, because the maps
            // update views and call showAddress directly.
            rx.Subscription subscription = rx.Observable.merge(
                    userApi.getAddressList(App.getInstance().getCurrentUserId()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .map(model -> {
                                if (model.getCodeStatus() != 1) {
                                    ToastUtils.showToast(getApplicationContext(), model.getMessage());
                                    return true;
                                }

                                // An empty or missing list still calls showAddress(null), which
                                // loads the settlement with address id 0. The screen therefore
                                // gets prices even with no address.
                                if (model.data == null || model.data.size() == 0) {
                                    showAddress(null);
                                } else {
                                    // The first address in the server's list becomes the current
                                    // one, and showAddress then reloads the settlement for its
                                    // AddressId.
                                    currentAddress = model.data.get(0);
                                    showAddress(model.data.get(0));
                                }
                                return true;
                            }),
                    userApi.getUserPayInfo("" + System.currentTimeMillis()).subscribeOn(rx.schedulers.Schedulers.io())
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).map(model -> {
                                if (model.getCodeStatus() != 1) {
                                    ToastUtils.showToast(getApplicationContext(), model.getMessage());
                                    return false;
                                }

                                // Replaces the global user with the converted reply and saves it
                                // through SessionManager. Later balance and points limits read App
                                // user balance and integral from this object.
                                App.getInstance();
                                App.user = model.data.convert(4);
                                SessionManager.getInstance(getApplicationContext()).saveUser(App.getInstance().user);

                                // Both labels use Html.fromHtml so the number can carry its own
                                // font color inside the text.
                                balanceTv.setText(Html.fromHtml(("(当前囤货金：<font color=\"#3386fa\">¥" + App.getInstance().user.balance + "</font>)")));
                                integralTv.setText(Html.fromHtml("(当前优点：<font color=\"#3386fa\">" + App.getInstance().user.integral + "</font>)"));

                                return true;
                            })
            ).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<Boolean>() {

                // Called only after both requests have emitted without error, so the click
                // handlers are attached only once address and user data are in place.
                @Override
                public void onCompleted() {
                    bindClicks();
                }

                @Override
                public void onError(Throwable e) {
                    com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                }

                // A false result makes checkResult throw. RxJava routes an exception thrown from a
                // Subscriber's onNext to onError, so onCompleted and bindClicks are skipped.
                @Override
                public void onNext(Boolean result) {
                    checkResult(result);
                }

                void checkResult(boolean b) {
                    if (!b) throw new RuntimeException("error");
                }
            });
            compositeSubscription.add(subscription);
        }
    }

    /**
     * Sets up dialogs and the first price texts. App.user must already be non-null here, because
     * this runs before loadUserInfo loads a fresh user and reads its IsNewUser field.
     */
    private void initDialogs() {
        App.getInstance();
        if (App.user.IsNewUser == 1) {
            tet_payWithIntegral_xian.setVisibility(View.VISIBLE);
        } else {
            tet_payWithIntegral_xian.setVisibility(View.GONE);
        }
        // First item opens WantStockpileActivity. Second item submits the order, with no password
        // when nothing is deducted from balance or points, and otherwise through PayPopup.
        actionDialog = new AlertDialog.Builder(this)
                .setItems(new String[]{"", ""}, (dialog, which) -> {
                    switch (which) {
                        case 0:
                            startActivity(new Intent(NewCarOderActivity.this, WantStockpileActivity.class));
                            break;
                        case 1:
                            // Order is placed without a pay password only when neither balance nor
                            // points are applied.
                            if (usedBalance == 0 && usedIntegralMoney == 0) {
                                submitOrder("");
                            } else {
                                // The popup is built with the user's isSetPayPwd value. Its
                                // callbacks cover the entered password, opening pay-password
                                // settings, and setting a password with a phone code.
                                PayPopup.getInstance(getBaseContext(), getWindow().getDecorView().getRootView(), App.getInstance().user.isSetPayPwd).setListener(new PayListener() {
                                    @Override
                                    public void onPasswordChanged(String password) {
                                        // The raw password is passed through StringUtils.encode
                                        // before it becomes the password argument of submitOrder.
                                        String value = StringUtils.encode(password);
                                        submitOrder(value);
                                    }

                                    @Override
                                    public void onCancel() {
                                        Intent intent = new Intent(getBaseContext(), PayPwdSettingActivity.class);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onSubmit(String phonecode, String pwd) {
                                        // Only the phone code is encoded here, and the password is
                                        // passed to save as typed.
                                        save(StringUtils.encode(phonecode), pwd);
                                    }

                                    @Override
                                    public void onGetCode() {
                                        // Requests a verification code for the user's mobile with
                                        // the SetPayPwd code type.
                                        sendCode(App.getInstance().user.mobile, Enum.CodeType.SetPayPwd.value());
                                    }
                                }).reshow();
                            }

                            break;
                        default:
                            break;
                    }
                })
                .create();

        // Single-item dialog whose only entry opens WantStockpileActivity.
        stockpileDialog = new AlertDialog.Builder(this)
                .setItems(new String[]{""}, (dialog, which) -> {
                    if (which == 0) {
                        startActivity(new Intent(NewCarOderActivity.this, WantStockpileActivity.class));
                    }
                })
                .create();

        // Non-cancelable password prompt. Cancel clears and dismisses it, and confirm submits the
        // order with the encoded input.
        inputDialog = new InputDialog(this);
        inputDialog.setCancelable(false);
        inputDialog.setTitle("");
        inputDialog.setMessage("");

        inputDialog.setupInput(null, null, 129, false);
        inputDialog.setCancelButton("", v -> {
            inputDialog.setInputText("");
            inputDialog.dismiss();
        });
        inputDialog.setConfirmButton("", (view, input) -> submitOrder(StringUtils.encode(input)));
        // Until the settlement reply arrives, postage is still 0, so the first totalPrice equals
        // the goodsTotal parsed from the Price extra.
        goodsPriceTv.setText(NumberFormatter.format(goodsTotal));
        postageTv.setText(postage + "");
        totalPrice = goodsTotal + postage;
        // Opens MyGradeActivity with type 1, the same target the rating row uses in onClick.
        tet_bili_tiaozhuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NewCarOderActivity.this, MyGradeActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });

    }

    /**
     * User-side order API used by submitOrder to place the order.
     */
    private final OrderApi api = ServiceFactory.getUserApi();
    /**
     * Reduce amounts of the selected shop coupons, kept in the same order as couponIds.
     */
    private List<Double> couponAmounts = new ArrayList<>();
    /**
     * Shop coupon ids joined by submitOrder and sent as its last parameter.
     */
    private String shopCouponIds = "";
    /**
     * Ids of selected shop coupons. The "0" placeholder from showCouponPopup may land here and is
     * skipped when submitOrder joins the ids.
     */
    private List<String> couponIds = new ArrayList<>();
    /**
     * Coupon that was selected when a shop coupon popup opened. Its id and amount are taken back
     * out of the lists before the new choice is added.
     */
    private String currentCouponId = "";
    private double currentCouponAmount = 0;

    /**
     * Places the order with oderpwd, which is either the encoded pay password or empty. It joins
     * the shop coupon ids, caps the settlement coupon deduction, gathers per-shop remarks and cart
     * ids, and calls referCartBill with arguments for the current delivery mode. On success it
     * routes to online payment or the success screen.
     */
    private void submitOrder(String oderpwd) {
        if (couponIds != null && couponIds.size() > 0) {
            for (int l = 0; l < couponIds.size(); l++) {
                // "0" is the id of the placeholder coupon that showCouponPopup appends, so it is
                // left out of the ids sent.
                if (!couponIds.get(l).equals("0")) {
                    shopCouponIds += couponIds.get(l);
                }
            }
        }
        String money;
        int temp;
        // orderBean.getAllprice holds selectedCouponTotal as written by updatePaymentDisplay, and
        // the deduction is the lower of that and couponMaxReduce. For example, with coupons worth
        // 30 and a cap of 20, money is "20" and temp is 20; with 10 selected, both are 10.
        if (orderBean.getAllprice() > couponMaxReduce) {
            money = couponMaxReduce + "";
            temp = couponMaxReduce;

        } else {
            money = orderBean.getAllprice() + "";
            temp = orderBean.getAllprice();

        }
        showDialog();
        List<String[]> bz = new ArrayList<>();
        // Relies on goodsContainerLL having one child per settlement shop in list order, which
        // addShopView keeps by adding one card per GoodsListBean after removeAllViews. Each pair
        // is [shopId, remark text].
        for (int i = 0; i < settlementBean.getGoodsList().size(); i++) {
            EditText editText = (EditText) goodsContainerLL.getChildAt(i).findViewById(R.id.edit_order_bz);
            String[] s = new String[2];
            s[0] = settlementBean.getGoodsList().get(i).getShopId() + "";
            s[1] = editText.getText().toString();
            bz.add(s);

        }
        Gson gson = new Gson();

        // If StringUtils.isEmpty reports the JSON as empty, the remark becomes null. Otherwise the
        // text of remarkEdt replaces it, so the per-shop JSON only decides between null and the
        // shared remark.
        String orderRemark = gson.toJson(bz);
        if (StringUtils.isEmpty(orderRemark)) {
            orderRemark = null;
        } else {
            orderRemark = remarkEdt.getText().toString();
        }
        String cartsIds;
        // Joins the CartIds with commas and cuts the final comma, so ids 5 and 9 give "5,9,", then
        // "5,9". The list must hold at least one item, because the cut on an empty builder ends at
        // -1 and throws.
        if (cartItems != null) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < cartItems.size(); i++) {
                builder.append(cartItems.get(i).CartId + ",");
            }
            cartsIds = builder.toString().substring(0, builder.toString().length() - 1);
        } else {
            cartsIds = extraCartId;
        }

        rx.Observable observable = null;

        // Express sends delivery code "1" with the real postage. OwnTake sends "2", postage "0"
        // and the own-take name and mobile. Any other mode leaves observable null, and the method
        // returns without a request.
        if (deliveryType == Enum.DeliveryType.Express) {

            LogUtil.logVerbose("remark:" + orderRemark);
            LogUtil.logVerbose("cartId:" + cartsIds);
            LogUtil.logVerbose("totalPrice:" + totalPrice);
            LogUtil.logVerbose("postage:" + postage);
            LogUtil.logVerbose("usedBalance:" + usedBalance);
            // Points are logged as usedIntegralMoney times 100, the same conversion the toggle
            // handlers use.
            LogUtil.logVerbose("usedIntegral:" + (int) (usedIntegralMoney * 100));
            LogUtil.logVerbose("address.AddressId:" + currentAddress.AddressId);
            LogUtil.logVerbose("goodsOrderBean.getYhqID():" + orderBean.getYhqID());
            LogUtil.logVerbose("shopConpunMoney:" + couponReduceTotal);
            LogUtil.logVerbose("shopConpunIds:" + shopCouponIds);
            // The order amount is totalPrice minus the capped coupon deduction, so 100 with temp
            // 20 sends 80. Balance, points and the amount still due come from orderBean, and
            // currentAddress must be non-null in both branches because its AddressId is always
            // passed.
            observable = api.referCartBill(App.getInstance().getCurrentUserId(), cartsIds,
                    NumberFormatter.format(totalPrice - temp),
                    NumberFormatter.format(postage),
                    NumberFormatter.format(orderBean.getUsedBalance()),
                    (int) orderBean.getUsedIntegral(),
                    "" + NumberFormatter.format(orderBean.getNeedMoney()),
                    oderpwd,
                    "1", "", currentAddress.AddressId,
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    orderRemark, orderBean.getYhqID(), money, couponReduceTotal, shopCouponIds);


        } else if (deliveryType == Enum.DeliveryType.OwnTake) {
            observable = api.referCartBill(App.getInstance().getCurrentUserId(), cartsIds,
                    NumberFormatter.format(totalPrice - temp),
                    "0",
                    NumberFormatter.format(orderBean.getUsedBalance()),
                    (int) orderBean.getUsedIntegral(),
                    NumberFormatter.format(orderBean.getNeedMoney()),
                    oderpwd,
                    "2",
                    "",
                    currentAddress.AddressId,
                    ownTakeName,
                    ownTakeMobile,
                    "",
                    "",
                    "",
                    "",
                    orderRemark, orderBean.getYhqID(), money, couponReduceTotal, shopCouponIds);
        }
        if (observable == null) {
            return;
        }
        // The request runs on the IO scheduler and its reply is handled on the main thread. The
        // progress dialog opened before the request is hidden on both completion and error.
        rx.Subscription subscription = observable.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ResponseModel<Order>>() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                        hideDialog();
                        ToastUtils.showToast(NewCarOderActivity.this, "");
                    }

                    @Override
                    public void onNext(ResponseModel<Order> model) {
                        handleOrderResponse(model);
                    }

                    // A status other than 1 only shows the server message and leaves the screen
                    // open. Otherwise the dialogs are dismissed, the screen is routed by the
                    // amount still due, and the activity finishes.
                    public void handleOrderResponse(ResponseModel<Order> model) {

                        if (model.getCodeStatus() != 1) {
                            ToastUtils.showToast(getApplicationContext(), model.getMessage());
                            return;
                        }
                        AppConfig.lgoinGo = 6;
                        inputDialog.dismiss();
                        actionDialog.dismiss();
                        // Equivalent to needMoney greater than 0 for ordinary numbers. Any
                        // positive remainder opens OrderOnlinePayActivity with the new order
                        // number and that amount.
                        if ((orderBean.getNeedMoney() != 0 && !(orderBean.getNeedMoney() < 0))) {
                            // On this branch model.data is read without a null check, so a success
                            // reply must carry data.
                            String orderNo = model.data.OrderNO;
                            String needMoney = "" + NumberFormatter.format(orderBean.getNeedMoney());
                            OrderOnlinePayActivity.startRepay(App.getContext(), orderNo, needMoney, 0, 0);
                        } else {
                            if (model.data == null) return;
                            String payType;
                            // Pay type for the success screen: "1" is balance only, "2" is points
                            // only, "3" is both, and null means neither was used.
                            if (orderBean.getUsedBalance() != 0 && orderBean.getUsedIntegral() == 0) {
                                payType = "1";
                            } else if (orderBean.getUsedBalance() == 0 && orderBean.getUsedIntegral() != 0) {
                                payType = "2";
                            } else if (orderBean.getUsedBalance() != 0 && orderBean.getUsedIntegral() != 0) {
                                payType = "3";
                            } else {
                                payType = null;
                            }
                            Intent intent = new Intent(NewCarOderActivity.this, PaySuccessActivity.class);
                            intent.putExtra("oderNO", model.data.OrderNO);
                            // The goodsId extra is the first id in the comma-joined cart ids.
                            intent.putExtra("goodsId", cartsIds.split(",")[0]);
                            intent.putExtra("payType", payType);
                            // The success screen receives the full totalPrice, not the amount
                            // deducted or still due.
                            intent.putExtra("payMoney", totalPrice + "");
                            intent.putExtra("ShareUrl", model.data.ShareUrl);
                            startActivity(intent);

                        }
                        finish();
                    }
                });

        compositeSubscription.add(subscription);
    }

    /**
     * Comma-joined getID values of the selected settlement coupons, rebuilt by
     * updatePaymentDisplay and stored in orderBean as YhqID.
     */
    private String selectedCouponIds = "";

    /**
     * Builds one shop card from a settlement entry. It adds a row per goods item and one per
     * promotion, and it records the shop coupons marked selected into couponIds, couponAmounts and
     * couponReduceTotal. The card is then appended to goodsContainerLL, whose child order
     * submitOrder uses to pair remarks with shops.
     */
    private void addShopView(GoodsListBean goodsListBean) {
        //添加shopview和goods信息
        View shopView = LayoutInflater.from(this).inflate(R.layout.item_order_generateshop, null);
        TextView tet_ordershopname = (TextView) shopView.findViewById(R.id.tet_ordershopname);
        LinearLayout lay_addgoods = (LinearLayout) shopView.findViewById(R.id.lay_addgoods);
        TextView tet_order_psfs = (TextView) shopView.findViewById(R.id.tet_order_psfs);
        LinearLayout lay_order_dpyh = (LinearLayout) shopView.findViewById(R.id.lay_order_dpyh);
        LinearLayout lay_order_shopyh = (LinearLayout) shopView.findViewById(R.id.lay_order_shopyh);
        EditText edit_order_bz = (EditText) shopView.findViewById(R.id.edit_order_bz);
        TextView tet_order_shopgoodsnum = (TextView) shopView.findViewById(R.id.tet_order_shopgoodsnum);
        TextView tet_order_shopgoodsmoney = (TextView) shopView.findViewById(R.id.tet_order_shopgoodsmoney);
        tet_ordershopname.setText(goodsListBean.getShopName());
        for (int i = 0; i < goodsListBean.getGoodsList().size(); i++) {
            UUGoods goods = goodsListBean.getGoodsList().get(i);
            addGoodsView(lay_addgoods, goods);
        }

        // A shipping fee of exactly 0 shows the fixed text, and any other fee is formatted.
        if (goodsListBean.getShippingFee() == 0) {
            tet_order_psfs.setText("");
        } else {
            tet_order_psfs.setText("" + NumberFormatter.format(goodsListBean.getShippingFee()));
        }
        // The promotion block is shown only when the shop has at least one promotion. Each
        // promotion row gets the shop's coupon list and money label so a coupon popup can update
        // them.
        if (goodsListBean.getPromotionList() != null && goodsListBean.getPromotionList().size() > 0) {
            lay_order_dpyh.setVisibility(View.VISIBLE);
            for (int i = 0; i < goodsListBean.getPromotionList().size(); i++) {
                GoodsListBean.PromotionListBean promotionListBean = goodsListBean.getPromotionList().get(i);
                addPromotionView(lay_order_shopyh, promotionListBean, goodsListBean.getCouponList(), tet_order_shopgoodsmoney, goodsListBean.getTotalAmount());
            }
        } else {
            lay_order_dpyh.setVisibility(View.GONE);
        }
        // Coupon totals are reset and rebuilt only for a shop that has coupons. A coupon counts
        // when getIsSelected is 1, and both its id and its reduce amount are kept at the same
        // index.
        if (goodsListBean.getCouponList() != null && goodsListBean.getCouponList().size() > 0) {
            couponReduceTotal = 0;
            couponIds.clear();
            couponAmounts.clear();
            for (int i = 0; i < goodsListBean.getCouponList().size(); i++) {
                if (goodsListBean.getCouponList().get(i).getIsSelected() == 1) {
                    couponIds.add(goodsListBean.getCouponList().get(i).getCouponId());
                    couponAmounts.add(goodsListBean.getCouponList().get(i).getReduceAmount());
                    couponReduceTotal += goodsListBean.getCouponList().get(i).getReduceAmount();
                }
            }
            goodsTotal -= couponReduceTotal;
        }
        // Shop summary shows the item count and the shop's total amount as reported by the server.
        tet_order_shopgoodsnum.setText(goodsListBean.getTotalNum() + "");
        tet_order_shopgoodsmoney.setText(NumberFormatter.format(goodsListBean.getTotalAmount()));
        goodsContainerLL.addView(shopView);
    }

    /**
     * Adds one promotion row with its tips and formatted reduce money. Only promotion type 3 shows
     * the arrow and opens the shop coupon popup on a debounced click.
     */
    private void addPromotionView(LinearLayout lay_order_shopyh, GoodsListBean.PromotionListBean promotionbean, List<GoodsListBean.CouponListBean> couponList,
                                  TextView tet_order_shopgoodsmoney, double totalAmount) {

        //添加优惠
        View promotiomView = LayoutInflater.from(this).inflate(R.layout.item_order_generatetips, null);
        TextView tet_order_dptips = (TextView) promotiomView.findViewById(R.id.tet_order_dptips);
        TextView tet_order_dpyh = (TextView) promotiomView.findViewById(R.id.tet_order_dpyh);
        ImageView img_order_jt = (ImageView) promotiomView.findViewById(R.id.img_order_jt);
        tet_order_dptips.setText(promotionbean.getTips());
        tet_order_dpyh.setText("" + NumberFormatter.format(promotionbean.getReduceMoney()));


        if (promotionbean.getPromotionType() == 3) {
            img_order_jt.setVisibility(View.VISIBLE);
            RxHelper.debounceClick(promotiomView, new BackgroundTask() {
                @Override
                public void doInBackground() {
                    // Before the popup opens, the last coupon flagged as selected becomes
                    // currentCouponId and currentCouponAmount. If none is flagged, the values from
                    // the previous opening remain.
                    for (int m = 0; m < couponList.size(); m++) {
                        if (couponList.get(m).getIsSelected() == 1) {
                            currentCouponId = couponList.get(m).getCouponId();
                            currentCouponAmount = couponList.get(m).getReduceAmount();
                        }
                    }
                    //弹出优惠券popup
                    showCouponPopup(couponList, tet_order_shopgoodsmoney, totalAmount);
                }
            });
        } else {
            img_order_jt.setVisibility(View.GONE);
        }
        lay_order_shopyh.addView(promotiomView);
    }

    private PopupWindow couponPopup;

    /**
     * Shows the shop coupon list in a bottom popup and dims the activity window to 0.3 until
     * dismissal. On confirm it swaps the previous coupon for the newly selected ones in couponIds
     * and couponAmounts, recomputes couponReduceTotal, updates the shop money label, and reruns
     * refreshPrice with the current postage.
     */
    private void showCouponPopup(List<GoodsListBean.CouponListBean> couponList, TextView tet_order_shopgoodsmoney, double totalAmount) {

        final View contentView = LayoutInflater.from(this).inflate(R.layout.item_order_shop_pup, null);
        TextView tet_ok = (TextView) contentView.findViewById(R.id.tet_ok);
        TextView tet_title = (TextView) contentView.findViewById(R.id.tet_title);
        RecyclerView rec_label = (RecyclerView) contentView.findViewById(R.id.rec_label);

        final PopupWindow popupWindow;
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        couponPopup = popupWindow;
        View rootview = LayoutInflater.from(this).inflate(R.layout.activity_shop_goods_newdetail, null);
        couponPopup.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.3f;
        getWindow().setAttributes(params);

        couponPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        rec_label.setLayoutManager(new LinearLayoutManager(this));
        // Placeholder entry with id "0" and zero amounts offered as an extra row. It is added to
        // the list passed in, which is the shop's own coupon list, so it stays there after the
        // popup closes.
        GoodsListBean.CouponListBean emptyCoupon = new GoodsListBean.CouponListBean();
        emptyCoupon.setIsEnable(1);
        emptyCoupon.setReduceAmount(0.0);
        emptyCoupon.setCouponId("0");
        emptyCoupon.setOrderAmount(0.0);
        couponList.add(emptyCoupon);
        CouponSelectAdapter couponSelectAdapter = new CouponSelectAdapter(this, couponList);
        rec_label.setAdapter(couponSelectAdapter);
        couponSelectAdapter.notifyDataSetChanged();
        tet_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Double.valueOf makes the call match List.remove(Object), so the first equal
                // amount is removed rather than an element at an index.
                couponIds.remove(currentCouponId);
                couponAmounts.remove(Double.valueOf(currentCouponAmount));
                for (int i = 0; i < couponList.size(); i++) {
                    if (couponList.get(i).getIsSelected() == 1) {
                        couponIds.add(couponList.get(i).getCouponId());
                        couponAmounts.add(couponList.get(i).getReduceAmount());
                        // couponReduceTotal is summed again from all of couponAmounts for each
                        // selected entry, so it matches the list after the swap.
                        couponReduceTotal = 0;
                        for (int m = 0; m < couponAmounts.size(); m++) {
                            couponReduceTotal += couponAmounts.get(m);
                        }

                        // Shop money is shown as totalAmount plus the previous coupon amount minus
                        // the new one. For example, 100 + 10 - 15 shows 95.
                        tet_order_shopgoodsmoney.setText(NumberFormatter.format(totalAmount + currentCouponAmount - couponList.get(i).getReduceAmount()));
                    }
                }
                refreshPrice(postage);
                couponPopup.dismiss();
            }
        });
        tet_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                couponPopup.dismiss();
            }
        });
        // A tap on the popup's own content also closes it through dismissCouponPopup, which
        // additionally clears couponPopup.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissCouponPopup();
            }
        });
    }

    /**
     * Dismisses and clears couponPopup only when it exists and is showing, so a second call does
     * nothing.
     */
    private void dismissCouponPopup() {
        if (couponPopup != null && couponPopup.isShowing()) {
            couponPopup.dismiss();
            couponPopup = null;
        }
    }

    /**
     * Adds one goods row. Glide loads the converted image URL with rounded corners and the same
     * drawable as placeholder and error image, and the row shows name, formatted member price,
     * count and SKU name.
     */
    private void addGoodsView(LinearLayout lay_addgoods, UUGoods goods) {
        View goodsview = LayoutInflater.from(this).inflate(R.layout.item_order_generategoods, null);
        ImageView goods_img = (ImageView) goodsview.findViewById(R.id.goods_img);
        TextView goods_name = (TextView) goodsview.findViewById(R.id.goods_name);
        TextView goods_price = (TextView) goodsview.findViewById(R.id.goods_price);
        TextView goods_num = (TextView) goodsview.findViewById(R.id.goods_num);
        TextView goods_skud = (TextView) goodsview.findViewById(R.id.goods_skud);
        com.bumptech.glide.Glide.with(this)
                .load(CommonUtils.to400ImageUrl(goods.ImageUrl))
                .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new RoundedCornersTransformation(context, 10, 0, RoundedCornersTransformation.CornerType.ALL)})
                .placeholder(R.drawable.ic_jiazai)
                .error(R.drawable.ic_jiazai)
                .into(goods_img);
        goods_name.setText(goods.GoodsName);
        goods_price.setText("" + NumberFormatter.format(goods.MemberPrice));
        goods_num.setText(goods.GoodsNum + "");
        goods_skud.setText(goods.SkuName);
        lay_addgoods.addView(goodsview);
    }

    /**
     * Sets currentAddress from the address given and refreshes the header. A null address shows
     * the add-address prompt and loads the settlement with id 0. Otherwise the settlement is
     * reloaded for the address's AddressId.
     */
    private void showAddress(Address address) {
        currentAddress = address;
        if (address == null) {

            addressNameAndMobileTv.setText("新增收货地址");
            addressRegionAndStreetTv.setVisibility(View.GONE);
            addressCheckIV.setImageResource(R.drawable.img_jia_yellow);
            loadSettlement(0);
        } else {
            // Consignee names longer than 5 characters are cut to 5 and followed by " ..." before
            // the mobile, so "ABCDEFG" shows as "ABCDE ..." plus the number. Consignee must be
            // non-null.
            if (currentAddress.Consignee.length() > 5) {
                addressNameAndMobileTv.setText(currentAddress.Consignee.substring(0, 5) + " ..." + currentAddress.Mobile);
            } else {
                addressNameAndMobileTv.setText(currentAddress.Consignee + " " + currentAddress.Mobile);
            }
            addressRegionAndStreetTv.setText(currentAddress.ProvinceName + currentAddress.CityName + currentAddress.DistrictName + currentAddress.Street);
            addressRegionAndStreetTv.setVisibility(View.VISIBLE);
            addressCheckIV.setImageResource(R.drawable.img_address3);
            reloadSettlement(currentAddress.AddressId);
        }
    }

    /**
     * Requests the settlement for the cart ids and the given address id, with 0 when there is no
     * address. Cart ids are joined the same way as in submitOrder. A network error finishes the
     * activity.
     */
    private void loadSettlement(long addressId) {
        String cartsIds;
        if (cartItems != null) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < cartItems.size(); i++) {
                builder.append(cartItems.get(i).CartId + ",");
            }
            cartsIds = builder.toString().substring(0, builder.toString().length() - 1);
        } else {
            cartsIds = extraCartId;
        }
        settlementApi.createOrderWithCards(App.getInstance().getCurrentUserId(), cartsIds, "" + addressId).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ResponseModel<OderJieshuanBean>>() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                        hideDialog();
                        finish();
                    }

                    @Override
                    public void onNext(ResponseModel<OderJieshuanBean> model) {
                        handleSettlementResponse(model);
                    }

                    // On a non-1 status with a non-empty message, the submit button is disabled
                    // and the error popup is shown. Both of its buttons finish the activity.
                    public void handleSettlementResponse(ResponseModel<OderJieshuanBean> model) {
                        if (model.getCodeStatus() != 1) {
                            if (!model.getMessage().equals("")) {
                                submitBtn.setBackgroundColor(Color.parseColor(""));
                                submitBtn.setClickable(false);
                                submitBtn.setEnabled(false);
                                showErrorDialog(model.getMessage());

                            }
                            return;
                        }
                        // Kept for submitOrder, which reads each shop's id from it by index when
                        // collecting remarks.
                        settlementBean = model.data;

                        if (model.data.getGoodsList() != null) {
                            // Clearing first keeps one card per shop when the settlement reloads
                            // after an address or region change, and keeps the child index in line
                            // with getGoodsList.
                            goodsContainerLL.removeAllViews();
                            for (int i = 0; i < model.data.getGoodsList().size(); i++) {
                                GoodsListBean goodsListBean = model.data.getGoodsList().get(i);
                                addShopView(goodsListBean);
                            }
                        }
                        // goodsTotal is the goods amount minus both reductions, and reductionTotal
                        // keeps their sum. For example, 200 - 20 - 10 gives goodsTotal 170 and
                        // reductionTotal 30, while the goods price label still shows 200.
                        goodsTotal = (float) (model.data.getGoodsAmount() - model.data.getFullReduce() - (model.data.getNRenXuanReduce()));
                        reductionTotal = model.data.getFullReduce() + model.data.getNRenXuanReduce();
                        goodsPriceTv.setText("" + NumberFormatter.format(model.data.getGoodsAmount()));
                        if (model.data.getFullReduce() + model.data.getNRenXuanReduce() > 0) {
                            lay_youhui.setVisibility(View.GONE);
                            tet_youhuiTv.setText("" + NumberFormatter.format(model.data.getFullReduce() + model.data.getNRenXuanReduce()));
                        }
                        postage = model.data.getPostage();
                        // youDianPercent is a fraction of the goods amount payable with points. It
                        // is shown times 100 and rounded to 2 places, so 0.3 shows as 30.0.
                        youDianPercent = model.data.getUser().getYouDianUsePercent();
                        tet_bili.setText("您的等级最多可用商品金额" + DoubleMath.roundDouble(model.data.getUser().getYouDianUsePercent() * 100.0, 2) + "");
                        ratioTv.setText(DoubleMath.roundDouble(model.data.getUser().getYouDianUsePercent() * 100.0, 2) + "%");
                        // Cap on what the selected settlement coupons may deduct. Every "still to
                        // pay" formula uses the lower of selectedCouponTotal and this value.
                        couponMaxReduce = model.data.getCouponMaxReduce();
                        couponList.clear();
                        couponList.addAll(model.data.getCouponList());
                        // Rebuilds selectedCouponTotal from the coupons the server marked
                        // selected. Every unselected coupon is set to touch, which greys it and
                        // makes CouponAdapter refuse taps on it. Selected 10 and 5 give 15.
                        selectedCouponTotal = 0;
                        if (couponList.size() > 0) {
                            for (int i = 0; i < couponList.size(); i++) {
                                OderJieshuanBean.CouponListBean coupon = couponList.get(i);
                                if (coupon.isIsSelected()) {
                                    selectedCouponTotal += coupon.getFaceValue();
                                } else {
                                    coupon.setTouch(true);
                                }
                            }
                        }
                        // Recomputes totals with the new postage and fetches the points limit,
                        // whose reply replays the payment toggles. The adapter is refreshed for
                        // the new coupon flags.
                        refreshPrice(model.data.getPostage());
                        couponAdapter.notifyDataSetChanged();

                    }
                });
    }

    /**
     * Builds a WarnPopup with the server message and no cancel view. Confirm and cancel both
     * dismiss it and finish the activity.
     */
    private void showErrorDialog(String message) {
        errorDialog = new WarnPopup(this, "", message);
        errorDialog.cancelView.setVisibility(View.GONE);
        errorDialog.confirmView.setText("");
        errorDialog.setListener(new ConfirmCallback() {
            @Override
            public void onConfirm() {
                errorDialog.dismiss();
                finish();
            }

            @Override
            public void onCancel() {
                errorDialog.dismiss();
                finish();
            }
        });
    }

    /**
     * Main API used for the settlement and for the maximum usable points.
     */
    private final UuApiService settlementApi = ServiceFactory.getMainApi();
    /**
     * Server cap on points for this order, from getMaxYouDian. Every points limit computed on the
     * client is clipped to it.
     */
    private long maxYouDianLimit = 0;

    /**
     * Writes postage, recomputes totalPrice, shows the pre-reduction total split into yuan and
     * jiao, and then asks the server for the maximum usable points for goodsTotal. Its reply
     * resets and replays the payment toggles.
     */
    private void refreshPrice(float postage) {
        postageTv.setText("" + NumberFormatter.format(postage));
        totalPrice = goodsTotal + postage;
        // The displayed total adds reductionTotal back. If totalPrice is 170 and reductionTotal is
        // 30, the formatted 200 is split at the dot; a single-digit fraction such as "5" is padded
        // to ".50".
        String[] values = ("" + NumberFormatter.format(totalPrice + reductionTotal)).split("[.]");
        if (values.length > 1) {
            // 带角
            totalYuanTv.setText(values[0]);
            if (values[1].length() == 1) {
                totalJiaoTv.setText("." + values[1] + "0");
            } else {
                totalJiaoTv.setText("." + values[1]);
            }
        } else {
            // 整数
            totalYuanTv.setText(totalPrice + "");
            totalJiaoTv.setText(".00");
        }
        settlementApi.getMaxUsableIntegral(App.getInstance().getCurrentUserId(), goodsTotal + "", "0")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ResponseModel<MaxIntegralBean>>() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                        ToastUtils.showToast(NewCarOderActivity.this, "");
                        hideDialog();
                        finish();
                    }


                    @Override
                    public void onNext(ResponseModel<MaxIntegralBean> model) {
                        handleMaxIntegralResponse(model);
                    }

                    // On failure the message is shown only when totalPrice is nonzero. On success
                    // both limits take the server's points cap, and balance and points in use are
                    // reset to 0 before the toggles are replayed.
                    public void handleMaxIntegralResponse(ResponseModel<MaxIntegralBean> model) {
                        if (model.getCodeStatus() != 1) {
                            if (totalPrice != 0) {
                                ToastUtils.showToast(getApplicationContext(), model.getMessage());
                            }

                            return;
                        }
                        integralLimit = model.data.getMaxYouDian();
                        maxYouDianLimit = model.data.getMaxYouDian();
                        usedBalance = 0;
                        usedIntegralMoney = 0;
                        // The first reply selects points, and balance too when the user has any.
                        // performClick runs the RxView listeners, so these only take effect after
                        // bindClicks has attached them, and throttleFirst drops a click within 200
                        // ms of the previous one on the same view.
                        if (firstLoad) {
                            firstLoad = false;

                            payWithIntegralContainerLL.performClick();
                            if (App.getInstance().user.balance > 0) {
                                payWithBalanceContainerLL.performClick();
                            }
                        } else {
                            // 重新按之前的选择状态触发点击
                            boolean balance = payBalanceSelected;
                            boolean integral = payIntegralSelected;
                            // Flags are cleared first so each replayed click goes down its
                            // "select" path and recomputes the deduction from the new totals.
                            payBalanceSelected = false;
                            payIntegralSelected = false;
                            if (balance) {
                                payWithBalanceContainerLL.performClick();
                            }
                            if (integral) {
                                payWithIntegralContainerLL.performClick();
                            }
                        }
                        // bindClicks observes clicks on the main-thread scheduler, which posts
                        // them to a later main-loop pass, so this recomputation runs before the
                        // replayed click handlers do.
                        updatePaymentDisplay();
                    }
                });


    }

    /**
     * Last successful settlement data, set in handleSettlementResponse.
     */
    OderJieshuanBean settlementBean;

    /**
     * Reloads the settlement for an address or region id by calling loadSettlement directly.
     */
    private void reloadSettlement(long addressId) {
        loadSettlement(addressId);
    }

    /**
     * Fraction of goods value payable with points, from the settlement user data.
     */
    private double youDianPercent;

    /**
     * Attaches a 200 ms throttled click stream to each delivery, address, region, payment and
     * submit control and adds it to compositeSubscription. It ends by setting Express as the
     * default and clicking the main delivery row so deliveryType gets a value.
     */
    private void bindClicks() {

        rx.Subscription subscription = com.jakewharton.rxbinding.view.RxView.clicks(mainDeliveryContainerLL)
                .throttleFirst(200L, TimeUnit.MILLISECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void v) {
                        // Shows the main delivery section, hides the temp one, and greys the views
                        // tagged "icon" and "label" before switching to defaultDeliveryType.
                        mainDeliveryChosenContainerLL.setVisibility(View.VISIBLE);
                        tempDeliveryChosenContainerLL.setVisibility(View.GONE);

                        ((ImageView) mainDeliveryContainerLL.findViewWithTag("icon")).
                                setImageResource(R.drawable.ic_location_gray);
                        ((TextView) mainDeliveryContainerLL.findViewWithTag("label")).
                                setTextColor(getResources().getColor(R.color.text_gray));
                        switchDeliveryType(defaultDeliveryType);
                    }
                });

        compositeSubscription.add(subscription);

        subscription = com.jakewharton.rxbinding.view.RxView.clicks(addressContainerLL)
                .throttleFirst(200L, TimeUnit.MILLISECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((rx.functions.Action1<Void>) v -> {
                    // With no address, opens AddressEditActivity for a new one (request 4).
                    // Otherwise it opens AddressSettingActivity to pick one (request 1).
                    // onActivityResult passes either result to showAddress.
                    if (currentAddress == null) {
                        Intent intent = new Intent(NewCarOderActivity.this, AddressEditActivity.class);
                        intent.putExtra("EXTRA_ACTION", 1);
                        intent.putExtra("TYPE", 1);
                        startActivityForResult(intent, 4);
                    } else {
                        int requestCode = 1;
                        Intent intent = new Intent(NewCarOderActivity.this, AddressSettingActivity.class);
                        intent.putExtra("EXTRA_ACTION", true);
                        startActivityForResult(intent, requestCode);
                    }
                });

        compositeSubscription.add(subscription);

        // Selecting self pickup switches the mode, which zeroes postage through refreshPrice(0).
        subscription = com.jakewharton.rxbinding.view.RxView.clicks(ownTakeAddressContainerLL)
                .throttleFirst(200L, TimeUnit.MILLISECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void v) {
                        switchDeliveryType(Enum.DeliveryType.OwnTake);
                    }
                });

        compositeSubscription.add(subscription);

        // Same routing as the address container, for the separate choose icon.
        subscription = com.jakewharton.rxbinding.view.RxView.clicks(addressChooseIv)
                .throttleFirst(200L, TimeUnit.MILLISECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((rx.functions.Action1<Void>) v -> {

                    if (currentAddress == null) {

                        Intent intent = new Intent(NewCarOderActivity.this, AddressEditActivity.class);
                        intent.putExtra("EXTRA_ACTION", 1);
                        intent.putExtra("TYPE", 1);
                        startActivityForResult(intent, 4);
                    } else {
                        int requestCode = 1;
                        Intent intent = new Intent(NewCarOderActivity.this, AddressSettingActivity.class);
                        intent.putExtra("EXTRA_ACTION", true);
                        startActivityForResult(intent, requestCode);
                    }

                });

        compositeSubscription.add(subscription);


        // Opens region selection at level 3 with request code 2. The result fills tempRegions and
        // reloads the settlement with the first region's id.
        subscription = com.jakewharton.rxbinding.view.RxView.clicks(tempRegionEdt)
                .throttleFirst(200L, TimeUnit.MILLISECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((rx.functions.Action1<Void>) v -> {
                    Intent intent = new Intent(NewCarOderActivity.this, SelectRegionActivity.class);
                    intent.putExtra("EXTRA_LEVEL", 3);
                    startActivityForResult(intent, 2);
                });

        compositeSubscription.add(subscription);

        // Toggles stored balance. Removing it sets usedBalance to 0 and recomputes the amount due
        // from totalPrice less the capped coupon and any points. Adding it uses balance up to that
        // remaining amount. Each branch writes orderBean and the yuan and jiao views.
        subscription = com.jakewharton.rxbinding.view.RxView.clicks(payWithBalanceContainerLL)
                .throttleFirst(200L, TimeUnit.MILLISECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((rx.functions.Action1<Void>) v -> {

                    // Syncs selectedCouponTotal with the coupon total that updatePaymentDisplay
                    // last stored in orderBean.
                    selectedCouponTotal = orderBean.getAllprice();

                    if (payBalanceSelected) {
                        payBalanceSelected = false;
                        // 取消选中
                        usedBalance = 0;
                        payWithBalanceCheckIv.setImageResource(R.drawable.img_seleted_n);
                        payWithBalanceTv.setText("" + NumberFormatter.format(usedBalance));
                        orderBean.setUsedBalance(usedBalance);

                        // Deselect with points and coupons: the due amount is totalPrice minus the
                        // capped coupon and the points money. For example, 100 - 20 - 25 = 55 is
                        // due.
                        if (payIntegralSelected && selectedCouponTotal > 0) {
                            float result;
                            if (selectedCouponTotal > couponMaxReduce) {
                                result = totalPrice - couponMaxReduce - usedIntegralMoney;
                            } else {
                                result = totalPrice - selectedCouponTotal - usedIntegralMoney;
                            }
                            if (result > 0) {
                                // 还需支付金额为正数
                                submitDescTv.setText(Html.fromHtml("还需在线支付<font color=\"#FFA019\">¥" + NumberFormatter.format(result) + "</font>"));
                                orderBean.setNeedMoney(result);
                                String[] values = NumberFormatter.format(result).split("[.]");
                                if (values.length > 1) {
                                    // 带角
                                    payYuanTv.setText(values[0]);
                                    payJiaoTv.setText("." + values[1]);
                                } else {
                                    // 整数
                                    payYuanTv.setText(NumberFormatter.format(result));
                                    payJiaoTv.setText(".00");
                                }
                            } else {
                                // 还需支付金额为0
                                submitDescTv.setText("" + (int) (usedBalance * 5));
                                orderBean.setNeedMoney(0);
                                // Splitting the literal "0.00" gives "0" and "00", so the views
                                // show 0 and .00.
                                String[] values = "0.00".split("[.]");
                                if (values.length > 1) {
                                    // 带角
                                    payYuanTv.setText(values[0]);
                                    payJiaoTv.setText("." + values[1]);
                                } else {
                                    // 整数
                                    payYuanTv.setText(NumberFormatter.format(result));
                                    payJiaoTv.setText(".00");
                                }
                            }
                        } else if (payIntegralSelected) {

                            // Deselect with points only: the due amount is totalPrice minus the
                            // points money.
                            float result = totalPrice - usedIntegralMoney;
                            if (result > 0) {
                                // 还需支付金额为正数
                                submitDescTv.setText(Html.fromHtml("还需在线支付<font color=\"#FFA019\">¥" + NumberFormatter.format(result) + "</font>"));
                                orderBean.setNeedMoney(result);
                                String[] values = NumberFormatter.format(result).split("[.]");
                                if (values.length > 1) {
                                    // 带角
                                    payYuanTv.setText(values[0]);
                                    payJiaoTv.setText("." + values[1]);
                                } else {
                                    // 整数
                                    payYuanTv.setText(NumberFormatter.format(result));
                                    payJiaoTv.setText(".00");
                                }
                            } else {
                                // 还需支付金额为0
                                submitDescTv.setText("" + (int) (usedBalance * 5));
                                orderBean.setNeedMoney(0);
                                String[] values = "0.00".split("[.]");
                                if (values.length > 1) {
                                    // 带角
                                    payYuanTv.setText(values[0]);
                                    payJiaoTv.setText("." + values[1]);
                                } else {
                                    // 整数
                                    payYuanTv.setText(NumberFormatter.format(result));
                                    payJiaoTv.setText(".00");
                                }

                            }
                        } else if (selectedCouponTotal > 0) {
                            // Deselect with coupons only: the due amount is totalPrice minus the
                            // capped coupon total.
                            float result;
                            if (selectedCouponTotal > couponMaxReduce) {
                                result = totalPrice - couponMaxReduce;
                            } else {
                                result = totalPrice - selectedCouponTotal;
                            }
                            if (result > 0) {
                                // 还需支付金额为正数
                                submitDescTv.setText(Html.fromHtml("还需在线支付<font color=\"#FFA019\">¥" + NumberFormatter.format(result) + "</font>"));
                                orderBean.setNeedMoney(result);
                                String[] values = NumberFormatter.format(result).split("[.]");
                                if (values.length > 1) {
                                    // 带角
                                    payYuanTv.setText(values[0]);
                                    payJiaoTv.setText("." + values[1]);
                                } else {
                                    // 整数
                                    payYuanTv.setText(NumberFormatter.format(result));
                                    payJiaoTv.setText(".00");
                                }
                            } else {
                                // 还需支付金额为0
                                submitDescTv.setText("" + (int) (usedBalance * 5));
                                orderBean.setNeedMoney(0);
                                String[] values = "0.00".split("[.]");
                                if (values.length > 1) {
                                    // 带角
                                    payYuanTv.setText(values[0]);
                                    payJiaoTv.setText("." + values[1]);
                                } else {
                                    // 整数
                                    payYuanTv.setText(NumberFormatter.format(result));
                                    payJiaoTv.setText(".00");
                                }
                            }

                        } else {

                            // Deselect with nothing else applied: the full totalPrice is due
                            // online.
                            submitDescTv.setText(Html.fromHtml("还需在线支付<font color=\"#FFA019\">¥" + NumberFormatter.format(totalPrice) + "</font>"));
                            orderBean.setNeedMoney(totalPrice);
                            String[] values = NumberFormatter.format(totalPrice).split("[.]");
                            if (values.length > 1) {
                                // 带角
                                payYuanTv.setText(values[0]);
                                payJiaoTv.setText("." + values[1]);
                            } else {
                                // 整数
                                payYuanTv.setText(NumberFormatter.format(totalPrice));
                                payJiaoTv.setText(".00");

                            }

                        }

                    } else {
                        payBalanceSelected = true;
                        // 选中
                        payWithBalanceCheckIv.setImageResource(R.drawable.img_seleted_y);
                        // Select with points and coupons: balance covers up to the remainder after
                        // coupon and points. With 100, a capped coupon of 20 and 25 from points,
                        // 55 remains; a balance of 50 leaves 5 due, and a balance of 80 uses 55
                        // and leaves 0.
                        if (payIntegralSelected && selectedCouponTotal > 0) {
                            float result;
                            if (selectedCouponTotal > couponMaxReduce) {
                                result = totalPrice - usedIntegralMoney - couponMaxReduce;
                            } else {
                                result = totalPrice - usedIntegralMoney - selectedCouponTotal;
                            }
                            if (result > App.getInstance().user.balance) {
                                usedBalance = App.getInstance().user.balance;
                            } else {
                                usedBalance = result;
                            }
                            payWithBalanceTv.setText("" + NumberFormatter.format(usedBalance));
                            orderBean.setUsedBalance(usedBalance);
                            if (selectedCouponTotal > couponMaxReduce) {
                                result = totalPrice - couponMaxReduce - usedIntegralMoney - usedBalance;
                            } else {
                                result = totalPrice - selectedCouponTotal - usedIntegralMoney - usedBalance;
                            }
                            if (result > 0) {
                                // 余额还不够抵扣
                                submitDescTv.setText(Html.fromHtml("还需在线支付<font color=\"#FFA019\">¥" + NumberFormatter.format(result) + "</font>"));
                                orderBean.setNeedMoney(result);
                            } else {
                                // 余额可以全额抵扣
                                submitDescTv.setText("" + (int) (usedBalance * 5));
                                orderBean.setNeedMoney(0);
                            }
                            // The payable shown is usedBalance plus what is still due, which is
                            // the remainder after coupon and points. The whole-number branch shows
                            // the balance cut to an integer, with a minimum of 1.
                            String[] values = NumberFormatter.format(usedBalance + result).split("[.]");
                            if (values.length > 1) {
                                // 带角
                                payYuanTv.setText(values[0]);
                                payJiaoTv.setText("." + values[1]);
                            } else {
                                // 整数
                                payYuanTv.setText((usedBalance < 1 ? 1 : (long) usedBalance) + "");
                                payJiaoTv.setText(".00");
                            }
                        } else if (payIntegralSelected) {

                            // Select with points only: balance covers up to totalPrice minus the
                            // points money.
                            float result = totalPrice - usedIntegralMoney;
                            if (result > App.getInstance().user.balance) {
                                usedBalance = App.getInstance().user.balance;
                            } else {
                                usedBalance = result;
                            }
                            payWithBalanceTv.setText("" + NumberFormatter.format(usedBalance));
                            orderBean.setUsedBalance(usedBalance);

                            result = totalPrice - usedIntegralMoney - usedBalance;
                            if (result > 0) {
                                // 余额还不够抵扣
                                submitDescTv.setText(Html.fromHtml("还需在线支付<font color=\"#FFA019\">¥" + NumberFormatter.format(result) + "</font>"));
                                orderBean.setNeedMoney(result);
                            } else {
                                // 余额可以全额抵扣
                                submitDescTv.setText("" + (int) (usedBalance * 5));
                                orderBean.setNeedMoney(0);
                            }
                            String[] values = NumberFormatter.format(usedBalance + result).split("[.]");
                            if (values.length > 1) {
                                // 带角
                                payYuanTv.setText(values[0]);
                                payJiaoTv.setText("." + values[1]);
                            } else {
                                // 整数
                                payYuanTv.setText((usedBalance < 1 ? 1 : (long) usedBalance) + "");
                                payJiaoTv.setText(".00");
                            }
                        } else if (selectedCouponTotal > 0) {
                            // Select with coupons only: balance covers up to totalPrice minus the
                            // capped coupon total.
                            float result;
                            if (selectedCouponTotal > couponMaxReduce) {
                                result = totalPrice - couponMaxReduce;
                            } else {
                                result = totalPrice - selectedCouponTotal;
                            }
                            if (result > App.getInstance().user.balance) {
                                usedBalance = App.getInstance().user.balance;
                            } else {
                                usedBalance = result;
                            }
                            payWithBalanceTv.setText("" + NumberFormatter.format(usedBalance));
                            orderBean.setUsedBalance(usedBalance);
                            if (selectedCouponTotal > couponMaxReduce) {
                                result = totalPrice - couponMaxReduce - usedBalance;
                            } else {
                                result = totalPrice - selectedCouponTotal - usedBalance;
                            }
                            if (result > 0) {
                                // 余额还不够抵扣
                                submitDescTv.setText(Html.fromHtml("还需在线支付<font color=\"#FFA019\">¥" + NumberFormatter.format(result) + "</font>"));
                                orderBean.setNeedMoney(result);
                            } else {
                                // 余额可以全额抵扣
                                submitDescTv.setText("" + (int) (usedBalance * 5));
                                orderBean.setNeedMoney(0);
                            }
                            String[] values = NumberFormatter.format(usedBalance + result).split("[.]");
                            if (values.length > 1) {
                                // 带角
                                payYuanTv.setText(values[0]);
                                payJiaoTv.setText("." + values[1]);
                            } else {
                                // 整数
                                payYuanTv.setText((usedBalance < 1 ? 1 : (long) usedBalance) + "");
                                payJiaoTv.setText(".00");
                            }
                        } else {
                            // Select with nothing else applied: balance covers up to totalPrice,
                            // and the payable shown equals totalPrice on both paths.
                            float result = totalPrice;
                            if (result > App.getInstance().user.balance) {
                                usedBalance = App.getInstance().user.balance;
                            } else {
                                usedBalance = totalPrice;
                            }
                            payWithBalanceTv.setText("" + NumberFormatter.format(usedBalance));
                            orderBean.setUsedBalance(usedBalance);
                            result = totalPrice - usedBalance;
                            String givenMoney;
                            if (result > 0) {
                                // 余额还不够抵扣
                                submitDescTv.setText(Html.fromHtml("还需在线支付<font color=\"#FFA019\">¥" + NumberFormatter.format(result) + "</font>"));
                                orderBean.setNeedMoney(result);
                                givenMoney = NumberFormatter.format(usedBalance + result);
                            } else {
                                // 余额可以全额抵扣
                                submitDescTv.setText("" + (int) (usedBalance * 5));
                                orderBean.setNeedMoney(0);
                                givenMoney = NumberFormatter.format(totalPrice);
                            }
                            String[] values = givenMoney.split("[.]");
                            if (values.length > 1) {
                                // 带角
                                payYuanTv.setText(values[0]);
                                payJiaoTv.setText("." + values[1]);
                            } else {
                                // 整数
                                payYuanTv.setText((usedBalance < 1 ? 1 : (long) usedBalance) + "");
                                payJiaoTv.setText(".00");
                            }
                        }
                    }
                });
        compositeSubscription.add(subscription);

        // Toggles points. Removing them zeroes the points money and recomputes balance and the due
        // amount. Adding them derives a points limit from goodsTotal, the capped coupon and
        // youDianPercent, clipped to maxYouDianLimit, and uses whole yuan of points up to that
        // limit.
        subscription = com.jakewharton.rxbinding.view.RxView.clicks(payWithIntegralContainerLL)
                .throttleFirst(200L, TimeUnit.MILLISECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((rx.functions.Action1<Void>) v -> {
                    if (payIntegralSelected) {
                        payIntegralSelected = false;
                        // 取消选中
                        usedIntegralMoney = 0;
                        payWithIntegralCheckIv.setImageResource(R.drawable.img_seleted_n);
                        // Points are shown as usedIntegralMoney times 100, followed by the money
                        // value.
                        payWithIntegralTv.setText((int) (usedIntegralMoney * 100) + "(" + NumberFormatter.format(usedIntegralMoney) + "");
                        orderBean.setUsedIntegral((int) (usedIntegralMoney * 100));

                        integralDeductTv.setText("" + (int) (usedIntegralMoney * 100));
                        // With balance still selected, usedBalance is recomputed as the lower of
                        // the user balance and totalPrice minus the capped coupon, since points no
                        // longer cover part of it.
                        if (payBalanceSelected && selectedCouponTotal > 0) {
                            String result;
                            if (selectedCouponTotal > couponMaxReduce) {
                                float balanceNeed = totalPrice - couponMaxReduce;
                                if (balanceNeed > App.getInstance().user.balance) {
                                    usedBalance = App.getInstance().user.balance;
                                    submitDescTv.setText(Html.fromHtml("还需在线支付<font color=\"#FFA019\">¥" + NumberFormatter.format(totalPrice - couponMaxReduce - usedBalance) + "</font>"));
                                    orderBean.setNeedMoney(totalPrice - couponMaxReduce - usedBalance);
                                } else {
                                    usedBalance = totalPrice - couponMaxReduce;
                                    submitDescTv.setText("" + (int) (usedBalance * 5));
                                    orderBean.setNeedMoney(0);
                                }
                                result = NumberFormatter.format(totalPrice - couponMaxReduce);
                            } else {
                                float balanceNeed = totalPrice - selectedCouponTotal;
                                if (balanceNeed > App.getInstance().user.balance) {
                                    usedBalance = App.getInstance().user.balance;
                                    submitDescTv.setText(Html.fromHtml("还需在线支付<font color=\"#FFA019\">¥" + NumberFormatter.format(totalPrice - selectedCouponTotal - usedBalance) + "</font>"));
                                    orderBean.setNeedMoney(totalPrice - selectedCouponTotal - usedBalance);
                                } else {
                                    usedBalance = totalPrice - selectedCouponTotal;
                                    submitDescTv.setText("" + (int) (usedBalance * 5));
                                    orderBean.setNeedMoney(0);
                                }
                                result = NumberFormatter.format(totalPrice - selectedCouponTotal);
                            }
                            payWithBalanceTv.setText("" + NumberFormatter.format(usedBalance));
                            orderBean.setUsedBalance(usedBalance);

                            String[] values = result.split("[.]");
                            if (values.length > 1) {
                                // 带角
                                payYuanTv.setText(values[0]);
                                payJiaoTv.setText("." + values[1]);
                            } else {
                                // 整数
                                payYuanTv.setText("" + NumberFormatter.format(usedBalance));
                                payJiaoTv.setText(".00");
                            }
                        } else if (payBalanceSelected) {
                            if (totalPrice > App.getInstance().user.balance) {
                                usedBalance = App.getInstance().user.balance;
                                submitDescTv.setText(Html.fromHtml("还需在线支付<font color=\"#FFA019\">¥" + NumberFormatter.format(totalPrice - usedBalance) + "</font>"));
                                orderBean.setNeedMoney(totalPrice - usedBalance);
                            } else {
                                usedBalance = totalPrice;
                                submitDescTv.setText("" + (int) (usedBalance * 5));
                                orderBean.setNeedMoney(0);
                            }
                            payWithBalanceTv.setText("" + NumberFormatter.format(usedBalance));
                            orderBean.setUsedBalance(usedBalance);
                            String result = NumberFormatter.format(totalPrice);
                            String[] values = result.split("[.]");
                            if (values.length > 1) {
                                // 带角
                                payYuanTv.setText(values[0]);
                                payJiaoTv.setText("." + values[1]);
                            } else {
                                // 整数
                                payYuanTv.setText(result);
                                payJiaoTv.setText(".00");
                            }
                        } else if (selectedCouponTotal > 0) {
                            String result;
                            if (selectedCouponTotal > couponMaxReduce) {
                                submitDescTv.setText(Html.fromHtml("还需在线支付<font color=\"#FFA019\">¥" + NumberFormatter.format(totalPrice - couponMaxReduce) + "</font>"));
                                orderBean.setNeedMoney(totalPrice - couponMaxReduce);
                                result = NumberFormatter.format(totalPrice - couponMaxReduce);
                            } else {
                                submitDescTv.setText(Html.fromHtml("还需在线支付<font color=\"#FFA019\">¥" + NumberFormatter.format(totalPrice - selectedCouponTotal) + "</font>"));
                                orderBean.setNeedMoney(totalPrice - selectedCouponTotal);
                                result = NumberFormatter.format(totalPrice - selectedCouponTotal);
                            }
                            String[] values = result.split("[.]");
                            if (values.length > 1) {
                                // 带角
                                payYuanTv.setText(values[0]);
                                payJiaoTv.setText("." + values[1]);
                            } else {
                                // 整数
                                payYuanTv.setText(result);
                                payJiaoTv.setText(".00");
                            }
                        } else {
                            String result = NumberFormatter.format(totalPrice);
                            submitDescTv.setText(Html.fromHtml("还需在线支付<font color=\"#FFA019\">¥" + result + "</font>"));
                            orderBean.setNeedMoney(totalPrice);
                            String[] values = result.split("[.]");
                            if (values.length > 1) {
                                // 带角
                                payYuanTv.setText(values[0]);
                                payJiaoTv.setText("." + values[1]);
                            } else {
                                // 整数
                                payYuanTv.setText(result);
                                payJiaoTv.setText(".00");
                            }
                        }
                    } else {
                        // 选中
                        payIntegralSelected = true;
                        payWithIntegralCheckIv.setImageResource(R.drawable.img_seleted_y);
                        if (payBalanceSelected && selectedCouponTotal > 0) {
                            if (selectedCouponTotal > couponMaxReduce) {
                                // The limit is the capped-coupon net goods amount times the
                                // percent, cut to whole yuan and turned into points. With
                                // goodsTotal 170, a cap of 20 and 0.3, the limit is 45 × 100 =
                                // 4500 points, then clipped to maxYouDianLimit, for example 3000.
                                integralLimit = ((int) ((goodsTotal - couponMaxReduce) * youDianPercent)) * 100;
                            } else {
                                integralLimit = (int) ((goodsTotal - selectedCouponTotal) * youDianPercent) * 100;
                            }
                            if (integralLimit > maxYouDianLimit) {
                                integralLimit = maxYouDianLimit;
                            }
                            if (App.getInstance().user.integral <= integralLimit) {
                                // Long division by 100 drops leftover points, so a user holding
                                // 2550 points within the limit gets 25 yuan, recorded as 2500
                                // points.
                                usedIntegralMoney = (int) (App.getInstance().user.integral / 100L);
                            } else {
                                usedIntegralMoney = (int) (integralLimit / 100L);
                            }
                            payWithIntegralTv.setText((int) (usedIntegralMoney * 100) + "(" + NumberFormatter.format(usedIntegralMoney) + "");
                            orderBean.setUsedIntegral((int) (usedIntegralMoney * 100));
                            integralDeductTv.setText("" + (int) (usedIntegralMoney * 100));
                            float result;
                            if (selectedCouponTotal > couponMaxReduce) {
                                result = totalPrice - couponMaxReduce - usedIntegralMoney - usedBalance;
                            } else {
                                result = totalPrice - selectedCouponTotal - usedIntegralMoney - usedBalance;
                            }

                            // usedBalance is not recomputed here. If the points push the remainder
                            // below 0, the amount sent for balance becomes usedBalance plus that
                            // negative result. With a remainder of 45 and a balance of 50 in use,
                            // 45 is sent while usedBalance stays 50.
                            if (result > 0) {
                                payWithBalanceTv.setText("" + NumberFormatter.format(usedBalance));
                                orderBean.setUsedBalance(usedBalance);
                                // 余额还不够抵扣
                                submitDescTv.setText(Html.fromHtml("还需在线支付<font color=\"#FFA019\">¥" + NumberFormatter.format(result) + "</font>"));
                                orderBean.setNeedMoney(result);
                                String[] values = ("" + NumberFormatter.format(usedBalance + result)).split("[.]");
                                if (values.length > 1) {
                                    // 带角
                                    payYuanTv.setText(values[0]);
                                    payJiaoTv.setText("." + values[1]);
                                } else {
                                    // 整数
                                    payYuanTv.setText("" + NumberFormatter.format(result + usedBalance));
                                    payJiaoTv.setText(".00");
                                }
                            } else {
                                // 余额可以全额抵扣
                                payWithBalanceTv.setText("" + NumberFormatter.format(usedBalance + result));
                                orderBean.setUsedBalance(usedBalance + result);
                                submitDescTv.setText("" + (int) (usedBalance * 5));
                                orderBean.setNeedMoney(0);
                                String[] values = ("" + NumberFormatter.format(usedBalance + result)).split("[.]");
                                if (values.length > 1) {
                                    // 带角
                                    payYuanTv.setText(values[0]);
                                    payJiaoTv.setText("." + values[1]);
                                } else {
                                    // 整数
                                    payYuanTv.setText("" + NumberFormatter.format(result + usedBalance));
                                    payJiaoTv.setText(".00");
                                }
                            }

                        } else if (payBalanceSelected) {
                            // This branch keeps integralLimit as left by handleMaxIntegralResponse
                            // or the last computation and only clips it to maxYouDianLimit.
                            if (integralLimit > maxYouDianLimit) {
                                integralLimit = maxYouDianLimit;
                            }
                            if (App.getInstance().user.integral <= integralLimit) {
                                usedIntegralMoney = (int) (App.getInstance().user.integral / 100L);
                            } else {
                                usedIntegralMoney = (int) (integralLimit / 100L);
                            }
                            payWithIntegralTv.setText((int) (usedIntegralMoney * 100) + "(" + NumberFormatter.format(usedIntegralMoney) + "");
                            orderBean.setUsedIntegral((int) (usedIntegralMoney * 100));
                            integralDeductTv.setText("" + (int) (usedIntegralMoney * 100));
                            float result = totalPrice - usedIntegralMoney - usedBalance;

                            if (result > 0) {
                                payWithBalanceTv.setText("" + NumberFormatter.format(usedBalance));
                                orderBean.setUsedBalance(usedBalance);
                                // 余额还不够抵扣
                                submitDescTv.setText(Html.fromHtml("还需在线支付<font color=\"#FFA019\">¥" + NumberFormatter.format(result) + "</font>"));
                                orderBean.setNeedMoney(result);
                                String[] values = ("" + NumberFormatter.format(usedBalance + result)).split("[.]");
                                if (values.length > 1) {
                                    // 带角
                                    payYuanTv.setText(values[0]);
                                    payJiaoTv.setText("." + values[1]);
                                } else {
                                    // 整数
                                    payYuanTv.setText("" + NumberFormatter.format(result + usedBalance));
                                    payJiaoTv.setText(".00");
                                }

                            } else {
                                // 余额可以全额抵扣
                                payWithBalanceTv.setText("" + NumberFormatter.format(usedBalance + result));
                                orderBean.setUsedBalance(usedBalance + result);
                                submitDescTv.setText("" + (int) (usedBalance * 5));
                                orderBean.setNeedMoney(0);
                                String[] values = ("" + NumberFormatter.format(usedBalance + result)).split("[.]");
                                if (values.length > 1) {
                                    // 带角
                                    payYuanTv.setText(values[0]);
                                    payJiaoTv.setText("." + values[1]);
                                } else {
                                    // 整数
                                    payYuanTv.setText("" + NumberFormatter.format(result + usedBalance));
                                    payJiaoTv.setText(".00");
                                }
                            }
                        } else if (selectedCouponTotal > 0) {
                            // Coupons but no balance: same limit formula as above, and the points
                            // money is then subtracted from the coupon-reduced total.
                            if (selectedCouponTotal > couponMaxReduce) {
                                integralLimit = ((int) ((goodsTotal - couponMaxReduce) * youDianPercent)) * 100;
                            } else {
                                integralLimit = (int) ((goodsTotal - selectedCouponTotal) * youDianPercent) * 100;
                            }
                            if (integralLimit > maxYouDianLimit) {
                                integralLimit = maxYouDianLimit;
                            }
                            if (App.getInstance().user.integral <= integralLimit) {
                                usedIntegralMoney = (int) (App.getInstance().user.integral / 100L);
                            } else {
                                usedIntegralMoney = (int) (integralLimit / 100L);
                            }
                            payWithIntegralTv.setText((int) (usedIntegralMoney * 100) + "(" + NumberFormatter.format(usedIntegralMoney) + "");
                            orderBean.setUsedIntegral((int) (usedIntegralMoney * 100));
                            integralDeductTv.setText("" + (int) (usedIntegralMoney * 100));
                            float result;
                            if (selectedCouponTotal > couponMaxReduce) {
                                result = totalPrice - couponMaxReduce - usedIntegralMoney;
                            } else {
                                result = totalPrice - selectedCouponTotal - usedIntegralMoney;
                            }

                            if (result > 0) {
                                submitDescTv.setText(Html.fromHtml("还需在线支付<font color=\"#FFA019\">¥" + NumberFormatter.format(result) + "</font>"));
                                orderBean.setNeedMoney(result);
                                String[] values = ("" + NumberFormatter.format(result)).split("[.]");
                                if (values.length > 1) {
                                    // 带角
                                    payYuanTv.setText(values[0]);
                                    payJiaoTv.setText("." + values[1]);
                                } else {
                                    // 整数
                                    payYuanTv.setText("" + NumberFormatter.format(result));
                                    payJiaoTv.setText(".00");
                                }
                            } else {
                                // A zero or negative remainder sets the amount due to 0 and writes
                                // 0 and .00 directly.
                                submitDescTv.setText("" + (int) (usedBalance * 5));
                                orderBean.setNeedMoney(0);
                                payYuanTv.setText("0");
                                payJiaoTv.setText(".00");
                            }

                        } else {

                            // With nothing else selected, the limit is goodsTotal times the
                            // percent in whole yuan, turned into points.
                            integralLimit = ((int) (goodsTotal * youDianPercent)) * 100;
                            if (integralLimit > maxYouDianLimit) {
                                integralLimit = maxYouDianLimit;
                            }
                            if (App.getInstance().user.integral <= integralLimit) {
                                usedIntegralMoney = (int) (App.getInstance().user.integral / 100L);
                            } else {
                                usedIntegralMoney = (int) (integralLimit / 100L);
                            }
                            payWithIntegralTv.setText((int) (usedIntegralMoney * 100) + "(" + NumberFormatter.format(usedIntegralMoney) + "");
                            orderBean.setUsedIntegral((int) (usedIntegralMoney * 100));
                            integralDeductTv.setText("" + (int) (usedIntegralMoney * 100));
                            float result = totalPrice - usedIntegralMoney;

                            if (result > 0) {
                                submitDescTv.setText(Html.fromHtml("还需在线支付<font color=\"#FFA019\">¥" + NumberFormatter.format(result) + "</font>"));
                                orderBean.setNeedMoney(result);
                                String[] values = ("" + NumberFormatter.format(result)).split("[.]");
                                if (values.length > 1) {
                                    // 带角
                                    payYuanTv.setText(values[0]);
                                    payJiaoTv.setText("." + values[1]);
                                } else {
                                    // 整数
                                    payYuanTv.setText("" + NumberFormatter.format(result + usedBalance));
                                    payJiaoTv.setText(".00");
                                }
                            } else {
                                submitDescTv.setText("" + (int) (usedBalance * 5));
                                orderBean.setNeedMoney(0);
                                payYuanTv.setText("0");
                                payJiaoTv.setText(".00");
                            }

                        }
                    }
                });
        compositeSubscription.add(subscription);

        // Validates the fields for the current delivery mode and then places the order. A positive
        // amount still due goes straight to submitOrder with an empty password. When nothing is
        // due online, PayPopup asks for the pay password first.
        subscription = com.jakewharton.rxbinding.view.RxView.clicks(submitBtn)
                .throttleFirst(200L, TimeUnit.MILLISECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((rx.functions.Action1<Void>) v -> {

                    if (orderBean.getAllprice() > 0) {
                        if (selectedCouponTotal > couponMaxReduce) {
                            float needRealMoney = totalPrice - orderBean.getUsedBalance() - orderBean.getUsedIntegral() - couponMaxReduce;
                        } else {
                            float needRealMoney = totalPrice - orderBean.getUsedBalance() - orderBean.getUsedIntegral() - orderBean.getAllprice();
                        }
                    }
                    boolean ok = true;
                    // Switching on a null enum throws NullPointerException, so deliveryType must
                    // already have been set by switchDeliveryType.
                    switch (deliveryType) {
                        case Express:
                            // Express with no address opens AddressEditActivity (request 4)
                            // instead of submitting.
                            if (currentAddress == null) {

                                Intent intent = new Intent(NewCarOderActivity.this, AddressEditActivity.class);
                                intent.putExtra("EXTRA_ACTION", 1);
                                intent.putExtra("TYPE", 1);
                                startActivityForResult(intent, 4);
                                return;
                            }
                            break;
                        case OwnTake:
                            // Self pickup requires a name and a mobile that passes
                            // CommonUtils.isMobileNumber. Each check shows its own toast and stops
                            // the submit.
                            ownTakeName = ownTakeNameEdt.getText().toString();
                            ownTakeMobile = ownTakeMobileEdt.getText().toString();
                            if (StringUtils.isEmpty(ownTakeName)) {
                                ok = false;
                                ToastUtils.showToast(App.getContext(), "请输入自提人姓名");
                            } else if (StringUtils.isEmpty(ownTakeMobile)) {
                                ok = false;
                                ToastUtils.showToast(App.getContext(), "请输入自提人手机号");
                            } else if (!CommonUtils.isMobileNumber(ownTakeMobile)) {
                                ok = false;
                                ToastUtils.showToast(App.getContext(), "手机号格式错误");
                            }
                            break;
                        case ExpressTemp:
                            // Temp delivery requires name, mobile, street and a selected region
                            // list, plus a valid mobile. submitOrder, however, builds no request
                            // for this mode.
                            tempName = tempNameEdt.getText().toString();
                            tempMobile = tempMobileEdt.getText().toString();
                            tempStreet = tempStreetEdt.getText().toString();
                            if (StringUtils.isEmpty(tempName) || StringUtils.isEmpty(tempMobile) || StringUtils.isEmpty(tempStreet)
                                    || tempRegions == null) {
                                ok = false;
                                ToastUtils.showToast(App.getContext(), "请输入派单地址");
                            } else if (!CommonUtils.isMobileNumber(tempMobile)) {
                                ok = false;
                                ToastUtils.showToast(App.getContext(), "手机号格式错误");
                            }
                            break;
                        default:
                            ok = false;
                            break;
                    }
                    if (!ok) return;
                    if (orderBean.getNeedMoney() > 0) {
                        submitOrder("");
                    } else {
                        PayPopup.getInstance(getBaseContext(), getWindow().getDecorView().getRootView(), App.getInstance().user.isSetPayPwd).setListener(new PayListener() {
                            @Override
                            public void onPasswordChanged(String password) {
                                String encoded = StringUtils.encode(password);
                                submitOrder(encoded);
                            }

                            @Override
                            public void onCancel() {
                                Intent intent = new Intent(getBaseContext(), PayPwdSettingActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onSubmit(String phonecode, String pwd) {
                                String phoneCode = StringUtils.encode(phonecode);
                                save(phoneCode, pwd);
                            }

                            @Override
                            public void onGetCode() {
                                sendCode(App.getInstance().user.mobile, Enum.CodeType.SetPayPwd.value());
                            }
                        }).reshow();
                    }
                });
        compositeSubscription.add(subscription);
        // Express becomes the default, and the programmatic click runs the main delivery handler,
        // which calls switchDeliveryType with it.
        defaultDeliveryType = Enum.DeliveryType.Express;
        mainDeliveryContainerLL.performClick();
    }

    /**
     * Does nothing when the mode is unchanged. Express picks the address icon according to whether
     * an address exists and hides the self-pickup fields. OwnTake shows those fields and reprices
     * with zero postage. Any other mode only updates deliveryType.
     */
    private void switchDeliveryType(Enum.DeliveryType newType) {
        if (deliveryType == newType) return;

        deliveryType = newType;
        switch (newType) {
            case Express:
                if (currentAddress != null) {
                    addressCheckIV.setImageResource(R.drawable.img_address3);
                } else {
                    addressCheckIV.setImageResource(R.drawable.img_jia_yellow);
                }

                ownTakeCheckIv.setImageResource(R.drawable.img_seleted_n);
                ownTakeContainerLL.setVisibility(View.GONE);
                defaultDeliveryType = newType;
                break;
            case OwnTake:
                addressCheckIV.setImageResource(R.drawable.img_seleted_n);
                ownTakeCheckIv.setImageResource(R.drawable.img_seleted_y);
                ownTakeContainerLL.setVisibility(View.VISIBLE);
                refreshPrice(0);
                defaultDeliveryType = newType;
                break;
            default:
                break;
        }
    }


    long defaultIdLong = 1;
    boolean pendingFlag = true;

    /**
     * Finds the views that are not bound by annotation, such as the total, payable, coupon and
     * points labels. It wires close, warning delete, coupon row and rating row to onClick, and
     * attaches the KeyboardAdjuster that onDestroy detaches.
     */
    private void initViews() {
        titleTv = (TextView) findViewById(R.id.tv_title);

        closeBtn = (LinearLayout) findViewById(R.id.ll_close);
        closeBtn.setOnClickListener(this);
        deleteContainer = (LinearLayout) findViewById(R.id.order_linear_delete);
        deleteContainer.setOnClickListener(this);


        totalYuanTv = (TextView) findViewById(R.id.order_price_alld);
        totalJiaoTv = (TextView) findViewById(R.id.order_price_allx);
        payYuanTv = (TextView) findViewById(R.id.order_price_sjd);
        payJiaoTv = (TextView) findViewById(R.id.order_price_sjx);


        integralDeductTv = (TextView) findViewById(R.id.order_dk_yd);
        expectedDeductTv = (TextView) findViewById(R.id.order_dkyuq_price);
        couponArrowIv = (ImageView) findViewById(R.id.order_yhq_jt);
        couponCountTv = (TextView) findViewById(R.id.order_yhq_number);
        couponPriceTv = (TextView) findViewById(R.id.order_yhq_price);
        couponAllPriceTv = (TextView) findViewById(R.id.order_yhq_allprice);
        couponLayout = (RelativeLayout) findViewById(R.id.order_relative_yhq);
        couponLayout.setOnClickListener(this);
        titleTv.setText("");

        warningLayout = (RelativeLayout) findViewById(R.id.order_relative_warning);

        ratioTv = (TextView) findViewById(R.id.order_text_zfbl);
        ratingLayout = (RelativeLayout) findViewById(R.id.order_relative_tsbl);
        ratingLayout.setVisibility(View.VISIBLE);
        ratingLayout.setOnClickListener(this);
        tzmfTv = (TextView) findViewById(R.id.order_text_tzmf);
        tzmfLayout = (RelativeLayout) findViewById(R.id.order_relative_tzmf);
        tzmfLayout.setVisibility(View.GONE);
        remarkEdit = (EditText) findViewById(R.id.edit_remarkEdt);
        yddkContainer = (LinearLayout) findViewById(R.id.order_linear_yddk);
        yddkContainer.setVisibility(View.VISIBLE);
        listHelper = new KeyboardAdjuster(this, lay);
        listHelper.attach();
    }

    /**
     * Coupon row taps are ignored while the discount popup is showing. With no coupons loaded, the
     * tap opens address creation or reloads the settlement, and the coupon window opens either
     * way.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.order_linear_delete) {
            warningLayout.setVisibility(View.GONE);
        } else if (v.getId() == R.id.order_relative_yhq) {
            if (discountPopup != null && discountPopup.isShowing())
                return;
            if (couponList.size() <= 0) {
                if (currentAddress == null) {
                    Intent intent = new Intent(this, AddressEditActivity.class);
                    intent.putExtra("EXTRA_ACTION", 1);
                    intent.putExtra("TYPE", 1);
                    startActivityForResult(intent, 4);
                } else {
                    loadSettlement(currentAddress.AddressId);
                }

            }
            showCouponWindow();

        } else if (v.getId() == R.id.ll_close) {
            // Sets the shared cartnotyfit flag to 1 before leaving, as onBackPressed also does.
            AppConfig.cartnotyfit = 1;
            finish();

        } else if (v.getId() == R.id.order_relative_tsbl) {
            Intent intent = new Intent(this, MyGradeActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppConfig.cartnotyfit = 1;
    }

    /**
     * Dismisses a still-showing discount popup so its window is not left attached, detaches the
     * keyboard helper, and resets firstResume.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (discountPopup != null && discountPopup.isShowing()) {
            discountPopup.dismiss();
        }

        if (listHelper != null) {
            listHelper.detach();
        }

        firstResume = true;
    }

    /**
     * Requests 1 (address picked) and 4 (address created) both pass EXTRA_DATA to showAddress.
     * Request 2 receives regions, joins their names with spaces into tempRegionEdt, and reloads
     * the settlement with the first region's id, so at least one region must come back.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    Address address = (Address) data.getSerializableExtra("EXTRA_DATA");
                    showAddress(address);
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    tempRegions = (ArrayList<Region>) data.getSerializableExtra("EXTRA_DATA");
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < tempRegions.size(); i++) {
                        builder.append(tempRegions.get(i).RegionName);
                        builder.append(" ");
                        regionIds += tempRegions.get(i).RegionID + ",";
                    }
                    tempRegionEdt.setText(builder.toString());
                    long id = tempRegions.get(0).RegionID;
                    reloadSettlement(id);
                }
                break;
            case 4:
                if (resultCode == RESULT_OK) {
                    Address address = (Address) data.getSerializableExtra("EXTRA_DATA");
                    showAddress(address);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Settlement coupon popup and its views. A new one is built each time showCouponWindow runs,
     * and couponAdapter is shared across those builds.
     */
    private PopupWindow discountPopup;
    private View discountView;
    private RecyclerView discountRecycler;
    private RelativeLayout discountDeleteLayout;
    private TextView discountAllPriceTv;
    private TextView discountMaxPriceTv;
    private TextView discountConfirmTv;
    private TextView couponRulesTv;
    private CouponAdapter couponAdapter;

    /**
     * Collects the coupon total, coupon ids, balance, points and amount due computed by the
     * handlers. submitOrder and handleOrderResponse read these values back.
     */
    private GoodsOrderBean orderBean;

    /**
     * Builds and shows the settlement coupon popup anchored at the bottom of the coupon row, with
     * the window dimmed to 0.5 until dismissal. Taps outside do not close it. The confirm button
     * applies the choice through updatePaymentDisplay, and the delete area just closes it.
     */
    private void showCouponWindow() {

        // 通过布局加载器加载优惠券弹窗的界面
        discountView = View.inflate(this, R.layout.discountcoupon_popupwind_layout, null);
        discountDeleteLayout = (RelativeLayout) discountView.findViewById(R.id.discountgoods_popupw_delete);
        discountRecycler = (RecyclerView) discountView.findViewById(R.id.discountgoods_popupw_recycler);
        discountAllPriceTv = (TextView) discountView.findViewById(R.id.discountgoods_popupw_allprice);
        discountMaxPriceTv = (TextView) discountView.findViewById(R.id.discountgoods_popupw_maxprice);
        discountConfirmTv = (TextView) discountView.findViewById(R.id.discountgoods_popupw_qd);
        couponRulesTv = (TextView) discountView.findViewById(R.id.tet_quan_guize);

        discountMaxPriceTv.setText("" + couponMaxReduce);
        discountAllPriceTv.setText("" + selectedCouponTotal);
        couponRulesTv.setText(Html.fromHtml("订单金额<font color=\"#FFA019\">" + getmCouonRules() + "</font>"));
        discountPopup = new PopupWindow(discountView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        discountDeleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                discountPopup.dismiss();
            }
        });
        discountConfirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updatePaymentDisplay();
                discountPopup.dismiss();
            }
        });
        discountRecycler.setLayoutManager(new LinearLayoutManager(this));
        discountRecycler.setAdapter(couponAdapter);
        //  设置动画
        discountPopup.setAnimationStyle(R.style.popupwindowAnimation);
        // 关闭后恢复窗口透明度
        discountPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });

        ColorDrawable dw = new ColorDrawable(0x00FFFFFF);
        discountPopup.setBackgroundDrawable(dw);
        discountPopup.setOutsideTouchable(false);
        setWindowAlpha(0.5f);
        discountPopup.showAtLocation((View) findViewById(R.id.order_relative_yhq), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    /**
     * Lists couponList. An empty list yields a single no-data row. A tap toggles a coupon and
     * updates selectedCouponTotal, then locks or unlocks the unselected coupons whose face value
     * is at or below couponMaxReduce depending on whether the total has reached the cap.
     */
    protected class CouponAdapter extends RecyclerView.Adapter {

        /**
         * The holder type depends on whether couponList is empty when the row is created, not on
         * viewType.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (couponList.size() > 0) {
                View view = View.inflate(NewCarOderActivity.this, R.layout.discountgoods_popup_itm_w, null);
                CouponViewHolder couponViewHolder = new CouponViewHolder(view);
                return couponViewHolder;
            } else {
                View view = View.inflate(NewCarOderActivity.this, R.layout.popupwind_nodata_itm, null);
                EmptyViewHolder emptyViewHolder = new EmptyViewHolder(view);
                return emptyViewHolder;
            }

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (couponList.size() > 0 && holder instanceof CouponViewHolder) {
                final OderJieshuanBean.CouponListBean couponListBean = couponList.get(position);
                CouponViewHolder couponViewHolder = (CouponViewHolder) holder;
                couponViewHolder.priceText.setText(couponListBean.getFaceValue() + "");
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                couponViewHolder.dateText.setText(format.format(couponListBean.getExpireDate().getTime()));
                if (couponListBean.isIsSelected()) {
                    couponViewHolder.selectIcon.setVisibility(View.VISIBLE);
                } else {
                    couponViewHolder.selectIcon.setVisibility(View.INVISIBLE);
                }
                // Coupons flagged touch are drawn grey, and the others red.
                if (couponListBean.isTouch()) {
                    couponViewHolder.itemLayout.setBackground(getResources().getDrawable(R.drawable.dc_bg_gray1));
                    couponViewHolder.priceText.setTextColor(getResources().getColor(R.color.tv_gray_min));
                    couponViewHolder.rmbText.setTextColor(getResources().getColor(R.color.tv_gray_min));
                    couponViewHolder.nameText.setTextColor(getResources().getColor(R.color.tv_gray_min));
                } else {
                    couponViewHolder.itemLayout.setBackground(getResources().getDrawable(R.drawable.dc_bg_red));
                    couponViewHolder.priceText.setTextColor(getResources().getColor(R.color.tv_red2));
                    couponViewHolder.rmbText.setTextColor(getResources().getColor(R.color.tv_red2));
                    couponViewHolder.nameText.setTextColor(getResources().getColor(R.color.tv_red2));
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Locked coupons only show a toast and cannot be selected.
                        if (couponListBean.isTouch()) {
                            ToastUtils.showToast(App.getContext(), "超出了可用范围！");
                            return;
                        }

                        if ((couponListBean.isIsSelected())) {

                            couponListBean.setIsSelected(false);
                            selectedCouponTotal -= couponListBean.getFaceValue();
                            // With a cap of 20 and coupons of 10, 10 and 5, selecting both 10s
                            // reaches 20 and locks the 5. Deselecting one 10 drops the total to
                            // 10, which unlocks the 5 and the deselected 10. Coupons above the cap
                            // are not changed by these loops.
                            if (selectedCouponTotal < couponMaxReduce) {
                                for (int j = 0; j < couponList.size(); j++) {
                                    OderJieshuanBean.CouponListBean coupon = couponList.get(j);
                                    if (!coupon.isIsSelected()) {
                                        if (coupon.getFaceValue() <= couponMaxReduce)
                                            coupon.setTouch(false);
                                    }
                                }
                            } else {
                                for (int j = 0; j < couponList.size(); j++) {
                                    OderJieshuanBean.CouponListBean coupon = couponList.get(j);
                                    if (!coupon.isIsSelected()) {
                                        if (coupon.getFaceValue() <= couponMaxReduce)
                                            coupon.setTouch(true);
                                    }
                                }
                            }
                        } else {
                            selectedCouponTotal += couponListBean.getFaceValue();
                            couponListBean.setIsSelected(true);
                            if (selectedCouponTotal >= couponMaxReduce) {
                                for (int j = 0; j < couponList.size(); j++) {
                                    OderJieshuanBean.CouponListBean coupon = couponList.get(j);
                                    if (!coupon.isIsSelected()) {
                                        if (coupon.getFaceValue() <= couponMaxReduce) {
                                            coupon.setTouch(true);
                                        }

                                    }
                                }
                            }
                        }


                        discountAllPriceTv.setText("" + selectedCouponTotal);
                        couponAdapter.notifyDataSetChanged();
                    }
                });
            }
        }

        /**
         * Reports one row for an empty list so the no-data holder is shown.
         */
        @Override
        public int getItemCount() {
            if (couponList.size() == 0) {
                return 1;
            } else {
                return couponList.size();
            }
        }
    }

    protected class EmptyViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout noDataLayout;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            noDataLayout = (RelativeLayout) itemView.findViewById(R.id.discountgoods_popupw_nodata);
        }
    }

    protected class CouponViewHolder extends RecyclerView.ViewHolder {
        protected ImageView selectIcon;
        protected TextView rmbText;
        protected TextView priceText;
        protected TextView nameText;
        protected TextView typeText;
        protected TextView dateText;
        protected LinearLayout itemLayout;

        public CouponViewHolder(View itemView) {
            super(itemView);
            selectIcon = (ImageView) itemView.findViewById(R.id.discountruele_pup_itmxz);
            rmbText = (TextView) itemView.findViewById(R.id.discountruele_pup_itmrmb);
            priceText = (TextView) itemView.findViewById(R.id.discountruele_pup_itmprice);
            nameText = (TextView) itemView.findViewById(R.id.discountruele_pup_itmname);
            typeText = (TextView) itemView.findViewById(R.id.discountruele_pup_itmtype);
            dateText = (TextView) itemView.findViewById(R.id.discountruele_pup_itmdate);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.discountruele_pup_itmlinear);

        }
    }

    private String extraCartId;

    /**
     * Recomputes points, balance and the amount due from the two flags and the capped coupon
     * total. It then writes the coupon labels, the selected coupon ids and selectedCouponTotal
     * into orderBean. Unlike the click handlers, balance is first sized against totalPrice minus
     * points, and the coupon is subtracted afterwards.
     */
    protected void updatePaymentDisplay() {
        if (payBalanceSelected && payIntegralSelected) {
            if (selectedCouponTotal > couponMaxReduce) {
                integralLimit = ((int) ((goodsTotal - couponMaxReduce) * youDianPercent)) * 100;
            } else {
                integralLimit = (int) ((goodsTotal - selectedCouponTotal) * youDianPercent) * 100;
            }

            if (maxYouDianLimit < integralLimit) {
                integralLimit = maxYouDianLimit;
            }
            if (App.getInstance().user.integral <= integralLimit) {
                usedIntegralMoney = (int) (App.getInstance().user.integral / 100L);
            } else {
                usedIntegralMoney = (int) (integralLimit / 100L);
            }
            payWithIntegralTv.setText((int) (usedIntegralMoney * 100) + "(" + NumberFormatter.format(usedIntegralMoney) + "");
            orderBean.setUsedIntegral((int) (usedIntegralMoney * 100));

            integralDeductTv.setText("" + (int) (usedIntegralMoney * 100));

            // Balance covers up to totalPrice minus points. For example, 100 - 25 = 75 is used
            // when the balance is 200, and a balance of 40 is used in full.
            float balanceTemp = totalPrice - usedIntegralMoney;
            if (balanceTemp > App.getInstance().user.balance) {
                usedBalance = App.getInstance().user.balance;
            } else {
                usedBalance = totalPrice - usedIntegralMoney;
            }
            float result = totalPrice - usedIntegralMoney - usedBalance;
            if (result > 0) {

                float orderMoney;

                // With a balance of 40, a remainder of 35 less a capped coupon of 20 leaves 15
                // due, and the payable shows 15 + 40 = 55.
                if (selectedCouponTotal > couponMaxReduce) {
                    orderMoney = totalPrice - usedIntegralMoney - usedBalance - couponMaxReduce;
                } else {
                    orderMoney = totalPrice - usedIntegralMoney - usedBalance - selectedCouponTotal;
                }
                if (orderMoney > 0) {
                    payWithBalanceTv.setText("" + NumberFormatter.format(usedBalance));
                    orderBean.setUsedBalance(usedBalance);
                    submitDescTv.setText(Html.fromHtml("还需支付<font color=\"#FFA019\">¥" + NumberFormatter.format(orderMoney) + "</font>"));
                    orderBean.setNeedMoney(orderMoney);
                } else if (orderMoney == 0) {
                    payWithBalanceTv.setText("" + NumberFormatter.format(usedBalance));
                    orderBean.setUsedBalance(usedBalance);
                    submitDescTv.setText(Html.fromHtml("还需支付<font color=\"#FFA019\">¥0.00</font>"));
                    orderBean.setNeedMoney(0);
                } else {
                    payWithBalanceTv.setText("" + NumberFormatter.format(usedBalance + orderMoney));
                    orderBean.setUsedBalance(usedBalance + orderMoney);
                    submitDescTv.setText(Html.fromHtml("还需支付<font color=\"#FFA019\">¥0.00</font>"));
                    orderBean.setNeedMoney(0);
                }

                String[] values = NumberFormatter.format(orderMoney + usedBalance).split("[.]");
                if (values.length > 1) {
                    // 带角
                    payYuanTv.setText(values[0]);
                    payJiaoTv.setText("." + values[1]);
                } else {
                    // 整数
                    payYuanTv.setText("" + NumberFormatter.format(result + usedBalance));
                    payJiaoTv.setText(".00");
                }
            } else {
                // With the balance covering everything, the balance sent becomes the total less
                // points and the capped coupon. For example, 100 - 25 - 20 = 55. A negative value
                // sends 0 balance and blanks the label.
                float orderMoney;
                if (selectedCouponTotal > couponMaxReduce) {
                    orderMoney = totalPrice - usedIntegralMoney - couponMaxReduce;
                } else {
                    orderMoney = totalPrice - usedIntegralMoney - selectedCouponTotal;
                }
                String moneyStr = "";
                if (orderMoney >= 0) {
                    payWithBalanceTv.setText("" + NumberFormatter.format(orderMoney));
                    orderBean.setUsedBalance(orderMoney);
                    submitDescTv.setText(Html.fromHtml("还需支付<font color=\"#FFA019\">¥0.00</font>"));
                    orderBean.setNeedMoney(0);
                    moneyStr = NumberFormatter.format(orderMoney);
                } else if (orderMoney < 0) {
                    payWithBalanceTv.setText("");
                    orderBean.setUsedBalance(0);
                    submitDescTv.setText(Html.fromHtml("还需支付<font color=\"#FFA019\">¥0.00</font>"));
                    orderBean.setNeedMoney(0);
                    moneyStr = "";
                }

                // An empty moneyStr splits into one empty part, so the yuan view is blanked and
                // the jiao view shows .00.
                String[] values = moneyStr.split("[.]");
                if (values.length > 1) {
                    // 带角
                    payYuanTv.setText(values[0]);
                    payJiaoTv.setText("." + values[1]);
                } else {
                    // 整数
                    payYuanTv.setText(moneyStr);
                    payJiaoTv.setText(".00");
                }
            }

        } else if (payBalanceSelected) {
            // Balance only: usedBalance is the lower of the user balance and totalPrice, and the
            // coupon is taken from what remains as in the combined branch.
            float result = totalPrice;
            if (result > App.getInstance().user.balance) {
                usedBalance = App.getInstance().user.balance;
            } else {
                usedBalance = totalPrice;
            }
            result = totalPrice - usedBalance;

            if (result > 0) {

                float orderMoney;

                if (selectedCouponTotal > couponMaxReduce) {
                    orderMoney = totalPrice - usedBalance - couponMaxReduce;
                } else {
                    orderMoney = totalPrice - usedBalance - selectedCouponTotal;
                }
                if (orderMoney > 0) {
                    payWithBalanceTv.setText("" + NumberFormatter.format(usedBalance));
                    orderBean.setUsedBalance(usedBalance);
                    submitDescTv.setText(Html.fromHtml("还需支付<font color=\"#FFA019\">¥" + NumberFormatter.format(orderMoney) + "</font>"));
                    orderBean.setNeedMoney(orderMoney);
                } else if (orderMoney == 0) {
                    payWithBalanceTv.setText("" + NumberFormatter.format(usedBalance));
                    orderBean.setUsedBalance(usedBalance);
                    submitDescTv.setText(Html.fromHtml("还需支付<font color=\"#FFA019\">¥0.00</font>"));
                    orderBean.setNeedMoney(0);
                } else {
                    payWithBalanceTv.setText("" + NumberFormatter.format(usedBalance + orderMoney));
                    orderBean.setUsedBalance(usedBalance + orderMoney);
                    submitDescTv.setText(Html.fromHtml("还需支付<font color=\"#FFA019\">¥0.00</font>"));
                    orderBean.setNeedMoney(0);
                }
                String moneyStr = NumberFormatter.format(orderMoney + usedBalance);
                String[] values = moneyStr.split("[.]");
                if (values.length > 1) {
                    // 带角
                    payYuanTv.setText(values[0]);
                    payJiaoTv.setText("." + values[1]);
                } else {
                    // 整数
                    payYuanTv.setText(moneyStr);
                    payJiaoTv.setText(".00");
                }
            } else {
                float orderMoney;
                if (selectedCouponTotal > couponMaxReduce) {
                    orderMoney = totalPrice - couponMaxReduce;
                } else {
                    orderMoney = totalPrice - selectedCouponTotal;
                }
                String moneyStr = "";
                if (orderMoney >= 0) {
                    payWithBalanceTv.setText("" + NumberFormatter.format(orderMoney));
                    orderBean.setUsedBalance(orderMoney);
                    submitDescTv.setText(Html.fromHtml("还需支付<font color=\"#FFA019\">¥0.00</font>"));
                    orderBean.setNeedMoney(0);
                    moneyStr = NumberFormatter.format(orderMoney);
                } else if (orderMoney < 0) {
                    payWithBalanceTv.setText("");
                    orderBean.setUsedBalance(0);
                    submitDescTv.setText(Html.fromHtml("还需支付<font color=\"#FFA019\">¥0.00</font>"));
                    orderBean.setNeedMoney(0);
                    moneyStr = "";
                }

                String[] values = moneyStr.split("[.]");
                if (values.length > 1) {
                    // 带角
                    payYuanTv.setText(values[0]);
                    payJiaoTv.setText("." + values[1]);
                } else {
                    // 整数
                    payYuanTv.setText(moneyStr);
                    payJiaoTv.setText(".00");
                }
            }
        } else if (payIntegralSelected) {
            // Points only: the limit is computed as in the points click handler. The capped coupon
            // is then subtracted from the remainder, and a non-positive result leaves the yuan
            // view blank.
            if (selectedCouponTotal > couponMaxReduce) {
                integralLimit = ((int) ((goodsTotal - couponMaxReduce) * youDianPercent)) * 100;
            } else {
                integralLimit = (int) ((goodsTotal - selectedCouponTotal) * youDianPercent) * 100;
            }

            if (maxYouDianLimit < integralLimit) {
                integralLimit = maxYouDianLimit;
            }
            if (App.getInstance().user.integral <= integralLimit) {
                usedIntegralMoney = (int) (App.getInstance().user.integral / 100L);
            } else {
                usedIntegralMoney = (int) (integralLimit / 100L);
            }
            payWithIntegralTv.setText((int) (usedIntegralMoney * 100) + "(" + NumberFormatter.format(usedIntegralMoney) + "");
            orderBean.setUsedIntegral((int) (usedIntegralMoney * 100));

            integralDeductTv.setText("" + (int) (usedIntegralMoney * 100));
            float result = totalPrice - usedIntegralMoney;
            if (result > 0) {
                float orderMoney;
                String moneyStr = "";
                if (selectedCouponTotal > couponMaxReduce) {
                    orderMoney = totalPrice - usedIntegralMoney - couponMaxReduce;
                } else {
                    orderMoney = totalPrice - usedIntegralMoney - selectedCouponTotal;
                }

                if (orderMoney > 0) {
                    submitDescTv.setText(Html.fromHtml("还需支付<font color=\"#FFA019\">¥" + NumberFormatter.format(orderMoney) + "</font>"));
                    orderBean.setNeedMoney(orderMoney);
                    moneyStr = NumberFormatter.format(orderMoney);
                } else if (orderMoney <= 0) {
                    submitDescTv.setText(Html.fromHtml("还需支付<font color=\"#FFA019\">¥0.00</font>"));
                    orderBean.setNeedMoney(0);
                    moneyStr = "";
                }

                String[] values = moneyStr.split("[.]");
                if (values.length > 1) {
                    // 带角
                    payYuanTv.setText(values[0]);
                    payJiaoTv.setText("." + values[1]);
                } else {
                    // 整数
                    payYuanTv.setText(moneyStr);
                    payJiaoTv.setText(".00");
                }
            } else {
                // 可全额抵扣
                submitDescTv.setText(Html.fromHtml("还需支付<font color=\"#FFA019\">¥0.00</font>"));
                orderBean.setNeedMoney(0);
                String[] values = "0.00".split("[.]");
                if (values.length > 1) {
                    // 带角
                    payYuanTv.setText(values[0]);
                    payJiaoTv.setText("." + values[1]);
                } else {
                    // 整数
                    payYuanTv.setText("0.00");
                    payJiaoTv.setText(".00");
                }

            }
        } else {
            // 使用优惠券
            // 未选中余额和积分时
            float realMoney;
            // Neither balance nor points: the due amount is totalPrice minus the capped coupon
            // total.
            if (selectedCouponTotal > couponMaxReduce) {
                realMoney = totalPrice - couponMaxReduce;
            } else {
                realMoney = totalPrice - selectedCouponTotal;
            }

            submitDescTv.setText(Html.fromHtml("还需支付<font color=\"#FFA019\">¥" + NumberFormatter.format(realMoney) + "</font>"));
            orderBean.setNeedMoney(realMoney);
            String moneyStr = NumberFormatter.format(realMoney);
            String[] values = moneyStr.split("[.]");
            if (values.length > 1) {
                // 带角
                payYuanTv.setText(values[0]);
                payJiaoTv.setText("." + values[1]);
            } else {
                // 整数
                payYuanTv.setText(moneyStr);
                payJiaoTv.setText(".00");
            }

        }

        // The coupon price label shows the raw selected total, while the all-price and
        // expected-deduct labels show it clipped to couponMaxReduce.
        couponPriceTv.setText("" + selectedCouponTotal);
        if (selectedCouponTotal > couponMaxReduce) {
            couponAllPriceTv.setText("" + couponMaxReduce);
            expectedDeductTv.setText(couponMaxReduce + "");
        } else {
            couponAllPriceTv.setText("" + selectedCouponTotal);
            expectedDeductTv.setText(selectedCouponTotal + "");
        }

        // 优惠券选中的id
        selectedCouponIds = "";
        for (int i = 0; i < couponList.size(); i++) {
            OderJieshuanBean.CouponListBean coupon = couponList.get(i);
            if (coupon.isIsSelected()) {
                selectedCouponIds += coupon.getID() + ",";
            }
        }
        if (selectedCouponIds.length() > 0) {
            selectedCouponIds = selectedCouponIds.substring(0, selectedCouponIds.length() - 1);
        }
        orderBean.setYhqID(selectedCouponIds);
        orderBean.setmList(couponList);
        orderBean.setAllprice(selectedCouponTotal);


    }

    /**
     * Sum of face values of the selected settlement coupons. It is rebuilt from server flags,
     * changed by adapter taps, and resynced from orderBean in the balance handler.
     */
    private int selectedCouponTotal = 0;

    /**
     * Sets the activity window's alpha. The discount popup uses 0.5 while shown and 1 on
     * dismissal.
     */
    public void setWindowAlpha(float alpha) {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = alpha;
        window.setAttributes(layoutParams);
    }

    // 优惠券信息
    private int couponMaxReduce = 0;
}
