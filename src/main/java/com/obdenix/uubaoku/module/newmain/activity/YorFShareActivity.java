/*
 * Builds a share card for one goods item from intent extras: the goods image, the user's avatar
 * and name, a caption, prices and a QR code. Tapping a channel draws the card layout into a
 * bitmap, saves it, compresses it with Luban and hands it to ShareUtils for that channel, then
 * closes the screen. shareType decides captions, the in-app button's visibility and the QR source:
 * an encoded shareUrl when it is 0, otherwise an image loaded from weixinShareUrl. In-app sharing
 * opens a friend picker, and onActivityResult sends one Hyphenate chat message per chosen friend
 * or group. initData must finish before any click, because every path reads the views that
 * initViews finds.
 */
package com.obdenix.uubaoku.module.newmain.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ShareChannels;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.GroupChat;
import com.obdenix.uubaoku.model.User;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.chat.activity.AddOrSelectFriendActivity;
import com.obdenix.uubaoku.module.newmain.view.CircleImageView;
import com.obdenix.uubaoku.module.order.item.RoundedCornersTransformation;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.ImageUtil;
import com.obdenix.uubaoku.util.ShareUtils;
import com.obdenix.uubaoku.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import com.hll.android.utils.StringUtils;

/**
 * 商品详情页面分享赚的分享界面
 */
