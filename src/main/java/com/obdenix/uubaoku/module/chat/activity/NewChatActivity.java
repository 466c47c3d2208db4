/*
 * Runs a one-to-one chat screen. It reads the peer's user id from the launching intent and fetches
 * that peer's friend and group info from the server. Only after that reply does it build a
 * ChatMenuFragment and add it to the container. The fragment's helper callbacks route each bubble
 * tap by message type and string attributes to detail screens, red-packet checks, call permission
 * prompts, or map and media viewers, and they route extend-menu items to the camera, the image
 * picker, red-packet sending or goods sharing. Results from those screens come back through
 * onActivityResult, which sends images, videos or link messages through the fragment or the chat
 * manager. Fields such as currentMessage, hbId, redpackFlag and shareImagePath are written by one
 * callback and read by a later one, so each red-packet or share flow depends on a tap happening
 * before its server reply or screen result.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.easeui.model.ChangeBackEvent;
import com.hyphenate.easeui.model.EaseImageCache;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.PermissionsManager;
import com.hyphenate.easeui.utils.PermissionsResultAction;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.chatrow.LinkChatRowProvider;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.ImageUtils;
import com.vincent.videocompressor.VideoCompress;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.holder.MultiHolder;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.Enum.RedPackType;
import com.obdenix.uubaoku.model.GroupChat;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.User;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.activity.WebView_NewActivity;
import com.obdenix.uubaoku.module.chat.fragment.ChatMenuFragment;
import com.obdenix.uubaoku.module.chat.model.CheckRedpackBean;
import com.obdenix.uubaoku.module.chat.model.EntityModelBean;
import com.obdenix.uubaoku.module.chat.model.TracedUserBean;
import com.obdenix.uubaoku.module.chat.view.GlideImageLoader;
import com.obdenix.uubaoku.module.chat.view.RedpackOvertimeDialog;
import com.obdenix.uubaoku.module.group.activity.BqGoodsDetailActivity;
import com.obdenix.uubaoku.module.group.activity.TjGoodsDetailActivity;
import com.obdenix.uubaoku.module.group.activity.TjGroupDetailActivity;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.newmain.activity.BigImagActivity;
import com.obdenix.uubaoku.module.newmain.activity.WebActivity;
import com.obdenix.uubaoku.module.newmain.model.FriendDataBean;
import com.obdenix.uubaoku.module.recommend.activity.ChoiceRecommendGoodsActivity;
import com.obdenix.uubaoku.module.recommend.activity.RecommendDetailActivity;
import com.obdenix.uubaoku.module.recommend.activity.VideoShowGoodsDetailActivity;
import com.obdenix.uubaoku.module.xiukeshop.activity.XiukeServiceApkActivity;
import com.obdenix.uubaoku.navigation.AppUrls;
import com.obdenix.uubaoku.navigation.Navigator;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.KeyboardUtils;
import com.obdenix.uubaoku.util.ImageUtil;
import com.obdenix.uubaoku.util.KeyboardAdjuster;
import com.obdenix.uubaoku.util.LogUtil;
import com.obdenix.uubaoku.util.NumberFormatter;
import com.obdenix.uubaoku.util.ToastUtils;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.lcw.library.imagepicker.ImagePicker;
import com.hll.android.utils.StringUtils;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Also acts as the title-bar click listener and as the RedpackOvertimeDialog listener, so dialog
 * buttons come back to onOpenRedpack and onCheckRedpack with the red packet that was tapped last.
 */
public class NewChatActivity extends BaseActivity implements View.OnClickListener, RedpackOvertimeDialog.OnRedpackActionListener {
    private View rootView;
    /**
     * Created and attached only in initChatFragment, so it stays null when the friend-info request
     * fails; onDestroy checks for that before detaching.
     */
    private KeyboardAdjuster pageHelper;
    private TextView nameView, titleView, confirmView;
    private LinearLayout closeLayout, settingLayout;
    protected ImageView rightImage;
    protected LinearLayout shareLayout;
    private FrameLayout container;
    /**
     * Taken from the "type" intent extra with 0 as the default. Only the value 1 triggers the
     * injected welcome message and the peer-stamped first outgoing message.
     */
    private int chatType;
    /**
     * The intent values are replaced by server values once loadFriendInfo succeeds; userId is the
     * only one that must be present, and initViews closes the screen without it.
     */
    private String groupName = "", groupId = "", avatar = "",
            userId, nickname, hbId = "";
    private boolean isFriend = false;
    /**
     * Starts true and is cleared once the welcome message is injected. onResume reloads friend
     * info only after it is false, so the first resume does not fire a second request, and when
     * chatType is not 1 the flag never clears and onResume never reloads.
     */
    private boolean sendWelcome = true;
    /**
     * Snapshot of the attributes of the bubble tapped most recently. openRedpack and the dialog
     * callbacks read these values later, so a new tap overwrites what an open dialog will act on.
     */
    private String redpackFlag, activeId, balance, fromNickname, messageContent,
            fromAvatar, fromId;
    /**
     * Null until the first successful friend-info reply. The send helpers and the call-permission
     * callbacks dereference it, so they rely on that reply having arrived.
     */
    ChatMenuFragment chatFragment;
    /**
     * Id of a message to scroll to after the history has loaded; it comes from the "id" extra and
     * may be null.
     */
    private String messageId = "";//查找消息id
    private final int requestCodePrimary = 1001;
    private final int requestCodeImagePicker = 1002;//跳转到图片选择器

    /**
     * Set by openCamera and read when request code 2 returns; the camera app writes the photo into
     * this path.
     */
    private File cameraFile;
    /**
     * A one-element array used as a mutable timestamp for the 700 ms tap debounce in openRedpack.
     */
    final long[] lastClickTime = {0};
    /**
     * Created only by checkRedpack for the expired and not-yet-taken cases, and dismissed when the
     * openRedpack request finishes.
     */
    private RedpackOvertimeDialog overtimeDialog;
    private EMImageMessageBody imageBody;
    /**
     * Image path that request code 1 forwards to the chosen friends and groups. The share menu or
     * a finished download sets it before the friend picker opens.
     */
    private String shareImagePath = "";
    /**
     * The message whose bubble was tapped last. Red-packet replies stamp flags such as
     * isGetRedpack or isOverdueTime on it and persist it with updateMessage.
     */
    EMMessage currentMessage;
    /**
     * Default greeting, replaced by the server's welcome tips when they are not empty. It is read
     * only when the welcome message is built, and that happens after the reply.
     */
    private String welcomeText = "您好~亲，欢迎光临！很高兴为您服务~~~";

