/*
 * Shows one group member's profile inside a group chat and carries out the actions a viewer can
 * take on that member. initData reads the member and group ids, and every onResume reloads the
 * member from the server. That reload shows or hides controls depending on ownership and
 * friendship, and fills the fields that later click handlers pass to child screens. Child screens
 * are opened with the ids and current values. Ban changes come back through onActivityResult with
 * request code 1. Network actions run on the io scheduler and are handled on the main thread,
 * where they update the UI, send a group inform message, post an event or finish the screen.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.obdenix.uubaoku.MainChatRecordsListBeanDao;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.holder.MultiHolder;
import com.obdenix.uubaoku.db.DatabaseManager;
import com.obdenix.uubaoku.databinding.FriendDetailBinding;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.listener.ConfirmCallback;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.module.base.view.WarnPopup;
import com.obdenix.uubaoku.module.chat.model.AddGroupUserBean;
import com.obdenix.uubaoku.module.chat.model.GetGroupUserBean;
import com.obdenix.uubaoku.module.chat.model.MainChatRecordsListBean;
import com.obdenix.uubaoku.module.recommend.activity.RecommendCenterActivity;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Profile screen for a member seen from a group; the layout binding type is shared with the friend
 * detail screen, and all views are reached through the inherited binding field.
 */
public class GroupChatPersonDetailActivity extends BaseAppCompatActivity<FriendDetailBinding> {

    /**
     * Friend remark, or the nickname when no remark is set, with newlines turned into spaces;
     * filled by loadGroupUserInfo and passed to the remark editor.
     */
    private String remark;
    /**
     * The member's nickname inside this group, or null/empty before loading or when unset; when
     * empty, ban messages and the ban screen use the displayed user name instead.
     */
    private String groupNickName;