public class YorFShareActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read from "IorS" with a default of true; it is only consulted when shareType is 0, where it
     * picks the team-buy price over the buy or member price.
     */
    private boolean isSingleBuy;
    private String goodImg;
    private String goodName;
    private String goodBuyPrice;
    private String goodMemberPrice;
    private String goodMarketPrice;
    private String goodTeamBuyPrice;
    private String shareUrl;

    protected TextView weixinShareText;
    protected TextView friendCircleShareText;
    protected TextView qqShareText;
    protected TextView appFriendShareText;
    protected ImageView goodsImage;
    protected CircleImageView userAvatar;
    protected TextView userNameText;
    protected TextView goodsNameText;
    protected TextView youtaoPriceText;
    protected TextView scPriceText;
    protected ImageView qrCodeImage;
    protected LinearLayout bottomLayout;
    protected RelativeLayout goodsInfoLayout;

    /**
     * Path of the most recent saved capture, overwritten on every share attempt before it is
     * passed to compressAndShare.
     */
    private String sharePicPath;
    /**
     * Read from "oderS"; it only matters when shareType is 0, where a value of 1 hides the in-app
     * friend button and picks the shorter caption.
     */
    private int orderType;
    private String weixinShareUrl;
    /**
     * Read from "BqORTj" with a default of 0. Values 0 to 3 select the caption and button
     * visibility; any other value skips that block but still gets the "成团人人有份" goods text.
     */
    private int shareType;
    private String orderNumber;
    private String shareTitle, shareContent;
    private String teamBuyId;
    /**
     * Copied unchanged into the attributes of every chat message sent from onActivityResult.
     */
    public String promotionId, goodsId, teamType, teamBuyNum, orderNo;

    @BindView(R.id.tet_wenzi)
    TextView tet_wenzi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yorf_share;
    }



    @Override
    protected void initData(Bundle savedInstanceState) {
        // Every extra is read before initViews, because initViews already branches on shareType
        // and orderType and parses the price strings. The key strings must match the caller's
        // exactly, or the fields stay null.
        orderType = getIntent().getIntExtra("oderS", 0);
        isSingleBuy = getIntent().getBooleanExtra("IorS", true);
        goodImg = getIntent().getStringExtra("GoodImg");
        goodName = getIntent().getStringExtra("GoodName");
        goodBuyPrice = getIntent().getStringExtra("GoodBuyPrice");
        goodMemberPrice = getIntent().getStringExtra("GoodMemberPrice");
        goodMarketPrice = getIntent().getStringExtra("GoodMarketPrice");
        goodTeamBuyPrice = getIntent().getStringExtra("GoodTeamBuyPrice");
        shareUrl = getIntent().getStringExtra("ShareUrl");
        weixinShareUrl = getIntent().getStringExtra("WeixinShareUrl");
        shareType = getIntent().getIntExtra("BqORTj", 0);
        orderNumber = getIntent().getStringExtra("oderno");
        teamBuyId = getIntent().getStringExtra("TeamBuyId");
        shareTitle=getIntent().getStringExtra("shareTitle");
        shareContent=getIntent().getStringExtra("shareCotent");
        promotionId = getIntent().getStringExtra("promotionId");
        goodsId = getIntent().getStringExtra("goodsId");
        teamType = getIntent().getStringExtra("teamType");
        teamBuyNum = getIntent().getStringExtra("TeamBuyNum");
        orderNo = getIntent().getStringExtra("orderNo");
        initViews();
    }

    @Override
    public void onClick(View v) {
        // The numbers passed to compressAndShare here (0, 3 and 2) are used as indices into
        // ShareChannels.shareSdkNames.
        if (v.getId() == R.id.tet_weixin_share) {//微信分享
            // When shareType is 0, initViews has already started encoding shareUrl into
            // qrCodeImage, so the card is captured straight away with whatever the view shows at
            // that moment.
            if(shareType==0){
                sharePicPath =captureShareImage();
                compressAndShare(0, sharePicPath);
            }else {
                // The QR view is reloaded from weixinShareUrl and the card is captured once the
                // loaded image has been set on it, or as it is when the load fails.
                loadQrAndShare(0);

            }
        } else if (v.getId() == R.id.tet_pengyouquan_share) {//朋友圈分享
            if(shareType==0){
                sharePicPath =captureShareImage();
                compressAndShare(3, sharePicPath);
            }else {
                loadQrAndShare(3);

            }
        } else if (v.getId() == R.id.tet_qq_share) {//qq分享
            if(shareType==0){
                sharePicPath = captureShareImage();
                compressAndShare(2, sharePicPath);
            }else {
                // QQ with a non-zero shareType takes a different route from WeChat: shareUrl is
                // encoded into the QR view again, rather than loading the weixinShareUrl image,
                // before the capture.
                shareOrQrCode(2,shareUrl);
            }

        } else if (v.getId() == R.id.tet_apphaoyou_share) {
            //APP内部好友分享
            
            Intent intent = new Intent(App.getContext(), AddOrSelectFriendActivity.class);
            // The picker's result returns to onActivityResult under request code 1, which is the
            // only request code handled there.
            intent.putExtra("type", 2);
            startActivityForResult(intent, 1);
            
        }
        
    }

    /**
     * Reloads weixinShareUrl into qrCodeImage and captures the card afterwards. dontAnimate makes
     * Glide set the drawable without a fade, so the capture does not catch the image partway
     * through an animation.
     */
    private void loadQrAndShare(final int type) {
        Glide.with(this).load(weixinShareUrl).dontAnimate().into(new GlideDrawableImageViewTarget(qrCodeImage) {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                super.onResourceReady(resource, animation);
                // super has just put the drawable on the view. Posting the capture runs it as a
                // later main-thread message, after the view has had a chance to update.
                qrCodeImage.post(() -> {
                    sharePicPath = captureShareImage();
                    compressAndShare(type, sharePicPath);
                });
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                sharePicPath = captureShareImage();
                compressAndShare(type, sharePicPath);
            }
        });
    }

    /**
     * Draws goodsInfoLayout through ImageUtil.captureView and stores the bitmap with
     * ImageUtil.saveBitmap, returning the saved path. The output matches only what has already
     * loaded into the card's views.
     */
    private String captureShareImage() {
        Bitmap bitmap = ImageUtil.captureView(this, goodsInfoLayout);
        String path = ImageUtil.saveBitmap(this, bitmap);
        return path;
    }

    /**
     * ignoreBy(100) makes Luban leave images under 100 KB uncompressed. Either way, onSuccess
     * receives a file in getCompressDir, and type then decides what happens to it.
     */
    private void compressAndShare(final int type, String picPath) {
        Luban.with(this)
                .load(picPath)
                .ignoreBy(100)
                .setTargetDir(getCompressDir())
                .setCompressListener(new OnCompressListener() {
                    // On a compression error nothing is shared, a toast tells the user and the
                    // screen stays open.
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(App.getContext(), "分享失败，请重试");
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // A type of 1 opens the friend picker instead of an external channel. This
                        // method ends the screen in both branches as soon as the work is handed
                        // off.
                        if (type == 1) {
                            Intent intent = new Intent(App.getContext(), AddOrSelectFriendActivity.class);
                            intent.putExtra("type", 2);
                            startActivityForResult(intent, 1);
                            finish();
                        } else {
                            // type must be a valid index into ShareChannels.shareSdkNames. The
                            // callers here pass 0, 2 and 3.
                            ShareUtils.shareImageToPlatform(App.getContext(), ShareChannels.shareSdkNames[type], file.getAbsolutePath());
                            finish();
                        }
                    }
                }).launch();
    }

    /**
     * Returns "<external storage>/Luban/image/". mkdirs returns false when the directory already
     * exists, and both branches return the same path.
     */
    private String getCompressDir() {
        String sdDir = Environment.getExternalStorageDirectory().toString() + "/Luban/image/";
        File file = new File(sdDir);
        if (file.mkdirs()) {
            return sdDir;
        }
        return sdDir;
    }

    /**
     * Wires the four share buttons, sets the caption and in-app button visibility from shareType,
     * then fills the card views and starts loading the QR code.
     */
    private void initViews() {
        weixinShareText = (TextView) findViewById(R.id.tet_weixin_share);
        weixinShareText.setOnClickListener(this);
        friendCircleShareText = (TextView) findViewById(R.id.tet_pengyouquan_share);
        friendCircleShareText.setOnClickListener(this);
        qqShareText = (TextView) findViewById(R.id.tet_qq_share);
        qqShareText.setOnClickListener(this);
        appFriendShareText = (TextView) findViewById(R.id.tet_apphaoyou_share);
        appFriendShareText.setOnClickListener(this);
        if (shareType == 0) {
            if (orderType == 1) {

                appFriendShareText.setVisibility(View.GONE);//app分享不显示
                tet_wenzi.setText("超值心仪宝贝，一起带回家!");
                tet_wenzi.setTextSize(13);
            } else {
                appFriendShareText.setVisibility(View.VISIBLE);
                tet_wenzi.setText("快来跟我一起领吧！");
                tet_wenzi.setTextSize(17);
            }
        } else if (shareType == 1) {
            appFriendShareText.setVisibility(View.GONE);//app分享不显示
            // goodTeamBuyPrice must be a numeric string here; null or text throws. For example,
            // "0.00" parses to 0 and selects the free-pickup caption, while "9.9" selects the grab
            // caption.
            if (Double.parseDouble(goodTeamBuyPrice) == 0) {
                tet_wenzi.setText("快来跟我一起免费领吧！");
                tet_wenzi.setTextSize(15);
            } else {
                tet_wenzi.setText("快来跟我一起抢吧！");
                tet_wenzi.setTextSize(17);

            }
        } else if (shareType == 2) {
            appFriendShareText.setVisibility(View.VISIBLE);
            tet_wenzi.setText("超值心仪宝贝，一起带回家!");
            tet_wenzi.setTextSize(13);
        } else if (shareType == 3) {
            appFriendShareText.setVisibility(View.GONE);
            tet_wenzi.setText("超值心仪宝贝，一起带回家!");
            tet_wenzi.setTextSize(13);
        }

        goodsImage = (ImageView) findViewById(R.id.goodsImg);
        userAvatar = (CircleImageView) findViewById(R.id.userImg);
        userNameText = (TextView) findViewById(R.id.userName);
        goodsNameText = (TextView) findViewById(R.id.goodsName);
        youtaoPriceText = (TextView) findViewById(R.id.youtaoPrice);
        scPriceText = (TextView) findViewById(R.id.scPrice);
        qrCodeImage = (ImageView) findViewById(R.id.QRcode);
        bottomLayout = (LinearLayout) findViewById(R.id.linearLayout2);
        goodsInfoLayout = (RelativeLayout) findViewById(R.id.linGoodsInfo);

        // Requests the 800-pixel variant of goodImg, rounds only the top corners with radius 20
        // and margin 0, fades in over 1000 ms, and falls back to img_goodszanwei_z on error.
        Glide.with(this).load(CommonUtils.to800ImageUrl(goodImg))
                .bitmapTransform(new RoundedCornersTransformation(this, 20, 0, RoundedCornersTransformation.CornerType.TOP))
                .crossFade(1000)
                .error(R.drawable.img_goodszanwei_z)
                .into(goodsImage);


        Glide.with(this).load(App.getInstance().getFaceImg()).error(R.drawable.img_touxiang_zanwei).into(userAvatar);

        // shareType 0 has three pricing cases. A single buy shows the team-buy price against a
        // struck-through member price. Otherwise a buy price of exactly "0.0" shows the member
        // price against the market price, and any other buy price shows itself against the market
        // price.
        if (shareType == 0) {
            if (isSingleBuy) {
                goodsNameText.setText("我正在" + goodTeamBuyPrice + "元领" + goodName);
                // Names longer than 8 characters keep their first 8 and gain "...". A 10-character
                // name therefore shows 8 characters plus "...".
                if (!TextUtils.isEmpty(App.getInstance().getUserName()) && App.getInstance().getUserName().length() > 8)
                    userNameText.setText(App.getInstance().getUserName().substring(0, 8) + "...");
                else
                    userNameText.setText(App.getInstance().getUserName());
                youtaoPriceText.setText(goodTeamBuyPrice);
                scPriceText.setText("会员价¥" + goodMemberPrice);
                // ORs the strike-through bit into the existing paint flags, so any other flags
                // stay set.
                scPriceText.getPaint().setFlags(scPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                // This is a string comparison, so "0" or "0.00" fall to the buy-price branch.
                // goodBuyPrice must be non-null whenever isSingleBuy is false.
                if (goodBuyPrice.equals("0.0")) {
                    goodsNameText.setText("我正在" + goodMemberPrice + "元领" + goodName);
                    if (!TextUtils.isEmpty(App.getInstance().getUserName()) && App.getInstance().getUserName().length() > 8)
                        userNameText.setText(App.getInstance().getUserName().substring(0, 8) + "...");
                    else
                        userNameText.setText(App.getInstance().getUserName());
                    youtaoPriceText.setText(goodMemberPrice);
                    scPriceText.setText("市场价¥" + goodMarketPrice);
                    scPriceText.getPaint().setFlags(scPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                } else {
                    goodsNameText.setText("我正在" + goodBuyPrice + "元领" + goodName);
                    // This branch truncates only above 9 characters, so a 9-character name appears
                    // in full. Longer names are still cut to 8 plus "...".
                    if (!TextUtils.isEmpty(App.getInstance().getUserName()) && App.getInstance().getUserName().length() > 9)
                        userNameText.setText(App.getInstance().getUserName().substring(0, 8) + "...");
                    else
                        userNameText.setText(App.getInstance().getUserName());
                    youtaoPriceText.setText(goodBuyPrice);
                    scPriceText.setText("市场价¥" + goodMarketPrice);
                    scPriceText.getPaint().setFlags(scPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
            }

        } else if (shareType == 1) {
            goodsNameText.setText("【抢不中不要钱】我在示例商城" + goodTeamBuyPrice + "元抢" + goodName);

            if (!TextUtils.isEmpty(App.getInstance().getUserName()) && App.getInstance().getUserName().length() > 8)
                userNameText.setText(App.getInstance().getUserName().substring(0, 8) + "...");
            else
                userNameText.setText(App.getInstance().getUserName());
            youtaoPriceText.setText(goodTeamBuyPrice);
            scPriceText.setText("市场价¥" + goodMarketPrice);
            scPriceText.getPaint().setFlags(scPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            goodsNameText.setText("【成团人人有份】我在示例商城" + goodTeamBuyPrice + "元抢" + goodName);
            if (!TextUtils.isEmpty(App.getInstance().getUserName()) && App.getInstance().getUserName().length() > 8)
                userNameText.setText(App.getInstance().getUserName().substring(0, 8) + "...");
            else
                userNameText.setText(App.getInstance().getUserName());
            youtaoPriceText.setText(goodTeamBuyPrice);
            scPriceText.setText("市场价¥" + goodMarketPrice);
            scPriceText.getPaint().setFlags(scPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // shareType 0 encodes shareUrl locally; every other value loads weixinShareUrl as an image
        // into qrCodeImage.
        if(shareType==0){
            loadQrCode(shareUrl);
        }else {
            Glide.with(this).load(weixinShareUrl).into(qrCodeImage);

        }

    }

    /**
     * Encodes content into a black QR bitmap 165 dp wide on the io scheduler and sets it on
     * qrCodeImage on the main thread. An exception thrown while encoding arrives in onError, which
     * shows a toast instead.
     */
    private void loadQrCode(final String content) {
        Observable.create(new Observable.OnSubscribe<Bitmap>() {
            @Override
            public void call(Subscriber<? super Bitmap> subscriber) {
                subscriber.onNext(QRCodeEncoder.syncEncodeQRCode(content, StringUtils.dp2px(165f), Color.BLACK));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Bitmap>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                ToastUtils.showToast(YorFShareActivity.this, "生成二维码失败，请重试");
            }

            @Override
            public void onNext(Bitmap bitmap) {
                qrCodeImage.setImageBitmap(bitmap);
            }
        });
    }


    /**
     * For type 2, and for other types when shareType is 3, content is encoded into qrCodeImage
     * first. The card is captured and shared only once that bitmap is set, so the QR is on the
     * image. Other cases capture the card as it stands.
     */
    private void shareOrQrCode(int type, final String content) {


        switch (type) {
            case 2:
                Observable.create(new Observable.OnSubscribe<Bitmap>() {
                    @Override
                    public void call(Subscriber<? super Bitmap> subscriber) {
                        subscriber.onNext(QRCodeEncoder.syncEncodeQRCode(content, StringUtils.dp2px(165f), Color.BLACK));
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Bitmap>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(YorFShareActivity.this, "生成二维码失败，请重试");
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        qrCodeImage.setImageBitmap(bitmap);
                        sharePicPath = captureShareImage();
                        compressAndShare(type, sharePicPath);
                    }
                });

                break;

            default:
                if(shareType==3){
                    Observable.create(new Observable.OnSubscribe<Bitmap>() {
                        @Override
                        public void call(Subscriber<? super Bitmap> subscriber) {
                            subscriber.onNext(QRCodeEncoder.syncEncodeQRCode(content, StringUtils.dp2px(165f), Color.BLACK));
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Bitmap>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            ToastUtils.showToast(YorFShareActivity.this, "生成二维码失败，请重试");
                        }

                        @Override
                        public void onNext(Bitmap bitmap) {
                            qrCodeImage.setImageBitmap(bitmap);
                            sharePicPath = captureShareImage();
                            compressAndShare(type, sharePicPath);
                        }
                    });
                }else {
                    sharePicPath = captureShareImage();
                    compressAndShare(type, sharePicPath);
                }

                break;
        }





    }

    /**
     * Handles only the friend picker's result with RESULT_OK. data must then carry the friend and
     * group lists; either list may be null or empty, in which case it is skipped. The user on
     * App.getInstance() must be set.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == RESULT_OK) {
            ArrayList<User> shareFriends = (ArrayList) data.getSerializableExtra("data_share_friends");
            ArrayList<GroupChat> shareGroups = (ArrayList) data.getSerializableExtra("data_share_groups");
            if (shareFriends != null && shareFriends.size() > 0) {
                for (int i = 0; i < shareFriends.size(); i++) {
                    // The message body is shareUrl, addressed by the friend's userId. The
                    // attributes carry the card's goods text, used as both title and content, plus
                    // the raw goods fields for the receiving chat view.
                    EMMessage message = EMMessage.createTxtSendMessage(shareUrl, shareFriends.get(i).userId);
                    message.setChatType(EMMessage.ChatType.Chat);
                    message.setAttribute("fromNickname", App.getInstance().user.userName);
                    message.setAttribute("fromAvatar", App.getInstance().user.userIcon);
                    message.setAttribute("link", true);
                    message.setAttribute("content", goodsNameText.getText().toString());
                    message.setAttribute("title", goodsNameText.getText().toString());
                    message.setAttribute("img", goodImg);
                    message.setAttribute("url", shareUrl);
                    // "type" is "1" when no order number was passed and "2" otherwise.
                    if(TextUtils.isEmpty(orderNo)){
                        message.setAttribute("type", "1");
                    }else {
                        message.setAttribute("type", "2");
                    }
                    message.setAttribute("promotionId", promotionId);
                    message.setAttribute("goodsId", goodsId);
                    message.setAttribute("teamType", teamType);
                    message.setAttribute("goodname", goodName);
                    message.setAttribute("ImageUrl", goodImg);
                    message.setAttribute("TeamBuyPrice", goodTeamBuyPrice);
                    message.setAttribute("TeamBuyNum", teamBuyNum);
                    message.setAttribute("orderNo", orderNo);
                    EMClient.getInstance().chatManager().sendMessage(message);
                }
            }

            if (shareGroups != null && shareGroups.size() > 0) {
                for (int i = 0; i < shareGroups.size(); i++) {
                    // groupChatId is concatenated with an empty string to turn it into the text id
                    // that createTxtSendMessage expects.
                    EMMessage message = EMMessage.createTxtSendMessage(shareUrl, shareGroups.get(i).groupChatId + "");
                    message.setChatType(EMMessage.ChatType.GroupChat);
                    message.setAttribute("fromNickname", App.getInstance().user.userName);
                    message.setAttribute("fromAvatar", App.getInstance().user.userIcon);
                    message.setAttribute("link", true);
                    message.setAttribute("title", goodsNameText.getText().toString());
                    message.setAttribute("content", goodsNameText.getText().toString());
                    message.setAttribute("url", shareUrl);
                    message.setAttribute("img", goodImg);
                    if(TextUtils.isEmpty(orderNo)){
                        message.setAttribute("type", "1");
                    }else {
                        message.setAttribute("type", "2");
                    }
                    message.setAttribute("promotionId", promotionId);
                    message.setAttribute("goodsId", goodsId);
                    message.setAttribute("teamType", teamType);
                    message.setAttribute("goodname", goodName);
                    message.setAttribute("ImageUrl", goodImg);
                    message.setAttribute("TeamBuyPrice", goodTeamBuyPrice);
                    message.setAttribute("TeamBuyNum", teamBuyNum);
                    message.setAttribute("orderNo", orderNo);
                    EMClient.getInstance().chatManager().sendMessage(message);
                }
            }
            // The toast and finish run even when both lists were empty and nothing was sent.
            ToastUtils.showToast(App.getContext(), "已发送给好友");
            finish();
        }
    }
}
