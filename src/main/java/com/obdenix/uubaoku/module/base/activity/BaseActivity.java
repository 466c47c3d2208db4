/*
 * Base activity that every screen here extends. It supplies a title bar, loading and progress
 * dialogs, a static registry of live activities used to finish screens by class, Bluetooth receipt
 * printing, third-party and one-tap login, share popups, update checks with APK download, and a
 * chat-history cache sync. onCreate inflates the subclass layout, binds views, calls initData,
 * then creates the dialogs, registers a Bluetooth state receiver and subscribes to EventBus;
 * onDestroy undoes all of this. Every login path (WeChat, QQ, Weibo, password, one-tap token) ends
 * in initLoginData, which stores the user in App and SessionManager, and the Get*Info methods
 * later replace that user. Several lifecycle rules apply: initData runs before the dialogs exist,
 * printing is cut off in onStop, and callbacks arriving after onDestroy find the dialogs null.
 */
package com.obdenix.uubaoku.module.base.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSON;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.bumptech.glide.Glide;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.hll.android.utils.StringUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.easeui.controller.EaseUI;
import com.mob.MobSDK;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;
import com.umeng.umverify.view.UMAbstractPnsViewDelegate;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;
import com.obdenix.oss.core.OssManager;
import com.obdenix.oss.core.util.ContextHolder;
import com.obdenix.uubaoku.ChatMessageDataBeanDao;
import com.obdenix.uubaoku.MainChatRecordsListBeanDao;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.ShareChannels;
import com.obdenix.uubaoku.db.DatabaseManager;
import com.obdenix.uubaoku.holder.EmptyHolderOne;
import com.obdenix.uubaoku.holder.EmptyHolderTwo;
import com.obdenix.uubaoku.holder.MultiHolder;
import com.obdenix.uubaoku.listener.ConfirmCallback;
import com.obdenix.uubaoku.listener.LoadCallback;
import com.obdenix.uubaoku.listener.TextClickListener;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.misc.SessionManager;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ExceptionLoginBean;
import com.obdenix.uubaoku.model.GroupChat;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.User;
import com.obdenix.uubaoku.model.uu.UUUser;
import com.obdenix.uubaoku.module.base.view.CustomPressDialog1;
import com.obdenix.uubaoku.module.base.view.CustomUpDownloadDialog;
import com.obdenix.uubaoku.module.base.view.LoadingDialog;
import com.obdenix.uubaoku.module.base.view.WarnPopup;
import com.obdenix.uubaoku.module.base.widget.CrashHandler;
import com.obdenix.uubaoku.module.base.widget.CrashLogWriter;
import com.obdenix.uubaoku.module.capitalaccount.activity.RedPackAndGoodsActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.RedPackedActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.RedPickQiandaoActivity;
import com.obdenix.uubaoku.module.catering.model.QucanDetail;
import com.obdenix.uubaoku.module.chat.activity.AddOrSelectFriendActivity;
import com.obdenix.uubaoku.module.chat.activity.NewChatActivity;
import com.obdenix.uubaoku.module.chat.model.ChatMessageDataBean;
import com.obdenix.uubaoku.module.chat.model.MainChatRecordsListBean;
import com.obdenix.uubaoku.module.group.item.GoodsSpecPopupWindow;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.my.activity.RealNameCertificationActivity;
import com.obdenix.uubaoku.module.my.activity.WantStockpileActivity;
import com.obdenix.uubaoku.module.newmain.activity.LoginActivity;
import com.obdenix.uubaoku.module.newmain.activity.MainActivity;
import com.obdenix.uubaoku.module.newmain.model.CoponRulesBean;
import com.obdenix.uubaoku.module.newmain.model.ShouyeRedBean;
import com.obdenix.uubaoku.module.newmain.view.GlideImageLoader;
import com.obdenix.uubaoku.module.newmain.view.GlideLifecycleHandler;
import com.obdenix.uubaoku.module.order.activity.ScanCodePayment;
import com.obdenix.uubaoku.module.settingmanger.activity.FirmCertificationActivity;
import com.obdenix.uubaoku.module.settingmanger.activity.FogetPasswordActivity;
import com.obdenix.uubaoku.module.settingmanger.activity.HandCheckActivity;
import com.obdenix.uubaoku.module.settingmanger.activity.WQW_RegisterActivity;
import com.obdenix.uubaoku.module.xiukeshop.activity.UpdateShopEghitTuActivity;
import com.obdenix.uubaoku.module.xiukeshop.activity.UpdateXiuke2Activity;
import com.obdenix.uubaoku.module.xiukeshop.model.UpdownapkBean;
import com.obdenix.uubaoku.navigation.LoginChecker;
import com.obdenix.uubaoku.observable.BasicSubscriber;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.permission.PermissionCallback;
import com.obdenix.uubaoku.permission.PermissionHelper;
import com.obdenix.uubaoku.receiver.CallReceiver;
import com.obdenix.uubaoku.service.PreLoadX5Service;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ApkDownloader;
import com.obdenix.uubaoku.util.BluetoothHelper;
import com.obdenix.uubaoku.util.ChatAccountUtil;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.DeviceInfo;
import com.obdenix.uubaoku.util.LogUtil;
import com.obdenix.uubaoku.util.NotificationUtil;
import com.obdenix.uubaoku.util.ReceiptPrinter;
import com.obdenix.uubaoku.util.ShareUtils;
import com.obdenix.uubaoku.util.SpUtil;
import com.obdenix.uubaoku.util.ToastUtils;
import com.obdenix.uubaoku.util.sp.SpImp;
import com.obdenix.uubaoku.widget.TwoButtonDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Created in onCreate and unsubscribed in onDestroy if it holds anything, so subclasses can
     * add Rx subscriptions here and have them released with the screen.
     */
    protected CompositeSubscription rxSubscriptions;
    @Nullable
    @BindView(R.id.rel_finish)
    RelativeLayout rel_finish;
    @Nullable
    @BindView(R.id.leftIconIv)
    ImageView leftIconIv;
    @Nullable
    @BindView(R.id.leftTextTv)
    TextView leftTextTv;
    @Nullable
    @BindView(R.id.titleTv)
    TextView titleTv;
    @Nullable
    @BindView(R.id.iv_title_head)
    ImageView iv_title_head;
    @Nullable
    @BindView(R.id.rightIconIv)
    ImageView rightIconIv;
    @Nullable
    @BindView(R.id.rightIconIv2)
    ImageView rightIconIv2;
    @Nullable
    @BindView(R.id.rightTextTv)
    TextView rightTextTv;
    @Nullable
    @BindView(R.id.rightTextTv2)
    TextView rightTextTv2;
    @Nullable
    @BindView(R.id.rightContainerLL)
    LinearLayout rightContainerLL;
    @Nullable
    @BindView(R.id.rightContainerLL2)
    LinearLayout rightContainerLL2;
    @Nullable
    @BindView(R.id.actionbarContainerRL)
    RelativeLayout actionbarContainerRL;
    /**
     * Set to this in onCreate; the download callbacks later cast it to AppCompatActivity to build
     * the install intent.
     */
    protected Context context;
    /**
     * Static, so one list is shared by every screen. Each instance adds itself in onCreate and
     * removes itself in onDestroy. Because finish() does not call onDestroy synchronously, the
     * index loops in the clear* methods see the whole list while they run and do not skip entries.
     */
    protected static final List<BaseActivity> activityStack = new ArrayList<>();
    /**
     * Set only by the detail overload of startPrinter. onConnected treats 2 as "print the detail
     * receipt" and then resets it to 0, so later prints take the test or order path.
     */
    private int printType;
    /**
     * True while a WeChat, QQ or Weibo login started from the one-tap page is running. onResume
     * shows the spinner while it is set, and every platform callback clears it.
     */
    public boolean threeLogin = false;
    /**
     * Copied from the increment argument of the platform login methods, and forced to 1 by
     * passLogin when a phone number is given. initLoginData finishes this activity when it equals
     * 1, so the third-party buttons on the one-tap page, which pass 0, leave the activity open.
     */
    private int finishAfterLogin = 0;
    /**
     * Refilled by updateChatMessageData from getSortedConversations each time that method runs; it
     * holds only conversations that have messages.
     */
    protected List<EMConversation> conversations = new ArrayList<>();

    /**
     * loadingDialog is the plain spinner. loadingDialog1 and loadingDialog2 are the same objects
     * as pressDialog and pressDialog2, kept here as Dialog for show and dismiss. All three are
     * created after initData and set to null in onDestroy, so the show and hide methods return
     * early before creation and after destruction.
     */
    private Dialog loadingDialog;
    private Dialog loadingDialog1;
    private Dialog loadingDialog2;
    /**
     * Typed references to the two progress dialogs, needed for setTipText and setMessage, which
     * the plain Dialog type does not offer.
     */
    CustomPressDialog1 pressDialog;
    CustomPressDialog1 pressDialog2;
    private CallReceiver callReceiver;
    /**
     * Saved by sharePupShow so onActivityResult can build chat messages after the friend picker
     * returns; they keep the values of the most recent share.
     */
    private String shareUrl;
    private String shareTitle;
    private String shareContent;
    private String shareImage;
    private String shareDesc;
    private NotificationUtil notificationHelper;
    private WarnPopup notifyDialog;
    WarnPopup photoInfoDialog;
    protected SpImp spImp;
    /**
     * Filled by the platform login callbacks. When the server answers that the account is unknown,
     * passLogin forwards openId, nickname and avatarUrl to the registration screen.
     */
    private String unionId;
    private String openId;
    private String avatarUrl;
    private String nickname;
    private PopupWindow sharePopup;
    private WarnPopup permissionDialog;
    private TwoButtonDialog exceptionLoginDialog;
    /**
     * Created by initVerify; it stays null until then, so startOpenOneLogin and the login
     * callbacks check it before use.
     */
    private UMVerifyHelper verifyHelper;
    private String verifyToken;
    /**
     * Result of checkEnvAvailable, taken once in initVerify and exposed through isCheckRet.
     */
    private boolean verifyEnvAvailable = false;

    /**
     * Attached to the loading dialogs. On a back-key press it calls hideDialog and returns false,
     * so the dialog's own key handling still runs afterwards.
     */
    private DialogInterface.OnKeyListener dialogKeyListener = new DialogInterface.OnKeyListener() {
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getAction() == KeyEvent.ACTION_DOWN) {
                hideDialog();
            }
            return false;
        }

    };

    /**
     * Receives the one-tap login results. Both callbacks may arrive off the main thread, so each
     * posts its work to the UI thread before touching views. The JSON is parsed into UMTokenRet; a
     * parse failure leaves it null and the callback then does nothing more.
     */
    private UMTokenResultListener tokenResultListener = new UMTokenResultListener() {
        @Override
        public void onTokenSuccess(String s) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    UMTokenRet tokenRet = null;
                    try {
                        tokenRet = JSON.parseObject(s, UMTokenRet.class);
                    } catch (Exception e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                    // With a non-empty result code, the token is stored and sent to the server
                    // together with the helper's verify id. The one-tap page is closed later by
                    // loginWithVerifyToken's subscriber.
                    if (tokenRet != null && !"".equals(tokenRet.getCode())) {
                        verifyToken = tokenRet.getToken();
                        loginWithVerifyToken(verifyToken, verifyHelper.getVerifyId(BaseActivity.this));
                    }
                }
            });

        }

        // On failure, the user is sent to the normal LoginActivity only when a code was parsed and
        // nobody is logged in. The loading indicator and the one-tap page are closed in every
        // case, including when parsing failed.
        @Override
        public void onTokenFailed(String s) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    UMTokenRet tokenRet = null;
                    try {
                        tokenRet = JSON.parseObject(s, UMTokenRet.class);
                    } catch (Exception e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                    if (tokenRet != null && !"".equals(tokenRet.getCode())) {

                        // The inner code test repeats the outer one, so once inside, only the
                        // missing current user decides whether the login screen opens.
                        if (!"".equals(tokenRet.getCode()) && App.getInstance().getCurrentUserId() == null) {
                            Intent intent = new Intent(BaseActivity.this, LoginActivity.class);
                            startActivity(intent);
                        }
                    }
                    verifyHelper.hideLoginLoading();
                    verifyHelper.quitLoginPage();
                }
            });
        }
    };

    /**
     * Order matters here: the window feature must be requested before setContentView, and
     * ButterKnife can bind only after the layout is set. initData runs before the dialogs and
     * spImp exist, so inside initData showDialog does nothing and spImp is still null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView; requesting a window feature after the content is set
        // throws.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        rxSubscriptions = new CompositeSubscription();
        // Registered before the layout and initData run, so a clear* call made from initData
        // already sees this screen.
        activityStack.add(this);
        this.context = this;
        // When a subclass skips the layout or returns 0, it must set its own content. In that case
        // the base class neither binds views nor calls initData.
        if (!isSkipLayout() && getLayoutId() != 0) {
            setContentView(getLayoutId());
            ButterKnife.bind(this);
            initData(savedInstanceState);
        }

        // Created on every onCreate, after initData, so subclasses that need a spinner during
        // setup must show it after onCreate returns.
        loadingDialog = createLoadingDialog(this);
        loadingDialog1 = createLoadingDialog1(this);
        loadingDialog2 = createLoadingDialog2(this);

        spImp = new SpImp(this);

        // The OSS manager and crash handler are initialised again each time any screen is created.
        OssManager.getInstance().init(getApplicationContext());
        CrashHandler.getInstance().init(this);
        // Paired with the unregisterReceiver call in onDestroy, which runs without a guard and so
        // relies on this registration having happened.
        registerBluetoothReceiver();

        // The isRegistered check avoids EventBus's exception on double registration. Registration
        // works for every subclass because onEventComing gives this class a @Subscribe method.
        if (needEventBus()) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
        CrashLogWriter.getInstance().init(this);

    }

    /**
     * Receipt inputs for the detail print path, stored by the second startPrinter overload and
     * read later on the worker thread in onConnected.
     */
    private Bitmap printBitmap;
    private QucanDetail printDetail;

    /**
     * Only events with code 7 carrying an ExceptionLoginBean extra are handled. The static
     * AppConfig.isShowExceptionLoginDialog flag makes sure only one screen app-wide shows the
     * dialog, and the login layout is excluded. initLoginData clears the flag after the next
     * successful login.
     */
    @Subscribe
    public void onEventComing(MultiHolder event) {
        if (event.getCode() == 7) {
            if (!AppConfig.isShowExceptionLoginDialog && event.getExtra() != null && !isFinishing() && getLayoutId() != R.layout.activity_new_login) {
                ExceptionLoginBean exceptionLoginBean = (ExceptionLoginBean) event.getExtra();
                String loginTime = "";
                // When the time contains both '-' and ':', the text from after the first '-' up to
                // the last ':' is kept before the further replace. For a value shaped YYYY-MM-DD
                // hh:mm:ss this is MM-DD hh:mm. Otherwise the raw value is used.
                if (!TextUtils.isEmpty(exceptionLoginBean.LoginTime) && exceptionLoginBean.LoginTime.contains("-") && exceptionLoginBean.LoginTime.contains(":")) {
                    loginTime = exceptionLoginBean.LoginTime;
                    loginTime = loginTime.substring(loginTime.indexOf("-") + 1, loginTime.lastIndexOf(":")).replace("", " ");
                } else {
                    loginTime = exceptionLoginBean.LoginTime;
                }
                String bodyContent = "您的示例应用账号于" + loginTime + "" + exceptionLoginBean.LoginDevice + "\"通过密码登录。如果这不是你的操作，你的登录密码已泄露，请尽快修改";
                SpannableString spannableString = new SpannableString(bodyContent);
                // The coloured span starts at offset 8 of the message and is as long as loginTime,
                // so changing the text before the time also means changing this offset.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("")), 8, loginTime.length() + 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                // Built at most once per activity. Together with the global flag set below, a
                // repeated event does not stack a second dialog.
                if (exceptionLoginDialog == null) {
                    exceptionLoginDialog = new TwoButtonDialog();
                    exceptionLoginDialog.enableCancel(false).setTitle("账号在其他设备登录").setMessage(spannableString)
                            .setLeftButton("", v -> {
                                clearActivityAndOpenFragment(0);
                                SessionManager.getInstance(getApplicationContext()).logoutWithRedirect(this, false);
                                Intent loginActivity = new Intent(this, FogetPasswordActivity.class);
                                startActivity(loginActivity);
                            })
                            .setRightButton("", v -> {
                                SessionManager.getInstance(this).logout(this);
                                EventBus.getDefault().post(new EmptyHolderTwo());
                            }).showDialog(getSupportFragmentManager());
                    // Set only after the dialog has been shown, so events arriving later from any
                    // activity are ignored until initLoginData resets it.
                    AppConfig.isShowExceptionLoginDialog = true;
                }
            }
        }
    }


    /**
     * Between onStart and onPause, App holds this screen as its current activity.
     */
    @Override
    protected void onStart() {
        super.onStart();
        App.getInstance().setActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        App.getInstance().removeActivity();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Overrides Activity's title-colour setter to colour the custom title view instead; titleTv
     * must be bound.
     */
    @Override
    public void setTitleColor(int color) {
        titleTv.setTextColor(color);
    }

    /**
     * Shows or hides the whole custom bar; GONE also frees its layout space.
     */
    public void showActionBar(boolean show) {
        if (show) {
            actionbarContainerRL.setVisibility(View.VISIBLE);
        } else {
            actionbarContainerRL.setVisibility(View.GONE);
        }
    }

    /**
     * Activity.setTitle(int) forwards to this method through getText, so resource-id titles also
     * land on the custom view. A null text hides the title view.
     */
    @Override
    public void setTitle(CharSequence text) {
        if (text == null) {
            titleTv.setVisibility(View.GONE);
        } else {
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(text);
        }
    }

    /**
     * 左边按钮
     *
     * @param leftIconRes
     * @param listener
     */
    public void setLeftIcon(int leftIconRes, View.OnClickListener listener) {
        // An icon of 0 keeps the current image, and a null listener keeps the click handler
        // already on rel_finish. The icon is always made visible and the left text hidden.
        if (leftIconRes != 0) {
            leftIconIv.setImageResource(leftIconRes);
        }
        if (listener != null) {
            rel_finish.setOnClickListener(listener);
        }
        leftIconIv.setVisibility(View.VISIBLE);
        leftTextTv.setVisibility(View.GONE);
    }

    /**
     * 右边文字
     *
     * @param iconRes
     * @param text
     * @param listener
     */
    public void setRightBtn(int iconRes, CharSequence text, View.OnClickListener listener) {
        // Size rules: text only sets the text to 15sp, icon only forces the icon to 20x20 dp, and
        // both leave sizes as they are. For example setRightBtn(0, "Save", l) gets 15sp text.
        // Visibility of the icon and text views is not changed here; only the container is shown.
        if (iconRes != 0) {
            rightIconIv.setImageResource(iconRes);
        }
        if (text != null) {
            rightTextTv.setText(text);
        }
        if (iconRes == 0 && text != null) {
            rightTextTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        } else if (iconRes != 0 && text == null) {
            rightIconIv.getLayoutParams().height = StringUtils.dp2px(20);
            rightIconIv.getLayoutParams().width = StringUtils.dp2px(20);
        }
        if (listener != null) {
            rightContainerLL.setOnClickListener(listener);
        }
        rightContainerLL.setVisibility(View.VISIBLE);
    }

    /**
     * Called from onCreate right after view binding, and only when a layout was set. The dialogs
     * and spImp do not exist yet at that point.
     */
    protected abstract void initData(Bundle savedInstanceState);

    /**
     * Returning 0 skips inflation. The value is also compared with the login layout in
     * onEventComing to keep the login dialog off the login screen.
     */
    protected abstract int getLayoutId();

    /**
     * Override to return true when the subclass sets its own content view; initData is then not
     * called by the base class.
     */
    protected boolean isSkipLayout() {
        return false;
    }

    /**
     * Read in both onCreate and onDestroy, so it must return the same value both times for
     * registration and unregistration to pair up.
     */
    protected boolean needEventBus() {
        return true;
    }

    /**
     * The show call is posted to the UI thread, so this method can be called from background
     * threads. The key listener is attached again on every call.
     */
    public void showDialog() {
        if (loadingDialog == null)
            return;
        try {
            if (!loadingDialog.isShowing()) {
                runOnUiThread(() -> loadingDialog.show());
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        loadingDialog.setOnKeyListener(dialogKeyListener);
    }

    /**
     * The initial percentage text is set only when the dialog first appears; later updates go
     * through setProcess. Unlike showDialog, it calls show directly, so call it on the UI thread.
     */
    public void showDialog1(String percent) {
        if (loadingDialog1 == null)
            return;
        try {
            if (!loadingDialog1.isShowing()) {
                loadingDialog1.show();
                pressDialog.setTipText(percent);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        loadingDialog1.setOnKeyListener(dialogKeyListener);
    }

    /**
     * Updates the progress text whether or not the dialog is showing; it does nothing only before
     * onCreate or after onDestroy.
     */
    public void setProcess(String percent) {
        if (loadingDialog1 == null)
            return;
        pressDialog.setTipText(percent);
        loadingDialog1.setOnKeyListener(dialogKeyListener);

    }

    public void setMessage(String percent) {
        if (loadingDialog1 == null)
            return;
        pressDialog.setMessage(percent);
        loadingDialog1.setOnKeyListener(dialogKeyListener);

    }

    /**
     * Same as showDialog1 for the second progress dialog, but no key listener is attached here;
     * setMessage2 attaches it.
     */
    public void showDialog2(String percent) {
        if (loadingDialog2 == null)
            return;
        try {
            if (!loadingDialog2.isShowing()) {
                loadingDialog2.show();
                pressDialog2.setTipText(percent);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    public void setProcess2(String percent) {
        if (loadingDialog2 == null)
            return;
        pressDialog2.setTipText(percent);

    }

    public void setMessage2(String percent) {
        if (loadingDialog2 == null)
            return;
        pressDialog2.setMessage(percent);
        loadingDialog2.setOnKeyListener(dialogKeyListener);

    }

    /**
     * Dismiss is guarded by isShowing, and any exception from a window that is already gone is
     * printed and ignored. That lets network callbacks call this at any time.
     */
    public void hideDialog() {
        if (loadingDialog == null)
            return;
        try {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    public void hideDialog1() {
        if (loadingDialog1 == null)
            return;
        try {
            if (loadingDialog1.isShowing()) {
                loadingDialog1.dismiss();
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    public void hideDialog2() {
        if (loadingDialog2 == null)
            return;
        try {
            if (loadingDialog2.isShowing()) {
                loadingDialog2.dismiss();
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * A back press first closes the spinner, then the second progress dialog, and only when
     * neither is showing does normal back navigation run.
     */
    @Override
    public void onBackPressed() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            hideDialog();
        } else if (loadingDialog2 != null && loadingDialog2.isShowing()) {
            hideDialog2();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Teardown mirrors onCreate: the activity leaves the stack, Rx work is unsubscribed, the
     * dialogs are hidden and nulled, the Bluetooth receiver is unregistered and EventBus is
     * released. Callbacks that arrive later find the dialogs null and return early.
     */
    @Override
    protected void onDestroy() {
        com.gyf.barlibrary.ImmersionBar.with(this).destroy();
        activityStack.remove(this);
        super.onDestroy();
        if (rxSubscriptions != null) {
            if (rxSubscriptions.hasSubscriptions()) {
                rxSubscriptions.unsubscribe();
            }
        }
        // Only the spinner is dismissed explicitly; the two progress dialogs are just dropped by
        // the nulling below.
        hideDialog();
        loadingDialog = null;
        loadingDialog1 = null;
        loadingDialog2 = null;
        // Paired with registerBluetoothReceiver in onCreate; every created instance has
        // registered, so this cannot be reached without a registration.
        unregisterReceiver(bluetoothStateReceiver);
        if (needEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        // The flag defaults to true, so StringUtils.release runs only once the stored value has
        // been set to false.
        if (!SpUtil.getBooleanDefaultTrue(this, "isGuide_key")) {
            StringUtils.release(this);
        }

    }

    //清除所有activity
    public void clearAllActivity(BaseActivity implementerClass) {
        // Finishes every tracked activity, this one included. The entries are removed later in
        // each onDestroy, so the loop walks the full list.
        for (int i = 0; i < activityStack.size(); i++) {
            activityStack.get(i).finish();
        }
    }

    //销毁修客页面
    public void clearOldActivitys_xiukeup() {
        // Finishes every live instance of the three listed screen classes and leaves all others
        // open.
        for (int i = 0; i < activityStack.size(); i++) {
            if (UpdateXiuke2Activity.class.isInstance(activityStack.get(i))) {
                activityStack.get(i).finish();
            } else if (RealNameCertificationActivity.class.isInstance(activityStack.get(i))) {
                activityStack.get(i).finish();
            } else if (FirmCertificationActivity.class.isInstance(activityStack.get(i))) {
                activityStack.get(i).finish();
            }
        }
    }

    /**
     * 我想入货页面
     */
    public void clearOneActivity() {
        // Finishes every live WantStockpileActivity, if any exist.
        for (int i = 0; i < activityStack.size(); i++) {
            if (WantStockpileActivity.class.isInstance(activityStack.get(i))) {
                activityStack.get(i).finish();
            }
        }
    }

    //关闭指定下Activity除外
    public void clearActivityBut(Class<?> implementerClass) {
        // Keeps instances of the given class (isInstance also matches subclasses) and finishes
        // everything else, which can include this activity.
        for (int i = 0; i < activityStack.size(); i++) {
            if (!implementerClass.isInstance(activityStack.get(i))) {
                activityStack.get(i).finish();
            }
        }
    }

    /**
     * 清除activity并打开主页相应下标页面
     *
     * @param index
     */
    public void clearActivityAndOpenFragment(int index) {
        // MainActivity instances stay and are switched to the given tab; every other tracked
        // activity, this one included when it is not MainActivity, is finished.
        for (int i = 0; i < activityStack.size(); i++) {
            if (MainActivity.class.isInstance(activityStack.get(i))) {
                ((MainActivity) activityStack.get(i)).selectTab(index);
            } else {
                activityStack.get(i).finish();
            }
        }
    }

    /**
     * Hides the soft keyboard using the window token of the given field; flag 0 applies no special
     * hide conditions.
     */
    public void closeKeyboard(EditText editText) {
        //关闭软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Finishes every live instance of the given class, subclasses included; used after login to
     * close HandCheckActivity and from the permission popup to close LoginActivity.
     */
    public void clearActivity(Class<?> implementerClass) {
        for (int i = 0; i < activityStack.size(); i++) {
            if (implementerClass.isInstance(activityStack.get(i))) {
                activityStack.get(i).finish();
            }
        }
    }

    /**
     * Opens the chat screen with the user id from AppConfig.kefuXiukeId and type 1.
     */
    public void openKefu(Context context) {
        Intent login = new Intent(this, NewChatActivity.class);
        login.putExtra("userId", AppConfig.kefuXiukeId);
        login.putExtra("type", 1);
        startActivity(login);
    }

    /**
     * Static because it touches no fields. The two progress factories below are instance methods
     * because they also store pressDialog and pressDialog2.
     */
    public static Dialog createLoadingDialog(Context context) {

        LoadingDialog dialog = new LoadingDialog(context, R.style.dialog1, "");

        return dialog;

    }

    /**
     * Not cancelable, so the back key and outside taps do not close this progress dialog; only
     * hideDialog1 does. The dialog built by createLoadingDialog2 keeps the default cancelable
     * state.
     */
    public Dialog createLoadingDialog1(Context context) {

        pressDialog = new CustomPressDialog1(context, R.style.dialog1, "", "");
        pressDialog.setCancelable(false);
        return pressDialog;

    }

    public Dialog createLoadingDialog2(Context context) {

        pressDialog2 = new CustomPressDialog1(context, R.style.dialog1, "", "");

        return pressDialog2;

    }


    /**
     * 判断手机是否有计步传感器
     *
     * @param context
     * @return
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static boolean isSupportStepCountSensor(Context context) {
        // Returns true when either a step-counter or a step-detector sensor exists. Both sensor
        // types arrived in API 19, hence the KITKAT target.
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor stepCounterSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        Sensor stepDetectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        return stepCounterSensor != null || stepDetectorSensor != null;
    }

    /**
     * Uses the text form of the content ClipboardManager, which puts a plain-text clip on the
     * system clipboard, then shows a toast.
     */
    protected void copyToClipboard(String copyName) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) BaseActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);

        cm.setText(copyName);
        ToastUtils.showToast(App.getContext(), "");
    }

    /**
     * Returns true only when the camera permission is already granted. Otherwise it starts a
     * request with code 0 and returns false, so the caller must try again after the permission
     * result comes back.
     */
    public boolean isOpenCamera() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 0);
            return false;
        }
        return true;
    }

    /**
     * Sends the new pay password with its verification code. The spinner is shown first and hidden
     * in onCompleted or onError. The raw Subscriber casts each emitted item to ResponseModel.
     */
    public void save(final String payPwd, String code) {
        showDialog();
        ServiceFactory.getShopApi().setPayPassword(payPwd, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        ResponseModel m = (ResponseModel) o;
                        handleResponse(m);
                    }

                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        ThrowableExtension.printStackTrace(e);
                    }

                    public void handleResponse(ResponseModel<BaseBean> response) {
                        // On status 1 the cached user gets the new password and isSetPayPwd = 1
                        // and is saved through SessionManager; any other status shows the server
                        // message.
                        if (response.getCodeStatus() != 1) {
                            ToastUtils.showToast(getApplicationContext(), response.getMessage());
                        } else {
                            ToastUtils.showToast(getApplicationContext(), "");
                            App.getInstance().user.payPwd = payPwd;
                            App.getInstance().user.isSetPayPwd = 1;
                            SessionManager.getInstance(getApplicationContext()).saveUser(App.getInstance().user);
                        }
                    }
                });
    }

    /**
     * Asks the server to send a pay-password code to the given number. The success toast shows
     * when BasicSubscriber reports success; failure handling is left to BasicSubscriber.
     */
    public void sendCode(String mobile, int type) {
        ServiceFactory.getShopApi().sendSetPayPwdCode(mobile).compose(RxTransformers.ioMainTransformer()).subscribe(new BasicSubscriber<ResponseModel<BaseBean>>(this) {
            @Override
            protected void onSuccess(ResponseModel<BaseBean> model) {
                handleResponse(model);
            }

            protected void handleResponse(ResponseModel<BaseBean> response) {
                ToastUtils.showToast(getApplicationContext(), "发送验证码成功");
            }
        });
    }

    /**
     * Order-receipt overload: stores every field for onConnected, then connects in mode 2.
     * printMode is not touched here, so it keeps the value from the last call of the (list, mode)
     * overload, which starts at 1.
     */
    public void startPrinter(List<BluetoothDevice> deviceList, String shopName, String orderNo, String qrcode,
                             String expreDate, String goodsName, String goodsQty, String goodsPrice,
                             String goodsTotal, String couponPrice, double totalPrice, String depositPrice, String onlineAmount) {
        this.printShopName = shopName;
        this.printOrderNo = orderNo;
        this.printCode = qrcode;
        this.printVerifyTime = expreDate;
        this.printGoodsName = goodsName;
        this.printGoodsQty = goodsQty;
        this.printGoodsPrice = goodsPrice;
        this.printGoodsTotal = goodsTotal;
        this.printCoupon = couponPrice;
        this.printTotal = totalPrice;
        this.printDeposit = depositPrice;
        this.printOnlineAmount = onlineAmount;

        // A null list stores the data but starts no connection; the next connect in mode 2 will
        // print these values.
        if (deviceList != null) {
            connectDevice(deviceList, 2);
        }
    }

    /**
     * Detail-receipt overload: printType 2 makes onConnected print the detail receipt with the
     * given detail object and bitmap.
     */
    public void startPrinter(List<BluetoothDevice> deviceList, String shopName, String orderNo, String qrcode,
                             String expreDate, QucanDetail getQucanDetail, Bitmap bitmap,
                             int printType) {
        this.printShopName = shopName;
        this.printOrderNo = orderNo;
        this.printCode = qrcode;
        this.printVerifyTime = expreDate;
        this.printDetail = getQucanDetail;
        this.printBitmap = bitmap;
        this.printType = printType;
        if (deviceList != null) {
            connectDevice(deviceList, 2);
        }
    }

    /**
     * 0 selects the test receipt in onConnected; any other value selects the order receipt. Set by
     * startPrinter(list, mode).
     */
    private int printMode = 1;
    private String printShopName;
    private String printOrderNo;
    private String printCode;
    private String printVerifyTime;
    private String printGoodsName;
    private String printGoodsQty;
    private String printGoodsPrice;
    private String printGoodsTotal;
    private String printCoupon;
    private String printDeposit;
    private String printOnlineAmount;
    private double printTotal;

    /**
     * Sets the print mode and connects. The receipt fields stay from earlier calls, so an order
     * print here reuses the data stored by the last order overload.
     */
    public void startPrinter(List<BluetoothDevice> deviceList, int mode) {
        printMode = mode;

        if (deviceList != null) {
            connectDevice(deviceList, 2);
        }
    }


    /**
     * Called from each connect task's doInBackground, so it runs on the AsyncTask worker thread
     * once per device, right after that device's socket is opened. Only mode 2 prints.
     */
    public void onConnected(BluetoothSocket socket, int mode) {
        if (mode == 2) {
            // Priority: a pending detail print (printType 2) comes first, then test mode
            // (printMode 0), then the order receipt.
            if (printType == 2) {
                ReceiptPrinter.printDetailReceipt(socket, printShopName, "", "", printCode, "", printVerifyTime, printDetail, printBitmap);
                printType = 0;
            } else if (printMode == 0) {
                ReceiptPrinter.printTestReceipt(socket, printBitmap);
            } else {
                // Each order field is checked in a fixed order; the first empty one shows its
                // toast and stops the print. printTotal is a double and is not checked.
                if (StringUtils.isEmpty(printShopName)) {
                    ToastUtils.showToast(getApplicationContext(), "店铺名为空！");
                    return;
                } else if (StringUtils.isEmpty(printOrderNo)) {
                    ToastUtils.showToast(getApplicationContext(), "订单号为空！");
                    return;
                } else if (StringUtils.isEmpty(printVerifyTime)) {
                    ToastUtils.showToast(getApplicationContext(), "核销时间为空！");
                    return;
                } else if (StringUtils.isEmpty(printGoodsName)) {
                    ToastUtils.showToast(getApplicationContext(), "商品名称为空！");
                    return;
                } else if (StringUtils.isEmpty(printGoodsQty)) {
                    ToastUtils.showToast(getApplicationContext(), "商品数量为空！");
                    return;
                } else if (StringUtils.isEmpty(printGoodsPrice)) {
                    ToastUtils.showToast(getApplicationContext(), "商品价格为空！");
                    return;
                } else if (StringUtils.isEmpty(printGoodsTotal)) {
                    ToastUtils.showToast(getApplicationContext(), "商品总价为空！");
                    return;
                } else if (StringUtils.isEmpty(printCoupon)) {
                    ToastUtils.showToast(getApplicationContext(), "优惠券为空！");
                    return;
                } else if (StringUtils.isEmpty(printDeposit)) {
                    ToastUtils.showToast(getApplicationContext(), "囤货金为空！");
                    return;
                } else if (StringUtils.isEmpty(printOnlineAmount)) {
                    ToastUtils.showToast(getApplicationContext(), "在线金额为空！");
                    return;
                }
                ReceiptPrinter.printOrderReceipt(socket, printShopName, printOrderNo, printCode, printVerifyTime, printGoodsName, printGoodsQty, printGoodsPrice, printGoodsTotal, printCoupon, printTotal, printDeposit, printOnlineAmount, printBitmap);
            }
        }
    }

    /**
     * Leaving the screen cancels pending connects and closes the sockets, so a print in progress
     * when the screen stops is cut off.
     */
    @Override
    protected void onStop() {
        cancelTasks();
        closeSockets();
        super.onStop();
    }

    /**
     * Each of the four device slots is closed if present. A field is set to null only when close
     * throws, so after a normal close the closed socket stays referenced until the next connect
     * replaces it.
     */
    protected void closeSockets() {
        if (socketFirst != null) {
            try {
                socketFirst.close();
            } catch (IOException e) {
                socketFirst = null;
                ThrowableExtension.printStackTrace(e);
            }
        }
        if (socketSecond != null) {
            try {
                socketSecond.close();
            } catch (IOException e) {
                socketSecond = null;
                ThrowableExtension.printStackTrace(e);
            }
        }
        if (socketThird != null) {
            try {
                socketThird.close();
            } catch (IOException e) {
                socketThird = null;
                ThrowableExtension.printStackTrace(e);
            }
        }
        if (socketFourth != null) {
            try {
                socketFourth.close();
            } catch (IOException e) {
                socketFourth = null;
                ThrowableExtension.printStackTrace(e);
            }
        }
    }

    /**
     * cancel(true) also interrupts a task that is already running in doInBackground. The fields
     * are cleared so a later call does not cancel finished tasks again.
     */
    protected void cancelTasks() {
        if (connectTaskFirst != null) {
            connectTaskFirst.cancel(true);
            connectTaskFirst = null;
        }
        if (connectTaskSecond != null) {
            connectTaskSecond.cancel(true);
            connectTaskSecond = null;
        }
        if (connectTaskThird != null) {
            connectTaskThird.cancel(true);
            connectTaskThird = null;
        }
        if (connectTaskFourth != null) {
            connectTaskFourth.cancel(true);
            connectTaskFourth = null;
        }
    }

    /**
     * One of four identical connect tasks, one per device slot; they differ only in the socket
     * field and the BluetoothHelper method used. onPreExecute shows the spinner on the UI thread,
     * doInBackground connects and prints on the worker thread, and onPostExecute hides the spinner
     * and reports a failed connection.
     */
    class ConnectTaskFirst extends AsyncTask<BluetoothDevice, Integer, BluetoothSocket> {
        int mode;

        public ConnectTaskFirst(int mode) {
            this.mode = mode;
        }

        @Override
        protected void onPreExecute() {
            showDialog();
            super.onPreExecute();
        }

        /**
         * The previous socket of this slot is closed first, so a reconnect does not leave the old
         * link open. onConnected runs before the socket is returned, which means printing finishes
         * before onPostExecute.
         */
        protected BluetoothSocket connect(BluetoothDevice... params) {
            if (socketFirst != null) {
                try {
                    socketFirst.close();
                } catch (IOException e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
            // Whatever the helper returns, possibly a socket that failed to connect, is passed to
            // onConnected.
            socketFirst = BluetoothHelper.connectFirst(params[0]);
            onConnected(socketFirst, mode);

            return socketFirst;
        }


        /**
         * The spinner is shared by all slots, so the first task to finish hides it even while
         * others are still connecting.
         */
        protected void onConnectFinished(BluetoothSocket socket) {
            hideDialog();
            // A null socket, or one that is not connected, shows the failure toast.
            if (socket == null || !socket.isConnected()) {
                ToastUtils.showToast(getApplicationContext(), "");
            }
        }


        @Override
        protected BluetoothSocket doInBackground(BluetoothDevice... params) {
            return connect(params);
        }

        @Override
        protected void onPostExecute(BluetoothSocket socket) {
            onConnectFinished(socket);
            super.onPostExecute(socket);
        }
    }


    /**
     * Same flow as ConnectTaskFirst for device slot two, using socketSecond and
     * BluetoothHelper.connectSecond.
     */
    class ConnectTaskSecond extends AsyncTask<BluetoothDevice, Integer, BluetoothSocket> {
        int mode;

        public ConnectTaskSecond(int mode) {
            this.mode = mode;
        }

        @Override
        protected void onPreExecute() {
            showDialog();
            super.onPreExecute();
        }

        protected BluetoothSocket connect(BluetoothDevice... params) {
            if (socketSecond != null) {
                try {
                    socketSecond.close();
                } catch (IOException e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
            socketSecond = BluetoothHelper.connectSecond(params[0]);
            onConnected(socketSecond, mode);
            return socketSecond;
        }


        protected void onConnectFinished(BluetoothSocket socket) {
            hideDialog();
            if (socket == null || !socket.isConnected()) {
                ToastUtils.showToast(getApplicationContext(), "");
            }
        }


        @Override
        protected BluetoothSocket doInBackground(BluetoothDevice... params) {
            return connect(params);
        }

        @Override
        protected void onPostExecute(BluetoothSocket socket) {
            onConnectFinished(socket);
            super.onPostExecute(socket);
        }
    }


    /**
     * Same flow as ConnectTaskFirst for device slot three, using socketThird and
     * BluetoothHelper.connectThird.
     */
    class ConnectTaskThird extends AsyncTask<BluetoothDevice, Integer, BluetoothSocket> {
        int mode;

        public ConnectTaskThird(int mode) {
            this.mode = mode;
        }

        @Override
        protected void onPreExecute() {
            showDialog();
            super.onPreExecute();
        }

        protected BluetoothSocket connect(BluetoothDevice... params) {
            if (socketThird != null) {
                try {
                    socketThird.close();
                } catch (IOException e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
            socketThird = BluetoothHelper.connectThird(params[0]);
            onConnected(socketThird, mode);
            return socketThird;
        }


        protected void onConnectFinished(BluetoothSocket socket) {
            hideDialog();
            if (socket == null || !socket.isConnected()) {
                ToastUtils.showToast(getApplicationContext(), "");
            }
        }


        @Override
        protected BluetoothSocket doInBackground(BluetoothDevice... params) {
            return connect(params);
        }

        @Override
        protected void onPostExecute(BluetoothSocket socket) {
            onConnectFinished(socket);
            super.onPostExecute(socket);
        }
    }

    /**
     * Same flow as ConnectTaskFirst for device slot four, using socketFourth and
     * BluetoothHelper.connectFourth.
     */
    class ConnectTaskFourth extends AsyncTask<BluetoothDevice, Integer, BluetoothSocket> {
        int mode;

        public ConnectTaskFourth(int mode) {
            this.mode = mode;
        }

        @Override
        protected void onPreExecute() {
            showDialog();
            super.onPreExecute();
        }

        protected BluetoothSocket connect(BluetoothDevice... params) {
            if (socketFourth != null) {
                try {
                    socketFourth.close();
                } catch (IOException e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
            socketFourth = BluetoothHelper.connectFourth(params[0]);
            onConnected(socketFourth, mode);
            return socketFourth;
        }


        protected void onConnectFinished(BluetoothSocket socket) {
            hideDialog();
            if (socket == null || !socket.isConnected()) {
                ToastUtils.showToast(getApplicationContext(), "");
            }
        }

        @Override
        protected BluetoothSocket doInBackground(BluetoothDevice... params) {
            return connect(params);
        }

        @Override
        protected void onPostExecute(BluetoothSocket socket) {
            onConnectFinished(socket);
            super.onPostExecute(socket);
        }


    }

    /**
     * One socket per device slot, in list order: index 0 uses the first, 1 the second, 2 the
     * third, and every later index the fourth.
     */
    private BluetoothSocket socketFirst, socketSecond, socketThird, socketFourth;
    /**
     * Kept so cancelTasks can stop pending connects in onStop; each is set by connectDevice for
     * its slot.
     */
    private AsyncTask connectTaskFirst;
    private AsyncTask connectTaskSecond;
    private AsyncTask connectTaskThird;
    private AsyncTask connectTaskFourth;
    private BluetoothStateReceiver bluetoothStateReceiver;

    /**
     * Listens only for adapter on/off state changes; registered in onCreate and unregistered in
     * onDestroy.
     */
    private void registerBluetoothReceiver() {
        bluetoothStateReceiver = new BluetoothStateReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(bluetoothStateReceiver, filter);
    }

    class BluetoothStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing state extra yields -1, which matches no case, so only the hook below runs.
            final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
            switch (state) {
                case BluetoothAdapter.STATE_TURNING_OFF:
                    ToastUtils.showToast(getApplicationContext(), "");
                    break;
                case BluetoothAdapter.STATE_TURNING_ON:
                    ToastUtils.showToast(getApplicationContext(), "");
                    break;
            }

            // Every state-change broadcast reaches the subclass hook, after the turning-on and
            // turning-off toasts.
            onBluetoothStateChanged(intent);
        }

    }

    /**
     * Empty hook for subclasses that react to Bluetooth being switched on or off.
     */
    public void onBluetoothStateChanged(Intent intent) {
    }

    /**
     * When Bluetooth is off, the helper is asked to switch it on and false is returned. Callers do
     * not wait for that to finish, so the user must start the action again afterwards.
     */
    public boolean checkBluetoothState() {
        if (!BluetoothHelper.isBluetoothEnabled()) {
            BluetoothHelper.openBluetooth(this);
            return false;
        }
        return true;
    }

    /**
     * Does nothing while Bluetooth is off. Otherwise it starts one connect task per device.
     * AsyncTask.execute runs tasks one after another on a single background thread, so devices
     * connect and print in list order rather than at the same time.
     */
    public void connectDevice(List<BluetoothDevice> deviceList, int mode) {
        if (!checkBluetoothState()) {
            return;
        }
        if (deviceList != null) {
            for (int i = 0; i < deviceList.size(); i++) {
                // Indices 0, 1 and 2 map to the first three slots; every higher index falls to the
                // fourth slot.
                if (i == 0) {
                    connectTaskFirst = new BaseActivity.ConnectTaskFirst(mode).execute(deviceList.get(i));
                } else if (i == 1) {
                    connectTaskSecond = new BaseActivity.ConnectTaskSecond(mode).execute(deviceList.get(i));

                } else if (i == 2) {
                    connectTaskThird = new BaseActivity.ConnectTaskThird(mode).execute(deviceList.get(i));

                } else {
                    connectTaskFourth = new BaseActivity.ConnectTaskFourth(mode).execute(deviceList.get(i));
                }
            }
        }
    }

    /**
     * Keeps text at the default scale whatever the system font size. When fontScale differs from
     * 1, for example 1.3, the configuration is reset to defaults, so sp sizes render as at 1.0.
     * This runs on every getResources call but updates only when the scale is off.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        if (config.fontScale != 1)//非默认值
        {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * Request code for the friend picker opened from the share popup; onActivityResult acts only
     * on this code.
     */
    public static final int REQUEST_FRIEND1 = 607;

    /**
     * Saves the share data for onActivityResult, then builds a bottom popup with the shop icon and
     * name and one button per channel. While the popup is open the window is dimmed to 30% alpha,
     * and the dismiss listener restores it.
     */
    public void sharePupShow(final String title, final String content, final String image, final String url, final String url1, final String storeNo, final String shopImg, String shopName) {
        shareUrl = url;
        shareTitle = title;
        shareContent = content;
        shareImage = image;
        shareDesc = url1;
        // The share sheet layout is inflated with no parent, so its size comes only from the
        // PopupWindow constructor below.
        View item_myshare = LayoutInflater.from(this.getBaseContext()).inflate(R.layout.item_sharepup, null);
        TextView tet_quxiao = item_myshare.findViewById(R.id.tet_quxiao);
        LinearLayout weixinLay = item_myshare.findViewById(R.id.lay_weixin);

        LinearLayout qqLay = item_myshare.findViewById(R.id.lay_qq);
        LinearLayout weixinLayChat = item_myshare.findViewById(R.id.lay_weixinchat);
        LinearLayout weiboLay = item_myshare.findViewById(R.id.lay_weibo);
        LinearLayout appLay = item_myshare.findViewById(R.id.lay_app);
        LinearLayout bottomLay = item_myshare.findViewById(R.id.lay_bottom);
        LinearLayout updownLay = item_myshare.findViewById(R.id.lay_xiukeshop);

        TextView shareView = item_myshare.findViewById(R.id.tet_share);
        ImageView imgShopIcon = item_myshare.findViewById(R.id.img_shopicon);
        TextView shopNameView = item_myshare.findViewById(R.id.tet_shopname);
        View divider = item_myshare.findViewById(R.id.view);
        View whiteView = item_myshare.findViewById(R.id.view_weight);
        bottomLay.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
        updownLay.setVisibility(View.VISIBLE);
        shareView.setVisibility(View.GONE);
        // Glide shows the default avatar drawable when the shop image fails to load.
        Glide.with(this.getBaseContext()).load(shopImg).error(R.drawable.img_touxiang_zanwei).into(imgShopIcon);
        shopNameView.setText(shopName);
        // 创建弹框
        sharePopup = new PopupWindow(item_myshare, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable, together with outside-touchable and focusable, lets outside taps
        // and the back key dismiss the popup.
        sharePopup.setBackgroundDrawable(getResources()
                .getDrawable(android.R.color.transparent));
        // 设置外部可点击
        sharePopup.setOutsideTouchable(true);
        // Focusable lets the popup take key events, so back closes it instead of the activity.
        sharePopup.setFocusable(true);

        sharePopup.setTouchable(true);
        // A separate layout is inflated only to serve as the anchor for showAtLocation; the popup
        // appears at the bottom edge.
        View parent = LayoutInflater.from(getBaseContext()).inflate(
                R.layout.fragment_showkerweb, null);
        sharePopup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // The same attributes object is changed here and in the dismiss listener, which sets alpha
        // back to 1.
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.3f;
        getWindow().setAttributes(params);
        //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
        sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getWindow().setAttributes(params);

            }
        });

        // The cancel text only closes the popup; the saved share fields stay as they are.
        tet_quxiao.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                sharePopup.dismiss();
            }

        });
        //微信好友
        weixinLay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                sharePopup.dismiss();

                // WeChat friends get a mini-program card. The image URL is first converted by
                // CommonUtils.to800ImageUrl, and both URLs are passed together with a final
                // argument of 2.
                ShareUtils.shareWeChatMiniProgram("", title, content, CommonUtils.to800ImageUrl(image), url, url1, 2);

            }

        });

        qqLay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                sharePopup.dismiss();
                // QQ, WeChat chat and Weibo shares each use a channel name taken by fixed index
                // from ShareChannels.shareSdkNames, and pass the unconverted image URL.
                ShareUtils.shareWebpageToPlatform(App.getContext(), ShareChannels.shareSdkNames[2], title, content, image, url);

            }

        });

        weixinLayChat.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                sharePopup.dismiss();
                ShareUtils.shareWebpageToPlatform(App.getContext(), ShareChannels.shareSdkNames[3], title, content, image, url);
            }

        });

        weiboLay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                sharePopup.dismiss();
                ShareUtils.shareWebpageToPlatform(App.getContext(), ShareChannels.shareSdkNames[6], title, content, image, url);
            }

        });

        appLay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                sharePopup.dismiss();
                Intent intent = new Intent(App.getContext(), AddOrSelectFriendActivity.class);
                intent.putExtra("type", 2);
                // Opens the friend and group picker with type 2; the selection comes back in
                // onActivityResult under REQUEST_FRIEND1.
                startActivityForResult(intent, REQUEST_FRIEND1);
            }

        });
        whiteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                sharePopup.dismiss();

            }
        });
        // Tapping the popup's own root view closes it through dismissSharePopup, which also clears
        // the reference; the channel buttons dismiss without clearing it.
        item_myshare.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissSharePopup();
                    }
                }
        );
    }

    /**
     * Dismisses only a popup that is showing and then drops the reference, so a second call does
     * nothing.
     */
    private void dismissSharePopup() {
        if (sharePopup != null && sharePopup.isShowing()) {
            sharePopup.dismiss();
            sharePopup = null;
        }
    }

    /**
     * After the picker returns RESULT_OK, one text message is sent to each chosen friend and each
     * chosen group. The body is the saved share URL, and the attributes carry title, content,
     * image and URL. A single toast follows even if both lists are empty.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FRIEND1 && resultCode == RESULT_OK) {

            // The picker returns friends and groups as serializable lists under separate keys;
            // either may be missing or empty.
            List<User> selectedFriends = (ArrayList<User>) data.getSerializableExtra("data_share_friends");
            ArrayList<GroupChat> selectedGroups = (ArrayList<GroupChat>) data.getSerializableExtra("data_share_groups");
            if (selectedFriends != null && selectedFriends.size() > 0) {
                for (int i = 0; i < selectedFriends.size(); i++) {
                    // Friends are addressed by userId as a one-to-one chat; groups use groupChatId
                    // converted to a string, with the GroupChat type.
                    EMMessage message = EMMessage.createTxtSendMessage(shareUrl, selectedFriends.get(i).userId);

                    message.setChatType(EMMessage.ChatType.Chat);

                    message.setAttribute("fromNickname", App.getInstance().user.userName);
                    message.setAttribute("fromAvatar", App.getInstance().user.userIcon);
                    message.setAttribute("link", true);
                    message.setAttribute("content", shareContent);
                    message.setAttribute("title", shareTitle);
                    message.setAttribute("img", shareImage);
                    message.setAttribute("url", shareUrl);
                    // Type "9" is the same attribute that updateChatMessageData parses into
                    // Message_Txt_Type when it caches these messages.
                    message.setAttribute("type", "9");
                    message.setAttribute("", shareDesc);
                    //发送消息
                    EMClient.getInstance().chatManager().sendMessage(message);
                }
            }


            // Group messages also carry the group name and icon, which the friend messages do not.
            if (selectedGroups != null && selectedGroups.size() > 0) {
                for (int i = 0; i < selectedGroups.size(); i++) {

                    EMMessage message = EMMessage.createTxtSendMessage(shareUrl, selectedGroups.get(i).groupChatId + "");

                    message.setChatType(EMMessage.ChatType.GroupChat);

                    message.setAttribute("fromNickname", App.getInstance().user.userName);
                    message.setAttribute("fromAvatar", App.getInstance().user.userIcon);
                    message.setAttribute("groupName", selectedGroups.get(i).groupChatName);
                    message.setAttribute("groupImgName", selectedGroups.get(i).groupChatIcon);
                    message.setAttribute("link", true);
                    message.setAttribute("title", shareTitle);
                    message.setAttribute("content", shareContent);
                    message.setAttribute("url", shareUrl);
                    message.setAttribute("img", shareImage);
                    message.setAttribute("type", "9");
                    message.setAttribute("", shareDesc);
                    //发送消息
                    EMClient.getInstance().chatManager().sendMessage(message);
                }

            }

            ToastUtils.showToast(App.getContext(), "已发送给好友");
        }
    }

    /**
     * Builds the merchant-profile warning popup unless one is already showing. The constructor's
     * plain message is then replaced with an HTML version that colours the fee sentence red.
     */
    public void showXiukePhoteInfoCompletePup() {
        // Prevents stacking a second copy while the first is still on screen.
        if (photoInfoDialog != null && photoInfoDialog.isShowing()) return;
        photoInfoDialog = new WarnPopup(BaseActivity.this, "", "为了您的资金安全，请完善你的商家资料；资料不完整，8月4日后该码收取的款项将按0.6%收取手续费；有疑问请拨打示例应用客服电话400-000-0000或联系配服生。");
        photoInfoDialog.cancelView.setVisibility(View.VISIBLE);
        photoInfoDialog.confirmView.setText("");
        photoInfoDialog.cancelView.setText("");
        photoInfoDialog.messageView.setText(Html.fromHtml("为了您的资金安全，请完善你的商家资料；资料不完整，<font color=\"#FF534D\">8月4日后该码收取的款项将按0.6%收取手续费</font>；有疑问请拨打示例应用客服电话400-000-0000或联系配服生。"));
        photoInfoDialog.setOutsideTouchable(false);
        // Confirm only closes the popup; cancel closes it and opens the shop profile editing
        // screen.
        photoInfoDialog.setListener(new ConfirmCallback() {
            @Override
            public void onConfirm() {
                photoInfoDialog.dismiss();
            }

            @Override
            public void onCancel() {
                photoInfoDialog.dismiss();
                Intent intent = new Intent(App.getContext(), UpdateShopEghitTuActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * The Get*Info methods share one pattern: skip when nobody is logged in, send the current time
     * in milliseconds as the only argument, and on status 1 replace App's user with
     * response.data.convert(n) and save it through SessionManager. This one uses convert(1) and
     * then posts MultiHolder(18) so subscribers refresh.
     */
    public void GetBaseInfo() {
        if (App.getInstance().getCurrentUserId() == null) {
            return;
        }
        ServiceFactory.getShopApi().getBaseInfo(System.currentTimeMillis() + "")
                .compose(RxTransformers.ioMainTransformer()).subscribe(new BasicSubscriber<ResponseModel<UUUser>>(this) {
                    @Override
                    protected void onSuccess(ResponseModel<UUUser> model) {
                        handleResponse(model);
                    }

                    protected void handleResponse(ResponseModel<UUUser> response) {
                        if (response.getCodeStatus() == 1) {
                            App.getInstance().user = response.data.convert(1);
                            SessionManager.getInstance(getApplicationContext()).saveUser(App.getInstance().user);
                            EventBus.getDefault().post(new MultiHolder(18));
                        }
                    }
                });
    }

    /**
     * Bank information: convert(2), save, then post MultiHolder(18).
     */
    public void GetUserBankInfo() {
        if (App.getInstance().getCurrentUserId() == null) {
            return;
        }
        ServiceFactory.getShopApi().getUserBankInfo(System.currentTimeMillis() + "")
                .compose(RxTransformers.ioMainTransformer()).subscribe(new BasicSubscriber<ResponseModel<UUUser>>(this) {
                    @Override
                    protected void onSuccess(ResponseModel<UUUser> model) {
                        handleResponse(model);
                    }

                    protected void handleResponse(ResponseModel<UUUser> response) {
                        if (response.getCodeStatus() == 1) {
                            App.getInstance().user = response.data.convert(2);
                            SessionManager.getInstance(getApplicationContext()).saveUser(App.getInstance().user);
                            EventBus.getDefault().post(new MultiHolder(18));
                        }
                    }
                });
    }

    /**
     * Real-name information: convert(3), save, then post MultiHolder(18).
     */
    public void GetUserRealNameInfo() {
        if (App.getInstance().getCurrentUserId() == null) {
            return;
        }
        ServiceFactory.getShopApi().getUserRealNameInfo(System.currentTimeMillis() + "")
                .compose(RxTransformers.ioMainTransformer()).subscribe(new BasicSubscriber<ResponseModel<UUUser>>(this) {
                    @Override
                    protected void onSuccess(ResponseModel<UUUser> model) {
                        handleResponse(model);
                    }

                    protected void handleResponse(ResponseModel<UUUser> response) {
                        if (response.getCodeStatus() == 1) {
                            App.getInstance().user = response.data.convert(3);
                            SessionManager.getInstance(getApplicationContext()).saveUser(App.getInstance().user);
                            EventBus.getDefault().post(new MultiHolder(18));
                        }
                    }
                });
    }

    /**
     * Pay information: convert(4), save, then post MultiHolder(18).
     */
    public void GetUserPayInfo() {
        if (App.getInstance().getCurrentUserId() == null) {
            return;
        }
        ServiceFactory.getShopApi().getUserPayInfo(System.currentTimeMillis() + "")
                .compose(RxTransformers.ioMainTransformer()).subscribe(new BasicSubscriber<ResponseModel<UUUser>>(this) {
                    @Override
                    protected void onSuccess(ResponseModel<UUUser> model) {
                        handleResponse(model);
                    }

                    protected void handleResponse(ResponseModel<UUUser> response) {
                        if (response.getCodeStatus() == 1) {
                            App.getInstance().user = response.data.convert(4);
                            SessionManager.getInstance(getApplicationContext()).saveUser(App.getInstance().user);
                            EventBus.getDefault().post(new MultiHolder(18));
                        }
                    }
                });
    }

    /**
     * OSS configuration: convert(5) and save, then pass the returned access key pair, endpoint,
     * bucket address and bucket to OssManager. No refresh event is posted.
     */
    public void GetOSSConfig() {
        if (App.getInstance().getCurrentUserId() == null) {
            return;
        }
        ServiceFactory.getShopApi().getOssConfig(System.currentTimeMillis() + "")
                .compose(RxTransformers.ioMainTransformer()).subscribe(new BasicSubscriber<ResponseModel<UUUser>>(this) {
                    @Override
                    protected void onSuccess(ResponseModel<UUUser> model) {
                        handleResponse(model);
                    }

                    protected void handleResponse(ResponseModel<UUUser> response) {
                        if (response.getCodeStatus() == 1) {
                            App.getInstance().user = response.data.convert(5);
                            SessionManager.getInstance(getApplicationContext()).saveUser(App.getInstance().user);
                            UUUser user = response.data;
                            // OssManager is configured from response.data directly rather than
                            // from the converted user.
                            OssManager.getInstance().configure(getApplicationContext(), user.AccessKeyId, user.AccessKeySecret,
                                    user.Endpoint, user.BucketAddress, user.Bucket);
                        }
                    }
                });
    }


    /**
     * Coupon information: the user is replaced with convert(6) and saved in onSuccess, with no
     * status check inside this handler and no refresh event.
     */
    public void GetUserCouponInfoInfo() {
        if (App.getInstance().getCurrentUserId() == null) {
            return;
        }
        ServiceFactory.getShopApi().getUserCouponInfo(System.currentTimeMillis() + "")
                .compose(RxTransformers.ioMainTransformer()).subscribe(new BasicSubscriber<ResponseModel<UUUser>>(this) {
                    @Override
                    protected void onSuccess(ResponseModel<UUUser> model) {
                        handleResponse(model);
                    }

                    protected void handleResponse(ResponseModel<UUUser> response) {
                        App.getInstance().user = response.data.convert(6);
                        SessionManager.getInstance(getApplicationContext()).saveUser(App.getInstance().user);
                    }
                });
    }

    /**
     * Login information uses convert(0), the same conversion as initLoginData. A failed status
     * shows the server message, which the other Get*Info methods do not do.
     */
    public void GetLoginInfo() {
        if (App.getInstance().getCurrentUserId() == null) {
            return;
        }
        ServiceFactory.getShopApi().getLoginInfo(System.currentTimeMillis() + "")
                .compose(RxTransformers.ioMainTransformer()).subscribe(new BasicSubscriber<ResponseModel<UUUser>>(this) {
                    @Override
                    protected void onSuccess(ResponseModel<UUUser> model) {
                        handleResponse(model);
                    }

                    protected void handleResponse(ResponseModel<UUUser> response) {
                        if (response.getCodeStatus() == 1) {
                            App.getInstance().user = response.data.convert(0);
                            SessionManager.getInstance(getApplicationContext()).saveUser(App.getInstance().user);
                            EventBus.getDefault().post(new MultiHolder(18));
                        } else {
                            ToastUtils.showToast(App.getContext(), response.getMessage());
                        }
                    }
                });
    }


    /**
     * Holds the text built by getCouponRules from each rule's full and cut amounts; it stays empty
     * until that response arrives.
     */
    private String couponRules = "";

    /**
     * The request runs asynchronously, so getmCouonRules returns the previous text until this
     * response has been handled.
     */
    public void getCouponRules() {
        ServiceFactory.getMainApi().getCouponRules(System.currentTimeMillis() + "")
                .compose(RxTransformers.ioMainTransformer()).subscribe(new BasicSubscriber<ResponseModel<List<CoponRulesBean>>>(this) {
                    @Override
                    protected void onSuccess(ResponseModel<List<CoponRulesBean>> model) {
                        handleResponse(model);
                    }

                    protected void handleResponse(ResponseModel<List<CoponRulesBean>> response) {
                        // Without data the rules text is reset to empty.
                        if (response.data != null) {
                            for (int i = 0; i < response.data.size(); i++) {
                                couponRules = couponRules + "" + response.data.get(i).getFullMoney() + "" + response.data.get(i).getCutMoney() + "";
                            }
                            // drop the trailing separator, if anything was appended
                            if (couponRules.length() > 0) {
                                couponRules = couponRules.substring(0, couponRules.length() - 1);
                            }
                        } else {
                            couponRules = "";
                        }
                    }
                });
    }

    /**
     * Returns the text built by getCouponRules, or empty before any response.
     */
    public String getmCouonRules() {
        return couponRules;
    }

    /**
     * The chat SDK is initialised on the calling thread, because it also registers the call
     * receiver. The remaining slow setup runs on a new background thread: push, the Mob SDK, OSS,
     * ContextHolder, GalleryFinal and the X5 preload service. The caller does not wait for that
     * thread.
     */
    public void initSomeTakeUpTimeThing() {
        initEaseMob();
        Thread setAlarm = new Thread(new Runnable() {
            @Override
            public void run() {
                initJPush();
                MobSDK.init(getApplicationContext());
                OssManager.getInstance().init(getApplicationContext());
                ContextHolder.init(getApplicationContext());
                cn.finalteam.galleryfinal.ThemeConfig theme = new cn.finalteam.galleryfinal.ThemeConfig.Builder()
                        .setTitleBarBgColor(Color.parseColor(""))
                        .setTitleBarTextColor(Color.parseColor(""))
                        .setTitleBarIconColor(Color.parseColor(""))
                        .setFabNornalColor(Color.parseColor(""))
                        .setFabPressedColor(Color.parseColor(""))
                        .setCheckNornalColor(Color.parseColor(""))
                        .setCheckSelectedColor(Color.parseColor(""))
                        .build();

                cn.finalteam.galleryfinal.FunctionConfig functionConfig = new cn.finalteam.galleryfinal.FunctionConfig.Builder()
                        .setEnableCamera(true)
                        .setEnableEdit(false)
                        .build();
                //配置imageloader
                cn.finalteam.galleryfinal.GalleryFinal.init(new cn.finalteam.galleryfinal.CoreConfig.Builder(getApplicationContext(), new GlideImageLoader(), theme)
                        .setPauseOnScrollListener(new GlideLifecycleHandler(false, true))
                        .setFunctionConfig(functionConfig)
                        .build());
                startX5Service();
            }
        });
        setAlarm.start();
    }

    /**
     * 启动腾讯X5浏览器预加载Service
     */
    private void startX5Service() {
        // Starts the browser-kernel preload service; startService is called from the background
        // setup thread.
        Intent intent = new Intent(getApplicationContext(), PreLoadX5Service.class);
        startService(intent);
    }


    /**
     * Invitations are not auto-accepted and auto-login is off; loginEaseIM logs in explicitly
     * later. Any exception from initialisation is swallowed, leaving the chat client
     * uninitialised.
     */
    public void initEaseMob() {
        EMOptions options = new EMOptions();
        options.setAcceptInvitationAlways(false);
        options.setAutoLogin(false);// 设处不让sdk自动登录，让app统一控制流程
        try {
            //初始化
            if (EaseUI.getInstance().init(getApplicationContext(), options)) {
                // The incoming-call receiver is registered on the application context only when
                // init returns true. It is kept in a field so the same receiver object is reused.
                IntentFilter callFilter = new IntentFilter(EMClient.getInstance().callManager().getIncomingCallBroadcastAction());
                if (callReceiver == null) {
                    callReceiver = new CallReceiver();
                }
                //注册通话广播接收者
                getApplicationContext().registerReceiver(callReceiver, callFilter);

            }
        } catch (Exception e) {
        }

    }

    /**
     * Push runs in debug mode; passLogin and loginWithVerifyToken later read the registration id
     * this produces.
     */
    private void initJPush() {
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }


    /**
     * 显示规格弹窗
     *
     * @param type
     */
    public void showUsualGoodsGuigePopuWindow(int type, String goodsId) {
        // Type 0 hides the buy button, type 1 hides the add-to-cart button, and any other type
        // shows both. The popup's own type is always 0.
        final GoodsSpecPopupWindow popupWindow = new GoodsSpecPopupWindow(this, goodsId);
        popupWindow.setmType(0);

        if (type == 0) {
            popupWindow.mBtnBuy.setVisibility(View.GONE);
            popupWindow.mBtnToCart.setBackgroundColor(Color.parseColor(""));
        } else if (type == 1) {
            popupWindow.mBtnToCart.setVisibility(View.GONE);
        }


        // The long-click callback does nothing; a plain text click shows a toast and closes the
        // popup.
        popupWindow.setmPupDismissListener(new TextClickListener() {


            @Override
            public void onTextLongClick(View view, String text) {

            }

            @Override
            public void onTextClick(View v, String obj) {
                ToastUtils.showToast(getApplicationContext(), "");

                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
    }


    /**
     * Asks the server for the latest version. The argument works as a flag: 1 shows a toast when
     * the app is already current, and 0 may open the notification-permission prompt afterwards. On
     * success the changelog is reformatted, and an update dialog opens when the remote version is
     * newer.
     */
    public void getLastVisition(final int activityLayoutId) {
        ServiceFactory.getCartApi().getLatestLog("1", "1")
                .compose(RxTransformers.ioMainTransformer()).subscribe(new BasicSubscriber<ResponseModel<UpdownapkBean>>(BaseActivity.this) {
                    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                    @Override
                    protected void onSuccess(ResponseModel<UpdownapkBean> model) {
                        handleResponse(model);
                    }

                    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                    protected void handleResponse(ResponseModel<UpdownapkBean> response) {
                        String remoteVersion;
                        String changeLog;
                        if (response.getCodeStatus() == 1) {
                            // Set to false on every successful response; the update dialog and the
                            // download set it to true in the forced-update paths.
                            SpUtil.putBoolean2(App.getContext(), "isGetvisition_key", false);
                            remoteVersion = response.data.getVersionNo();
                            changeLog = response.data.getChangeLog();
                            // Nothing else happens unless both the version and the changelog are
                            // present.
                            if (!TextUtils.isEmpty(remoteVersion) && !TextUtils.isEmpty(changeLog)) {
                                // The changelog is split on '-' and the pieces are joined with
                                // blank lines, up to three pieces. For example "a-b-c" becomes
                                // "a", blank line, "b", blank line, "c", and "a-" yields just "a".
                                // With four or more pieces the text is left as it is.
                                if (changeLog.contains("-") && changeLog.split("[-]").length == 1) {
                                    changeLog = changeLog.split("[-]")[0];
                                } else if (changeLog.contains("-") && changeLog.split("[-]").length == 2) {
                                    changeLog = changeLog.split("[-]")[0] + "\n\n" + changeLog.split("[-]")[1];
                                } else if (changeLog.contains("-") && changeLog.split("[-]").length == 3) {
                                    changeLog = changeLog.split("[-]")[0] + "\n\n" + changeLog.split("[-]")[1] + "\n\n" + changeLog.split("[-]")[2];
                                }

                                // Both versions lose their dots and are compared as integers. For
                                // example remote "2.1.0" gives 210 and local "2.0.5" gives 205;
                                // 210 > 205, so an update is offered.
                                String toRemoteVersion = ((response.data.getVersionNo()).replace(".", "")).replace("", "").replace("", "");
                                String toLocalversion = CommonUtils.getVersionName(BaseActivity.this).replace(".", "");
                                if (Integer.parseInt(toRemoteVersion) > Integer.parseInt(toLocalversion)) {
                                    SpUtil.putBoolean2(App.getContext(), "isUpdate_visition_key", true);
                                    int minVersion = response.data.getMinVersion();
                                    // When the server's minimum version code is above the
                                    // installed version code, the update is forced (1). Otherwise
                                    // the server's isForceUpdate value decides.
                                    if (minVersion > CommonUtils.getVersionCode(BaseActivity.this)) {
                                        showUpdateDialog(remoteVersion + "", changeLog, 1);
                                    } else {
                                        int isUpdate = response.data.getIsForceUpdate();
                                        showUpdateDialog(remoteVersion + "", changeLog, isUpdate);
                                    }
                                } else {
                                    SpUtil.putBoolean2(App.getContext(), "isUpdate_visition_key", false);
                                    if (activityLayoutId == 1) {
                                        ToastUtils.showToast(App.getContext(), "当前已经是最新版本");
                                    }
                                }
                            }
                        } else {
                            ToastUtils.showToast(App.getContext(), response.getMessage());
                        }
                        // The notification prompt appears only for flag 0 with notifications
                        // disabled, and it is skipped while an earlier prompt is still showing.
                        if (!ActivityUtil.areNotificationsEnabled(BaseActivity.this) && activityLayoutId == 0) {
                            if (notifyDialog == null) {
                                showNotificationPopup();
                            } else if (!notifyDialog.isShowing()) {
                                showNotificationPopup();
                            }
                        }
                    }
                });
    }

    /**
     * Kept so the update dialog stays referenced after showUpdateDialog returns.
     */
    CustomUpDownloadDialog upDownloadDialog;

    /**
     * The dialog cannot be dismissed by back or outside taps, so the user must pick one of its two
     * actions.
     */
    private void showUpdateDialog(String version, String changeLog, int isUpdate) {
        upDownloadDialog = new CustomUpDownloadDialog(this, R.style.dialog, version, changeLog, isUpdate, new CustomUpDownloadDialog.ActionListener() {
            @Override
            public void onAction(Dialog dialog, boolean isConfirmed) {
                // Declining a forced update (isUpdate 1) stores the flag and finishes this
                // activity. Declining an optional update only closes the dialog.
                if (!isConfirmed) {
                    if (isUpdate == 1) {
                        SpUtil.putBoolean2(App.getContext(), "isGetvisition_key", true);
                        dialog.cancel();
                        finish();
                    } else {
                        dialog.cancel();
                    }
                } else {  //更新
                    // Confirming closes the dialog and starts the download with the same force
                    // flag.
                    dialog.cancel();
                    downloadApk(version, isUpdate);
                }
            }
        });
        upDownloadDialog.setCanceledOnTouchOutside(false);
        upDownloadDialog.setCancelable(false);
        upDownloadDialog.show();
    }

    private void downloadApk(String version, int isUpdate) {
        // The APK URL is the configured prefix plus the version and ".apk"; for version "2.1.0"
        // the file name is "2.1.0.apk".
        String apkUrl = AppConfig.url_apk + version + ".apk";

        // A one-element array, so the anonymous callback can update the last reported percentage.
        long[] lastPercent = {0};
        ApkDownloader downloader = new ApkDownloader(apkUrl, new LoadCallback() {

            @Override
            public void onStart() {
                // Only forced updates show the blocking progress dialog; optional ones report
                // progress through the notification alone.
                if (isUpdate == 1) {
                    showDialog1("0");
                }
                lastPercent[0] = 0;
                // The notification helper is created here, and onProgress and onSuccess use it, so
                // they rely on onStart having run first.
                notificationHelper = new NotificationUtil(BaseActivity.this);
            }

            @Override
            public void onProgress(long percentage) {
                if (isUpdate == 1) {
                    setProcess(String.valueOf(percentage));
                }
                // The notification updates only after at least 5 points of progress. From 0, a
                // report of 3 is skipped, 7 is shown and becomes the new base, and the next update
                // comes at 12 or more.
                if (percentage - lastPercent[0] >= 5) {
                    lastPercent[0] = percentage;
                    String title = "" + version;
                    String message = "" + percentage + "%";
                    notificationHelper.showProgress(title, message);
                }
            }

            // Errors close the blocking dialog for forced updates and always show a retry toast.
            @Override
            public void onError(Throwable e) {
                if (isUpdate == 1) {
                    hideDialog1();
                }
                ToastUtils.showToast(context, "很抱歉下载出错，请稍后再试");
            }

            // The installer starts at once, and a clickable "download complete" notification is
            // posted 200 ms later on a Handler bound to the calling thread's looper, so the user
            // can install from it again.
            @Override
            public void onSuccess(String path) {
                if (isUpdate == 1) {
                    SpUtil.putBoolean2(App.getContext(), "isGetvisition_key", true);
                }
                String title = "" + version;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, ActivityUtil.getInstallIntent((AppCompatActivity) context, new File(path)),
                                PendingIntent.FLAG_UPDATE_CURRENT);

                        notificationHelper.showClickable(title, "下载完成，点击安装", pendingIntent);
                    }
                }, 200);
                // 根据文件路径安装Apk
                ActivityUtil.installApk((AppCompatActivity) context, new File(path));
            }

            // Always calls hideDialog1; for optional updates the dialog was never shown and the
            // call does nothing.
            @Override
            public void onFinish() {
                hideDialog1();
            }
        });

        // ApkDownloader is a Runnable and runs on its own thread; all results arrive through the
        // callback above.
        Thread thread = new Thread(downloader);
        thread.start();
    }

    //通知提示框
    private void showNotificationPopup() {
        // Gated by a stored flag that defaults to true. Both buttons write false to that same
        // flag, so the prompt appears once and then stays hidden.
        if (SpUtil.getBooleanDefaultTrue(this, "")) {
            notifyDialog = new WarnPopup(this, "", "小主，您的通知权限还未开启，开启后您将能够正常接收通知，是否确定开启？");
            notifyDialog.cancelView.setText("");
            notifyDialog.confirmView.setText("");
            notifyDialog.confirmView.setTextColor(Color.parseColor(""));
            notifyDialog.confirmView.setBackgroundResource(R.drawable.shape_yellow1_5);
            notifyDialog.windowLayout.setBackgroundColor(Color.parseColor(""));
            notifyDialog.dividerView.setVisibility(View.VISIBLE);
            // Confirm only stores the flag and closes the prompt; cancel also opens the system
            // notification settings.
            notifyDialog.setListener(new ConfirmCallback() {
                @Override
                public void onConfirm() {
                    SpUtil.putBoolean2(App.getContext(), "", false);
                    notifyDialog.dismiss();
                }

                @Override
                public void onCancel() {
                    SpUtil.putBoolean2(App.getContext(), "", false);
                    openNotificationSettings();
                    notifyDialog.dismiss();
                }
            });
        }
    }

    /**
     * Picks the settings entry by API level. Android 8.0 and later get the app notification page
     * with the package in the EXTRA_APP_PACKAGE key, 5.0 to 7.1 the same action with app_package
     * and app_uid extras, and older releases the app details page.
     */
    private void openNotificationSettings() {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // android 8.0引导
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // android 5.0-7.0
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);

        } else {
            // 其他
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));

        }
        // NEW_TASK lets the settings screen start as its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Requests an OCR access token with the API key pair passed as the last two arguments. The
     * success handler does nothing further, and errors are only printed.
     */
    public void initOCRBankCard() {
        OCR.getInstance(getApplicationContext()).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                onTokenReceived(result);
            }

            @Override
            public void onError(OCRError error) {
                ThrowableExtension.printStackTrace(error);
            }

            public void onTokenReceived(AccessToken result) {

            }
        }, getApplicationContext(),
                "", "");
    }


    /**
     * Asks the server for the user's unreceived red packets and routes by the response's redirect
     * type; other types do nothing. A failed status shows the server message.
     */
    public void loadRedPack() {
        ServiceFactory.getCartApi().getUnreceivedRedPacketIds(App.getInstance().getCurrentUserId())
                .compose(RxTransformers.ioMainTransformer()).subscribe(new BasicSubscriber<ResponseModel<ShouyeRedBean>>(this) {
                    @Override
                    protected void onSuccess(ResponseModel<ShouyeRedBean> model) {
                        handleResponse(model);
                    }

                    protected void handleResponse(ResponseModel<ShouyeRedBean> response) {
                        // Type 1 opens the sign-in page. Type 2 with a packet id opens
                        // RedPackAndGoodsActivity when the packet is open, and RedPackedActivity
                        // otherwise.
                        if (response.getCodeStatus() == 1) {
                            if (response.data.getRederectType() == 1) {
                                //跳转到签到页面
                                Intent PickQiandao = new Intent(App.getContext(), RedPickQiandaoActivity.class);
                                startActivity(PickQiandao);
                            } else if (response.data.getRederectType() == 2) {
                                // A packet id of 0 means there is no packet to open. The
                                // unpaid-order check below runs instead.
                                if (response.data.getPacketId() != 0) {
                                    if (response.data.isOpen()) {
                                        Intent PickPack = new Intent(App.getContext(), RedPackAndGoodsActivity.class);
                                        PickPack.putExtra("redpackId", response.data.getPacketId() + "");
                                        startActivity(PickPack);
                                    } else {
                                        Intent PickPack = new Intent(App.getContext(), RedPackedActivity.class);
                                        PickPack.putExtra("redpackId", response.data.getPacketId() + "");
                                        startActivity(PickPack);
                                    }
                                } else {
                                    //无id，判断有没有未支付的订单
                                    if (response.data.getSpreadNoPayOrderNo().length() != 0 && AppConfig.finish == 0) {
                                        //跳转到红包未支付页面
                                        Intent hongbaoIdNotFinished = new Intent(App.getContext(), ScanCodePayment.class);
                                        // The payment screen gets the unpaid order number, the
                                        // packet id and the amount, but only when that order
                                        // number is non-empty and AppConfig.finish is 0.
                                        hongbaoIdNotFinished.putExtra("oderNo", response.data.getSpreadNoPayOrderNo() + "");
                                        hongbaoIdNotFinished.putExtra("hongbao", response.data.getSpreadPacketId());
                                        hongbaoIdNotFinished.putExtra("money", response.data.getSpreadPacketAmount() + "");
                                        startActivity(hongbaoIdNotFinished);
                                    }
                                }
                            }
                        } else {
                            ToastUtils.showToast(getApplicationContext(), response.getMessage());
                        }
                    }
                });
    }

    /**
     * Null until initVerify has run.
     */
    public UMVerifyHelper getUmVerifyHelper() {
        return verifyHelper;
    }

    /**
     * False until initVerify has run.
     */
    public boolean isCheckRet() {
        return verifyEnvAvailable;
    }

    /**
     * Must run before startOpenOneLogin. The same listener is passed to getInstance and also set
     * through setAuthListener. accelerateLoginPage pre-fetches the login page with a 5000 ms
     * timeout, and its own callbacks do nothing.
     */
    public void initVerify() {
        //获取工具实现类实例
        verifyHelper = UMVerifyHelper.getInstance(this, tokenResultListener);
        String auth_key = "";
        verifyHelper.setAuthSDKInfo(auth_key);
        verifyHelper.setAuthListener(tokenResultListener);
        // The environment check result is stored for isCheckRet; startOpenOneLogin does not read
        // it.
        verifyEnvAvailable = verifyHelper.checkEnvAvailable();
        verifyHelper.setAuthListener(tokenResultListener);
        verifyHelper.accelerateLoginPage(5000, new UMPreLoginResultListener() {
            @Override
            public void onTokenSuccess(String s) {

            }

            @Override
            public void onTokenFailed(String s, String s1) {

            }
        });
    }

    /**
     * Opens the one-tap login page with a custom bottom bar holding the WeChat, QQ and Weibo
     * buttons. The result arrives in tokenResultListener.
     */
    public void startOpenOneLogin() {
        // Does nothing until initVerify has created the helper.
        if (verifyHelper == null) return;
        // Earlier custom views are removed first, so repeated calls do not add a second bottom
        // bar.
        verifyHelper.removeAuthRegisterXmlConfig();
        verifyHelper.removeAuthRegisterViewConfig();
        verifyHelper.addAuthRegisterXmlConfig(new UMAuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.include_chatlogin_bottom, new UMAbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        // The click handlers are attached on the UI thread once the SDK reports
                        // its custom view was created.
                        BaseActivity.this.runOnUiThread(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        TextView weixinLoginTv = findViewById(R.id.wechatLoginTv);
                                        weixinLoginTv.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // All three buttons share lastLoginClickTime, so a
                                                // tap within 700 ms of any earlier accepted tap is
                                                // ignored. For example WeChat at t=1000 ms is taken,
                                                // QQ at 1500 ms is dropped, and QQ at 1800 ms is
                                                // taken.
                                                if (System.currentTimeMillis() - lastLoginClickTime < 700)
                                                    return;
                                                lastLoginClickTime = System.currentTimeMillis();
                                                threeLogin = true;
                                                wechatLogin(0);
                                            }
                                        });
                                        TextView QqLoginTv = findViewById(R.id.qqLoginTv);
                                        QqLoginTv.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (System.currentTimeMillis() - lastLoginClickTime < 700)
                                                    return;
                                                lastLoginClickTime = System.currentTimeMillis();
                                                threeLogin = true;
                                                qqLogin(0);
                                            }
                                        });
                                        TextView sinaLoginTv = findViewById(R.id.sinaLoginTv);
                                        sinaLoginTv.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (System.currentTimeMillis() - lastLoginClickTime < 700)
                                                    return;
                                                lastLoginClickTime = System.currentTimeMillis();
                                                threeLogin = true;
                                                sinaLogin(0);
                                            }
                                        });

                                    }
                                });

                    }
                })
                .build());
        // Styles the one-tap page: logo, phone number, login button, switch-account text and
        // privacy checkbox. Sizes and Y offsets are in dp or sp as the SDK defines; the logo is
        // 108x108 and the number sits 158 below the navigation bar.
        verifyHelper.setAuthUIConfig(new UMAuthUIConfig.Builder()
                .setLightColor(true)
                //导航栏颜色
                .setNavColor(Color.parseColor(""))
                .setNavText("")
                .setNavReturnImgPath("img_close")
                //这里使用资源名称，若使用getResources().getxxxx一类方法加载的资源图片会有偏移
                .setLogoImgPath("img_logo_cire")
                .setLogoWidth(108)
                .setLogoHeight(108)
                .setLogoOffsetY(40)
                .setSloganHidden(true)
                //电话号码字体颜色
                .setNumberColor(Color.parseColor(""))
                // 电话号码字体大小,单位sp
                .setNumberSize(24)
                // 电话号码相对于导航栏下边缘Y偏移
                .setNumFieldOffsetY(158)
                //登录按钮文本
                .setLogBtnText("")
                //登录按钮文字颜色
                .setLogBtnTextColor(Color.parseColor(""))
                .setLogBtnTextSize(17)
                .setLogBtnMarginLeftAndRight(25)
                //    * 设置一键登录按钮高度,单位dp
                .setLogBtnHeight(40)
                //    * 设置一键登录按钮相对于导航栏下边缘Y偏移,单位dp
                .setLogBtnOffsetY(228)
                .setLogBtnBackgroundPath("shape_yellow1_20")
                //切换账号
                .setSwitchAccText("其他方式登录")
                .setSwitchAccTextColor(Color.parseColor(""))
                .setSwitchAccTextSize(17)
                .setSwitchOffsetY(288)
                //勾选框
                .setCheckedImgPath("img_checkbox_select_y")
                .setCheckboxHidden(false)
                .setPrivacyState(false)
                .setAppPrivacyOne("", AppConfig.url_yiuxiuPrivacy)
                //App条款的颜色
                .setAppPrivacyColor(Color.parseColor(""), Color.parseColor(""))
                .setVendorPrivacyPrefix("")
                .setVendorPrivacySuffix("")
                .setPrivacyBefore("使用手机号码登录,我已阅读并同意")
                .create());
        // Requests the token with a 5000 ms timeout; success and failure are both delivered to
        // tokenResultListener.
        verifyHelper.getLoginToken(this, 5000);
    }

    /**
     * requestEach reports each storage permission separately. The popup appears only for a
     * permission that is denied with no rationale to show, which is the permanently denied case,
     * and not while an earlier popup is still showing.
     */
    public void chackPermission() {
        com.tbruyelle.rxpermissions.RxPermissions.getInstance(this)
                .requestEach(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe((rx.functions.Action1<com.tbruyelle.rxpermissions.Permission>) permissionResult -> {
                    if (!permissionResult.granted && !permissionResult.shouldShowRequestPermissionRationale) {
                        if (permissionDialog == null) {
                            showStoragePermissionPopup();
                        } else if (!permissionDialog.isShowing()) {
                            showStoragePermissionPopup();
                        }
                    }
                });
    }

    /**
     * The one-tap page is closed first, then the popup is built on a later main-loop pass through
     * a posted Runnable.
     */
    private void showStoragePermissionPopup() {
        if (verifyHelper != null) {
            verifyHelper.quitLoginPage();
        }
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                permissionDialog = new WarnPopup(BaseActivity.this, "", "开启存储权限，请前往“设置-应用管理”,允许示例应用使用");
                permissionDialog.cancelView.setText("");
                permissionDialog.confirmView.setText("");
                permissionDialog.setOutsideTouchable(false);
                // Confirm shows a toast, closes the one-tap page and finishes any LoginActivity;
                // the popup itself is not dismissed here. Cancel opens the app's system details
                // page with request code 200 and closes the popup.
                permissionDialog.setListener(new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        ToastUtils.showToast(App.getContext(), "");
                        if (verifyHelper != null) {
                            verifyHelper.quitLoginPage();
                        }
                        clearActivity(LoginActivity.class);
                    }

                    @Override
                    public void onCancel() {
                        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivityForResult(intent, 200);
                        permissionDialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * On API 23 and later the PermissionHelper flow runs again after every denial, so the app
     * keeps asking until the permissions are granted. Earlier releases grant permissions at
     * install and skip this.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void requestAppPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionHelper.getInstance().request(this, new PermissionCallback() {
                @Override
                public void onGranted() {

                }

                @Override
                public void onDenied(String permission) {
                    requestAppPermissions();
                }
            });
        }
    }


    /**
     * Coming back from a third-party app during a social login shows the spinner again. It stays
     * until the platform callback clears threeLogin and passLogin's subscriber hides it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (threeLogin) {
            showDialog();
        }
    }

    /**
     * Timestamp of the last accepted third-party button tap on the one-tap page, used for the 700
     * ms debounce.
     */
    private long lastLoginClickTime = 0;

    /**
     * A still-valid WeChat authorization is removed first, so the stored openid, unionid, nickname
     * and icon come from this login. showUser starts the flow, and the result arrives in the
     * listener.
     */
    public void wechatLogin(int increment) {
        finishAfterLogin = increment;
        showDialog();
        Platform weixin = ShareSDK.getPlatform(Wechat.NAME);

        if (weixin.isAuthValid()) {
            weixin.removeAccount(true);
        }
        weixin.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int errornum, Throwable arg2) {
                threeLogin = false;
                hideDialog();
                // Platform callbacks may run off the main thread, so the error toast is posted to
                // the UI thread.
                BaseActivity.this.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        ToastUtils.showToast(App.getContext(), "获取微信信息出错");

                    }
                });
                ThrowableExtension.printStackTrace(arg2);
            }

            @Override
            public void onComplete(Platform platform, int arg1, HashMap<String, Object> hashMap) {
                threeLogin = false;
                unionId = platform.getDb().get("unionid");
                openId = platform.getDb().get("openid");
                nickname = platform.getDb().get("nickname");
                avatarUrl = platform.getDb().get("icon");
                // WeChat logs in as type "2" with both the openid and the unionid.
                passLogin("", "", "2", platform.getDb().get("openid"), unionId);

            }

            // Cancelling clears the flag and hides the spinner without contacting the server.
            @Override
            public void onCancel(Platform arg0, int arg1) {
                threeLogin = false;
                hideDialog();
            }
        });
        weixin.SSOSetting(false);
        weixin.showUser(null);

    }

    /**
     * Unlike the WeChat and Weibo paths, an existing QQ authorization is not removed before
     * showUser. The platform user id is sent as the openid with type "1" and no unionid.
     */
    public void qqLogin(int increment) {
        finishAfterLogin = increment;
        showDialog();
        Platform weixin = ShareSDK.getPlatform(QQ.NAME);
        weixin.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int errornum, Throwable arg2) {
                threeLogin = false;
                hideDialog();
                BaseActivity.this.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        ToastUtils.showToast(App.getContext(), "");

                    }
                });
                ThrowableExtension.printStackTrace(arg2);
            }

            @Override
            public void onComplete(Platform platform, int arg1, HashMap<String, Object> hashMap) {
                threeLogin = false;
                openId = platform.getDb().getUserId();
                nickname = platform.getDb().get("nickname");
                avatarUrl = platform.getDb().get("icon");
                passLogin("", "", "1", platform.getDb().getUserId(), "");

            }

            @Override
            public void onCancel(Platform arg0, int arg1) {
                threeLogin = false;
                hideDialog();
            }
        });
        weixin.SSOSetting(false);
        weixin.showUser(null);

    }

    /**
     * Weibo follows the WeChat flow: a valid authorization is removed first, then the platform
     * user id is sent as the openid with type "3" and no unionid.
     */
    public void sinaLogin(int increment) {
        finishAfterLogin = increment;
        showDialog();
        Platform weixin = ShareSDK.getPlatform(SinaWeibo.NAME);
        if (weixin.isAuthValid()) {
            weixin.removeAccount(true);
        }
        weixin.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int errornum, Throwable arg2) {
                LogUtil.logVerbose("" + errornum + "----" + arg2);
                threeLogin = false;
                hideDialog();
                BaseActivity.this.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        ToastUtils.showToast(App.getContext(), "获取微博信息出错");

                    }
                });
                ThrowableExtension.printStackTrace(arg2);
            }

            @Override
            public void onComplete(Platform platform, int arg1, HashMap<String, Object> hashMap) {
                threeLogin = false;
                openId = platform.getDb().getUserId();
                nickname = platform.getDb().get("nickname");
                avatarUrl = platform.getDb().get("icon");
                passLogin("", "", "3", platform.getDb().getUserId(), "");

            }

            @Override
            public void onCancel(Platform arg0, int arg1) {
                threeLogin = false;
                hideDialog();
            }
        });
        weixin.SSOSetting(false);
        weixin.showUser(null);

    }

    /**
     * The single server login call used by password and third-party logins. It sends phone,
     * password, type, openid, Android id, push registration id, unionid and "brand model". A
     * non-empty phone forces the activity to finish after success.
     */
    public void passLogin(String phone, String getpwd, String type, String openid, String unionId) {
        String registrationID = JPushInterface.getRegistrationID(this);

        // When push has no registration id yet, a placeholder is built from the phone; for phone
        // "123" it is "Temp_{123}".
        if (TextUtils.isEmpty(registrationID)) {
            registrationID = "Temp_{" + phone + "}";
        }

        String brand = DeviceInfo.getBrand() + " " + DeviceInfo.getModel();
        if (!TextUtils.isEmpty(phone)) {
            finishAfterLogin = 1;
        }
        showDialog();
        // The spinner shown above is hidden in onCompleted or onError; the response itself is
        // handled in onNext.
        ServiceFactory.getCartApi().login(phone, getpwd, type, openid, CommonUtils.getAndroidId(this)
                , "1", registrationID, unionId, brand)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        ResponseModel m = (ResponseModel) o;
                        handleResponse(m);
                    }

                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                    }

                    public void handleResponse(ResponseModel<UUUser> response) {
                        // 无论是登录成功还是失败、都需要调用 quitLoginPage方法

                        if (verifyHelper != null) {
                            verifyHelper.quitLoginPage();
                        }
                        // Status 1 completes the login. Status 100008 with a non-empty openid
                        // sends the stored third-party id, nickname, avatar and type to the
                        // registration screen and finishes this activity. Every other status shows
                        // the server message followed by "!".
                        switch (response.getCodeStatus()) {
                            case 1:
                                initLoginData(response, getpwd, 0, "");
                                break;
                            case 100008:
                                if (openid.length() > 0) {
                                    Intent intent = new Intent(BaseActivity.this, WQW_RegisterActivity.class);
                                    intent.putExtra("EXTRA_ID", openId);
                                    intent.putExtra("EXTRA_NICKNAME", nickname);
                                    intent.putExtra("EXTRA_AVATAR", avatarUrl);
                                    intent.putExtra("EXTRA_TYPE", type);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    ToastUtils.showToast(getApplicationContext(), response.getMessage() + "!");
                                }
                                break;
                            default:
                                ToastUtils.showToast(getApplicationContext(), response.getMessage() + "!");
                                break;
                        }
                    }
                });
    }

    /**
     * Logs in with the one-tap token and verify id. The placeholder registration id is built from
     * the verify id, and the one-tap page and its loading indicator are closed on completion, on
     * error and on success.
     */
    private void loginWithVerifyToken(String verifyToken, String verifyId) {
        String registrationID = JPushInterface.getRegistrationID(this);

        if (TextUtils.isEmpty(registrationID)) {
            registrationID = "Temp_{" + verifyId + "}";
        }
        showDialog();
        String brand = DeviceInfo.getBrand() + " " + DeviceInfo.getModel();
        ServiceFactory.getCartApi().umLogin(verifyToken, verifyId, CommonUtils.getAndroidId(this)
                , registrationID, brand)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        ResponseModel m = (ResponseModel) o;
                        handleResponse(m);
                    }

                    @Override
                    public void onCompleted() {
                        if (verifyHelper != null) {
                            verifyHelper.quitLoginPage();
                            verifyHelper.hideLoginLoading();
                        }
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (verifyHelper != null) {
                            verifyHelper.quitLoginPage();
                            verifyHelper.hideLoginLoading();
                        }
                        hideDialog();
                    }

                    // Only status 1 continues into initLoginData, with an empty password and type
                    // 0.
                    public void handleResponse(ResponseModel<UUUser> response) {
                        switch (response.getCodeStatus()) {
                            case 1:
                                if (verifyHelper != null) {
                                    verifyHelper.quitLoginPage();
                                    verifyHelper.hideLoginLoading();
                                }
                                initLoginData(response, "", 0, "");
                                break;

                            default:
                                ToastUtils.showToast(getApplicationContext(), response.getMessage() + "!");
                                break;
                        }
                    }
                });
    }


    /**
     * Shared end of every login. The user is converted with convert(0), the password is stored
     * when non-empty, the response token is attached, the user is saved, the chat account is
     * registered, and EmptyHolderOne is posted. Type picks the gesture-password handling; both
     * login paths here pass 0.
     */
    public void initLoginData(ResponseModel<UUUser> response, String etPass, int type, String lastLoginUserId) {
        ToastUtils.showToast(getApplicationContext(), "");
        LoginChecker.init();

        App.getInstance().user = response.data.convert(0);
        // An empty password, as in the third-party and one-tap logins, keeps whatever password
        // convert produced.
        if (etPass.length() != 0) {
            App.getInstance().user.loginPwd = etPass;
        }
        App.getInstance().user.token = response.getToken();
        SessionManager.getInstance(getApplicationContext()).saveUser(App.getInstance().user);
        // Registers the chat account under the current user id with a fixed password; loginEaseIM
        // uses the same pair.
        ChatAccountUtil.registerAccount(this, App.getInstance().getCurrentUserId(), "123456");

        //如果登录成功，更新开关
        AppConfig.lgoinGo = 1;
        // Posted after the new user is saved, so subscribers read the new account.
        EventBus.getDefault().post(new EmptyHolderOne());
        // Type 1 clears the gesture-password flag and closes the gesture check screen. Type 2
        // clears the flag only when a different user logged in, then closes that screen.
        if (type == 1) { //清除手势密码

            SpUtil.putBoolean2(BaseActivity.this, "isHandPass_key", false);
            clearActivity(HandCheckActivity.class);

        } else if (type == 2) {
            AppConfig.handpass = 1;
            if (!lastLoginUserId.equals(App.getInstance().getCurrentUserId())) {
                SpUtil.putBoolean2(BaseActivity.this, "isHandPass_key", false);
            }
            clearActivity(HandCheckActivity.class);

        } else { //从登录入口登录

            AppConfig.handpass = 1;
            // Default path: the user id stored under olduserid_key is compared with the new one.
            String oldUserId = SpUtil.getString2(BaseActivity.this, "olduserid_key");
            SpUtil.putBoolean2(BaseActivity.this, "isHandPass_key", false);
            // A missing or different previous user also empties the main chat-record table, so the
            // new account does not see the old account's chat list. Failures of that delete are
            // ignored.
            if (oldUserId == null || !oldUserId.equals(App.getInstance().getCurrentUserId())) {

                SpUtil.putBoolean2(BaseActivity.this, "isHandPass_key", false);
                try {
                    DatabaseManager.getCache().getMainChatRecordsListBeanDao().deleteAll();
                } catch (Exception e) {
                }

            } else {
                if (SpUtil.getBoolean2(BaseActivity.this, "isHandPass_key")) {
                    SpUtil.putBoolean2(BaseActivity.this, "isHandPass_key", true);
                } else {
                    SpUtil.putBoolean2(BaseActivity.this, "isHandPass_key", false);
                }
            }
        }
        // Reset so a later forced-logout event can show the exception dialog again.
        AppConfig.isShowExceptionLoginDialog = false;
        // Finishes the screen only for phone logins or callers that passed increment 1; the
        // spinner is hidden in either case.
        if (finishAfterLogin == 1) {
            finish();
        }
        hideDialog();
    }

    /**
     * Mirrors every message of each non-empty conversation into the ChatMessageDataBean table,
     * skipping message ids that are already stored. A second pass then fills in missing display
     * names. Any exception stops the whole sync silently and keeps the rows already inserted.
     */
    public void updateChatMessageData() {
        try {
            ChatMessageDataBeanDao chatMessageDataDao = DatabaseManager.getCache().getChatMessageDataBeanDao();
            MainChatRecordsListBeanDao mainDao = DatabaseManager.getCache().getMainChatRecordsListBeanDao();
            // Refills the shared conversations list, pinned conversations first.
            conversations.clear();
            conversations.addAll(getSortedConversations());
            for (int i = 0; i < conversations.size(); i++) {
                EMConversation conversation = conversations.get(i);
                List<EMMessage> messageList = conversation.getAllMessages();
                // The main chat-record row for this conversation, if one exists, supplies the
                // stored chat name, image and chat type.
                List<MainChatRecordsListBean> mainChartRecordsList = mainDao.queryBuilder()
                        .where(MainChatRecordsListBeanDao.Properties.Chat_Id.eq(conversation.conversationId()))
                        .list();
                // Four branches: group or one-to-one chat, each with or without a stored record.
                // With a record, its name and image fill Message_UName and Message_UImgUrl; group
                // rows also get GroupName and GroupImgUrl.
                if (conversation.isGroup()) {
                    if (mainChartRecordsList != null && mainChartRecordsList.size() > 0) {
                        for (int m = 0; m < messageList.size(); m++) {
                            EMMessage message = messageList.get(m);
                            List<ChatMessageDataBean> chatMessageDataBeans = chatMessageDataDao.queryBuilder()
                                    .where(ChatMessageDataBeanDao.Properties.Message_Id.eq(message.getMsgId()))
                                    .list();
                            // The message-id lookup keeps the sync idempotent, so running it again
                            // inserts only new messages.
                            if (chatMessageDataBeans == null || chatMessageDataBeans.size() == 0) {
                                ChatMessageDataBean chatMessageDataBean = new ChatMessageDataBean();
                                chatMessageDataBean.setMessage_Id(message.getMsgId());
                                chatMessageDataBean.setMessage_UId(conversation.conversationId());
                                chatMessageDataBean.setMessage_UName(mainChartRecordsList.get(0).getChat_Name());
                                chatMessageDataBean.setMessage_UImgUrl(mainChartRecordsList.get(0).getChat_ImgUrl());

                                chatMessageDataBean.setGroupId(conversation.conversationId());
                                chatMessageDataBean.setGroupName(mainChartRecordsList.get(0).getChat_Name());
                                chatMessageDataBean.setGroupImgUrl(mainChartRecordsList.get(0).getChat_ImgUrl());
                                chatMessageDataBean.setUser_Id(message.getFrom());
                                // The sender's name and avatar are copied from the first stored
                                // row with the same User_Id, and only when that row has a
                                // non-empty name.
                                List<ChatMessageDataBean> user_Ids = chatMessageDataDao.queryBuilder()
                                        .where(ChatMessageDataBeanDao.Properties.User_Id.eq(message.getFrom()))
                                        .list();
                                if (user_Ids != null && user_Ids.size() > 0) {
                                    if (!TextUtils.isEmpty(user_Ids.get(0).getUser_Name())) {
                                        chatMessageDataBean.setUser_Name(user_Ids.get(0).getUser_Name());
                                        chatMessageDataBean.setUser_ImgUrl(user_Ids.get(0).getUser_ImgUrl());
                                    }
                                }
                                chatMessageDataBean.setMessage_Time(message.getMsgTime());
                                // Groups with a stored record take the chat type from it; groups
                                // without one get 1, and one-to-one chats get 0.
                                chatMessageDataBean.setChat_Type(mainChartRecordsList.get(0).getChat_Type());
                                // Message_Type codes: text 0, image 1, video 2, anything else 8.
                                // Text rows also carry the product image, name and id attributes;
                                // video rows carry the duration, and the thumbnail goes into
                                // Message_Txt_Other_Content.
                                if (message.getType() == EMMessage.Type.TXT) {
                                    EMTextMessageBody body = (EMTextMessageBody) message.getBody();
                                    chatMessageDataBean.setMessage_Type(0L);
                                    chatMessageDataBean.setMessage_Content(body.getMessage());
                                    // A numeric "type" attribute sets Message_Txt_Type, and a
                                    // numeric "shareType" overrides it. For example type "9" with
                                    // shareType "3" stores 3, and a non-numeric value stores 0.
                                    // With neither attribute present, the field is not set.
                                    if (!TextUtils.isEmpty(message.getStringAttribute("type", ""))) {
                                        try {
                                            chatMessageDataBean.setMessage_Txt_Type(Long.parseLong(message.getStringAttribute("type", "")));
                                        } catch (Exception e) {
                                            chatMessageDataBean.setMessage_Txt_Type(0L);
                                        }
                                    }
                                    if (!TextUtils.isEmpty(message.getStringAttribute("shareType", ""))) {
                                        try {
                                            chatMessageDataBean.setMessage_Txt_Type(Long.parseLong(message.getStringAttribute("shareType", "")));
                                        } catch (Exception e) {
                                            chatMessageDataBean.setMessage_Txt_Type(0L);
                                        }
                                    }
                                    chatMessageDataBean.setMessage_Txt_ImgUrl(message.getStringAttribute("ImageUrl", ""));
                                    chatMessageDataBean.setMessage_Txt_Content(message.getStringAttribute("goodname", ""));
                                    chatMessageDataBean.setMessage_Txt_Other_Content(message.getStringAttribute("goodid", ""));
                                } else if (message.getType() == EMMessage.Type.IMAGE) {
                                    EMImageMessageBody body = (EMImageMessageBody) message.getBody();
                                    chatMessageDataBean.setMessage_Content(body.getRemoteUrl());
                                    chatMessageDataBean.setMessage_Type(1L);
                                } else if (message.getType() == EMMessage.Type.VIDEO) {
                                    EMVideoMessageBody body = (EMVideoMessageBody) message.getBody();
                                    chatMessageDataBean.setMessage_Content(body.getRemoteUrl());
                                    chatMessageDataBean.setMessage_Type(2L);
                                    chatMessageDataBean.setMessage_Video_Duration(body.getDuration());
                                    chatMessageDataBean.setMessage_Txt_Other_Content(body.getThumbnailUrl());
                                } else {
                                    chatMessageDataBean.setMessage_Type(8L);
                                }
                                chatMessageDataDao.insert(chatMessageDataBean);
                            }
                        }
                    } else {
                        // Group without a stored record: no group name or image is written, and
                        // the chat type is 1.
                        for (int m = 0; m < messageList.size(); m++) {
                            EMMessage message = messageList.get(m);
                            List<ChatMessageDataBean> chatMessageDataBeans = chatMessageDataDao.queryBuilder()
                                    .where(ChatMessageDataBeanDao.Properties.Message_Id.eq(message.getMsgId()))
                                    .list();
                            if (chatMessageDataBeans == null || chatMessageDataBeans.size() == 0) {
                                ChatMessageDataBean chatMessageDataBean = new ChatMessageDataBean();
                                chatMessageDataBean.setMessage_Id(message.getMsgId());

                                chatMessageDataBean.setGroupId(conversation.conversationId());
                                chatMessageDataBean.setMessage_UId(conversation.conversationId());
                                chatMessageDataBean.setUser_Id(message.getFrom());
                                List<ChatMessageDataBean> user_Ids = chatMessageDataDao.queryBuilder()
                                        .where(ChatMessageDataBeanDao.Properties.User_Id.eq(message.getFrom()))
                                        .list();
                                if (user_Ids != null && user_Ids.size() > 0) {
                                    if (!TextUtils.isEmpty(user_Ids.get(0).getUser_Name())) {
                                        chatMessageDataBean.setUser_Name(user_Ids.get(0).getUser_Name());
                                        chatMessageDataBean.setUser_ImgUrl(user_Ids.get(0).getUser_ImgUrl());
                                    }
                                }
                                chatMessageDataBean.setMessage_Time(message.getMsgTime());
                                chatMessageDataBean.setChat_Type(1L);
                                if (message.getType() == EMMessage.Type.TXT) {
                                    EMTextMessageBody body = (EMTextMessageBody) message.getBody();
                                    chatMessageDataBean.setMessage_Type(0L);
                                    chatMessageDataBean.setMessage_Content(body.getMessage());
                                    if (!TextUtils.isEmpty(message.getStringAttribute("type", ""))) {
                                        try {
                                            chatMessageDataBean.setMessage_Txt_Type(Long.parseLong(message.getStringAttribute("type", "")));
                                        } catch (Exception e) {
                                            chatMessageDataBean.setMessage_Txt_Type(0L);
                                        }
                                    }
                                    if (!TextUtils.isEmpty(message.getStringAttribute("shareType", ""))) {
                                        try {
                                            chatMessageDataBean.setMessage_Txt_Type(Long.parseLong(message.getStringAttribute("shareType", "")));
                                        } catch (Exception e) {
                                            chatMessageDataBean.setMessage_Txt_Type(0L);
                                        }
                                    }
                                    chatMessageDataBean.setMessage_Txt_ImgUrl(message.getStringAttribute("ImageUrl", ""));
                                    chatMessageDataBean.setMessage_Txt_Content(message.getStringAttribute("goodname", ""));
                                    chatMessageDataBean.setMessage_Txt_Other_Content(message.getStringAttribute("goodid", ""));
                                } else if (message.getType() == EMMessage.Type.IMAGE) {
                                    EMImageMessageBody body = (EMImageMessageBody) message.getBody();
                                    chatMessageDataBean.setMessage_Content(body.getRemoteUrl());
                                    chatMessageDataBean.setMessage_Type(1L);
                                } else if (message.getType() == EMMessage.Type.VIDEO) {
                                    EMVideoMessageBody body = (EMVideoMessageBody) message.getBody();
                                    chatMessageDataBean.setMessage_Content(body.getRemoteUrl());
                                    chatMessageDataBean.setMessage_Type(2L);
                                    chatMessageDataBean.setMessage_Video_Duration(body.getDuration());
                                    chatMessageDataBean.setMessage_Txt_Other_Content(body.getThumbnailUrl());
                                } else {
                                    chatMessageDataBean.setMessage_Type(8L);
                                }
                                chatMessageDataDao.insert(chatMessageDataBean);
                            }
                        }
                    }
                } else {
                    // One-to-one chat with a stored record: the record's name and image are used,
                    // and the chat type is 0.
                    if (mainChartRecordsList != null && mainChartRecordsList.size() > 0) {
                        for (int m = 0; m < messageList.size(); m++) {
                            EMMessage message = messageList.get(m);
                            List<ChatMessageDataBean> chatMessageDataBeans = chatMessageDataDao.queryBuilder()
                                    .where(ChatMessageDataBeanDao.Properties.Message_Id.eq(message.getMsgId()))
                                    .list();
                            if (chatMessageDataBeans == null || chatMessageDataBeans.size() == 0) {
                                ChatMessageDataBean chatMessageDataBean = new ChatMessageDataBean();
                                chatMessageDataBean.setMessage_Id(message.getMsgId());
                                chatMessageDataBean.setGroupId(conversation.conversationId());
                                chatMessageDataBean.setMessage_UId(conversation.conversationId());
                                chatMessageDataBean.setMessage_UName(mainChartRecordsList.get(0).getChat_Name());
                                chatMessageDataBean.setMessage_UImgUrl(mainChartRecordsList.get(0).getChat_ImgUrl());
                                chatMessageDataBean.setUser_Id(message.getFrom());
                                List<ChatMessageDataBean> user_Ids = chatMessageDataDao.queryBuilder()
                                        .where(ChatMessageDataBeanDao.Properties.User_Id.eq(message.getFrom()))
                                        .list();
                                if (user_Ids != null && user_Ids.size() > 0) {
                                    if (!TextUtils.isEmpty(user_Ids.get(0).getUser_Name())) {
                                        chatMessageDataBean.setUser_Name(user_Ids.get(0).getUser_Name());
                                        chatMessageDataBean.setUser_ImgUrl(user_Ids.get(0).getUser_ImgUrl());
                                    }
                                }
                                chatMessageDataBean.setMessage_Time(message.getMsgTime());
                                chatMessageDataBean.setChat_Type(0L);
                                if (message.getType() == EMMessage.Type.TXT) {
                                    EMTextMessageBody body = (EMTextMessageBody) message.getBody();
                                    chatMessageDataBean.setMessage_Type(0L);
                                    chatMessageDataBean.setMessage_Content(body.getMessage());
                                    if (!TextUtils.isEmpty(message.getStringAttribute("type", ""))) {
                                        try {
                                            chatMessageDataBean.setMessage_Txt_Type(Long.parseLong(message.getStringAttribute("type", "")));
                                        } catch (Exception e) {
                                            chatMessageDataBean.setMessage_Txt_Type(0L);
                                        }
                                    }
                                    if (!TextUtils.isEmpty(message.getStringAttribute("shareType", ""))) {
                                        try {
                                            chatMessageDataBean.setMessage_Txt_Type(Long.parseLong(message.getStringAttribute("shareType", "")));
                                        } catch (Exception e) {
                                            chatMessageDataBean.setMessage_Txt_Type(0L);
                                        }
                                    }
                                    chatMessageDataBean.setMessage_Txt_ImgUrl(message.getStringAttribute("ImageUrl", ""));
                                    chatMessageDataBean.setMessage_Txt_Content(message.getStringAttribute("goodname", ""));
                                    chatMessageDataBean.setMessage_Txt_Other_Content(message.getStringAttribute("goodid", ""));
                                } else if (message.getType() == EMMessage.Type.IMAGE) {
                                    EMImageMessageBody body = (EMImageMessageBody) message.getBody();
                                    chatMessageDataBean.setMessage_Content(body.getRemoteUrl());
                                    chatMessageDataBean.setMessage_Type(1L);
                                } else if (message.getType() == EMMessage.Type.VIDEO) {
                                    EMVideoMessageBody body = (EMVideoMessageBody) message.getBody();
                                    chatMessageDataBean.setMessage_Content(body.getRemoteUrl());
                                    chatMessageDataBean.setMessage_Type(2L);
                                    chatMessageDataBean.setMessage_Video_Duration(body.getDuration());
                                    chatMessageDataBean.setMessage_Txt_Other_Content(body.getThumbnailUrl());
                                } else {
                                    chatMessageDataBean.setMessage_Type(8L);
                                }
                                chatMessageDataDao.insert(chatMessageDataBean);
                            }
                        }
                    } else {
                        // One-to-one chat without a stored record: the chat name is also borrowed
                        // from any stored row whose Message_UId equals the sender.
                        for (int m = 0; m < messageList.size(); m++) {
                            EMMessage message = messageList.get(m);
                            List<ChatMessageDataBean> chatMessageDataBeans = chatMessageDataDao.queryBuilder()
                                    .where(ChatMessageDataBeanDao.Properties.Message_Id.eq(message.getMsgId()))
                                    .list();
                            if (chatMessageDataBeans == null || chatMessageDataBeans.size() == 0) {
                                ChatMessageDataBean chatMessageDataBean = new ChatMessageDataBean();
                                chatMessageDataBean.setMessage_Id(message.getMsgId());
                                chatMessageDataBean.setGroupId(conversation.conversationId());
                                chatMessageDataBean.setMessage_UId(conversation.conversationId());
                                chatMessageDataBean.setUser_Id(message.getFrom());
                                List<ChatMessageDataBean> user_Ids = chatMessageDataDao.queryBuilder()
                                        .where(ChatMessageDataBeanDao.Properties.User_Id.eq(message.getFrom()))
                                        .list();
                                if (user_Ids != null && user_Ids.size() > 0) {
                                    if (!TextUtils.isEmpty(user_Ids.get(0).getUser_Name())) {
                                        chatMessageDataBean.setUser_Name(user_Ids.get(0).getUser_Name());
                                        chatMessageDataBean.setUser_ImgUrl(user_Ids.get(0).getUser_ImgUrl());
                                    }
                                }
                                List<ChatMessageDataBean> uids = chatMessageDataDao.queryBuilder()
                                        .where(ChatMessageDataBeanDao.Properties.Message_UId.eq(message.getFrom()))
                                        .list();
                                if (uids != null && uids.size() > 0) {
                                    if (!TextUtils.isEmpty(uids.get(0).getMessage_UName())) {
                                        chatMessageDataBean.setMessage_UName(uids.get(0).getMessage_UName());
                                        chatMessageDataBean.setMessage_UImgUrl(uids.get(0).getMessage_UImgUrl());
                                    }
                                }
                                chatMessageDataBean.setMessage_Time(message.getMsgTime());
                                chatMessageDataBean.setChat_Type(0L);
                                if (message.getType() == EMMessage.Type.TXT) {
                                    EMTextMessageBody body = (EMTextMessageBody) message.getBody();
                                    chatMessageDataBean.setMessage_Type(0L);
                                    chatMessageDataBean.setMessage_Content(body.getMessage());
                                    if (!TextUtils.isEmpty(message.getStringAttribute("type", ""))) {
                                        try {
                                            chatMessageDataBean.setMessage_Txt_Type(Long.parseLong(message.getStringAttribute("type", "")));
                                        } catch (Exception e) {
                                            chatMessageDataBean.setMessage_Txt_Type(0L);
                                        }
                                    }
                                    if (!TextUtils.isEmpty(message.getStringAttribute("shareType", ""))) {
                                        try {
                                            chatMessageDataBean.setMessage_Txt_Type(Long.parseLong(message.getStringAttribute("shareType", "")));
                                        } catch (Exception e) {
                                            chatMessageDataBean.setMessage_Txt_Type(0L);
                                        }
                                    }
                                    chatMessageDataBean.setMessage_Txt_ImgUrl(message.getStringAttribute("ImageUrl", ""));
                                    chatMessageDataBean.setMessage_Txt_Content(message.getStringAttribute("goodname", ""));
                                    chatMessageDataBean.setMessage_Txt_Other_Content(message.getStringAttribute("goodid", ""));
                                } else if (message.getType() == EMMessage.Type.IMAGE) {
                                    EMImageMessageBody body = (EMImageMessageBody) message.getBody();
                                    chatMessageDataBean.setMessage_Content(body.getRemoteUrl());
                                    chatMessageDataBean.setMessage_Type(1L);
                                } else if (message.getType() == EMMessage.Type.VIDEO) {
                                    EMVideoMessageBody body = (EMVideoMessageBody) message.getBody();
                                    chatMessageDataBean.setMessage_Content(body.getRemoteUrl());
                                    chatMessageDataBean.setMessage_Type(2L);
                                    chatMessageDataBean.setMessage_Video_Duration(body.getDuration());
                                    chatMessageDataBean.setMessage_Txt_Other_Content(body.getThumbnailUrl());
                                } else {
                                    chatMessageDataBean.setMessage_Type(8L);
                                }
                                chatMessageDataDao.insert(chatMessageDataBean);
                            }
                        }
                    }
                }
            }
            // Second pass over every stored row, not only the rows just inserted. Each row is
            // updated even when nothing changed.
            List<ChatMessageDataBean> chatMessageDataBeans = chatMessageDataDao.loadAll();
            LogUtil.logVerbose("chatMessageDataBeans:" + chatMessageDataBeans.size());
            for (int i = 0; i < chatMessageDataBeans.size(); i++) {
                ChatMessageDataBean data = chatMessageDataBeans.get(i);
                // Rows for the current user's own id take the name and avatar from App.
                if (TextUtils.isEmpty(data.getMessage_UName())) {
                    if (data.getMessage_UId().equals(App.getInstance().getCurrentUserId())) {
                        data.setMessage_UName(App.getInstance().getUserName());
                        data.setMessage_UImgUrl(App.getInstance().getFaceImg());
                    }
                }
                if (TextUtils.isEmpty(data.getUser_Name())) {
                    if (data.getUser_Id().equals(App.getInstance().getCurrentUserId())) {
                        data.setUser_Name(App.getInstance().getUserName());
                        data.setUser_ImgUrl(App.getInstance().getFaceImg());
                    }
                }
                // Still-missing chat names are looked up first among rows with the same
                // Message_UId, then among rows whose User_Id equals that chat id. The first row
                // with a non-empty name wins.
                if (TextUtils.isEmpty(data.getMessage_UName())) {
                    List<ChatMessageDataBean> uids = chatMessageDataDao.queryBuilder()
                            .where(ChatMessageDataBeanDao.Properties.Message_UId.eq(data.getMessage_UId()))
                            .list();
                    for (int n = 0; n < uids.size(); n++) {
                        if (uids != null && uids.size() > 0) {
                            if (!TextUtils.isEmpty(uids.get(n).getMessage_UName())) {
                                data.setMessage_UName(uids.get(n).getMessage_UName());
                                data.setMessage_UImgUrl(uids.get(n).getMessage_UImgUrl());
                                break;
                            }
                        }
                    }

                }
                if (TextUtils.isEmpty(data.getMessage_UName())) {
                    List<ChatMessageDataBean> uids = chatMessageDataDao.queryBuilder()
                            .where(ChatMessageDataBeanDao.Properties.User_Id.eq(data.getMessage_UId()))
                            .list();
                    for (int n = 0; n < uids.size(); n++) {
                        if (uids != null && uids.size() > 0) {
                            if (!TextUtils.isEmpty(uids.get(n).getUser_Name())) {
                                data.setMessage_UName(uids.get(n).getUser_Name());
                                data.setMessage_UImgUrl(uids.get(n).getUser_ImgUrl());
                                break;
                            }
                        }
                    }
                }
                // Still-missing sender names are looked up first among rows whose Message_UId
                // equals the sender id, then among rows with the same User_Id.
                if (TextUtils.isEmpty(data.getUser_Name())) {
                    List<ChatMessageDataBean> uids = chatMessageDataDao.queryBuilder()
                            .where(ChatMessageDataBeanDao.Properties.Message_UId.eq(data.getUser_Id()))
                            .list();
                    for (int n = 0; n < uids.size(); n++) {
                        if (uids != null && uids.size() > 0) {
                            if (!TextUtils.isEmpty(uids.get(n).getMessage_UName())) {
                                data.setUser_Name(uids.get(n).getMessage_UName());
                                data.setUser_ImgUrl(uids.get(n).getMessage_UImgUrl());
                                break;
                            }
                        }
                    }

                }
                if (TextUtils.isEmpty(data.getUser_Name())) {
                    List<ChatMessageDataBean> user_ids = chatMessageDataDao.queryBuilder()
                            .where(ChatMessageDataBeanDao.Properties.User_Id.eq(data.getUser_Id()))
                            .list();
                    // Unlike the lookups above, this loop has no break, so the last matching row
                    // with a non-empty name sets the values.
                    for (int n = 0; n < user_ids.size(); n++) {
                        if (user_ids != null && user_ids.size() > 0) {
                            if (!TextUtils.isEmpty(user_ids.get(n).getUser_Name())) {
                                data.setUser_Name(user_ids.get(n).getUser_Name());
                                data.setUser_ImgUrl(user_ids.get(n).getUser_ImgUrl());
                            }
                        }
                    }
                }
                chatMessageDataDao.update(data);

            }
        } catch (Exception e) {

        }
    }

    /**
     * 会话列表：置顶的会话在前，其余在后
     */
    protected List<EMConversation> getSortedConversations() {
        // Only conversations with at least one message are kept; an ext field equal to "toTop"
        // marks a pinned one. Within each group the order is the map's iteration order.
        Map<String, EMConversation> allConversations = EMClient.getInstance().chatManager().getAllConversations();
        List<Pair<Long, EMConversation>> normalList = new ArrayList<>();
        List<Pair<Long, EMConversation>> topList = new ArrayList<>();
        // The SDK's conversation map is locked for the whole iteration.
        synchronized (allConversations) {
            for (EMConversation conversation : allConversations.values()) {
                if (conversation.getAllMessages().size() != 0) {
                    if (conversation.getExtField().equals("toTop")) {
                        topList.add(new Pair<>(conversation.getLastMessage().getMsgTime(), conversation));
                        continue;
                    }
                    normalList.add(new Pair<>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        List<EMConversation> result = new ArrayList<>();
        for (Pair<Long, EMConversation> pair : topList) {
            result.add(pair.second);
        }
        for (Pair<Long, EMConversation> pair : normalList) {
            result.add(pair.second);
        }
        return result;
    }

    /**
     * A superBoss of 0 calls the friend pin API; any other value calls the group pin API. On
     * success MultiHolder(14, chatId) is posted; otherwise the server message is shown. The
     * subscriber is bound to the application context, not to this activity.
     */
    public void setZhidingYorN(long superBoss, String chatId, String supplyRecordId) {
        (superBoss == 0L ? ServiceFactory.getPeiFuApi().SetFriendTop(chatId, supplyRecordId)
                : ServiceFactory.getPeiFuApi().SetGroupTop("", chatId, supplyRecordId))
                .compose(RxTransformers.ioMainTransformer()).subscribe(new BasicSubscriber<ResponseModel<BaseBean>>(App.getContext()) {
            @Override
            protected void onSuccess(ResponseModel<BaseBean> model) {
                handleResponse(model);
            }

            protected void handleResponse(ResponseModel<BaseBean> response) {
                if (response.getCodeStatus() == 1) {
                    EventBus.getDefault().post(new MultiHolder(14, chatId));
                } else {
                    ToastUtils.showToast(App.getContext(), response.getMessage());
                }
            }
        });
    }

    /**
     * Records a share for the goods and store with a fixed 0 argument. The spinner is hidden when
     * the response or an error arrives, and a failed status shows the server message.
     */
    public void addDataShareMake(String goodsId, String storeNo) {
        ServiceFactory.getPeiFuApi().addDataShareMake(goodsId, 0, storeNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                        hideDialog();
                    }

                    @Override
                    public void onNext(Object o) {
                        ResponseModel m = (ResponseModel) o;
                        handleResponse(m);
                    }

                    public void handleResponse(ResponseModel<BaseBean> response) {
                        hideDialog();
                        if (response.getCodeStatus() != 1) {
                            ToastUtils.showToast(App.getContext(), response.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * Runs only when the chat client has a context and options, which initEaseMob provides. It
     * logs in with the current user id and the same fixed password that initLoginData registered;
     * login errors are ignored.
     */
    public void loginEaseIM() {
        if (EMClient.getInstance() != null && EMClient.getInstance().getContext() != null && EMClient.getInstance().getOptions() != null) {
            EMClient.getInstance().login(App.getInstance().getCurrentUserId(), "123456", new EMCallBack() {//回调
                @Override
                public void onSuccess() {
                    // After login, the groups and conversations are loaded into memory, where
                    // getSortedConversations and updateChatMessageData read them.
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                }

                @Override
                public void onProgress(int progress, String status) {

                }

                @Override
                public void onError(int code, String message) {
                }
            });
        }
    }
}
