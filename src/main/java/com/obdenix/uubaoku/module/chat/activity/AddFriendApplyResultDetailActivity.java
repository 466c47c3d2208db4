/*
 * Shows one incoming friend request and lets the user accept or refuse it. The applicant id,
 * request id, source type and message come from the intent. The applicant's profile is reloaded
 * from the server each time the screen resumes. Accepting or refusing sends the decision to the
 * server. After an accepted request it sends two Hyphenate chat messages to the applicant, then
 * closes.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.MessageActionBinding;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.module.newmain.model.FriendDataBean;
import com.obdenix.uubaoku.module.recommend.activity.RecommendCenterActivity;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddFriendApplyResultDetailActivity extends BaseAppCompatActivity<MessageActionBinding> {

    /**
     * Server id of the request, passed to HandleFriendApply; userId is the applicant and is used
     * for the profile load and the chat messages.
     */
    private String id;
    private String userId;
    private int type;
    /**
     * Request message text from the "data" extra; "暂无" is shown in its place when it is empty.
     */
    private String data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addfriend_applyresultdetail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        userId = getIntent().getStringExtra("user_id");
        type = getIntent().getIntExtra("type", 0);
        data = getIntent().getStringExtra("data");
        id = getIntent().getStringExtra("id");
        initListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume rather than initData refreshes the header each time the screen
        // returns to the front, e.g. after coming back from the recommend page.
        loadApplicantInfo();
    }

    private void initListeners() {
        binding.topDetail.btnBack.setOnClickListener(v -> finish());
        binding.topDetail.tvTitle.setText("好友申请");
        RxHelper.debounceClick(binding.yellowTitleBar.getRoot(), new BackgroundTask() {
            @Override
            public void doInBackground() {
                openIntent(new Intent(AddFriendApplyResultDetailActivity.this, RecommendCenterActivity.class).putExtra("userId", userId));
            }
        });
        // Maps the source type to a label: 0 is account search, 1 is scan, and any other value,
        // including negatives, is treated as a group add.
        if (type == 0)
            binding.messageLabelText.setText("来源：账号搜索");
        else if (type == 1) binding.messageLabelText.setText("来源：扫码添加");
        else binding.messageLabelText.setText("来源：通过群添加");
        binding.messageText.setText(TextUtils.isEmpty(data) ? "暂无" : data);
        RxHelper.debounceClick(binding.refuseText, new BackgroundTask() {
            @Override
            public void doInBackground() {
                // "2" marks a refusal and "1" an acceptance; respondToRequest branches on these
                // exact strings.
                respondToRequest(userId, id, "2");
            }
        });

        RxHelper.debounceClick(binding.agreeText, new BackgroundTask() {
            @Override
            public void doInBackground() {
                respondToRequest(userId, id, "1");
            }
        });
    }

    private void loadApplicantInfo() {
        showDialog();
        ServiceFactory.getPeiFuApi().getFriendWithGroupInfo(App.getInstance().getCurrentUserId(), userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
                hideDialog();
            }

            @Override
            public void onError(Throwable e) {
                hideDialog();
            }

            @Override
            public void onNext(Object o) {
                handleApplicantInfo((ResponseModel<FriendDataBean>) o);
            }

            public void handleApplicantInfo(ResponseModel<FriendDataBean> jsonData) {
                hideDialog();
                if (jsonData.getCodeStatus() == 1) {
                    Glide.with(AddFriendApplyResultDetailActivity.this)
                            .load(jsonData.data.getFaceImg())
                            .error(R.drawable.img_touxiang_zanwei)
                            .into(binding.yellowTitleBar.userIcon);
                    binding.yellowTitleBar.userName.setText(jsonData.data.getNickName());
                    binding.yellowTitleBar.userAddress.setText(jsonData.data.getCityName());
                    binding.yellowTitleBar.userUuid.setText("甄优号：" + jsonData.data.getZhenYouCode());

                } else {
                    ToastUtils.showToast(App.getContext(), jsonData.getMessage() + "!");
                }
            }
        });
    }

    /**
     * The userId, id and type parameters hide the fields of the same names; inside this method
     * type is the "1"/"2" decision string, not the int source type.
     */
    private void respondToRequest(String userId, String id, String type) {
        showDialog();
        // Any value other than "1" is sent with the refusal text.
        String content = type.equals("1") ? "同意" : "拒绝";

        ServiceFactory.getPeiFuApi().HandleFriendApply(id, type, content).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
                hideDialog();
            }

            @Override
            public void onError(Throwable e) {
                hideDialog();
            }

            @Override
            public void onNext(Object o) {
                handleRespondResult((ResponseModel<BaseBean>) o);
            }

            public void handleRespondResult(ResponseModel<BaseBean> jsonData) {
                hideDialog();
                if (jsonData.getCodeStatus() == 1) {
                    // Only an acceptance sends chat messages; a refusal just closes the screen.
                    if (type.equals("1")) {
                        // The greeting goes to the applicant as a one-to-one chat and carries the
                        // current user's name and avatar in the fromNickname and fromAvatar
                        // attributes.
                        EMMessage message = EMMessage.createTxtSendMessage("我们已经是好友，快来和我聊天吧！", userId);
                        message.setChatType(EMMessage.ChatType.Chat);
                        App.getInstance();
                        message.setAttribute("fromNickname", App.user.userName);
                        App.getInstance();
                        message.setAttribute("fromAvatar", App.user.userIcon);
                        EMClient.getInstance().chatManager().sendMessage(message);

                        //打招呼的消息
                        EMMessage inform_ = EMMessage.createTxtSendMessage("以上是打招呼内容", userId);
                        // The second message is marked with Inform=true and repeats its body in
                        // the content attribute, so it can be told apart from a normal text
                        // message.
                        inform_.setChatType(EMMessage.ChatType.Chat);
                        inform_.setAttribute("Inform", true);
                        inform_.setAttribute("content", "以上是打招呼内容");
                        inform_.setAttribute("promptText", "1");       //1:同意了好友

                        EMClient.getInstance().chatManager().sendMessage(inform_);
                    }
                    // The screen closes on success for either decision; on failure it stays open
                    // and shows the server message with no trailing "!".
                    finish();
                } else {
                    ToastUtils.showToast(App.getContext(), jsonData.getMessage());
                }
            }
        });
    }
}
