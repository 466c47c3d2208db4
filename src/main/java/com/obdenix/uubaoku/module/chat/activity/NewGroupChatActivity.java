/*
 * Runs one group chat screen: it hosts a ChatMenuFragment for the conversation whose id arrives in
 * the launching intent, and routes bubble taps, avatar taps and extend-menu items to other
 * screens. It also sends image, video and goods-share messages, and drives the red-packet flow of
 * checking, dialog and receiving. On every resume it reloads the group details from the server.
 * Those details set shared fields such as chatGroupType, isOwner, isAdmin and myGroupNickname, and
 * those fields decide titles, message attributes, quick-reply tools and the ban countdown. Network
 * calls run on the io scheduler and deliver their results on the main thread.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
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
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.easeui.model.ChangeBackEvent;
import com.hyphenate.easeui.model.EaseImageCache;
import com.hyphenate.easeui.model.EaseQuestionListBean;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.PermissionsManager;
import com.hyphenate.easeui.utils.PermissionsResultAction;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.chatrow.LinkChatRowProvider;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.ImageUtils;
import com.lcw.library.imagepicker.ImagePicker;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApi;
import com.obdenix.uubaoku.databinding.UsellyMsgBinding;
import com.obdenix.uubaoku.holder.MultiHolder;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.Enum.RedPackType;
import com.obdenix.uubaoku.model.GroupChat;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.User;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.module.base.activity.WebView_NewActivity;
import com.obdenix.uubaoku.module.chat.adapter.MsgSendAdapter;
import com.obdenix.uubaoku.module.chat.fragment.ChatMenuFragment;
import com.obdenix.uubaoku.module.chat.model.ChatGroupDetailsBean;
import com.obdenix.uubaoku.module.chat.model.CheckRedpackBean;
import com.obdenix.uubaoku.module.chat.model.EntityModelBean;
import com.obdenix.uubaoku.module.chat.model.GetMsgListBean;
import com.obdenix.uubaoku.module.chat.model.TracedUserBean;
import com.obdenix.uubaoku.module.chat.view.GlideImageLoader;
import com.obdenix.uubaoku.module.chat.view.RedpackOvertimeDialog;
import com.obdenix.uubaoku.module.group.activity.BqGoodsDetailActivity;
import com.obdenix.uubaoku.module.group.activity.TjGoodsDetailActivity;
import com.obdenix.uubaoku.module.group.activity.TjGroupDetailActivity;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.newmain.activity.BigImagActivity;
import com.obdenix.uubaoku.module.newmain.activity.WebActivity;
import com.obdenix.uubaoku.module.recommend.activity.ChoiceRecommendGoodsActivity;
import com.obdenix.uubaoku.module.recommend.activity.RecommendDetailActivity;
import com.obdenix.uubaoku.module.recommend.activity.VideoShowGoodsDetailActivity;
import com.obdenix.uubaoku.module.xiukeshop.activity.XiukeServiceApkActivity;
import com.obdenix.uubaoku.navigation.AppUrls;
import com.obdenix.uubaoku.navigation.Navigator;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.KeyboardUtils;
import com.obdenix.uubaoku.util.ImageUtil;
import com.obdenix.uubaoku.util.KeyboardAdjuster;
import com.obdenix.uubaoku.util.LogUtil;
import com.obdenix.uubaoku.util.NumberFormatter;
import com.obdenix.uubaoku.util.SpUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

/**
 * Binds the UsellyMsg layout binding and acts as the click listener for the title bar. It also
 * acts as the listener for RedpackOvertimeDialog, so the dialogs built in checkRedPack call back
 * into onOpenRedpack and onCheckRedpack here.
 */
public class NewGroupChatActivity extends BaseAppCompatActivity<UsellyMsgBinding> implements View.OnClickListener, RedpackOvertimeDialog.OnRedpackActionListener {


    /**
     * Title text. initPageViews first sets it to "name(count)". refreshGroupInfo later overwrites
     * it with either the service nickname or the group name, depending on group type and role.
     */
    protected TextView titleView;
    protected LinearLayout closeLayout;
    protected TextView nameView;
    protected TextView confirmView;
    protected ImageView rightImageView;
    protected LinearLayout shareLayout;

    /**
     * The fragment container. KeyboardAdjuster is attached to it after the fragment is added, and
     * detached in onDestroy.
     */
    private FrameLayout containerLayout;
    private KeyboardAdjuster containerHelper;

    ChatMenuFragment chatFragment;

    /**
     * Conversation id taken from the "userId" extra. initData finishes the activity when it is
     * null or empty, so every later method can rely on it being set.
     */
    String groupId = null;

    String groupName;
    private int groupNumber;
    /**
     * Id of the red packet behind the bubble tapped last. It is set in onMessageBubbleClick and
     * later read by checkRedPack, receiveRedPack and the dialog callbacks.
     */
    String redpackId = "";

    /**
     * Message id to scroll to once the fragment has loaded. It is null when the intent has no "id"
     * extra, and each use checks it with TextUtils.isEmpty.
     */
    private String seekMessageId = "";

    private int chatType = 0; //小助手自动回复 1 （0不用回复）

    /**
     * Read from the intent but not used elsewhere in this class. The type-9 branch of the bubble
     * handler declares its own local variable with the same name.
     */
    private String xiukeId = "";

    /**
     * Not assigned anywhere in this class, so the groupName and groupImgName attributes in
     * onSetMessageAttributes are written only when it is non-null.
     */
    GroupChat groupChat;

    /**
     * The message whose bubble was tapped last. Red-packet handlers set isGetRedpack or
     * isOverdueTime on it and persist it with updateMessage, so it must stay set between the tap
     * and the server reply.
     */
    EMMessage clickedMessage;

    /**
     * Holds the dialog shown by checkRedPack. receiveRedPack and onCheckRedpack dismiss it without
     * a null check, which holds because both are reached only through a dialog callback.
     */
    private RedpackOvertimeDialog redpackDialog;


    /**
     * Request code for the ImagePicker gallery. It is also a case label in onActivityResult, so it
     * has to stay a compile-time constant.
     */
    private final int imagePickRequestCode = 1002;
    /**
     * Copy of the tapped message's IsRedPacket attribute, which defaults to "0". It is "1" for
     * image red packets. receiveRedPack posts its notice only while this is non-empty, and then
     * sets it to null.
     */
    private String isRedPacket;
    private String redpackSenderNickname;
    private String redpackSenderId;
    private String redpackBalance;
    private EMImageMessageBody clickedImageBody;
    /**
     * File the camera writes to. openCamera assigns it and request code 2 in onActivityResult
     * reads it back, so the value has to survive until the camera returns.
     */
    private File cameraFile;
    /**
     * Server message list that loadRecentMessages serialises into the content attribute of a
     * type-11 message.
     */
    private List<GetMsgListBean.DataListBean> recentMessages = new ArrayList<>();

    /**
     * Quick-reply list behind the MsgSendAdapter. Clicking an item copies
     * latestMessages.get(position) into the input box, so the list and the adapter must stay in
     * step.
     */
    private List<GetMsgListBean.DataListBean> latestMessages = new ArrayList<>();
    /**
     * The one ban countdown that is active. It is replaced or unsubscribed by
     * scheduleBanCountdown, by refreshGroupInfo when the ban ends, and by onDestroy.
     */
    private Subscription banSubscription;
    /**
     * Path of the image to forward. The share popup or download callback sets it before launching
     * AddOrSelectFriendActivity, and onActivityResult case 1 attaches it to every outgoing image
     * message.
     */
    private String shareImagePath = "";
    /**
     * Group type from the server, 0 until refreshGroupInfo runs. The values 1, 2 and 3 select
     * different title, avatar, menu and attribute behaviour throughout this class.
     */
    private int chatGroupType;

    /**
     * Single-slot array with the time of the last red-packet menu tap, used to ignore taps less
     * than 700 ms apart.
     */
    private final long[] lastRedPacketClickTime = new long[]{0};
    @Override
    protected void initData(Bundle savedInstanceState) {
        // Reads the launch extras. getIntExtra falls back to 0 for a missing GroupNumber or type,
        // and getStringExtra returns null for missing strings.
        groupId = getIntent().getStringExtra("userId");
        groupName = getIntent().getStringExtra("EXTRA_TITLE");
        groupNumber = getIntent().getIntExtra("GroupNumber", 0);
        seekMessageId = getIntent().getStringExtra("id");
        chatType = getIntent().getIntExtra("type", 0);
        xiukeId = getIntent().getStringExtra("xiukeid");

        // Finishes before any view or fragment setup. The early return keeps initPageViews and
        // initChatFragment from running without a conversation id.
        if (TextUtils.isEmpty(groupId)) {
            ToastUtils.showToast(App.getContext(), "群id入参是空的");
            finish();
            return;
        }
        // Views are bound first because initChatFragment uses containerLayout for the
        // KeyboardAdjuster and titleView for the delayed seek.
        initPageViews();
        initChatFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_chat;
    }

