/*
 * Runs a restaurant's storefront screen. It loads the shop header, its coupons and promotions, and
 * a bottom cart bar, and hosts either an ordering fragment or an appointment fragment, chosen by
 * the integer "type" extra. The ordering fragment reports back through the CartCallback,
 * ModelCallback and PopupVisibilityListener callbacks. Each cart change, whether from the
 * fragment, the cart popup's plus and minus buttons or a clear, ends with the same two calls:
 * updatePromotionTips sets the shared discountMoney, then updateCartSummary uses it with
 * startingPrice to redraw the bar and refill cartList. The share, coupon and cart popups all store
 * themselves in the one popupWindow field, so the newest popup replaces the reference to an older
 * one.
 */
package com.obdenix.uubaoku.module.catering.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.CateringApi;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.ShareChannels;
import com.obdenix.uubaoku.holder.ValueHolder;
import com.obdenix.uubaoku.listener.AppBarOffsetListener;
import com.obdenix.uubaoku.listener.ConfirmCallback;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.ScanActivity;
import com.obdenix.uubaoku.module.base.view.WarnPopup;
import com.obdenix.uubaoku.module.catering.adapter.CateringCartAdapter;
import com.obdenix.uubaoku.module.catering.adapter.CateringCouponAdapter;
import com.obdenix.uubaoku.module.catering.adapter.CateringCouponSpreadAdapter;
import com.obdenix.uubaoku.module.catering.adapter.CateringPagerAdapter;
import com.obdenix.uubaoku.module.catering.adapter.CateringPlatformCouponAdapter;
import com.obdenix.uubaoku.module.catering.fragment.CateringAppointmentFragment;
import com.obdenix.uubaoku.module.catering.fragment.OrderFoodFragment;
import com.obdenix.uubaoku.module.catering.model.CartDetailBean;
import com.obdenix.uubaoku.module.catering.model.CateringModel;
import com.obdenix.uubaoku.module.catering.model.CateringShare;
import com.obdenix.uubaoku.module.catering.model.CouponGet;
import com.obdenix.uubaoku.module.catering.model.PlatformCouponRuleListBean;
import com.obdenix.uubaoku.module.catering.model.PromotionListBean;
import com.obdenix.uubaoku.module.catering.model.ShopCouponRuleListBean;
import com.obdenix.uubaoku.module.catering.view.MaxHeightRecyclerView;
import com.obdenix.uubaoku.module.catering.view.SquareRoundImageView;
import com.obdenix.uubaoku.module.goods.activity.SearchHotGoodsActivity;
import com.obdenix.uubaoku.module.my.view.StackBlur;
import com.obdenix.uubaoku.module.newmain.view.OnViewClickListener;
import com.obdenix.uubaoku.module.xiukeshop.activity.ShopMapActivity;
import com.obdenix.uubaoku.navigation.Navigator;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.DisplayUtil;
import com.obdenix.uubaoku.util.DoubleMath;
import com.obdenix.uubaoku.util.NumberFormatter;
import com.obdenix.uubaoku.util.ShareUtils;
import com.obdenix.uubaoku.util.ToastUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 秀客饭店主页
 */

public class CateringActivity extends CateringBaseActivity implements OrderFoodFragment.CartCallback, OrderFoodFragment.ModelCallback, OrderFoodFragment.PopupVisibilityListener {


