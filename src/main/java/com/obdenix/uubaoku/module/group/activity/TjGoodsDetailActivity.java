/*
 * Shows a group-buy goods detail screen. initData reads the promotion and goods keys from the
 * launching Intent, setupViews registers one view provider per row type on a MultiTypeAdapter over
 * the shared items list, and loadGoodsDetail fetches the detail and rebuilds that list. A
 * successful detail response fills the rows in fillGoodsItems, binds the bottom-bar clicks and
 * starts loadGuessLikeGoods, which fills one row in place. The price, free-flag, favorite and
 * xiuke fields written by that response are read later by the click handlers, the chat message
 * builder and the share flow. Sharing fetches share data and shows a bottom popup; sending to
 * in-app friends returns through onActivityResult, which sends chat messages.
 */
package com.obdenix.uubaoku.module.group.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.api.ShopService;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.ShareChannels;
import com.obdenix.uubaoku.api.SpreadShareApi;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.GroupChat;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.User;
import com.obdenix.uubaoku.model.uu.PageInfo;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.chat.activity.AddOrSelectFriendActivity;
import com.obdenix.uubaoku.module.chat.activity.NewChatActivity;
import com.obdenix.uubaoku.module.chat.activity.QRCodeActivity;
import com.obdenix.uubaoku.module.goods.item.GuessLikeGoodsItem;
import com.obdenix.uubaoku.module.goods.item.HorizontalItem;
import com.obdenix.uubaoku.module.goods.item.HorizontalItemViewProvider;
import com.obdenix.uubaoku.module.group.item.Bq_explain;
import com.obdenix.uubaoku.module.group.item.Bq_explainViewProvider;
import com.obdenix.uubaoku.module.group.item.CommentDetailItem;
import com.obdenix.uubaoku.module.group.item.CommentDetailItemViewProvider;
import com.obdenix.uubaoku.module.group.item.GoodsDetailInfoItem;
import com.obdenix.uubaoku.module.group.item.GoodsDetailInfoItemViewProvider;
import com.obdenix.uubaoku.module.group.item.MoreGroupItem;
import com.obdenix.uubaoku.module.group.item.MoreGroupItemViewProvider;
import com.obdenix.uubaoku.module.group.item.Tjjx_Item;
import com.obdenix.uubaoku.module.group.item.Tjjx_otherGroupItem;
import com.obdenix.uubaoku.module.group.item.Tjjx_otherGroupViewProvider;
import com.obdenix.uubaoku.module.group.item.Tjjx_topGoodsDetailItemViewProvider;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.newmain.model.TejiaShareBean;
import com.obdenix.uubaoku.module.order.activity.NewCarActivity;
import com.obdenix.uubaoku.navigation.LoginChecker;
import com.obdenix.uubaoku.navigation.Navigator;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ShareUtils;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 拼团商品详情页
 */

public class TjGoodsDetailActivity extends BaseActivity {

