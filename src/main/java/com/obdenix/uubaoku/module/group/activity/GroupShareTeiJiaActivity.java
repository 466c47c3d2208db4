/*
 * Shows the share page for one team-buy order, using the order number passed in the intent under
 * "orderNo". initData sets up the title bar, builds two RecyclerView lists and their click
 * handlers, then requests the group data for that order. handleGroupData fills the countdown, the
 * member row, the goods card and the other-goods grid. It also stores the goods and team fields
 * that the click handlers later put into intents or encode as a QR code. Those handlers therefore
 * read null until the group response has been handled. The invite button asks the server for share
 * data and opens the share screen. The face-share button encodes shareUrl on a background thread
 * and shows the QR bitmap in a dialog.
 */
package com.obdenix.uubaoku.module.group.activity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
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
import com.obdenix.uubaoku.api.ShopService;
import com.obdenix.uubaoku.api.SpreadShareApi;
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
import com.obdenix.uubaoku.module.group.model.TjYaocantuanBean;
import com.obdenix.uubaoku.module.group.view.ShareQrDialog;
import com.obdenix.uubaoku.module.newmain.activity.YorFShareActivity;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import rx.Observable;
import rx.Subscriber;

public class GroupShareTeiJiaActivity extends BaseActivity implements View.OnClickListener
{

