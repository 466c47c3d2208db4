/*
 * Shows the detail screen for one group-buy team, whose id comes in the intent, as a RecyclerView
 * of typed rows inside a NestedScrollView. initData reads the intent, and initAdapter registers
 * one view provider per row class and wires the scroll-driven header and tab logic.
 * loadGoodsDetail then fetches the detail. On success it copies the goods fields, fills the rows
 * through bindDetail, attaches the bottom-bar handlers and starts the guess-like request. Detail,
 * favorite and share requests go into one CompositeSubscription that onDestroy unsubscribes, and
 * sharing ends either in a bottom popup or in chat messages to friends and groups picked in a
 * result activity.
 */
package com.obdenix.uubaoku.module.group.activity;

import rx.schedulers.Schedulers;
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
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.ShareChannels;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.listener.OnItemClickListener;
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
import com.obdenix.uubaoku.module.group.item.BqGoodsDetailItem;
import com.obdenix.uubaoku.module.group.item.BqOtherItemViewProvider;
import com.obdenix.uubaoku.module.group.item.Bq_explain;
import com.obdenix.uubaoku.module.group.item.Bq_explainViewProvider;
import com.obdenix.uubaoku.module.group.item.Bq_topGoodsDetailItemViewProvider;
import com.obdenix.uubaoku.module.group.item.CommentDetailItem;
import com.obdenix.uubaoku.module.group.item.CommentDetailItemViewProvider;
import com.obdenix.uubaoku.module.group.item.GoodsDetailInfoItem;
import com.obdenix.uubaoku.module.group.item.GoodsDetailInfoItemViewProvider;
import com.obdenix.uubaoku.module.group.item.MoreGroupItem;
import com.obdenix.uubaoku.module.group.item.MoreGroupItemViewProvider;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.newmain.model.BaoqiangShareBean;
import com.obdenix.uubaoku.module.order.activity.NewCarActivity;
import com.obdenix.uubaoku.navigation.LoginChecker;
import com.obdenix.uubaoku.navigation.Navigator;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ShareUtils;
import com.obdenix.uubaoku.util.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * Keeps the goods fields copied from the detail response, so the bottom buttons, the spec-screen
 * intent, the chat message and the share messages all read the same values.
 */
public class BqGoodsDetailActivity extends BaseActivity {
    /**
     * Row models in display order: the detail object first, then optional group rows, the comment
     * row, the recommend row and the info row. MultiTypeAdapter picks each row's provider by the
     * object's class.
     */
    List<Object> items;
    MultiTypeAdapter adapter;
    @BindView(R.id.contentRv)
    RecyclerView contentRv;
    @BindView(R.id.tet_tuanPrice)
    TextView tet_tuanPrice;
    @BindView(R.id.tet_numAll)
    TextView tet_numAll;
    @BindView(R.id.lin_jiyoudian)
    LinearLayout lin_jiyoudian;
    @BindView(R.id.lin_customer_service)
    LinearLayout customer_service;
    @BindView(R.id.lin_follow)
    LinearLayout follow;
    @BindView(R.id.imgFollow)
    ImageView imgFollow;
    @BindView(R.id.bq_but_only_buy)
    LinearLayout bq_only_buy;
    @BindView(R.id.bq_but_kt)
    LinearLayout bq_but_kt;
    @BindView(R.id.rel_car)
    RelativeLayout rel_car;
    @BindView(R.id.img_cart)
    ImageView img_cart;
    @BindView(R.id.rel_fenxiang)
    RelativeLayout rel_fenxiang;
    @BindView(R.id.img_share_top_black)
    ImageView img_share_top_black;
    @BindView(R.id.rel_finish)
    RelativeLayout rel_finish;
    @BindView(R.id.img_back_finish)
    ImageView img_back_finish;
    /**
     * Kept so the guess-like response can fill the same row object that bindDetail already placed
     * in items, then redraw with one notify.
     */
    HorizontalItem recommendItem;
    @BindView(R.id.scroll)
    NestedScrollView scroll;
    @BindView(R.id.rel_share_zanwei)
    RelativeLayout rel_share_zanwei;
    @BindView(R.id.rel_fcs)
    RelativeLayout rel_fcs;
    @BindView(R.id.lay_detail_top)
    LinearLayout lay_detail_top;
    @BindView(R.id.view_baobei)
    TextView view_baobei;
    @BindView(R.id.view_pingjia)
    TextView view_pingjia;
    @BindView(R.id.view_xiangqing)
    TextView view_xiangqing;
    @BindView(R.id.tv_only_buy_price)
    TextView only_buy_price;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    /**
     * 是否收藏
     */
    public String isFavorite = "0";