    @BindView(R.id.contentRv)
    RecyclerView contentRv;
    @BindView(R.id.tv_group_buy_price)
    TextView group_buy_price;
    @BindView(R.id.tv_group_buy_num)
    TextView group_buy_num;
    @BindView(R.id.rel_car)
    RelativeLayout rel_car;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.tv_only_buy_price)
    TextView only_buy_price;
    @BindView(R.id.lin_customer_service)
    LinearLayout customer_service;
    @BindView(R.id.lin_follow)
    LinearLayout follow;
    @BindView(R.id.lin_only_buy)
    LinearLayout lin_only_buy;
    @BindView(R.id.lin_group_buy)
    LinearLayout lin_group_buy;
    @BindView(R.id.lin_jiyoudian)
    LinearLayout lin_jiyoudian;
    /**
     * The outer NestedScrollView. Its scroll position drives the top bar's visibility and colour
     * and decides which tab indicator is highlighted.
     */
    @BindView(R.id.scroll)
    NestedScrollView scroll;
    /**
     * Backing list of adapter. Index 0 holds the Tjjx_Item itself and the rows after it come from
     * fillGoodsItems, so every change to this list must be followed by a notify call on adapter.
     */
    List<Object> items;
    MultiTypeAdapter adapter;
    @BindView(R.id.rel_share_zanwei)
    RelativeLayout rel_share_zanwei;
    @BindView(R.id.rel_finish)
    RelativeLayout rel_finish;
    @BindView(R.id.rel_fenxiang)
    RelativeLayout rel_fenxiang;
    @BindView(R.id.img_back_finish)
    ImageView img_back_finish;
    @BindView(R.id.img_share_top_black)
    ImageView img_share_top_black;
    @BindView(R.id.rel_fcs)
    RelativeLayout rel_fcs;
    @BindView(R.id.img_cart)
    ImageView img_cart;
    @BindView(R.id.imgFollow)
    ImageView imgFollow;
    @BindView(R.id.lay_detail_top)
    LinearLayout lay_detail_top;
    /**
     * view_baobei, view_pingjia and view_xiangqing are the three tab indicators. Each branch below
     * gives exactly one of them the #FFA019 background and the other two a fully transparent one.
     */
    @BindView(R.id.view_baobei)
    TextView view_baobei;
    @BindView(R.id.view_pingjia)
    TextView view_pingjia;
    @BindView(R.id.view_xiangqing)
    TextView view_xiangqing;


    /**
     * Compared against the strings "0" and "1" in fillGoodsItems and in the follow click. Any
     * other value from the server leaves the icon as it was and makes the follow click do nothing.
     */
    public String isFavorite = "0";//0 未收藏 1收藏

    /**
     * Integer from the detail response. It is divided by 100.0 and added to the team-buy price to
     * form teamPrice.
     */
    private int youDian = 0;

    private LinearLayoutManager layoutManager;

    private final ShopService goodsService = ServiceFactory.getGoodsApi();


    public String promotionId;
    public String goodsId;
    public String teamType;
    public String imageUrl;
    public String goodsName;
    public String teamBuyPrice;
    public String teamBuyNum;

    /**
     * Stays 0.0 until a successful detail response. Intents and providers built before then
     * receive the string "0.0" as the team-buy price.
     */
    private double teamPrice;
    private String goodsTitle;

    /**
     * Both flags come from the detail response. The free label on the bottom bar needs both to be
     * 1, and the FREE_TYPE extra is forced to 0 whenever isFreeOpen is not 1.
     */
    private int isFreeOpen = 0;
    private int isFreeGoods = 0;


    /**
     * The three xiuke fields are set only when the response carries XiukeInfo; otherwise they keep
     * their earlier values, which are null on the first load. xiukeId also picks the chat
     * recipient and is passed to the guess-like request.
     */
    private String xiukeId;
    private String xiukeLogoUrl;
    private String xiukeName;
    /**
     * Set from the detail response and passed as the second argument of loadShareInfo, so a share
     * started before the detail loads sends null.
     */
    public String skuId;
    private Intent groupSpecIntent;
    /**
     * Kept as a field so loadGuessLikeGoods can replace its items after the row is already in the
     * list.
     */
    HorizontalItem horizontalItem;
    /**
     * Both providers are kept as fields because the scroll listeners read layout heights from
     * them. otherGroupProvider also receives the recomputed team price after loading.
     */
    private Tjjx_otherGroupViewProvider otherGroupProvider;
    private Tjjx_topGoodsDetailItemViewProvider topGoodsProvider;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tjjx_goods_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        Intent intent = getIntent();
        promotionId = intent.getStringExtra("promotionId");
        goodsId = intent.getStringExtra("goodsId");
        teamType = intent.getStringExtra("teamType");
        goodsName = intent.getStringExtra("goodname");
        imageUrl = intent.getStringExtra("ImageUrl");
        teamBuyPrice = intent.getStringExtra("TeamBuyPrice");
        teamBuyNum = intent.getStringExtra("TeamBuyNum");

        // Order matters here. The extras must be read first because several providers capture
        // promotionId, teamType, goodsName, imageUrl and teamBuyNum when they are constructed.
        // setupViews must then run before loadGoodsDetail, whose response handler writes into
        // items, adapter and otherGroupProvider.
        setupViews();
        loadGoodsDetail();
    }

    /**
     * Creates the list, the adapter and the providers once, and attaches every listener that does
     * not depend on loaded data. Clicks that need loaded fields are bound later in
     * bindClickActions.
     */
    private void setupViews() {
        items = new ArrayList<>();
        adapter = new MultiTypeAdapter(items);

        topGoodsProvider = new Tjjx_topGoodsDetailItemViewProvider();
        topGoodsProvider.setmOnItemClickLitener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // An empty current user id means nobody is signed in, so LoginChecker starts the
                // login instead of the share request.
                if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                    LoginChecker.startOneLoginIfLoggedOut(TjGoodsDetailActivity.this);
                } else {
                    loadShareInfo(promotionId, skuId);
                }
            }

        });
        // Builds the same TjGroupSpecActivity intent as the lin_group_buy click in
        // bindClickActions, so the two must be changed together when extras are added or renamed.
        topGoodsProvider.setmOnItemClickLitener1(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent1 = new Intent(TjGoodsDetailActivity.this, TjGroupSpecActivity.class);
                intent1.putExtra("promotionId", promotionId);
                intent1.putExtra("goodsId", goodsId);
                intent1.putExtra("teamType", teamType);
                intent1.putExtra("goodname", goodsName);
                intent1.putExtra("ImageUrl", imageUrl);
                // Sends teamPrice, which includes youDian, not the raw teamBuyPrice. For example,
                // "10.00" with youDian 50 is sent as "10.5".
                intent1.putExtra("TeamBuyPrice", "" + teamPrice);
                intent1.putExtra("TeamBuyNum", teamBuyNum);
                intent1.putExtra("jointype", "1");

                // Example: isFreeOpen 0 with isFreeGoods 1 gives FREE_TYPE 0. isFreeGoods passes
                // through only when isFreeOpen is 1.
                if (isFreeOpen == 1) {  //是否开启免单
                    intent1.putExtra("FREE_TYPE", isFreeGoods);
                } else {//没开启免单默认 0
                    intent1.putExtra("FREE_TYPE", 0);
                }
                LoginChecker.startIfLoggedIn(TjGoodsDetailActivity.this, intent1);
            }
        });
        adapter.register(Tjjx_Item.class, topGoodsProvider);
        // The "0" argument, teamType and promotionId are fixed when this provider is created, so
        // later changes to those fields do not reach it.
        adapter.register(Bq_explain.class, new Bq_explainViewProvider(teamType, "0", promotionId));
        // teamPrice is still 0.0 at this point, so the provider starts with "0.0" until
        // handleResponse calls setTeamBuyPrice with the recomputed price.
        otherGroupProvider = new Tjjx_otherGroupViewProvider(promotionId, goodsName, imageUrl, "" + teamPrice, teamBuyNum);
        adapter.register(Tjjx_otherGroupItem.class, otherGroupProvider);
        adapter.register(MoreGroupItem.class, new MoreGroupItemViewProvider());
        // provider and horizontalProvider are final locals so the anonymous scroll listeners below
        // can read the lay_pingjia_two and lay_tuijian_three heights from them.
        final CommentDetailItemViewProvider provider = new CommentDetailItemViewProvider(this);
        adapter.register(CommentDetailItem.class, provider);
        final HorizontalItemViewProvider horizontalProvider = new HorizontalItemViewProvider();
        horizontalProvider.setOnItomClickLitener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Passes the xiukeId from the last detail response, which is null if no response
                // with XiukeInfo has arrived.
                Navigator.openMainActivity(xiukeId);
            }
        });
        adapter.register(HorizontalItem.class, horizontalProvider);
        final GoodsDetailInfoItemViewProvider goodsInfoProvider = new GoodsDetailInfoItemViewProvider();
        adapter.register(GoodsDetailInfoItem.class, goodsInfoProvider);

        layoutManager = new LinearLayoutManager(this);
        contentRv.setLayoutManager(layoutManager);
        contentRv.setAdapter(adapter);
        rel_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        img_back_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // With nested scrolling off, the list does not dispatch nested scroll events to the
        // enclosing NestedScrollView. That view's own listener handles the top bar and the tabs.
        contentRv.setNestedScrollingEnabled(false);
        contentRv.setHasFixedSize(true);
        contentRv.setFocusable(false);

        contentRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The bottom test adds the visible extent to the scrolled offset and compares the
                // sum with the total range. For example, extent 1000 and offset 2000 against range
                // 3000 sets isBottom to true, while any smaller sum clears it. webView is
                // null-checked because the provider's field may still be unset.
                super.onScrolled(recyclerView, dx, dy);
                // 列表滑到底部时通知详情网页
                if ((recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()) >= recyclerView.computeVerticalScrollRange()) {
                    if (goodsInfoProvider.webView != null) {
                        goodsInfoProvider.webView.isBottom = true;
                    }
                }else{
                    if (goodsInfoProvider.webView != null) {
                        goodsInfoProvider.webView.isBottom = false;
                    }
                }
            }
        });
        // Drives the top bar from oldScrollY in three bands. Between 255 and 510, exclusive, only
        // the share bar's background alpha changes. Above 510 the solid bar is shown and one tab
        // is highlighted. At 255 or below, and at exactly 510, the transparent bar returns.
        scroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY,
                                       int oldScrollX, int oldScrollY) {
                if (oldScrollY > 255 && oldScrollY < 510) {
                    // Alpha equals the distance past 255. oldScrollY 300 gives 45, and the band
                    // tops out at 254 when oldScrollY is 509.
                    rel_share_zanwei.getBackground().setAlpha(oldScrollY - 255);
                } else if (oldScrollY > 510) {
                    // The tab is chosen from cumulative row heights with a 250 offset. A is the
                    // top row height, plus the other-group height when that layout exists, minus
                    // 250. B is A plus the lay_pingjia_two and lay_tuijian_three heights. Up to A
                    // highlights view_baobei, between A and B highlights view_pingjia, and B or
                    // more highlights view_xiangqing. Example: heights 800, 400, 600 and 500 give
                    // A 950 and B 2050, so 1000 selects view_pingjia.
                    rel_fcs.setVisibility(View.GONE);
                    lay_detail_top.setBackgroundColor(Color.parseColor("#ffffff"));
                    rel_share_zanwei.setVisibility(View.VISIBLE);
                    // When lay_tuangoods_othertuan is null, its height is left out of both bounds;
                    // the else branch below handles that case.
                    if (otherGroupProvider.lay_tuangoods_othertuan != null) {
                        if (oldScrollY > topGoodsProvider.lay_tuangoods_one.getHeight() + otherGroupProvider.lay_tuangoods_othertuan.getHeight() - 250) {
                            if (oldScrollY > topGoodsProvider.lay_tuangoods_one.getHeight() + otherGroupProvider.lay_tuangoods_othertuan.getHeight() - 250 && oldScrollY < topGoodsProvider.lay_tuangoods_one.getHeight() + otherGroupProvider.lay_tuangoods_othertuan.getHeight() + provider.lay_pingjia_two.getHeight() + horizontalProvider.lay_tuijian_three.getHeight() - 250) {
                                view_baobei.setBackgroundColor(Color.parseColor("#00ffffff"));
                                view_pingjia.setBackgroundColor(Color.parseColor("#FFA019"));
                                view_xiangqing.setBackgroundColor(Color.parseColor("#00ffffff"));
                            } else {
                                view_baobei.setBackgroundColor(Color.parseColor("#00ffffff"));
                                view_pingjia.setBackgroundColor(Color.parseColor("#00ffffff"));
                                view_xiangqing.setBackgroundColor(Color.parseColor("#FFA019"));
                            }
                        } else {
                            view_baobei.setBackgroundColor(Color.parseColor("#FFA019"));
                            view_pingjia.setBackgroundColor(Color.parseColor("#00ffffff"));
                            view_xiangqing.setBackgroundColor(Color.parseColor("#00ffffff"));
                        }
                    } else {
                        // Same bands without the other-group height, so A is the top row height
                        // minus 250.
                        if (oldScrollY > topGoodsProvider.lay_tuangoods_one.getHeight() - 250) {

                            if (oldScrollY > topGoodsProvider.lay_tuangoods_one.getHeight() - 250 && oldScrollY < topGoodsProvider.lay_tuangoods_one.getHeight() + provider.lay_pingjia_two.getHeight() + horizontalProvider.lay_tuijian_three.getHeight() - 250) {
                                view_baobei.setBackgroundColor(Color.parseColor("#00ffffff"));
                                view_pingjia.setBackgroundColor(Color.parseColor("#FFA019"));
                                view_xiangqing.setBackgroundColor(Color.parseColor("#00ffffff"));
                            } else {
                                view_baobei.setBackgroundColor(Color.parseColor("#00ffffff"));
                                view_pingjia.setBackgroundColor(Color.parseColor("#00ffffff"));
                                view_xiangqing.setBackgroundColor(Color.parseColor("#FFA019"));
                            }
                        } else {
                            view_baobei.setBackgroundColor(Color.parseColor("#FFA019"));
                            view_pingjia.setBackgroundColor(Color.parseColor("#00ffffff"));
                            view_xiangqing.setBackgroundColor(Color.parseColor("#00ffffff"));
                        }
                    }
                } else {
                    // Reached for oldScrollY of 255 or less, or exactly 510.
                    rel_share_zanwei.setVisibility(View.GONE);
                    lay_detail_top.setBackgroundColor(Color.parseColor("#00ffffff"));
                    rel_fcs.setVisibility(View.VISIBLE);
                }
            }
        });
        // Called back by the top row provider. It scrolls the outer view to the sum of the row
        // heights above the goods-info row minus 180. It then sets the view_xiangqing highlight
        // and the solid bar directly instead of waiting for the scroll listener.
        topGoodsProvider.setmScrollChangeLitener(new Tjjx_topGoodsDetailItemViewProvider.ScrollChangeLitener() {
            @Override
            public void scrollchange() {
                if (otherGroupProvider.lay_tuangoods_othertuan != null) {
                    // Example: heights 800, 400, 600 and 500 scroll to 2120.
                    scroll.smoothScrollTo(0, topGoodsProvider.lay_tuangoods_one.getHeight() + otherGroupProvider.lay_tuangoods_othertuan.getHeight() + provider.lay_pingjia_two.getHeight() + horizontalProvider.lay_tuijian_three.getHeight()-180);
                    view_baobei.setBackgroundColor(Color.parseColor("#00ffffff"));
                    view_pingjia.setBackgroundColor(Color.parseColor("#00ffffff"));
                    view_xiangqing.setBackgroundColor(Color.parseColor("#FFA019"));
                } else {
                    scroll.smoothScrollTo(0, topGoodsProvider.lay_tuangoods_one.getHeight() + provider.lay_pingjia_two.getHeight() + horizontalProvider.lay_tuijian_three.getHeight()-180);
                    view_baobei.setBackgroundColor(Color.parseColor("#00ffffff"));
                    view_pingjia.setBackgroundColor(Color.parseColor("#00ffffff"));
                    view_xiangqing.setBackgroundColor(Color.parseColor("#FFA019"));
                }
                rel_fcs.setVisibility(View.GONE);
                lay_detail_top.setBackgroundColor(Color.parseColor("#ffffff"));
                rel_share_zanwei.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Shows the loading dialog, requests the detail on the io scheduler and handles the result on
     * the main thread. onNext, onError and onCompleted each hide the dialog.
     */
    private void loadGoodsDetail() {
        showDialog();
        goodsService.getGroupGoodsDetail(teamType, promotionId, goodsId, null, App.getInstance().getCurrentUserId(), null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<Tjjx_Item>>() {
                    @Override
                    public void onCompleted() {
                        hideDialog();

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        ToastUtils.showToast(App.getContext(), "加载出错了");
                    }

                    @Override
                    public void onNext(ResponseModel<Tjjx_Item> result) {
                        handleResponse(result);
                    }

                    public void handleResponse(ResponseModel<Tjjx_Item> model) {
                        hideDialog();
                        // A status of 1 is the only success case. Any other status shows the
                        // server message and leaves the list and the fields unchanged.
                        if (model.getCodeStatus() == 1) {
                            teamBuyPrice = model.data.getTeamBuyPrice();
                            youDian = model.data.getYouDian();
                            // teamBuyPrice is parsed as a double and youDian is divided by 100.0
                            // rather than 100, so a youDian below 100 is not truncated to zero.
                            // For example, "10.00" with youDian 50 gives 10.5.
                            teamPrice = Double.parseDouble(teamBuyPrice) + youDian / 100.0;
                            otherGroupProvider.setTeamBuyPrice("" + teamPrice);
                            isFreeOpen = model.data.IsFreeOpen;
                            isFreeGoods = model.data.IsFreeGoods;
                            goodsTitle = model.data.getGoodsTitle();
                            skuId = model.data.getSKUID();
                            // The first response image replaces the imageUrl from the launching
                            // Intent. That new value then goes into the group-spec intents, the
                            // chat messages and the other-group rows built afterwards.
                            imageUrl = model.data.Images.get(0);
                            goodsId = model.data.GoodsId;
                            if (model.data.XiukeInfo != null) {
                                xiukeId = model.data.XiukeInfo.XiuKeId;
                                xiukeLogoUrl = model.data.XiukeInfo.LogoUrl;
                                xiukeName = model.data.XiukeInfo.XiukeName;
                            }
                            // Clearing first means a repeated successful load rebuilds the rows
                            // instead of appending a second set. The detail object itself is
                            // placed at index 0.
                            items.clear();
                            items.add(model.data);
                            // Order matters here. fillGoodsItems creates horizontalItem, which
                            // loadGuessLikeGoods fills later, and the xiuke fields set just above
                            // go into that row and into the guess-like request.
                            fillGoodsItems(model.data);
                            // Runs after every successful detail response, so the click bindings
                            // are registered again on each load.
                            bindClickActions();//绑定点击事件
                            loadGuessLikeGoods();//加载猜你喜欢
                        } else {
                            ToastUtils.showToast(App.getInstance(), model.getMessage());
                        }
                    }

                });
    }

    /**
     * Appends rows after the detail item in a fixed order: other-group rows when present, one
     * CommentDetailItem, the HorizontalItem with an empty list, then the GoodsDetailInfoItem. It
     * then sets the follow icon and the bottom-bar prices and notifies the adapter once.
     */
    private void fillGoodsItems(Tjjx_Item entiy) {
        // A null or empty OtherGroup list adds no group rows at all.
        if (entiy.OtherGroup != null && entiy.OtherGroup.size() != 0) {
            // With two or more groups, only the first two are shown, followed by a MoreGroupItem.
            // For example, five groups produce a Bq_explain carrying "5", a row holding groups 0
            // and 1, and the MoreGroupItem. With exactly one group, the Bq_explain and that group
            // are added without a MoreGroupItem.
            if (entiy.OtherGroup.size() >= 2) {
                Bq_explain bq_explain = new Bq_explain(entiy.OtherGroup.size() + "", entiy.getGoodsId(), entiy.getGoodsName(), entiy.getMemberPrice(), entiy.getBuyPrice(), entiy.getTeamBuyPrice(), entiy.getTeamBuyNum(), entiy.getImages().get(0), entiy.getSKUID());
                items.add(bq_explain);
                Tjjx_otherGroupItem goodsteamitem = new Tjjx_otherGroupItem(entiy.OtherGroup.subList(0, 2));
                items.add(goodsteamitem);
                // teamBuyPrice here is the server value set in handleResponse, without youDian,
                // while goodsName still comes from the launching Intent.
                MoreGroupItem moreGroupItem = new MoreGroupItem("tjjx", "更多拼团", null, entiy.getPromotionID(), entiy.getGoodsId(), goodsName, imageUrl, teamBuyPrice, null, null, null, teamBuyNum);
                items.add(moreGroupItem);
            } else {
                Bq_explain bq_explain = new Bq_explain(entiy.OtherGroup.size() + "", entiy.getGoodsId(), entiy.getGoodsName(), entiy.getMemberPrice(), entiy.getBuyPrice(), entiy.getTeamBuyPrice(), entiy.getTeamBuyNum(), entiy.getImages().get(0), entiy.getSKUID());
                items.add(bq_explain);
                Tjjx_otherGroupItem goodsteamitem = new Tjjx_otherGroupItem(entiy.OtherGroup);
                items.add(goodsteamitem);
            }
        }


       /*评价*/
        Tjjx_Item.CommentListBean comment = entiy.getCommentList();
        // A null or empty comment list yields a row with count 0 and empty texts. QuestionList is
        // passed in every branch.
        if (comment.getList() == null || comment.getList().size() == 0) {
            CommentDetailItem commentDetailItem = new CommentDetailItem(0, "", "", "", "", "", "", "", "", null, null,entiy.GoodsName,goodsId, entiy.QuestionList);
            items.add(commentDetailItem);
        } else {
            // The branch is chosen by TotalCount, not by list size. A count of 2 or more reads
            // entries 0 and 1, exactly 1 reads entry 0 only, and any other count with a non-empty
            // list gives an empty-text row carrying that count.
            if (entiy.getCommentList().getTotalCount() >= 2) {
                CommentDetailItem commentDetailItem = new CommentDetailItem(comment.getTotalCount(), comment.getList().get(0).getFaceImg(), comment.getList().get(1).getFaceImg(), comment.getList().get(0).getNickName(), comment.getList().get(1).getNickName(), comment.getList().get(0).getContent(), comment.getList().get(1).getContent(), comment.getList().get(0).getReplyContent(), comment.getList().get(1).getReplyContent(), comment.getList().get(0).getCreateTime(), comment.getList().get(1).getCreateTime(),entiy.GoodsName,goodsId, entiy.QuestionList);
                items.add(commentDetailItem);
            } else if (entiy.getCommentList().getTotalCount() == 1) {
                // With one comment, the second-comment text slots get empty strings and entry 0's
                // create time fills both time slots.
                CommentDetailItem commentDetailItem = new CommentDetailItem(comment.getTotalCount(), comment.getList().get(0).getFaceImg(), "", comment.getList().get(0).getNickName(), "", comment.getList().get(0).getContent(), "", comment.getList().get(0).getReplyContent(), "", comment.getList().get(0).getCreateTime(), comment.getList().get(0).getCreateTime(),entiy.GoodsName,goodsId, entiy.QuestionList);
                items.add(commentDetailItem);
            } else {
                CommentDetailItem commentDetailItem = new CommentDetailItem(comment.getTotalCount(), "", "", "", "", "", "", "", "", null, null,entiy.GoodsName,goodsId, entiy.QuestionList);
                items.add(commentDetailItem);
            }
        }
        /* 推荐的商品，先不填数据 */
        horizontalItem = new HorizontalItem(new ArrayList<GuessLikeGoodsItem>(), xiukeId, xiukeLogoUrl, xiukeName);
        // Added with an empty list. loadGuessLikeGoods swaps in the fetched goods and refreshes
        // the adapter.
        items.add(horizontalItem);
        //商品详情
        GoodsDetailInfoItem goodsDetailInfoItem = new GoodsDetailInfoItem(entiy.getGoodsInfo(), entiy.getVipService(), entiy.GoodsAttrs);
        items.add(goodsDetailInfoItem);
        // isFavorite is replaced by the server value on each load, so the follow click starts from
        // the stored flag rather than from the previous screen state.
        isFavorite = entiy.IsFavrite;
        if (isFavorite.equals("0")) {
            imgFollow.setImageResource(R.drawable.ic_collect_normal_goodsdetail);
        } else if (isFavorite.equals("1")) {
            imgFollow.setImageResource(R.drawable.ic_collect_selected_goodsdetail);
        }
        // A buy price that parses to 0 falls back to the member price. "0.00" shows the member
        // price, while "59.00" shows ¥59.00.
        if (Double.parseDouble(entiy.getBuyPrice()) == 0) {
            only_buy_price.setText("¥" + entiy.getMemberPrice());//独立购买价
        } else {
            only_buy_price.setText("¥" + entiy.getBuyPrice());//独立购买价
        }

        // The free label replaces the price only when both flags are 1, and the team size text is
        // hidden in that case.
        if (isFreeGoods == 1 && isFreeOpen == 1) {
            group_buy_price.setText("免单开团");
            group_buy_num.setVisibility(View.GONE);
        } else {
            group_buy_price.setText("¥" + entiy.getTeamBuyPrice());//拼团价钱
            group_buy_num.setText(entiy.getTeamBuyNum() + "人团");
        }
        // One full refresh after all rows are added, covering both the earlier clear and every
        // appended row.
        adapter.notifyDataSetChanged();
    }

    /**
     * 页面按钮的点击事件
     */
    private void bindClickActions() {

        // Every button here is bound through RxHelper.debounceClick with a BackgroundTask.
        // lin_jiyoudian passes the literal id "-1" to Navigator.openMainActivity.
        RxHelper.debounceClick(lin_jiyoudian, new BackgroundTask() {
            @Override
            public void doInBackground() {

                Navigator.openMainActivity("-1");
            }
        });
        RxHelper.debounceClick(customer_service, new BackgroundTask() {
            @Override
            public void doInBackground() {
                contactCustomerService();
            }
        });

        // Follow acts on the current flag: "0" calls addFavorite and "1" calls removeFavorite,
        // both only for a signed-in user.
        RxHelper.debounceClick(follow, new BackgroundTask() {
            @Override
            public void doInBackground() {
                if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                    LoginChecker.startOneLoginIfLoggedOut(TjGoodsDetailActivity.this);
                } else {
                    // The flag and the icon change only when the server reports success.
                    if (isFavorite.equals("0")) {//未收藏
                        addFavorite();
                    } else if (isFavorite.equals("1")) {
                        removeFavorite();
                    }
                }
            }
        });

        // Calls Navigator.openGoodsDetail with a new UUGoods on which only GoodsId is set.
        RxHelper.debounceClick(lin_only_buy, new BackgroundTask() {
            @Override
            public void doInBackground() {
                UUGoods goodsItem = new UUGoods();
                goodsItem.GoodsId = goodsId;
                Navigator.openGoodsDetail(goodsItem);
            }
        });

        // The intent is rebuilt on each click from the current fields, so it carries the loaded
        // teamPrice and free flags. LoginChecker.startIfLoggedIn gates the launch.
        RxHelper.debounceClick(lin_group_buy, new BackgroundTask() {
            @Override
            public void doInBackground() {
                groupSpecIntent = new Intent(TjGoodsDetailActivity.this, TjGroupSpecActivity.class);
                groupSpecIntent.putExtra("promotionId", promotionId);
                groupSpecIntent.putExtra("goodsId", goodsId);
                groupSpecIntent.putExtra("teamType", teamType);
                groupSpecIntent.putExtra("goodname", goodsName);
                groupSpecIntent.putExtra("ImageUrl", imageUrl);
                groupSpecIntent.putExtra("TeamBuyPrice", "" + teamPrice);
                groupSpecIntent.putExtra("TeamBuyNum", teamBuyNum);
                groupSpecIntent.putExtra("jointype", "1");

                // Same rule as the top row listener: FREE_TYPE is isFreeGoods when isFreeOpen is
                // 1, and 0 otherwise.
                if (isFreeOpen == 1) {  //是否开启免单
                    groupSpecIntent.putExtra("FREE_TYPE", isFreeGoods);
                } else {//没开启免单默认 0
                    groupSpecIntent.putExtra("FREE_TYPE", 0);
                }
                LoginChecker.startIfLoggedIn(TjGoodsDetailActivity.this, groupSpecIntent);

            }
        });

        // rel_car and img_cart both open NewCarActivity behind the same login gate.
        RxHelper.debounceClick(rel_car, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent intent = new Intent(TjGoodsDetailActivity.this, NewCarActivity.class);
                LoginChecker.startIfLoggedIn(TjGoodsDetailActivity.this, intent);
            }
        });
        RxHelper.debounceClick(img_cart, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent intent = new Intent(TjGoodsDetailActivity.this, NewCarActivity.class);
                LoginChecker.startIfLoggedIn(TjGoodsDetailActivity.this, intent);
            }
        });

        // The two share buttons and the top row's share listener use the same login check and call
        // loadShareInfo with promotionId and skuId.
        RxHelper.debounceClick(rel_fenxiang, new BackgroundTask() {
            @Override
            public void doInBackground() {
                if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                    LoginChecker.startOneLoginIfLoggedOut(TjGoodsDetailActivity.this);
                } else {
                    loadShareInfo(promotionId, skuId);
                }
            }
        });

        RxHelper.debounceClick(img_share_top_black, new BackgroundTask() {
            @Override
            public void doInBackground() {
                if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                    LoginChecker.startOneLoginIfLoggedOut(TjGoodsDetailActivity.this);
                } else {
                    loadShareInfo(promotionId, skuId);
                }
            }
        });
    }

    /**
     * Sends a goods link text message through EMClient's chat manager to xiukeId, or to
     * AppConfig.kefuXiukeId when xiukeId is empty. It then opens NewChatActivity with that
     * recipient.
     */
    private void contactCustomerService() {
        if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
            LoginChecker.startOneLoginIfLoggedOut(TjGoodsDetailActivity.this);
        } else {
            // Stops with a toast when the signed-in user id equals AppConfig.kefuXiukeId. The
            // non-empty check repeats the login check just above.
            if (!TextUtils.isEmpty(App.getInstance().getCurrentUserId()) && App.getInstance().getCurrentUserId().equals(AppConfig.kefuXiukeId)) {
                ToastUtils.showToast(App.getContext(), "不能和自己聊天");
                return;
            }
            // This local goodsId holds the chat recipient, not a goods id, and it shadows the
            // field. The field is reached as this.goodsId further down.
            String goodsId = AppConfig.kefuXiukeId;
            if (!TextUtils.isEmpty(xiukeId)) {
                goodsId = xiukeId;
            }
            // The text body is imageUrl. The attributes after the link fields reuse the extra
            // names of the TjGroupSpecActivity intents: promotionId, goodsId, teamType, goodname,
            // ImageUrl, TeamBuyPrice and TeamBuyNum.
            EMMessage message = EMMessage.createTxtSendMessage(imageUrl, goodsId);
            message.setChatType(EMMessage.ChatType.Chat);
            message.setAttribute("fromNickname", App.getInstance().user.userName);
            message.setAttribute("fromAvatar", App.getInstance().user.userIcon);
            message.setAttribute("link", true);
            message.setAttribute("content", goodsName);
            message.setAttribute("title", goodsTitle);
            message.setAttribute("img", imageUrl);
            message.setAttribute("url", imageUrl);
            message.setAttribute("type", "1");
            message.setAttribute("promotionId", promotionId);
            message.setAttribute("goodsId", this.goodsId);
            message.setAttribute("teamType", teamType);
            message.setAttribute("goodname", goodsName);
            message.setAttribute("ImageUrl", imageUrl);
            // TeamBuyPrice here is the server price without youDian, unlike the intents, which
            // send teamPrice.
            message.setAttribute("TeamBuyPrice", teamBuyPrice);
            message.setAttribute("TeamBuyNum", teamBuyNum);
            EMClient.getInstance().chatManager().sendMessage(message);
            // The recipient id, not the goods id, is passed as userId, together with type 1.
            Intent i = new Intent(this, NewChatActivity.class);
            // it's single chat
            i.putExtra("userId", goodsId);
            i.putExtra("type", 1);
            startActivity(i);
        }
    }

    /**
     * 猜你喜欢
     */
    private void loadGuessLikeGoods() {
        // Requests guess-like goods for this goodsId and xiukeId with the literal arguments 1 and
        // 24. Errors are only printed, and a non-success status shows the server message.
        ServiceFactory.getMainApi().getGuessLikeGoods(
                App.getInstance().getCurrentUserId(),
                goodsId,
                1L,
                24L,
                xiukeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<PageInfo<GuessLikeGoodsItem>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseModel<PageInfo<GuessLikeGoodsItem>> result) {
                        handleResponse(result);
                    }

                    public void handleResponse(ResponseModel<PageInfo<GuessLikeGoodsItem>> model) {
                        if (model.getCodeStatus() == 1) {
                            // Reads horizontalItem when the response arrives, so if another detail
                            // load has rebuilt the list in the meantime, the newer row receives
                            // the goods. The whole adapter is then refreshed.
                            horizontalItem.items = model.data.Data;
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showToast(getApplicationContext(), model.getMessage());
                        }
                    }
                });
    }

    /**
     * On status 1 sets the flag to "1" and the selected icon. onError does nothing, so a failed
     * request leaves the flag and the icon as they were.
     */
    private void addFavorite() {
        goodsService.addFavorite(App.getInstance().getCurrentUserId(), goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResponseModel<String> result) {
                        handleResponse(result);
                    }

                    public void handleResponse(ResponseModel<String> model) {
                        if (model.getCodeStatus() == 1) {
                            isFavorite = "1";
                            imgFollow.setImageResource(R.drawable.ic_collect_selected_goodsdetail);
                        } else {
                            ToastUtils.showToast(App.getInstance(), model.getMessage());
                        }
                    }
                });
    }

    /**
     * Mirror of addFavorite: status 1 sets the flag to "0" and the normal icon, and errors leave
     * both unchanged.
     */
    private void removeFavorite() {
        goodsService.removeFavorite(App.getInstance().getCurrentUserId(), goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResponseModel<String> result) {
                        handleResponse(result);
                    }

                    public void handleResponse(ResponseModel<String> model) {
                        if (model.getCodeStatus() == 1) {
                            isFavorite = "0";
                            imgFollow.setImageResource(R.drawable.ic_collect_normal_goodsdetail);

                        } else {
                            ToastUtils.showToast(App.getInstance(), model.getMessage());
                        }
                    }
                });
    }

    private final SpreadShareApi shareService = ServiceFactory.getMessageApi();

    /**
     * Every caller passes skuId as the second argument. On status 1 the four share fields are
     * stored and the popup is shown. Any other status does nothing visible, while a request error
     * shows a toast.
     */
    private void loadShareInfo(String promotionID, String goodsID) {
        shareService.getShareSpecialTeam(App.getInstance().getCurrentUserId(), promotionID, goodsID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<TejiaShareBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(App.getContext(), "加载出错了");
                    }

                    @Override
                    public void onNext(ResponseModel<TejiaShareBean> result) {
                        handleResponse(result);
                    }

                    public void handleResponse(ResponseModel<TejiaShareBean> model) {
                        if (model.getCodeStatus() == 1) {
                            shareTitle = model.data.getTitle();
                            shareDesc = model.data.getDesc();
                            shareLink = model.data.getLink();
                            shareImageUrl = model.data.getImgUrl();
                            showSharePopup(shareTitle, shareDesc, shareImageUrl, shareLink);
                        }
                    }

                });

    }

    /**
     * Written by loadShareInfo before the popup opens. They are read again by the popup buttons
     * and by onActivityResult when sending to friends and groups.
     */
    private String shareTitle;
    private String shareDesc;
    private String shareLink;
    private String shareImageUrl;

    /**
     * Holds the latest popup so dismissSharePopup can close it. The reference is replaced each
     * time loadShareInfo succeeds.
     */
    PopupWindow sharePopup;

    /**
     * title and description are text, headimage is the image URL, and content is the share link,
     * which the QRCodeActivity and copy buttons use. The platform buttons read the share fields
     * instead of these parameters.
     */
    private void showSharePopup(final String title, final String description, final String headimage, final String content) {
        View popupView = LayoutInflater.from(this).inflate(R.layout.item_share_goods_pup, null);
        TextView tet_quxiao = (TextView) popupView.findViewById(R.id.tet_quxiao);
        LinearLayout lay_weixin = (LinearLayout) popupView.findViewById(R.id.lay_weixin);
        LinearLayout lay_qq = (LinearLayout) popupView.findViewById(R.id.lay_qq);
        LinearLayout lay_weixinchat = (LinearLayout) popupView.findViewById(R.id.lay_weixinchat);
        LinearLayout lay_weibo = (LinearLayout) popupView.findViewById(R.id.lay_weibo);
        LinearLayout lay_app = (LinearLayout) popupView.findViewById(R.id.lay_app);
        LinearLayout lay_faxinxi = (LinearLayout) popupView.findViewById(R.id.lay_faxinxi);
        LinearLayout lay_saoyisao = (LinearLayout) popupView.findViewById(R.id.lay_saoyisao);
        LinearLayout lay_cope = (LinearLayout) popupView.findViewById(R.id.lay_cope);
        TextView tet_top = (TextView) popupView.findViewById(R.id.tet_top);

        // Full width with wrap-content height. The transparent background and outside-touchable
        // setting let a tap outside the popup close it.
        sharePopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sharePopup.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        sharePopup.setOutsideTouchable(true);
        sharePopup.setAnimationStyle(R.style.mypopwindow_anim_style);

        View inflate3 = LayoutInflater.from(this).inflate(R.layout.activity_tjjx_goods_detail, null);
        sharePopup.showAtLocation(inflate3, Gravity.BOTTOM, 0, 0);
        final WindowManager.LayoutParams params = this.getWindow()
                .getAttributes();
        // Dims the activity window to 0.3 alpha while the popup is open. The dismiss listener
        // restores 1 through the same params object.
        params.alpha = 0.3f;
        this.getWindow().setAttributes(params);
        sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1;
                TjGoodsDetailActivity.this.getWindow()
                        .setAttributes(params);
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

        lay_faxinxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                // Each platform button dismisses the popup first, then hands the stored share
                // fields to ShareUtils with a channel name picked by index from
                // ShareChannels.shareSdkNames.
                ShareUtils.shareWebpageToPlatform(App.getContext(), ShareChannels.shareSdkNames[7], shareTitle, shareDesc, shareImageUrl, shareLink);
            }
        });
        lay_saoyisao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();

                // Passes the share link as EXTRA_CONTENT and the share title as EXTRA_TITLE.
                Intent intent = new Intent(TjGoodsDetailActivity.this, QRCodeActivity.class);
                intent.putExtra("EXTRA_CONTENT", content);
                intent.putExtra("EXTRA_TITLE", title);
                startActivity(intent);
            }
        });
        lay_cope.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                copyToClipboard(content);
            }
        });
        lay_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                // Uses ShareUtils.shareWeChatMiniProgram with goodsId, promotionId and the literal
                // 1 instead of a channel name.
                ShareUtils.shareWeChatMiniProgram(goodsId,shareTitle, shareDesc, shareImageUrl, shareLink,promotionId,1);

            }
        });
        lay_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                ShareUtils.shareWebpageToPlatform(App.getContext(), ShareChannels.shareSdkNames[2], shareTitle, shareDesc, shareImageUrl, shareLink);
            }
        });
        lay_weixinchat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                ShareUtils.shareWebpageToPlatform(App.getContext(), ShareChannels.shareSdkNames[3], shareTitle, shareDesc, shareImageUrl, shareLink);
            }
        });
        lay_weibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                ShareUtils.shareWebpageToPlatform(App.getContext(), ShareChannels.shareSdkNames[6], shareTitle, shareDesc, shareImageUrl, shareLink);
            }
        });
        // Opens AddOrSelectFriendActivity with type 2 and request code 1. The picked targets come
        // back in onActivityResult.
        lay_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                final Intent intent = new Intent(App.getContext(), AddOrSelectFriendActivity.class);
                intent.putExtra("type", 2);
                startActivityForResult(intent, 1);


            }
        });
        // Tapping the popup's root view also closes it, through dismissSharePopup, which clears
        // the reference.
        popupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissSharePopup();
            }
        });
    }


    /**
     * The popup is closed after the default back handling has run.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dismissSharePopup();
    }

    /**
     * Dismisses and clears the popup only if it is showing. A popup closed by its own buttons
     * keeps its reference until the next one replaces it.
     */
    private void dismissSharePopup() {
        if (sharePopup != null && sharePopup.isShowing()) {
            sharePopup.dismiss();
            sharePopup = null;
        }
    }

    /**
     * Handles request code 1 from AddOrSelectFriendActivity. For every picked user and group it
     * sends the share link as a text message with the link attributes, then shows one toast even
     * when both lists are null or empty.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // With RESULT_OK, data must be non-null.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Both extras are read as serialized ArrayLists, and either may be null.
            ArrayList<User> userList = (ArrayList<User>) data.getSerializableExtra("data_share_friends");
            ArrayList<GroupChat> groupList = (ArrayList<GroupChat>) data.getSerializableExtra("data_share_groups");
            EMMessage message;
            if (userList != null && userList.size() > 0) {
                for (int i = 0; i < userList.size(); i++) {
                    // User messages use the user id as the recipient and the single-chat type.
                    message = EMMessage.createTxtSendMessage(shareLink, userList.get(i).userId);
                    message.setChatType(EMMessage.ChatType.Chat);
                    message.setAttribute("fromNickname", App.getInstance().user.userName);
                    message.setAttribute("fromAvatar", App.getInstance().user.userIcon);
                    message.setAttribute("link", true);
                    message.setAttribute("content", shareDesc);
                    message.setAttribute("title", shareTitle);
                    message.setAttribute("img", shareImageUrl);
                    message.setAttribute("url", shareLink);
                    message.setAttribute("type", "1");
                    message.setAttribute("promotionId", promotionId);
                    message.setAttribute("goodsId", goodsId);
                    message.setAttribute("teamType", teamType);
                    message.setAttribute("goodname", goodsName);
                    message.setAttribute("ImageUrl", imageUrl);
                    message.setAttribute("TeamBuyPrice", teamBuyPrice);
                    message.setAttribute("TeamBuyNum", teamBuyNum);
                    EMClient.getInstance().chatManager().sendMessage(message);
                }
            }
            if (groupList != null && groupList.size() > 0) {
                for (int i = 0; i < groupList.size(); i++) {
                    // Group ids are turned into strings by concatenation and the messages use the
                    // group chat type. The attribute set matches the user messages.
                    message = EMMessage.createTxtSendMessage(shareLink,
                            groupList.get(i).groupChatId + "");
                    message.setChatType(EMMessage.ChatType.GroupChat);
                    message.setAttribute("fromNickname", App.getInstance().user.userName);
                    message.setAttribute("fromAvatar", App.getInstance().user.userIcon);
                    message.setAttribute("link", true);
                    message.setAttribute("title", shareTitle);
                    message.setAttribute("content", shareDesc);
                    message.setAttribute("url", shareLink);
                    message.setAttribute("img", shareImageUrl);
                    message.setAttribute("type", "1");
                    message.setAttribute("promotionId", promotionId);
                    message.setAttribute("goodsId", goodsId);
                    message.setAttribute("teamType", teamType);
                    message.setAttribute("goodname", goodsName);
                    message.setAttribute("ImageUrl", imageUrl);
                    message.setAttribute("TeamBuyPrice", teamBuyPrice);
                    message.setAttribute("TeamBuyNum", teamBuyNum);
                    EMClient.getInstance().chatManager().sendMessage(message);
                }
            }

            ToastUtils.showToast(App.getContext(), "已发送给好友");
        }


    }

}
