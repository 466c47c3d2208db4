/*
 * Shows the outcome screen after a catering order or table booking, filling a reused grid of label
 * and value rows from an order fetched by number. initData reads the order type, order number and
 * xiukeId from the launching intent, wires click and scroll listeners, requests the order detail
 * and then builds a four-tab product ViewPager under a collapsing app bar. The order type picks
 * the endpoint, the labels written into each row and which rows are visible. Requests run on the
 * io scheduler and are observed on the main thread, because their callbacks write straight into
 * views.
 */
package com.obdenix.uubaoku.module.catering.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.AccountApi;
import com.obdenix.uubaoku.api.CateringApi;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.listener.AppBarOffsetListener;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.catering.model.CateringAppointmentOrderBean;
import com.obdenix.uubaoku.module.catering.model.CateringOrderDetail;
import com.obdenix.uubaoku.module.goods.activity.ClassificationActivity;
import com.obdenix.uubaoku.module.newmain.activity.MainActivity;
import com.obdenix.uubaoku.module.newmain.fragment.TabFragmentFactory;
import com.obdenix.uubaoku.module.newmain.view.PagerSlidingTabStrip;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * getLayoutId and initData are the hooks this screen gives BaseActivity; every other method here
 * is reached from initData, from a click, or from the pager.
 */
public class CateringPayResultActivity extends BaseActivity {

