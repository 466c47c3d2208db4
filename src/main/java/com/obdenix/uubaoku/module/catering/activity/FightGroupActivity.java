/*
 * Shows one group-buy order screen: initData reads an order number and a group-buy id from the
 * launching intent, and loadData then fires three independent requests for the group detail, a
 * page of recommended goods and the share info. Their callbacks fill the header, countdown, member
 * strip and recommended list, and cache the share fields. initViews must run before loadData
 * because those callbacks notify the two adapters it creates. Clicks then branch on the loaded
 * detail's Status and LoginUserIsTuxedo flag to open a result, goods detail, confirm or share
 * page, or to show a QR code for the cached share link.
 */
package com.obdenix.uubaoku.module.catering.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import cn.iwgang.countdownview.CountdownView;

import com.blankj.utilcode.util.SpanUtils;
import com.hll.android.utils.DensityUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.AccountApi;
import com.obdenix.uubaoku.api.CateringApi;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.activity.WebView_NewActivity;
import com.obdenix.uubaoku.module.base.view.SquareImageView;
import com.obdenix.uubaoku.module.catering.model.TuanDetail;
import com.obdenix.uubaoku.module.group.activity.BqGroupSpecActivity;
import com.obdenix.uubaoku.module.group.activity.TjGoodsDetailActivity;
import com.obdenix.uubaoku.module.group.activity.TjGroupSpecActivity;
import com.obdenix.uubaoku.module.group.adapter.GoodsAdapter;
import com.obdenix.uubaoku.module.group.item.GroupShareUserItemViewProvider;
import com.obdenix.uubaoku.module.group.item.JoinUser;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.group.model.TjYaocantuanBean;
import com.obdenix.uubaoku.module.group.view.ShareQrDialog;
import com.obdenix.uubaoku.module.newmain.activity.YorFShareActivity;
import com.obdenix.uubaoku.module.recommend.model.RecommandGoods;
import com.obdenix.uubaoku.module.recommend.model.YouwutuangouBean;
import com.obdenix.uubaoku.observable.ActivitySubscriber;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Also serves as the click listener for the invite, face-share and goods-card views wired in
 * initViews; onClick dispatches on the clicked view's id.
 */
