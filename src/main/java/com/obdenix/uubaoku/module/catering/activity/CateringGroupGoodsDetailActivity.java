/*
 * Shows a group-buy catering goods detail screen. On each resume it reads the "tbgid" extra, looks
 * up views, attaches click handlers and fetches the detail. That response fills the banner,
 * prices, shop info, rules and the list of open teams. Fields set by the response (shopInfo,
 * shopPhone, shopUserId, stockNum, teamList) are read later by the click handlers, so buying,
 * dialing or opening the shop act on the last loaded data. Buy buttons and team rows hand off to
 * CateringConfirmActivity or FightGroupActivity, or show a tip dialog when a row's isTuxedo is 0.
 * Sharing fetches share data on demand and shows a bottom popup that dims the window.
 */
package com.obdenix.uubaoku.module.catering.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.CateringApi;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.ShareChannels;
import com.obdenix.uubaoku.listener.ConfirmCallback;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.activity.WebView_NewActivity;
import com.obdenix.uubaoku.module.base.view.SquareFrameLayout;
import com.obdenix.uubaoku.module.base.view.SquareImageView;
import com.obdenix.uubaoku.module.base.view.WarnPopup;
import com.obdenix.uubaoku.module.base.view.WebView;
import com.obdenix.uubaoku.module.catering.model.CateringGoodShareBean;
import com.obdenix.uubaoku.module.catering.model.CateringGroupGoodsDetailBean;
import com.obdenix.uubaoku.module.chat.activity.QRCodeActivity;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.xiukeshop.activity.ShopMapActivity;
import com.obdenix.uubaoku.navigation.Navigator;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.NumberFormatter;
import com.obdenix.uubaoku.util.ShareUtils;
import com.obdenix.uubaoku.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class CateringGroupGoodsDetailActivity extends BaseActivity implements View.OnClickListener {

    private CateringApi apiService = ServiceFactory.getConfigApi();
    protected ConvenientBanner banner;
    protected SquareFrameLayout bannerContainer;
    protected TextView imageNumText;
    protected RelativeLayout headerLayout;
    protected TextView shopNameText;
    protected TextView shopAddressText;
    protected TextView shopPhoneText;
    protected TextView shopBackText;
    protected LinearLayout shopLayout;
    protected ImageView shareImage;
    protected TextView goodsNameText;
    protected TextView praiseText;

    protected TextView priceIntText;
    protected TextView priceDecimalText;
    protected LinearLayout placeholderLayout;
    protected TextView teamPriceText;

    protected TextView soldNumText;
    protected TextView teamBuyTypeText;
    protected LinearLayout teamBuyTypeLayout;
    protected TextView limitBuyNumText;
    protected LinearLayout limitBuyNumLayout;
    protected TextView stockNumText;
    protected LinearLayout stockNumLayout;
    protected TextView timeText;
    protected LinearLayout timeLayout;
    protected RelativeLayout ruleLayout;
    protected TextView canJoinNumText;
    protected TextView moreText;
    protected RelativeLayout moreTeamLayout;
    protected RecyclerView teamRecycler;
    protected WebView descWebView;
    protected NestedScrollView scrollView;
    protected RelativeLayout finishLayout;
    protected RelativeLayout shareLayout;
    protected TextView titleText;
    protected LinearLayout closeLayout;
    protected LinearLayout topLayout;
    private TeamAdapter teamAdapter;
    @BindView(R.id.bq_but_only_buy)
    LinearLayout bq_only_buy;
    @BindView(R.id.bq_but_kt)
    LinearLayout bq_but_kt;
    @BindView(R.id.tv_only_buy_price)
    TextView only_buy_price;
    @BindView(R.id.tet_numAll)
    TextView tet_numAll;
    @BindView(R.id.tet_tuanPrice)
    TextView tet_tuanPrice;
    @BindView(R.id.rel_share_zanwei)
    RelativeLayout rel_share_zanwei;

    /**
     * Backing list of TeamAdapter: recreated in initViews and refilled by each successful detail
     * load, and the adapter reads its size and items directly.
     */
    private List<CateringGroupGoodsDetailBean.TeamInfoBean.ListBean> teamList;
    /**
     * Goods id read from the "tbgid" extra on each resume; it is sent with the detail and share
     * requests and passed on by every confirm, more-teams and mini-program share call.
     */
    private String tbgId;


    /**
     * These shop fields stay unset until a successful detail load copies them from the response's
     * shop info; the map, dial and shop-page clicks read them at click time.
     */
    private String shopPhone;
    private CateringGroupGoodsDetailBean.ShopInfoBean shopInfo;

    private String shopUserId;
    private String shopTemplateNo;

    /**
     * Popup currently shown by showSharePopup, replaced on each call and set to null by
     * dismissSharePopup.
     */
    PopupWindow sharePopup;

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
    }

    /**
     * Stock from the last successful detail load; because it starts at 0, both buy buttons only
     * answer "已售完" until a load with positive stock has finished.
     */
    private int stockNum = 0;

    /**
     * Runs on every resume, so views are looked up, click handlers attached and the detail fetched
     * again each time the screen comes back to the foreground, not only on first start.
     */
    @Override
    protected void onResume() {
        super.onResume();
        tbgId = getIntent().getStringExtra("tbgid");
        initViews();
        loadGoodsDetail();
    }

    /**
     * The back area and the close area both end the screen in the same way.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rel_finish) {
            finish();
        } else if (v.getId() == R.id.ll_close) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cateringgroupgoodsdetail;
    }

    /**
     * Looks up every view, creates the team list and its adapter, configures the description
     * WebView and the scroll effect, and attaches the click handlers. Each RxView click stream
     * keeps only the first click per second (throttleFirst) and handles it on the main thread, so
     * a quick double tap starts a screen once.
     */
    private void initViews() {
        // A fresh empty list is made before the adapter, so the adapter shows no rows until the
        // detail response fills it.
        teamList = new ArrayList<>();
        banner = (ConvenientBanner) findViewById(R.id.banner);
        bannerContainer = (SquareFrameLayout) findViewById(R.id.tempId01);
        imageNumText = (TextView) findViewById(R.id.tet_img_num);
        headerLayout = (RelativeLayout) findViewById(R.id.rel);
        shopNameText = (TextView) findViewById(R.id.tet_xiukeshopName);
        shopAddressText = (TextView) findViewById(R.id.tet_xiukeshopAddress);
        shopPhoneText = (TextView) findViewById(R.id.tet_phone_xiuke);
        shopBackText = (TextView) findViewById(R.id.tet_back_xiuke);
        shopLayout = (LinearLayout) findViewById(R.id.lay);
        shareImage = (ImageView) findViewById(R.id.img_catering_fooddetail_share);
        goodsNameText = (TextView) findViewById(R.id.tv_catering_fooddetail_goodname);
        praiseText = (TextView) findViewById(R.id.tv_catering_haoping);

        priceIntText = (TextView) findViewById(R.id.buyPriceTv_front);
        priceDecimalText = (TextView) findViewById(R.id.buyPriceTv_back);
        placeholderLayout = (LinearLayout) findViewById(R.id.lay_wei);
        teamPriceText = (TextView) findViewById(R.id.memberPriceTv);

        soldNumText = (TextView) findViewById(R.id.tv_catering_gooddetail_cart);
        teamBuyTypeText = (TextView) findViewById(R.id.tet_TeamBuyType);
        teamBuyTypeLayout = (LinearLayout) findViewById(R.id.lay_TeamBuyType);
        limitBuyNumText = (TextView) findViewById(R.id.tet_LimitBuyNum);
        limitBuyNumLayout = (LinearLayout) findViewById(R.id.lay_LimitBuyNum);
        stockNumText = (TextView) findViewById(R.id.tet_StockNum);
        stockNumLayout = (LinearLayout) findViewById(R.id.lay_StockNum);
        timeText = (TextView) findViewById(R.id.tet_Time);
        timeLayout = (LinearLayout) findViewById(R.id.lay_Time);
        ruleLayout = (RelativeLayout) findViewById(R.id.rel_guizhe);
        canJoinNumText = (TextView) findViewById(R.id.tet_num_can);
        moreText = (TextView) findViewById(R.id.tv_more);
        moreTeamLayout = (RelativeLayout) findViewById(R.id.rel_moretuan);
        teamRecycler = (RecyclerView) findViewById(R.id.rec_tuan);
        // Nested scrolling is turned off so the team list scrolls along with the outer
        // NestedScrollView instead of on its own.
        teamRecycler.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        teamRecycler.setLayoutManager(manager);
        teamAdapter = new TeamAdapter();
        teamRecycler.setAdapter(teamAdapter);
        descWebView = (WebView) findViewById(R.id.webView);

        scrollView = (NestedScrollView) findViewById(R.id.scroll);
        finishLayout = (RelativeLayout) findViewById(R.id.rel_finish);
        finishLayout.setOnClickListener(this);
        shareLayout = (RelativeLayout) findViewById(R.id.rel_fenxiang);
        titleText = (TextView) findViewById(R.id.tv_title);
        closeLayout = (LinearLayout) findViewById(R.id.ll_close);
        closeLayout.setOnClickListener(this);
        topLayout = (LinearLayout) findViewById(R.id.lay_detail_top);
        titleText.setText("商品详情");

        // Only scroll bar, zoom and default encoding are set here; the description HTML itself is
        // loaded later in handleDetail.
        descWebView.setVerticalScrollBarEnabled(true);
        descWebView.getSettings().setSupportZoom(false);
        descWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        // The previous scroll offset in pixels decides the header look. When it is above 510 (for
        // example on a scroll from 520 to 540), the top bar turns opaque white, the back area
        // hides and the share placeholder shows. At 510 or less, the bar is transparent and the
        // back area returns.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(final NestedScrollView nestedScrollView, final int scrollX, final int scrollY, final int oldScrollX, final int oldScrollY) {
                if (oldScrollY > 510) {
                    finishLayout.setVisibility(View.GONE);
                    topLayout.setBackgroundColor(Color.parseColor("#ffffff"));
                    rel_share_zanwei.setVisibility(View.VISIBLE);
                } else {
                    rel_share_zanwei.setVisibility(View.GONE);
                    topLayout.setBackgroundColor(Color.parseColor("#00ffffff"));
                    finishLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        //商家位置地图
        com.jakewharton.rxbinding.view.RxView.clicks(shopLayout).throttleFirst(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object event) {
                // shopInfo is set only by a successful detail load, so this click does nothing
                // until that load has finished.
                if (shopInfo == null) {
                    return;
                }
                Intent intent = new Intent(CateringGroupGoodsDetailActivity.this, ShopMapActivity.class);
                intent.putExtra("ShopName", shopInfo.getXiuKeName());
                intent.putExtra("Address", shopInfo.getAddress());
                intent.putExtra("ShopImag", shopInfo.getLogoUrl());
                // The stored position loses its first and last characters before it is passed on
                // as the coordinate, so a 5-character value keeps its middle 3; it needs at least
                // two characters.
                String position = shopInfo.getPosstion();
                intent.putExtra("Coordinate", position.substring(1, position.length() - 1));
                startActivity(intent);
            }
        });
        //联系电话
        com.jakewharton.rxbinding.view.RxView.clicks(shopPhoneText).throttleFirst(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object event) {
                // ACTION_DIAL opens the dialer with the tel: number filled in and does not place
                // the call; the number is whatever the last detail load stored.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + shopPhone);
                intent.setData(data);
                startActivity(intent);
            }
        });
        //店铺主页
        com.jakewharton.rxbinding.view.RxView.clicks(shopBackText).throttleFirst(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object event) {
                // The shop owner's user id from the last detail load is passed as a string.
                Navigator.openShop("" + shopUserId);
            }
        });
        //单独购买
        com.jakewharton.rxbinding.view.RxView.clicks(bq_only_buy).throttleFirst(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object event) {
                // Both buy buttons check the stock stored by handleDetail; at 0 or below,
                // including before any load has finished, only the toast is shown.
                if (stockNum <= 0) {
                    ToastUtils.showToast(CateringGroupGoodsDetailActivity.this, "已售完");
                    return;
                }
                // A single purchase passes an empty team id and "1" as the last argument, while
                // the group buttons pass "0".
                CateringConfirmActivity.start(CateringGroupGoodsDetailActivity.this, "", tbgId, "1");
            }
        });
        //拼团购买
        com.jakewharton.rxbinding.view.RxView.clicks(bq_but_kt).throttleFirst(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object event) {
                if (stockNum <= 0) {
                    ToastUtils.showToast(CateringGroupGoodsDetailActivity.this, "已售完");
                    return;
                }
                // Starts a new group with an empty team id and "0"; the tip dialog's 发起拼团 action
                // makes the same call.
                CateringConfirmActivity.start(CateringGroupGoodsDetailActivity.this, "", tbgId, "0");
            }
        });
        //更多拼团
        com.jakewharton.rxbinding.view.RxView.clicks(moreTeamLayout).throttleFirst(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object event) {
                // The more-teams screen gets the same "tbgid" extra that this screen was opened
                // with.
                Intent intent = new Intent(CateringGroupGoodsDetailActivity.this, CateringMoreGroupActivity.class);
                intent.putExtra("tbgid", tbgId);
                startActivity(intent);
            }
        });
        //拼团规则
        com.jakewharton.rxbinding.view.RxView.clicks(ruleLayout).throttleFirst(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object event) {
                Intent intent = new Intent(CateringGroupGoodsDetailActivity.this, WebView_NewActivity.class);
                intent.putExtra("title", "拼单团购规则");
                intent.putExtra("url", AppConfig.url_cater_pdtg);
                startActivity(intent);
            }
        });
        //分享
        com.jakewharton.rxbinding.view.RxView.clicks(shareImage).throttleFirst(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object event) {
                // Share data is fetched afresh on every click, and the popup opens only after that
                // request succeeds.
                loadShareInfo();
            }
        });

    }

    /**
     * 加载商品详情
     */
    private void loadGoodsDetail() {
        // Shows the loading dialog, then runs the request on an IO thread and delivers the result
        // on the main thread, so handleDetail can update views directly. The dialog is hidden on
        // completion, on error and at the start of handleDetail.
        showDialog();
        apiService.getTuanGoodsDetail(App.getInstance().getCurrentUserId(), tbgId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(final Throwable e) {
                        hideDialog();
                        ToastUtils.showToast(CateringGroupGoodsDetailActivity.this, "网络加载出错了");
                    }

                    @Override
                    public void onNext(final Object s) {
                        // The subscriber is untyped, so each item is cast to the detail response
                        // before it is handled.
                        handleDetail((ResponseModel<CateringGroupGoodsDetailBean>) s);
                    }

                    public void handleDetail(final ResponseModel<CateringGroupGoodsDetailBean> response) {
                        hideDialog();
                        // A status of 1 counts as success; any other status only shows the
                        // server's message and leaves the screen and the stored fields as they
                        // were.
                        if (response.getCodeStatus() == 1) {
                            // With at least one image, the banner gets the pages, page dots and
                            // auto-turning every 3000 ms. For a single image the counter is fixed
                            // to "1/1" here; for several images it is first written when a page is
                            // selected.
                            if (response.data.getGoodsImage() != null && response.data.getGoodsImage().size() > 0) {
                                if (response.data.getGoodsImage().size() == 1) {
                                    imageNumText.setText("1/1");
                                }
                                banner.setPages(new CBViewHolderCreator() {
                                    @Override
                                    public Object createHolder() {
                                        return new BannerImageHolder();
                                    }
                                }, response.data.getGoodsImage()).setPointViewVisible(true).startTurning(3000L);
                                banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                    @Override
                                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                    }

                                    @Override
                                    public void onPageSelected(int position) {
                                        // The counter is the 1-based current page over the image
                                        // count, so the third of five images shows "3/5".
                                        imageNumText.setText((banner.getCurrentItem() + 1) + "/" + response.data.getGoodsImage().size());
                                    }

                                    @Override
                                    public void onPageScrollStateChanged(int state) {

                                    }
                                });
                            } else {
                                // A null or empty image list still goes to setPages, but without
                                // dots or auto-turning, and the counter text is left unchanged.
                                banner.setPages(new CBViewHolderCreator() {
                                    @Override
                                    public Object createHolder() {
                                        return new BannerImageHolder();
                                    }
                                }, response.data.getGoodsImage());
                            }

                            // The owner id is kept as a string for the shop-page click; the whole
                            // shop info object is stored further down for the map click.
                            shopUserId = response.data.getShopInfo().getUserId() + "";
                            shopTemplateNo = response.data.getShopInfo().getIndexTeamplateNO();
                            goodsNameText.setText(response.data.getGoodsName());
                            // The formatted reduced price is split at the dot. The part before
                            // goes to the large text; the part after goes to the small text,
                            // followed by "+", the youDian value and "优点". If it formatted as
                            // "12.50" with youDian 3, the views show "12" and ".50+3优点". The
                            // formatted text must contain a dot, since index 1 is read.
                            priceIntText.setText(NumberFormatter.format(response.data.getReducePrice()).split("[.]")[0]);
                            priceDecimalText.setText("." + NumberFormatter.format(response.data.getReducePrice()).split("[.]")[1] + "+" + response.data.getYouDian() + "优点");

                            teamPriceText.setText("拼团价 ￥" + NumberFormatter.format(response.data.getTeamBuyPrice()));
                            // The team size appears as "N人团" both in the header and on the
                            // group-buy button; the button text is replaced by "已售完" further down
                            // when stock is gone.
                            praiseText.setText(response.data.getTeamBuyNum() + "人团");
                            tet_numAll.setText(response.data.getTeamBuyNum() + "人团");
                            tet_tuanPrice.setText("￥" + NumberFormatter.format(response.data.getTeamBuyPrice()));
                            only_buy_price.setText("￥" + NumberFormatter.format(response.data.getOriginalPrice()));
                            soldNumText.setText("已售  " + response.data.getSaleNum());
                            shopNameText.setText(response.data.getShopInfo().getXiuKeName());
                            shopAddressText.setText(response.data.getShopInfo().getAddress());
                            shopPhone = response.data.getShopInfo().getTelPhone();
                            shopInfo = response.data.getShopInfo();

                            // The list is cleared on every successful load and refilled only when
                            // the total count is positive; otherwise the list and the more-teams
                            // row are hidden.
                            teamList.clear();
                            if (response.data.getTeamInfo().getTotalCount() > 0) {
                                moreTeamLayout.setVisibility(View.VISIBLE);
                                teamRecycler.setVisibility(View.VISIBLE);
                                teamList.addAll(response.data.getTeamInfo().getList());
                                // The text uses the response's total count, while the rows come
                                // from the returned list; these are two separate values of the
                                // response.
                                canJoinNumText.setText(response.data.getTeamInfo().getTotalCount() + "人在拼单，可直接参与");
                                teamAdapter.notifyDataSetChanged();
                            } else {
                                moreTeamLayout.setVisibility(View.GONE);
                                teamRecycler.setVisibility(View.GONE);
                            }
                            // Only type 1 shows the team-buy type row. Below, a limit of 0 hides
                            // the limit row, and any other value is shown as the per-person limit.
                            if (response.data.getTeamBuyType() == 1) {
                                teamBuyTypeLayout.setVisibility(View.VISIBLE);
                            } else {
                                teamBuyTypeLayout.setVisibility(View.GONE);
                            }
                            if (response.data.getLimitBuyNum() == 0) {
                                limitBuyNumLayout.setVisibility(View.GONE);
                            } else {
                                limitBuyNumLayout.setVisibility(View.VISIBLE);
                                limitBuyNumText.setText("每人仅限购" + response.data.getLimitBuyNum() + "份");
                            }

                            stockNumText.setText("仅限" + response.data.getStockNum() + "份，售完为止");

                            // SimpleDateFormat.format accepts a Date or a Number of epoch
                            // milliseconds, so the start and end times must be one of these; each
                            // is written as year, month and day joined by dots.
                            SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
                            timeText.setText("有活动效期 " + format.format(response.data.getStartTime()) + "至" + format.format(response.data.getEndTime()));

                            // Stock is stored for the buy-button checks. With 0 or less, the group
                            // button turns grey, its label becomes "已售完" and the team price hides.
                            // The single-buy button keeps its look but is blocked by the same
                            // stock check.
                            stockNum = response.data.getStockNum();
                            if (response.data.getStockNum() <= 0) {
                                bq_but_kt.setBackgroundColor(Color.parseColor("#a7a7a7"));
                                tet_numAll.setText("已售完");
                                tet_tuanPrice.setVisibility(View.GONE);
                            } else {
                                tet_tuanPrice.setVisibility(View.VISIBLE);
                            }
                            // Every "<img" tag gets an inline max-width of 100%, so images in the
                            // description are scaled down to the WebView width instead of being
                            // wider than it.
                            descWebView.loadData(response.data.getDescription().replace("<img", "<img style='max-width:100%;' "), "text/html;charset=UTF-8", "UTF-8");
                        } else {
                            ToastUtils.showToast(CateringGroupGoodsDetailActivity.this, response.getMessage());
                        }
                    }
                });
    }

    /**
     * 分享信息
     */
    private void loadShareInfo() {
        // Unlike the detail load, no loading dialog is shown here. Errors print the stack trace
        // and show a toast, and a status other than 1 shows the server message.
        apiService.getTuanGoodsShareInfo(App.getInstance().getCurrentUserId(), tbgId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                        ToastUtils.showToast(CateringGroupGoodsDetailActivity.this, "网络加载出错了");
                    }

                    @Override
                    public void onNext(Object s) {
                        handleShare((ResponseModel<CateringGoodShareBean>) s);
                    }

                    public void handleShare(ResponseModel<CateringGoodShareBean> response) {
                        if (response.getCodeStatus() == 1) {
                            showSharePopup(response.data.getShareTitle(), response.data.getShareContent(),
                                    response.data.getShareImage(), response.data.getShareUrl(), "");
                        } else {
                            ToastUtils.showToast(CateringGroupGoodsDetailActivity.this, response.getMessage());
                        }
                    }
                });
    }

    /**
     * Binds teamList into rows of item_bq_other_group. Each row shows the avatar, a shortened
     * nickname, a status-dependent button or label and the remaining count, and routes taps by
     * team owner and the isTuxedo flag.
     */
    protected class TeamAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bq_other_group, parent, false);
            return new MyHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The empty-list check comes before the get; getItemCount already returns 0 for an
            // empty list.
            if (teamList.size() > 0) {
                if (holder instanceof MyHolder) {
                    final CateringGroupGoodsDetailBean.TeamInfoBean.ListBean goodBean = teamList.get(position);


                    // Glide loads the avatar into the circle image and falls back to the given
                    // drawable when loading fails.
                    Glide.with(CateringGroupGoodsDetailActivity.this).load(goodBean.getFaceImage()).error(R.drawable.img_touxiang_zanwei).into(((MyHolder) holder).other_group_img);

                    // Names longer than 7 characters are cut to their first 5 plus "...", so an
                    // 8-character name shows 5 characters and "..."; names of 7 or fewer are shown
                    // whole.
                    if (goodBean.getNickName().length() > 7) {
                        ((MyHolder) holder).other_group_name.setText(goodBean.getNickName().substring(0, 5) + "...");
                    } else {
                        ((MyHolder) holder).other_group_name.setText(goodBean.getNickName());
                    }
                    // Status 4 shows only the join button, status 6 only the success label and
                    // status 5 only the failure label.
                    if (goodBean.getStatus() == 4) {
                        ((MyHolder) holder).lin_time.setVisibility(View.GONE);
                        ((MyHolder) holder).but_go_ct.setVisibility(View.VISIBLE);
                        ((MyHolder) holder).but_pt_success.setVisibility(View.GONE);
                        ((MyHolder) holder).but_pt_fail.setVisibility(View.GONE);
                    } else if (goodBean.getStatus() == 6) {
                        ((MyHolder) holder).lin_time.setVisibility(View.GONE);
                        ((MyHolder) holder).but_go_ct.setVisibility(View.GONE);
                        ((MyHolder) holder).but_pt_success.setVisibility(View.VISIBLE);
                        ((MyHolder) holder).but_pt_fail.setVisibility(View.GONE);
                    } else if (goodBean.getStatus() == 5) {
                        ((MyHolder) holder).lin_time.setVisibility(View.GONE);
                        ((MyHolder) holder).but_go_ct.setVisibility(View.GONE);
                        ((MyHolder) holder).but_pt_success.setVisibility(View.GONE);
                        ((MyHolder) holder).but_pt_fail.setVisibility(View.VISIBLE);
                    }

                    // A remaining count of 0 swaps the count row for the status text; otherwise
                    // the count is shown as plain text, for example 2 shows "2".
                    if (goodBean.getRemainNum() == 0) {
                        ((MyHolder) holder).lin_num.setVisibility(View.GONE);
                        ((MyHolder) holder).tv_people_statu.setVisibility(View.VISIBLE);
                    } else {
                        ((MyHolder) holder).lin_num.setVisibility(View.VISIBLE);
                        ((MyHolder) holder).tv_people_statu.setVisibility(View.GONE);
                        ((MyHolder) holder).other_group_num.setText(goodBean.getRemainNum() + "");
                    }

                    ((MyHolder) holder).but_go_ct.setOnClickListener(item -> {
                        // Joining an existing team passes its TeamBuyID as the team id with "0",
                        // but only when isTuxedo is not 0; a value of 0 opens the tip dialog
                        // instead.
                        if (goodBean.getIsTuxedo() == 0) {
                            showGroupTipDialog();
                        } else {
                            if (null == goodBean) {
                                return;
                            }
                            CateringConfirmActivity.start(CateringGroupGoodsDetailActivity.this, goodBean.getTeamBuyID() + "", tbgId, "0");
                        }

                    });
                    ((MyHolder) holder).itemView.setOnClickListener((item) -> {
                        // The current user id is compared as a string with the row's user id. The
                        // team's owner always opens FightGroupActivity for that team; other users
                        // get there only when isTuxedo is not 0.
                        if (App.getInstance().getCurrentUserId().equals(goodBean.getUserId() + "")) {
                            FightGroupActivity.start(CateringGroupGoodsDetailActivity.this, "", goodBean.getTeamBuyID() + "");
                        } else {
                            if (goodBean.getIsTuxedo() == 0) {
                                showGroupTipDialog();
                            } else {
                                if (null == goodBean) {
                                    return;
                                }
                                FightGroupActivity.start(CateringGroupGoodsDetailActivity.this, "", goodBean.getTeamBuyID() + "");
                            }
                        }
                    });
                }

            }


        }

        @Override
        public int getItemCount() {
            // The row count follows teamList, which stays empty when the response reports no
            // teams.
            return teamList.size();
        }
    }

    /**
     * Row holder whose annotated fields are filled through the generated MyHolder_ViewBinding when
     * ButterKnife binds it.
     */
    protected class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.other_group_img)
        CircleImageView other_group_img;
        @BindView(R.id.other_group_name)
        TextView other_group_name;
        @BindView(R.id.other_group_num)
        TextView other_group_num;
        @BindView(R.id.lin_time)
        LinearLayout lin_time;
        @BindView(R.id.cv_countdown)
        CountdownView cv_countdown;
        @BindView(R.id.lin_num)
        LinearLayout lin_num;
        @BindView(R.id.but_go_ct)
        TextView but_go_ct;
        @BindView(R.id.but_pt_success)
        TextView but_pt_success;
        @BindView(R.id.but_pt_fail)
        TextView but_pt_fail;
        @BindView(R.id.tv_people_statu)
        TextView tv_people_statu;

        public MyHolder(final View itemView) {
            super(itemView);
            // Binding happens in the constructor, so every field is set before onBindViewHolder
            // uses the holder; a view missing from the row layout fails here.
            ButterKnife.bind(this, itemView);
        }


    }

    /**
     * The banner uses one holder per page. createView makes and stores the image view, then
     * UpdateUI loads that page's URL into it, so createView must run first.
     */
    public class BannerImageHolder implements Holder {
        private ImageView imageView;

        @Override
        public void UpdateUI(Context context, final int position, Object data) {
            loadImage(context, position, (String) data);
        }

        @Override
        public View createView(Context context) {
            imageView = new SquareImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        /**
         * Replaces a "/400/" path segment, or failing that "/220/", with "/800/", so
         * ".../400/a.jpg" becomes ".../800/a.jpg". An empty URL loads nothing, and the view keeps
         * whatever it showed.
         */
        public void loadImage(Context context, int position, String url) {
            if (!StringUtils.isEmpty(url)) {
                if (url.contains("/400/")) {
                    url = url.replace("/400/", "/800/");
                } else if (url.contains("/220/")) {
                    url = url.replace("/220/", "/800/");
                }
                Glide.with(context).load(url).placeholder(R.drawable.ic_jiazai).into(imageView);
            }
        }
    }

    /**
     * 显示分享弹框
     */
    public void showSharePopup(final String title, final String content, final String share_img, final String url, final String code) {
        // Builds a new share popup on each call: full width, as tall as its content, and shown at
        // the bottom of the window while the window behind has its alpha lowered to 0.3.
        View inflate = LayoutInflater.from(this).inflate(R.layout.item_share_goods_pup, null);
        TextView tet_quxiao = (TextView) inflate.findViewById(R.id.tet_quxiao);
        LinearLayout lay_weixin = (LinearLayout) inflate.findViewById(R.id.lay_weixin);
        LinearLayout lay_qq = (LinearLayout) inflate.findViewById(R.id.lay_qq);
        LinearLayout lay_weixinchat = (LinearLayout) inflate.findViewById(R.id.lay_weixinchat);
        LinearLayout lay_weibo = (LinearLayout) inflate.findViewById(R.id.lay_weibo);
        LinearLayout lay_app = (LinearLayout) inflate.findViewById(R.id.lay_app);
        LinearLayout lay_faxinxi = (LinearLayout) inflate.findViewById(R.id.lay_faxinxi);
        LinearLayout lay_saoyisao = (LinearLayout) inflate.findViewById(R.id.lay_saoyisao);
        LinearLayout lay_cope = (LinearLayout) inflate.findViewById(R.id.lay_cope);
        TextView tet_top = (TextView) inflate.findViewById(R.id.tet_top);
        sharePopup = new PopupWindow(inflate, android.view.ViewGroup.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // A background drawable is set together with outside touchable, so a touch outside the
        // popup closes it.
        sharePopup.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        sharePopup.setOutsideTouchable(true);
        sharePopup.setAnimationStyle(R.style.mypopwindow_anim_style);
        View view = getWindow().getDecorView();
        sharePopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // The same attributes object is kept for the dismiss listener, which sets alpha back to 1
        // however the popup is closed.
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.3f;
        getWindow().setAttributes(params);
        sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        tet_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
            }
        });
        tet_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
            }
        });
        // These channel buttons close the popup first and then share through ShareUtils, choosing
        // the platform by an index into ShareChannels.shareSdkNames.
        lay_faxinxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                ShareUtils.shareWebpageToPlatform(App.getContext(), ShareChannels.shareSdkNames[7], title, content, share_img, url);
            }
        });
        lay_saoyisao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                Intent intent = new Intent(CateringGroupGoodsDetailActivity.this, QRCodeActivity.class);
                intent.putExtra("EXTRA_CONTENT", url);
                intent.putExtra("EXTRA_TITLE", title);
                startActivity(intent);
            }
        });
        lay_cope.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                CommonUtils.copyToClipboard(CateringGroupGoodsDetailActivity.this, url);
            }
        });
        // The WeChat button shares through shareWeChatMiniProgram with the goods id, and closes
        // the popup after that call instead of before it.
        lay_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.shareWeChatMiniProgram(tbgId, title, content, share_img, url, "", 4);

                sharePopup.dismiss();
            }
        });
        lay_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                ShareUtils.shareWebpageToPlatform(App.getContext(), ShareChannels.shareSdkNames[2], title, content, share_img, url);
            }
        });
        lay_weixinchat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                ShareUtils.shareWebpageToPlatform(App.getContext(), ShareChannels.shareSdkNames[3], title, content, share_img, url);
            }
        });
        lay_weibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                ShareUtils.shareWebpageToPlatform(App.getContext(), ShareChannels.shareSdkNames[6], title, content, share_img, url);
            }
        });
        lay_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                ToastUtils.showToast(CateringGroupGoodsDetailActivity.this, "暂时未开通");

            }
        });
        //点击弹框空白处关闭
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the popup's own root view closes it through dismissSharePopup, which
                // also clears the field; the buttons above only dismiss.
                dismissSharePopup();
            }
        });
    }

    /**
     * Does nothing when no popup exists or it is already hidden; after dismissing, the field is
     * cleared, so a second call also does nothing.
     */
    private void dismissSharePopup() {
        if (sharePopup != null && sharePopup.isShowing()) {
            sharePopup.dismiss();
            sharePopup = null;
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then any open share popup is closed.
        super.onBackPressed();
        dismissSharePopup();
    }

    /**
     * 拼团说明弹窗
     */
    private void showGroupTipDialog() {
        // Builds the new-user tip by restyling the popup's buttons, background and divider, and
        // setting an HTML message whose highlighted word is rendered through Html.fromHtml.
        final WarnPopup warnPopup = new WarnPopup(this, "温馨提示", "");
        warnPopup.confirmView.setText("发起拼团");
        warnPopup.confirmView.setBackgroundResource(R.drawable.shape_yellow_5);
        warnPopup.confirmView.setTextColor(Color.parseColor("#ffffff"));
        warnPopup.cancelView.setText("我要放弃");
        warnPopup.cancelView.setTextColor(Color.parseColor("#333333"));
        warnPopup.cancelView.setBackgroundResource(R.drawable.shape_gray_bian5);
        warnPopup.windowLayout.setBackgroundColor(Color.parseColor("#46000000"));
        warnPopup.dividerView.setVisibility(View.VISIBLE);
        warnPopup.messageView.setText(Html.fromHtml("该商品仅限<font color='#FFA019'>新用户</font>参团，您可以发起拼团邀请新用户参与您的拼团"));
        // WarnPopup calls onCancel from its confirm view (发起拼团) and onConfirm from its cancel view.
        warnPopup.setListener(new ConfirmCallback() {
            // Both callbacks close the popup; only onCancel also starts a new group with an empty
            // team id and "0".
            @Override
            public void onConfirm() {
                warnPopup.dismiss();
            }

            @Override
            public void onCancel() {
                //发起拼团
                CateringConfirmActivity.start(CateringGroupGoodsDetailActivity.this, "", tbgId, "0");
                warnPopup.dismiss();
            }
        });
    }
}
