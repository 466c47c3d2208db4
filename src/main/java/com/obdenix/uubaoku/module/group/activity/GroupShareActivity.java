/*
 * Shows the share screen for a team-buy group that the current user has joined: a countdown to the
 * group's end time, joined members plus empty slots, the bought item and a grid of other goods.
 * initData reads the join and team ids from the Intent, builds the two lists and their adapters,
 * then requests the group detail; handleDetailResponse fills the views and the shared lists and
 * stores the buy and share fields. Those stored fields are read later by the click handlers, which
 * open the goods detail screen, fetch invite-share data for another screen, or encode shareUrl
 * into a QR dialog.
 */
package com.obdenix.uubaoku.module.group.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.activity.WebView_NewActivity;
import com.obdenix.uubaoku.module.base.view.SquareImageView;
import com.obdenix.uubaoku.module.group.item.GroupShareGoodsItemViewProvider;
import com.obdenix.uubaoku.module.group.item.GroupShareItem;
import com.obdenix.uubaoku.module.group.item.GroupShareUserItemViewProvider;
import com.obdenix.uubaoku.module.group.item.JoinUser;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.group.model.BqYaoqingcantuanBean;
import com.obdenix.uubaoku.module.group.view.ShareQrDialog;
import com.obdenix.uubaoku.module.newmain.activity.YorFShareActivity;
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
 * 组团完成之后的分享
 */
