/*
 * Builds a share screen whose layout and data source depend on the "Type" intent extra, and lets
 * the user send a picture of the visible card to a share platform or to chat contacts. initData
 * reads the extras, initViews finds the views and picks which layout is visible, and then one of
 * three Rx loaders fetches a share URL or QR code into the shared shareUrl field. onClick does
 * nothing until shareUrl is non-empty; it then captures the visible card to a file in
 * shareImagePath, compresses it with Luban and passes it to ShareUtils. onActivityResult sends the
 * same captured image as chat messages to the friends and groups picked in
 * AddOrSelectFriendActivity.
 */
package com.obdenix.uubaoku.module.newmain.activity;

import android.content.Intent;
import android.graphics.Bitmap;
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
import com.google.zxing.WriterException;
import com.hll.android.utils.StringUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.UuApiService;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.ShareChannels;
import com.obdenix.uubaoku.api.UuApi;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.GroupChat;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.User;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.chat.activity.AddOrSelectFriendActivity;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.newmain.model.BigVBeeInviteBean;
import com.obdenix.uubaoku.module.newmain.model.SpreadShareInfo;
import com.obdenix.uubaoku.module.newmain.view.GlideCircleTransform;
import com.obdenix.uubaoku.module.order.item.RoundedCornersTransformation;
import com.obdenix.uubaoku.util.ImageUtil;
import com.obdenix.uubaoku.util.QrCodeUtil;
import com.obdenix.uubaoku.util.ShareUtils;
import com.obdenix.uubaoku.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
「 分销分享界面：分享 」
 */
public class GeneralizeShareActivity extends BaseActivity implements View.OnClickListener {

    protected TextView weixinButton;
    protected TextView quanButton;
    protected TextView qqButton;
    @BindView(R.id.lay_dismiss)
    LinearLayout lay_dismiss;
    @BindView(R.id.lay_imgcode)
    LinearLayout lay_imgcode;
    protected ImageView titleImg;
    protected ImageView faceImg;
    protected TextView sfText;
    protected TextView messageText;
    protected ImageView qrImg;
    protected RelativeLayout relative;//截图范围
    @BindView(R.id.rel)
    RelativeLayout rel;
    protected ImageView dvfQrImg;
    protected LinearLayout dvfLayout;
    @BindView(R.id.tet_phone)
    TextView tet_phone;
    @BindView(R.id.tet_share)
    TextView tet_share;
    @BindView(R.id.tet_username)
    TextView tet_username;
    @BindView(R.id.img_dav)
    ImageView img_dav;
    @BindView(R.id.tet_w)
    TextView tet_w;
    @BindView(R.id.generalizeshare_text_qq)
    TextView generalizeshare_text_qq;
    private String faceUrl;
    /**
     * Stays empty until a loader succeeds, or until type "4" copies svipType into it; onClick uses
     * emptiness as its "not ready yet" check.
     */
    private String shareUrl = "";//分享链接
    private String shareType = "";
    /**
     * The "1" default is overwritten in initData by the extra, which may be null; type "2" uses it
     * to pick a background and as an API argument, and type "4" treats it as an image URL.
     */
    private String svipType = "1";
    /**
     * Written by onClick before every share and read again in onActivityResult, so chat messages
     * carry the uncompressed capture rather than the Luban output.
     */
    private String shareImagePath; // 分享图片路径

    /**
     * Serves type "3" through loadShareCode; spreadApi comes from the same factory method and
     * serves type "1".
     */
    UuApi generalizeApi = ServiceFactory.getShopApi();

    /**
     * Serves type "2" through loadInviteQrCode.
     */
    private UuApiService userApi = ServiceFactory.getMainApi();