public class FightGroupActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Backing list of the member strip, shared by reference with multiTypeAdapter. It holds the
     * returned UserList followed by one blank JoinUser per missing member, so clearing, refilling
     * and notifying it redraws the strip.
     */
    List<Object> joinUsers;

    @BindView(R.id.ll_close)
    LinearLayout mLlClose;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_share)
    LinearLayout mLlShare;
    @BindView(R.id.ll_share1)
    LinearLayout mLlShare1;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.iv_right1)
    ImageView mIvRight1;
    @BindView(R.id.ll_set)
    LinearLayout mLlSet;
    @BindView(R.id.goodsImg)
    SquareImageView mGoodsImg;
    @BindView(R.id.goodsTitle)
    TextView mGoodsTitle;
    @BindView(R.id.ptGoodsPrice)
    TextView mPtGoodsPrice;
    @BindView(R.id.ptPeopleNum)
    TextView mPtPeopleNum;
    @BindView(R.id.ptJoinNum)
    TextView mPtJoinNum;
    @BindView(R.id.linGoods)
    LinearLayout mLinGoods;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.countdownTime)
    CountdownView mCountdownTime;
    @BindView(R.id.userList)
    RecyclerView mUserList;
    /**
     * Only JoinUser is registered on this adapter, so every entry in joinUsers is drawn by
     * GroupShareUserItemViewProvider.
     */
    MultiTypeAdapter multiTypeAdapter;
    @BindView(R.id.butInviteJoin)
    TextView mButInviteJoin;
    @BindView(R.id.butFaceShare)
    TextView mButFaceShare;
    /**
     * 团购id，用来获取团详情
     */
    private String teamBuyId;

    /**
     * 商品id
     */
    public String goodsId;
    /**
     * Set from the group detail's GoodsName once that request succeeds; until then it stays null.
     */
    public String goodsName;
    /**
     * Copied from the share info's goods image when loadData's share request succeeds; it is
     * passed as ImageUrl when the goods card is clicked.
     */
    public String imageUrl;
    private String goodsImage;
    public String teamType;
    /**
     * Filled as text from the share info's TeamBuyPrice by loadData, then forwarded with the goods
     * card click.
     */
    public String teamBuyPrice;
    public String teamBuyNum;
    public String promotionId;
    @BindView(R.id.scGoodsPrice)
    TextView mScGoodsPrice;
    /**
     * Stays null until the detail request returns code status 1. The invite button ignores clicks
     * while it is null, and its Status and LoginUserIsTuxedo drive both the labels and the click
     * branch.
     */
    private TuanDetail tuanDetail;

    /**
     * These three share fields are overwritten by both inviteFriends and loadData whenever a
     * share-info response succeeds.
     */
    private String shareGoodsName;
    private String shareTitle;
    private String shareUrl;
    /**
     * Read from the order_no extra; it is sent with the detail and share-info requests and handed
     * to the result page and the share page.
     */
    public String orderNo;

    /**
     * Set only by a successful share-info response in loadData; the face-share button does nothing
     * while it is null or empty.
     */
    public String shareLink;

    /**
     * The extra keys order_no and TeamBuyId must match the keys initData reads back.
     */
    public static void start(Context context, String orderNo, String teamBuyId) {
        Intent intent = new Intent(context, FightGroupActivity.class);
        intent.putExtra("order_no", orderNo);
        intent.putExtra("TeamBuyId", teamBuyId);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Switches the status bar to dark icons and text.
        ActivityUtil.setStatusBarDarkFont(this, true);
        orderNo = getIntent().getStringExtra("order_no");
        teamBuyId = getIntent().getStringExtra("TeamBuyId");
        setupTitle();
        initViews();
        // Runs last because its callbacks write into joinUsers, recommendGoods and both adapters,
        // which initViews has just created.
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fight_group;
    }

    private void setupTitle() {
        mTvTitle.setText("团购分享");
        // The close control only finishes this activity.
        mLlClose.setOnClickListener(view -> finish());
    }

    private void initViews() {
        joinUsers = new ArrayList<>();
        multiTypeAdapter = new MultiTypeAdapter(joinUsers);
        multiTypeAdapter.register(JoinUser.class, new GroupShareUserItemViewProvider());
        mUserList.setAdapter(multiTypeAdapter);
        // One span laid out horizontally gives a single row of member avatars that scrolls
        // sideways.
        mUserList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));

        LinearLayoutManager linearLayoutManager;
        linearLayoutManager = new LinearLayoutManager(this);//这里用线性显示 类似于listview
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        // The list sits inside a scrolling page, so nested scrolling and focus are turned off to
        // let the outer view scroll and to keep it from jumping to this list when it fills.
        mGoodsList.setLayoutManager(linearLayoutManager);
        mGoodsList.setHasFixedSize(true);
        mGoodsList.setNestedScrollingEnabled(false);
        mGoodsList.setFocusable(false);

        // The adapter keeps a reference to recommendGoods, which is empty here and filled later by
        // the recommend request.
        goodsAdapter = new GoodsAdapter(this, recommendGoods);
        goodsAdapter.setGoodsClickListener(new GoodsAdapter.GoodsClickListener() {
            @Override
            public void onGoodsClick(View view, int position) {
                // Types 1 and 2 open TjGroupSpecActivity with promotionId and jointype 1; type 3
                // opens BqGroupSpecActivity without those two extras; any other type does nothing.
                if (recommendGoods.get(position).getTeamBuyType() == 1 || recommendGoods.get(position).getTeamBuyType() == 2) {
                    Intent intent = new Intent(FightGroupActivity.this, TjGroupSpecActivity.class);
                    // Prefixing with an empty string turns each value into text, so the receiving
                    // screens read these as string extras.
                    intent.putExtra("promotionId", ("" + recommendGoods.get(position).getPromotionId()));
                    intent.putExtra("goodsId", ("" + recommendGoods.get(position).getGoodsId()));
                    intent.putExtra("teamType", ("" + recommendGoods.get(position).getTeamBuyType()));
                    intent.putExtra("goodname", (recommendGoods.get(position).getGoodsName()));
                    intent.putExtra("ImageUrl", (recommendGoods.get(position).getImgUrl()));
                    intent.putExtra("TeamBuyPrice", ("" + recommendGoods.get(position).getTeamBuyPrice()));
                    intent.putExtra("TeamBuyNum", ("" + recommendGoods.get(position).getTeamBuyNum()));
                    intent.putExtra("jointype", "1");
                    startActivity(intent);
                } else if (recommendGoods.get(position).getTeamBuyType() == 3) {
                    Intent intent = new Intent(FightGroupActivity.this, BqGroupSpecActivity.class);
                    intent.putExtra("goodsId", ("" + recommendGoods.get(position).getGoodsId()));
                    intent.putExtra("teamType", ("" + recommendGoods.get(position).getTeamBuyType()));
                    intent.putExtra("goodname", (recommendGoods.get(position).getGoodsName()));
                    intent.putExtra("ImageUrl", (recommendGoods.get(position).getImgUrl()));
                    intent.putExtra("TeamBuyPrice", ("" + recommendGoods.get(position).getTeamBuyPrice()));
                    intent.putExtra("TeamBuyNum", ("" + recommendGoods.get(position).getTeamBuyNum()));
                    startActivity(intent);
                }
            }
        });
        goodsAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping the row itself opens TjGoodsDetailActivity only for types 1 and 2; type
                // 3 and others are ignored here.
                if (recommendGoods.get(position).getTeamBuyType() == 1 || recommendGoods.get(position).getTeamBuyType() == 2) {
                    Intent intent = new Intent(FightGroupActivity.this, TjGoodsDetailActivity.class);
                    intent.putExtra("promotionId", ("" + recommendGoods.get(position).getPromotionId()));
                    intent.putExtra("goodsId", ("" + recommendGoods.get(position).getGoodsId()));
                    intent.putExtra("teamType", ("" + recommendGoods.get(position).getTeamBuyType()));
                    intent.putExtra("goodname", (recommendGoods.get(position).getGoodsName()));
                    intent.putExtra("ImageUrl", (recommendGoods.get(position).getImgUrl()));
                    intent.putExtra("TeamBuyPrice", ("" + recommendGoods.get(position).getTeamBuyPrice()));
                    intent.putExtra("TeamBuyNum", ("" + recommendGoods.get(position).getTeamBuyNum()));
                    startActivity(intent);
                }

            }
        });
        mGoodsList.setAdapter(goodsAdapter);
        mGoodsList.setLayoutManager(linearLayoutManager);
        mGoodsList.setNestedScrollingEnabled(false);
        mButInviteJoin.setOnClickListener(this);
        mButFaceShare.setOnClickListener(this);
        mLinGoods.setOnClickListener(this);
        // Passes goodsId as tbgid. Before the detail arrives goodsId is null, and string
        // concatenation turns it into the text null.
        mLayGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FightGroupActivity.this, CateringGroupGoodsDetailActivity.class);
                intent.putExtra("tbgid", "" + goodsId);
                startActivity(intent);

            }
        });
        // Default hint text and rule panels. The detail callback overwrites the hint for Status 4,
        // 5 and 6; the te rule panel stays visible and opens the rule web page.
        mTetWenzi.setText("组团成功后就可等待宝贝发出~");
        mRelGuizheTe.setVisibility(View.VISIBLE);
        mRelGuizheBao.setVisibility(View.GONE);
        mRelGuizheTe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FightGroupActivity.this, WebView_NewActivity.class);
                intent.putExtra("title", "拼单团购规则");
                // The web page loads the address held in AppConfig.url_cater_pdtg, under the title
                // given above.
                intent.putExtra("url", AppConfig.url_cater_pdtg);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.butFaceShare:
                // The QR code can only be made once loadData's share request has stored a link.
                if (!TextUtils.isEmpty(shareLink)) {
                    showQrCode(shareLink);
                }
                break;
            case R.id.butInviteJoin:
                // Debounces with a 700 ms window kept in lastClickTime. For example, a click at
                // t=1000 passes and stores 1000; one at 1500 is dropped (500 < 700) without
                // updating the time; one at 1800 passes (800).
                if (System.currentTimeMillis() - lastClickTime < 700) {
                    return;
                } else {
                    lastClickTime = System.currentTimeMillis();
                }
                // Clicks before the detail loads are dropped, though they still count for the
                // debounce.
                if (tuanDetail == null) {
                    return;
                }
                // Status 6 opens the verify/pay result page for this order with mode 4; Status 5
                // reopens the goods detail by tbgid; every other status depends on the user flag.
                if (tuanDetail.Status == 6) {
                    CateringVerifPayResultActivity.start(this, orderNo, 4);
                } else if (tuanDetail.Status == 5) {
                    Intent intent = new Intent(this, CateringGroupGoodsDetailActivity.class);
                    intent.putExtra("tbgid", "" + goodsId);
                    startActivity(intent);
                } else {
                    // When the flag makes isTuxedoUser true, the user goes to the confirm page to
                    // join this group with join type 0; otherwise they fetch the share info and
                    // invite friends.
                    if (isTuxedoUser(tuanDetail.LoginUserIsTuxedo)) {
                        CateringConfirmActivity.start(this, String.valueOf(teamBuyId), goodsId, "0");
                    } else {
                        inviteFriends(orderNo);
                    }

                }
                break;
            case R.id.linGoods:
                // Forwards the goods fields cached by the detail and share callbacks, then
                // finishes this screen, so Back from the detail page skips it.
                Intent intent = new Intent(this, TjGoodsDetailActivity.class);
                intent.putExtra("promotionId", promotionId);
                intent.putExtra("goodsId", goodsId);
                intent.putExtra("teamType", teamType);
                intent.putExtra("goodname", goodsName);
                intent.putExtra("ImageUrl", imageUrl);
                intent.putExtra("TeamBuyPrice", teamBuyPrice);
                intent.putExtra("TeamBuyNum", teamBuyNum);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * 防止重复点击
     */
    private long lastClickTime = 0;

    /**
     * Fetches fresh share info for this order and group, caches the share fields, and opens
     * YorFShareActivity with goods image, name, prices, share and QR URLs, order number and group
     * id. A non-1 code status only shows the server message.
     */
    private void inviteFriends(String orderno) {
        // App.user is dereferenced here, so it must be set before the button is tapped.
        RxHelper.applyIoMainSchedulers(cateringApi.getTuanShareInfo(App.user.userId, orderno, teamBuyId))
                .subscribe(new ActivitySubscriber<ResponseModel<TjYaocantuanBean>>(FightGroupActivity.this) {
                    @Override
                    public void onNext(ResponseModel<TjYaocantuanBean> teamShareResponseModel) {
                        if (teamShareResponseModel.getCodeStatus() == 1) {
                            shareTitle = teamShareResponseModel.data.getTitile();
                            shareGoodsName = teamShareResponseModel.data.getGoodsName();
                            shareUrl = teamShareResponseModel.data.getShareUrl();
                            goodsImage = teamShareResponseModel.data.getGoodsImage();
                            Intent intent = new Intent(FightGroupActivity.this, YorFShareActivity.class);
                            intent.putExtra("GoodImg", teamShareResponseModel.data.getGoodsImage());
                            intent.putExtra("GoodName", teamShareResponseModel.data.getGoodsName());
                            intent.putExtra("GoodTeamBuyPrice", "" + teamShareResponseModel.data.getTeamBuyPrice());
                            intent.putExtra("GoodMarketPrice", "" + teamShareResponseModel.data.getMarketPrice());
                            intent.putExtra("ShareUrl", teamShareResponseModel.data.getShareUrl());
                            intent.putExtra("WeixinShareUrl", teamShareResponseModel.data.getQrCodeUrl());
                            // BqORTj is fixed at 3 for this screen.
                            intent.putExtra("BqORTj", 3);
                            intent.putExtra("oderno", orderno);//订单号
                            intent.putExtra("TeamBuyId", teamBuyId);//团单Id

                            startActivity(intent);
                        } else {
                            ToastUtils.showToast(getApplicationContext(), teamShareResponseModel.getMessage());
                        }
                    }
                });
    }

    /**
     * Encodes the link into a QR bitmap on the io scheduler and hands it to the main thread, where
     * a dialog shows it. An encoding error shows a retry toast instead.
     */
    private void showQrCode(String url) {
        Observable.create(new Observable.OnSubscribe<Bitmap>() {
            @Override
            public void call(Subscriber<? super Bitmap> subscriber) {
                Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(url,
                        DensityUtils.dp2px(165.0F), Color.BLACK);
                subscriber.onNext(bitmap);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Bitmap>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(App.getContext(), "生成二维码失败，请重试");
            }

            @Override
            public void onNext(Bitmap bitmap) {
                showQrDialog(bitmap);
            }
        });
    }

    /**
     * The dialog's callback cancels it whether or not confirm is true.
     */
    private void showQrDialog(Bitmap bitmap) {
        ShareQrDialog dialog = new ShareQrDialog(FightGroupActivity.this, R.style.dialog, 1, bitmap, new ShareQrDialog.DialogCallback() {
            @Override
            public void onClose(Dialog dialog, boolean confirm) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    @BindView(R.id.goodsList)
    RecyclerView mGoodsList;
    @BindView(R.id.goodsName)
    TextView mGoodsName;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tet_type)
    TextView mTetType;
    @BindView(R.id.tet_s)
    TextView mTetS;
    @BindView(R.id.tet_wenzi)
    TextView mTetWenzi;
    @BindView(R.id.rel_guizhe_bao)
    RelativeLayout mRelGuizheBao;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.rel_guizhe_te)
    RelativeLayout mRelGuizheTe;
    @BindView(R.id.rel_share_zanwei)
    RelativeLayout mRelShareZanwei;
    @BindView(R.id.tet_goodsName)
    TextView mTetGoodsName;
    @BindView(R.id.rl_countdown_container)
    RelativeLayout mRlCountDownContainer;
    @BindView(R.id.lay_goods)
    LinearLayout mLayGoods;
    /**
     * 推荐商品
     */
    List<RecommandGoods> recommendGoods = new ArrayList<>();
    private GoodsAdapter goodsAdapter;

    /**
     * Serves the group detail and share-info requests.
     */
    private CateringApi cateringApi = ServiceFactory.getConfigApi();
    private final AccountApi accountApi = ServiceFactory.getPayApi();//这个是提供推荐商品的
    /**
     * Always 1 in this class, so only the first page of recommendations is requested.
     */
    long pageIndex = 1;

    /**
     * Starts three requests at once with no ordering between them, so the detail, the
     * recommendations and the share info can land in any order. Each callback touches only its own
     * fields and views.
     */
    private void loadData() {
        // The progress dialog belongs to the detail request only; it is hidden on whichever of its
        // callbacks arrives.
        showDialog();
        cateringApi.getTuanDetail(orderNo, teamBuyId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<TuanDetail>>() {
            @Override
            public void onCompleted() {
                hideDialog();
            }

            @Override
            public void onError(Throwable e) {
                hideDialog();
            }

            @Override
            public void onNext(ResponseModel<TuanDetail> tuanDetailResponseModel) {
                hideDialog();
                // Any code status other than 1 shows the server message and leaves the defaults
                // from initViews in place, with tuanDetail still null.
                if (tuanDetailResponseModel.getCodeStatus() != 1) {
                    ToastUtils.showToast(FightGroupActivity.this, tuanDetailResponseModel.getMessage());
                    return;
                }

                tuanDetail = tuanDetailResponseModel.data;

                // TbgId becomes goodsId, which every goods-detail and confirm click passes on.
                goodsId = tuanDetail.TbgId;
                goodsName = tuanDetail.GoodsName;
                // Each of Status 4, 5 and 6 sets its own title, description, hint and button
                // texts; any other status keeps the initViews defaults. Status 4 colours only the
                // missing-member count, e.g. LackBuyNum 2 renders the number 2 in the highlight
                // colour between grey text.
                if (tuanDetail.Status == 4) {
                    mTvTitle.setText("团购分享");
                    SpanUtils.with(mTvDesc)
                            .append("拼团中，还差")
                            .setForegroundColor(Color.parseColor("#333333"))
                            .append(String.valueOf(tuanDetail.LackBuyNum))
                            .setForegroundColor(Color.parseColor("#FFA019"))
                            .append("人拼团成功")
                            .setForegroundColor(Color.parseColor("#333333"))
                            .create();
                    mTetWenzi.setText("马上邀请小伙伴来参团");
                    mButInviteJoin.setText("邀请好友参团");
                    // For a user whose flag is 0 the main button becomes a join action, face share
                    // is hidden and the title changes; other users get the invite label and a
                    // visible face-share button.
                    if(isTuxedoUser(tuanDetail.LoginUserIsTuxedo)) {
                        mButInviteJoin.setText("立即参团");
                        mButFaceShare.setVisibility(View.GONE);
                        mTvTitle.setText("团购详情");
                    }else{
                        mButInviteJoin.setText("邀请好友参团");
                        mButFaceShare.setVisibility(View.VISIBLE);
                    }

                } else if (tuanDetail.Status == 5) {

                    mTvTitle.setText("拼团失败");
                    mTvDesc.setText("很抱歉，拼团失败");
                    mTetWenzi.setText("未按时达到拼团人数");
                    mButInviteJoin.setText("再次拼团");
                    mButFaceShare.setVisibility(View.GONE);
                } else if (tuanDetail.Status == 6) {

                    mTvTitle.setText("拼团成功");
                    mTvDesc.setText("恭喜您，已拼团成功");
                    mTetWenzi.setText("请尽快使用券码");
                    mButInviteJoin.setText("点击查看劵码");
                    mButFaceShare.setVisibility(View.GONE);
                    // The countdown row is only hidden, so its space stays; the timer below is
                    // still started for this status.
                    mRlCountDownContainer.setVisibility(View.INVISIBLE);

                }
                mTetGoodsName.setText(tuanDetail.GoodsName);
                // SurplusTime is in seconds, and the long literal keeps the millisecond product in
                // long arithmetic; for example 3600 gives 3600000 ms, one hour.
                mCountdownTime.start(tuanDetail.SurplusTime * 1000L);
                joinUsers.clear();
                // Adds the returned members, then one blank JoinUser per missing seat; for example
                // 2 members with LackBuyNum 3 gives 5 tiles, the last 3 empty. A LackBuyNum of
                // zero or less adds none.
                joinUsers.addAll(tuanDetailResponseModel.data.UserList);

                if (tuanDetail.LackBuyNum > 0) {

                    for (int i = 0; i < tuanDetail.LackBuyNum; i++) {
                        joinUsers.add(new JoinUser());
                    }
                }
                multiTypeAdapter.notifyDataSetChanged();

            }
        });

        // Requests page pageIndex with a page size of 10; errors are only printed to the log.
        accountApi.getRecommendTeamBuy("" + pageIndex, "10", "1")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new
        Subscriber<ResponseModel<YouwutuangouBean>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(ResponseModel<YouwutuangouBean> youwutuangouBeanResponseModel) {
                if (youwutuangouBeanResponseModel.getCodeStatus() == 1) {
                    recommendGoods.clear();
                    // Replaces, not appends, the recommended list and refreshes the whole adapter.
                    recommendGoods.addAll(youwutuangouBeanResponseModel.data.getList());
                    goodsAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(getApplicationContext(), youwutuangouBeanResponseModel.getMessage());
                }
            }
        });
        // Same endpoint as inviteFriends, but here it only caches. It also sets shareLink for the
        // QR button, and imageUrl and teamBuyPrice for the goods card click.
        RxHelper.applyIoMainSchedulers(cateringApi.getTuanShareInfo(App.user.userId, orderNo, teamBuyId))
                .subscribe(new ActivitySubscriber<ResponseModel<TjYaocantuanBean>>(FightGroupActivity.this) {
                    @Override
                    public void onNext(ResponseModel<TjYaocantuanBean> teamShareResponseModel) {
                        if (teamShareResponseModel.getCodeStatus() == 1) {
                            shareTitle = teamShareResponseModel.data.getTitile();
                            shareGoodsName = teamShareResponseModel.data.getGoodsName();
                            shareUrl = teamShareResponseModel.data.getShareUrl();
                            goodsImage = teamShareResponseModel.data.getGoodsImage();
                            shareLink = teamShareResponseModel.data.getShareUrl();
                            imageUrl = goodsImage;
                            teamBuyPrice = "" + teamShareResponseModel.data.getTeamBuyPrice();

                        } else {
                            ToastUtils.showToast(getApplicationContext(), teamShareResponseModel.getMessage());
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view is checked for null before its drawing cache is released.
        if (mCountdownTime != null) {
            mCountdownTime.destroyDrawingCache();
        }
    }

    /**
     * True only when the flag equals 0; any other value counts as not being such a user.
     */
    private boolean isTuxedoUser(int loginUserIsTuxedo) {
        return loginUserIsTuxedo == 0;
    }

}