public class GroupShareActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read from the "joinId" Intent extra; keys the detail request and is also the id sent with
     * the invite request.
     */
    public String joinId;

    public String teamId;

    @BindView(R.id.countdownTime)
    CountdownView countdownTime;
    @BindView(R.id.ptJoinNum)
    TextView ptJoinNum;
    @BindView(R.id.butInviteJoin)
    TextView butInviteJoin;
    @BindView(R.id.butFaceShare)
    TextView butFaceShare;
    @BindView(R.id.userList)
    RecyclerView userList;
    @BindView(R.id.goodsImg)
    SquareImageView goodsImg;
    @BindView(R.id.goodsName)
    TextView goodsName;
    @BindView(R.id.goodsTitle)
    TextView goodsTitle;
    @BindView(R.id.ptPeopleNum)
    TextView ptPeopleNum;
    @BindView(R.id.ptGoodsPrice)
    TextView ptGoodsPrice;
    @BindView(R.id.scGoodsPrice)
    TextView scGoodsPrice;
    @BindView(R.id.linGoods)
    LinearLayout linGoods;
    @BindView(R.id.goodsList)
    RecyclerView goodsList;
    /**
     * Both adapters wrap the lists built in initViews directly, so later addAll calls on those
     * lists become visible after notifyDataSetChanged.
     */
    MultiTypeAdapter userAdapter;
    MultiTypeAdapter goodsAdapter;
    /**
     * Stays null until a successful detail response, so a QR share before then encodes null.
     */
    public String shareUrl;
    @BindView(R.id.ll_close)
    LinearLayout ll_close;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.lay_num)
    LinearLayout lay_num;
    @BindView(R.id.tet_s)
    TextView tet_s;
    @BindView(R.id.tet_num)
    TextView tet_num;
    /**
     * Open places left in the group, taken as the team size minus the joined count; it is also the
     * number of placeholder users appended.
     */
    public int remainingNum;
    List<Object> joinUsers;
    List<Object> otherGoods;

    @BindView(R.id.lay_goods)
    LinearLayout lay_goods;
    @BindView(R.id.tet_type)
    TextView tet_type;
    @BindView(R.id.tet_goodsName)
    TextView tet_goodsName;
    @BindView(R.id.tet_wenzi)
    TextView tet_wenzi;
    @BindView(R.id.rel_guizhe_bao)
    RelativeLayout rel_guizhe_bao;


    @BindView(R.id.rel_guizhe_te)
    RelativeLayout rel_guizhe_te;
    /**
     * Copied from the detail response and forwarded as extras to the goods detail screen by both
     * goods click handlers.
     */
    public String buyPrice;
    public String buyGoodsName;
    public String buyImageUrl;

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        joinId = getIntent().getStringExtra("joinId");
        teamId = getIntent().getStringExtra("teamId");
        // initViews must run before loadTeamDetail because the response handler appends to the
        // lists that initViews creates.
        initTitle();
        initViews();
        loadTeamDetail();
    }

    private void initTitle() {
        tv_title.setText("团购分享");
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
    }

    private void initViews() {
        joinUsers = new ArrayList<>();
        userAdapter = new MultiTypeAdapter(joinUsers);
        userAdapter.register(JoinUser.class, new GroupShareUserItemViewProvider());
        userList.setAdapter(userAdapter);
        // One row laid out horizontally, so members and empty slots scroll sideways.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        userList.setLayoutManager(layoutManager);

        otherGoods = new ArrayList<>();
        goodsAdapter = new MultiTypeAdapter(otherGoods);
        goodsAdapter.register(GroupShareItem.OtherGoodsBean.ListBean.class, new GroupShareGoodsItemViewProvider());
        goodsList.setAdapter(goodsAdapter);
        GridLayoutManager goodsLayoutManager = new GridLayoutManager(this, 2);
        goodsList.setLayoutManager(goodsLayoutManager);
        // Disabled so the two-column grid does not scroll separately inside the scrolling page.
        goodsList.setNestedScrollingEnabled(false);

        butInviteJoin.setOnClickListener(this);
        butFaceShare.setOnClickListener(this);
        linGoods.setOnClickListener(this);
        // Same extras as the linGoods click, but this screen stays open and there is no click
        // debounce.
        lay_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GroupShareActivity.this, BqGoodsDetailActivity.class);
                intent.putExtra("teamId", teamId);
                intent.putExtra("goodname", buyGoodsName);
                intent.putExtra("ImageUrl", buyImageUrl);
                intent.putExtra("TeamBuyPrice", buyPrice);
                startActivity(intent);
            }
        });


        //待开奖中
        tet_wenzi.setText("组团成功后等待分配号码，抽中\n" + "即可获得商品");
        // The rules row is fixed to the variant that opens the group-buy rules page in a web view.
        rel_guizhe_te.setVisibility(View.GONE);
        rel_guizhe_bao.setVisibility(View.VISIBLE);
        rel_guizhe_bao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GroupShareActivity.this, WebView_NewActivity.class);
                intent.putExtra("title", "爆抢团拼团规则");
                intent.putExtra("url", AppConfig.url_bggz);
                startActivity(intent);
            }
        });
    }

    /**
     * The three cases share one lastClickTime, so a tap on any of them within 700 ms of an
     * accepted tap on another is dropped; for example taps at 1000 ms and 1500 ms give a 500 ms
     * gap and the second is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.butInviteJoin:

                if (System.currentTimeMillis() - lastClickTime < 700) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                // Passes joinId, not teamId, as the id argument of the invite request.
                loadShareInfo(joinId);
                break;
            case R.id.butFaceShare:
                //二维码分享
                if (System.currentTimeMillis() - lastClickTime < 700) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                createQrCode(shareUrl);
                break;
            case R.id.linGoods:
                if (System.currentTimeMillis() - lastClickTime < 700) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                Intent intent = new Intent(this, BqGoodsDetailActivity.class);
                intent.putExtra("teamId", teamId);
                intent.putExtra("goodname", buyGoodsName);
                intent.putExtra("ImageUrl", buyImageUrl);
                intent.putExtra("TeamBuyPrice", buyPrice);
                startActivity(intent);
                // Closes this screen after opening goods detail, so Back does not return here.
                finish();
                break;
            default:
                break;
        }
    }



    /**
     * The parameter receives the join id from onClick; the result is delivered on the main thread
     * and this subscription is not added to rxSubscriptions.
     */
    private void loadShareInfo(String teamId) {
        ServiceFactory.getRecordApi().getInvitedJoinRushTeamBuy(App.getInstance().getCurrentUserId(), teamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<BqYaoqingcantuanBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(App.getContext(), "加载出错了");
                    }

                    @Override
                    public void onNext(ResponseModel<BqYaoqingcantuanBean> response) {
                        handleShareResponse(response);
                    }
                });
    }

    private void handleShareResponse(ResponseModel<BqYaoqingcantuanBean> model) {
        // A code status of 1 is handled as success; any other status only shows the server
        // message.
        if (model.getCodeStatus() == 1) {

            Intent intent = new Intent(GroupShareActivity.this, YorFShareActivity.class);
            intent.putExtra("GoodImg", model.data.getGoodsImage());
            intent.putExtra("GoodName", model.data.getGoodsName());
            intent.putExtra("GoodTeamBuyPrice", model.data.getTeamBuyPrice() + "");
            intent.putExtra("GoodMarketPrice", model.data.getMarketPrice() + "");
            intent.putExtra("ShareUrl", model.data.getShareUrl());
            intent.putExtra("WeixinShareUrl", model.data.getQrCodeUrl());

            // Constant 1 is passed for this extra on every call from this screen.
            intent.putExtra("BqORTj", 1);

            startActivity(intent);


        } else {
            ToastUtils.showToast(getApplicationContext(), model.getMessage());
        }
    }

    /**
     * Encoding runs on an io thread and the bitmap is delivered on the main thread, where it is
     * shown in a dialog.
     */
    private void createQrCode(final String content) {
        Observable.create(new Observable.OnSubscribe<Bitmap>() {
            @Override
            public void call(Subscriber<? super Bitmap> subscriber) {
                // The QR bitmap side is 165 dp converted to pixels for the device density.
                int size = StringUtils.dp2px(165);
                Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(content, size, Color.BLACK);
                subscriber.onNext(bitmap);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Bitmap>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(App.getContext(), "生成二维码失败，请重试");
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        onQrReady(bitmap);
                    }
                });
    }

    /**
     * The callback cancels the dialog whichever way it is closed, since the confirm flag is
     * ignored.
     */
    private void onQrReady(Bitmap bitmap) {
        ShareQrDialog dialog = new ShareQrDialog(this, R.style.dialog, 0, bitmap,
                new ShareQrDialog.DialogCallback() {
                    @Override
                    public void onClose(Dialog dialog, boolean confirm) {
                        dialog.cancel();
                    }
                });
        dialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_share;
    }

    /**
     * Time of the last accepted tap in milliseconds; starts at 0 so the first tap always passes.
     */
    private long lastClickTime = 0;


    private String teamShareUrl;
    private String teamImageUrl;
    private String teamGoodsName;
    private String teamGoodsTitle;

    private void loadTeamDetail() {
        // Added to rxSubscriptions, unlike the invite request, and handled on the main thread
        // because the result updates views.
        rxSubscriptions.add(ServiceFactory.getRecordApi().getRushGroupShareDetail(joinId, App.getInstance().getCurrentUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<GroupShareItem>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        ToastUtils.showToast(App.getContext(), "加载出错了");
                    }

                    @Override
                    public void onNext(ResponseModel<GroupShareItem> response) {
                        handleDetailResponse(response);
                    }
                }));
    }

    /**
     * Runs once per activity from initData; it appends to the lists without clearing them.
     * hasJoinNum is a string and is parsed with Integer.parseInt, so a non-numeric value throws
     * here.
     */
    private void handleDetailResponse(ResponseModel<GroupShareItem> model) {
        if (model.getCodeStatus() == 1) {
            buyPrice = model.data.getTeamBuyGoods().getTeamBuyPrice();
            buyGoodsName = model.data.getTeamBuyGoods().getGoodsName();
            buyImageUrl = model.data.getTeamBuyGoods().getImgUrl();

            shareUrl = model.data.getTeamInfo().getShareURL();
            teamGoodsTitle = model.data.getTeamBuyGoods().getGoodsTitle();
            teamGoodsName = model.data.getTeamBuyGoods().getGoodsName();
            teamShareUrl = model.data.getTeamInfo().getShareURL();
            teamImageUrl = model.data.getTeamBuyGoods().getImgUrl();

            // Both times come from the server, so the countdown does not depend on the device
            // clock.
            long time1 = model.data.getTeamInfo().getEndTime().getTime();
            long time2 = model.data.getTeamInfo().getNow().getTime();

            // Milliseconds left; for example an end time 90 s after the server's now gives 90000,
            // and an end time already past gives a negative value.
            long miao = (time1 - time2);
            countdownTime.start(miao);


            //分享部分
            ptJoinNum.setText("已有" + model.data.getTeamInfo().getHasJoinNum() + "人成功组团，人数满足宝贝发出");
            // Example: teamBuyNum 5 and hasJoinNum "3" display "2".
            tet_num.setText((model.data.getTeamInfo().getTeamBuyNum() - Integer.parseInt(model.data.getTeamInfo().getHasJoinNum())) + "");

            // A full group hides the remaining-count row and shows the waiting message instead;
            // any other count, including an overfilled one, shows the count row.
            if (model.data.getTeamInfo().getTeamBuyNum() == Integer.parseInt(model.data.getTeamInfo().getHasJoinNum())) {

                //待开奖中
                tet_s.setVisibility(View.VISIBLE);
                tet_s.setText("恭喜您组团成功，请耐心等待开奖！");
                lay_num.setVisibility(View.GONE);

            } else {
                tet_s.setVisibility(View.GONE);
                lay_num.setVisibility(View.VISIBLE);
            }
            remainingNum = model.data.getTeamInfo().getTeamBuyNum() - Integer.parseInt(model.data.getTeamInfo().getHasJoinNum());
            joinUsers.addAll(model.data.getJoinUserList());

            // Adds blank JoinUser entries after the real members so empty slots appear; with 5
            // places and 3 joined, two blanks are added, and a zero or negative remainder adds
            // none.
            for (int i = 0; i < remainingNum; i++) {
                JoinUser joinUser = new JoinUser();
                joinUsers.add(joinUser);
            }

            //团购部分
            tet_goodsName.setText(model.data.getTeamBuyGoods().getGoodsName());

            Glide.with(this).load(model.data.getTeamBuyGoods().getImgUrl()).placeholder(R.drawable.ic_jiazai).error(R.drawable.ic_jiazai).into(goodsImg);
            goodsName.setText(model.data.getTeamBuyGoods().getGoodsName());
            goodsTitle.setText(model.data.getTeamBuyGoods().getGoodsTitle());
            ptPeopleNum.setText(model.data.getTeamBuyGoods().getTeamBuyNum());
            ptGoodsPrice.setText(model.data.getTeamBuyGoods().getTeamBuyPrice());
            // Prefixes the original price with the yen/yuan sign.
            scGoodsPrice.setText("\u00A5" + model.data.getTeamBuyGoods().getOriginalPrice());

            // ORs the strike-through flag into the existing paint flags so other flags are kept.
            scGoodsPrice.getPaint().setFlags(scGoodsPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            //特卖部分
            otherGoods.addAll(model.data.getOtherGoods().getList());
            // Both lists were changed directly, so each adapter is told to redraw everything.
            userAdapter.notifyDataSetChanged();
            goodsAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showToast(getApplicationContext(), model.getMessage());
        }
    }
}
