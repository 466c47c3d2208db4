/*
 * Runs the takeaway checkout screen for one shop. It loads the user's delivery addresses, then a
 * server settlement for the chosen address, and shows goods, fees, discounts, coupons and two
 * optional deductions: account balance and points. loadSettle and applySettle fill the shared
 * fields goodsTotal, maxBalanceUse, usedYouDian and availableBalance, and the two toggle methods
 * turn those fields into payMoney and the split total labels. Choosing an address re-requests the
 * settlement, while a new delivery time or new coupons recompute it locally, through
 * onActivityResult (request codes 1101 to 1103) or the EventBus remark event. submitOrder
 * recomputes the cash due and asks for the pay password when it is zero; placeOrder then creates
 * the order and moves to online payment or to the result screen.
 */
package com.obdenix.uubaoku.module.catering.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.obdenix.uubaoku.api.UuApi;
import com.obdenix.uubaoku.holder.TitleHolder;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.catering.adapter.CateringAddressAdapter;
import com.obdenix.uubaoku.module.catering.adapter.CateringCoverAdapter;
import com.obdenix.uubaoku.module.catering.adapter.CateringOrderCartAdapter;
import com.obdenix.uubaoku.module.catering.adapter.CateringReachAdapter;
import com.obdenix.uubaoku.module.catering.model.CateringAddressBean;
import com.obdenix.uubaoku.module.catering.model.CateringPayOrder;
import com.obdenix.uubaoku.module.catering.model.CateringWaimaiOrderSettle;
import com.obdenix.uubaoku.module.catering.view.MaxHeightRecyclerView;
import com.obdenix.uubaoku.module.merchant.activity.MyGradeActivity;
import com.obdenix.uubaoku.module.my.activity.PayPwdSettingActivity;
import com.obdenix.uubaoku.module.newmain.view.OnViewClickListener;
import com.obdenix.uubaoku.navigation.CouponUtils;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ActivityUtil;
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
 * 外卖
 */