    /**
     * EventBus subscriber on the main thread. A MultiHolder with code 13 closes this chat, and any
     * other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MultiHolder multiHolder) {
        if (multiHolder.getCode()==13){
            finish();
        }
    }
    /**
     * Builds and attaches the chat fragment, wires its helper callbacks to this activity, then
     * handles message seeking and the optional auto-reply. The fragment is added in one
     * transaction, and the KeyboardAdjuster is attached right after. At this point myGroupNickname
     * is still its empty initial value, because refreshGroupInfo only runs in onResume.
     */
    public void initChatFragment() {
        chatFragment = new ChatMenuFragment();
        Bundle args = new Bundle();
        // chatType 2 is the same value passed to EaseCommonUtils.getConversationType when the
        // conversation is opened for seeking below.
        args.putInt("chatType", 2);
        args.putString("userId", groupId);
        args.putString("nickname", myGroupNickname);
        args.putString("avatar", App.getInstance().getFaceImg());
        chatFragment.setArguments(args);
        chatFragment.hideTitleBar();

        chatFragment.setChatFragmentListener(new EaseChatFragment.EaseChatFragmentHelper() {
            // Runs for each outgoing message and reads the fields at send time. A nickname or role
            // that refreshGroupInfo loads after the fragment was created is therefore still
            // applied to later messages.
            @Override
            public void onSetMessageAttributes(EMMessage message) {
                // Falls back to the account user name while the group nickname is empty, for
                // example before refreshGroupInfo has returned.
                message.setAttribute("fromNickname", TextUtils.isEmpty(myGroupNickname) ? App.getInstance().getUserName() : myGroupNickname);
                message.setAttribute("fromAvatar", App.getInstance().getFaceImg());
                // The fromBeeName suffix depends on the group type. In type 1 only the owner gets
                // a suffix, in types 2 and 3 the owner or an admin gets one, and other types set
                // no fromBeeName at all.
                if (chatGroupType == 1) {
                    message.setAttribute("fromBeeName", isOwner && chatGroupType == 1 ? " /老大" : "");
                } else if (chatGroupType == 3 || chatGroupType == 2) {
                    message.setAttribute("fromBeeName", isOwner || isAdmin ? " /客服" : "");
                }
                if (groupChat != null) {
                    message.setAttribute("groupName", groupChat.groupChatName);
                    message.setAttribute("groupImgName", groupChat.groupChatIcon);
                }
            }

            @Override
            public void onEnterToChatDetails() {


            }

            // Own avatar opens the personal profile. In type-3 groups, owners and admins open the
            // tapped member's details, while other members open the group's service page instead.
            // Every other group type opens the member's details.
            @Override
            public void onAvatarClick(String userId) {
                if (userId.equals(App.getInstance().getCurrentUserId())) {
                    Intent intent = new Intent(NewGroupChatActivity.this, PersonZiliaoActivity.class);
                    startActivity(intent);
                } else {
                    if (chatGroupType == 3) {
                        if (isOwner || isAdmin) {//店主或管理员打开查看该会员资料
                            Intent intent = new Intent(NewGroupChatActivity.this, GroupChatPersonDetailActivity.class);
                            intent.putExtra("user_id", userId);
                            intent.putExtra("id", groupId);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(NewGroupChatActivity.this, GroupChatDetail_ServiceUserActivity.class);
                            intent.putExtra("id", groupId);
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(NewGroupChatActivity.this, GroupChatPersonDetailActivity.class);
                        intent.putExtra("user_id", userId);
                        intent.putExtra("id", groupId);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onAvatarLongClick(String username) {

            }

            // Returning true tells the fragment the tap was handled. Every path first copies the
            // red-packet attributes into fields, because checkRedPack, receiveRedPack and the
            // dialog callbacks read them after the network reply.
            @Override
            public boolean onMessageBubbleClick(EMMessage message) {
                clickedMessage = message;
                isRedPacket = message.getStringAttribute("IsRedPacket", "0");
                redpackBalance = message.getStringAttribute("Balance", "");
                redpackSenderNickname = message.getStringAttribute("fromNickname", "");
                redpackSenderId = message.getStringAttribute("fromId", "");
                redpackId = message.getStringAttribute("HbId", "");
                // Messages without a sender nickname only get location handling. Every other type
                // returns false here, so none of the link, red-packet, image or video branches
                // below run for them.
                if (TextUtils.isEmpty(redpackSenderNickname)) {
                    if (message.getType() == EMMessage.Type.LOCATION) {
                        EMLocationMessageBody locBody = (EMLocationMessageBody) message.getBody();
                        Intent intent = new Intent(NewGroupChatActivity.this, OpenMapActivity.class);
                        intent.putExtra("Name", locBody.getAddress());
                        intent.putExtra("Address", message.getStringAttribute("Snippet", ""));
                        // The position extra is built as "[lat,lng]", for example "[31.2,121.5]"
                        // for latitude 31.2 and longitude 121.5.
                        intent.putExtra("position", "[" + locBody.getLatitude() + "," + locBody.getLongitude() + "]");
                        intent.putExtra("IMG", message.getStringAttribute("img", ""));
                        startActivity(intent);
                        return true;
                    }
                    return false;
                }
                if (message.getType() == EMMessage.Type.LOCATION) {
                    EMLocationMessageBody locBody = (EMLocationMessageBody) message.getBody();
                    Intent intent = new Intent(NewGroupChatActivity.this, OpenMapActivity.class);
                    intent.putExtra("Name", locBody.getAddress());
                    intent.putExtra("Address", message.getStringAttribute("Snippet", ""));
                    intent.putExtra("position", "[" + locBody.getLatitude() + "," + locBody.getLongitude() + "]");
                    intent.putExtra("IMG", message.getStringAttribute("img", ""));
                    startActivity(intent);
                    return true;
                } else if (message.getType() == EMMessage.Type.TXT) {
                    boolean islink = message.getBooleanAttribute("link", false);
                    boolean isRed = message.getBooleanAttribute("IsRed", false);
                    // Link handling runs when the link flag is set or the int type attribute is
                    // present and not 10. Type 10 is what the local system messages carry, so
                    // tapping them does nothing.
                    if (islink || message.getIntAttribute("type", -1) > -1 && message.getIntAttribute("type", -1) != 10) {
                        // Each branch below matches the code against either the type or the
                        // shareType attribute. The first branch in order that matches wins.
                        if (message.getStringAttribute("type", "").equals("0") || message.getStringAttribute("shareType", "").equals("0")) {
                            UUGoods goods = new UUGoods();
                            goods.GoodsId = message.getStringAttribute("goodid", "");
                            Navigator.openGoodsDetail(goods);
                            return true;
                        } else if (message.getStringAttribute("type", "").equals("1") || message.getStringAttribute("shareType", "").equals("1")) {
                            Intent intent = new Intent(NewGroupChatActivity.this, TjGoodsDetailActivity.class);
                            intent.putExtra("promotionId", message.getStringAttribute("promotionId", ""));
                            intent.putExtra("goodsId", message.getStringAttribute("goodsId", ""));
                            intent.putExtra("teamType", message.getStringAttribute("teamType", ""));
                            intent.putExtra("goodname", message.getStringAttribute("goodname", ""));
                            intent.putExtra("ImageUrl", message.getStringAttribute("ImageUrl", ""));
                            intent.putExtra("TeamBuyPrice", message.getStringAttribute("TeamBuyPrice", ""));
                            intent.putExtra("TeamBuyNum", message.getStringAttribute("TeamBuyNum", ""));
                            startActivity(intent);
                            return true;
                        } else if (message.getStringAttribute("type", "").equals("2") || message.getStringAttribute("shareType", "").equals("2")) {
                            Intent intent = new Intent(NewGroupChatActivity.this, TjGroupDetailActivity.class);
                            intent.putExtra("orderNo", message.getStringAttribute("orderNo", ""));
                            startActivity(intent);
                            return true;
                        } else if (message.getStringAttribute("type", "").equals("3") || message.getStringAttribute("shareType", "").equals("3")) {
                            Intent intent = new Intent(NewGroupChatActivity.this, BqGoodsDetailActivity.class);
                            intent.putExtra("teamId", message.getStringAttribute("teamId", ""));
                            intent.putExtra("goodname", message.getStringAttribute("goodname", ""));
                            intent.putExtra("ImageUrl", message.getStringAttribute("ImageUrl", ""));
                            intent.putExtra("TeamBuyPrice", message.getStringAttribute("TeamBuyPrice", ""));
                            startActivity(intent);
                            return true;
                        } else if (message.getStringAttribute("type", "").equals("4") || message.getStringAttribute("shareType", "").equals("4")) {
                            Intent intent = new Intent(NewGroupChatActivity.this, WebActivity.class);
                            intent.putExtra("gameName", "邀请");
                            intent.putExtra("YaoQingURL", message.getStringAttribute("url", ""));
                            startActivity(intent);
                            return true;
                        } else if (message.getStringAttribute("type", "").equals("5") || message.getStringAttribute("shareType", "").equals("5")) {
                            if (message.getStringAttribute("shareDetailType", "").equals("0")) {
                                Intent intent = new Intent(NewGroupChatActivity.this, RecommendDetailActivity.class);
                                intent.putExtra("recommendId", message.getStringAttribute("recommendId", ""));
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(NewGroupChatActivity.this, VideoShowGoodsDetailActivity.class);
                                intent.putExtra("recommendId", message.getStringAttribute("recommendId", ""));
                                startActivity(intent);
                            }
                            return true;
                        } else if (message.getStringAttribute("type", "").equals("6") || message.getStringAttribute("shareType", "").equals("6")) {
                            Intent intent = new Intent(NewGroupChatActivity.this, XiukeServiceApkActivity.class);
                            startActivity(intent);
                            return true;
                        } else if (message.getStringAttribute("type", "").equals("7") || message.getStringAttribute("shareType", "").equals("7")) {
                            Intent intent = new Intent(NewGroupChatActivity.this, BigImagActivity.class);
                            intent.putExtra("ImagUrl", message.getStringAttribute("url", ""));
                            startActivity(intent);
                            return true;
                        } else if (message.getStringAttribute("type", "").equals("8") || message.getStringAttribute("shareType", "").equals("8")) {
                            String url = message.getStringAttribute("url", "");
                            // For a url ending in "?parentid=42", split takes the part after the
                            // marker and stores "42" in AppConfig.davfParentId. Urls without the
                            // marker leave the value unchanged.
                            if (url.contains("parentid=")) {
                                AppConfig.davfParentId = url.split("parentid=")[1];
                            }
                            // The target page depends on the current user's IsSuperVip flag. A
                            // value of 0 opens the path under AppUrls.mainUrl, and any other value
                            // opens AppConfig.url_bedav.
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
                        } else if (message.getStringAttribute("type", "").equals("9") || message.getStringAttribute("shareType", "").equals("9")) {
                            String xiukeId = message.getStringAttribute("xiukeid", "");
                            Navigator.openMainActivity(xiukeId);
                            return true;
                        } else if (message.getStringAttribute("type", "").equals("11") || message.getStringAttribute("shareType", "").equals("11")) {
                            return true;
                        } else {
                            Intent intent = new Intent(NewGroupChatActivity.this, WebView_NewActivity.class);
                            intent.putExtra("title", "浏览器");
                            intent.putExtra("url", message.getStringAttribute("url", ""));
                            startActivity(intent);
                            return true;
                        }
                    } else if (isRed) {
                        checkRedPack(redpackId);
                    }

                } else if (message.getType() == EMMessage.Type.IMAGE) {
                    clickedImageBody = (EMImageMessageBody) message.getBody();
                    // Image bubbles whose IsRedPacket is "1" are red packets and go through
                    // checkRedPack instead of the image viewer.
                    if ("1".equals(isRedPacket)) {
                        checkRedPack(redpackId);
                    } else {
                        Intent intent = new Intent(NewGroupChatActivity.this, ShowBigImageAtivity.class);
                        File file = new File(clickedImageBody.getLocalUrl());
                        // When the local file exists, the viewer gets its file Uri. Otherwise it
                        // gets the message id and local path, and the remote url is always added
                        // as well.
                        if (file.exists()) {
                            Uri uri = Uri.fromFile(file);
                            intent.putExtra("uri", uri);
                        } else {
                            intent.putExtra("messageId", message.getMsgId());
                            intent.putExtra("localUrl", clickedImageBody.getLocalUrl());
                        }
                        intent.putExtra("remoteUrl", clickedImageBody.getRemoteUrl());
                        startActivity(intent);
                    }
                }else if (message.getType() == EMMessage.Type.VIDEO) {
                    EMVideoMessageBody videoBody = (EMVideoMessageBody) message.getBody();
                    Intent intent = new Intent(NewGroupChatActivity.this, EaVideoPlayActivity.class);
                    intent.putExtra("localpath", videoBody.getLocalUrl());
                    intent.putExtra("remotepath", videoBody.getRemoteUrl());
                    intent.putExtra("secret", videoBody.getSecret());
                    startActivity(intent);
                }
                return false;
            }


            @Override
            public void onMessageBubbleLongClick(EMMessage message) {
                if (message.getType() == EMMessage.Type.TXT && !message.getBooleanAttribute("IsRed", false)) {//文字消息的弹窗
                    boolean islink = false;
                    try {
                        // The one-argument getBooleanAttribute throws HyphenateException when the
                        // attribute is missing. The catch leaves islink false, so plain texts
                        // still get the copy option.
                        islink = message.getBooleanAttribute("link");
                    } catch (HyphenateException e) {
                        ThrowableExtension.printStackTrace(e);

                    }
                    if (islink) {
                        return;
                    }
                    // A body of exactly "[]" gets no copy dialog.
                    if (((EMTextMessageBody) message.getBody()).getMessage().equals("[]")) {
                        return;

                    }
                    new AlertDialog.Builder(NewGroupChatActivity.this).setItems(new String[]{"复制"}, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            copyToClipboard(((EMTextMessageBody) message.getBody()).getMessage());
                        }
                    }).create().show();

                } else if (message.getType() == EMMessage.Type.IMAGE) {
                    clickedImageBody = (EMImageMessageBody) message.getBody();
                    Uri uri = Uri.fromFile(new File(clickedImageBody.getLocalUrl()));
                    showSharePopup(uri, message.getMsgId(), clickedImageBody.getLocalUrl(), clickedImageBody.getRemoteUrl());
                }
            }

            @Override
            public boolean onExtendMenuItemClick(int itemId, View view) {
                switch (itemId) {
                    case 1:
                        RxPermissions.getInstance(NewGroupChatActivity.this)
                                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                                .subscribe(new Action1<Object>() {
                                    @Override
                                    public void call(Object objPermission) {
                                        // The value emitted by RxPermissions is cast to Boolean.
                                        // If it is false on Android M or later, the storage
                                        // permission request below starts.
                                        onPermissionResult((Boolean) objPermission);
                                    }

                                    public void onPermissionResult(Boolean isgranted) {

                                        if (isgranted) {
                                            openCamera();
                                        } else {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                requestStoragePermission(NewGroupChatActivity.this);
                                            }
                                        }

                                    }
                                });

                        break;
                    case 2:
                        RxPermissions.getInstance(NewGroupChatActivity.this)
                                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                                .subscribe(new Action1<Object>() {
                                    @Override
                                    public void call(Object objPermission) {
                                        onPermissionResult((Boolean) objPermission);
                                    }

                                    public void onPermissionResult(Boolean isgranted) {

                                        if (isgranted) {
                                            // The picker allows images only, up to 6 at a time,
                                            // and reports back under imagePickRequestCode.
                                            ImagePicker.getInstance()
                                                    .setTitle("示例商城")
                                                    .showCamera(true)
                                                    .showImage(true)
                                                    .showVideo(false)
                                                    .setMaxCount(6)
                                                    .setImageLoader(new GlideImageLoader())
                                                    .start(NewGroupChatActivity.this, imagePickRequestCode);
                                        } else {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                requestStoragePermission(NewGroupChatActivity.this);
                                            }
                                        }

                                    }
                                });
                        return true;
                    case 21:
                        return true;
                    case 13:


                        // Opens the red-packet screen only if 700 ms have passed since the last
                        // recorded tap. Every tap refreshes the timestamp, so with taps at 0, 500
                        // and 1100 ms only the first one opens the screen.
                        if (System.currentTimeMillis() - lastRedPacketClickTime[0] >= 700) {
                            lastRedPacketClickTime[0] = System.currentTimeMillis();
                            Intent qunhongbao = new Intent(NewGroupChatActivity.this, SendRedPackActivity.class);
                            qunhongbao.putExtra("EXTRA_TYPE", RedPackType.Multi.desc());
                            qunhongbao.putExtra("EXTRA_ID", groupId);
                            qunhongbao.putExtra("groupNum", groupNumber);
                            startActivity(qunhongbao);
                        } else {
                            lastRedPacketClickTime[0] = System.currentTimeMillis();
                        }

                        return true;
                    case 24:
                        //店铺订单信息
                        Intent loueOrderIntent = new Intent(NewGroupChatActivity.this, ShopOrderActivity.class);
                        // xiukeOwnerId and serviceUserId are filled by refreshGroupInfo only for
                        // type-3 groups. Before that they are empty strings.
                        loueOrderIntent.putExtra("xiukeid", xiukeOwnerId);
                        loueOrderIntent.putExtra("user_id", serviceUserId);
                        startActivity(loueOrderIntent);
                        return true;
                    case 22:
                        Intent communityIntent = new Intent(NewGroupChatActivity.this, ChoiceRecommendGoodsActivity.class);
                        // Only owners and admins of a type-3 group pass the owner id. The chooser
                        // result comes back under request code 11 and is sent as a goods card.
                        if (chatGroupType == 3 && (isOwner || isAdmin)) {
                            communityIntent.putExtra("id", xiukeOwnerId);
                        }
                        startActivityForResult(communityIntent, 11);
                        return true;
                    case 23:
                        //备注
                        Intent beeremark = new Intent(NewGroupChatActivity.this, ChatServiceRemarkActivity.class);
                        beeremark.putExtra("id", groupId);
                        // serviceNickname is the member name found by refreshGroupInfo, and it is
                        // empty until that call succeeds in a type-3 group.
                        beeremark.putExtra("data", serviceNickname);
                        startActivity(beeremark);
                        return true;
                    default:
                        return false;
                }
                return false;
            }

            @Override
            public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
                return new LinkChatRowProvider();
            }

            @Override
            public boolean onMessageBubbleClick_ServiceQuestion(EMMessage message, int position) {
                if (!isOwner && !isAdmin) {
                    String content = message.getStringAttribute("content", "");
                    if (!TextUtils.isEmpty(content)) {
                        List<EaseQuestionListBean> items = new Gson().fromJson(content, new TypeToken<List<EaseQuestionListBean>>() {
                        }.getType());
                        if (items != null && items.size() > 0 && !TextUtils.isEmpty(items.get(position).getMsgRemark())) {
                            // Sends the question as the user's own message, numbered from 1.
                            // Position 0 with content "Hours?" becomes "1.Hours?".
                            EMMessage msg = EMMessage.createTxtSendMessage(position + 1 + "." + items.get(position).getMsgContent(), groupId);
                            msg.setChatType(EMMessage.ChatType.GroupChat);
                            chatFragment.sendMessage(msg);
                            //回复
                            EMMessage mesRemark = EMMessage.createTxtSendMessage(items.get(position).getMsgRemark(), groupId);
                            mesRemark.setChatType(EMMessage.ChatType.GroupChat);
                            mesRemark.setDirection(EMMessage.Direct.RECEIVE);
                            mesRemark.setAttribute("fromNickname", "系统消息");
                            mesRemark.setAttribute("fromAvatar", AppConfig.img_path + "img_sys_logo.png");
                            mesRemark.setAttribute("type", "10");
                            EMClient.getInstance().chatManager().sendMessage(mesRemark);
                        }
                    }
                }
                return false;
            }
        });

        getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
        containerHelper = new KeyboardAdjuster(NewGroupChatActivity.this, containerLayout);
        containerHelper.attach();

        // When seeking, the conversation is opened, or created because the create flag is true.
        // Its stored messages are then loaded from the database, starting before the message at
        // the end of the in-memory list, and the count asked for equals the total stored messages.
        if (!TextUtils.isEmpty(seekMessageId)) {
            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(groupId, EaseCommonUtils.getConversationType(2), true);
            List<EMMessage> messages = conversation.getAllMessages();
            if (!messages.isEmpty()) {
                EMMessage firstMessage = messages.get(messages.size() - 1);

                conversation.loadMoreMsgFromDB(firstMessage.getMsgId(), conversation.getAllMsgCount());
            }
        }

        // The seek waits 1000 ms, which gives the fragment time to attach and load its list first.
        titleView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(seekMessageId)) {
                    chatFragment.seekToMsg(seekMessageId);
                }
            }
        }, 1000);

        // chatType 1 is reset to 0 before the welcome is sent, so a second call of this method
        // does not repeat the auto-reply.
        if (chatType == 1) {
            chatType = 0;
            sendWelcomeMessage();
            loadRecentMessages();
        }
    }

    /**
     * Role and naming state filled by refreshGroupInfo. Until its first successful reply, the
     * flags are false and the strings are empty.
     */
    private String myGroupNickname = "";
    private boolean isOwner = false;
    private boolean isAdmin = false;
    private String serviceNickname = "";
    /**
     * Makes sure registerOrderMenu on the fragment runs at most once, even though refreshGroupInfo
     * runs on every resume.
     */
    private boolean replyInitialized = false;
    private String xiukeOwnerId = ""; //群主id
    private String serviceUserId = "";

    /**
     * Sends a local greeting marked as a system message. The RECEIVE direction makes it render as
     * incoming, and type "10" keeps bubble taps on it inert.
     */
    private void sendWelcomeMessage() {
        EMMessage mes = EMMessage.createTxtSendMessage("你好，欢迎光临~", groupId);
        mes.setChatType(EMMessage.ChatType.GroupChat);
        mes.setDirection(EMMessage.Direct.RECEIVE);
        mes.setAttribute("fromNickname", "系统消息");
        mes.setAttribute("fromAvatar", AppConfig.img_path + "img_sys_logo.png");
        mes.setAttribute("type", "10");
        EMClient.getInstance().chatManager().sendMessage(mes);
    }

    /**
     * Fetches a server message list and posts it back into the chat as a single type-11 system
     * message. Its content attribute carries the list as JSON, under the same attribute name that
     * onMessageBubbleClick_ServiceQuestion parses. A non-1 status shows the server message as a
     * toast.
     */
    private void loadRecentMessages() {
        ServiceFactory.getPeiFuApi()
                .getMsgList(groupId, 0, 0, 1, 20)
                .subscribeOn(Schedulers.io())  //非UI线程中执行
                .observeOn(AndroidSchedulers.mainThread())    //最后结果在UI线程执行
                .subscribe(new Subscriber<ResponseModel<GetMsgListBean>>() {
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
                    public void onNext(ResponseModel<GetMsgListBean> chatGroupDetailsBeanResponseModel) {
                        handleResponse(chatGroupDetailsBeanResponseModel);
                    }

                    /**
                     * 处理返回结果
                     * @param model
                     */
                    public void handleResponse(ResponseModel<GetMsgListBean> model) {
                        // hideDialog is called again in onCompleted or onError, so it is called
                        // more than once on the same request.
                        hideDialog();
                        if (model.getCodeStatus() == 1) {
                            recentMessages.clear();
                            recentMessages.addAll(model.data.getDataList());
                            EMMessage mes = EMMessage.createTxtSendMessage("你好，欢迎光临~", groupId);
                            mes.setChatType(EMMessage.ChatType.GroupChat);
                            mes.setDirection(EMMessage.Direct.RECEIVE);
                            mes.setAttribute("link", true);
                            mes.setAttribute("fromNickname", "系统消息");
                            mes.setAttribute("fromAvatar", AppConfig.img_path + "img_sys_logo.png");
                            mes.setAttribute("type", "11");
                            mes.setAttribute("content", new Gson().toJson(recentMessages));
                            EMClient.getInstance().chatManager().sendMessage(mes);
                        } else {
                            ToastUtils.showToast(App.getContext(), model.getMessage() + "!");
                        }
                    }
                });
    }

    /**
     * Fetches the quick-reply list for owners and admins. It then rebuilds the MsgSendAdapter on
     * msgList each time, so earlier adapters and their listeners are replaced.
     */
    private void loadLatestMessages() {
        ServiceFactory.getPeiFuApi()
                .getMsgList(groupId, 0, 1, 1, 20)
                .subscribeOn(Schedulers.io())  //非UI线程中执行
                .observeOn(AndroidSchedulers.mainThread())    //最后结果在UI线程执行
                .subscribe(new Subscriber<ResponseModel<GetMsgListBean>>() {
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
                    public void onNext(ResponseModel<GetMsgListBean> chatGroupDetailsBeanResponseModel) {
                        handleResponse(chatGroupDetailsBeanResponseModel);
                    }

                    /**
                     * 处理返回结果
                     * @param model
                     */
                    public void handleResponse(ResponseModel<GetMsgListBean> model) {
                        hideDialog();
                        if (model.getCodeStatus() == 1) {
                            latestMessages.clear();
                            latestMessages.addAll(model.data.getDataList());
                            MsgSendAdapter adapter = new MsgSendAdapter(NewGroupChatActivity.this, latestMessages);
                            binding.msgList.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            adapter.setListener(new MsgSendAdapter.MsgSendClickListener() {
                                @Override
                                public void onItemClick(View v, int position) {
                                    // Picking a quick reply hides the panel and puts the text into
                                    // the input box without sending it.
                                    binding.bottomLayout.setVisibility(View.GONE);
                                    chatFragment.getInputMenu().getPrimaryMenu().getEditText().setText(latestMessages.get(position).getMsgContent());
                                }
                            });
                        } else {
                            ToastUtils.showToast(App.getContext(), model.getMessage() + "!");
                        }
                    }
                });
    }

    /**
     * Callback that sends one image message per returned photo with a non-null path. It acts only
     * when the request code is galleryRequestCode, and any failure finishes the activity.
     */
    private cn.finalteam.galleryfinal.GalleryFinal.OnHanlderResultCallback galleryListener = new cn.finalteam.galleryfinal.GalleryFinal.OnHanlderResultCallback() {

        @Override
        public void onHanlderSuccess(int requestCode, List<cn.finalteam.galleryfinal.model.PhotoInfo> list) {
            if (requestCode == galleryRequestCode && list != null) {
                for (int i = 0; i < list.size(); i++) {
                    String path = list.get(i).getPhotoPath();
                    if (path != null) {
                        sendImageMessage(list.get(i).getPhotoPath());
                    }

                }
            }
        }

        @Override
        public void onHanlderFailure(int i, String s) {
            finish();
        }
    };
    private final int galleryRequestCode = 1001;

    /**
     * Opens the system camera to save a new jpg under a folder on external storage, named by the
     * current millisecond time. The result comes back as request code 2. Without an SD card, only
     * a toast is shown.
     */
    protected void openCamera() {
        if (!EaseCommonUtils.isSdcardExist()) {
            Toast.makeText(this, R.string.sd_card_does_not_exist, Toast.LENGTH_SHORT).show();
            return;
        }
        String saveFolderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "示例商城";
        File saveFolderFile = new File(saveFolderPath);
        if (!saveFolderFile.exists()) {
            saveFolderFile.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        cameraFile = new File(saveFolderFile, fileName);
        cameraFile.getParentFile().mkdirs();

        // Below Android N a file Uri is passed directly. From N on, the path is registered in
        // MediaStore and the returned content Uri is used instead of a file Uri.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile)), 2);
        } else {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, cameraFile.getAbsolutePath());

            Uri uri = this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri), 2);
        }
    }

    /**
     * Asks for every permission in the manifest on Android M and later. Each denied permission
     * triggers the whole request again, and a grant does nothing further.
     */
    public static void requestStoragePermission(final Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionsManager.getInstance().requestAllManifestPermissionsIfNecessary(activity, new PermissionsResultAction() {

                @Override
                public void onDenied(String permission) {
                    requestStoragePermission(activity);
                }

                @Override
                public void onGranted() {
                }

            });
        }
    }

    /**
     * Shows a bottom popup with share, save and cancel actions for an image message, and dims the
     * window to 30 percent alpha until dismissed. When the local file exists, actions use it
     * directly. Otherwise they download the attachment first through downloadAndShareImage.
     */
    private void showSharePopup(Uri uri, String msgId, String localUrl, String remoteUrl) {

        if (uri != null) {
            if (new File(uri.getPath()).exists()) {
                shareImagePath = uri.getPath();
            }
        }

        View popupView = LayoutInflater.from(NewGroupChatActivity.this).inflate(R.layout.layout_popupwindow_codeshare, null);
        TextView shareLayout = (TextView) popupView.findViewById(R.id.btn_share);
        TextView saveLayout = (TextView) popupView.findViewById(R.id.btn_save);
        TextView cancelLayout = (TextView) popupView.findViewById(R.id.btn_cancel);
        saveLayout.setText("保存图片");
        PopupWindow popupWindow = new PopupWindow(popupView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        // The popup is anchored to a freshly inflated, unattached layout view at the bottom
        // gravity, not to a view of this window.
        popupWindow.showAtLocation(LayoutInflater.from(NewGroupChatActivity.this).inflate(R.layout.activity_new_chat, null), Gravity.BOTTOM, 0, 0);
        final WindowManager.LayoutParams params = NewGroupChatActivity.this.getWindow().getAttributes();
        params.alpha = 0.3f;
        NewGroupChatActivity.this.getWindow().setAttributes(params);
        // Restores the full alpha on dismiss. Every button calls dismiss, so the dimming is undone
        // whichever action is chosen.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                NewGroupChatActivity.this.getWindow().setAttributes(params);
            }
        });

        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing a local file opens the friend/group picker under request code 1.
                // Otherwise the image is downloaded with type 0, which shares it once the download
                // finishes.
                if (uri != null && new File(uri.getPath()).exists()) {
                    shareImagePath = uri.getPath();
                    Intent intent = new Intent(App.getContext(), AddOrSelectFriendActivity.class);
                    intent.putExtra("type", 2);
                    startActivityForResult(intent, 1);
                } else {
                    downloadAndShareImage(msgId, localUrl, 0);
                }
                popupWindow.dismiss();
            }
        });

        saveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (uri != null && new File(uri.getPath()).exists()) {
                    // Uses the cached bitmap when present and decodes the file otherwise. If
                    // decoding also fails, nothing is saved and no toast is shown.
                    Bitmap bmp = EaseImageCache.getInstance().get(uri.getPath());
                    if (bmp == null) {
                        bmp = BitmapFactory.decodeFile(uri.getPath());
                    }
                    if (bmp != null) {
                        ImageUtil.saveBitmap(NewGroupChatActivity.this, bmp);
                        ToastUtils.showToast(NewGroupChatActivity.this, "已保存至本地相册");
                    }
                } else {
                    downloadAndShareImage(msgId, localUrl, 1);
                }

                popupWindow.dismiss();
            }
        });

        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Downloads the attachment of message msgId, then saves it (type 1) or shares it (any other
     * type). The rename, decode and follow-up actions run on the UI thread inside the callback.
     */
    @SuppressLint("NewApi")
    private void downloadAndShareImage(String msgId, String localUrl, int type) {

        final File localFile = new File(localUrl);
        // Temp file name is "temp_" plus the local file name, in the same folder. For /a/b/img.jpg
        // that gives /a/b/temp_img.jpg.
        final String tempPath = localFile.getParent() + "/" + "temp_" + localFile.getName();

        final EMCallBack downloadCallback = new EMCallBack() {

            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {

                    public void run() {
                        // Moves the temp file over the final path, then decodes a copy scaled to
                        // the screen size and caches it under localUrl.
                        new File(tempPath).renameTo(new File(localUrl));

                        DisplayMetrics dm = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(dm);
                        int widthPixels = dm.widthPixels;
                        int heightPixels = dm.heightPixels;
                        Bitmap bitmap = ImageUtils.decodeScaleImage(localUrl, widthPixels, heightPixels);
                        if (bitmap != null) {
                            EaseImageCache.getInstance().put(localUrl, bitmap);
                        }

                        if (type == 1) {
                            if (bitmap != null) {
                                ImageUtil.saveBitmap(NewGroupChatActivity.this, bitmap);
                                ToastUtils.showToast(NewGroupChatActivity.this, "已保存至本地相册");
                            }
                        } else {
                            // Sets the share path before opening the picker, so onActivityResult
                            // case 1 sends the downloaded file.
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
                // On failure, the temp file is deleted if it exists as a plain file. The toast is
                // skipped when the activity is finishing or destroyed.
                File tempFile = new File(tempPath);
                if (tempFile.exists() && tempFile.isFile()) {
                    tempFile.delete();
                }

                runOnUiThread(new Runnable() {
                    public void run() {
                        if (NewGroupChatActivity.this.isFinishing() || NewGroupChatActivity.this.isDestroyed()) {
                            return;
                        }
                        ToastUtils.showToast(NewGroupChatActivity.this, "图片下载失败");
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
                getResources().getString(R.string.Download_the_pictures_new);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!NewGroupChatActivity.this.isFinishing() && !NewGroupChatActivity.this.isDestroyed()) {
                            return;
                        }
                    }
                });
            }

        };
        // The callback is attached to the stored message before downloadAttachment, so progress
        // and completion come to the callback above.
        EMMessage msgObj = EMClient.getInstance().chatManager().getMessage(msgId);
        msgObj.setMessageStatusCallback(downloadCallback);
        EMClient.getInstance().chatManager().downloadAttachment(msgObj);
    }

    /**
     * Sends the image as a message of this group through the fragment. The second argument asks
     * for the original file to be sent.
     */
    protected void sendImageMessage(String imagePath) {
        EMMessage message = EMMessage.createImageSendMessage(imagePath, true, groupId);
        chatFragment.sendMessage(message);
    }

    /**
     * Client for the red-packet endpoints used by receiveRedPack and checkRedPack.
     */
    private final UuApi uuApi = ServiceFactory.getShopApi();

    /**
     * Claims the red packet curRedpackId for the current user. On success it opens the result
     * screen, posts a notice text to the group, sends a CMD message to the packet's sender and
     * marks the tapped bubble as received. The dialog is dismissed whatever the status.
     */
    private void receiveRedPack(final String senderId, final String balance, final String curRedpackId) {
        rx.Observable<ResponseModel<String>> fun = uuApi.getRedpack(App.getInstance().getCurrentUserId(), curRedpackId);
        Subscriber subscriber = new Subscriber<ResponseModel<String>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(NewGroupChatActivity.this, "网络加载出错了!");
            }

            @Override
            public void onNext(ResponseModel<String> chatGroupDetailsBeanResponseModel) {
                handleResponse(chatGroupDetailsBeanResponseModel);
            }

            /**
             * 处理返回结果
             * @param model
             */
            public void handleResponse(ResponseModel<String> model) {
                if (model.getCodeStatus() == 1) {//领取成功，并返回红包内容
                    AppConfig.lgoinGo = 6;
                    // isRedPacket is non-empty after any bubble tap, because it defaults to "0".
                    // It is set to null once the notice has been sent.
                    if (!TextUtils.isEmpty(isRedPacket)) {
                        startActivity(new Intent(NewGroupChatActivity.this, RedPackOpenReceiveActivity.class).putExtra("receiveType", 210).putExtra("redpackId", curRedpackId));
                        // The notice text and its content attribute are built the same way, from
                        // the current user name followed by the sender nickname.
                        EMMessage message = EMMessage.createTxtSendMessage(App.getInstance().getUserName() + "领取了" + redpackSenderNickname + "的红包", groupId);
                        message.setAttribute("IsRedPacket", "1");
                        message.setAttribute("sendRedpacNickName", redpackSenderNickname);
                        message.setAttribute("receiveRedpacNickName", App.getInstance().getUserName());
                        message.setAttribute("Inform", true);
                        message.setAttribute("IsReCallMessage", "1");
                        message.setAttribute("ChatType", "1");
                        message.setAttribute("content", App.getInstance().getUserName() + "领取了" + redpackSenderNickname + "的红包");
                        message.setChatType(EMMessage.ChatType.GroupChat);
                        EMClient.getInstance().chatManager().sendMessage(message);
                        // Both branches do the same work. Each sends a CMD message addressed to
                        // redpackSenderId with the user name as its action, sets isGetRedpack on
                        // clickedMessage, saves it and posts a ChangeBackEvent. The branch
                        // comments describe which of the two cases applies.
                        if (!redpackSenderId.equals(App.getInstance().getCurrentUserId())) {//不是自己发的红包，给对方（红包发的人）发一个CMD，告诉对方你领取了你的红包

                            EMMessage message1 = EMMessage.createSendMessage(EMMessage.Type.CMD);
                            message1.setChatType(EMMessage.ChatType.GroupChat);
                            String action = App.getInstance().getUserName();
                            EMCmdMessageBody cmdBody = new EMCmdMessageBody(action);
                            message1.setTo(redpackSenderId);
                            message1.addBody(cmdBody);
                            EMClient.getInstance().chatManager().sendMessage(message1);
                            ChangeBackEvent event = new ChangeBackEvent();
                            event.setGetRedpack(true);
                            clickedMessage.setAttribute("isGetRedpack", true);
                            EMClient.getInstance().chatManager().updateMessage(clickedMessage);
                            EventBus.getDefault().post(event);
                        } else {
                            //自己发的：给自己发一个CMD,用来改变红包的状态
                            EMMessage message1 = EMMessage.createSendMessage(EMMessage.Type.CMD);
                            message1.setChatType(EMMessage.ChatType.GroupChat);
                            String action = App.getInstance().getUserName();
                            EMCmdMessageBody cmdBody = new EMCmdMessageBody(action);
                            message1.setTo(redpackSenderId);
                            message1.addBody(cmdBody);
                            EMClient.getInstance().chatManager().sendMessage(message1);
                            ChangeBackEvent event = new ChangeBackEvent();
                            event.setGetRedpack(true);
                            clickedMessage.setAttribute("isGetRedpack", true);
                            EMClient.getInstance().chatManager().updateMessage(clickedMessage);
                            EventBus.getDefault().post(event);
                        }
                        isRedPacket = null;
                    }
                } else {
                    ToastUtils.showToast(NewGroupChatActivity.this, model.getMessage() + "!");
                }
                redpackDialog.dismiss();
            }
        };
        fun.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }


    /**
     * Asks the server about redpackId and chooses what to show. Expired packets get a dialog or
     * the result screen and are marked isOverdueTime. Live packets get dialog type 3 or 4, or the
     * result screen. A status other than 1 does nothing, and an error only hides the progress
     * dialog.
     */
    private void checkRedPack(String redpackId) {
        rx.Observable<ResponseModel<CheckRedpackBean>> fun = uuApi.checkGetRedpack(App.getInstance().getCurrentUserId(), redpackId);
        Subscriber<ResponseModel<CheckRedpackBean>> subscriber = new Subscriber<ResponseModel<CheckRedpackBean>>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                hideDialog();
            }

            @Override
            public void onNext(ResponseModel<CheckRedpackBean> model) {
                handleResponse(model);
            }

            /**
             * 处理返回结果
             * @param model
             */
            public void handleResponse(ResponseModel<CheckRedpackBean> model) {

                if (model.getCodeStatus() == 1) {//success

                    // For expired packets sent by the current user, getGatedMoney and
                    // getRemainHongBaoNum pick the result. gated 0 with remain 0 opens result type
                    // 200, and remain above 0 gives dialog 6. gated non-zero with remain 0 opens
                    // 210, and remain above 0 gives dialog 7. Expired packets from others always
                    // give dialog 8.
                    if (model.data.getIsExpired() == 1) {//红包过期
                        if (model.data.getUserId().equals(App.getInstance().getCurrentUserId())) {//自己发的
                            if (model.data.getGatedMoney() == 0) {
                                if (model.data.getRemainHongBaoNum() == 0) {//已领取
                                    startActivity(new Intent(NewGroupChatActivity.this, RedPackOpenReceiveActivity.class).putExtra("receiveType", 200).putExtra("redpackId", redpackId));
                                } else {//已过期
                                    redpackDialog = new RedpackOvertimeDialog(NewGroupChatActivity.this, R.style.dialog, 6, model.data);
                                    redpackDialog.setListener(NewGroupChatActivity.this);
                                    redpackDialog.show();
                                }
                            } else {
                                if (model.data.getRemainHongBaoNum() == 0) {//已领取
                                    startActivity(new Intent(NewGroupChatActivity.this, RedPackOpenReceiveActivity.class).putExtra("receiveType", 210).putExtra("redpackId", redpackId));
                                } else {
                                    redpackDialog = new RedpackOvertimeDialog(NewGroupChatActivity.this, R.style.dialog, 7, model.data);
                                    redpackDialog.setListener(NewGroupChatActivity.this);
                                    redpackDialog.show();
                                }
                            }
                        } else {
                            redpackDialog = new RedpackOvertimeDialog(NewGroupChatActivity.this, R.style.dialog, 8, model.data);
                            redpackDialog.setListener(NewGroupChatActivity.this);
                            redpackDialog.show();
                        }
                        // Every expired result sets isOverdueTime on the tapped message, persists
                        // it and posts a ChangeBackEvent with getRedpack true.
                        ChangeBackEvent event = new ChangeBackEvent();
                        event.setGetRedpack(true);
                        clickedMessage.setAttribute("isOverdueTime", true);
                        EMClient.getInstance().chatManager().updateMessage(clickedMessage);
                        EventBus.getDefault().post(event);
                    } else {//没过期
                        // For live packets, gated 0 gives dialog 3 when none remain and dialog 4
                        // otherwise. Dialog 4 leads to receiveRedPack through onOpenRedpack. A
                        // non-zero gated value opens the result screen with type 210.
                        if (model.data.getGatedMoney() == 0) {
                            if (model.data.getRemainHongBaoNum() == 0) {//已领完
                                redpackDialog = new RedpackOvertimeDialog(NewGroupChatActivity.this, R.style.dialog, 3, model.data);
                                redpackDialog.setListener(NewGroupChatActivity.this);
                                redpackDialog.show();
                            } else {
                                redpackDialog = new RedpackOvertimeDialog(NewGroupChatActivity.this, R.style.dialog, 4, model.data);
                                redpackDialog.setListener(NewGroupChatActivity.this);
                                redpackDialog.show();
                            }
                        } else {
                            startActivity(new Intent(NewGroupChatActivity.this, RedPackOpenReceiveActivity.class).putExtra("receiveType", 210).putExtra("redpackId", redpackId));
                        }
                        // When the user's own live packet has none left, the bubble is also marked
                        // isGetRedpack.
                        if (model.data.getUserId().equals(App.getInstance().getCurrentUserId())) {//自己发的
                            if (model.data.getRemainHongBaoNum() == 0) {
                                ChangeBackEvent event = new ChangeBackEvent();
                                event.setGetRedpack(true);
                                clickedMessage.setAttribute("isGetRedpack", true);
                                EMClient.getInstance().chatManager().updateMessage(clickedMessage);
                                EventBus.getDefault().post(event);
                            }
                        }
                    }
                }
            }
        };
        fun.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK)
            return;

        switch (requestCode) {
            // Result of the friend/group picker. The image at shareImagePath is sent once to each
            // chosen friend as a single chat and once to each chosen group. The toast shows even
            // if both lists are empty.
            case 1: {
                ArrayList<User> friends = (ArrayList<User>) data.getSerializableExtra("data_share_friends");
                ArrayList<GroupChat> groups = (ArrayList<GroupChat>) data.getSerializableExtra("data_share_groups");

                if (friends != null && friends.size() > 0) {
                    for (int i = 0; i < friends.size(); i++) {
                        EMMessage message = EMMessage.createImageSendMessage(shareImagePath, true, friends.get(i).userId);
                        message.setChatType(EMMessage.ChatType.Chat);
                        message.setAttribute("fromNickname", App.getInstance().user.userName);
                        message.setAttribute("fromAvatar", App.getInstance().user.userIcon);
                        EMClient.getInstance().chatManager().sendMessage(message);
                    }
                }
                if (groups != null && groups.size() > 0) {
                    for (int j = 0; j < groups.size(); j++) {
                        EMMessage message = EMMessage.createImageSendMessage(shareImagePath, true, "" + groups.get(j).groupChatId);
                        message.setChatType(EMMessage.ChatType.GroupChat);
                        message.setAttribute("fromNickname", App.getInstance().user.userName);
                        message.setAttribute("fromAvatar", App.getInstance().user.userIcon);
                        EMClient.getInstance().chatManager().sendMessage(message);
                    }
                }
                ToastUtils.showToast(App.getContext(), "已发送给好友");

                break;
            }
            case 15:
                // Mention picks under request code 15 are handed back to the fragment.
                if (data != null) {
                    chatFragment.onAtUserResult(requestCode, resultCode, data);
                    data.getStringExtra("username");
                    data.getStringExtra("nickname");
                }
                break;
            case 2:  // 发送照片
                if (cameraFile != null && cameraFile.exists())
                    sendImageMessage(cameraFile.getAbsolutePath());
                break;
            case imagePickRequestCode:
                if (resultCode == RESULT_OK) {
                    List<String> images = data.getStringArrayListExtra("selectItems");
                    for (int i = 0; i < images.size(); i++) {
                        if (!TextUtils.isEmpty(images.get(i))) {
                            // A path counts as an image when it contains any of the listed
                            // extensions anywhere in it. Otherwise it goes to sendMediaFile, which
                            // treats it as a video.
                            if (images.get(i).contains(".jpeg") || images.get(i).contains(".jpg") || images.get(i).contains(".png") || images.get(i).contains(".webp") || images.get(i).contains(".bmp") || images.get(i).contains(".gif")) {
                                sendImageMessage(images.get(i));
                            } else {
                                sendMediaFile(images.get(i));
                            }
                        }
                    }
                }
                break;
            case 11:
                //分享商品，返回消息
                if (resultCode == RESULT_OK) {
                    // Result of the goods chooser. It builds a link message whose text body is the
                    // goods id, with type "0" and goodid set. A tap on it therefore opens the
                    // goods detail through the first link branch.
                    Bundle extras = data.getExtras();
                    String goodsPrice = (String) extras.get("goodsPrice");
                    String goodsId = (String) extras.get("goodsId");
                    String content = "【" + "会员价" + goodsPrice + "元" + "】 ~ ~ ~" + (String) extras.get("goodsName");
                    String goodsImg = (String) extras.get("goodsImg");


                    EMMessage message = EMMessage.createTxtSendMessage(goodsId, groupId);
                    message.setChatType(EMMessage.ChatType.GroupChat);
                    message.setAttribute("fromNickname", App.getInstance().user.userName);
                    message.setAttribute("fromAvatar", App.getInstance().user.userIcon);
                    message.setAttribute("groupName", App.getInstance().user.userName);
                    message.setAttribute("groupImgName", App.getInstance().user.userIcon);


                    message.setAttribute("link", true);
                    message.setAttribute("title", "我在示例商城发现一个不错的商品，快来看看吧！");
                    message.setAttribute("content", content);
                    message.setAttribute("url", goodsId);
                    message.setAttribute("img", goodsImg);
                    message.setAttribute("type", "0");
                    message.setAttribute("goodid", goodsId);

                    chatFragment.sendMessage(message);

                    // 增加流量打点，分享商品记录
                    List<TracedUserBean> userIds = new ArrayList<>();
                    TracedUserBean tracedUserBean = new TracedUserBean();
                    tracedUserBean.setTracedID(groupId);
                    tracedUserBean.setTracedType(1);
                    userIds.add(tracedUserBean);
                    EntityModelBean actionParamCentent = new EntityModelBean();
                    actionParamCentent.setGoodsId(goodsId);
                    actionParamCentent.setGoodsName("我在示例商城发现一个不错的商品，快来看看吧！");
                    // A price that does not parse as a double is skipped, and the member price is
                    // left unset.
                    if (!TextUtils.isEmpty(goodsPrice)) {
                        try {
                            actionParamCentent.setGoodsMemberPrice(Double.parseDouble(goodsPrice));
                        } catch (Exception e) {
                        }
                    }
                    actionParamCentent.setGoodsImgUrl(goodsImg);
                    actionParamCentent.setGoodsShareTime(System.currentTimeMillis());
                    actionParamCentent.setShareNickName(App.getInstance().getUserName());
                    Gson gson = new Gson();
                    // Both JSON strings are passed to addDataShareMake: the target list holds the
                    // group id with traced type 1, and the goods details.
                    addDataShareMake(gson.toJson(userIds), gson.toJson(actionParamCentent));

                    break;
                }

        }
    }


    /**
     * Routes a picked video by size. Files above 10 * 1024 * 1024 = 10,485,760 bytes are
     * compressed first, smaller ones are sent as they are, and missing files are ignored.
     */
    protected void sendMediaFile(String path) {

        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        if (file.length() > 10 * 1024 * 1024) { //大于10M
            compressAndSendVideo(path);
        } else {
            sendVideo(path);
        }

    }

    /**
     * Compresses at low quality into a new VID_ file named by millisecond time in the app folder,
     * showing progress as it goes. On success, sendVideo runs its own 10 MB check again on the
     * output, and on failure only the dialog is hidden.
     */
    private void compressAndSendVideo(String previousPath) {

        String saveFolderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "示例商城";
        File saveFolderFile = new File(saveFolderPath);
        if (!saveFolderFile.exists()) {
            saveFolderFile.mkdir();
        }
        String fileName = "VID_" + System.currentTimeMillis() + ".mp4";

        final String filepath = saveFolderPath + File.separator + fileName;
        com.vincent.videocompressor.VideoCompress.compressVideoLow(previousPath, filepath, new com.vincent.videocompressor.VideoCompress.CompressListener() {
            @Override
            public void onStart() {
                showDialog1("0");
                setMessage("视频压缩中...");
            }

            @Override
            public void onSuccess() {
                hideDialog1();
                sendVideo(filepath);
            }

            @Override
            public void onFail() {
                hideDialog1();

            }

            @Override
            public void onProgress(float percent) {// 压缩的进度回调
                setProcess(NumberFormatter.format(percent));
            }
        });
    }

    /**
     * Sends a video of at most 10 MB with a thumbnail and its duration. It takes the thumbnail
     * from a frame of the video and the duration from a MediaPlayer. Any exception while building
     * or sending ends in a log line and a toast.
     */
    private void sendVideo(String videoPath) {
        File file = new File(videoPath);
        if (!file.exists()) {
            return;
        }
        if (file.length() > 10 * 1024 * 1024) { //大于10M
            ToastUtils.showToast(App.getContext(), "视频必须小于10M");
            return;
        }
        try {
            String imgPath = ImageUtil.saveBitmap(this, extractVideoFrame(videoPath));

            MediaPlayer mp = createPlayer(new File(videoPath));
            // MediaPlayer.getDuration is in milliseconds. When no player can be created the
            // duration is 0, and the player is released right after it is read.
            int duration = mp == null ? 0 : (int) mp.getDuration();
            if (mp != null) {
                mp.release();
            }
            EMMessage message = EMMessage.createVideoSendMessage(videoPath, imgPath, duration, groupId);
            chatFragment.sendMessage(message);
        } catch (Exception e) {
            LogUtil.logVerbose("Exception:" + e.toString());
            ToastUtils.showToast(App.getContext(), "视频发送失败");
        }
    }

    /**
     * Returns a frame picked by MediaMetadataRetriever.getFrameAtTime(), or null when the source
     * cannot be read. The retriever is released in every case.
     */
    public Bitmap extractVideoFrame(String filePath) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            ThrowableExtension.printStackTrace(e);
        } catch (RuntimeException e) {
            ThrowableExtension.printStackTrace(e);
        } finally {
            try {
                retriever.release();
            } catch (Exception ex) {
                ThrowableExtension.printStackTrace(ex);
            }
        }
        return bitmap;
    }

    /**
     * Returns null when the file cannot be opened by MediaPlayer, whether through an exception or
     * a null from create.
     */
    private MediaPlayer createPlayer(File f) {
        MediaPlayer mp = null;
        try {
            mp = MediaPlayer.create(this, Uri.fromFile(f));
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return mp;
    }


    @Override
    protected void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        refreshGroupInfo();
    }

    EMMessageListener messageListener = new EMMessageListener() {

        // Any received text that contains the ban keyword triggers a reload of the group details,
        // whichever conversation it belongs to, so the ban state is read again from the server.
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            if (messages != null) {
                for (int i = 0; i < messages.size(); i++) {
                    if (messages.get(i).getType() == EMMessage.Type.TXT) {
                        String message = ((EMTextMessageBody) messages.get(i).getBody()).getMessage();
                        if (message.contains("禁言")) {
                            refreshGroupInfo();
                        }
                    }
                }
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            EMMessage messageTemp = messages.get(0);
            String nickName = messageTemp.getBody().toString();
            EMMessage message = EMMessage.createTxtSendMessage("领取了红包", groupId);
            message.setChatType(EMMessage.ChatType.GroupChat);
            message.setAttribute("IsRedPacket", "1");
            message.setAttribute("IsTouChuan", "1");
            message.setAttribute("TouChuanName", nickName);
            message.setAttribute("Inform", true);
            EMClient.getInstance().chatManager().sendMessage(message);
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {

        }

        @Override
        public void onMessageDelivered(List<EMMessage> message) {

        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {

        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {

        }

    };

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_close) {
            KeyboardUtils.hideKeyboard(this);
            finish();
        } else if (view.getId() == R.id.ll_share1) {
            if (chatGroupType == 3) {
                if (isOwner || isAdmin) {
                    Intent intent = new Intent(this, GroupChatDetail_ServiceActivity.class);
                    intent.putExtra("id", groupId);

                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, GroupChatDetail_ServiceUserActivity.class);
                    intent.putExtra("id", groupId);
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent(this, GroupChatDetailActivity.class);
                intent.putExtra("id", groupId);
                startActivity(intent);
            }
        }
    }

    /**
     * Binds the title bar and sets the first title, "name(count)", from the intent. It then logs
     * in the chat client when the client has a context and options. After a successful login,
     * groups and conversations are loaded.
     */
    private void initPageViews() {

        titleView = (TextView) findViewById(R.id.tv_title);
        closeLayout = (LinearLayout) findViewById(R.id.ll_close);
        closeLayout.setOnClickListener(this);
        nameView = (TextView) findViewById(R.id.tv_name);
        titleView.setText(groupName + "(" + groupNumber + ")");

        confirmView = (TextView) findViewById(R.id.tv_confirm);

        rightImageView = (ImageView) findViewById(R.id.iv_right1);
        shareLayout = (LinearLayout) findViewById(R.id.ll_share1);
        containerLayout = (FrameLayout) findViewById(R.id.container);
        shareLayout.setOnClickListener(this);
        shareLayout.setVisibility(View.VISIBLE);
        rightImageView.setBackgroundResource(R.drawable.img_threeline_righttop);
        if (EMClient.getInstance() != null && EMClient.getInstance().getContext() != null) {
            if (EMClient.getInstance().getOptions() != null) {
                // 登录环信
                EMClient.getInstance().login(App.getInstance().getCurrentUserId(), "IM_PASSWORD_PLACEHOLDER", new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        EMClient.getInstance().groupManager().loadAllGroups();
                        EMClient.getInstance().chatManager().loadAllConversations();
                    }

                    @Override
                    public void onError(int error, String message) {
                        LogUtil.logVerbose("onError:" + message + error);
                    }

                    @Override
                    public void onProgress(int progress, String status) {
                    }
                });
            }
        }

        RxHelper.debounceClick(binding.serviceRemarkText, new BackgroundTask() {
            @Override
            public void doInBackground() {
                //备注
                Intent beeremark = new Intent(NewGroupChatActivity.this, ChatServiceRemarkActivity.class);
                beeremark.putExtra("id", groupId);
                beeremark.putExtra("data", serviceNickname);
                startActivity(beeremark);
            }
        });
    }

    /**
     * Loads the group details and applies them. It sets the name, member count and role flags,
     * finds the service member and owner in type-3 groups, and sets the title. It also applies or
     * clears the ban and, in types 2 and 3 for owners and admins, sets up the quick-reply panel.
     */
    private void refreshGroupInfo() {
        ServiceFactory.getPeiFuApi()
                .GetGroupDetails("", groupId)
                .subscribeOn(Schedulers.io())  //非UI线程中执行
                .observeOn(AndroidSchedulers.mainThread())    //最后结果在UI线程执行
                .subscribe(new Subscriber<ResponseModel<ChatGroupDetailsBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onNext(ResponseModel<ChatGroupDetailsBean> chatGroupDetailsBeanResponseModel) {
                        handleResponse(chatGroupDetailsBeanResponseModel);
                    }

                    /**
                     * 处理返回结果
                     * @param model
                     */
                    public void handleResponse(ResponseModel<ChatGroupDetailsBean> model) {
                        if (model.getCodeStatus() == 1) {
                            groupName = model.data.getGroupName();
                            groupNumber = model.data.getUserList().size();
                            myGroupNickname = model.data.getMyGroupNickName();
                            isOwner = model.data.isOwner();
                            chatGroupType = model.data.getChatGroupType();
                            isAdmin = model.data.isMyIsAdmin();
                            if (chatGroupType == 3) {
                                // Walks the whole member list. The last member with role 0 who is
                                // not the owner becomes the service nickname and id, and the
                                // owner's id goes into xiukeOwnerId.
                                for (int i = 0; i < model.data.getUserList().size(); i++) {
                                    if (model.data.getUserList().get(i).getUserRole() == 0 && !model.data.getUserList().get(i).isIsOwner()) {
                                        serviceNickname = model.data.getUserList().get(i).getNickName();
                                        serviceUserId = model.data.getUserList().get(i).getUserID() + "";
                                    }
                                    if (model.data.getUserList().get(i).isIsOwner()) {
                                        xiukeOwnerId = model.data.getUserList().get(i).getUserID() + "";
                                    }
                                }
                                if (isOwner || isAdmin) {//店主或管理员
                                    titleView.setText(serviceNickname);
                                } else {
                                    titleView.setText(groupName);
                                }


                                if (!replyInitialized) {
                                    replyInitialized = true;
                                    // Registers the order menu, with 0 for owners and admins and 1
                                    // for everyone else. replyInitialized keeps this to the first
                                    // successful refresh.
                                    chatFragment.registerOrderMenu(isOwner || isAdmin ? 0 : 1);
                                }
                                loadGroupRemark();
                            } else {
                                //普通群
                                titleView.setText(groupName + "(" + model.data.getUserList().size() + ")");
                            }

                            //是否已禁言： isMyIsBanSend==true 或者  MyBanSendExpireTime >0 禁言生效中 已禁言 显示禁言

                            if (!model.data.isMyIsBanSend() && model.data.getMyBanSendExpireTime() <= 0) {//没有禁言,恢复聊天
                                // No ban is in force, so the running countdown is stopped and the
                                // fragment is told to allow sending again.
                                if (banSubscription != null) {
                                    banSubscription.unsubscribe();
                                }
                                chatFragment.setBanSendExpireTime(0, "解除禁言", false);
                            } else {
                                // Splits the remaining seconds into days, hours and minutes. 93784
                                // gives day 1, hour (93784-86400)/3600 = 2 and min (7384-7200)/60
                                // = 3. The largest non-zero unit picks the message, and under one
                                // minute the raw seconds are shown.
                                long allSeconds = model.data.getMyBanSendExpireTime();
                                long day = allSeconds / (24 * 60 * 60);
                                long hour = (allSeconds - day * 60 * 60 * 24) / (60 * 60);
                                long min = (allSeconds - day * 60 * 60 * 24 - hour * 60 * 60) / 60;
                                String message = "";
                                if (day > 0) {
                                    message = "禁言还剩" + day + "天" + hour + "小时" + min + "分钟";
                                } else if (day == 0 && hour > 0) {
                                    message = "禁言还剩" + hour + "小时" + min + "分钟";
                                } else if (day == 0 && hour == 0 && min > 0) {
                                    message = "禁言还剩" + min + "分钟";
                                } else {
                                    message = "禁言还剩" + allSeconds + "秒";
                                }
                                chatFragment.setBanSendExpireTime(model.data.getMyBanSendExpireTime(), message, true);
                                scheduleBanCountdown(model.data.getMyBanSendExpireTime());
                            }
                            //显示快捷回复消息
                            if (chatGroupType == 3 || chatGroupType == 2) {
                                if (isOwner || isAdmin) {//店主或管理员
                                    chatFragment.setUsuallyMsgViewShown(true);
                                    if (chatFragment.getInputMenu() != null) {
                                        // These listeners are attached again on every successful
                                        // refresh, which replaces the earlier ones on the same
                                        // views.
                                        chatFragment.getInputMenu().setChatMenu_more_or_emojion_clickListener(new EaseChatInputMenu.ChatMenu_More_Or_Emojion_ClickListener() {
                                            @Override
                                            public void onClickMore_Or_Emojion() {
                                                binding.bottomLayout.setVisibility(View.GONE);
                                            }
                                        });
                                    }
                                    if (chatFragment.getUsuallyMsgButton() != null) {
                                        chatFragment.getUsuallyMsgButton().setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (chatFragment.getInputMenu() != null) {
                                                    chatFragment.getInputMenu().getPrimaryMenu().hideKeyboard();
                                                    chatFragment.getInputMenu().hideExtendMenuContainer();
                                                }
                                                binding.bottomLayout.setVisibility(binding.bottomLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                                            }
                                        });
                                    }

                                    RxHelper.debounceClick(binding.addText, new BackgroundTask() {
                                        @Override
                                        public void doInBackground() {
                                            Intent intent = new Intent(NewGroupChatActivity.this, AddOrUpdateUseMsgActivity.class);
                                            intent.putExtra("id", groupId);
                                            startActivity(intent);
                                            binding.bottomLayout.setVisibility(View.GONE);
                                        }
                                    });
                                    RxHelper.debounceClick(binding.managerText, new BackgroundTask() {
                                        @Override
                                        public void doInBackground() {
                                            Intent intent = new Intent(NewGroupChatActivity.this, ChatServiceUsellyMsgMangerActivity.class);
                                            intent.putExtra("id", groupId);
                                            startActivity(intent);
                                            binding.bottomLayout.setVisibility(View.GONE);
                                        }
                                    });

                                    //获取常用回复消息
                                    loadLatestMessages();
                                }
                            }
                        } else {
                            ToastUtils.showToast(App.getContext(), model.getMessage() + "!");
                        }
                    }
                });
    }

    /**
     * Counts down one second at a time from time, replacing any earlier countdown. When time is
     * zero or less, it just stops the earlier countdown.
     */
    private void scheduleBanCountdown(long time) {
        // 只保留一个倒计时
        if (banSubscription != null) {
            banSubscription.unsubscribe();
        }
        if (time <= 0) {
            return;
        }
        // interval emits 0, 1, 2, … one second apart, starting one second after subscription. The
        // first tick therefore shows the full time.
        banSubscription = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())  //非UI线程中执行
                .observeOn(AndroidSchedulers.mainThread())    //最后结果在UI线程执行
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Long time2) {
                        handleTick(time2);
                    }

                    /**
                     * 处理返回结果
                     * @param time2
                     */
                    public void handleTick(Long time2) {
                        // When the tick equals the start value, the ban is cleared and this
                        // subscriber unsubscribes. For time 90, tick 0 shows 90 seconds, which is
                        // 1 minute. Tick 31 leaves 59 and shows seconds, and tick 90 lifts the
                        // ban.
                        if (time2 == time) {
                            chatFragment.setBanSendExpireTime(0, "解除禁言", false);
                            unsubscribe();
                        } else {
                            long timeLeft = time - time2;
                            long day = timeLeft / (24 * 60 * 60);
                            long hour = (timeLeft - day * 60 * 60 * 24) / (60 * 60);
                            long min = (timeLeft - day * 60 * 60 * 24 - hour * 60 * 60) / 60;
                            String message = "";
                            if (day > 0) {
                                message = "禁言还剩" + day + "天" + hour + "小时" + min + "分钟";
                            } else if (day == 0 && hour > 0) {
                                message = "禁言还剩" + hour + "小时" + min + "分钟";
                            } else if (day == 0 && hour == 0 && min > 0) {
                                message = "禁言还剩" + min + "分钟";
                            } else {
                                message = "禁言还剩" + timeLeft + "秒";
                            }
                            chatFragment.setBanSendExpireTime(timeLeft, message, true);
                        }
                    }
                });
    }

    /**
     * Loads the service remark of a type-3 group. Owners and admins see a non-empty remark in
     * serviceRemarkText. Then it triggers the auto-reply when the last one was sent more than 30
     * minutes ago.
     */
    private void loadGroupRemark() {
        ServiceFactory.getPeiFuApi()
                .getNewServiceRemark(groupId)
                .subscribeOn(Schedulers.io())  //非UI线程中执行
                .observeOn(AndroidSchedulers.mainThread())    //最后结果在UI线程执行
                .subscribe(new Subscriber<ResponseModel<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onNext(ResponseModel<String> chatGroupDetailsBeanResponseModel) {
                        handleResponse(chatGroupDetailsBeanResponseModel);
                    }

                    /**
                     * 处理返回结果
                     * @param model
                     */
                    public void handleResponse(ResponseModel<String> model) {
                        if (model.getCodeStatus() == 1) {
                            if (isOwner || isAdmin) {
                                if (!TextUtils.isEmpty(model.data)) {
                                    binding.serviceRemarkText.setVisibility(View.VISIBLE);
                                    binding.serviceRemarkText.setText(Html.fromHtml("<font color=\"#FDE33C\">备注:</font>" + model.data));
                                }
                            }
                            //自动回复信息：超过30分钟没有发过时再发送
                            long lastReplyMsgTime = SpUtil.getLong2(NewGroupChatActivity.this, "chat_service_xiuke_reply_key");
                            // The gap is 30 * 60 * 1000 = 1,800,000 ms. If a reply was stored 20
                            // minutes earlier, 1,200,000 ms is below the gap and nothing is sent.
                            if (System.currentTimeMillis() - lastReplyMsgTime > 30 * 60 * 1000) {
                                sendXiukeAutoReply();
                            }
                        } else {
                            ToastUtils.showToast(App.getContext(), model.getMessage() + "!");
                        }
                    }
                });
    }


    /**
     * Calls chatMarkRefresh with the group id, the owner id and a role flag (1 for owner or admin,
     * else 0). On success it stores the current time under the key the 30-minute check reads.
     */
    private void sendXiukeAutoReply() {
        ServiceFactory.getPeiFuApi()
                .chatMarkRefresh(groupId, xiukeOwnerId, isOwner || isAdmin ? 1 : 0)
                .subscribeOn(Schedulers.io())  //非UI线程中执行
                .observeOn(AndroidSchedulers.mainThread())    //最后结果在UI线程执行
                .subscribe(new Subscriber<ResponseModel<BaseBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onNext(ResponseModel<BaseBean> chatGroupDetailsBeanResponseModel) {
                        handleResponse(chatGroupDetailsBeanResponseModel);
                    }

                    /**
                     * 处理返回结果
                     * @param model
                     */
                    public void handleResponse(ResponseModel<BaseBean> model) {
                        if (model.getCodeStatus() == 1) {
                            SpUtil.putLong2(NewGroupChatActivity.this, "chat_service_xiuke_reply_key", System.currentTimeMillis());
                        } else {
                            ToastUtils.showToast(App.getContext(), model.getMessage() + "!");
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        ActivityUtil.resetStatusBar(this);
        if (containerHelper != null)
            containerHelper.detach();
        if (banSubscription != null) {
            banSubscription.unsubscribe();
        }
    }

    //拆领红包
    @Override
    public void onOpenRedpack(int type) {
        if (type == 2 || type == 4) {
            receiveRedPack(redpackSenderId, redpackBalance, redpackId);
        }
    }

    @Override
    public void onCheckRedpack(int type) {
        if (type == 3 || type == 6) {
            startActivity(new Intent(this, RedPackOpenReceiveActivity.class).putExtra("receiveType", 200).putExtra("redpackId", redpackId));
        }
        if (type == 7) {
            startActivity(new Intent(this, RedPackOpenReceiveActivity.class).putExtra("receiveType", 210).putExtra("redpackId", redpackId));
        }
        redpackDialog.dismiss();
    }
}
