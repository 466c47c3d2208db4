/*
 * Scans QR codes from the camera or from a gallery image and sends each decoded string to a
 * matching screen or server lookup. initData sets up a ten-second hint timer on a main-thread
 * Handler, loads a beep sound, binds the views and limits decoding to QR codes. It then asks for
 * camera access before the preview starts. onScanQRCodeSuccess lowercases the text and tests it
 * against an ordered chain of substring patterns. Each match starts an activity, posts a
 * LabelHolder event to a running catering screen, or calls an Rx API helper whose status code
 * picks the next screen. lastResult keeps the original-case text for values that must keep their
 * case.
 */
package com.obdenix.uubaoku.module.base.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tbruyelle.rxpermissions.RxPermissions;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hll.android.utils.StringUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApi;
import com.obdenix.uubaoku.holder.LabelHolder;
import com.obdenix.uubaoku.listener.ConfirmCallback;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.base.view.WarnPopup;
import com.obdenix.uubaoku.module.catering.manager.ActivityStack;
import com.obdenix.uubaoku.module.catering.activity.CateringActivity;
import com.obdenix.uubaoku.module.catering.activity.CateringConfirmActivity;
import com.obdenix.uubaoku.module.catering.activity.CateringSpecialGoodActivity;
import com.obdenix.uubaoku.module.chat.activity.EaVideoPlayActivity;
import com.obdenix.uubaoku.module.chat.activity.GroupChatScanDetailActivity;
import com.obdenix.uubaoku.module.chat.activity.NearbyFriendActivity;
import com.obdenix.uubaoku.module.group.activity.TjGoodsDetailActivity;
import com.obdenix.uubaoku.module.livestream.activity.LiveStreamPlayingActivity;
import com.obdenix.uubaoku.module.my.activity.RealNameCertificationActivity;
import com.obdenix.uubaoku.module.newmain.activity.GeneralizeAudit;
import com.obdenix.uubaoku.module.newmain.model.NavInfoBean;
import com.obdenix.uubaoku.module.newmain.model.ScanCodePayBean;
import com.obdenix.uubaoku.module.order.activity.ScanCodePayment;
import com.obdenix.uubaoku.module.recommend.model.APPShopNavInfoBean;
import com.obdenix.uubaoku.module.settingmanger.activity.FirstBoundBankCardActivity;
import com.obdenix.uubaoku.module.settingmanger.activity.RealNameGerenActivity;
import com.obdenix.uubaoku.module.settingmanger.activity.TwoBoundBankCardActivity;
import com.obdenix.uubaoku.module.xiukeshop.activity.ShowerShopXinxiActivity;
import com.obdenix.uubaoku.module.xiukeshop.activity.XiukeServiceApkActivity;
import com.obdenix.uubaoku.module.xiukeshop.activity.XiukeUpdateCheckActivity;
import com.obdenix.uubaoku.module.xiukeshop.activity.XiukeZiliaoShiliAcitivty;
import com.obdenix.uubaoku.module.xiukeshop.model.GetXiuChangmaBean;
import com.obdenix.uubaoku.module.xiukeshop.model.ShowkerFanshenBean;
import com.obdenix.uubaoku.navigation.LoginChecker;
import com.obdenix.uubaoku.navigation.Navigator;
import com.obdenix.uubaoku.observable.BasicSubscriber;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.LogUtil;
import com.obdenix.uubaoku.util.ToastUtils;
import com.obdenix.uubaoku.util.UrlUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as the click listener for the close, album and flashlight controls, and as the ZXingView
 * delegate that receives decoded text and camera-open failures.
 */
public class ScanActivity extends BaseActivity implements View.OnClickListener, QRCodeView.Delegate {


    /**
     * These views are looked up by id in initViews. scanTagView shows the timeout hint, and
     * titleView is also used to post the permission dialog.
     */
    protected TextView titleView, confirmView, scanTagView, flashlightText;
    protected LinearLayout closeLayout, setLayout, flashlightLayout;
    protected ImageView flashlightImage;
    /**
     * Bound to the main looper so the hint text can be changed from the delayed callback; it must
     * be cleared in onDestroy.
     */
    private Handler mainHandler;
    /**
     * Sends one empty message to mainHandler when it fires. It is posted ten seconds after start
     * and posted again after each decode.
     */
    private Runnable timeoutRunnable;
    private SoundPool soundPool;
    /**
     * Id returned by soundPool.load and played on every successful decode.
     */
    private int beepSoundId;

    @BindView(R.id.zxingView)
    ZXingView zxingView;