    /**
     * Name of the friend group the member belongs to, shown in userGroupNameText.
     */
    private String groupName;
    /**
     * Friend group id converted to a string, sent as the "groupID" extra to SetGroupActivity.
     */
    private String groupIdText;
    /**
     * Mirrors the blacklist toggle; reset from the server's isBlackList on every reload and
     * flipped locally on each click.
     */
    private boolean blackToggled = false;
    /**
     * Local-only toggle state: no request reads or writes it, so it keeps its value across reloads
     * while the activity lives.
     */
    private boolean pbToggled = false;
    private String userId;
    private String groupId;
    /**
     * Remaining ban time in seconds; any value above 0 means banned, and it decides whether
     * tapping layJy opens the unban dialog or the ban screen.
     */
    private long banSeconds = 0;
    /**
     * Kept in a field so a successful unban in setSpeakBan can dismiss the dialog opened by
     * showUnbanDialog.
     */
    private Dialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_persondetail_groupchat;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // "user_id" is the member being viewed and "id" is the group; every request and child
        // screen on this page uses these two values.
        userId = getIntent().getStringExtra("user_id");
        groupId = getIntent().getStringExtra("id");
        initListeners();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume is what refreshes nickname, remark, friend group and ban state
        // after returning from any editor screen opened below.
        loadGroupUserInfo();
    }

    /**
     * Binds every clickable row. Handlers go through RxHelper.debounceClick, which wraps each
     * action in a BackgroundTask so that rapid repeated taps are filtered.
     */
    private void initListeners() {

        binding.titleBar.btnBack.setOnClickListener(v -> finish());
        binding.titleBar.tvTitle.setText("个人资料");
        RxHelper.debounceClick(binding.personTopDetail.userRecommendCenter, new BackgroundTask() {
            @Override
            public void doInBackground() {
                openIntent(new Intent(GroupChatPersonDetailActivity.this, RecommendCenterActivity.class).putExtra("userId", userId));
            }
        });
        RxHelper.debounceClick(binding.userGroupRemarkText, new BackgroundTask() {
            @Override
            public void doInBackground() {
                // The same editor serves two purposes: here type 3 plus the group id select
                // editing the in-group nickname, while the remark row below sends only data and
                // user_id.
                openIntent(new Intent(GroupChatPersonDetailActivity.this, SetNickNameRemarkActivity.class)
                        .putExtra("data", groupNickName).putExtra("id", groupId).putExtra("type", 3).putExtra("user_id", userId));
            }
        });
        RxHelper.debounceClick(binding.layJy, new BackgroundTask() {
            @Override
            public void doInBackground() {
                // Example: a member banned with 3700 seconds left gets the unban dialog; one with
                // 0 goes to the ban-time picker.
                if (banSeconds > 0) {
                    showUnbanDialog();
                } else {
                    Intent intent = new Intent(GroupChatPersonDetailActivity.this, ChatBanSendExpireTimeActivity.class);
                    intent.putExtra("user_id", userId);
                    intent.putExtra("id", groupId);
                    // The picker receives a display name, using the same fallback to the shown
                    // user name as setSpeakBan.
                    intent.putExtra("data", TextUtils.isEmpty(groupNickName) ? binding.personTopDetail.userName.getText().toString() : groupNickName);
                    // Request code 1 is the only code onActivityResult handles.
                    GroupChatPersonDetailActivity.this.startActivityForResult(intent, 1);
                }
            }
        });
        RxHelper.debounceClick(binding.userRemarkNameText, new BackgroundTask() {
            @Override
            public void doInBackground() {
                // No "type" or group id extra, unlike the group nickname row above.
                openIntent(new Intent(GroupChatPersonDetailActivity.this, SetNickNameRemarkActivity.class)
                        .putExtra("data", remark).putExtra("user_id", userId));
            }
        });
        RxHelper.debounceClick(binding.userGroupNameText, new BackgroundTask() {
            @Override
            public void doInBackground() {
                // groupIdText is only set after loadGroupUserInfo succeeds, so before that it is
                // null.
                openIntent(new Intent(GroupChatPersonDetailActivity.this, SetGroupActivity.class)
                        .putExtra("groupID", groupIdText).putExtra("user_id", userId));
            }
        });
        RxHelper.debounceClick(binding.pbToggle, new BackgroundTask() {
            @Override
            public void doInBackground() {
                // Changes only the flag and the toggle's look; no request is sent for this switch.
                pbToggled = !pbToggled;
                if (pbToggled) {
                    binding.pbToggle.setToggleOn(true);
                } else {
                    binding.pbToggle.setToggleOff(true);
                }
            }
        });

        RxHelper.debounceClick(binding.blackToggle, new BackgroundTask() {
            @Override
            public void doInBackground() {
                // The flag and toggle flip before the request; a failing request only shows a
                // toast and leaves them flipped until the next reload resets them from
                // isBlackList.
                blackToggled = !blackToggled;
                if (blackToggled) {
                    binding.blackToggle.setToggleOn(true);
                    addToBlacklist();
                } else {
                    binding.blackToggle.setToggleOff(true);
                    removeFromBlacklist();
                }
            }
        });


        RxHelper.debounceClick(binding.deleteFriendText, new BackgroundTask() {
            @Override
            public void doInBackground() {
                WarnPopup popup= new WarnPopup(GroupChatPersonDetailActivity.this,"温馨提示", "确定要删除此好友吗？");
                popup.cancelView.setVisibility(View.VISIBLE);
                popup.confirmView.setText("确定");
                popup.cancelView.setText("取消");
                popup.setOutsideTouchable(false);
                // The removal runs from onCancel; onConfirm only dismisses the popup. Keep this
                // mapping in mind when relabelling the buttons, because the labels are set
                // independently of which callback runs.
                popup.setListener(new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        popup.dismiss();
                    }

                    // Dismissing first, then calling removeFriend, which shows its own loading
                    // dialog and finishes the screen on success.
                    @Override
                    public void onCancel() {
                        popup.dismiss();
                        removeFriend();
                    }
                });
            }
        });

        RxHelper.debounceClick(binding.layAddFriend, new BackgroundTask() {
            @Override
            public void doInBackground() {

                openIntent(new Intent(GroupChatPersonDetailActivity.this, AddFriendApplyDetailActivity.class).putExtra("user_id", userId));
            }
        });
        RxHelper.debounceClick(binding.sendMsgText, new BackgroundTask() {
            @Override
            public void doInBackground() {
                startActivity(new Intent(GroupChatPersonDetailActivity.this, NewChatActivity.class)
                        .putExtra("userId", userId));
            }
        });
        RxHelper.debounceClick(binding.sendToMsgText, new BackgroundTask() {
            @Override
            public void doInBackground() {
                startActivity(new Intent(GroupChatPersonDetailActivity.this, NewChatActivity.class)
                        .putExtra("userId", userId));
            }
        });

        // Same popup pattern as friend deletion: onConfirm only dismisses, and onCancel runs the
        // removal of this one member.
        RxHelper.debounceClick(binding.removeGroupText, new BackgroundTask() {
            @Override
            public void doInBackground() {
                WarnPopup popup=new WarnPopup(GroupChatPersonDetailActivity.this, "移出群聊", "确定要将此人移出群聊吗？");
                popup.cancelView.setText("取消");
                popup.confirmView.setText("确定");
                popup.setOutsideTouchable(false);
                popup.setListener(new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        popup.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        popup.dismiss();
                        // The removal endpoint takes an array of user ids, so the single member is
                        // wrapped in a one-element array.
                        String[] strings = new String[1];
                        strings[0] = userId;
                        removeGroupMembers(strings);
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results from the ban-time picker (request code 1) that come back with data are
        // applied; a null intent, for example after backing out, leaves the current state
        // unchanged.
        if(data != null && requestCode == 1){
            // "data" carries the new ban length in seconds, defaulting to 0, and "data1" the text
            // the picker prepared for display.
            banSeconds = data.getLongExtra("data", 0);
            binding.jyTimeText.setText(data.getStringExtra("data1"));

            // A positive ban keeps the picker's text in the highlight colour; 0 or less overrides
            // that text with the grey "未设置" label.
            if(banSeconds > 0){
                binding.jyTimeText.setTextColor(Color.parseColor("#FF4419"));

            }else{
                binding.jyTimeText.setTextColor(Color.parseColor("#666666"));
                binding.jyTimeText.setText("未设置");
            }

        }
    }

    /**
     * Builds a full-width bottom sheet from a shared layout, reusing its delete button as the
     * unban action and hiding its message line.
     */
    protected void showUnbanDialog() {

         dialog = new Dialog(this, R.style.FullScreenDialog);
        View viewDialog = View.inflate(this, R.layout.bottom_dialog_layout, null);
        TextView friendSet_dialog_delete = (TextView) viewDialog.findViewById(R.id.friendset_dialog_delete);
        TextView friendSet_dialog_no = (TextView) viewDialog.findViewById(R.id.friendset_dialog_no);
        TextView friendSet_dialog_message = (TextView) viewDialog.findViewById(R.id.friendset_dialog_message);
        // The message view is not used here, so it is hidden to leave just the two buttons.
        friendSet_dialog_message.setVisibility(View.GONE);
        friendSet_dialog_delete.setText("解除禁言");
        friendSet_dialog_delete.setTextColor(Color.parseColor("#333333"));
        friendSet_dialog_no.setTextColor(Color.parseColor("#999999"));
        // The cancel button only dismisses; it does not change banSeconds or the label.
        friendSet_dialog_no.setOnClickListener(v -> {
            dialog.dismiss();

        });
        // Unban sends isBan=false with an empty suffix; the dialog stays open until the request
        // succeeds, and setSpeakBan then dismisses it through the field.
        friendSet_dialog_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSpeakBan(false,"");
            }
        });
        dialog.setContentView(viewDialog);
        // The back key is blocked while a touch outside the sheet still closes it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);

        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // Forcing MATCH_PARENT width and WRAP_CONTENT height on the dialog window, together with
        // bottom gravity, gives the bottom-sheet shape.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.show();
    }



    private void setSpeakBan(boolean isBan, String msg)
    {
        // Unbanning always sends 0 seconds; banning sends the stored banSeconds.
        long seconds = isBan?banSeconds: 0;
        // Name used in the inform text: the group nickname, or the visible user name when no group
        // nickname is set.
        String memberName = TextUtils.isEmpty(groupNickName) ? binding.personTopDetail.userName.getText().toString() : groupNickName;
        showDialog();
        ServiceFactory.getPeiFuApi()
                .SetGroupUserBanSend(groupId,userId,isBan,seconds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                        hideDialog();
                        ToastUtils.showToast(App.getContext(), "解除禁言失败，请重试");
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((ResponseModel<BaseBean>)o);
                    }


                    // Runs on the main thread once the server has answered; status 1 means the
                    // change was accepted and the matching inform message is sent.
                    public void handleResponse(ResponseModel<BaseBean> modelResponseModel){
                        hideDialog();
                        if(modelResponseModel.getCodeStatus()==1)
                        {
                            // Each branch sends a group text message flagged with an "Inform"
                            // attribute and repeats the text in a "content" attribute, so both
                            // forms carry the same wording.
                            if(isBan) {
                                EMMessage message = EMMessage.createTxtSendMessage(memberName + "被禁言"+msg, groupId);
                                message.setChatType(EMMessage.ChatType.GroupChat);
                                message.setAttribute("Inform", true);
                                message.setAttribute("content", memberName + "被禁言"+msg);
                                EMClient.getInstance().chatManager().sendMessage(message);
                                ToastUtils.showStatusToast(App.getContext(), 0);

                            }else{
                                EMMessage message = EMMessage.createTxtSendMessage(memberName + "被取消禁言", groupId);
                                message.setChatType(EMMessage.ChatType.GroupChat);
                                message.setAttribute("Inform", true);
                                message.setAttribute("content", memberName + "被取消禁言");
                                EMClient.getInstance().chatManager().sendMessage(message);
                                // dialog may be null if showUnbanDialog never ran, hence the check
                                // before dismissing.
                                if(dialog != null){
                                    dialog.dismiss();
                                }
                                // Resets the label and banSeconds locally so the next tap on layJy
                                // opens the ban picker without waiting for a reload.
                                binding.jyTimeText.setTextColor(Color.parseColor("#666666"));
                                binding.jyTimeText.setText("未设置");
                                banSeconds = 0;
                                ToastUtils.showStatusToast(App.getContext(), 1);
                            }


                        }else{
                            // Any status other than 1 shows the server's message unchanged, and
                            // the ban state is left as it was.
                            ToastUtils.showToast(App.getContext(), modelResponseModel.getMessage());
                        }
                    }
                });
    }


    /**
     * Removes the given members from groupId, then announces the change in the group, deletes
     * local records keyed by this group id, and closes the screen.
     */
    private void removeGroupMembers(String[] strings) {
        showDialog();
        // The first argument is passed as an empty string, and the ids go as the array built in
        // the click handler.
        ServiceFactory.getPeiFuApi()
                .RemoveGroupUserManage("", groupId, strings)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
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
                    public void onNext(Object o) {
                        handleResponse((ResponseModel<AddGroupUserBean>) o);
                    }

                    // On status 1 the order is: toast, optional inform message, local record
                    // cleanup, finish; any other status shows the server message followed by "!"
                    // and keeps the screen open.
                    public void handleResponse(ResponseModel<AddGroupUserBean> addGroupUserResponseModel){
                        hideDialog();
                        if (addGroupUserResponseModel.getCodeStatus() == 1){
                            ToastUtils.showToast(App.getContext(), "删除成功");
                            // The inform text comes from the server's inMessage field; without a
                            // data payload no group message is sent, but cleanup and finish still
                            // happen.
                            if(addGroupUserResponseModel.data != null){
                                EMMessage message = EMMessage.createTxtSendMessage(addGroupUserResponseModel.data.getInMessage(), groupId);
                                message.setChatType(EMMessage.ChatType.GroupChat);
                                message.setAttribute("Inform",true);
                                message.setAttribute("content",addGroupUserResponseModel.data.getInMessage());
                                EMClient.getInstance().chatManager().sendMessage(message);
                            }
                            // drop the local chat records of this group
                            QueryBuilder<MainChatRecordsListBean> queryBuilder = DatabaseManager.getCache().getMainChatRecordsListBeanDao().queryBuilder();
                            // Matches every cached record whose Chat_Id equals the group id; an
                            // empty result simply skips the delete loop.
                            WhereCondition condition = MainChatRecordsListBeanDao.Properties.Chat_Id.eq(groupId);
                            List<MainChatRecordsListBean> list = queryBuilder.where(condition).list();
                            if(list != null && list.size() > 0){
                                for(int i = 0;i < list.size(); i++){
                                    MainChatRecordsListBean mainChatRecordsListBean = list.get(i);
                                    DatabaseManager.getCache().getMainChatRecordsListBeanDao().delete(mainChatRecordsListBean);
                                }
                            }
                            // Closes the profile because the member is no longer in the group.
                            finish();
                        }else{
                            ToastUtils.showToast(App.getContext(), addGroupUserResponseModel.getMessage() + "!");
                        }
                    }
                });
    }


    /**
     * Fetches this member's data for the group and drives the whole screen's state from it; called
     * on every onResume, showing the loading dialog each time.
     */
    private void loadGroupUserInfo() {
        showDialog();
        ServiceFactory.getPeiFuApi()
                .GetGroupUser(groupId,userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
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
                        handleResponse((ResponseModel<GetGroupUserBean>) o);
                    }

                    // Status 1 fills the profile, status 4 means the member is gone and the screen
                    // closes, and any other status toasts the server message followed by "!".
                    public void handleResponse(ResponseModel<GetGroupUserBean> getGroupUserModel){
                        hideDialog();
                        if(getGroupUserModel.getCodeStatus() == 1) {
                            // With no city the address view is hidden entirely rather than left
                            // blank.
                            if (TextUtils.isEmpty(getGroupUserModel.data.getCityName())) {
                                binding.personTopDetail.userAddress.setVisibility(View.GONE);
                            } else {
                                binding.personTopDetail.userAddress.setText(getGroupUserModel.data.getCityName());
                            }


                            // The code row is hidden when empty, though its text is still set with
                            // the prefix.
                            binding.personTopDetail.userUuid.setVisibility(TextUtils.isEmpty(getGroupUserModel.data.getZhenYouCode()) ? View.GONE : View.VISIBLE);
                            binding.personTopDetail.userUuid.setText("甄优号：" + getGroupUserModel.data.getZhenYouCode());
                            Glide.with(GroupChatPersonDetailActivity.this).load(getGroupUserModel.data.getFaceImage()).error(R.drawable.img_touxiang_zanwei).into(binding.personTopDetail.userIcon);
                            binding.personTopDetail.userName.setText(getGroupUserModel.data.getNickName());
                            groupNickName = getGroupUserModel.data.getGroupNickName();
                            binding.userGroupRemarkText.setText(TextUtils.isEmpty(getGroupUserModel.data.getGroupNickName())?"未设置":getGroupUserModel.data.getGroupNickName());
                            // Only the group owner can tap the group nickname row, and the same
                            // flag shows its arrow and the ban row.
                            binding.userGroupRemarkText.setClickable(getGroupUserModel.data.isOwner());
                            binding.imgGroupRemarkJt.setVisibility(getGroupUserModel.data.isOwner() ? View.VISIBLE : View.GONE);
                            binding.layJy.setVisibility(getGroupUserModel.data.isOwner() ? View.VISIBLE : View.GONE);
                            // Server value in seconds, converted below into the largest units that
                            // are non-zero.
                            banSeconds = getGroupUserModel.data.getBanSendExpireTime();
                            if(banSeconds > 0){
                                binding.jyTimeText.setTextColor(Color.parseColor("#FF4419"));
                                // split the remaining ban time into days, hours and minutes
                                long day =   banSeconds  /  (60 * 60 * 24);
                                // Example: 90061 seconds gives day 1, hour (90061-86400)/3600 = 1,
                                // remaining 61 seconds and minute 1, so the label reads 1天1小时1分钟;
                                // 3700 seconds gives 0 days, 1 hour and 1 minute.
                                long hour = (banSeconds   - day * 60 * 60 * 24) / (60 * 60);
                                long time=banSeconds-day*60*60*24-hour*60*60 ;
                                long minute = time  / 60;
                                String jyText = "";
                                if(day > 0){
                                    jyText  = "禁言还剩"+day+"天"+hour+"小时"+minute+"分钟";
                                }else if(day == 0 && hour > 0){
                                    jyText  = "禁言还剩"+hour+"小时"+minute+"分钟";
                                }else if(day == 0 && hour == 0 && minute > 0){
                                    jyText  = "禁言还剩"+minute+"分钟";
                                }else{
                                    // Reached only when days, hours and minutes are all zero, so
                                    // banSeconds is between 1 and 59 here and is shown as raw
                                    // seconds.
                                    jyText  = "禁言还剩"+banSeconds+"秒";
                                }
                                binding.jyTimeText.setText(jyText);
                            }else{
                                binding.jyTimeText.setTextColor(Color.parseColor("#666666"));
                                binding.jyTimeText.setText("未设置");
                            }
                            // Without a friend remark the nickname is used, so the remark row and
                            // editor always start from a visible name.
                            if (TextUtils.isEmpty(getGroupUserModel.data.getFriendUserRemark())){
                                remark=getGroupUserModel.data.getNickName();
                            }else{
                                remark = getGroupUserModel.data.getFriendUserRemark();
                            }
                            // Example: "a\nb" becomes "a b", keeping the remark on one line in the
                            // row and in the editor's input.
                            if(!TextUtils.isEmpty(remark) && remark.contains("\n")){
                                remark = remark.replace("\n"," ");
                            }
                            binding.userRemarkNameText.setText(remark);
                            // getFriendGroup() is dereferenced directly, so it must be present in
                            // every successful response.
                            groupIdText = getGroupUserModel.data.getFriendGroup().getGroupID()+"";
                            groupName = getGroupUserModel.data.getFriendGroup().getGroupName();
                            binding.userGroupNameText.setText(groupName);

                            // The remove button shows only for the owner when the member's isNest
                            // flag is false.
                            binding.removeGroupText.setVisibility(getGroupUserModel.data.isNest()||!getGroupUserModel.data.isOwner() ?View.GONE:View.VISIBLE);
                            binding.layIsFriend.setVisibility(getGroupUserModel.data.isFriend() ? View.VISIBLE : View.GONE);
                            binding.layBottomIsFriend.setVisibility(getGroupUserModel.data.isFriend() ? View.VISIBLE : View.GONE);
                            binding.layAddFriend.setVisibility(getGroupUserModel.data.isFriend() ? View.GONE : View.VISIBLE);

                            binding.layBlack.setVisibility(getGroupUserModel.data.isFriend() ? View.VISIBLE : View.GONE);
                            // Strangers can be messaged only when they are not friends and their
                            // receive-stranger setting equals 1; friends use the other send button
                            // inside layBottomIsFriend.
                            binding.sendToMsgText.setVisibility((!getGroupUserModel.data.isFriend() && getGroupUserModel.data.getIsReceiveStranger() == 1) ? View.VISIBLE : View.GONE);

                            // The blacklist switch always follows the server after a reload, which
                            // also undoes any local flip left by a failed toggle request.
                            blackToggled = getGroupUserModel.data.isBlackList();
                            if (blackToggled) {
                                binding.blackToggle.setToggleOn(true);
                            } else {
                                binding.blackToggle.setToggleOff(true);
                            }
                            // The local-only switch is redrawn from its field because the
                            // rebinding above does not touch it.
                            if(pbToggled){
                                binding.pbToggle.setToggleOn(true);
                            }else{
                                binding.pbToggle.setToggleOff(true);
                            }
                        }else if(getGroupUserModel.getCodeStatus() == 4){
                            ToastUtils.showToast(App.getContext(), "该成员已被删除");
                            finish();
                        }else{
                            ToastUtils.showToast(App.getContext(), getGroupUserModel.getMessage() + "!");
                        }
                    }
                });
    }

    /**
     * Deletes the friendship with userId; on success posts a MultiHolder event with code 13 and
     * the user id so other EventBus subscribers can react, then closes the screen.
     */
    private void removeFriend() {
        showDialog();
        ServiceFactory.getPeiFuApi()
                .RemoveFriendUser(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((ResponseModel<BaseBean>) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                        hideDialog();
                    }

                    public void handleResponse(ResponseModel<BaseBean> modelResponseModel) {
                        hideDialog();
                        if (modelResponseModel.getCodeStatus() == 1) {
                            // The event is posted before finish so subscribers receive it while
                            // this screen is still closing.
                            EventBus.getDefault().post(new MultiHolder(13,userId));
                            GroupChatPersonDetailActivity.this.finish();
                        } else {
                            ToastUtils.showToast(App.getContext(), modelResponseModel.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }


    /**
     * Blacklists userId; success is silent and a non-1 status only toasts the server message,
     * leaving blackToggled as the click set it.
     */
    private void addToBlacklist() {
        ServiceFactory.getPeiFuApi()
                .ToBlockList(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((ResponseModel<BaseBean>) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                        hideDialog();
                    }

                    // hideDialog runs on both the response and the error path.
                    public void handleResponse(ResponseModel<BaseBean> modelResponseModel) {
                        hideDialog();
                        if (modelResponseModel.getCodeStatus() != 1) {
                            ToastUtils.showToast(App.getContext(), modelResponseModel.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }


    /**
     * Mirror of addToBlacklist for removal: success is silent and failure only shows the server
     * message, leaving the toggle as clicked until the next reload.
     */
    private void removeFromBlacklist() {
        ServiceFactory.getPeiFuApi()
                .RemoveBlockList(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((ResponseModel<BaseBean>) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                        hideDialog();
                    }

                    public void handleResponse(ResponseModel<BaseBean> modelResponseModel) {
                        hideDialog();
                        if (modelResponseModel.getCodeStatus() != 1) {
                            ToastUtils.showToast(App.getContext(), modelResponseModel.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

}