    @BindView(R.id.iv_right1)
    ImageView ivRight1;
    @BindView(R.id.img_catering_payresult_result)
    ImageView imgCateringPayresultResult;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_catering_payresult_dianpuname)
    TextView tvCateringPayresultDianpuname;
    @BindView(R.id.tv_catering_payresult_result)
    TextView tvCateringPayresultResult;
    @BindView(R.id.ll_catering_payresult_result)
    LinearLayout llCateringPayresultResult;
    /**
     * Rows are label/value pairs: each tagN view takes a label chosen by order type and tagresultN
     * takes the matching value, while row 7 has two value views (tag7_1, tag7_2) and row 8 its own
     * container.
     */
    @BindView(R.id.tv_catering_payresult_tag1)
    TextView tvCateringPayresultTag1;
    @BindView(R.id.tv_catering_payresult_tagresult1)
    TextView tvCateringPayresultTagresult1;
    @BindView(R.id.tv_catering_payresult_tag2)
    TextView tvCateringPayresultTag2;
    @BindView(R.id.tv_catering_payresult_tagresult2)
    TextView tvCateringPayresultTagresult2;
    @BindView(R.id.tv_catering_payresult_tag3)
    TextView tvCateringPayresultTag3;
    @BindView(R.id.tv_catering_payresult_tagresult3)
    TextView tvCateringPayresultTagresult3;
    @BindView(R.id.tv_catering_payresult_tag4)
    TextView tvCateringPayresultTag4;
    @BindView(R.id.tv_catering_payresult_tagresult4)
    TextView tvCateringPayresultTagresult4;
    @BindView(R.id.tv_catering_payresult_tag5)
    TextView tvCateringPayresultTag5;
    @BindView(R.id.tv_catering_payresult_tagresult5)
    TextView tvCateringPayresultTagresult5;
    @BindView(R.id.tv_catering_payresult_tag6)
    TextView tvCateringPayresultTag6;
    @BindView(R.id.tv_catering_payresult_tagresult6)
    TextView tvCateringPayresultTagresult6;
    @BindView(R.id.tv_catering_payresult_tag7)
    TextView tvCateringPayresultTag7;
    @BindView(R.id.tv_catering_payresult_tag7_1)
    TextView tvCateringPayresultTag71;
    @BindView(R.id.tv_catering_payresult_tag7_2)
    TextView tvCateringPayresultTag72;
    @BindView(R.id.tv_catering_payresult_tag8)
    TextView tvCateringPayresultTag8;
    @BindView(R.id.tv_catering_payresult_tagresult8)
    TextView tvCateringPayresultTagresult8;
    @BindView(R.id.ll_catering_payresult_content)
    LinearLayout llCateringPayresultContent;
    @BindView(R.id.btn_catering_payresult_finish)
    Button btnCateringPayresultFinish;
    @BindView(R.id.btn_catering_payresult_myorder)
    Button btnCateringPayresultMyorder;
    /**
     * Containers for rows 7 and 8, shown or hidden per order type so one layout serves every type.
     */
    @BindView(R.id.ll_catering_payresult_tag7)
    LinearLayout llCateringPayresultTag7;
    @BindView(R.id.ll_catering_payresult_tag8)
    LinearLayout llCateringPayresultTag8;
    @BindView(R.id.ll_catering_payresult_toolbar)
    LinearLayout llCateringPayresultToolbar;
    /**
     * Row container hidden only in the type 1 branch.
     */
    @BindView(R.id.lay_youdain5)
    LinearLayout lay_youdain5;
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.rel_share_zanwei)
    RelativeLayout relShareZanwei;
    @BindView(R.id.my_coordinatorlayout)
    CoordinatorLayout myCoordinatorlayout;
    @BindView(R.id.my_appbarlayout)
    AppBarLayout myAppbarlayout;
    @BindView(R.id.relative_sousuo_my)
    LinearLayout relativeSousuoMy;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.my_pagerslidingtabstrip)
    PagerSlidingTabStrip pagerSlidingTabStrip;
    @BindView(R.id.my_viewpager)
    ViewPager myViewpager;
    @BindView(R.id.img_toTop)
    ImageView imgToTop;
    @BindView(R.id.ll_set)
    LinearLayout llSet;
    @BindView(R.id.text_cancel)
    TextView textCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.lay_include2)
    LinearLayout layInclude2;
    @BindView(R.id.my_linear_baner)
    LinearLayout myLinearBaner;
    @BindView(R.id.ll_share1)
    LinearLayout llShare1;
    /**
     * The activity itself, kept so anonymous listeners and subscribers can show toasts and build
     * intents.
     */
    private Context context;
    /**
     * Read from the intent extra "type" with -1 as default; only 0, 1 and 2 start a request, so
     * any other value leaves the rows with their layout defaults.
     */
    private int orderType;
    private String orderNo;
    private CateringApi cateringApi = ServiceFactory.getConfigApi();
    /**
     * Formats the booking's submission time from the device clock on the main thread, not from a
     * server field.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private int currentTab = 0;
    private List<String> tabTitles;
    private CateringPagerAdapter pagerAdapter;
    /**
     * Supplies the fragment for each tab position; its positions must line up with tabTitles.
     */
    private TabFragmentFactory productFragments;
    private String xiukeId;
    /**
     * Holds only the booking (type 2) request, so onDestroy can unsubscribe it.
     */
    private Subscription bookingSubscription;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_catering_pay_result;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        context = this;
        // Intent fields must be read before loadOrderResult, which uses orderType and orderNo.
        xiukeId = getIntent().getStringExtra("xiukeId");
        orderType = getIntent().getIntExtra("type", -1);
        orderNo = getIntent().getStringExtra("orderNo");
        productFragments = new TabFragmentFactory();

        initListeners();
        loadOrderResult();
        // Titles must exist before initViewPager, since the adapter's getCount and getPageTitle
        // read tabTitles and would hit a null list otherwise.
        initTabTitles();
        initViewPager();
    }
    protected void initViewPager() {
        // A limit of 2 keeps up to two pages on each side alive, so from tab 1 or 2 all four tabs
        // (positions 0 to 3) stay in memory.
        myViewpager.setOffscreenPageLimit(2);
        pagerAdapter = new CateringPagerAdapter(getSupportFragmentManager());
        myViewpager.setAdapter(pagerAdapter);
        pagerSlidingTabStrip.setViewPager(myViewpager);
        pagerSlidingTabStrip.setIndicatorPadding(40);
    }

    /**
     * The list size sets the tab count, and title i labels the fragment that productFragments
     * returns for position i.
     */
    protected void initTabTitles() {
        tabTitles = new ArrayList<>();
        tabTitles.add("全部");
        tabTitles.add("今日上新");
        tabTitles.add("日用百货");
        tabTitles.add("精品服饰");
    }
    /**
     * Picks the request by orderType: 2 loads a booking, while 1 and 0 both load an order detail
     * but fill the rows differently; each response is shown only when getCodeStatus() is 1,
     * otherwise the server message is toasted.
     */
    private void loadOrderResult() {

        if (orderType == 2) {
            // Dereferences App.user.userId, so a user must be set before this screen opens or this
            // line throws.
            bookingSubscription = cateringApi.getBookingOrderDetail(App.user.userId, orderNo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<CateringAppointmentOrderBean>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // Any failure shows the same generic network toast and leaves the rows
                    // unfilled.
                    ToastUtils.showToast(context, "网络异常，请稍后重试");
                }

                @Override
                public void onNext(ResponseModel<CateringAppointmentOrderBean> appointmentOrderBeanResponseModel) {
                    handleResult(appointmentOrderBeanResponseModel);
                }

                public void handleResult(ResponseModel<CateringAppointmentOrderBean> listResponseModel) {
                    if (listResponseModel.getCodeStatus() == 1) {
                        tvTitle.setText("预约成功");
                        tvCateringPayresultDianpuname.setText(listResponseModel.data.getShopName());
                        tvCateringPayresultResult.setText("预约成功");
                        tvCateringPayresultTag1.setText("预订人");
                        tvCateringPayresultTag2.setText("联系方式");
                        tvCateringPayresultTag3.setText("用餐日期");
                        tvCateringPayresultTag4.setText("用餐时间");
                        tvCateringPayresultTag5.setText("用餐人数");
                        tvCateringPayresultTag6.setText("提交时间");
                        tvCateringPayresultTagresult1.setText(listResponseModel.data.getRealName());
                        tvCateringPayresultTagresult2.setText(listResponseModel.data.getMobile());
                        // bookingTime must contain a "T": the part before it fills the date row
                        // and the part after it the time row.
                        tvCateringPayresultTagresult3.setText(listResponseModel.data.getBookingTime().split("T")[0]);
                        String time = listResponseModel.data.getBookingTime().split("T")[1];
                        // Drops the last three characters of the time part, so "12:30:00" becomes
                        // "12:30"; a time part shorter than three characters would throw.
                        tvCateringPayresultTagresult4.setText(time.substring(0, time.length() - 3));
                        tvCateringPayresultTagresult5.setText(listResponseModel.data.getDiningNum() + "");
                        tvCateringPayresultTagresult6.setText(dateFormat.format(new Date()));
                    } else {
                        ToastUtils.showToast(context, listResponseModel.getMessage());
                    }
                }
            });
        } else if (orderType == 1) {
            // Type 1 shows a delivery address in row 7 and hides row 8; unlike the booking
            // request, this subscription is not stored.
            cateringApi.getOrderDetail(App.user.userId, orderNo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<CateringOrderDetail>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    ToastUtils.showToast(context, "网络异常，请稍后重试");
                }

                @Override
                public void onNext(ResponseModel<CateringOrderDetail> orderDetailResponseModel) {
                    handleResult(orderDetailResponseModel);
                }

                public void handleResult(ResponseModel<CateringOrderDetail> listResponseModel) {
                    if (listResponseModel.getCodeStatus() == 1) {
                        tvTitle.setText("支付成功");
                        tvCateringPayresultResult.setText("支付成功");
                        tvCateringPayresultTag1.setText("订单编号");
                        tvCateringPayresultTag2.setText("消费金额");
                        tvCateringPayresultTag3.setText("实付金额");
                        tvCateringPayresultTag4.setText("优惠金额");
                        tvCateringPayresultTag5.setText("优点使用");
                        tvCateringPayresultTag6.setText("下单时间");
                        tvCateringPayresultTag7.setText("收货地址");
                        llCateringPayresultTag7.setVisibility(View.VISIBLE);
                        llCateringPayresultTag8.setVisibility(View.GONE);
                        // First line of row 7 is consignee and mobile joined by two spaces, the
                        // second is the address; getDistributionInfo() must be non-null.
                        tvCateringPayresultTag71.setText(listResponseModel.data.getDistributionInfo().getConsignee() + "  " + listResponseModel.data.getDistributionInfo().getMobile());
                        tvCateringPayresultTag72.setText(listResponseModel.data.getDistributionInfo().getAddress());
                        tvCateringPayresultDianpuname.setText(listResponseModel.data.getShopName());
                        tvCateringPayresultTagresult1.setText(listResponseModel.data.getOrderNO());
                        tvCateringPayresultTagresult2.setText(listResponseModel.data.getTotalAmount() + "元");
                        tvCateringPayresultTagresult3.setText(listResponseModel.data.getOrderAmount() + "元");
                        tvCateringPayresultTagresult4.setText(listResponseModel.data.getDiscountMoney() + "元");
                        tvCateringPayresultTagresult5.setText(listResponseModel.data.getPayYouDian() + "");
                        // Splits on a literal dot ("[.]", because a bare "." would match any
                        // character) to drop fractional seconds, then swaps the "T" for a space,
                        // so a time part "12:30:00.123" shows as "12:30:00".
                        tvCateringPayresultTagresult6.setText(listResponseModel.data.getCreateTime().split("[.]")[0].replace("T", " "));
                        lay_youdain5.setVisibility(View.GONE);
                    } else {
                        ToastUtils.showToast(context, listResponseModel.getMessage());
                    }
                }
            });
        } else if (orderType == 0) {
            // Type 0 adds table number and diner-count rows, shows row 8 for the order time, and
            // uses only the first value view of row 7.
            cateringApi.getOrderDetail(App.user.userId, orderNo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<CateringOrderDetail>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    ToastUtils.showToast(context, "网络异常，请稍后重试");
                }

                @Override
                public void onNext(ResponseModel<CateringOrderDetail> orderDetailResponseModel) {
                    handleResult(orderDetailResponseModel);
                }

                public void handleResult(ResponseModel<CateringOrderDetail> listResponseModel) {
                    if (listResponseModel.getCodeStatus() == 1) {
                        tvTitle.setText("支付成功");
                        tvCateringPayresultResult.setText("支付成功");
                        tvCateringPayresultTag1.setText("订单编号");
                        tvCateringPayresultTag2.setText("消费金额");
                        tvCateringPayresultTag3.setText("实付金额");
                        tvCateringPayresultTag4.setText("餐桌号");
                        tvCateringPayresultTag5.setText("优惠金额");
                        tvCateringPayresultTag6.setText("优点使用");
                        tvCateringPayresultTag7.setText("用餐人数");
                        tvCateringPayresultTag8.setText("下单时间");
                        llCateringPayresultTag7.setVisibility(View.VISIBLE);
                        llCateringPayresultTag8.setVisibility(View.VISIBLE);
                        tvCateringPayresultDianpuname.setText(listResponseModel.data.getShopName());
                        tvCateringPayresultTagresult1.setText(listResponseModel.data.getOrderNO());
                        tvCateringPayresultTagresult2.setText(listResponseModel.data.getTotalAmount() + "元");
                        tvCateringPayresultTagresult3.setText(listResponseModel.data.getOrderAmount() + "元");
                        tvCateringPayresultTagresult4.setText(listResponseModel.data.getSeatNo() + "");
                        tvCateringPayresultTagresult5.setText(listResponseModel.data.getDiscountMoney() + "元");
                        tvCateringPayresultTagresult6.setText(listResponseModel.data.getPayYouDian() + "");
                        tvCateringPayresultTag71.setText(listResponseModel.data.getDiningNum() + "");
                        tvCateringPayresultTag72.setVisibility(View.GONE);
                        // Same timestamp trimming as the type 1 branch, written into row 8 because
                        // row 6 holds the points value here.
                        tvCateringPayresultTagresult8.setText(listResponseModel.data.getCreateTime().split("[.]")[0].replace("T", " "));
                    } else {
                        ToastUtils.showToast(context, listResponseModel.getMessage());
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops the booking callback from writing into views of a destroyed
        // activity.
        if (bookingSubscription != null) {
            bookingSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void initListeners() {
        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnCateringPayresultFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to MainActivity through clearActivityBut rather than just finishing this
                // screen.
                clearActivityBut(MainActivity.class);
            }
        });
        btnCateringPayresultMyorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CateringOrderListActivity.class);
                // Maps this screen's type to the list screen's type: 2 becomes 4, otherwise type +
                // 1, so 0 gives 1, 1 gives 2, and a missing type (-1) gives 0.
                if (orderType == 2)
                    intent.putExtra("type", 4);
                else
                    intent.putExtra("type", orderType + 1);
                startActivity(intent);
            }
        });
        // The back-to-top button shows only while the app bar is collapsed; states between
        // expanded and collapsed leave its visibility as it was.
        myAppbarlayout.addOnOffsetChangedListener(new AppBarOffsetListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarOffsetListener.AppBarState state, int verticalOffset) {
                if (state == AppBarOffsetListener.AppBarState.EXPANDED) {
                    //展开状态
                    imgToTop.setVisibility(View.GONE);
                } else if (state == AppBarOffsetListener.AppBarState.COLLAPSED) {
                    //折叠状态
                    imgToTop.setVisibility(View.VISIBLE);
                }
            }
        });
        // throttleFirst lets the first tap in each one-second window through and drops the rest,
        // so repeated taps expand the app bar once.
        RxView.clicks(imgToTop).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                myAppbarlayout.setExpanded(true);
            }
        });
        // Same one-second throttle on the search bar, which opens ClassificationActivity.
        RxView.clicks(relativeSousuoMy).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {

            /*跳转到classification页面*/
                Intent intent = new Intent(context, ClassificationActivity.class);
                startActivity(intent);

            }
        });
    }

    //适配器
    protected class CateringPagerAdapter extends FragmentPagerAdapter {

        /**
         * Tracks the fragment the pager currently treats as primary, updated in setPrimaryItem.
         */
        public Fragment currentFragment;

        public CateringPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when it has no fragment yet for the position,
            // so the factory is not asked again for pages already created.
            return productFragments.getFragment(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Recorded before calling super so currentFragment is already set when the base class
            // runs; the cast holds because getItem only returns Fragments.
            currentFragment = (Fragment) object;
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public int getCount() {
            // Tab count follows tabTitles, so adding a title without a matching factory fragment
            // changes what getItem is asked for.
            return tabTitles.size();
        }
    }
    long delayMillis = 1;
    private final AccountApi dataRepository = ServiceFactory.getPayApi();
    boolean clickEnabled = true;
    private int pageIndex = 0;
    /**
     * Single-element arrays let anonymous classes change the stored value while the field itself
     * stays final.
     */
    final long[] lastClickTimes = {0};
    final long[] lastShareTimes = {0};
}