    /**
     * Passed to GalleryFinal and checked again in galleryCallback, so only results from this
     * request are decoded.
     */
    private final int requestCode = 1001;
    /**
     * Local record of the torch state; onClick reads it to decide whether to open or close the
     * flashlight, then flips it.
     */
    private boolean flashlightOn = false;
    /**
     * The latest decoded text in its original case. Matching uses a lowercased copy, but codes,
     * user ids and URLs that must keep their case are taken from this field.
     */
    private String lastResult = "";
    private final UuApi shopApi = ServiceFactory.getShopApi();

    /**
     * Created only when camera access is permanently denied, inside showCameraPermissionDialog.
     */
    private WarnPopup permissionDialog;


    @Override
    protected void initData(Bundle bundle) {
        // Dark status-bar icons for this screen; onDestroy resets them.
        ActivityUtil.setStatusBarDarkFont(this, true);
        // 初始化主线程Handler
        mainHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // The message content is ignored; any message delivered here replaces the hint
                // with the not-found prompt.
                super.handleMessage(msg);
                scanTagView.setText("未获取到二维码\n请对准二维码/条码，耐心等待");
            }
        };
        timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                mainHandler.sendEmptyMessage(1);
            }
        };
        // After ten seconds the hint switches to the not-found prompt. Each successful decode
        // removes the pending callback and posts it again, which restarts the count.
        mainHandler.postDelayed(timeoutRunnable, 10000);
        // 初始化音频池
        initSoundPool();

        // Must run before the permission callback, because showCameraPermissionDialog posts
        // through titleView and the timeout writes to scanTagView.
        initViews();
        zxingView.setDelegate(this);
        // Restricts decoding to QR codes, so ordinary barcodes in view produce no callback.
        zxingView.setType(BarcodeType.ONLY_QR_CODE, null);


        // requestEach emits one result for the single camera permission. If granted, the preview
        // starts. If denied while the system would still show a rationale, the screen closes. If
        // denied permanently, a dialog offers the app settings page.
        RxPermissions.getInstance(ScanActivity.this).requestEach(Manifest.permission.CAMERA).subscribe(permission -> {
            if (permission.granted) {
                // Stops any preview and decoding begun in onStart before access was granted, then
                // opens the camera again with the scan frame and decoding active.
                zxingView.stopSpot();
                zxingView.stopCamera();
                zxingView.startCamera();
                zxingView.showScanRect();
                zxingView.startSpot();

            } else if (permission.shouldShowRequestPermissionRationale) {
                finish();
            } else {
                showCameraPermissionDialog();
            }

        });
    }

    // 初始化SoundPool
    private void initSoundPool() {
        // 创建SoundPool，最多同时播放1个音频
        soundPool = new SoundPool(1, 1, 5);
        // 加载音频资源（res/raw/saoyisao）
        // 参数：context, 音频资源id, 优先级
        beepSoundId = soundPool.load(this, R.raw.saoyisao, 1);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_scan;
    }

    /**
     * Starts the preview, frame and decoding each time the screen becomes visible. This pairs with
     * onStop, which only stops the camera.
     */
    @Override
    protected void onStart() {
        super.onStart();
        zxingView.startCamera();
        zxingView.showScanRect();
        zxingView.startSpot();
    }

    @Override
    protected void onStop() {
        super.onStop();
        zxingView.stopCamera();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    public void onScanQRCodeSuccess(String rawResult) {
        soundPool.play(beepSoundId, 1, 1, 0, 0, 1);

        // 2. 异常处理
        if (StringUtils.isEmpty(rawResult)) {
            ToastUtils.showToast(App.getContext(), "不支持的二维码数据");
            finish();
            return;
        }
        // The original text is saved for case-sensitive extraction, and a lowercased copy is used
        // for all pattern tests. stopSpot halts further decoding so the same code does not trigger
        // a second dispatch while a request or screen change is pending.
        lastResult = rawResult;
        String result = rawResult.toLowerCase();
        zxingView.stopSpot();
        mainHandler.removeCallbacksAndMessages(null);
        mainHandler.postDelayed(timeoutRunnable, 10000);
        // 4. 解析二维码
        LogUtil.logVerbose("result:" + result);
        // 4.1 HTTP链接
        if (result.startsWith("http://") || result.startsWith("https://")) {
            if (result.contains("m.shop.example/xiukeshop/pay/")) { //商家现金核销
                // The case-insensitive split runs on lastResult, so the pay code keeps its case.
                // For example, ".../XiukeShop/Pay/AbC12" yields "AbC12".
                String code = lastResult.split("(?i)xiukeshop/pay\\/")[1];
                requestPayCodeInfo(code, result);
            } else if (result.contains("dc.shop.example/qucan/checkorder/")) {//商家核销下载
                ToastUtils.showToast(App.getContext(), "请下载商户端app进行操作");
                ScanActivity.this.startActivity(new Intent(ScanActivity.this, XiukeServiceApkActivity.class));
                this.finish();
            } else if (result.contains("shop/pay/")) {
                // Any other "shop/pay/" link uses the text after that segment, in original case,
                // as the pay code.
                String[] codes = lastResult.split("(?i)shop\\/pay\\/");
                String code = codes[1]; //定格支付，商品付款专用二维码
                requestPayCodeInfo(code, result);
            } else if (result.contains("xiaochengxu/diancan/team?teambuyid")) {
                // Opens the order confirmation with the team-buy id read from the query by
                // UrlUtils; the last two arguments are fixed.
                CateringConfirmActivity.start(this, UrlUtils.getParamValue(result), "", "0");
                this.finish();
            } else if (result.contains("diancan")) {
                String xiukeId = "", laber = "";
                String[] split = result.split("/");
                Intent i = new Intent(ScanActivity.this, CateringActivity.class);
                int type = -1;
                // If a CateringActivity is already alive, no second one is opened. Instead, the
                // last path segment is posted as a new seat label for the running screen to pick
                // up.
                if (!isCateringRunning()) {
                    if (split.length == 8) {
                        xiukeId = split[split.length - 3];
                        laber = split[split.length - 1];
                        type = 0;
                    } else if (split.length == 7) {
                        xiukeId = split[split.length - 2];
                        type = 1;
                    }
                    i.putExtra("type", type);
                    i.putExtra("xiukeId", xiukeId);
                    i.putExtra("seatNo", laber);
                    startActivity(i);
                    this.finish();
                } else {
                    laber = split[split.length - 1];
                    EventBus.getDefault().post(new LabelHolder(laber));
                    this.finish();
                }
            } else if (result.contains("qchome")) {
                String xiukeId = "", laber = "";
                int type = -1;
                String[] split = result.split("/");
                // Here the seat label and shop id come from the first and second query parameters,
                // not from path segments.
                laber = UrlUtils.getFirstParamValue(result);
                xiukeId = UrlUtils.getSecondParamValue(result);

                Intent i = new Intent(ScanActivity.this, CateringActivity.class);
                // Follows the same rule as the diancan branch: open a new ordering screen with
                // type 0, or post the label to the one already running.
                if (!isCateringRunning()) {

                    type = 0;
                    i.putExtra("type", type);
                    i.putExtra("xiukeId", xiukeId);
                    i.putExtra("seatNo", laber);
                    startActivity(i);
                    this.finish();
                } else {
                    EventBus.getDefault().post(new LabelHolder(laber));
                    this.finish();
                }
            } else if (result.contains("m.shop.example/xiuke/tuiguang/")) {
                // Promotion links open the service-app page without closing the scanner.
                startActivity(new Intent(ScanActivity.this, XiukeServiceApkActivity.class));
            } else if (result.contains("m.shop.example/xiuke/peifutuiguang/")) {
                startActivity(new Intent(ScanActivity.this, XiukeServiceApkActivity.class));
            } else if (
                    (lastResult.contains("/SignInHongBao/Index") && lastResult.contains("parentid=")) ||
                            (lastResult.contains("/signinhongbao/index") && lastResult.contains("parentid=")
                            )) {
                String replace = lastResult.split("parentid=")[1].replace("{", "").replace("}", "");
                Intent intent = new Intent(ScanActivity.this, NearbyFriendActivity.class);
                intent.putExtra("source", "Sao");
                intent.putExtra("userId", replace + "");
                LoginChecker.startIfLoggedIn(ScanActivity.this, intent);
                this.finish();
            } else if (result.contains("xiuke/peifutuiguang")) {
                String IsAuthenticate = "3";

                // Passes "1" when the current user is authenticated and "3" otherwise. TYPE is
                // fixed at 3.
                IsAuthenticate = App.getInstance().user.IsAuthenticate == 1 ? "1" : "3";

                Intent intent = new Intent(this, RealNameCertificationActivity.class);

                intent.putExtra("TYPE", 3);

                intent.putExtra("Type", IsAuthenticate);

                LoginChecker.startIfLoggedIn(ScanActivity.this, intent);
                this.finish();
            } else if (result.contains("daodian/checkorder")) {
                startActivity(new Intent(ScanActivity.this, XiukeServiceApkActivity.class));
            } else if (result.contains("DaoDian/CheckOrder")) {
                startActivity(new Intent(ScanActivity.this, XiukeServiceApkActivity.class));
            } else if (result.contains("product/info")) {
                // With a query, the goods id is the text after the first "id=" up to the next "&";
                // "…/product/info?id=88&x=1" gives "88". Without a query, the id is everything
                // after "product/info/".
                if (result.contains("id=")) {
                    String[] a = result.split("id=");
                    if (a[1] != null) {
                        String[] b = a[1].split("&");
                        UUGoods uuGoods = new UUGoods();
                        uuGoods.GoodsId = b[0];
                        Navigator.openGoodsDetail(uuGoods);
                        this.finish();
                    }
                } else {
                    String[] a = result.split("product/info/");
                    if (a[1] != null) {

                        UUGoods uuGoods = new UUGoods();
                        uuGoods.GoodsId = a[1];
                        Navigator.openGoodsDetail(uuGoods);

                    }
                    this.finish();
                }
            } else if (result.contains("xiukeshop/xiukespreadgifts/")) {
                // Everything after "spreadid=", including any later parameters, is sent to the
                // server as the gift code.
                String[] a = result.split("spreadid=");
                if (a[1] != null) {
                    handleSpreadGift(a[1]);
                }
            } else if (result.contains("index?sharexiukeid")) {
                String[] a = result.split("sharexiukeid=");
                if (a[1] != null) {
                    handleSpreadGift(a[1]);
                }
            } else if ((result.contains("/mall/index/") || (result.contains("/mall/shopindex/"))) && result.contains("shareuserid=")) {
                // The shop id sits between "index/" and "?shareuserid". For
                // "…/mall/shopindex/57?shareuserid=9", splitting on "index/" leaves
                // "57?shareuserid=9", and the second split leaves "57". The scanner is not closed
                // here.
                String[] a = result.split("index\\/");
                if (a[1] != null) {
                    String[] c = a[1].split("\\?shareuserid");
                    if (!TextUtils.isEmpty(c[0])) {
                        loadShopNavigation(c[0]);
                    }
                }
            } else if (result.contains("tuangou/tuandetail/")) {
                String[] a = result.split("tuangou\\/tuandetail\\/");
                if (a[1] != null) {
                    String[] b = a[1].split("shareuserid");
                    // Drops the character just before "shareuserid", the separator.
                    // "…/tuandetail/321?shareuserid=4" gives "321?", which becomes "321".
                    String tuanId = b[0].substring(0, b[0].length() - 1);
                    CateringConfirmActivity.start(this, tuanId, "", "0");
                    this.finish();
                }
            } else if (result.contains("tejia?xiukeid")) { //商家秒杀
                // Expects xiukeid before goodsid. "tejia?xiukeid=5&goodsid=9" yields the shop "5"
                // and the goods "9".
                String[] a = result.split("xiukeid=")[1].split("&goodsid=");
                Intent intent = new Intent(ScanActivity.this, CateringSpecialGoodActivity.class);
                intent.putExtra("xiukeid", a[0]);
                intent.putExtra("goodsid", a[1]);
                startActivity(intent);
                this.finish();
            } else if (result.contains("m.shop.example/teambuy/info")) { //团购详情
                // Expects id as the first parameter and promotionid as the second.
                // "…info?id=7&promotionid=3" yields goods "7" and promotion "3".
                String[] a = result.split("&");
                String goodsId = a[0].split("id=")[1];
                String promotionId = a[1].split("promotionid=")[1];
                Intent intent = new Intent(ScanActivity.this, TjGoodsDetailActivity.class);
                intent.putExtra("promotionId", promotionId + "");
                intent.putExtra("goodsId", goodsId + "");
                intent.putExtra("teamType", "1");
                startActivity(intent);
                this.finish();
            } else if (result.contains("gid=")) {
                // Group-chat codes carry the group id after "gid=", optionally followed by
                // "/inviteduserid=". "gid=12/inviteduserid=34" gives group "12" and inviter "34".
                // Without an inviter, the current user id is used. Logged-out users are sent to
                // login, and the scanner closes either way.
                String[] a = result.split("gid=");
                String g_id = a[1];
                String userid = null;
                if (g_id.contains("inviteduserid")) {
                    g_id = g_id.split("/inviteduserid=")[0];
                    userid = a[1].split("/inviteduserid=")[1];
                } else {
                    userid = App.getInstance().getCurrentUserId();
                }
                if (App.getInstance().getCurrentUserId() == null) {
                    LoginChecker.startOneLoginIfLoggedOut(this);

                } else {
                    startActivity(new Intent(ScanActivity.this, GroupChatScanDetailActivity.class).putExtra("id", g_id)
                            .putExtra("user_id", userid));

                }
                this.finish();
            } else if (result.contains("live/livedetail") && result.contains("roomid=")) {
                // A live room can only be opened after logging in to the chat client with the
                // current user id. On success, groups and conversations are loaded and the room id
                // after "roomid=" is opened. On error nothing happens and the scanner stays open.
                // If the client is not ready, initEaseMob is called and no room is opened from
                // this scan.
                if (App.getInstance().getCurrentUserId() == null) {
                    LoginChecker.startOneLoginIfLoggedOut(this);
                    this.finish();
                } else {
                    if (EMClient.getInstance() != null && EMClient.getInstance().getContext() != null && EMClient.getInstance().getOptions() != null) {
                        EMClient.getInstance().login(App.getInstance().getCurrentUserId(), "<EASEMOB_PASSWORD>", new EMCallBack() {
                            @Override
                            public void onSuccess() {

                                EMClient.getInstance().groupManager().loadAllGroups();
                                EMClient.getInstance().chatManager().loadAllConversations();

                                String url = result.split("roomid=")[1];
                                Intent intent4 = new Intent(ScanActivity.this, LiveStreamPlayingActivity.class);
                                intent4.putExtra("id", url);
                                startActivity(intent4);
                                ScanActivity.this.finish();
                            }

                            @Override
                            public void onError(int code, String error) {

                            }

                            @Override
                            public void onProgress(int progress, String status) {

                            }
                        });


                    } else {
                        initEaseMob();
                    }


                }
            } else if (result.contains("playurl=")) {
                if (App.getInstance().getCurrentUserId() == null) {
                    LoginChecker.startOneLoginIfLoggedOut(this);
                    this.finish();

                } else {
                    // Uses lastResult so the video URL keeps its case. The same URL is passed as
                    // both the local and the remote path.
                    String url = lastResult.split("(?i)playurl=")[1];
                    Intent intent4 = new Intent(ScanActivity.this, EaVideoPlayActivity.class);
                    intent4.putExtra("from", "0");
                    intent4.putExtra("localpath", url);
                    intent4.putExtra("remotepath", url);
                    startActivity(intent4);
                    this.finish();
                }
            } else {
                // Any other web link opens in the in-app browser with its original-case URL.
                Intent mainActivityIntent2 = new Intent(this, WebView_NewActivity.class);
                mainActivityIntent2.putExtra("title", "浏览器");
                mainActivityIntent2.putExtra("url", lastResult);
                startActivity(mainActivityIntent2);
                this.finish();
            }
        } else if (result.contains("zjzyxuserid=")) {
            if (App.getInstance().getCurrentUserId() == null) {
                LoginChecker.startOneLoginIfLoggedOut(this);
            } else {
                String userId = lastResult.split("=")[1];
                if (!TextUtils.isEmpty(userId) && userId.equals(App.getInstance().getCurrentUserId())) {
                    ToastUtils.showToast(this, "不能添加自己！");
                    this.finish();
                    return;
                }
                Intent intent = new Intent(ScanActivity.this, NearbyFriendActivity.class);
                intent.putExtra("source", "Sao");
                intent.putExtra("userId", "" + userId);
                startActivity(intent);
            }
            this.finish();
        } else {
            // Any other non-web text is rejected, and the scanner closes.
            ToastUtils.showToast(this, "无法识别的二维码！");
            this.finish();
        }

    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtils.showToast(this, "打开相机失败,请开启相机权限！");
    }

    /**
     * Asks the server about a scanned pay code for the current user. Status 1 opens payment when
     * IsShopIdBind is 0 and offers binding otherwise. 200001 and 200002 open the audit screen with
     * LodingType "1" and "0". Any other status shows the server message and closes, and a network
     * error closes as well.
     */
    private void requestPayCodeInfo(String shopId, String url) {
        shopApi.getSettleAccountsByShop(shopId, App.getInstance().getCurrentUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<ScanCodePayBean>>() {
                    @Override
                    public void onNext(ResponseModel<ScanCodePayBean> model) {
                        handleResponse(model);
                    }

                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        finish();
                    }

                    // A plain method on the anonymous subscriber, called from onNext, so it runs
                    // on the main thread set by observeOn.
                    public void handleResponse(ResponseModel<ScanCodePayBean> model) {
                        if (model.getCodeStatus() == 1) {
                            if (model.data.getIsShopIdBind() == 0) {
                                Intent intent = new Intent(ScanActivity.this, ScanCodePayment.class);
                                intent.putExtra("shopId", shopId);
                                intent.putExtra("EXTRA_DATA", model.data);
                                startActivity(intent);
                                finish();
                            } else {
                                showBindDialog(0, shopId);
                            }
                        } else if (model.getCodeStatus() == 200001) {
                            Intent intent = new Intent(ScanActivity.this, GeneralizeAudit.class);
                            intent.putExtra("LodingType", "1");
                            intent.putExtra("TGType", "1");

                            startActivity(intent);
                            ScanActivity.this.finish();
                        } else if (model.getCodeStatus() == 200002) {
                            Intent intent = new Intent(ScanActivity.this, GeneralizeAudit.class);
                            intent.putExtra("LodingType", "0");
                            intent.putExtra("TGType", "1");
                            startActivity(intent);
                            ScanActivity.this.finish();
                        } else {
                            ToastUtils.showToast(ScanActivity.this, model.getMessage() + "！");
                            finish();
                        }
                    }
                });
    }

    /**
     * Type 0 is a pay code and also starts loadShowkerInfo; any other type is a gift code. In the
     * callback, onConfirm only closes the scanner, while onCancel runs the bind or status check
     * with the scanned code.
     */
    private void showBindDialog(final int type, final String code) {
        String content;
        if (type == 0) {
            content = "是否确定绑定此生钱码？";
            // The profile loads in the background while the dialog waits. checkXiukeStatus later
            // passes whatever showkerInfo holds at that moment.
            loadShowkerInfo();
        } else content = "确定要绑定此大礼包二维码？";

        final WarnPopup dialog = new WarnPopup(ScanActivity.this, "温馨提示", content);
        dialog.cancelView.setVisibility(View.VISIBLE);
        dialog.confirmView.setText("确定");
        dialog.cancelView.setText("取消");
        dialog.setListener(new ConfirmCallback() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                finish();
            }

            @Override
            public void onCancel() {
                if (type == 0) {
                    checkXiukeStatus(code);
                } else bindGiftCode(code);
                dialog.dismiss();
            }
        });
    }

    /**
     * Checks the scanned shop code for the current user and shows a progress dialog meanwhile.
     * Status 1 opens the service-app page. 102001 and 102003 lead to the next missing profile
     * step. 102002 opens shop details, and 102004 or 102005 opens the update check. Other statuses
     * only toast the message.
     */
    private void checkXiukeStatus(String xiukeId) {
        showDialog();
        shopApi.checkXiukeStatus(xiukeId, App.getInstance().getCurrentUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<BaseBean>>() {
                    @Override
                    public void onNext(ResponseModel<BaseBean> model) {
                        handleResponse(model);
                    }

                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        finish();
                    }

                    public void handleResponse(ResponseModel<BaseBean> model) {
                        hideDialog();
                        if (model.getCodeStatus() == 1) {
                            Intent intent = new Intent(ScanActivity.this, XiukeServiceApkActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (model.getCodeStatus() == 102001 || model.getCodeStatus() == 102003) {
                            Intent intent;
                            // Steps are tried in this order: ID card images missing, then a bank
                            // id present, then a XiukeType of 1 without a bank id, then the first
                            // bank-card binding. Each screen receives xiukeUpdateType 1.
                            if (TextUtils.isEmpty(App.getInstance().user.CardImg) || TextUtils.isEmpty(App.getInstance().user.CardImg2) || TextUtils.isEmpty(App.getInstance().user.CardImg3) || TextUtils.isEmpty(App.getInstance().user.CardImg3)) {
                                intent = new Intent(ScanActivity.this, RealNameGerenActivity.class);
                                intent.putExtra("EXTRA_DATA", showkerInfo);
                                intent.putExtra("xiukeUpdateType", 1);
                                intent.putExtra("XiukeType", App.getInstance().user.XiukeType);
                                startActivity(intent);
                            } else if (App.getInstance().user.bankID != 0) {
                                intent = new Intent(ScanActivity.this, XiukeZiliaoShiliAcitivty.class);
                                intent.putExtra("xiukeUpdateType", 1);
                                startActivity(intent);
                            } else if (App.getInstance().user.XiukeType == 1) {
                                intent = new Intent(ScanActivity.this, TwoBoundBankCardActivity.class);
                                intent.putExtra("xiukeUpdateType", 1);
                                intent.putExtra("add", 0);
                                startActivity(intent);
                            } else {
                                intent = new Intent(ScanActivity.this, FirstBoundBankCardActivity.class);
                                intent.putExtra("xiukeUpdateType", 1);
                                startActivity(intent);
                            }
                            finish();
                        } else if (model.getCodeStatus() == 102002) {
                            Intent intent = new Intent(ScanActivity.this, ShowerShopXinxiActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (model.getCodeStatus() == 102004 || model.getCodeStatus() == 102005) {
                            Intent intent = new Intent(ScanActivity.this, XiukeUpdateCheckActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            ToastUtils.showToast(ScanActivity.this, model.getMessage() + "！");
                        }
                    }
                });
    }

    /**
     * Null until loadShowkerInfo gets status 1; read when routing to the real-name form.
     */
    private ShowkerFanshenBean showkerInfo;

    /**
     * Fetches the current user's base profile into showkerInfo. A non-1 status shows the server
     * message, and network errors are silently ignored.
     */
    private void loadShowkerInfo() {
        shopApi.getBaseXiukeInfo(App.getInstance().getCurrentUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<ShowkerFanshenBean>>() {
                    @Override
                    public void onNext(ResponseModel<ShowkerFanshenBean> model) {
                        handleResponse(model);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    public void handleResponse(ResponseModel<ShowkerFanshenBean> model) {
                        if (model.getCodeStatus() == 1) {
                            ShowkerFanshenBean basicInfo = model.data;
                            showkerInfo = basicInfo;
                        } else
                            ToastUtils.showToast(getApplicationContext(), model.getMessage());

                    }
                });
    }

    /**
     * Binds the scanned gift code to the current user. On success it toasts and closes. On a
     * failure status it toasts and stays open. On a network error it closes.
     */
    private void bindGiftCode(String xiukeId) {
        shopApi.bindXiuChangMa(xiukeId, App.getInstance().getCurrentUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<BaseBean>>() {
                    @Override
                    public void onNext(ResponseModel<BaseBean> model) {
                        handleResponse(model);
                    }

                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        finish();
                    }

                    public void handleResponse(ResponseModel<BaseBean> model) {
                        if (model.getCodeStatus() == 1) {
                            ToastUtils.showToast(ScanActivity.this, "绑定成功");
                            finish();
                        } else {
                            ToastUtils.showToast(ScanActivity.this, model.getMessage() + "！");
                        }
                    }
                });
    }

    /**
     * Looks up a spread-gift code. If it is already bound (IsBind 1), the main screen opens with
     * its xiuke id, or with its user id when the xiuke id is 0. If it is unbound, binding is
     * offered. Any other status toasts and closes.
     */
    private void handleSpreadGift(final String shareId) {
        shopApi.checkXiuChangMa(shareId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<GetXiuChangmaBean>>() {
                    @Override
                    public void onNext(ResponseModel<GetXiuChangmaBean> model) {
                        handleResponse(model);
                    }

                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        finish();
                    }

                    public void handleResponse(ResponseModel<GetXiuChangmaBean> model) {
                        if (model.getCodeStatus() == 1) {
                            if (model.data.getIsBind() == 1) {
                                if (model.data.getXiukeId() == 0) {
                                    Navigator.openMainActivity(model.data.getUserId() + "");
                                } else Navigator.openMainActivity(model.data.getXiukeId() + "");
                                finish();
                            } else
                                showBindDialog(1, shareId);
                        } else {
                            ToastUtils.showToast(ScanActivity.this, model.getMessage() + "！");
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Pending hint callbacks are removed first, so the delayed runnable cannot reach views of
        // a destroyed activity.
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        zxingView.onDestroy();
        ActivityUtil.resetStatusBar(this);
    }

    /**
     * The album button asks for storage read access with request code 103 when it is missing, and
     * opens the single-image picker otherwise. The flashlight button switches the torch and swaps
     * its icon and label.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_close) {
            finish();
        } else if (v.getId() == R.id.ll_set) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 103);
            } else {
                GalleryFinal.openGallerySingle(requestCode, galleryCallback);
            }
        } else if (v.getId() == R.id.ll_scan_flashlight) {
            if (flashlightOn) {
                flashlightOn = false;
                zxingView.closeFlashlight();
                flashlightText.setText("轻点照亮");
                flashlightImage.setBackgroundResource(R.drawable.img_flashlight_off);
            } else {
                zxingView.openFlashlight();
                flashlightImage.setBackgroundResource(R.drawable.img_flashlight_on);
                flashlightText.setText("轻点关闭");
                flashlightOn = true;
            }
        }
    }

    /**
     * Picker callback; failures are ignored.
     */
    private GalleryFinal.OnHanlderResultCallback galleryCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }

        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            // Only the first picked photo is decoded. ARGB_4444 stores two bytes per pixel instead
            // of four, which halves the bitmap's memory. The view reports the decoded text through
            // the same delegate callback as a camera scan.
            if (requestCode == ScanActivity.this.requestCode && resultList != null) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.ARGB_4444;
                Bitmap bitmap = BitmapFactory.decodeFile(resultList.get(0).getPhotoPath(), options);
                zxingView.decodeQRCode(bitmap);
            }
        }
    };

    /**
     * The "set" layout is the album button; it is made visible here and labelled through
     * confirmView.
     */
    private void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        closeLayout = (LinearLayout) findViewById(R.id.ll_close);
        closeLayout.setOnClickListener(this);
        setLayout = (LinearLayout) findViewById(R.id.ll_set);
        setLayout.setOnClickListener(this);

        confirmView = (TextView) findViewById(R.id.tv_confirm);
        confirmView.setText("相册");
        confirmView.setTextColor(Color.parseColor("#333333"));

        titleView.setText("扫一扫");
        setLayout.setVisibility(View.VISIBLE);

        flashlightLayout = (LinearLayout) findViewById(R.id.ll_scan_flashlight);
        flashlightImage = (ImageView) findViewById(R.id.img_scan_flashlight);
        flashlightLayout.setOnClickListener(this);
        scanTagView = (TextView) findViewById(R.id.tv_scan_tag);
        flashlightText = (TextView) findViewById(R.id.tv_scan_flashlight);
    }

    /**
     * True while a CateringActivity is registered as alive in ActivityStack; it decides between
     * opening a new ordering screen and posting a seat label.
     */
    private boolean isCateringRunning() {
        return ActivityStack.isActivityAlive(CateringActivity.class);
    }

    // 引导用户跳转到应用设置页面开启相机权限
    private void openAppSettings() {
        // Builds the app-details URI from a fixed package name rather than the running package.
        Uri uri = Uri.parse("package:" + "com.obdenix.uubaoku");
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
        startActivity(intent);
    }

    private void showCameraPermissionDialog() {
        // Posting through titleView delays building the dialog until the view's message queue
        // runs. Both choices close the scanner; onCancel opens the settings page first.
        titleView.post(new Runnable() {
            @Override
            public void run() {
                permissionDialog = new WarnPopup(ScanActivity.this, "温馨提示", "开启摄像头权限才能扫码，请前往“设置-应用管理”,允许示例商城使用");
                permissionDialog.cancelView.setText("取消");
                permissionDialog.confirmView.setText("立即前往");
                permissionDialog.setListener(new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }

                    @Override
                    public void onCancel() {
                        openAppSettings();
                        finish();
                    }
                });
            }
        });
    }

    private void loadShopNavigation(String shopId) {
        // Loads a shop's navigation data. navInfo arrives URL-encoded, so it is decoded with
        // Uri.decode and then parsed by Gson into a NavInfoBean list before the shop screen opens
        // with that list. An empty navInfo opens nothing.
        ServiceFactory.getCartApi().getShopNavInfo(shopId)
                .compose(RxTransformers.ioMainTransformer()).subscribe(new BasicSubscriber(App.getContext()) {
                    @Override
                    protected void onSuccess(Object data) {
                        handleResponse((ResponseModel<APPShopNavInfoBean>) data);
                    }

                    protected void handleResponse(ResponseModel<APPShopNavInfoBean> model) {
                        if (model.getCodeStatus() == 1) {
                            if (!TextUtils.isEmpty(model.data.getNavInfo())) {
                                Gson gson = new Gson();
                                List<NavInfoBean> navInfoBeans = gson.fromJson(Uri.decode(model.data.getNavInfo()), new TypeToken<List<NavInfoBean>>() {
                                }.getType());
                                OnesOwnShopActivity.start2(App.getContext(), shopId, 1, navInfoBeans);
                                // Applies the shop-show animation to the transition started just
                                // above; the scanner itself is not finished.
                                overridePendingTransition(R.anim.activity_shop_show, R.anim.pophidden_anim);
                            }
                        } else {
                            ToastUtils.showToast(App.getContext(), model.getMessage());
                        }
                    }
                });
    }
}