public class CateringTakeOutActivity extends BaseActivity {
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_set)
    LinearLayout llSet;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.img_catering_takeout_address)
    ImageView imgCateringTakeoutAddress;
    @BindView(R.id.tv_catering_takeout_nameandphone)
    TextView tvCateringTakeoutNameandphone;
    @BindView(R.id.tv_catering_takeout_noaddress)
    TextView tvCateringTakeoutNoaddress;
    @BindView(R.id.tv_catering_takeout_address)
    TextView tvCateringTakeoutAddress;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_catering_takeout_address)
    RelativeLayout rlCateringTakeoutAddress;
    @BindView(R.id.tv_catering_takeout_dianpuname)
    TextView tvCateringTakeoutDianpuname;
    @BindView(R.id.tv_catering_takeout_uppayscale)
    TextView tvCateringTakeoutUppayscale;
    @BindView(R.id.img_catering_takeout_reachtimetag)
    ImageView imgCateringTakeoutReachtimetag;
    @BindView(R.id.ll_catering_takeout_reachtime)
    RelativeLayout llCateringTakeoutReachtime;
    @BindView(R.id.tv_catering_takeout_reachtime)
    TextView tvCateringTakeoutReachtime;
    @BindView(R.id.tv_catering_takeout_covernum)
    TextView tvCateringTakeoutCovernum;
    @BindView(R.id.img_catering_takeout_covertag)
    ImageView imgCateringTakeoutCovertag;
    @BindView(R.id.rl_catering_takeout_cover)
    RelativeLayout rlCateringTakeoutCover;
    @BindView(R.id.rv_catering_takeout_goodinfo)
    RecyclerView rvCateringTakeoutGoodinfo;
    @BindView(R.id.ll_catering_takeout_distributionFee)
    LinearLayout llCateringTakeoutDistributionFee;
    @BindView(R.id.tv_catering_takeout_distributionFee)
    TextView tvCateringTakeoutDistributionFee;
    @BindView(R.id.tv_catering_takeout_distributionFeetotal)
    TextView tvCateringTakeoutDistributionFeetotal;
    @BindView(R.id.ll_catering_takeout_lunchboxFee)
    LinearLayout llCateringTakeoutLunchboxFee;
    @BindView(R.id.tv_catering_takeout_lunchboxFee)
    TextView tvCateringTakeoutLunchboxFee;

    @BindView(R.id.tv_catering_takeout_lunchboxFeetotal)
    TextView tvCateringTakeoutLunchboxFeetotal;


    @BindView(R.id.img_catering_takeout_remarktag)
    ImageView imgCateringTakeoutRemarktag;
    @BindView(R.id.tv_catering_takeout_remarkcontent)
    TextView tvCateringTakeoutRemarkcontent;
    @BindView(R.id.rl_catering_takeout_remark)
    RelativeLayout rlCateringTakeoutRemark;
    @BindView(R.id.tv_catering_takeout_reducetag)
    TextView tvCateringTakeoutReducetag;
    @BindView(R.id.tv_catering_takeout_reducetotal)
    TextView tvCateringTakeoutReducetotal;
    @BindView(R.id.rl_catering_takeout_reduce)
    RelativeLayout rlCateringTakeoutReduce;
    @BindView(R.id.tv_catering_takeout_alreadyreduce)
    TextView tvCateringTakeoutAlreadyreduce;
    @BindView(R.id.tv_catering_takeout_totalfront)
    TextView tvCateringTakeoutTotalfront;
    @BindView(R.id.tv_catering_takeout_totalback)
    TextView tvCateringTakeoutTotalback;
    @BindView(R.id.tv_catering_takeout_submit)
    TextView tvCateringTakeoutSubmit;
    @BindView(R.id.ll_catering_locale_tunhuojin)
    LinearLayout llCateringLocaleTunhuojin;
    @BindView(R.id.img_catering_takeout_checktunhuo)
    ImageView imgCateringTakeoutChecktunhuo;
    @BindView(R.id.tv_catering_takeout_tunhuobalance)
    TextView tvCateringTakeoutTunhuobalance;
    @BindView(R.id.tv_catering_takeout_reduceresult)
    TextView tvCateringTakeoutReduceresult;
    @BindView(R.id.ll_catering_locale_userinfo)
    LinearLayout llCateringLocaleUserinfo;
    @BindView(R.id.ll_catering_locale_youdian)
    LinearLayout llCateringLocaleYoudian;
    @BindView(R.id.img_catering_takeout_checkyoudian)
    ImageView imgCateringTakeoutCheckyoudian;
    @BindView(R.id.tv_catering_takeout_youdianbalance)
    TextView tvCateringTakeoutYoudianbalance;
    @BindView(R.id.tv_catering_takeout_youdian_percent)
    TextView tvCateringTakeoutYoudianPercent;
    @BindView(R.id.tv_catering_takeout_tunhuobalance_available)
    TextView tvCateringTakeoutTunhuobalanceAvailable;
    @BindView(R.id.tv_catering_takeout_youdianbalance_available)
    TextView tvCateringTakeoutYoudianbalanceAvailable;
    @BindView(R.id.ll_catering_locale_payway)
    LinearLayout llCateringLocalePayway;
    @BindView(R.id.iv_platform_coupon_arrow)
    ImageView ivPlatformCouponArrow;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.rl_platform)
    RelativeLayout rlPlatform;
    @BindView(R.id.iv_merchant_coupon_arrow)
    ImageView ivMerchantCouponArrow;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.tv_merchant_price)
    TextView tvMerchantPrice;
    @BindView(R.id.iv_right1)
    ImageView ivRight1;
    @BindView(R.id.rl_shop)
    RelativeLayout rlShop;
    @BindView(R.id.ll_catering_locale_gopay)
    LinearLayout llCateringLocaleGopay;
    @BindView(R.id.rel_share_zanwei)
    RelativeLayout relShareZanwei;
    @BindView(R.id.ll_share1)
    LinearLayout llShare1;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.text_cancel)
    TextView textCancel;
    @BindView(R.id.lay_include2)
    LinearLayout layInclude2;
    @BindView(R.id.ll_catering_takeout_goodinfo)
    LinearLayout llCateringTakeoutGoodinfo;
    @BindView(R.id.tv_platform_price)
    TextView tvPlatformPrice;
    @BindView(R.id.tv_platform)
    TextView tvPlatform;
    @BindView(R.id.ll_catering_takeout_toolbar)
    LinearLayout llCateringTakeoutToolbar;

    private UuApi dataManager = ServiceFactory.getShopApi();
    /**
     * Every network request in this screen goes through apiService: addresses, option lists,
     * settlement, arrival times, the points limit and both order-creation endpoints. Each call is
     * subscribed on the io scheduler, and its result is delivered on the Android main thread.
     */
    private CateringApi apiService = ServiceFactory.getConfigApi();

    private Context context;
    private String shopId;
    private String shopName;

    private List<CateringAddressBean> addressList;
    private List<String> reachTimes;
    private List<String> coverNums;
    private List<CateringWaimaiOrderSettle.GoodsListBean> goodsList;


    private CateringReachAdapter reachAdapter;
    private CateringAddressAdapter addressAdapter;
    private CateringCoverAdapter coverAdapter;
    private CateringOrderCartAdapter cartAdapter;
    private PopupWindow addressPopup;
    private PopupWindow reachTimePopup;
    private PopupWindow coverPopup;
    /**
     * orderSettle stays null until the first successful settlement response. submitOrder returns
     * early while it is null. The coupon click handlers, the delivery-time picker and
     * onActivityResult dereference it, so they need a loaded settlement.
     */
    private CateringWaimaiOrderSettle orderSettle;

    private DecimalFormat priceFormat = new DecimalFormat("0.00");
    /**
     * goodsTotal is the payable amount after reductions and fees, before balance or points.
     * loadSettle copies it from the settlement's order amount, and applySettle recomputes it as
     * goods minus reduction plus delivery and lunch-box fees.
     */
    private double goodsTotal;//订单总额

    /**
     * These two flags record whether the balance and points deductions are selected. Only the
     * toggle methods and the XOR step in applySettle change them, and submitOrder and placeOrder
     * read them to decide what to send.
     */
    private boolean useBalance = false;
    private boolean useYouDian = false;

    private double distributionFee;
    private double lunchBoxFee;
    private String arriveTime;

    /**
     * maxBalanceUse is the smaller of goodsTotal and the account balance. loadSettle also floors
     * it at zero. It is the balance deduction used when points are not selected.
     */
    private double maxBalanceUse;
    /**
     * usedYouDian is the points deduction in whole currency units; the matching point count is
     * this value times 100. For example, 3 means 300 points. Integer casts truncate fractions
     * wherever it is derived.
     */
    private int usedYouDian;
    private String addressId = "";//选中的地址id
    /**
     * peopleNum is assigned the index of the picked option in coverNums, not the option's text.
     * placeOrder turns the initial -1 into 1 before sending.
     */
    private int peopleNum = -1;//就餐人数

    /**
     * isOutRange is set only from the address editor's result and is read by loadSettle when
     * deciding whether to show the returned address.
     */
    private boolean isOutRange;//地址是否超出配送范围
    private double reduceAmount;//优惠的总额
    private String remark = "";//备注信息
    /**
     * payMoney is recomputed by each toggle, by refreshPayAmounts and by submitOrder. placeOrder
     * sends it, and its result handler uses it to choose between the online-payment screen and the
     * result screen.
     */
    private double payMoney = 0.00;//余额，余点抵扣之后的支付金额
    /**
     * availableBalance is the balance deduction used when points are also selected. It is reduced
     * so that balance plus points never exceeds goodsTotal (see loadSettle).
     */
    private double availableBalance = 0.00;//当前选择的余额数量
    private double amountAfterYouDian = 0.00;//使用余点之后的结算的总价格
    private boolean balanceExceeds = false;//余额加上余点相抵扣之后的金额 是否大于商品总额

    private boolean hasAddress;//用户是否有收货地址


    @Override
    protected int getLayoutId() {
        return R.layout.activity_catering_takeout;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The status bar text is switched to dark before anything else is set up.
        ActivityUtil.setStatusBarDarkFont(this, true);
        context = this;
        addressList = new ArrayList<>();
        reachTimes = new ArrayList<>();
        coverNums = new ArrayList<>();
        goodsList = new ArrayList<>();

        // shopId comes from the launching intent and is sent with the address, settlement,
        // arrival-time and order requests.
        shopId = getIntent().getStringExtra("");

        shopName = getIntent().getStringExtra("dianpuName");
        tvTitle.setText("");

        // The activity registers for EventBus so onMessageEvent1 can receive the remark text.
        // onDestroy unregisters it, and skipping that would leak the activity through the bus.
        EventBus.getDefault().register(this);

        // setListeners must run before loadData because it creates the adapters, and the load
        // callbacks call notifyDataSetChanged on them.
        setListeners();
        loadData();
    }

    @Override
    protected void onDestroy() {
        // The activity unregisters from EventBus before super.onDestroy, so no remark event
        // reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void loadData() {
        //加载数据
        showDialog();
        // The progress dialog shown here is hidden by loadSettle's callbacks, which loadAddresses
        // triggers whether the address request succeeds or fails.
        loadAddresses();
        // The option request runs in parallel with the address chain. Its type-2 branch fills
        // coverNums; the type-5 branch in loadOptions would fill reachTimes instead.
        loadOptions(2);//加载就餐人数选项
    }


    /**
     * This method receives the edited remark posted as a TitleHolder on the main thread. The full
     * text is kept for the order request, and the label shows at most ten characters: a
     * 15-character remark shows its first 10 followed by "...".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent1(TitleHolder titleHolder) {
        remark = titleHolder.getTitle();
        String shortRemark = remark.length()>10?remark.substring(0,10)+"...":remark;
        tvCateringTakeoutRemarkcontent.setText(shortRemark);
    }

    private void setListeners() {
        //显示店铺名称
        tvCateringTakeoutDianpuname.setText(shopName);

        // The adapters wrap the shared lists directly. Load callbacks clear and refill these same
        // list objects and then notify, so the lists must never be reassigned.
        reachAdapter = new CateringReachAdapter(context, reachTimes);
        addressAdapter = new CateringAddressAdapter(context, addressList);
        cartAdapter = new CateringOrderCartAdapter(context, goodsList);
        cartAdapter.setPriceType(1);//外卖
        coverAdapter = new CateringCoverAdapter(context, coverNums);

        // The pay-scale label opens MyGradeActivity with type 1.
        tvCateringTakeoutUppayscale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyGradeActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
        // The remark row opens the remark editor with the current text. The edited text comes back
        // through the EventBus handler onMessageEvent1, not through onActivityResult.
        rlCateringTakeoutRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CateringReamrkActivity.class);
                intent.putExtra("remark", remark);
                startActivity(intent);
            }
        });

        // Picking a cover option closes its popup, shows the option text and stores the option's
        // position in peopleNum.
        coverAdapter.setItemClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                coverPopup.dismiss();
                tvCateringTakeoutCovernum.setText(coverNums.get(position));
                peopleNum = position;
            }
        });

        // Picking an address shows its text, name and phone, stores its id and re-requests the
        // settlement so fees and reductions match that address.
        addressAdapter.setItemClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                addressPopup.dismiss();
                tvCateringTakeoutAddress.setText(addressList.get(position).getAdress());
                addressId = addressList.get(position).getAddressId() + "";
                tvCateringTakeoutNameandphone.setText(addressList.get(position).getConsignee() + "   " + addressList.get(position).getMobile());
                //每次选择地址时，清除地址列表的选中状态，选中当前选中地址，
                for (CateringAddressBean add : addressList) {
                    add.setSelected(false);
                }
                // The list is notified before the picked entry is flagged, so the flag on that
                // entry shows the next time the list binds.
                addressAdapter.notifyDataSetChanged();
                addressList.get(position).setSelected(true);
                // loadSettle sends the addressId field, which was assigned just above.
                loadSettle(addressId);
            }
        });

        // The tag on an address entry opens the address editor for that entry. It passes the
        // entry's id and uses request code 1103, the same code as adding, so onActivityResult
        // reloads everything either way.
        addressAdapter.setTagClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                Intent intent = new Intent(context, CateringAddAddressActivity.class);
                intent.putExtra("addressId", "" + addressList.get(position).getAddressId());
                intent.putExtra("", shopId);
                if (addressPopup.isShowing()) {
                    addressPopup.dismiss();
                }
                startActivityForResult(intent, 1103);
            }
        });

        // When the add-address icon is visible and the address text differs from the "please
        // select a delivery address" prompt, a toast is shown. Otherwise the arrival times for the
        // current address are fetched, and the popup opens when they arrive.
        llCateringTakeoutReachtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imgCateringTakeoutAddress.getVisibility() != View.GONE && !tvCateringTakeoutAddress.getText().toString().equals("请选择收货地址")) {
                    ToastUtils.showToast(context, "请先选择地址");
                } else {
                    loadReachTimes();
                }

            }
        });

        // The click depends on addressState, which loadSettle sets. State 0 (no addresses) goes
        // straight to the address editor. Any other value, including the initial -1, opens the
        // address picker popup.
        rlCateringTakeoutAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addressState == 0) {
                    Intent intent = new Intent(context, CateringAddAddressActivity.class);
                    intent.putExtra("", shopId);
                    startActivityForResult(intent, 1103);
                } else {
                    showAddressPopup();
                }
            }
        });

        rlCateringTakeoutCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCoverPopup();
            }
        });

        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CateringTakeOutActivity.this.finish();
            }
        });

        // The goods list uses a vertical linear layout backed by cartAdapter, which the settlement
        // responses refresh.
        rvCateringTakeoutGoodinfo.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvCateringTakeoutGoodinfo.setAdapter(cartAdapter);


        // throttleFirst keeps the first tap and drops further taps within one second, so a double
        // tap cannot flip the balance choice twice.
        RxView.clicks(llCateringLocaleTunhuojin)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        toggleTunhuoBalance();
                    }
                });


        RxView.clicks(llCateringLocaleYoudian)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        toggleYouDian();
                    }
                });

        // The same one-second throttle on submit keeps a quick second tap from starting a second
        // order request.
        RxView.clicks(tvCateringTakeoutSubmit)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        submitOrder();
                    }
                });

        // Nothing happens while the platform coupon summary label has no text. The coupon list
        // opens only when the settlement allows a non-zero coupon amount, and it receives the
        // list, that limit and catering type 2; the choice returns under request code 1101.
        RxHelper.debounceClick(rlPlatform, () -> {
            if (tvPlatformPrice.getText().equals("")) {
                return;
            }
            if (orderSettle.getMaxCouponMoney() != 0) {
                Intent intent = new Intent(context, PlatformCouponActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", orderSettle.getPlatformCouponList());
                bundle.putDouble("max_reduce", orderSettle.getMaxCouponMoney());
                bundle.putInt("catering_type", 2);
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 1101);
            }
        });
        // This handler opens the shop coupon list with catering type 2, and the choice returns
        // under request code 1102. It reads orderSettle, so it needs a loaded settlement.
        RxHelper.debounceClick(rlShop, () -> {
            Intent intent = new Intent(context, MerchantCouponActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", orderSettle.getShopCouponList());
            bundle.putInt("catering_type", 2);
            intent.putExtra("bundle", bundle);
            startActivityForResult(intent, 1102);
        });
    }

    /**
     * This method flips the balance deduction and recomputes payMoney from the current points
     * choice. The balance used is availableBalance when points are also on, or maxBalanceUse when
     * they are not. The total is then shown as integer part and fraction.
     */
    private void toggleTunhuoBalance() {
        if (!useBalance) {
            imgCateringTakeoutChecktunhuo.setBackgroundResource(R.drawable.img_seleted_y);
            useBalance = true;
            if (useYouDian) {
                // With both deductions on, the payment is goodsTotal minus points minus
                // availableBalance. For example, 45.6 - 3 - 42.6 = 0.0.
                payMoney = DoubleMath.subtract2(DoubleMath.subtract2(goodsTotal, usedYouDian), availableBalance);
                tvCateringTakeoutTunhuobalanceAvailable.setText(NumberFormatter.format(availableBalance));

            } else {
                // With balance only, the payment is goodsTotal minus maxBalanceUse. For example,
                // with goodsTotal 45.6 and balance 50, maxBalanceUse is 45.6 and the payment is
                // 0.0.
                payMoney = DoubleMath.subtract2(goodsTotal, maxBalanceUse);
                tvCateringTakeoutTunhuobalanceAvailable.setText(NumberFormatter.format(maxBalanceUse));

            }

        } else {
            imgCateringTakeoutChecktunhuo.setBackgroundResource(R.drawable.img_seleted_n);
            // When the balance is turned off, payMoney is first reset to the full total and then
            // reduced only by points when points are on.
            payMoney = goodsTotal;
            tvCateringTakeoutTunhuobalanceAvailable.setText("0.00");
            if (useYouDian) {
                payMoney = DoubleMath.subtract2(goodsTotal, usedYouDian);

            } else {
                payMoney = goodsTotal;

            }
            useBalance = false;

        }

        // The label is split from the double's string form at the first dot: 12.5 shows as "12"
        // and ".5", and 30.0 as "30" and ".0".
        tvCateringTakeoutTotalfront.setText(("" + payMoney).split("[.]")[0]);
        tvCateringTakeoutTotalback.setText("." + ("" + payMoney).split("[.]")[1]);
    }

    /**
     * This method flips the points deduction, recomputes payMoney with or without the balance, and
     * updates the points, balance and discount labels to match.
     */
    private void toggleYouDian() {
        if (!useYouDian) {
            imgCateringTakeoutCheckyoudian.setBackgroundResource(R.drawable.img_seleted_y);
            useYouDian = true;
            // The label shows points rather than currency: a usedYouDian of 3 shows as "300".
            tvCateringTakeoutYoudianbalanceAvailable.setText("" + (int) DoubleMath.multiply2(usedYouDian, 100));
            if (useBalance) {
                tvCateringTakeoutTunhuobalanceAvailable.setText(NumberFormatter.format(availableBalance));
                // When the balance is already on, adding points switches the balance from
                // maxBalanceUse to the smaller availableBalance, so that the two together do not
                // exceed goodsTotal.
                payMoney = DoubleMath.subtract2(DoubleMath.subtract2(goodsTotal, usedYouDian), availableBalance);

            } else {
                payMoney = DoubleMath.subtract2(goodsTotal, usedYouDian);
                tvCateringTakeoutTunhuobalanceAvailable.setText("0.00");
            }
            tvCateringTakeoutTotalfront.setText(("" + payMoney).split("[.]")[0]);
            tvCateringTakeoutTotalback.setText("." + ("" + payMoney).split("[.]")[1]);
            // The discount label adds the settlement reduction and the points deduction, for
            // example 5 + 3.
            tvCateringTakeoutAlreadyreduce.setText("" + DoubleMath.add2(orderSettle.getReduceMoney(), usedYouDian));

        } else {
            // When points are turned off, the balance part falls back to maxBalanceUse because
            // availableBalance applies only together with points.
            payMoney = goodsTotal;
            imgCateringTakeoutCheckyoudian.setBackgroundResource(R.drawable.img_seleted_n);
            useYouDian = false;
            tvCateringTakeoutYoudianbalanceAvailable.setText("0");
            if (useBalance) {
                payMoney = DoubleMath.subtract2(goodsTotal, maxBalanceUse);
                tvCateringTakeoutTunhuobalanceAvailable.setText(NumberFormatter.format(maxBalanceUse));

            } else {
                payMoney = goodsTotal;
                tvCateringTakeoutTunhuobalanceAvailable.setText("0.00");

            }

            tvCateringTakeoutTotalfront.setText(("" + payMoney).split("[.]")[0]);
            tvCateringTakeoutTotalback.setText("." + ("" + payMoney).split("[.]")[1]);
            tvCateringTakeoutAlreadyreduce.setText("" + orderSettle.getReduceMoney());

        }

    }

    /**
     * youDianPoints is set by placeOrder right before a request, from usedYouDian times 100, or to
     * "0" when points are off.
     */
    private String youDianPoints;//当前选中的余点数量，乘以100

    /**
     * balanceAmountUsed is the balance deduction sent with the order. submitOrder sets it from
     * maxBalanceUse or availableBalance depending on the points choice, and placeOrder forces it
     * to "0" when the balance is off.
     */
    private String balanceAmountUsed = "0";

    /**
     * 提交订单
     */
    private void submitOrder() {
        // Submitting needs a settlement response and a chosen address; otherwise the method shows
        // a toast or returns.
        if (orderSettle == null) return;

        if (addressId.equals("")) {
            ToastUtils.showToast(context, "请选择收货地址");
            return;
        }

        //现在需要使用余额余点之后的支付金额去选择是否跳到支付密码界面
        if (!useBalance && !useYouDian) {
            // The cash amount is recomputed here from the settlement's order amount, not from the
            // payMoney left on screen. Each of the four flag combinations subtracts the same
            // deductions as the toggle methods.
            payMoney = orderSettle.getOrderAmount();
        } else if (useBalance && !useYouDian) {
            balanceAmountUsed = "" + maxBalanceUse;
            payMoney = DoubleMath.subtract2(orderSettle.getOrderAmount(), maxBalanceUse);
        } else if (!useBalance && useYouDian) {
            payMoney = DoubleMath.subtract2(orderSettle.getOrderAmount(), usedYouDian);
        } else if (useBalance && useYouDian) {
            balanceAmountUsed = "" + availableBalance;
            payMoney = DoubleMath.subtract2(DoubleMath.subtract2(orderSettle.getOrderAmount(), usedYouDian), availableBalance);
        }

        // When nothing is left to pay in cash, balance and points cover the order, so the
        // pay-password popup is shown. Otherwise the order is created without a password.
        if (DoubleMath.isEqual(payMoney,0)) {
            //现金不用支付，弹出支付密码输入框
            Context baseContext = getBaseContext();
            View rootview = getWindow().getDecorView().getRootView();
            // The popup gets the decor root view and whether the user has set a pay password. Its
            // callbacks route to placeOrder with the encoded password, to the pay-password
            // settings screen, to save with an encoded code, and to sendCode for the
            // set-pay-password code type.
            PayPopup.getInstance(baseContext, rootview,App.getInstance().user.isSetPayPwd).setListener(new PayListener() {
                @Override
                public void onPasswordChanged(String pwd) {
                    placeOrder(StringUtils.encode(pwd));
                }

                @Override
                public void onCancel() {
                    Intent intent = new Intent(getBaseContext(), PayPwdSettingActivity.class);
                    startActivity(intent);
                }

                @Override
                public void onSubmit(String code, String phoneCode) {
                    save(StringUtils.encode(code), phoneCode);
                }

                @Override
                public void onGetCode() {
                    sendCode(App.getInstance().user.mobile, com.obdenix.uubaoku.model.uu.Enum.CodeType.SetPayPwd.value());
                }
            }).reshow();
        } else {
            // An empty password string makes placeOrder use the endpoint without a password.
            placeOrder("");
        }
    }

    /**
     * This method creates the order. It turns the flags into request strings, picks the endpoint
     * by whether a password was given, and on success opens online payment when cash is still due
     * or the result screen when it is not.
     */
    private void placeOrder(String pwd) {
        if (!useBalance) {
            balanceAmountUsed = "0";
        }
        if (useYouDian) {
            // Points are sent as a rounded count, for example usedYouDian 3 is sent as "300".
            youDianPoints = "" + Math.round(usedYouDian * 100);
        } else {
            youDianPoints = "0";
        }

        // When no cover option was picked, the order is sent for one person.
        if (peopleNum == -1) {
            peopleNum = 1;
        }

        // The dialog is hidden in both onError and handleResult of whichever request follows.
        showDialog();
        if (pwd.equals("")) {
            // This endpoint sends the settlement's order amount as the total, the first selected
            // shop coupon id and all selected platform coupon ids.
            apiService.createWaimaiOrder(App.user.userId, shopId, balanceAmountUsed,
                    youDianPoints, payMoney + "", orderSettle.getOrderAmount() + "",
                    reduceAmount + "", addressId + "", lunchBoxFee + "", distributionFee + "",
                    arriveTime, peopleNum + "", remark, CouponUtils.getFirstSelectedCouponId(orderSettle.getShopCouponList()), CouponUtils.getSelectedCouponIds(orderSettle.getPlatformCouponList()))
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
                            ResponseModel<CateringPayOrder> responseModel = (ResponseModel<CateringPayOrder>) o;
                            handleResult(responseModel);
                        }

                        private void handleResult(ResponseModel<CateringPayOrder> responseModel) {
                            hideDialog();
                            // Status code 1 means the order was created. Any other status shows
                            // the server message and leaves the user on this screen.
                            if (responseModel.getCodeStatus() == 1) {
                                //状态码为1时跳转到下个界面

                                if (payMoney != 0) {
                                    // The order number and pay number from the response are passed
                                    // to the online-payment screen with the cash amount, the shop
                                    // name and the people count.
                                    String orderNo = responseModel.data.getOrderNo();
                                    String payNo = responseModel.data.getPayNo();
                                    Intent intent = new Intent(context, CateringOnlinePayActivity.class);
                                    intent.putExtra("orderNo", orderNo);
                                    intent.putExtra("payNo", payNo);
                                    intent.putExtra("payMoney", payMoney + "");
                                    intent.putExtra("shopName", shopName);
                                    intent.putExtra("peopleNum", peopleNum);
                                    intent.putExtra("type", 1);
                                    startActivity(intent);
                                    // finish closes the checkout, so going back from payment does
                                    // not return to an order that was already created.
                                    finish();
                                } else {
                                    String orderNo = responseModel.data.getOrderNo();
                                    Intent intent = new Intent(context, CateringPayResultActivity.class);
                                    intent.putExtra("orderNo", orderNo);
                                    intent.putExtra("", shopId);
                                    intent.putExtra("type", 1);
                                    startActivity(intent);
                                    finish();
                                }
                            } else {
                                ToastUtils.showToast(context, responseModel.getMessage());
                            }
                        }
                    });
        } else {
            // The password endpoint sends a total computed here as goods minus reduceAmount plus
            // the delivery and lunch-box fees. For example, 20 - 5 + 3 + 2 = 20.
            apiService.createWaimaiOrderWithPayPwd(App.user.userId, shopId, balanceAmountUsed,
                    youDianPoints, payMoney + "", (DoubleMath.add2(DoubleMath.add2(DoubleMath.subtract2(orderSettle.getGoodsAmount(), reduceAmount), distributionFee), lunchBoxFee)) + "",
                    reduceAmount + "", pwd, addressId + "", lunchBoxFee + "", distributionFee + "", arriveTime, peopleNum + "", remark, CouponUtils.getFirstSelectedCouponId(orderSettle.getShopCouponList()), CouponUtils.getSelectedCouponIds(orderSettle.getPlatformCouponList()))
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
                            ResponseModel<CateringPayOrder> responseModel = (ResponseModel<CateringPayOrder>) o;
                            handleResult(responseModel);
                        }

                        private void handleResult(ResponseModel<CateringPayOrder> responseModel) {
                            hideDialog();
                            // On success it takes the same two routes as the endpoint without a
                            // password, choosing by whether payMoney is non-zero.
                            if (responseModel.getCodeStatus() == 1) {
                                //状态码为1时跳转到下个界面
                                if (payMoney != 0) {
                                    String orderNo = responseModel.data.getOrderNo();
                                    String payNo = responseModel.data.getPayNo();
                                    Intent intent = new Intent(context, CateringOnlinePayActivity.class);
                                    intent.putExtra("type", 1);
                                    intent.putExtra("orderNo", orderNo);
                                    intent.putExtra("payNo", payNo);
                                    intent.putExtra("payMoney", payMoney + "");
                                    intent.putExtra("shopName", shopName);
                                    intent.putExtra("peopleNum", peopleNum);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    String orderNo = responseModel.data.getOrderNo();
                                    Intent intent = new Intent(context, CateringPayResultActivity.class);
                                    intent.putExtra("orderNo", orderNo);
                                    intent.putExtra("", shopId);
                                    intent.putExtra("type", 1);
                                    startActivity(intent);
                                    finish();
                                }
                            } else {
                                ToastUtils.showToast(context, responseModel.getMessage());
                            }
                        }
                    });
        }

    }

    private void loadAddresses() {
        // This method fetches the user's addresses for this shop and then requests the settlement,
        // so the settlement can mark the matching entry as selected.
        apiService.getAddressList(App.user.userId, shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A failed address request still loads the settlement, so goods and fees
                        // appear without an address.
                        loadSettle("");
                    }

                    @Override
                    public void onNext(Object o) {
                        ResponseModel<ArrayList<CateringAddressBean>> responseModel = (ResponseModel<ArrayList<CateringAddressBean>>) o;
                        handleResult(responseModel);
                    }

                    private void handleResult(ResponseModel<ArrayList<CateringAddressBean>> responseModel) {
                        if (responseModel.getCodeStatus() == 1) {
                            addressList.clear();
                            addressList.addAll(responseModel.data);
                            // The first entry is preselected only when it is the default address
                            // and is within the delivery range (isOutRange 0).
                            if (!addressList.isEmpty() && addressList.get(0).getIsDefault() == 1 && addressList.get(0).getIsOutRange() == 0) {
                                tvCateringTakeoutAddress.setText(addressList.get(0).getAdress());
                                addressId = addressList.get(0).getAddressId() + "";
                                tvCateringTakeoutNameandphone.setText(addressList.get(0).getConsignee() + "   " + addressList.get(0).getMobile());
                                for (CateringAddressBean add : addressList) {
                                    add.setSelected(false);
                                }
                            }
                            // The prompt reads "select" when the user has addresses and "add" when
                            // the list is empty. hasAddress is set only in the non-empty case.
                            if (responseModel.data.size() > 0) {
                                tvCateringTakeoutNoaddress.setText("选择收货地址");
                                hasAddress = true;
                                addressAdapter.notifyDataSetChanged();
                            } else {
                                tvCateringTakeoutNoaddress.setText("新增收货地址");
                            }

                            // The settlement is requested with whatever addressId now holds: the
                            // default address's id, or the previous value when nothing was
                            // preselected.
                            loadSettle(addressId);
                        }
                    }
                });
    }

    /**
     * 加载选项
     */
    private void loadOptions(int type) {
        // This method fetches one option list by type and stores type 5 as reach times and type 2
        // as cover options. Failures and non-1 status codes leave the lists unchanged.
        apiService.getWaiMaiConfig(type + "")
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
                        ResponseModel<ArrayList<String>> responseModel = (ResponseModel<ArrayList<String>>) o;
                        handleResult(responseModel);
                    }

                    private void handleResult(ResponseModel<ArrayList<String>> responseModel) {
                        if (responseModel.getCodeStatus() == 1) {
                            if (type == 5) {
                                reachTimes.clear();
                                reachTimes.addAll(responseModel.data);
                                reachAdapter.notifyDataSetChanged();
                            }
                            if (type == 2) {
                                coverNums.clear();
                                coverNums.addAll(responseModel.data);
                                coverAdapter.notifyDataSetChanged();

                            }
                        }
                    }
                });
    }

    /**
     * This method shows the delivery-time list at the bottom of the screen. Choosing an entry sets
     * arriveTime and, when that entry's delivery fee differs, recomputes the order amount and
     * re-requests the points limit.
     */
    private void showReachTimePopup() {
        ViewGroup vg = (ViewGroup) findViewById(android.R.id.content);
        // The popup is anchored to the first child of the content frame, which is the activity's
        // inflated layout.
        View viewRoot = vg.getChildAt(0);

        View view = LayoutInflater.from(context).inflate(R.layout.item_pop_reachtime, null);
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.rv_pop_catering_takeout_reachtime);
        TextView tvReachtimeWeek = (TextView) view.findViewById(R.id.tv_pop_catering_takeout_reachtime_week);
        Button btnCancel = (Button) view.findViewById(R.id.btn_pop_catering_cancel);

        rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(reachAdapter);

        // The click listener is reattached on every show, and reachTimePopup is replaced below, so
        // the listener always dismisses the current popup.
        reachAdapter.setOnItemClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                // Entry 0 uses the settlement's estimated arrival time, cut at the first dot with
                // its last three characters removed. Other entries use the text before the comma.
                if (position == 0) {
                    arriveTime = orderSettle.getArriveAboutTime().split("[.]")[0].split("")[1];
                    arriveTime = arriveTime.substring(0, arriveTime.length() - 3);
                    tvCateringTakeoutReachtime.setText(arriveTime + "");
                } else {
                    arriveTime = reachTimes.get(position).split(",")[0];
                    tvCateringTakeoutReachtime.setText(arriveTime + "");

                }
                // The part after the comma is parsed as that slot's delivery fee. For example, an
                // entry "12:30,5" gives the time "12:30" and the fee 5.0.
                double dis = Double.valueOf(reachTimes.get(position).split(",")[1]);
                // When the fee is unchanged, the amounts stay as they are and the popup just
                // closes.
                if (dis == distributionFee) {
                    reachTimePopup.dismiss();
                } else {
                    orderSettle.setDistributionFee(dis);
                    // The new order amount is fee plus lunch box plus goods minus reduction. For
                    // example, 5 + 2 + 20 - 3 = 24. It is written back into orderSettle so later
                    // recomputation starts from it.
                    orderSettle.setOrderAmount(DoubleMath.subtract2(DoubleMath.add2(DoubleMath.add2(dis, lunchBoxFee), orderSettle.getGoodsAmount()), orderSettle.getReduceMoney()));
                    // distributionFee is updated before loadMaxYouDian, whose response runs
                    // applySettle and reads the fee from orderSettle.
                    distributionFee = dis;
                    //配送费变化后重新获取可用余点
                    loadMaxYouDian("" + orderSettle.getOrderAmount());
                    reachTimePopup.dismiss();
                }
            }
        });

        // The popup is created focusable at full width. The window is dimmed to 0.3 while it
        // shows, and the dismiss listener below restores full opacity.
        reachTimePopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // measure(0, 0) measures the content view without constraints before the popup is shown.
        view.measure(0, 0);

        reachTimePopup.setFocusable(true);
        setWindowAlpha(0.3f);
        reachTimePopup.setOutsideTouchable(false);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reachTimePopup.dismiss();
            }
        });
        reachTimePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
        // A background drawable is set so the PopupWindow handles dismissal through its own
        // background touch and key handling.
        reachTimePopup.setBackgroundDrawable(new BitmapDrawable());
        reachTimePopup.showAtLocation(viewRoot, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    /**
     * This method asks the server for the most points usable on the given order amount and then
     * re-renders the settlement through applySettle.
     */
    private void loadMaxYouDian(String orderAmount) {
        showDialog();
        // subscribeOn applies wherever it sits in an RxJava chain, so the request still runs on io
        // and the result arrives on the main thread.
        apiService.getMaxYouDian(App.user.userId, orderAmount)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        ToastUtils.showToast(context,"网络加载出错");
                    }

                    @Override
                    public void onNext(Object o) {
                        ResponseModel<Integer> responseModel = (ResponseModel<Integer>) o;
                        handleResult(responseModel);
                    }

                    private void handleResult(ResponseModel<Integer> responseModel) {
                        hideDialog();
                        if (responseModel.getCodeStatus() == 1) {
                            // The response is a point count, converted to whole currency units by
                            // dividing by 100 and truncating: 350 points become 3.
                            usedYouDian = (int) DoubleMath.divideDefault(responseModel.data.intValue(),100);
                            // The converted value is stored in the settlement's points limit, and
                            // applySettle then recomputes goodsTotal, the balance and points
                            // limits and the labels from it.
                            orderSettle.setUseMaxYouDian(usedYouDian);
                            applySettle(orderSettle);
                        } else {
                            ToastUtils.showToast(context,responseModel.getMessage());
                        }
                    }
                });
    }


    /**
     * This method builds the address picker popup around addressAdapter. It offers closing, adding
     * a new address (request 1103) and picking an entry, and picking is handled by the adapter
     * listener set in setListeners.
     */
    private void showAddressPopup() {
        ViewGroup vg = (ViewGroup) findViewById(android.R.id.content);
        View viewRoot = vg.getChildAt(0);

        View view = LayoutInflater.from(context).inflate(R.layout.item_pop_address, null);
        RelativeLayout rlTitle = (RelativeLayout) view.findViewById(R.id.rl_item_pop_address_title);
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.rv_item_pop_address);
        RelativeLayout rlCancel = (RelativeLayout) view.findViewById(R.id.rl_item_pop_address_cancel);

        // Tapping the title area only dismisses the popup.
        rlTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressPopup.dismiss();
            }
        });

        // The bottom row closes the popup and opens the address editor. Its result comes back
        // under request code 1103 and triggers a full reload.
        rlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addressPopup.isShowing()) {
                    addressPopup.dismiss();
                }
                Intent intent = new Intent(context, CateringAddAddressActivity.class);
                intent.putExtra("", shopId);
                startActivityForResult(intent,1103);
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(addressAdapter);
        // The window is dimmed before the popup is created; its dismiss listener restores the
        // opacity.
        setWindowAlpha(0.3f);
        addressPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        view.measure(0, 0);
        addressPopup.setFocusable(true);
        addressPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
        addressPopup.setOutsideTouchable(false);
        addressPopup.setBackgroundDrawable(new BitmapDrawable());


        addressPopup.showAtLocation(viewRoot, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    //改变界面的透明度
    public void setWindowAlpha(float alpha) {
        // Changing alpha on the activity window's attributes dims or restores the whole screen
        // behind a popup. Each popup's dismiss listener calls this with 1f to undo the 0.3 set
        // when it opens.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = alpha;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * This method shows the cover-count options from coverAdapter in a bottom popup. Picking an
     * option is handled by the adapter listener from setListeners, which also dismisses it.
     */
    private void showCoverPopup() {
        ViewGroup vg = (ViewGroup) findViewById(android.R.id.content);
        View viewRoot = vg.getChildAt(0);

        View view = LayoutInflater.from(context).inflate(R.layout.item_pop_cover, null);

        MaxHeightRecyclerView rv = (MaxHeightRecyclerView) view.findViewById(R.id.rv_item_pop_cover);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_item_pop_cover_cancel);
        // coverPopup is recreated on each show, and the adapter's item listener dismisses
        // whichever instance is current.
        coverPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        view.measure(0, 0);

        rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(coverAdapter);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coverPopup.dismiss();
            }
        });
        setWindowAlpha(0.3f);
        coverPopup.setFocusable(true);
        coverPopup.setOutsideTouchable(false);
        coverPopup.setBackgroundDrawable(new BitmapDrawable());

        coverPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
        coverPopup.showAtLocation(viewRoot, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }


    /**
     * couponTotal is set in onActivityResult from the combined platform and shop coupon discount,
     * and refreshPayAmounts uses it for the discount label.
     */
    private double couponTotal;//用户已经选择的优惠券金额

    /**
     * 结算
     */
    private void loadSettle(String addressId) {
        // This method requests the settlement for the shop and address and rebuilds all amounts
        // from it. The request sends the addressId field, so the method's parameter does not
        // change what is queried.
        showDialog();
        apiService.getWaimaiOrderSettle(App.user.userId, shopId, this.addressId)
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
                        ResponseModel<CateringWaimaiOrderSettle> responseModel = (ResponseModel<CateringWaimaiOrderSettle>) o;
                        handleResult(responseModel);
                    }

                    private void handleResult(ResponseModel<CateringWaimaiOrderSettle> responseModel) {
                        hideDialog();
                        if (responseModel.getCodeStatus() == 1) {
                            // The whole response replaces orderSettle, so coupon choices and fee
                            // changes made locally are dropped on each reload.
                            orderSettle = responseModel.data;
                            goodsList.clear();
                            goodsList.addAll(responseModel.data.getGoodsList());
                            cartAdapter.notifyDataSetChanged();

                            // The fees and the arrival time come from the settlement. The time is
                            // cut at the first dot and its last three characters are removed
                            // before display.
                            distributionFee = responseModel.data.getDistributionFee();
                            lunchBoxFee = responseModel.data.getLunchBoxFee();
                            arriveTime = orderSettle.getArriveAboutTime().split("[.]")[0].split("")[1];
                            arriveTime = arriveTime.substring(0, arriveTime.length() - 3);
                            tvCateringTakeoutReachtime.setText(arriveTime + "");

                            //设置标签文字样式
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
                            SpanUtils.with(tvCateringTakeoutReducetag)
                                    .append("")
                                    .setForegroundColor(Color.parseColor(""))
                                    .append("")
                                    .setForegroundColor(Color.parseColor(""))
                                    .create();

                            //显示地址信息
                            if (!responseModel.data.getAddress().equals("") && !isOutRange) {
                                // The returned address is shown only when it is non-empty and the
                                // last address edit did not report it as out of range.
                                tvCateringTakeoutAddress.setVisibility(View.VISIBLE);
                                tvCateringTakeoutAddress.setText(responseModel.data.getAddress());
                                tvCateringTakeoutNameandphone.setVisibility(View.VISIBLE);
                                imgCateringTakeoutAddress.setVisibility(View.GONE);
                                // The settlement's address id replaces the local one, so the order
                                // is placed for the address the server settled.
                                CateringTakeOutActivity.this.addressId = orderSettle.getAddressId() + "";


                                for (CateringAddressBean add : addressList) {
                                    // The id string is parsed back to an int to flag the matching
                                    // entries in the picker list.
                                    if (Integer.valueOf(CateringTakeOutActivity.this.addressId) == add.getAddressId()) {
                                        add.setSelected(true);
                                    }
                                }
                                tvCateringTakeoutNoaddress.setVisibility(View.GONE);
                                tvCateringTakeoutNameandphone.setText(responseModel.data.getConsignee() + "    " + responseModel.data.getMobile());
                                addressAdapter.notifyDataSetChanged();
                                // addressState drives the address row click: any non-zero value
                                // opens the picker.
                                addressState = 2;//有地址 且在配送范围之内
                            } else {
                                // Without a usable address the state becomes 1 when the user has
                                // addresses and 0 when the list is empty; 0 sends the next tap
                                // straight to the editor.
                                if (addressList.size() > 0) {
                                    addressState = 1;//有收货地址 但是都在配送范围之外
                                } else {
                                    addressState = 0;//没有收货地址
                                }
                                tvCateringTakeoutAddress.setVisibility(View.GONE);
                                tvCateringTakeoutNameandphone.setVisibility(View.GONE);
                                imgCateringTakeoutAddress.setVisibility(View.VISIBLE);
                                tvCateringTakeoutNoaddress.setVisibility(View.VISIBLE);
                                tvCateringTakeoutReachtime.setText("");


                            }
                            //商家优惠
                            reduceAmount = responseModel.data.getReduceMoney();

                            // The reduction is capped at goods plus lunch box plus delivery. For
                            // example, 20 + 2 + 3 = 25 caps a reduction of 30 at 25.
                            if (reduceAmount >= DoubleMath.add2(orderSettle.getGoodsAmount(), DoubleMath.add2(orderSettle.getLunchBoxFee(), orderSettle.getDistributionFee()))) {
                                reduceAmount = DoubleMath.add2(orderSettle.getGoodsAmount(), DoubleMath.add2(orderSettle.getLunchBoxFee(), orderSettle.getDistributionFee()));
                            }

                            tvCateringTakeoutDistributionFeetotal.setText("" + distributionFee);

                            arriveAboutTime = responseModel.data.getArriveAboutTime().split("[.]")[0].replace("", " ");
                            tvCateringTakeoutLunchboxFeetotal.setText("" + lunchBoxFee);
                            // Here goodsTotal is the server's order amount, whereas applySettle
                            // derives it from its parts.
                            goodsTotal = orderSettle.getOrderAmount();

                            // The promotion row is shown only when the settlement has a promotion
                            // with a positive reduction.
                            if (responseModel.data.getPromotion() != null && responseModel.data.getPromotion().getReduceMoney() > 0) {
                                tvCateringTakeoutReducetotal.setText("" + responseModel.data.getPromotion().getReduceMoney());
                                rlCateringTakeoutReduce.setVisibility(View.VISIBLE);
                            } else {
                                rlCateringTakeoutReduce.setVisibility(View.GONE);
                            }

                            // The platform coupon summary is bounded by the maximum coupon amount;
                            // the shop summary has no limit.
                            CouponUtils.showCouponSummaryWithLimit(orderSettle.PlatformCouponList, tvPlatformPrice, orderSettle.getMaxCouponMoney());
                            CouponUtils.showCouponSummary(orderSettle.ShopCouponList, tvMerchantPrice);

                            // The usable share is shown as a percentage rounded to two decimals,
                            // so a share of 0.15 shows as 15 percent.
                            tvCateringTakeoutYoudianPercent.setText("您订单总额的" + DoubleMath.roundDouble(responseModel.data.getYouDianPercent() * 100, 2) + "%可用优点支付;");

                            tvCateringTakeoutReduceresult.setText("" + goodsTotal);

                            double percent = responseModel.data.getYouDianPercent();

                            String tunhuoStr = "" + NumberFormatter.format(orderSettle.getBalance()) + "";
                            SpannableString tunhuoSp = new SpannableString(tunhuoStr);
                            tunhuoSp.setSpan(new ForegroundColorSpan(Color.parseColor("")), 4, tunhuoStr.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            tvCateringTakeoutTunhuobalance.setText(tunhuoSp);

                            String youdianStr = "" + orderSettle.getYouDian() + "";
                            SpannableString youdianSp = new SpannableString(youdianStr);
                            youdianSp.setSpan(new ForegroundColorSpan(Color.parseColor("")), 5, youdianStr.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvCateringTakeoutYoudianbalance.setText(youdianSp);

                            // The balance deduction is capped at the order total and then floored
                            // at zero. For example, goodsTotal 45.6 with balance 50 gives 45.6,
                            // and a negative balance gives 0.
                            if (goodsTotal < responseModel.data.getBalance()) {
                                maxBalanceUse = goodsTotal;
                            } else {
                                maxBalanceUse = responseModel.data.getBalance();
                            }
                            if (maxBalanceUse < 0){
                                maxBalanceUse = 0;
                            }

                            // The points limit is the order total times the share, truncated to
                            // whole units, and it is used only if the user holds enough points.
                            // For example, 45.6 × 0.1 = 4.56 gives 4; with 350 points, 400 > 350,
                            // so usedYouDian becomes 350/100 truncated, which is 3.
                            int maxYouDian = (int) DoubleMath.multiply2(goodsTotal, percent);
                            if (maxYouDian * 100 <= responseModel.data.getYouDian()) {
                                usedYouDian = maxYouDian;
                            } else {
                                usedYouDian = (int) DoubleMath.divideDefault(responseModel.data.getYouDian(), 100);
                            }

                            // The result is further capped by the settlement's points limit
                            // divided by 100 whenever usedYouDian×100 reaches that limit.
                            usedYouDian = (usedYouDian*100 >= orderSettle.getUseMaxYouDian())?orderSettle.getUseMaxYouDian()/100:usedYouDian;
                            // When balance plus points exceed the total, the balance used together
                            // with points is trimmed. For example, 45.6 + 3 > 45.6 gives
                            // availableBalance = 45.6 - 3 = 42.6.
                            if (DoubleMath.add2(maxBalanceUse, usedYouDian) > goodsTotal) {
                                balanceExceeds = true;
                                //说明当选的最大余额加上余点已经超过了商品总额,此时需要先对余额进行重置，让其等于账户余额与余点抵扣之后的商品总额做比较
                                availableBalance = DoubleMath.subtract2(goodsTotal, usedYouDian);
                            } else {
                                balanceExceeds = false;
                                //同时当选的最大余额小于余点抵扣之后的商品总额，说明余额支付当前能够使用的部分还是没有超过商品总额，重置availableBalance
                                availableBalance = maxBalanceUse;
                            }

                            amountAfterYouDian = DoubleMath.subtract2(goodsTotal, usedYouDian);

                            // Both flags are cleared and then both toggles run, so every fresh
                            // settlement starts with points and balance selected. The balance
                            // toggle runs second, so the final payMoney uses both deductions.
                            useYouDian = false;
                            useBalance = false;

                            toggleYouDian();
                            toggleTunhuoBalance();

                        } else {
                            ToastUtils.showToast(context, responseModel.getMessage());
                        }
                    }
                });
    }

    /**
     * This method re-renders a settlement changed locally, after a fee, points-limit or coupon
     * change, without a network call. It recomputes goodsTotal and the limits and keeps the user's
     * current deduction choices.
     */
    private void applySettle(CateringWaimaiOrderSettle orderSettle) {
        // The goods list is refilled in place so cartAdapter, which holds the same list, sees the
        // change.
        goodsList.clear();
        goodsList.addAll(orderSettle.getGoodsList());
        cartAdapter.notifyDataSetChanged();

        distributionFee = orderSettle.getDistributionFee();
        lunchBoxFee = orderSettle.getLunchBoxFee();
        //显示地址信息
        if (!orderSettle.getAddress().equals("")) {
            // Unlike loadSettle, this method shows any non-empty address without checking
            // isOutRange and leaves addressState unchanged.
            tvCateringTakeoutAddress.setVisibility(View.VISIBLE);
            tvCateringTakeoutAddress.setText(orderSettle.getAddress());
            tvCateringTakeoutNameandphone.setVisibility(View.VISIBLE);
            imgCateringTakeoutAddress.setVisibility(View.GONE);
            addressId = orderSettle.getAddressId() + "";


            tvCateringTakeoutNoaddress.setVisibility(View.GONE);
            tvCateringTakeoutNameandphone.setText(orderSettle.getConsignee() + "    " + orderSettle.getMobile());
        } else {
            tvCateringTakeoutAddress.setVisibility(View.GONE);
            tvCateringTakeoutNameandphone.setVisibility(View.GONE);
            imgCateringTakeoutAddress.setVisibility(View.VISIBLE);
            tvCateringTakeoutNoaddress.setVisibility(View.VISIBLE);
            tvCateringTakeoutReachtime.setText("");

        }
        // The cap is the same as in loadSettle and keeps reduceAmount at or below goods plus lunch
        // box plus delivery.
        if (reduceAmount >= DoubleMath.add2(orderSettle.getGoodsAmount(), DoubleMath.add2(orderSettle.getLunchBoxFee(), orderSettle.getDistributionFee()))) {
            reduceAmount = DoubleMath.add2(orderSettle.getGoodsAmount(), DoubleMath.add2(orderSettle.getLunchBoxFee(), orderSettle.getDistributionFee()));

        }

        tvCateringTakeoutDistributionFeetotal.setText("" + distributionFee);
        tvCateringTakeoutLunchboxFeetotal.setText("" + lunchBoxFee);


        // goodsTotal is rebuilt from its parts. For example, 20 - 5 + 3 + 2 = 20.
        goodsTotal = DoubleMath.add2(DoubleMath.add2(DoubleMath.subtract2(orderSettle.getGoodsAmount(), orderSettle.getReduceMoney()), orderSettle.getDistributionFee()), orderSettle.getLunchBoxFee());

        if (orderSettle.getPromotion() != null && orderSettle.getPromotion().getReduceMoney() > 0) {
            tvCateringTakeoutReducetotal.setText("" + orderSettle.getPromotion().getReduceMoney());
            rlCateringTakeoutReduce.setVisibility(View.VISIBLE);
        } else {

            rlCateringTakeoutReduce.setVisibility(View.GONE);
        }


        tvCateringTakeoutYoudianPercent.setText("您订单总额的" + DoubleMath.roundDouble(orderSettle.getYouDianPercent() * 100, 2) + "%可用优点支付;");

        tvCateringTakeoutReduceresult.setText("" + goodsTotal);

        double percent = orderSettle.getYouDianPercent();

        String tunhuoStr = "" + orderSettle.getBalance() + "";
        SpannableString tunhuoSp = new SpannableString(tunhuoStr);
        tunhuoSp.setSpan(new ForegroundColorSpan(Color.parseColor("")), 4, tunhuoStr.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvCateringTakeoutTunhuobalance.setText(tunhuoSp);

        String youdianStr = "" + orderSettle.getYouDian() + "";
        SpannableString youdianSp = new SpannableString(youdianStr);
        youdianSp.setSpan(new ForegroundColorSpan(Color.parseColor("")), 5, youdianStr.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCateringTakeoutYoudianbalance.setText(youdianSp);

        // Unlike loadSettle, this cap on the balance has no zero floor and also writes the label
        // directly.
        if (goodsTotal < orderSettle.getBalance()) {
            tvCateringTakeoutTunhuobalanceAvailable.setText("" + goodsTotal);
            maxBalanceUse = goodsTotal;

        } else {
            tvCateringTakeoutTunhuobalanceAvailable.setText("" + orderSettle.getBalance());
            maxBalanceUse = orderSettle.getBalance();

        }

        int maxYouDian = (int) DoubleMath.multiply2(goodsTotal, percent);
        if (maxYouDian * 100 <= orderSettle.getYouDian()) {
            // The points label shows the point count, for example a limit of 4 shows "400".
            tvCateringTakeoutYoudianbalanceAvailable.setText("" + Math.round(maxYouDian*100));
            usedYouDian = maxYouDian;
        } else {
            usedYouDian = (int) DoubleMath.divideDefault(orderSettle.getYouDian(),100);
            tvCateringTakeoutYoudianbalanceAvailable.setText("" + DoubleMath.multiply2(usedYouDian,100));
        }

        // This check repeats loadSettle's trim so that points plus the balance used with them stay
        // within the new goodsTotal.
        if (DoubleMath.add2(maxBalanceUse,usedYouDian) > goodsTotal) {
            balanceExceeds = true;
            //说明当选的最大余额加上余点已经超过了商品总额,此时需要先对余额进行重置，让其等于账户余额与余点抵扣之后的商品总额做比较
            availableBalance = DoubleMath.subtract2(goodsTotal, usedYouDian);
        } else {
            balanceExceeds = false;
            //同时当选的最大余额小于余点抵扣之后的商品总额，说明余额支付当前能够使用的部分还是没有超过商品总额，重置availableBalance
            availableBalance = maxBalanceUse;
        }

        // Each flag is flipped here, and each toggle below flips it back, so the user's choices
        // survive while payMoney and the labels are recomputed. If both were on, the balance
        // toggle first sees points off and the points toggle then applies both.
        useBalance ^= true;
        useYouDian ^= true;
        SpanUtils.with(tvDiscount)
                .append("")
                .setForegroundColor(Color.parseColor(""))
                .append(""+NumberFormatter.format(reduceAmount))
                .setForegroundColor(Color.parseColor(""))
                .append("")
                .setForegroundColor(Color.parseColor(""))
                .create();
        toggleTunhuoBalance();
        toggleYouDian();
        // After the toggles, the total label shows goodsTotal and payMoney is reset to it.
        // submitOrder recomputes payMoney from the flags before any order is placed.
        tvCateringTakeoutTotalfront.setText((goodsTotal + "").split("[.]")[0]);
        tvCateringTakeoutTotalback.setText("." + (goodsTotal + "").split("[.]")[1]);
        payMoney = goodsTotal;




    }

    private String arriveAboutTime;//期望送达的时间
    /**
     * This method fetches the arrival-time list for the current address and opens the picker on
     * each response. Errors are ignored, so no popup appears when the request fails.
     */
    private void loadReachTimes() {
        apiService.getArriveTimeList(App.user.userId, shopId, addressId)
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
                        ResponseModel<ArrayList<String>> responseModel = (ResponseModel<ArrayList<String>>) o;
                        handleResult(responseModel);
                    }

                    private void handleResult(ResponseModel<ArrayList<String>> responseModel) {
                        reachTimes.clear();
                        reachTimes.addAll(responseModel.data);
                        reachAdapter.notifyDataSetChanged();
                        showReachTimePopup();
                    }
                });
    }

    /**
     * addressState is -1 until the first settlement sets it.
     */
    private int addressState = -1;//收货地址状态 0--没有地址 1--有收货地址，都是范围外 2--有收货地址，且范围内

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are handled only when the child screen returned RESULT_OK.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1103) {
                //添加或修改了收货地址
                int isOutOfRange = data.getIntExtra("isOutRange", 0);
                // The address editor reports whether the saved address is out of range. When it is
                // in range, addressId is cleared before the full reload; when it is out of range,
                // the current addressId is kept.
                isOutRange = isOutOfRange == 1;
                if (isOutOfRange == 0) {
                    addressId = "";
                }
                // loadData re-runs the address, option and settlement requests from scratch.
                loadData();
            } else {
                // Codes 1101 and 1102 replace the platform or the shop coupon list with the edited
                // list returned by the coupon screen. The totals are then recomputed locally.
                if (requestCode == 1101) {
                    //处理平台优惠卷
                    orderSettle.setPlatformCouponList((ArrayList) data.getSerializableExtra("data"));
                } else if (requestCode == 1102){
                    //处理店铺优惠卷
                    orderSettle.setShopCouponList((ArrayList) data.getSerializableExtra("data"));
                }
                // Each summary is refreshed only when its list is present.
                if (orderSettle.PlatformCouponList != null) {
                    CouponUtils.showCouponSummary(orderSettle.PlatformCouponList, tvPlatformPrice);
                }
                if (orderSettle.ShopCouponList != null) {
                    CouponUtils.showCouponSummary(orderSettle.ShopCouponList, tvMerchantPrice);
                }

                // The combined coupon discount is bounded by the settlement's maximum coupon
                // amount.
                couponTotal = CouponUtils.getCombinedDiscount(orderSettle.getPlatformCouponList(),
                        orderSettle.getShopCouponList(), orderSettle.getMaxCouponMoney());

                // The total reduction is coupons plus the full-reduction promotion. It is then
                // capped like in loadSettle.
                reduceAmount = couponTotal+ orderSettle.getManJianReduce();
                if (reduceAmount >= DoubleMath.add2(orderSettle.getGoodsAmount(), DoubleMath.add2(orderSettle.getLunchBoxFee(), orderSettle.getDistributionFee()))) {
                    reduceAmount = DoubleMath.add2(orderSettle.getGoodsAmount(), DoubleMath.add2(orderSettle.getLunchBoxFee(), orderSettle.getDistributionFee()));
                }
                orderSettle.setReduceMoney(reduceAmount);
                // The order amount is rebuilt as goods plus lunch box plus delivery minus the
                // reduction. For example, 20 + 2 + 3 - 6 = 19.
                orderSettle.setOrderAmount(DoubleMath.subtract2(DoubleMath.add2(orderSettle.getGoodsAmount(),
                        DoubleMath.add2(orderSettle.getLunchBoxFee(), orderSettle.getDistributionFee())), reduceAmount));
                // refreshPayAmounts runs with the previous goodsTotal. applySettle, called right
                // after, recomputes goodsTotal from the updated orderSettle and redoes the
                // amounts.
                refreshPayAmounts();
                applySettle(orderSettle);
            }
        }
    }

    /**
     * This method recomputes payMoney and the deduction, discount and total labels for the current
     * flags without flipping them, unlike the toggle methods.
     */
    private void refreshPayAmounts() {
        if (!useYouDian) {
            payMoney = goodsTotal;
            tvCateringTakeoutYoudianbalanceAvailable.setText("0");
            if (useBalance) {
                tvCateringTakeoutTunhuobalanceAvailable.setText(NumberFormatter.format(maxBalanceUse));

            } else {
                payMoney = goodsTotal;
                tvCateringTakeoutTunhuobalanceAvailable.setText("0.00");

            }
            // Without points, the discount label shows only the coupon total, and the total label
            // shows goodsTotal.
            tvCateringTakeoutAlreadyreduce.setText(couponTotal+"");
            tvCateringTakeoutTotalfront.setText(("" + goodsTotal).split("[.]")[0]);
            tvCateringTakeoutTotalback.setText("." + ("" + goodsTotal).split("[.]")[1]);


        } else {
            tvCateringTakeoutYoudianbalanceAvailable.setText("" + (int) DoubleMath.multiply2(usedYouDian, 100));
            if (useBalance) {

                payMoney = DoubleMath.subtract2(DoubleMath.subtract2(goodsTotal, usedYouDian), availableBalance);
                tvCateringTakeoutTunhuobalanceAvailable.setText(NumberFormatter.format(availableBalance));
                // With both deductions on, the total label shows the amount after points but
                // before the balance, even though payMoney subtracts both.
                double amountWithoutBalance = DoubleMath.subtract2(goodsTotal, usedYouDian);
                tvCateringTakeoutTotalfront.setText(("" + amountWithoutBalance).split("[.]")[0]);
                tvCateringTakeoutTotalback.setText("." + ("" + amountWithoutBalance).split("[.]")[1]);
            } else {
                tvCateringTakeoutTunhuobalanceAvailable.setText("0.00");
                payMoney = DoubleMath.subtract2(goodsTotal, usedYouDian);
                tvCateringTakeoutTotalfront.setText(("" + payMoney).split("[.]")[0]);
                tvCateringTakeoutTotalback.setText("." + ("" + payMoney).split("[.]")[1]);

            }
            // With points on, the discount label adds the points deduction to the coupon total,
            // for example 5 + 3 = 8.0.
            tvCateringTakeoutAlreadyreduce.setText(""+(couponTotal+usedYouDian));
        }

        // This second block sets the final payMoney and the balance label from the same four flag
        // cases as toggleTunhuoBalance, overriding what the first block assigned.
        if (!useBalance) {
            payMoney = goodsTotal;
            tvCateringTakeoutTunhuobalanceAvailable.setText("0.00");
            if (useYouDian) {
                payMoney = DoubleMath.subtract2(goodsTotal, usedYouDian);

            } else {
                payMoney = goodsTotal;
            }
        } else {
            if (useYouDian) {
                payMoney = DoubleMath.subtract2(DoubleMath.subtract2(goodsTotal, usedYouDian), availableBalance);
                tvCateringTakeoutTunhuobalanceAvailable.setText(NumberFormatter.format(availableBalance));
            } else {
                payMoney = DoubleMath.subtract2(goodsTotal, maxBalanceUse);
                tvCateringTakeoutTunhuobalanceAvailable.setText(NumberFormatter.format(maxBalanceUse));
            }
        }
    }
}
