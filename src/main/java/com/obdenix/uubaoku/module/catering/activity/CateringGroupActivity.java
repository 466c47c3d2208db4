/*
 * Shows one shop's group-buy page: a header with the shop's icon, name, brand and coupon summary,
 * then a list of the shop's goods. initData creates the adapters over lists this activity owns,
 * then loadShopInfo fetches the shop data, refills those lists and repaints the header, including
 * a blurred copy of the icon drawn on a background thread. Tapping a shop coupon calls
 * receiveCoupon, which updates that rule in place so both coupon lists redraw. The app bar's
 * collapse offset fades in the toolbar and swaps the title and button rows, and the share button
 * fetches share content before opening a bottom popup of share targets.
 */
package com.obdenix.uubaoku.module.catering.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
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
import com.obdenix.uubaoku.listener.AppBarOffsetListener;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.catering.adapter.CateringCouponAdapter;
import com.obdenix.uubaoku.module.catering.adapter.CateringCouponSpreadAdapter;
import com.obdenix.uubaoku.module.catering.adapter.CateringGroupAdapter;
import com.obdenix.uubaoku.module.catering.adapter.CateringPlatformCouponAdapter;
import com.obdenix.uubaoku.module.catering.model.CateringGroup;
import com.obdenix.uubaoku.module.catering.model.CateringShare;
import com.obdenix.uubaoku.module.catering.model.CouponGet;
import com.obdenix.uubaoku.module.catering.model.PlatformCouponRuleListBean;
import com.obdenix.uubaoku.module.catering.model.ShopCouponRuleListBean;
import com.obdenix.uubaoku.module.catering.view.DividerDecoration;
import com.obdenix.uubaoku.module.catering.view.SquareRoundImageView;
import com.obdenix.uubaoku.module.goods.activity.SearchHotGoodsActivity;
import com.obdenix.uubaoku.module.my.view.StackBlur;
import com.obdenix.uubaoku.module.newmain.view.OnViewClickListener;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.DisplayUtil;
import com.obdenix.uubaoku.util.DoubleMath;
import com.obdenix.uubaoku.util.ShareUtils;
import com.obdenix.uubaoku.util.ToastUtils;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * View fields are filled through the BindView annotations; the plain fields below are set in
 * initData, in initListeners or in network callbacks.
 */