    public static int defaultType = 2;
    /**
     * Ordering mode, read from the intent in initData and 0 when the extra is absent. Values 0, 1
     * and 2 match ORDER_LOCALE, ORDER_TAKEOUT and ORDER_APPOINT, and 3 switches to the appointment
     * fragment with the cart bar hidden. Server calls send it as type + 1, so mode 1 goes out as
     * "2".
     */
    private int type = 0;
    @BindView(R.id.iv_right)
    android.widget.ImageView ivRight;
    @BindView(R.id.vp_catering)
    ViewPager vpCatering;
    @BindView(R.id.abl_catering)
    AppBarLayout ablCatering;
    @BindView(R.id.cl_catering)
    CoordinatorLayout clCatering;
    @BindView(R.id.img_catering_dianpu)
    SquareRoundImageView imgCateringDianpu;
    @BindView(R.id.img_catering_nodiancan)
    ImageView imgCateringNodiancan;
    @BindView(R.id.tv_catering_dianpu_name)
    TextView tvCateringDianpuName;
    @BindView(R.id.ll_catering_dianpu_score)
    LinearLayout llCateringDianpuScore;
    /**
     * Set only after getShopInfo succeeds. The app bar listener checks it for null before use, but
     * the map and pay click handlers read it directly.
     */
    private CateringModel.ShopInfoBean shopInfo;
    @BindView(R.id.tl_catering)
    Toolbar tlCatering;
    @BindView(R.id.tv_catering_dianpu_credit)
    TextView tvCateringDianpuCredit;
    @BindView(R.id.tv_catering_dianpu_communication)
    TextView tvCateringDianpuCommunication;
    @BindView(R.id.tv_catering_dianpu_desc)
    TextView tvCateringDianpuDesc;
    @BindView(R.id.ll_catering_desc)
    LinearLayout llCateringDesc;
    @BindView(R.id.tv_catering_group_platformcoupon)
    TextView tvCateringGroupPlatformcoupon;
    @BindView(R.id.tv_catering_group_couponsize)
    TextView tvCateringGroupCouponsize;
    @BindView(R.id.ll_catering_group_platformcoupon)
    LinearLayout llCateringGroupPlatformcoupon;
    @BindView(R.id.rv_catering_group_coupon)
    RecyclerView rvCateringGroupCoupon;
    @BindView(R.id.ll_catering_coupon)
    LinearLayout llCateringCoupon;
    @BindView(R.id.tv_catering_coupon_tag)
    TextView tvCateringCouponTag;
    @BindView(R.id.tv_catering_goshowkervessel)
    TextView tvCateringGoshowkervessel;
    @BindView(R.id.tv_catering_tag1)
    TextView tvCateringTag1;
    @BindView(R.id.ll_catering_loading)
    LinearLayout llCateringLoading;
    @BindView(R.id.ll_catering_nodiancan)
    LinearLayout llCateringNodiancan;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.iv_right1)
    ImageView ivRight1;
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    @BindView(R.id.img_sousuo_white1)
    ImageView imgSousuoWhite1;
    @BindView(R.id.ll_sousuo_white1)
    LinearLayout llSousuoWhite1;
    @BindView(R.id.img_sao_white)
    ImageView imgSaoWhite;
    @BindView(R.id.ll_sao_white)
    LinearLayout llSaoWhite;
    @BindView(R.id.share_text)
    TextView shareText;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.tv_catering_title)
    TextView tvCateringTitle;
    @BindView(R.id.img_sao_location)
    ImageView imgSaoLocation;
    @BindView(R.id.ll_sao_location)
    LinearLayout llSaoLocation;
    @BindView(R.id.ll_share1)
    LinearLayout llShare1;
    @BindView(R.id.ll_set)
    LinearLayout llSet;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.text_cancel)
    TextView textCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rel_share_zanwei)
    RelativeLayout relShareZanwei;
    @BindView(R.id.rl_catering_shop_info)
    RelativeLayout rlCateringShopInfo;
    @BindView(R.id.rl_catering_root)
    RelativeLayout rlCateringRoot;
    @BindView(R.id.tbl_catering)
    TabLayout tblCatering;
    @BindView(R.id.rl_catering_orderfood_totalinfo)
    LinearLayout rlCateringOrderfoodTotalinfo;
    @BindView(R.id.ll_catering_orderfood_total)
    LinearLayout llCateringOrderfoodTotal;
    @BindView(R.id.tv_catering_orderfood_total)
    TextView tvCateringOrderfoodTotal;
    @BindView(R.id.tv_catering_orderfood_totaltag)
    TextView tvCateringOrderfoodTotaltag;
    @BindView(R.id.view_catering_orderfood_zhanwei2)
    View viewCateringOrderfoodZhanwei2;
    @BindView(R.id.view_catering_orderfood_zhanwei5)
    View viewCateringOrderfoodZhanwei5;
    @BindView(R.id.tv_catering_orderfood_cartsize)
    TextView tvCateringOrderfoodCartsize;
    @BindView(R.id.tv_catering_orderfood_oldprice)
    TextView tvCateringOrderfoodOldprice;
    @BindView(R.id.tv_catering_orderfood_expresscost)
    TextView tvCateringOrderfoodExpresscost;
    @BindView(R.id.tv_fragment_orderfood_gopay)
    TextView tvFragmentOrderfoodGopay;
    @BindView(R.id.img_catering_shoppingcar)
    ImageView imgCateringShoppingcar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Latest cart snapshot from the server or the fragment. It is null until the first cart
     * callback or cart request returns, so loadShopInfo and the cart button check it before use.
     */
    private CartDetailBean cartDetail;
    /**
     * One list instance shared with cartAdapter. Code clears and refills it in place rather than
     * replacing it, so the adapter keeps seeing the same list.
     */
    private List<CartDetailBean.CartListBean> cartList;
    private CateringCartAdapter cartAdapter;
    /**
     * Promotion tip labels inside the cart popup. They stay null until showCartPopup first
     * inflates cartView, which is why updatePromotionTips checks cartTipTitle before writing to
     * them.
     */
    private TextView cartTipTitle, cartTipYellow1, cartTipBlack2, cartTipYellow2;
    private LinearLayout favourableLayout;
    private TextView clearCartText;
    private MaxHeightRecyclerView cartRecycler;
    private View cartView;

    private CateringApi cateringApi = ServiceFactory.getConfigApi();
    /**
     * Shop id from the intent. It is sent with the shop, share, coupon and clear-cart requests and
     * passed on to the fragments and follow-up activities.
     */
    private String xiukeId = "";
    private String seatNo; // 桌号
    private Activity activity;

    /**
     * Stays empty here. The pager adapter receives it alongside the single fragment that
     * addTabFragment adds.
     */
    private List<String> tabTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private CateringPagerAdapter pagerAdapter;
    @BindView(R.id.lay_include2)
    LinearLayout layInclude2;
    private Context context;

    /**
     * Shared by couponAdapter and couponSpreadAdapter, so sorting or changing an entry needs both
     * adapters notified.
     */
    private List<ShopCouponRuleListBean> shopCoupons;
    private List<PlatformCouponRuleListBean> platformCoupons;
    private CateringCouponAdapter couponAdapter;
    private CateringPlatformCouponAdapter platformCouponAdapter;
    private CateringCouponSpreadAdapter couponSpreadAdapter;
    /**
     * Set by onModelLoaded. showCouponPopup reads it with no null check, so the coupon popup
     * depends on the fragment having delivered its model first.
     */
    private CateringModel cateringModel;

    private RecyclerView popupShopCouponRecycler;
    private TextView popupCouponSize;
    private ImageView popupCouponClose;
    private LinearLayout popupFullDeleteLayout;
    private TextView popupFullDeleteCoupon;
    private RecyclerView popupPlatformCouponRecycler;
    private TextView popupGroupPlatformCoupon;
    private TextView popupPlatformCouponText;
    private TextView popupSellerCouponCount;

    /**
     * Reads the intent before anything else because setupViews and loadShopInfo both branch on
     * type and use xiukeId. The three lists are created before setupViews, since the adapters
     * built there keep these list references.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);

        context = this;
        activity = this;
        type = getIntent().getIntExtra("type", 0);
        xiukeId = getIntent().getStringExtra("xiukeId");
        seatNo = getIntent().getStringExtra("seatNo");
        tvTitle.setText("未开启");

        platformCoupons = new ArrayList<>();
        shopCoupons = new ArrayList<>();
        cartList = new ArrayList<>();

        // Appointment mode has no cart, so the total bar, count badge and cart icon are hidden
        // before any cart callback can show them.
        if (type == 3) {
            // 预约
            rlCateringOrderfoodTotalinfo.setVisibility(View.GONE);
            tvCateringOrderfoodCartsize.setVisibility(View.GONE);
            imgCateringShoppingcar.setVisibility(View.GONE);
        }
        setupViews();
        loadShopInfo();
        // Matched by the unregister in onDestroy. It lets onMessageEvent1 receive ValueHolder
        // events on the main thread.
        EventBus.getDefault().register(this);
    }


    /**
     * Fetches the share title, description, image and link for this shop and mode, then opens the
     * share sheet on the main thread. A failed request shows a generic toast, and a non-success
     * status shows the server's message.
     */
    private void loadShareInfo() {
        cateringApi.getIndexShare(App.getInstance().getCurrentUserId(), xiukeId, "" + type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(context, "加载出错了");
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((ResponseModel<CateringShare>) o);
                    }

                    public void handleResponse(ResponseModel<CateringShare> model) {
                        if (model.getCodeStatus() == 1) {
                            // Passes xiukeId as the last argument. The mini-program click handler
                            // in the sheet reads the field of the same name directly instead.
                            showSharePopup(model.data.getTitle(), model.data.getDesc(), model.data.getImgUrl(), model.data.getLink(), xiukeId);
                        } else {
                            ToastUtils.showToast(context, model.getMessage());
                        }
                    }
                });
    }

    /**
     * Holds whichever of the share, coupon or cart popups was opened last. The cart button checks
     * it so that a cart popup is not stacked on one already showing.
     */
    PopupWindow popupWindow;

    /**
     * Builds a bottom share sheet with its bottom section and one divider hidden. It dims the
     * activity window to 30% alpha while open and restores full alpha in the dismiss listener.
     * Each platform button dismisses first and then shares the same title, description, image and
     * link.
     */
    public void showSharePopup(String shareTitle, String shareDes, String shareImage, String shareUrl, String xiuKeId) {
        View popView = LayoutInflater.from(context).inflate(R.layout.item_sharepup, null);
        TextView cancelText = (TextView) popView.findViewById(R.id.tet_quxiao);
        LinearLayout weixinMini = (LinearLayout) popView.findViewById(R.id.lay_weixin);
        LinearLayout qq = (LinearLayout) popView.findViewById(R.id.lay_qq);
        LinearLayout weixinLay = (LinearLayout) popView.findViewById(R.id.lay_weixinchat);
        LinearLayout weibo = (LinearLayout) popView.findViewById(R.id.lay_weibo);
        LinearLayout app = (LinearLayout) popView.findViewById(R.id.lay_app);
        LinearLayout layBottom = (LinearLayout) popView.findViewById(R.id.lay_bottom);
        View viewOne = popView.findViewById(R.id.view);

        layBottom.setVisibility(View.GONE);
        viewOne.setVisibility(View.GONE);
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        // The anchor is a freshly inflated copy of the activity layout, not the on-screen view.
        // showAtLocation is given only BOTTOM gravity with zero offsets.
        View rootView = LayoutInflater.from(context).inflate(R.layout.activity_catering, null);
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        // The same params object is captured by the dismiss listener below, which sets alpha back
        // to 1 and writes it again.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.3f;
        activity.getWindow().setAttributes(params);
        //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                params.alpha = 1f;
                activity.getWindow().setAttributes(params);
            }
        });
        //控件事件的处理
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        weixinMini.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // This path sends a resized image URL from CommonUtils.to800ImageUrl, while the
                // other platform buttons pass shareImage unchanged.
                ShareUtils.shareWeChatMiniProgram("", shareTitle, shareDes,
                        CommonUtils.to800ImageUrl(shareImage), shareUrl, xiukeId, 2);
            }
        });
        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // Each button passes its own fixed index into ShareChannels.shareSdkNames to pick
                // the target channel. The other arguments are the same for every button.
                ShareUtils.shareWebpageToPlatform(App.getContext(), ShareChannels.shareSdkNames[2], shareTitle, shareDes, shareImage, shareUrl);
            }
        });
        weixinLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                ShareUtils.shareWebpageToPlatform(App.getContext(), ShareChannels.shareSdkNames[3], shareTitle, shareDes, shareImage, shareUrl);
            }
        });
        weibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                ShareUtils.shareWebpageToPlatform(App.getContext(), ShareChannels.shareSdkNames[6], shareTitle, shareDes, shareImage, shareUrl);
            }
        });
        // This button only closes the sheet and starts no share.
        app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }

        });
        popView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPopup();
            }
        });
    }

    /**
     * Dismisses and clears the reference only when a popup is actually showing, so a second call
     * does nothing. It is wired only to taps on the share sheet's background.
     */
    private void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }


    /**
     * 商家信息
     */
    private void loadShopInfo() {
        // The loading dialog shown here is hidden on error and on both response branches.
        showDialog();
        cateringApi.getShopInfo(xiukeId)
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
                        handleResponse((ResponseModel<CateringModel.ShopInfoBean>) o);
                    }

                    public void handleResponse(ResponseModel<CateringModel.ShopInfoBean> model) {
                        if (model.getCodeStatus() == 1) {
                            hideDialog();

                            // Only on-site ordering (type 0) checks whether the shop accepts
                            // orders. Every other mode simply removes the loading overlay.
                            if (type != ORDER_LOCALE) {
                                llCateringLoading.setVisibility(View.GONE);

                            } else {
                                // When the shop has ordering turned off, the overlay stays up with
                                // the no-ordering image, a message and a button that leads back to
                                // the main screen.
                                if (model.data.getEnableDianCan() != 1) {
                                    // 饭店不点餐
                                    llCateringLoading.setVisibility(View.VISIBLE);
                                    llCateringNodiancan.setVisibility(View.VISIBLE);
                                    imgCateringNodiancan.setVisibility(View.VISIBLE);
                                    tvCateringTag1.setVisibility(View.VISIBLE);
                                    tvCateringGoshowkervessel.setVisibility(View.VISIBLE);
                                } else {
                                    llCateringLoading.setVisibility(View.GONE);
                                }
                            }


                            shopInfo = model.data;
                            tvCateringDianpuName.setText(model.data.getXiukeName());
                            // startingPrice and distributionFee must be set before
                            // updateCartSummary runs. It compares the cart total against
                            // startingPrice for takeout.
                            startingPrice = model.data.getStartingPrice();
                            distributionFee = model.data.getDistributionFee();
                            if (cartDetail != null) { // a cart loaded before the shop's starting price is summed again with it
                                updateCartSummary(cartDetail);
                            }
                            // isBusiness 0 means closed. Any other value, not just 1, counts as
                            // open, and the result gates the pay button later.
                            if (model.data.getIsBusiness() == 0) {
                                //商家休息，不能购买产品
                                businessStatus = CANNOT_FETCH;
                            } else {
                                businessStatus = CAN_FETCH;
                            }

                            // Appointment mode skips the closed warning, since it takes no
                            // immediate orders.
                            if (businessStatus == CANNOT_FETCH && type != 3) {
                                showClosedWarning();
                            }


                            // 判断秀客类型
                            if (type == ORDER_TAKEOUT) {
                                // 外卖
                                tvCateringDianpuCommunication.setVisibility(View.VISIBLE);
                                tvCateringDianpuCredit.setVisibility(View.VISIBLE);

                                tvCateringDianpuCredit.setText("起送费: ￥" + startingPrice);
                                tvCateringDianpuCommunication.setText("配送费: ￥" + distributionFee);

                                // The extra delivery fee line is only filled when the fee is
                                // positive. With a zero fee the label keeps whatever text the
                                // layout gives it.
                                if (distributionFee > 0) {
                                    tvCateringOrderfoodExpresscost.setText("另需付配送费" + distributionFee + "元");

                                }
                            } else {
                                tvCateringDianpuCredit.setVisibility(View.INVISIBLE);
                                tvCateringDianpuCommunication.setVisibility(View.INVISIBLE);
                            }
                            if (!TextUtils.isEmpty(shopInfo.getBrand())) {
                                llCateringDesc.setVisibility(View.VISIBLE);
                                tvCateringDianpuDesc.setText(shopInfo.getBrand());
                            } else {
                                llCateringDesc.setVisibility(View.GONE);
                            }
                            // This runs after the header has been filled in, so the screen closes
                            // after briefly showing the shop. It only fires when enableDianCan is
                            // exactly 0. The overlay branch above also covers other values that
                            // are not 1.
                            if (model.data.getEnableDianCan() == 0 && type == ORDER_LOCALE) {
                                // 不允许点餐
                                ToastUtils.showToast(context, "商家未开启扫码点餐功能");
                                finish();
                            }

                            Glide.with(context).load(model.data.getLogoUrl()).into(imgCateringDianpu);

                            // Glide's blocking get() must not run on the main thread, so the
                            // 375×145 center-cropped logo is fetched on a plain worker thread. If
                            // the load is interrupted or fails, getBack stays null and that null
                            // is passed to setShopBackground.
                            new Thread(() -> {
                                Bitmap getBack = null;
                                try {
                                    getBack = Glide.with(context).load(model.data.getLogoUrl()).asBitmap().centerCrop().
                                            into(375, 145).get();
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                } catch (ExecutionException e) {
                                    e.printStackTrace();
                                }
                                Bitmap finalGetBack = getBack;
                                setShopBackground(finalGetBack);
                            }).start();
                        } else {
                            hideDialog();
                            ToastUtils.showToast(context, model.getMessage());
                        }
                    }
                });
    }

    /**
     * Configures a WarnPopup with its cancel button hidden and "我知道了" on the confirm button. Only
     * onCancel dismisses it, and onConfirm is empty.
     */
    private void showClosedWarning() {
        WarnPopup popup = new WarnPopup(context, "温馨提示", "商家休息中无法接单");
        popup.cancelView.setVisibility(View.GONE);
        popup.confirmView.setText("我知道了");
        popup.setListener(new ConfirmCallback() {
            @Override
            public void onCancel() {
                popup.dismiss();
            }

            @Override
            public void onConfirm() {

            }
        });
    }

    /**
     * Adds exactly one fragment: the appointment list when type is 3, or the ordering fragment
     * otherwise. The ordering fragment gets type, shop id and seat number.
     */
    private void addTabFragment() {
        if (type == 3) {
            // 秀客点餐--预约
            CateringAppointmentFragment fragment = CateringAppointmentFragment.newInstance(xiukeId);
            fragments.add(fragment);
        } else {
            // 点餐
            OrderFoodFragment fragment = OrderFoodFragment.newInstance(type, xiukeId, seatNo);
            fragments.add(fragment);
        }
    }

    /**
     * Wires every adapter and click handler once. It must run after the coupon and cart lists
     * exist and after type is known, because several branches and adapter settings depend on it.
     */
    private void setupViews() {
        addTabFragment();
        couponAdapter = new CateringCouponAdapter(context, shopCoupons);
        rvCateringGroupCoupon.setLayoutManager(new GridLayoutManager(context, 3));

        couponSpreadAdapter = new CateringCouponSpreadAdapter(context, shopCoupons);
        platformCouponAdapter = new CateringPlatformCouponAdapter(platformCoupons, context);
        // A coupon can be claimed when not yet taken (isGet 0), or when taken but repeat claims
        // are allowed (isGet 1 and isGetMore 1). The requesting flag drops taps while an earlier
        // request is still in flight.
        couponSpreadAdapter.setItemClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                if (shopCoupons.get(position).getIsGet() == 0 || (shopCoupons.get(position).getIsGet() == 1 && shopCoupons.get(position).getIsGetMore() == 1)) {
                    if (!requesting) {
                        receiveCoupon(position);
                    }
                }
            }
        });
        rvCateringGroupCoupon.setAdapter(couponAdapter);
        // The inline coupon grid uses the same claim rule as the popup grid above. Both work on
        // the same shopCoupons list.
        couponAdapter.setListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                if (shopCoupons.get(position).getIsGet() == 0 || (shopCoupons.get(position).getIsGet() == 1 && shopCoupons.get(position).getIsGetMore() == 1)) {
                    if (!requesting) {
                        receiveCoupon(position);
                    }
                }
            }
        });

        // throttleFirst over one second keeps only the first tap in each window, so a quick double
        // tap cannot open two coupon popups or finish twice.
        RxView.clicks(tvCateringGroupCouponsize).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            showCouponPopup();
        });

        RxView.clicks(llClose).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            finish();
        });

        RxView.clicks(tvCateringGoshowkervessel).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            openMainAndFinish();
        });

        if (type == 3) {
            tblCatering.setVisibility(View.GONE);
            llCateringCoupon.setVisibility(View.GONE);
        } else {
            llCateringCoupon.setVisibility(View.VISIBLE);
        }
        pagerAdapter = new CateringPagerAdapter(tabTitles, getSupportFragmentManager(), fragments);
        // Sets the adapter only once, so running this again would not replace an adapter already
        // attached.
        if (vpCatering.getAdapter() == null) {
            vpCatering.setAdapter(pagerAdapter);
        }


        llClose.setOnClickListener(view -> {
            finish();
        });

        // Opens the map with name, address, logo and coordinates. The coordinate string loses its
        // first and last characters, so a value like "(a,b)" becomes "a,b". This needs shopInfo
        // loaded and a position string at least two characters long.
        imgSaoLocation.setOnClickListener(view -> {//导航
            // 商家地图
            Intent intent = new Intent(context, ShopMapActivity.class);
            intent.putExtra("ShopName", shopInfo.getXiukeName());
            intent.putExtra("Address", shopInfo.getAddress());
            intent.putExtra("ShopImag", shopInfo.getLogoUrl());
            String coordinate1 = shopInfo.getPossition();
            String coordinate2 = coordinate1.substring(1, coordinate1.length() - 1);
            intent.putExtra("Coordinate", coordinate2);
            startActivity(intent);
        });

        imgSousuoWhite1.setOnClickListener(view -> {//搜索
            Intent intent = new Intent(context, SearchHotGoodsActivity.class);
            startActivity(intent);
        });

        imgSaoWhite.setOnClickListener(view -> {//扫码
            Intent intent = new Intent(context, ScanActivity.class);
            startActivity(intent);
        });

        shareText.setOnClickListener(view -> {
            // 分享
            loadShareInfo();
        });


        // Switches the toolbar between transparent with white controls when expanded and white
        // with dark text and the shop name when collapsed. Both branches do nothing until shopInfo
        // has loaded.
        ablCatering.addOnOffsetChangedListener(new AppBarOffsetListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarState state, int offset) {
                if (state == AppBarState.EXPANDED) {
                    //展开状态
                    if (shopInfo != null) {
                        tvCateringTitle.setVisibility(View.GONE);
                        tlCatering.setBackgroundColor(0x00000000);
                        shareText.setVisibility(View.VISIBLE);
                        shareText.setTextColor(ContextCompat.getColor(context, R.color.white));
                        imgClose.setBackgroundResource(R.drawable.img_back_write_left_finish);
                    }
                } else if (state == AppBarState.COLLAPSED) {
                    //折叠状态
                    if (shopInfo != null) {
                        tlCatering.setBackgroundColor(0xFFFFFFFF);
                        tvCateringTitle.setVisibility(View.VISIBLE);
                        tvCateringTitle.setText(shopInfo.getXiukeName());
                        // Collapsing hides the location, scan and search buttons, but the expanded
                        // branch does not show them again.
                        llSaoLocation.setVisibility(View.GONE);
                        llSaoWhite.setVisibility(View.GONE);
                        llSousuoWhite1.setVisibility(View.GONE);
                        shareText.setTextColor(ContextCompat.getColor(context, R.color.black));
                        imgClose.setBackgroundResource(R.drawable.img_left_back);
                    }
                }
            }
        });

        // Tab 0 is treated as the ordering tab and brings back the cart bar with a fresh summary.
        // Any other tab hides the bar, badge and cart icon.
        tblCatering.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    rlCateringOrderfoodTotalinfo.setVisibility(View.VISIBLE);
                    imgCateringShoppingcar.setVisibility(View.VISIBLE);
                    updateCartSummary(cartDetail);
                } else {
                    rlCateringOrderfoodTotalinfo.setVisibility(View.GONE);
                    tvCateringOrderfoodCartsize.setVisibility(View.GONE);
                    imgCateringShoppingcar.setVisibility(View.GONE);

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Quantity changes are sent to the server, not applied locally. The list only changes when
        // the response comes back through updateCartSummary. The requesting flag blocks another
        // tap while one is in flight.
        cartAdapter = new CateringCartAdapter(context, cartList);
        cartAdapter.setPriceType(type);
        cartAdapter.setIncreaseListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                if (!requesting) {
                    updateCartItem("" + cartList.get(position).getCartId(),
                            cartList.get(position).getGoodsNum() + 1, "" + (type + 1));
                }
            }
        });
        cartAdapter.setDecreaseListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                if (!requesting) {
                    // Decreasing a line that has one item removes it instead of setting its
                    // quantity to 0.
                    if (cartList.get(position).getGoodsNum() == 1) {
                        removeCartItem("" + cartList.get(position).getCartId());
                    } else {
                        updateCartItem("" + cartList.get(position).getCartId(),
                                cartList.get(position).getGoodsNum() - 1, "" + (type + 1));
                    }
                }
            }
        });

        // The checks run in order: an empty cart does nothing, a closed shop shows a toast, a
        // takeout order under the minimum stops silently, and on-site ordering needs a seat
        // number. Only then does the handler open the checkout screen for the mode. Type 3 matches
        // no branch, and the bar is hidden in that mode.
        tvFragmentOrderfoodGopay.setOnClickListener(view -> {
            if (cartList.size() == 0) {
                return;
            }
            if (businessStatus == CANNOT_FETCH) {
                //商家休息中
                ToastUtils.showToast(context, "商家休息中暂时无法接单");
                return;
            }

            // Adds back the promotion discount when one applies (discountMoney not the -0.1
            // marker). For example, goods 45 with discount 5 gives 50, and that is what is
            // compared with the minimum. The same sum appears in updateCartSummary.
            double payMoney = 0;
            if (discountMoney != -0.1) {
                payMoney = DoubleMath.add2(cartDetail.getGoodsMoney(), discountMoney);
            } else {
                payMoney = cartDetail.getGoodsMoney();
            }

            if (type == ORDER_TAKEOUT && payMoney < startingPrice) {
                //未达到起送价
                return;
            }
            if (type == ORDER_LOCALE) {
                // 点堂食(食客自己扫码)
                if (TextUtils.isEmpty(seatNo)) {
                    ToastUtils.showToast(context, "请扫描二维码获取餐位");
                    return;
                }

                // 跳转到堂食页面
                Intent intent = new Intent(context, CateringLocaleFoodActivity.class);
                intent.putExtra("dianpuName", shopInfo.getXiukeName());
                intent.putExtra("xiukeId", xiukeId);
                intent.putExtra("seatNo", seatNo);
                startActivity(intent);
            } else if (type == ORDER_TAKEOUT) {
                // 点外卖
                Intent intent = new Intent(context, CateringTakeOutActivity.class);
                intent.putExtra("dianpuName", shopInfo.getXiukeName());
                intent.putExtra("xiukeId", xiukeId);
                intent.putExtra("distributionFee", distributionFee);
                startActivity(intent);
            } else if (type == ORDER_APPOINT) {
                // 预约点餐
                Intent intent = new Intent(context, CateringVerifSettleActivity.class);
                intent.putExtra("xiukeId", xiukeId);
                intent.putExtra("dianpuName", shopInfo.getXiukeName());
                startActivity(intent);
            }

        });

        // Opens only for a cart with items, and only when no popup is showing.
        imgCateringShoppingcar.setOnClickListener(view -> {
            if (cartDetail == null || cartDetail.getCartNum() == 0) {
                return;
            }
            if (popupWindow == null || (popupWindow != null && !popupWindow.isShowing())) {
                showCartPopup();
            }
        });
    }

    /**
     * Builds the expanded coupon panel below the shop header. Shop coupons go in a two-column
     * grid, platform coupons are joined into one text line, and takeout promotions get their own
     * line. The overlay view zhanwei5 stays visible until dismissal.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void showCouponPopup() {
        View view = LayoutInflater.from(context).inflate(R.layout.item_catering_coupon_pop, null);
        popupShopCouponRecycler = view.findViewById(R.id.rv_item_catering_shopcoupon);
        popupCouponSize = view.findViewById(R.id.tv_item_catering_coupon_size);
        popupCouponClose = view.findViewById(R.id.img_item_catering_coupon_close);
        popupFullDeleteLayout = view.findViewById(R.id.ll_item_catering_fulldelete);
        popupFullDeleteCoupon = view.findViewById(R.id.tv_item_catering_fulldeletecoupon);
        popupPlatformCouponRecycler = view.findViewById(R.id.rv_item_catering_platform_coupon);
        popupGroupPlatformCoupon = view.findViewById(R.id.tv_item_catering_group_platformcoupon);
        popupPlatformCouponText = view.findViewById(R.id.text_platform_coupon);
        popupSellerCouponCount = view.findViewById(R.id.text_seller_coupon_count);
        popupPlatformCouponRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        popupPlatformCouponRecycler.setAdapter(platformCouponAdapter);
        // The width is the screen width minus d_30 and the height is fixed at d_400, so long
        // coupon lists scroll inside the panel.
        popupWindow = new PopupWindow(view, DisplayUtil.getScreenWidth(context) - getResources().getDimensionPixelSize(R.dimen.d_30), getResources().getDimensionPixelSize(R.dimen.d_400));
        popupWindow.setOutsideTouchable(true);
        // The promotion line is shown only for takeout with at least one promotion. Otherwise it
        // keeps its layout visibility.
        if ((cateringModel.getShopInfo().getPromotionList() != null && cateringModel.getShopInfo().getPromotionList().size() > 0) && type == ORDER_TAKEOUT) {
            popupFullDeleteLayout.setVisibility(View.VISIBLE);
            popupFullDeleteCoupon.setText(formatPromotions(cateringModel.getShopInfo().getPromotionList()));
        }
        popupShopCouponRecycler.setNestedScrollingEnabled(false);
        popupPlatformCouponRecycler.setNestedScrollingEnabled(false);
        popupShopCouponRecycler.setLayoutManager(new GridLayoutManager(context, 2));
        popupShopCouponRecycler.setAdapter(couponSpreadAdapter);

        viewCateringOrderfoodZhanwei5.setVisibility(View.VISIBLE);
        // Both branches hide the platform recycler, so platform coupons only appear in the joined
        // text. On API 24 and above they are first sorted by face value ascending, so the text
        // runs from smallest to largest. Older devices keep server order.
        if (platformCoupons != null && platformCoupons.size() > 0) {
            popupPlatformCouponRecycler.setVisibility(View.GONE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                platformCoupons.sort((bean, t1) -> {
                    if (bean.getFaceValue() > t1.getFaceValue()) {
                        return 1;
                    } else if (bean.getFaceValue() < t1.getFaceValue()) {
                        return -1;
                    }
                    return 0;
                });
            }
            popupPlatformCouponText.setText("示例网代金券" + formatPlatformCoupons(platformCoupons));
        } else {
            popupPlatformCouponRecycler.setVisibility(View.GONE);
        }

        if (shopCoupons != null && shopCoupons.size() > 0) {
            popupShopCouponRecycler.setVisibility(View.VISIBLE);
            // For example, three shop coupons give "(3个优惠)".
            popupSellerCouponCount.setText("(" + shopCoupons.size() + "个优惠)");

        } else {
            popupShopCouponRecycler.setVisibility(View.GONE);
        }

        popupCouponSize.setOnClickListener(view1 -> {
            popupWindow.dismiss();
        });

        popupCouponClose.setOnClickListener(view1 -> {
            popupWindow.dismiss();
        });

        int[] location = new int[2];
        rlCateringShopInfo.getLocationOnScreen(location);
        // The panel drops below the shop info block, shifted right by d_15. The location array
        // filled just above is not used for this placement.
        popupWindow.showAsDropDown(rlCateringShopInfo, getResources().getDimensionPixelSize(R.dimen.d_15), 0, 1);
        popupWindow.setOnDismissListener(() -> {
            viewCateringOrderfoodZhanwei5.setVisibility(View.GONE);
        });
    }

    /**
     * Set while a coupon claim or quantity change is pending, and read by the click handlers to
     * ignore repeat taps. A claim clears it in onCompleted or onError, and a quantity change
     * clears it at the end of handleResponse or in onError.
     */
    private boolean requesting;

    /**
     * Claims the coupon at this position for the user and mode. On success it marks the coupon
     * taken, copies the server's repeat-claim flag and refreshes both coupon adapters. position is
     * read before the list is re-sorted, so the update hits the coupon that was tapped.
     */
    private void receiveCoupon(int position) {
        showDialog();
        requesting = true;
        cateringApi.getCoupon(App.user.userId, xiukeId, "" + shopCoupons.get(position).getRuleId(), "" + (type + 1))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        requesting = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        requesting = false;
                        ToastUtils.showToast(context, "网络加载出错");
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((ResponseModel<CouponGet>) o);
                    }

                    public void handleResponse(ResponseModel<CouponGet> model) {
                        hideDialog();
                        if (model.getCodeStatus() == 1) {
                            shopCoupons.get(position).setIsGetMore(model.data.getIsGetMore());
                            shopCoupons.get(position).setIsGet(1);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                // Keeps the ascending face-value order after the entry changes, as
                                // in onModelLoaded. On API levels below 24 the list keeps its
                                // current order.
                                shopCoupons.sort((bean, t1) -> {
                                    if (bean.getFaceValue() > t1.getFaceValue()) {
                                        return 1;
                                    } else if (bean.getFaceValue() < t1.getFaceValue()) {
                                        return -1;
                                    }
                                    return 0;
                                });
                            }
                            couponAdapter.notifyDataSetChanged();
                            ToastUtils.showToast(context, "已领取");
                            couponSpreadAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showToast(context, model.getMessage());
                        }
                    }
                });
    }

    /**
     * Shrinks the logo to a third of its size and blurs it with radius 15 on an io thread, then
     * sets it as the header background on the main thread. For example, 375×145 becomes 125×48
     * because the division result is truncated. Errors are swallowed, so the header keeps its old
     * background.
     */
    private void setShopBackground(Bitmap shopBack) {

        // 缩小到三分之一后模糊，作为店铺信息背景
        Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                Bitmap newBitmap = Bitmap.createBitmap((int) (shopBack.getWidth() / 3.0f), (int) (shopBack.getHeight() / 3.0f)
                        , Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(newBitmap);
                // The canvas is scaled by 1/3 so that drawing the full-size bitmap at 0,0 fills
                // the smaller bitmap exactly.
                canvas.scale(1f / 3, 1f / 3);
                Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
                canvas.drawBitmap(shopBack, 0, 0, paint);
                newBitmap = StackBlur.blur(newBitmap, 15, false);
                ((Subscriber) o).onNext(newBitmap);
            }
        }).subscribeOn(Schedulers.io())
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
                        applyBackground((Bitmap) o);
                    }
                });
    }

    /**
     * Uses the deprecated BitmapDrawable constructor that takes no Resources, so the bitmap is
     * drawn without density scaling.
     */
    private void applyBackground(Bitmap shopBack) {
        rlCateringShopInfo.setBackground(new BitmapDrawable(shopBack));
    }

    private int commentCount;

    /**
     * Receives the review count posted through EventBus and writes it into tab 1 as "评价(n)". The
     * tab must exist, or getTabAt returns null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent1(ValueHolder valueHolder) {

        commentCount = valueHolder.getValue();
        tblCatering.getTabAt(1).setText("评价(" + commentCount + ")");
    }


    /**
     * Unregisters before super.onDestroy so that no further events reach the destroyed activity.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //------------------------------------------------//
    // Cart 购物车相关代码
    //------------------------------------------------//
    private void removeCartItem(String cartId) {
        showDialog();
        cateringApi.removeCart(App.user.userId, cartId, "" + (type + 1))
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
                        handleResponse((ResponseModel<CartDetailBean>) o);
                    }

                    public void handleResponse(ResponseModel<CartDetailBean> model) {
                        hideDialog();
                        if (model.getCodeStatus() == 1) {
                            cartDetail = model.data;
                            cartList.clear();
                            popupWindow.dismiss();
                            // updatePromotionTips must run before updateCartSummary, because the
                            // summary reads the discountMoney it sets.
                            updatePromotionTips();
                            updateCartSummary(cartDetail);
                            // cartList was refilled by updateCartSummary on the line before, so
                            // this checks the new cart contents.
                            if (cartList.size() > 0) {
                                showCartPopup();
                            }
                        } else {
                            ToastUtils.showToast(context, model.getMessage());
                        }
                    }
                });
    }

    /**
     * The type parameter shadows the field and is the server code already shifted by one by the
     * caller. count is the absolute new quantity, not a difference.
     */
    public void updateCartItem(String uid, int count, String type) {
        showDialog();
        requesting = true;
        cateringApi.changeCart(App.user.userId, uid, count + "", type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        requesting = false;
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((ResponseModel<CartDetailBean>) o);
                    }

                    public void handleResponse(ResponseModel<CartDetailBean> model) {
                        hideDialog();
                        if (model.getCodeStatus() == 1) {
                            cartDetail = model.data;
                            cartList.clear();
                            updatePromotionTips();
                            updateCartSummary(cartDetail);
                        } else {
                            ToastUtils.showToast(context, model.getMessage());
                        }
                        requesting = false;
                    }
                });
    }

    /**
     * Screen position of the cart popup from its last opening. It is computed fresh each time in
     * showCartPopup.
     */
    private int cartPopupX, cartPopupY;

    /**
     * Inflates the cart view on first use and reuses it afterwards, then fills the promotion tip
     * from cartDetail and opens a new focusable popup centered above the cart icon. Callers must
     * make sure cartDetail is not null.
     */
    private void showCartPopup() {
        if (cartView == null) {
            cartView = LayoutInflater.from(context).inflate(R.layout.catering_cart, null);
            cartTipTitle = cartView.findViewById(R.id.tv_catering_cart_black1);
            cartTipYellow1 = cartView.findViewById(R.id.tv_catering_cart_yellow1);
            cartTipBlack2 = cartView.findViewById(R.id.tv_catering_cart_black2);
            favourableLayout = cartView.findViewById(R.id.ll_catering_cart_favourable);
            cartTipYellow2 = cartView.findViewById(R.id.tv_catering_cart_yellow2);
            clearCartText = cartView.findViewById(R.id.tv_catering_cart_qingkong);
            cartRecycler = cartView.findViewById(R.id.rv_catering_cartlist);
        }

        if (cartDetail.getPromotionsTip() != null && cartDetail.getPromotionsTip().size() > 0) {
            favourableLayout.setVisibility(View.VISIBLE);
            // With one tip, a positive needMoreAmount reads as "再买 X元 可减 Y元". Otherwise the
            // discount is already earned and only "下单减Y元" is shown. With two or more tips, the
            // first is treated as earned and the second as the next tier. updatePromotionTips
            // applies the same rule.
            if (cartDetail.getPromotionsTip().size() == 1) {
                if (cartDetail.getPromotionsTip().get(0).getNeedMoreAmount() > 0) {
                    cartTipTitle.setText("再买");
                    cartTipYellow1.setText(cartDetail.getPromotionsTip().get(0).getNeedMoreAmount() + "元");
                    cartTipBlack2.setText("可减");
                    cartTipYellow2.setText(cartDetail.getPromotionsTip().get(0).getDiscountMoney() + "元");

                } else {
                    cartTipTitle.setText("下单减" + cartDetail.getPromotionsTip().get(0).getDiscountMoney() + "元");
                    cartTipYellow1.setText("");
                    cartTipBlack2.setText("");
                    cartTipYellow2.setText("");

                }
            } else {
                cartTipTitle.setText("下单减" + cartDetail.getPromotionsTip().get(0).getDiscountMoney() + "元,再买");
                cartTipYellow1.setText(cartDetail.getPromotionsTip().get(1).getNeedMoreAmount() + "元");
                cartTipBlack2.setText("可减");
                cartTipYellow2.setText(cartDetail.getPromotionsTip().get(1).getDiscountMoney() + "元");
            }
        } else {
            favourableLayout.setVisibility(View.GONE);
        }

        // Replaces the listener each time the popup opens, so repeated openings never add a second
        // clear action.
        clearCartText.setOnClickListener(aVoid -> {
            clearCart();
        });

        viewCateringOrderfoodZhanwei2.setVisibility(View.VISIBLE);
        //RecyclerView
        cartRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        cartRecycler.setAdapter(cartAdapter);

        popupWindow = new PopupWindow();
        popupWindow.setContentView(cartView);
        popupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        //设置pop获得焦点
        popupWindow.setFocusable(true);
        //设置pop点击其他地方消失
        popupWindow.setOutsideTouchable(true);
        //刷新状态
        popupWindow.update();
        //测量宽高
        cartView.measure(0, 0);
        int cartWidth = cartView.getMeasuredWidth();
        int cartHeight = cartView.getMeasuredHeight();

        //获取插入点的位置
        int[] location = new int[2];
        imgCateringShoppingcar.getLocationOnScreen(location);
        popupWindow.setTouchable(true);
        // Returning false lets touches outside reach the popup's own handling, so
        // setOutsideTouchable can still dismiss it.
        popupWindow.setTouchInterceptor((v, event) -> {
            // 这里如果返回true的话，touch事件将被拦截
            // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            return false;
        });
        popupWindow.setOnDismissListener(() -> {
            viewCateringOrderfoodZhanwei2.setVisibility(View.GONE);
        });
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_white_0));
        // Centers the popup on the icon and lifts it by its height plus a d_5 gap. For example, an
        // icon at x 40 and 100 wide with a 720-wide popup gives 40 + 50 - 360 = -270.
        cartPopupX = location[0] + imgCateringShoppingcar.getWidth() / 2 - cartWidth / 2;
        cartPopupY = location[1] - cartHeight - getResources().getDimensionPixelSize(R.dimen.d_5);
        popupWindow.showAtLocation(imgCateringShoppingcar, Gravity.NO_GRAVITY, cartPopupX, cartPopupY);
    }

    /**
     * Empties the whole cart for this shop and mode. The response brings back the new, empty
     * state, which is drawn through the usual tip-then-summary order. It assumes the cart popup is
     * the one open, since the clear button lives there.
     */
    private void clearCart() {
        showDialog();
        cateringApi.clearCart(App.user.userId, xiukeId, "" + (type + 1))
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
                        handleResponse((ResponseModel<CartDetailBean>) o);
                    }

                    public void handleResponse(ResponseModel<CartDetailBean> model) {
                        hideDialog();
                        if (model.getCodeStatus() == 1) {
                            cartDetail = model.data;
                            cartList.clear();
                            popupWindow.dismiss();
                            updatePromotionTips();
                            updateCartSummary(cartDetail);
                        } else {
                            ToastUtils.showToast(context, model.getMessage());
                        }
                    }
                });
    }


    /**
     * The ordering fragment calls this to show or hide the same overlay view that the cart popup
     * uses.
     */
    @Override
    public void onVisibilityChanged(boolean isEnabled) {
        if (isEnabled) {
            viewCateringOrderfoodZhanwei2.setVisibility(View.VISIBLE);
        } else {
            viewCateringOrderfoodZhanwei2.setVisibility(View.GONE);
        }
    }

    // 用于接收加入购物车的动画触发
    @Override
    public void onCartUpdated(View view, CartDetailBean cartDetail) {
        animateAddToCart(view, cartDetail);
    }

    // 用于接收购物车数据更新
    @Override
    public void onCartUpdated(CartDetailBean cartDetail) {
        this.cartDetail = cartDetail;
        cartList.clear();
        updatePromotionTips();
        updateCartSummary(cartDetail);
    }

    /**
     * Reused output buffer for PathMeasure.getPosTan, filled on each animation frame instead of
     * allocating a new array per frame.
     */
    private float[] lol = new float[2];

    /**
     * 加入购物车动画
     */
    public void animateAddToCart(View reactView, CartDetailBean cartDetail) {
        // Animate add to cart
        ImageView ivAddCart = new ImageView(context);
        ivAddCart.setImageResource(R.drawable.ic_catering_jia);
        int width = UIUtil.dip2px(context, 24);
        ivAddCart.setLayoutParams(new ViewGroup.LayoutParams(width, width));
        rlCateringRoot.addView(ivAddCart);

        int[] rootLocation = new int[2];
        rlCateringRoot.getLocationInWindow(rootLocation);
        int[] startLocation = new int[2];
        reactView.getLocationInWindow(startLocation);
        int[] endLocation = new int[2];
        imgCateringShoppingcar.getLocationInWindow(endLocation);
        int x1 = startLocation[0] - rootLocation[0];
        int y1 = startLocation[1] - rootLocation[1];
        int x3 = endLocation[0] - rootLocation[0] + imgCateringShoppingcar.getWidth() / 2;
        int y3 = endLocation[1] - rootLocation[1] + imgCateringShoppingcar.getHeight() / 2;
        int x2 = (x1 + x3) / 2;

        Path path = new Path();
        path.moveTo(x1, y1);
        // The control point uses the midpoint x and the start y, so the icon first moves sideways
        // and then curves down or up toward the cart.
        path.quadTo(x2, y1, x3, y3);
        PathMeasure pathMeasure = new PathMeasure(path, false);

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        // The duration is 0.3 ms per pixel of straight-line distance. For example, dx 300 and dy
        // 400 give sqrt(250000) = 500, so 150 ms.
        int v = Math.abs((x1 - x3) * (x1 - x3) + (y1 - y3) * (y1 - y3));
        int time = (int) (0.3 * Math.sqrt(v));
        valueAnimator.setDuration(time);
        valueAnimator.start();
        valueAnimator.setInterpolator(new AccelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                pathMeasure.getPosTan(value, lol, null);
                ivAddCart.setTranslationX(lol[0]);
                ivAddCart.setTranslationY(lol[1]);
            }
        });

        // Removes the temporary icon and then applies the snapshot passed in. That is the copy
        // captured when the animation started, not the field.
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                rlCateringRoot.removeView(ivAddCart);
                CateringActivity.this.cartDetail = cartDetail;
                cartList.clear();
                updatePromotionTips();
                updateCartSummary(cartDetail);
            }
        });

    }

    /**
     * businessStatus values. The field starts at -1 until shop info arrives, and only CANNOT_FETCH
     * blocks checkout.
     */
    private static final int CAN_FETCH = 1;
    private static final int CANNOT_FETCH = 0;
    /**
     * Values of type. They pick the shop header, the checkout screen and the takeout minimum
     * checks.
     */
    private static final int ORDER_LOCALE = 0;
    private static final int ORDER_TAKEOUT = 1;
    private static final int ORDER_APPOINT = 2;

    /**
     * Always two decimals: 12.5 shows as "12.50".
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.00");
    private int businessStatus = -1;
    /**
     * discountMoney uses -0.1 to mean no discount is earned. It is only ever assigned that exact
     * literal or a server value, so the != checks compare reliably.
     */
    private double distributionFee = 0, startingPrice = 0, discountMoney = -0.1;
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    /**
     * 更新底部购物车的数量信息，免起送(扣去折扣)金额等信息
     */
    private void updateCartSummary(CartDetailBean cartDetailBean) {
        if (cartDetailBean.getGoodsMoney() > 0) {
            //表示有商品
            if (type == ORDER_TAKEOUT) {
                double payMoney = 0;
                if (discountMoney != -0.1) {
                    payMoney = DoubleMath.add2(discountMoney, cartDetailBean.getGoodsMoney());
                } else {
                    payMoney = cartDetailBean.getGoodsMoney();
                }

                // For example, a starting price of 60 with payMoney 50 turns the button grey and
                // shows the 10 still needed. Reaching 60 turns it yellow with "去下单".
                if (payMoney < startingPrice) {
                    tvFragmentOrderfoodGopay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    tvFragmentOrderfoodGopay.setText("还差￥" + DoubleMath.subtract2(startingPrice, payMoney) + "起送");
                    tvFragmentOrderfoodGopay.setTextColor(Color.parseColor("#999999"));
                    tvFragmentOrderfoodGopay.setBackground(context.getResources().getDrawable(R.drawable.bg_black_right_circle));

                } else {
                    tvFragmentOrderfoodGopay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    tvFragmentOrderfoodGopay.setText("去下单");
                    tvFragmentOrderfoodGopay.setBackground(context.getResources().getDrawable(R.drawable.bg_yellow_all_right_circle));
                    tvFragmentOrderfoodGopay.setTextColor(0xFF000000);

                }
                tvCateringOrderfoodExpresscost.setVisibility(View.VISIBLE);
            } else {
                tvFragmentOrderfoodGopay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                tvFragmentOrderfoodGopay.setText("去下单");
                tvFragmentOrderfoodGopay.setBackground(context.getResources().getDrawable(R.drawable.bg_yellow_all_right_circle));
                tvFragmentOrderfoodGopay.setTextColor(0xFF000000);
                tvCateringOrderfoodExpresscost.setVisibility(View.GONE);

            }

            tvCateringOrderfoodTotal.setVisibility(View.VISIBLE);
            tvCateringOrderfoodTotaltag.setVisibility(View.VISIBLE);
            tvCateringOrderfoodTotaltag.setTextColor(ContextCompat.getColor(context, R.color.white));
            tvCateringOrderfoodTotaltag.setText("￥");

            // 显示原始售价
            if (discountMoney != -0.1) {
                tvCateringOrderfoodOldprice.setVisibility(View.VISIBLE);
            } else {
                tvCateringOrderfoodOldprice.setVisibility(View.GONE);
            }

            tvCateringOrderfoodOldprice.setText("￥" + priceFormat.format(DoubleMath.add2(discountMoney, cartDetailBean.getGoodsMoney())));

            // Adds the strike-through flag to the flags already on the paint, so other paint
            // settings are kept.
            tvCateringOrderfoodOldprice.getPaint().setFlags(tvCateringOrderfoodOldprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvCateringOrderfoodTotal.setText("" + priceFormat.format(cartDetailBean.getGoodsMoney()));
            cartList.clear();
            cartList.addAll(cartDetailBean.getCartList());
            cartAdapter.notifyDataSetChanged();

            // Takeout swaps in a larger d_56 icon with a d_10 left margin and pads the total area
            // by d_80 to clear it. Other modes only change the icon image.
            if (type == ORDER_TAKEOUT) {
                imgCateringShoppingcar.setBackgroundResource(R.drawable.ic_cart_box_yellow);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgCateringShoppingcar.getLayoutParams();
                layoutParams.width = getResources().getDimensionPixelSize(R.dimen.d_56);
                layoutParams.height = getResources().getDimensionPixelOffset(R.dimen.d_56);
                layoutParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.d_10);
                imgCateringShoppingcar.setLayoutParams(layoutParams);
                llCateringOrderfoodTotal.setPadding(getResources().getDimensionPixelSize(R.dimen.d_80), 0, 0, 0);
            } else {
                imgCateringShoppingcar.setBackgroundResource(R.drawable.ic_cart_carting);

            }

            tvCateringOrderfoodCartsize.setText("" + cartDetailBean.getCartNum());
            // The badge appears only while the cart icon is visible, so tabs or modes that hide
            // the icon keep the badge hidden too.
            if (imgCateringShoppingcar.getVisibility() == View.VISIBLE) {
                tvCateringOrderfoodCartsize.setVisibility(View.VISIBLE);
            }


        } else {
            //表示商品为空
            if (type == ORDER_TAKEOUT) {
                //外卖
                tvFragmentOrderfoodGopay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                // For an empty takeout cart the button shows the minimum itself, for example
                // "￥60.00起送".
                tvFragmentOrderfoodGopay.setText("￥" + priceFormat.format(startingPrice) + "起送");
            } else {
                tvFragmentOrderfoodGopay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                tvFragmentOrderfoodGopay.setText("去下单");
                tvFragmentOrderfoodGopay.setTextColor(0xFF000000);


            }
            cartAdapter.notifyDataSetChanged();
            // This reads the cartDetail field rather than the parameter, and the view is hidden on
            // the next line.
            tvCateringOrderfoodTotal.setText("" + priceFormat.format(cartDetail.getGoodsMoney()));
            tvCateringOrderfoodTotal.setVisibility(View.GONE);
            tvCateringOrderfoodTotaltag.setVisibility(View.VISIBLE);
            if (type == ORDER_TAKEOUT) {
                //外卖
                tvCateringOrderfoodTotaltag.setText("未选购商品");
                tvCateringOrderfoodExpresscost.setVisibility(View.VISIBLE);
            } else {
                tvCateringOrderfoodTotaltag.setText("购物车是空的");
                tvCateringOrderfoodExpresscost.setVisibility(View.GONE);

            }

            tvCateringOrderfoodTotaltag.setTextColor(Color.parseColor("#999999"));

            // 隐藏原始售价
            tvCateringOrderfoodOldprice.setVisibility(View.GONE);

            cartList.clear();
            cartList.addAll(cartDetailBean.getCartList());
            cartAdapter.notifyDataSetChanged();
            tvFragmentOrderfoodGopay.setTextColor(Color.parseColor("#999999"));
            tvFragmentOrderfoodGopay.setBackground(context.getResources().getDrawable(R.drawable.bg_black_right_circle));

            if (type == ORDER_TAKEOUT) {
                imgCateringShoppingcar.setBackgroundResource(R.drawable.ic_cart_box_gray);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgCateringShoppingcar.getLayoutParams();
                layoutParams.width = getResources().getDimensionPixelSize(R.dimen.d_56);
                layoutParams.height = getResources().getDimensionPixelOffset(R.dimen.d_56);
                layoutParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.d_10);
                imgCateringShoppingcar.setLayoutParams(layoutParams);
                llCateringOrderfoodTotal.setPadding(getResources().getDimensionPixelSize(R.dimen.d_80), 0, 0, 0);
            } else {
                imgCateringShoppingcar.setBackgroundResource(R.drawable.ic_cart_gray2);
            }

            tvCateringOrderfoodCartsize.setVisibility(View.GONE);

        }
    }

    /**
     * Derives discountMoney from the first one or two promotion tips in cartDetail and, if the
     * cart popup has been built, updates its tip text. One tip with needMoreAmount above 0 means
     * nothing is earned yet (-0.1), and one with 0 gives its discount. Two tips give the first
     * tip's discount, and an empty list resets to -0.1. A null list, or more than two tips, leaves
     * discountMoney as it was.
     */
    private void updatePromotionTips() {
        if (cartDetail.getPromotionsTip() != null) {
            if (cartDetail.getPromotionsTip().size() == 1) {
                if (cartDetail.getPromotionsTip().get(0).getNeedMoreAmount() > 0) {
                    //购物车内的优惠文字提示需要同时更新
                    if (cartTipTitle != null) {
                        favourableLayout.setVisibility(View.VISIBLE);
                        cartTipTitle.setText("再买");
                        cartTipYellow1.setText(cartDetail.getPromotionsTip().get(0).getNeedMoreAmount() + "元");
                        cartTipBlack2.setText("可减");
                        cartTipYellow2.setText(cartDetail.getPromotionsTip().get(0).getDiscountMoney() + "元");
                    }
                    discountMoney = -0.1;
                } else {
                    if (cartTipTitle != null) {
                        favourableLayout.setVisibility(View.VISIBLE);
                        cartTipTitle.setText("下单减" + cartDetail.getPromotionsTip().get(0).getDiscountMoney() + "元");
                        cartTipYellow1.setText("");
                        cartTipBlack2.setText("");
                        cartTipYellow2.setText("");

                    }

                    discountMoney = cartDetail.getPromotionsTip().get(0).getDiscountMoney();
                }
            } else if (cartDetail.getPromotionsTip().size() == 2) {
                if (cartTipTitle != null) {
                    favourableLayout.setVisibility(View.VISIBLE);
                    cartTipTitle.setText("下单减" + cartDetail.getPromotionsTip().get(0).getDiscountMoney() + "元,再买");
                    cartTipYellow1.setText(cartDetail.getPromotionsTip().get(1).getNeedMoreAmount() + "元");
                    cartTipBlack2.setText("可减");
                    cartTipYellow2.setText(cartDetail.getPromotionsTip().get(1).getDiscountMoney() + "元");
                }
                discountMoney = cartDetail.getPromotionsTip().get(0).getDiscountMoney();
            } else if (cartDetail.getPromotionsTip().size() == 0) {
                if (cartTipTitle != null) {
                    favourableLayout.setVisibility(View.GONE);
                }
                discountMoney = -0.1;
            }
        } else {
            if (cartTipTitle != null) {
                favourableLayout.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onModelLoaded(CateringModel cateringModel) {
        this.cateringModel = cateringModel;
        // 获取优惠的个数
        if (cateringModel.getShopCouponRuleList() != null) {
            shopCoupons.clear();
            shopCoupons.addAll(cateringModel.getShopCouponRuleList());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                shopCoupons.sort((bean, t1) -> {
                    if (bean.getFaceValue() > t1.getFaceValue()) {
                        return 1;
                    } else if (bean.getFaceValue() < t1.getFaceValue()) {
                        return -1;
                    }
                    return 0;
                });

            }

        }

        if (cateringModel.getPlatformCouponRuleList() != null) {
            platformCoupons.clear();
            platformCoupons.addAll(cateringModel.getPlatformCouponRuleList());
        }

        // Clears the description text that loadShopInfo may have filled from the brand.
        tvCateringDianpuDesc.setText("");

        platformCouponAdapter.notifyDataSetChanged();
        couponAdapter.notifyDataSetChanged();
        couponSpreadAdapter.notifyDataSetChanged();
        int couponSize;
        // The count adds platform coupons, shop coupons and promotions. For example, 2 + 3 + 1
        // gives "6个优惠", and a total of 0 hides the label.
        if (cateringModel.getShopInfo().getPromotionList() == null) {
            couponSize = platformCoupons.size() + shopCoupons.size();
        } else {
            couponSize = platformCoupons.size() + shopCoupons.size() + cateringModel.getShopInfo().getPromotionList().size();
        }

        if ((cateringModel.getShopInfo().getPromotionList() != null && cateringModel.getShopInfo().getPromotionList().size() > 0) && type == ORDER_TAKEOUT) {
            // 显示满减信息
            tvCateringGroupPlatformcoupon.setText(formatPromotions(cateringModel.getShopInfo().getPromotionList()));
            tvCateringGroupPlatformcoupon.setTextColor(Color.parseColor("#F54029"));
            tvCateringCouponTag.setText("满减");
            tvCateringCouponTag.setTextColor(Color.parseColor("#F54029"));
            tvCateringCouponTag.setBackgroundResource(R.drawable.bg_stroke_red3);
        } else {
            // Without takeout promotions the header shows the first platform coupon as "满X元可减Y元".
            // That entry is first in server order because this list is not sorted here.
            if (platformCoupons.size() > 0) {
                tvCateringGroupPlatformcoupon.setText("满" + NumberFormatter.formatFlexible(platformCoupons.get(0).getOrderAmount())
                        + "元可减" + NumberFormatter.formatFlexible(platformCoupons.get(0).getFaceValue()) + "元");
            } else {
                tvCateringGroupPlatformcoupon.setText("暂无优惠");
            }

        }

        if (couponSize > 0) {
            tvCateringGroupCouponsize.setText(couponSize + "个优惠");
            tvCateringGroupCouponsize.setVisibility(View.VISIBLE);
        } else {
            tvCateringGroupCouponsize.setVisibility(View.GONE);
        }


    }

    /**
     * Joins promotions into one string with a trailing semicolon after each, in the form
     * "满{orderAmount}减{reduceMoney};". An empty list gives an empty string.
     */
    private String formatPromotions(List<PromotionListBean> promotions) {
        String tips = "";
        for (PromotionListBean promotion : promotions) {
            tips += "满" + NumberFormatter.formatFlexible(promotion.getOrderAmount()) + "减" + NumberFormatter.formatFlexible(promotion.getReduceMoney()) + ";";

        }
        return tips;
    }


    /**
     * Same format as formatPromotions, but uses each coupon's face value as the reduction.
     */
    private String formatPlatformCoupons(List<PlatformCouponRuleListBean> platformCoupons) {
        String tips = "";
        for (PlatformCouponRuleListBean promotion : platformCoupons) {
            tips += "满" + NumberFormatter.formatFlexible(promotion.getOrderAmount()) + "减" + NumberFormatter.formatFlexible(promotion.getFaceValue()) + ";";

        }
        return tips;
    }


    /**
     * Opens the main screen with the shop id and closes this one. It is reached from the
     * no-ordering overlay's button.
     */
    private void openMainAndFinish() {
        Navigator.openMainActivity("" + xiukeId);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_catering;
    }

}