    /**
     * Taken from the team info in handleGroupData and passed on to the goods detail and share
     * screens.
     */
    public String promotionId;
    /**
     * Number of blank member slots added after the real members, equal to TeamBuyNum minus the
     * joined members.
     */
    public int extraSlots;
    /**
     * Share link from the team info; the face-share button encodes it into the QR code.
     */
    public String shareUrl;
    public String skuId;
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
    /**
     * Backing list of userAdapter. It holds the joined members first, then extraSlots empty
     * JoinUser entries, so the row shows one cell per required member.
     */
    List<Object> joinUsers;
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
    @BindView(R.id.goodsList)
    RecyclerView goodsList;
    /**
     * Backing list of goodsAdapter. It must hold only the ListBean type, because that is the only
     * type registered on the adapter.
     */
    List<Object> otherGoods;
    @BindView(R.id.linGoods)
    LinearLayout linGoods;
    MultiTypeAdapter goodsAdapter;
    MultiTypeAdapter userAdapter;
    @BindView(R.id.ll_close)
    LinearLayout ll_close;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.lay_num)
    LinearLayout lay_num;
    @BindView(R.id.tet_num)
    TextView tet_num;
    @BindView(R.id.lay_goods)
    LinearLayout lay_goods;
    @BindView(R.id.tet_goodsName)
    TextView tet_goodsName;
    @BindView(R.id.tet_wenzi)
    TextView tet_wenzi;
    @BindView(R.id.rel_guizhe_bao)
    RelativeLayout rel_guizhe_bao;
    @BindView(R.id.rel_guizhe_te)
    RelativeLayout rel_guizhe_te;

    /**
     * Read from the intent before any request is made. It is the key for both the group-data
     * request and the invite request.
     */
    public String orderNo;

    /**
     * Compared against the current time in onClick to drop invite clicks that come less than 700
     * ms apart.
     */
    private long lastClickTime = 0;//用lastClickTime储存上次点击的时间

    /**
     * Used only for the invite request; detailApi below supplies the group share data.
     */
    private final SpreadShareApi shareApi = ServiceFactory.getMessageApi();
    private final ShopService detailApi = ServiceFactory.getGoodsApi();
    @BindView(R.id.tet_type)
    TextView tet_type;
    @BindView(R.id.tet_s)
    TextView tet_s;
    /**
     * Team type string from the team info. The value "1" is labelled 特价团 and any other value 精选团.
     */
    public String teamType;
    public String goodsNameText ;
    public String imageUrl ;
    public String goodsId ;
    public String teamBuyPrice;
    /**
     * Kept as the string returned by the goods data and forwarded unchanged in intent extras.
     */
    public String teamBuyNum;


    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_group_share;
    }

    @Override
    protected void initData(Bundle savedInstanceState)
    {

        ActivityUtil.setStatusBarDarkFont(this,true);

        // Must be read before loadGroupData, since that request is keyed by this order number.
        orderNo = getIntent().getStringExtra("orderNo");


        initTitle();
        // initViews must run before loadGroupData, because handleGroupData appends to the lists
        // and notifies the adapters created there.
        initViews();
        loadGroupData();
    }

    private void initTitle()
    {
        tv_title.setText("团购分享");
        ll_close.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                finish();
            }
        });
    }

    private void initViews()
    {
        joinUsers = new ArrayList<>();
        userAdapter = new MultiTypeAdapter(joinUsers);
        userAdapter.register(JoinUser.class, new GroupShareUserItemViewProvider());
        userList.setAdapter(userAdapter);
        // A horizontal staggered grid with a span count of 1 lays the members out as one
        // horizontally scrolling row.
        userList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        otherGoods = new ArrayList<>();
        goodsAdapter = new MultiTypeAdapter(otherGoods);
        goodsAdapter.register(GroupShareItem.OtherGoodsBean.ListBean.class, new GroupShareGoodsItemViewProvider());
        goodsList.setAdapter(goodsAdapter);
        goodsList.setLayoutManager(new GridLayoutManager(this,2));
        // Turns off this list's nested scrolling, so it does not scroll separately inside a
        // scrolling parent.
        goodsList.setNestedScrollingEnabled(false);
        butInviteJoin.setOnClickListener(this);
        butFaceShare.setOnClickListener(this);
        linGoods.setOnClickListener(this);

        // Opens the same detail screen with the same extras as the linGoods case in onClick, but
        // keeps this page open.
        lay_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(GroupShareTeiJiaActivity.this, TjGoodsDetailActivity.class);
                intent.putExtra("promotionId",promotionId);
                intent.putExtra("goodsId",goodsId);
                intent.putExtra("teamType",teamType);
                intent.putExtra("goodname",goodsNameText);
                intent.putExtra("ImageUrl",imageUrl);
                intent.putExtra("TeamBuyPrice",teamBuyPrice);
                intent.putExtra("TeamBuyNum",teamBuyNum);
                startActivity(intent);
            }
        });

        tet_wenzi.setText("组团成功后就可等待宝贝发出~");

        // Only the special-price rules row is shown here; its click opens the rules page in a web
        // view.
        rel_guizhe_te.setVisibility(View.VISIBLE);
        rel_guizhe_bao.setVisibility(View.GONE);

        rel_guizhe_te.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(App.getContext(), WebView_NewActivity.class);
                intent.putExtra("title", "特价团拼团规则");
                intent.putExtra("url", AppConfig.url_tjgz);
                startActivity(intent);
            }
        });


    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.butInviteJoin:
                long currentTime = System.currentTimeMillis();//获取系统时间
                // For example, clicks at 1000 ms and 1500 ms differ by 500, so the second is
                // dropped and lastClickTime stays at 1000. A third click at 1800 ms differs by 800
                // and goes through.
                if (currentTime - lastClickTime < 700) {
                    return;
                }
                lastClickTime = currentTime;

                requestShare(orderNo);


                break;
            case R.id.linGoods:
                Intent intent2 = new Intent(this, TjGoodsDetailActivity.class);
                intent2.putExtra("promotionId",promotionId);
                intent2.putExtra("goodsId",goodsId);
                intent2.putExtra("teamType",teamType);
                intent2.putExtra("goodname",goodsNameText);
                intent2.putExtra("ImageUrl",imageUrl);
                intent2.putExtra("TeamBuyPrice",teamBuyPrice);
                intent2.putExtra("TeamBuyNum",teamBuyNum);
                startActivity(intent2);
                // Unlike the lay_goods handler, this path closes the share page after opening the
                // goods detail.
                finish();
                break;
            case R.id.butFaceShare:
                showQrCode(shareUrl);
                break;

        }
    }
    /**
     * Sends the current user id and the order number. The request runs on the io scheduler and its
     * result is handled on the main thread by handleShareResult.
     */
    private void requestShare(String activtyOrderNO){
        shareApi.inviteJoinTeamBuy(App.getInstance().getCurrentUserId(),activtyOrderNO).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<TjYaocantuanBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                ToastUtils.showToast(App.getContext(),"加载出错了");

            }

            @Override
            public void onNext(ResponseModel<TjYaocantuanBean> tjYaocantuanBeanResponseModel) {

                handleShareResult(tjYaocantuanBeanResponseModel);

            }
        });
    }
    private void handleShareResult(ResponseModel<TjYaocantuanBean> t){
        // A code status of 1 means success; any other status only shows the server's message.
        if (t.getCodeStatus() != 1) {
            ToastUtils.showToast(GroupShareTeiJiaActivity.this, t.getMessage());
        } else {
            Intent intent = new Intent(GroupShareTeiJiaActivity.this, YorFShareActivity.class);
            intent.putExtra("GoodImg",t.data.getGoodsImage());
            intent.putExtra("GoodName",t.data.getGoodsName());
            // Appending "" turns each value into a String extra, so a null value arrives as the
            // text "null".
            intent.putExtra("GoodTeamBuyPrice",t.data.getTeamBuyPrice()+"");
            intent.putExtra("GoodMarketPrice",t.data.getMarketPrice()+"");
            intent.putExtra("ShareUrl",t.data.getShareUrl());
            intent.putExtra("WeixinShareUrl",t.data.getQrCodeUrl());
            intent.putExtra("BqORTj",2);
            intent.putExtra("promotionId",promotionId+"");
            intent.putExtra("goodsId",goodsId+"");
            intent.putExtra("teamType",teamType+"");
            intent.putExtra("TeamBuyNum",teamBuyNum+"");
            intent.putExtra("orderNo",orderNo+"");

            GroupShareTeiJiaActivity.this.startActivity(intent);
        }

    }
    /**
     * Encoding runs on the io scheduler, so building the bitmap stays off the main thread. The 165
     * dp side is converted to pixels, and the bitmap is delivered on the main thread to
     * showQrDialog.
     */
    private void showQrCode(final String shareUrl) {

        //      开启新线程生成二维码

            Observable.create(new Observable.OnSubscribe() {
                @Override
                public void call(Object obj) {
                    Subscriber subscriber = (Subscriber) obj;
                    subscriber.onNext(QRCodeEncoder.syncEncodeQRCode(shareUrl, StringUtils.dpToPx(165.0F), Color.BLACK));
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Bitmap>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    ToastUtils.showToast(App.getContext(),"生成二维码失败，请重试");
                }

                @Override
                public void onNext(Bitmap bitmap) {
                    showQrDialog(bitmap);
                }
            });

    }

    private void showQrDialog(Bitmap bitmap) {
        // The close callback cancels the dialog whether or not confirm is set.
        ShareQrDialog dialog = new ShareQrDialog
            (this,
                R.style.dialog
                , 0, bitmap, new ShareQrDialog.DialogCallback() {
            @Override
            public void onClose(Dialog dialog, boolean confirm) {
                dialog.cancel();
            }
        });
        dialog.show();
    }





    //初始化分享界面
    private void loadGroupData() {
        // The subscription is added to rxSubscriptions, and the response is handled on the main
        // thread by handleGroupData.
        rxSubscriptions.add(detailApi.getGroupShare(orderNo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<GroupShareItem>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(App.getContext(),"加载出错了");
            }

            @Override
            public void onNext(ResponseModel<GroupShareItem> t) {
                handleGroupData(t);
            }
        }));
    }

    private void handleGroupData(ResponseModel<GroupShareItem> t){
        // Any status other than 1 only shows the message; the page stays empty and the stored
        // fields stay null.
        if (t.getCodeStatus() != 1) {
            ToastUtils.showToast(getApplicationContext(), t.getMessage());
        } else {



            // These goods values are kept in fields for the detail and share intents built by the
            // click handlers.
            teamBuyNum = t.data.getTeamBuyGoods().getTeamBuyNum();
            teamBuyPrice = t.data.getTeamBuyGoods().getTeamBuyPrice();
            imageUrl = t.data.getTeamBuyGoods().getImgUrl();
            goodsNameText = t.data.getTeamBuyGoods().getGoodsName();
            goodsId = t.data.getTeamBuyGoods().getGoodsId();


            shareUrl = t.data.getTeamInfo().getShareURL();
            promotionId = t.data.getTeamInfo().getPromotionID();
            skuId = t.data.getTeamInfo().getSKUID();
            //设置倒计时
            long remainingMills = t.data.getTeamInfo().getEndTime().getTime() - t.data.getTeamInfo().getNow().getTime();
            countdownTime.start(remainingMills);
            //已有多少人成功组团
            ptJoinNum.setText("已有" + t.data.getTeamInfo().getHasJoinNum() + "人成功组团，人数满足宝贝发出");
            // Remaining members = team size minus the joined count parsed from a string; for
            // example, 5 - 3 shows 2. A non-numeric joined count throws NumberFormatException.
            tet_num.setText(t.data.getTeamInfo().getTeamBuyNum()-Integer.parseInt(t.data.getTeamInfo().getHasJoinNum())+"");

            // When the joined count reaches the team size exactly, the success text replaces the
            // remaining-count row.
            if (t.data.getTeamInfo().getTeamBuyNum() == Integer.parseInt(t.data.getTeamInfo().getHasJoinNum())){
                tet_s.setVisibility(View.VISIBLE);
                tet_s.setText("恭喜您组团成功了！");
                lay_num.setVisibility(View.GONE);
            }else {
                tet_s.setVisibility(View.GONE);
                lay_num.setVisibility(View.VISIBLE);
            }
            // This is counted from the size of the member list, not from the joined-count string.
            // For example, a team size of 5 with 3 listed members adds 2 empty slots.
            extraSlots = t.data.getTeamInfo().getTeamBuyNum() - t.data.getJoinUserList().size();


            //设置参与人
            joinUsers.addAll(t.data.getJoinUserList());
            for (int i = 0; i < extraSlots; i++) {
                joinUsers.add(new JoinUser());
            }

            teamType = t.data.getTeamInfo().getTeamBuyType();

            // equals is called on the type value itself, so a null team type throws here.
            if (t.data.getTeamInfo().getTeamBuyType().equals("1")){
                tet_type.setText("【特价团】");
            }else {
                tet_type.setText("【精选团】");
            }
            tet_goodsName.setText(t.data.getTeamBuyGoods().getGoodsName());

            //商品图片
            Glide.with(this).load(t.data.getTeamBuyGoods().getImgUrl()).error(R.drawable.ic_jiazai).placeholder(R.drawable.ic_jiazai).into(goodsImg);
            //商品描述
            goodsName.setText(t.data.getTeamBuyGoods().getGoodsName());
            goodsTitle.setText(t.data.getTeamBuyGoods().getGoodsTitle());
            ptPeopleNum.setText(t.data.getTeamBuyGoods().getTeamBuyNum());
            ptGoodsPrice.setText(t.data.getTeamBuyGoods().getTeamBuyPrice());
            scGoodsPrice.setText("¥" + t.data.getTeamBuyGoods().getOriginalPrice());
            // OR-ing in the strike-through flag keeps the paint's existing flags and crosses out
            // the original price.
            scGoodsPrice.getPaint().setFlags(scGoodsPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            //其他商品
            otherGoods.addAll(t.data.getOtherGoods().getList());

            // Both adapters are notified once, after both of their lists have been filled.
            userAdapter.notifyDataSetChanged();
            goodsAdapter.notifyDataSetChanged();


        }

    }


}