    @Override
    protected int getLayoutId() {
        rootView = View.inflate(NewChatActivity.this, R.layout.activity_new_chat, null);
        return R.layout.activity_new_chat;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);//白底黑字模式
        // Registers for MultiHolder events so that other screens can close this chat.
        EventBus.getDefault().register(this);
        // A missing extra gives 0, which turns off the welcome flow.
        chatType = getIntent().getIntExtra("type", 0);
        messageId = getIntent().getStringExtra("id");
        // initViews reads the peer id and starts the network load that later builds the chat
        // fragment.
        initViews();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MultiHolder event) {
        if (event.getCode() == 13) {//关闭界面
            finish();
        }
    }

    /**
     * Called from loadFriendInfo only while chatFragment is null, so the arguments carry the
     * server's nickname and avatar rather than the intent's. The "chatType" argument is fixed at 1
     * whatever the chatType field holds. The helper must be set before the fragment is committed
     * so that its callbacks are in place when the fragment starts.
     */
    private void initChatFragment() {
        chatFragment = new ChatMenuFragment();
        Bundle args = new Bundle();
        args.putInt("chatType", 1);
        args.putString("userId", userId);
        args.putString("nickname", nickname);
        args.putString("avatar", avatar);
        chatFragment.setArguments(args);
        chatFragment.setChatFragmentListener(new EaseChatFragment.EaseChatFragmentHelper() {
            @Override
            public void onSetMessageAttributes(EMMessage message) {
                // The peer's nickname and avatar are stamped only while sendWelcome is still true
                // and chatType is 1, a window that ends when the welcome block below clears the
                // flag. Every other outgoing message carries the signed-in user's name and icon.
                if (sendWelcome && chatType == 1) {
                    message.setAttribute("fromNickname", nickname);
                    message.setAttribute("fromAvatar", avatar);
                    sendWelcome = false;
                } else {
                    message.setAttribute("fromNickname", App.getInstance().user.userName);
                    message.setAttribute("fromAvatar", App.getInstance().user.userIcon);
                }
            }

            @Override
            public void onEnterToChatDetails() {

            }

            @Override
            public void onAvatarClick(String userId) {
                if (userId.equals(App.getInstance().getCurrentUserId())) {
                    Intent intent = new Intent(NewChatActivity.this, PersonZiliaoActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(NewChatActivity.this, ChatPersonDetailActivity.class);
                    intent.putExtra("user_id", NewChatActivity.this.userId);
                    startActivity(intent);
                }
            }

            @Override
            public void onAvatarLongClick(String username) {

            }

            @Override
            public boolean onMessageBubbleClick(EMMessage message1) {
                currentMessage = message1;
                redpackFlag = message1.getStringAttribute("IsRedPacket", "0");
                activeId = message1.getStringAttribute("ActiveID", "");
                balance = message1.getStringAttribute("Balance", "");
                fromNickname = message1.getStringAttribute("fromNickname", "");
                messageContent = message1.getStringAttribute("content", "");
                fromAvatar = message1.getStringAttribute("fromAvatar", "");
                fromId = message1.getStringAttribute("fromId", "");
                hbId = message1.getStringAttribute("HbId", "");
                if (!TextUtils.isEmpty(fromNickname)) {
                    if (message1.getType() == EMMessage.Type.TXT) {
                        // Share cards qualify when "link" is true or when the integer "type"
                        // attribute is present and not 10. Reading it with default -1 means a
                        // missing attribute never passes the second test.
                        if (message1.getBooleanAttribute("link", false) || (message1.getIntAttribute("type", -1) > -1 && message1.getIntAttribute("type", -1) != 10)) {
                            // Every branch accepts either the string "type" or "shareType"
                            // attribute, and the first digit that matches wins. For example, a
                            // message with shareType "3" and no type attribute falls through 0, 1
                            // and 2 and opens BqGoodsDetailActivity. A qualifying message matching
                            // no digit from 0 to 9 ends at return false.
                            if (message1.getStringAttribute("type", "").equals("0") || message1.getStringAttribute("shareType", "").equals("0")) {
                                // Only the goods id is filled in before handing the object to
                                // Navigator.
                                UUGoods group=new UUGoods();
                                group.GoodsId=message1.getStringAttribute("goodid", "");
                                Navigator.openGoodsDetail(group);
                                return true;
                            } else if (message1.getStringAttribute("type", "").equals("1") || message1.getStringAttribute("shareType", "").equals("1")) {
                                Intent intent = new Intent(NewChatActivity.this, TjGoodsDetailActivity.class);
                                intent.putExtra("promotionId", message1.getStringAttribute("promotionId", ""));
                                intent.putExtra("goodsId", message1.getStringAttribute("goodsId", ""));
                                intent.putExtra("teamType", message1.getStringAttribute("teamType", ""));
                                intent.putExtra("goodname", message1.getStringAttribute("goodname", ""));
                                intent.putExtra("ImageUrl", message1.getStringAttribute("ImageUrl", ""));
                                intent.putExtra("TeamBuyPrice", message1.getStringAttribute("TeamBuyPrice", ""));
                                intent.putExtra("TeamBuyNum", message1.getStringAttribute("TeamBuyNum", ""));
                                startActivity(intent);
                                return true;
                            } else if (message1.getStringAttribute("type", "").equals("2") || message1.getStringAttribute("shareType", "").equals("2")) {
                                Intent intent = new Intent(NewChatActivity.this, TjGroupDetailActivity.class);
                                intent.putExtra("orderNo", message1.getStringAttribute("orderNo", ""));
                                startActivity(intent);
                                return true;
                            } else if (message1.getStringAttribute("type", "").equals("3") || message1.getStringAttribute("shareType", "").equals("3")) {
                                Intent intent = new Intent(NewChatActivity.this, BqGoodsDetailActivity.class);
                                intent.putExtra("teamId", message1.getStringAttribute("teamId", ""));
                                intent.putExtra("goodname", message1.getStringAttribute("goodname", ""));
                                intent.putExtra("ImageUrl", message1.getStringAttribute("ImageUrl", ""));
                                intent.putExtra("TeamBuyPrice", message1.getStringAttribute("TeamBuyPrice", ""));
                                startActivity(intent);
                                return true;
                            } else if (message1.getStringAttribute("type", "").equals("4") || message1.getStringAttribute("shareType", "").equals("4")) {
                                Intent intent = new Intent(NewChatActivity.this, WebActivity.class);
                                intent.putExtra("gameName", "邀请");
                                intent.putExtra("YaoQingURL", message1.getStringAttribute("url", ""));
                                startActivity(intent);
                                return true;
                            } else if (message1.getStringAttribute("type", "").equals("5") || message1.getStringAttribute("shareType", "").equals("5")) {
                                if (message1.getStringAttribute("shareDetailType", "").equals("0")) {
                                    Intent intent = new Intent(NewChatActivity.this, RecommendDetailActivity.class);
                                    intent.putExtra("recommendId", message1.getStringAttribute("recommendId", ""));
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(NewChatActivity.this, VideoShowGoodsDetailActivity.class);
                                    intent.putExtra("recommendId", message1.getStringAttribute("recommendId", ""));
                                    startActivity(intent);
                                }
                                return true;
                            } else if (message1.getStringAttribute("type", "").equals("6") || message1.getStringAttribute("shareType", "").equals("6")) {
                                Intent intent = new Intent(NewChatActivity.this, XiukeServiceApkActivity.class);
                                startActivity(intent);
                                return true;
                            } else if (message1.getStringAttribute("type", "").equals("7") || message1.getStringAttribute("shareType", "").equals("7")) {
                                Intent intent = new Intent(NewChatActivity.this, BigImagActivity.class);
                                intent.putExtra("ImagUrl", message1.getStringAttribute("url", ""));
                                startActivity(intent);
                                return true;
                            } else if (message1.getStringAttribute("type", "").equals("8") || message1.getStringAttribute("shareType", "").equals("8")) {
                                String url = message1.getStringAttribute("url", "");
                                // Keeps the text after the first "parentid=". For example,
                                // "…?parentid=42" stores "42", and a second occurrence would cut
                                // the value at that point.
                                if (url.contains("parentid=")) {
                                    AppConfig.davfParentId = url.split("parentid=")[1];
                                }
                                // IsSuperVip 0 opens the upgrade page built from AppUrls.mainUrl;
                                // any other value opens the page at AppConfig.url_bedav.
                                if (App.getInstance().user.IsSuperVip == 0) {
                                    Intent intent = new Intent(App.getContext(), WebView_NewActivity.class);
                                    intent.putExtra("title", "升级大V蜂");
                                    intent.putExtra("url", AppUrls.mainUrl + "/Svip/Index");
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(App.getContext(), WebView_NewActivity.class);
                                    intent.putExtra("title", "我是大V蜂");
                                    intent.putExtra("url", AppConfig.url_bedav);
                                    startActivity(intent);
                                }
                                return true;
                            } else if (message1.getStringAttribute("type", "").equals("9") || message1.getStringAttribute("shareType", "").equals("9")) {
                                Navigator.openMainActivity(message1.getStringAttribute("xiukeid", ""));
                                return true;
                            }
                        } else if (message1.getBooleanAttribute("IsRed", false)) {
                            // Text red packets are checked with the server using the HbId
                            // snapshot. This branch and the two call branches still end at return
                            // false.
                            checkRedpack(hbId, message1);
                        } else if (message1.getBooleanAttribute("is_voice_call", false)) {
                            // RxPermissions emits a Boolean, which is cast and passed to the inner
                            // helper. The call starts only when the grant is true.
                            RxPermissions.getInstance(NewChatActivity.this).request(Manifest.permission.RECORD_AUDIO).subscribe(new Action1<Object>() {
                                @Override
                                public void call(Object o) {
                                    onPermissionResult((Boolean) o);
                                }

                                public void onPermissionResult(Boolean granted) {
                                    if (granted) {
                                        chatFragment.startVoiceCall();
                                    } else {
                                        ToastUtils.showToast(App.getContext(), "需要开启录音权限才可以拨打语音电话");
                                    }
                                }
                            });
                        } else if (message1.getBooleanAttribute("is_video_call", false)) {
                            // The video call asks for the same audio permission as the voice call;
                            // no camera permission is requested here.
                            RxPermissions.getInstance(NewChatActivity.this).request(Manifest.permission.RECORD_AUDIO).subscribe(new Action1<Object>() {
                                @Override
                                public void call(Object o) {
                                    onPermissionResult((Boolean) o);
                                }

                                public void onPermissionResult(Boolean granted) {
                                    if (granted) {
                                        chatFragment.startVideoCall();
                                    } else {
                                        ToastUtils.showToast(App.getContext(), "需要开启录音权限才可以拨打视频电话");
                                    }
                                }
                            });
                        }
                    } else if (message1.getType() == EMMessage.Type.IMAGE) {
                        imageBody = (EMImageMessageBody) message1.getBody();
                        // An image carrying IsRedPacket "1" is treated as a red packet rather than
                        // opened in the viewer.
                        if ("1".equals(redpackFlag)) {
                            checkRedpack(hbId, message1);
                        } else {
                            Intent intent = new Intent(NewChatActivity.this, ShowBigImageAtivity.class);
                            File file = new File(imageBody.getLocalUrl());
                            // When the full-size file is present the viewer gets its file uri.
                            // Otherwise it gets the message id and local path so that it can fetch
                            // the file, and in both cases it also gets the remote url.
                            if (file.exists()) {
                                Uri uri = Uri.fromFile(file);
                                intent.putExtra("uri", uri);
                            } else {
                                // The local full size pic does not exist yet.
                                intent.putExtra("messageId", message1.getMsgId());
                                intent.putExtra("localUrl", imageBody.getLocalUrl());
                            }
                            intent.putExtra("remoteUrl", imageBody.getRemoteUrl());
                            startActivity(intent);
                        }
                    } else if (message1.getType() == EMMessage.Type.VIDEO) {
                        EMVideoMessageBody videoBody = (EMVideoMessageBody) message1.getBody();
                        // The player receives the sender, both paths and the body's secret; after
                        // starting it the method still returns false.
                        Intent intent = new Intent(NewChatActivity.this, EaVideoPlayActivity.class);
                        intent.putExtra("from", message1.getFrom());
                        intent.putExtra("localpath", videoBody.getLocalUrl());
                        intent.putExtra("remotepath", videoBody.getRemoteUrl());
                        intent.putExtra("secret", videoBody.getSecret());
                        startActivity(intent);
                    } else if (message1.getType() == EMMessage.Type.LOCATION) {
                        EMLocationMessageBody locationMessageBody = (EMLocationMessageBody) message1.getBody();
                        Intent intent = new Intent(NewChatActivity.this, OpenMapActivity.class);
                        intent.putExtra("Name", locationMessageBody.getAddress());
                        intent.putExtra("Address", message1.getStringAttribute("Snippet", ""));
                        // Position is formatted as "[lat,lng]", for example "[31.2,121.5]".
                        intent.putExtra("position", "[" + locationMessageBody.getLatitude() + "," + locationMessageBody.getLongitude() + "]");
                        intent.putExtra("IMG", message1.getStringAttribute("img", ""));
                        startActivity(intent);
                        return true;
                    }
                } else {
                    // Without fromNickname the routing above is skipped and only location bubbles
                    // open the map.
                    if (message1.getType() == EMMessage.Type.LOCATION) {
                        EMLocationMessageBody locationMessageBody = (EMLocationMessageBody) message1.getBody();
                        Intent intent = new Intent(NewChatActivity.this, OpenMapActivity.class);
                        intent.putExtra("Name", locationMessageBody.getAddress());
                        intent.putExtra("Address", message1.getStringAttribute("Snippet", ""));
                        intent.putExtra("position", "[" + locationMessageBody.getLatitude() + "," + locationMessageBody.getLongitude() + "]");
                        intent.putExtra("IMG", message1.getStringAttribute("img", ""));
                        startActivity(intent);
                        return true;
                    }
                }
                return false;
            }

            @Override
            public void onMessageBubbleLongClick(EMMessage messages) {
                if (messages.getType() == EMMessage.Type.TXT && !messages.getBooleanAttribute("IsRed", false)) {
                    EMMessage message = messages;
                    boolean islink = false;
                    try {
                        // The overload with no default throws HyphenateException when the
                        // attribute is absent; the catch leaves islink false, so plain text
                        // proceeds to the copy dialog.
                        islink = message.getBooleanAttribute("link");
                    } catch (HyphenateException e) {
                        e.printStackTrace();

                    }
                    if (islink) {
                        return;
                    }
                    // A body of exactly "[]" is treated as empty and gets no copy menu.
                    if (((EMTextMessageBody) message.getBody()).getMessage().equals("[]")) {
                        //无内容
                        return;
                    }
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(NewChatActivity.this);
                    alertDialog.setItems(new String[]{"复制"}, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Index 0 is the only item, so the missing break changes nothing.
                            switch (which) {
                                //复制
                                case 0:
                                    copyToClipboard(((EMTextMessageBody) message.getBody()).getMessage());
                            }
                        }
                    }).create().show();
                } else if (messages.getType() == EMMessage.Type.IMAGE) {
                    imageBody = (EMImageMessageBody) messages.getBody();
                    // Builds a file uri from the local path even when the file is absent;
                    // showImageShareMenu checks existence and downloads when needed.
                    Uri uri = Uri.fromFile(new File(imageBody.getLocalUrl()));
                    showImageShareMenu(uri, messages.getMsgId(), imageBody.getLocalUrl(), imageBody.getRemoteUrl());
                }
            }

            @Override
            public boolean onMessageBubbleClick_ServiceQuestion(EMMessage clickedMessage, int callUserInfo) {
                return false;
            }

            @Override
            public boolean onExtendMenuItemClick(int itemId, View view) {
                switch (itemId) {
                    case 13://发红包
                        Intent intent = new Intent(NewChatActivity.this, SendRedPackActivity.class);
                        intent.putExtra("EXTRA_TYPE", RedPackType.Single.desc());
                        intent.putExtra("EXTRA_ID", userId);
                        startActivity(intent);
                        return true;
                    case 22://分享商品
                        intent = new Intent(NewChatActivity.this, ChoiceRecommendGoodsActivity.class);
                        // The chosen goods come back as request code 101, which builds and sends
                        // the link message.
                        startActivityForResult(intent, 101);
                        return true;
                    case 1://相机
                        // The camera needs storage plus camera access, and RxPermissions reports a
                        // single Boolean for the whole set.
                        RxPermissions.getInstance(NewChatActivity.this).request(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Action1<Object>() {
                            @Override
                            public void call(Object o) {
                                onPermissionResult((Boolean) o);
                            }

                            public void onPermissionResult(Boolean granted) {
                                if (granted) {
                                    openCamera();
                                } else {
                                    // On denial from Android 6.0 (API 23) on, falls back to
                                    // PermissionsManager, which re-requests every permission in
                                    // the manifest.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        requestStoragePermission(NewChatActivity.this);
                                    }
                                }
                            }
                        });

                        return true;
                    case 2://发送图片
                        RxPermissions.getInstance(NewChatActivity.this).request(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Action1<Object>() {
                            @Override
                            public void call(Object o) {
                                onPermissionResult((Boolean) o);
                            }

                            public void onPermissionResult(Boolean granted) {
                                if (granted) {
                                    // The picker allows at most 6 items, with images and the
                                    // camera tile shown and videos hidden. Results arrive as
                                    // requestCodeImagePicker.
                                    ImagePicker.getInstance().setTitle("示例商城").showCamera(true).showImage(true).showVideo(false).setMaxCount(6).setImageLoader(new GlideImageLoader()).start(NewChatActivity.this, requestCodeImagePicker);
                                } else {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        requestStoragePermission(NewChatActivity.this);
                                    }
                                }
                            }
                        });

                        return true;
                }
                return false;
            }

            @Override
            public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
                // Supplies the custom row provider the fragment uses to draw the link and share
                // cards.
                return new LinkChatRowProvider();
            }
        });
        //发送欢迎语消息
        if (sendWelcome && chatType == 1) {
            EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
            message.setFrom(userId);
            message.addBody(new EMTextMessageBody(welcomeText));
            message.setStatus(EMMessage.Status.SUCCESS);
            chatFragment.sendMessage(message);
            sendWelcome = false;
        }
        // The fragment is committed only after its arguments and helper are set.
        getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
        pageHelper = new KeyboardAdjuster(this, container);
        // Attached after the fragment is added so that the container's height adjusts when the
        // keyboard opens.
        pageHelper.attach();//初始化页面高度（键盘遮挡）
        // Before a seek, more history is pulled from the database so that the target message can
        // be among the loaded messages.
        if (!TextUtils.isEmpty(messageId)) {
            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(userId, EaseCommonUtils.getConversationType(1), true);
            //获取此会话的所有消息
            List<EMMessage> messages = conversation.getAllMessages();
            //从数据库加载更多消息
            if (!messages.isEmpty()) {
                // Loads from the last message in memory with a page size equal to the
                // conversation's total count. An empty in-memory list skips this step.
                conversation.loadMoreMsgFromDB(messages.get(messages.size() - 1).getMsgId(), conversation.getAllMsgCount());
            }
        }
        // The seek waits 1000 ms so that the fragment's list has time to fill before it looks for
        // messageId.
        titleView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(messageId)) {
                    chatFragment.seekToMsg(messageId);
                }

            }
        }, 1000);
    }

    /**
     * capture new image
     */
    protected void openCamera() {
        if (!EaseCommonUtils.isSdcardExist()) {
            Toast.makeText(NewChatActivity.this, R.string.sd_card_does_not_exist, Toast.LENGTH_SHORT).show();
            return;
        }
        String path = Environment
                .getExternalStorageDirectory().getAbsolutePath() + File.separator + "示例商城";

        File dir = new File(path);
        if (!dir.exists()) {
            // Creates only the last folder level; the mkdirs call below creates any missing
            // parents.
            dir.mkdir();
        }

        String fileName = System.currentTimeMillis() + ".jpg";
        cameraFile = new File(dir, fileName);
        cameraFile.getParentFile().mkdirs();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) { // android 7.0以下用原方法调用相机
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile)), 2);
        } else {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, cameraFile.getAbsolutePath());
            Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri), 2);
        }
    }

    /**
     * Does nothing below Android 6.0. Otherwise it requests every manifest permission, and each
     * denial calls this method again, so the prompt repeats until every permission is granted.
     */
    public static void requestStoragePermission(final Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionsManager.getInstance().requestAllManifestPermissionsIfNecessary(activity, new PermissionsResultAction() {
                @Override
                public void onGranted() {

                }

                @Override
                public void onDenied(String permission) {
                    requestStoragePermission(activity);
                }
            });
        }
    }

    /**
     * Shows a bottom popup with share, save and cancel, dimming the window to alpha 0.3 and
     * restoring 1.0 on dismiss. Share and save use the local file when it exists; otherwise they
     * download the attachment first with action 0 (share) or 1 (save). msgId and localUrl are
     * needed only for that download path.
     */
    private void showImageShareMenu(final Uri uri, final String msgId, final String localUrl,
                                    final String remoteUrl) {
        // The path is recorded right away so that a share of an existing file has shareImagePath
        // ready.
        if (uri != null) {
            File file = new File(uri.getPath());
            if (file.exists()) {
                shareImagePath = uri.getPath();
            }
        }
        Context context = NewChatActivity.this;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_popupwindow_codeshare, null);
        TextView shareText = (TextView) view.findViewById(R.id.btn_share);
        TextView saveText = (TextView) view.findViewById(R.id.btn_save);
        TextView cancelText = (TextView) view.findViewById(R.id.btn_cancel);
        saveText.setText("保存图片");
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that setOutsideTouchable can dismiss the popup on
        // outside taps.
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        View parent = getWindow().getDecorView();
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        final WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = 0.3f;
        getWindow().setAttributes(layoutParams);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                layoutParams.alpha = 1.0f;
                getWindow().setAttributes(layoutParams);
            }
        });
        shareText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (uri != null) {
                    File file = new File(uri.getPath());
                    if (file.exists()) {
                        shareImagePath = uri.getPath();
                        // Opens the friend picker with type 2; its selection returns as request
                        // code 1, which sends shareImagePath to each chosen friend and group.
                        Intent intent = new Intent(App.getContext(), AddOrSelectFriendActivity.class);
                        intent.putExtra("type", 2);
                        startActivityForResult(intent, 1);
                    } else {
                        downloadImage(msgId, localUrl, 0);
                    }
                } else {
                    downloadImage(msgId, localUrl, 0);
                }
                popupWindow.dismiss();
            }
        });
        saveText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (uri != null) {
                    File file = new File(uri.getPath());
                    if (file.exists()) {
                        // Uses the shared image cache before decoding the file. If both give null,
                        // nothing is saved and no toast appears, but the popup still closes.
                        Bitmap bitmap = EaseImageCache.getInstance().get(uri.getPath());
                        if (bitmap == null) {
                            bitmap = BitmapFactory.decodeFile(uri.getPath());
                        }
                        if (bitmap != null) {
                            ImageUtil.saveBitmap(NewChatActivity.this, bitmap);
                            ToastUtils.showToast(NewChatActivity.this, "已保存至本地相册");
                        }
                    } else {
                        downloadImage(msgId, localUrl, 1);
                    }
                } else {
                    downloadImage(msgId, localUrl, 1);
                }
                popupWindow.dismiss();
            }
        });
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    @SuppressLint("NewApi")
    private void downloadImage(final String msgId, final String localUrl, final int action) {
        final File file = new File(localUrl);
        final String tempPath = file.getParent() + "/temp_" + file.getName();
        final EMCallBack callback = new EMCallBack() {

            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // Moves the temp file onto the local path before decoding, so that the
                        // decode and later shares read the final file.
                        File temp = new File(tempPath);
                        temp.renameTo(new File(localUrl));
                        DisplayMetrics metrics = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(metrics);
                        int screenWidth = metrics.widthPixels;
                        int screenHeight = metrics.heightPixels;
                        // Decodes the image scaled to the screen's pixel size and caches it under
                        // localUrl, which lets a later save find it in the cache.
                        Bitmap bitmap = ImageUtils.decodeScaleImage(localUrl, screenWidth, screenHeight);
                        if (bitmap != null) {
                            EaseImageCache.getInstance().put(localUrl, bitmap);
                        }
                        if (action == 1) {
                            if (bitmap != null) {
                                ImageUtil.saveBitmap(NewChatActivity.this, bitmap);
                                ToastUtils.showToast(NewChatActivity.this, "已保存至本地相册");
                            }
                        } else {
                            // For a share the path is recorded before the picker opens, because
                            // the request code 1 result reads shareImagePath.
                            shareImagePath = localUrl;
                            Intent intent = new Intent(App.getContext(), AddOrSelectFriendActivity.class);
                            intent.putExtra("type", 2);
                            startActivityForResult(intent, 1);
                        }
                    }

                });
            }

            @Override
            public void onError(int error, String msg) {

                // Removes any partial temp file so that a later retry starts clean.
                File temp = new File(tempPath);
                if (temp.exists() && temp.isFile()) {
                    temp.delete();
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The toast is skipped when the activity is finishing or destroyed;
                        // isDestroyed requires Android 4.2 (API 17), hence the NewApi suppression.
                        if (!(NewChatActivity.this).isFinishing() && !(NewChatActivity.this).isDestroyed()) {
                            ToastUtils.showToast(NewChatActivity.this, "图片下载失败");
                        }

                    }
                });

            }

            @Override
            public void onProgress(int progress, String status) {

                NewChatActivity.this.getResources().getString(R.string.Download_the_pictures_new);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!(NewChatActivity.this).isFinishing() && !(NewChatActivity.this).isDestroyed()) {
                        }
                    }
                });

            }
        };

        // The callback is set on the message before the download starts so that progress and
        // completion reach it.
        EMMessage message = EMClient.getInstance().chatManager().getMessage(msgId);
        message.setMessageStatusCallback(callback);
        EMClient.getInstance().chatManager().downloadAttachment(message);
    }

    /**
     * Binds the title bar and container, then reads userId, nickName, groupName and groupID from
     * the intent. A missing userId shows a toast and finishes before any request is made.
     * Otherwise it starts the friend-info load, which later builds the fragment, and logs in to
     * the chat client.
     */
    private void initViews() {
        nameView = (TextView) findViewById(R.id.tv_name);
        titleView = (TextView) findViewById(R.id.tv_title);
        confirmView = (TextView) findViewById(R.id.tv_confirm);
        closeLayout = (LinearLayout) findViewById(R.id.ll_close);
        closeLayout.setOnClickListener(this);
        settingLayout = (LinearLayout) findViewById(R.id.ll_set);
        container = (FrameLayout) findViewById(R.id.container);
        rightImage = (ImageView) findViewById(R.id.iv_right1);
        shareLayout = (LinearLayout) findViewById(R.id.ll_share1);
        shareLayout.setOnClickListener(this);
        shareLayout.setVisibility(View.VISIBLE);
        rightImage.setBackgroundResource(R.drawable.img_threeline_righttop);
        userId = getIntent().getStringExtra("userId");
        nickname = getIntent().getStringExtra("nickName");
        groupName = getIntent().getStringExtra("groupName");
        groupId = getIntent().getStringExtra("groupID");
        // The intent nickname is a placeholder title until the server's remark or nickname
        // replaces it.
        titleView.setText(nickname);
        if (TextUtils.isEmpty(userId)) {
            ToastUtils.showToast(App.getContext(), "用户id入参是空的");
            finish();
            return;
        }

        loadFriendInfo();
        // Checks that the client, its context and its options exist before logging in. On success
        // it loads all groups and conversations into memory; errors and progress are ignored.
        if (EMClient.getInstance() != null) {
            if (EMClient.getInstance().getContext() != null) {
                if (EMClient.getInstance().getOptions() != null) {
                    EMClient.getInstance().login(App.getInstance().getCurrentUserId(), "IM_PASSWORD_PLACEHOLDER", new EMCallBack() {
                        @Override
                        public void onSuccess() {
                            EMClient.getInstance().groupManager().loadAllGroups();
                            EMClient.getInstance().chatManager().loadAllConversations();
                        }

                        @Override
                        public void onError(int i, String s) {

                        }

                        @Override
                        public void onProgress(int i, String s) {

                        }
                    });
                }
            }
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        if (!sendWelcome) {
            loadFriendInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Restores the status bar that initData switched to dark text.
        ActivityUtil.resetStatusBar(this);//修改页面状态栏为默认状态
        if (pageHelper != null) pageHelper.detach();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // A cancelled friend picker returns null data and sends nothing. With data
                // present, the toast appears even when both lists are empty.
                if (data == null) {
                    break;
                }
                ArrayList<User> users = (ArrayList<User>) data.getSerializableExtra("data_share_friends");
                ArrayList<GroupChat> mGroupChats = (ArrayList<GroupChat>) data.getSerializableExtra("data_share_groups");
                if (users != null && users.size() > 0) {
                    for (int i = 0; i < users.size(); i++) {
                        // Each friend gets a separate single-chat image message, stamped with the
                        // current user's name and icon.
                        EMMessage message = EMMessage.createImageSendMessage(shareImagePath, true, users.get(i).userId);
                        message.setChatType(EMMessage.ChatType.Chat);
                        message.setAttribute("fromNickname", App.getInstance().user.userName);
                        message.setAttribute("fromAvatar", App.getInstance().user.userIcon);
                        EMClient.getInstance().chatManager().sendMessage(message);
                    }
                }
                if (mGroupChats != null && mGroupChats.size() > 0) {
                    for (int j = 0; j < mGroupChats.size(); j++) {
                        // The group chat id is turned into a string by concatenation because the
                        // send call takes a string recipient.
                        EMMessage message = EMMessage.createImageSendMessage(shareImagePath, true, mGroupChats.get(j).groupChatId + "");
                        message.setChatType(EMMessage.ChatType.GroupChat);
                        message.setAttribute("fromNickname", App.getInstance().user.userName);
                        message.setAttribute("fromAvatar", App.getInstance().user.userIcon);
                        EMClient.getInstance().chatManager().sendMessage(message);
                    }
                }
                ToastUtils.showToast(App.getContext(), "已发送给好友");
                break;
            case 2://拍照
                // The photo is sent only when the camera actually wrote the file, so a cancelled
                // capture sends nothing.
                if (cameraFile != null && cameraFile.exists())
                    sendImageMessage(cameraFile.getAbsolutePath());
                break;

            case 101:
                // Only RESULT_OK is handled; that case is also where data and its extras are read.
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();  //数据
                    String goodsPrice = (String) bundle.get("goodsPrice");
                    String goodsId = (String) bundle.get("goodsId");
                    String goodsName = (String) bundle.get("goodsName");
                    // Puts the price inside the bracketed prefix and appends the goods name after
                    // " ~ ~ ~"; this text is the card's content attribute.
                    String content1 = "【会员价" + goodsPrice + "元】 ~ ~ ~" + goodsName;
                    String goodsImg = (String) bundle.get("goodsImg");

                    // The text body is the goods id itself. The link attributes, with type "0" and
                    // goodid, make a tap on this card open the goods detail through the first
                    // branch of the bubble handler.
                    EMMessage message1 = EMMessage.createTxtSendMessage(goodsId, userId);
                    message1.setChatType(EMMessage.ChatType.Chat);
                    message1.setAttribute("fromNickname", App.getInstance().user.userName);
                    message1.setAttribute("fromAvatar", App.getInstance().user.userIcon);
                    message1.setAttribute("groupName", App.getInstance().user.userName);
                    message1.setAttribute("groupImgName", App.getInstance().user.userIcon);
                    message1.setAttribute("link", true);
                    message1.setAttribute("title", "我在示例商城发现一个不错的商品，快来看看吧！");
                    message1.setAttribute("content", content1);
                    message1.setAttribute("url", goodsId);
                    message1.setAttribute("img", goodsImg);
                    message1.setAttribute("type", "0");
                    message1.setAttribute("goodid", goodsId);
                    chatFragment.sendMessage(message1);

                    // Builds one traced-user record for this peer with type 0 and a goods record,
                    // then passes both as JSON strings to addDataShareMake.
                    List<TracedUserBean> traces = new ArrayList<>();
                    TracedUserBean userBean = new TracedUserBean();
                    userBean.setTracedID(userId);
                    userBean.setTracedType(0);
                    traces.add(userBean);
                    EntityModelBean bean = new EntityModelBean();
                    bean.setGoodsId(goodsId);
                    bean.setGoodsName("我在示例商城发现一个不错的商品，快来看看吧！");
                    // A price that does not parse as a double leaves the member price unset
                    // instead of failing the share.
                    if (!TextUtils.isEmpty(goodsPrice)) {
                        try {
                            bean.setGoodsMemberPrice(Double.parseDouble(goodsPrice));
                        } catch (Exception e) {

                        }
                    }
                    bean.setGoodsImgUrl(goodsImg);
                    bean.setGoodsShareTime(System.currentTimeMillis());
                    bean.setShareNickName(App.getInstance().getUserName());
                    Gson gson1 = new Gson();
                    String json1 = gson1.toJson(traces);
                    String json2 = gson1.toJson(bean);
                    addDataShareMake(json1, json2);
                }
                break;
            case requestCodeImagePicker://选择图片的回调
                if (resultCode == RESULT_OK) {
                    List<String> pathList = data.getStringArrayListExtra("selectItems");
                    for (int i = 0; i < pathList.size(); i++) {
                        // Files are classified by a substring match on the extension, which is
                        // case-sensitive. For example, "a.jpg" is sent as an image, while "a.PNG"
                        // or "clip.mp4" goes to sendFile.
                        if (!TextUtils.isEmpty(pathList.get(i)) && (pathList.get(i).contains(".jpeg") || pathList.get(i).contains(".jpg") || pathList.get(i).contains(".png") || pathList.get(i).contains(".webp") || pathList.get(i).contains(".bmp") || pathList.get(i).contains(".gif"))) {
                            sendImageMessage(pathList.get(i));
                        } else if (!TextUtils.isEmpty(pathList.get(i))) {
                            sendFile(pathList.get(i));
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Taps less than 700 ms after the last accepted one are ignored. For example, taps at t=1000
     * and t=1500 ms send one request, and a tap at t=1800 ms is accepted again. The dialog is
     * dismissed on error, on success and on a failed status.
     */
    private void openRedpack(final String fromId, final String balance, final String redpackId) {
        if (System.currentTimeMillis() - lastClickTime[0] < 700) {
            return;
        }
        lastClickTime[0] = System.currentTimeMillis();
        ServiceFactory.getShopApi().getRedpack(App.getInstance().getCurrentUserId(), redpackId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(NewChatActivity.this, "网络加载错误了");
                overtimeDialog.dismiss();
            }

            @Override
            public void onNext(Object o) {
                handleResponse((ResponseModel) o);
            }

            public void handleResponse(ResponseModel<String> model) {
                if (model.getCodeStatus() == 1) {//成功
                    // Sets AppConfig.lgoinGo to 6 on every successful claim, before the
                    // redpackFlag check.
                    AppConfig.lgoinGo = 6;
                    // Clearing redpackFlag after one use means a second success reply would not
                    // resend the receipt notice or reopen the screen.
                    if (!TextUtils.isEmpty(redpackFlag)) {
                        startActivity(new Intent(NewChatActivity.this, RedPackOpenReceiveActivity.class).putExtra("redpackId", redpackId).putExtra("receiveType", 100));
                        redpackFlag = null;

                        // The notice body names fromNickname as the sender, while the content
                        // attribute names this chat's nickname. Both list the current user as the
                        // receiver.
                        EMMessage message = EMMessage.createTxtSendMessage(App.getInstance().getUserName() + "领取了" + fromNickname + "的红包", userId);
                        message.setAttribute("IsRedPacket", "1");
                        message.setAttribute("sendRedpacNickName", nickname);
                        message.setAttribute("receiveRedpacNickName", App.getInstance().getUserName());
                        message.setAttribute("Inform", true);
                        message.setAttribute("IsReCallMessage", "1");
                        message.setAttribute("ChatType", "0");
                        message.setAttribute("content", App.getInstance().getUserName() + "领取了" + nickname + "的红包");
                        EMClient.getInstance().chatManager().sendMessage(message);
                        ChangeBackEvent changeBackEvent = new ChangeBackEvent();
                        changeBackEvent.setGetRedpack(true);
                        // Marking and persisting the tapped message, then posting ChangeBackEvent,
                        // lets the chat list redraw the packet as taken.
                        currentMessage.setAttribute("isGetRedpack", true);
                        EMClient.getInstance().chatManager().updateMessage(currentMessage);
                        EventBus.getDefault().post(changeBackEvent);
                    }
                } else {
                    ToastUtils.showToast(NewChatActivity.this, model.getMessage() + "!");
                }
                overtimeDialog.dismiss();
            }
        });
    }

    /**
     * On status 1 it applies the welcome tips, group data, avatar and a display name, using the
     * remark and falling back to the server nickname. The first success builds the chat fragment,
     * and later successes only refresh these fields. Any other status shows the server message
     * with "!" appended.
     */
    private void loadFriendInfo() {
        ServiceFactory.getPeiFuApi().getFriendWithGroupInfo(App.getInstance().getCurrentUserId(), userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(NewChatActivity.this, "网络加载错误了");
            }

            @Override
            public void onNext(Object o) {
                handleResponse((ResponseModel<FriendDataBean>) o);
            }

            public void handleResponse(ResponseModel<FriendDataBean> model) {
                if (model.getCodeStatus() == 1) {
                    if (!TextUtils.isEmpty(model.data.getWelcomeTips())) {
                        welcomeText = model.data.getWelcomeTips();
                    }
                    // Turns the numeric group id into a string.
                    groupId = model.data.getGroupId() + "";
                    groupName = model.data.getGroupName();
                    nickname = model.data.getUserRemark();
                    if (model.data.getIsFriend() == 0) {
                        isFriend = false;
                    } else {
                        isFriend = true;
                    }
                    // A null or empty remark falls back to the account nickname.
                    if (nickname == null || StringUtils.isEmpty((CharSequence) nickname)) {
                        nickname = model.data.getNickName();
                    }
                    titleView.setText(nickname);
                    avatar = model.data.getFaceImg();
                    if (chatFragment == null) {
                        initChatFragment();
                    }
                } else {
                    ToastUtils.showToast(NewChatActivity.this, model.getMessage() + "!");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_close:
                KeyboardUtils.hideKeyboard(this);
                finish();
                break;

            case R.id.ll_share1://聊天详情
                Intent intent = new Intent(NewChatActivity.this, ChatPersonDetailActivity.class);
                intent.putExtra("user_id", userId);
                startActivity(intent);
                break;


        }
    }

    /**
     * Asks the server for the packet's state and branches on ownership. For your own packet, an
     * expired one shows dialog type 5 and a live one opens the detail screen. For someone else's
     * packet, an expired one shows dialog type 1, a packet with GatedMoney 0 shows dialog type 4,
     * and any other packet opens the receive screen. A status other than 1 shows nothing.
     */
    private void checkRedpack(final String redpackId, final EMMessage message) {
        ServiceFactory.getShopApi().checkGetRedpack(App.getInstance().getCurrentUserId(), redpackId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                hideDialog();
                ToastUtils.showToast(NewChatActivity.this, "网络加载错误了");
            }

            @Override
            public void onNext(Object o) {
                handleResponse((ResponseModel<CheckRedpackBean>) o);
            }

            public void handleResponse(ResponseModel<CheckRedpackBean> model) {
                if (model.getCodeStatus() == 1) {
                    // Ownership is decided by comparing the packet's creator with the signed-in
                    // user id.
                    if (model.data.getUserId().equals(App.getInstance().getCurrentUserId())) {//你自己的红包

                        if (model.data.getIsExpired() == 1) {//过期了
                            overtimeDialog = new RedpackOvertimeDialog(NewChatActivity.this, R.style.dialog, 5, model.data);
                            overtimeDialog.setListener(NewChatActivity.this);
                            overtimeDialog.show();

                            ChangeBackEvent changeBackEvent = new ChangeBackEvent();
                            changeBackEvent.setGetRedpack(true);
                            // Expired packets are flagged isOverdueTime on the tapped message and
                            // persisted, so the row can be drawn as expired.
                            currentMessage.setAttribute("isOverdueTime", true);
                            EMClient.getInstance().chatManager().updateMessage(currentMessage);
                            EventBus.getDefault().post(changeBackEvent);
                        } else {
                            // When no shares remain, the packet is flagged as taken before the
                            // detail screen opens.
                            if (model.data.getRemainHongBaoNum() == 0) {//领完了，改关键字
                                ChangeBackEvent changeBackEvent = new ChangeBackEvent();
                                changeBackEvent.setGetRedpack(true);
                                currentMessage.setAttribute("isGetRedpack", true);
                                EMClient.getInstance().chatManager().updateMessage(currentMessage);
                                EventBus.getDefault().post(changeBackEvent);
                            }
                            // Uses the hbId field rather than the redpackId parameter; both hold
                            // the same value when the check came from a bubble tap.
                            startActivity(new Intent(NewChatActivity.this, RedPackOpenActivity.class).putExtra("redpackId", hbId));
                        }
                    } else {//别人的红包
                        if (model.data.getIsExpired() == 1) {//过期了
                            overtimeDialog = new RedpackOvertimeDialog(NewChatActivity.this, R.style.dialog, 1, model.data);
                            overtimeDialog.setListener(NewChatActivity.this);
                            overtimeDialog.show();

                            ChangeBackEvent changeBackEvent = new ChangeBackEvent();
                            changeBackEvent.setGetRedpack(true);
                            currentMessage.setAttribute("isOverdueTime", true);
                            EMClient.getInstance().chatManager().updateMessage(currentMessage);
                            EventBus.getDefault().post(changeBackEvent);
                        } else if (model.data.getGatedMoney() == 0) {//尚未领取金额
                            // Dialog type 4 comes back as onOpenRedpack(4), which claims the
                            // packet through openRedpack.
                            overtimeDialog = new RedpackOvertimeDialog(NewChatActivity.this, R.style.dialog, 4, model.data);
                            overtimeDialog.setListener(NewChatActivity.this);
                            overtimeDialog.show();
                        } else {//点击红包走一个领取红包的接口
                            startActivity(new Intent(NewChatActivity.this, RedPackOpenReceiveActivity.class).putExtra("receiveType", 100).putExtra("redpackId", redpackId));
                        }

                    }
                }
            }
        });
    }

    /**
     * 发送图片
     */
    protected void sendImageMessage(String path) {
        // true asks the SDK to send the original image rather than a compressed copy; the fragment
        // then handles sending and display.
        EMMessage message = EMMessage.createImageSendMessage(path, true, userId);
        chatFragment.sendMessage(message);
    }

    /**
     * 发送文件或视频
     */
    protected void sendFile(String filePath) {
        // A missing file is ignored. Above 10 * 1024 * 1024 = 10,485,760 bytes the file is
        // compressed first; otherwise it is sent as is.
        File f = new File(filePath);
        if (f.exists()) {
            if (f.length() > 10 * 1024 * 1024) {// 10M
                compressAndSendVideo(filePath);
            } else {
                sendVideo(filePath);
            }
        }

    }

    /**
     * Writes the compressed copy to the app folder as VID_ followed by the current milliseconds
     * and ".mp4", with a progress dialog shown while it runs. A failure only hides the dialog, so
     * nothing is sent.
     */
    private void compressAndSendVideo(final String filePath) {
        String path = Environment
                .getExternalStorageDirectory().getAbsolutePath() + File.separator + "示例商城";
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdir();
        }

        String fileName = "VID_" + System.currentTimeMillis() + ".mp4";
        final String outputPath = path + File.separator + fileName;

        VideoCompress.compressVideoLow(filePath, outputPath, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
                //Called when compress operation started
                showDialog1("0");
                setMessage("视频压缩中...");
            }

            @Override
            public void onSuccess() {
                //Called when compress completed
                hideDialog1();
                // The compressed file passes through sendVideo's 10 MB check, so output that is
                // still too large ends in a toast instead of a send.
                sendVideo(outputPath);
            }

            @Override
            public void onFail() {
                //Called when compress failed
                hideDialog1();
            }

            @Override
            public void onProgress(float v) {
                //Called when compress progress is updated with percentage value
                setProcess(NumberFormatter.format(v));
            }
        });
    }

    /**
     * Rejects missing files and files over 10 MB. It saves a frame as the thumbnail, reads the
     * duration in milliseconds from a MediaPlayer, and sends a video message through the fragment.
     * Any exception along the way is logged and shown as a failure toast.
     */
    private void sendVideo(String filePath) {
        File f = new File(filePath);
        if (!f.exists()) {
            return;
        }
        if (f.length() > 10 * 1024 * 1024) {// 10M
            ToastUtils.showToast(App.getContext(), "视频必须小于10M");
            return;
        }
        try {
            Bitmap bmp = extractVideoFrame(filePath);
            String thumbPath = ImageUtil.saveBitmap(this, bmp);
            MediaPlayer mediaPlayer = createMediaPlayer(new File(filePath));
            // A null player means the file could not be opened, and the duration is sent as 0.
            long duration = mediaPlayer == null ? 0 : mediaPlayer.getDuration();
            if (mediaPlayer != null) {
                // The player is released right after reading the duration because it is created
                // only for that.
                mediaPlayer.release();
            }
            EMMessage videoSendMessage = EMMessage.createVideoSendMessage(filePath, thumbPath, (int) duration, userId);
            chatFragment.sendMessage(videoSendMessage);
        } catch (Exception e) {
            LogUtil.logVerbose("Exception:" + e.toString());
            ToastUtils.showToast(App.getContext(), "视频发送失败");
        }
    }

    /**
     * Returns null when the data source cannot be set or no frame can be read; the retriever is
     * released in every case.
     */
    public Bitmap extractVideoFrame(String videoPath) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            //根据文件路径获取缩略图
            retriever.setDataSource(videoPath);
            //获得第一帧图片
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception ex) {
                // Ignore failures while cleaning up.
                ex.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * Returns null when MediaPlayer.create fails, whether it returns null itself or throws.
     */
    private MediaPlayer createMediaPlayer(File file) {
        //get video duration
        try {
            MediaPlayer mediaPlayer = MediaPlayer.create(this, Uri.fromFile(file));
            return mediaPlayer;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public void onOpenRedpack(int Type) {
        switch (Type) {
            case 1://领取
                startActivity(new Intent(this, RedPackOpenReceiveActivity.class).putExtra("redpackId", hbId).putExtra("receiveType", 100));
                break;

            case 4://主动领取
                openRedpack(fromId, balance, hbId);
                break;

            case 5://查看红包
                startActivity(new Intent(this, RedPackOpenActivity.class).putExtra("redpackId", hbId));
                break;
        }
    }

    @Override
    public void onCheckRedpack(int Type) {

        startActivity(new Intent(this, RedPackOpenActivity.class).putExtra("redpackId", hbId));
    }

}