    /**
     * Required. An empty value closes the screen in initData; otherwise it goes with the detail,
     * share, spec-screen and chat requests.
     */
    private String teamId;
    /**
     * goodsId through teamBuyNum are overwritten by a successful detail response. goodsName,
     * imageUrl and teamBuyPrice start with intent values, and the others stay null until that
     * response arrives.
     */
    private String goodsId;
    private String goodsName;
    private String goodsTitle;
    private String teamBuyPrice;
    private String memberPrice;
    private String buyPrice;
    private String skuId;
    private String teamBuyNum;
    private String imageUrl;
    /**
     * End date minus the current time, computed once in bindDetail. Zero or less marks the
     * activity as ended, and both group-buy entry points then stop with a toast. It stays 0 before
     * the detail loads and when the end date cannot be parsed.
     */
    private long remainingMillis;
    /**
     * Set only when the detail carries XiukeInfo; otherwise they keep their earlier values (null
     * on first load), and customer service falls back to AppConfig.kefuXiukeId.
     */
    private String xiukeId, xiukeLogoUrl, xiukeName;

    /**
     * Saved from the last successful share response, so onActivityResult can build chat messages
     * after the friend picker returns.
     */
    private String shareTitle, shareDesc, shareImgUrl, shareLink;
    /**
     * The popup shown last; each showSharePopup call replaces it with a new one.
     */
    private PopupWindow popupWindow;
    protected CompositeSubscription subscriptions;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bq_goods_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this,true);
        // Each instance has its own container, so a second detail screen opened on top neither
        // replaces it nor unsubscribes it when that screen is destroyed.
        subscriptions = new CompositeSubscription();
        // Only these four extras are read. All other goods fields come from the server response.
        Intent data = getIntent();
        teamId = data.getStringExtra("teamId");
        goodsName = data.getStringExtra("goodname");
        imageUrl = data.getStringExtra("ImageUrl");
        teamBuyPrice = data.getStringExtra("TeamBuyPrice");
        // finish() only schedules closing, so the return keeps initAdapter and loadGoodsDetail
        // from running with the empty teamId.
        if (TextUtils.isEmpty(teamId)) {
            ToastUtils.showToast(App.getContext(), "参数错误");
            finish();
            return;
        }
        // The adapter must exist before loadGoodsDetail, because the response handler appends to
        // items and notifies adapter.
        initAdapter();
        loadGoodsDetail();
    }

    private void initAdapter() {
        items = new ArrayList<>();
        adapter = new MultiTypeAdapter(items);
        // The header provider exposes lay_bao_top, whose height the scroll listener uses for tab
        // thresholds. Its two click listeners repeat the bottom share and group-buy buttons.
        final Bq_topGoodsDetailItemViewProvider topProvider = new Bq_topGoodsDetailItemViewProvider();
        topProvider.setmOnItemClickLitener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Logged-out users go to login instead of the share request, because
                // getShareRushTeam is sent with the current user id.
                if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                    LoginChecker.startOneLoginIfLoggedOut(BqGoodsDetailActivity.this);
                } else {
                    loadShareInfo();
                }
            }
        });
        topProvider.setmOnItemClickLitener1(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Same guard and extras as the bq_but_kt button: teamType "3" and JoinID "0" go
                // with the goods fields to the spec screen, so keep the two in step when either
                // changes.
                if(remainingMillis <= 0){
                    ToastUtils.showToast(App.getContext(),"该活动已结束！");
                    return;
                }
                Intent intent = new Intent(BqGoodsDetailActivity.this, BqGroupSpecActivity.class);
                intent.putExtra("goodsId", goodsId);
                intent.putExtra("teamId", teamId);
                intent.putExtra("teamType", "3");
                intent.putExtra("goodname", goodsName);
                intent.putExtra("ImageUrl", imageUrl);
                intent.putExtra("TeamBuyPrice", teamBuyPrice);
                intent.putExtra("MemberPrice", memberPrice);
                intent.putExtra("BuyPrice", buyPrice);
                intent.putExtra("SKUID", skuId);
                intent.putExtra("JoinID", "0");
                intent.putExtra("TeamBuyNum", teamBuyNum);
                LoginChecker.startIfLoggedIn(BqGoodsDetailActivity.this, intent);
            }
        });
        // Each row model class is mapped to its provider here. An object added to items whose
        // class is not registered has no provider to bind it.
        adapter.register(BqGoodsDetailItem.class, topProvider);
        // Created before the detail loads, so it gets only the team id and fixed "0" values. The
        // Bq_explain rows added later carry the real counts and prices.
        adapter.register(Bq_explain.class, new Bq_explainViewProvider("0", teamId, "0"));
        // Constructed before loadGoodsDetail runs. goodsName, imageUrl and teamBuyPrice therefore
        // carry intent values, while memberPrice, buyPrice, skuId and teamBuyNum are still null
        // here.
        final BqOtherItemViewProvider otherProvider = new BqOtherItemViewProvider(goodsName, imageUrl, teamBuyPrice, memberPrice, buyPrice, skuId, teamBuyNum);
        adapter.register(BqGoodsDetailItem.OtherGroupBean.class, otherProvider);
        adapter.register(MoreGroupItem.class, new MoreGroupItemViewProvider());
        // The height of its lay_pingjia_two, together with the recommend provider's
        // lay_tuijian_three height, marks where the details section begins in the scroll math
        // below.
        final CommentDetailItemViewProvider commentProvider = new CommentDetailItemViewProvider(this);
        adapter.register(CommentDetailItem.class, commentProvider);
        final HorizontalItemViewProvider horizontalProvider = new HorizontalItemViewProvider();
        horizontalProvider.setOnItomClickLitener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // xiukeId is null until a detail with XiukeInfo arrives, so an early click passes
                // null.
                Navigator.openMainActivity(xiukeId);
            }
        });
        adapter.register(HorizontalItem.class, horizontalProvider);
        adapter.register(GoodsDetailInfoItem.class, new GoodsDetailInfoItemViewProvider());
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off so the outer NestedScrollView does all the scrolling. Every
        // scrollY used below is therefore the outer view's offset.
        contentRv.setNestedScrollingEnabled(false);
        contentRv.setAdapter(adapter);
        scroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Between 256 and 509 px the placeholder bar's background alpha follows the
                // scroll: alpha is scrollY minus 255, so scrollY 300 gives 45. The exact values
                // 255 and 510 match neither this branch nor the next one and fall to the final
                // else.
                if (scrollY > 255 && scrollY < 510) {
                    rel_share_zanwei.getBackground().setAlpha(scrollY - 255);
                } else if (scrollY > 510) {
                    rel_fcs.setVisibility(View.GONE);
                    lay_detail_top.setBackgroundColor(Color.parseColor("#ffffff"));
                    rel_share_zanwei.setVisibility(View.VISIBLE);
                    // lay_baotuan_one is non-null only once the group row provider has built its
                    // view, so the group section height is counted only when such a row exists.
                    if (otherProvider.lay_baotuan_one != null) {
                        // Each threshold sits 250 px before a section boundary. With header 800,
                        // group 400, comment 300 and recommend 500: up to 950 highlights the goods
                        // tab, 951 to 1749 the comment tab, and 1750 and beyond the details tab.
                        if (scrollY <= topProvider.lay_bao_top.getHeight() + otherProvider.lay_baotuan_one.getHeight() - 250) {
                            view_baobei.setBackgroundColor(Color.parseColor("#FFA019"));
                            view_pingjia.setBackgroundColor(Color.parseColor("#00ffffff"));
                            view_xiangqing.setBackgroundColor(Color.parseColor("#00ffffff"));
                        } else if (scrollY > topProvider.lay_bao_top.getHeight() + otherProvider.lay_baotuan_one.getHeight() - 250
                                && scrollY < topProvider.lay_bao_top.getHeight() + otherProvider.lay_baotuan_one.getHeight() + commentProvider.lay_pingjia_two.getHeight() + horizontalProvider.lay_tuijian_three.getHeight() - 250) {
                            view_baobei.setBackgroundColor(Color.parseColor("#00ffffff"));
                            view_pingjia.setBackgroundColor(Color.parseColor("#FFA019"));
                            view_xiangqing.setBackgroundColor(Color.parseColor("#00ffffff"));

                        } else {
                            view_baobei.setBackgroundColor(Color.parseColor("#00ffffff"));
                            view_pingjia.setBackgroundColor(Color.parseColor("#00ffffff"));
                            view_xiangqing.setBackgroundColor(Color.parseColor("#FFA019"));
                        }
                    } else {
                        // Without group rows the same rule applies with the group height left out.
                        // Header 800, comment 300 and recommend 500 give cut points of 550 and
                        // 1350.
                        if (scrollY <= topProvider.lay_bao_top.getHeight() - 250) {
                            view_baobei.setBackgroundColor(Color.parseColor("#FFA019"));
                            view_pingjia.setBackgroundColor(Color.parseColor("#00ffffff"));
                            view_xiangqing.setBackgroundColor(Color.parseColor("#00ffffff"));
                        } else if (scrollY > topProvider.lay_bao_top.getHeight() - 250 && scrollY < topProvider.lay_bao_top.getHeight() + commentProvider.lay_pingjia_two.getHeight() + horizontalProvider.lay_tuijian_three.getHeight() - 250) {
                            view_baobei.setBackgroundColor(Color.parseColor("#00ffffff"));
                            view_pingjia.setBackgroundColor(Color.parseColor("#FFA019"));
                            view_xiangqing.setBackgroundColor(Color.parseColor("#00ffffff"));

                        } else {
                            view_baobei.setBackgroundColor(Color.parseColor("#00ffffff"));
                            view_pingjia.setBackgroundColor(Color.parseColor("#00ffffff"));
                            view_xiangqing.setBackgroundColor(Color.parseColor("#FFA019"));
                        }
                    }
                } else {
                    // Reached at 255 px or less and at exactly 510. The sticky tab bar hides, and
                    // the transparent header with its floating buttons returns.
                    rel_share_zanwei.setVisibility(View.GONE);
                    lay_detail_top.setBackgroundColor(Color.parseColor("#00ffffff"));
                    rel_fcs.setVisibility(View.VISIBLE);
                }
            }
        });
        topProvider.setmScrollChangeLitener(new Bq_topGoodsDetailItemViewProvider.ScrollChangeLitener() {
            @Override
            public void scrollchange() {
                // Scrolls to 200 px short of the details section, which is 50 px past the 250 px
                // threshold, so the scroll listener also lands in the details branch. With the
                // heights above, the target is 2000 − 200 = 1800.
                if (otherProvider.lay_baotuan_one != null) {
                    scroll.smoothScrollTo(0, topProvider.lay_bao_top.getHeight() + otherProvider.lay_baotuan_one.getHeight() + commentProvider.lay_pingjia_two.getHeight() + horizontalProvider.lay_tuijian_three.getHeight() - 200);

                    view_baobei.setBackgroundColor(Color.parseColor("#00ffffff"));

                    view_pingjia.setBackgroundColor(Color.parseColor("#00ffffff"));

                    view_xiangqing.setBackgroundColor(Color.parseColor("#FFA019"));

                } else {
                    scroll.smoothScrollTo(0, topProvider.lay_bao_top.getHeight() + commentProvider.lay_pingjia_two.getHeight() + horizontalProvider.lay_tuijian_three.getHeight() - 200);
                    view_baobei.setBackgroundColor(Color.parseColor("#00ffffff"));

                    view_pingjia.setBackgroundColor(Color.parseColor("#00ffffff"));

                    view_xiangqing.setBackgroundColor(Color.parseColor("#FFA019"));
                }
                // Set here as well because smoothScrollTo animates, so the header shows the tab
                // state without waiting for the scroll callbacks.
                rel_fcs.setVisibility(View.GONE);
                lay_detail_top.setBackgroundColor(Color.parseColor("#ffffff"));
                rel_share_zanwei.setVisibility(View.VISIBLE);
            }
        });
        //关闭当前页面
        rel_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BqGoodsDetailActivity.this.finish();
            }
        });
        img_back_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BqGoodsDetailActivity.this.finish();
            }
        });
    }

    private void loadGoodsDetail() {
        // The dialog is hidden in onNext, onCompleted and onError, so it closes whether the call
        // succeeds, returns a failure code or throws.
        showDialog();
        subscriptions.add(ServiceFactory.getRecordApi().getRushGroupGoodsDetail(teamId, App.getInstance().getCurrentUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onNext(Object o) {
                        // The subscriber is raw, so each response arrives as Object and is cast to
                        // the detail model here.
                        handleDetail((ResponseModel<BqGoodsDetailItem>) o);
                    }

                    private void handleDetail(ResponseModel<BqGoodsDetailItem> body) {
                        hideDialog();
                        // Code status 1 means success. Any other code only shows the server
                        // message and leaves the list empty.
                        if (body.getCodeStatus() == 1) {
                            goodsId = body.data.getGoodsID();
                            goodsName = body.data.getGoodsName();
                            goodsTitle = body.data.getGoodsTitle();
                            // The first image becomes the goods image for chat, sharing and the
                            // spec screen, so the response must carry at least one image.
                            imageUrl = body.data.getImages().get(0);
                            teamBuyPrice = body.data.getTeamBuyPrice();
                            memberPrice = body.data.getMemberPrice();
                            buyPrice = body.data.getBuyPrice();
                            skuId = body.data.getSKUID();
                            teamBuyNum = body.data.getTeamBuyNum();
                            // Cleared before adding so that a repeated load does not duplicate
                            // rows. The detail object goes first and is bound by the header
                            // provider.
                            items.clear();
                            items.add(body.data);
                            if (body.data.XiukeInfo != null) {
                                xiukeId = body.data.XiukeInfo.XiuKeId;
                                xiukeLogoUrl = body.data.XiukeInfo.LogoUrl;
                                xiukeName = body.data.XiukeInfo.XiukeName;
                            }
                            // Order matters here. The xiuke fields are set before bindDetail
                            // builds the recommend row with them, and loadGuessLike runs after
                            // bindDetail, so recommendItem exists and goodsId and xiukeId are set
                            // when its response arrives.
                            bindDetail(body.data);
                            // Bottom-bar handlers are attached only after a successful load, so
                            // until then those views have no click handler from this class.
                            bindClickListeners();

                            loadGuessLike();
                        } else {
                            ToastUtils.showToast(getApplicationContext(), body.getMessage());
                        }
                    }
                }));
    }

    private void bindDetail(BqGoodsDetailItem data) {
        tet_tuanPrice.setText("￥" + data.getTeamBuyPrice());
        tet_numAll.setText(data.getTeamBuyNum() + "人团");
        // At most two groups are shown inline. With 5 groups the rows are Bq_explain("5"), groups
        // 0 and 1, then a MoreGroupItem. With 1 group they are Bq_explain("1") and that group. A
        // null or empty list adds no group rows.
        if (data.getOtherGroup() != null && data.getOtherGroup().size() != 0) {
            if (data.getOtherGroup().size() >= 2) {
                // Bq_explain gets the group count as a string and the goods fields straight from
                // the response object.
                items.add(new Bq_explain("" + data.getOtherGroup().size(), data.getGoodsID(), data.getGoodsName(), data.getMemberPrice(), data.getBuyPrice(), data.getTeamBuyPrice(), data.getTeamBuyNum(), data.getImages().get(0), data.getSKUID()));
                items.addAll(data.getOtherGroup().subList(0, 2));
                // The "more" row takes the activity fields, which handleDetail already copied from
                // this same response.
                items.add(new MoreGroupItem("bq", "更多拼团", data.getTeamID(), null, null, goodsName, imageUrl, teamBuyPrice, memberPrice, buyPrice, skuId, teamBuyNum));
            } else {
                items.add(new Bq_explain("" + data.getOtherGroup().size(), data.getGoodsID(), data.getGoodsName(), data.getMemberPrice(), data.getBuyPrice(), data.getTeamBuyPrice(), data.getTeamBuyNum(), data.getImages().get(0), data.getSKUID()));
                items.addAll(data.getOtherGroup());

            }
        }
        CommentDetailItem commentDetailItem;
        // A comment row is always added, and getCommentList must not be null. Its content follows
        // TotalCount, not the list size: 2 or more reads list entries 0 and 1, exactly 1 reads
        // entry 0 only, and any other count with a non-empty list gives blank text with that
        // count.
        BqGoodsDetailItem.CommentListBean commentListBean = data.getCommentList();
        if (commentListBean.getList() == null || commentListBean.getList().size() == 0) {
            // For an empty list the count is 0 and the fields are blank, but the goods name, goods
            // id and question list still go in.
            items.add(commentDetailItem = new CommentDetailItem(0, "", "", "", "", "", "", "", "", null, null, data.getGoodsName(), goodsId,data.QuestionList));
        } else {
            if (data.getCommentList().getTotalCount() >= 2) {
                items.add(commentDetailItem = new CommentDetailItem(commentListBean.getTotalCount(), commentListBean.getList().get(0).getFaceImg(), commentListBean.getList().get(1).getFaceImg(), commentListBean.getList().get(0).getNickName(), commentListBean.getList().get(1).getNickName(), commentListBean.getList().get(0).getContent(), commentListBean.getList().get(1).getContent(), commentListBean.getList().get(0).getReplyContent(), commentListBean.getList().get(1).getReplyContent(), commentListBean.getList().get(0).getCreateTime(), commentListBean.getList().get(1).getCreateTime(), data.getGoodsName(), goodsId,data.QuestionList));
            } else if (data.getCommentList().getTotalCount() == 1) {
                // The single-comment case passes the first comment's create time in both time
                // slots.
                items.add(new CommentDetailItem(commentListBean.getTotalCount(), commentListBean.getList().get(0).getFaceImg(), "", commentListBean.getList().get(0).getNickName(), "", commentListBean.getList().get(0).getContent(), "", commentListBean.getList().get(0).getReplyContent(), "", commentListBean.getList().get(0).getCreateTime(), commentListBean.getList().get(0).getCreateTime(), data.getGoodsName(), goodsId,data.QuestionList));
            } else {
                items.add(new CommentDetailItem(commentListBean.getTotalCount(), "", "", "", "", "", "", "", "", null, null, data.getGoodsName(), goodsId,data.QuestionList));
            }
        }
        // Starts with an empty list; handleGuessLike later swaps in the fetched goods and notifies
        // the adapter.
        recommendItem = new HorizontalItem(new ArrayList<GuessLikeGoodsItem>(), xiukeId, xiukeLogoUrl, xiukeName);
        items.add(recommendItem);
        // Added last, so the info row is always the bottom row.
        items.add(new GoodsDetailInfoItem(data.getGoodsInfo(), data.getVipService(), data.GoodsAttrs));
        // A BuyPrice that parses to 0, such as "0" or "0.00", shows the member price instead; any
        // other value shows the buy price.
        if (Double.parseDouble(data.getBuyPrice()) == 0) {
            only_buy_price.setText("¥" + data.getMemberPrice() + "/件");
        } else {
            only_buy_price.setText("¥" + data.getBuyPrice() + "/件");
        }
        // EndDate must match yyyy-MM-dd HH:mm:ss. On a ParseException remainingMillis keeps its
        // earlier value, 0 on first load, which counts as ended. Example: an end of 10:00:00 with
        // the time now 09:59:00 gives 60000 ms.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            remainingMillis = sdf.parse(data.getEndDate()).getTime() - System.currentTimeMillis();
        } catch (ParseException e) {
            ThrowableExtension.printStackTrace(e);
        }
        // Only the colour changes here. The click handlers check remainingMillis again on their
        // own.
        if(remainingMillis <= 0){
            bq_but_kt.setBackgroundColor(Color.parseColor("#cccccc"));
        }
        // Only "0" and "1" change the icon. Any other value leaves the current drawable, and the
        // follow button then matches neither branch.
        isFavorite = data.IsFavrite;
        if (isFavorite.equals("0")) {
            imgFollow.setImageResource(R.drawable.ic_collect_normal_goodsdetail);
        } else if (isFavorite.equals("1")) {
            imgFollow.setImageResource(R.drawable.ic_collect_selected_goodsdetail);
        }
        // One notify after all rows are added redraws the whole list.
        adapter.notifyDataSetChanged();
    }

    private void bindClickListeners() {
        // Passes the fixed "-1" rather than xiukeId, unlike the recommend row's click.
        RxHelper.debounceClick(lin_jiyoudian, new BackgroundTask() {
            @Override
            public void doInBackground() {
                //跳转UU首页
                Navigator.openMainActivity("-1");
            }
        });
        RxHelper.debounceClick(customer_service, new BackgroundTask() {
            @Override
            public void doInBackground() {
                openCustomerService();
            }
        });
        RxHelper.debounceClick(follow, new BackgroundTask() {
            @Override
            public void doInBackground() {
                // The local flag and the icon change together, only when the server answers with
                // status 1.
                if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                    LoginChecker.startOneLoginIfLoggedOut(BqGoodsDetailActivity.this);
                } else if (isFavorite.equals("0")) {
                    addFollow();
                } else if (isFavorite.equals("1")) {
                    removeFollow();
                }
            }
        });
        // Opens the regular goods detail by goods id alone. An empty goodsId ends the click
        // without navigating.
        RxHelper.debounceClick(bq_only_buy, new BackgroundTask() {
            @Override
            public void doInBackground() {
                if (!TextUtils.isEmpty(goodsId)) {
                    UUGoods uuGoods = new UUGoods();
                    uuGoods.GoodsId = BqGoodsDetailActivity.this.goodsId;
                    Navigator.openGoodsDetail(uuGoods);
                }
            }
        });
        // Mirrors the header row's group-buy listener, with the same ended check and the same
        // extras.
        RxHelper.debounceClick(bq_but_kt, new BackgroundTask() {
            @Override
            public void doInBackground() {
                if(remainingMillis <= 0){
                    ToastUtils.showToast(App.getContext(),"该活动已结束！");
                    return;
                }
                Intent intent = new Intent(BqGoodsDetailActivity.this, BqGroupSpecActivity.class);
                intent.putExtra("goodsId", goodsId);
                intent.putExtra("teamId", teamId);
                intent.putExtra("teamType", "3");
                intent.putExtra("goodname", goodsName);
                intent.putExtra("ImageUrl", imageUrl);
                intent.putExtra("TeamBuyPrice", teamBuyPrice);
                intent.putExtra("MemberPrice", memberPrice);
                intent.putExtra("BuyPrice", buyPrice);
                intent.putExtra("SKUID", skuId);
                intent.putExtra("JoinID", "0");
                intent.putExtra("TeamBuyNum", teamBuyNum);
                LoginChecker.startIfLoggedIn(BqGoodsDetailActivity.this, intent);
            }
        });
        // The cart container and its icon both open the cart screen through
        // LoginChecker.startIfLoggedIn.
        RxHelper.debounceClick(rel_car, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent intent = new Intent(BqGoodsDetailActivity.this, NewCarActivity.class);
                LoginChecker.startIfLoggedIn(BqGoodsDetailActivity.this, intent);
            }
        });
        RxHelper.debounceClick(img_cart, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent intent = new Intent(BqGoodsDetailActivity.this, NewCarActivity.class);
                LoginChecker.startIfLoggedIn(BqGoodsDetailActivity.this, intent);
            }
        });
        // Both share triggers need login first, because the share request carries the current user
        // id.
        RxHelper.debounceClick(rel_fenxiang, new BackgroundTask() {
            @Override
            public void doInBackground() {
                if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                    LoginChecker.startOneLoginIfLoggedOut(BqGoodsDetailActivity.this);
                } else {
                    loadShareInfo();
                }
            }
        });
        RxHelper.debounceClick(img_share_top_black, new BackgroundTask() {
            @Override
            public void doInBackground() {
                if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                    LoginChecker.startOneLoginIfLoggedOut(BqGoodsDetailActivity.this);
                } else {
                    loadShareInfo();
                }
            }
        });
    }
    /**
     * Opens a chat with the shop's xiuke account, or with the default service account, after
     * sending a link message about this group-buy.
     */
    private void openCustomerService() {
        if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
            LoginChecker.startOneLoginIfLoggedOut(this);
        } else {
            // Compares the user id with the same target chosen below. For example, with no xiukeId
            // and a user whose id equals AppConfig.kefuXiukeId, the toast shows and nothing is
            // sent.
            if (!TextUtils.isEmpty(App.getInstance().getCurrentUserId()) && App.getInstance().getCurrentUserId().equals(TextUtils.isEmpty(this.xiukeId) ? AppConfig.kefuXiukeId : this.xiukeId)) {
                ToastUtils.showToast(App.getContext(), "不能和自己聊天");
                return;
            }
            // The target defaults to AppConfig.kefuXiukeId and is replaced by the xiukeId from the
            // loaded detail when present. The self-chat check above compares against this same
            // target.
            String xiukeId = AppConfig.kefuXiukeId;
            if (!TextUtils.isEmpty(this.xiukeId)) {
                xiukeId = this.xiukeId;
            }

            // The message body is the image URL. The goods name, title, image, type "3" and teamId
            // travel alongside it as attributes.
            EMMessage emMessage = EMMessage.createTxtSendMessage(imageUrl, xiukeId);
            emMessage.setChatType(EMMessage.ChatType.Chat);
            emMessage.setAttribute("fromNickname", App.getInstance().user.userName);
            emMessage.setAttribute("fromAvatar", App.getInstance().user.userIcon);
            emMessage.setAttribute("link", true);
            emMessage.setAttribute("content", goodsName);
            emMessage.setAttribute("title", goodsTitle);
            emMessage.setAttribute("img", imageUrl);
            emMessage.setAttribute("url", imageUrl);
            emMessage.setAttribute("type", "3");
            emMessage.setAttribute("teamId", teamId + "");
            // Sent before the chat screen is started, and to the same target id the chat screen
            // receives.
            EMClient.getInstance().chatManager().sendMessage(emMessage);

            Intent intent = new Intent(this, NewChatActivity.class);
            intent.putExtra("userId", xiukeId);
            intent.putExtra("type", 1);
            startActivity(intent);
        }
    }

    private void loadGuessLike() {
        // Requested only after the detail succeeds, using goodsId and xiukeId from that response.
        ServiceFactory.getMainApi().getGuessLikeGoods(App.getInstance().getCurrentUserId(), goodsId, 1L, 24L, xiukeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onNext(Object o) {
                        handleGuessLike((ResponseModel<PageInfo<GuessLikeGoodsItem>>) o);
                    }

                    // Replaces the recommend row's list in place. The row object stays in items,
                    // so one notify redraws it, and failure codes only show a toast.
                    private void handleGuessLike(ResponseModel<PageInfo<GuessLikeGoodsItem>> bean) {
                        if (bean.getCodeStatus() == 1) {
                            recommendItem.items = bean.data.Data;
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showToast(getApplicationContext(), bean.getMessage());
                        }
                    }
                });
    }

    /**
     * 添加收藏
     */
    private void addFollow() {
        // The flag becomes "1" only after status 1. Errors are ignored, which leaves the flag and
        // the icon as they were.
        subscriptions.add(ServiceFactory.getGoodsApi().addFavorite(App.getInstance().getCurrentUserId(), goodsId)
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
                        handleFollow((ResponseModel<String>) o);
                    }

                    private void handleFollow(ResponseModel<String> responseBean) {
                        if (responseBean.getCodeStatus() == 1) {
                            isFavorite = "1";
                            imgFollow.setImageResource(R.drawable.ic_collect_selected_goodsdetail);
                        } else {
                            ToastUtils.showToast(App.getInstance(), responseBean.getMessage());
                        }
                    }
                }));
    }

    /**
     * 取消收藏
     */
    private void removeFollow() {
        // Mirrors addFollow: status 1 sets the flag back to "0" and restores the normal icon,
        // while errors change nothing.
        subscriptions.add(ServiceFactory.getGoodsApi().removeFavorite(App.getInstance().getCurrentUserId(), goodsId)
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
                        handleFollow((ResponseModel<String>) o);
                    }

                    private void handleFollow(ResponseModel<String> responseBean) {
                        if (responseBean.getCodeStatus() == 1) {
                            isFavorite = "0";
                            imgFollow.setImageResource(R.drawable.ic_collect_normal_goodsdetail);
                        } else {
                            ToastUtils.showToast(App.getInstance(), responseBean.getMessage());
                        }
                    }
                }));
    }

    /**
     * Unsubscribing here releases the requests this screen still has running.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this call, late responses from the added requests no longer reach handlers that
        // touch this screen's views.
        subscriptions.unsubscribe();
    }

    /**
     * Fetches share data for this team with the current user id. On success the fields are saved
     * for onActivityResult and the popup opens.
     */
    private void loadShareInfo() {
        showDialog();
        subscriptions.add(ServiceFactory.getRecordApi().getShareRushTeam(App.getInstance().getCurrentUserId(), teamId)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Errors only close the dialog; no message is shown.
                hideDialog();
            }

            @Override
            public void onNext(Object o) {
                handleShare((ResponseModel<BaoqiangShareBean>) o);
            }

            private void handleShare(ResponseModel<BaoqiangShareBean> result) {
                hideDialog();
                if (result.getCodeStatus() == 1) {
                    shareLink = result.data.getLink();
                    shareTitle = result.data.getTitle();
                    shareDesc = result.data.getDesc();
                    shareImgUrl = result.data.getImgUrl();
                    showSharePopup(result.data.getTitle(), result.data.getDesc(), result.data.getImgUrl(), result.data.getLink(), teamId);
                } else {
                    ToastUtils.showToast(BqGoodsDetailActivity.this, result.getMessage());
                }
            }
        }));
    }


    /**
     * Builds a bottom share popup over a dimmed window. Each channel first dismisses the popup,
     * which restores the window through the dismiss listener, then shares title, desc, imgUrl and
     * link. id is used only by the mini-program share.
     */
    public void showSharePopup(final String title, final String desc, final String imgUrl, final String link, final String id) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_share_goods_pup, null);
        TextView popupwindow_calu_cancel = (TextView) view.findViewById(R.id.tet_quxiao);
        LinearLayout lay_weixin = (LinearLayout) view.findViewById(R.id.lay_weixin);
        LinearLayout lay_qq = (LinearLayout) view.findViewById(R.id.lay_qq);
        LinearLayout lay_weixinchat = (LinearLayout) view.findViewById(R.id.lay_weixinchat);
        LinearLayout lay_weibo = (LinearLayout) view.findViewById(R.id.lay_weibo);
        LinearLayout lay_app = (LinearLayout) view.findViewById(R.id.lay_app);
        LinearLayout lay_faxinxi = (LinearLayout) view.findViewById(R.id.lay_faxinxi);
        LinearLayout lay_saoyisao = (LinearLayout) view.findViewById(R.id.lay_saoyisao);
        LinearLayout lay_copy = (LinearLayout) view.findViewById(R.id.lay_cope);
        TextView tet_top = (TextView) view.findViewById(R.id.tet_top);

        popupWindow = new PopupWindow(view,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that the outside-touch setting can dismiss the popup.
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);// 点其他地方消失
        //设置popwindows动画
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // 设置Popuwindow显示位置（从底部弹出）
        View views = LayoutInflater.from(this).inflate(R.layout.activity_shop_goods_detail, null);
        popupWindow.showAtLocation(views, Gravity.BOTTOM, 0, 0);
        // Dims the activity window to 30% while the popup is up. The dismiss listener sets alpha
        // back to 1 on every dismissal path.
        final WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.alpha = 0.3f;
        this.getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                params.alpha = 1f;
                BqGoodsDetailActivity.this.getWindow().setAttributes(params);
            }
        });
        //popupwindow里的取消按钮
        popupwindow_calu_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tet_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        lay_faxinxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // The share channel is picked by index into ShareChannels.shareSdkNames; this
                // popup uses indexes 7, 2, 3 and 6 for its web-page shares.
                ShareUtils.shareWebpageToPlatform(App.getContext(), ShareChannels.shareSdkNames[7], title, desc, imgUrl, link);
            }
        });
        lay_saoyisao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

                Intent intent = new Intent(BqGoodsDetailActivity.this, QRCodeActivity.class);
                // The QR screen gets the share link as its content and the share title as its
                // title.
                intent.putExtra("EXTRA_CONTENT", link);
                intent.putExtra("EXTRA_TITLE", title);
                startActivity(intent);
            }
        });
        lay_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                copyToClipboard(link);

            }
        });
        lay_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // This channel uses the mini-program share with the team id and type 3 instead of
                // a web-page share.
                ShareUtils.shareWeChatMiniProgram(id, title, desc, imgUrl, link, "", 3);
            }
        });

        lay_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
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

        lay_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

                Intent intent = new Intent(App.getContext(), AddOrSelectFriendActivity.class);
                intent.putExtra("type", 2);
                // Request code 11 is matched in onActivityResult, which sends the share to the
                // picked friends and groups.
                startActivityForResult(intent, 11);
            }
        });
        // Taps on the popup's own root view, outside its buttons, close it through
        // dismissSharePopup.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSharePopup();
            }
        });
    }

    /**
     * Dismisses only a popup that is showing, then drops the reference. The channel buttons
     * dismiss without clearing the field.
     */
    private void dismissSharePopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Uses the share fields saved by the last successful loadShareInfo. The picker can only be
        // started from a popup that such a success opened, so they are set here.
        if (requestCode == 11 && resultCode == RESULT_OK) {

            //接收分享人列表
            ArrayList<User> userList = (ArrayList<User>) data.getSerializableExtra("data_share_friends");
            //接收分享群列表
            ArrayList<GroupChat> groupChatList = (ArrayList<GroupChat>) data.getSerializableExtra("data_share_groups");

            // Each friend gets a one-to-one message whose body is the share link, with the title,
            // description, image, type "3" and teamId as attributes.
            if (userList != null && userList.size() > 0) {
                for (int i = 0; i < userList.size(); i++) {

                    EMMessage emMessage = EMMessage.createTxtSendMessage(shareLink, userList.get(i).userId);
                    emMessage.setChatType(EMMessage.ChatType.Chat);
                    emMessage.setAttribute("fromNickname", App.getInstance().user.userName);
                    emMessage.setAttribute("fromAvatar", App.getInstance().user.userIcon);
                    emMessage.setAttribute("link", true);
                    emMessage.setAttribute("content", shareDesc);
                    emMessage.setAttribute("title", shareTitle);
                    emMessage.setAttribute("img", shareImgUrl);
                    emMessage.setAttribute("url", shareLink);
                    emMessage.setAttribute("type", "3");
                    emMessage.setAttribute("teamId", teamId + "");
                    EMClient.getInstance().chatManager().sendMessage(emMessage);
                }
            }

            if (groupChatList != null && groupChatList.size() > 0) {

                for (int i = 0; i < groupChatList.size(); i++) {

                    // Groups get the same attributes, but with the GroupChat type and addressed by
                    // groupChatId turned into a string.
                    EMMessage emMessage = EMMessage.createTxtSendMessage(shareLink, groupChatList.get(i).groupChatId + "");
                    emMessage.setChatType(EMMessage.ChatType.GroupChat);
                    emMessage.setAttribute("fromNickname", App.getInstance().user.userName);
                    emMessage.setAttribute("fromAvatar", App.getInstance().user.userIcon);
                    emMessage.setAttribute("link", true);
                    emMessage.setAttribute("title", shareTitle);
                    emMessage.setAttribute("content", shareDesc);
                    emMessage.setAttribute("url", shareLink);
                    emMessage.setAttribute("img", shareImgUrl);
                    emMessage.setAttribute("type", "3");
                    emMessage.setAttribute("teamId", teamId + "");
                    EMClient.getInstance().chatManager().sendMessage(emMessage);
                }
            }
            // Shown after any OK result, even when both lists were null or empty.
            ToastUtils.showToast(App.getContext(), "已发送给好友");
        }
    }
}