    private final UuApi spreadApi = ServiceFactory.getShopApi();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_generalizeshare_layout;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Read before initViews, which loads this avatar URL into faceImg.
        faceUrl = App.getInstance().getFaceImg();
        Intent intent = getIntent();
        shareType = intent.getStringExtra("Type");
        svipType=intent.getStringExtra("svipType");
        if (StringUtils.isEmpty(shareType))
            shareType = "";
        // Must run before the loaders, because their callbacks write into views that initViews
        // looks up, such as qrImg and dvfQrImg.
        initViews();
        // Type "4" has no loader here; its shareUrl is set inside initViews. Any other value loads
        // nothing, so sharing stays blocked.
        if("1".equals(shareType)){
            titleImg.setVisibility(View.VISIBLE);
            loadSpreadQrCode();
        } else if ("2".equals(shareType)) {
            loadInviteQrCode();
        }else if ("3".equals(shareType)){
            titleImg.setVisibility(View.VISIBLE);
            loadShareCode();
            // Type "3" hides the qqButton share option and shows tet_w.
            qqButton.setVisibility(View.GONE);
            tet_w.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onClick(View v) {
        if (StringUtils.isEmpty(shareUrl)) {
            ToastUtils.showToast(this, "");
            return;
        }
        if("1".equals(shareType)){
            // The captured view depends on the type: "1" and "3" capture relative, "2" captures
            // dvfLayout, and "4" captures only the img_dav picture. An unknown type keeps the
            // previous path.
            shareImagePath = getViewImagePath(relative);
        } else if ("2".equals(shareType)) {
            shareImagePath = getViewImagePath(dvfLayout);
        }else if ("3".equals(shareType)){
            shareImagePath=getViewImagePath(relative);
        }else if("4".equals(shareType)){
            if (img_dav != null) shareImagePath = getViewImagePath(img_dav);
        }
        // The first argument is an index into ShareChannels.shareSdkNames: the weixin button uses
        // 0, quan uses 3 and qq uses 2.
        if (v.getId() == R.id.generalizeshare_text_weixin) {
            shareToPlatform(0, shareImagePath);
        } else if (v.getId() == R.id.generalizeshare_text_quan) {
            shareToPlatform(3,shareImagePath);
        } else if (v.getId() == R.id.generalizeshare_text_qq) {
            if ("2".equals(shareType)) {
                // For type "2" this goes through showQrImage, which draws shareUrl into dvfQrImg
                // and then calls shareToPlatform(2, shareImagePath) itself.
                showQrImage(shareUrl);
            } else {
                shareToPlatform(2, shareImagePath);
            }
        } else if (v.getId() == R.id.generalizeshare_relative) {
            finish();
        }
    }

    /**
     * Type "3" loader. The progress dialog is hidden on completion, on error and in the handler,
     * so whichever runs first dismisses it.
     */
    private void loadShareCode() {
        showDialog();
        generalizeApi.getSpreadShareUrl(App.getInstance().getCurrentUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        hideDialog();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleShareCodeResponse((ResponseModel<String>) o);
                    }

                    public void handleShareCodeResponse(ResponseModel<String> response) {
                        hideDialog();
                        // A codeStatus of 1 means success; any other value shows the server
                        // message and leaves shareUrl empty.
                        if (response.getCodeStatus() != 1) {
                            ToastUtils.showToast(getApplicationContext(), response.getMessage());
                            return;
                        }
                        // Here data is an image URL: it is loaded as the QR picture and is also
                        // kept as the share URL.
                        Glide.with(GeneralizeShareActivity.this).load(response.data).error(R.drawable.img_goodszanwei_z).into(qrImg);
                        shareUrl = response.data;
                        sfText.setText(App.getInstance().getUserName());
                    }
                });
    }


    private void initViews() {
        if (!TextUtils.isEmpty(App.getInstance().getUserName())) {
            tet_username.setText(App.getInstance().getUserName());
        } else {
            tet_username.setText("");
        }
        // Masks the middle of the mobile number by keeping the first three characters and
        // everything from index 7 on; for example "12345678901" becomes "123****8901".
        tet_phone.setText(App.getInstance().user.mobile.substring(0, 3) + "****" + App.getInstance().user.mobile.substring(7, App.getInstance().user.mobile.length()));
        weixinButton = (TextView) findViewById(R.id.generalizeshare_text_weixin);
        weixinButton.setOnClickListener(this);
        quanButton = (TextView) findViewById(R.id.generalizeshare_text_quan);
        quanButton.setOnClickListener(this);
        qqButton = (TextView) findViewById(R.id.generalizeshare_text_qq);
        qqButton.setOnClickListener(this);
        titleImg = (ImageView) findViewById(R.id.generalizeshare_img_title);
        faceImg = (ImageView) findViewById(R.id.generalizeshare_img_face);
        sfText = (TextView) findViewById(R.id.generalizeshare_text_sf);
        messageText = (TextView) findViewById(R.id.generalizeshare_text_message);
        qrImg = (ImageView) findViewById(R.id.generalizeshare_img_ewm);
        relative = (RelativeLayout) findViewById(R.id.generalizeshare_relative);
        dvfQrImg = (ImageView) findViewById(R.id.generalizeshare_img_dvfewm);
        dvfLayout = (LinearLayout) findViewById(R.id.generalizeshare_relative_dvf);
        relative.setOnClickListener(this);
        // With no avatar URL, faceImg keeps whatever its layout gives it.
        if (!StringUtils.isEmpty(faceUrl)) {
            Glide.with(this).load(faceUrl).bitmapTransform(new GlideCircleTransform(GeneralizeShareActivity.this)).error(R.drawable.img_touxiang_zanwei).into(faceImg);
        }
        // Each type shows either the relative card or the dvfLayout card; rel is shown only with
        // the relative card.
        if ("1".equals(shareType)) {// 分销
            relative.setVisibility(View.VISIBLE);
            dvfLayout.setVisibility(View.GONE);
            rel.setVisibility(View.VISIBLE);


        } else if ("2".equals(shareType)) {// 大V分销
            relative.setVisibility(View.GONE);
            dvfLayout.setVisibility(View.VISIBLE);
            rel.setVisibility(View.GONE);
            generalizeshare_text_qq.setVisibility(View.GONE);
            lay_imgcode.setVisibility(View.VISIBLE);
            // svipType "1" selects the 399 background and "2" the 199 background; any other value,
            // null included, selects the 1000 background.
            if ("1".equals(svipType)) {
                ImageUtil.loadBackground(this, AppConfig.img_path + "img_dav_share399.png", dvfLayout);

            } else if ("2".equals(svipType)) {
                ImageUtil.loadBackground(this, AppConfig.img_path + "img_dav_share199.png", dvfLayout);
            } else {
                ImageUtil.loadBackground(this, AppConfig.img_path + "img_dav_share1000.png", dvfLayout);
            }
        } else if ("3".equals(shareType)) {
            relative.setVisibility(View.VISIBLE);
            dvfLayout.setVisibility(View.GONE);
            rel.setVisibility(View.VISIBLE);
        }else if ("4".equals(shareType)){
            // For type "4" the extra is both the image shown in img_dav and the share URL, so
            // onClick accepts it straight away.
            shareUrl=svipType;
            relative.setVisibility(View.GONE);
            dvfLayout.setVisibility(View.VISIBLE);
            rel.setVisibility(View.GONE);
            generalizeshare_text_qq.setVisibility(View.GONE);
            lay_imgcode.setVisibility(View.GONE);
            // Rounded corners with radius 15 and margin 0 on every corner; on failure the
            // bg_recently_viewed drawable is shown instead.
            Glide.with(GeneralizeShareActivity.this).load(svipType).bitmapTransform(new RoundedCornersTransformation(context, 15, 0, RoundedCornersTransformation.CornerType.ALL)).error(R.drawable.bg_recently_viewed).into(img_dav);

        }
        // rel and lay_dismiss both act as close areas.
        rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lay_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tet_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Draws the view as it is at call time into a bitmap and saves it through ImageUtil, returning
     * the saved file path; the view must already be laid out.
     */
    private String getViewImagePath(View view) {
        return ImageUtil.saveBitmap(this, ImageUtil.captureView(this, view));
    }

    private void shareToPlatform(final int platform, String path) {
        // Luban leaves files under 100 KB as they are and writes compressed copies into
        // getSavePath(); the listener runs when that work ends.
        Luban.with(this).load(path).ignoreBy(100).setTargetDir(getSavePath()).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                // Index 1 opens the friend picker with type 2 and request code 1, which
                // onActivityResult handles; every other index shares the compressed file and
                // closes the screen.
                if (platform == 1) {//指定一个分享到好友
                    Intent intent = new Intent(App.getContext(), AddOrSelectFriendActivity.class);
                    intent.putExtra("type", 2);
                    startActivityForResult(intent, 1);
                } else {
                    ShareUtils.shareImageToPlatform(App.getContext(), ShareChannels.shareSdkNames[platform], file.getAbsolutePath());
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure the screen stays open, so the user can tap a share button again.
                ToastUtils.showToast(App.getContext(), "分享失败，请重试");
            }
        }).launch();

    }

    private String getSavePath() {
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";

        File file = new File(path);
        // mkdirs returns false when the folder already exists, so the same path is returned either
        // way.
        if (file.mkdirs()) {
            return path;
        }

        return path;
    }

    protected void showQrImage(String url) {
        try {
            // Encodes the URL as an 800-pixel QR bitmap. On a WriterException the error is only
            // logged and no view changes.
            Bitmap qrBitmap = QrCodeUtil.createQrCode(url, 800);
            if ("1".equals(shareType)) {
                qrImg.setImageBitmap(qrBitmap);
            } else if ("2".equals(shareType)) {
                // For type "2" the QR code is drawn and the share starts in the same step, using
                // the path captured earlier in onClick.
                dvfQrImg.setImageBitmap(qrBitmap);
                shareToPlatform(2, shareImagePath);
            }else if ("3".equals(shareType)){
                qrImg.setImageBitmap(qrBitmap);
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the startActivityForResult call in shareToPlatform; a cancelled
        // picker does nothing.
        if (requestCode == 1) {//指定分享
            if (resultCode == RESULT_OK) {
                ArrayList<User> users = (ArrayList<User>) data.getSerializableExtra("data_share_friends");
                ArrayList<GroupChat> gp = (ArrayList<GroupChat>) data.getSerializableExtra("data_share_groups");
                if (users != null && users.size() > 0) {
                    for (int i = 0; i < users.size(); i++) {
                        // Each friend gets a one-to-one image message addressed by userId and
                        // tagged with the sender's nickname and avatar.
                        EMMessage msg = EMMessage.createImageSendMessage(shareImagePath, false, users.get(i).userId);
                        msg.setChatType(EMMessage.ChatType.Chat);
                        msg.setAttribute("fromNickname", App.getInstance().user.userName);
                        msg.setAttribute("fromAvatar", App.getInstance().user.userIcon);
                        EMClient.getInstance().chatManager().sendMessage(msg);
                    }
                }
                if (gp != null && gp.size() > 0) {
                    for (int i = 0; i < gp.size(); i++) {
                        // Groups are addressed by groupChatId turned into a string and sent as
                        // GroupChat messages.
                        EMMessage msg = EMMessage.createImageSendMessage(shareImagePath, false, gp.get(i).groupChatId + "");
                        msg.setChatType(EMMessage.ChatType.GroupChat);
                        msg.setAttribute("fromNickname", App.getInstance().user.userName);
                        msg.setAttribute("fromAvatar", App.getInstance().user.userIcon);
                        EMClient.getInstance().chatManager().sendMessage(msg);
                    }
                }
                // Shown and followed by finish whenever the result is OK, even if both lists are
                // empty or null.
                ToastUtils.showToast(App.getContext(), "已发送给好友");
                finish();
            }
        }
    }

    private void loadInviteQrCode() {
        // Type "2" loader; unlike loadShareCode it shows no progress dialog.
        userApi.getSvipShareUrl( App.getInstance().getCurrentUserId(),svipType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        // 不做处理
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(GeneralizeShareActivity.this, "网络加载出错了,请重新获取二维码");
                    }

                    @Override
                    public void onNext(Object o) {
                        handleInviteResponse((ResponseModel<BigVBeeInviteBean>) o);
                    }

                    public void handleInviteResponse(ResponseModel<BigVBeeInviteBean> response) {
                        if (response.getCodeStatus() == 1) {
                            // The share URL and the QR picture come from separate fields; the
                            // picture is loaded from its URL and is not drawn locally.
                            shareUrl = response.data.getShareUrl();
                            Glide.with(context).load(response.data.getWechatQrCode()).into(dvfQrImg);
                        } else {
                            ToastUtils.showToast(GeneralizeShareActivity.this, response.getMessage() + "");
                        }
                    }
                });
    }

    private void loadSpreadQrCode() {
        // Type "1" loader; the user id is turned into a string by concatenating it with "".
        spreadApi.getSpreadShareInfo("" + App.getInstance().getCurrentUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(GeneralizeShareActivity.this, "网络加载出错了！");
                    }

                    @Override
                    public void onNext(Object o) {
                        handleSpreadResponse((ResponseModel<SpreadShareInfo>) o);
                    }

                    public void handleSpreadResponse(ResponseModel<SpreadShareInfo> response) {
                        if (response.getCodeStatus() == 1) {
                            shareUrl = response.data.getShareUrl();
                            // The QR code is drawn on the device from the returned URL into qrImg.
                            showQrImage(shareUrl);
                        } else {
                            ToastUtils.showToast(getApplicationContext(), response.getMessage());
                        }
                    }
                });
    }


}