public class CateringGroupActivity extends BaseActivity {
    @BindView(R.id.tl_catering)
    Toolbar tlCatering;
    @BindView(R.id.tv_catering_title)
    TextView tvCateringTitle;
    @BindView(R.id.abl_catering_group)
    AppBarLayout ablCateringGroup;
    @BindView(R.id.img_catering_dianpu)
    SquareRoundImageView imgCateringDianpu;
    @BindView(R.id.tv_catering_dianpu_name)
    TextView tvCateringDianpuName;
    @BindView(R.id.tv_catering_dianpu_desc)
    TextView tvCateringDianpuDesc;
    @BindView(R.id.tv_catering_group_platformcoupon)
    TextView tvCateringGroupPlatformcoupon;
    @BindView(R.id.tv_catering_group_couponsize)
    TextView tvCateringGroupCouponsize;
    @BindView(R.id.rv_catering_group_coupon)
    RecyclerView rvCateringGroupCoupon;
    @BindView(R.id.view_catering_zhanwei)
    View viewCateringZhanwei;
    @BindView(R.id.ll_catering_group_desc)
    LinearLayout llCateringGroupDesc;
    @BindView(R.id.ctl_catering_group)
    CollapsingToolbarLayout ctlCateringGroup;
    @BindView(R.id.rv_catering_group)
    RecyclerView rvCateringGroup;
    @BindView(R.id.img_sousuo_white)
    ImageView imgSousuoWhite;
    @BindView(R.id.edittext_white)
    EditText edittextWhite;
    @BindView(R.id.img_close_white)
    ImageView imgCloseWhite;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.linearlayout_input_white)
    LinearLayout linearlayoutInputWhite;
    /**
     * Both context and activity hold this activity instance and are set in initData, so they are
     * usable only after it has run.
     */
    private Context context;
    private CateringGroupAdapter groupAdapter;
    /**
     * Goods list backing groupAdapter; it is cleared and refilled in place on load, never
     * reassigned, so the adapter built in initListeners keeps pointing at it.
     */
    private List<CateringGroup.GoodsListBean> goodsList;
    /**
     * The popup views below are looked up again each time showCouponPopup inflates a new popup
     * layout.
     */
    private RecyclerView rvPopupShopCoupon;
    private RecyclerView rvPopupPlatformCoupon;

    private TextView tvPopupCouponSize;
    private ImageView imgPopupClose;
    /**
     * One field shared by the coupon popup and the share popup; each show call overwrites it, and
     * every dismiss handler reads the field when clicked, so it acts on whichever popup was
     * created last.
     */
    private PopupWindow popupWindow;

    /**
     * Both rule lists are created empty in initData and reused for the life of the screen;
     * shopCouponRules backs two adapters at once, the header grid and the popup grid.
     */
    private List<PlatformCouponRuleListBean> platformCouponRules;
    private List<ShopCouponRuleListBean> shopCouponRules;
    private CateringApi apiService = ServiceFactory.getConfigApi();
    private CateringPlatformCouponAdapter platformCouponAdapter;
    private CateringCouponAdapter couponAdapter;
    private CateringCouponSpreadAdapter couponSpreadAdapter;
    /**
     * Shop id taken from the launching Intent's "xiukeId" extra; it is sent with the shop, share
     * and coupon requests.
     */
    private String xiukeId;
    /**
     * Stays null until the first successful shop load; the app bar listener skips its visibility
     * changes while it is null.
     */
    private CateringGroup.ShopInfoBean shopInfo;
    /**
     * Set while a coupon claim is in flight, so coupon taps that arrive before the reply are
     * ignored instead of sending a second claim.
     */
    private boolean isCouponRequesting;
    private Activity activity;
    @BindView(R.id.rl_catering_shop_info)
    RelativeLayout rlCateringShopInfo;
    @BindView(R.id.rl_catering_group_back)
    RelativeLayout rlCateringGroupBack;
    @BindView(R.id.ll_catering_group_platformcoupon)
    LinearLayout llCateringGroupPlatformcoupon;
    @BindView(R.id.tet_write)
    TextView tetWrite;
    @BindView(R.id.llshare)
    LinearLayout llshare;
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    @BindView(R.id.share_text)
    TextView shareText;
    @BindView(R.id.view_catering_group_zhanwei)
    View viewCateringGroupZhanwei;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_catering_group;
    }



    /**
     * Order matters: the lists must exist before initListeners builds adapters over them, and the
     * adapters must exist before loadShopInfo's callback calls notifyDataSetChanged on them.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this,true);

        context = this;
        activity=this;
        xiukeId = getIntent().getStringExtra("xiukeId");
        goodsList = new ArrayList<>();
        platformCouponRules = new ArrayList<>();
        shopCouponRules = new ArrayList<>();
        initListeners();

        loadShopInfo();
    }

    /**
     * Fetches the shop page data for the current user and xiukeId on the io scheduler and handles
     * the reply on the main thread.
     */
    private void loadShopInfo() {
        // The loading dialog is hidden in onError and at the start of handleShopInfo, so it closes
        // on both failure and success.
        showDialog();
        apiService.getTuanIndex(App.user.userId, xiukeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<CateringGroup>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        ToastUtils.showToast(context, "网络加载出错");
                    }

                    @Override
                    public void onNext(ResponseModel<CateringGroup> responseModel) {
                        handleShopInfo(responseModel);
                    }

                    private void handleShopInfo(final ResponseModel<CateringGroup> responseModel) {
                        hideDialog();
                        // Only status 1 updates the screen; any other status just closes the
                        // dialog and leaves the views unchanged.
                        if (responseModel.getCodeStatus() == 1) {
                            shopInfo = responseModel.data.getShopInfo();
                            tvCateringTitle.setText(shopInfo.getShopName());

                            // Loads the icon into the round header image, showing the placeholder
                            // drawable until it arrives.
                            Glide.with(context)
                                    .load(responseModel.data.getShopInfo().getIcon())
                                    .placeholder(R.drawable.img_goodszanwei_z)
                                    .into(imgCateringDianpu);
                            //背景加载
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    Bitmap bmp = null;
                                    try {
                                        bmp = Glide.with(context)
                                                .load(responseModel.data.getShopInfo().getIcon())
                                                .asBitmap()
                                                .centerCrop()
                                                .into(375, 145)
                                                .get();
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    } catch (ExecutionException e) {
                                        e.printStackTrace();
                                    }
                                    setBlurBackground(bmp);
                                }
                            }).start();


                            tvCateringDianpuName.setText(responseModel.data.getShopInfo().getShopName());
                            llCateringGroupDesc.setVisibility(View.VISIBLE);
                            tvCateringDianpuDesc.setText(responseModel.data.getShopInfo().getBrand());
                            // The coupon label uses only the first platform rule; for example an
                            // order amount of 100 and a face value of 10 gives "…满100元可减10元". The
                            // list is copied into platformCouponRules for the popup.
                            if (responseModel.data.getPlatformCouponRuleList() != null && responseModel.data.getPlatformCouponRuleList().size() > 0) {
                                tvCateringGroupPlatformcoupon.setText("优秀网平台代金券满" + responseModel.data.getPlatformCouponRuleList().get(0).getOrderAmount() + "元" + "可减" + responseModel.data.getPlatformCouponRuleList().get(0).getFaceValue() + "元");
                                platformCouponRules.clear();
                                platformCouponRules.addAll(responseModel.data.getPlatformCouponRuleList());
                                platformCouponAdapter.notifyDataSetChanged();
                                llCateringGroupPlatformcoupon.setVisibility(View.VISIBLE);
                            } else {
                                llCateringGroupPlatformcoupon.setVisibility(View.GONE);
                            }

                            // A null or empty goods list leaves the previous goods on screen; the
                            // list is only replaced when the reply has items. The shop rules below
                            // follow the same rule.
                            if (responseModel.data.getGoodsList() != null && responseModel.data.getGoodsList().size() > 0) {
                                goodsList.clear();
                                goodsList.addAll(responseModel.data.getGoodsList());
                                groupAdapter.notifyDataSetChanged();
                            }
                            if (responseModel.data.getShopCouponRuleList() != null && responseModel.data.getShopCouponRuleList().size() > 0) {
                                shopCouponRules.clear();
                                shopCouponRules.addAll(responseModel.data.getShopCouponRuleList());
                                couponAdapter.notifyDataSetChanged();
                            }
                            // This block runs last and decides the final visibility of the coupon
                            // row, so it overrides the GONE set above when only shop coupons
                            // exist. For example 2 platform rules and 3 shop rules show "5个优惠"; 0
                            // and 0 hide both the row and the count.
                            if (platformCouponRules.size() + shopCouponRules.size() > 0) {
                                tvCateringGroupCouponsize.setText(platformCouponRules.size() + shopCouponRules.size() + "个优惠");
                                llCateringGroupPlatformcoupon.setVisibility(View.VISIBLE);
                                tvCateringGroupCouponsize.setVisibility(View.VISIBLE);

                            } else {
                                llCateringGroupPlatformcoupon.setVisibility(View.GONE);
                                tvCateringGroupCouponsize.setVisibility(View.GONE);
                            }
                        }

                    }
                });
    }


    /**
     * Builds a new 450dp-high coupon popup each time it is called and drops it below the shop info
     * block, listing platform rules in one column and shop rules in a two-column grid.
     */
    private void showCouponPopup() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_catering_coupon_pop, null);

        rvPopupShopCoupon = (RecyclerView) contentView.findViewById(R.id.rv_item_catering_shopcoupon);
        tvPopupCouponSize = (TextView) contentView.findViewById(R.id.tv_item_catering_coupon_size);
        imgPopupClose = (ImageView) contentView.findViewById(R.id.img_item_catering_coupon_close);
        rvPopupPlatformCoupon = (RecyclerView) contentView.findViewById(R.id.rv_item_catering_platform_coupon);

        // 设置PopupWindow的View
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, (int) DisplayUtil.dpToPx(context, 450.0F));
        // 设置背景
        popupWindow.setBackgroundDrawable(getResources().getDrawable(
                android.R.color.transparent));

        // A transparent background together with outside touch lets a tap outside the popup
        // dismiss it.
        popupWindow.setOutsideTouchable(true);
        rvPopupShopCoupon.setLayoutManager(new GridLayoutManager(context, 2));

        // The popup grid reuses couponSpreadAdapter, whose click listener from initListeners
        // claims coupons by position in shopCouponRules.
        rvPopupShopCoupon.setAdapter(couponSpreadAdapter);

        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        // Each section is hidden when its rule list is empty, so an empty category shows no blank
        // list.
        if (platformCouponRules != null && platformCouponRules.size() > 0) {
            rvPopupPlatformCoupon.setVisibility(View.VISIBLE);
        }
        else {
            rvPopupPlatformCoupon.setVisibility(View.GONE);
        }
        if (shopCouponRules != null && shopCouponRules.size() > 0) rvPopupShopCoupon.setVisibility(View.VISIBLE);
        else rvPopupShopCoupon.setVisibility(View.GONE);

        rvPopupPlatformCoupon.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvPopupPlatformCoupon.setAdapter(platformCouponAdapter);
        // Nested scrolling is turned off on both lists so they scroll with the popup content
        // rather than on their own.
        rvPopupPlatformCoupon.setNestedScrollingEnabled(false);
        rvPopupShopCoupon.setNestedScrollingEnabled(false);

        // Both the count text and the close icon only dismiss the popup.
        tvPopupCouponSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        imgPopupClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // The placeholder view is shown while the popup is open and hidden again by the dismiss
        // listener set below.
        viewCateringGroupZhanwei.setVisibility(View.VISIBLE);
        int[] viewCoordinate = new int[2];
        rlCateringShopInfo.getLocationOnScreen(viewCoordinate);

        popupWindow.showAsDropDown(rlCateringShopInfo);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                viewCateringGroupZhanwei.setVisibility(View.GONE);

            }
        });

    }


    /**
     * Creates the four adapters over the shared lists, wires click handling and the app bar
     * listener, and attaches adapters and layout managers to the two bound lists.
     */
    private void initListeners() {
        groupAdapter = new CateringGroupAdapter(context, goodsList);
        // The toolbar starts fully transparent; the app bar listener raises its alpha as the
        // header collapses.
        tlCatering.getBackground().setAlpha(0);

        couponAdapter = new CateringCouponAdapter(context, shopCouponRules);
        couponSpreadAdapter = new CateringCouponSpreadAdapter(context, shopCouponRules);
        platformCouponAdapter = new CateringPlatformCouponAdapter(platformCouponRules, context);


        // A coupon can be claimed when isGet is 0, or when isGet is 1 and isGetMore is 1. For
        // example isGet 1 with isGetMore 0 is ignored. Taps are also ignored while a claim is
        // running.
        couponAdapter.setListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view, int pos) {
                if ((shopCouponRules.get(pos).getIsGet() == 0 || (shopCouponRules.get(pos).getIsGet() == 1 && shopCouponRules.get(pos).getIsGetMore() == 1)) && !isCouponRequesting) {
                    receiveCoupon(pos);
                }
            }
        });

        // Same rule as the header grid, because both adapters index the same shopCouponRules list.
        couponSpreadAdapter.setItemClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view, int pos) {
                if ((shopCouponRules.get(pos).getIsGet() == 0 || (shopCouponRules.get(pos).getIsGet() == 1 && shopCouponRules.get(pos).getIsGetMore() == 1)) && !isCouponRequesting) {
                    receiveCoupon(pos);
                }
            }
        });
        // throttleFirst keeps only the first click in any one-second window, so a double tap runs
        // the action once; every RxView click below uses the same guard.
        RxView.clicks(rlCateringGroupBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        finish();
                    }
                });
        // The white search bar opens SearchHotGoodsActivity with no extras.
        RxView.clicks(linearlayoutInputWhite)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {

                        Intent intent = new Intent(context, SearchHotGoodsActivity.class);
                        startActivity(intent);
                    }
                });
        RxView.clicks(llshare)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        loadShareInfo();
                    }
                });
        // The header coupons sit in a three-column grid; the goods are a vertical list.
        rvCateringGroupCoupon.setLayoutManager(new GridLayoutManager(context, 3));
        rvCateringGroup.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvCateringGroup.setAdapter(groupAdapter);
        rvCateringGroupCoupon.setAdapter(couponAdapter);
        // Adds a 1dp divider between goods rows in color #F2F2F2.
        rvCateringGroup.addItemDecoration(DividerDecoration.create(context, Color.parseColor("#F2F2F2"), UIUtil.dip2px(context, 1.0)));
        // The close button shown in the collapsed state finishes the screen just like the back
        // button shown when expanded.
        RxView.clicks(llClose)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        finish();
                    }
                });


        // Opens the goods detail screen, passing the tapped item's TBGID as a string extra
        // "tbgid".
        groupAdapter.setItemClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view, int pos) {
                Intent intent = new Intent(context, CateringGroupGoodsDetailActivity.class);
                intent.putExtra("tbgid", goodsList.get(pos).getTBGID() + "");
                startActivity(intent);
            }
        });
        ablCateringGroup.addOnOffsetChangedListener(new AppBarOffsetListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarState state, int verticalOffset) {
                // Collapse fraction is the absolute offset over the total scroll range, and it
                // sets the toolbar alpha. For example an offset of -100 with a range of 200 gives
                // 0.5, so alpha is 127.
                double collapseFraction = DoubleMath.divide(Math.abs(verticalOffset), appBarLayout.getTotalScrollRange());
                tlCatering.getBackground().setAlpha((int) (collapseFraction * 255.0));
                // Only the fully expanded and fully collapsed states change visibility; during
                // scrolling only the alpha changes. Expanded shows share and back and hides the
                // title; collapsed shows the title and close.
                if (state == AppBarState.EXPANDED) {
                    //展开
                    if (shopInfo != null) {
                        tvCateringTitle.setVisibility(View.GONE);
                        linearlayoutInputWhite.setVisibility(View.GONE);
                        llshare.setVisibility(View.VISIBLE);
                        rlCateringGroupBack.setVisibility(View.VISIBLE);
                        llClose.setVisibility(View.GONE);


                    }
                } else if (state == AppBarState.COLLAPSED) {
                    if (shopInfo != null) {
                        tvCateringTitle.setVisibility(View.VISIBLE);
                        linearlayoutInputWhite.setVisibility(View.GONE);
                        llshare.setVisibility(View.GONE);
                        rlCateringGroupBack.setVisibility(View.GONE);
                        llClose.setVisibility(View.VISIBLE);


                    }

                }
            }
        });
        // Tapping the coupon count opens the coupon popup.
        RxView.clicks(tvCateringGroupCouponsize)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showCouponPopup();
                    }
                });


    }

    //分享
    private void loadShareInfo() {
        // Requests share content for this shop with a fixed type argument "4"; a status other than
        // 1 shows the server message, otherwise the share popup opens.
        apiService.getIndexShare(App.getInstance().getCurrentUserId(), xiukeId, 4 + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<CateringShare>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(context, "加载出错了");
                    }

                    @Override
                    public void onNext(ResponseModel<CateringShare> responseModel) {
                        handleShareInfo(responseModel);
                    }

                    void handleShareInfo(ResponseModel<CateringShare> responseModel) {
                        if (responseModel.getCodeStatus() != 1) {
                            ToastUtils.showToast(context, responseModel.getMessage());
                        } else {
                            CateringShare data = responseModel.data;
                            showShareDialog(data.getTitle(), data.getDesc(), data.getImgUrl(), data.getLink(), xiukeId);
                        }
                    }
                });
    }

    /**
     * Shows a bottom popup of share targets and dims the activity window to alpha 0.3 while it is
     * open; the dismiss listener restores alpha 1 using the same params object.
     */
    public void showShareDialog(final String title, final String desc, final String imgUrl, final String link, final String storeId) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_sharepup, null);
        //设置contentView
        TextView tet_quxiao = (TextView) contentView.findViewById(R.id.tet_quxiao);
        LinearLayout lay_weixin = (LinearLayout) contentView.findViewById(R.id.lay_weixin);
        LinearLayout lay_qq = (LinearLayout) contentView.findViewById(R.id.lay_qq);
        LinearLayout lay_weixinchat = (LinearLayout) contentView.findViewById(R.id.lay_weixinchat);
        LinearLayout lay_weibo = (LinearLayout) contentView.findViewById(R.id.lay_weibo);
        LinearLayout lay_app = (LinearLayout) contentView.findViewById(R.id.lay_app);
        LinearLayout lay_bottom = (LinearLayout) contentView.findViewById(R.id.lay_bottom);
        View view = contentView.findViewById(R.id.view);

        // The bottom row and the divider view of the shared share layout are hidden on this
        // screen.
        lay_bottom.setVisibility(View.GONE);
        view.setVisibility(View.GONE);

        // 设置PopupWindow的View
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置背景
        popupWindow.setBackgroundDrawable(getResources().getDrawable(
                android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        View parent = getWindow().getDecorView();
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // The dimming is set after showAtLocation, and the dismiss listener set next undoes it
        // whichever way the popup closes.
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.3f;
        activity.getWindow().setAttributes(params);
        //pop消失回调事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                activity.getWindow().setAttributes(params);

            }
        });
        tet_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Each share target dismisses the popup first and then starts the share with the fetched
        // title, description, image and link.
        lay_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

                // This target calls shareWeChatMiniProgram with an empty first argument, the image
                // URL passed through CommonUtils.to400ImageUrl, the xiukeId and a trailing 2.
                ShareUtils.shareWeChatMiniProgram("", title, desc, CommonUtils.to400ImageUrl(imgUrl), link, xiukeId, 2);
            }
        });
        lay_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

                // The remaining targets call shareWebpageToPlatform with the application context,
                // and they differ only in the index into ShareChannels.shareSdkNames: 2 here, 3
                // and 6 below.
                ShareUtils.shareWebpageToPlatform(App.getContext(), ShareChannels.shareSdkNames[2], title, desc, imgUrl, link);

            }
        });
        lay_weixinchat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

                ShareUtils.shareWebpageToPlatform(App.getContext(), ShareChannels.shareSdkNames[3], title, desc, imgUrl, link);

            }
        });
        lay_weibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                ShareUtils.shareWebpageToPlatform(App.getContext(), ShareChannels.shareSdkNames[6], title, desc, imgUrl, link);

            }
        });
        // The lay_app row only closes the popup.
        lay_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // A tap anywhere on the popup's root view also dismisses it.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

    }

    // 将店铺图缩小到三分之一后模糊，作为店铺信息区域的背景
    private void setBlurBackground(final Bitmap bitmap) {
        // The resize and blur run on the io scheduler and the result is applied on the main
        // thread; the source is scaled to a third before blurring.
        Observable.create(new Observable.OnSubscribe<Bitmap>() {
            @Override
            public void call(Subscriber<? super Bitmap> subscriber) {
                // Integer truncation applies here: a 375 by 145 source gives a 125 by 48 target.
                Bitmap scaledBitmap = Bitmap.createBitmap((int) (bitmap.getWidth() / 3.0F), (int) (bitmap.getHeight() / 3.0F),
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(scaledBitmap);
                // Scaling the canvas by one third draws the whole source into the smaller bitmap,
                // and FILTER_BITMAP_FLAG smooths that downscale.
                canvas.scale(1 / 3.0F, 1 / 3.0F);
                Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
                canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
                // StackBlur.blurNativelyPixels is called with arguments 1 and false on the reduced
                // bitmap, so it has a ninth of the source pixels to work on.
                Bitmap resultBitmap = StackBlur.blurNativelyPixels(scaledBitmap, 1, false);
                subscriber.onNext(resultBitmap);
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Bitmap>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Bitmap resultBitmap) {
                        // The blurred bitmap becomes the background of the shop info block;
                        // onError is empty, so a failure leaves the old background.
                        rlCateringShopInfo.setBackground(new BitmapDrawable(resultBitmap));
                    }
                });


    }

    /**
     * Claims the shop coupon at pos in shopCouponRules for the current user and xiukeId, with a
     * fixed fourth argument "4".
     */
    private void receiveCoupon(final int pos) {
        // The flag is raised before the request and cleared in onCompleted or onError, so the
        // click guards in initListeners drop taps in between.
        isCouponRequesting = true;
        showDialog();
        apiService.getCoupon(App.user.userId, xiukeId, shopCouponRules.get(pos).getRuleId() + "", "4")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseModel<CouponGet>>() {
                    @Override
                    public void onCompleted() {
                        isCouponRequesting = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure clears the flag, closes the dialog and shows a network
                        // error toast; the rule is left unchanged.
                        isCouponRequesting = false;
                        hideDialog();
                        ToastUtils.showToast(context, "网络加载出错");
                    }

                    @Override
                    public void onNext(ResponseModel<CouponGet> responseModel) {
                        handleCouponResult(responseModel);
                    }

                    private void handleCouponResult(ResponseModel<CouponGet> responseModel) {
                        hideDialog();
                        // On status 1 the rule is marked as claimed and takes isGetMore from the
                        // reply, so the next tap is allowed only if the server allows another
                        // claim.
                        if (responseModel.getCodeStatus() == 1) {
                            shopCouponRules.get(pos).setIsGetMore(responseModel.data.getIsGetMore());
                            shopCouponRules.get(pos).setIsGet(1);
                            // Both adapters are notified because the header grid and the popup
                            // grid show the same shopCouponRules list.
                            couponAdapter.notifyDataSetChanged();
                            ToastUtils.showToast(context, "已领取");
                            couponSpreadAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showToast(context, responseModel.getMessage());
                        }
                    }
                });
    }


}
