/*
 * Shows an order confirmation screen and turns the server's settlement into a payment split.
 * onResume → loadAddresses → showAddress → loadSettlement → loadMaxIntegral → refreshPayment is
 * the main path: it loads the first shipping address, draws one block per shop with goods,
 * promotions, shop coupons and a shop-integral toggle, and fetches the youdian limit for the
 * amount left. Coupon and integral changes re-enter at loadMaxIntegral, and payment toggles
 * re-enter at refreshPayment. The money fields are shared state that each step overwrites in turn,
 * so refreshPayment depends on the settlement and limit responses having filled them. Submitting
 * sends the split, coupon ids, per-shop remarks and shop-integral choices, then opens online
 * payment or the success screen.
 */
package com.obdenix.uubaoku.module.order.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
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
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.callback.PayListener;
import com.base.widget.PayPopup;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.google.gson.Gson;
import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.OrderConfirmBinding;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.listener.ConfirmCallback;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.Address;
import com.obdenix.uubaoku.model.uu.Order;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.view.WarnPopup;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.group.model.OderJieshuanBean;
import com.obdenix.uubaoku.module.group.model.XiukeIntegralBean;
import com.obdenix.uubaoku.module.merchant.activity.MyGradeActivity;
import com.obdenix.uubaoku.module.my.activity.AddressEditActivity;
import com.obdenix.uubaoku.module.my.activity.AddressSettingActivity;
import com.obdenix.uubaoku.module.my.activity.PayPwdSettingActivity;
import com.obdenix.uubaoku.module.newmain.activity.PaySuccessActivity;
import com.obdenix.uubaoku.module.order.adapter.CouponSelectAdapter;
import com.obdenix.uubaoku.module.order.item.RoundedCornersTransformation;
import com.obdenix.uubaoku.module.order.model.GoodsListBean;
import com.obdenix.uubaoku.module.order.model.MaxIntegralBean;
import com.obdenix.uubaoku.observable.BasicSubscriber;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.DoubleMath;
import com.obdenix.uubaoku.util.KeyboardAdjuster;
import com.obdenix.uubaoku.util.LogUtil;
import com.obdenix.uubaoku.util.NumberFormatter;
import com.obdenix.uubaoku.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CartOrderActivity extends BaseActivity {

    /**
     * Current shipping address; null makes the address row, the coupon row (when empty) and submit
     * open the add-address screen instead.
     */
    private Address address;
    /**
     * Last successful settlement; submitOrder reads its goods list for the per-shop remarks and
     * shop-integral entries.
     */
    private OderJieshuanBean settlement;

    /**
     * Current shop coupon picker; dismissPopups sets it back to null after closing it.
     */
    private PopupWindow shopCouponPopup;

    private WarnPopup warnPopup;
    private View couponPopupView;
    private PopupWindow couponPopup;
    private RecyclerView couponRecycler;
    private RelativeLayout deleteLayout;
    private TextView allPriceText, maxPriceText;
    private TextView confirmText, ruleText;
    OrderConfirmBinding binding;

    private KeyboardAdjuster keyboardAdjuster;

    /*
        金额相关
     */
    private double productAmount;
    /**
     * Postage from the settlement, already inside totalAmount and also sent on its own by
     * submitOrder.
     */
    private double postage;
    /**
     * Gross amount built in handleSettlement; remaining is always derived from it by subtracting
     * reductions and coupons.
     */
    private double totalAmount;

    // 余额
    private double balance;
    // 推广金
    private double spreadBalance;
    // 优点
    private long youdian;
    /**
     * youdianMoney is the user's points as money at 100 points per unit; maxYoudian and
     * maxYoudianMoney are the server's limit for the current remaining, in points and in money.
     */
    private double youdianMoney;
    private long maxYoudian;
    private double maxYoudianMoney;
    // 金开积分
    private long jkIntegral;
    /**
     * Most JK integral usable on this order, held as money: refreshPayment subtracts it from
     * remaining directly and submitOrder multiplies the used part by 100.
     */
    private double maxJkIntegral;
    // 支付
    private double balancePay;
    /**
     * spreadPay, youdianPay and integralDiscount, with balancePay, are the parts refreshPayment
     * assigns to each stored source; submitOrder sends them as they were last computed.
     */
    private double spreadPay;
    private double youdianPay;
    private double integralDiscount;
    //优惠
    private double reduceTotal = 0d;
    /**
     * Amount left after reductions, capped platform coupons and shop discounts; refreshPayment
     * subtracts JK integral from it while allocating and adds it back at the end.
     */
    private double remaining = 0d;
    /**
     * Part of remaining no stored source covers; a positive value lets submit skip the password
     * popup and leads to online payment.
     */
    private double onlinePay = 0d;

    /*
       优惠券相关
    */
    private List<OderJieshuanBean.CouponListBean> coupons;
    /**
     * couponTotal sums the face values of selected platform coupons and may exceed
     * couponMaxReduce; every amount calculation uses the smaller of the two.
     */
    private int couponTotal;
    private int couponMaxReduce;
    /**
     * Payment toggles; handleMaxIntegral sets their defaults once and the pay rows flip them.
     */
    private boolean useBalance = false;
    private boolean useSpread = false;
    private boolean useJkIntegral = false;
    private boolean useYoudian = false;
    private CouponAdapter couponAdapter;
    /**
     * True until the first successful max-integral response has set the toggle defaults.
     */
    private boolean firstLoad = true;
    /**
     * Comma-joined ids of the selected platform coupons, rebuilt on every refreshPayment and sent
     * by submitOrder.
     */
    private String couponIds = "";


    /**
     * shopCouponMoney holds shop coupon amounts plus shop-integral money and is subtracted from
     * remaining; shopCouponAmount holds coupon amounts only and is sent as its own field.
     */
    private double shopCouponMoney = 0;
    private double shopCouponAmount = 0;
    /**
     * Ids of every selected shop coupon across shops, with couponAmounts mapping each id to its
     * reduce amount; submitOrder joins the ids into couponIdStr.
     */
    private List<String> selectedCouponIds = new ArrayList<>();
    private HashMap<String, Double> couponAmounts = new HashMap<>();
    private String couponIdStr = "";

    /**
     * Snapshot of one shop's selected coupons, taken when that shop's promotion row or integral
     * toggle is used.
     */
    private List<String> usedCouponIds = new ArrayList<>();
    private List<Double> usedCouponAmounts = new ArrayList<>();
    /**
     * Sum of the snapshotted shop coupon amounts; passed on to loadMaxIntegral.
     */
    private double couponSelectedSum = 0;

    /**
     * Platform coupon total from before the coupon popup opened; confirm passes it to
     * loadMaxIntegral.
     */
    private double pendingCoupon;


    /**
     * Layout that holds the view with id lay, which initData binds to OrderConfirmBinding.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_cartorder;
    }

    /**
     * Binds the layout, prepares views and the platform coupon adapter, then calls getCouponRules;
     * address and settlement loading start later, in onResume.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        // bind attaches to a view already in the content, so this relies on the layout from
        // getLayoutId being in place when initData runs.
        binding = DataBindingUtil.bind(findViewById(R.id.lay));
        initViews();
        getCouponRules();
    }

    /**
     * Sets the title, wires the back button to finish, creates the platform coupon list and its
     * adapter, shows the youdian hint only for users with IsNewUser == 1, and attaches the
     * keyboard adjuster that onDestroy detaches.
     */
    private void initViews() {
        binding.capacityRob5.tvTitle.setText("确认订单");
        binding.capacityRob5.llClose.setOnClickListener(v -> finish());
        // The list and adapter must exist before any settlement arrives, since handleSettlement
        // refills the list and notifies the adapter.
        coupons = new ArrayList<>();
        couponAdapter = new CouponAdapter();
        // A null App.user hides the hint, the same as a user who is not new.
        if (App.user != null && App.user.IsNewUser == 1) {
            binding.youdianPayHintText.setVisibility(View.VISIBLE);
        } else {
            binding.youdianPayHintText.setVisibility(View.GONE);
        }

        // 注册键盘监听
        keyboardAdjuster = new KeyboardAdjuster(this, binding.rootLayout);
        keyboardAdjuster.attach();
    }

    /**
     * Runs loadAddresses on every return to the screen, so the settlement is rebuilt whenever its
     * AppConfig check passes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadAddresses();
    }

    /**
     * Resets AppConfig.seleted to 0 before the first onResume, so loadAddresses passes its check
     * on first display.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConfig.seleted = 0;
    }

    /**
     * Closes any open popups and detaches the keyboard listener so nothing stays attached to this
     * window once the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissPopups();
        // 移除键盘监听
        if (keyboardAdjuster != null) {
            keyboardAdjuster.detach();
        }
    }

    /**
     * Only runs when AppConfig.seleted is 0 or 2; other values keep the current address and
     * settlement. On success the first address in the list is used; a null or empty list shows the
     * add-address placeholder, and a non-success status only shows the server message.
     */
    private void loadAddresses() {
        if (AppConfig.seleted == 0 || AppConfig.seleted == 2) {
            ServiceFactory.getShopApi().getAddressList(App.getInstance().getCurrentUserId())
                    .compose(RxTransformers.ioMainTransformer())
                    .subscribe(new BasicSubscriber(this, true) {
                        @Override
                        protected void onSuccess(Object o) {
                            handleAddresses((ResponseModel<List<Address>>) o);
                        }

                        protected void handleAddresses(ResponseModel<List<Address>> o) {
                            if (o.getCodeStatus() == 1) {
                                if (o.data == null || o.data.size() == 0) {
                                    showAddress(null);
                                } else {
                                    address = o.data.get(0);
                                    showAddress(o.data.get(0));
                                }
                            } else {
                                ToastUtils.showToast(App.getContext(), o.getMessage());
                            }
                        }
                    });
        }
    }

    /**
     * Stores and renders the address, then requests a new settlement for it. With null the row
     * becomes an add-address entry and the settlement is requested with address id 0.
     */
    private void showAddress(Address address) {
        this.address = address;
        if (address == null) {
            binding.addressNameText.setText("新增收货地址");
            binding.addressRegionText.setVisibility(View.GONE);
            binding.addressIcon.setImageResource(R.drawable.img_jia_yellow);
            loadSettlement(0L);
        } else {
            // Names longer than five characters are cut to their first five plus " ..."; a
            // seven-character name shows five characters and the ellipsis. The phone text is set
            // the same way in both branches.
            if (this.address.Consignee.length() > 5) {
                binding.addressNameText.setText(this.address.Consignee.substring(0, 5) + " ...");
                binding.addressPhoneText.setText(this.address.Mobile);
            } else {
                binding.addressNameText.setText(this.address.Consignee);
                binding.addressPhoneText.setText(this.address.Mobile);
            }
            // Region line is the plain concatenation of province, city, district and street, with
            // no separators.
            binding.addressRegionText.setText(this.address.ProvinceName + this.address.CityName + this.address.DistrictName + this.address.Street);
            binding.addressRegionText.setVisibility(View.VISIBLE);
            binding.addressIcon.setImageResource(R.drawable.img_address3);
            loadSettlement(this.address.AddressId);
        }
    }

    /**
     * Requests the server settlement for the address and rebuilds the shop blocks and money fields
     * from it. Shop coupon state is cleared first because addShop adds each server-selected shop
     * coupon to these totals, so a second load without the reset would count them twice. The step
     * ends in loadMaxIntegral, which in turn runs refreshPayment.
     */
    private void loadSettlement(long addressId) {
        ServiceFactory.getMainApi().createOrder(
                App.getInstance().getCurrentUserId(), addressId)
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber(this) {
                    @Override
                    protected void onSuccess(Object o) {
                        handleSettlement((ResponseModel<OderJieshuanBean>) o);
                    }

                    protected void handleSettlement(ResponseModel<OderJieshuanBean> o) {
                        if (o.getCodeStatus() == 1) {
                            settlement = o.data;
                            shopCouponMoney = 0;
                            shopCouponAmount = 0;
                            selectedCouponIds.clear();
                            couponAmounts.clear();
                            if (settlement.getGoodsList() != null) {
                                // Old shop views are removed so child i of addShopGoodsLayout
                                // matches goods list entry i, which submitOrder relies on when it
                                // reads each shop's remark.
                                binding.addShopGoodsLayout.removeAllViews();
                                for (int i = 0; i < settlement.getGoodsList().size(); i++) {
                                    GoodsListBean shop = settlement.getGoodsList().get(i);
                                    addShop(shop);
                                }
                            }
                            binding.moneyLayout.setVisibility(View.VISIBLE);
                            // 手动计算金额
                            productAmount = o.data.getGoodsAmount() - o.data.getFullReduce() - o.data.getNRenXuanReduce();
                            // reduceTotal is exactly what was taken out of productAmount on the
                            // line above.
                            reduceTotal = o.data.getFullReduce() + o.data.getNRenXuanReduce();
                            postage = o.data.getPostage();
                            // Adds the reductions and server coupon reductions back onto
                            // productAmount; the screen then shows totalAmount - reduceTotal.
                            // Example: goods 100, full reduce 10, getNRenXuanReduce 5, postage 8,
                            // coupon reductions 0 gives productAmount 85, reduceTotal 15,
                            // totalAmount 108 and 93 shown.
                            totalAmount = productAmount + postage + reduceTotal +
                                    o.data.getCouponReduce() + o.data.getXiukeCouponReduce();
                            // 支付金额
                            binding.payMoneyXText.setText(NumberFormatter.format(totalAmount - reduceTotal).split("[.]")[0]);
                            // With the line above, splits the formatted amount at "." into integer
                            // and fraction parts for two text views, so the formatter's output has
                            // to contain a dot.
                            binding.payMoneyZText.setText("." + NumberFormatter.format(totalAmount - reduceTotal).split("[.]")[1]);
                            // getYouDianUsePercent is a fraction; times 100 and rounded to two
                            // places, 0.3 becomes 30.0 in the percent text.
                            binding.biliText.setText("您的等级最多可用商品金额" + DoubleMath.roundDouble(o.data.getUser().getYouDianUsePercent() * 100.0, 2) + "%的优点;");
                            //比例
                            binding.zfblText.setText(DoubleMath.roundDouble(o.data.getUser().getYouDianUsePercent() * 100.0, 2) + "%");
                            // 提取各种金额
                            balance = o.data.getUser().getBalance();
                            spreadBalance = o.data.getUser().getSpreadCommission();
                            youdian = o.data.getUser().getYouDian();
                            // Points become money at 100 points per unit; the same ratio is used
                            // for maxYoudian, youdianPay and shop integral elsewhere.
                            youdianMoney = youdian / 100;
                            jkIntegral = o.data.getUser().getJKIntegral();
                            maxJkIntegral = o.data.getMaxJkIntegral();
                            // 赋值显示
                            binding.balanceRemainText.setText(Html.fromHtml("当前囤货金余额：<font color=\"#3386FA\">¥" + NumberFormatter.format(balance) + "</font>元"));
                            binding.tgjRemainText.setText(Html.fromHtml("当前推广金：<font color=\"#3386FA\">¥" + NumberFormatter.format(spreadBalance) + "</font>元"));
                            binding.jkjfRemainText.setText(Html.fromHtml("当前金开积分：<font color=\"#3386FA\">" + jkIntegral + "</font>"));
                            binding.youdianRemainText.setText(Html.fromHtml("当前优点：<font color=\"#3386FA\">" + youdian + "</font>"));

                            // couponTotal is rebuilt from the coupons the server already marked
                            // selected, and each coupon not selected starts disabled (touch true),
                            // drawn grey until CouponAdapter enables it. Example: server-selected
                            // coupons of 10 and 5 give couponTotal 15 and leave the rest disabled.
                            couponTotal = 0;
                            couponMaxReduce = o.data.getCouponMaxReduce();
                            coupons.clear();
                            coupons.addAll(o.data.getCouponList());
                            if (coupons.size() > 0) {
                                for (int ii = 0; ii < coupons.size(); ii++) {
                                    OderJieshuanBean.CouponListBean couponListBean = coupons.get(ii);
                                    if (couponListBean.isIsSelected()) {
                                        couponTotal += couponListBean.getFaceValue();
                                    } else {
                                        couponListBean.setTouch(true);
                                    }
                                }
                            }
                            // Recomputes remaining with the new coupon state and fetches the
                            // youdian limit; the payment split is only refreshed from that
                            // response.
                            loadMaxIntegral(0);
                            // The popup adapter reads the coupons list directly, so it is notified
                            // after the list is replaced.
                            couponAdapter.notifyDataSetChanged();
                        } else {
                            // Any failure except the duplicate-submission message greys out and
                            // disables submit and shows a warning whose buttons both close the
                            // screen; that one message leaves the screen as it is.
                            if (!o.getMessage().equals("请勿重复提交")) {
                                binding.submitButton.setBackgroundColor(Color.parseColor("#a7a7a7"));
                                binding.submitButton.setClickable(false);
                                binding.submitButton.setEnabled(false);
                                showWarnDialog(o.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Recomputes remaining from the current coupon state and asks the server for maxYouDian, the
     * most points usable on it. Example: totalAmount 108, reduceTotal 15, couponTotal 30 with cap
     * 20, shopCouponMoney 5 gives remaining 108 - 15 - 20 - 5 = 68.
     */
    private void loadMaxIntegral(double sdecouponAllPrice) {
        remaining = totalAmount - reduceTotal - Math.min(couponTotal, couponMaxReduce) - shopCouponMoney;
        LogUtil.logVerbose("totalPrice:" + totalAmount + ",youhuimoney:" + reduceTotal + ",mConpunAllPrice_pt:" + couponTotal + ",shopConpunMoney:" + shopCouponMoney);
        ServiceFactory.getMainApi().getMaxUsableIntegral(
                App.getInstance().getCurrentUserId(),
                NumberFormatter.format(remaining),
                "" + 0)
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber(this) {
                    @Override
                    protected void onSuccess(Object o) {
                        handleMaxIntegral((ResponseModel<MaxIntegralBean>) o);
                    }

                    protected void handleMaxIntegral(ResponseModel<MaxIntegralBean> o) {
                        if (o.getCodeStatus() == 1) {
                            // maxYoudianMoney is the points limit converted at 100 points per
                            // unit.
                            maxYoudian = o.data.getMaxYouDian();
                            maxYoudianMoney = maxYoudian / 100;
                            // Toggle defaults are set only on the first success; later reloads
                            // keep the user's choices. A source starts on when it has something to
                            // give, youdian only when both the limit and the user's points exceed
                            // 100.
                            if (firstLoad) {
                                useJkIntegral = maxJkIntegral > 0;
                                useYoudian = maxYoudian > 100 && youdian > 100;
                                useSpread = spreadBalance > 0;
                                useBalance = balance > 0;
                                firstLoad = false;
                            }
                            // Listeners are bound again on each success, then the split is
                            // recomputed with the new limit.
                            bindClickListeners();
                            refreshPayment();
                        } else {
                            // A failure is only shown when the order has a non-zero amount.
                            if (totalAmount != 0) {
                                ToastUtils.showToast(getApplicationContext(), o.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Attaches debounced handlers for the address row, the two grade links, the platform coupon
     * row, the four payment toggles and submit. Each payment toggle only flips its flag and calls
     * refreshPayment, so the split is recomputed from the shared fields at once.
     */
    private void bindClickListeners() {
        RxHelper.debounceClick(binding.addressLayout, new BackgroundTask() {
            @Override
            public void doInBackground() {
                // Without an address the add-address screen opens with request code 4; with one,
                // the address list opens with request code 1. onActivityResult treats both results
                // alike.
                if (address == null) {
                    Intent intent = new Intent(CartOrderActivity.this, AddressEditActivity.class);
                    intent.putExtra("EXTRA_ACTION", 1);
                    intent.putExtra("TYPE",1);
                    startActivityForResult(intent, 4);
                } else {
                    Intent intent = new Intent(CartOrderActivity.this, AddressSettingActivity.class);
                    intent.putExtra("EXTRA_ACTION", true);
                    startActivityForResult(intent, 1);
                }
            }
        });

        // Both the ratio row and the transfer link open MyGradeActivity with type 1.
        RxHelper.debounceClick(binding.tsblRelativeLayout, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent intent = new Intent(CartOrderActivity.this, MyGradeActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });

        RxHelper.debounceClick(binding.biliTransferText, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent intent = new Intent(CartOrderActivity.this, MyGradeActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });

        RxHelper.debounceClick(binding.ptyhRelativeLayout, new BackgroundTask() {
            @Override
            public void doInBackground() {
                // Taps are ignored while the coupon popup is already open.
                if (couponPopup != null && couponPopup.isShowing()) {
                    return;
                }
                // An empty coupon list sends the user to add an address or reloads the settlement
                // for the current one; the popup still opens right after with the list as it is
                // then, which shows the no-data row.
                if (coupons.size() <= 0) {
                    if (address == null) {
                        Intent intent = new Intent(CartOrderActivity.this, AddressEditActivity.class);
                        intent.putExtra("EXTRA_ACTION", 1);
                        intent.putExtra("TYPE",1);
                        startActivityForResult(intent, 4);
                    } else {
                        loadSettlement(address.AddressId);
                    }
                }
                // 记录选择前的平台优惠券金额
                pendingCoupon = couponTotal;
                showCouponPopup();
            }
        });

        RxHelper.debounceClick(binding.balancePayLayout, new BackgroundTask() {
            @Override
            public void doInBackground() {
                useBalance = !useBalance;
                refreshPayment();
            }
        });

        RxHelper.debounceClick(binding.tgjPayLayout, new BackgroundTask() {
            @Override
            public void doInBackground() {
                useSpread = !useSpread;
                refreshPayment();
            }
        });

        RxHelper.debounceClick(binding.jkjfPayLayout, new BackgroundTask() {
            @Override
            public void doInBackground() {
                useJkIntegral = !useJkIntegral;
                refreshPayment();
            }
        });

        RxHelper.debounceClick(binding.youdianPayLayout, new BackgroundTask() {
            @Override
            public void doInBackground() {
                useYoudian = !useYoudian;
                refreshPayment();
            }
        });

        RxHelper.debounceClick(binding.submitButton, new BackgroundTask() {
            @Override
            public void doInBackground() {
                // Submitting without an address opens the add-address screen instead. With an
                // amount left for online payment the order is sent with an empty password; when
                // stored sources cover everything, the pay-password popup must be completed first
                // and the encoded password goes with the order.
                if (address == null) {
                    Intent intent = new Intent(CartOrderActivity.this, AddressEditActivity.class);
                    intent.putExtra("EXTRA_ACTION", 1);
                    intent.putExtra("TYPE",1);
                    startActivityForResult(intent, 4);
                } else {
                    if (onlinePay > 0) {
                        submitOrder("");
                    } else {
                        PayPopup.getInstance(getBaseContext(), getWindow().getDecorView().getRootView(), App.user.isSetPayPwd)
                                .setListener(new PayListener() {
                                    @Override
                                    public void onPasswordChanged(String password) {
                                        submitOrder(StringUtils.encode(password));
                                    }

                                    @Override
                                    public void onCancel() {
                                        // Cancel in the password popup opens the pay-password
                                        // settings screen.
                                        Intent intent = new Intent(getBaseContext(), PayPwdSettingActivity.class);
                                        startActivity(intent);
                                    }

                                    // onSubmit hands the encoded first value and the second value
                                    // to save; onGetCode requests a code of type SetPayPwd for the
                                    // user's mobile.
                                    @Override
                                    public void onSubmit(String s, String password) {
                                        save(StringUtils.encode(s), password);
                                    }

                                    @Override
                                    public void onGetCode() {
                                        sendCode(App.user.mobile, com.obdenix.uubaoku.model.uu.Enum.CodeType.SetPayPwd.value());
                                    }
                                }).reshow();
                    }
                }
            }
        });
    }

    /**
     * Builds the order request from the state left by the last refreshPayment and sends it. The
     * shop coupon ids become one comma-joined string without "0" entries, e.g. 12, 0 and 15 give
     * "12,15", and the platform coupon sum is capped at couponMaxReduce. On success the order
     * number goes to online payment or the success screen and this screen closes.
     */
    private void submitOrder(String password) {
        couponIdStr = "";
        if (selectedCouponIds != null && selectedCouponIds.size() > 0) {
            for (int i = 0; i < selectedCouponIds.size(); i++) {
                // "0" is the id of the no-coupon row that showShopCouponPopup appends, so choosing
                // it sends nothing for that shop.
                if (!selectedCouponIds.get(i).equals("0")) {
                    couponIdStr = couponIdStr + selectedCouponIds.get(i) + ",";
                }
            }
            // Drops the trailing comma; with only "0" ids the string stays empty.
            if (couponIdStr.length() > 0) {
                couponIdStr = couponIdStr.substring(0, couponIdStr.length() - 1);
            }
        }

        String couponAllPriceStr;
        int couponAllPrice_pt;
        // Same cap as in loadMaxIntegral: couponTotal 30 with couponMaxReduce 20 sends "20".
        if (couponTotal > couponMaxReduce) {
            couponAllPriceStr = "" + couponMaxReduce;
            couponAllPrice_pt = couponMaxReduce;
        } else {
            couponAllPriceStr = "" + couponTotal;
            couponAllPrice_pt = couponTotal;
        }

        // Per-shop remarks as a JSON object keyed by shop id. Each EditText is found by child
        // index, which matches the goods list because loadSettlement rebuilds the shop views in
        // that order.
        HashMap<String, String> shopRemarks = new HashMap<>();
        for (int i = 0; i < settlement.getGoodsList().size(); i++) {
            EditText editText = (EditText) binding.addShopGoodsLayout.getChildAt(i).findViewById(R.id.edit_order_bz);
            shopRemarks.put("" + settlement.getGoodsList().get(i).getShopId(), editText.getText().toString());
        }
        Gson gson = new Gson();
        String remark = gson.toJson(shopRemarks);
        // One entry per shop in goods list order; a shop without a positive shop integral gets an
        // empty bean, so positions stay aligned with the shops.
        List<XiukeIntegralBean> selxiukeIntegralBeans = new ArrayList<>();
        for (int i = 0; i < settlement.getGoodsList().size(); i++) {
            XiukeIntegralBean xiukeIntegralBean = new XiukeIntegralBean();
            if (settlement.getGoodsList().get(i).getUseXiukeIntegral() != null && settlement.getGoodsList().get(i).getUseXiukeIntegral().getIntegralNum() > 0) {
                xiukeIntegralBean.setXiukeID(settlement.getGoodsList().get(i).getUseXiukeIntegral().getXiukeID());
                xiukeIntegralBean.setIntegralNum(settlement.getGoodsList().get(i).getUseXiukeIntegral().getIntegralNum());
            }
            selxiukeIntegralBeans.add(xiukeIntegralBean);
        }
        String xiukeIntegralJson = gson.toJson(selxiukeIntegralBeans);


        // Amounts go as formatted strings; youdian and JK integral go as points (money × 100, cut
        // by the casts). The first amount adds back what shopCouponMoney holds beyond coupon
        // amounts, such as shop integral, since shopCouponAmount is sent separately: remaining 68,
        // shopCouponMoney 5 with 3 in coupons gives 70.
        ServiceFactory.getUserApi().referBill(App.getInstance().getCurrentUserId(),
                NumberFormatter.format(remaining + shopCouponMoney - shopCouponAmount),
                //运费
                NumberFormatter.format(postage),
                //囤货金
                NumberFormatter.format(balancePay),
                //优点
                (int) (youdianPay * 100),
                NumberFormatter.format(spreadPay), "" + NumberFormatter.format(onlinePay), password,
                "1", "", address.AddressId, "", "",
                "", "", "", "",
                remark, couponIds, couponAllPriceStr, shopCouponAmount, couponIdStr, (long) (integralDiscount * 100), xiukeIntegralJson).compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber(this, true) {
                    @Override
                    protected void onSuccess(Object o) {
                        handleOrder((ResponseModel<Order>) o);
                    }

                    protected void handleOrder(ResponseModel<Order> o) {
                        if (o.getCodeStatus() == 1) {
                            AppConfig.lgoinGo = 6;
                            // onlinePay is read when the response arrives, so the branch follows
                            // the last computed split.
                            if (onlinePay > 0) {
                                // The online screen receives the order number and the online
                                // amount as a formatted string.
                                OrderOnlinePayActivity.startRepay(App.getContext(), o.data.OrderNO,
                                        "" + NumberFormatter.format(onlinePay), 0, 0);
                            } else {
                                Intent intent = new Intent(CartOrderActivity.this, PaySuccessActivity.class);
                                intent.putExtra("oderNO", o.data.OrderNO);
                                startActivity(intent);
                            }
                            finish();
                        } else {
                            ToastUtils.showToast(getApplicationContext(), o.getMessage());
                        }
                    }
                });

    }

    /**
     * Splits remaining across the selected sources and renders the result. remaining is recomputed
     * as in loadMaxIntegral and JK integral is taken first, up to maxJkIntegral. One branch per
     * combination of useBalance, useSpread and useYoudian then sets youdianPay, spreadPay and
     * balancePay, generally youdian first, then spread, then stock balance, limited by what is
     * owed and available; onlinePay is what is left.
     */
    private void refreshPayment() {
        remaining = totalAmount - reduceTotal - Math.min(couponTotal, couponMaxReduce) - shopCouponMoney;

        // Example: remaining 68 with maxJkIntegral 10 gives integralDiscount 10 and leaves 58;
        // with maxJkIntegral 80 all 68 is used and 0 is left.
        if (useJkIntegral) {
            if (remaining >= maxJkIntegral) {
                integralDiscount = maxJkIntegral;
                remaining -= integralDiscount;
            } else {
                integralDiscount = remaining;
                remaining -= integralDiscount;
            }
        } else {
            integralDiscount = 0;
        }

        // Example: remaining 100, balance 20, spread 10, maxYoudianMoney 5, youdianMoney 8: 100 ≥
        // 35 and the limit is below the user's points, so youdianPay 5, spreadPay 10, balancePay
        // 20 and onlinePay 65.
        if (useBalance && useSpread && useYoudian) {//如果三个都使用
            if (remaining >= (balance + spreadBalance + maxYoudianMoney)) {
                if (maxYoudianMoney >= youdianMoney) {
                    youdianPay = youdianMoney;
                } else {
                    if (remaining >= maxYoudianMoney) {
                        youdianPay = maxYoudianMoney;
                    }
                }
                spreadPay = spreadBalance;
                balancePay = balance;
                onlinePay = remaining - balancePay - spreadPay - youdianPay;
            } else if (remaining >= youdianMoney) {
                // Remaining is below the three sources together but at least the user's youdian
                // money: youdian takes the smaller of the limit and the user's points money, then
                // spread, then balance fill the rest. Example: remaining 30, youdianMoney 8, limit
                // 5, spread 10, balance 20 gives 5, 10, 15 and onlinePay 0.
                if (maxYoudianMoney >= youdianMoney) {
                    youdianPay = youdianMoney;
                } else {
                    youdianPay = maxYoudianMoney;
                }
                if ((remaining - youdianPay) >= spreadBalance) {
                    spreadPay = spreadBalance;
                    if ((remaining - youdianPay - spreadPay) >= balance) {
                        balancePay = balance;
                    } else {
                        balancePay = remaining - youdianPay - spreadBalance;
                    }
                } else {
                    spreadPay = remaining - youdianPay;
                    if ((remaining - youdianPay - spreadPay) >= balance) {
                        balancePay = balance;
                    } else {
                        balancePay = remaining - youdianPay - spreadPay;
                    }
                }
                onlinePay = remaining - balancePay - spreadPay - youdianPay;

            } else {//商品金额小于优点金额
                if (maxYoudianMoney >= youdianMoney) {//可用优点金额大于等于优点金额
                    // When the limit is at least the user's points money, youdian covers all of
                    // remaining here, e.g. remaining 4 with youdianMoney 6 and limit 10 gives
                    // youdianPay 4.
                    youdianPay = remaining;
                    spreadPay = 0;
                    balancePay = 0;
                } else {
                    // With a lower limit, youdian is capped at the limit and spread then balance
                    // cover the rest; if remaining is below the limit as well, youdian covers it
                    // all.
                    if (remaining >= maxYoudianMoney) {
                        youdianPay = maxYoudianMoney;
                        if ((remaining - youdianPay) >= spreadBalance) {
                            spreadPay = spreadBalance;
                            if ((remaining - youdianPay - spreadPay) >= balance) {
                                balancePay = balance;
                            } else {
                                balancePay = remaining - spreadPay - youdianPay;
                            }
                        } else {
                            spreadPay = remaining - youdianPay;
                            if ((remaining - youdianPay - spreadPay) >= balance) {
                                balancePay = balance;
                            } else {
                                balancePay = remaining - spreadPay - youdianPay;
                            }
                        }

                    } else {
                        youdianPay = remaining;
                        spreadPay = 0;
                        balancePay = 0;
                    }
                }

                onlinePay = remaining - balancePay - spreadPay - youdianPay;
            }

        } else if (useSpread && !useBalance && useYoudian) {
            // Spread and youdian without stock balance: same youdian-then-spread order as above,
            // with balancePay held at 0.
            balancePay = 0;
            if (remaining >= (spreadBalance + maxYoudianMoney)) {
                if (maxYoudianMoney >= youdianMoney) {
                    youdianPay = youdianMoney;
                } else {
                    if (remaining >= maxYoudianMoney) {
                        youdianPay = maxYoudianMoney;
                    }
                }

                // Spread covers what youdian leaves, up to its balance. Example: remaining 50,
                // youdianMoney 3, limit 5, spread 40: youdianPay 3, spreadPay 40, onlinePay 7.
                if (spreadBalance >= remaining - youdianPay)
                    spreadPay = remaining - youdianPay;
                else {
                    spreadPay = spreadBalance;
                }
                onlinePay = remaining - balancePay - spreadPay - youdianPay;
            } else if (remaining >= youdianMoney) {//商品金额大于优点
                if (maxYoudianMoney >= youdianMoney) {
                    youdianPay = youdianMoney;
                } else {
                    youdianPay = maxYoudianMoney;
                }

                if ((remaining - youdianPay) >= spreadBalance) {
                    spreadPay = spreadBalance;
                } else {
                    spreadPay = remaining - youdianPay;
                }

                onlinePay = remaining - balancePay - spreadPay - youdianPay;
            } else {
                if (maxYoudianMoney >= youdianMoney) {
                    youdianPay = remaining;
                    spreadPay = 0;
                } else {
                    if (remaining >= maxYoudianMoney) {
                        youdianPay = maxYoudianMoney;
                        if ((remaining - youdianPay) >= spreadBalance) {
                            spreadPay = spreadBalance;
                        } else {
                            spreadPay = remaining - youdianPay;
                        }
                    } else {
                        youdianPay = remaining;
                        spreadPay = 0;
                    }
                }
                onlinePay = remaining - balancePay - spreadPay - youdianPay;
            }

        } else if (useSpread && !useBalance && !useYoudian) {
            // Spread only: spreadPay is the smaller of spread balance and remaining.
            balancePay = 0;
            youdianPay = 0;
            if (remaining >= spreadBalance) {
                spreadPay = spreadBalance;
            } else {
                spreadPay = remaining;
            }
            onlinePay = remaining - balancePay - spreadPay - youdianPay;
        } else if (!useBalance && !useSpread && useYoudian) {
            // Youdian only: youdian is bounded by the limit and the user's points money; when
            // remaining is below both, youdian covers it all and nothing is paid online.
            balancePay = 0;
            spreadPay = 0;
            if (remaining >= youdianMoney) {
                if (maxYoudianMoney >= youdianMoney) {
                    youdianPay = youdianMoney;
                } else {
                    if (remaining >= maxYoudianMoney) {
                        youdianPay = maxYoudianMoney;
                    }

                }
                onlinePay = remaining - youdianPay;
            } else {
                if (remaining >= maxYoudianMoney) {
                    if (maxYoudianMoney >= youdianMoney) {
                        youdianPay = youdianMoney;
                    } else {
                        youdianPay = maxYoudianMoney;
                    }
                    onlinePay = remaining - youdianPay;
                } else {
                    youdianPay = remaining;
                    onlinePay = 0;
                }
            }
        } else if (!useSpread && useBalance && !useYoudian) {
            // Stock balance only: balancePay is the smaller of balance and remaining, e.g.
            // remaining 58 with balance 20 gives balancePay 20 and onlinePay 38.
            spreadPay = 0;
            youdianPay = 0;
            if (remaining >= balance) {
                balancePay = balance;
            } else {
                balancePay = remaining;
            }
            onlinePay = remaining - balancePay - spreadPay - youdianPay;
        } else if (useBalance && useSpread && !useYoudian) {
            // Stock and spread balance: spread is used before stock balance. Example: remaining
            // 25, spread 10, balance 20 gives spreadPay 10, balancePay 15, onlinePay 0.
            youdianPay = 0;
            if (remaining >= (balance + spreadBalance)) {
                balancePay = balance;
                spreadPay = spreadBalance;
                onlinePay = remaining - balancePay - spreadPay - youdianPay;
            } else {
                if (remaining >= spreadBalance) {
                    spreadPay = spreadBalance;
                    if ((remaining - youdianPay - spreadPay) >= balance) {
                        balancePay = balance;
                    } else {
                        balancePay = remaining - youdianPay - spreadPay;
                    }
                    onlinePay = remaining - balancePay - spreadPay - youdianPay;
                } else {
                    spreadPay = remaining;
                    balancePay = 0;
                    onlinePay = remaining - balancePay - spreadPay - youdianPay;
                }
            }
        } else if (!useSpread && useBalance && useYoudian) {
            // Stock balance and youdian: youdian first, then stock balance up to what is left;
            // spreadPay is 0, so subtracting it changes nothing.
            spreadPay = 0;
            if (remaining >= (youdianMoney + balance)) {
                if (maxYoudianMoney >= youdianMoney) {
                    youdianPay = youdianMoney;
                } else {
                    if (remaining >= maxYoudianMoney) {
                        youdianPay = maxYoudianMoney;
                    }
                }
                balancePay = balance;
                onlinePay = remaining - youdianPay - balancePay;
            } else {
                if (remaining >= youdianMoney) {
                    if (maxYoudianMoney >= youdianMoney) {
                        youdianPay = youdianMoney;
                    } else {
                        if (remaining >= maxYoudianMoney) {
                            youdianPay = maxYoudianMoney;
                        } else {
                            youdianPay = remaining;
                        }
                    }

                    if ((remaining - youdianPay - spreadPay) >= balance) {
                        balancePay = balance;
                    } else {
                        balancePay = remaining - youdianPay - spreadPay;
                    }

                } else {
                    if (maxYoudianMoney >= youdianMoney) {
                        youdianPay = remaining;
                    } else {
                        if (remaining >= maxYoudianMoney) {
                            youdianPay = maxYoudianMoney;
                        } else {
                            youdianPay = remaining;
                        }
                    }

                    if ((remaining - youdianPay - spreadPay) >= balance) {
                        balancePay = balance;
                    } else {
                        balancePay = remaining - youdianPay - spreadPay;
                    }
                }
                onlinePay = remaining - youdianPay - balancePay - spreadPay;
            }
        } else {
            // No stored source selected: everything after JK integral is paid online.
            youdianPay = 0;
            balancePay = 0;
            spreadPay = 0;
            onlinePay = remaining - youdianPay - balancePay - spreadPay;
        }

        // Adds integralDiscount back so remaining again means the amount after coupons; the pay
        // text below and submitOrder read it in this form. Example: remaining 68, integral 10,
        // youdian 5 shows 68 - 5 - 10 = 53.
        remaining += integralDiscount;
        binding.balancePayImage.setImageResource(useBalance ? R.drawable.img_seleted_y : R.drawable.img_seleted_n);
        binding.tgjPayImage.setImageResource(useSpread ? R.drawable.img_seleted_y : R.drawable.img_seleted_n);
        binding.jkjfPayImage.setImageResource(useJkIntegral ? R.drawable.img_seleted_y : R.drawable.img_seleted_n);
        binding.youdianPayImage.setImageResource(useYoudian ? R.drawable.img_seleted_y : R.drawable.img_seleted_n);

        binding.balancePayText.setText("￥" + NumberFormatter.format(balancePay));
        binding.tgjPayText.setText("￥" + NumberFormatter.format(spreadPay));
        // Integral and youdian texts show points (money × 100, cut to an int) followed by the
        // money value.
        binding.jkjfPayText.setText(((int) (integralDiscount * 100)) + "(" + NumberFormatter.format(integralDiscount) + ("元)"));
        binding.youdianPayText.setText(((int) (youdianPay * 100)) + "(" + NumberFormatter.format(youdianPay) + ("元)"));
        binding.realPayMoneyXText.setText(NumberFormatter.format(remaining - youdianPay - integralDiscount).split("[.]")[0]);
        binding.realPayMoneyZText.setText("." + NumberFormatter.format(remaining - youdianPay - integralDiscount).split("[.]")[1]);
        // The shop part of the discount summary only appears when shopCouponMoney is positive;
        // otherwise the bracket closes right away.
        String shopCouponTips;
        if (shopCouponMoney > 0) {
            shopCouponTips = ",店铺优惠<font color=\"#FF4249\">" + NumberFormatter.formatInteger(shopCouponMoney) + "</font>元)";
        } else {
            shopCouponTips = ")";
        }
        binding.youhuiText.setText(Html.fromHtml("(金开积分抵扣<font color=\"#FF4249\">" + NumberFormatter.formatInteger(integralDiscount) + "</font>元," +
                "优点抵扣<font color=\"#FF4249\">" + NumberFormatter.formatInteger(youdianPay) + "</font>元," +
                "平台优惠<font color=\"#FF4249\">" + NumberFormatter.formatInteger(couponTotal) + "</font>元" + shopCouponTips));

        // The shown platform coupon amount is couponTotal as selected, not the capped value used
        // in the amounts.
        binding.yhqAllPriceText.setText(NumberFormatter.format(couponTotal));
        if (couponTotal > couponMaxReduce) {
            binding.yhqAllPriceText.setText("" + NumberFormatter.format(couponTotal));
        } else {
            binding.yhqAllPriceText.setText("" + NumberFormatter.format(couponTotal));
        }
        // Rebuilds couponIds from the selected platform coupons for submitOrder; selected ids 3
        // and 7 give "3,7" and a count of 2.
        couponIds = "";
        for (int i = 0; i < coupons.size(); i++) {
            OderJieshuanBean.CouponListBean couponListBean = coupons.get(i);
            if (couponListBean.isIsSelected()) {
                couponIds = couponIds + couponListBean.getID() + ",";
            }
        }
        if (couponIds.length() > 0) {
            couponIds = couponIds.substring(0, couponIds.length() - 1);
            if (couponIds.split("[,]").length > 0) {
                binding.yhqNumberText.setText("" + couponIds.split("[,]").length);
            } else {
                binding.yhqNumberText.setText("0");
            }
        } else {
            binding.yhqNumberText.setText("0");
        }

        // The hint under submit depends on whether anything is left for online payment and which
        // sources are on. With nothing left and stock balance used, it shows points earned as five
        // times balancePay, e.g. balancePay 12 shows 60.
        boolean visible = onlinePay > 0;
        if (visible) {
            if (useBalance) {
                binding.submitDescText.setText(Html.fromHtml("囤货金不足，还需在线支付<font color=\"#FFA019\">¥" + NumberFormatter.format(onlinePay) + "</font>"));
            } else {
                binding.submitDescText.setText(Html.fromHtml("还需在线支付<font color=\"#FFA019\">¥" + NumberFormatter.format(onlinePay) + "</font>"));
            }
        } else {
            if (useBalance) {
                if (balancePay > 0) {
                    binding.submitDescText.setText("囤货金支付成功，您将集得优点" + NumberFormatter.format(balancePay * 500.0 / 100.0).split("[.]")[0]);
                } else {
                    binding.submitDescText.setText("推广金支付成功");
                }
            } else if (useSpread && useYoudian) {
                binding.submitDescText.setText("推广金和优点支付成功");
            } else if (useSpread && !useYoudian) {
                binding.submitDescText.setText("推广金支付成功");
            } else {
                binding.submitDescText.setText("支付成功");
            }

        }
    }

    /**
     * Inflates one shop block, fills its goods rows and shipping text, sets up promotion rows and
     * the shop-integral toggle, and adds the server-selected shop coupons to the shop totals
     * before appending the block. loadSettlement clears those totals before calling this for each
     * shop, so afterwards they hold the sum over all shops.
     */
    private void addShop(GoodsListBean shop) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_order_generateshop, null);
        TextView shopnametext = view.findViewById(R.id.tet_ordershopname);
        LinearLayout addgoods = view.findViewById(R.id.lay_addgoods);
        TextView psfstext = view.findViewById(R.id.tet_order_psfs);
        LinearLayout shopCouponLayout = view.findViewById(R.id.lay_order_dpyh);
        LinearLayout totalShopCouponLayout = view.findViewById(R.id.lay_order_shopyh);
        EditText bz = (EditText) view.findViewById(R.id.edit_order_bz);
        TextView shopgoodsnumtext = view.findViewById(R.id.tet_order_shopgoodsnum);
        TextView shopgoodsmoneytext = view.findViewById(R.id.tet_order_shopgoodsmoney);
        final LinearLayout jfLayout = view.findViewById(R.id.lay_shop_jf);
        final TextView jfTextView = view.findViewById(R.id.tet_shop_jf);
        final ImageView jfimg = view.findViewById(R.id.img_shop_jf_select);
        shopnametext.setText(shop.getShopName());
        for (int i = 0; i < shop.getGoodsList().size(); i++) {
            addGoodsItem(addgoods, shop.getGoodsList().get(i));
        }
        // A shipping fee of exactly 0 shows the free-shipping text; any other value shows the
        // formatted fee.
        if (shop.getShippingFee() == 0) {
            psfstext.setText("快递 免邮");
        } else {
            psfstext.setText("快递 ￥" + NumberFormatter.format(shop.getShippingFee()));
        }
        // The promotion area shows when the shop has at least one promotion or a shop integral
        // with a positive count.
        boolean isShow = shop.getPromotionList() != null && shop.getPromotionList().size() > 0
                || shop.getUseXiukeIntegral() != null && shop.getUseXiukeIntegral().getIntegralNum() > 0;
        if (isShow) {
            shopCouponLayout.setVisibility(View.VISIBLE);

            if (shop.getPromotionList() != null) {
                for (int i = 0; i < shop.getPromotionList().size(); i++) {
                    // Each promotion row gets the shop total plus getXiukeCoupnMoney and
                    // getXiukeIntegralMoney; the shop coupon popup caps its discount at this
                    // figure and shows the difference.
                    addPromotionTip(totalShopCouponLayout, shop.getPromotionList().get(i), shop.getCouponList(), shopgoodsmoneytext, shop.getTotalAmount() + shop.getXiukeCoupnMoney() + shop.getXiukeIntegralMoney(), shop);
                }
            }
            if (shop.getUseXiukeIntegral() != null && shop.getUseXiukeIntegral().getIntegralNum() > 0) {
                jfLayout.setVisibility(View.VISIBLE);
                // Shows the integral count and its money value at 100 per unit, e.g. 2500 shows
                // 25.
                jfTextView.setText("可用" + shop.getUseXiukeIntegral().getIntegralNum() + "商家积分抵扣" + shop.getUseXiukeIntegral().getIntegralNum() / 100 + "元");
                RxHelper.debounceClick(jfLayout, new BackgroundTask() {
                    @Override
                    public void doInBackground() {
                        // Flips the toggle, then rebuilds usedCouponIds and usedCouponAmounts from
                        // this shop's selected coupons, so only they count below.
                        shop.getUseXiukeIntegral().setXiukeIntegralSelect(!shop.getUseXiukeIntegral().isXiukeIntegralSelect());
                        jfimg.setImageResource(shop.getUseXiukeIntegral().isXiukeIntegralSelect() ? R.drawable.img_select_f_y : R.drawable.img_select_f_n);
                        if (shop.getPromotionList() != null) {
                            for (int j = 0; j < shop.getPromotionList().size(); j++) {
                                usedCouponIds.clear();
                                usedCouponAmounts.clear();
                                couponSelectedSum = 0;
                                for (int i = 0; i < shop.getCouponList().size(); i++) {
                                    if (shop.getCouponList().get(i).getIsSelected() == 1) {
                                        usedCouponIds.add(shop.getCouponList().get(i).getCouponId());
                                        usedCouponAmounts.add(shop.getCouponList().get(i).getReduceAmount());
                                    }
                                }
                            }
                        }
                        // When on, the full total integral is used if the shop amount after its
                        // coupons covers it, otherwise that amount × 100. Example: amount 30,
                        // coupons 5, total 3000: 25 < 30, so 2500 points. When off, the count
                        // drops to 0.
                        if (shop.getUseXiukeIntegral().isXiukeIntegralSelect()) {
                            double shopCouponSum = 0;
                            for (int i = 0; i < usedCouponIds.size(); i++) {
                                shopCouponSum += couponAmounts.get(usedCouponIds.get(i));
                            }
                            if ((shop.getTotalAmount() + shop.getXiukeCoupnMoney() + shop.getXiukeIntegralMoney() - shopCouponSum) >= shop.getUseXiukeIntegral().getTotalIntegral() / 100) {
                                shop.getUseXiukeIntegral().setIntegralNum(shop.getUseXiukeIntegral().getTotalIntegral());
                            } else {
                                shop.getUseXiukeIntegral().setIntegralNum((long) ((shop.getTotalAmount() + shop.getXiukeCoupnMoney() + shop.getXiukeIntegralMoney() - shopCouponSum) * 100));
                            }
                        } else {
                            shop.getUseXiukeIntegral().setIntegralNum(0);
                        }
                        // Both shop totals are rebuilt from the used coupon ids; only
                        // shopCouponMoney gets the integral money, which is the gap submitOrder
                        // adds back.
                        shopCouponMoney = 0;
                        shopCouponAmount = 0;
                        for (int i = 0; i < usedCouponIds.size(); i++) {
                            shopCouponMoney += couponAmounts.get(usedCouponIds.get(i));
                            shopCouponAmount += couponAmounts.get(usedCouponIds.get(i));
                        }
                        shopCouponMoney += shop.getUseXiukeIntegral().getIntegralNum() / 100.0;
                        // Updates the shop amount text and reruns loadMaxIntegral so remaining and
                        // the split include the new integral.
                        shopgoodsmoneytext.setText(NumberFormatter.format((shop.getTotalAmount() + shop.getXiukeCoupnMoney() + shop.getXiukeIntegralMoney() - shopCouponMoney)));
                        loadMaxIntegral(couponSelectedSum);

                    }
                });
            } else {
                jfLayout.setVisibility(View.GONE);
            }


        } else {
            shopCouponLayout.setVisibility(View.GONE);
        }

        // Adds the coupons the server marks as selected (IsSelected == 1) to the shop coupon
        // totals.
        if (shop.getCouponList() != null && shop.getCouponList().size() > 0) {
            for (int i = 0; i < shop.getCouponList().size(); i++) {
                if (shop.getCouponList().get(i).getIsSelected() == 1) {
                    selectedCouponIds.add(shop.getCouponList().get(i).getCouponId());
                    couponAmounts.put(shop.getCouponList().get(i).getCouponId(), shop.getCouponList().get(i).getReduceAmount());
                    shopCouponMoney += shop.getCouponList().get(i).getReduceAmount();
                    shopCouponAmount += shop.getCouponList().get(i).getReduceAmount();
                }
            }
        }
        // A shop integral already chosen by the server counts toward shopCouponMoney only, as in
        // the toggle handler.
        if (shop.getUseXiukeIntegral() != null) {
            shopCouponMoney += shop.getUseXiukeIntegral().getIntegralNum() / 100;
        }
        shopgoodsnumtext.setText("共" + shop.getTotalNum() + "件");
        // The amount text starts as the raw shop total; the toggle and the coupon popup later
        // replace it with the amount after shop discounts.
        shopgoodsmoneytext.setText("￥" + NumberFormatter.format(shop.getTotalAmount()));
        binding.addShopGoodsLayout.addView(view);

    }


    /**
     * Inflates one goods row into the shop's goods container; Glide loads the resized image URL
     * with rounded corners and shows the same placeholder while loading and on error.
     */
    private void addGoodsItem(LinearLayout layout, UUGoods good) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_order_generategoods, null);
        ImageView imageView = view.findViewById(R.id.goods_img);
        TextView name = view.findViewById(R.id.goods_name);
        TextView price = view.findViewById(R.id.goods_price);
        TextView num = view.findViewById(R.id.goods_num);
        TextView skud = view.findViewById(R.id.goods_skud);
        Glide.with(this)
                .load(CommonUtils.to400ImageUrl(good.ImageUrl))
                .bitmapTransform(new Transformation[]{
                        new RoundedCornersTransformation(context, 10, 0, RoundedCornersTransformation.CornerType.ALL)})
                .placeholder(R.drawable.ic_jiazai)
                .error(R.drawable.ic_jiazai).into(imageView);
        name.setText(good.GoodsName);
        price.setText("￥" + NumberFormatter.format(good.MemberPrice));
        num.setText("x" + good.GoodsNum);
        skud.setText(good.SkuName);
        layout.addView(view);
    }

    /**
     * Adds one promotion row with its tip and reduction. Only promotion type 3 gets the arrow and
     * a click handler, which snapshots this shop's selected coupons into usedCouponIds,
     * usedCouponAmounts and couponSelectedSum and opens the shop coupon popup.
     */
    private void addPromotionTip(final LinearLayout layout, final GoodsListBean.PromotionListBean promotion, final List<GoodsListBean.CouponListBean> coupons, final TextView amountText, final double amountTotal, final GoodsListBean shop) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_order_generatetips, null);
        final TextView tips = view.findViewById(R.id.tet_order_dptips);
        final TextView dptips = view.findViewById(R.id.tet_order_dpyh);
        final ImageView jt = view.findViewById(R.id.img_order_jt);
        tips.setText(promotion.getTips());
        dptips.setText("-￥" + NumberFormatter.format(promotion.getReduceMoney()));

        if (promotion.getPromotionType() == 3) {
            jt.setVisibility(View.VISIBLE);
            RxHelper.debounceClick(view, new BackgroundTask() {
                @Override
                public void doInBackground() {
                    // The snapshot comes before the popup so its confirm can remove these ids from
                    // selectedCouponIds before adding the new choice.
                    usedCouponIds.clear();
                    usedCouponAmounts.clear();
                    couponSelectedSum = 0;
                    for (int i = 0; i < coupons.size(); i++) {
                        if (coupons.get(i).getIsSelected() == 1) {
                            usedCouponIds.add(coupons.get(i).getCouponId());
                            usedCouponAmounts.add(coupons.get(i).getReduceAmount());
                            couponSelectedSum += coupons.get(i).getReduceAmount();
                        }
                    }
                    showShopCouponPopup(coupons, amountText, amountTotal, tips, dptips, shop);
                }
            });
        } else {
            jt.setVisibility(View.GONE);
        }
        layout.addView(view);
    }

    /**
     * Shows the shop coupon picker at the bottom over a dimmed window. Confirm swaps this shop's
     * ids in selectedCouponIds, recomputes both shop totals from usedCouponIds plus the shop
     * integral, caps the discount at amountTotal, updates the row texts and calls loadMaxIntegral.
     */
    private void showShopCouponPopup(final List<GoodsListBean.CouponListBean> couponListBeans, final TextView amountText, final double amountTotal, final TextView tips, final TextView dptips, final GoodsListBean shop) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_order_shop_pup, null);
        TextView tet_ok = (TextView) view.findViewById(R.id.tet_ok);
        TextView tet_title = (TextView) view.findViewById(R.id.tet_title);
        RecyclerView rec_label = (RecyclerView) view.findViewById(R.id.rec_label);
        shopCouponPopup = new PopupWindow(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        shopCouponPopup.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        shopCouponPopup.setOutsideTouchable(true);
        shopCouponPopup.setAnimationStyle(R.style.popupwindowAnimation);
        View dismissView = LayoutInflater.from(this).inflate(R.layout.activity_cartorder, null);
        shopCouponPopup.showAtLocation(dismissView, Gravity.BOTTOM, 0, 0);
        // The window is dimmed to 0.3 alpha while open; the dismiss listener restores 1.
        final WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.alpha = 0.3f;
        getWindow().setAttributes(attrs);
        shopCouponPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                attrs.alpha = 1f;
                getWindow().setAttributes(attrs);
            }
        });
        rec_label.setLayoutManager(new LinearLayoutManager(this));
        // Appends a no-coupon row (id "0", zero amounts) unless the last entry already looks like
        // one: an empty or "0" id, or a zero order or reduce amount. Checking the last entry keeps
        // a reopened popup from adding a second such row.
        if (TextUtils.isEmpty(couponListBeans.get(couponListBeans.size() - 1).getCouponId()) || couponListBeans.get(couponListBeans.size() - 1).getCouponId().equals("0")
                || couponListBeans.get(couponListBeans.size() - 1).getOrderAmount() == 0 || couponListBeans.get(couponListBeans.size() - 1).getReduceAmount() == 0) {
        } else {
            GoodsListBean.CouponListBean couponListBean1 = new GoodsListBean.CouponListBean();
            couponListBean1.setIsEnable(1);
            couponListBean1.setReduceAmount(0);
            couponListBean1.setCouponId("0");
            couponListBean1.setOrderAmount(0);
            couponListBeans.add(couponListBean1);
        }
        final CouponSelectAdapter couponAdapter = new CouponSelectAdapter(this, couponListBeans);
        rec_label.setAdapter(couponAdapter);
        couponAdapter.notifyDataSetChanged();
        tet_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the ids snapshotted when the popup opened; List.remove drops the first
                // match of each.
                for (int j = 0; j < usedCouponIds.size(); j++) {
                    selectedCouponIds.remove(usedCouponIds.get(j));
                }
                shopCouponMoney = 0;
                shopCouponAmount = 0;
                boolean isEmpty = true;
                // Selected rows go into selectedCouponIds and couponAmounts and stay in
                // usedCouponIds; deselected rows leave usedCouponIds. isEmpty stays true only when
                // no row, not even the no-coupon row, is selected.
                for (int i = 0; i < couponListBeans.size(); i++) {
                    if (couponListBeans.get(i).getIsSelected() == 1) {
                        selectedCouponIds.add(couponListBeans.get(i).getCouponId());
                        couponAmounts.put(couponListBeans.get(i).getCouponId(), couponListBeans.get(i).getReduceAmount());
                        isEmpty = false;
                        if (!usedCouponIds.contains(couponListBeans.get(i).getCouponId())) {
                            usedCouponIds.add(couponListBeans.get(i).getCouponId());
                        }
                    } else if (usedCouponIds.contains(couponListBeans.get(i).getCouponId())) {
                        usedCouponIds.remove(couponListBeans.get(i).getCouponId());
                    }
                }
                for (int i = 0; i < usedCouponIds.size(); i++) {
                    shopCouponMoney += couponAmounts.get(usedCouponIds.get(i));
                    shopCouponAmount += couponAmounts.get(usedCouponIds.get(i));
                }
                if (shop.getUseXiukeIntegral() != null) {
                    shopCouponMoney += shop.getUseXiukeIntegral().getIntegralNum() / 100;
                }
                // Caps the shop discount at the shop amount: coupons worth 40 on an amount of 30
                // give 30 and a shop total of 0.
                if (shopCouponMoney > amountTotal) {
                    shopCouponMoney = amountTotal;
                }
                // A zero discount shows the no-voucher text; otherwise the tip shows the integer
                // part of the saving.
                if (shopCouponMoney == 0) {
                    tips.setText("");
                    dptips.setText("不使用代金券");
                } else {
                    tips.setText("省" + NumberFormatter.format(shopCouponMoney).split("[.]")[0] + "元:" + NumberFormatter.format(shopCouponMoney).split("[.]")[0] + "元代金券");
                    dptips.setText("-￥" + NumberFormatter.format(shopCouponMoney));
                }

                amountText.setText(NumberFormatter.format(amountTotal - shopCouponMoney));

                LogUtil.logVerbose(amountTotal + "-------" + couponAmounts + "shopConpunMoney:" + shopCouponMoney);
                // Refreshes remaining and the payment split with the new shop totals.
                loadMaxIntegral(couponSelectedSum);
                // With nothing selected the popup stays open with a hint; the recalculation above
                // has run in both cases.
                if (isEmpty) {
                    ToastUtils.showToast(App.getContext(), "请选择代金券");
                } else {
                    shopCouponPopup.dismiss();
                }

            }
        });
        tet_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shopCouponPopup.dismiss();
            }
        });

        // Tapping the popup's own content view closes all popups through dismissPopups.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopups();
            }
        });
    }


    /**
     * couponPopup is dismissed but kept; shopCouponPopup is dismissed and set to null. Both checks
     * skip popups never created or already closed.
     */
    private void dismissPopups() {
        if (couponPopup != null && couponPopup.isShowing()) {
            couponPopup.dismiss();
        }
        if (shopCouponPopup != null && shopCouponPopup.isShowing()) {
            shopCouponPopup.dismiss();
            shopCouponPopup = null;
        }
    }

    /**
     * Builds a one-button warning popup; confirm and cancel both dismiss it and close the screen.
     */
    private void showWarnDialog(final String content) {
        warnPopup = new WarnPopup(this, "温馨提示", content);
        warnPopup.cancelView.setVisibility(View.GONE);
        warnPopup.confirmView.setText("知道了");
        warnPopup.setListener(new ConfirmCallback() {
            @Override
            public void onConfirm() {
                warnPopup.dismiss();
                finish();
            }

            @Override
            public void onCancel() {
                warnPopup.dismiss();
                finish();
            }
        });
    }

    /**
     * Adapter over the shared coupons list for the platform coupon popup. An empty list reports
     * one item with the no-data holder; otherwise one coupon row per entry. Tapping a row toggles
     * it, keeps couponTotal in step and enables or disables the other coupons against
     * couponMaxReduce.
     */
    protected class CouponAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // The holder type depends only on whether coupons is empty, which matches getItemCount
            // returning 1 for an empty list.
            if (coupons.size() > 0) {
                View view = View.inflate(CartOrderActivity.this, R.layout.discountgoods_popup_itm_w, null);
                return new CouponViewHolder(view);
            } else {
                View view = View.inflate(CartOrderActivity.this, R.layout.popupwind_nodata_itm, null);
                return new EmptyCouponViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The instanceof check skips binding when a no-data holder is passed in.
            if (coupons.size() > 0 && holder instanceof CouponViewHolder) {
                final OderJieshuanBean.CouponListBean couponListBean = coupons.get(position);
                ((CouponViewHolder) holder).priceText.setText("" + couponListBean.getFaceValue());

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                ((CouponViewHolder) holder).dateText.setText(simpleDateFormat.format(couponListBean.getExpireDate().getTime()));
                // INVISIBLE keeps the tick's space, so selected and unselected rows have the same
                // layout.
                if (couponListBean.isIsSelected()) {
                    ((CouponViewHolder) holder).selectImage.setVisibility(View.VISIBLE);
                } else {
                    ((CouponViewHolder) holder).selectImage.setVisibility(View.INVISIBLE);
                }

                // touch true marks a coupon that can't be chosen now; such rows are grey and a tap
                // only shows the out-of-range toast.
                if (couponListBean.isTouch()) {
                    ((CouponViewHolder) holder).itemLayout.setBackground(getResources().getDrawable(R.drawable.dc_bg_gray1));
                    ((CouponViewHolder) holder).priceText.setTextColor(getResources().getColor(R.color.tv_gray_min));
                    ((CouponViewHolder) holder).rmbText.setTextColor(getResources().getColor(R.color.tv_gray_min));
                    ((CouponViewHolder) holder).nameText.setTextColor(getResources().getColor(R.color.tv_gray_min));
                } else {
                    ((CouponViewHolder) holder).itemLayout.setBackground(getResources().getDrawable(R.drawable.dc_bg_red));
                    ((CouponViewHolder) holder).priceText.setTextColor(getResources().getColor(R.color.tv_red2));
                    ((CouponViewHolder) holder).rmbText.setTextColor(getResources().getColor(R.color.tv_red2));
                    ((CouponViewHolder) holder).nameText.setTextColor(getResources().getColor(R.color.tv_red2));
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (couponListBean.isTouch()) {
                            ToastUtils.showToast(CartOrderActivity.this, "超出了可用范围！");
                        } else {
                            // Deselecting subtracts the face value; below couponMaxReduce,
                            // unselected coupons within the cap are enabled again, otherwise they
                            // stay disabled. Example: cap 20, total 25, removing a 10 leaves 15,
                            // so unselected coupons up to 20 are enabled.
                            if (couponListBean.isIsSelected()) {
                                couponListBean.setIsSelected(false);
                                couponTotal -= couponListBean.getFaceValue();
                                if (couponTotal < couponMaxReduce) {
                                    for (int i = 0; i < coupons.size(); i++) {
                                        OderJieshuanBean.CouponListBean couponListBean1 = coupons.get(i);
                                        if (!couponListBean1.isIsSelected() && couponListBean1.getFaceValue() <= couponMaxReduce) {
                                            couponListBean1.setTouch(false);
                                        }
                                    }
                                } else {
                                    for (int i = 0; i < coupons.size(); i++) {
                                        OderJieshuanBean.CouponListBean couponListBean1 = coupons.get(i);
                                        if (!couponListBean1.isIsSelected() && couponListBean1.getFaceValue() <= couponMaxReduce) {
                                            couponListBean1.setTouch(true);
                                        }
                                    }
                                }
                            } else {
                                // Selecting adds the face value; once the total reaches
                                // couponMaxReduce, unselected coupons within the cap are disabled.
                                // Example: cap 20, total 10, adding a 10 gives 20 and disables the
                                // rest.
                                couponTotal += couponListBean.getFaceValue();
                                couponListBean.setIsSelected(true);
                                if (couponTotal >= couponMaxReduce) {
                                    for (int i = 0; i < coupons.size(); i++) {
                                        OderJieshuanBean.CouponListBean couponListBean1 = coupons.get(i);
                                        if (!couponListBean1.isIsSelected() && couponListBean1.getFaceValue() <= couponMaxReduce) {
                                            couponListBean1.setTouch(true);
                                        }
                                    }
                                }
                            }

                            // allPriceText is the popup's total field from showCouponPopup; the
                            // whole list is refreshed because other rows may have changed state.
                            allPriceText.setText("" + couponTotal);
                            couponAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // An empty list still yields one row, the no-data view.
            if (coupons.size() == 0) {
                return 1;
            } else {
                return coupons.size();
            }

        }
    }

    /**
     * Holds the views of one platform coupon row from discountgoods_popup_itm_w.
     */
    protected class CouponViewHolder extends RecyclerView.ViewHolder {
        protected ImageView selectImage;
        protected TextView rmbText, priceText, nameText, typeText, dateText;
        protected LinearLayout itemLayout;

        public CouponViewHolder(View view) {
            super(view);
            selectImage = ((ImageView) view.findViewById(R.id.discountruele_pup_itmxz));
            rmbText = ((TextView) view.findViewById(R.id.discountruele_pup_itmrmb));
            priceText = ((TextView) view.findViewById(R.id.discountruele_pup_itmprice));
            nameText = ((TextView) view.findViewById(R.id.discountruele_pup_itmname));
            typeText = ((TextView) view.findViewById(R.id.discountruele_pup_itmtype));
            dateText = ((TextView) view.findViewById(R.id.discountruele_pup_itmdate));
            itemLayout = (LinearLayout) view.findViewById(R.id.discountruele_pup_itmlinear);
        }

    }

    /**
     * Holder for the single no-data row shown when there are no platform coupons.
     */
    protected class EmptyCouponViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout noDataLayout;

        public EmptyCouponViewHolder(View view) {
            super(view);
            noDataLayout = ((RelativeLayout) view.findViewById(R.id.discountgoods_popupw_nodata));
        }

    }

    /**
     * Builds the platform coupon popup anew on each call with the cap, current total, rule text
     * and couponAdapter as its list. Confirm runs loadMaxIntegral and closes; the delete button
     * only closes, leaving toggled selections in place. The popup ignores outside touches and dims
     * the window to 0.5 until dismissed.
     */
    private void showCouponPopup() {
        couponPopupView = View.inflate(this, R.layout.discountcoupon_popupwind_layout, null);
        deleteLayout = (RelativeLayout) couponPopupView.findViewById(R.id.discountgoods_popupw_delete);
        couponRecycler = (RecyclerView) couponPopupView.findViewById(R.id.discountgoods_popupw_recycler);
        allPriceText = (TextView) couponPopupView.findViewById(R.id.discountgoods_popupw_allprice);
        maxPriceText = (TextView) couponPopupView.findViewById(R.id.discountgoods_popupw_maxprice);
        confirmText = (TextView) couponPopupView.findViewById(R.id.discountgoods_popupw_qd);
        ruleText = (TextView) couponPopupView.findViewById(R.id.tet_quan_guize);

        maxPriceText.setText("" + couponMaxReduce);
        allPriceText.setText("" + couponTotal);
        ruleText.setText(Html.fromHtml("订单金额<font color=\"#FFA019\">" + getmCouonRules() + "</font>"));

        couponPopup = new PopupWindow(couponPopupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                couponPopup.dismiss();
            }
        });
        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadMaxIntegral(pendingCoupon);
                couponPopup.dismiss();
            }
        });
        couponRecycler.setLayoutManager(new LinearLayoutManager(this));
        couponRecycler.setAdapter(couponAdapter);
        couponPopup.setAnimationStyle(R.style.popupwindowAnimation);
        couponPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
        ColorDrawable cd = new ColorDrawable(0x00FFFFFF);
        couponPopup.setBackgroundDrawable(cd);
        couponPopup.setOutsideTouchable(false);
        setWindowAlpha(0.5f);
        // Shown at the bottom centre of the window, using the rel_order_ptyh view for its window
        // token.
        couponPopup.showAtLocation((View) findViewById(R.id.rel_order_ptyh), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Sets the activity window's alpha; dims behind the coupon popup and restores 1 on dismiss.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = alpha;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Request codes 4 (add address) and 1 (pick address) both read an Address from EXTRA_DATA and
     * pass it to showAddress, which requests a new settlement; other codes and results are
     * ignored. onResume comes after this callback, so loadAddresses can still follow when
     * AppConfig.seleted is 0 or 2.
     */
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 4:
                if (resultCode == RESULT_OK) {
                    Address newAddress = (Address) data.getSerializableExtra("EXTRA_DATA");
                    showAddress(newAddress);
                }
                break;
            case 1:
                if (resultCode == RESULT_OK) {
                    Address address = (Address) data.getSerializableExtra("EXTRA_DATA");
                    showAddress(address);
                }
                break;
        }
    }

}
