/*
 * Shows one user's profile and lets the viewer chat, add them, or answer their greeting, depending
 * on the "source" extra. initData reads the extras and wires the views, and updateViewBySource
 * adjusts the labels and then loads the profile. The profile response fills userName, which both
 * buttons require before acting. For the "Invite" source the buttons accept (type "1") or the
 * second option (type "2") through the friend-apply API. Acceptance also sends two chat messages
 * through EMClient before the screen closes.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.hll.android.utils.StringUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.newmain.model.FriendDataBean;
import com.obdenix.uubaoku.module.newmain.view.GlideCircleTransform;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class NearbyFriendActivity extends BaseActivity implements View.OnClickListener {


    private ImageView avatarImage;
    private TextView nameText;
    private TextView distanceText;
    private TextView cityText;
    private TextView sourceText;
    private TextView chatButton;
    private TextView addButton;
    private LinearLayout closeLayout;
    private TextView titleText;
    private LinearLayout settingLayout;
    private TextView confirmText;
    private String source;
    private Intent intent;
    /**
     * Stays empty until loadFriendInfo succeeds with a nickname. onClick uses emptiness to tell
     * that the profile never loaded.
     */
    private String userName = "";
    private String userId;
    private String faceImage = "";
    private String cityName = "";
    /**
     * Set to "1" only for the "Sao" source. It is not read anywhere else on this screen.
     */
    private String flag = "0";
    private String applyId = "";

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);

        // Each extra is null when it was not supplied. For example, NearbyActivity passes source
        // and userId but no applyId.
        intent = getIntent();
        if (intent != null) {
            source = getIntent().getStringExtra("source");
            userId = getIntent().getStringExtra("userId");
            applyId = getIntent().getStringExtra("applyId");
        }
        avatarImage = (ImageView) findViewById(R.id.nearby_friend_imag);

        nameText = (TextView) findViewById(R.id.nearby_friend_text_name);

        distanceText = (TextView) findViewById(R.id.nearby_friend_text_jl);

        cityText = (TextView) findViewById(R.id.nearby_friend_text_city);

        sourceText = (TextView) findViewById(R.id.nearby_friend_text_source);

        chatButton = (TextView) findViewById(R.id.nearby_friend_butt_f);

        addButton = (TextView) findViewById(R.id.nearby_friend_butt_j);

        titleText = (TextView) findViewById(R.id.tv_title);

        settingLayout = (LinearLayout) findViewById(R.id.ll_set);

        closeLayout = (LinearLayout) findViewById(R.id.ll_close);

        settingLayout.setOnClickListener(this);
        closeLayout.setOnClickListener(this);

        confirmText = (TextView) findViewById(R.id.tv_confirm);
        confirmText.setTextColor(getResources().getColor(R.color.black));
        titleText.setText("");

        chatButton.setOnClickListener(this);

        addButton.setOnClickListener(this);
        updateViewBySource();
    }

    /**
     * 根据来源更新视图
     */
    protected void updateViewBySource() {
        // Switching on a String throws NullPointerException when source is null, so callers must
        // pass the "source" extra. Every branch hides the distance text, and only "Invite" forces
        // both buttons visible.
        switch (source) {
            case "Phone":   //通讯录
                distanceText.setVisibility(View.INVISIBLE);
                sourceText.setText("");
                break;
            case "Nearby":  //附近用户
                distanceText.setVisibility(View.INVISIBLE);
                sourceText.setText("");
                break;
            case "Sao":
                distanceText.setVisibility(View.INVISIBLE);
                sourceText.setText("");
                flag = "1";
                break;
            case "Invite":  //打招呼
                distanceText.setVisibility(View.INVISIBLE);
                addButton.setVisibility(View.VISIBLE);
                chatButton.setVisibility(View.VISIBLE);
                sourceText.setText("");
                chatButton.setText("");
                addButton.setText("");
                break;
            case "Groups":
                distanceText.setVisibility(View.INVISIBLE);
                sourceText.setText("");
                break;
            default:
                distanceText.setVisibility(View.INVISIBLE);
                sourceText.setText("");
                break;
        }
        // The profile request runs for every source after the labels are set. Its response can
        // still change button visibility for sources other than "Invite".
        loadFriendInfo(userId);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_close: //关闭
                finish();
                break;
            case R.id.nearby_friend_butt_f: //发消息
            {
                // Both buttons refuse to act until the profile has loaded, because userName is the
                // only sign of a successful load.
                if (StringUtils.isEmpty(userName)) {
                    ToastUtils.showToast(this, "网络加载出错了！");
                    return;
                }

                // For a greeting, this button accepts it with type "1". Otherwise it opens the
                // chat screen and closes this one.
                if ("Invite".equals(source)) {
                    respondInvite(applyId, "1");
                } else {
                    Intent intent = new Intent(this, NewChatActivity.class);
                    intent.putExtra("userId", userId);
                    startActivity(intent);
                    finish();
                }


            }
            break;
            case R.id.nearby_friend_butt_j: //加好友
            {
                if (StringUtils.isEmpty(userName)) {
                    ToastUtils.showToast(this, "网络加载出错了！");
                    return;
                }

                // For a greeting, this button answers with type "2" and does not send any chat
                // messages. Otherwise it opens the verification screen with the target's id and
                // name.
                if ("Invite".equals(source)) {
                    respondInvite(applyId, "2");
                } else {
                    Intent intent = new Intent(this, com.obdenix.uubaoku.module.chat.activity.SendVerifyActivity.class);
                    intent.putExtra("userId", userId);
                    intent.putExtra("userName", userName);
                    startActivity(intent);
                }
            }
            break;
        }

    }

    /**
     * 回复打招呼
     */
    private void respondInvite(String applyId, final String type) {
        // The loading dialog is hidden in onNext, onCompleted and onError, so every outcome clears
        // it.
        showDialog();
        ServiceFactory.getPeiFuApi()
                .HandleFriendApply(applyId, type, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((ResponseModel<BaseBean>) o);
                    }

                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                    }

                    private void handleResponse(ResponseModel<BaseBean> response) {
                        hideDialog();
                        // Unlike the nearby list endpoint, status 1 means success here. Failure
                        // shows the server message and keeps the screen open.
                        if (response.getCodeStatus() != 1) {
                            ToastUtils.showToast(App.getContext(), response.getMessage());
                        } else {
                            // Only acceptance sends messages: first a text carrying the sender's
                            // nickname and avatar attributes, then a marker message flagged with
                            // Inform, content and promptText attributes. Both go to userId.
                            if (type.equals("1")) {
                                String sendContent = "我们已经是好友，快来和我聊天吧！";
                                EMMessage message = EMMessage.createTxtSendMessage(sendContent, userId);
                                message.setChatType(EMMessage.ChatType.Chat);
                                message.setAttribute("fromNickname", App.getInstance().user.userName);
                                message.setAttribute("fromAvatar", App.getInstance().user.userIcon);
                                EMClient.getInstance().chatManager().sendMessage(message);

                                sendContent = "以上是打招呼内容";
                                EMMessage message1 = EMMessage.createTxtSendMessage(sendContent, userId);
                                message1.setChatType(EMMessage.ChatType.Chat);
                                message1.setAttribute("Inform", true);
                                message1.setAttribute("content", "以上是打招呼内容");
                                message1.setAttribute("promptText", "1");
                                EMClient.getInstance().chatManager().sendMessage(message1);
                            }
                            // Any successful answer closes the screen, whichever type was sent.
                            NearbyFriendActivity.this.finish();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityUtil.resetStatusBar(this);
    }

    /**
     * 获取用户详情
     *
     * @param userId 用户id
     */
    private void loadFriendInfo(String userId) {
        // The request sends the current user's id together with the viewed user's id. Errors are
        // ignored, so a failed load leaves userName empty and the buttons only show the error
        // toast.
        ServiceFactory.getPeiFuApi().getFriendWithGroupInfo(App.getInstance().getCurrentUserId(), userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((ResponseModel<FriendDataBean>) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    private void handleResponse(ResponseModel<FriendDataBean> response) {
                        if (response.getCodeStatus() == 1) {
                            FriendDataBean data = response.data;
                            // The extra's userId is replaced with the server's value. Later chat,
                            // verify and greeting messages use this server id.
                            NearbyFriendActivity.this.userId = data.getUserId() + "";

                            if (StringUtils.isEmpty(data.getNickName())) {
                                userName = "";
                            } else {
                                userName = data.getNickName();
                            }

                            faceImage = data.getFaceImg();
                            cityName = data.getCityName();
                            //非打招呼来源时按好友关系显示按钮
                            if (!"Invite".equals(source)) {
                                // An isFriend value of 0 shows only the add button with a yellow
                                // background. Any other value shows only the chat button.
                                if (data.getIsFriend() == 0) {
                                    chatButton.setVisibility(View.GONE);
                                    addButton.setVisibility(View.VISIBLE);
                                    addButton.setBackgroundResource(R.drawable.shape_yellow_fde);
                                } else {
                                    addButton.setVisibility(View.GONE);
                                    chatButton.setVisibility(View.VISIBLE);
                                }
                            }

                            Glide.with(NearbyFriendActivity.this).load(faceImage).bitmapTransform(new Transformation[]{new GlideCircleTransform(NearbyFriendActivity.this)}).error(R.drawable.img_touxiang_zanwei).into(avatarImage);
                            nameText.setText(userName);
                            // A null or empty city name shows a fixed placeholder text instead.
                            if (cityName == null || StringUtils.isEmpty(cityName)) {
                                cityText.setText("该用户未设置");
                            } else {
                                cityText.setText(cityName);
                            }
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nearbyfriend_layout;
    }
}
